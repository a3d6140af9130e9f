/*
 * Turns a share-dialog choice into a call to the presenter's openOrCopyFile. The value argument is
 * dropped, and what, expect1 and expect2 pass through as given.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;

public class ShareDialogResultListener implements ShareAPPDialog.ShareCallback {
    public final ASRFileActivity activity;

    public ShareDialogResultListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(int what, int expect1, int value, String expect2) {
        ASRFileActivity.accessPresenter(activity).openOrCopyFile(what, expect1, expect2);
    }
}
