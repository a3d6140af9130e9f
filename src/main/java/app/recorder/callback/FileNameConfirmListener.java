/*
 * Passes the string confirmed in a dialog to the activity's recorder as a save event, looking the
 * recorder up through the activity on every confirm.
 */
package app.recorder.callback;

import app.core.callback.ConfirmListener;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class FileNameConfirmListener implements ConfirmListener {

    public final SoundRecorderActivity activity;

    public FileNameConfirmListener(SoundRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String result) {
            SoundRecorderActivity.recorderOf(activity).sendSaveEvent(result);
    }
}
