/*
 * Runs a sound-recorder screen that binds to SoundRecordService, hands recording work to
 * RecordV2Presenter, and shows the recorder state through observable fields on the binding's
 * mRecordData view model. initView builds the view model, the presenter and the service binding.
 * After that, state codes arrive through onStateChanged and go to updateStateUi, while audio
 * arrives through onAudioChunk, which feeds tsv and the elapsed-time text. Button handlers create
 * confirm and rename dialogs only when first needed, and the listeners of those dialogs receive
 * this activity and reach back through the static accessors at the bottom. The recording flag and
 * mRecordData.showLoading are set by updateStateUi and read by the stereo switch handler and the
 * back handler. binding is assigned in initView and later used without null checks.
 */
package com.lb.recordIdentify.app.soundRecorder.v2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.analytics.EventTracker;
import app.databinding.EditBaseBinding;
import app.pay.callback2.AppUtils;
import app.soundrecord.RecordCallback;
import app.recorder.callback.v2.EmptyRenameListener;
import app.recorder.callback.v2.HideV2StatusRunnable;
import app.recorder.callback.v2.RecordV2EndListener;
import app.recorder.callback.v2.RecordV2EventListener;
import app.recorder.callback.v2.RecordV2FileNameListener;
import app.recorder.callback.v2.RecordV2MainListener;
import app.recorder.callback.v2.RecordV2PermissionListener;
import app.recorder.callback.v2.RecordV2ServiceConnection;
import app.recorder.callback.v2.RecordV2TimeListener;
import app.recorder.callback.v2.action.RecordV2ActionListener;
import app.recorder.callback.v2.action.RecordV2Presenter;
import app.recorder.callback.v2.action.RecordV2ViewModel;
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
 * Serves as the checked-change listener for both switches, and onCheckedChanged tells them apart
 * by view id.
 */
public class SoundRecorderV2Activity extends BaseActivity implements RecordV2ActionListener, RecordCallback, CompoundButton.OnCheckedChangeListener {

    public RecordV2Presenter recorderPresenter;
    /**
     * Built with this activity at construction. exitActivity unbinds it and then sets it to null,
     * so a second exit skips unbindService.
     */
    public ServiceConnection serviceConnection = new RecordV2ServiceConnection(this);

    /**
     * Each dialog is created the first time it is needed and reused afterwards, so its listener
     * and texts are set only once, at creation; renameDialog is the exception.
     */
    public SimpleConfirmDialog splitConfirmDialog;
    public SimpleConfirmDialog interruptDialog;
    public SimpleConfirmDialog exitConfirmDialog;
    public RenameDialog renameDialog;
    public SimpleConfirmDialog resetConfirmDialog;

