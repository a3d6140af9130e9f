/*
 * Binding for a grid layout. The root and seven image views are located through the id table built
 * in the static block. Nothing is bound and nothing is observed. invalidateAll sets a single dirty
 * bit and schedules a pass, and executeBindings only clears that bit. hasPendingBindings reports
 * whether such a pass is still outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.web.R;

public class TempGridBinding extends GridBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Assigned in the static block at the end of the class, before any constructor can pass it to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public TempGridBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root and 1 to 7 hold the image views matched by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private TempGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (ImageView)bindings[2]
                , (ImageView)bindings[3]
                , (ImageView)bindings[4]
                , (ImageView)bindings[5]
                , (ImageView)bindings[6]
                , (ImageView)bindings[7]
                );

        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag left on the root, which was used to find it during mapping.
        this.rootLayout.setTag(null);
        // Lets a lookup from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then returns false until
            // the next invalidateAll.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call replaces the starting value of -1 with 1.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts of slots 1 to 7 in the private constructor.
        sViewsWithIds.put(R.id.iv_temp_2, 1);
        sViewsWithIds.put(R.id.iv_temp_3, 2);
        sViewsWithIds.put(R.id.iv_temp_4, 3);
        sViewsWithIds.put(R.id.iv_temp_5, 4);
        sViewsWithIds.put(R.id.iv_temp_6, 5);
        sViewsWithIds.put(R.id.iv_temp_7, 6);
        sViewsWithIds.put(R.id.iv_temp_8, 7);
    }
}
