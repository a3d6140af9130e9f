/*
 * Binds a single-button hint dialog to a TitleViewModel and a click listener. It fills the
 * hintText and confirmButton views and the click and viewModel fields, all declared in its
 * SimpleSingleHintBinding superclass. Construction maps three tagged views, hands the two
 * TextViews to the superclass and calls invalidateAll so the first pass runs. Setters and
 * observable changes set one dirty bit and request a rebind. executeBindings clears that bit under
 * the lock, re-registers the hint, buttonText and enabled observables in slots 0 to 2, and copies
 * their values onto the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

public class DialogSimpleSigleHintBinding extends SimpleSingleHintBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public DialogSimpleSigleHintBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, then the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogSimpleSigleHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields for slots 0 to 2; the two TextViews are stored by the superclass.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass before any variable is set.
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
            // true asks the framework to schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public void setClick(ViewClickListener click) {
        this.click = click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Sends id 1 to this binding's property observers; setViewModel sends id 2.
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
            // Taking and clearing the flags in one locked step means a change that arrives
            // mid-pass sets the bit again and is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The lambda below captures this local, so one pass always installs one consistent
        // listener.
        final ViewClickListener click = this.click;
        final TitleViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // A missing model or observable only unregisters slot 0, and the text shown stays as
            // it was.
            if (viewModel != null && viewModel.hint != null) {
                updateRegistration(0, viewModel.hint);
                TextViewBindingAdapter.setText(this.hintText, viewModel.hint.get());
            } else {
                updateRegistration(0, null);
            }
            if (viewModel != null && viewModel.buttonText != null) {
                updateRegistration(1, viewModel.buttonText);
                TextViewBindingAdapter.setText(this.confirmButton, viewModel.buttonText.get());
            } else {
                updateRegistration(1, null);
            }
            if (viewModel != null && viewModel.enabled != null) {
                updateRegistration(2, viewModel.enabled);
                // Unlike the two-button dialog, enabled here toggles the button's enabled state
                // while the button stays visible.
                this.confirmButton.setEnabled(viewModel.enabled.get());
            } else {
                updateRegistration(2, null);
            }
            // Only the right-click callback is wired; a null listener passes null to the adapter.
            BindingAdapters.setOnClick(this.confirmButton, click == null ? null : v -> click.onRightClick(v));
        }
    }
}
