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
        // The message is taken as the converted file path. It is stored before the record file is
        // created and recording is finished.
        SoundRecordService.setFilePath(service, message);
        SoundRecordService.getRecordFiles(service).add(SoundRecordService.createRecordFile(service));
        SoundRecordService.finishRecording(service);
        // Stamps the start time captured when this callback was built, after recording has
        // finished; status 16 is set last.
        SoundRecordService.getRecordEntity(service).recordStartTime = recordStartTime;
        SoundRecordService.setStatus(service, 16);
    }

    @Override
    public void onError(String error) {
    }
}
