/*
 * Lets the user play an audio file, drag start and end handles on a waveform to pick a sub-range,
 * and export that range as a new file through FFmpeg. The waveform view reports handle moves in
 * pixels, and the handlers turn them into positions, store them in the shared CutPlayerModel, and
 * seek the player held by CutPlayerViewModel. playStatus carries the playing state across a pause
 * so that a handle move can resume playback. Saving runs in this order: cutAudio proposes a
 * timestamped name, the rename dialog's listener confirms it, exportCut runs the FFmpeg cut, and
 * onCutSaved reports the result.
 */
package com.lb.recordIdentify.app.cutAndPlay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.audio.AudioFileUtils;
import app.config.DataSource;
import app.databinding.CutBaseBinding;
import app.audio.ffmpeg.FfmpegConverter;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.pay.callback2.AppUtils;
import app.cut.CutExitTask;
import app.cut.CutFinishListener;
import app.cut.CutNameConfirmListener;
import app.cut.CutSpeedSelectListener;
import app.cut.action.CutPlayerActions;
import app.cut.action.CutProgressListener;
import app.cut.model.CutPlayerModel;
import app.cut.presenter.CutPlayerViewModel;
import app.cut.presenter.CutSaveCallback;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.ui.WaveFormForCutView;
import com.lb.recordIdentify.web.R;

/**
 * 编辑/裁剪，播放音频
 */
