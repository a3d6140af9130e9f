/*
 * On confirm, asks the activity's presenter to reset the recording, and skips the call when no
 * presenter exists yet; cancel does nothing and the chosen object is ignored.
 */
package app.recorder.callback.v2;

import app.core.callback.ObjectChoiceListener;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class RecordV2EventListener implements ObjectChoiceListener {
    public final SoundRecorderV2Activity activity;
    public RecordV2EventListener(SoundRecorderV2Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onCancel(Object choose) {

    }

    @Override
    public void onConfirm(Object choose) {
        if (SoundRecorderV2Activity.getPresenter(activity)!=null)
            SoundRecorderV2Activity.getPresenter(activity).resetRecord();
    }
}
