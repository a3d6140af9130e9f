/*
 * Confirm listener that ignores both the activity passed to its constructor and the string it is
 * given on confirm.
 */
package app.recorder.callback.v2;

import app.core.callback.ConfirmListener;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class EmptyRenameListener implements ConfirmListener {
    public EmptyRenameListener(SoundRecorderV2Activity activity) {
    }

    @Override
    public void confirm(String result) {

    }
}
