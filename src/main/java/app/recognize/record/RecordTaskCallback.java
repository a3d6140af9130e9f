package app.recognize.record;

import app.audio.ffmpeg.ConvertListener;

import com.lb.recordIdentify.app.service.SoundRecordService;

/**
 * Only onMessage acts; progress, start and error callbacks are ignored.
 */
public class RecordTaskCallback implements ConvertListener {
    public final SoundRecordService service;
    public final long recordStartTime;

    public RecordTaskCallback(SoundRecordService service, long recordStartTime) {
        this.service = service;
        this.recordStartTime = recordStartTime;
    }

    @Override
    public void onProgressValue(int precent) {
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onMessage(String message) {
        // The message is taken as the converted file path. It becomes the preview, is tracked as
        // a temp file and is played.
        service.recordFilePath = message;
        service.tempFiles.add(service.recordFilePath);
        SoundRecordService.startPlayback(service);
        // Stamps the cut point captured when this callback was built as the recorded duration,
        // after playback has started; status 16 is set last.
        service.recorder.recordedDuration = recordStartTime;
        service.postEvent(16);
    }

    @Override
    public void onError(String error) {
    }
}
