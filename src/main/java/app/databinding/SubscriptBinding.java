/*
 * Abstract holder for a layout with a frame container, an empty-state image, a content area, a
 * record list, a SubscriptViewPage, a hint text and a ViewPager, plus a ToolsClickListener
 * variable that a subclass's setVm fills. It has no included binding, so unlike the toolbar-based
 * bindings beside it, it registers no contained binding. All views come in through the constructor
 * and are kept in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.click.ToolsClickListener;

import com.lb.recordIdentify.ui.ListViewForScrollView;
import com.lb.recordIdentify.ui.SubscriptViewPage;

public abstract class SubscriptBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.lb.recordIdentify.ui.ListViewForScrollView lvRecords;
    @NonNull
    public final com.lb.recordIdentify.ui.SubscriptViewPage svp;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final ViewPager viewpager;
    // variables
    public ToolsClickListener mVm;

    // tvAudioToWord is accepted but not kept as a field
    public SubscriptBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.FrameLayout flContainer
        , @NonNull android.widget.ImageView ivEmpty
        , @NonNull android.widget.LinearLayout llContent
        , @NonNull com.lb.recordIdentify.ui.ListViewForScrollView lvRecords
        , @NonNull com.lb.recordIdentify.ui.SubscriptViewPage svp
        , @NonNull android.widget.TextView tvAudioToWord
        , @NonNull android.widget.TextView tvHint
        , @NonNull ViewPager viewpager
        ) {
        // The local field count is passed straight to ViewDataBinding. The view fields below are
        // assigned only here and are final, so a subclass must supply every view before anything
        // reads them.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivEmpty = ivEmpty;
        this.llContent = llContent;
        this.lvRecords = lvRecords;
        this.svp = svp;
        this.tvHint = tvHint;
        this.viewpager = viewpager;
    }
    public abstract void setVm(@Nullable ToolsClickListener Vm);
}
