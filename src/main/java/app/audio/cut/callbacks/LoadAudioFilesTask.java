/*
 * Brings stored audio records into line with the files in the audio directory and shows the
 * records that remain. A record with an empty path, or whose file is missing, is deleted from the
 * database. A zero-length file is deleted together with its record. The records that remain
 * replace the adapter's rows, and message 1 is then sent to the activity's handler.
 */
package app.audio.cut.callbacks;

import android.text.TextUtils;

import app.audio.AudioFileUtils;
import com.lb.recordIdentify.app.audio.cut.AudioCutListActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadAudioFilesTask implements Runnable {

    private final AudioCutListActivity activity;public LoadAudioFilesTask(AudioCutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AudioFileEntity> entries = new ArrayList<>();
        for (AudioFileEntity entity : AudioFileDao.findUserAllAudioFile()) {
            if (TextUtils.isEmpty(entity.getFilePath())) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            File file = new File(AudioFileUtils.getAudioDir(), entity.getFilePath());
            if (!file.exists()) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            // Empty files are dropped even when the record exists, so a zero-byte recording never
            // reaches the list.
            if (file.length() == 0) {
                try {
                    AudioFileDao.delEntity(entity);
                    file.delete();
                } catch (Exception e) {

                }
                continue;
            }
            entries.add(entity);
        }
        // The list is cleared and refilled in place because the adapter keeps this same list
        // object.
        AudioCutListActivity.getAdapter(activity).list.clear();
        AudioCutListActivity.getAdapter(activity).list.addAll(entries);
        // The message is sent only after the list is filled, so whatever it triggers sees the new
        // rows.
        AudioCutListActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
