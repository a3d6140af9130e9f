/*
 * Opens an audio file when a list item is selected, building the full path from the entity's
 * stored relative path.
 */
package app.ad.dialog.state;

import app.ui.adapter.IndexedItemListener;
import app.util.FileNavigator;
import app.audio.AudioFileUtils;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class FilePathClickListener implements IndexedItemListener {

    public final FileListFragment fragment;

    public FilePathClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, Object entityObj) {
        AudioFileEntity entity = (AudioFileEntity) entityObj;
        String filePath = entity.getFilePath();
        // The stored path is relative and is joined to the audio directory with "/". For example,
        // directory "/data/audio" and path "a.mp3" give "/data/audio/a.mp3". The position is
        // passed on unchanged.
        FileNavigator.openFile(
                fragment.getContext(),
                AudioFileUtils.getAudioDir() + "/" + filePath,
                position
        );
    }
}
