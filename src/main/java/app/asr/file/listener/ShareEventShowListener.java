/*
 * Shows the titled share-app dialog when a progress callback arrives. It forwards expect1, value
 * and expect2 and does not use the what code.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import app.ui.progress2.ProgressCallback;

public class ShareEventShowListener implements ProgressCallback {
    public final ASRFileActivity activity;

    public ShareEventShowListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int what, int expect1, int value, String expect2) {
        ASRFileActivity.showShareAppDialogWithTitle(activity, expect1, value, expect2);
    }
}
