/*
 * Starts SoundRecorderV2Activity from the more-functions activity, then reports the click to
 * EventTracker under "lyj".
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class OpenSoundRecorderAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenSoundRecorderAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, SoundRecorderV2Activity.class);
        activity.startActivity(i);
        // Sent only after startActivity returns, so a launch that throws reports no event.
        EventTracker.getInstance().reportMoreClick("lyj");
    }

}
