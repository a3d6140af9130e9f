/*
 * Binds the phone binding screen. Nine views are mapped: six by id, and the root plus the bind and
 * back buttons by their layout tags. Both setters set the single dirty bit and request a rebind.
 * executeBindings then wires the back, send code and bind buttons to the view, observes
 * state.phone and state.code, and shows their values as the errors of the two input fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import bindphone.view.BindPhoneState;
import bindphone.view.BindPhoneView;
import com.lb.recordIdentify.web.R;

public class ActivityBandingPhoneBindingImpl extends ActivityBandingPhoneBinding {

    /**
     * This layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.app_name_text, 3);
        sViewsWithIds.put(R.id.phone_edit, 4);
        sViewsWithIds.put(R.id.code_edit, 5);
        sViewsWithIds.put(R.id.send_code_button, 6);
    }

    public final LinearLayout mboundView0;
    public final TextView bindButton;
    public final ImageView backButton;

    public long dirtyFlags = -1L;

    public ActivityBandingPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views: the root at 0, the six id-matched views at 1 to 6, bindButton at 7 and
        // backButton at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBandingPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for state.phone and 1 for state.code.
        super(bindingComponent, root, 2
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindButton = (TextView) bindings[7];
        this.bindButton.setTag(null);
        this.backButton = (ImageView) bindings[8];
        this.backButton.setTag(null);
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
            // Field id 0 comes from ObservableField.set, so a change to phone or code marks the
            // binding dirty, and returning true schedules a rebind.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setView(BindPhoneView view) {
        this.view = view;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setState(BindPhoneState state) {
        this.state = state;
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
        final BindPhoneView view = this.view;
        final BindPhoneState state = this.state;
        if (dirtyFlags != 0) {
            // A null view clears the three click handlers; otherwise each click is forwarded along
            // with the clicked view.
            BindingAdapters.setOnClick(this.backButton, view == null ? null : v -> view.outAct(v));
            BindingAdapters.setOnClick(this.sendCodeButton, view == null ? null : v -> view.sendCode(v));
            BindingAdapters.setOnClick(this.bindButton, view == null ? null : v -> view.bindPhone(v));
            // When state is set, phone and code must be non-null, because both are dereferenced
            // right after registration. With no state, the registrations are dropped and both
            // errors are cleared.
            updateRegistration(0, state == null ? null : state.phone);
            // For example, if state.phone holds a message, phoneEdit shows it as its error, and a
            // null value clears the error.
            this.phoneEdit.setError(state == null ? null : state.phone.get());
            updateRegistration(1, state == null ? null : state.code);
            this.codeEdit.setError(state == null ? null : state.code.get());
        }
    }
}
