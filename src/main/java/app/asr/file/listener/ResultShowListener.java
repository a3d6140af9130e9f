/*
 * Forwards a result callback to the activity's share-app dialog with expect1 and expect2. The what
 * code is not used.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import app.ui.callback.ResultCallback;

public class ResultShowListener implements ResultCallback {
    public final ASRFileActivity activity;

    public ResultShowListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int what, int expect1, String expect2) {
        ASRFileActivity.showShareAPPDialog(activity, expect1, expect2);
    }
}
