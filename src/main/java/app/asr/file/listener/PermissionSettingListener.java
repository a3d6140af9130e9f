/*
 * Answers the dialog that offers the permission settings page. Confirming opens the system
 * settings page and then closes the activity. Cancelling just closes it.
 */
package app.asr.file.listener;

import com.hjq.permissions.PermissionSettingPage;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import app.core.callback.ObjectChoiceListener;

public class PermissionSettingListener implements ObjectChoiceListener {
    public final ASRFileActivity activity;

    public PermissionSettingListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object returnData) {
        PermissionSettingPage.start(activity, true);
        // The activity exits right after the settings page is launched, so this screen does not
        // wait for the user to return.
        activity.exitActivity();
    }

    @Override
    public void onCancel(Object returnData) {
        activity.exitActivity();
    }
}
