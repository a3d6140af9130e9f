/*
 * Abstract binding base for the login screen. It holds the included toolbar binding, a phone and
 * code login section with its agreement checkbox, a WeChat login section with its own agreement
 * checkbox, and four variables. A subclass implements the four setters: login view, login state,
 * toolbar listener and toolbar model.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import bindphone.view.LoginState;
import login.view.LoginView;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * The included toolbar binding is registered below as a contained binding.
     */
    public final IncludedLayoutBinding toolbarLayout;
    public final ImageView appIcon;
    /**
     * Input fields for the phone number and the verification code, next to the send-code and login
     * buttons.
     */
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView sendCodeButton;
    public final TextView loginButton;
    public final TextView tvHintTip;
    /**
     * The phone section and the WeChat section each have their own agreement checkbox and text.
     */
    public final CheckBox phoneAgreementCheck;
    public final TextView phoneAgreementText;
    public final TextView otherLoginText;
    public final LinearLayout wxLoginLayout;
    public final ImageView wxLoginButton;
    public final CheckBox wxAgreementCheck;
    public final TextView wxAgreementText;

    /**
     * Variables the abstract setters are expected to store for the subclass's bindings to read.
     */
    public LoginView loginView;
    public LoginState loginState;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    public LoginBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding toolbarLayout, ImageView appIcon, EditText phoneInput, EditText codeInput, TextView sendCodeButton, TextView loginButton, TextView tvHintTip, CheckBox phoneAgreementCheck, TextView phoneAgreementText, TextView otherLoginText, LinearLayout wxLoginLayout, ImageView wxLoginButton, CheckBox wxAgreementCheck, TextView wxAgreementText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registered so the toolbar's pending bindings run together with this binding.
        setContainedBinding(this.toolbarLayout);
        this.appIcon = appIcon;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.sendCodeButton = sendCodeButton;
        this.loginButton = loginButton;
        this.tvHintTip = tvHintTip;
        this.phoneAgreementCheck = phoneAgreementCheck;
        this.phoneAgreementText = phoneAgreementText;
        this.otherLoginText = otherLoginText;
        this.wxLoginLayout = wxLoginLayout;
        this.wxLoginButton = wxLoginButton;
        this.wxAgreementCheck = wxAgreementCheck;
        this.wxAgreementText = wxAgreementText;
    }

    public abstract void setLoginView(LoginView loginView);

    public abstract void setLoginState(LoginState loginState);

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

}
