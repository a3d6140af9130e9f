/*
 * Binding for a share dialog with a close icon, a hint text and four share buttons. An
 * OptionClickListener drives five clicks, and a ToggleViewModel's expanded observable decides
 * whether the hint is shown. Both setters and changes in expanded raise one dirty bit, and each
 * pass rewires the clicks and re-reads expanded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.ui.text.OptionClickListener;
import app.ui.text.ToggleViewModel;

public class DialogShareForMeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    public final ImageView closeButton;
    public final TextView hintView;
    public final TextView wechatButton;
    public final TextView momentsButton;
    public final TextView qqButton;
    public final TextView qzoneButton;
    public OptionClickListener listener;
    public ToggleViewModel viewModel;

    /**
     * All bits are set until the constructor's invalidateAll leaves just 0x1, the only bit any
     * method sets.
     */
    public long dirtyFlags = -1L;

    public DialogShareForMeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogShareForMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds the registration of the view model's expanded
        // observable.
        super(bindingComponent, root, 1);
        // The six views come from slots 1 to 6 of the seven-slot array; slot 0 is the root.
        this.closeButton = (ImageView) bindings[1];
        this.hintView = (TextView) bindings[2];
        this.wechatButton = (TextView) bindings[3];
        this.momentsButton = (TextView) bindings[4];
        this.qqButton = (TextView) bindings[5];
        this.qzoneButton = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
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
            return true;
        }
        return false;
    }

    /**
     * Changing only the listener still re-reads the visibility too, since both variables share the
     * one bit.
     */
    public void setListener(OptionClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(ToggleViewModel viewModel) {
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
            this.dirtyFlags = 0;
        }
        // The copies fix the listener the lambdas capture and the view model read for this pass.
        final OptionClickListener listener = this.listener;
        final ToggleViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // The hint text is the only mapped view left without a click.
            BindingAdapters.setOnClick(this.closeButton, listener == null ? null : v -> listener.onCallClick(v));
            BindingAdapters.setOnClick(this.wechatButton, listener == null ? null : v -> listener.onDetailClick(v));
            BindingAdapters.setOnClick(this.momentsButton, listener == null ? null : v -> listener.onCopyClick(v));
            BindingAdapters.setOnClick(this.qqButton, listener == null ? null : v -> listener.onSaveClick(v));
            BindingAdapters.setOnClick(this.qzoneButton, listener == null ? null : v -> listener.onMoreClick(v));
            // Example: when expanded holds true the hint is VISIBLE. If a change to false is
            // reported through slot 0 with field id 0, onFieldChange raises the bit and the next
            // pass sets GONE.
            if (viewModel != null && viewModel.expanded != null) {
                updateRegistration(0, viewModel.expanded);
                this.hintView.setVisibility(viewModel.expanded.get() ? View.VISIBLE : View.GONE);
            } else {
                // With no view model the registration in slot 0 is dropped and the hint keeps its
                // last visibility.
                updateRegistration(0, null);
            }
        }
    }
}
