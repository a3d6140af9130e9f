/*
 * Timer task that advances the view's loading angle by 10 degrees on each run, keeps it inside 0
 * to 359, and requests a redraw from the timer thread.
 */
package app.view.task;

import com.lb.recordIdentify.ui.v2.WaveFormForCutView;

import java.util.TimerTask;

public class RotateTimerTask extends TimerTask {

    public final WaveFormForCutView waveFormForCutView;

    public RotateTimerTask(WaveFormForCutView waveFormForCutView) {
        this.waveFormForCutView = waveFormForCutView;
    }

    @Override
    public void run() {
        WaveFormForCutView.setLoadingAngle(waveFormForCutView, WaveFormForCutView.getLoadingAngle(waveFormForCutView) + 10);
        // Example: 350 plus 10 gives 360, and 360 % 360 gives 0, so the angle comes back to its
        // start every 36 runs.
        WaveFormForCutView.setLoadingAngle(waveFormForCutView, WaveFormForCutView.getLoadingAngle(waveFormForCutView) % 360);
        this.waveFormForCutView.postInvalidate();
    }
}
