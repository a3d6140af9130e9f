/*
 * Listens to the final ffmpeg concat run and maps its progress onto the upper half of the bar. On
 * success it saves the merged file as an AudioFileEntity, then signals the handler with code 3.
 * Any failure, including reading the duration, becomes code 4.
 */
package app.audio.join.task;

import android.media.MediaMetadataRetriever;
import android.os.Message;

import app.audio.ffmpeg.ConvertListener;
import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class JoinResultListener implements ConvertListener {
    
    
    private final JoinTask task;
    
    private final String name;
    
    
    public JoinResultListener(JoinTask task, String name) {
        this.task = task;
        this.name = name;
    }
    
    @Override
    public void onStart2() {
        // The concat step always starts at 50, because the per-file conversions fill the lower
        // half.
        JoinTask.sendProgressMessage(task, 2, 50);
    }
    
    @Override
    public void onProgressValue(int progress) {
        double value = progress;
        // Scales 0–100 onto 50–100; for example, a progress of 40 gives 40 × 0.5 + 50 = 70.
        JoinTask.sendProgressMessage(task, 2, (int) (value * 0.5 + 50.0));
    }
    
    @Override
    public void onMessage(String msg) {
        AudioFileEntity entity = new AudioFileEntity();
        // Only the file name is stored, not the full path, so readers rebuild the path from the
        // audio directory.
        entity.setFilePath(name);
        entity.setCreateTime(System.currentTimeMillis());
        // The user id is set only when a user is logged in; otherwise it stays unset.
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId("" + IApplication.instance.getUserInfor().getId());
        }
        entity.setAudioFileType(7);
        entity.setFileSize(AppUtils.getFileSize(msg));
        try {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(msg);
                // extractMetadata may return null or non-numeric text, and parseLong then throws;
                // the catch below turns that into failure code 4.
                entity.setDuration(Long.parseLong(metadataRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } finally {
                // The retriever is released on both success and failure paths before the entity is
                // saved.
                metadataRetriever.release();
            }
            // Saving comes before the success message, so a listener reacting to code 3 can
            // already find the entry.
            AudioFileUtils.saveAudioFile(entity);
            Message message = JoinTask.getHandler(task).obtainMessage(3);
            message.obj = msg;
            JoinTask.getHandler(task).sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            JoinTask.sendProgressMessage(task, 4, 0);
        }
    }
    
    
    @Override
    public void onError(String msg) {
        JoinTask.sendProgressMessage(task, 4, 0);
    }
}
