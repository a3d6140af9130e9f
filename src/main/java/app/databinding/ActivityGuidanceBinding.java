/*
 * Holds the four views of a guidance layout, a status bar view, a pager, an indicator and a next
 * button, as final fields for a subclass that maps them from the inflated layout, and adds no
 * variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityGuidanceBinding extends ViewDataBinding {

    public final View statusBarView;
    public final ViewPager viewPager;
    public final ImageView indicator;
    public final TextView nextButton;


    public ActivityGuidanceBinding(Object bindingComponent, View root, int localFieldCount, View statusBarView, ViewPager viewPager, ImageView indicator, TextView nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.statusBarView = statusBarView;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.nextButton = nextButton;
    }

}
