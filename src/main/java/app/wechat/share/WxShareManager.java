/*
 * Process-wide holder of its own WeChat SDK IWXAPI, separate from WxApiManager's. It builds and
 * sends three request kinds: a webpage share with a PNG thumbnail, a login authorization tagged
 * with a fresh random state kept in authState, and a payment request built from server-supplied
 * fields.
 */
package app.wechat.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.web.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class WxShareManager {

    public final IWXAPI api;
    /** The state of the last login authorization request; WXEntryActivity takes only a reply that carries it. */
    public String authState;
    /**
     * volatile lets getInstance's double-checked locking publish a fully constructed instance
     * safely.
     */
    public static volatile WxShareManager helper;

    public WxShareManager() {
        api = WXAPIFactory.createWXAPI(IApplication.instance, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static WxShareManager getInstance() {
        if (helper == null) {
            synchronized (WxShareManager.class) {
                if (helper == null) {
                    helper = new WxShareManager();
                }
            }
        }
        return helper;
    }

    /**
     * 分享APP
     * @param shareScene 1 -> 朋友；2 -> 朋友圈
     * @return sendReq 的结果，场景无效时为 false
     */
    public boolean shareWebpage(int shareScene) {
        WXWebpageObject webPage = new WXWebpageObject();//链接消息封装
        webPage.webpageUrl = "https://share.example/v2/share2.html";
        WXMediaMessage msg = new WXMediaMessage(webPage);//设置消息
        msg.title = "录音文字提取APP "+"点击下载 ";
        msg.description = "语音实时转文字，多种国家语音翻译；大文件导入，识别率高达99%。";
        // The bitmap is decoded, PNG-encoded and recycled even when shareScene later turns out
        // invalid. PNG is lossless, so the quality value 100 has no effect.
        Bitmap bmp = BitmapFactory.decodeResource(UiHandler.getResources(), R.drawable.share_zs);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling is safe at this point because the compressed bytes are already held in output.
        bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.thumbData = result;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Yields a tag such as webpage<millis>-2, so two shares with the same scene in the same
        // millisecond get the same tag.
        req.transaction = new StringBuilder("webpage").append(System.currentTimeMillis()).append("-").append(shareScene).toString();//生成唯一标记
        req.message = msg;
        //发送给朋友和朋友圈
        if(shareScene == 1) {//朋友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else if(shareScene == 2){//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else{
            return false;
        }
        return api.sendReq(req);
    }

    //设置授权请求消息
    public boolean sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The fresh state is stored before sending, so a reply can be matched against this latest
        // request only. Any earlier request's state is overwritten.
        req.state = authState = UUID.randomUUID().toString();
        return api.sendReq(req);
    }

    //设置支付请求消息
    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = partnerId;
        request.prepayId= prepayId;
        // The package value is fixed at Sign=WXPay, while the server-issued values arrive through
        // the parameters.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= nonceStr;
        request.timeStamp= timeStamp;
        request.sign= sign;
        // Every pay request carries these same fixed extData and transaction values.
        request.extData	= "123";
        request.transaction = "1233";
        api.sendReq(request);
    }

}
