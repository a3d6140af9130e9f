/*
 * Runs a two-sided voice translation screen. The left button records speech in the source language
 * and the right button records it in the target language. Each finished recognition goes to
 * TranslateManager, and TranslationResultCallback adds the result to the RecyclerView. Recording
 * is driven through recordController and its RecogController, whose state events arrive at
 * onRecordStateChanged, while recognized text and volume arrive through recogFinalResult and
 * recogVolume. When loginStatus is not 3, a per-user free-use counter, freeTimes, is loaded in
 * onResume, decremented in stopTranslation and saved in onPause. The static accessors at the end
 * give the separate listener and callback classes access to the activity's fields.
 */
package com.lb.recordIdentify.app.voiceTranslator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.aliRecord.AliRecognizerV2Manager;
import app.analytics.EventTracker;
import com.lb.recordIdentify.api.AliAccountConfig;
import app.recognize.RecogController;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import com.lb.recordIdentify.app.h5.H5Activity;
import app.recognize.translator.CleanTranslationCallback;
import app.recognize.translator.LanguageBeanSelectListener;
import app.recognize.translator.OuterActivityListener;
import app.recognize.translator.PermissionRecordCallback;
import app.recognize.translator.PermissionSettingCallback;
import app.recognize.translator.RecordPermissionCallback;
import app.recognize.translator.RefreshLoadCallback;
import app.recognize.translator.ReverseTranslatorCallback;
import app.recognize.translator.SpeakLanguageSelectListener;
import app.recognize.translator.TranslationDeleteCallback;
import app.recognize.translator.TranslationLoadTask;
import app.recognize.translator.TranslationResultCallback;
import app.recognize.translator.TranslatorLaunchCallback;
import app.recognize.translator.TtsPlayCallback;
import app.recognize.translator.VoiceRecordLongClickListener;
import app.recognize.translator.VoiceRecordTouchListener;
import app.recognize.translator.model.TranslatorPresenter;
import app.recognize.translator.player.ItemActionListener;
import app.recognize.translator.player.VoiceTranAdapter;
import app.translator.view.TranslatorView;
import app.translator.viewmodel.TranslatorViewModel;
import app.pay.callback2.AppUtils;
import app.audio.AudioPlayer;
import com.lb.recordIdentify.bean.dialog.LanguageBeanV2;
import app.config.DataSource;
import app.config.DeviceInfo;
import app.databinding.SpeakBaseBinding;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;
import com.lb.recordIdentify.dialog.FirstTranslatorV2HintDialog;
import com.lb.recordIdentify.dialog.LanguageListDialog;
import com.lb.recordIdentify.dialog.LanguageListDialogV2;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.dialog.VoiceTransOpenVIPDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import app.speech.tts2.TtsHelper;
import app.thread.ThreadPools;
import app.translate2.TranslateManager;
import app.util.UiHandler;
import com.lb.recordIdentify.web.R;

/**
 * 语音翻译
 */
public class VoiceTranslatorActivity extends BaseActivity implements TranslatorView, TtsHelper.TtsCallback, ToolbarListener, View.OnClickListener {

    /**
     * Assigned in initView by casting the base class's dataBinding, so any code that reads it must
     * run after initView.
     */
    public SpeakBaseBinding binding;
    /**
     * Holds the hint text, banner icons and VIP-banner visibility bound into the layout; created
     * fresh in initView.
     */
    public TranslatorViewModel viewModel;
    /**
     * The dialogs below are created on first use and then reused for every later show.
     */
    public LanguageListDialog transferLanguageDialog;
    public LanguageListDialogV2 translateLanguageDialog;
    public NormalListViewSelectDialog speakLanguageDialog;
    public SimpleConfirmDialog clearConfirmDialog;
    public SimpleConfirmDialog deleteConfirmDialog;
    /**
     * Holds the VoiceTranBean rows; its listener is set to a TtsPlayCallback in initView, and
     * onSaveSuccess depends on that by casting it back.
     */
    public VoiceTranAdapter adapter;

