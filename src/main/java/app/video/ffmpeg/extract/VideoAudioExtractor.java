/*
 * ViewModel that plays a video on a surface through MediaPlayerHelper, keeps a start/end selection
 * and extracts the audio track to an mp3 with ffmpeg. prepare wires the helper with this object as
 * its listener. Once the duration arrives, onTimeUpdate selects the whole clip and starts playing,
 * and onPositionChanged pauses and rewinds at endOffset. ConvertCallback saves the resulting
 * entity.
 */
package app.video.ffmpeg.extract;

import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;

import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.audio.ffmpeg.FfmpegConverter;
import app.base.model.BaseViewModel;
import app.databinding.ActivityVideoAudioBinding;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

import java.io.File;

public class VideoAudioExtractor extends BaseViewModel implements MediaPlayerHelper.PlayerListener {
    public ActivityVideoAudioBinding binding;
    public MediaPlayerHelper player;

    public String videoPath;

    /**
     * Milliseconds, compared against player positions. ConvertCallback stores endOffset -
     * startOffset as the saved file's duration.
     */
    public int startOffset = 0, endOffset = 0; // 裁剪位置信息
    public boolean selectionMade = false; // 是否已选择

    public RecordListener listener;

    /**
     * A single shared instance, so removeCallbacks in showHintTemporarily can cancel the hide that
     * is still pending.
     */
    public Runnable hideHintTask = new HideHintTask(this);

    public VideoAudioExtractor(ActivityVideoAudioBinding binding) {
        this.binding = binding;
    }

    //////////////////////////////////////////////////////////// 播放器准备
    public final void prepare(String videoPath, Surface surface) {
        if (surface == null || TextUtils.isEmpty(videoPath)) {
            return;
        }
        this.videoPath = videoPath;

        player = new MediaPlayerHelper();

        player.callback = new PlayerSizeCallback(this);
        player.surface = surface; // 设置Surface到播放器
        player.mListener = this;

        // The hooks are set before setDataSource, so callbacks raised during preparation already
        // find them in place.
        player.setDataSource(this.videoPath);
    }

    //////////////////////////////////////////////////////////// 控制方法
    public void resetPlayback() {
        // Status 2 is the playing state set by PlayerPreparedListener. In any other state, and
        // when player is null, only the icon is reset.
        if (player != null && player.status == 2) { // 正在播放
            player.pause();
        }
        binding.recordModel.playIconRes.set(R.drawable.start_record_cp);
    }

    public void showHintTemporarily() {
        // Cancelling first restarts the 3-second countdown: calls at 0 s and 2 s hide the hint at
        // 5 s.
        UiHandler.removeCallbacks(hideHintTask);
        binding.recordModel.hintVisible.set(true);
        UiHandler.postDelayed(hideHintTask, 3000);
    }

    public void startPlayback() {
        if (player != null) {
            player.seekTo(startOffset);
            player.startAudio();
            binding.recordModel.playIconRes.set(R.drawable.pause_record_cp);
        }
    }

    public void bindSurface(String videoPath, SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(new SurfaceReadyCallback(this, videoPath));
    }

    //////////////////////////////////////////////////////////// 播放器回调
    @Override
    public void onPositionChanged(long position) {
        binding.recordModel.positionMs.set(position);
        binding.wfc.setPlayerPosition((float) position / player.duration);
        // Reaching the end of the selection pauses and rewinds instead of stopping, so the next
        // start plays the same range again.
        if (position >= endOffset) {
            player.pause();
            player.seekTo(startOffset);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // 当前播放状态回调
    }

    @Override
    public void onVisualizerData(byte[] fftData) {

    }

    @Override
    public void onTimeUpdate(long duration) {
        binding.recordModel.positionMs.set(0);
        binding.recordModel.totalDuration.set(duration);
        startOffset = 0;
        endOffset = (int) duration;
        binding.recordModel.selectionText.set("已选取：" + TimeUtils.formatDuration(endOffset - startOffset));
        selectionMade = true;
        binding.recordModel.playIconRes.set(R.drawable.start_record_cp);
        showHintTemporarily();
        // When a player exists, startPlayback seeks to startOffset and replaces the play icon set
        // above with the pause icon.
        startPlayback();
    }

    @Override
    public void onCompleted() {
        if (player != null) {
            player.seekTo(startOffset);
        }
        binding.recordModel.playIconRes.set(R.drawable.start_record_cp);
        binding.wfc.resetPlayerPosition();
    }

    ////////////////////////////////////////////////////////// mvvm抽取音频
    /**
     * 压制工作
     *
     * @param path 待抽取音频的文件路径
     */
    public final void extractAudio(String path) {
        if (listener != null) {
            listener.onProgress(50);
        }
        String audioFileName = "抽取" + TimeUtils.formatFileTime(System.currentTimeMillis()) + ".mp3";
        String outFile = AudioFileUtils.getAudioDir() + "/" + audioFileName;
        // -vn drops the video stream, -f mp3 with libmp3lame encodes the audio, and -y overwrites
        // the output file.
        String[] cmd = new String[]{"-i", path, "-vn", "-f", "mp3", "-acodec", "libmp3lame", "-y", outFile};

        FfmpegConverter converter = FfmpegConverter.getInstance();
        // A new ConvertCallback replaces any earlier one on the shared converter and carries this
        // file's name to the saved entity.
        converter.listener = new ConvertCallback(this, audioFileName);
        converter.outputPath = outFile;

        AppUtils.deleteFile(new File(outFile));
        converter.runFfmpeg(cmd);
    }
}
