/*
 * A Runnable that shows path as a toast when run. It passes values[0] as the gravity argument when
 * the array has an element, and shows a plain short toast otherwise.
 */
package app.util;

import app.pay.callback2.AppUtils;

public final class ReportRunnable implements Runnable {

    public final int[] values;
    public final String path;

    public ReportRunnable(int[] values, String path) {
        this.values = values;
        this.path = path;
    }

    @Override
    public void run() {
        if (values != null && values.length > 0) {
            AppUtils.showToastWithGravity(path, values[0]);
        } else {
            AppUtils.showShortToast(path);
        }
    }

}
