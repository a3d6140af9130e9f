/*
 * Turns the permission library's result into an onPermissionDenied call on the view model's
 * listener, made whenever a requested permission was not granted.
 */
package app.speech.tts;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * 权限申请回调，未全部授权时通知界面
 */
public class SpeechPermissionCallback implements OnPermission {

    /**
     * Kept only to reach its listener at callback time, so that listener must already be set.
     */
    public final TxToSpeechViewModel viewModel;

    public SpeechPermissionCallback(TxToSpeechViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // A partial grant also counts as a denial.
        if (!isAll)
            viewModel.listener.onPermissionDenied();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (denied.size() > 0)
            viewModel.listener.onPermissionDenied();
    }
}
