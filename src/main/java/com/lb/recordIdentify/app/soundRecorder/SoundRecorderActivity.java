/*
 * Runs the recording screen. It binds a state model and itself to the layout, wraps the binding in
 * a SoundRecordPresenter and binds SoundRecordService through a RecordServiceConnection. Presenter
 * events return through RecordCallback: onStateChanged maps numeric states to a label, an icon and
 * the showLoading flag, and onAudioChunk feeds the waveform and elapsed time. showLoading decides
 * whether back asks for confirmation before leaving. Saving needs a network and a logged-in user,
 * then opens a rename dialog prefilled with a time-based name. Helper listener classes reach the
 * activity through the static accessors.
 */
package com.lb.recordIdentify.app.soundRecorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventTracker;
import app.databinding.WaveFormBindingBase;
import app.pay.callback2.AppUtils;
import app.recorder.callback.FileNameConfirmListener;
import app.recorder.callback.HideStatusRunnable;
import app.recorder.callback.RecordEndListener;
import app.recorder.callback.RecordMainListener;
import app.recorder.callback.RecordPermissionListener;
import app.recorder.callback.RecordServiceConnection;
import app.recorder.callback.action.RecordActionListener;
import app.soundrecord.RecordCallback;
import app.soundrecord.SoundRecordPresenter;
import app.soundrecord.SoundRecordViewModel;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.SoundRecordService;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import java.util.List;

/**
 * 录音机页面
 */

public class SoundRecorderActivity extends BaseActivity implements RecordCallback, RecordActionListener {

    /**
     * Typed view of the base class's binding, assigned in initView. Most methods dereference it
     * without a check, so they assume initView has run.
     */
    public WaveFormBindingBase binding;

    public SimpleConfirmDialog confirmDialog;
    public SimpleConfirmDialog vipHintDialog;

    public SoundRecordPresenter recorder;

    /**
     * releaseActivity unbinds this and then nulls it, so a second release skips unbindService.
     */
    public ServiceConnection serviceConnection = new RecordServiceConnection(this);

    public RenameDialog dialog;

    // 供外部回调类访问
    public static WaveFormBindingBase bindingOf(SoundRecorderActivity activity) {
        return activity.binding;
    }

    public static SoundRecordPresenter recorderOf(SoundRecorderActivity activity) {
        return activity.recorder;
    }

