/*
 * Switches the H5 page to the privacy agreement by setting the toolbar title and loading the
 * privacy URL in the existing web view. It changes views, so it must run on the UI thread.
 */
package app.h5.handler;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.h5.H5Activity;

public class PrivacyLoadTask implements Runnable {
    private final H5Activity.JavaScriptBridge bridge;

    public PrivacyLoadTask(H5Activity.JavaScriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        H5Activity.getBinding(bridge.activity).toolbar.titleText.setText("隐私协议");
        H5Activity.getWebView(bridge.activity).loadUrl(ApiUrl.privacy);
    }
}
