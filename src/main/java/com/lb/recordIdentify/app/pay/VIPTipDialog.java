/*
 * Shows the buy-VIP hint in a modal dialog that ignores outside touches. Its confirm button is
 * handled by VipTipDismissListener, which reads the caller's listener through getListener.
 */
package com.lb.recordIdentify.app.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ConfirmDialogBinding;
import app.pay.callback2.VipTipDismissListener;

import com.lb.recordIdentify.web.R;

public class VIPTipDialog extends Dialog {

    /**
     * Set by the caller after construction; null until setListener runs.
     */
    public ConfirmListener listener;

    public VIPTipDialog(Context context) {
        super(context, R.style.common_dialog);
        ConfirmDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_buy_vip_hint, null, false);
        setContentView(dialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        dialogBinding.confirm.setOnClickListener(new VipTipDismissListener(this));
    }

    public static ConfirmListener getListener(VIPTipDialog dialog) {
        return dialog.listener;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void confirm();
    }
}
