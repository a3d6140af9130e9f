/*
 * Lazily creates one process-wide WeChat SDK IWXAPI, built from the application instance and
 * registered with the app id at construction.
 */
package app.wechat.api;

import com.lb.recordIdentify.IApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager {

    public final IWXAPI api;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile WxApiManager helper;

    public WxApiManager() {
        api = WXAPIFactory.createWXAPI(IApplication.instance, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static WxApiManager getInstance() {
        if (helper == null) {
            synchronized (WxApiManager.class) {
                if (helper == null) {
                    helper = new WxApiManager();
                }
            }
        }
        return helper;
    }

}
