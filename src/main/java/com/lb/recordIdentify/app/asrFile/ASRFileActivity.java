/*
 * Runs the screen that plays one audio file, transcribes it, and lets the user edit, copy, share,
 * export or translate the text. Playback, conversion and recognition belong to AsrFilePresenter,
 * which exists only once the permissions in PermissionConfig are held. Until then asrFileDelegate
 * stays null. The activity forwards button clicks and seek bar drags to the presenter and gets
 * progress and loading callbacks back through the listener interfaces. Screen state moves through
 * the binding's recordModel fields. Paid actions share a gate: a network check, then
 * requireVipFor. Dialogs are built lazily, cached in fields and reused, and their listener classes
 * call back in through the static access helpers.
 */
package com.lb.recordIdentify.app.asrFile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.analytics.EventTracker;
import app.config.DataSource;
import app.databinding.WaveEditBinding;
import app.asr.file.listener.ResultShowListener;
import app.asr.file.listener.ChangeSourceListener;
import app.asr.file.listener.ContentTextWatcher;
import app.asr.file.listener.FfmpegLoadingCancelListener;
import app.asr.file.listener.FfmpegLoadingDismissListener;
import app.asr.file.listener.FirstHintRunnable;
import app.asr.file.listener.InputChangeListener;
import app.asr.file.listener.KeyboardVisibilityListener;
import app.asr.file.listener.LanguageSelectListener;
import app.asr.file.listener.LayoutMarginListener;
import app.asr.file.listener.PermissionResultListener;
import app.asr.file.listener.PermissionSettingListener;
import app.asr.file.listener.RecogTypeSelectListener;
import app.asr.file.listener.ResultUpdateListener;
import app.asr.file.listener.ShareEventUpdateListener;
import app.asr.file.listener.ShareEventShowListener;
import app.asr.file.listener.ShareDialogResultListener;
import app.asr.file.listener.ShareDialogUpdateListener;
import app.asr.file.listener.TitleTextWatcher;
import app.asr.file.AsrFileLayoutHelper;
import app.asr.file.AsrFilePresenter;
import app.asr.file.AsrFileProgressListener;
import app.asr.file.AsrFileViewListener;
import app.pay.callback2.AppUtils;
import app.asr.config.PermissionConfig;
import app.util.EditTextFocuser;
import app.util.SoftInputShowTask;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.AliAccountConfig;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.changeWorld.ChangeWorldActivity;
import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.dialog.audioType.AudioTypeDialog;
import com.lb.recordIdentify.dialog.fileType.FileTypeDialog;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.dialog.simple.SimpleRecyclerListDialog;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own seek bar listener, so dragging updates the time labels live and seeks
 * the presenter only when the finger lifts.
 */
public class ASRFileActivity extends BaseActivity implements AsrFileViewListener, AsrFileProgressListener, SeekBar.OnSeekBarChangeListener, AsrFilePresenter.FileCallback {


    /**
     * 获取音频封装
     */
    public AsrFilePresenter asrFileDelegate;

    /**
     * 是否已开通VIP
     */
    public boolean hasVip = false;
    /**
     * Assigned in initView by casting the base class binding. Every view and recordModel access
     * below depends on it.
     */
    public WaveEditBinding binding;

    /**
     * Starts at -1 and is used as nameText's left margin when progress is 0. Its real value has to
     * be set by code outside this class, such as the layout listener.
     */
    public int halfSeekBarWidth = -1;

    /**
     * Two separate loading dialogs. ffmpegLoadingDialog shows transcoding progress and dismisses
     * through FfmpegLoadingDismissListener. mProgressDialog shows titled progress and cancels
     * through FfmpegLoadingCancelListener.
     */
    public FfmpegLoadingDialog ffmpegLoadingDialog, mProgressDialog;

    public AudioTypeDialog audioTypeDialog;

    /**
     * Shared by the export and translation dialogs. Each show call resets its items and listener,
     * so whichever feature opened it last owns the selection.
     */
    public NormalListViewSelectDialog listViewSelectDialog;

    /**
     * 倍速选择弹框
     */
    public NormalListViewSelectDialog speedDialog;

