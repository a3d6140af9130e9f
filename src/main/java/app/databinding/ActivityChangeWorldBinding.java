/*
 * Binds a screen with an editable text, a seek bar, a speed text, a play button, a confirm text
 * and an included toolbar to a RecordViewModel and a RecordActionListener. Each setter stores its
 * variable and sets bit 0 of dirtyFlags, while changes to the model's observed fields set bits 1
 * to 3 through onFieldChange. executeBindings reads and clears those bits under the lock and
 * reapplies only the blocks whose mask matches. It then hands the toolbar listener and model to
 * the included toolbar binding and runs that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.changeworld.record.RecordActionListener;
import app.changeworld.record.RecordViewModel;
import com.lb.recordIdentify.web.R;

public class ActivityChangeWorldBinding extends ViewDataBinding {

    /**
     * Nine view slots: 0 is the root, 1 to 4 are found through the ids below, 6 is the included
     * toolbar, and 5, 7 and 8 are tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{6}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
        sViewsWithIds.put(R.id.tvMove, 4);
    }

    public final LinearLayout mboundView0;
    public final IncludedLayoutBinding toolbar;
    public final EditText editText;
    public final TextView tvTime;
    public final SeekBar seekBar;
    public final TextView tvMove;
    public final TextView speedText;
    public final ImageView playButton;
    public final TextView confirmText;
    public RecordActionListener listener;
    public RecordViewModel viewModel;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    /**
     * Bit 0 stands for all variables together, and bits 1, 2 and 3 stand for the speedText,
     * playIcon and recogTx fields registered in observable slots 0, 1 and 2.
     */
    public long dirtyFlags = -1L;

    public ActivityChangeWorldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChangeWorldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration uses here, ids 0 to 2.
        super(bindingComponent, root, 3);
        // The toolbar must be assigned before invalidateAll below calls toolbar.invalidateAll, or
        // that call would fail on a null field.
        this.toolbar = (IncludedLayoutBinding) bindings[6];
        setContainedBinding(this.toolbar);
        this.editText = (EditText) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.seekBar = (SeekBar) bindings[3];
        this.tvMove = (TextView) bindings[4];
        this.speedText = (TextView) bindings[5];
        this.playButton = (ImageView) bindings[7];
        this.confirmText = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[5]).setTag(null);
        this.playButton.setTag(null);
        this.confirmText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets dirtyFlags to 0x1, replacing the -1 from the field initialiser, and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit waits or while the toolbar include has pending work of its
            // own.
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
        // the model's speed text (0), play icon (1) or text (2) changed: that one binding is redone
        if (fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 1 gives 0x2 << 1 = 0x4, which matches only the 0x5 mask in
                // executeBindings.
                dirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(RecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared in one locked step, so a setter or field change during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RecordActionListener listener = this.listener;
        final RecordViewModel viewModel = this.viewModel;
        final ToolbarListener toolbarListener = this.toolbarListener;
        final ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        // Every mask includes bit 0, so a setter or invalidateAll redoes all blocks, while
        // dirtyFlags 0x4 alone runs only the play icon block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null && viewModel.speedText != null) {
                // Registering in slot 0 makes later speedText changes call onFieldChange with
                // localFieldId 0, and passing null drops any earlier registration, as when the
                // model becomes null.
                updateRegistration(0, viewModel.speedText);
                TextViewBindingAdapter.setText(this.speedText, viewModel.speedText.get());
            } else {
                updateRegistration(0, null);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            updateRegistration(1, viewModel == null ? null : viewModel.playIcon);
            // A resource id of 0 means no icon, so in that case the button keeps the image it
            // already had.
            if (viewModel != null && viewModel.playIcon.get() != 0) {
                this.playButton.setImageResource(viewModel.playIcon.get());
            }
        }
        // the text is set from the model only when it changes there, so the user's edits stay
        if ((dirtyFlags & 0x9L) != 0) {
            updateRegistration(2, viewModel == null ? null : viewModel.recogTx);
            TextViewBindingAdapter.setText(this.editText, viewModel == null ? null : viewModel.recogTx.get());
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each lambda captures the listener read at the start of the pass, so a new listener
            // takes effect only through setListener, which sets bit 0.
            BindingAdapters.setOnClick(this.playButton, listener == null ? null : v -> listener.mediaAction(v));
            BindingAdapters.setOnClick(this.speedText, listener == null ? null : v -> listener.beisuAction(v));
            BindingAdapters.setOnClick(this.confirmText, listener == null ? null : v -> listener.confirmChangeTx(v));
            this.toolbar.setEditor(toolbarListener);
            this.toolbar.setPlayer(toolbarViewModel);
        }
        // Runs outside the bit checks so the toolbar's own pending changes are flushed on every
        // pass, after it has received the current listener and model.
        executeBindingsOn(this.toolbar);
    }
}
