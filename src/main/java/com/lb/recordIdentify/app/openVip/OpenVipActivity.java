/*
 * Acts only as a redirect: on start it opens the login screen when loginStatus is 1 and the web
 * page otherwise, then finishes itself. The selection handlers pair the payment-method and
 * order-type options, so that exactly one option of each pair is selected after a tap.
 */
package com.lb.recordIdentify.app.openVip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.OpenVipBinding;
import app.ui.payorder.PayOrderListener;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.web.R;

public class OpenVipActivity extends BaseActivity implements PayOrderListener {

    public OpenVipBinding openVipBinding;

    @Override
    public void handleIntentExtras(Bundle extras) {
        // this screen only redirects to login or the web page, then closes
        if (this.loginStatus == 1)
            startActivity(new Intent(this, LoginActivity.class));
        else
            startActivity(new Intent(this, H5Activity.class));
        // finish() runs after either start, so this activity does not stay in the back stack
        // behind the screen it opened.
        finish();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bgClick(View view) {

    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void selectWxPay(View view) {
        // Tapping the option that is already selected changes nothing. Tapping the other one moves
        // the selection: with wxPayOption selected, a tap on aliPayOption leaves only aliPayOption
        // selected.
        if (!this.openVipBinding.wxPayOption.isSelected()) {
            this.openVipBinding.aliPayOption.setSelected(false);
            this.openVipBinding.wxPayOption.setSelected(true);
        }
    }

    @Override
    public void selectAliPay(View view) {
        if (!this.openVipBinding.aliPayOption.isSelected()) {
            this.openVipBinding.aliPayOption.setSelected(true);
            this.openVipBinding.wxPayOption.setSelected(false);
        }
    }

    @Override
    public void selectYearOrder(View view) {
        // The same rule holds for the order type: yearOrderOption and zsOrderOption are never
        // selected together by these handlers.
        if (!this.openVipBinding.yearOrderOption.isSelected()) {
            this.openVipBinding.yearOrderOption.setSelected(true);
            this.openVipBinding.zsOrderOption.setSelected(false);
        }
    }

    @Override
    public void selectZsOrder(View view) {
        if (!this.openVipBinding.zsOrderOption.isSelected()) {
            this.openVipBinding.yearOrderOption.setSelected(false);
            this.openVipBinding.zsOrderOption.setSelected(true);
        }
    }

    @Override
    public void toPayOrder(View view) {

    }
}
