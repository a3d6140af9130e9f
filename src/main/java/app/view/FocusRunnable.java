/*
 * Runnable that, when run, makes the given SlideEditText focusable for both key focus and touch
 * focus.
 */
package app.view;

import com.lb.recordIdentify.ui.SlideEditText;

public class FocusRunnable implements Runnable {

    public final SlideEditText editText;

    public FocusRunnable(SlideEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }
}
