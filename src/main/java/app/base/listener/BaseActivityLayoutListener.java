/*
 * On every global layout pass, calls BaseActivity.hookClicks for the stored activity and target
 * view, passing 0.
 */
package app.base.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lb.recordIdentify.app.base.activity.BaseActivity;

public class BaseActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity activity;
    public final View targetView;

    public BaseActivityLayoutListener(BaseActivity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        BaseActivity.hookClicks(activity, targetView, 0);
    }


}
