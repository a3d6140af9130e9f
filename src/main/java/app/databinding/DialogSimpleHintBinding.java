/*
 * Binds a two-button hint dialog layout to a TitleViewModel and a ViewClickListener. The
 * constructor maps the six tagged views, clears their tags and calls invalidateAll, so the first
 * binding pass always runs. Each setter stores a variable, sets the single dirty bit and requests
 * a rebind. executeBindings then takes and clears that bit under the lock, re-registers each
 * observable field of the view model, copies its current values onto the views and installs the
 * click handlers. A registered observable reports changes through onFieldChange, which sets the
 * bit again so the next pass picks up the new value.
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

public class DialogSimpleHintBinding extends ViewDataBinding {

    /**
     * No included layouts and no views looked up by id, so every bound view is found through its
     * layout tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView messageText;
    public final TextView leftButton;
    public final TextView rightButton;
    public ViewClickListener listener;
    public TitleViewModel viewModel;

    /**
     * Starts at -1 so every bit reads as dirty; invalidateAll then narrows it to bit 0, which is
     * the only bit any method here tests or sets.
     */
    public long dirtyFlags = -1L;

    public DialogSimpleHintBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root LinearLayout and indices 1 to 5 are the five TextViews
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogSimpleHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, matching the registration slots 0 to 4 used in executeBindings.
        super(bindingComponent, root, 5);
        this.titleText = (TextView) bindings[1];
        this.hintText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.leftButton = (TextView) bindings[4];
        this.rightButton = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags were needed only by mapBindings, so they are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0 is the only flag and one pending pass covers
            // everything.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so it never
            // sees a half-finished update.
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
            // Returning true tells the framework that the change needs a rebind; with false, no
            // rebind is scheduled for that change.
            return true;
        }
        return false;
    }

    public void setListener(ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Sends id 1 to this binding's property-change observers; setViewModel sends id 2.
        notifyPropertyChanged(1);
        // The rebind is scheduled rather than run now, so several setter calls before the next
        // pass merge into one, because they all set the same bit.
        super.requestRebind();
    }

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
            // Snapshot and clear under the lock: a setter or field change that lands during this
            // pass sets the bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals fix the listener and model for this pass, and the click lambdas below capture
        // these values rather than later field values.
        final ViewClickListener listener = this.listener;
        final TitleViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // With a null model or a null observable, only the registration slot is cleared, so an
            // old observable stops calling back and the view keeps its previous text.
            if (viewModel != null && viewModel.title != null) {
                // Subscribes to this observable in slot 0 and replaces whatever slot 0 held
                // before.
                updateRegistration(0, viewModel.title);
                TextViewBindingAdapter.setText(this.titleText, viewModel.title.get());
            } else {
                updateRegistration(0, null);
            }
            if (viewModel != null && viewModel.hint != null) {
                updateRegistration(1, viewModel.hint);
                TextViewBindingAdapter.setText(this.hintText, viewModel.hint.get());
            } else {
                updateRegistration(1, null);
            }
            if (viewModel != null && viewModel.message != null) {
                updateRegistration(2, viewModel.message);
                TextViewBindingAdapter.setText(this.leftButton, viewModel.message.get());
            } else {
                updateRegistration(2, null);
            }
            if (viewModel != null && viewModel.buttonText != null) {
                updateRegistration(3, viewModel.buttonText);
                TextViewBindingAdapter.setText(this.rightButton, viewModel.buttonText.get());
            } else {
                updateRegistration(3, null);
            }
            if (viewModel != null && viewModel.enabled != null) {
                updateRegistration(4, viewModel.enabled);
                // enabled set to false hides the button with GONE, so it takes no space; true
                // makes it visible.
                this.leftButton.setVisibility(viewModel.enabled.get() ? View.VISIBLE : View.GONE);
            } else {
                updateRegistration(4, null);
            }
            // With no listener, null is passed for both buttons, so neither gets a click callback
            // from this binding.
            BindingAdapters.setOnClick(this.leftButton, listener == null ? null : v -> listener.onLeftClick(v));
            BindingAdapters.setOnClick(this.rightButton, listener == null ? null : v -> listener.onRightClick(v));
        }
    }
}
