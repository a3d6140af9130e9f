/*
 * Turns a language choice from a list dialog into a translate request on the presenter. The
 * request is gated by the same user-type and H5 permission check used by the other listeners on
 * this screen.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

public class LanguageSelectListener implements NormalListViewSelectDialog.OnItemChosenListener {
    public final ASRFileActivity activity;

    public LanguageSelectListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(CommonDataBean bean) {
        // Only user type 3 bypasses the permission check. If the check fails, no translation is
        // requested.
        if (ASRFileActivity.fetchUserType(activity) != 3) {
            if (!ASRFileActivity.callCheckH5Permission(activity, true)) {
                return;
            }
        }
        // Only ids 1537 and 1936 map to "zh". Every other id, including unknown ones, falls back
        // to "en".
        if (bean.getId() == 1537 || bean.getId() == 1936) {
            ASRFileActivity.accessPresenter(activity).translateText("zh");
        } else {
            ASRFileActivity.accessPresenter(activity).translateText("en");
        }
    }
}
