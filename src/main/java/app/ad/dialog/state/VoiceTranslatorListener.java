/*
 * Callback for the home-screen voice translator entry: when triggered, it starts
 * VoiceTranslatorActivity from the home fragment's activity and then reports the home click code
 * yyff.
 */
package app.ad.dialog.state;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

public class VoiceTranslatorListener implements SimpleCallback {
        public final HomeFragment homeFragment;

        public VoiceTranslatorListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onTriggered() {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), VoiceTranslatorActivity.class));
            EventTracker.getInstance().reportHomeClick("yyff");
        }

    }
