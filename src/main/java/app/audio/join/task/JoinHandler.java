/*
 * Delivers join results to the presenter's listener on the looper this Handler was created on.
 * Codes: 1 means the file list is loaded, 2 carries an Integer progress, 3 carries the merged file
 * path on success, and 4 signals failure. The presenter is held weakly, so the handler does not
 * keep it alive.
 */
package app.audio.join.task;

import android.os.Handler;
import android.os.Message;

import app.thread.ExecutorRegistry;

import java.lang.ref.WeakReference;

public class JoinHandler extends Handler {
    public WeakReference<JoinPresenter> presenterRef;
    
    public JoinHandler(WeakReference<JoinPresenter> presenterRef) {
        this.presenterRef = presenterRef;
    }
    
    @Override
    public void handleMessage(Message msg) {
        JoinPresenter presenter = this.presenterRef.get();
        // If the presenter has been garbage-collected, messages arriving afterwards are dropped
        // without reaching any listener.
        if (presenter == null || msg == null) return;
        if (msg.what == 1) {
            if (presenter.listener != null) {
                presenter.listener.onFilesLoaded(presenter.list);
            }
        }
        else if (msg.what == 2) {
            if (presenter.listener != null) {
                presenter.listener.onProgress((Integer) msg.obj);
            }
        }
        else if (msg.what == 4) {
            // On failure, a task still waiting in the single pool is removed so it never starts,
            // and the presenter's task slot is cleared.
            if (presenter.runnable != null) {
                ExecutorRegistry.getSinglePool().remove(presenter.runnable);
            }
            presenter.runnable = null;
            if (presenter.listener != null) {
                presenter.listener.onFinished(false, null);
            }
            
        }
        else if (msg.what == 3) {
            // On success the task has already run to the end, so the slot is only cleared and the
            // output path in msg.obj is passed on.
            presenter.runnable = null;
            if (presenter.listener != null) {
                presenter.listener.onFinished(true, (String) msg.obj);
            }
        }
    }
}
