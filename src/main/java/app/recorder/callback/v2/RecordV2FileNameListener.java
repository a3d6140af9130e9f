/*
 * Forwards the file name confirmed in a dialog to the activity's presenter through setFileName.
 */
package app.recorder.callback.v2;

import app.core.callback.ConfirmListener;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class RecordV2FileNameListener implements ConfirmListener {

    public final SoundRecorderV2Activity activity;

    public RecordV2FileNameListener(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String result) {
            // The presenter must already exist when the dialog is confirmed, because there is no
            // null check before this call.
            SoundRecorderV2Activity.getPresenter(activity).setFileName(result);
    }
}
