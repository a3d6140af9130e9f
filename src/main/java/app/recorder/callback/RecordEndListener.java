/*
 * Choice listener that exits the first-version recorder activity when the user confirms; cancel
 * does nothing, and the chosen object is never read.
 */
package app.recorder.callback;

import app.core.callback.ObjectChoiceListener;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class RecordEndListener implements ObjectChoiceListener {
    public final SoundRecorderActivity activity;
    public RecordEndListener(SoundRecorderActivity activity) {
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
