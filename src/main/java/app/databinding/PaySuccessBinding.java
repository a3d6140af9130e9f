/*
 * Abstract binding base for the payment-success screen. It holds the included toolbar binding, a
 * back-home button and four variables: a MainView, a BaseViewModel and the toolbar listener and
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.view.main.MainView;
import app.viewmodel.main.BaseViewModel;

public abstract class PaySuccessBinding extends ViewDataBinding {

    public final IncludedLayoutBinding toolbar;
    public final TextView backHomeButton;

    public MainView view;
    public BaseViewModel viewModel;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    public PaySuccessBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding toolbar, TextView backHomeButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registered so the toolbar's pending bindings run together with this binding.
        setContainedBinding(this.toolbar);
        this.backHomeButton = backHomeButton;
    }

    /**
     * Each of the four setters is implemented by a subclass to store its variable.
     */
    public abstract void setView(MainView view);

    public abstract void setViewModel(BaseViewModel viewModel);

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

}
