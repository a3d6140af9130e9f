/*
 * Minimal base binding with no views or variables. The constructor forwards straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {
    public SingleViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
