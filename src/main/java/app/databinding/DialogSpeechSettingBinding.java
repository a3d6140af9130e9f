/*
 * Binds the speech-setting dialog to a SpeechSettingViewModel and a SettingDialogListener, driving
 * radio buttons, seek bars and two buttons declared in its SpeechSettingBinding superclass. The
 * four radio buttons and three seek bars are found by resource id and the two TextViews by tag,
 * and all nine are handed to the superclass. Setters and changes in the four registered
 * observables set one dirty bit. executeBindings clears that bit, sets each seek bar's progress
 * from value1 to value3, checks the radio buttons from voiceType and reinstalls the cancel and
 * confirm handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import com.lb.recordIdentify.web.R;
import core.record.app.module.tts.dialog.SettingDialogListener;
import core.record.app.module.tts.dialog.SpeechSettingViewModel;

public class DialogSpeechSettingBinding extends SpeechSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to indices 1 to 7, so only indices 8 and 9 rely on tags, which is why just those two
     * tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rb1, 1);
        sViewsWithIds.put(R.id.rb2, 2);
        sViewsWithIds.put(R.id.rb3, 3);
        sViewsWithIds.put(R.id.rb4, 4);
        sViewsWithIds.put(R.id.sb1, 5);
        sViewsWithIds.put(R.id.sb2, 6);
        sViewsWithIds.put(R.id.sb3, 7);
    }

    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public DialogSpeechSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogSpeechSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, for observable slots 0 to 3.
        super(bindingComponent, root, 4
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (SeekBar) bindings[5]
                , (SeekBar) bindings[6]
                , (SeekBar) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        // Schedules the first pass so the seek bars, radio buttons and handlers get their initial
        // state.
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
            // true makes the framework schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public void setListener(SettingDialogListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Sends id 1 for the listener; setViewModel sends id 2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SpeechSettingViewModel viewModel) {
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
            // Clearing the flags inside the lock means a change arriving during this pass sets the
            // bit again and triggers another pass.
            this.dirtyFlags = 0;
        }
        final SettingDialogListener listener = this.listener;
        final SpeechSettingViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // A null model or observable only unregisters slot 0, and the bar keeps its current
            // progress.
            if (viewModel != null && viewModel.value1 != null) {
                updateRegistration(0, viewModel.value1);
                // The library adapter skips setProgress when the bar already shows that value, so
                // an unchanged value does not fire the bar's change callbacks again.
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb1, viewModel.value1.get());
            } else {
                updateRegistration(0, null);
            }
            if (viewModel != null && viewModel.value2 != null) {
                updateRegistration(1, viewModel.value2);
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb2, viewModel.value2.get());
            } else {
                updateRegistration(1, null);
            }
            if (viewModel != null && viewModel.value3 != null) {
                updateRegistration(2, viewModel.value3);
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb3, viewModel.value3.get());
            } else {
                updateRegistration(2, null);
            }
            // Each radio button is checked only when voiceType equals its own constant; the four
            // constants differ, so at most one is checked.
            if (viewModel != null) { updateRegistration(3, viewModel.voiceType); int voiceType = viewModel.voiceType.get(); this.rb1.setChecked(voiceType == 0); this.rb2.setChecked(voiceType == 1); this.rb3.setChecked(voiceType == 111); this.rb4.setChecked(voiceType == 106); }
            // A null listener passes null for both buttons.
            BindingAdapters.setOnClick(this.cancelButton, listener == null ? null : v -> listener.onCancel(v));
            BindingAdapters.setOnClick(this.confirmButton, listener == null ? null : v -> listener.confirm(v));
        }
    }
}
