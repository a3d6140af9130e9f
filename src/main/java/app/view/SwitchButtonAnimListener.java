/*
 * Animator update listener that invalidates the given SwitchButton on every animation frame, so it
 * redraws each frame; it never reads the animator's current value.
 */
package app.view;

import android.animation.ValueAnimator;

import com.lb.recordIdentify.ui.SwitchButton;

public class SwitchButtonAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwitchButton switchButton;

    public SwitchButtonAnimListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.switchButton.invalidate();
    }
}
