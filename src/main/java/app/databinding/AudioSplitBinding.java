/*
 * Binds the audio split screen. A SplitViewModel supplies a file path, four formatted times and a
 * play icon, and three clicks are routed to a SplitContract. Each observable change and each
 * setter sets a bit in dirtyFlags, and invalidateAll sets a full-refresh bit. requestRebind later
 * leads to executeBindings, which snapshots and clears the flags and writes only the views whose
 * masks match. The included toolbar binding receives both models and is rebound in the same pass.
 * Until the setters run, every model read falls back to null or zero.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.audio.split.SplitContract;
import app.audio.split.SplitViewModel;
import app.util.TimeUtils;
import com.lb.recordIdentify.app.audio.split.view.AudioSplitWaveView;
import com.lb.recordIdentify.web.R;

public class AudioSplitBinding extends AudioSplitBindingBase {
    /**
     * Describes the layouts included into this one; the 11 matches the number of binding slots
     * passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Table from view ids to binding slots; the toolbar include is given slot 9, and the static
     * block adds the wave view at slot 10.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0, new String[]{"layout_activity_tool_bar"}, new int[]{9}, new int[]{R.layout.layout_activity_tool_bar});

    /**
     * The three listener objects are created on first need and then reused; later passes only swap
     * their value to the current view model.
     */
    public AudioActionClickListener audioActionListener;

    public ConfirmClickListener confirmListener;

    public CancelClickListener cancelListener;
    /**
     * Pending refresh bits: 0x1 path, 0x2 splitEnd, 0x4 splitStart, 0x8 duration, 0x10 included
     * panel, 0x20 percent, 0x40 state model replaced, 0x80 view model replaced, 0x100 full
     * invalidate. It is guarded by this; it starts as all ones, and the constructor's
     * invalidateAll then replaces it with 0x100.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView selectedTimeText;
    public final TextView totalTimeText;
    public final ImageView playIcon;
    public final TextView cancelButton;
    public final TextView confirmButton;

    static {
        // The wave view has an id but no binding expression, so it is only looked up and passed to
        // the superclass.
        sViewsWithIds.put(R.id.aswv, 10);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 11 slots that the private
     * constructor unpacks.
     */
    public AudioSplitBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    // Takes the views that mapBindings found in the layout, indexed by binding slot.
    private AudioSplitBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 10 is the wave view, slot 9 the included toolbar binding and slot 1 the title text;
        // 6 is the number of observable slots that onFieldChange handles (cases 0 to 5).
        super(bindingComponent, view, 6,
                (AudioSplitWaveView) bindings[10],
                (IncludedLayoutBinding) bindings[9],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so later
        // tag users start from null.
        this.rootLayout.setTag(null);
        this.startTimeText = (TextView) bindings[2];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[3];
        this.endTimeText.setTag(null);
        this.selectedTimeText = (TextView) bindings[4];
        this.selectedTimeText.setTag(null);
        this.totalTimeText = (TextView) bindings[5];
        this.totalTimeText.setTag(null);
        this.playIcon = (ImageView) bindings[6];
        this.playIcon.setTag(null);
        this.cancelButton = (TextView) bindings[7];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[8];
        this.confirmButton.setTag(null);
        this.tvSplitTitle.setTag(null);
        // Stores this binding on the root view, where the library looks it up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SplitViewModel stateModel = mStateModel;
        SplitContract viewModel = mViewModel;
        String stateStartTime;
        int statePlayIcon;
        String stateSelectedTime;
        String stateTotalTime;
        String statePath;

        // 0x16f covers every state-field bit plus 0x40 and 0x100; it leaves out 0x10 and the
        // view-model bit 0x80, whose work needs no model reads.
        if ((dirtyFlags & 0x16fL) != 0L) {

            // The path is re-read when it changed, when the state model was replaced, or on full
            // invalidate (0x141 = 0x100 | 0x40 | 0x1).
            if ((dirtyFlags & 0x141L) != 0L) {
                ObservableField<String> path;
                if (stateModel != null) {
                    path = stateModel.path;
                } else {
                    path = null;
                }
                // Points observable slot 0 at the current model's field and moves the listener off
                // a previous model's field; with null, the slot is cleared.
                updateRegistration(0, path);
                if (path != null) {
                    statePath = path.get();
                } else {
                    statePath = null;
                }
            } else {
                statePath = null;
            }
            if ((dirtyFlags & 0x142L) != 0L) {
                ObservableInt startTime;
                if (stateModel != null) {
                    // startTimeText is filled from splitEnd.
                    startTime = stateModel.splitEnd;
                } else {
                    startTime = null;
                }
                updateRegistration(1, startTime);
                // With no model the time formats from 0.
                stateStartTime = TimeUtils.formatTime(startTime != null ? startTime.get() : 0);
            } else {
                stateStartTime = null;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                ObservableInt playIconRes;
                if (stateModel != null) {
                    // The play icon resource id is read from splitStart, and 0 is used when there
                    // is no model.
                    playIconRes = stateModel.splitStart;
                } else {
                    playIconRes = null;
                }
                updateRegistration(2, playIconRes);
                if (playIconRes != null) {
                    statePlayIcon = playIconRes.get();
                } else {
                    statePlayIcon = 0;
                }
            } else {
                statePlayIcon = 0;
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                ObservableInt selectedTime;
                if (stateModel != null) {
                    // selectedTimeText is filled from duration.
                    selectedTime = stateModel.duration;
                } else {
                    selectedTime = null;
                }
                updateRegistration(3, selectedTime);
                stateSelectedTime = TimeUtils.formatTime(selectedTime != null ? selectedTime.get() : 0);
            } else {
                stateSelectedTime = null;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                ObservableInt totalTime;
                if (stateModel != null) {
                    // percent feeds both endTimeText and totalTimeText; it uses slot 5, because
                    // slot 4 belongs to the included panel in onFieldChange.
                    totalTime = stateModel.percent;
                } else {
                    totalTime = null;
                }
                updateRegistration(5, totalTime);
                stateTotalTime = TimeUtils.formatTime(totalTime != null ? totalTime.get() : 0);
            } else {
                stateTotalTime = null;
            }
        } else {
            // These defaults are never written, because every view write below checks a mask that
            // is a subset of 0x16f.
            statePath = null;
            stateStartTime = null;
            stateSelectedTime = null;
            statePlayIcon = 0;
            stateTotalTime = null;
        }

        // 0x180 is set when the view model was replaced or on full invalidate.
        long viewModelFlags = dirtyFlags & 0x180L;
        AudioActionClickListener audioActionListener;
        ConfirmClickListener confirmListener;
        CancelClickListener cancelListener;
        // With no view model the listeners stay null, so the views get null click handlers rather
        // than a listener whose target is null.
        if (viewModelFlags != 0L && viewModel != null) {
            audioActionListener = this.audioActionListener;
            if (audioActionListener == null) {
                audioActionListener = new AudioActionClickListener();
                this.audioActionListener = audioActionListener;
            }
            audioActionListener.value = viewModel;

            confirmListener = this.confirmListener;
            if (confirmListener == null) {
                confirmListener = new ConfirmClickListener();
                this.confirmListener = confirmListener;
            }
            confirmListener.value = viewModel;

            cancelListener = this.cancelListener;
            if (cancelListener == null) {
                cancelListener = new CancelClickListener();
                this.cancelListener = cancelListener;
            }
            cancelListener.value = viewModel;
        } else {
            confirmListener = null;
            audioActionListener = null;
            cancelListener = null;
        }

        // Runs even when viewModel is null, so clearing the view model also clears the toolbar
        // editor and all three click handlers.
        if (viewModelFlags != 0L) {
            this.includedTitleBar.setEditor(viewModel);
            BindingAdapters.setOnClick(this.playIcon, audioActionListener);
            BindingAdapters.setOnClick(this.cancelButton, cancelListener);
            BindingAdapters.setOnClick(this.confirmButton, confirmListener);
        }

        if ((dirtyFlags & 0x140L) != 0L) {
            // The toolbar receives the state model, null included, whenever it was replaced or on
            // full invalidate.
            this.includedTitleBar.setPlayer(stateModel);
        }

        // Example: splitEnd changes, so onChangeStartTime sets 0x2. The next pass passes the 0x16f
        // test and re-reads only splitEnd, so only startTimeText is written; the other locals stay
        // at their defaults, and their masks skip their writes.
        if ((dirtyFlags & 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.startTimeText, stateStartTime);
        }

        if ((dirtyFlags & 0x160L) != 0L) {
            TextViewBindingAdapter.setText(this.endTimeText, stateTotalTime);
            TextViewBindingAdapter.setText(this.totalTimeText, stateTotalTime);
        }

        if ((dirtyFlags & 0x148L) != 0L) {
            TextViewBindingAdapter.setText(this.selectedTimeText, stateSelectedTime);
        }

        if ((dirtyFlags & 0x144L) != 0L) {
            this.playIcon.setImageResource(statePlayIcon);
        }

        if ((dirtyFlags & 0x141L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSplitTitle, statePath);
        }

        // Flushes the toolbar's own pending bindings in this pass, after it has received the
        // models above.
        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included toolbar still has work, so a caller
        // waiting for idle also waits for the toolbar.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone forces a full refresh because every mask in executeBindings includes it;
            // assigning it also drops any other pending bits.
            dirtyFlags = 256L;
        }

        // The toolbar is invalidated as well, since its refresh runs inside this binding's pass.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    public final boolean onChangePath(ObservableField<String> value, int fieldId) {
        // Only fieldId 0, which BaseObservable reports when the value itself changes, marks the
        // path dirty; returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeIncludedPanel(IncludedLayoutBinding value, int fieldId) {
        // Slot 4 change sets bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeStartTime(ObservableInt value, int fieldId) {
        // splitEnd change on slot 1 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeSelectedTime(ObservableInt value, int fieldId) {
        // duration change on slot 3 sets bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangePlayIconRes(ObservableInt value, int fieldId) {
        // splitStart change on slot 2 sets bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeTotalTime(ObservableInt value, int fieldId) {
        // percent change on slot 5 sets bit 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; an unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePath((ObservableField<String>) viewModel, fieldId);
            case 1 :
                return onChangeStartTime((ObservableInt) viewModel, fieldId);
            case 2 :
                return onChangePlayIconRes((ObservableInt) viewModel, fieldId);
            case 3 :
                return onChangeSelectedTime((ObservableInt) viewModel, fieldId);
            case 4 :
                return onChangeIncludedPanel((IncludedLayoutBinding) viewModel, fieldId);
            case 5 :
                return onChangeTotalTime((ObservableInt) viewModel, fieldId);
        }

        return false;
    }

    @Override
    public void setStateModel(SplitViewModel stateModel) {
        // The field is stored before the rebind request, so the pass it schedules reads the new
        // model. Bit 0x40 makes that pass re-read all five state fields and re-point their
        // registrations.
        mStateModel = stateModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(3);

        super.requestRebind();
    }

    @Override
    public void setViewModel(SplitContract viewModel) {
        // Bit 0x80 makes the next pass retarget the three listeners and the toolbar editor.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(4);

        super.requestRebind();
    }

    /**
     * Sends a cancel click to the view model's canel method; executeBindings sets value before
     * attaching the listener.
     */
    public static class CancelClickListener implements View.OnClickListener {
        public SplitContract value;

        @Override
        public void onClick(View arg0) {
            value.canel(arg0);
        }
    }

    /**
     * Sends a confirm click to the view model; value is set before the listener is attached.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public SplitContract value;

        @Override
        public void onClick(View arg0) {
            value.confirm(arg0);
        }
    }

    /**
     * Sends a play icon click to audioAction on the view model; value is set before the listener
     * is attached.
     */
    public static class AudioActionClickListener implements View.OnClickListener {
        public SplitContract value;

        @Override
        public void onClick(View arg0) {
            value.audioAction(arg0);
        }
    }
}
