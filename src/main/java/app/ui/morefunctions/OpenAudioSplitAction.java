/*
 * Starts AudioSplitListKindFileActivity from the more-functions activity with an intent that
 * carries no extras; unlike the tracked actions, it reports no click event.
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.audio.split.AudioSplitListKindFileActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenAudioSplitAction implements SimpleCallback {
    /**
     * Both the context and the starter of the intent.
     */
    public final MoreFunctionsActivity activity;

    public OpenAudioSplitAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, AudioSplitListKindFileActivity.class);
        activity.startActivity(i);
    }
}
