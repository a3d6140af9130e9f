/*
 * Choice listener that exits the second-version recorder activity when the user confirms; cancel
 * does nothing, and the chosen object is never read.
 */
package app.recorder.callback.v2;

import app.core.callback.ObjectChoiceListener;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class RecordV2EndListener implements ObjectChoiceListener {
    public final SoundRecorderV2Activity activity;
    public RecordV2EndListener(SoundRecorderV2Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onCancel(Object choose) {

    }

    @Override
    public void onConfirm(Object choose) {
        activity.exitActivity();
    }
}
