/*
 * Abstract binding base for a layout that holds a status bar spacer view and a FragmentTabHost. It
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.lb.recordIdentify.ui.FragmentTabHost;

public abstract class MainBinding extends ViewDataBinding {

    public final View statusBarView;
    public final FragmentTabHost tabhost;


    /**
     * Stores the two views after the ViewDataBinding constructor has run.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, View statusBarView, FragmentTabHost tabhost) {
        super(bindingComponent, root, localFieldCount);
        this.statusBarView = statusBarView;
        this.tabhost = tabhost;
    }

}
