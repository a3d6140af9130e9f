/*
 * Answers a choice shown over MainActivity: confirming opens the login screen through
 * launchHistoryLogin with the stored login type, and cancelling finishes the main activity.
 */
package main.callback;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;

public class MainLoginCallback implements ObjectChoiceListener {

    public final MainActivity activity;

    public MainLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object o) {
        LoginActivity.launchHistoryLogin(activity, UserNetHelper.getLoginType(), true);
    }

    @Override
    public void onCancel(Object o) {
        // Declining closes MainActivity itself, not just the choice.
        activity.finish();
    }
}
