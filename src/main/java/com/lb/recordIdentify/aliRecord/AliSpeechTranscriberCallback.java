/*
 * Turns the SDK's transcriber events into Android Messages for
 * AliSpeechTranscriberCallbackHandler, so the listener is called on the handler's thread rather
 * than the SDK's. Sentence-end and intermediate results carry the raw JSON response as obj. Task
 * failure and start carry no obj and become plain status codes, and volume carries an Integer.
 * Channel-closed, sentence-begin and completion events are ignored.
 */
package com.lb.recordIdentify.aliRecord;

import android.os.Message;

import com.alibaba.idst.util.SpeechTranscriberCallback;

public class AliSpeechTranscriberCallback implements SpeechTranscriberCallback {
    public static void log(String s) {
    }

    public AliSpeechTranscriberCallbackHandler handler;

    public AliSpeechTranscriberCallback(AliSpeechTranscriberCallbackHandler stopRecordCallBack) {
        handler = stopRecordCallBack;
    }

    @Override
    public void onChannelClosed(String response, int status) {
    }

    @Override
    public void onSentenceBegin(String response, int status) {
    }

    @Override
    public void onSentenceEnd(String response, int status) {

        String result = "当前句子结束得到完整文本: " + response + ": " + String.valueOf(status);
        log(result);
        // If response is null, the handler sees a null obj and passes SENTENCE_END on as a status
        // instead of parsing text.
        Message message = new Message();
        message.obj = response;
        message.what = AliSpeechTranscriberCallbackHandler.SENTENCE_END;
        handler.sendMessage(message);

    }

    @Override
    public void onTaskFailed(String response, int status) {

        String result = "识别错误：" + response + ": " + String.valueOf(status);
        log(result);
        Message message = new Message();
        // No obj is set, so the handler treats this as a status and sends STOP_RECOG before it.
        message.what = AliSpeechTranscriberCallbackHandler.TASK_FAILE;
        handler.sendMessage(message);

    }

    @Override
    public void onTranscriptionCompleted(String response, int status) {
    }

    @Override
    public void onTranscriptionResultChanged(String response, int status) {
        //更新中间识别结果
        Message message = new Message();
        message.obj = response;
        message.what = AliSpeechTranscriberCallbackHandler.TEMP_RESULT;
        handler.sendMessage(message);
    }

    @Override
    public void onTranscriptionStarted(String response, int status) {
        //开始识别
        Message message = new Message();
        message.what = AliSpeechTranscriberCallbackHandler.BEGIN_RECOG;
        handler.sendMessage(message);
    }

    public void onVoiceData(byte[] bytes, int i) {
        //语音数据回调
    }

    public void onVoiceVolume(int volume) {
        //语音音量回调
        Message message = new Message();
        // Boxed as an Integer, which the handler casts back before calling recogVolume.
        message.obj = volume;
        message.what = AliSpeechTranscriberCallbackHandler.VOICE_VOLUME;
        handler.sendMessage(message);
    }

}