    public SimpleRecyclerListDialog simpleRecyclerListDialog;
    /**
     * Reused list behind the share dialog. It is cleared and refilled on every shareDialog call,
     * so its contents match the text available at that moment.
     */
    public List<String> options;
    /**
     * Simple class name of the launching activity, or null when the launcher was not a
     * BaseActivity. exitActivity compares it to decide where to go back.
     */
    public String from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_s_r_file;
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Reads only the "from" extra here, so the bundle must not be null. The audio entity extra
        // is left for other code to read.
        keepScreenOn();
        from = bundle.getString("from");  //获取站点
        setStatusBarEnabled(true);
        onOptionalHook(true);
    }

    /**
     * Request code for the text-editing screen. onActivityResult handles only this code itself and
     * passes every other code to the base class.
     */
    private static final int CHANGE_CODE = 201;

    /**
     * 启动方法
     */
    public static void startWithAudioPath(Context context, String audioEntity) {
        Intent intent = new Intent(context, ASRFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("audioEntity", audioEntity);
        if (context instanceof BaseActivity) {
            bundle.putString("from", context.getClass().getSimpleName());  //获取站点
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithEntity(Context context, AudioFileEntity audioEntity) {
        Intent intent = new Intent(context, ASRFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("audioEntity", AppUtils.toPrettyJson(audioEntity));
        if (context instanceof BaseActivity) {
            bundle.putString("from", context.getClass().getSimpleName());  //获取站点
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startWithEntity, but also sets the boolean extra autoTranscriber to true.
     */
    public static void startWithEntityAutoTranscribe(Context context, AudioFileEntity audioEntity) {
        Intent intent = new Intent(context, ASRFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("audioEntity", AppUtils.toPrettyJson(audioEntity));
        if (context instanceof BaseActivity) {
            bundle.putString("from", context.getClass().getSimpleName());  //获取站点
        }
        bundle.putBoolean("autoTranscriber", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // Argument 2 selects the account configuration used for this screen. It is applied before
        // any views or the presenter are set up.
        AliAccountConfig.resetAliAppKeyAndAccessConfig(2);
        binding = (WaveEditBinding) super.binding;
        binding.setRecordItem(new AsrFileLayoutHelper());
        binding.setAudioItem(this);

        ViewGroup.LayoutParams linearParams = binding.divider.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight();// 高度设为状态栏高度
        binding.divider.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        binding.slideEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.slideEdit.setScaleEnable(true);
        binding.statusText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.titleEdit.setClickable(false);
        binding.titleEdit.setEnabled(false);
        // Scales from 0.2 to 8 times horizontally and from 0.1 to 8 times vertically around the
        // view's centre. It restarts every 1000 ms without end, giving a pulsing effect.
        ScaleAnimation scaleAnimation = new ScaleAnimation(.2f, 8, .1f, 8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(ScaleAnimation.RESTART);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        binding.ivsf.setAnimation(scaleAnimation);
        binding.ivsf.startAnimation(binding.ivsf.getAnimation());

        // The seek bar stays disabled here, so the user cannot seek before the presenter has
        // loaded audio.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // Has to follow the binding assignment above, because the presenter is built with binding.
        setupPresenter();
        binding.recordModel.speedText.set("倍速");
        //监听第一个TextView的高度改变
        binding.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMarginListener(this));
        binding.titleEdit.addTextChangedListener(new TitleTextWatcher(this));
        binding.slideEdit.addTextChangedListener(new ContentTextWatcher(this));
        binding.slideEdit.setActivityType("AsrFile");
    }

    @Override
    public void initImmersionBar() {
        if (glideRequestManager == null) {
            glideRequestManager = com.gyf.immersionbar.ImmersionBar.with(this);
        }
        glideRequestManager.statusBarDarkFont(statusBarDark, 0.2f);
        glideRequestManager.fullScreen(false);
        glideRequestManager.transparentStatusBar();
        glideRequestManager.keyboardEnable(true);
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener(this);
        // The bar made above has no keyboard listener yet.
        glideRequestManager.setOnKeyboardListener(keyboardListener);
        glideRequestManager.init();
    }

    /**
     * With permissions missing, this only requests them, and PermissionResultListener decides what
     * follows. The presenter is built directly only when every permission is already held. Methods
     * that can run before that point check asrFileDelegate for null.
     */
    public final void setupPresenter() {
        if (!XXPermissions.isHasPermission(IApplication.instance, PermissionConfig.permissions)) {
            new XXPermissions(this).permission(PermissionConfig.permissions).request(new PermissionResultListener(this));
        } else {
            asrFileDelegate = new AsrFilePresenter(this, binding, isVipUser(), this);
        }
    }

    @Override
    public void showFirstUseHint() {
        // The preference defaults to true, so a fresh install shows the hint. The flag is set to
        // false right after scheduling, so the hint appears once: 2000 ms later, through
        // FirstHintRunnable.
        boolean isFirstUse = (boolean) AppUtils.getPreference(IApplication.instance, "firstAsrFile", true);
        if (isFirstUse) {
            UiHandler.postDelayed(new FirstHintRunnable(this), 2000);
            AppUtils.putSharedPreference(IApplication.instance, "firstAsrFile", false);
        }
    }

    @Override
    public void outAct(View view) {
        fillTitleIfEmpty();
        exitOnBack();
    }

    /**
     * Gives an untitled recording the presenter's generated file name before leaving. It expects
     * asrFileDelegate to be non-null.
     */
    public final void fillTitleIfEmpty() {
        String temp = binding.titleEdit.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            String filePath = asrFileDelegate.getNewFileName();
            binding.titleEdit.setText(filePath);
        }
    }

    @Override
    public void exitOnBack() {
        exitActivity();
    }

    @Override
    public void exitActivity() {
        // Playback is stopped first, so audio does not keep playing after the activity finishes.
        if (asrFileDelegate != null) {
            asrFileDelegate.stopPlay();
        }
        // Reopens ASRActivity only when this screen was started from it, as recorded by the
        // starter methods through getSimpleName.
        if (TextUtils.equals(from, "ASRActivity")) {
            openActivity(ASRActivity.class);
        }
        super.exitActivity();
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        if (asrFileDelegate != null) {
            asrFileDelegate.onDestroy();
        }

    }

    /**
     * A permanent denial offers a route to the system settings through a confirm dialog. An
     * ordinary denial closes the screen, because the presenter cannot be created without the
     * permissions.
     */
    public final void handlePermissionResult(boolean neverAskAgain) {
        if (neverAskAgain) {
            //权限被永久拒绝
            SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(ASRFileActivity.this);
            simpleConfirmDialog.setHint("被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？");        //设置标题
            simpleConfirmDialog.setListener(new PermissionSettingListener(ASRFileActivity.this));
            simpleConfirmDialog.show();
        } else {
            exitActivity();
        }
    }


    @Override
    public void ffAction(View view) {
        // Sends code 2 to the presenter's playback control. backUpAction below sends code 1
        // through the same method.
        asrFileDelegate.controlPlayback(2);
    }

    @Override
    public void backUpAction(View view) {
        asrFileDelegate.controlPlayback(1);
    }

    @Override
    public void beisuAction(View view) {
        // Built and filled only once, so the speed list and ChangeSourceListener are fixed from
        // the first tap on.
        if (speedDialog == null) {
            speedDialog = new NormalListViewSelectDialog(this);
            speedDialog.setItems(DataSource.audioSpeeds(), new ChangeSourceListener(this));
        }
        speedDialog.show();
    }

    @Override
    public void mediaAction(View view) {
        // With no network the tap is ignored silently, and nothing is tracked.
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        asrFileDelegate.togglePlay();
        EventTracker.getInstance().reportAsrFile("playmedia");
    }

    @Override
    public void toCutAudio(View view) {  //<!--音频裁剪-->
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        // The checks run in a fixed order: network, then VIP, then H5 permission, each returning
        // early. The entity then goes to CutPlayerActivity as JSON with isRecord false. The event
        // is reported even when the entity is null.
        if (!requireVipFor("裁剪")) {
            return;
        }
        if (!checkH5Permission(true)) {
            return;
        }
        AudioFileEntity audioEntity = asrFileDelegate.getAudioEntity();
        if (audioEntity != null) {
            Intent intent = new Intent(this, CutPlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("audioEntity", AppUtils.toPrettyJson(audioEntity));
            bundle.putBoolean("isRecord", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        EventTracker.getInstance().reportAsrFile("asrfilecj");
    }

    @Override
    public void playerType(View view) {
        // Chooses the icon and message from the presenter's isPlaybackFinished state: true shows
        // the speaker icon and toast, false shows the earpiece icon and toast.
        if (asrFileDelegate.isPlaybackFinished()) {
            binding.recordModel.recogIcon.set(R.drawable.yangshengqi_cp);
            AppUtils.showMessage("已切换为扬声器模式", Gravity.CENTER);
        } else {
            binding.recordModel.recogIcon.set(R.drawable.close_ysq_cp);
            AppUtils.showMessage("已切换为听筒模式", Gravity.CENTER);
        }
    }

    /**
     * 开通VIP
     */
    @Override
    public void toOpenVip(View view) {
        // This local hasVip shadows the field. The field is written only at the end, to true or
        // false, from the local result.
        boolean hasVip = checkVipTimeUsable(true);
        if (!hasVip) {
            // With no VIP time, the purchase page opens and the field is cleared further down.
            H5Activity.startWithFromPoint(this, 0, "ASRFileActivity", "文件流识别界面1");
        }
        if (hasVip) {
            if (asrFileDelegate != null) {
                this.hasVip = true;
                AudioFileEntity audioEntity = asrFileDelegate.getAudioEntity();
                // Saves a per-file flag keyed by the audio file path. onResume reads that same key
                // to allow automatic recognition for this file.
                AppUtils.putSharedPreference(IApplication.instance, audioEntity.getFilePath(), true);
                // Calls onResume directly so that the new VIP state and per-file flag are applied
                // at once.
                onResume();
            }
        } else {
            this.hasVip = false;
        }
    }

    @Override
    public void editFileTitleName(View view) {
        // Enables the title and selects all of its text. Focus is requested 300 ms later on the
        // view's queue.
        binding.titleEdit.setEnabled(true);
        binding.titleEdit.setClickable(true);
        Selection.selectAll(binding.titleEdit.getText());
        binding.titleEdit.postDelayed(new EditTextFocuser(binding.titleEdit), 300);
        final Timer timer = new Timer();
        final SoftInputShowTask softInputTask = new SoftInputShowTask(this);
        // The soft keyboard task runs 200 ms later on the Timer's thread. The finally block
        // cancels the timer so its thread ends even if the task throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    softInputTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 200);
    }

    /**
     * 可识别时开始转写，否则进入开通VIP
     */
    @Override
    public void transcriberFile(View view) {
        // isAutoRecog is decided in onResume. When it is false, the tap falls through to the VIP
        // flow in toOpenVip.
        if (asrFileDelegate.isAutoRecog()) {
            asrFileDelegate.startTranscriber();
        } else {
            toOpenVip(view);
        }
        EventTracker.getInstance().reportAsrFile("yjzwx");
    }

    /**
     * 关闭VIP提示
     */
    @Override
    public void hideVipHint(View view) {
        binding.recordModel.showExport.set(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both labels show "elapsed/total", with each value formatted from the seek bar's progress
        // and max. The steps that follow only move nameText so it tracks the thumb.
        int max = binding.seekBar.getMax();   //总进度
        binding.nameText.setText(TimeUtils.formatDuration(progress) + "/" + TimeUtils.formatDuration(max));
        binding.tvMove.setText(TimeUtils.formatDuration(progress) + "/" + TimeUtils.formatDuration(max));
        // A width of 0 means the seek bar has not been laid out yet, so the label keeps its
        // position.
        if (binding.seekBar.getWidth() == 0) {

        } else if (progress == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nameText.getLayoutParams();
            layoutParams.leftMargin = halfSeekBarWidth;
            binding.nameText.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nameText.getLayoutParams();
            // Thumb bounds are measured from the seek bar's own left edge, so the seek bar's left
            // is added to get the label's margin in the parent. For example, left 20 and thumb 100
            // give left = 120.
            float thumbX = binding.seekBar.getThumb().getBounds().left;
            //textview距离左边的间距
            int left = (int) (binding.seekBar.getLeft() + thumbX);
            //textview的宽度
            int getWidth = binding.nameText.getWidth();
            //seekbar两侧内边距
            int marginEdge = -1;
            // Below API 17, marginEdge stays -1 and the follow branch leaves the margin unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginEdge = binding.seekBar.getPaddingEnd();
            }
            // Example with seek bar width 400, paddingEnd 16 and label width 80: the limit is 400
            // - 32 = 368. With left 120, 120 + 80 = 200 stays under it and the label follows the
            // thumb. With left 320, 400 passes it and the label is pinned.
            if (left + getWidth >= (binding.seekBar.getWidth() - marginEdge * 2)) {
                //这里面本意是实现textview左右滑动不超过seekbar
                layoutParams.leftMargin = (binding.seekBar.getWidth() - getWidth) - marginEdge * 2 + marginEdge * 2;//这个margin相当于左margin
                binding.nameText.setLayoutParams(layoutParams);
            } else {
                //这里也可通过流出固定值实现textview跟随滑动
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.leftMargin = left;
                }
                binding.nameText.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        binding.tvMove.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only on release, using the final progress. While the user drags, onProgressChanged
        // updates the labels and nothing else.
        binding.tvMove.setVisibility(View.INVISIBLE);
        if (asrFileDelegate != null) {
            asrFileDelegate.seekPlayer(seekBar.getProgress());
        }
    }

    @Override
    public void changeTranferTx(View view) {  //改字
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        // The loading flag is cleared here because the VIP page may have opened. This is the only
        // gated action that resets isLoading.
        if (!requireVipFor("改字")) {
            binding.recordModel.isLoading.set(false);
            return;
        }
        // Editing is refused while recognition runs and whenever the presenter is null. Both cases
        // show the same "recognizing" toast.
        if (asrFileDelegate != null && !asrFileDelegate.isRecognizing()) {
            String recogText = binding.recordModel.recogText.get();
            if (TextUtils.isEmpty(recogText)) {
                AppUtils.showReplacingToast("暂时未识别出文字");
                return;
            }
            Intent intent = new Intent(this, ChangeWorldActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("audioFilePath", asrFileDelegate.getAudioEntity().getFilePath());
            bundle.putString("regin_Tx", recogText);
            intent.putExtras(bundle);
            // Sends the current text and the file path out. The edited text comes back under the
            // same "regin_Tx" key.
            startActivityForResult(intent, CHANGE_CODE);
            EventTracker.getInstance().reportAsrFile("asrfilegz");
        } else {
            AppUtils.showReplacingToast("正在识别中，无法进入改字");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CHANGE_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            String changedText = data.getStringExtra("regin_Tx");
            asrFileDelegate.onRecogResult(changedText);
        }
    }

    /**
     * 复制内容
     */
    @Override
    public void copyRecogTx(View view) {
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        if (!requireVipFor("复制")) {
            return;
        }
        if (!checkH5Permission(true)) {
            return;
        }
        String recogText = binding.recordModel.recogText.get();
        if (TextUtils.isEmpty(recogText)) {
            AppUtils.showMessage("识别文本为空");  //复制识别结果，如果识别结果为空
            return;
        }
        String transText = binding.recordModel.transText.get();
        // When a translation exists, it is added on its own line. For example, "hello" and "你好"
        // are copied as "hello\n你好". Without a translation only the recognized text is copied.
        String copyText = recogText;
        if (!TextUtils.isEmpty(transText)) {
            copyText = copyText + "\n" + transText;
        }
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);  //利用ClipboardManager来获取系统粘贴板的服务
        ClipData cd = ClipData.newPlainText("Label", copyText);  //把识别文本放到粘贴板中
        if (cmb != null)
            cmb.setPrimaryClip(cd);
        AppUtils.showMessage("复制成功");
        EventTracker.getInstance().reportAsrFile("asrfilefz");
    }

    @Override
    public void shareDialog(View view) {
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        if (!requireVipFor("分享")) {
            return;
        }
        if (simpleRecyclerListDialog == null) {
            simpleRecyclerListDialog = new SimpleRecyclerListDialog(this);
        }
        SimpleRecyclerListDialog dialog = simpleRecyclerListDialog;
        List<String> shareNameList = options;
        // The list is created once and then cleared and refilled. There is always an audio entry;
        // the text entry appears only when recognized text exists; and the translation entry and
        // the combined entry both need translated text.
        if (shareNameList == null) {
            options = new ArrayList<>();
        }
        options.clear();
        options.add("分享音频");
        if (!TextUtils.isEmpty(binding.recordModel.recogText.get())) {
            options.add("分享识别文字");
        }
        if (!TextUtils.isEmpty(binding.recordModel.transText.get())) {
            options.add("分享翻译文字");
            options.add("分享识别和翻译文字");
        }
        dialog.setList(options);
        simpleRecyclerListDialog.setCheckable(true);
        // The listener is replaced on every show. InputChangeListener sends the chosen label back,
        // through accessOnShareOptionSelected or otherwise, to onShareOptionSelected.
        simpleRecyclerListDialog.setItemListener(new InputChangeListener(this));
        simpleRecyclerListDialog.show();
        EventTracker.getInstance().reportAsrFile("asrfilefx");
    }

    @Override
    public void showExportDialog(View view) {
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        if (!requireVipFor("导出")) {
            return;
        }
        if (listViewSelectDialog == null) {
            listViewSelectDialog = new NormalListViewSelectDialog(this);
        }
        listViewSelectDialog.setShowCheck(true);
        // exportTypes gets true, plus whether translated text exists. That lets the list include
        // or leave out translation-related formats.
        listViewSelectDialog.setItems(DataSource.exportTypes(true, !TextUtils.isEmpty(binding.recordModel.transText.get())), new RecogTypeSelectListener(this));
        listViewSelectDialog.show();
        EventTracker.getInstance().reportAsrFile("asrfiledc");
    }

    @Override
    public void onFinishPage() {
        exitOnBack();
    }

    @Override
    public void setLoadingText(String text) {
        if (ffmpegLoadingDialog != null) {
            ffmpegLoadingDialog.setIntroduce(text);
        }
    }

    @Override
    public void setLoadingProgress(int progress) {
        if (ffmpegLoadingDialog != null) {
            ffmpegLoadingDialog.updateProgress(progress);
        }
    }

    @Override
    public void showTranferLanguageDialog(View view) {
        if (!NetMonitorBroadcast.isNetConnected(this)) {
            return;
        }
        if (!requireVipFor("翻译")) {
            return;
        }
        if (listViewSelectDialog == null) {
            listViewSelectDialog = new NormalListViewSelectDialog(this);
        }
        listViewSelectDialog.setShowCheck(true);
        listViewSelectDialog.setItems(DataSource.primaryLanguagesRaw(), new LanguageSelectListener(this));
        listViewSelectDialog.show();
        EventTracker.getInstance().reportAsrFile("asrfilefy");
    }

    /**
     * Static so that listener classes can open the dialog with only an activity reference.
     * ResultUpdateListener is attached only if this path creates the dialog; later calls just
     * update the share and from types.
     */
    public static void showAudioTypeDialog(ASRFileActivity activity, int shareType, int fromType) {
        if (activity.audioTypeDialog == null) {
            activity.audioTypeDialog = new AudioTypeDialog(activity);
            activity.audioTypeDialog.setListener(new ResultUpdateListener(activity));
        }
        activity.audioTypeDialog.setShareType(shareType);
        activity.audioTypeDialog.setFromType(fromType);
        activity.audioTypeDialog.show();
    }


    @Override
    public void recogFullScreen(View view) {
        // Acts only while the presenter reports paused. Both branches set isRecognized to true and
        // flip ffEnabled.
        if (asrFileDelegate.isPaused()) {
            if (binding.recordModel.ffEnabled.get()) {
                binding.recordModel.isRecognized.set(true);
                binding.recordModel.ffEnabled.set(false);
            } else {
                binding.recordModel.isRecognized.set(true);
                binding.recordModel.ffEnabled.set(true);
            }
        }
    }

    @Override
    public void tranferFullScreen(View view) {
        // Flips isRecognized and always leaves ffEnabled true.
        if (binding.recordModel.isRecognized.get()) {
            binding.recordModel.isRecognized.set(false);
            binding.recordModel.ffEnabled.set(true);
        } else {
            binding.recordModel.isRecognized.set(true);
            binding.recordModel.ffEnabled.set(true);
        }
    }

    @Override
    public void closeTranfer(View view) {
        asrFileDelegate.cancelTransfer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The VIP badge combines the field set by toOpenVip with the live account check.
        binding.recordModel.getVipState().set(hasVip || hasVipAccess());
        if (asrFileDelegate != null) {
            // This is the per-file flag saved in toOpenVip. It defaults to false for files never
            // unlocked, and the key is the audio file path.
            boolean b = (boolean) AppUtils.getPreference(IApplication.instance, asrFileDelegate.getAudioEntity().getFilePath(), false);
            // Automatic recognition is allowed by VIP, by loginStatus equal to 3, or by the
            // per-file flag. When allowed, the audio is converted and then loaded from the
            // presenter's audio path.
            asrFileDelegate.setAutoRecog(hasVip || loginStatus == 3 || b);
            binding.recordModel.showExport.set(asrFileDelegate.isAutoRecog());
            if (hasVip || loginStatus == 3 || b) {
                asrFileDelegate.convertAudio();
            }
            if (asrFileDelegate.isAutoRecog()) {
                asrFileDelegate.loadAudio(asrFileDelegate.getAudioPath());
            }
            binding.recordModel.showBackup.set(asrFileDelegate.hasRecogText());
        } else {
            // Without a presenter, the export hint depends only on VIP or loginStatus 3, since
            // there is no file for the per-file flag.
            binding.recordModel.showExport.set(hasVip || loginStatus == 3);
        }
    }

    @Override
    public void onTitleAction(String messaga) {
        showLoading(messaga);
    }

    /**
     * 是否为VIP或仍有VIP时长
     */
    public final boolean hasVipAccess() {
        // True for a VIP account or for any remaining VIP time reported by UserNetHelper.
        return isVipUser() || UserNetHelper.getInstance().isHasVipTime();
    }

    /**
     * 本地音频直接放行，否则无VIP时跳转开通页
     */
    public final boolean requireVipFor(String action) {
        // Access is computed before the file-type check, so the network helper is always queried.
        boolean hasAccess = hasVipAccess();
        if (asrFileDelegate != null) {
            AudioFileEntity audioEntity = asrFileDelegate.getAudioEntity();
            // Audio file type 1 skips the gate completely, even without VIP, and no purchase page
            // opens. When the presenter is null, the check falls through to the VIP result.
            if (audioEntity != null && audioEntity.getAudioFileType() == 1) {
                return true;
            }
        }
        if (!hasAccess) {
            // Opens the purchase page with point -1 and the action name, such as "复制". The method
            // then still returns false, so the caller stops.
            H5Activity.startWithFromPoint(this, -1, ASRFileActivity.class.getSimpleName(), action);
            EventTracker.getInstance().reportAsrFile("syt");
        }
        return hasAccess;
    }

    /**
     * 显示音频格式转换进度弹框
     */
    @Override
    public void showTranscodingDialog() {
        keepScreenOn();
        // Intro text, back cancelling and the dismiss listener are set only when the dialog is
        // created. Each show resets progress to 0, so a second conversion does not start from the
        // previous value.
        if (ffmpegLoadingDialog == null) {
            ffmpegLoadingDialog = new FfmpegLoadingDialog(this);
            ffmpegLoadingDialog.setBackCancelable(false);
            ffmpegLoadingDialog.setIntroduce("音频格式转换中...");
            ffmpegLoadingDialog.setListener(new FfmpegLoadingDismissListener(this));
        }
        ffmpegLoadingDialog.updateProgress(0);
        ffmpegLoadingDialog.show();
    }

    @Override
    public void onDismissLoading() {
        // Closes the base loading view and both progress dialogs. Each dialog is null-checked
        // because either one may never have been created.
        dismissLoading();
        if (ffmpegLoadingDialog != null) {
            ffmpegLoadingDialog.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog(String title, int progress) {
        AppUtils.logError("进度显示的内容：" + title);
        keepScreenOn();
        // On every call this dialog's title and progress are replaced and it is shown again.
        // Repeated calls update a single dialog instead of stacking new ones.
        if (mProgressDialog == null) {
            mProgressDialog = new FfmpegLoadingDialog(this);
            mProgressDialog.setBackCancelable(false);
            mProgressDialog.setListener(new FfmpegLoadingCancelListener(this));
        }
        mProgressDialog.setIntroduce(title);
        mProgressDialog.updateProgress(progress);
        mProgressDialog.show();
    }

    @Override
    public void setRetryRecognition(String message) {
        hideLoading();
    }

    @Override
    public void onPause() {
        // The presenter is paused after the base class runs. It may still be null when permissions
        // are pending.
        super.onPause();
        if (asrFileDelegate != null) {
            asrFileDelegate.onPause();
        }

    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the base class tears down, so its callbacks stop while
        // the views still exist.
        if (asrFileDelegate != null) {
            asrFileDelegate.onDestroy();
        }
        dismissLoading();
        super.onDestroy();
    }

    public final void onShareOptionSelected(String selectedOption) {
        int typeIndex;
        // Matches the exact labels built in shareDialog. Any other string maps to -1 and does
        // nothing.
        switch (selectedOption) {
            case "分享翻译文字":
                typeIndex = 2;
                break;
            case "分享识别文字":
                typeIndex = 1;
                break;
            case "分享音频":
                typeIndex = 0;
                break;
            case "分享识别和翻译文字":
                typeIndex = 3;
                break;
            default:
                typeIndex = -1;
                break;
        }
        switch (typeIndex) {
            case 0:
                // The dialog is shared with showAudioTypeDialog. ResultShowListener is attached
                // only if this path creates the dialog first, and a listener set at creation is
                // kept.
                if (audioTypeDialog == null) {
                    audioTypeDialog = new AudioTypeDialog(this);
                    audioTypeDialog.setListener(new ResultShowListener(this));
                }
                audioTypeDialog.setFromType(2);
                audioTypeDialog.show();
                break;
            case 1:
                // Each text option opens the file-format dialog with from type 2. The type index
                // is 2 for recognized text, 3 for translation, and 4 for both.
                showFileTypeDialog(2, 2);
                break;
            case 2:
                showFileTypeDialog(2, 3);
                break;
            case 3:
                showFileTypeDialog(2, 4);
                break;
            default:
                break;
        }
    }

    /**
     * The title and ShareEventShowListener are set only when this method creates the dialog. From
     * type and type index are refreshed on every call.
     */
    public final void showFileTypeDialog(int fromType, int typeIndex) {
        if (fileTypeDialog == null) {
            fileTypeDialog = new FileTypeDialog(this);
            fileTypeDialog.setTitleText("选择文件格式");
            fileTypeDialog.setListener(new ShareEventShowListener(this));
        }
        fileTypeDialog.setFromType(fromType);
        fileTypeDialog.setTypeIndex(typeIndex);
        fileTypeDialog.show();
    }

    public static void showShareAPPDialog(ASRFileActivity activity, int shareType, String oneFileTagId) {
        // shareAppDialog and shareAppSecondDialog are kept apart, so ShareDialogResultListener and
        // ShareDialogUpdateListener each stay tied to their own instance.
        if (activity.shareAppDialog == null) {
            activity.shareAppDialog = new ShareAPPDialog(activity);
            activity.shareAppDialog.setCallback(new ShareDialogResultListener(activity));
        }
        activity.shareAppDialog.setFromType(shareType);
        activity.shareAppDialog.setFileType(oneFileTagId);
        activity.shareAppDialog.show();
    }

    /**
     * This shares fileTypeDialog with showFileTypeDialog, and the listener and title are only set
     * at creation. If this path creates the dialog, it keeps ShareEventUpdateListener and gets
     * no title text.
     */
    public static void showFileTypeDialogWithCount(ASRFileActivity activity, int shareType, int fromType, int typeIndex) {
        if (activity.fileTypeDialog == null) {
            activity.fileTypeDialog = new FileTypeDialog(activity);
            activity.fileTypeDialog.setListener(new ShareEventUpdateListener(activity));
        }
        activity.fileTypeDialog.setShareType(shareType);
        activity.fileTypeDialog.setFromType(fromType);
        activity.fileTypeDialog.setTypeIndex(typeIndex);
        activity.fileTypeDialog.show();
    }

    public ShareAPPDialog shareAppDialog;
    public ShareAPPDialog shareAppSecondDialog;
    public FileTypeDialog fileTypeDialog;


    /**
     * Uses the second share dialog and also passes a list position, unlike showShareAPPDialog.
     */
    public static void showShareAppDialogWithTitle(ASRFileActivity activity, int shareType, int position, String oneFileTagId) {
        if (activity.shareAppSecondDialog == null) {
            activity.shareAppSecondDialog = new ShareAPPDialog(activity);
            activity.shareAppSecondDialog.setCallback(new ShareDialogUpdateListener(activity));
        }
        activity.shareAppSecondDialog.setFromType(shareType);
        activity.shareAppSecondDialog.setPosition(position);
        activity.shareAppSecondDialog.setFileType(oneFileTagId);
        activity.shareAppSecondDialog.show();
    }

    /**
     * Static accessors give listener classes, which hold only an activity reference, access to its
     * state and actions.
     */
    public static WaveEditBinding accessBinding(ASRFileActivity activity) {
        return activity.binding;
    }

    public static void accessFillTitleIfEmpty(ASRFileActivity activity) {
        activity.fillTitleIfEmpty();
    }

    public static int accessUserType(ASRFileActivity activity) {
        return activity.loginStatus;
    }

    public static AsrFilePresenter accessPresenter(ASRFileActivity activity) {
        return activity.asrFileDelegate;
    }

    public static void accessSetupPresenter(ASRFileActivity activity) {
        activity.setupPresenter();
    }

    /**
     * readUserType, fetchUserType and accessUserType all return the same loginStatus value.
     */
    public static int readUserType(ASRFileActivity activity) {
        return activity.loginStatus;
    }

    public static int fetchUserType(ASRFileActivity activity) {
        return activity.loginStatus;
    }

    /**
     * accessCheckH5Permission, callCheckH5Permission and invokeCheckH5Permission all forward to
     * checkH5Permission with the same flag.
     */
    public static boolean accessCheckH5Permission(ASRFileActivity activity, boolean show) {
        return activity.checkH5Permission(show);
    }

    public static void accessHandlePermissionResult(ASRFileActivity activity, boolean neverAskAgain) {
        activity.handlePermissionResult(neverAskAgain);
    }

    public static boolean callCheckH5Permission(ASRFileActivity activity, boolean show) {
        return activity.checkH5Permission(show);
    }

    public static boolean invokeCheckH5Permission(ASRFileActivity activity, boolean show) {
        return activity.checkH5Permission(show);
    }

    public static void accessOnShareOptionSelected(ASRFileActivity activity, String selectedOption) {
        activity.onShareOptionSelected(selectedOption);
    }

    /**
     * These three overrides are empty. This screen updates itself through the binding's
     * recordModel fields and the presenter callbacks instead.
     */
    @Override
    public void refreshView() {}

    @Override
    public void initData() {}

    @Override
    public void toolbarRightClick(View view) {}

}
