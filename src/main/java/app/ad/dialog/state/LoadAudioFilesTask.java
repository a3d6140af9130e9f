/*
 * Runs off the main thread to rebuild the file list shown by FileListFragment. Each database entry
 * is checked against the file on disk, entries with a missing path, a missing file or an empty
 * file are removed, and ownerless entries are given the current user. The kept entries then
 * replace the shown list on the fragment's handler thread.
 */
package app.ad.dialog.state;

import android.text.TextUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pay.callback2.AppUtils;
import app.audio.AudioFileUtils;

public class LoadAudioFilesTask implements Runnable {

    public final FileListFragment fragment;

    public LoadAudioFilesTask(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Built apart: the shown list is replaced on the main thread, where the adapter reads it.
        List<AudioFileEntity> files = new ArrayList<>();

        // Rows are deleted while iterating the list this call returned.
        for (AudioFileEntity entity : AudioFileDao.findUserAllAudioFile()) {
            AppUtils.log(entity.toString());

            // Clean up entries with empty file path
            if (TextUtils.isEmpty(entity.getFilePath())) {
                AudioFileDao.delEntity(entity);
                continue;
            }

            // The stored path is resolved relative to the audio directory.
            File audioFile = new File(AudioFileUtils.getAudioDir(), entity.getFilePath());

            // Delete DB entry if file doesn't exist on disk
            if (!audioFile.exists()) {
                AudioFileDao.delEntity(entity);
                continue;
            }

            // Delete zero-length files
            if (audioFile.length() == 0) {
                // The row is deleted before the file, and any exception is swallowed. The entry is
                // skipped either way, even when the file was not removed.
                try {
                    AudioFileDao.delEntity(entity);
                    audioFile.delete();
                } catch (Exception ignore) {
                }
                continue;
            }

            // Associate orphan records with the current user
            UserInfor userInfor = IApplication.instance.getUserInfor();
            if (userInfor != null && TextUtils.isEmpty(entity.getUserId())) {
                entity.setUserId(userInfor.getId() + "");
                AudioFileDao.updateEntity(entity);
            }

            files.add(entity);
        }

        // The list reference is taken here, but it is changed only inside the posted runnable.
        List<AudioFileEntity> shown = FileListFragment.getFileList(fragment);
        FileListFragment.getHandler(fragment).post(() -> {
            shown.clear();
            shown.addAll(files);
        });
        // Queued after the post on the same handler, so message 1 is handled only after the shown
        // list has been replaced.
        FileListFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}
