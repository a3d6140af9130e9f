/*
 * Continues only on a full grant, calling initWithPermission on the recognition helper. A partial
 * grant, or a denial listing at least one permission, closes the screen through dismissAndFinish.
 */
package app.recognize.translator;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import java.util.List;

public class RecordPermissionCallback implements OnPermission {
    public final VoiceTranslatorActivity activity;

    public RecordPermissionCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            // With no helper, a full grant does nothing and the activity stays open.
            if (VoiceTranslatorActivity.getRecogHelper(activity) != null) {
                VoiceTranslatorActivity.getRecogHelper(activity).initWithPermission();
            }
        } else {
            VoiceTranslatorActivity.dismissAndFinish(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (denied.size() > 0) {
            VoiceTranslatorActivity.dismissAndFinish(activity);
        }
    }
}