public class CutPlayerActivity extends BaseActivity implements CutPlayerActions,
        CutProgressListener,
        WaveFormForCutView.WaveFormListener,
        ToolbarListener {

    /**
     * UI objects and models are created lazily or in initView, so they are null before that and
     * must be null-checked by callers.
     */
    public RenameDialog renameDialog;
    public NormalListViewSelectDialog speedDialog;
    public CutBaseBinding cutBinding;
    public CutPlayerModel cutRange;
    public CutPlayerViewModel player;

    /**
     * Static accessors only read the fields; they return null if initView has not run yet.
     */
    public static CutPlayerViewModel getPlayer(CutPlayerActivity activity) {
        return activity.player;
    }

    public static CutPlayerModel getCutRange(CutPlayerActivity activity) {
        return activity.cutRange;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_player;
    }

    @Override
    public void initData() {

    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // The incoming extras are not read; only window flags are set here.
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public void initView() {
        //绑定 点击事件
        cutBinding = (CutBaseBinding) binding;
        cutRange = new CutPlayerModel();
        cutBinding.setActions((CutPlayerActions) this);
        cutBinding.setCutModel(cutRange);
        cutBinding.setToolbarListener(this);

        // The toolbar model is built fresh here with the save button and loading indicator hidden.
        CutBaseBinding binding = cutBinding;
        ToolbarViewModel viewModel = new ToolbarViewModel();
        viewModel.title.set("裁剪");
        viewModel.showSaveButton.set(false);
        viewModel.showLoading.set(false);
        viewModel.saveColorRes.set(R.color.color_DCDDE3);
        binding.setToolbarModel(viewModel);

        ViewGroup.LayoutParams params = cutBinding.includedLayout.statusBarView.getLayoutParams();
        //手动调整状态栏高度
        params.height = AppUtils.getStatusBarHeight();
        cutBinding.includedLayout.statusBarView.setLayoutParams(params);
        // The player view model is built after the binding and cut model are attached, because it
        // receives both.
        player = new CutPlayerViewModel(cutBinding, cutRange, this);
        //设置音频波形编辑块 监听
        cutBinding.waveFormForCutView.setCutPositionListener(this);
        // Called last because updatePlayButton returns early while player is still null.
        updatePlayButton();
    }

    @Override
    public void exitOnBack() {
        // A confirm dialog is shown when a cut is in progress or a savable range is selected;
        // CutFinishListener handles the confirmation.
        if ((player != null && player.cutting) || player.canSaveCut()) {
            //提醒
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.setMessage("当前正在进行音频裁剪，\n是否退出编辑?");
            dialog.setListener(new CutFinishListener(this));
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void backUpAction(View view) {
        if (player != null && player.player != null) {
            player.player.rewind();
        }
    }

    @Override
    public void beisuAction(View view) {
        if (player != null) {
            boolean check = false;
            if (player.player != null) {
                check = player.player.supportsPlaybackSpeed();
            }
            if (check) {
                // The speed dialog and its item list are built once and reused on later taps.
                if (speedDialog == null) {
                    speedDialog = new NormalListViewSelectDialog(this);
                    speedDialog.setItems(DataSource.audioSpeeds(), new CutSpeedSelectListener(this));
                }
                speedDialog.show();
            } else {
                AppUtils.showMessage("手机不支持倍速播放");
            }
        }
    }

    @Override
    public void ffAction(View view) {
        if (player != null && player.player != null) {
            player.player.fastForward();
        }
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
    }

    @Override
    public void cutAudio(View view) {
        if (player == null) {
            return;
        }
        // No name is proposed unless the current range can be saved.
        if (!player.canSaveCut()) {
            return;
        }
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new CutNameConfirmListener(this));
        }
        //文件名后缀
        String name;
        // The default name is a formatted timestamp followed by the player's file type; the user
        // can edit it before confirming in CutNameConfirmListener.
        String timeName = TimeUtils.formatDateFileName(System.currentTimeMillis());
        name = timeName + player.fileType;
        renameDialog.setName(name);
        renameDialog.show();
    }


    @Override
    public void onDestroy() {
        if (player != null) {
            // The back-reference is cleared before the player is released, so later callbacks from
            // the view model no longer reach this activity.
            player.activity = null;
            if (player.player != null) {
                player.player.release();
            }
        }
        // Errors from releasing the waveform are swallowed so that super.onDestroy still runs.
        try {
            cutBinding.waveFormForCutView.release();
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void mediaPlayerAction(View view) {
        if (player != null) {
            if (player.player != null) {
                // A status of 2 makes the button pause; any other status starts playback.
                if (player.player.status == 2) {
                    player.player.pause();
                } else {
                    player.player.startAudio();
                }
            }

        }
    }

    @Override
    public void onPausePlayback() {
        if (player != null) {
            if (player.player != null) {
                // The status is saved before pausing, so the handle handlers can resume playback
                // when the saved status is 2.
                player.playStatus = player.player.status;
                if (player.playStatus == 2) {
                    player.player.pause();
                }
            }
        }

    }

    @Override
    public void backOutCut(View view) {
        // If the range already spans 0 to the full duration, there is nothing to reset.
        if (cutRange.startPosition.get() == 0
                && cutRange.endPosition.get() == player.getDuration()) {
            return;
        }
        cutBinding.waveFormForCutView.resetCut();
    }


    @Override
    public void speakerAction(View view) {
        if (player != null) {
            // Defaults to true, so the speaker icon and message are shown when there is no inner
            // player.
            boolean speakerOn = true;
            if (player.player != null) {
                speakerOn = player.player.toggleMute();
            }
            if (speakerOn) {
                cutBinding.imgCutRight.setImageDrawable(UiHandler.getDrawable(R.drawable.yangshengqi_cp));
                AppUtils.showMessage("已切换为扬声器模式", Gravity.CENTER);
            } else {
                cutBinding.imgCutRight.setImageDrawable(UiHandler.getDrawable(R.drawable.close_ysq_cp));
                AppUtils.showMessage("已切换为听筒模式", Gravity.CENTER);
            }
        }
    }

    @Override
    public void onCutSaved(boolean success) {
        if (success) {
            AppUtils.showLoadingResult(true, "裁剪成功，可前往文件库查看");
            // After a successful save, CutExitTask is posted with a 500 ms delay so the result
            // message is visible first.
            UiHandler.postDelayed(new CutExitTask(this), 500);
        } else {
            AppUtils.showLoadingResult(false, "裁剪失败");
        }
    }

    @Override
    public void onCutPositionChanged(long position) {
        // The long position is narrowed to int for the waveform view.
        cutBinding.waveFormForCutView.setPlayerPosition((int) position);
    }

    @Override
    public void onCutDurationChanged(long duration) {
        //音频时长 变化监听
        cutBinding.waveFormForCutView.setDuration(duration);
    }

    @Override
    public void onItemSelected(String msg) {
        showLoading(msg);
    }

    @Override
    public void onCancel() {
        dismissLoading();
    }

    @Override
    public void onError() {
        dismissLoading();
    }

    /**
     * The save button is enabled only while canSaveCut reports a savable range.
     */
    public final void updatePlayButton() {
        if (player == null) {
            return;
        }
        //播放按钮
        cutBinding.btnCutEnd.setEnabled(player.canSaveCut());
    }

    @Override
    public void onStartPositionChanged(int x) {
        //波形拖动竖条
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        // Maps the pixel offset to a position in proportion to the view width, multiplying in long
        // before dividing. Example: duration 60000, width 600, x 150 gives 60000*150/600 = 15000.
        long position = duration * x / cutBinding.waveFormForCutView.getViewWidth();
        if (cutRange != null) {
            if (player.player != null) {
                // The player seeks to the new start so playback follows the handle, and it
                // restarts only if the saved status was 2.
                player.player.seekTo((int) position);
                if (player.playStatus == 2) {
                    player.player.startAudio();
                }
            }
            cutRange.startPosition.set(position);
            if (player.player != null) {
                // minPosition is set to the new start as well, so the player is given the lower
                // bound of the range.
                player.player.minPosition = (int) position;
            }
        }
        updatePlayButton();

    }

    @Override
    public void onEndPositionChanged(int x) {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        long position = duration * x / cutBinding.waveFormForCutView.getViewWidth();
        // A handle at the right edge sets the end to the full duration returned by getDuration.
        if (x == cutBinding.waveFormForCutView.getViewWidth()) {
            position = player.getDuration();
        }
        if (cutRange != null) {
            cutRange.endPosition.set(position);
            long startPosition = cutRange.startPosition.get();
            if (player.player != null) {
                // After the end moves, playback seeks back to the current start rather than to the
                // new end.
                player.player.seekTo((int) startPosition);
                if (player.playStatus == 2) {
                    player.player.startAudio();
                }
            }
        }
        updatePlayButton();
    }

    /**
     * 裁剪输出音频文件
     *
     * @param outputFileName 输出文件名
     */
    public static void exportCut(CutPlayerActivity activity, String outputFileName) {
        CutPlayerViewModel viewModel = activity.player;
        if (viewModel == null) {
            return;
        }
        if (viewModel.player != null) {
            // Playback is paused before FFmpeg reads the input file.
            viewModel.player.pause();
        }
        // Input and output paths are both resolved relative to the app's audio directory.
        String inputFile = AudioFileUtils.getAudioDir() + "/" + viewModel.audioEntity.getFilePath();
        String outputFile = AudioFileUtils.getAudioDir() + "/" + outputFileName;
        String startPosition = TimeUtils.formatDuration(viewModel.model.startPosition.get());
        // FFmpeg receives a start and a length rather than an end. Example: start 15000 and end
        // 45000 give a length of 30000, both formatted by TimeUtils.formatDuration.
        String duration = TimeUtils.formatDuration(viewModel.model.endPosition.get() - viewModel.model.startPosition.get());
        CutSaveCallback callback = new CutSaveCallback(viewModel, outputFileName);
        FfmpegConverter.getInstance().cutAudio(inputFile, outputFile, startPosition, duration, callback);
    }
}
