/*
 * Status codes shared by AudioRecorder and its writer task. STOP_PAUSE and PRE_STOP are transient:
 * each is set before AudioRecord.stop, and the writer resolves it into PAUSED or COMPLETED.
 */
package app.audio.record;

public interface RecorderApi {

    //1 prepared , 2 recording, 3 paused, 4 pausing, 5 completed, 6 stopping 7 exception
    //0 初始化
    public final int RECORD_STATUS_INITIALIZED = 0;
    public final int RECORD_STATUS_PREPARED = 1;
    public final int RECORD_STATUS_STARTED = 2;
    public final int RECORD_STATUS_PAUSED = 3;
    public final int RECORD_STATUS_STOP_PAUSE = 4;
    public final int RECORD_STATUS_COMPLETED = 5;
    public final int RECORD_STATUS_PRE_STOP = 6;
    public final int RECORD_STATUS_EXCEPTION = 7;

}
