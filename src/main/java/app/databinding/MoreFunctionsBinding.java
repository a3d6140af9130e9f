/*
 * Abstract binding base for a tools menu screen. It holds the included toolbar binding, a VIP box
 * layout and a floating image, plus three variables: the ToolsMenuClickListener and the toolbar
 * listener and model. A subclass implements the setters that store them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.ui.toolsmenu.ToolsMenuClickListener;

public abstract class MoreFunctionsBinding extends ViewDataBinding {

    public final IncludedLayoutBinding toolbarLayout;
    public final LinearLayout vipBox;
    public final ImageView floatImage;

    public ToolsMenuClickListener toolsMenuListener;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    public MoreFunctionsBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding toolbarLayout, LinearLayout vipBox, ImageView floatImage) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registered so the toolbar's pending bindings run together with this binding.
        setContainedBinding(this.toolbarLayout);
        this.vipBox = vipBox;
        this.floatImage = floatImage;
    }

    /**
     * Implementations store the listener in the field of the same name.
     */
    public abstract void setToolsMenuListener(ToolsMenuClickListener toolsMenuListener);

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

}
