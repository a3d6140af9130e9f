/*
 * Finishes a save after a conversion. The converted file path is put at the front of the recording
 * list, and all pieces are merged into a timestamp-named WAV in the temp directory. That WAV
 * becomes the service's preview file, is tracked as a temp file, and is played. When the merge
 * fails, the path is taken out again and only playback is restarted. Playback always runs on the
 * service held by the callback, so the callback must be a RecordServiceCallback.
 */
package app.recognize.record;

import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.lb.recordIdentify.app.service.SoundRecordService;

import java.util.List;

public class SaveRecordCallback implements ConvertListener {
    public final SoundRecordService service;
    public final List recordPaths;
    public final SoundRecordService.Callback callback;

    public SaveRecordCallback(SoundRecordService service, List recordPaths, SoundRecordService.Callback callback) {
        this.service = service;
        this.recordPaths = recordPaths;
        this.callback = callback;
    }

    @Override
    public void onMessage(String message) {
        // Inserting at index 0 makes the converted piece come first in the merge order.
        recordPaths.add(0, message);

        String noSuffixFileName = TimeUtils.formatDateFileName(System.currentTimeMillis());
        String newFileName = noSuffixFileName + ".wav";
        String mTempNewPath = AudioFileUtils.getTempDir() + "/" + newFileName;

        if (!AppUtils.mergePcmToWav(recordPaths, mTempNewPath)) {
            // The converted preview is taken out again, so the next save does not merge it twice.
            recordPaths.remove(0);
            onError("merge failed");
            return;
        }

        service.recordFilePath = mTempNewPath;

        service.tempFiles.add(service.recordFilePath);
        service.recorder.recordedFiles.clear();
        // Plays the merged preview on the callback's service, not on this.service.
        SoundRecordService.startPlayback(((RecordServiceCallback) callback).service);
    }

    @Override
    public void onError(String error) {
        SoundRecordService.startPlayback(((RecordServiceCallback) callback).service);
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onProgressValue(int press) {
    }
}
