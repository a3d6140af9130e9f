/*
 * Holds the join screen's state: the ids of the selected files, the loaded file entities and the
 * current JoinTask. loadAudioFiles fills the list on the single-thread executor. JoinHandler then
 * reads the shared fields and reports to the listener on its looper.
 */
package app.audio.join.task;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import app.base.model.BaseViewModel;
import app.thread.ThreadPools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JoinPresenter extends BaseViewModel {
    
    public List<Long> selected = new ArrayList<>();
    
    public JoinCallback listener;
    
    public JoinHandler handler;
    public List<AudioFileEntity> list = new ArrayList<>();
    public JoinTask runnable;
    
    public JoinPresenter(JoinCallback listener) {
        this.listener = listener;
        // The handler gets only a weak reference, so pending messages cannot keep the presenter
        // from being collected.
        this.handler = new JoinHandler(new WeakReference<>(this));
        this.selected.clear();
    }
    
    public void loadAudioFiles() {
        ThreadPools.getInstance().singleExecutor.execute(new LoadAudioFilesTask(this));
    }
}
