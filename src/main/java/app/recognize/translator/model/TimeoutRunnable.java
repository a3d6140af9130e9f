/*
 * Polls once a second until ten seconds have passed since the presenter's last final result. It
 * then signals the presenter's handler, which calls onRecognizeTimeout.
 */
package app.recognize.translator.model;

public class TimeoutRunnable implements Runnable {
    private final TranslatorPresenter presenter;

    public TimeoutRunnable(TranslatorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        long endtime = presenter.lastRecogTime;
        // A zero time means no result is pending. For example, a last result at 5000 ms and a
        // current time of 15001 ms gives 10001 > 10000, so it fires.
        if (endtime > 0 && startTime - endtime > 10 * 1000) {
            presenter.lastRecogTime = 0;
            presenter.handler.sendEmptyMessage(0);
            // Not reposted after firing, so polling stops until something posts it again.
            presenter.handler.removeCallbacks(this);
        } else {
            // Checked again a second later.
            presenter.handler.postDelayed(this, 1000);
        }
    }
}
