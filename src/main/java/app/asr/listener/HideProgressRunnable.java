package app.asr.listener;

import android.view.View;

import com.lb.recordIdentify.app.asr.ASRActivity;

/**
 * Hides the progress bar; it touches a view, so run it on the UI thread.
 */
public class HideProgressRunnable implements Runnable {
    private final ASRActivity activity;

    public HideProgressRunnable(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ASRActivity.getBinding(activity).progressBar.setVisibility(View.GONE);
    }
}
