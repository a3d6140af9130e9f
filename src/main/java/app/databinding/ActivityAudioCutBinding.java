/*
 * Binds the audio cut screen: the layout's 8 views are mapped once, with the toolbar as an
 * included child binding and the wave view found by id. A single dirty bit, 0x1, stands for every
 * change. Each setter and each observed field sets it and asks for a rebind, and executeBindings
 * takes and clears it under the lock. It then pushes the view model's play icon and its start and
 * end times into the views, wires the three buttons to the listener, and hands both variables to
 * the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import app.cut.action.CutActionsListener;
import app.cut.model.CutNameModel;
import app.util.TimeUtils;
import com.lb.recordIdentify.ui.v2.AudioCutWFView;
import com.lb.recordIdentify.web.R;

public class ActivityAudioCutBinding extends ViewDataBinding {

    /**
     * Eight bound views in all; index 0 is the root LinearLayout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * The toolbar layout is included under the root and mapped at index 7; the returned table then
     * receives the views that are matched by id.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{7}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        // The wave view is matched by its id and stored at index 1.
        sViewsWithIds.put(R.id.waveView, 1);
    }

    public final LinearLayout mboundView0;
    public final IncludedLayoutBinding toolbar;
    public final AudioCutWFView waveView;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final ImageView playButton;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public CutActionsListener listener;
    public CutNameModel viewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivityAudioCutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAudioCutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observed view model field: 0 playIcon, 1
        // startTime, 2 endTime.
        super(bindingComponent, root, 3);
        this.toolbar = (IncludedLayoutBinding) bindings[7];
        setContainedBinding(this.toolbar);
        this.waveView = (AudioCutWFView) bindings[1];
        this.startTimeText = (TextView) bindings[2];
        this.endTimeText = (TextView) bindings[3];
        this.playButton = (ImageView) bindings[4];
        this.cancelButton = (TextView) bindings[5];
        this.confirmButton = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The included toolbar is invalidated too, so a full rebind also redoes its bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every registered field is an Observable* of a variable; any change redoes the bindings
        if (fieldId == 0) {
            // ObservableField.set notifies with field id 0, so each change of the icon or a time
            // marks the whole binding dirty, and returning true makes the base class schedule a
            // rebind.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setListener(CutActionsListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers with property id 1, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(CutNameModel viewModel) {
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
            // Read and cleared together under the lock, so a change that arrives during binding
            // sets the bit again and is not lost.
            this.dirtyFlags = 0;
        }
        final CutActionsListener listener = this.listener;
        final CutNameModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // updateRegistration moves slot 0 to the current playIcon. With no model, passing null
            // drops the old model's listener so that model stops marking this binding dirty.
            if (viewModel != null && viewModel.playIcon != null) {
                updateRegistration(0, viewModel.playIcon);
                this.playButton.setImageResource(viewModel.playIcon.get());
            } else {
                updateRegistration(0, null);
            }
            if (viewModel != null && viewModel.startTime != null) {
                updateRegistration(1, viewModel.startTime);
                // Times go through TimeUtils.formatTime before they are shown.
                TextViewBindingAdapter.setText(this.startTimeText, TimeUtils.formatTime(viewModel.startTime.get()));
            } else {
                updateRegistration(1, null);
            }
            if (viewModel != null && viewModel.endTime != null) {
                updateRegistration(2, viewModel.endTime);
                TextViewBindingAdapter.setText(this.endTimeText, TimeUtils.formatTime(viewModel.endTime.get()));
            } else {
                updateRegistration(2, null);
            }
            // A null listener removes the click handlers; otherwise each button calls the matching
            // listener method.
            BindingAdapters.setOnClick(this.playButton, listener == null ? null : listener::audioAction);
            BindingAdapters.setOnClick(this.cancelButton, listener == null ? null : listener::canel);
            BindingAdapters.setOnClick(this.confirmButton, listener == null ? null : listener::confirm);
            // The toolbar binding receives the listener as its editor and the view model as its
            // player.
            this.toolbar.setEditor(listener);
            this.toolbar.setPlayer(viewModel);
        }
        // Runs even when nothing here was dirty, so the toolbar's own pending changes are still
        // applied.
        executeBindingsOn(this.toolbar);
    }
}
