/*
 * The V2 counterpart of VipTipConfirmListener: confirm does nothing, so attaching it to a
 * VIPTipDialog makes the confirm action a no-op for BuyActivityV2.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.VIPTipDialog;

/**
 * VIP提示弹窗确认监听器
 * 绑定V2版本功能
 */
public class VipTipConfirmListenerV2 implements VIPTipDialog.ConfirmListener {

    public VipTipConfirmListenerV2(BuyActivityV2 buyActivityV2) {
    }

    @Override
    public void confirm() {
        // 空方法实现
    }
}
