/*
 * Puts focus on the edit text, shows the soft keyboard, and moves the cursor after the recognised
 * text. Each step depends on the one before it.
 */
package app.changeworld;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.lb.recordIdentify.app.changeWorld.ChangeWorldActivity;

public class FocusInputRunnable implements Runnable {

    public final ChangeWorldActivity activity;

    public FocusInputRunnable(ChangeWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The view must be focusable in touch mode before requestFocus can take effect.
        activity.binding.editText.setFocusable(true);
        activity.binding.editText.setFocusableInTouchMode(true);
        activity.binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 弹出软键盘
        imm.showSoftInput(activity.binding.editText, 0);
        // The cursor position comes from the view model's text. The edit text is assumed to hold
        // the same text, because setSelection beyond its length throws.
        String s = activity.binding.viewModel.recogTx.get();
        // For null or empty text, the cursor is left where it is.
        if (!TextUtils.isEmpty(s)) {
            // 光标默认到最后一个字符的右边
            activity.binding.editText.setSelection(s.length());
        }

    }
}
