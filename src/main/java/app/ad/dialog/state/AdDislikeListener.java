/*
 * Handles the ad SDK's dislike menu for the home fragment: choosing any dislike option empties and
 * hides the ad container, while cancelling or refusing leaves it untouched.
 */
package app.ad.dialog.state;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class AdDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final HomeFragment homeFragment;

    public AdDislikeListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onSelected(int position, String value) {
        homeFragment.binding.flContainer.removeAllViews();
        homeFragment.binding.flContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
