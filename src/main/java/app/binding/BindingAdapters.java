package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The bindings' shared helpers: click listeners set from executeBindings, and the include table a
 * binding registers before its views are mapped.
 */
public class BindingAdapters {

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /**
     * Registers the layouts included under the bound view {@code index} and returns the id table
     * that the binding fills with its views found by id.
     */
    public static SparseIntArray setIncludes(ViewDataBinding.IncludedLayouts includes, int index,
                                             String[] layouts, int[] indexes, int[] layoutIds) {
        includes.setIncludes(index, layouts, indexes, layoutIds);
        return new SparseIntArray();
    }
}
