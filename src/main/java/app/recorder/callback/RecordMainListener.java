/*
 * On confirm, starts MainActivity from the recorder activity, passing 1, 1 and null, and then
 * exits the recorder; cancel does nothing and the chosen object is ignored.
 */
package app.recorder.callback;

import app.core.callback.ObjectChoiceListener;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class RecordMainListener implements ObjectChoiceListener {
    public final SoundRecorderActivity activity;
    public RecordMainListener(SoundRecorderActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onCancel(Object choose) {

    }

    @Override
    public void onConfirm(Object choose) {
        MainActivity.start(activity,1,1,null);
        activity.exitActivity();
    }
}
