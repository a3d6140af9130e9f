/*
 * A VIPTipDialog.ConfirmListener whose confirm has no effect, so the dialog's confirm button
 * triggers nothing on BuyActivity's side.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.app.pay.VIPTipDialog;

/**
 * VIP提示弹窗确认监听器实现类
 */
public class VipTipConfirmListener implements VIPTipDialog.ConfirmListener {

    public VipTipConfirmListener(BuyActivity buyActivity) {
    }

    @Override
    public void confirm() {
        // 空实现

    }

}
