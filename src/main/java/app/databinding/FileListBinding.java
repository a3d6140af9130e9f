/*
 * Binds a layout that holds a swipe-capable RecyclerView in a LinearLayout container. It observes
 * no data fields, so its dirty mask only records whether the first bind or a forced rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.web.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FileListBinding extends RecyclerBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's id to slot 1 of the two-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.file_smrecyclerview, 1);
    }

    public final LinearLayout fileListContainer;
    public long mDirtyFlags = -1L;
    public FileListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local observable fields and passes the RecyclerView from slot 1 up to
        // RecyclerBaseBinding.
        super(bindingComponent, root, 0
                , (SwipeRecyclerView) bindings[1]);
        this.fileListContainer = (android.widget.LinearLayout) bindings[0];
        this.fileListContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so hasPendingBindings stays true until
                // executeBindings clears it.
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
            // Nothing is bound here, so taking and clearing the mask under the lock is all a pass
            // does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
 
}
