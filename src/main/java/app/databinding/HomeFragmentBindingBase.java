/*
 * Abstract binding base for a fragment layout, holding two images, two linear layouts, a
 * SubscriptViewPage and a ViewPager passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lb.recordIdentify.ui.SubscriptViewPage;

import app.ui.click.ToolsClickListener;

public abstract class HomeFragmentBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final ImageView ivFragmentBg;
    public final LinearLayout linearLayout2;
    public final LinearLayout llReMen;
    public final SubscriptViewPage svp;
    public final ViewPager viewpager;

    /**
     * The ToolsClickListener variable for this layout; no setter is declared in this class.
     */
    public ToolsClickListener mToolsClick;

    /**
     * Stores each view as given after the ViewDataBinding constructor has run.
     */
    public HomeFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                                   ImageView ivFragmentBg, LinearLayout linearLayout2, LinearLayout llReMen,
                                   SubscriptViewPage svp, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.ivFragmentBg = ivFragmentBg;
        this.linearLayout2 = linearLayout2;
        this.llReMen = llReMen;
        this.svp = svp;
        this.viewpager = viewpager;
    }
}
