/*
 * Intercepts every link navigation in the H5 page. For page types other than 0 and -1 the URL is
 * loaded straight into the same web view. For types 0 and -1 it is handed to the activity's
 * scheme-jump handling with a Referer header.
 */
package app.h5.handler;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lb.recordIdentify.app.h5.H5Activity;

import java.util.HashMap;
import java.util.Map;

public class H5WebViewClient extends WebViewClient {
    private final H5Activity activity;

    public H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (H5Activity.getType(activity) != 0 && H5Activity.getType(activity) != -1) {
            view.loadUrl(url);
            return true;
        } else {
            Map<String, String> headersMap = new HashMap<>();
            if (url.contains("wx.tenpay.com")) {
                headersMap.put("Referer", "https://h5.app.example/");
            } else if (!H5Activity.isPayFlag(activity)) {
                headersMap.put("Referer", "https://h5.app.example/");
                H5Activity.setPayFlag(activity, true);
            } else {
                headersMap.put("Referer", "https://h5.app.example/");
            }
            activity.doSchemeJump(url, headersMap);
            return true;
        }
    }
}
