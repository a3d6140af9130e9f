/*
 * Passes the tapped row's LocalAudio to the fragment's result callback, then reports an import
 * click tagged with the list's source. With no network the tap is ignored and nothing is reported.
 */
package app.audio.list;

import android.view.View;

import app.analytics.EventTracker;

import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.common.NetMonitorBroadcast;

public class AudioShareClickListener implements View.OnClickListener {
    private final AudioSourceFragment fragment;

    public AudioShareClickListener(AudioSourceFragment audioSourceFragment) {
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

        //统计点击音频
        if (AudioSourceFragment.getSourceType(fragment) == 1) {
            EventTracker.getInstance().reportImportExterClick("from_wx");
        } else if (AudioSourceFragment.getSourceType(fragment) == 2) {
            EventTracker.getInstance().reportImportExterClick("from_qq");
        } else if (AudioSourceFragment.getSourceType(fragment) == 4) {
            EventTracker.getInstance().reportImportExterClick("from_xt");
        } else if (AudioSourceFragment.getSourceType(fragment) == 0) {
            EventTracker.getInstance().reportImportExterClick("from_qt");
        }
    }
}
