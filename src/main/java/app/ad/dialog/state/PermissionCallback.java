/*
 * Permission callback for the Me screen whose grant and denial handlers both do nothing, so the
 * request's result is ignored.
 */
package app.ad.dialog.state;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * 权限请求回调
 * 无论权限授予还是拒绝都不做处理
 */
public class PermissionCallback implements OnPermission {

    public PermissionCallback(MeFragment fragment) {
    }

    @Override
    public void hasPermission(List<String> permissions, boolean allGranted) {
    }

    @Override
    public void noPermission(List<String> permissions, boolean neverAskAgain) {
    }
}
