/*
 * Holds the launch screen's app icon, app name text and logo image as final fields, which a
 * subclass supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLaunchBinding extends ViewDataBinding {

    public final ImageView appIcon;
    public final TextView appNameText;
    public final ImageView huaweiLogo;


    /**
     * Passes the binding component, root and observable count up to ViewDataBinding, then keeps
     * the three views that were already found.
     */
    public ActivityLaunchBinding(Object bindingComponent, View root, int localFieldCount, ImageView appIcon, TextView appNameText, ImageView huaweiLogo) {
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.huaweiLogo = huaweiLogo;
    }

}