    public static void exitActivityOf(SoundRecorderActivity activity) {
        activity.exitActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_recorder;
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // The extras bundle is not read.
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public void initView() {
        binding = (WaveFormBindingBase) super.binding;

        //设置顶部高度
        ViewGroup.LayoutParams x = binding.includedLayout.statusBarView.getLayoutParams();
        // Sizes the spacer view to the system status bar height, so content starts below the bar.
        x.height = AppUtils.getStatusBarHeight();
        binding.includedLayout.statusBarView.setLayoutParams(x);

        binding.ivRecordState.setImageDrawable(UiHandler.getDrawable(R.drawable.icon_microphone));

        SoundRecordViewModel simpleRecorderViewModel = new SoundRecordViewModel();

        simpleRecorderViewModel.title.set("录音机");
        simpleRecorderViewModel.subtitle2.set("保存");

        binding.setStateModel(simpleRecorderViewModel);
        binding.setViewModel(this);
        // Starts the timer text at the formatted value for 0 ms, before any audio chunk arrives.
        binding.mStateModel.recordTime.set(TimeUtils.formatDuration(0L));

        // State 0 starts the screen with showLoading false, so back exits without confirmation
        // until recording begins.
        updateRecordState(0);

        // Created after the state model is attached and state 0 is applied, and then handed the
        // same binding.
        recorder = new SoundRecordPresenter(binding, this);
        //服务
        Intent intent = new Intent(this, SoundRecordService.class);
        // BIND_AUTO_CREATE creates the service if needed. The matching unbind is in
        // releaseActivity.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // HideStatusRunnable runs once, 3000 ms after setup.
        UiHandler.postDelayed(new HideStatusRunnable(this), 3000);
    }

    @Override
    public void initData() { }

    @Override
    public void exitOnBack() {
        // 有未保存的录音时先确认再退出
        if (binding.mStateModel.showLoading.get()) {
            // Pausing first keeps the recording from growing while the dialog waits for an answer.
            if (recorder != null) recorder.pauseRecord();

            // Built once and reused on later back presses. RecordEndListener handles the user's
            // choice.
            if (confirmDialog == null) {
                confirmDialog = new SimpleConfirmDialog(this);
                confirmDialog.setTouchOutsideCancel(false);
                confirmDialog.setMessage("当前录音未保存，确定要退出吗？");
                confirmDialog.setCancelText("取消");
                confirmDialog.setConfirmText("确定");
                confirmDialog.setListener(new RecordEndListener(this));
            }

            confirmDialog.show();

        } else {
            exitActivity();
        }
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        serviceConnection = null;
    }

    @Override
    public void onDestroy() {
        // Unlike exitActivity, this call has no null check, so it relies on initView having
        // created the presenter. exitActivity also calls recorder.onDestroy, so on that path the
        // presenter may receive it twice.
        recorder.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Every resume clears the enabled flag and the status and tip texts.
        binding.mStateModel.enabled.set(false);
        binding.mStateModel.getStatusText().set("");
        binding.mStateModel.getTipText().set("");
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        int networkType = ScreenUtils.getNetworkType(this);
        // Stops recording when the connection is lost or when ScreenUtils reports network type 2,
        // and only then passes the change on to the base class.
        if (!isConnected || networkType == 2) {
            if (recorder != null) {
                recorder.stopRecord();
            }
        }

        super.onNetworkChanged(isConnected);
    }

    @Override
    public void onStateChanged(int state) {
        updateRecordState(state);
    }

    @Override
    public void resetUi() {
        // Built once, with no cancel button. RecordMainListener handles its confirm.
        if (vipHintDialog == null) {
            vipHintDialog = new SimpleConfirmDialog(this);
            vipHintDialog.setListener(new RecordMainListener(this));
            vipHintDialog.setCancelVisible(false);
            vipHintDialog.setMessage("您的手机在录音期间切换到后台运行后，出现中断，请在“文件库”中查看以保存部分录音。");
        }
        vipHintDialog.show();
    }

    @Override
    public void onAudioChunk(byte[] audio, long totalDuration) {
        binding.waveFormView.addSamples(audio);
        binding.mStateModel.recordTime.set(TimeUtils.formatDuration(totalDuration));
    }

    /**
     * 0 and 1 are idle, 2 is recording, 3 is paused and 5 is ended. Any other value, for example
     * 4, leaves the model unchanged. showLoading is true for 2, 3 and 5, which makes back ask
     * before leaving. States 0 and 1 do not reset elapsedText.
     */
    public final void updateRecordState(int state) {
        switch (state) {
            case 0:
                binding.mStateModel.fileName.set("开始录音");
                binding.mStateModel.iconRes.set(R.drawable.record_microphone_cp);
                binding.mStateModel.showLoading.set(false);
                break;
            case 1:
                binding.mStateModel.fileName.set("开始录音");
                binding.mStateModel.iconRes.set(R.drawable.record_microphone_cp);
                binding.mStateModel.showLoading.set(false);
                break;
            case 2:
                binding.mStateModel.elapsedText.set("录音中...");
                binding.mStateModel.fileName.set("暂停");
                binding.mStateModel.iconRes.set(R.drawable.pause_record_cp);
                binding.mStateModel.showLoading.set(true);
                // Reported on every entry into state 2, including a resume after a pause.
                EventTracker.getInstance()
                        .reportSoundRecorderClick("soundPlay");
                break;
            case 3:
                binding.mStateModel.elapsedText.set("已暂停");
                binding.mStateModel.fileName.set("继续");
                binding.mStateModel.iconRes.set(R.drawable.start_record_cp);
                binding.mStateModel.showLoading.set(true);

                EventTracker.getInstance()
                        .reportSoundRecorderClick("soundPause");
                break;
            case 5:
                binding.mStateModel.elapsedText.set("录音结束");
                binding.mStateModel.fileName.set("开始录音");
                binding.mStateModel.iconRes.set(R.drawable.record_microphone_cp);
                binding.mStateModel.showLoading.set(true);
                break;
        }
    }

    @Override
    public void onRecordPause() {
        binding.tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordResume() {
        // Uses whichever record the DAO returns first. The screen exits whether or not any record
        // exists.
        List<AudioFileEntity> records = AudioFileDao.findUserAllAudioFile();
        if (records.size() > 0) {
            AudioFileEntity record = records.get(0);
            MainActivity.startWithAudio(this, 1, 1, AppUtils.toPrettyJson(record));
        }
        exitActivity();
    }

    @Override
    public void exitActivity() {
        if (recorder != null) recorder.onDestroy();
        super.exitActivity();
    }

    @Override
    public void outAct(android.view.View view) {
        exitOnBack();
    }

    @Override
    public void toOpenVip(android.view.View view) {
        checkH5Permission(false);
    }

    @Override
    public void toolbarRightClick(View view) {
        // The pause happens before the checks, so with no network the recording stays paused and
        // nothing else is shown.
        recorder.pauseRecord();
        if(!NetMonitorBroadcast.isNetworkAvailable(this)){
            return;
        }
        // Saving requires stored user info and an inherited loginStatus other than 1. Otherwise
        // the user is sent to LoginActivity, tagged with this class's simple name.
        boolean checked = IApplication.instance.getUserInfor() != null;
        if (checked && loginStatus != 1) {
            //以当前时间作为默认文件名，再显示
            if (dialog == null) {
                dialog = new RenameDialog(this);
                dialog.setCallback(new FileNameConfirmListener(this));
            }

            // The default name is the current time, formatted by TimeUtils, followed by ".wav". It
            // is reset on every click, even when the dialog is reused.
            String defaultName = TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav";
            dialog.setName(defaultName);
            dialog.show();
            EventTracker.getInstance()
                    .reportSoundRecorderClick("save");
        } else {
            //跳转到登录界面
            LoginActivity.start(this, SoundRecorderActivity.class.getSimpleName());
        }
    }

    @Override
    public void recordAction(android.view.View view) {

        // Without a network the tap is ignored and the recording flag is left unchanged.
        if(!NetMonitorBroadcast.isNetworkAvailable(this)){
            return;
        }

        if (recorder != null) recorder.stopRecord();
        binding.mStateModel.recording.set(true);
    }

    @Override
    public void requestPermission() {
        // The RECORD_AUDIO request result is handled by RecordPermissionListener.
        new XXPermissions(this).permission(Manifest.permission.RECORD_AUDIO)
                .request(new RecordPermissionListener(this));
    }

    @Override
    public boolean hasPermission() {
        return XXPermissions.isHasPermission(this, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void hiddeVipHint(android.view.View view) {
        // Hides the hint only by clearing the enabled flag, the same flag onResume clears.
        binding.mStateModel.enabled.set(false);
    }

}
