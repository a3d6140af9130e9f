/*
 * Abstract binding for a payment confirmation dialog. It has four TextViews for title, hint,
 * cancel and confirm, plus a click listener and a title view model that subclasses bind through
 * the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

public abstract class DialogPayConfirmBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView hintText;
    public final TextView cancelButton;
    public final TextView confirmButton;

    /**
     * Both variables are plain fields the setters fill; the base class never reads them.
     */
    public ViewClickListener listener;
    public TitleViewModel viewModel;

    public DialogPayConfirmBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView hintText, TextView cancelButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.hintText = hintText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setListener(ViewClickListener listener);

    public abstract void setViewModel(TitleViewModel viewModel);

}
