/*
 * Declares the click handlers a login screen wires to its views: login, sendCode, phoneLogin,
 * wxLogin and qqLogin.
 */
package login.view;

import android.view.View;

import app.base.action.ActOutListener;

public interface LoginView extends ActOutListener {
    void login(View view);

    void sendCode(View view);

    void phoneLogin(View view);
    void wxLogin(View view);
    void qqLogin(View view);

}
