/*
 * Works like OaidListener for the V2 page. Each OAID it receives is written into oaid[0],
 * overwriting any earlier value, so an OaidBuyTaskV2 sharing the array sees the latest one.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivityV2;

import app.util.device.oaid.OaidHelper;

/**
 * OAID 获取回调监听器
 */
public class OaidListenerV2 implements OaidHelper.OaidCallback {

    public final String[] oaid;

    public OaidListenerV2(BuyActivityV2 buyActivityV2, String[] oaid) {
        this.oaid = oaid;
    }

    @Override
    public void onOaid(String oaid) {
        this.oaid[0] = oaid;
    }

}
