package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

public final class SoftInputShowTask extends TimerTask {

    public final Activity activity;

    public SoftInputShowTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Runs on the Timer thread. While an editor has focus, showSoftInput shows the keyboard for
        // it or leaves it shown; otherwise the keyboard is down and toggleSoftInput shows it.
        View view = activity.getCurrentFocus();
        if (view != null && view.onCheckIsTextEditor()) {
            imm.showSoftInput(view, 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
