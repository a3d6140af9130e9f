/*
 * Declares the views of the phone binding screen that are found by id, plus its two variables:
 * view, which handles the clicks, and state, which holds the phone and code fields. The concrete
 * binding implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import bindphone.view.BindPhoneState;
import bindphone.view.BindPhoneView;

public abstract class ActivityBandingPhoneBinding extends ViewDataBinding {

    public final View statusBarView;
    public final ImageView appIcon;
    public final TextView appNameText;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final TextView sendCodeButton;

    /**
     * Filled by the concrete setters and read when binding runs.
     */
    public BindPhoneView view;
    public BindPhoneState state;

    /**
     * Only stores views the subclass has already mapped; localFieldCount is passed straight to the
     * base class.
     */
    public ActivityBandingPhoneBinding(Object bindingComponent, View root, int localFieldCount, View statusBarView, ImageView appIcon, TextView appNameText, EditText phoneEdit, EditText codeEdit, TextView sendCodeButton) {
        super(bindingComponent, root, localFieldCount);
        this.statusBarView = statusBarView;
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.sendCodeButton = sendCodeButton;
    }

    public abstract void setView(BindPhoneView view);

    public abstract void setState(BindPhoneState state);

}
