/*
 * Handles a choice from a list-selection dialog on the file recognition screen. The chosen bean
 * goes to the activity's presenter through applyBean, and then a "changesd" event is reported to
 * the tracker.
 */
package app.asr.file.listener;

import app.analytics.EventTracker;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

public class ChangeSourceListener implements NormalListViewSelectDialog.OnItemChosenListener {
    public final ASRFileActivity activity;
    public ChangeSourceListener(ASRFileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemChosen(CommonDataBean bean) {
        ASRFileActivity.accessPresenter(activity).applyBean(bean);
        EventTracker.getInstance().reportAsrFile("changesd");
    }
}
