/*
 * Receives the outcome of a permission request through OnPermission. The callback runs only when
 * every requested permission is granted; a partial grant does nothing here. When the denied list
 * is not empty, a PermissionHintDialog with a single 去设置 button is shown, and confirming it opens
 * the settings page through PermissionSettingCallback.
 */
package app.util;

import android.content.Context;

import app.ui.click.SimpleCallback;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.dialog.PermissionHintDialog;

import java.util.List;

/**
 * 请求权限回调
 */
public final class PermissionRequestCallback implements OnPermission {
    public final SimpleCallback callback;
    public final Context context;

    public PermissionRequestCallback(SimpleCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void hasPermission(List<String> grantedPermissions, boolean isAll) {
        if (isAll) {
            callback.onTriggered();
        }
    }

    @Override
    public void noPermission(List<String> deniedPermissions, boolean quick) {
        //提示开启权限
        if (deniedPermissions.size() > 0) {
            PermissionHintDialog dialog = new PermissionHintDialog(context);
            dialog.showSingleButton("去设置");
            dialog.setListener(new PermissionSettingCallback(context));
            dialog.show();
        }
    }
}
