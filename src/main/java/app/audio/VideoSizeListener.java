/*
 * Resizes the video's SurfaceView when the player reports a new video size, so the frame fits
 * inside the view with its aspect ratio kept. The helper's callback must be a PlayerSizeCallback,
 * because it is cast to reach the VideoAudioExtractor and its binding. With no callback set,
 * nothing happens.
 */
package app.audio;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import app.video.ffmpeg.extract.PlayerSizeCallback;
import app.video.ffmpeg.extract.VideoAudioExtractor;

import com.lb.recordIdentify.IApplication;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MediaPlayerHelper helper;

    public VideoSizeListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    /**
     * 视频大小改变，调整播放View的大小以适应播放
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (this.helper.callback != null) {
            PlayerSizeCallback callback = (PlayerSizeCallback) this.helper.callback;
            VideoAudioExtractor vm = callback.extractor;

            int dw = vm.binding.surfaceView.getWidth();
            int dh = vm.binding.surfaceView.getHeight();

            float scale;
            // The larger ratio fits the whole video inside the view; the view's sides already
            // follow the orientation. E.g. 1920x1080 into a 1080x1920 portrait view: scale 1.78, giving 1080x608.
            if (IApplication.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                scale = Math.max((float) width / dw, (float) height / dh);
            } else {
                scale = Math.max((float) width / dw, (float) height / dh);
            }

            // If the view has size 0 (not yet laid out) and the video does not, scale is infinite
            // and both sides come out 0.
            dw = (int) Math.ceil(width / scale);
            dh = (int) Math.ceil(height / scale);

            // The cast requires the view's parent to be a RelativeLayout; setLayoutParams then
            // requests a layout with the new size.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vm.binding.surfaceView.getLayoutParams();
            lp.height = dh;
            lp.width = dw;

            vm.binding.surfaceView.setLayoutParams(lp);
        }
    }

}
