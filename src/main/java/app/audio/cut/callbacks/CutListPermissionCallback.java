/*
 * Handles the result of the storage permission request for the cut list.
 */
package app.audio.cut.callbacks;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.audio.cut.AudioCutListActivity;
import app.pay.callback2.AppUtils;

import java.util.List;

public class CutListPermissionCallback implements OnPermission {

    private final AudioCutListActivity activity;public CutListPermissionCallback(AudioCutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll) {
            // The file picker opens only when every requested permission is granted, with request
            // code 302 and audio MIME types.
            AudioCutListActivity.selectAudioFile(this.activity, 302, "audio/*");
        } else {
            AppUtils.showCenterToast("权限被拒绝！");
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // An empty denied list shows no toast.
        if (denied.size() > 0) {
            AppUtils.showCenterToast("权限被拒绝！");
        }
    }
}
