/*
 * Handles the confirm-back dialog for the recognition activity: confirming reports a
 * "confirm_back" click and closes the activity, while cancelling leaves it open.
 */
package app.asr.listener;

import app.analytics.EventTracker;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.asr.ASRActivity;

public class BackConfirmListener implements ObjectChoiceListener {
    private final ASRActivity activity;

    public BackConfirmListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object obj) {
        EventTracker.getInstance().reportAsrClick("confirm_back");
        activity.exitActivity();
    }

    @Override
    public void onCancel(Object obj) {
    }
}
