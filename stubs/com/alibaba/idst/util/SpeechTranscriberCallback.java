// Stand-in for the Alibaba Cloud NLS Android SDK's transcriber callback
// (com.alibaba.idst.util.SpeechTranscriberCallback), which no registry serves. Only the callbacks
// the app overrides. Each gets the JSON message and a status code (0 = ok).
package com.alibaba.idst.util;

public interface SpeechTranscriberCallback {
    void onTranscriptionStarted(String msg, int code);

    void onTranscriptionResultChanged(String msg, int code);

    void onSentenceBegin(String msg, int code);

    void onSentenceEnd(String msg, int code);

    void onTranscriptionCompleted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onChannelClosed(String msg, int code);
}
