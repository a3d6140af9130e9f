package bindphone.view;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Agreement starts unchecked. Phone and code start null, and the two button texts have fixed
 * defaults.
 */
public class LoginState {
    public ObservableBoolean agreed = new ObservableBoolean(false);

    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> code = new ObservableField<>();

    public ObservableField<String> loginText=new ObservableField<>("登录");

    public ObservableField<String> otherLoginText=new ObservableField<>("其他登录方式");

    /**
     * The server's message when a login is refused (codes 11004, 11005); null shows none.
     */
    public ObservableField<String> loginErrorTip = new ObservableField<>();

    /**
     * Set once the WeChat panel starts hiding for the phone form.
     */
    public ObservableBoolean animationStarted = new ObservableBoolean(false);

}
