/*
 * Drives the live speech-recognition screen. It builds the view model and a RecogPresenter, binds
 * and starts AliASRService, and forwards taps on record, save, back, language and VIP to the
 * service through setAudioMode or to other screens. The presenter becomes the service's
 * recognition listener only in checkFirstLanguageHint, which runs after permissions are held, so
 * serviceBinder must be set before that point. Results leave the screen through onRecogFinished or
 * a type-20 EventBus message. Both open MainActivity and then call exitActivity, which unbinds and
 * stops the service. Static helpers read and assign this activity's fields from outside, and each
 * setter returns the value it stored.
 */
package com.lb.recordIdentify.app.asr;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.aliRecord.AliRecogScenes;
import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import app.analytics.EventTracker;
import com.lb.recordIdentify.api.AliAccountConfig;
import com.almefen.app.module.recog.live.RecogCallback;
import com.almefen.app.module.recog.live.RecogPresenter;
import com.almefen.app.module.recog.live.RecogViewActions;
import com.almefen.app.module.recog.live.RecogViewModel;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.AliASRService;
import app.pay.callback2.AppUtils;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import app.databinding.ASRBinding;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.AliRecorgSceneSelectDialog;
import com.lb.recordIdentify.dialog.FirstASRLanguageHintDialog;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import app.event.TypedMessage;
import app.asr.listener.AsrServiceConnection;
import app.asr.listener.BackConfirmListener;
import app.asr.listener.DismissListener;
import app.asr.listener.HideProgressRunnable;
import app.asr.listener.InputConfirmListener;
import app.asr.listener.InputTextWatcher;
import app.asr.listener.KeyboardVisibilityObserver;
import app.asr.listener.OpenMainListener;
import app.asr.listener.PermissionCallback;
import app.asr.listener.PermissionSettingsListener;
import app.asr.listener.SceneSelectListener;
import app.asr.config.PermissionConfig;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.UiHandler;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 识别实时识别
 *
 * @see AliRecorgSceneSelectDialog
 */
public class ASRActivity extends BaseActivity implements RecogViewActions, RecogCallback{

    public ASRBinding asrBinding;
    public RecogPresenter presenter;
    /**
     * Null until assigned, for example through setServiceBinder; several handlers dereference it
     * without a check, so they rely on the service being bound first.
     */
    public AliASRService.LocalBinder serviceBinder;
    /**
     * Set to null once unbound, so that exitActivity followed by onDestroy unbinds only once.
     */
    public ServiceConnection serviceConnection = new AsrServiceConnection(this);
    public AliRecorgSceneSelectDialog sceneSelectDialog;
    /**
     * languageKind and languageKey are refreshed from the presenter each time the language dialog
     * opens, so the dialog preselects the current scene.
     */
    public String languageKind;
    public String languageKey;
    public SimpleConfirmDialog unsavedDialog;
    public RenameDialog renameDialog;
    /**
     * Only read and written through the static isReady and setReady helpers in this class.
     */
    public boolean ready;
    public SimpleConfirmDialog interruptDialog;

    public static AliASRService.LocalBinder getServiceBinder(ASRActivity activity) {
        return activity.serviceBinder;
    }

    public static RecogPresenter getPresenter(ASRActivity activity) {
        return activity.presenter;
    }

    /**
     * When any permission in PermissionConfig.permissions is missing, the request result is
     * handled by PermissionCallback; otherwise the first-language hint step runs at once.
     */
    public static void checkPermissionAndStart(ASRActivity activity) {
        if (!XXPermissions.isHasPermission(activity.getApplicationContext(), PermissionConfig.permissions)) {
            new XXPermissions(activity).permission(PermissionConfig.permissions).request(new PermissionCallback(activity));
        } else {
            activity.checkFirstLanguageHint();
        }
    }

    public static ASRBinding getAsrBinding(ASRActivity activity) {
        return activity.asrBinding;
    }

    public static boolean isReady(ASRActivity activity) {
        return activity.ready;
    }

    public static void onPermissionGranted(ASRActivity activity) {
        activity.checkFirstLanguageHint();
    }

    public static AliASRService.LocalBinder setServiceBinder(ASRActivity activity, AliASRService.LocalBinder serviceBinder) {
        activity.serviceBinder = serviceBinder;
        return serviceBinder;
    }

    public static String setLanguageKind(ASRActivity activity, String languageKind) {
        activity.languageKind = languageKind;
        return languageKind;
    }

    public static boolean setReady(ASRActivity activity, boolean ready) {
        activity.ready = ready;
        return ready;
    }

