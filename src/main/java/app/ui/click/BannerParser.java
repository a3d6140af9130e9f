/*
 * Sorts image configs by type and page into static AppConfig paths and uses only configs with
 * status 1. Type 12 sets the third-party promotion path and type 9 the buoy path. Type 8 adds to
 * the first-page banner list or sets the ThirdPage or VIPPage path. The banner list is turned into
 * JSON, stored and handed to the listener.
 */
package app.ui.click;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.api.AppConfig;
import com.lb.recordIdentify.api.AppImageConfig;

import java.util.ArrayList;
import java.util.List;

public class BannerParser {
    public BannerListener callback;

    public BannerParser(BannerListener callback) {
        this.callback = callback;
    }

    public void parseBanners(List<AppImageConfig> configs) {
        List<String> bannerPaths = new ArrayList<>();

        // When several enabled configs fill one path, the last one in the list wins.
        for (AppImageConfig config : configs) {
            String path = config.getImg();
            int type = config.getType();

            // 第三方推广
            if (type == 12 && config.getStatus() == 1) {
                AppConfig.mThirdPromotionPath = path;
            }
            // 浮标
            if ((type == 9) & (config.getStatus() == 1)) {
                AppConfig.BuoyPath = path;
            }
            // Banner
            if (type == 8) {
                if ("FirstPage".equals(config.getPage()) & config.getStatus() == 1) {
                    bannerPaths.add(path);
                }
                if ("ThirdPage".equals(config.getPage()) & config.getStatus() == 1) {
                    AppConfig.mThirdBannerPath = path;
                }
                if ("VIPPage".equals(config.getPage()) & config.getStatus() == 1) {
                    AppConfig.VIPImagePath = path;
                }
            }
        }

        // Empty input still reports an empty list's JSON, and paths with no match keep their
        // earlier values.
        AppConfig.mBannerPathJson = AppUtils.toJson(bannerPaths);
        callback.onBannersParsed(AppConfig.mBannerPathJson );
    }

    public interface BannerListener {
        void onBannersParsed(String bannerJson);
    }
}
