/*
 * Binds a recording-edit screen's views to a RecordV2ViewModel of observable fields, and routes
 * clicks to a RecordV2ActionListener. Each observable is registered under a local id from 0 to 16,
 * and a change sets dirty bit 1 << id through onFieldChange. setViewModel, setRecordData and
 * invalidateAll set bits 0x20000, 0x40000 and 0x80000. executeBindings takes and clears the mask
 * under the object lock, re-reads only the fields whose bits are set, writes the results to the
 * views and then flushes the included tool bar binding. Seven small listener classes carry the
 * clicks; they are reused across passes and re-pointed at the current view model.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.recorder.callback.v2.action.RecordV2ActionListener;
import app.recorder.callback.v2.action.RecordV2ViewModel;

import com.lb.recordIdentify.ui.SwitchRoundRectButton;
import com.lb.recordIdentify.web.R;

public class RecordEditFragmentBinding extends EditBaseBinding  {

    /**
     * Layout description with 27 binding slots; the call below passes root slot 0, slot 20 and the
     * tool bar layout resource for the included binding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(27);
    /**
     * The returned map takes a view id to a slot, and the static block adds the views that are
     * found only by id.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(RecordEditFragmentBinding.includes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{20}, new int[]{R.layout.layout_activity_tool_bar});
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with the single full-refresh bit 0x80000. Every read and
     * write of the mask happens under the object lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0; its tag is cleared like the other views, but no value is bound to
     * it.
     */
    public final RelativeLayout mboundView0;
    public final LinearLayout recordContainer;
    public final ImageView recordIcon;
    public final TextView recordLabel;
    public final TextView resetText;
    public final TextView saveText;
    public final TextView elapsedText;
    public final android.widget.Button vipButton;
    public final ImageView vipHintIcon;
    public final TextView recordTimeText;
    public final LinearLayout smallActionLayout;
    public final ImageView smallIcon;
    public final TextView smallLabel;
    /**
     * Click listeners are created the first time executeBindings needs them and then kept. Later
     * passes only swap the view model inside them, so views keep getting the same listener
     * objects.
     */
    public RecordEditFragmentBinding.OpenVipClickListener mViewModelToOpenVipAndroidViewViewOnClickListener;
    public RecordEditFragmentBinding.ResetClickListener mViewModelResetActionAndroidViewViewOnClickListener;
    public RecordEditFragmentBinding.SmallSplitClickListener mViewModelRecordSmallSplitAndroidViewViewOnClickListener;
    public RecordEditFragmentBinding.SmallActionClickListener mViewModelRecordSmallActionAndroidViewViewOnClickListener;
    public RecordEditFragmentBinding.VipHintClickListener mViewModelHiddeVipHintAndroidViewViewOnClickListener;
    public RecordEditFragmentBinding.SaveClickListener mViewModelRecordSaveAndroidViewViewOnClickListener;
    public RecordEditFragmentBinding.ActionClickListener mViewModelRecordActionAndroidViewViewOnClickListener;

    static {
        // Slots 21 to 26 hold views found by id; they are handed to the superclass constructor and
        // get no bound values in this class.
        sViewsWithIds.put(R.id.ll_part_up, 21);
        sViewsWithIds.put(R.id.luyinji, 22);
        sViewsWithIds.put(R.id.ll_bottom, 23);
        sViewsWithIds.put(R.id.tv_hint, 24);
        sViewsWithIds.put(R.id.ll_record, 25);
        sViewsWithIds.put(R.id.tsv, 26);
    }

    /**
     * mapBindings walks the inflated root and fills a 27-slot array using includes and
     * sViewsWithIds. The private constructor then picks each view out of that array by index.
     */
    public RecordEditFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, sViewsWithIds));
    }

    /**
     * Slots 0 to 19 are views that carry bound values, slot 20 is the included tool bar binding,
     * and slots 21 to 26 are the id-only views. The 17 passed to super is the count of observable
     * local fields, which matches cases 0 to 16 in onFieldChange.
     */
    private RecordEditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
                , (IncludedLayoutBinding) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[22]
                , (SwitchRoundRectButton) bindings[14]
                , (SwitchRoundRectButton) bindings[13]
                , (com.lb.recordIdentify.app.audio.edit.rule.ScrollRulerLayout) bindings[26]
                , (TextView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        // Clears the tags that the mapping step used to locate each bound view, now that the views
        // are held in fields.
        this.stateIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordContainer = (android.widget.LinearLayout) bindings[10];
        this.recordContainer.setTag(null);
        this.recordIcon = (android.widget.ImageView) bindings[11];
        this.recordIcon.setTag(null);
        this.recordLabel = (android.widget.TextView) bindings[12];
        this.recordLabel.setTag(null);
        this.resetText = (android.widget.TextView) bindings[15];
        this.resetText.setTag(null);
        this.saveText = (android.widget.TextView) bindings[19];
        this.saveText.setTag(null);
        this.elapsedText = (android.widget.TextView) bindings[2];
        this.elapsedText.setTag(null);
        this.vipButton = (android.widget.Button) bindings[3];
        this.vipButton.setTag(null);
        this.vipHintIcon = (android.widget.ImageView) bindings[4];
        this.vipHintIcon.setTag(null);
        this.recordTimeText = (android.widget.TextView) bindings[6];
        this.recordTimeText.setTag(null);
        this.smallActionLayout = (android.widget.LinearLayout) bindings[7];
        this.smallActionLayout.setTag(null);
        this.smallIcon = (android.widget.ImageView) bindings[8];
        this.smallIcon.setTag(null);
        this.smallLabel = (android.widget.TextView) bindings[9];
        this.smallLabel.setTag(null);
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        // Tagging the root with the dataBinding id lets this binding be found again from its view.
        // invalidateAll then schedules the first full bind.
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSaveEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRecording((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRecordTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeElapsedText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeRecordEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSmallActionEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeIncludedBinding((IncludedLayoutBinding) object, fieldId);
            case 9 :
                return onChangeSmallVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeSmallSplitEnabled((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVipVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeImageResource((ObservableInt) object, fieldId);
            case 13 :
                return onChangeVipButtonText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeSmallIcon((ObservableInt) object, fieldId);
            case 15 :
                return onChangeVipText((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeSaveVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler follows one rule: for fieldId 0 it sets bit 1 << localFieldId (here
     * 0x100 for id 8) under the lock and returns true. Any other fieldId returns false and leaves
     * the mask as it is.
     */
    public final boolean onChangeIncludedBinding(IncludedLayoutBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 leads executeBindings to re-read recordData.buttonText and put it into smallLabel's
     * text.
     */
    public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads recordData.hintText into the hintText view.
     */
    public final boolean onChangeHintText(ObservableField<String> hintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads recordData.pauseEnabled, which sets the enabled state of stateIcon,
     * resetText and statusText.
     */
    public final boolean onChangeSaveEnabled(ObservableBoolean saveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads recordData.splitEnabled, which picks recordContainer's background and
     * enabled state, recordIcon's drawable and recordLabel's colour.
     */
    public final boolean onChangeRecording(ObservableBoolean recording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads recordData.recordTime into recordTimeText.
     */
    public final boolean onChangeRecordTime(ObservableField<String> recordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads recordData.volumeText into elapsedText.
     */
    public final boolean onChangeElapsedText(ObservableField<String> elapsedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads recordData.canRecord, which chooses the string resource shown in
     * labelText.
     */
    public final boolean onChangeRecordEnabled(ObservableBoolean recordEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads recordData.vipHintShown, which sets smallActionLayout's background and
     * enabled state and smallLabel's colour.
     */
    public final boolean onChangeSmallActionEnabled(ObservableBoolean smallActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads recordData.mainIcon as the image resource id for stateIcon.
     */
    public final boolean onChangeImageResource(ObservableInt imageResource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads recordData.vipButtonText into vipButton's text.
     */
    public final boolean onChangeVipButtonText(ObservableField<String> vipButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads recordData.noiseReduction into switchTwo's checked state.
     */
    public final boolean onChangeSmallSplitEnabled(ObservableBoolean smallSplitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-reads recordData.buttonIcon as the image resource id for smallIcon.
     */
    public final boolean onChangeSmallIcon(ObservableInt smallIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads recordData.isStereo into switchOne's checked state.
     */
    public final boolean onChangeVipVisible(ObservableBoolean vipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads recordData.statusText into the statusText view.
     */
    public final boolean onChangeVipText(ObservableField<String> vipText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads recordData.showLoading, registered under id 9, which toggles resetText
     * between VISIBLE and GONE.
     */
    public final boolean onChangeSmallVisible(ObservableBoolean smallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-reads recordData.showLoading again, this time registered under id 16, for
     * saveText's enabled state and VISIBLE or INVISIBLE.
     */
    public final boolean onChangeSaveVisible(ObservableBoolean saveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(RecordV2ActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRecordData(RecordV2ViewModel RecordData) {
        this.mRecordData = RecordData;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordV2ActionListener viewModel = mViewModel;
        RecordV2ViewModel recordData = mRecordData;
        OpenVipClickListener openVipListener;
        ResetClickListener resetListener;
        SmallSplitClickListener smallSplitListener;
        SmallActionClickListener smallActionListener;
        VipHintClickListener vipHintListener;
        SaveClickListener saveListener;
        ActionClickListener actionListener;
        // click listeners are created once and re-pointed at the current view model
        if ((dirtyFlags & 0xa0000L) != 0L && viewModel != null) {
            openVipListener = mViewModelToOpenVipAndroidViewViewOnClickListener;
            if (openVipListener == null) {
                openVipListener = new OpenVipClickListener();
                mViewModelToOpenVipAndroidViewViewOnClickListener = openVipListener;
            }
            openVipListener.value = viewModel;
            resetListener = mViewModelResetActionAndroidViewViewOnClickListener;
            if (resetListener == null) {
                resetListener = new ResetClickListener();
                mViewModelResetActionAndroidViewViewOnClickListener = resetListener;
            }
            resetListener.value = viewModel;
            smallSplitListener = mViewModelRecordSmallSplitAndroidViewViewOnClickListener;
            if (smallSplitListener == null) {
                smallSplitListener = new SmallSplitClickListener();
                mViewModelRecordSmallSplitAndroidViewViewOnClickListener = smallSplitListener;
            }
            smallSplitListener.value = viewModel;
            smallActionListener = mViewModelRecordSmallActionAndroidViewViewOnClickListener;
            if (smallActionListener == null) {
                smallActionListener = new SmallActionClickListener();
                mViewModelRecordSmallActionAndroidViewViewOnClickListener = smallActionListener;
            }
            smallActionListener.value = viewModel;
            vipHintListener = mViewModelHiddeVipHintAndroidViewViewOnClickListener;
            if (vipHintListener == null) {
                vipHintListener = new VipHintClickListener();
                mViewModelHiddeVipHintAndroidViewViewOnClickListener = vipHintListener;
            }
            vipHintListener.value = viewModel;
            saveListener = mViewModelRecordSaveAndroidViewViewOnClickListener;
            if (saveListener == null) {
                saveListener = new SaveClickListener();
                mViewModelRecordSaveAndroidViewViewOnClickListener = saveListener;
            }
            saveListener.value = viewModel;
            actionListener = mViewModelRecordActionAndroidViewViewOnClickListener;
            if (actionListener == null) {
                actionListener = new ActionClickListener();
                mViewModelRecordActionAndroidViewViewOnClickListener = actionListener;
            }
            actionListener.value = viewModel;
        } else {
            openVipListener = null;
            resetListener = null;
            actionListener = null;
            smallSplitListener = null;
            smallActionListener = null;
            vipHintListener = null;
            saveListener = null;
        }
        boolean saveEnabledValue;
        boolean saveVisibleValue;
        int smallLabelColor;
        boolean smallActionEnabledValue;
        String titleValue;
        Drawable smallActionBackground;
        Drawable recordContainerBackground;
        int recordLabelColor;
        int smallVisibility;
        boolean smallSplitEnabledValue;
        boolean vipVisibleValue;
        String hintTextValue;
        boolean recordingValue;
        int saveVisibility;
        String recordTimeValue;
        String elapsedTextValue;
        String recordButtonText;
        int imageResourceValue;
        String vipButtonTextValue;
        int smallIconValue;
        String vipTextValue;
        Drawable recordIconDrawable;
        // 0xdfeff contains every bit except 0x100 (included binding) and 0x20000 (view model).
        // Each inner test below is a subset of it and uses the same mask as the view update that
        // consumes its value, so the null, 0 and false placeholders in the else branches never
        // reach a view.
        if ((dirtyFlags & 0xdfeffL) != 0L) {
            // Example: if only recordData.buttonText changes, onChangeTitle sets 0x1, and 0x1 &
            // 0xc0001 is non-zero. The field is re-registered under id 0 and later written to
            // smallLabel, while every other branch takes its placeholder and leaves its view
            // untouched.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                ObservableField<String> titleField = recordData != null ? recordData.buttonText : null;
                // Registering again on each read keeps id 0 attached to the field of the current
                // recordData. When recordData is null, a null field is passed and the value falls
                // back to null.
                updateRegistration(0, titleField);
                titleValue = titleField != null ? titleField.get() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                ObservableField<String> hintTextField = recordData != null ? recordData.hintText : null;
                updateRegistration(1, hintTextField);
                hintTextValue = hintTextField != null ? hintTextField.get() : null;
            } else {
                hintTextValue = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                ObservableBoolean saveEnabledField = recordData != null ? recordData.pauseEnabled : null;
                updateRegistration(2, saveEnabledField);
                saveEnabledValue = saveEnabledField != null ? saveEnabledField.get() : false;
            } else {
                saveEnabledValue = false;
            }
            // When true, the first resource of each pair is used (icon_sound_edit_cj,
            // color_3A4AFB, selector_cover_stroke_radio_5) and recordContainer is enabled. When
            // false, the _hs icon, color_DCDDE3 and the rounded rectangle shape are used, and the
            // container is disabled.
            long recordingDirty = dirtyFlags & 0xc0008L;
            if (recordingDirty != 0L) {
                ObservableBoolean recordingField = recordData != null ? recordData.splitEnabled : null;
                updateRegistration(3, recordingField);
                recordingValue = recordingField != null ? recordingField.get() : false;
                if (recordingDirty != 0L) {
                    if (recordingValue) {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 8589934592L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L | 4294967296L;
                    }
                }
                if (recordingValue) {
                    recordIconDrawable = getDrawableFromResource(recordIcon, R.drawable.icon_sound_edit_cj);
                } else {
                    recordIconDrawable = getDrawableFromResource(recordIcon, R.drawable.icon_sound_edit_cj_hs);
                }
                recordLabelColor = getColorFromResource(recordLabel,
                        recordingValue ? R.color.color_3A4AFB : R.color.color_DCDDE3);
                if (recordingValue) {
                    recordContainerBackground = getDrawableFromResource(recordContainer, R.drawable.selector_cover_stroke_radio_5);
                } else {
                    recordContainerBackground = getDrawableFromResource(recordContainer, R.drawable.shape_rectangle_radius_5_dcdde3);
                }
            } else {
                recordLabelColor = 0;
                recordingValue = false;
                recordContainerBackground = null;
                recordIconDrawable = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                ObservableField<String> recordTimeField = recordData != null ? recordData.recordTime : null;
                updateRegistration(4, recordTimeField);
                recordTimeValue = recordTimeField != null ? recordTimeField.get() : null;
            } else {
                recordTimeValue = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                ObservableField<String> elapsedTextField = recordData != null ? recordData.volumeText : null;
                updateRegistration(5, elapsedTextField);
                elapsedTextValue = elapsedTextField != null ? elapsedTextField.get() : null;
            } else {
                elapsedTextValue = null;
            }
            // canRecord chooses between sound_record and sound_record_default, resolved through
            // labelText's own resources, for labelText's text.
            long recordEnabledDirty = dirtyFlags & 0xc0040L;
            if (recordEnabledDirty != 0L) {
                ObservableBoolean recordEnabledField = recordData != null ? recordData.canRecord : null;
                updateRegistration(6, recordEnabledField);
                boolean recordEnabledValue = recordEnabledField != null ? recordEnabledField.get() : false;
                if (recordEnabledDirty != 0L) {
                    dirtyFlags |= recordEnabledValue ? 33554432L : 16777216L;
                }
                Resources resources = labelText.getResources();
                recordButtonText = resources.getString(
                        recordEnabledValue ? R.string.sound_record : R.string.sound_record_default);
            } else {
                recordButtonText = null;
            }
            // Follows the same true and false resource pairs as the recording block, but applies
            // them to smallActionLayout and smallLabel.
            long smallActionEnabledDirty = dirtyFlags & 0xc0080L;
            if (smallActionEnabledDirty != 0L) {
                ObservableBoolean smallActionEnabledField = recordData != null ? recordData.vipHintShown : null;
                updateRegistration(7, smallActionEnabledField);
                smallActionEnabledValue = smallActionEnabledField != null ? smallActionEnabledField.get() : false;
                if (smallActionEnabledDirty != 0L) {
                    if (smallActionEnabledValue) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 536870912L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 268435456L;
                    }
                }
                if (smallActionEnabledValue) {
                    smallActionBackground = getDrawableFromResource(smallActionLayout, R.drawable.selector_cover_stroke_radio_5);
                } else {
                    smallActionBackground = getDrawableFromResource(smallActionLayout, R.drawable.shape_rectangle_radius_5_dcdde3);
                }
                smallLabelColor = getColorFromResource(smallLabel,
                        smallActionEnabledValue ? R.color.color_3A4AFB : R.color.color_DCDDE3);
            } else {
                smallActionBackground = null;
                smallLabelColor = 0;
                smallActionEnabledValue = false;
            }
            // False maps to GONE, so resetText gives up its space in the layout. The saveText
            // mapping further down uses INVISIBLE instead, which keeps its space.
            long smallVisibleDirty = dirtyFlags & 0xc0200L;
            if (smallVisibleDirty != 0L) {
                ObservableBoolean smallVisibleField = recordData != null ? recordData.showLoading : null;
                updateRegistration(9, smallVisibleField);
                boolean smallVisibleValue = smallVisibleField != null ? smallVisibleField.get() : false;
                if (smallVisibleDirty != 0L) {
                    dirtyFlags |= smallVisibleValue ? 2147483648L : 1073741824L;
                }
                smallVisibility = smallVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                smallVisibility = 0;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                ObservableBoolean smallSplitEnabledField = recordData != null ? recordData.noiseReduction : null;
                updateRegistration(10, smallSplitEnabledField);
                smallSplitEnabledValue = smallSplitEnabledField != null ? smallSplitEnabledField.get() : false;
            } else {
                smallSplitEnabledValue = false;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                ObservableBoolean vipVisibleField = recordData != null ? recordData.isStereo : null;
                updateRegistration(11, vipVisibleField);
                vipVisibleValue = vipVisibleField != null ? vipVisibleField.get() : false;
            } else {
                vipVisibleValue = false;
            }
            // 0 is the fallback resource id when recordData or its mainIcon field is missing, and
            // it is still handed to stateIcon.setImageResource.
            if ((dirtyFlags & 0xc1000L) != 0L) {
                ObservableInt imageResourceField = recordData != null ? recordData.mainIcon : null;
                updateRegistration(12, imageResourceField);
                imageResourceValue = imageResourceField != null ? imageResourceField.get() : 0;
            } else {
                imageResourceValue = 0;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                ObservableField<String> vipButtonTextField = recordData != null ? recordData.vipButtonText : null;
                updateRegistration(13, vipButtonTextField);
                vipButtonTextValue = vipButtonTextField != null ? vipButtonTextField.get() : null;
            } else {
                vipButtonTextValue = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0L) {
                ObservableInt smallIconField = recordData != null ? recordData.buttonIcon : null;
                updateRegistration(14, smallIconField);
                smallIconValue = smallIconField != null ? smallIconField.get() : 0;
            } else {
                smallIconValue = 0;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                ObservableField<String> vipTextField = recordData != null ? recordData.statusText : null;
                updateRegistration(15, vipTextField);
                vipTextValue = vipTextField != null ? vipTextField.get() : null;
            } else {
                vipTextValue = null;
            }
            // 0xd0000 is bit 0x10000 plus the record-data and full-refresh bits. Reading
            // showLoading here under its own id keeps this branch independent of the id 9 branch
            // above.
            long saveVisibleDirty = dirtyFlags & 0xd0000L;
            if (saveVisibleDirty != 0L) {
                ObservableBoolean saveVisibleField = recordData != null ? recordData.showLoading : null;
                updateRegistration(16, saveVisibleField);
                saveVisibleValue = saveVisibleField != null ? saveVisibleField.get() : false;
                if (saveVisibleDirty != 0L) {
                    dirtyFlags |= saveVisibleValue ? 34359738368L : 17179869184L;
                }
                saveVisibility = saveVisibleValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                saveVisibleValue = false;
                saveVisibility = 0;
            }
        } else {
            recordIconDrawable = null;
            imageResourceValue = 0;
            smallVisibility = 0;
            recordContainerBackground = null;
            saveEnabledValue = false;
            recordingValue = false;
            recordLabelColor = 0;
            saveVisibleValue = false;
            saveVisibility = 0;
            elapsedTextValue = null;
            vipButtonTextValue = null;
            recordTimeValue = null;
            smallActionBackground = null;
            smallActionEnabledValue = false;
            smallLabelColor = 0;
            smallIconValue = 0;
            titleValue = null;
            vipVisibleValue = false;
            smallSplitEnabledValue = false;
            recordButtonText = null;
            vipTextValue = null;
            hintTextValue = null;
        }
        // Shares the 0xa0000 mask with the listener block above. After a full refresh or
        // view-model change, stateIcon goes to recordAction, recordContainer to recordSmallSplit,
        // resetText to resetAction and saveText to recordSave. vipButton goes to toOpenVip,
        // vipHintIcon to hiddeVipHint and smallActionLayout to recordSmallAction.
        if ((dirtyFlags & 0xa0000L) != 0L) {
            this.includedBinding.setEditor(viewModel);
            BindingAdapters.setOnClick(this.stateIcon, actionListener);
            BindingAdapters.setOnClick(this.recordContainer, smallSplitListener);
            BindingAdapters.setOnClick(this.resetText, resetListener);
            BindingAdapters.setOnClick(this.saveText, saveListener);
            BindingAdapters.setOnClick(this.vipButton, openVipListener);
            BindingAdapters.setOnClick(this.vipHintIcon, vipHintListener);
            BindingAdapters.setOnClick(this.smallActionLayout, smallActionListener);
        }
        // The tool bar's player is set only on a full refresh or a new RecordV2ViewModel; changes
        // to single fields do not pass it along again.
        if ((dirtyFlags & 0xc0000L) != 0L) {
            this.includedBinding.setPlayer(recordData);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            this.stateIcon.setImageResource(imageResourceValue);
        }
        // One value, pauseEnabled, drives the enabled state of three views at once.
        if ((dirtyFlags & 0xc0004L) != 0L) {
            this.stateIcon.setEnabled(saveEnabledValue);
            this.resetText.setEnabled(saveEnabledValue);
            this.statusText.setEnabled(saveEnabledValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            this.resetText.setVisibility(smallVisibility);
        }
        // Background, enabled state, icon and label colour all come from the splitEnabled read and
        // are written together.
        if ((dirtyFlags & 0xc0008L) != 0L) {
            View view = this.recordContainer;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(recordContainerBackground);
            this.recordContainer.setEnabled(recordingValue);
            this.recordIcon.setImageDrawable(recordIconDrawable);
            this.recordLabel.setTextColor(recordLabelColor);
        }
        // saveText is enabled exactly when it is visible, since both come from the same
        // showLoading value.
        if ((dirtyFlags & 0xd0000L) != 0L) {
            this.saveText.setEnabled(saveVisibleValue);
            this.saveText.setVisibility(saveVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            TextViewBindingAdapter.setText(this.elapsedText, elapsedTextValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            TextViewBindingAdapter.setText(this.vipButton, vipButtonTextValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            TextViewBindingAdapter.setText(this.recordTimeText, recordTimeValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            View view = this.smallActionLayout;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(smallActionBackground);
            this.smallActionLayout.setEnabled(smallActionEnabledValue);
            this.smallLabel.setTextColor(smallLabelColor);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            this.smallIcon.setImageResource(smallIconValue);
        }
        // smallLabel's text comes from buttonText, but its colour comes from the vipHintShown
        // block. The two writes have separate masks and can run on different passes.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(this.smallLabel, titleValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            this.switchOne.setChecked(vipVisibleValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            this.switchTwo.setChecked(smallSplitEnabledValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, recordButtonText);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, vipTextValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, hintTextValue);
        }
        // The included tool bar binding is flushed last, after setEditor and setPlayer have been
        // applied in this pass.
        executeBindingsOn(includedBinding);
    }

    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        /**
         * Set only from a non-null view model inside executeBindings, and always before the
         * listener is handed to a view.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to recordAction; this listener is attached to stateIcon.
            this.value.recordAction(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern as above; the listener is attached to saveText and calls recordSave.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.recordSave(arg0);
        }
    }
    public static class VipHintClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to vipHintIcon; each click calls hiddeVipHint with the clicked view.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.hiddeVipHint(arg0);
        }
    }
    public static class SmallActionClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to smallActionLayout; each click calls recordSmallAction.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.recordSmallAction(arg0);
        }
    }
    public static class SmallSplitClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to recordContainer; each click calls recordSmallSplit.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.recordSmallSplit(arg0);
        }
    }
    public static class ResetClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to resetText; each click calls resetAction.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.resetAction(arg0);
        }
    }
    public static class OpenVipClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to vipButton; each click calls toOpenVip.
         */
        public RecordV2ActionListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toOpenVip(arg0);
        }
    }
}
