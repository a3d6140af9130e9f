/*
 * Rebuilds the adapter's list from the user's stored audio records and removes stale ones along
 * the way. A record with no file path, or whose file under the audio directory is missing, is
 * deleted from the database. A zero-length file is deleted together with its record. The remaining
 * records become LocalAudio items that replace the adapter's contents.
 */
package app.audio.list;

import android.text.TextUtils;

import app.audio.AudioFileUtils;

import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadAudioFilesTask implements Runnable {

    private final AudioSourceFragment fragment;

    public LoadAudioFilesTask(AudioSourceFragment audioSourceFragment) {
        this.fragment = audioSourceFragment;
    }

    @Override
    public void run() {
        List<AudioFileEntity> audioFileS = new ArrayList<>();
        List<AudioFileEntity> audioList = AudioFileDao.findUserAllAudioFile();
        for (AudioFileEntity entity : audioList) {
            if (TextUtils.isEmpty(entity.getFilePath())) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            // 构建完整的音频文件路径并检查文件是否存在
            File audioFile = new File(AudioFileUtils.getAudioDir(), entity.getFilePath());
            if (!audioFile.exists()) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            //文件大小等于0，删除
            if (audioFile.length() == 0) {
                // If deleting throws, the entry is still left out of the list.
                try {
                    AudioFileDao.delEntity(entity);
                    audioFile.delete();
                    continue;
                } catch (Exception e) {
                    continue;
                }
            }
            audioFileS.add(entity);
        }
        //转换为自定义对象列表
        List<LocalAudio> audios = AudioSourceFragment.callToLocalAudios(fragment, audioFileS);
        AudioCutAdapter adapter = AudioSourceFragment.getAdapter(fragment);
        // notifyDataSetChanged updates views, so this must run on the main thread.
        adapter.list.clear();
        adapter.list.addAll(audios);
        adapter.notifyDataSetChanged();
    }
}
