/*
 * Loops while the view reports running. Each pass moves the pending value into the drawn value,
 * resets pending to 0 and posts a redraw. It then sleeps for the view's refresh interval.
 */
package app.view;

import com.lb.recordIdentify.ui.WaveFormView;

public class WaveFormRefresher implements Runnable{

    public final WaveFormView waveFormView;

    public WaveFormRefresher(WaveFormView waveFormView) {
        this.waveFormView = waveFormView;
    }

    @Override
    public void run() {
        while (WaveFormView.isRunning(waveFormView)) {
            WaveFormView.setDrawnValue(waveFormView, WaveFormView.getPendingValue(waveFormView));
            WaveFormView.setPendingValue(waveFormView, 0);
            // postInvalidate lets this loop, running off the UI thread, request the redraw.
            waveFormView.postInvalidate();
            try {
                Thread.sleep(WaveFormView.getRefreshInterval(waveFormView));
            } catch (Exception ex) {
            }
        }
    }
}
