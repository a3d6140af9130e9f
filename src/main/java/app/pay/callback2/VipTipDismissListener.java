/*
 * Click handler that first dismisses its VIPTipDialog, then calls confirm on the listener obtained
 * from VIPTipDialog.getListener.
 */
package app.pay.callback2;

import android.view.View;

import com.lb.recordIdentify.app.pay.VIPTipDialog;

public class VipTipDismissListener implements View.OnClickListener {
    public final VIPTipDialog dialog;
    public VipTipDismissListener(VIPTipDialog dialog) { this.dialog = dialog; }
    @Override public void onClick(View v) {
        dialog.dismiss();
        VIPTipDialog.getListener(dialog).confirm();
    }
}
