/*
 * On confirm, starts MainActivity from the second-version recorder, passing 1, 1 and null, and
 * then exits the recorder; cancel does nothing and the chosen object is ignored.
 */
package app.recorder.callback.v2;

import app.core.callback.ObjectChoiceListener;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class RecordV2MainListener implements ObjectChoiceListener {
    public final SoundRecorderV2Activity activity;
    public RecordV2MainListener(SoundRecorderV2Activity activity) {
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
