/*
 * Declares the views and variables of a format-conversion page layout with an included layout and
 * a RecyclerView, and leaves the four setters to a concrete subclass. The constructor stores both
 * views and links the included layout's binding to this one, so a subclass only has to supply the
 * variable handling.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.pay.ui.PayPageState;
import app.pay.ui.RecordActionListener;

public abstract class FormatConversionBinding extends ViewDataBinding {

    public final IncludedLayoutBinding includedLayout;
    public final RecyclerView recyclerView;

    public RecordActionListener actions;
    public PayPageState payPageState;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    public FormatConversionBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding includedLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        // Registers the included binding as contained by this one; it must follow the assignment
        // above, because it reads the field.
        setContainedBinding(this.includedLayout);
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses store the variable, mark themselves dirty and request a rebind.
     */
    public abstract void setActions(RecordActionListener actions);

    public abstract void setPageState(PayPageState payPageState);

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarModel(ToolbarViewModel toolbarViewModel);

}
