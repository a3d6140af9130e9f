/*
 * Turns a recognition-type choice into the matching type dialog, after the user-type and H5
 * permission gate shared by this screen's listeners.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

public class RecogTypeSelectListener implements NormalListViewSelectDialog.OnItemChosenListener {
    public final ASRFileActivity activity;

    public RecogTypeSelectListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(CommonDataBean bean) {
        if (ASRFileActivity.accessUserType(activity) != 3) {
            if (!ASRFileActivity.invokeCheckH5Permission(activity, true)) {
                return;
            }
        }
        // Id 1 opens the audio type dialog. Any other id opens the file type dialog and passes
        // that id as its last argument. Both calls pass -1 and 1 first.
        if (bean.getId() == 1) {
            ASRFileActivity.showAudioTypeDialog(activity, -1, 1);
        } else {
            ASRFileActivity.showFileTypeDialogWithCount(activity, -1, 1, bean.getId());
        }
    }
}
