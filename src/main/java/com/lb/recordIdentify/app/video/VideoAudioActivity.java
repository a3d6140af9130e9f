/*
 * Lets the user pick a time range on a video's waveform and extracts that range's audio. initView
 * wires the binding to a VideoAudioExtractor that owns the MediaPlayerHelper, the start and end
 * offsets and the hint task, with this activity as its listener. Waveform handle moves set the
 * offsets from the player's duration, playback controls act on the shared player, and
 * confirmSelect extracts either straight from the whole video or from a temporary file first cut
 * with FFmpeg. onExtractResult closes the loading dialog and finishes the screen.
 */
package com.lb.recordIdentify.app.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.pay.callback2.AppUtils;
import app.video.ffmpeg.VideoLoadingCallback;
import app.video.ffmpeg.extract.RecordListener;
import app.video.ffmpeg.extract.RecordViewActions;
import app.video.ffmpeg.extract.ExtractCallback;
import app.video.ffmpeg.extract.PlaybackState;
import app.video.ffmpeg.extract.VideoAudioExtractor;
import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.audio.ffmpeg.FfmpegConverter;
import app.databinding.ActivityVideoAudioBinding;
import app.util.UiHandler;
import app.util.TimeUtils;
import app.analytics.EventTracker;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.lb.recordIdentify.ui.v2.WaveFormForCutView;
import com.lb.recordIdentify.web.R;

public class VideoAudioActivity extends BaseActivity implements RecordViewActions, WaveFormForCutView.CutListener, RecordListener, ToolbarListener {
    public ActivityVideoAudioBinding videoBinding;
    public FfmpegLoadingDialog loadingDialog;
    public VideoAudioExtractor cutPresenter;
    public String filePath;

    @Override
    public void handleIntentExtras(Bundle extras) {
        if (extras != null) {
            // filePath stays null when the extras are missing.
            filePath = extras.getString("path");
        }
    }

    @Override
    public void exitOnBack() {
        // Removes the pending hint task, releases the player and detaches the listener before
        // leaving.
        if (cutPresenter != null) {
            UiHandler.removeCallbacks(cutPresenter.hideHintTask);
            cutPresenter.hideHintTask = null;
            MediaPlayerHelper player = cutPresenter.player;
            if (player != null) {
                player.release();
            }
            cutPresenter.listener = null;
        }
        exitActivity();
    }

    @Override
    public void outAct(View v) {
        exitOnBack();
        EventTracker.getInstance().reportVideoAudioClick("audioCutCancel");
    }

