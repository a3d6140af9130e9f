/*
 * Keeps a cut screen in step with a CutPlayerModel and a CutPlayerActions object through a single
 * dirty bit. Each of the four setters, and any change of the seven observed model fields, sets bit
 * 0. executeBindings then rereads every field, rewrites every text, the seek bar and the icon, and
 * rebinds every click. Views go to CutBaseBinding in a fixed order, and two of them are also kept
 * here under their own names. The toolbar include gets the listener and model last, and its
 * bindings run on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lb.recordIdentify.ui.WaveFormForCutView;
import com.lb.recordIdentify.web.R;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.cut.action.CutPlayerActions;
import app.cut.model.CutPlayerModel;
import app.util.TimeUtils;

/**
 * activity_cut_player: name, play position and range times of the cut model, the seek bar, play
 * icon and speed text; the buttons call the cut actions; the toolbar gets the listener and model.
 */
public class ActivityCutPlayerBinding extends CutBaseBinding {

    /**
     * 21 slots: 0 is the root, 14 is the included toolbar, 4, 15 to 18 and 20 are found by id, and
     * the others are tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{14}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.waveFormForCutView, 4);
        sViewsWithIds.put(R.id.ll_cut_top, 15);
        sViewsWithIds.put(R.id.ll_cut_middle, 16);
        sViewsWithIds.put(R.id.ll_cut_bottom, 17);
        sViewsWithIds.put(R.id.tv_cut_hint, 18);
        sViewsWithIds.put(R.id.img_cut_submit, 20);
    }

    public final LinearLayout mboundView0;
    public final ImageView imgCutRightOut;
    public final ImageView imgCutIcon;

    /**
     * Only bit 0 is used, and the initial -1 is replaced by 0x1 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ActivityCutPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityCutPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, ids 0 to 6 in executeBindings, and the views
        // must be passed in the order of CutBaseBinding's constructor parameters.
        super(bindingComponent, root, 7
                , (AppCompatSeekBar) bindings[3]
                , (Button) bindings[12]
                , (Button) bindings[13]
                , (IncludedLayoutBinding) bindings[14]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (WaveFormForCutView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 19 and 9 also go to the superclass, and are kept here so executeBindings can set
        // the play icon and the click on slot 19.
        this.imgCutRightOut = (ImageView) bindings[19];
        this.imgCutIcon = (ImageView) bindings[9];
        // The indices in sViewsWithIds (4, 15 to 18 and 20) are found by id, 14 is the include and
        // 0 is the root, so this list holds each remaining index and clears the binding tags used
        // to find those views.
        for (int i : new int[]{1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 19}) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The toolbar include is invalidated as well, so a full invalidation rebinds it too.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedLayout.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // All seven registered fields set the same bit, so a single position tick redoes
                // the whole screen, including the click listeners.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCutModel(CutPlayerModel cutWaveViewModel) {
        this.mCutWaveViewModel = cutWaveViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The four setters notify property ids 1 to 4 in turn, and each then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setToolbarListener(ToolbarListener itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarModel(ToolbarViewModel stateViewModel) {
        this.mStateViewModel = stateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setActions(CutPlayerActions cutViewModel) {
        this.mCutViewModel = cutViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock keeps a change made during the pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CutPlayerModel model = this.mCutWaveViewModel;
        final CutPlayerActions actions = this.mCutViewModel;
        if (dirtyFlags != 0) {
            // With no model, every observable here is null, so the registrations below are dropped
            // and the texts get null or times built from 0.
            ObservableField<String> name = model == null ? null : model.name;
            ObservableLong position = model == null ? null : model.position;
            ObservableLong duration = model == null ? null : model.duration;
            ObservableLong startPosition = model == null ? null : model.startPosition;
            ObservableLong endPosition = model == null ? null : model.endPosition;
            ObservableField<String> speedText = model == null ? null : model.speedText;
            ObservableInt playIcon = model == null ? null : model.playIcon;
            // Registering every slot on each pass also moves the listeners off the fields of a
            // model that was replaced, and the ids must stay within the 7 given to the
            // constructor.
            updateRegistration(0, name);
            updateRegistration(1, position);
            updateRegistration(2, duration);
            updateRegistration(3, startPosition);
            updateRegistration(4, endPosition);
            updateRegistration(5, speedText);
            updateRegistration(6, playIcon);
            // Missing fields count as 0, so a null model shows a time of 0 and an empty range.
            long positionValue = position == null ? 0 : position.get();
            long startValue = startPosition == null ? 0 : startPosition.get();
            long endValue = endPosition == null ? 0 : endPosition.get();
            TextViewBindingAdapter.setText(this.tvCutTitle, name == null ? null : name.get());
            TextViewBindingAdapter.setText(this.tvCutTime, TimeUtils.formatTime(positionValue));
            // The max is set before the progress because a SeekBar clamps progress to its current
            // max, and the long values are cast to int, so they must fit that range.
            this.seekBar.setMax((int) (duration == null ? 0 : duration.get()));
            SeekBarBindingAdapter.setProgress(this.seekBar, (int) positionValue);
            TextViewBindingAdapter.setText(this.tvCutStart, TimeUtils.formatTime(startValue));
            TextViewBindingAdapter.setText(this.tvCutEnd, TimeUtils.formatTime(endValue));
            // Example: start 2000 and end 5000 give 3000, and if end lies before start the
            // difference is clamped to 0 instead of becoming negative.
            TextViewBindingAdapter.setText(this.tvCutSelect, TimeUtils.formatTime(Math.max(0, endValue - startValue)));
            TextViewBindingAdapter.setText(this.tvCutAction, speedText == null ? null : speedText.get());
            // A resource id of 0 means no icon, so imgCutIcon then keeps its last image.
            if (playIcon != null && playIcon.get() != 0) {
                this.imgCutIcon.setImageResource(playIcon.get());
            }
            // Without actions, null is passed instead of a lambda, and each lambda captures the
            // actions read at the start of the pass.
            BindingAdapters.setOnClick(this.imgCutLeft, actions == null ? null : v -> actions.backUpAction(v));
            BindingAdapters.setOnClick(this.imgCutIcon, actions == null ? null : v -> actions.mediaPlayerAction(v));
            BindingAdapters.setOnClick(this.imgCutRightOut, actions == null ? null : v -> actions.ffAction(v));
            BindingAdapters.setOnClick(this.imgCutRight, actions == null ? null : v -> actions.speakerAction(v));
            BindingAdapters.setOnClick(this.tvCutAction, actions == null ? null : v -> actions.beisuAction(v));
            BindingAdapters.setOnClick(this.btnCutStart, actions == null ? null : v -> actions.backOutCut(v));
            BindingAdapters.setOnClick(this.btnCutEnd, actions == null ? null : v -> actions.cutAudio(v));
            // The toolbar receives the listener and model in the same pass, before
            // executeBindingsOn runs it.
            this.includedLayout.setEditor(this.mItemViewModel);
            this.includedLayout.setPlayer(this.mStateViewModel);
        }
        // Placed outside the dirty check so the include's own changes are flushed on every pass.
        executeBindingsOn(this.includedLayout);
    }
}
