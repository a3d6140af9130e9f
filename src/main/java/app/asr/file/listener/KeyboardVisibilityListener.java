/*
 * Reacts to the soft keyboard opening and closing on the file recognition screen. While the
 * keyboard is up, the control layout is hidden. When the keyboard closes, the layout comes back
 * and the title field is locked again.
 */
package app.asr.file.listener;

import android.view.View;

import app.pay.callback2.AppUtils;

import com.gyf.immersionbar.OnKeyboardListener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

public class KeyboardVisibilityListener implements OnKeyboardListener {
    public final ASRFileActivity activity;

    public KeyboardVisibilityListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChange(boolean shown, int keyboardSize) {
        AppUtils.logError("键盘显示隐藏：" + shown);
        if (shown) {
            ASRFileActivity.accessBinding(activity).controlLayout.setVisibility(View.GONE);
        } else {
            ASRFileActivity.accessBinding(activity).controlLayout.setVisibility(View.VISIBLE);
            // After these three calls the title cannot be edited until something enables it again.
            // After that, the activity fills in the title if it is empty.
            ASRFileActivity.accessBinding(activity).titleEdit.setEnabled(false);
            ASRFileActivity.accessBinding(activity).titleEdit.setClickable(false);
            ASRFileActivity.accessBinding(activity).titleEdit.setFocusable(false);
            ASRFileActivity.accessFillTitleIfEmpty(activity);
        }
    }
}
