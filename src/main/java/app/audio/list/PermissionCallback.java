/*
 * Loads the fragment's audio list once every requested permission is granted. A partial grant or
 * any denial shows the "权限被拒绝！" toast instead.
 */
package app.audio.list;

import app.pay.callback2.AppUtils;

import com.hjq.permissions.OnPermission;

import java.util.List;

public class PermissionCallback implements OnPermission {
    private final AudioSourceFragment fragment;

    public PermissionCallback(AudioSourceFragment audioSourceFragment) {
        this.fragment = audioSourceFragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll) {
            AudioSourceFragment.loadAudios(fragment);
        } else {
            AppUtils.showCenterToast("权限被拒绝！");
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // An empty denied list shows nothing.
        if (denied.size() > 0) {
            AppUtils.showCenterToast("权限被拒绝！");
        }
    }
}
