/*
 * Receives the outcome of a runtime permission request made for the file recognition screen.
 */
package app.asr.file.listener;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import java.util.List;

public class PermissionResultListener implements OnPermission {
    public final ASRFileActivity activity;

    public PermissionResultListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        // Presenter setup runs only when every requested permission was granted. A partial grant
        // does nothing here.
        if (isAll) {
            ASRFileActivity.accessSetupPresenter(activity);
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean quick) {
        // An empty denied list is ignored. Otherwise the library's quick flag is handed to the
        // activity unchanged.
        if (permissions.size() > 0) {
            ASRFileActivity.accessHandlePermissionResult(activity, quick);
        }
    }
}
