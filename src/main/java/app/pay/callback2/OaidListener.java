/*
 * Receives the device OAID and stores it in slot 0 of the caller's array, so that a Runnable
 * holding the same array can read it later.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;

import app.util.device.oaid.OaidHelper;

/**
 * OAID 获取回调监听器
 */
public class OaidListener implements OaidHelper.OaidCallback {

    public final String[] oaid;

    public OaidListener(BuyActivity buyActivity, String[] oaid) {
        this.oaid = oaid;
    }

    @Override
    public void onOaid(String oaid) {
        this.oaid[0] = oaid;
    }

}
