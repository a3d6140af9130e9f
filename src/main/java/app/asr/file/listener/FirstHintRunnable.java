/*
 * When run, shows the first-time hint dialog for the file recognition screen over the given
 * activity.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.dialog.FirstASRFileHintDialog;

public class FirstHintRunnable implements Runnable {
    public final ASRFileActivity activity;

    public FirstHintRunnable(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity may already be finishing when this runs, so the dialog is not shown in that
        // case.
        if (activity.isFinishing()) {
            return;
        }
        new FirstASRFileHintDialog(activity).show();
    }
}
