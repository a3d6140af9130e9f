/*
 * Splash ad load listener for SplashActivity. Errors and timeouts go to the main screen. A loaded
 * ad's view replaces the container contents and clears SplashActivity.showSplash, which
 * SplashRunnable reads. A missing view or a finishing activity also falls back to main.
 */
package app.launch;

import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lb.recordIdentify.app.launch.SplashActivity;

public class SplashAdLoader implements TTAdNative.SplashAdListener  {
    public final SplashActivity activity;
    public SplashAdLoader(SplashActivity activity){
        this.activity=activity;
    }
    @MainThread
    @Override
    public void onError(int code, String message) {
        activity.jumpToMain();   //如果加载广告出错，则显示主页面
    }

    @MainThread
    @Override
    public void onTimeout() {
        activity.jumpToMain();   //如果加载超时，则显示主页面
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {    //广告为空则不处理
            // A null ad returns here without calling jumpToMain or setting any listener.
            return;
        }
        View splashView = ad.getSplashView();
        if (splashView != null && activity.binding.container!=null && !activity.isFinishing()) {    //把闪屏广告放到指定的布局容器中。
            activity.binding.container.removeAllViews();    //如果广告存在，则展示广告
            activity.binding.container.addView(splashView);    //显示广告
            SplashActivity.showSplash = false;    //广告显示了
        } else {   //跳转到主页面
            activity.jumpToMain();
        }
        // The interaction listener is set in both branches, including after the fallback jump to
        // main.
        ad.setSplashInteractionListener(new SplashInteractionListener(this));    //设置互动监听回调
        if (ad.getInteractionType() == 4) {   // 针对下载类型广告设置下载回调
            ad.setDownloadListener(new AppDownloadListener(this));     // 为广告设置下载监听器
        }
    }
}
