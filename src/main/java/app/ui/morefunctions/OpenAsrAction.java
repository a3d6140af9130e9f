/*
 * Starts ASRActivity from the more-functions activity, then reports the click to EventTracker
 * under "yysszwz".
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenAsrAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenAsrAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, ASRActivity.class);
        activity.startActivity(i);
        // Sent only after startActivity returns, so a launch that throws reports nothing.
        EventTracker.getInstance().reportMoreClick("yysszwz");
    }

}
