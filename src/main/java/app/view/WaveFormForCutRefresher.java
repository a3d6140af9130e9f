/*
 * Loops while the view reports running. Each pass copies the pending value into the drawn value,
 * resets pending to 0 and requests a redraw. It then sleeps for the view's refresh interval.
 */
package app.view;

import com.lb.recordIdentify.ui.WaveFormForCutView;

/**
 * 再次封装的 Runnable
 *
 */
public class WaveFormForCutRefresher implements Runnable{

    public final WaveFormForCutView waveFormForCutView;

    public WaveFormForCutRefresher(WaveFormForCutView waveFormForCutView) {
        this.waveFormForCutView = waveFormForCutView;
    }

    @Override
    public void run() {
        while (WaveFormForCutView.isRunning(waveFormForCutView)) {
            WaveFormForCutView.setDrawnValue(waveFormForCutView, WaveFormForCutView.getPendingValue(waveFormForCutView));
            // Resetting to 0 means an interval with no new pending value is redrawn as 0.
            WaveFormForCutView.setPendingValue(waveFormForCutView, 0);
            waveFormForCutView.postInvalidate();
            // Exceptions from the sleep are swallowed, so the loop ends only when isRunning
            // returns false.
            try {
                Thread.sleep(WaveFormForCutView.getRefreshInterval(waveFormForCutView));
            } catch (Exception ex) {
            }
        }
    }
}
