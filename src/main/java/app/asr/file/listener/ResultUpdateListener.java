/*
 * Forwards a result callback to the presenter's openOrCopyFile, passing what, expect1 and expect2
 * through unchanged.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import app.ui.callback.ResultCallback;

public class ResultUpdateListener implements ResultCallback {
    public final ASRFileActivity activity;

    public ResultUpdateListener(ASRFileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(int what, int expect1, String expect2) {
        ASRFileActivity.accessPresenter(activity).openOrCopyFile(what, expect1, expect2);
    }
}
