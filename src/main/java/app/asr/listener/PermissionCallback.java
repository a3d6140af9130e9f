/*
 * Routes the result of a permission request back to the recognition activity.
 */
package app.asr.listener;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.asr.ASRActivity;

import java.util.List;

public class PermissionCallback implements OnPermission {
    private final ASRActivity activity;

    public PermissionCallback(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        // Partial grants are ignored; the activity is told only when every requested permission
        // was granted.
        if (all) {
            ASRActivity.onPermissionGranted(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // An empty denied list is ignored; otherwise the activity receives the permission
        // library's never flag.
        if (denied.size() > 0) {
            ASRActivity.onPermissionDenied(activity, never);
        }
    }
}
