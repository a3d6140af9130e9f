/*
 * Merges the PCM chunks listed in filePaths into a WAV named fileName in the audio directory. It
 * then saves an AudioFileEntity with the controller's transcript, file size and duration, and
 * posts RecogResultTask to the main executor to report it. A failed merge sends RecogEntity(9,
 * false) to the listener directly from this thread.
 */
package app.recognize;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.thread.ThreadPools;

import com.lb.recordIdentify.aliRecord.entity.RecogEntity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.List;

public class FileRecogTask implements Runnable {
    public final RecogController controller;
    public final String fileName;
    public final List filePaths;

    public FileRecogTask(RecogController controller, String fileName, List filePaths) {
        this.controller = controller;
        this.fileName = fileName;
        this.filePaths = filePaths;
    }

    @Override
    public void run() {
        File wavFile = new File(AudioFileUtils.getAudioDir(), fileName);
        if (AppUtils.mergePcmToWav(filePaths, wavFile.getAbsolutePath())) {
            long fileSize = AppUtils.getFileSize(wavFile.getAbsolutePath());
            long duration = AudioFileUtils.getAudioDurationMs(wavFile.getAbsolutePath());
            // recogTx is read at this moment, so text the controller appends later is not in the
            // saved entity.
            AudioFileEntity audioFileEntitySub = AudioFileUtils.createAndSaveEntity(fileName, false, 1, controller.recogTx.toString(), fileSize, duration);
            ThreadPools.getInstance().mainExecutor.execute(new RecogResultTask(this, audioFileEntitySub));
        } else {
            RecogEntity saveEntity = new RecogEntity(9, false);
            // The listener is null after RecogController.release(), and in that case the failure
            // is dropped.
            RecogController.RecogListener recogListenerWr = controller.listener;
            if (recogListenerWr != null) {
                recogListenerWr.onRecogEvent(saveEntity);
            }
        }
    }
}
