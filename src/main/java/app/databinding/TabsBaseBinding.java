/*
 * Declares the views and variables for a tabbed screen: a nested toolbar binding named bar, a
 * TabLayout, a ViewPager, and the pageData and tabData variables. Subclasses implement the
 * setters, which route these variables into bar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.cut.callbacks.CutListState;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {
    public final IncludedLayoutBinding bar;
    public final TabLayout tablayout;
    public final ViewPager viewpager;
    public ToolbarViewModel pageData;
    public ToolbarListener tabData;

    public TabsBaseBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding bar, TabLayout tablayout, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.bar = bar;
        // A non-null bar is registered as contained, so its rebind requests go through this
        // binding.
        ViewDataBinding dataBinding = this.bar;
        if(dataBinding != null) {
            setContainedBinding(dataBinding);
        }
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    public abstract void setCallbackData(CutListState callbackData);

    public abstract void setTabData(ToolbarListener tabData);

    public abstract void setPageData(ToolbarViewModel pageData);

}
