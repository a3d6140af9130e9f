/*
 * Handles dialog choices for BuyActivityV2. Confirm opens MainActivity through MainActivity.start
 * with the arguments 1, 2 and null. Cancel asks the V2 page to close itself through invokeDismiss.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.pay.BuyActivityV2;

import app.core.callback.ObjectChoiceListener;

/**
 * 弹窗按钮点击监听器
 * 绑定V2版本功能
 */
public class BuyResultListenerV2 implements ObjectChoiceListener {

    public final BuyActivityV2 buyActivityV2;

    public BuyResultListenerV2(BuyActivityV2 buyActivityV2) {
        this.buyActivityV2 = buyActivityV2;
    }

    @Override
    public void onConfirm(Object t) {
        MainActivity.start(buyActivityV2, 1, 2, null);
    }

    @Override
    public void onCancel(Object t) {
        BuyActivityV2.invokeDismiss(buyActivityV2);
    }
}
