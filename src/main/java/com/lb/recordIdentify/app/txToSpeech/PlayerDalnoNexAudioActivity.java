/*
 * Plays a synthesized speech audio file and lets the user save it. handleIntentExtras parses an
 * AudioFileEntity from the "json" extra and reads "type". initView reads audioFile, builds the
 * bindings and points a MediaPlayerHelper at the file in the audio directory. The player reports
 * back through PlayerListener to switch the play/pause icon and update duration, position and the
 * SeekBar. The SeekBar works in whole seconds while the player values are divided or multiplied by
 * 1000. Saving needs a network connection and usable VIP time; leaving with type 0 asks for
 * confirmation first.
 */
package com.lb.recordIdentify.app.txToSpeech;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.databinding.RecogViewModelBinding;
import app.pay.callback2.AppUtils;
import app.speech.tts.AudioPresenter;
import app.speech.tts.AudioViewModel;
import app.dalnonex.DalnoNexDownloadCallback;
import app.dalnonex.DalnoNexSaveRunnable;
import app.dalnonex.VipConfirmCallback;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

public class PlayerDalnoNexAudioActivity extends BaseActivity implements AudioPresenter ,MediaPlayerHelper.PlayerListener, SeekBar.OnSeekBarChangeListener, ToolbarListener {


    /**
     * Created on the first save attempt without usable VIP time, then reused for later attempts.
     */
    public SimpleConfirmDialog vipDialog;
    public AudioFileEntity audioFile;
    /**
     * Taken from the "type" extra, default 0. A value of 0 makes exitOnBack ask before leaving;
     * any other value exits at once.
     */
    public int type;
    public MediaPlayerHelper mPlayer;
    /**
     * Built on the first back press when type is 0, then reused.
     */
    public SimpleConfirmDialog exitDialog;

