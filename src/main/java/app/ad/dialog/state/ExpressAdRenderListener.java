/*
 * Places a successfully rendered express ad into the home fragment's ad container; click, show and
 * render failure events are ignored, so a failed render leaves the container as it was.
 */
package app.ad.dialog.state;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdRenderListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final HomeFragment homeFragment;

    public ExpressAdRenderListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Clearing first keeps only the newest rendered ad in the container.
        homeFragment.binding.flContainer.removeAllViews();
        homeFragment.binding.flContainer.addView(view);
        homeFragment.binding.flContainer.setVisibility(View.VISIBLE);
    }
}
