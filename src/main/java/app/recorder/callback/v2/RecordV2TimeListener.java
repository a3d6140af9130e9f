/*
 * On confirm, seeks the recording to the split duration that the binding's tsv view currently
 * holds, going through the presenter; nothing happens on cancel or when no presenter exists.
 */
package app.recorder.callback.v2;

import app.core.callback.ObjectChoiceListener;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class RecordV2TimeListener implements ObjectChoiceListener {
    public final SoundRecorderV2Activity activity;
    public RecordV2TimeListener(SoundRecorderV2Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onCancel(Object choose) {

    }

    @Override
    public void onConfirm(Object choose) {
        if (SoundRecorderV2Activity.getPresenter(activity)!=null)
            SoundRecorderV2Activity.getPresenter(activity).seekRecord(SoundRecorderV2Activity.getBinding(activity).tsv.getSplitDuration());
    }
}
