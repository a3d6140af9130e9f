/*
 * Binds a tabbed file picker layout that has a title, a TabLayout, a ViewPager and the included
 * toolbar. No observables are registered, so only the setters and invalidateAll mark the binding
 * dirty. executeBindings then passes mItem and mState to the toolbar as editor and player and
 * always runs the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lb.recordIdentify.web.R;

import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;

public class ActivitySelectAudioKindFileBinding extends TabsBinding {

    /**
     * Five slots: the root at 0, the included toolbar at 1, the title at 2, the tab layout at 3
     * and the view pager at 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{1}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    public final LinearLayout mboundView0;
    public CutListState mTabVm;

    public long dirtyFlags = -1L;

    public ActivitySelectAudioKindFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectAudioKindFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the tab layout before the title, so slot 3 is passed ahead of slot 2.
        // Swapping them would make the casts fail.
        super(bindingComponent, root, 0
                , (IncludedLayoutBinding) bindings[1]
                , (TabLayout) bindings[3]
                , (TextView) bindings[2]
                , (ViewPager) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated separately.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The result is true whenever the toolbar has pending work, because executeBindings runs
        // the toolbar's bindings on every pass.
        return toolBar.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered and the observable count is 0, so there is nothing to react to,
        // and returning false asks for no rebind.
        return false;
    }

    @Override
    public void setItem(ToolbarListener item) {
        // Each setter sets the shared dirty bit, so any one of them causes a full pass on the next
        // rebind.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setState(ToolbarViewModel state) {
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTabVm(CutListState tabVm) {
        this.mTabVm = tabVm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change made during the pass
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            // mItem and mState are passed on unchanged, null included.
            this.toolBar.setEditor(mItem);
            this.toolBar.setPlayer(mState);
        }
        // Runs outside the dirty check, so the toolbar's pending changes are applied even when
        // this binding was clean.
        executeBindingsOn(this.toolBar);
    }
}
