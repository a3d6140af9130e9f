/*
 * Handles the retry dialog's choices: cancelling leaves the page through its back-exit path, and
 * confirming opens the main screen with arguments 1 and 2 and no extra data.
 */
package app.h5.handler;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.main.MainActivity;

import app.core.callback.ObjectChoiceListener;

public class PayRetryListener implements ObjectChoiceListener {
    private final H5Activity activity;

    public PayRetryListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object o) {
        activity.exitOnBack();
    }

    @Override
    public void onConfirm(Object o) {
        MainActivity.start(activity, 1, 2, null);
    }
}
