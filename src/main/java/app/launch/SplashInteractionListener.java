/*
 * Interaction listener for the splash ad. It sends the user to the main screen through the
 * loader's activity when the ad is skipped or its time runs out, and it ignores clicks and shows.
 */
package app.launch;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lb.recordIdentify.app.launch.SplashActivity;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener{

    public final SplashAdLoader adLoader;
    public SplashInteractionListener(SplashAdLoader adLoader){
        this.adLoader=adLoader;
    }
    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {    //点击了跳过按钮，则直接进入主界面
        adLoader.activity.jumpToMain();
    }

    @Override
    public void onAdTimeOver() {   //到达时间后，则直接进入主界面
        adLoader.activity.jumpToMain();
    }
}
