/*
 * Runnable that, when run, dismisses the toast dialog that SlideEditText.getToastDialog returns
 * for the given edit text.
 */
package app.view;

import com.lb.recordIdentify.ui.SlideEditText;

public class DismissRunnable implements Runnable {

    public final SlideEditText editText;

    public DismissRunnable(SlideEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        SlideEditText.getToastDialog(editText).dismiss();
    }
}
