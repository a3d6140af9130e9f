/*
 * Close button handler for the coupon dialog. It calls onClose on the dialog's listener when one
 * is set, then dismisses.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.CouponDialog;

public class CouponConfirmListener implements View.OnClickListener {
    public final CouponDialog dialog;

    public CouponConfirmListener(CouponDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (CouponDialog.getListener(dialog) != null) {
            CouponDialog.getListener(dialog).onClose();
        }
        // The dismiss runs even when no listener is registered.
        dialog.dismiss();
    }
}
