/*
 * Reacts to a permission request. Only when every permission is granted does it show the
 * first-translate hint, initialize recognition through the presenter and turn cache files off. A
 * partial grant does nothing here, and a denial listing at least one permission is passed to
 * handlePermissionDenied with the quick flag.
 */
package app.recognize.translator;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.recognize.translator.model.TranslatorPresenter;

import java.util.List;

public class PermissionRecordCallback implements OnPermission {
    public final VoiceTranslatorActivity activity;

    public PermissionRecordCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            activity.showFirstTranslateHint();
            TranslatorPresenter presenter = VoiceTranslatorActivity.getRecordController(activity);
            presenter.recogManager.initRecog();
            if (presenter.recogManager.recogManager != null) {
                presenter.recogManager.recogManager.setCacheFileEnable(false);
            }
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (denied.size() > 0) {
            VoiceTranslatorActivity.handlePermissionDenied(activity, quick);
        }
    }
}
