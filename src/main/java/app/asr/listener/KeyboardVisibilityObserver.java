/*
 * Hides the recognition screen's bottom panel while the soft keyboard is shown and shows it again
 * when the keyboard closes; the reported keyboard height is not used.
 */
package app.asr.listener;

import android.view.View;

import com.gyf.immersionbar.OnKeyboardListener;

import app.databinding.RecogActivityBinding;

import com.lb.recordIdentify.app.asr.ASRActivity;

public class KeyboardVisibilityObserver implements OnKeyboardListener {
    private final ASRActivity activity;

    public KeyboardVisibilityObserver(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChange(boolean visible, int height) {
        // Each event sets the visibility outright, so repeated events with the same state leave
        // the panel as it is.
        if (visible) {
            ((RecogActivityBinding) ASRActivity.getAsrBinding(activity)).bottomPanel.setVisibility(View.GONE);
        } else {
            ((RecogActivityBinding) ASRActivity.getAsrBinding(activity)).bottomPanel.setVisibility(View.VISIBLE);
        }
    }
}
