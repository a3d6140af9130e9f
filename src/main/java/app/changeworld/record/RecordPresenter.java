/*
 * Drives playback on the record screen through its own MediaPlayerHelper, with visualization
 * turned off and itself as the player's listener. Player callbacks are copied into the binding:
 * status picks the play or pause icon, position moves the observable position and the seek bar,
 * and total time sets the seek bar's maximum.
 */
package app.changeworld.record;

import app.audio.MediaPlayerHelper;
import app.base.model.BaseViewModel;
import app.databinding.ActivityChangeWorldBinding;

import com.lb.recordIdentify.web.R;

public class RecordPresenter extends BaseViewModel implements
        MediaPlayerHelper.PlayerListener
{
    public ActivityChangeWorldBinding binding;
    public MediaPlayerHelper player;
    /**
     * The host is not stored. The binding's viewModel must be set before any status or completion
     * callback, since those write to it.
     */
    public RecordPresenter(RecordHost host, ActivityChangeWorldBinding binding) {
        this.binding = binding;
        player = new MediaPlayerHelper();
        player.visualizerEnabled = false;
        player.mListener = this;
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            // Status 2 is the playing state and the only one shown with the pause icon. Status 0
            // also toggles playback: a playing player pauses, and a player in any other state
            // starts.
            case 0:
                binding.viewModel.playIcon.set(R.drawable.start_record_cp);
                if (player != null) {
                    //播放中则暂停，否则开始播放
                    if (player.status == 2) {
                        player.pause();
                    }
                    else {
                        player.startAudio();
                    }
                }
                break;
            case 1: {
                binding.viewModel.playIcon.set(R.drawable.start_record_cp);
                break;
            }
            case 2: {
                binding.viewModel.playIcon.set(R.drawable.pause_record_cp);
                break;
            }
            case 3:
            case 4:
            case 5:
                binding.viewModel.playIcon.set(R.drawable.start_record_cp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisualizerData(byte[] bytes) {

    }

    @Override
    public void onPositionChanged(long position) {
        this.binding.viewModel.position.set(position);
        this.binding.seekBar.setProgress((int)position);
    }

    @Override
    public void onTimeUpdate(long time) {
        this.binding.seekBar.setMax((int) time);
    }

    @Override
    public void onCompleted() {
        this.binding.viewModel.playIcon.set(R.drawable.start_record_cp);
    }
}
