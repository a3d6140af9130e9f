/*
 * Starts SelectAudioKindFileActivity from the more-functions activity, then reports the click to
 * EventTracker under "wbypdr".
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenImportAudioAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenImportAudioAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, SelectAudioKindFileActivity.class);
        activity.startActivity(i);
        // Reported only once startActivity has returned, so a launch that throws sends nothing.
        EventTracker.getInstance().reportMoreClick("wbypdr");
    }

}
