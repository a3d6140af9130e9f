/*
 * Records on LoginActivity's bound login state that the loading animation has begun. The end and
 * repeat callbacks do nothing, so the flag stays true once the first start fires.
 */
package app.login.listener;

import android.view.animation.Animation;

import com.lb.recordIdentify.app.login.LoginActivity;

/**
 * 动画执行的状态
 */
public class LoadingAnimationListener implements Animation.AnimationListener {

    private final LoginActivity activity;

    public LoadingAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LoginActivity.bindingOf(activity).loginState.animationStarted.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
