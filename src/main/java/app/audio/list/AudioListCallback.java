/*
 * Receives the loaded audio list, which must be a List of LocalAudio. It copies the list into the
 * fragment's adapter when one exists, and shows the empty view only when the list has no items.
 */
package app.audio.list;

import android.view.View;

import com.lb.recordIdentify.bean.common.LocalAudio;

import java.util.List;

public class AudioListCallback implements io.reactivex.functions.Consumer {
    private final AudioSourceFragment fragment;

    public AudioListCallback(AudioSourceFragment audioSourceFragment) {
        this.fragment = audioSourceFragment;
    }

    @Override
    public void accept(Object localAudios) {
        if (AudioSourceFragment.getAdapter(fragment) != null) {
            AudioSourceFragment.getAdapter(fragment).setAudioList((List<LocalAudio>) localAudios);
        }
        AudioSourceFragment.getBinding(fragment).emptyView.setVisibility(((List<LocalAudio>) localAudios).isEmpty() ? View.VISIBLE : View.GONE);
    }
}
