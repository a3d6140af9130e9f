/*
 * Runs after a pause. It marks the view idle and sets lastTextTime to 0, which turns off the
 * presenter's silence check until text arrives again.
 */
package com.almefen.app.module.recog.live;

public class ResetSilenceTask implements Runnable{
    public final RecogPresenter recogPresenter;
    public ResetSilenceTask(RecogPresenter recogPresenter){
        this.recogPresenter = recogPresenter;
    }
    @Override
    public void run() {
        recogPresenter.binding.mRecogViewModel.idle.set(true);
        recogPresenter.lastTextTime = 0;
    }
}
