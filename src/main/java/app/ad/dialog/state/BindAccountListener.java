/*
 * Confirms account binding by sending the user to the login screen in bind mode; cancelling the
 * dialog does nothing.
 */
package app.ad.dialog.state;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.login.LoginActivity;

/**
 * 绑定账号监听器
 * 确认后跳转到登录页面，传入当前用户ID进行账号绑定
 */
public class BindAccountListener implements ObjectChoiceListener {

    private final MeFragment fragment;

    public BindAccountListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Object object) {
        // Passes "account_bind" as the mode, the current user's id from the application's user
        // info, and request code 10002; getActivity() returns null once the fragment is detached.
        LoginActivity.startWithDeviceUid(fragment.getActivity(), "account_bind",
            IApplication.instance.getUserInfor().getId(), 10002);
    }

    @Override
    public void onCancel(Object object) {
        // 取消，无操作
    }
}
