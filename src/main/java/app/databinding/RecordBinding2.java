/*
 * Binds the sound recording screen. Eight fields of a SoundRecordViewModel fill the title, the tip
 * button, the time, hint, duration and file-name texts, the record-state icon and the bottom bar's
 * visibility. Three clicks go to a RecordActionListener. Observable changes, the two setters and
 * invalidateAll set bits in dirtyFlags; executeBindings snapshots and clears them, re-reads only
 * the dirty fields and writes only the views whose masks match. The recording flag picks one of
 * two string resources for the hint, and the included toolbar gets both models and is rebound at
 * the end of each pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.recorder.callback.action.RecordActionListener;
import app.soundrecord.SoundRecordViewModel;
import com.lb.recordIdentify.ui.v2.WaveFormView;
import com.lb.recordIdentify.web.R;

public class RecordBinding2 extends WaveFormBindingBase {
    /**
     * Sixteen binding slots, passed again to mapBindings; the toolbar include is given slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * The static block adds the id-only views to this table at slots 11 to 15.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0, new String[]{"layout_activity_tool_bar"}, new int[]{10}, new int[]{R.layout.layout_activity_tool_bar});

    /**
     * The listener objects are created on first need and reused; each pass with a view model only
     * swaps their value.
     */
    public OpenVipListener openVipListener;

    public HideVipHintListener hideVipHintListener;

    public RecordActionClickListener recordActionListener;
    /**
     * Pending refresh bits: 0x1 fileName, 0x2 iconRes, 0x4 tipText, 0x8 recordTime, 0x10
     * subtitle2, 0x20 recording, 0x40 included panel, 0x80 elapsedText, 0x100 enabled, 0x200 view
     * model replaced, 0x400 state model replaced, 0x800 full invalidate. Guarded by this; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x800.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public final TextView titleText;
    public final Button confirmButton;
    public final ImageView iconImage;
    public final TextView timeText;

    static {
        // These views carry no expressions and are only looked up by id and handed to the
        // superclass.
        sViewsWithIds.put(R.id.ll_part_up, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
        sViewsWithIds.put(R.id.ll_record, 14);
        sViewsWithIds.put(R.id.waveFormView, 15);
    }

    public RecordBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the 16 slots that the private
        // constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    // Takes the views that mapBindings found in the layout, indexed by binding slot.
    private RecordBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Nine observable slots, matching cases 0 to 8 of onFieldChange; the other arguments are
        // views passed to the superclass by slot.
        super(bindingComponent, view, 9,
                (IncludedLayoutBinding) bindings[10],
                (ImageView) bindings[8],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[1],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (WaveFormView) bindings[15]);
        // Views held by the superclass that carry expressions also get their binding tags cleared.
        this.ivRecordState.setTag(null);
        this.layoutBottom.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.tvHint.setTag(null);
        this.tvDuration.setTag(null);
        this.tvCount.setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags under the lock, so changes that arrive during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecordActionListener viewModel = mViewModel;
        SoundRecordViewModel stateModel = mStateModel;
        OpenVipListener openVipListener;
        HideVipHintListener hideVipHintListener;
        RecordActionClickListener recordActionListener;

        // 0xa00 is the view-model bit plus full invalidate; the listeners get a new target only
        // then, and only when a view model exists.
        if ((dirtyFlags & 0xa00L) != 0L && viewModel != null) {
            openVipListener = this.openVipListener;
            if (openVipListener == null) {
                openVipListener = new OpenVipListener();
                this.openVipListener = openVipListener;
            }
            openVipListener.value = viewModel;

            hideVipHintListener = this.hideVipHintListener;
            if (hideVipHintListener == null) {
                hideVipHintListener = new HideVipHintListener();
                this.hideVipHintListener = hideVipHintListener;
            }
            hideVipHintListener.value = viewModel;

            recordActionListener = this.recordActionListener;
            if (recordActionListener == null) {
                recordActionListener = new RecordActionClickListener();
                this.recordActionListener = recordActionListener;
            }
            recordActionListener.value = viewModel;
        } else {
            openVipListener = null;
            hideVipHintListener = null;
            recordActionListener = null;
        }

        int stateIconRes;
        String stateTipText;
        String stateRecordTime;
        String stateElapsedText;
        int stateEnabledVisibility;
        String stateSubtitle;
        String recordingText;
        String stateFileName;
        // 0xdbf holds every state-field bit plus 0x400 and 0x800; it leaves out the included panel
        // bit 0x40 and the view-model bit 0x200.
        if ((dirtyFlags & 0xdbfL) != 0L) {
            // Each field is re-read on its own bit, a new state model or full invalidate; for
            // fileName that is 0xc01 = 0x800 | 0x400 | 0x1.
            if ((dirtyFlags & 0xc01L) != 0L) {
                ObservableField<String> fileName;
                if (stateModel != null) {
                    fileName = stateModel.fileName;
                } else {
                    fileName = null;
                }
                // Moves the slot 0 listener to the current model's field, or clears the slot when
                // there is none.
                updateRegistration(0, fileName);
                if (fileName != null) {
                    stateFileName = fileName.get();
                } else {
                    stateFileName = null;
                }
            } else {
                stateFileName = null;
            }

            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableInt iconRes;
                if (stateModel != null) {
                    iconRes = stateModel.iconRes;
                } else {
                    iconRes = null;
                }
                updateRegistration(1, iconRes);
                if (iconRes != null) {
                    stateIconRes = iconRes.get();
                } else {
                    stateIconRes = 0;
                }
            } else {
                stateIconRes = 0;
            }

            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<String> tipText;
                if (stateModel != null) {
                    tipText = stateModel.tipText;
                } else {
                    tipText = null;
                }
                updateRegistration(2, tipText);
                if (tipText != null) {
                    stateTipText = tipText.get();
                } else {
                    stateTipText = null;
                }
            } else {
                stateTipText = null;
            }

            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField<String> recordTime;
                if (stateModel != null) {
                    recordTime = stateModel.recordTime;
                } else {
                    recordTime = null;
                }
                updateRegistration(3, recordTime);
                if (recordTime != null) {
                    stateRecordTime = recordTime.get();
                } else {
                    stateRecordTime = null;
                }
            } else {
                stateRecordTime = null;
            }

            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableField<String> subtitle;
                if (stateModel != null) {
                    // The title text comes from subtitle2.
                    subtitle = stateModel.subtitle2;
                } else {
                    subtitle = null;
                }
                updateRegistration(4, subtitle);
                if (subtitle != null) {
                    stateSubtitle = subtitle.get();
                } else {
                    stateSubtitle = null;
                }
            } else {
                stateSubtitle = null;
            }

            // recording is re-read on its own change (0x20), a new state model or full invalidate.
            long recordingFlags = dirtyFlags & 0xc20L;
            if (recordingFlags != 0L) {
                ObservableBoolean recording;
                if (stateModel != null) {
                    recording = stateModel.recording;
                } else {
                    recording = null;
                }
                updateRegistration(5, recording);
                boolean stateRecording;
                if (recording != null) {
                    stateRecording = recording.get();
                } else {
                    stateRecording = false;
                }
                if (recordingFlags != 0L) {
                    // Marks which branch was taken, with 0x2000 or 0x1000, in the local snapshot
                    // only; the field dirtyFlags is not touched.
                    dirtyFlags |= stateRecording ? 8192L : 4096L;
                }
                Resources resources;
                int textRes;
                if (stateRecording) {
                    // Both branches load from tvHint's resources: R.string.sound_record while
                    // recording, R.string.sound_record_default otherwise. A missing model counts
                    // as not recording.
                    resources = this.tvHint.getResources();
                    textRes = R.string.sound_record;
                } else {
                    resources = this.tvHint.getResources();
                    textRes = R.string.sound_record_default;
                }
                recordingText = resources.getString(textRes);
            } else {
                recordingText = null;
            }

            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableField<String> elapsedText;
                if (stateModel != null) {
                    elapsedText = stateModel.elapsedText;
                } else {
                    elapsedText = null;
                }
                updateRegistration(7, elapsedText);
                if (elapsedText != null) {
                    stateElapsedText = elapsedText.get();
                } else {
                    stateElapsedText = null;
                }
            } else {
                stateElapsedText = null;
            }

            // enabled is re-read on its own change (0x100), a new state model or full invalidate.
            long enabledFlags = dirtyFlags & 0xd00L;
            if (enabledFlags != 0L) {
                ObservableBoolean enabled;
                if (stateModel != null) {
                    enabled = stateModel.enabled;
                } else {
                    enabled = null;
                }
                updateRegistration(8, enabled);
                boolean stateEnabled;
                if (enabled != null) {
                    stateEnabled = enabled.get();
                } else {
                    stateEnabled = false;
                }
                if (enabledFlags != 0L) {
                    dirtyFlags |= stateEnabled ? 32768L : 16384L;
                }
                // false, which is also the result with no model, hides the bottom layout with GONE
                // so it takes no space; true shows it.
                if (!stateEnabled) {
                    stateEnabledVisibility = View.GONE;
                } else {
                    stateEnabledVisibility = View.VISIBLE;
                }
            } else {
                // Left at 0 when enabled is not dirty; the write below checks the same 0xd00 mask,
                // so this value is never applied.
                stateEnabledVisibility = 0;
            }
        } else {
            // No state bit is dirty, and every state write below checks a subset of 0xdbf, so
            // these defaults are never written.
            stateEnabledVisibility = 0;
            stateSubtitle = null;
            stateTipText = null;
            stateRecordTime = null;
            stateIconRes = 0;
            stateFileName = null;
            recordingText = null;
            stateElapsedText = null;
        }

        // Also runs with a null view model, which clears the toolbar editor and all three click
        // handlers.
        if ((dirtyFlags & 0xa00L) != 0L) {
            this.includedLayout.setEditor(viewModel);
            BindingAdapters.setOnClick(this.ivRecordState, recordActionListener);
            // ivRecordState triggers recordAction, confirmButton triggers toOpenVip, and iconImage
            // triggers hiddeVipHint.
            BindingAdapters.setOnClick(this.confirmButton, openVipListener);
            BindingAdapters.setOnClick(this.iconImage, hideVipHintListener);
        }

        if ((dirtyFlags & 0xc00L) != 0L) {
            // The toolbar receives the state model, null included, whenever it was replaced or on
            // full invalidate.
            this.includedLayout.setPlayer(stateModel);
        }

        if ((dirtyFlags & 0xc02L) != 0L) {
            // With no model the image resource is 0.
            this.ivRecordState.setImageResource(stateIconRes);
        }

        if ((dirtyFlags & 0xd00L) != 0L) {
            // Example: enabled becomes false, so onChangeEnabled sets 0x100. That bit passes the
            // 0xdbf test, the 0xd00 block reads false, and GONE is written here while no other
            // view is touched.
            this.layoutBottom.setVisibility(stateEnabledVisibility);
        }

        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, stateSubtitle);
        }

        if ((dirtyFlags & 0xc04L) != 0L) {
            // The tip text is shown on the confirm button itself.
            TextViewBindingAdapter.setText(this.confirmButton, stateTipText);
        }

        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, stateRecordTime);
        }

        if ((dirtyFlags & 0xc20L) != 0L) {
            // Gets one of the two resource strings chosen by recording.
            TextViewBindingAdapter.setText(this.tvHint, recordingText);
        }

        if ((dirtyFlags & 0xc80L) != 0L) {
            // tvDuration shows elapsedText.
            TextViewBindingAdapter.setText(this.tvDuration, stateElapsedText);
        }

        if ((dirtyFlags & 0xc01L) != 0L) {
            // tvCount shows the file name.
            TextViewBindingAdapter.setText(this.tvCount, stateFileName);
        }

        // Flushes the toolbar's own pending bindings after it has received both models in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included toolbar still has work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone forces a full refresh because every mask includes it; assigning it also
            // drops any other pending bits.
            dirtyFlags = 2048L;
        }

        // The toolbar is invalidated too, since its refresh runs inside this binding's pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    public final boolean onChangeTipText(ObservableField<String> value, int fieldId) {
        // Only fieldId 0, which BaseObservable reports when the value itself changes, marks
        // tipText (slot 2) dirty with 0x4; true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeIconRes(ObservableInt value, int fieldId) {
        // iconRes on slot 1 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeSubtitle(ObservableField<String> value, int fieldId) {
        // subtitle2 on slot 4 sets bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeRecordTime(ObservableField<String> value, int fieldId) {
        // recordTime on slot 3 sets bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeFileName(ObservableField<String> value, int fieldId) {
        // fileName on slot 0 sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeRecording(ObservableBoolean value, int fieldId) {
        // recording on slot 5 sets bit 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeIncludedPanel(IncludedLayoutBinding value, int fieldId) {
        // Slot 6 sets bit 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeElapsedText(ObservableField<String> value, int fieldId) {
        // elapsedText on slot 7 sets bit 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeEnabled(ObservableBoolean value, int fieldId) {
        // enabled on slot 8 sets bit 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; an unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFileName((ObservableField<String>) viewModel, fieldId);
            case 1 :
                return onChangeIconRes((ObservableInt) viewModel, fieldId);
            case 2 :
                return onChangeTipText((ObservableField<String>) viewModel, fieldId);
            case 3 :
                return onChangeRecordTime((ObservableField<String>) viewModel, fieldId);
            case 4 :
                return onChangeSubtitle((ObservableField<String>) viewModel, fieldId);
            case 5 :
                return onChangeRecording((ObservableBoolean) viewModel, fieldId);
            case 6 :
                return onChangeIncludedPanel((IncludedLayoutBinding) viewModel, fieldId);
            case 7 :
                return onChangeElapsedText((ObservableField<String>) viewModel, fieldId);
            case 8 :
                return onChangeEnabled((ObservableBoolean) viewModel, fieldId);
        }

        return false;
    }

    @Override
    public void setViewModel(RecordActionListener viewModel) {
        // Stored before the rebind request, so the scheduled pass sees it. Bit 0x200 retargets the
        // listeners and the toolbar editor.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }

        notifyPropertyChanged(4);

        super.requestRebind();
    }

    @Override
    public void setStateModel(SoundRecordViewModel stateModel) {
        // Stored before the rebind request. Bit 0x400 makes the next pass re-read all eight state
        // fields from the new model and re-point their registrations.
        mStateModel = stateModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }

        notifyPropertyChanged(3);

        super.requestRebind();
    }

    /**
     * Sends a confirm button click to toOpenVip; value is set in executeBindings before the
     * listener is attached.
     */
    public static class OpenVipListener implements View.OnClickListener {
        public RecordActionListener value;

        @Override
        public void onClick(View arg0) {
            value.toOpenVip(arg0);
        }
    }

    /**
     * Sends an icon click to hiddeVipHint; value is set before the listener is attached.
     */
    public static class HideVipHintListener implements View.OnClickListener {
        public RecordActionListener value;

        @Override
        public void onClick(View arg0) {
            value.hiddeVipHint(arg0);
        }
    }

    /**
     * Sends a record-state image click to recordAction; value is set before the listener is
     * attached.
     */
    public static class RecordActionClickListener implements View.OnClickListener {
        public RecordActionListener value;

        @Override
        public void onClick(View arg0) {
            value.recordAction(arg0);
        }
    }
}
