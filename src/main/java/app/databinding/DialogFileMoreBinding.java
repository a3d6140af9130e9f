/*
 * Binding for a file action dialog with six TextView buttons: edit, play, share, delete, refresh
 * and cancel. A single ItemActionListener variable drives all six clicks. setListener raises the
 * one dirty bit and schedules a rebind. executeBindings then wires each button to its listener
 * method, or to null when no listener is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.ui.viewevents.ItemActionListener;

public class DialogFileMoreBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    public final TextView editButton;
    public final TextView playButton;
    public final TextView shareButton;
    public final TextView deleteButton;
    public final TextView refreshButton;
    public final TextView cancelButton;
    /**
     * Written by setListener and read once per pass in executeBindings; the lambdas capture the
     * value copied there, not this field.
     */
    public ItemActionListener listener;

    public long dirtyFlags = -1L;

    public DialogFileMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six buttons at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogFileMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the listener is a plain variable, so there is nothing observable to
        // register.
        super(bindingComponent, root, 0);
        this.editButton = (TextView) bindings[1];
        this.playButton = (TextView) bindings[2];
        this.shareButton = (TextView) bindings[3];
        this.deleteButton = (TextView) bindings[4];
        this.refreshButton = (TextView) bindings[5];
        this.cancelButton = (TextView) bindings[6];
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
     * Not an override, since ViewDataBinding declares no such setter, so callers need this
     * concrete type to set the listener.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setListener(null), the next pass hands all six buttons null; a later
        // setListener with a real listener wires them all again.
        final ItemActionListener listener = this.listener;
        if (dirtyFlags != 0) {
            // Every button gets a fresh lambda on each pass, even when the listener object has not
            // changed.
            BindingAdapters.setOnClick(this.editButton, listener == null ? null : v -> listener.onEdit(v));
            BindingAdapters.setOnClick(this.playButton, listener == null ? null : v -> listener.onPlay(v));
            BindingAdapters.setOnClick(this.shareButton, listener == null ? null : v -> listener.onShare(v));
            BindingAdapters.setOnClick(this.deleteButton, listener == null ? null : v -> listener.onDelete(v));
            BindingAdapters.setOnClick(this.refreshButton, listener == null ? null : v -> listener.onRefresh(v));
            BindingAdapters.setOnClick(this.cancelButton, listener == null ? null : v -> listener.canel(v));
        }
    }
}