    /**
     * recogHelper is the TtsHelper that synthesizes speech and reports back through this
     * activity's TtsCallback methods; ttsHelper is the AudioPlayer whose audioTrack
     * releaseActivity frees.
     */
    public TtsHelper recogHelper;
    public AudioPlayer ttsHelper;
    /**
     * 开始识别后的文本
     */
    public String recognizedText;
    /**
     * Read and written here only through isRecording and setRecording; volatile makes a write from
     * one thread visible to reads on another.
     */
    public volatile boolean recording;

    /**
     * Owns recogManager, the handler and timeRunnable, the source and target language beans, the
     * isEnabled direction flag, lastRecogType and lastRecogTime.
     */
    public TranslatorPresenter recordController;
    /**
     * srcLanguage and dstLanguage are touched only through the static accessors; swapping
     * languages in jiaohuanLanguage does not change them.
     */
    public String srcLanguage = "en";
    public String dstLanguage = "zh";
    /**
     * The starting value 5 is overwritten in onResume with the stored count for the current user.
     */
    public int freeTimes = 5;

    public VoiceTransOpenVIPDialog vipOpenDialog;
    /**
     * Once true, stopTranslation skips its own checkH5Permission call. stopTranslation clears the
     * flag at its end, so one approval covers a single start/stop cycle.
     */
    public boolean vipQuotaPending = false; // 免费次数用完后是否已通过授权检查

