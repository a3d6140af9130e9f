/*
 * Starts TxToSpeechActivity from the more-functions activity, then reports the click to
 * EventTracker under "wzzyy".
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;
import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

public class OpenTxToSpeechAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenTxToSpeechAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, TxToSpeechActivity.class);
        activity.startActivity(i);
        // Reported only once startActivity has returned, so a throwing launch sends nothing.
        EventTracker.getInstance().reportMoreClick("wzzyy");
    }

}
