/*
 * Callback for the home-screen recorder entry: when triggered, it starts SoundRecorderV2Activity
 * from the home fragment's activity and then reports the home click code lyj.
 */
package app.ad.dialog.state;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class SoundRecorderListener implements SimpleCallback {
        public final HomeFragment homeFragment;

        public SoundRecorderListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onTriggered() {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), SoundRecorderV2Activity.class));
            EventTracker.getInstance().reportHomeClick("lyj");
        }

    }
