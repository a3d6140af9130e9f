/*
 * Hides the second-version recorder's hint text by setting it to GONE, reaching the view through
 * the activity's binding at the moment it runs.
 */
package app.recorder.callback.v2;

import android.view.View;

import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class HideV2StatusRunnable implements Runnable {
    public final SoundRecorderV2Activity activity;
    public HideV2StatusRunnable(SoundRecorderV2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        SoundRecorderV2Activity.getBinding(activity).hintText.setVisibility(View.GONE);
    }
}
