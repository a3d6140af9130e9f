package app.asr.listener;

import android.view.View;

import com.keyboard.listener.KeyboardStateListener;

import com.lb.recordIdentify.app.asr.ASRActivity;

public class KeyboardVisibilityObserver implements KeyboardStateListener {
    private final ASRActivity activity;

    public KeyboardVisibilityObserver(ASRActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the bottom bar while the soft keyboard shows and restores it when the keyboard closes;
     * the height is ignored.
     */
    @Override
    public void onKeyboardChanged(boolean visible, int height) {
        if (visible) {
            ASRActivity.getBinding(activity).bottomBar.setVisibility(View.GONE);
        } else {
            ASRActivity.getBinding(activity).bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
