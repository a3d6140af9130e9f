/*
 * Fallback that opens the main screen only if no splash ad view was placed, which SplashAdLoader
 * records by clearing showSplash.
 */
package app.launch;

import com.lb.recordIdentify.app.launch.SplashActivity;

public class SplashRunnable implements Runnable {   //开屏广告未展示时进入主界面
    public final SplashActivity activity;
    public SplashRunnable(SplashActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {   //如果开屏广告没有展示，直接加载下一个界面
        if(SplashActivity.showSplash){     //广告尚未展示
            activity.jumpToMain();    //跳转到主页面
        }
    }
}
