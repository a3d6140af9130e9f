/*
 * Lets the user pick a time range of an audio file on a waveform, preview it and save that range
 * as a new file. The source is resolved from the intent extras and played by a CutPlayerPresenter.
 * The CutPlayerView methods below write range, progress and play icon into the bound CutNameModel
 * and the waveform view. Saving runs an FfmpegConverter cut, and onStarted, onProgress and
 * onFinished show a progress dialog and handle the outcome. On success the new file is looked up
 * in the audio database and opened in MainActivity, and exitActivity detaches the waveform
 * listener and releases the player.
 */
package com.lb.recordIdentify.app.cutAndPlay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableInt;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.databinding.ActivityAudioCutBinding;
import app.audio.ffmpeg.FfmpegConverter;
import app.cut.CutDialogListener;
import app.cut.action.CutActionsListener;
import app.cut.model.CutNameModel;
import app.cut.presenter.CutPlayerPresenter;
import app.cut.presenter.CutSaveListener;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.lb.recordIdentify.ui.v2.AudioCutWFView;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class AudioCutActivity extends BaseActivity implements CutActionsListener, CutPlayerPresenter.CutPlayerView, AudioCutWFView.WaveCutListener {

    public String audioPath;
    public ActivityAudioCutBinding binding;
    public CutPlayerPresenter presenter;
    public FfmpegLoadingDialog loadingDialog;
    /**
     * Last path segment of the source, shown as the name in the view model; it stays null if the
     * path has no '/'.
     */
    public String fileName;

    @Override
    public void handleIntentExtras(Bundle extras) {
        if (extras != null) {
            // An audioEntity JSON extra takes precedence: its file path, joined to the audio
            // directory, overwrites the raw path extra read next.
            AudioFileEntity entity = AppUtils.fromJson(extras.getString("audioEntity"), AudioFileEntity.class);
            audioPath =extras.getString("path");
            if (entity != null) {
                audioPath = AudioFileUtils.getAudioDir() + "/" + entity.getFilePath();
                // fileName is the text after the last '/': for "D/rec/a.mp3" it is "a.mp3".
                int lastIndexOf = audioPath.lastIndexOf("/");
                if (lastIndexOf > -1) {
                    fileName = audioPath.substring(lastIndexOf + 1);
                }
            }else{
                if (!TextUtils.isEmpty(audioPath)){
                    int lastIndexOf = audioPath.lastIndexOf("/");
                    if (lastIndexOf > -1) {
                        fileName = audioPath.substring(lastIndexOf + 1);
                    }
                }else{
                    // Neither an entity nor a path was supplied, so the screen exits after the
                    // toast.
                    AppUtils.showCustomToastText("音频资源异常");
                    exitOnBack();
                }
            }
        }
    }

    @Override
    public void onDragFinished(int seconds,float percent) {
        if (presenter != null) {
            // The presenter's seekTo takes a selector as its first argument; a finished drag
            // passes 3 with the dragged seconds and fraction.
            presenter.seekTo(3, seconds,percent);
        }

    }

    @Override
    public void onDragModeChanged(int newMode) {
        if (presenter != null) {
            // A mode change is sent with selector 1, the new mode and a zero fraction, then
            // reported: mode 1 as audioCutStart, and any other mode as audioCutEnd.
            presenter.seekTo(1, newMode, 0.0F);
        }
        if (newMode == 1) {
            EventTracker.getInstance().reportAudioCutClick("audioCutStart");
        } else {
            EventTracker.getInstance().reportAudioCutClick("audioCutEnd");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_cut;
    }

    @Override
    public void initView() {
        binding = (ActivityAudioCutBinding) super.binding;
        binding.setListener(this);

        ActivityAudioCutBinding viewBinding = binding;
        CutNameModel model = new CutNameModel();

        model.playIcon.set(R.drawable.start_record_cp);
        model.getName().set(fileName);

        model.title.set("裁剪");


        viewBinding.setViewModel(model);
        // The toolbar's status bar placeholder is sized to the real status bar height.
        ViewGroup.LayoutParams layoutParams = binding.toolbar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.toolbar.statusBarView.setLayoutParams(layoutParams);
        // Created after setViewModel, because the CutPlayerView callbacks below write into
        // binding.viewModel.
        presenter = new CutPlayerPresenter(audioPath, this);


    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void initData() {
        // The waveform listener is attached here and removed in exitActivity.
        binding.waveView.setListener(this);
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
        EventTracker.getInstance().reportAudioCutClick("cancel");
    }

    @Override
    public void canel(View view) {
        if (presenter != null) {
            CutPlayerPresenter.CutPlayerView listener = presenter.listener;
            if (listener != null) {
                // reset the selection to the whole audio and move playback to its start
                listener.setRange(0, presenter.player.duration);
                presenter.listener.setWaveRange(0.0F, 1.0F);
                MediaPlayerHelper player = presenter.player;
                if (player != null) {
                    player.pause();
                    // getStartPosition reads the startTime just reset to 0, so playback moves to
                    // 0.
                    presenter.player.seekTo(presenter.listener.getStartPosition());
                }
            }
        }
        EventTracker.getInstance().reportAudioCutClick("audioCutCancel");
    }




    @Override
    public void confirm(View view) {
        // Without a network the tap is dropped before anything is reported.
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }
        if (presenter != null) {
            CutPlayerPresenter.CutPlayerView listener = presenter.listener;
            if (listener != null) {
                int endTime = listener.getEndPosition();
                int startTime = presenter.listener.getStartPosition();
                // A range covering the whole file is rejected: with duration 60000, start 0 and
                // end 60000, only a toast appears, asking the user to drag the handles.
                if (startTime <= 0 && endTime >= presenter.player.duration) {
                    AppUtils.showReplacingToast("请滑动选择裁剪时间");
                } else {
                    String sourcePath = presenter.filePath;
                    if (TextUtils.isEmpty(sourcePath)) {
                        AppUtils.showLoadingResult(false, "音频资源异常");
                    } else {
                        // nameParts[0] is used as the base name and nameParts[1] as the extension,
                        // which gets a leading dot; a null result aborts the save.
                        String[] nameParts = AudioFileUtils.splitFileName(sourcePath);
                        if (nameParts == null) {
                            AppUtils.showLoadingResult(false, "音频资源异常");
                        } else {
                            // Playback is paused before the conversion starts.
                            presenter.player.pause();
                            String cutName = "裁剪-"
                                    + AppUtils.getNewFileName(nameParts[0].trim(), "." + nameParts[1], 0);
                            String outputPath = AudioFileUtils.getAudioDir() + "/" + cutName;
                            // The cut is given a start and a length, not an end: start 5000 and
                            // end 20000 give a length of 15000, and both values are formatted with
                            // TimeUtils.formatDuration.
                            long duration = endTime - startTime;
                            FfmpegConverter.getInstance()
                                    .cutAudio(sourcePath, outputPath, TimeUtils.formatDuration(startTime), TimeUtils.formatDuration(duration),
                                            new CutSaveListener(presenter, cutName, duration));
                        }
                    }
                }
            }
        }
        // Reported for every tap that passes the network check, including taps stopped by the
        // range or name checks.
        EventTracker.getInstance().reportAudioCutClick("audioCutSave");
    }

    @Override
    public void exitActivity() {
        // Teardown removes the waveform listener, releases the player and clears the presenter's
        // listener before the base exitActivity runs, so the presenter no longer refers to this
        // activity through listener.
        if (binding != null) {
            if (binding.waveView != null) {
                binding.waveView.setListener(null);
            }
        }
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.release();
            }
            presenter.listener = null;
        }
        super.exitActivity();
    }

    @Override
    public void audioAction(View view) {
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // Same toggle as in the record screen: status 2 pauses, and any other status
                // starts playback and reports playmedia.
                if (player.status == 2) {
                    player.pause();
                } else {
                    player.startAudio();
                    EventTracker.getInstance().reportAudioCutClick("playmedia");
                }
            }
        }
    }
    @Override
    public void onProgress(int percent) {
        // Progress that arrives before the dialog exists is ignored.
        if (loadingDialog != null) {
            loadingDialog.updateProgress(percent);
        }
    }

    @Override
    public void setPlayIcon(int viewResId) {
        binding.viewModel.playIcon.set(viewResId);
    }

    @Override
    public void setRange(int startTime, int endTime) {
        binding.viewModel.endTime.set(endTime);
        binding.viewModel.startTime.set(startTime);
    }

    @Override
    public void updateProgress(int seconds, float position) {
        binding.viewModel.changeNum.set(seconds);
        binding.waveView.setPlayerTimePosition(position);
    }

    @Override
    public void setWaveRange(float startPrecent, float endPrecent) {
        binding.waveView.setRange(startPrecent, endPrecent);
    }

    @Override
    public void updateTime(long duration) {
        // A new duration resets the play counter to 0, makes the duration the range end and
        // restores the play icon.
        binding.viewModel.changeNum.set(0);
        binding.viewModel.endTime.set((int) duration);
        ObservableInt startTime = binding.viewModel.startTime;
        startTime.set(startTime.get());
        binding.viewModel.playIcon.set(R.drawable.start_record_cp);
    }

    @Override
    public void onStarted() {
        // The screen is kept on for the whole conversion and cleared in onFinished.
        keepScreenOn();
        // The dialog and its CutDialogListener are created once; progress is reset to 0 on every
        // start so a second save does not begin at the previous value.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new CutDialogListener(this));
        }
        loadingDialog.updateProgress(0);
        loadingDialog.show();
    }

    @Override
    public String formatLabel(int percent, float pos) {
        // The label text comes from the presenter through selector 2; it is null when there is no
        // presenter.
        if (presenter != null)
            return presenter.seekTo(2, percent, pos);
        return null;
    }

    @Override
    public void onFinished(boolean success, String resultFilePath) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Screen-on is cleared on both outcomes, matching onStarted.
        clearKeepScreenOn();
        if (success) {
            AppUtils.showLoadingResult(true, "音频裁剪成功");
            // The new file is matched by full path: each stored entity's file path is joined to
            // the audio directory and compared with resultFilePath.
            List<AudioFileEntity> list = AudioFileDao.findUserAllAudioFile();
            AppUtils.log("sd" + list.size());
            AudioFileEntity entity = null;
            for (AudioFileEntity entity1 : list) {
                String path = AudioFileUtils.getAudioDir() + "/" + entity1.getFilePath();
                if (path.equals(resultFilePath)) {
                    entity = entity1;
                    break;
                }
            }
            // MainActivity is opened only when a match is found, but the screen exits either way.
            if (entity != null) {
                MainActivity.startWithAudio(this, 1, 1, AppUtils.toPrettyJson(entity));
            }
            exitActivity();
        } else {
            // On failure the screen stays open with the current range, so the user can save again.
            AppUtils.showLoadingResult(false, "音频裁剪失败");
        }


    }

    @Override
    public int getStartPosition() {
        // The start and end positions are the values last written by setRange or updateTime.
        return binding.viewModel.startTime.get();
    }

    @Override
    public int getEndPosition() {
        return binding.viewModel.endTime.get();
    }


}
