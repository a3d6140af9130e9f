/*
 * Handles a tap on a row's button. With no network it does nothing. Otherwise it reads the row
 * index from the view's tag and passes that LocalAudio to the fragment's result callback.
 */
package app.audio.list;

import android.view.View;

import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.common.NetMonitorBroadcast;

public class AudioDeleteClickListener implements View.OnClickListener {
    private final AudioSourceFragment fragment;

    public AudioDeleteClickListener(AudioSourceFragment audioSourceFragment) {
        this.fragment = audioSourceFragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetMonitorBroadcast.isNetworkAvailable(fragment.getContext())) {
            return;
        }

        int index = (int) v.getTag();
        LocalAudio audio = AudioSourceFragment.getAdapter(fragment).list.get(index);
        AudioSourceFragment.getResultCallback(fragment).onResult(audio);
    }
}
