/*
 * Runnable that picks the next screen after launch. It opens the splash ad screen when the flag is
 * set and the count allows it, otherwise MainActivity with the shortcut extras passed on. The
 * launch activity finishes in both cases.
 */
package app.launch;

import android.os.Bundle;

import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.launch.SplashActivity;
import com.lb.recordIdentify.app.main.MainActivity;

public class LaunchRunnable implements Runnable {   //这个任务用来开启下一个界面，根据开屏广告是否开启判断
    public final LaunchActivity activity;
    public LaunchRunnable(LaunchActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        // A count of 10 still shows the splash; a count of 11 goes straight to main.
        boolean splashReady = SplashActivity.splashFlag && SplashActivity.getShowSplashCount()<=10;   //显示前10次开屏
        Bundle bundle;
        if (splashReady) {
            bundle=new Bundle();
            activity.openActivityWithExtras(SplashActivity.class, bundle);
        } else {     //否则直接进入主页，并带上启动参数
            String target=activity.getIntent().getStringExtra("target");    //快捷方式启动
            // Missing extras give a null target and a type of 0.
            int shortcutType=activity.getIntent().getIntExtra("shortcutType",0);   //快捷方式类型
            bundle=new Bundle();
            bundle.putString("target",target);
            bundle.putInt("shortcutType",shortcutType);
            activity.openActivityWithExtras(MainActivity.class, bundle);
        }
        activity.finish();
    }
}
