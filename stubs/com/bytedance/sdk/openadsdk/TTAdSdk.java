// Stand-in for the Pangle (Bytedance) ad SDK class of this name: no ad is ever served.
// Its ad loader answers every request with the error callback at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** Error code the loader reports: no ad to serve. */
    public static final int NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                    listener.onError(NO_AD, "no ad");
                }

                @Override
                public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                    listener.onError(NO_AD, "no ad");
                }
            };
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