    @Override
    public void initView() {
        // Reset before the presenter and recognizer are created below, so they pick up the
        // configuration chosen here.
        AliAccountConfig.resetAliAppKeyAndAccessConfig(3);
        binding = (SpeakBaseBinding) dataBinding;
        binding.bindSpeakViewModel((TranslatorView) this);
        viewModel = new TranslatorViewModel();
        binding.bindListenViewModel(viewModel);
        binding.bindItemModel((ToolbarListener) this);
        ToolbarViewModel model = new ToolbarViewModel();
        model.title.set("语音翻译");
        model.showSaveButton.set(false);
        model.showLoading.set(false);
        model.saveColorRes.set(R.color.color_DCDDE3);
        binding.bindStateModel(model);
        // Built only after every binding call above, because the presenter receives the bound
        // binding.
        recordController = new TranslatorPresenter(binding, this);
        //改变头部
        ViewGroup.LayoutParams layoutParams = binding.includedLayout.statusBarView.getLayoutParams();
        // Sizes the placeholder view to the real status-bar height so the header content sits
        // below it.
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.includedLayout.statusBarView.setLayoutParams(layoutParams);
        //设置图标
        viewModel.statusVisibility.set(R.drawable.banner_chinese);
        viewModel.progressVisibility.set(R.drawable.banner_english);
        //初始化显示视图
        adapter = new VoiceTranAdapter();
        //初始化语音合成和语音播放
        recogHelper = new TtsHelper(this);
        // TTS setup starts here, before the permission request below, and reports back through
        // onInitSuccess, onError, onProgress and onSaveSuccess.
        recogHelper.initWithPermission();
        ttsHelper = new AudioPlayer();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // onSaveSuccess later casts this listener to TtsPlayCallback, so it must remain that type.
        adapter.listener = new TtsPlayCallback(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadCallback(this));
        //请求录音权限
        requestRecordPermission();
        //状态设置
        updateHintText(HINT_STATUS_START);
        // loadLanguagesTask was created by a field initializer during construction and runs on a
        // pool thread, which keeps the load off the main thread.
        ThreadPools.getInstance().fixedExecutor.execute(loadLanguagesTask);
        //图标设置
        Glide.with(this).asGif().load(R.drawable.voice).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.speakingIcon);
        Glide.with(this).asGif().load(R.drawable.voice).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.speakingRightIcon);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // The bundle is not read; this only turns on the base class's hook and status-bar
        // handling.
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public int getLayoutId() {
        // Inflated by the base class; the resulting binding must be a SpeakBaseBinding for the
        // cast in initView.
        return R.layout.activity_voice_translator_v2;
    }

    @Override
    public void onInitSuccess() {

    }

    /**
     * Called from initView. With permissions already held, it shows the first-run hint,
     * initializes recognition and disables the recognizer's cache file. The null check allows for
     * initRecog leaving no recognizer.
     */
    public void requestRecordPermission() {
        // The recognizer is set up only when permissions are already granted. Otherwise
        // PermissionRecordCallback handles the result.
        if (!XXPermissions.isHasPermission(getApplicationContext(), DeviceInfo.requiredPermissions)) {
            new XXPermissions(this)
                    .permission(DeviceInfo.requiredPermissions)
                    .request(new PermissionRecordCallback(this));
        } else {
            showFirstTranslateHint();
            //初始化识别服务
            recordController.recogManager.initRecog();
            AliRecognizerV2Manager recognizer = recordController.recogManager.recogManager;
            if (recognizer != null) {
                recognizer.setCacheFileEnable(false);
            }
        }
    }

    /**
     * Reached through handlePermissionDenied. A permanent denial offers a route to the system
     * settings through PermissionSettingCallback; any other denial closes the screen.
     */
    public final void showPermissionDeniedDialog(boolean forever) {
        if (forever) {
            SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(this);
            confirmDialog.setContent("被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？");
            confirmDialog.setListener(new PermissionSettingCallback(this));
            confirmDialog.show();
        } else {
            exitActivity();
        }
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        // Asks again only for the permissions that were denied, and routes the result to
        // RecordPermissionCallback.
        new XXPermissions(this).permission(permissions).request(new RecordPermissionCallback(this));
    }

    //显示弹窗
    public final void showItemPopupMenu(View v) {
        // The row view's tag must hold an Integer position. It is stored before the popup opens so
        // that onClick copies, deletes or shares that row.
        selectedIndex = (Integer) v.getTag();
        // The popup is inflated once. Its three buttons all point at this activity's onClick,
        // which tells them apart by id.
        if (itemPopupWindow == null) {
            final View popupView = LayoutInflater.from(this).inflate(R.layout.popup_menu_voice_item_operation, null);
            popupView.measure(0, 0);
            itemPopupWindow = new PopupWindow(popupView, UiHandler.dpToPx(141), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupView.findViewById(R.id.ll_copy).setOnClickListener(this);
            popupView.findViewById(R.id.ll_del).setOnClickListener(this);
            popupView.findViewById(R.id.ll_share).setOnClickListener(this);
        }
        VoiceTranBean data = adapter.items.get(selectedIndex);
        // Type 1 rows come from the left button (isEnabled true in onRecordStateChanged); type 2
        // rows come from the right button.
        boolean isLeft = data.getType() == 1;
        //设置弹出位置
        itemPopupWindow.showAsDropDown(v, isLeft ? 0 : v.getWidth() - UiHandler.dpToPx(141), -v.getHeight() - UiHandler.dpToPx(73));
    }

    /**
     * Stays -1 until a popup has been opened.
     */
    public int selectedIndex = -1;
    public PopupWindow itemPopupWindow;

    //第一次启动时显示提示
    public void showFirstTranslateHint() {
        // The "firstTra" flag defaults to true and is cleared as soon as the dialog shows, so the
        // hint appears only once per preference store.
        boolean isFirst = (boolean) AppUtils.getPreference(IApplication.instance, "firstTra", true);
        if (isFirst) {
            new FirstTranslatorV2HintDialog(this).show();
            AppUtils.putSharedPreference(IApplication.instance, "firstTra", false);
        }
    }

    /**
     * 十秒内无识别内容时停止说话
     */
    public void onRecognizeTimeout() {
        // isRecording tracks the left button and isPlaying the right button. isEnabled is set to
        // the side that was active, which case 4 of onRecordStateChanged uses to choose the
        // translation direction.
        boolean recording = binding.mListenViewModel.isRecording.get();
        boolean playing = binding.mListenViewModel.isPlaying.get();
        if (recording) {
            recordController.isEnabled = true;
            binding.mListenViewModel.isRecording.set(false);
        } else if (playing) {
            recordController.isEnabled = false;
            binding.mListenViewModel.isPlaying.set(false);
        }
        AppUtils.logError("十秒无识别内容停止说话");
        // Goes through the normal stop path, so a timed-out session still uses up a free use.
        stopTranslation();
    }

    /**
     * The status codes passed to updateHintText; any other value, for example through
     * updateStatusUi, leaves the UI unchanged.
     */
    private static final int HINT_STATUS_START = 1;
    private static final int HINT_STATUS_SPEAKING = 2;
    private static final int HINT_STATUS_STOP = 3;

    public void recogFinalResult(String results) {
        //这个时候重新更新提示文本值
        recognizedText = results;
        showRecognizedText(results);
    }

    public void recogVolume(int volume) {
        // Forwards each volume reading straight to the waveform view.
        binding.waveFormView.updateVolume(volume);
    }

    public void showRecognizedText(String content) {
        // Shows only the last 40 characters, so a 100-character result displays characters 60 to
        // 99. A null argument would throw here.
        int length = content.length();
        if (length > 40) {
            content = content.substring(length - 40);
        }
        binding.tvSpeakTip.setText(content);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; releaseActivity does the resource cleanup.
        super.onDestroy();
    }

    @Override
    public void releaseActivity() {
        // Releases TTS and audio, then removes the pending timeRunnable so it cannot fire on a
        // released recognizer. Nulling recogManager makes the null guards in startTranslate and
        // stopTranslation skip their work afterwards.
        super.releaseActivity();
        if (recogHelper != null) {
            recogHelper.release();
        }
        if (ttsHelper != null) {
            ttsHelper.audioTrack.release();
        }
        if (recordController != null) {
            recordController.handler.removeCallbacks(recordController.timeRunnable);
            if (recordController.recogManager != null) {
                recordController.recogManager.release();
                recordController.recogManager = null;
            }
        }
    }

    //更新提示文本
    public final void updateHintText(int status) {
        // Case 3 also hides the speak tip and shows the left icon again, undoing what leftClick
        // and rightClick change when recording starts.
        switch (status) {
            case HINT_STATUS_START:
                viewModel.hintText.set("按住下方说话，松开翻译11");
                break;
            case HINT_STATUS_SPEAKING:
                viewModel.hintText.set("请说中文");
                break;
            case HINT_STATUS_STOP:
                binding.tvSpeakTip.setVisibility(View.GONE);
                binding.leftIcon.setVisibility(View.VISIBLE);
                viewModel.hintText.set("请说中文");
                break;
        }
    }

    public final void startTranslate(String language) {
        //根据用户是否为会员进行翻译操作
        if (loginStatus != 3 && freeTimes <= 0 && !checkH5Permission(true)) {
            AppUtils.showMessage("免费次数已经用完");
            return;
        }
        //权限未获取不管他 上一次翻译未完成也不改
        if (recordController.recogManager == null || recordController.lastRecogType == 3) {
            return;
        }
        // With no free uses left but an approval from checkH5Permission, vipQuotaPending is set.
        // For example, with freeTimes 0 and the check passing, the flag becomes true and
        // stopTranslation then skips its own check.
        if (loginStatus != 3 && freeTimes <= 0 && !vipQuotaPending) {
            if (!checkH5Permission(true)) {
                AppUtils.showMessage("免费次数已经用完");
                return;
            }
            vipQuotaPending = true;
        }
        RecogController recogManager = recordController.recogManager;
        if (recogManager != null) {
            // The language's appkey is set, then the session starts; event 3 marks it running.
            recogManager.changeLanguage(language);
            if (recogManager.recogManager != null) recogManager.recogManager.recordedDuration = 0; //每次翻译从零计时
            recogManager.dispatchCommand(3);
            // The start time is recorded and timeRunnable is posted on the presenter's handler;
            // outAct and releaseActivity remove it again.
            recordController.lastRecogTime = System.currentTimeMillis();
            recordController.handler.post(recordController.timeRunnable);
        }
    }

    //停止识别并扣减免费次数
    public final void stopTranslation() {
        // Without a recognizer nothing is stopped or counted, but vipQuotaPending is still cleared
        // below.
        if (recordController.recogManager != null) {
            if (loginStatus != 3) {
                // With no free uses and no pending approval, a failed check shows the message and
                // stops recognition; a passed check marks the approval instead.
                if (freeTimes <= 0 && !vipQuotaPending) {
                    if (!checkH5Permission(true)) {
                        AppUtils.showMessage("免费次数已经用完");
                        recordController.stopRecognition();
                    } else {
                        vipQuotaPending = true;
                    }
                }
                // The guard stops the count from going below zero on this path. For example,
                // freeTimes 2 becomes 1 and the banner then shows 1 remaining.
                if (freeTimes > 0) {
                    freeTimes--;
                }
                updateVipHint();
            }
            recordController.stopRecognition();
        }

        // Cleared on every call, so the next session must pass checkH5Permission again.
        vipQuotaPending = false;
    }

    public void onRecordStateChanged(int state) {
        // Only codes 3, 4 and 5 are handled; other state codes are ignored.
        switch (state) {
            case 3:
                updateHintText(HINT_STATUS_SPEAKING);
                // Starting a session clears the stored text, the controller's text buffer and the
                // waveform, and resets segmentCount to 1, so nothing from the previous utterance
                // carries over. recogManager must be non-null here.
                recognizedText = "";
                RecogController recogManager = recordController.recogManager;
                recogManager.recogTx.setLength(0);
                recogManager.segmentCount = 1;
                binding.waveFormView.clearView();
                binding.tvSpeakTip.setText("聆听中...");
                break;
            case 4:
                //正在进行翻译
                binding.tvSpeakTip.setText("正在翻译...");
                // With no recognized text nothing is translated. The hint returns to the start
                // text if the list is empty, otherwise to the stop text.
                if (TextUtils.isEmpty(recognizedText)) {
                    AppUtils.showReplacingToast("未识别到文字");
                    // 判断是否有记录
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        updateHintText(HINT_STATUS_START);
                    } else {
                        updateHintText(HINT_STATUS_STOP);
                    }
                } else {
                    // The left side translates source to target as type 1; the right side reverses
                    // the pair as type 2. For example, with English as source and Chinese as
                    // target, a right-button row has Chinese as its source and English as its
                    // translation. The result arrives asynchronously through
                    // TranslationResultCallback, which holds the row.
                    VoiceTranBean data = new VoiceTranBean();
                    data.setSrcTx(recognizedText);
                    //如果是反向输入
                    data.setType(recordController.isEnabled ? 1 : 2);
                    data.setSrcLanguage(recordController.isEnabled ? recordController.sourceLanguage.getTypeName() : recordController.targetLanguage.getTypeName());
                    data.setTranLanguage(recordController.isEnabled ? recordController.targetLanguage.getTypeName() : recordController.sourceLanguage.getTypeName());
                    TranslateManager.getInstance().translate(recognizedText, data.getSrcLanguage(), data.getTranLanguage(), true, new TranslationResultCallback(this, data));
                }
                // Recognition is stopped in both branches, after the text has been handed to the
                // translator.
                recordController.stopRecognition();
                break;
            case 5:
                updateHintText(HINT_STATUS_STOP);
                break;

        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    @Override
    public void onProgress(int type, String utteranceId) {
    }

    @Override
    public void jiaohuanLanguage(View view) {
        //互换语言
        LanguageBeanV2 sourceLanguage = recordController.sourceLanguage;
        recordController.sourceLanguage = recordController.targetLanguage;
        recordController.targetLanguage = sourceLanguage;
        binding.tvSpeakHint.setText(recordController.sourceLanguage.getName());
        binding.tvSpeakTime.setText(recordController.targetLanguage.getName());
        EventTracker.getInstance().reportVoiceTranslatorClick("transhy");
    }

    @Override
    public void showSelectLanguageDialog(View view) {
        // initSelectedLanguages runs before every show, so the dialog reflects the current pair
        // even after a swap.
        if (translateLanguageDialog == null) {
            translateLanguageDialog = new LanguageListDialogV2(this);
            translateLanguageDialog.setTitleAndListener("请选择翻译语言", new OuterActivityListener(this));
        }
        translateLanguageDialog.initSelectedLanguages(recordController.sourceLanguage.getKey(), recordController.targetLanguage.getKey());
        translateLanguageDialog.show();
    }

    //显示传译区语言
    @Override
    public void showTranferLanguageDialog(View view) {
        // This dialog is given no preselected language; its choice is handled by
        // LanguageBeanSelectListener.
        if (transferLanguageDialog == null) {
            transferLanguageDialog = new LanguageListDialog(this);
            transferLanguageDialog.setTitle("请选择翻译语言", new LanguageBeanSelectListener(this));
        }
        transferLanguageDialog.show();
        EventTracker.getInstance().reportVoiceTranslatorClick("voicetransl");
    }

    //显示左侧语言
    @Override
    public void showSpeakLanguageDialog(View view) {
        if (speakLanguageDialog == null) {
            speakLanguageDialog = new NormalListViewSelectDialog(this);
            // The item list is read from DataSource.primaryLanguages once, when the dialog is
            // first built.
            speakLanguageDialog.setItems(DataSource.primaryLanguages(), new SpeakLanguageSelectListener(this));
        }
        speakLanguageDialog.show();
        EventTracker.getInstance().reportVoiceTranslatorClick("voicefayin");
    }

    //点击关闭
    @Override
    public void outAct(View view) {
        // Stops the timer and releases the recognizer before closing the screen.
        recordController.handler.removeCallbacks(recordController.timeRunnable);
        // 释放 SDK 资源
        RecogController recogManager = recordController.recogManager;
        if (recogManager != null) {
            recogManager.release();
        }
        exitActivity();
    }

    //左侧按钮点击
    @Override
    public void leftClick(View view) {
        // The left button does nothing while the right side is active.
        if (binding.mListenViewModel.isPlaying.get()) {
            return;
        }
        // With no free uses left, this opens the H5 page instead of recording.
        if (loginStatus != 3 && freeTimes == 0) {
            H5Activity.startWithFromPoint(this, 0, "VoiceTranslatorActivity", "翻译");
            return;
        }
        recordController.isEnabled = true;
        if (binding.mListenViewModel.isRecording.get()) {
            stopTranslation();
            binding.mListenViewModel.isRecording.set(false);
        } else if (loginStatus != 3 && freeTimes == 1) {
            TranslatorLaunchCallback listener = new TranslatorLaunchCallback(this);
            // The dialog is created only once and reused; its listener is set on each tap.
            if (vipOpenDialog == null) {
                vipOpenDialog = new VoiceTransOpenVIPDialog(this);
            }
            vipOpenDialog.setListener(listener);
            vipOpenDialog.show();
        } else {
            // Starts in the source language and marks the left side as recording; the speak tip
            // replaces the left icon until updateHintText restores it.
            startTranslate(recordController.sourceLanguage.getKey());
            binding.mListenViewModel.isRecording.set(true);
            binding.tvSpeakTip.setVisibility(View.VISIBLE);
            binding.leftIcon.setVisibility(View.GONE);
        }
    }

    //右侧按钮点击
    @Override
    public void rightClick(View view) {
        // Mirrors leftClick for the right side: it is blocked while the left side records, uses
        // isPlaying and ReverseTranslatorCallback, and starts in the target language.
        if (binding.mListenViewModel.isRecording.get()) {
            return;
        }
        if (loginStatus != 3 && freeTimes == 0) {
            H5Activity.startWithFromPoint(this, 0, "VoiceTranslatorActivity", "翻译");
            return;
        }
        recordController.isEnabled = false;
        if (binding.mListenViewModel.isPlaying.get()) {
            stopTranslation();
            binding.mListenViewModel.isPlaying.set(false);
        } else if (loginStatus != 3 && freeTimes == 1) {
            ReverseTranslatorCallback listener = new ReverseTranslatorCallback(this);
            if (vipOpenDialog == null) {
                vipOpenDialog = new VoiceTransOpenVIPDialog(this);
            }
            vipOpenDialog.setListener(listener);
            vipOpenDialog.show();
        } else {
            startTranslate(recordController.targetLanguage.getKey());
            binding.mListenViewModel.isPlaying.set(true);
            binding.tvSpeakTip.setVisibility(View.VISIBLE);
            binding.leftIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideVipHint(View view) {
        // Only hides the banner; the counter is unaffected.
        viewModel.isSourceVisible.set(false);
    }

    /**
     * Without loginStatus 3, the banner shows the live remaining count, for example 3 after two
     * uses.
     */
    public final void updateVipHint() {
        if (loginStatus == 3) {
            binding.mListenViewModel.isSourceVisible.set(false);
            binding.mListenViewModel.sourceText.set("");
            binding.mListenViewModel.targetText.set("");
        } else {
            binding.mListenViewModel.isSourceVisible.set(true);
            binding.mListenViewModel.sourceText.set("非会员免费试用5次，您还剩" + freeTimes + "次");
            binding.mListenViewModel.targetText.set("开通会员");
        }
    }

    @Override
    public void toOpenVip(View view) {
        // The H5 page opens only when checkVipTimeUsable(false) fails; the click is reported
        // either way.
        if (!checkVipTimeUsable(false)) {
            H5Activity.startWithFromPoint(this, 0, "VoiceTranslatorActivity", "语音翻译1");
        }
        EventTracker.getInstance().reportVoiceTranslatorClick("syt");
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    public void showDeleteDialog() {
        // Created on the first delete request and reused afterwards; the confirm action is handled
        // by TranslationDeleteCallback.
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new SimpleConfirmDialog(this);
            deleteConfirmDialog.setContent("是否删除该项?");
            deleteConfirmDialog.setCancelEnabled(false);
            deleteConfirmDialog.setListener(new TranslationDeleteCallback(this));
        }
        deleteConfirmDialog.show();
    }


    public void showClearListDialog() {
        // Created once like the delete dialog; confirming is handled by CleanTranslationCallback.
        if (clearConfirmDialog == null) {
            clearConfirmDialog = new SimpleConfirmDialog(this);
            clearConfirmDialog.setContent("是否清空列表数据?");
            clearConfirmDialog.setCancelEnabled(false);
            clearConfirmDialog.setListener(new CleanTranslationCallback(this));
        }
        clearConfirmDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference key is the user id followed by "voiceTime", for example "42voiceTime".
        // With no user the key is just "voiceTime". A missing entry yields 5.
        UserInfor user = IApplication.instance.getUserInfor();
        String id = "";
        if (user != null) {
            id = "" + user.getId();
        }
        freeTimes = (int) AppUtils.getPreference(IApplication.instance, id + "voiceTime", 5);
        updateVipHint();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes freeTimes under the same key rule onResume reads from, so the count survives
        // leaving the screen.
        UserInfor user = IApplication.instance.getUserInfor();
        String id = "";
        if (user != null) {
            id = "" + user.getId();
        }
        AppUtils.putSharedPreference(IApplication.instance, id + "voiceTime", freeTimes);
    }

    @Override
    public void onSaveSuccess(String utteranceId) {
        Log.d("VoiceTranslatorActivity", "saveAudioFileSuccess=" + utteranceId);
        if (adapter != null) {
            for (VoiceTranBean item : adapter.items) {
                if (TextUtils.equals(item.getUtteranceId(), utteranceId)) {
                    item.setTTSing(false);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            //语音合成完毕后直接播放语音
            ItemActionListener listener = adapter.listener;
            if (listener != null) {
                TtsPlayCallback listener1 = (TtsPlayCallback) listener;
                listener1.addPlayFile(utteranceId);
            }
        }
    }

    @Override
    public void initData() {
        // The record button's touch and long-click behavior lives in these two listener classes.
        binding.actionIcon.setOnTouchListener(new VoiceRecordTouchListener(this));
        binding.actionIcon.setOnLongClickListener(new VoiceRecordLongClickListener(this));
        EventTracker.getInstance().reportVoiceTranslatorClick("recodplay");
    }

    /**
     * Field initializers run during construction, before initView, so the task already exists when
     * initView submits it.
     */
    public Runnable loadLanguagesTask = new TranslationLoadTask(this);

    @Override
    public void onClick(View v) {
        // Any popup button closes the popup first.
        if (itemPopupWindow != null) {
            itemPopupWindow.dismiss();
        }
        int id = v.getId();
        if (id == R.id.ll_copy) {
            // 复制
            if (adapter != null) {
                // getItem may return null for an out-of-range selectedIndex; the copied text is
                // the source and the translation on two lines.
                VoiceTranBean item = adapter.getItem(selectedIndex);
                if (item != null) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", (item.getSrcTx() + "\n" + item.getTranTx()));
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    AppUtils.showMessage("复制成功");
                    EventTracker.getInstance().reportVoiceTranslatorClick("asrfilefz");
                }
            }

        } else if (id == R.id.ll_del) {
            // The delete action itself runs from the confirm dialog's callback.
            showDeleteDialog();
        } else if (id == R.id.ll_share) {
            // 分享
            if (adapter != null) {
                VoiceTranBean item = adapter.getItem(selectedIndex);
                if (item != null) {
                    // Shares the same two-line text as copy, through the system chooser.
                    String text = item.getSrcTx() + "\n" + item.getTranTx();
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_SEND);
                    it.setType("text/plain");
                    it.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(it, "分享"));
                    EventTracker.getInstance().reportVoiceTranslatorClick("asrfilefx");
                }
            }
        }
    }

    // Accessors through which this screen's listener classes reach its state.
    public static SpeakBaseBinding getBinding(VoiceTranslatorActivity activity) {
        return activity.binding;
    }

    public static TranslatorViewModel getViewModel(VoiceTranslatorActivity activity) {
        return activity.viewModel;
    }

    public static TranslatorPresenter getRecordController(VoiceTranslatorActivity activity) {
        return activity.recordController;
    }

    public static VoiceTranAdapter getAdapter(VoiceTranslatorActivity activity) {
        return activity.adapter;
    }

    public static TtsHelper getRecogHelper(VoiceTranslatorActivity activity) {
        return activity.recogHelper;
    }

    public static AudioPlayer getTtsHelper(VoiceTranslatorActivity activity) {
        return activity.ttsHelper;
    }

    public static String getSrcLanguage(VoiceTranslatorActivity activity) {
        return activity.srcLanguage;
    }

    public static void setSrcLanguage(VoiceTranslatorActivity activity, String language) {
        activity.srcLanguage = language;
    }

    public static String getDstLanguage(VoiceTranslatorActivity activity) {
        return activity.dstLanguage;
    }

    public static void setDstLanguage(VoiceTranslatorActivity activity, String language) {
        activity.dstLanguage = language;
    }

    public static void updateStatusUi(VoiceTranslatorActivity activity, int status) {
        activity.updateHintText(status);
    }

    public static void updateVipHintStatic(VoiceTranslatorActivity activity) {
        activity.updateVipHint();
    }

    public static void translateText(VoiceTranslatorActivity activity, String language) {
        activity.startTranslate(language);
    }

    public static void showItemMenuFor(VoiceTranslatorActivity activity, View view) {
        activity.showItemPopupMenu(view);
    }

    public static void handlePermissionDenied(VoiceTranslatorActivity activity, boolean forever) {
        activity.showPermissionDeniedDialog(forever);
    }

    public static boolean isVipQuotaPending(VoiceTranslatorActivity activity) {
        return activity.vipQuotaPending;
    }

    public static void setVipQuotaPending(VoiceTranslatorActivity activity, boolean pending) {
        activity.vipQuotaPending = pending;
    }

    public static int getFreeTimes(VoiceTranslatorActivity activity) {
        return activity.freeTimes;
    }

    /**
     * Unlike stopTranslation, this decrement has no zero check.
     */
    public static void decrementFreeTimes(VoiceTranslatorActivity activity) {
        activity.freeTimes--;
    }

    public static boolean isRecording(VoiceTranslatorActivity activity) {
        return activity.recording;
    }

    public static void setRecording(VoiceTranslatorActivity activity, boolean recording) {
        activity.recording = recording;
    }

    public static int getSelectedIndex(VoiceTranslatorActivity activity) {
        return activity.selectedIndex;
    }

    /**
     * Returns loginStatus; getModeFlag below returns the same value.
     */
    public static int getTranslateMode(VoiceTranslatorActivity activity) {
        return activity.loginStatus;
    }

    public static int getModeFlag(VoiceTranslatorActivity activity) {
        return activity.loginStatus;
    }

    /**
     * Both quota helpers call checkH5Permission with the given flag.
     */
    public static boolean checkTranslateQuota(VoiceTranslatorActivity activity, boolean needVip) {
        return activity.checkH5Permission(needVip);
    }

    public static boolean checkTranslateQuotaAlt(VoiceTranslatorActivity activity, boolean needVip) {
        return activity.checkH5Permission(needVip);
    }

    public static void dismissAndFinish(VoiceTranslatorActivity activity) {
        // Hides any loading indicator before closing the screen.
        activity.hideLoading();
        activity.exitActivity();
    }
}
