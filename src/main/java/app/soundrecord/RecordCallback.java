/*
 * Callbacks from SoundRecordPresenter to the recording screen: recording state, audio chunks with
 * their time, the permission check and request, pause, resume and UI reset.
 */
package app.soundrecord;

public interface RecordCallback {

    /**
     * 录制状态改变回调
     */
    void onStateChanged(int state);

    /**
     * 录制回调
     */
    void onAudioChunk(byte[] audioData, long recordTime);

    void requestPermission();

    boolean hasPermission();
    /**
     * 录制恢复
     */
    void onRecordResume();

    void onRecordPause();

    void resetUi();
}
