/*
 * Listener for the permission hint dialog: confirming opens the permission settings page via
 * PermissionSettingPage.start(context, true), and cancelling does nothing.
 */
package app.util;

import android.content.Context;

import app.core.callback.ObjectChoiceListener;

import com.hjq.permissions.PermissionSettingPage;

public final class PermissionSettingCallback implements ObjectChoiceListener {
    public final Context context;

    public PermissionSettingCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onConfirm(Object t) {
        PermissionSettingPage.start(context, true);
    }

    @Override
    public void onCancel(Object t) {

    }
}
