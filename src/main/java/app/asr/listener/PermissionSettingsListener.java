/*
 * Handles the dialog shown after a permission refusal. Confirming opens the app's system settings
 * page, and both confirm and cancel close the recognition activity.
 */
package app.asr.listener;

import com.hjq.permissions.PermissionSettingPage;
import com.lb.recordIdentify.app.asr.ASRActivity;

import app.core.callback.ObjectChoiceListener;

public class PermissionSettingsListener implements ObjectChoiceListener {
    private final ASRActivity activity;

    public PermissionSettingsListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object obj) {
        // 跳转到应用设置界面
        PermissionSettingPage.start(activity.getApplicationContext(), true);
        // The activity exits right after launching settings, just as it does on cancel.
        activity.exitActivity();
    }

    @Override
    public void onCancel(Object obj) {
        activity.exitActivity();
    }
}
