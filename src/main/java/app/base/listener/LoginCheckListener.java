/*
 * A click filter that sends a user who is not logged in to the login screen on every third check.
 */
package app.base.listener;

import android.view.View;

import app.click.ClickFilter;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;

public class LoginCheckListener implements ClickFilter {

    public final BaseActivity activity;

    public LoginCheckListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkLogin(FilteredClickListener clickListener, View v) {
        // With no user, the shared counter goes 0 to 1 to 2. On the next check the login screen
        // opens, the counter resets to 0, and this returns true. Every other case returns false.
        if (IApplication.instance.getUserInfor() == null) {
            if (IApplication.sequence == 2) {
                LoginActivity.start(activity, "");
                IApplication.sequence = 0;
                return true;
            } else {
                IApplication.sequence++;
            }
        }
        return false;
    }
}
