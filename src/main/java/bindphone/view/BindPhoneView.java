/*
 * Declares the view-click handlers for binding a phone and for sending a code.
 */
package bindphone.view;

import android.view.View;

import app.base.action.ActOutListener;

public interface BindPhoneView extends ActOutListener {
    void bindPhone(View view);

    void sendCode(View view);

}
