/*
 * Download listener set on download-type splash ads. It only records, in downloadActive, that a
 * download has become active. It ignores idle, pause, failure, finish and install events.
 */
package app.launch;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    public boolean downloadActive = false;    // 是否已开始下载
    public AppDownloadListener(SplashAdLoader adLoader){
    }
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The flag only turns true, once, and is never reset here.
        if (!downloadActive) {
            downloadActive = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }
}
