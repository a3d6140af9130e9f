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

}
