/*
 * Starts AudioJoinActivity from the more-functions activity with a bare intent; it passes no
 * extras and reports no click event.
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.audio.join.AudioJoinActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenAudioJoinAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenAudioJoinAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        activity.startActivity(new Intent(activity, AudioJoinActivity.class));
    }
}
