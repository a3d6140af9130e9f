package com.lb.recordIdentify.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.event.PayMessage;
import app.wechat.share.WxShareManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this back (<package>.wxapi.WXPayEntryActivity) with the result of a PayReq sent by
 * WxShareManager.pay. The result goes to the cashier screens as PayMessage(1, 1) when WeChat
 * reports success and PayMessage(1, 2) otherwise; they then ask the server about the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxShareManager.getInstance().api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayMessage(1, resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 2));
        }
    }
}