    public static void onPermissionDenied(ASRActivity activity, boolean clickNeverAsk) {
        activity.showDeniedDialog(clickNeverAsk);
    }

    public static String setLanguageKey(ASRActivity activity, String languageKey) {
        activity.languageKey = languageKey;
        return languageKey;
    }

    public static void onLanguageSelected(ASRActivity activity, AliRecognizerLanguage recognizerLanguage) {
        activity.trackLanguage(recognizerLanguage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_s_r;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onNetworkChanged(boolean isNetConnected) {
        // Recording is switched to mode 4 when the network drops or when the orientation helper
        // reports 2, before the base class handles the change.
        int rotation = ScreenUtils.getScreenOrientation(this);
        if (!isNetConnected || rotation == 2) {
            serviceBinder.getService().setAudioMode(4);
        }
        super.onNetworkChanged(isNetConnected);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEventbus only receives messages
        // while the screen exists.
        EventBus.getDefault().register(this);
        // 重置使用制定账号
        AliAccountConfig.resetAliAppKeyAndAccessConfig(1);
        asrBinding = (ASRBinding) binding;
        asrBinding.setRecogViewActions(this);
        //初始化ViewModel
        RecogViewModel viewModel = new RecogViewModel();
        viewModel.title2.set("录音识别");
        viewModel.saveText.set("保存");
        viewModel.showSaveButton.set(false);
        viewModel.saveEnabled.set(false);
        viewModel.saveColorRes.set(R.color.color_DCDDE3);
        viewModel.timeText.set(TimeUtils.formatDuration(0L));
        viewModel.statusText.set("等待初始化");
        viewModel.wordCountText.set("0字");
        viewModel.isVip.set(loginStatus == 3);
        asrBinding.setRecogViewModel(viewModel);
        // Created after the view model is attached to the binding, so the presenter works on the
        // model set just above.
        presenter = new RecogPresenter(asrBinding, this, loginStatus);
        // 设置状态栏高度
        ViewGroup.LayoutParams layoutParams = asrBinding.toolbarBinding.statusBarView
                .getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        asrBinding.toolbarBinding.statusBarView.setLayoutParams(layoutParams);
        asrBinding.inputText.setMovementMethod(ScrollingMovementMethod.getInstance());
        asrBinding.inputText.setScaleEnable(true);
        // Runs HideProgressRunnable once, 3000 ms after the view is built.
        UiHandler.postDelayed(new HideProgressRunnable(this), 3000L);
        // Binding with BIND_AUTO_CREATE creates the service if needed; the extra startService
        // keeps it running apart from the binding until stopService is called on exit.
        bindService(new Intent(this, AliASRService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        startService(new Intent(this, AliASRService.class));
        asrBinding.inputText.addTextChangedListener(new InputTextWatcher(this));
        asrBinding.inputText.setActivityType("asrClick");
    }

    @Override
    public void handleWindow(Bundle bundle) {
        setStatusBarEnabled(true);
        onOptionalHook(true);
        // 屏幕常亮
        keepScreenOn();
    }

    @Override
    public void exitOnBack() {
        // saveEnabled doubles as the "unsaved recording" flag: while it is true, leaving needs
        // confirmation.
        if (asrBinding.mRecogViewModel.saveEnabled.get()) {
            serviceBinder.getService().setAudioMode(4);
            // The dialog is built once and reused; it cannot be cancelled, so the user must pick a
            // button, and confirm is handled by BackConfirmListener.
            if (unsavedDialog == null) {
                unsavedDialog = new SimpleConfirmDialog(this);
                unsavedDialog.setCancelable(false);
                unsavedDialog.setMessage("当前录音未保存，确定要退出吗？");
                unsavedDialog.setCancelText("取消");
                unsavedDialog.setConfirmText("确定");
                unsavedDialog.setConfirmListener(new BackConfirmListener(this));
            }
            unsavedDialog.show();
        } else {
            exitActivity();
            EventTracker.getInstance().reportAsrClick("back");
        }
    }

    @Override
    public void onTimeLimit() {
        // Only when checkVipTimeUsable(false) returns false is the purchase page opened, tagged
        // with the "录音识别1" source point.
        boolean vip = checkVipTimeUsable(false);
        if (!vip) {
            H5Activity.startWithFromPoint(this, 0,
                    ASRActivity.class.getSimpleName(),
                    "录音识别1");
        }
    }

    @Override
    public void exitActivity() {
        // Unbinds before stopping the service, then clears the connection so onDestroy skips a
        // second unbind.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        // 停止服务
        stopService(new Intent(this, AliASRService.class));
        serviceConnection = null;
        super.exitActivity();
    }

    @Override
    public void hideVipHint(View view) {
        asrBinding.mRecogViewModel.showVipHint.set(false);
    }

    @Override
    public void outAct(View v) {
        exitOnBack();
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs first, then the service is put in mode 4 and released while the
        // binder is still usable, and only then unbound and stopped.
        presenter.onDestroy();
        clearKeepScreenOn();
        if (serviceBinder != null) {
            // 退出时，停止所有录音
            serviceBinder.getService().setAudioMode(4);
            serviceBinder.getService().release();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        // 停止服务
        stopService(new Intent(this, AliASRService.class));
        serviceConnection = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        // The ImmersionBar instance is kept in glideRequestManager and reused on later calls
        // instead of being built again.
        if (glideRequestManager == null) {
            glideRequestManager = ImmersionBar.with(this);
        }
        glideRequestManager.statusBarDarkFont(statusBarDark, 0.2f);
        glideRequestManager.fullScreen(false);
        glideRequestManager.transparentStatusBar();
        //设置软键盘与控件间距
        BarParams barParams = glideRequestManager.getBarParams();
        // Keyboard handling is enabled with the bar's current keyboardMode, so only the enable
        // flag changes.
        glideRequestManager.keyboardEnable(true, barParams.keyboardMode);
        KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver(this);
        // The keyboard observer is installed on the bar made above, which has none yet.
        glideRequestManager.setOnKeyboardListener(observer);
        // The settings above take effect only once init is called, so it must stay last.
        glideRequestManager.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage typedMessage) {
        // Null messages are ignored, and any type other than 20 is ignored too.
        if (typedMessage == null) {
            return;
        }
        if (20 == typedMessage.type) {
            // The file name is the formatted current time plus ".wav"; the save is skipped if the
            // service is not bound, but the screen still moves to MainActivity and exits.
            String name = TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav";
            if (serviceBinder != null) {
                serviceBinder.getService().saveRecording(name);
            }
            MainActivity.start(this, 1, 0, null);
            exitActivity();
        }
    }

    @Override
    public void onRecogFinished(AudioFileEntity audio) {
        // The finished audio entity is passed to MainActivity as pretty-printed JSON rather than
        // as an object.
        MainActivity.startWithAudio(this, 1, 1, AppUtils.toPrettyJson(audio));
        exitActivity();
    }

    @Override
    public void onRecogReset() {
        // Built on the first call and then reused; its confirm action goes through
        // OpenMainListener and an outside tap does not close it.
        if (interruptDialog == null) {
            interruptDialog = new SimpleConfirmDialog(this);
            interruptDialog.setConfirmListener(new OpenMainListener(this));
            interruptDialog.setOutsideCancelable(false);
            interruptDialog.setMessage("您的手机在录音期间切换到后台运行后，出现中断，请在“文件库”中查看以保存部分录音。");
        }
        interruptDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新VIP状态
        asrBinding.mRecogViewModel.isVip.set(loginStatus == 3);
        // 更新语言识别模式
        presenter.setRecogMode(loginStatus);
        // loginStatus 1 and 2 show the time-limit hint and the buy link; every other value clears
        // both texts.
        switch (loginStatus) {
            case 1:
            case 2:
                asrBinding.mRecogViewModel.hintText.set("非会员最多录制1分钟，VIP会员不受限制");
                asrBinding.mRecogViewModel.statusDetail.set("立即购买");
                break;
            default:
                asrBinding.mRecogViewModel.hintText.set("");
                asrBinding.mRecogViewModel.statusDetail.set("");
                break;
        }
    }

    @Override
    public void recogAction(View v) {
        // 网络不可用，不能录音
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        // 开始后禁止再次点击
        asrBinding.mRecogViewModel.startEnabled.set(false);
        // 显示录制界面
        asrBinding.statusLayout.setVisibility(View.VISIBLE);
        // 启动录音
        serviceBinder.getService().setAudioMode(2);
        EventTracker.getInstance().reportAsrClick("recodplay");
    }

    /**
     * 全屏显示
     */
    @Override
    public void recogFullScreen(View v) {
        // The loading flag serves as the full-screen toggle: each tap flips it, and the icon,
        // title bar visibility and the reported "1"/"0" all follow its new value.
        asrBinding.mRecogViewModel.loading.set(!asrBinding.mRecogViewModel.loading.get());
        asrBinding.mRecogViewModel.fullScreenIcon.set(asrBinding.mRecogViewModel.loading.get() == true ?
                R.drawable.icon_shrink :
                R.drawable.icon_full_cp);
        asrBinding.toolbarBinding.titleLayout.setVisibility(asrBinding.mRecogViewModel.loading.get() == true ?
                View.GONE :
                View.VISIBLE);
        // 统计埋点
        EventTracker.getInstance().reportAsrClick(asrBinding.mRecogViewModel.loading.get() == true ? "1" : "0");
    }

    /**
     * 识别语言 选择
     */
    @Override
    public void showSelectRecogLanguageDialog(View v) {
        // Copies the presenter's current language into the fields first, so selectScene marks the
        // active choice even when the dialog is reused.
        languageKey = presenter.getCurrentLanguage().getKey();
        languageKind = presenter.getCurrentLanguage().getKind();
        // 显示选择语言提示
        if (sceneSelectDialog == null) {
            sceneSelectDialog = new AliRecorgSceneSelectDialog(this);
            // The scene list and SceneSelectListener are set only when the dialog is first built.
            sceneSelectDialog.setScenes(AliRecogScenes.getRecogEntitys(), new SceneSelectListener(this));
        }
        sceneSelectDialog.selectScene(languageKind, languageKey);
        sceneSelectDialog.show();
    }

    /**
     * 开通VIP
     */
    @Override
    public void toOpenVip(View v) {
        // Mode 4 is set before opening the purchase page, tagged "录音识别2".
        serviceBinder.getService().setAudioMode(4);
        H5Activity.startWithFromPoint(ASRActivity.this, 0,
                ASRActivity.class.getSimpleName(),
                "录音识别2");
        EventTracker.getInstance().reportAsrClick("syt");
    }

    @Override
    public void toolbarRightClick(View view) {

        // 网络不可用，不能保存
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        // Mode 4 is set before the login check, so it also applies when the user is sent to
        // LoginActivity instead of saving.
        serviceBinder.getService().setAudioMode(4);
        // A missing user or loginStatus 1 leads to login, and nothing is saved.
        if (IApplication.instance.getUserInfor() == null
                || loginStatus == 1) {
            LoginActivity.start(ASRActivity.this, ASRActivity.class.getSimpleName());
            return;
        }
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new InputConfirmListener(this));
        }
        // The suggested name is rebuilt from the current time on each open, while the dialog and
        // its InputConfirmListener are created only once.
        renameDialog.setName(TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav");
        renameDialog.show();
        EventTracker.getInstance().reportAsrClick("save");
    }

    public final void checkFirstLanguageHint() {
        // The "firstAsrLangua" preference defaults to true, so the hint shows on the first call
        // only; it is written as false right after showing.
        Boolean isFirst = (Boolean) AppUtils.getPreference(IApplication.instance,
                "firstAsrLangua", true);
        if (isFirst) {
            FirstASRLanguageHintDialog dialog = new FirstASRLanguageHintDialog(this);
            dialog.setDismissListener(new DismissListener(this));
            dialog.show();
            AppUtils.putSharedPreference(IApplication.instance, "firstAsrLangua", false);
        }
        // Runs whether or not the hint was shown, making the presenter the service's recognition
        // listener; serviceBinder must already be set.
        serviceBinder.getService().setRecogListener(presenter);
    }

    public final void showDeniedDialog(boolean clickNeverAsk) {
        // A permanent denial opens a new dialog each time that leads to settings through
        // PermissionSettingsListener; an ordinary denial just leaves the screen.
        if (clickNeverAsk) {
            SimpleConfirmDialog tipsDialog = new SimpleConfirmDialog(this);
            tipsDialog.setMessage("被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？");
            tipsDialog.setConfirmListener(new PermissionSettingsListener(this));
            tipsDialog.show();
        } else {
            exitActivity();
        }
    }

    public final void trackLanguage(AliRecognizerLanguage recognizerLanguage) {
        String key = null;
        // Maps the enum ordinal to a tracking key, for example ordinal 1 gives "len"; ordinals
        // above 8 leave key null, and nothing is reported.
        switch (recognizerLanguage.ordinal()) {
            case 0:
                key = "lpth";
                break;
            case 1:
                key = "len";
                break;
            case 2:
                key = "lyy";
                break;
            case 3:
                key = "lsch";
                break;
            case 4:
                key = "jyzx";
                break;
            case 5:
                key = "ylzj";
                break;
            case 6:
                key = "hyyj";
                break;
            case 7:
                key = "xwmt";
                break;
            case 8:
                key = "ylsp";
                break;
        }
        if (key == null) {
            return;
        }
        EventTracker.getInstance().reportAsrClick(key);
    }
}
