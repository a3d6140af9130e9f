/*
 * Starts VoiceTranslatorActivity from the more-functions activity, then reports the click to
 * EventTracker under "yyff".
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

public class OpenVoiceTranslatorAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenVoiceTranslatorAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, VoiceTranslatorActivity.class);
        activity.startActivity(i);
        // Sent only after startActivity returns, so a launch that throws reports no event.
        EventTracker.getInstance().reportMoreClick("yyff");
    }

}
