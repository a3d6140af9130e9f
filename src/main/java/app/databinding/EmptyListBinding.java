/*
 * Binds a layout whose root LinearLayout holds a swipe recycler view and a relative layout, and
 * which has no data expressions. The constructor looks the views up once with mapBindings, stores
 * this binding on the root view and marks it dirty. A single dirty bit is tracked: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.web.R;

public class EmptyListBinding extends EmptyListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_smrecyclerview, 1);
        sViewsWithIds.put(R.id.rl_empt, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: slot 0 is the tagged root, and slots 1 and 2 come from
        // the ID table built above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, so this call from the constructor narrows it to
                // bit 0x1, the only bit in the flag mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
