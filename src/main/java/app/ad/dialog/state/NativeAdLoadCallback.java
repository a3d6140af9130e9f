/*
 * Receives express-ad load results for HomeFragment: an error empties and hides the ad container,
 * while a successful load stores the first ad, sets its carousel interval, binds its listeners,
 * renders it and records the load time.
 */
package app.ad.dialog.state;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeAdLoadCallback implements TTAdNative.NativeExpressAdListener {
    public final HomeFragment homeFragment;

    public NativeAdLoadCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onError(int code, String message) {
        homeFragment.binding.flContainer.removeAllViews();
        homeFragment.binding.flContainer.setVisibility(View.GONE);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

        // A null or empty list returns without touching the container, so whatever it showed
        // stays.
        if (ads == null || ads.size() == 0) {
            return;
        }
        homeFragment.expressAd = ads.get(0);
        // 30 * 1000 ms gives a 30-second interval.
        homeFragment.expressAd.setSlideIntervalTime(30 * 1000);
        homeFragment.bindAdListeners(homeFragment.expressAd);
        homeFragment.renderExpressAd();
        homeFragment.passThroughLong = System.currentTimeMillis();

    }
}
