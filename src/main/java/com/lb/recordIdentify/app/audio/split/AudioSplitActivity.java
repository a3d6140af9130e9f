/*
 * Splits one audio file, given by the path extra, at a point the user chooses on a waveform view.
 * The waveform's drag events arrive in onSplitProgress, onSplitStart and onSplitEnd and are
 * forwarded to the presenter, which owns the media player and the current subscription. seekTo,
 * updateProgress, showProgress and setPlayIcon write values into the state model. The model's
 * duration field holds the current split position and percent holds the total length. confirm runs
 * an AudioSplitter from that position on the io scheduler, and onStarted, onProgress and
 * onFinished drive a progress dialog before MainActivity opens the result.
 */
package com.lb.recordIdentify.app.audio.split;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventTracker;
import app.audio.split2.AudioSplitter;
import app.audio.split.SplitCallback;
import app.audio.split.SplitContract;
import app.audio.split.SplitLoadingListener;
import app.audio.split.SplitPositionTask;
import app.audio.split.SplitPresenter;
import app.audio.split.SplitProgressObserver;
import app.audio.split.SplitViewModel;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import app.pay.callback2.AppUtils;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import app.databinding.AudioSplitBindingBase;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import app.audio.MediaPlayerHelper;
import com.lb.recordIdentify.web.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * 音频拆分
 */
