/*
 * Both answers close the activity through exitActivity. Confirm first opens the permission
 * settings page using the application context.
 */
package app.recognize.translator;

import com.hjq.permissions.PermissionSettingPage;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.core.callback.ObjectChoiceListener;

public class PermissionSettingCallback implements ObjectChoiceListener {
    public final VoiceTranslatorActivity activity;

    public PermissionSettingCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object event) {
        PermissionSettingPage.start(activity.getApplicationContext(), true);
        activity.exitActivity();
    }

    @Override
    public void onCancel(Object event) {
        activity.exitActivity();
    }
}
