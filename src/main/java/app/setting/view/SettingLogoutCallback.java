/*
 * Handles the logout confirmation from settings. Confirming deletes the stored user records,
 * clears the application's current user, marks the device as logged out, posts TypedMessage 3 on
 * the EventBus and closes the settings screen. Cancelling does nothing.
 */
package app.setting.view;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.db.dao.UserDao;

import app.core.callback.ObjectChoiceListener;
import app.event.TypedMessage;

import org.greenrobot.eventbus.EventBus;

public class SettingLogoutCallback implements ObjectChoiceListener {
    public final SettingActivity activity;

    public SettingLogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object o) {
        UserDao.delAllUserInfor();
        IApplication.instance.setUserInfor(null);
        UserNetHelper.setDeviceLogin(false);
        EventBus.getDefault().post(new TypedMessage(3));
        activity.finish();
    }

    @Override
    public void onCancel(Object o) {

    }
}
