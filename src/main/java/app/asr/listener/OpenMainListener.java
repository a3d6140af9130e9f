/*
 * On confirm, opens the main screen and then closes the recognition activity; cancelling keeps the
 * user on the recognition screen.
 */
package app.asr.listener;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.main.MainActivity;

public class OpenMainListener implements ObjectChoiceListener {
    private final ASRActivity activity;

    public OpenMainListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object obj) {
        // MainActivity is started before exitActivity, with the recognition activity as the
        // launching context.
        MainActivity.start(activity, 1, 1, null);
        activity.exitActivity();
    }

    @Override
    public void onCancel(Object obj) {
    }
}