    @Override
    public void onExtractResult(boolean processResult, AudioFileEntity entity) {
        if (loadingDialog != null) loadingDialog.dismiss();
        clearKeepScreenOn();

        // A true processResult is shown as a failure toast; false shows success and opens
        // MainActivity with the entity as pretty JSON. The activity finishes in both cases.
        if (processResult) {
            AppUtils.showLoadingResult(false, "音频分离失败");
        } else {
            AppUtils.showLoadingResult(true, "音频分离成功");
            MainActivity.startWithAudio(this, 1, 1, AppUtils.toPrettyJson(entity));
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_audio;
    }

    @Override
    public void initView() {
        videoBinding = (ActivityVideoAudioBinding) binding;
        videoBinding.setRecordActions(this);
        // PlaybackState holds the play icon and selection text that the extractor updates through
        // binding.recordModel.
        videoBinding.setRecordModel(new PlaybackState());
        cutPresenter = new VideoAudioExtractor(videoBinding);
        cutPresenter.listener = this;

        videoBinding.wfc.setListener(this);
        cutPresenter.bindSurface(filePath, videoBinding.surfaceView);
        videoBinding.wfc.setDataSource(filePath);
        videoBinding.setDataModel(this);

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.showSaveButton.set(false);
        toolbarViewModel.showLoading.set(false);
        toolbarViewModel.saveColorRes.set(R.color.color_DCDDE3);
        videoBinding.setStateModel(toolbarViewModel);

        ViewGroup.LayoutParams listParams = videoBinding.includedBinding.statusBarView.getLayoutParams();
        listParams.height = AppUtils.getStatusBarHeight();
        videoBinding.includedBinding.statusBarView.setLayoutParams(listParams);
    }

    @Override
    public void videoAction(View v) {
        if (cutPresenter == null) return;
        if (TextUtils.isEmpty(cutPresenter.videoPath)) {
            finish();
            return;
        }
        // Until selectionMade is set, a tap only shows a loading toast.
        if (!cutPresenter.selectionMade) {
            AppUtils.showReplacingToast("视频资源正在加载");
            return;
        }
        MediaPlayerHelper player = cutPresenter.player;
        if (player != null) {
            // status 2 means the audio is currently playing
            if (player.status == 2) {
                player.pause();
                cutPresenter.binding.recordModel.playIconRes.set(R.drawable.start_record_cp);
            } else {
                // Any status other than 2 starts playback and switches the icon to pause.
                player.startAudio();
                cutPresenter.binding.recordModel.playIconRes.set(R.drawable.pause_record_cp);
            }
            cutPresenter.showHintTemporarily();
        }
    }

    @Override
    public void onDragEnd() {
        if(cutPresenter != null)cutPresenter.startPlayback();
    }

    @Override
    public void onStartChanged(float per) {
        if (cutPresenter != null && cutPresenter.player != null) {
            // Offsets use the player's duration units; with duration 60000 and per 0.25 the start
            // is 15000, and the text shows end minus start.
            cutPresenter.startOffset = (int) (cutPresenter.player.duration * per);
            cutPresenter.binding.recordModel.selectionText.set(
                    "已选取：" + TimeUtils.formatTime(cutPresenter.endOffset - cutPresenter.startOffset));
        }
    }

    @Override
    public void onEndChanged(float per) {
        if (cutPresenter != null) {
            MediaPlayerHelper player = cutPresenter.player;
            if (player != null) {
                cutPresenter.endOffset = (int) (player.duration * per);
                cutPresenter.binding.recordModel.selectionText.set(
                        "已选取：" + TimeUtils.formatTime(cutPresenter.endOffset - cutPresenter.startOffset));
            }
        }
    }

    @Override
    public void onHandleGrabbed(int which) {
        // Grabbing either handle resets playback; which 1 or 2 only chooses the analytics event.
        if (cutPresenter != null) cutPresenter.resetPlayback();
        if(which == 1)EventTracker.getInstance().reportVideoAudioClick("audioCutStart");
        else if(which == 2)EventTracker.getInstance().reportVideoAudioClick("audioCutEnd");
    }

    @Override
    public void reset(View v) {
        if (cutPresenter != null) {
            MediaPlayerHelper player = cutPresenter.player;
            if (player != null) {
                // Restores the full range from 0 to duration, rewinds, restarts playback and
                // clears the waveform cut.
                cutPresenter.startOffset = 0;
                cutPresenter.endOffset = player.duration;
                cutPresenter.binding.recordModel.selectionText.set("已选取：" + TimeUtils.formatDuration(player.duration));
                player.seekTo(0);
                cutPresenter.startPlayback();
                cutPresenter.resetPlayback();
                cutPresenter.binding.wfc.resetCut();
            }
        }
    }

    @Override
    public void confirmSelect(View v) {
        // Without network the method returns before reporting the save event.
        if (!NetMonitorBroadcast.checkNetwork(this)) return;
        if (cutPresenter != null) {
            int endTime = cutPresenter.endOffset;
            int startTime = cutPresenter.startOffset;
            // An empty or zero-length selection does nothing, but the save event below is still
            // reported.
            if (endTime == 0 && startTime == 0) return;
            if (endTime == startTime) return;
            keepScreenOn();
            cutPresenter.resetPlayback();
            RecordListener listener = cutPresenter.listener;
            if (listener != null) {
                // The listener is this activity, so onReset shows the loading dialog at progress 0
                // before work starts.
                listener.onReset();
            }
            // The whole-range check compares against the player's full duration, so reset followed
            // by save takes this path.
            if (cutPresenter.startOffset == 0 && cutPresenter.endOffset == cutPresenter.player.duration) {
                // whole range selected: extract directly from the video
                cutPresenter.extractAudio(cutPresenter.videoPath);
            } else {
                // The suffix is the text after the last dot: "/v/clip.mp4" gives "temp.mp4" in the
                // temp dir, cut from start for end minus start. A path with no dot skips
                // extraction and only closes the dialog and screen-on flag.
                String[] parts = cutPresenter.videoPath.split("\\.");
                if (parts.length >= 2) {
                    String suffix = parts[parts.length - 1];
                    String tempPath = AudioFileUtils.getTempDir() + "/temp." + suffix;
                    FfmpegConverter.getInstance()
                            .cutAudio(cutPresenter.videoPath, tempPath, TimeUtils.toFfmpegTime(cutPresenter.startOffset),
                                    TimeUtils.toFfmpegTime(cutPresenter.endOffset - cutPresenter.startOffset),
                                    new ExtractCallback(cutPresenter));
                } else {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    clearKeepScreenOn();
                }
            }
        }
        EventTracker.getInstance().reportVideoAudioClick("audioCutSave");
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void onTouchBG(View v) {
        if (cutPresenter != null) cutPresenter.showHintTemporarily();
    }

    @Override
    public void hideHint(View v) {
        videoBinding.llTopHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onReset() {
        // Created lazily and reused; each call restarts it at progress 0.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new VideoLoadingCallback(this));
        }
        loadingDialog.updateProgress(0);
        loadingDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        if (loadingDialog != null) loadingDialog.updateProgress(progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while visible; onPause clears the flag.
        keepScreenOn();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearKeepScreenOn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the exitOnBack cleanup for exits that do not pass through it.
        if (cutPresenter != null) {
            UiHandler.removeCallbacks(cutPresenter.hideHintTask);
            cutPresenter.hideHintTask = null;
            MediaPlayerHelper player = cutPresenter.player;
            if (player != null) {
                player.release();
            }
            cutPresenter.listener = null;
        }
    }
}
