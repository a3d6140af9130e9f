/*
 * Chrome client for the H5 page that drives its progress bar and routes web file-chooser requests
 * to a system picker. The chooser's callback is stored on the activity before the picker is
 * started with request code 1.
 */
package app.h5.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lb.recordIdentify.app.h5.H5Activity;

public class H5ChromeClient extends WebChromeClient {
    private final H5Activity activity;

    public H5ChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the web view is made visible and the bar is hidden; any lower value shows the bar
        // at that percentage, so the bar reappears on each new load.
        if (newProgress == 100) {
            H5Activity.getWebView(activity).setVisibility(View.VISIBLE);
            H5Activity.getBinding(activity).progressBar.setVisibility(View.GONE);
        } else {
            H5Activity.getBinding(activity).progressBar.setVisibility(View.VISIBLE);
            H5Activity.getBinding(activity).progressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        H5Activity.setFilePathCallbackArray(activity, filePathCallback);
        Intent intent = fileChooserParams.createIntent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, 1);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the stored callback is cleared and false is
            // returned, telling WebView that the callback will not be invoked.
            H5Activity.setFilePathCallbackArray(activity, null);
            return false;
        }
    }
}
