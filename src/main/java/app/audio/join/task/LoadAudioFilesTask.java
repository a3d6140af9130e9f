/*
 * Loads the user's audio files on a worker thread and marks each one for the selection screen. It
 * rebuilds the presenter's shared list, then tells the handler with code 1.
 */
package app.audio.join.task;

import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.util.List;

// load audio files task
public class LoadAudioFilesTask implements Runnable {
    private final JoinPresenter presenter;
    
    public LoadAudioFilesTask(JoinPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void run() {
        List<AudioFileEntity> list = AudioFileDao.findUserAllAudioFile();
        presenter.list.clear();
        for (AudioFileEntity entity : list) {
            // Every entity is put into selection mode, and its selected flag follows the
            // presenter's id list.
            entity.setSelecting(true);
            entity.setSelected(presenter.selected.contains(entity.getId()));
            // The join index is 1-based; an unselected file gets indexOf's −1 + 1 = 0, and the
            // second selected id gets 2.
            entity.setJoinIndex(presenter.selected.indexOf(entity.getId()) + 1);
            presenter.list.add(entity);
        }
        // The list is filled before the message goes out, so the handler delivers the complete
        // list.
        presenter.handler.sendEmptyMessage(1);
    }
}
