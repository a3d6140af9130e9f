/*
 * Starts AudioCutListKindFileActivity from the more-functions activity with an intent carrying no
 * extras, and reports no analytics event.
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.audio.cut.AudioCutListKindFileActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenAudioCutAction implements SimpleCallback {
    /**
     * Acts as both the intent's context and the caller of startActivity.
     */
    public final MoreFunctionsActivity activity;

    public OpenAudioCutAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, AudioCutListKindFileActivity.class);
        activity.startActivity(i);
    }
}
