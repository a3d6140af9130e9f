package app.util;

import app.pay.callback2.AppUtils;

/**
 * Shows AppUtils.showMessage's text from the main thread, with the gravity it was given if any.
 */
public final class ToastRunnable implements Runnable {
    public final int[] gravity;
    public final String text;

    public ToastRunnable(int[] gravity, String text) {
        this.gravity = gravity;
        this.text = text;
    }

    @Override
    public void run() {
        AppUtils.showMessage(text, gravity);
    }
}
