/*
 * Handles transcriber Messages on its own thread and turns them into listener calls. A message
 * without obj is a status code passed to recogStatus. A VOICE_VOLUME message carries an Integer
 * that goes to recogVolume. Any other obj is parsed as JSON, and its payload.result text goes to
 * recogTempResult or recogFinalResult. The what codes are also the status values the manager sends
 * through recogStatus.
 */
package com.lb.recordIdentify.aliRecord;

import android.os.Handler;
import android.os.Message;

import app.pay.callback2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AliSpeechTranscriberCallbackHandler extends Handler {
    public AliRecognizerHelperListener aliRecordHelperListener;

    public AliSpeechTranscriberCallbackHandler(AliRecognizerHelperListener listener) {
        this.aliRecordHelperListener = listener;
    }

    public AliRecognizerHelperListener getAliRecordHelperListener() {
        return aliRecordHelperListener;
    }

    @Override
    public void handleMessage(Message msg) {

        //语音识别回调处理类
        int what = msg.what;
        Object listenerOfMessage = msg.obj;
        //不带内容的状态回调
        if (listenerOfMessage == null) {
            // A failure first reports STOP_RECOG and then TASK_FAILE on the next line. The toast
            // is skipped once stopRecog has set isStop.
            if (what == TASK_FAILE) {
                if (!isStop) AppUtils.showReplacingToast("语音识别出错");
                aliRecordHelperListener.recogStatus(STOP_RECOG);
            }
            aliRecordHelperListener.recogStatus(what);
            return;
        }

        if (what == VOICE_VOLUME) {
            aliRecordHelperListener.recogVolume(((Integer) listenerOfMessage));
            return;
        }
        String response = (String) listenerOfMessage;
        if (response == null || response.equals("")) return;

        try {
            // getJSONObject and getInt throw when a key is missing rather than returning null, so
            // a response without payload, result or time ends in the catch.
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getJSONObject("payload") != null) {
                String voiceWords = jsonObject.getJSONObject("payload").getString("result");
                jsonObject.getJSONObject("payload").getInt("time");
                if (msg.what == TEMP_RESULT) {
                    //中间结果回调
                    aliRecordHelperListener.recogTempResult(voiceWords);
                } else if (msg.what == SENTENCE_END) {
                    //当前句子的最终结果
                    aliRecordHelperListener.recogFinalResult(voiceWords);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On bad JSON, the message code itself (9 or 10 here) is passed on as a status.
            aliRecordHelperListener.recogStatus(what);
        }
    }


    //开始识别
    public static final int BEGIN_RECOG = 2;
    //当前句子识别的完整文本
    public static final int SENTENCE_END = 10;
    //临时结果(会更新)
    public static final int TEMP_RESULT = 9;
    //识别错误
    public static final int TASK_FAILE = 6;
    //语音音量的回调
    public static final int VOICE_VOLUME = 11;
    //获取token成功
    public static final int INITED_SUCC = 1;
    //停止识别标志
    public static final int STOP_RECOG = 4;
    //暂停识别标志
    public static final int PAUSE_RECOG = 7;
    //取消识别
    public static final int CANCEL_RECOG = 5;
    /**
     * Set only by stopRecog; it controls only whether the failure toast is shown.
     */
    public boolean isStop;

    public void stopRecog() {
        isStop = true;
    }
}
