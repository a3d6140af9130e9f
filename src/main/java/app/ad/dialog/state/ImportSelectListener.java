/*
 * Callback for the home-screen import entry: when triggered, it opens SelectAudioKindFileActivity
 * from the home fragment's activity and then reports importSelect as an import click.
 */
package app.ad.dialog.state;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;

public class ImportSelectListener implements SimpleCallback {
        public final HomeFragment homeFragment;

        public ImportSelectListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onTriggered() {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), SelectAudioKindFileActivity.class));
            EventTracker.getInstance().reportImportExterClick("importSelect");

        }

    }
