/*
 * Concrete binding for the payment confirmation dialog that maps the root and four TextViews,
 * passing the TextViews to the base in title, hint, cancel, confirm order. The two setters raise
 * one dirty bit. Each pass wires cancel and confirm to the listener's left and right clicks. It
 * also ties the confirm button's enabled state to the view model's enabled observable, registered
 * in local slot 3 so its changes trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

public class DialogPayConfrimBinding extends DialogPayConfirmBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public DialogPayConfrimBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, then the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogPayConfrimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved; slot 3 is the one executeBindings registers.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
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
    public void setListener(ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ViewClickListener listener = this.listener;
        final TitleViewModel viewModel = this.viewModel;
        // Example: with a view model whose enabled holds false, the confirm button is disabled and
        // stays registered. When a later change is reported with field id 0, onFieldChange raises
        // the bit and the next pass re-reads the value.
        if (dirtyFlags != 0) {
            // title, hint and button words are the layout's: the dialog sets none of them
            if (viewModel != null && viewModel.enabled != null) {
                updateRegistration(3, viewModel.enabled);
                this.confirmButton.setEnabled(viewModel.enabled.get());
            } else {
                // Passing null drops any earlier registration, but the button keeps whatever
                // enabled state it had; nothing resets it here.
                updateRegistration(3, null);
            }
            // With no listener both buttons are given null.
            BindingAdapters.setOnClick(this.cancelButton, listener == null ? null : v -> listener.onLeftClick(v));
            BindingAdapters.setOnClick(this.confirmButton, listener == null ? null : v -> listener.onRightClick(v));
        }
    }
}
