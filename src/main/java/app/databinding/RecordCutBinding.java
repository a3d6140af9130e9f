/*
 * Binds a record-cut screen. A playback state model supplies the title, elapsed time, total time
 * and play icon, an actions object supplies five click handlers, and two toolbar models are
 * forwarded to an included toolbar binding. Each setter and each observed-field callback only sets
 * a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and refreshes only the views whose bits are set. Bit 0x200 means everything is stale
 * and is part of every mask, so invalidateAll forces a full pass that also covers the include.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.util.TimeUtils;
import com.lb.recordIdentify.ui.v2.WaveFormForCutView;
import com.lb.recordIdentify.web.R;

public class RecordCutBinding extends ActivityVideoAudioBinding {
    /**
     * Thirteen slots, one per view that mapBindings collects for this layout, indices 0 to 12.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    /**
     * The included toolbar layout goes into slot 9 of the bindings array, which the private
     * constructor casts to IncludedLayoutBinding.
     */
    public static final SparseIntArray VIEW_IDS = BindingAdapters.setIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"},
            new int[]{9}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        // Views with no binding expressions are found by id and placed in slots 10 to 12, which
        // are handed to the superclass constructor.
        VIEW_IDS.put(R.id.ll_top_hint, 10);
        VIEW_IDS.put(R.id.surfaceView, 11);
        VIEW_IDS.put(R.id.wfc, 12);
    }

    /**
     * One bit per source: 0x1 to 0x8 for registration slots 0 to 3, 0x10 for the include, 0x20
     * dataModel, 0x40 recordActions, 0x80 recordModel, 0x100 stateModel and 0x200 full refresh.
     * The -1 start is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView hintText;
    /**
     * Click adapters created lazily on the first pass that sees non-null recordActions, then
     * re-pointed at each new actions object, so the views keep the same listener instances.
     */
    public TouchBgListener touchBgListener;
    public HideHintListener hideHintListener;
    public ResetListener resetListener;
    public ConfirmSelectListener confirmSelectListener;
    public VideoActionListener videoActionListener;

    public RecordCutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 13-slot array, using view tags and
        // the VIEW_IDS id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private RecordCutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots and matches cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5, (IncludedLayoutBinding) bindings[9], (LinearLayout) bindings[10], (SurfaceView) bindings[11], (WaveFormForCutView) bindings[12]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.controlsLayout = (RelativeLayout) bindings[2];
        this.controlsLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.durationText = (TextView) bindings[5];
        this.durationText.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.iconImage = (ImageView) bindings[7];
        this.iconImage.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x200 so the first pass fills every view, even before any model has been set.
        invalidateAll();
    }

    @Override
    public void setRecordActions(@Nullable app.video.ffmpeg.extract.RecordViewActions recordActions) {
        this.recordActions = recordActions;
        synchronized (this) {
            // Only mask 0x240 contains 0x40, so a new actions object re-targets the five click
            // listeners and touches nothing else.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRecordModel(@Nullable app.video.ffmpeg.extract.PlaybackState recordModel) {
        this.recordModel = recordModel;
        synchronized (this) {
            // Bit 0x80 is in each recordModel mask (0x281, 0x282, 0x284, 0x288), so a new state
            // model re-reads and re-registers all four observable fields but leaves the click
            // listeners alone.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setStateModel(@Nullable app.base.toolbar.ToolbarViewModel stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; with none left, the answer depends on the included
            // toolbar's own state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x200 alone already satisfies every mask in
            // executeBindings.
            dirtyFlags = 0x200L;
        }
        // Invalidating the include as well keeps the toolbar from lagging behind a full refresh.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the framework
        // a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeElapsedField((ObservableLong) object, fieldId);
            case 1:
                return onChangeDurationField((ObservableLong) object, fieldId);
            case 2:
                return onChangeTextField((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeIconField((ObservableInt) object, fieldId);
            case 4:
                return onChangeBinding((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeElapsedField(ObservableLong elapsedField, int fieldId) {
        // Slot 0 is registered to recordModel.totalDuration, so bit 0x1 leads to the 0x281 block,
        // which rewrites durationText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDurationField(ObservableLong durationField, int fieldId) {
        // Slot 1 holds positionMs. Example: a playback tick changes it, dirtyFlags becomes 0x2,
        // and the next pass runs only the 0x282 block, rewriting timeText, plus the include.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextField(ObservableField<java.lang.String> textField, int fieldId) {
        // Slot 2 holds selectionText; bit 0x4 leads to the 0x284 block, which rewrites titleText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIconField(ObservableInt iconField, int fieldId) {
        // Slot 3 holds playIconRes; bit 0x8 leads to the 0x288 block, which reloads the iconImage
        // resource.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBinding(IncludedLayoutBinding Binding, int fieldId) {
        // Bit 0x10 appears in none of the executeBindings masks; it only marks this binding
        // pending, and the include applies its own values through executeBindingsOn at the end of
        // each pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataModel(@Nullable app.base.toolbar.ToolbarListener dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            // Bit 0x20 drives only the setEditor call on the included toolbar.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change arriving while views update
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener recordModel_onTouchBGAndroidViewViewOnClickListener = null;
        // Copying the model fields to locals gives the whole pass one consistent set of models.
        app.video.ffmpeg.extract.RecordViewActions recordActions = this.recordActions;
        app.video.ffmpeg.extract.PlaybackState recordModel = this.recordModel;
        java.lang.String durationField_getString = null;
        int iconFieldGet = 0;
        java.lang.String elapsedField_getString = null;
        app.base.toolbar.ToolbarListener dataModel = this.dataModel;
        app.base.toolbar.ToolbarViewModel stateModel = this.stateModel;
        android.view.View.OnClickListener recordActions_hideHintAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener recordModel_resetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener recordModel_confirmSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener recordModel_videoActionAndroidViewViewOnClickListener = null;
        java.lang.String textFieldGet = null;

        // 0x240 means recordActions changed or a full refresh. With null recordActions the
        // listener locals stay null, and that null is passed to setOnClick below.
        if ((dirtyFlags & 0x240L) != 0) {

            if (recordActions != null) {
                // read recordActions::onTouchBG
                if (touchBgListener == null) {
                    touchBgListener = new TouchBgListener();
                }
                // Re-pointing the cached listener limits allocation to once per listener for the
                // life of the binding.
                touchBgListener.value = recordActions;
                recordModel_onTouchBGAndroidViewViewOnClickListener = touchBgListener;
                // read recordActions::hideHint
                if (hideHintListener == null) {
                    hideHintListener = new HideHintListener();
                }
                hideHintListener.value = recordActions;
                recordActions_hideHintAndroidViewViewOnClickListener = hideHintListener;
                // read recordActions::reset
                if (resetListener == null) {
                    resetListener = new ResetListener();
                }
                resetListener.value = recordActions;
                recordModel_resetAndroidViewViewOnClickListener = resetListener;
                // read recordActions::confirmSelect
                if (confirmSelectListener == null) {
                    confirmSelectListener = new ConfirmSelectListener();
                }
                confirmSelectListener.value = recordActions;
                recordModel_confirmSelectAndroidViewViewOnClickListener = confirmSelectListener;
                // read recordActions::videoAction
                if (videoActionListener == null) {
                    videoActionListener = new VideoActionListener();
                }
                videoActionListener.value = recordActions;
                recordModel_videoActionAndroidViewViewOnClickListener = videoActionListener;
            }
        }
        // The outer gate 0x28f covers full refresh, recordModel and the four field bits, so
        // toolbar-only or actions-only changes skip all four reads.
        if ((dirtyFlags & 0x28fL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {
                ObservableLong durationField = null;
                long durationField_get = 0;

                if (recordModel != null) {
                    // read recordModel.totalDuration
                    durationField = recordModel.totalDuration;
                }
                // Replaces whatever slot 0 observed before, so an old model's field stops
                // notifying; with no model, null is registered and the slot watches nothing.
                updateRegistration(0, durationField);


                if (durationField != null) {
                    // read recordModel.totalDuration.get()
                    durationField_get = durationField.get();
                }


                // With no model or field the value stays 0, so durationText gets the formatted
                // zero duration instead of keeping stale text.
                durationField_getString = TimeUtils.formatDuration(durationField_get);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableLong elapsedField = null;
                long elapsedField_get = 0;

                if (recordModel != null) {
                    // read recordModel.positionMs
                    elapsedField = recordModel.positionMs;
                }
                // Slot 1 follows positionMs the same way; with no model, timeText gets the
                // formatted zero.
                updateRegistration(1, elapsedField);


                if (elapsedField != null) {
                    // read recordModel.positionMs.get()
                    elapsedField_get = elapsedField.get();
                }


                elapsedField_getString = TimeUtils.formatDuration(elapsedField_get);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableField<java.lang.String> textField = null;

                if (recordModel != null) {
                    // read recordModel.selectionText
                    textField = recordModel.selectionText;
                }
                // Slot 2 follows selectionText; with no model or field, null text is passed to
                // titleText.
                updateRegistration(2, textField);


                if (textField != null) {
                    // read recordModel.selectionText.get()
                    textFieldGet = textField.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                ObservableInt iconField = null;

                if (recordModel != null) {
                    // read recordModel.playIconRes
                    iconField = recordModel.playIconRes;
                }
                // Slot 3 follows playIconRes; with no model or field, iconFieldGet stays 0 and
                // that 0 reaches setImageResource.
                updateRegistration(3, iconField);


                if (iconField != null) {
                    // read recordModel.playIconRes.get()
                    iconFieldGet = iconField.get();
                }
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // Toolbar models are only handed to the include here; its views change when
            // executeBindingsOn runs at the end.
            this.includedBinding.setEditor(dataModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            includedBinding.setPlayer(stateModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Mapping of handlers: thumbImage to hideHint, controlsLayout to onTouchBG, actionText
            // to reset, iconImage to videoAction, hintText to confirmSelect.
            BindingAdapters.setOnClick(this.thumbImage, recordActions_hideHintAndroidViewViewOnClickListener);
            BindingAdapters.setOnClick(this.controlsLayout, recordModel_onTouchBGAndroidViewViewOnClickListener);
            BindingAdapters.setOnClick(this.actionText, recordModel_resetAndroidViewViewOnClickListener);
            BindingAdapters.setOnClick(this.iconImage, recordModel_videoActionAndroidViewViewOnClickListener);
            BindingAdapters.setOnClick(this.hintText, recordModel_confirmSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, textFieldGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, elapsedField_getString);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.durationText, durationField_getString);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.iconImage.setImageResource(iconFieldGet);
        }
        // Running the include's pending bindings in this pass makes the forwarded toolbar models
        // show up together with this screen's views.
        executeBindingsOn(includedBinding);
    }

    /**
     * Passes the clicked view to recordActions.onTouchBG; value is set before the listener is
     * attached, and the listener is attached only when recordActions is non-null.
     */
    public static class TouchBgListener implements View.OnClickListener {
        public app.video.ffmpeg.extract.RecordViewActions value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTouchBG(arg0);
        }
    }

    public static class HideHintListener implements View.OnClickListener {
        public app.video.ffmpeg.extract.RecordViewActions value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideHint(arg0);
        }
    }

    public static class ResetListener implements View.OnClickListener {
        public app.video.ffmpeg.extract.RecordViewActions value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.reset(arg0);
        }
    }

    public static class ConfirmSelectListener implements View.OnClickListener {
        public app.video.ffmpeg.extract.RecordViewActions value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirmSelect(arg0);
        }
    }

    public static class VideoActionListener implements View.OnClickListener {
        public app.video.ffmpeg.extract.RecordViewActions value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.videoAction(arg0);
        }
    }

}
