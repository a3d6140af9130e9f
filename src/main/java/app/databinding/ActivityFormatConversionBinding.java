/*
 * Binds a page holding a RecyclerView and an included toolbar. Each of the four setters stores its
 * variable and sets the single dirty bit. executeBindings passes only the toolbar listener and
 * toolbar model on to the include and then runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.pay.ui.PayPageState;
import app.pay.ui.RecordActionListener;
import com.lb.recordIdentify.web.R;

public class ActivityFormatConversionBinding extends FormatConversionBinding {

    /**
     * Three slots: 0 is the root, 1 is the RecyclerView found by id, and 2 is the toolbar include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{2}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public ActivityFormatConversionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFormatConversionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots because executeBindings registers no fields, and the
        // include and RecyclerView are passed in the superclass parameter order.
        super(bindingComponent, root, 0
                , (IncludedLayoutBinding) bindings[2]
                , (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The toolbar include is invalidated with this binding so both redo their bindings.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts as well, so the page is not reported as bound
        // while its toolbar still waits.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every registered field is an Observable* of a variable; any change redoes the bindings
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActions(RecordActionListener actions) {
        this.actions = actions;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The four setters notify property ids 1 to 4 in turn, and each then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPageState(PayPageState payPageState) {
        this.payPageState = payPageState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setToolbarModel(ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a setter running meanwhile
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RecordActionListener actions = this.actions;
        final PayPageState payPageState = this.payPageState;
        final ToolbarListener toolbarListener = this.toolbarListener;
        final ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        // Any set bit means the toolbar values are pushed again, and nothing else on this page is
        // bound in this method.
        if (dirtyFlags != 0) {
            this.includedLayout.setEditor(toolbarListener);
            this.includedLayout.setPlayer(toolbarViewModel);
        }
        // Runs even when no bit was set, which flushes the toolbar's own pending changes.
        executeBindingsOn(this.includedLayout);
    }
}
