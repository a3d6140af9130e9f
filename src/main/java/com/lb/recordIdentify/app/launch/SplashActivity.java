/*
 * Asks the ad SDK for a splash ad with a 3000 ms timeout and at the same time schedules a
 * SplashRunnable for 3000 ms later. It also adds one to a stored count of splash displays each
 * time initView runs. jumpToMain passes the launch extras on to MainActivity and finishes this
 * screen. Its jumped flag makes only the first call open MainActivity; later calls return at once.
 */
package com.lb.recordIdentify.app.launch;

import app.launch.SplashAdLoader;
import app.launch.SplashRunnable;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.ad.TTAdManagerHolder;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.databinding.ActivitySplashBinding;
import com.lb.recordIdentify.app.main.MainActivity;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;
import com.lb.recordIdentify.web.R;

public class SplashActivity extends BaseActivity {

    public boolean expressAd = false;


    public static boolean splashFlag = false;

    public static boolean showSplash = true;

    public static String adCodeId = "YOUR_SPLASH_AD_CODE_ID";

    public static int getShowSplashCount() {
        int showSplashCount = AppUtils.getInt(IApplication.instance, "showSplashCount");
        return showSplashCount;
    }

    public ActivitySplashBinding binding;

    public TTAdNative adNative;

    public boolean jumped = false;

    @Override
    public void initView() {
        binding = (ActivitySplashBinding) super.binding;
        adNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = null;
        // With expressAd false, as it starts, the image-size slot is used; both slots ask for a
        // 1080 by 1920 area.
        if (expressAd) {
            adSlot = new AdSlot.Builder().setCodeId(adCodeId)
                    .setExpressViewAcceptedSize(1080, 1920).build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(adCodeId)
                    .setImageAcceptedSize(1080, 1920).build();
        }
        int TIMEOUT_MS = 3000;
        adNative.loadSplashAd(adSlot, new SplashAdLoader(this), TIMEOUT_MS);
        UiHandler.postDelayed(new SplashRunnable(this), 3000);
        // The count read by getShowSplashCount is read, increased by one and written back on every
        // initView.
        int showSplashCount = AppUtils.getInt(IApplication.instance, "showSplashCount");
        showSplashCount++;
        AppUtils.putInt(IApplication.instance, "showSplashCount", showSplashCount);

    }


    public void jumpToMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        binding.container.removeAllViews();
        // The shortcut extras come from this activity's intent: a missing type falls back to 0 and
        // a missing target is passed on as null.
        String target = getIntent().getStringExtra("target");
        int shortcutType = getIntent().getIntExtra("shortcutType", 0);
        Bundle bundle = new Bundle();
        bundle.putString("target", target);
        bundle.putInt("shortcutType", shortcutType);
        openActivityWithExtras(MainActivity.class, bundle);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        this.finish();
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
