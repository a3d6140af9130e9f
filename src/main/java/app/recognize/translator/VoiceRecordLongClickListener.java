/*
 * Starts a recording on a long press of the record control, checking the free-use quota first. The
 * touch listener later ends the recording and clears the pending flag set here.
 */
package app.recognize.translator;

import android.view.View;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

public class VoiceRecordLongClickListener implements View.OnLongClickListener {

    public final VoiceTranslatorActivity activity;

    public VoiceRecordLongClickListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        // Nothing happens without a recognizer manager or when the last recognition type is 3.
        if (VoiceTranslatorActivity.getRecordController(activity).recogManager != null && VoiceTranslatorActivity.getRecordController(activity).lastRecogType != 3) {
            // The quota is checked only outside translate mode 3, when free uses are exhausted and
            // no quota check is already pending for this press.
            if (VoiceTranslatorActivity.getTranslateMode(activity) != 3 && (VoiceTranslatorActivity.getFreeTimes(activity) <= 0) && !VoiceTranslatorActivity.isVipQuotaPending(activity)) {
                if (!VoiceTranslatorActivity.checkTranslateQuotaAlt(activity, true)) {
                    AppUtils.showMessage("免费次数已经用完");
                    return false;
                }
                // Marks the quota as pending, so the release handler skips a second check for this
                // press.
                VoiceTranslatorActivity.setVipQuotaPending(activity, true);
            }
            VoiceTranslatorActivity.setRecording(activity, true);
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }
}
