/*
 * Abstract binding base for a dialog with one hint text and a confirm button, plus a click
 * listener and a TitleViewModel that a subclass stores through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

public abstract class SimpleSingleHintBinding extends ViewDataBinding {

    public final TextView hintText;
    public final TextView confirmButton;

    /**
     * Variables written by the abstract setters below.
     */
    public ViewClickListener click;
    public TitleViewModel viewModel;

    public SimpleSingleHintBinding(Object bindingComponent, View root, int localFieldCount, TextView hintText, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.hintText = hintText;
        this.confirmButton = confirmButton;
    }

    public abstract void setClick(ViewClickListener click);

    public abstract void setViewModel(TitleViewModel viewModel);

}
