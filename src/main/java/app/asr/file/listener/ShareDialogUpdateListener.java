/*
 * Turns a share-dialog choice into a text export on the presenter. All four callback values pass
 * through unchanged, unlike the open-or-copy share listener, which drops value.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;

public class ShareDialogUpdateListener implements ShareAPPDialog.ShareCallback {
    public final ASRFileActivity activity;

    public ShareDialogUpdateListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(int what, int expect1, int value, String expect2) {
        ASRFileActivity.accessPresenter(activity).exportText(what, expect1, value, expect2);
    }
}
