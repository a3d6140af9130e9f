/*
 * Base for a grid layout binding. The constructor takes seven image views and forwards only the
 * binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class GridBaseBinding extends ViewDataBinding {

    public GridBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivTemp2, ImageView ivTemp3, ImageView ivTemp4, ImageView ivTemp5, ImageView ivTemp6, ImageView ivTemp7, ImageView ivTemp8) {
        super(bindingComponent, root, localFieldCount);
    }

}
