/*
 * Sends each progress callback to the presenter's exportText with the same four arguments, in the
 * same order.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import app.ui.progress2.ProgressCallback;

public class ShareEventUpdateListener implements ProgressCallback {
    public final ASRFileActivity activity;

    public ShareEventUpdateListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int what, int expect1, int value, String expect2) {
        ASRFileActivity.accessPresenter(activity).exportText(what, expect1, value, expect2);
    }
}
