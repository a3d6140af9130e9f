/*
 * Callback for the home-screen text-to-speech entry: when triggered, it opens TxToSpeechActivity
 * from the home fragment's activity and reports the home click code wzzyy.
 */
package app.ad.dialog.state;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

public class TxToSpeechListener implements SimpleCallback {
        public final HomeFragment homeFragment;

        public TxToSpeechListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onTriggered() {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), TxToSpeechActivity.class));
            EventTracker.getInstance().reportHomeClick("wzzyy");
        }

    }
