/*
 * Callback for a home-screen entry: when triggered, it starts FormatConversionActivity from the
 * home fragment's activity and then reports the click code gszh to EventTracker.
 */
package app.ad.dialog.state;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.format.FormatConversionActivity;

public class FormatConversionListener implements SimpleCallback {
        public final HomeFragment homeFragment;

        public FormatConversionListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onTriggered() {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), FormatConversionActivity.class));
            EventTracker.getInstance().reportHomeClick("gszh");
        }

    }