    public EditBaseBinding binding;
    /**
     * Set true by updateStateUi state 2 and false by states 3 and 5. onCheckedChanged reads it to
     * block stereo changes while recording.
     */
    public boolean recording = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_recorder_v2;
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // The extras are ignored, and this hook is used only to enable the status bar and keep the
        // screen on. onDestroy undoes the keep-screen-on.
        onOptionalHook(true);
        setStatusBarEnabled(true);
        keepScreenOn();
    }

    @Override
    public void initView() {
        binding = (EditBaseBinding) super.binding;
        // Both switches get a 5 dp corner radius and the same pair of colors.
        binding.switchOne.setRoundRectRadio(UiHandler.dpToPx(5));
        binding.switchOne.setSwitchColors(UiHandler.getColor(R.color.color_DCDDE3), UiHandler.getColor(R.color.color_3A4AFB));
        binding.switchTwo.setRoundRectRadio(UiHandler.dpToPx(5));
        binding.switchTwo.setSwitchColors(UiHandler.getColor(R.color.color_DCDDE3), UiHandler.getColor(R.color.color_3A4AFB));
        // Sizes the placeholder view to the real status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = binding.includedBinding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.includedBinding.statusBarView.setLayoutParams(layoutParams);

        Drawable iconDrawable = UiHandler.getDrawable(R.drawable.icon_microphone);
        binding.stateIcon.setImageDrawable(iconDrawable);

        RecordV2ViewModel toolbarViewModel = new RecordV2ViewModel();
        toolbarViewModel.title2.set("录音机");
        toolbarViewModel.showSaveButton.set(false);
        // The layout is bound both to the data model and to this activity as its click handler.
        binding.setRecordData(toolbarViewModel);
        binding.setViewModel(this);

        // Shows zero elapsed time before any audio chunk arrives.
        binding.mRecordData.recordTime.set(TimeUtils.formatDuration(0L));
        updateStateUi(0);
        // HideV2StatusRunnable runs once, 3000 ms after setup, with this activity.
        UiHandler.postDelayed(new HideV2StatusRunnable(this), 3000L);
        recorderPresenter = new RecordV2Presenter(binding, this);
        Intent intent = new Intent(this, SoundRecordService.class);
        // BIND_AUTO_CREATE creates the service if needed. exitActivity unbinds it.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        binding.switchOne.setOnCheckedChangeListener(this);
        binding.switchTwo.setOnCheckedChangeListener(this);
        binding.tsv.setInterceptTouchEvent(true);
    }

    @Override
    public void initData() {

    }

    // Refreshes the recording controls for the given recorder state code
    public final void updateStateUi(int state) {
        switch (state) {
            // Only resets the status text, main icon and loading flag, and leaves timer, split and
            // button fields as they were.
            case 0:
                binding.mRecordData.statusText.set(null);
                binding.mRecordData.mainIcon.set(R.drawable.record_microphone_cp);
                binding.mRecordData.showLoading.set(false);
                break;
            case 1:
                binding.mRecordData.statusText.set("开始录音");
                binding.mRecordData.mainIcon.set(R.drawable.record_microphone_cp);
                binding.mRecordData.showLoading.set(false);
                binding.mRecordData.vipHintShown.set(false);
                binding.mRecordData.splitEnabled.set(false);
                binding.mRecordData.buttonText.set("播放");
                binding.mRecordData.buttonIcon.set(R.drawable.icon_sound_edit_play_hs);
                break;
            // Recording: starts the luyinji animation and the tsv scroll, sets recording true,
            // disables split and reports "soundPlay".
            case 2:
                binding.mRecordData.volumeText.set("录音中...");
                binding.mRecordData.statusText.set("暂停");
                binding.mRecordData.mainIcon.set(R.drawable.pause_record_cp);
                // showLoading stays true from this state on, and exitOnBack reads it to decide
                // whether to ask before leaving.
                binding.mRecordData.showLoading.set(true);

                binding.luyinji.playAnimation();
                binding.tsv.startScroll();
                recording = true;
                binding.tsv.setInterceptTouchEvent(true);
                binding.mRecordData.vipHintShown.set(false);
                binding.mRecordData.splitEnabled.set(false);
                binding.mRecordData.buttonIcon.set(R.drawable.icon_sound_edit_play_hs);
                binding.mRecordData.buttonText.set("播放");
                EventTracker.getInstance().reportSoundRecorderClick("soundPlay");
                break;
            // Paused: stops the animation and scroll, clears recording, enables split and the vip
            // hint, and reports "soundPause".
            case 3:
                binding.mRecordData.volumeText.set("已暂停");
                binding.mRecordData.statusText.set("继续");
                binding.mRecordData.mainIcon.set(R.drawable.start_record_cp);
                binding.mRecordData.showLoading.set(true);

                binding.luyinji.pauseAnimation();
                recording = false;
                binding.tsv.stopScroll();
                binding.mRecordData.vipHintShown.set(true);
                binding.mRecordData.splitEnabled.set(true);
                binding.mRecordData.buttonIcon.set(R.drawable.icon_sound_edit_play);
                binding.mRecordData.buttonText.set("播放");
                EventTracker.getInstance().reportSoundRecorderClick("soundPause");
                break;
            // Same UI changes as the paused state, except for its texts, with no event report.
            case 5:
                binding.mRecordData.volumeText.set("录音结束");
                binding.mRecordData.statusText.set("开始录音");
                binding.mRecordData.mainIcon.set(R.drawable.record_microphone_cp);
                binding.mRecordData.showLoading.set(true);

                binding.luyinji.pauseAnimation();
                recording = false;
                binding.tsv.stopScroll();
                binding.mRecordData.vipHintShown.set(true);
                binding.mRecordData.splitEnabled.set(true);
                binding.mRecordData.buttonIcon.set(R.drawable.icon_sound_edit_play);
                binding.mRecordData.buttonText.set("播放");
                break;
        }
    }

    @Override
    public void exitOnBack() {
        // When showLoading is true, the presenter is stopped before the confirm dialog appears,
        // and RecordV2EndListener handles the answer. When it is false, the activity exits at
        // once.
        if (binding.mRecordData.showLoading.get()) {
            if (recorderPresenter != null) {
                recorderPresenter.stopRecord();
            }
            if (exitConfirmDialog == null) {
                exitConfirmDialog = new SimpleConfirmDialog(this);
                exitConfirmDialog.setOutsideCancelable(false);
                exitConfirmDialog.setContent("当前录音未保存，确定要退出吗？");
                exitConfirmDialog.setCancelText("取消");
                exitConfirmDialog.setConfirmText("确定");
                exitConfirmDialog.setListener(new RecordV2EndListener(this));
            }
            exitConfirmDialog.show();
        } else {
            exitActivity();
        }
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
    }

    @Override
    public void onStateChanged(int state) {
        updateStateUi(state);
    }


    @Override
    public void exitActivity() {
        // The base exit runs first, then the presenter is torn down, the service is unbound and
        // tsv is stopped and released.
        super.exitActivity();
        if (recorderPresenter != null) {
            recorderPresenter.onDestroy();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        serviceConnection = null;
        binding.tsv.stopScroll();
        binding.tsv.release();
    }

    @Override
    public void outAct(View v) {
        exitOnBack();
    }

    @Override
    public void onAudioChunk(byte[] buffer, long duration) {
        // The timer shows the duration passed with each chunk as it is; nothing is added up here.
        // For example, a duration of 0 shows the same text as the startup reset.
        binding.tsv.onAudio(buffer, duration);
        binding.mRecordData.recordTime.set(TimeUtils.formatDuration(duration));
    }

    @Override
    public void recordAction(View view) {
        // With no network the tap does nothing; otherwise the presenter's pauseRecord runs and
        // isStereo is set true.
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }
        if (recorderPresenter != null) {
            recorderPresenter.pauseRecord();
        }
        binding.mRecordData.isStereo.set(true);
    }

    @Override
    public void recordSmallAction(View view) {
        if (recorderPresenter != null) {
            // Forwards directly to the presenter without a network check.
            recorderPresenter.notifyRecordStart();
        }
    }

    @Override
    public void recordSmallSplit(View view) {
        // A split duration of zero stops here with a toast, and the cut dialog does not open.
        long spDuration = binding.tsv.getSplitDuration();
        if (spDuration == 0L) {
            AppUtils.showReplacingToast("请拖动音轨到指定位置再裁剪");
            return;
        }
        if (splitConfirmDialog == null) {
            splitConfirmDialog = new SimpleConfirmDialog(this);
            splitConfirmDialog.setOutsideCancelable(false);
            splitConfirmDialog.setContent("当前位置后的声音将会被裁剪");
            splitConfirmDialog.setCancelText("取消");
            splitConfirmDialog.setConfirmText("裁剪");
            // RecordV2TimeListener receives the confirm choice.
            splitConfirmDialog.setListener(new RecordV2TimeListener(this));
        }
        splitConfirmDialog.show();

    }

    @Override
    public void resetUi() {
        if (interruptDialog == null) {
            interruptDialog = new SimpleConfirmDialog(this);
            // The cancel button is hidden, so this dialog offers only the choice handled by
            // RecordV2MainListener.
            interruptDialog.setListener(new RecordV2MainListener(this));
            interruptDialog.setCancelVisible(false);
            interruptDialog.setContent("您的手机在录音期间切换到后台运行后，出现中断，请在“文件库”中查看以保存部分录音。");
        }
        interruptDialog.show();
    }

    @Override
    public void onRecordResume() {
        // If the user's audio list is not empty, its first entry is passed to MainActivity as
        // pretty JSON with the arguments 1 and 1. An empty list skips that step, and the screen
        // exits in both cases.
        List<AudioFileEntity> audioFileEntities = AudioFileDao.findUserAllAudioFile();
        if (audioFileEntities.size() > 0) {
            MainActivity.startWithAudio(this, 1, 1, AppUtils.toPrettyJson(audioFileEntities.get(0)));
        }
        exitActivity();
    }

    @Override
    public void onRecordPause() {
        // Makes hintText visible.
        binding.hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasPermission() {
        // Only RECORD_AUDIO is checked; the request path in requestPermission asks for the same
        // permission.
        return XXPermissions.isHasPermission(this, "android.permission.RECORD_AUDIO");
    }

    @Override
    public void recordSave(View view) {
        // The presenter is stopped before the network and login checks, so recording stops even
        // when the save then returns early or goes to login.
        recorderPresenter.stopRecord();
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }
        // The rename dialog opens only when user info exists and loginStatus is not 1. Otherwise
        // LoginActivity starts with this class's simple name.
        if (IApplication.instance.getUserInfor() != null && loginStatus != 1) {
            if (renameDialog == null) {
                renameDialog = new RenameDialog(this);
            }
            // The callback is set again on every show because toolbarRightClick shares this dialog
            // with a different listener.
            renameDialog.setCallback(new RecordV2FileNameListener(this));
            // The default name is the formatted current time with ".wav" added.
            renameDialog.setName(TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav");
            renameDialog.show();
            EventTracker.getInstance().reportSoundRecorderClick("save");
        } else {
            LoginActivity.start(this, SoundRecorderV2Activity.class.getSimpleName());
        }
    }

    @Override
    public void requestPermission() {
        // The result goes to RecordV2PermissionListener, which holds this activity.
        new XXPermissions(this)
                .permission("android.permission.RECORD_AUDIO")
                .request(new RecordV2PermissionListener(this));
    }

    @Override
    public void hiddeVipHint(View view) {
        // Only clears canRecord; onResume clears it too.
        binding.mRecordData.canRecord.set(false);
    }

    @Override
    public void toOpenVip(View view) {
        checkH5Permission(false);
    }

    @Override
    public void onNetworkChanged(boolean available) {
        // Recording pauses when the network is lost or the network type is 2. The base handler
        // runs after this in every case.
        int netType = ScreenUtils.getNetworkType(this);
        if (!(available) || netType == 2) {
            if (recorderPresenter != null) {
                recorderPresenter.pauseRecord();
            }
        }
        super.onNetworkChanged(available);
    }

    @Override
    public void toolbarRightClick(View view) {
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }
        // Same login gate as recordSave, but the presenter is not stopped first and
        // EmptyRenameListener handles the name.
        if (IApplication.instance.getUserInfor() != null && loginStatus != 1) {
            if (renameDialog == null) {
                renameDialog = new RenameDialog(this);
            }
            renameDialog.setCallback(new EmptyRenameListener(this));
            renameDialog.setName(TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav");
            renameDialog.show();
            EventTracker.getInstance().reportSoundRecorderClick("save");
        } else {
            LoginActivity.start(this, SoundRecorderV2Activity.class.getSimpleName());
        }
    }

    @Override
    public void resetAction(View view) {
        // The presenter stops before the question appears, whatever the answer;
        // RecordV2EventListener handles the confirm.
        recorderPresenter.stopRecord();
        if (resetConfirmDialog == null) {
            resetConfirmDialog = new SimpleConfirmDialog(this);
            resetConfirmDialog.setOutsideCancelable(false);
            resetConfirmDialog.setContent("是否重新录制?");
            resetConfirmDialog.setCancelText("取消");
            resetConfirmDialog.setConfirmText("确定");
            resetConfirmDialog.setListener(new RecordV2EventListener(this));
        }
        resetConfirmDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == binding.switchTwo.getId()) {
            if (recorderPresenter != null) {
                // Every change of switchTwo goes to the presenter, even the first one, which shows
                // no toast.
                recorderPresenter.setNoiseReduction(isChecked);
            }
            if (isChecked) {
                // The first check, when there is no tag yet, only sets the tag. Each later check
                // shows a toast and reports "dkjz". Every uncheck shows a toast and reports
                // "gbjz".
                if (buttonView.getTag() != null) {
                    AppUtils.showReplacingToast("开启降噪");
                    EventTracker.getInstance().reportSoundRecorderClick("dkjz");
                } else {
                    buttonView.setTag(true);
                }
            } else {
                AppUtils.showReplacingToast("关闭降噪");
                EventTracker.getInstance().reportSoundRecorderClick("gbjz");
            }
        }
        if (buttonView.getId() == binding.switchOne.getId()) {
            // While recording, the toggle is set back to its previous state and nothing reaches
            // the presenter, so stereo cannot change mid-recording.
            if (recording) {
                buttonView.setChecked(!isChecked);
                AppUtils.showReplacingToast("当前正在录音，请先暂停录音");
                return;
            }
            if (recorderPresenter != null) {
                recorderPresenter.setStereo(isChecked);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the keepScreenOn from handleIntentExtras and cancels the luyinji animation.
        clearKeepScreenOn();
        binding.luyinji.cancelAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from login, clears canRecord and empties the file name
        // and path.
        binding.mRecordData.canRecord.set(false);
        binding.mRecordData.getFileName().set("");
        binding.mRecordData.getFilePath().set("");
    }

    /**
     * These accessors let outside code that holds the activity reach its binding and presenter.
     * closeActivity goes through exitActivity, so it does the same cleanup.
     */
    public static EditBaseBinding getBinding(SoundRecorderV2Activity context) {
        return context.binding;
    }

    public static RecordV2Presenter getPresenter(SoundRecorderV2Activity context) {
        return context.recorderPresenter;
    }

    public static void closeActivity(SoundRecorderV2Activity context) {
        context.exitActivity();
    }

}
