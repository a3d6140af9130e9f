/*
 * Binds a file-list fragment layout that has no variables and exposes its eight child views as
 * fields. Each child is found by resource id through sViewsWithIds, at indices 1 to 8 with the
 * root at 0, so only the root's tag is cleared. The constructor attaches the binding to the root
 * and calls invalidateAll. executeBindings then only clears the dirty bit, because there are no
 * expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lb.recordIdentify.web.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentFileBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indices must match the casts in the private constructor; a view of another type at
        // an index fails with a ClassCastException.
        sViewsWithIds.put(R.id.tv_manager, 1);
        sViewsWithIds.put(R.id.tv_selelct_complete, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.bt_to_record, 5);
        sViewsWithIds.put(R.id.selection_bar, 6);
        sViewsWithIds.put(R.id.iv_select_all, 7);
        sViewsWithIds.put(R.id.iv_del_select, 8);
    }

    public final LinearLayout mboundView0;
    public final TextView managerButton;
    public final TextView completeButton;
    public final SwipeRecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView recordButton;
    public final LinearLayout selectionBar;
    public final ImageView selectAllButton;
    public final ImageView deleteSelectedButton;

    public long dirtyFlags = -1L;

    public FragmentFileBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0);
        this.managerButton = (TextView) bindings[1];
        this.completeButton = (TextView) bindings[2];
        this.recyclerView = (SwipeRecyclerView) bindings[3];
        this.emptyView = (LinearLayout) bindings[4];
        this.recordButton = (TextView) bindings[5];
        this.selectionBar = (LinearLayout) bindings[6];
        this.selectAllButton = (ImageView) bindings[7];
        this.deleteSelectedButton = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag, so hasPendingBindings reports true until the next pass.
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Consumes the flag; the pass updates no view.
            this.dirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
        }
    }
}
