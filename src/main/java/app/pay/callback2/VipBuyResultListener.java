/*
 * Handles dialog choices for BuyActivity. Confirm opens MainActivity with the arguments 1, 2 and
 * null. Cancel closes the purchase page through BuyActivity.closePage.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.pay.BuyActivity;
import app.core.callback.ObjectChoiceListener;

/**
 * 弹窗按钮点击监听器
 */
public class VipBuyResultListener implements ObjectChoiceListener {

    public final BuyActivity buyActivity;

    public VipBuyResultListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onConfirm(Object t) {
        MainActivity.start(buyActivity, 1, 2, null);
    }

    @Override
    public void onCancel(Object t) {
        BuyActivity.closePage(buyActivity);
    }
}
