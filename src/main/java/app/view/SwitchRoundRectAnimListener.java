/*
 * Animator update listener that invalidates the given SwitchRoundRectButton on every animation
 * frame, so it redraws each frame; it never reads the animator's current value.
 */
package app.view;

import android.animation.ValueAnimator;

import com.lb.recordIdentify.ui.SwitchRoundRectButton;

public class SwitchRoundRectAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwitchRoundRectButton switchRoundRectButton;

    public SwitchRoundRectAnimListener(SwitchRoundRectButton switchRoundRectButton) {
        this.switchRoundRectButton = switchRoundRectButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.switchRoundRectButton.invalidate();
    }
}
