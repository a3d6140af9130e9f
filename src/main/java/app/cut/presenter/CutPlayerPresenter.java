/*
 * Plays one audio file for trimming and reports to a CutPlayerView, which holds the selected range
 * in milliseconds. Status callbacks set the play or pause icon, and position callbacks keep
 * playback inside the range and push progress. seekTo turns drags on the bar or on the range
 * markers into player moves and new ranges. The view's range is read on every position tick, so
 * its getters must return current values.
 */
package app.cut.presenter;

import app.audio.MediaPlayerHelper;
import app.base.callback.ProgressListener;
import app.base.model.BaseViewModel;
import app.util.TimeUtils;

import com.lb.recordIdentify.web.R;

public class CutPlayerPresenter extends BaseViewModel implements
        MediaPlayerHelper.PlayerListener
{

    public String filePath;
    public MediaPlayerHelper player;
    public CutPlayerView listener;

    public CutPlayerPresenter(String path, CutPlayerView listener) {
        this.filePath = path;
        this.listener = listener;
        player = new MediaPlayerHelper();
        player.mListener = this;

        player.setDataSource(path);
    }

    @Override
    public void onStatusChanged(int status) {
        // Status 2 alone shows the pause icon. Statuses 0, 1, 3, 4 and 5 show the play icon, and
        // any other value changes nothing.
        switch (status) {
            case 0:
                if (listener != null) {
                    listener.setPlayIcon(R.drawable.start_record_cp);
                }
                break;
            case 1: {
                if (listener != null) {
                    listener.setPlayIcon(R.drawable.start_record_cp);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.setPlayIcon(R.drawable.pause_record_cp);
                }
                break;
            }
            case 3:
            case 4:
            case 5:
                if (listener != null) {
                    listener.setPlayIcon(R.drawable.start_record_cp);
                }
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
        if (listener != null && player != null) {
            //当达到尽头
            int endPos = this.listener.getEndPosition();
            // A tick at or past the end marker pauses and rewinds to the start marker. For
            // example, with a range of 5000 to 20000, a tick at 20000 jumps back to 5000, paused.
            if (position >= endPos) {
                player.pause();
                player.seekTo(this.listener.getStartPosition());
            }
            //播放进度
            float percent = ((float)position / player.duration);
            // The percent is of the whole file, not of the range: 30000 ms into a 60000 ms file
            // gives 0.5.
            this.listener.updateProgress((int)position, percent);
        }
    }

    @Override
    public void onTimeUpdate(long time) {
        if (listener != null) {
            listener.updateTime(time);
        }
    }

    @Override
    public void onCompleted() {
        if (listener != null) {
            // On completion, progress is pinned to the full duration at 100%, then the player
            // rewinds to the range start.
            listener.updateProgress(player.duration, 1f);
        }

        if (player != null) {
            player.seekTo(this.listener.getStartPosition());
        }
    }

    /**
     * 选择模式：1 拖动播放位置，2 拖动标记，3 标记拖动结束
     * @param selectMode
     * @param startPos 1 开始标记，2 结束标记
     * @param percent
     * @return 标记位置的时间文本
     */
    public String seekTo(int selectMode, int startPos, float percent) {
        // Without a player, null is returned. Mode 1 and unknown modes or marker values also
        // return null.
        if (player == null) {
            return null;
        }

        String posDesc = null;
        // Mode 1 only pauses a playing player while the thumb is dragged; it neither seeks nor
        // changes the range.
        if (selectMode == 1) {
            //滑动暂停，放开继续播放
            if (player.status == 2) {
                player.pause();
            }
        }
        else if (selectMode == 2 || selectMode == 3) {
            if (listener != null) {
                int startMs = 0;
                // The start marker's time is the percent of the full duration: 0.25 of 60000 ms
                // gives 15000 ms, formatted by TimeUtils. The end marker stays where the view has
                // it.
                if (startPos == 1) {
                    //拖动开始标记
                    startMs = (int) (player.duration * percent);
                    posDesc = TimeUtils.formatDurationHms(startMs);

                    //滑动跟随
                    int endMs = this.listener.getEndPosition();
                    this.listener.setRange(startMs, endMs);
                }
                else if (startPos == 2) {
                    //拖动结束标记
                    startMs = listener.getStartPosition();
                    // The end marker is computed the same way, while the start is read back from
                    // the view, so only the dragged marker moves.
                    int endMs = (int) (player.duration * percent);
                    posDesc = TimeUtils.formatDurationHms(endMs);
                    this.listener.setRange(startMs, endMs);
                }

                //滑动停止时，跳到开始位置，并启动播放
                 if (selectMode == 3) {
                    // On release (mode 3), playback restarts at the range start. startMs stays 0
                    // if startPos is neither 1 nor 2, so playback then starts at the file start.
                    player.seekTo(startMs);
                    player.startAudio();
                }

            }
        }
        return posDesc;
    }

    public interface CutPlayerView extends ProgressListener
    {

        void setPlayIcon(int resId);

        void setRange(int startMills, int endMills);

        void updateTime(long duration);

        void updateProgress(int milli, float percent);

        int getStartPosition();

        int getEndPosition();

        void setWaveRange(float startPercent, float endPercent);
    }

}
