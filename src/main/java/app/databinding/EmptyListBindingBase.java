/*
 * Abstract base for EmptyListBinding; its constructor passes only the root and the local field
 * count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBindingBase extends ViewDataBinding {

    public EmptyListBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.yanzhenjie.recyclerview.SwipeRecyclerView fileSmrecyclerview
        , android.widget.RelativeLayout rlEmpt
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
