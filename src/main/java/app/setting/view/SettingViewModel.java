/*
 * Observable data-binding state for the settings screen: version text, a login-enabled flag that
 * starts false, and terms text. Getters expose the version and terms text to binding expressions.
 */
package app.setting.view;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SettingViewModel {

    public ObservableField<String> appVersion = new ObservableField<>();
    public ObservableBoolean loginEnabled = new ObservableBoolean();
    public ObservableField<String> termsText = new ObservableField<>();

    public ObservableField<String> getAppVersion() {
        return appVersion;
    }

    public ObservableField<String> getTermsText() {
        return termsText;
    }
}
