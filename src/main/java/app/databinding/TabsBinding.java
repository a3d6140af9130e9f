/*
 * Abstract holder for a tabbed screen with an included toolbar binding, a TabLayout, a title and a
 * ViewPager, plus the toolbar listener and state variables that a subclass's setters fill. The
 * constructor registers the toolbar as a contained binding. setTabVm takes a CutListState, but
 * this class declares no field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.cut.callbacks.CutListState;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final IncludedLayoutBinding toolBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;
    // variables
    public ToolbarListener mItem;
    public ToolbarViewModel mState;

    public TabsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull IncludedLayoutBinding toolBar
        , @NonNull com.google.android.material.tabs.TabLayout tablayout
        , @NonNull android.widget.TextView tvTitle
        , @NonNull ViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolBar);
        this.tablayout = tablayout;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }
    public abstract void setItem(@Nullable ToolbarListener Item);
    public abstract void setState(@Nullable ToolbarViewModel State);
    public abstract void setTabVm(@Nullable CutListState TabVm);
}
