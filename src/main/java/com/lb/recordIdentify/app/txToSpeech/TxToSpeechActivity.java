/*
 * Runs the text-to-speech screen: initView registers with EventBus, binds a settings view model
 * (defaults set there, WAV output) and a toolbar model, and creates the TxToSpeechViewModel helper
 * around this activity and the binding. startCompound checks network, text and output format,
 * pushes voice settings and optional background-audio values onto the helper, and then calls
 * compoundAudio. The TxToSpeechListener callbacks drive a lazily created loading dialog. On
 * success the result opens a player screen; on failure a toast is shown and the helper's queued
 * state is cleared. Each dialog is built on first use and reused. onDestroy releases what the
 * helper holds and unregisters from EventBus, so it relies on initView having run first.
 */
package com.lb.recordIdentify.app.txToSpeech;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.audio.MediaPlayerHelper;
import app.databinding.EditBaseBinding2;
import app.event.DownloadMessage;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.dalnonex.LoadingDismissCallback;
import app.dalnonex.TxInputFilter;
import app.dalnonex.TxToSpeechDeleteListener;
import app.dalnonex.TxToSpeechDismissListener;
import app.dalnonex.TxToSpeechEventListener;
import app.dalnonex.TxToSpeechPlaybackListener;
import app.dalnonex.TxToSpeechSaveListener;
import app.speech.tts.SpeechClickListener;
import app.speech.tts.SpeechSettingViewModel;
import app.speech.tts.TxToSpeechListener;
import app.speech.tts.TxToSpeechViewModel;
import app.pay.callback2.AppUtils;
import app.speech.tts2.TtsHelper;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.txToSpeech.dialog.ExportCompoundTypeDialog;
import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgAudioDialog;
import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;
import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechSettingDialog;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TxToSpeechActivity extends BaseActivity implements SpeechClickListener, TxToSpeechListener, ToolbarListener {

    /**
     * Null until onSettingChanged first creates it, which is why onProgress, onSpeechStopped and
     * onAudioReady all check it before use.
     */
    public FfmpegLoadingDialog loadingDialog;
    public EditBaseBinding2 binding;
    /**
     * Set in initView; while null, startCompound returns early and onDestroy skips all helper
     * cleanup.
     */
    public TxToSpeechViewModel compoundHelper;
    public SpeechBgAudioDialog speechBgAudioDialog;
    /**
     * Built with this activity at construction; initView installs it as the edit text's only
     * filter, because setFilters replaces whatever filters the layout declared.
     */
    public  InputFilter inputFilter=new TxInputFilter(this);

    /**
     * Static accessors that return the public fields of the given activity instance; they add no
     * logic of their own.
     */
    public static EditBaseBinding2 getBinding(TxToSpeechActivity activity) {
        return activity.binding;
    }

    public static SpeechBgAudioDialog getSpeechBgAudioDialog(TxToSpeechActivity activity) {
        return activity.speechBgAudioDialog;
    }

    public static TxToSpeechViewModel getCompoundHelper(TxToSpeechActivity activity) {
        return activity.compoundHelper;
    }

    public static SpeechBgListDialog getSpeechBgListDialog(TxToSpeechActivity activity) {
        return activity.speechBgListDialog;
    }

    @Override
    public void handleIntentExtras(Bundle intent) {
        // The bundle is ignored; this hook only configures the status bar.
        setLightStatusBar(true);
        setStatusBarEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_to_speech;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onProgress(int progress) {
        // A progress update that arrives before the loading dialog exists is dropped.
        if(loadingDialog!=null){
            loadingDialog.showMergingProgress(progress);
        }
    }

    @Override
    public void onPermissionDenied() {
        exitOnBack();
    }




    /**
     * Delivered on the main thread so the dialog's views can be touched. The message is forwarded
     * only while the background list dialog exists and is showing; otherwise it is discarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(DownloadMessage message) {
        if (message == null) {
            return;
        }
        if (speechBgListDialog != null && speechBgListDialog.isShowing()) {
            speechBgListDialog.onDownloadEvent(message);
        }

    }

    @Override
    public void exportType(View view) {
        // Created and given its listener only once; later taps reuse the same dialog and its
        // current adapter selection.
        if (exportTypeDialog == null) {
            exportTypeDialog = new ExportCompoundTypeDialog(this);
            exportTypeDialog.setOnTypeSelectedListener(new TxToSpeechPlaybackListener(this));
        }
        exportTypeDialog.show();
        EventTracker.getInstance().reportTxToSpeechClick("txspeechformat");

    }

    public ExportCompoundTypeDialog exportTypeDialog;


    @Override
    public void speechSetting(View view) {
        // Same lazy pattern: one settings dialog per activity, with its listener attached only at
        // creation.
        if (speechSettingDialog == null) {
            speechSettingDialog = new SpeechSettingDialog(this);
            // 可设置设置参数变化监听器

            speechSettingDialog.setListener(new TxToSpeechEventListener(this));
        }
        speechSettingDialog.show();


    }

    public SpeechSettingDialog speechSettingDialog;


    @Override
    public void speechBgAudio(View view) {
        // Built once, so the selected background entity and values in the dialog survive between
        // openings.
        if (speechBgAudioDialog == null) {

            speechBgAudioDialog = new SpeechBgAudioDialog(this);

            speechBgAudioDialog.setOnBgAudioSelectedListener(new TxToSpeechSaveListener(this));
        }
        speechBgAudioDialog.show();
        EventTracker.getInstance().reportTxToSpeechClick("txspeechbg");
    }

    /**
     * Static helper that builds the list dialog on first call, attaching select and dismiss
     * listeners once. Every call updates the selected entity before showing, so reopening reflects
     * the scene passed in now.
     */
    public static void showBgListDialog(TxToSpeechActivity activity, SpeechBgAudioEntity scene) {
        if (activity.speechBgListDialog == null) {
            activity.speechBgListDialog = new SpeechBgListDialog(activity);
            activity.speechBgListDialog.setSelectListener(new TxToSpeechDeleteListener(activity));
            activity.speechBgListDialog.setOnDismissListener(new TxToSpeechDismissListener(activity));
        }
        activity.speechBgListDialog.setSelectedEntity(scene);
        activity.speechBgListDialog.show();
    }


    public SpeechBgListDialog speechBgListDialog;




    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; registering twice for one instance would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        // Narrows the base class binding to this layout's binding type and stores it in this
        // class's own field.
        binding = (EditBaseBinding2) super.binding;
        binding.setFilterData(this);
        SpeechSettingViewModel settingsViewModel=new SpeechSettingViewModel();
        settingsViewModel.setSpeechParams(0, 5, 5, 5);//设置合成声音默认属性
        // Presetting WAV means startCompound goes straight to synthesis on first use instead of
        // opening the format dialog.
        settingsViewModel.outputText.set("WAV");
        binding.setFormData(settingsViewModel);
        binding.setTabData(this);
        ToolbarViewModel settingViewModel = new ToolbarViewModel();
        settingViewModel.title2.set("文字转语音");
        settingViewModel.showSaveButton.set(false);
        settingViewModel.showLoading.set(false);
        settingViewModel.saveColorRes.set(R.color.color_DCDDE3);//保存文字颜色
        binding.setPageData(settingViewModel);

        // Sizes the placeholder view to the real status bar height so the toolbar content sits
        // below it.
        ViewGroup.LayoutParams layoutParams = binding.bar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.bar.statusBarView.setLayoutParams(layoutParams);

        // Must come after the binding is fully set up, because the helper receives the binding.
        compoundHelper = new TxToSpeechViewModel(this, binding);
        binding.editText.setFilters(new InputFilter[]{inputFilter});
    }


    @Override
    public void startCompound(View view) {
        // Without network the method returns with no further feedback from this code.
        if(!NetMonitorBroadcast.isNetworkAvailable(this)) return;
        // Trimmed, so text made only of spaces or newlines counts as empty.
        String content = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AppUtils.showReplacingToast("转换文字为空，请输入文字");
            return;
        }
        if (compoundHelper == null) {
            return;
        }
        SpeechSettingViewModel settings = binding.formData;
        // With no output format chosen, the format dialog opens instead and synthesis does not
        // start; the user has to press start again.
        if (TextUtils.isEmpty(settings.outputText.get())) {
            exportType(view);
            return;
        }
        keepScreenOn();
        TxToSpeechViewModel helper = this.compoundHelper;
        // The synthesizer reads voiceType, volume, pitchValue and speedValue, while the background
        // audio uses the separate fields speed, pitch and startTime.
        int speaker = binding.formData.voiceType;
        int volume = binding.formData.volume;
        int pitch = binding.formData.pitchValue;
        int speed = binding.formData.speedValue;
        TtsHelper synthesizer = helper.synthesizer;
        // If the synthesizer is null these settings are skipped, but compoundAudio is still called
        // below.
        if (synthesizer != null) {
            synthesizer.setPitch(pitch);
            synthesizer.setSpeed(speed);
            synthesizer.setVolume(volume);
            synthesizer.setSpeaker(speaker);
        }
        // 背景音乐参数
        SpeechBgAudioEntity entity= binding.formData.bgAudio;
        // With no background entity chosen, setBg is not called at all during this run.
        if(entity!=null){
            int start= binding.formData.startTime;
            int sp= binding.formData.speed;
            int ptc= binding.formData.pitch;
            helper.setBg(sp, entity, start, ptc);
        }
        helper.setOutputName(binding.formData.outputText.get());


        helper.compoundAudio(content);
        EventTracker.getInstance().reportTxToSpeechClick("txspeechstart");


    }

    @Override
    public void outAct(View view) {
        exitOnBack();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used by selectMaterial. resultCode is not checked, so any
        // return that carries data sets speakerText from "contentType" and replaces the edit text
        // with "content".
        if (requestCode == 10001 && data != null) {
            String contentType = data.getStringExtra("contentType");
            binding.formData.speakerText.set(contentType);
            String content = data.getStringExtra("content");
            binding.editText.setText(content);

        }
    }

    @Override
    public void onDestroy() {
        // Releases the synthesizer, drops pending handler messages and releases the player, then
        // clears the handler reference so nothing queued can run after destruction.
        if (compoundHelper != null) {
            if (compoundHelper.synthesizer != null) {
                compoundHelper.synthesizer.release();
            }
            if (compoundHelper.messageHandler != null) {
                compoundHelper.messageHandler.removeCallbacksAndMessages(null);
            }
            MediaPlayerHelper player = compoundHelper.audioPlayer;
            if (player != null) {
                player.release();
            }
            compoundHelper.messageHandler = null;
        }

        // Must run before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();

    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void onSpeechStarted() {
        // Clears the list dialog's selection only if that dialog has already been created.
        if (speechBgListDialog != null) {
            speechBgListDialog.clearSelection();
        }
    }

    @Override
    public void onSpeechStopped() {
        // Handles failure: hides the loading dialog, shows a custom failure toast, and empties the
        // helper's pendingTexts, audioFiles and sourceText so the next run starts from nothing.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        View hint = UiHandler.inflate(R.layout.toast_ffmpeg_fail);
        TextView textView1 = hint.findViewById(R.id.tv_fail_hint);
        textView1.setText("很遗憾，合成失败！");
        AppUtils.showCustomToast(hint);

        if (compoundHelper != null) {
            compoundHelper.pendingTexts.clear();
            compoundHelper.audioFiles.clear();
            compoundHelper.sourceText = null;
        }
    }
    /**
     * 选择素材
     * @param view
     */
    @Override
    public void selectMaterial(View view) {
        Intent intent=new Intent(this, TxMaterialActivity.class);
        // The result comes back through onActivityResult under the same code, 10001.
        startActivityForResult(intent,10001);
        EventTracker.getInstance().reportTxToSpeechClick("txspeechwenansc");

    }

    @Override
    public void onSettingChanged() {
        // Created once, with a dismiss callback bound to this activity. Progress is reset to 0
        // before showing so a previous run's percentage is not shown again.
        if(loadingDialog==null){
            loadingDialog=new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new LoadingDismissCallback(this));
        }
        loadingDialog.showMergingProgress(0);
        loadingDialog.show();
    }

    @Override
    public void onAudioReady(AudioFileEntity audioFileEntity) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        AppUtils.showLoadingResult(true, "合成成功");
        // The audio entity is passed as pretty JSON in a bundle under the key "json".
        Intent intentAudioActivity=new Intent(this, PlayerDalnoNexAudioActivity.class);
        Bundle bundle=new Bundle();
        String json = AppUtils.toPrettyJson(audioFileEntity);
        bundle.putString("json", json);
        intentAudioActivity.putExtras(bundle);
        startActivity(intentAudioActivity);
    }
}
