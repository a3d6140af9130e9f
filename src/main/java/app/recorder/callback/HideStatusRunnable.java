/*
 * Hides the activity's hint text by setting it to GONE, reaching the view through the activity's
 * binding each time the runnable runs.
 */
package app.recorder.callback;

import android.view.View;

import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class HideStatusRunnable implements Runnable {
    public final SoundRecorderActivity activity;
    public HideStatusRunnable(SoundRecorderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        SoundRecorderActivity.bindingOf(activity).tvHint.setVisibility(View.GONE);
    }
}
