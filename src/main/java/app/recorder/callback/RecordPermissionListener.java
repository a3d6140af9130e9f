/*
 * Handles the outcome of the permission request for the first-version recorder: recording starts
 * only when everything was granted, otherwise the activity is closed.
 */
package app.recorder.callback;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

import java.util.List;

public class RecordPermissionListener implements OnPermission {
    public final SoundRecorderActivity activity;
    public RecordPermissionListener(SoundRecorderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // 所有的权限都授予了
        if (isAll && SoundRecorderActivity.recorderOf(activity)!=null) {
            SoundRecorderActivity.recorderOf(activity).startRecord();
        } else {
            SoundRecorderActivity.exitActivityOf(activity);
        }
    }


    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // 有权限被拒绝了
        if (denied.size() > 0) {
            SoundRecorderActivity.exitActivityOf(activity);
        }
    }
}
