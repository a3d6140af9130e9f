package app.callback;

/**
 * Receives recording lifecycle events and recognized text, with errors passed as message strings.
 */
public interface RecordCallback {
    void onText(String txt);//识别到文字

    void onStart();//开始录音

    void onStop();//停止录音

    void onPause();//暂停录音

    void onError(String str);//录音出现错误
}
