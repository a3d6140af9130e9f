/*
 * Forwards split progress to the presenter's callback. A value of 100 counts as success and
 * carries the output path. Lower values are progress, and errors report failure. onSubscribe
 * stores the Disposable in the presenter, so the split can be cancelled later.
 */
package app.audio.split;

import app.audio.split2.SplitProgress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplitProgressObserver implements Observer<SplitProgress> {
    private final SplitPresenter presenter;
    
    public SplitProgressObserver(SplitPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is stored before onStarted, so a cancel from onDestroy works from the
        // first moment.
        presenter.disposable = d;
        if (presenter.callback != null) {
            presenter.callback.onStarted();
        }
    }
    
    @Override
    public void onNext(SplitProgress p) {
        //判断进度
        if (p.getPercent() == 100) {
            //分割完成, 调用监听
            if (presenter.callback != null) {
                presenter.callback.onFinished(true, p.path);
            }
        }
        else {
            if (presenter.callback != null) {
                presenter.callback.onProgress(p.getPercent());
            }
        }
    }
    
    @Override
    public void onError(Throwable t) {
        if (presenter.callback != null) {
            presenter.callback.onFinished(false, null);
        }
    }
    
    @Override
    public void onComplete() {
    
    }
}
