/*
 * On layout passes, records the starting left margin of the tvTime view once.
 */
package app.changeworld;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lb.recordIdentify.app.changeWorld.ChangeWorldActivity;

public class ChangeWorldLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ChangeWorldActivity changeWorldActivity;

    public ChangeWorldLayoutListener(ChangeWorldActivity changeWorldActivity) {
        this.changeWorldActivity = changeWorldActivity;
    }

    @Override
    public void onGlobalLayout() {
        // -1 means no margin has been stored yet. After the first capture, later layout passes
        // leave the value unchanged.
        if (changeWorldActivity.startMargin == -1) {
            // The view's parent must give it RelativeLayout params, or the cast throws.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) changeWorldActivity.binding.tvTime.getLayoutParams();
            changeWorldActivity.startMargin = layoutParams.leftMargin;
        }
    }
}
