/*
 * Binds the toolbar variables of a tabbed screen to its nested bar binding. setTabData and
 * setPageData store the value, set bit 4 or bit 8, notify property listeners and request a rebind.
 * A change that bar reports through onFieldChange sets bit 1, and invalidateAll resets the flags
 * to 16. executeBindings takes the flags under the lock, hands the variables to bar.setEditor and
 * bar.setPlayer when their masks match, and then runs bar's pending bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.cut.callbacks.CutListState;

import com.google.android.material.tabs.TabLayout;
import com.lb.recordIdentify.web.R;

public class TabsBinding2 extends TabsBaseBinding {

    /**
     * Sized to the four mapped slots: 0 is the root, 1 is bar, 2 is the tab layout and 3 is the
     * view pager.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    // fills the include slot and yields the view id table
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(includes, 0, new String[]{"layout_activity_tool_bar"}, new int[]{1}, new int[]{R.layout.layout_activity_tool_bar});
    public final LinearLayout rootLayout;

    /**
     * Bit 1 means bar changed, 4 means tabData, 8 means pageData, and 16 means a full invalidate.
     * The constructor's invalidateAll replaces the starting value of -1 with 16.
     */
    public long dirtyFlags = -1L;

    static {
        // These ids fill slots 2 and 3, which the constructor casts to TabLayout and ViewPager.
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    @Override
    public void setTabData(ToolbarListener listener) {
        this.tabData = listener;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This binding may be clean while bar still has work queued.
        return this.bar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 lies inside both masks below, so on its own it reapplies both variables.
            this.dirtyFlags = 16L;
        }

        this.bar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setPageData(ToolbarViewModel toolbarListener) {
        this.pageData = toolbarListener;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0, the only one reserved by a localFieldCount of 1, belongs to bar.
                return this.onChangeBar((IncludedLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeBar(IncludedLayoutBinding _bar, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Other ids return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized(this) {

            // The flags are copied and cleared under the lock, so a setter that runs mid-pass
            // marks the next pass.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToolbarListener tabData = this.tabData;
        ToolbarViewModel pageData = this.pageData;

        // 0x14 is 4|16. For example, after setTabData the flags hold 4, so this runs, while a bare
        // pageData change holding 8 skips it.
        if ((dirtyFlag & 0x14L) != 0) {
            this.bar.setEditor(tabData);
        }

        // 0x18 is 8|16, so this runs after setPageData or invalidateAll.
        if ((dirtyFlag & 0x18L) != 0) {
            this.bar.setPlayer(pageData);
        }

        // bar's pending work runs after its variables are updated.
        ViewDataBinding.executeBindingsOn(this.bar);
    }


    @Override
    public void setCallbackData(CutListState callbackData) {

    }

    public TabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (IncludedLayoutBinding)bindings[1], (TabLayout)bindings[2], (ViewPager)bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag left on the root, which was used to find it during mapping.
        this.rootLayout.setTag(null);
        // Lets a lookup from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

}
