/*
 * Binding for a layout whose only mapped view is its root LinearLayout. It has no variables,
 * observables or includes. The flags exist only so that hasPendingBindings reports true until the
 * first executeBindings clears them. invalidateAll sets them back to 1 and schedules a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends ItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    /**
     * The constructor's invalidateAll replaces the starting value of -1 with 1.
     */
    public long dirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id table, the single slot holds only the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root, which was used to find it during mapping.
        this.rootLayout.setTag(null);
        // Lets a lookup from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, because no views are bound. After this,
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to observe, so no field change ever asks for a rebind.
        return false;
    }
}
