/*
 * Handles taps on the home VIP banner: sets the entry flag before handing the tapped view to
 * toOpenVip, then reports the click.
 */
package app.ad.dialog.state;

import android.view.View;

import app.analytics.EventTracker;

public class VipBannerClickListener implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public VipBannerClickListener(HomeFragment fragment) {
        this.homeFragment=fragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.isFirstVipEntry = true;
        homeFragment.toOpenVip(view);
        EventTracker.getInstance().reportHomeClick("bannersyt");
    }
}
