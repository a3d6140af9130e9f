/*
 * Binding for a share dialog with three TextView buttons that the ShareAppDialogBinding base holds
 * as wechatButton, bindButton and cancelButton. Its one variable is a HolderClickListener, and
 * setClick raises the single dirty bit and schedules a rebind. Each pass points the three buttons
 * at onHolderTap, onBindClick and canel, or at null when no listener is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.ui.holder.HolderClickListener;

public class DialogShareAppBinding extends ShareAppDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public DialogShareAppBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three buttons at 1 to 3, in the order the base
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogShareAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are tracked, so the local field count is zero.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
    public void setClick(HolderClickListener click) {
        // The click field lives in the base class; this override fills it and marks the binding
        // dirty.
        this.click = click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The copied value is what the lambdas capture, so a later setClick takes effect only
        // after the next pass.
        final HolderClickListener click = this.click;
        if (dirtyFlags != 0) {
            BindingAdapters.setOnClick(this.wechatButton, click == null ? null : v -> click.onHolderTap(v));
            BindingAdapters.setOnClick(this.bindButton, click == null ? null : v -> click.onBindClick(v));
            BindingAdapters.setOnClick(this.cancelButton, click == null ? null : v -> click.canel(v));
        }
    }
}
