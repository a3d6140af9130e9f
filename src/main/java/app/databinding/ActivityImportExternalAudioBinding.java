/*
 * Binds an audio import page to a SelectAudioViewModel, a VipImportActions object and an included
 * toolbar. Any setter, and any change of the four observed model fields, sets the single dirty
 * bit. executeBindings then registers the selected file name, file size, import flag and tip text
 * in slots 0 to 3 and writes them to their views. It also toggles the hint box, rebinds three
 * clicks and passes the toolbar values to the include before running its bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.audio.select.contract.VipImportActions;
import app.audio.select.viewmodel.SelectAudioViewModel;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import com.lb.recordIdentify.web.R;

public class ActivityImportExternalAudioBinding extends ImportExternalAudioBinding {

    /**
     * Ten slots: 0 is the root, 1 is found by the tip_text id, and 9 is the toolbar include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{9}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.tip_text, 1);
    }

    public final LinearLayout mboundView0;
    public final LinearLayout vipHintBox;
    public final View vipHintClose;
    public final TextView formatsText;

    public long dirtyFlags = -1L;

    public ActivityImportExternalAudioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityImportExternalAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the observable slots 0 to 3 used in executeBindings, and slots 1 to 4 and
        // the include go to ImportExternalAudioBinding in its parameter order.
        super(bindingComponent, root, 4
                , (IncludedLayoutBinding) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views are kept here so executeBindings can set the hint box visibility, the
        // close click and the formats text.
        this.vipHintBox = (LinearLayout) bindings[6];
        this.vipHintClose = (View) bindings[7];
        this.formatsText = (TextView) bindings[8];
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The include is invalidated along with this binding so both redo their bindings.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work also counts, so the page reports bindings as pending until
        // the include has run too.
        if (toolBar.hasPendingBindings()) {
            return true;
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
            return true;
        }
        return false;
    }

    @Override
    public void setVipImportActions(VipImportActions vipImportActions) {
        this.vipImportActions = vipImportActions;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The four setters notify property ids 1 to 4 in turn, and each then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SelectAudioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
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
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps changes made during the pass
            // for a following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final VipImportActions vipImportActions = this.vipImportActions;
        final SelectAudioViewModel viewModel = this.viewModel;
        final ToolbarListener toolbarListener = this.toolbarListener;
        final ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if (dirtyFlags != 0) {
            // A present field is registered in its slot before it is read, so its changes reach
            // onFieldChange, and otherwise null clears the slot and drops any field of an earlier
            // model.
            if (viewModel != null && viewModel.selectedFileName != null) {
                updateRegistration(0, viewModel.selectedFileName);
                TextViewBindingAdapter.setText(this.fileNameText, viewModel.selectedFileName.get());
            } else {
                updateRegistration(0, null);
            }
            if (viewModel != null && viewModel.selectedFileSize != null) {
                updateRegistration(1, viewModel.selectedFileSize);
                TextViewBindingAdapter.setText(this.fileSizeText, viewModel.selectedFileSize.get());
            } else {
                updateRegistration(1, null);
            }
            if (viewModel != null && viewModel.importEnabled != null) {
                updateRegistration(2, viewModel.importEnabled);
                // True shows the hint box and false removes it from the layout with GONE, while
                // with no model or flag the visibility is left as it was.
                this.vipHintBox.setVisibility(viewModel.importEnabled.get() ? View.VISIBLE : View.GONE);
            } else {
                updateRegistration(2, null);
            }
            if (viewModel != null && viewModel.tipText != null) {
                updateRegistration(3, viewModel.tipText);
                TextViewBindingAdapter.setText(this.formatsText, viewModel.tipText.get());
            } else {
                updateRegistration(3, null);
            }
            // The guard matters because a method reference on a null object throws when it is
            // created, so with no actions null is passed instead.
            BindingAdapters.setOnClick(this.importButton, vipImportActions == null ? null : vipImportActions::importFile);
            BindingAdapters.setOnClick(this.fileSizeText, vipImportActions == null ? null : vipImportActions::toOpenVip);
            BindingAdapters.setOnClick(this.vipHintClose, vipImportActions == null ? null : vipImportActions::hideVipHint);
            // The toolbar values are pushed before executeBindingsOn, so the include binds them in
            // this same pass.
            this.toolBar.setEditor(toolbarListener);
            this.toolBar.setPlayer(toolbarViewModel);
        }
        // Placed outside the dirty check so the include's own pending changes are flushed on every
        // pass.
        executeBindingsOn(this.toolBar);
    }
}
