/*
 * Rebuilds the conversion screen's file list from the user's stored audio records when run. A
 * record whose path is empty or whose file is missing is deleted. A file of zero length loses both
 * its record and the file itself. The remaining records then replace the adapter's list, and the
 * activity's handler is sent message code 1.
 */
package app.format;

import android.text.TextUtils;

import app.audio.AudioFileUtils;

import com.lb.recordIdentify.app.format.FormatConversionActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频文件加载类
 *
 */
public class AudioFileLoader implements Runnable {

    public final FormatConversionActivity activity;

    public AudioFileLoader(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AudioFileEntity> list = new ArrayList<>();
        List<AudioFileEntity> entities = AudioFileDao.findUserAllAudioFile();
        for (AudioFileEntity entity : entities) {
            if (TextUtils.isEmpty(entity.getFilePath())) {
                AudioFileDao.delEntity(entity);
                continue;
            }

            // Stored paths are names relative to the audio directory, so a record holding a.mp3
            // maps to a.mp3 inside that directory.
            File file = new File(AudioFileUtils.getAudioDir(), entity.getFilePath());
            if (!file.exists()) {
                AudioFileDao.delEntity(entity);
                continue;
            }

            if (file.length() == 0) {
                // Exceptions from either delete are ignored, so one bad entry does not stop the
                // scan.
                try {
                    AudioFileDao.delEntity(entity);
                    file.delete();
                } catch (Exception ignore) {
                }
                continue;
            }

            list.add(entity);
        }

        // The existing adapter list is cleared and refilled rather than swapped, so the adapter
        // keeps the same list instance.
        FormatConversionActivity.getAdapter(activity).list.clear();
        FormatConversionActivity.getAdapter(activity).list.addAll(list);

        FormatConversionActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
