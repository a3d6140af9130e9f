/*
 * Forwards recognizer callbacks to an Android Handler as Message objects. The message's what is
 * either the new value of the inherited status field or a fixed code (9001, 10001 to 10004), and
 * obj carries a text or, for audio data, a volume level. Status is updated before each message is
 * sent. Without a handler, audio volumes are dropped and text goes to the log instead.
 */
package app.asr.listener2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.asr.event.RecogCallbacks;
import app.asr.result.RecogResult;
import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;

/**
 * 将识别回调转成消息发送给 Handler
 */
public class MessageRecogListener extends RecogCallbacks {

    /**
     * May be null; every send path checks it before use.
     */
    public Handler handler;

    public MessageRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSpeechDetected() {
        status = 4;
        String printLog = "检测到用户说话";
        sendResult(printLog,status);
    }

    @Override
    public void onSpeechStart() {//可以删除
        status = 5;
        long nowTime = System.currentTimeMillis();
        String printLog = "";
        // Sets status 5 but sends the fixed code 9001 with an empty text rather than the status.
        sendResult(printLog,9001);
    }

    @Override
    public void onIdle() {
        status = 2;
        String printLog = "";
        sendResult(printLog,status);
    }

    @Override
    public void onLongSpeechEnd() {
        status = 7;
        String printLog = "长语音识别结束。";
        sendResult(printLog,status);
    }

    @Override
    public void onError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        status = 6;
        // Codes and description are joined without separators, so error 2, sub-error 2001 and
        // description "x" give "22001x"; sent under code 10004.
        String printLog = errorCode + "" + subErrorCode + "" + descMessage;
        sendResult(printLog,10004);
    }

    @Override
    public void onSegmentEnd(RecogResult recogResult) {
        status = 6;
        String printLog = "识别一段话结束。如果是长语音的情况会继续识别下段话。";
        sendResult(printLog,status);
    }

    @Override
    public void onFinalResult(String[] results, RecogResult recogResult) {
        status = 6;
        // Assumes at least one candidate; only the first is sent, under code 10002.
        String printData = results[0];
        sendResult(printData,10002);
        AppUtils.log("" + results.length + "  " + printData + "");

    }

    @Override
    public void onPartialResult(String[] results, RecogResult recogResult) {
        // Partial results leave status unchanged and go out under code 10001.
        String printData = results[0];
        sendResult(printData,10001);
        AppUtils.log("临时识别结果，结果是“" + results.length + "  " + printData + "");
    }

    @Override
    public void onReady() {//可以删除
        status = 3;
        String printLog = "引擎就绪，可以开始说话。";
        sendResult(printLog,status);
    }

    @Override
    public void onAudioData(byte[] data, int offset, int length) {
        // 把录音数据的音量发给 Handler
        if (handler != null) {
            Message message = Message.obtain();
            message .what = 10003;
            // measureVolume is given the full data array; its result is cast to int and sent as an
            // Integer under code 10003.
            message.obj = (int)AudioFileUtils.measureVolume(data);
            handler.sendMessage(message);

        }
    }

    public final void sendResult(String s,int what){
        // With no handler, the text gets a prefix and is logged at warning level under tag
        // "Record", then nothing is sent.
        if (handler == null) {
            s = "handler ==null " + s;
            if (!TextUtils.isEmpty(s)) {
                Log.w("Record", s);
            }
            return;
        }
        Message message = Message.obtain();
        message.what = what;
        message.obj = s;
        handler.sendMessage(message);
    }

    @Override
    public void onVolume(int volume, int linear) {//可以删除
    }

}