    public RecogViewModelBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_player_tx_speech_audio;
    }
    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
        if(extras!=null){
            String json = extras.getString("json");
            if(!TextUtils.isEmpty(json)){
                // A missing or empty "json" extra leaves audioFile unset.
                audioFile = AppUtils.fromJson(json,AudioFileEntity.class);
            }
            type = extras.getInt("type", 0);
        }
    }
    @Override
    public void initData() {

    }
    @Override
    public void audioAction(View v) {
        togglePlay();
    }
    @Override
    public void onStatusChanged(int status) {
        // Status 0 resets the icon and calls togglePlay, which starts playback unless the player
        // status is 2. Status 2 shows the pause icon, and 1, 3, 4 and 5 show the start icon. Any
        // other value changes nothing.
        switch (status){
            case 0:
                binding.mAudioViewModel.state.set(R.drawable.start_record_cp);
                togglePlay();
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                binding.mAudioViewModel.state.set(R.drawable.start_record_cp);
                break;
            case 2:
                binding.mAudioViewModel.state.set(R.drawable.pause_record_cp);
                binding.mAudioViewModel.state.set(R.drawable.pause_record_cp);
                break;
        }
    }

    @Override
    public void onVisualizerData(byte[] data) {

    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in seconds, because onTimeUpdate sets the max to duration/1000. So progress
        // 12 seeks to 12000.
        int pc = seekBar.getProgress();
        if(mPlayer!=null){
            mPlayer.seekTo(pc*1000);
        }
    }

    @Override
    public void outAct(View view) {
        // The "back" event is reported whether exitOnBack shows the dialog or exits directly.
        exitOnBack();
        //事件上报
        EventTracker.getInstance().reportTxToSpeechAfterClick("back");
    }
    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void initView() {
        binding = (RecogViewModelBinding) super.binding;
        binding.setRecogState(this);// 监听器 开始、停止拿来的
        AudioViewModel viewModel = new AudioViewModel();
        viewModel.progress.set(0);
        // audioFile is read directly here, so the extras must have supplied it.
        viewModel.getContent().set(audioFile.getRecogTx());
        viewModel.getType().set(type);
        binding.setToolbarState(viewModel);
        binding.setPlaybackState(this);
        ToolbarViewModel state = new ToolbarViewModel();
        state.title.set("文字转语音");
        state.showSaveButton.set(false);
        state.showLoading.set(false);
        state.saveColorRes.set(R.color.color_DCDDE3);
        binding.setPlaybackInfo(state);

        ViewGroup.LayoutParams Lp = binding.toolbarBinding.statusBarView.getLayoutParams();
        Lp.height = AppUtils.getStatusBarHeight();
        binding.toolbarBinding.statusBarView.setLayoutParams(Lp);

        //初始化播放器
        mPlayer = new MediaPlayerHelper();
        mPlayer.mListener = this;
        String audioFilePath = AudioFileUtils.getAudioDir();
        // The path is the audio directory plus "/" plus the entity's file path. For example, a
        // directory ".../audio" and "a.mp3" give ".../audio/a.mp3".
        mPlayer.setDataSource(audioFilePath+"/"+audioFile.getFilePath());

        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.elapsedText.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    /**
     * 保存音频
     * @param v
     */
    @Override
    public void saveAudio(View v) {
        //必须在有网的情况下才可以保存
        if(!NetMonitorBroadcast.isNetworkConnected(this)){
            // With no network the method returns silently: no dialog, no loading message and no
            // event.
            return;
        }
        //判断是否可以保存
        boolean checkVip = checkVipTimeUsable(true);
        // If checkVipTimeUsable(true) returns false, nothing is saved. The VIP dialog is shown,
        // with only a confirm button wired to VipConfirmCallback.
        if( !checkVip){
            if(vipDialog==null){
                vipDialog = new SimpleConfirmDialog(this);
                vipDialog.setContent("开通VIP即可保存音频，\n畅享更多专属服务！");
                vipDialog.setCancelVisible(false);
                vipDialog.setConfirmText("马上开通");
                vipDialog.setOnConfirmListener(new VipConfirmCallback(this));
            }
            vipDialog.show();
            EventTracker.getInstance().reportVipTokenOver();
            return;
        }
        //开始保存音频，并提示“保存完成，可前往文件库查看”
        AppUtils.showLoadingResult(true, "保存完成，可前往文件库查看");
        // The completion message is shown first. The save work is posted as DalnoNexSaveRunnable
        // to run 500 ms later on UiHandler.
        UiHandler.postDelayed(new DalnoNexSaveRunnable(this), 500);

        //事件上报
        EventTracker.getInstance().reportTxToSpeechAfterClick("save");
    }

    @Override
    public void onCompleted() {
        //播放完成，则显示已经播放时间为总时长
        binding.mAudioViewModel.position.set(mPlayer.duration);
    }
    public void togglePlay() {
        if(mPlayer!=null){
            // Status 2 is treated as playing and is paused. Any other status starts playback and
            // reports "playmedia".
            if(mPlayer.status == 2){
                mPlayer.pause();
            }else{
                mPlayer.startAudio();
                //事件上报
                EventTracker.getInstance().reportTxToSpeechAfterClick("playmedia");
            }
        }
    }
    @Override
    public void onTimeUpdate(long duration) {
        // A new duration resets progress and position to zero. For example, 95500 gives a SeekBar
        // max of 95, because the division drops the partial second.
        binding.mAudioViewModel.progress.set(0);
        binding.mAudioViewModel.position.set(0L);
        binding.mAudioViewModel.duration.set(duration);
        //设置SeekBar最大值
        binding.seekBar.setMax((int)(duration/1000));

    }
    @Override
    public void onPositionChanged(long pos) {
        binding.mAudioViewModel.position.set(pos);
        // The position is truncated to whole seconds for the SeekBar, so 12800 gives progress 12.
        binding.mAudioViewModel.progress.set((int)(pos/1000));
    }


    public static AudioFileEntity getAudioFile(PlayerDalnoNexAudioActivity ptsa){
        return ptsa.audioFile;
    }
    @Override
    public void exitOnBack() {
        // With type 0 the confirm dialog is built once, with DalnoNexDownloadCallback as its
        // confirm listener, and shown on each back press.
        if(this.type == 0){
            if(exitDialog==null){
                exitDialog = new SimpleConfirmDialog(PlayerDalnoNexAudioActivity.this);
                exitDialog.setContent("合成的音频未保存，是否确认退出?");
                DalnoNexDownloadCallback callback = new DalnoNexDownloadCallback(PlayerDalnoNexAudioActivity.this);
                exitDialog.setOnConfirmListener(callback);
            }
            exitDialog.show();
        }else{
            exitActivity();

        }

    }

    @Override
    public void onDestroy() {
        //释放当前播放媒体资源
        if(mPlayer!=null){
            mPlayer.release();
        }
        // The player is released before the base class tears down the activity.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the screen leaves the foreground. onStatusChanged
        // then gets the new status to update the icon.
        if(mPlayer!=null){
            mPlayer.pause();
        }
    }
}
