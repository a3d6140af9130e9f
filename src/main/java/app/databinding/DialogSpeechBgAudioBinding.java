/*
 * Binds the background-audio dialog layout to a BgAudioPresenter holding observable form values
 * and to a BgAudioActionListener for its buttons. Three views, the two switches and the seek bar,
 * are located by resource id through sViewsWithIds and the rest by layout tag, giving fourteen
 * mapped views with the root at index 0. Setting either variable, or a change in one of the five
 * registered observables, sets a single dirty bit and requests a rebind. executeBindings then
 * clears the bit, copies the name, switch states, start time and speed onto the views, and wires
 * seven click handlers, all to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import app.record.base.feature.dalnonex.listener.BgAudioActionListener;
import app.record.base.feature.dalnonex.listener.BgAudioPresenter;
import com.lb.recordIdentify.ui.SwitchButton;
import com.lb.recordIdentify.web.R;

public class DialogSpeechBgAudioBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its index in the bindings array, so these views are found without
     * a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 2 to 4 must match the SwitchCompat, SwitchButton and SeekBar casts in the
        // private constructor; a mismatched type fails the cast.
        sViewsWithIds.put(R.id.bg_switch, 2);
        sViewsWithIds.put(R.id.volume_switch, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
    }

    public final LinearLayout mboundView0;
    public final TextView bgAudioNameText;
    public final SwitchCompat bgSwitch;
    public final SwitchButton volumeSwitch;
    public final SeekBar seekBar;
    public final TextView startTimeText;
    public final TextView volumeText;
    public final ImageView startDecreaseButton;
    public final ImageView startIncreaseButton;
    public final ImageView volumeDecreaseButton;
    public final ImageView volumeIncreaseButton;
    public final TextView selectButton;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public BgAudioPresenter formData;
    public BgAudioActionListener clickHandler;

    /**
     * Begins all-ones until the constructor's invalidateAll resets it to bit 0.
     */
    public long dirtyFlags = -1L;

    public DialogSpeechBgAudioBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus the thirteen child views cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogSpeechBgAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observable slot 0 to 4 registered in executeBindings.
        super(bindingComponent, root, 5);
        this.bgAudioNameText = (TextView) bindings[1];
        this.bgSwitch = (SwitchCompat) bindings[2];
        this.volumeSwitch = (SwitchButton) bindings[3];
        this.seekBar = (SeekBar) bindings[4];
        this.startTimeText = (TextView) bindings[5];
        this.volumeText = (TextView) bindings[6];
        this.startDecreaseButton = (ImageView) bindings[7];
        this.startIncreaseButton = (ImageView) bindings[8];
        this.volumeDecreaseButton = (ImageView) bindings[9];
        this.volumeIncreaseButton = (ImageView) bindings[10];
        this.selectButton = (TextView) bindings[11];
        this.cancelButton = (TextView) bindings[12];
        this.confirmButton = (TextView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only tagged views have their tags cleared; indices 2 to 4 were found by id and keep
        // their tags.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        setRootTag(root);
        // Schedules the first pass so the click handlers and any already-set values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single dirty bit that every pass tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock shared with the setters and executeBindings.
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
            // true asks the framework to schedule a rebind for this change; any other fieldId
            // leaves the flags untouched and returns false.
            return true;
        }
        return false;
    }

    public void setFormData(BgAudioPresenter formData) {
        this.formData = formData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Sends id 1 for formData; setClickHandler sends id 2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setClickHandler(BgAudioActionListener clickHandler) {
        this.clickHandler = clickHandler;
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
            // Reading and zeroing the flags in one locked step lets a change made during the pass
            // set the bit again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BgAudioPresenter formData = this.formData;
        // Captured by all seven lambdas below, so every button in one pass calls the same handler.
        final BgAudioActionListener clickHandler = this.clickHandler;
        if (dirtyFlags != 0) {
            // If the presenter or this observable is null, slot 0 is unregistered and the name
            // text is left unchanged.
            if (formData != null && formData.bgAudioName != null) {
                updateRegistration(0, formData.bgAudioName);
                TextViewBindingAdapter.setText(this.bgAudioNameText, formData.bgAudioName.get());
            } else {
                updateRegistration(0, null);
            }
            if (formData != null && formData.bgEnabled != null) {
                updateRegistration(1, formData.bgEnabled);
                // setChecked only pushes the model value onto the switch; nothing here writes the
                // switch state back into bgEnabled.
                this.bgSwitch.setChecked(formData.bgEnabled.get());
            } else {
                updateRegistration(1, null);
            }
            if (formData != null && formData.volumeEnabled != null) {
                updateRegistration(2, formData.volumeEnabled);
                // Same one-way push for the volume switch; toggling it does not change
                // volumeEnabled through this binding.
                this.volumeSwitch.setChecked(formData.volumeEnabled.get());
            } else {
                updateRegistration(2, null);
            }
            if (formData != null) { updateRegistration(3, formData.startTime); TextViewBindingAdapter.setText(this.startTimeText, String.valueOf(formData.startTime.get())); }
            if (formData != null) { updateRegistration(4, formData.speed); TextViewBindingAdapter.setText(this.volumeText, String.valueOf(formData.speed.get())); }
            // Handlers are rebuilt on every pass; with a null clickHandler, all seven buttons
            // receive null.
            BindingAdapters.setOnClick(this.cancelButton, clickHandler == null ? null : v -> clickHandler.onCancel(v));
            BindingAdapters.setOnClick(this.confirmButton, clickHandler == null ? null : v -> clickHandler.onConfirm(v));
            BindingAdapters.setOnClick(this.selectButton, clickHandler == null ? null : v -> clickHandler.onSaveSelection(v));
            BindingAdapters.setOnClick(this.startDecreaseButton, clickHandler == null ? null : v -> clickHandler.decreaseStartTime(v));
            BindingAdapters.setOnClick(this.startIncreaseButton, clickHandler == null ? null : v -> clickHandler.increaseStartTime(v));
            BindingAdapters.setOnClick(this.volumeDecreaseButton, clickHandler == null ? null : v -> clickHandler.decreaseVolume(v));
            BindingAdapters.setOnClick(this.volumeIncreaseButton, clickHandler == null ? null : v -> clickHandler.increaseVolume(v));
        }
    }
}
