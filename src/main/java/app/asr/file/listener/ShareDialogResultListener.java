package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;

/**
 * Passes the share result to the presenter. Value is dropped, unlike in ShareDialogUpdateListener.
 */
public class ShareDialogResultListener implements ShareAPPDialog.ShareResultListener {
    public final ASRFileActivity activity;

    public ShareDialogResultListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int what, int expect1, int value, String expect2) {
        ASRFileActivity.getPresenter(activity).updateResult(what, expect1, expect2);
    }
}
