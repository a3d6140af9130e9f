/*
 * Binds the login screen to a LoginState, a LoginView handler and the included toolbar. Setting
 * any variable, or a change in one of the LoginState observables registered in executeBindings,
 * sets the single dirty bit and requests a rebind. executeBindings then rewrites every bound view
 * in one pass: the button texts, both agreement boxes, the input errors, the error line and the
 * visibility of the wx login block. It also points the clicks at LoginView methods and hands the
 * toolbar listener and view model to the toolbar binding, whose own bindings run last. Both
 * agreement boxes share one listener that writes back into loginState.agreed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import bindphone.view.LoginState;
import com.lb.recordIdentify.web.R;
import login.view.LoginView;

public class ActivityLoginBinding extends LoginBinding {

    /**
     * Sixteen slots: 0 is the root, 1 to 13 are the inner views, 14 is the included toolbar
     * binding and 15 is the error text.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Called with the arguments that IncludedLayouts.setIncludes takes: inside the root (slot 0),
     * the layout_activity_tool_bar include fills slot 14. The returned id map then receives the
     * plain view ids below.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{14}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        // Slots 5, 9, 11 and 15 get no id entry here. Those views carry binding expressions, and
        // mapBindings finds them through their binding tags.
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.phone_input, 2);
        sViewsWithIds.put(R.id.code_input, 3);
        sViewsWithIds.put(R.id.send_code_button, 4);
        sViewsWithIds.put(R.id.tv_hint_tip, 6);
        sViewsWithIds.put(R.id.phone_agreement_check, 7);
        sViewsWithIds.put(R.id.phone_agreement_text, 8);
        sViewsWithIds.put(R.id.wx_login_layout, 10);
        sViewsWithIds.put(R.id.wx_agreement_check, 12);
        sViewsWithIds.put(R.id.wx_agreement_text, 13);
    }

    public final LinearLayout mboundView0;
    /** Shows loginState.loginErrorTip. */
    public final TextView loginErrorText;

    /**
     * Every bit is set until the constructor's invalidateAll call narrows the flags to bit 0.
     */
    public long dirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration slots. executeBindings uses slots 0 to 7, so
        // a new registration needs this count raised.
        super(bindingComponent, root, 8
                , (IncludedLayoutBinding) bindings[14]
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (CheckBox) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[11]
                , (CheckBox) bindings[12]
                , (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the binding tags, so the tags on the root and on the tagged
        // views are cleared.
        this.mboundView0.setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[11]).setTag(null);
        this.loginErrorText = (TextView) bindings[15];
        this.loginErrorText.setTag(null);
        // two-way: the user's tick goes to loginState.agreed, which each rebind sets on both boxes
        CompoundButton.OnCheckedChangeListener agreedChanged = (box, checked) -> {
            // If no state is set yet, a tick only changes the box and is not stored. The next
            // rebind skips the agreed branch, so it leaves the box as it is.
            if (this.loginState != null) {
                this.loginState.agreed.set(checked);
            }
        };
        // Ticking either box writes agreed. Once agreed reports the change, the rebind sets both
        // boxes from it, which keeps them in step.
        this.phoneAgreementCheck.setOnCheckedChangeListener(agreedChanged);
        this.wxAgreementCheck.setOnCheckedChangeListener(agreedChanged);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The included toolbar binding keeps its own flags, so it is invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, because executeBindings always runs the
        // toolbar's bindings last.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every registered field is an Observable* of a variable; any change redoes the bindings
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id returns false, so the base class requests no rebind for it.
        return false;
    }

    @Override
    public void setLoginView(LoginView loginView) {
        // Each setter stores its variable, sets the shared dirty bit under the lock, reports its
        // property id to observers of this binding and asks for a rebind. The ids run from 1 to 4
        // in the order of the setters.
        this.loginView = loginView;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLoginState(LoginState loginState) {
        this.loginState = loginState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets the bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are copied into locals once, so the click lambdas below capture the values
        // of this pass.
        final LoginView loginView = this.loginView;
        final LoginState loginState = this.loginState;
        final ToolbarListener toolbarListener = this.toolbarListener;
        final ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if (dirtyFlags != 0) {
            if (loginState != null && loginState.loginText != null) {
                // Registering the observable in slot 0 routes its changes to onFieldChange.
                // Passing null in the else branch drops an earlier registration, for example after
                // setLoginState(null).
                updateRegistration(0, loginState.loginText);
                TextViewBindingAdapter.setText(this.loginButton, loginState.loginText.get());
            } else {
                updateRegistration(0, null);
            }
            if (loginState != null && loginState.otherLoginText != null) {
                updateRegistration(1, loginState.otherLoginText);
                TextViewBindingAdapter.setText(this.otherLoginText, loginState.otherLoginText.get());
            } else {
                updateRegistration(1, null);
            }
            // agreed is registered twice, in slot 2 and slot 3, once for each agreement box; both
            // slots watch the same object.
            if (loginState != null && loginState.agreed != null) {
                updateRegistration(2, loginState.agreed);
                this.phoneAgreementCheck.setChecked(loginState.agreed.get());
            } else {
                updateRegistration(2, null);
            }
            if (loginState != null && loginState.agreed != null) {
                updateRegistration(3, loginState.agreed);
                this.wxAgreementCheck.setChecked(loginState.agreed.get());
            } else {
                updateRegistration(3, null);
            }
            // If no LoginView is set, each button receives a null listener instead of a lambda.
            BindingAdapters.setOnClick(this.loginButton, loginView == null ? null : v -> loginView.login(v));
            BindingAdapters.setOnClick(this.sendCodeButton, loginView == null ? null : v -> loginView.sendCode(v));
            BindingAdapters.setOnClick(this.otherLoginText, loginView == null ? null : v -> loginView.phoneLogin(v));
            BindingAdapters.setOnClick(this.wxLoginButton, loginView == null ? null : v -> loginView.wxLogin(v));
            // Slots 4 and 5 watch phone and code. Their values become the errors shown on the
            // matching inputs, and a null state clears both errors.
            updateRegistration(4, loginState == null ? null : loginState.phone);
            this.phoneInput.setError(loginState == null ? null : loginState.phone.get());
            updateRegistration(5, loginState == null ? null : loginState.code);
            this.codeInput.setError(loginState == null ? null : loginState.code.get());
            updateRegistration(6, loginState == null ? null : loginState.loginErrorTip);
            String errorTip = loginState == null ? null : loginState.loginErrorTip.get();
            TextViewBindingAdapter.setText(this.loginErrorText, errorTip);
            // The error line is hidden for null or empty text. A tip of "" gives GONE, and any
            // non-empty tip makes the line VISIBLE.
            this.loginErrorText.setVisibility(errorTip == null || errorTip.isEmpty() ? View.GONE : View.VISIBLE);
            updateRegistration(7, loginState == null ? null : loginState.animationStarted);
            // The wx login block is hidden while animationStarted is true. It is shown when
            // animationStarted is false or when no state is set.
            this.wxLoginLayout.setVisibility(loginState != null && loginState.animationStarted.get() ? View.GONE : View.VISIBLE);
            // The included toolbar receives this binding's toolbar listener as its editor and the
            // view model as its player.
            this.toolbarLayout.setEditor(toolbarListener);
            this.toolbarLayout.setPlayer(toolbarViewModel);
        }
        // Runs outside the dirty check, so the toolbar's own pending changes are applied even when
        // this binding had nothing to do.
        executeBindingsOn(this.toolbarLayout);
    }
}
