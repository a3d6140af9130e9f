/*
 * Opens the speech recognition screen from the home fragment when triggered, then records a home
 * click event for analytics.
 */
package app.ad.dialog.state;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;
import com.lb.recordIdentify.app.asr.ASRActivity;

public class AsrOpenListener implements SimpleCallback {

    public final HomeFragment homeFragment;

    public AsrOpenListener(HomeFragment fragment) {
        this.homeFragment=fragment;
    }

    @Override
    public void onTriggered() {
        homeFragment.startActivity(new Intent(homeFragment.getActivity(), ASRActivity.class));
        // The event is reported after the activity start is requested.
        EventTracker.getInstance().reportHomeClick("yysszwz");
    }
}
