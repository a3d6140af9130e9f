/*
 * Pay-order click callbacks for a background tap, paying, picking Alipay or WeChat Pay, and
 * selectYearOrder or selectZsOrder, added to ActOutListener's.
 */
package app.ui.payorder;

import android.view.View;

import app.base.action.ActOutListener;

public interface PayOrderListener extends ActOutListener {
    void bgClick(View view);

    void toPayOrder(View view);

    void selectAliPay(View view);

    void selectWxPay(View view);

    void selectYearOrder(View view);

    void selectZsOrder(View view);
}
