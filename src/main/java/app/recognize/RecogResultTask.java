/*
 * Runs on the main executor after FileRecogTask has saved a WAV. It sends the saved
 * AudioFileEntity, as pretty JSON, to the controller's listener inside RecogEntity(9, true), the
 * success counterpart of FileRecogTask's RecogEntity(9, false).
 */
package app.recognize;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.aliRecord.entity.RecogEntity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class RecogResultTask implements Runnable {
    public final FileRecogTask fileRecogTask;
    public final AudioFileEntity audioFile;

    public RecogResultTask(FileRecogTask fileRecogTask, AudioFileEntity audioFileEntity) {
        this.fileRecogTask = fileRecogTask;
        this.audioFile = audioFileEntity;
    }

    @Override
    public void run() {
        RecogEntity saveEntity = new RecogEntity(9, true);
        saveEntity.setRecogTx(AppUtils.toPrettyJson(audioFile));
        // The listener is read when this runs, so a release() in between drops the result.
        RecogController.RecogListener recogListenerWr = fileRecogTask.controller.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }
}
