package com.lb.recordIdentify.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.event.TypedMessage;
import app.wechat.share.WxShareManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this back (<package>.wxapi.WXEntryActivity) with the answer to a request sent
 * through WxShareManager. The answer to the login's SendAuth request goes to LoginActivity as
 * TypedMessage(4, code); a refused or cancelled authorization, or one whose state is not the
 * request's, carries no code. A share that WeChat
 * answers OK goes to MeFragment as TypedMessage(6, scene), the scene taken from the transaction
 * "webpage<time>-<scene>" that WxShareManager gave it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp instanceof SendAuth.Resp) {
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK
                    && TextUtils.equals(((SendAuth.Resp) resp).state, WxShareManager.getInstance().authState)
                    ? ((SendAuth.Resp) resp).code : null;
            EventBus.getDefault().post(new TypedMessage(4, code));
        } else if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String transaction = resp.transaction;
            EventBus.getDefault().post(new TypedMessage(6, transaction.substring(transaction.lastIndexOf('-') + 1)));
        }
    }
}
