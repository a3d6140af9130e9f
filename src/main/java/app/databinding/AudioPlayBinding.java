/*
 * Keeps an audio playback screen in step with four models: an AudioPresenter whose methods become
 * click listeners, an AudioViewModel whose observable duration, progress, position, type, elapsed
 * and state values drive the texts, seek bar, action button and play button image, and a
 * ToolbarListener and ToolbarViewModel passed to the included toolbar binding. Each setter stores
 * its model, and each observable callback reacts to a change; both set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose masks match. It ends by running the toolbar binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.speech.tts.AudioPresenter;
import app.speech.tts.AudioViewModel;
import app.util.TimeUtils;

import com.lb.recordIdentify.web.R;

public class AudioPlayBinding extends RecogViewModelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The nine slots match the nine-entry array from mapBindings; the root at index 0 includes
        // the toolbar layout, whose binding lands at index 8.
        sIncludes =  new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_tool_bar"},
            new int[] {8},
            new int[] {R.layout.layout_activity_tool_bar});
        sViewsWithIds = null;
    }
    /**
     * The three click handlers are cached so rebinds reuse the same listener objects; each is
     * created on the first pass that sees a non-null AudioPresenter, and after that only its value
     * is swapped.
     */
    @Nullable
    public OutClickHandler mRecogStateOutActAndroidViewView;
    @Nullable
    public SaveClickHandler mRecogStateSaveAudioAndroidViewView;
    @Nullable
    public AudioClickHandler mRecogStateAudioActionAndroidViewView;
    /**
     * Dirty bits: 0x1 duration, 0x2 progress, 0x4 position, 0x8 type, 0x10 toolbar include, 0x20
     * elapsed, 0x40 state, 0x80 ToolbarListener, 0x100 AudioPresenter, 0x200 AudioViewModel, 0x400
     * ToolbarViewModel, 0x800 everything. Every read and write of this field happens inside
     * synchronized(this), and the starting -1 is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;

    public AudioPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array: 0 the root LinearLayout, 1 coverImage, 6
        // titleText, 7 actionButton and 8 the included toolbar binding, while 2 to 5 go to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AudioPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching the ids 0 to 6 that onFieldChange
        // dispatches.
        super(bindingComponent, root, 7
            , (IncludedLayoutBinding) bindings[8], (ImageView) bindings[3]
            , (SeekBar) bindings[4], (TextView) bindings[2]
            , (TextView) bindings[5]);
        this.playButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.seekBar.setTag(null);
        this.elapsedText.setTag(null);
        this.durationText.setTag(null);
        // setRootTag ties the root view to this binding before invalidateAll queues the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 instead of OR-ing is enough, because every mask tested in
                // executeBindings (0x900, 0xa6f, 0xa01 and the rest) contains 0x800, so the next
                // pass refreshes every view and calls both toolbar setters.
                mDirtyFlags = 0x800L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included toolbar still counts, since executeBindingsOn runs it
        // inside this binding's pass.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRecogState(@Nullable AudioPresenter RecogState) {
        // Trace: setRecogState(p) sets 0x100. On the next pass 0x100 & 0x900 is non-zero, so the
        // three handlers are pointed at p and reattached. Because 0x100 & 0xa6f is zero, the texts
        // and seek bar are left alone.
        this.mAudioPresenter = RecogState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setToolbarState(@Nullable AudioViewModel ToolbarState) {
        // Bit 0x200 is in every AudioViewModel mask (0xa01 to 0xa40), so a new AudioViewModel
        // re-registers all six observables and refreshes every view they drive.
        this.mAudioViewModel = ToolbarState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlaybackInfo(@Nullable ToolbarViewModel PlaybackInfo) {
        // Bit 0x400 matches only the 0xc00 mask, which forwards this model to the toolbar
        // binding's setPlayer.
        this.mToolbarViewModel = PlaybackInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPlaybackState(@Nullable ToolbarListener PlaybackState) {
        // Bit 0x80 matches only the 0x880 mask, which forwards this listener to the toolbar
        // binding's setEditor.
        this.mToolbarListener = PlaybackState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 duration, 1 progress, 2
        // position, 3 type, 5 elapsed and 6 state. Returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDuration((ObservableLong) object, fieldId);
            case 1 :
                return onChangeProgress((ObservableInt) object, fieldId);
            case 2 :
                return onChangePosition((ObservableLong) object, fieldId);
            case 3 :
                return onChangeState((ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbar((IncludedLayoutBinding) object, fieldId);
            case 5 :
                return onChangeToolbarStateFieldText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeToolbarStateVisibility((ObservableInt) object, fieldId);
            default :
                return false;
        }
    }
    public final boolean onChangeDuration(ObservableLong ToolbarStateDuration, int fieldId) {
        // These observables report a change of their whole value with fieldId 0; any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Trace: progress.set(42) arrives as slot 1 and sets 0x2. The next pass sees 0x2 & 0xa02
     * non-zero, reads 42 and sets the seek bar, while masks such as 0xa01 stay zero, so the other
     * views are untouched.
     */
    public final boolean onChangeProgress(ObservableInt ToolbarStateProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePosition(ObservableLong ToolbarStatePosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Called for slot 3, the type observable; 0x8 drives the action button's visibility.
     */
    public final boolean onChangeState(ObservableInt ToolbarStateState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Called for slot 5, the elapsed string; 0x20 refreshes elapsedText.
     */
    public final boolean onChangeToolbarStateFieldText(ObservableField<String> ToolbarStateFieldText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Called for slot 6, the state observable; 0x40 refreshes the play button image.
     */
    public final boolean onChangeToolbarStateVisibility(ObservableInt ToolbarStateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludedLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarListener playbackState = mToolbarListener;
        AudioPresenter recogState = mAudioPresenter;
        AudioViewModel toolbarState = mAudioViewModel;
        ToolbarViewModel playbackInfo = mToolbarViewModel;
        SaveClickHandler recogStateSaveAudioAndroidViewView;
        AudioClickHandler recogStateAudioActionAndroidViewView;
        OutClickHandler recogStateOutActAndroidViewView;
        // Handlers are updated only when the AudioPresenter or everything is dirty and a presenter
        // is set; with a null presenter all three locals stay null, and null is what the click
        // binding below receives.
        if ((dirtyFlags & 0x900L) != 0 && recogState != null) {
            recogStateSaveAudioAndroidViewView = mRecogStateSaveAudioAndroidViewView;
            if (recogStateSaveAudioAndroidViewView == null) {
                recogStateSaveAudioAndroidViewView = new SaveClickHandler();
                mRecogStateSaveAudioAndroidViewView = recogStateSaveAudioAndroidViewView;
            }
            recogStateSaveAudioAndroidViewView.value = recogState;
            recogStateAudioActionAndroidViewView = mRecogStateAudioActionAndroidViewView;
            if (recogStateAudioActionAndroidViewView == null) {
                recogStateAudioActionAndroidViewView = new AudioClickHandler();
                mRecogStateAudioActionAndroidViewView = recogStateAudioActionAndroidViewView;
            }
            recogStateAudioActionAndroidViewView.value = recogState;
            recogStateOutActAndroidViewView = mRecogStateOutActAndroidViewView;
            if (recogStateOutActAndroidViewView == null) {
                recogStateOutActAndroidViewView = new OutClickHandler();
                mRecogStateOutActAndroidViewView = recogStateOutActAndroidViewView;
            }
            recogStateOutActAndroidViewView.value = recogState;
        } else {
            recogStateSaveAudioAndroidViewView = null;
            recogStateAudioActionAndroidViewView = null;
            recogStateOutActAndroidViewView = null;
        }
        int toolbarStateProgressGet;
        String toolbarStatePositionGetMillisAsString;
        int actionButtonVisibility;
        String toolbarStateElapsedGet;
        int toolbarStateStateGet;
        String toolbarStateDurationGetMillisAsString;

        // 0xa6f is the union of the six AudioViewModel masks; when none is dirty, every local
        // takes a default, and the view updates below are skipped by the same masks.
        if ((dirtyFlags & 0xa6fL) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                ObservableLong toolbarStateDuration;
                if (toolbarState != null) {
                    toolbarStateDuration = toolbarState.duration;
                } else {
                    toolbarStateDuration = null;
                }
                // updateRegistration moves slot 0's listener to the current duration observable,
                // or drops it when there is none, so later set calls reach onFieldChange.
                updateRegistration(0, toolbarStateDuration);
                // A missing model or observable is formatted as 0 milliseconds.
                toolbarStateDurationGetMillisAsString = TimeUtils.getMillisAsString(toolbarStateDuration != null ? toolbarStateDuration.get() : 0L);
            } else {
                toolbarStateDurationGetMillisAsString = null;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                ObservableInt toolbarStateProgress;
                if (toolbarState != null) {
                    toolbarStateProgress = toolbarState.progress;
                } else {
                    toolbarStateProgress = null;
                }
                updateRegistration(1, toolbarStateProgress);
                if (toolbarStateProgress != null) {
                    toolbarStateProgressGet = toolbarStateProgress.get();
                } else {
                    toolbarStateProgressGet = 0;
                }
            } else {
                toolbarStateProgressGet = 0;
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableLong toolbarStatePosition;
                if (toolbarState != null) {
                    toolbarStatePosition = toolbarState.position;
                } else {
                    toolbarStatePosition = null;
                }
                updateRegistration(2, toolbarStatePosition);
                toolbarStatePositionGetMillisAsString = TimeUtils.getMillisAsString(toolbarStatePosition != null ? toolbarStatePosition.get() : 0L);
            } else {
                toolbarStatePositionGetMillisAsString = null;
            }
            long toolbarStateTypeDirty = dirtyFlags & 0xa08L;
            if (toolbarStateTypeDirty != 0) {
                ObservableInt toolbarStateType;
                if (toolbarState != null) {
                    toolbarStateType = toolbarState.type;
                } else {
                    toolbarStateType = null;
                }
                updateRegistration(3, toolbarStateType);
                // A missing model or type observable counts as 0, so the button is then shown.
                boolean toolbarStateTypeIsDefault = (toolbarStateType != null ? toolbarStateType.get() : 0) == 0;
                if (toolbarStateTypeDirty != 0) {
                    dirtyFlags |= toolbarStateTypeIsDefault ? 0x2000L : 0x1000L;
                }
                // the action button is only shown for type 0
                actionButtonVisibility = toolbarStateTypeIsDefault ? View.VISIBLE : View.INVISIBLE;
            } else {
                // This fallback 0 equals View.VISIBLE but is never applied, since the visibility
                // update checks the same 0xa08 mask.
                actionButtonVisibility = 0;
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                ObservableField<String> toolbarStateElapsed;
                if (toolbarState != null) {
                    toolbarStateElapsed = toolbarState.elapsed;
                } else {
                    toolbarStateElapsed = null;
                }
                updateRegistration(5, toolbarStateElapsed);
                if (toolbarStateElapsed != null) {
                    toolbarStateElapsedGet = toolbarStateElapsed.get();
                } else {
                    toolbarStateElapsedGet = null;
                }
            } else {
                toolbarStateElapsedGet = null;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                ObservableInt toolbarStateState;
                if (toolbarState != null) {
                    toolbarStateState = toolbarState.state;
                } else {
                    toolbarStateState = null;
                }
                // The int read here is later used as the play button's image resource.
                updateRegistration(6, toolbarStateState);
                if (toolbarStateState != null) {
                    toolbarStateStateGet = toolbarStateState.get();
                } else {
                    toolbarStateStateGet = 0;
                }
            } else {
                toolbarStateStateGet = 0;
            }
        } else {
            actionButtonVisibility = 0;
            toolbarStateElapsedGet = null;
            toolbarStatePositionGetMillisAsString = null;
            toolbarStateStateGet = 0;
            toolbarStateProgressGet = 0;
            toolbarStateDurationGetMillisAsString = null;
        }
        long playbackInfoDirty = 0xc00L & dirtyFlags;
        // Toolbar models are forwarded to the included binding, which applies them in its own pass
        // run by executeBindingsOn.
        if ((dirtyFlags & 0x880L) != 0) {
            this.toolbarBinding.setEditor(playbackState);
        }
        if (playbackInfoDirty != 0) {
            this.toolbarBinding.setPlayer(playbackInfo);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // playButton calls audioAction, coverImage calls outAct and actionButton calls
            // saveAudio on the presenter.
            BindingAdapters.setOnClick(this.playButton, recogStateAudioActionAndroidViewView);
            BindingAdapters.setOnClick(this.coverImage, recogStateOutActAndroidViewView);
            BindingAdapters.setOnClick(this.actionButton, recogStateSaveAudioAndroidViewView);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // The state value goes straight to setImageResource, so the AudioViewModel must hold a
            // drawable resource id there.
            this.playButton.setImageResource(toolbarStateStateGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // The formatted position, not a title, is written to titleText.
            TextViewBindingAdapter.setText(this.titleText, toolbarStatePositionGetMillisAsString);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, toolbarStateProgressGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedText, toolbarStateElapsedGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, toolbarStateDurationGetMillisAsString);
        }
        // Runs the included toolbar binding's pending work last, so the setEditor and setPlayer
        // calls above take effect in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    // Listener Stub Implementations
    public static class SaveClickHandler implements View.OnClickListener{
        /**
         * executeBindings assigns a non-null presenter here before the handler is first attached;
         * onClick passes the clicked view to saveAudio.
         */
        public AudioPresenter value;
        @Override
        public void onClick(View arg0) {
            this.value.saveAudio(arg0);
        }
    }
    public static class AudioClickHandler implements View.OnClickListener{
        public AudioPresenter value;
        @Override
        public void onClick(View arg0) {
            this.value.audioAction(arg0);
        }
    }
    public static class OutClickHandler implements View.OnClickListener{
        public AudioPresenter value;
        @Override
        public void onClick(View arg0) {
            this.value.outAct(arg0);
        }
    }
}