public class AudioSplitActivity extends BaseActivity implements SplitContract,
        SplitCallback, app.audio.split.ui.SplitCallback {

    public AudioSplitBindingBase splitBinding;
    public FfmpegLoadingDialog loadingDialog;
    public String path;
    public String fileName;
    public SplitPresenter splitPresenter;
    /**
     * Makes the setup in seekTo run once only, however often seekTo is called.
     */
    public boolean started = false;

    @Override
    public void seekTo(long duration) {
        if (splitBinding != null) {
            if (!started) {
                started = true;
                // On the first call, percent takes the total length and the position is zeroed. A
                // SplitPositionTask is then posted to the waveform with a 200 ms delay, and the
                // split point starts at half the length, for example 30000 for a length of 60000.
                splitBinding.mStateModel.splitEnd.set(0);
                splitBinding.mStateModel.percent.set((int) duration);
                splitBinding.mStateModel.duration.set(0);
                splitBinding.aswv.postDelayed(new SplitPositionTask(this), 200L);
                splitBinding.mStateModel.duration.set((int) (duration / 2));
            }
        }
    }

    @Override
    public void updateProgress(int progress, float scale) {
        if (splitBinding != null) {
            // splitEnd takes the progress value, while scale moves the waveform's playhead.
            splitBinding.mStateModel.splitEnd.set(progress);
            splitBinding.aswv.setPlayerTimePosition(scale);
        }
    }

    @Override
    public int getPosition() {
        // Returns the current split position. The binding is not null-checked here, so this must
        // not be called before initView.
        return splitBinding.mStateModel.duration.get();
    }

    @Override
    public void showProgress(int progress) {
        if (splitBinding != null) {
            splitBinding.mStateModel.duration.set(progress);
        }
    }

    public static AudioSplitBindingBase getBinding(AudioSplitActivity activity) {
        return activity.splitBinding;
    }

    @Override
    public void setPlayIcon(int resId) {
        if (splitBinding != null) {
            // The play/pause icon resource lives in splitStart; initView sets it to the start
            // drawable.
            splitBinding.mStateModel.splitStart.set(resId);
        }
    }

    @Override
    public void onSplitProgress(float currentPosition) {
        if (splitPresenter != null) {
            // Each waveform event is forwarded with its own action code and either the reported
            // position or a fixed value.
            splitPresenter.onPlaybackAction(2, currentPosition);
        }
    }

    @Override
    public void onSplitStart() {
        if (splitPresenter != null) {
            splitPresenter.onPlaybackAction(3, 1.0F);
        }
    }

    @Override
    public void onSplitEnd() {
        if (splitPresenter != null) {
            splitPresenter.onPlaybackAction(1, 0.0F);
        }
    }

    @Override
    public void audioAction(View view) {
        if (splitPresenter != null) {
            MediaPlayerHelper player = splitPresenter.audioPlayer;
            if (player != null) {
                // Toggles playback: status 2 pauses, and any other status starts. Nothing happens
                // before initView creates the player.
                if (player.status == 2)
                    player.pause();
                else
                    player.startAudio();
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        if (loadingDialog != null) {
            loadingDialog.updateProgress(progress);
        }
    }

    @Override
    public void onStarted() {
        // Keeps the screen on until onFinished.
        keepScreenOn();
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            SplitLoadingListener loadingListener = new SplitLoadingListener(this);
            loadingDialog.setListener(loadingListener);
        }
        loadingDialog.updateProgress(0);
        loadingDialog.show();
    }

    @Override
    public void onFinished(boolean success, String message) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        clearKeepScreenOn();
        if (success) {
            AppUtils.showReplacingToast("音频分割成功");
            EventTracker.getInstance().reportAudioSplitClick("liststartsplitend");
            // message goes to MainActivity unchanged, and then this screen closes.
            MainActivity.start(this, 1, 1, message);
            exitActivity();
        } else {
            AppUtils.showReplacingToast("音频分割失败");
        }
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // If extras is null, path stays null. An empty path shows an error and exits, and a path
        // with no slash leaves fileName null.
        if (extras != null) {
            path = extras.getString("path");
            if (!TextUtils.isEmpty(path)) {
                int pos = path.lastIndexOf("/");
                if (pos > -1) {
                    fileName = path.substring(pos + 1);
                }
            } else {
                AppUtils.showCustomToastText("音频资源异常");
                exitOnBack();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_split;
    }

    @Override
    public void initView() {
        splitBinding = (AudioSplitBindingBase) binding;
        splitBinding.setViewModel((SplitContract) this);

        SplitViewModel fileViewModel = new SplitViewModel();
        fileViewModel.splitStart.set(R.drawable.start_record_cp);
        fileViewModel.getPath().set(fileName);
        fileViewModel.title.set("音频分割");
        splitBinding.setStateModel(fileViewModel);
        //处理statusbar
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) splitBinding.includedTitleBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        splitBinding.includedTitleBar.statusBarView.setLayoutParams(layoutParams);
        // The presenter is created before the player so it can be set as the player's listener.
        // The player plays the same path the presenter keeps for splitting.
        splitPresenter = new SplitPresenter(this);
        splitPresenter.filePath = path;
        splitPresenter.audioPlayer = new MediaPlayerHelper();
        MediaPlayerHelper player = splitPresenter.audioPlayer;
        player.mListener = splitPresenter;
        player.setDataSource(path);
        splitBinding.aswv.setmIAudioSplitWaveView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void exitActivity() {
        super.exitActivity();
        // Both exitActivity and onDestroy release the presenter; nulling it after the first call
        // stops the second from calling onDestroy again.
        if (splitPresenter != null)
            splitPresenter.onDestroy();
        splitPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splitPresenter != null)
            splitPresenter.onDestroy();
        splitPresenter = null;
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
    }

    @Override
    public void canel(View view) {
        // Resets the split point to the middle: the waveform to 0.5 and the position to half of
        // percent, so 60000 gives 30000.
        splitBinding.aswv.setSplitPosition(0.5F);
        splitBinding.mStateModel.duration.set(splitBinding.mStateModel.percent.get() / 2);
        EventTracker.getInstance().reportAudioSplitClick("audioCutCancel");
    }

    @Override
    public void confirm(View view) {
        // Taps while offline do nothing.
        if (NetMonitorBroadcast.isNetworkAvailable(this)) {
            if (splitPresenter != null) {
                long startTime = splitBinding.mStateModel.duration.get();
                MediaPlayerHelper player = splitPresenter.audioPlayer;
                if (player != null) {
                    // Playback is paused and the presenter's current subscription is disposed
                    // before the split begins.
                    player.pause();
                    splitPresenter.disposeSubscription();
                    // The split starts at the current split position, with the player's duration
                    // as its other bound.
                    AudioSplitter splitter = new AudioSplitter(splitPresenter.filePath, startTime, splitPresenter.audioPlayer.duration);
                    ObjectHelper.requireNonNull(splitter, "source is null");
                    // Equivalent to Observable.create(splitter). The splitter runs on the io
                    // scheduler, and SplitProgressObserver receives its events on the main thread.
                    io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableCreate(splitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplitProgressObserver(splitPresenter));
                }
            }
        }
    }
}
