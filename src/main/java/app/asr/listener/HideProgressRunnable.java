package app.asr.listener;

import com.lb.recordIdentify.app.asr.ASRActivity;

/**
 * Hides the toolbar's progress bar; it touches a view, so run it on the UI thread.
 */
public class HideProgressRunnable implements Runnable {
    private final ASRActivity activity;

    public HideProgressRunnable(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ASRActivity.getAsrBinding(activity).mRecogViewModel.showLoading.set(false);
    }
}
