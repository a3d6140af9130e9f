/*
 * Ends a recording when the finger lifts from the record control, working with the long-click
 * listener. That listener sets the recording flag and possibly the pending flag. On release this
 * handler charges one use outside mode flag 3. It checks the quota again when free uses are zero
 * and none is pending, decrements a remaining free use and refreshes the VIP hint. Then it stops
 * recognition. It returns false, so the touch is never consumed and long-press detection still
 * works.
 */
package app.recognize.translator;

import android.view.MotionEvent;
import android.view.View;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

public class VoiceRecordTouchListener implements View.OnTouchListener {
    public final VoiceTranslatorActivity activity;

    public VoiceRecordTouchListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Only the release is handled; down and move events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (VoiceTranslatorActivity.isRecording(activity) && VoiceTranslatorActivity.getRecordController(activity).recogManager != null){

                if (VoiceTranslatorActivity.getModeFlag(activity) != 3) {
                    if ((VoiceTranslatorActivity.getFreeTimes(activity) <= 0) && !VoiceTranslatorActivity.isVipQuotaPending(activity)) {
                        // On failure, recognition stops early and the method returns; the pending
                        // flag was already false here.
                        if (!VoiceTranslatorActivity.checkTranslateQuota(activity, true)) {
                            AppUtils.showMessage("免费次数已经用完");
                            VoiceTranslatorActivity.getRecordController(activity).stopRecognition();
                            return false;
                        }
                        VoiceTranslatorActivity.setVipQuotaPending(activity, true);
                    }
                    // Example: two free uses become one; at zero nothing is decremented and the
                    // use counts against the quota.
                    if (VoiceTranslatorActivity.getFreeTimes(activity) > 0){
                        VoiceTranslatorActivity.decrementFreeTimes(activity);
                    }
                    VoiceTranslatorActivity.updateVipHintStatic(activity);
                }

                VoiceTranslatorActivity.getRecordController(activity).stopRecognition();
            }

            // Cleared on every release, so the next press starts without a pending quota.
            VoiceTranslatorActivity.setVipQuotaPending(activity, false);

        }
        return false;
    }
}
