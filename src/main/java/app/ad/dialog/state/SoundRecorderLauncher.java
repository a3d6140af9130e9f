/*
 * Callback that opens the sound recorder screen, using the file list fragment's host activity as
 * the context.
 */
package app.ad.dialog.state;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class SoundRecorderLauncher implements SimpleCallback {

    public final FileListFragment fragment;

    public SoundRecorderLauncher(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTriggered() {
        // The fragment must still be attached, since its activity builds the intent.
        Fragment target = fragment;
        target.startActivity(new Intent(target.getActivity(), SoundRecorderV2Activity.class));
    }
}
