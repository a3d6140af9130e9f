/*
 * Merges the PCM chunks in filePaths into a WAV in the audio directory, named from the current
 * time. It saves an AudioFileEntity with the controller's transcript, file size and duration.
 * Unlike FileRecogTask, it reports nothing to the listener, whether the merge succeeds or fails.
 */
package app.recognize;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import java.io.File;
import java.util.List;

public class WavSaveTask implements Runnable {
    public final RecogController controller;
    public final List filePaths;

    public WavSaveTask(RecogController controller, List filePaths) {
        this.controller = controller;
        this.filePaths = filePaths;
    }

    @Override
    public void run() {
        String fileName = TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav";
        File wavFile = new File(AudioFileUtils.getAudioDir(), fileName);
        if (AppUtils.mergePcmToWav(filePaths, wavFile.getAbsolutePath())) {
            long fileSize = AppUtils.getFileSize(wavFile.getAbsolutePath());
            long duration = AudioFileUtils.getAudioDurationMs(wavFile.getAbsolutePath());
            AudioFileUtils.createAndSaveEntity(fileName, false, 1, controller.recogTx.toString(), fileSize, duration);
        }
    }
}
