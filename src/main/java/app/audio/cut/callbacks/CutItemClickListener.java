/*
 * Opens the cut screen for the tapped row of the list activity's adapter. The entity is sent as
 * JSON, and the click does nothing while the network is unavailable.
 */
package app.audio.cut.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lb.recordIdentify.app.audio.cut.AudioCutListActivity;
import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import app.pay.callback2.AppUtils;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class CutItemClickListener implements View.OnClickListener {

    private final AudioCutListActivity activity;public CutItemClickListener(AudioCutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a network the click is silently dropped, with no message to the user.
        if (!NetMonitorBroadcast.isNetworkAvailable(activity)) {
            return;
        }
        // The tag is the position set by AudioCutAdapter during binding; a view without an Integer
        // tag would fail here.
        int position = (int) view.getTag();
        AudioFileEntity entity = AudioCutListActivity.getAdapter(activity).list.get(position);

        Intent intent = new Intent(activity, AudioCutActivity.class);
        Bundle bundle = new Bundle();
        // The receiving screen gets a JSON copy of the entity under "audioEntity" and the simple
        // class name of the list screen under "from".
        bundle.putString("audioEntity", AppUtils.toPrettyJson(entity));
        bundle.putString("from", AudioCutListActivity.class.getSimpleName());
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

}
