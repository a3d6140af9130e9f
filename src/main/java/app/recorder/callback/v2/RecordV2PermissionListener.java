/*
 * Handles the permission result for the second-version recorder: the presenter starts recording
 * only when every permission was granted and a presenter exists, otherwise the activity is closed.
 */
package app.recorder.callback.v2;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

import java.util.List;

public class RecordV2PermissionListener implements OnPermission {
    public final SoundRecorderV2Activity activity;
    public RecordV2PermissionListener(SoundRecorderV2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // 所有的权限都授予了
        if (isAll && SoundRecorderV2Activity.getPresenter(activity)!=null) {
            SoundRecorderV2Activity.getPresenter(activity).startRecord();
        } else {
            SoundRecorderV2Activity.closeActivity(activity);
        }
    }


    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // 有权限被拒绝了
        if (denied.size() > 0) {
            SoundRecorderV2Activity.closeActivity(activity);
        }
    }
}
