/*
 * Hosts the home screen: a tab host built from every MainTab value, plus startup work such as
 * creating audio folders, warming singletons and registering a receiver. The static start helpers
 * send CLEAR_TOP and SINGLE_TOP intents, so an existing instance gets them in onNewIntent, which
 * switches tabs, offers to cut a joined file, or opens the ASR file screen. handleIntentExtras
 * registers the activity with EventBus, and onDestroy unregisters it. A type 23 message clears the
 * user and then either shows a re-login dialog to VIP users or opens the login screen.
 * repairAudioFiles creates database entries for audio files that exist on disk but have no entity
 * yet.
 */
package com.lb.recordIdentify.app.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.ad.dialog.state.MeFragment;
import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.audio.ffmpeg.FfmpegConverter;
import app.databinding.MainBinding;
import app.event.TypedMessage;
import main.callback.MainLoginCallback;
import main.callback.MainRepairCallback;
import main.callback.MainCutCallback;
import main.callback.MainTabChangeListener;
import main.callback.MainShortcutTask;
import app.pay.callback2.AppUtils;
import app.share.ShareManager;
import app.translate2.TranslateManager;
import app.util.UiHandler;
import app.wechat.share.WxShareManager;
import c.p.a.b.a_2;
import c.p.a.d.b_2;
import com.tencent.tauth.Tencent;

import com.baidu.mobstat.StatService;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.entry.MainTab;
import com.lb.recordIdentify.app.pay.CouponBroadcast;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;
import com.service.moor.launch.PermissionActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    public SimpleConfirmDialog loginDialog;

    /**
     * Type 1 makes onNewIntent switch to tab "index". "from" is set only when the caller is a
     * BaseActivity, and onNewIntent compares it with "AudioJoinActivity". The flags clear
     * activities above an existing instance and hand it this intent through onNewIntent.
     */
    public static void start(Context context, int type, int index, String object) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        if(context instanceof BaseActivity){
            intent.putExtra("from", ((BaseActivity)context).getClass().getSimpleName());
        }
        if(!TextUtils.isEmpty(object)) {
            intent.putExtra("tag", object);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same intent as start, but the non-empty audio path goes in "audioEntity", which onNewIntent
     * passes to ASRFileActivity.startWithAudioPath.
     */
    public static void startWithAudio(Context context, int type, int index, String audioEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        if(context instanceof BaseActivity){
            intent.putExtra("from", ((BaseActivity)context).getClass().getSimpleName());
        }
        if(!TextUtils.isEmpty(audioEntity)) {
            intent.putExtra("audioEntity", audioEntity);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Registered in initView for the "LoginBroadCast" action and unregistered in onDestroy, so
     * onDestroy relies on initView having run.
     */
    public CouponBroadcast couponReceiver;
    public MainBinding binding;
    /**
     * Built lazily on the first join result and reused; only its attached tag changes between
     * shows.
     */
    public SimpleConfirmDialog audioJoinDialog;

    /**
     * 配置 IM 客户端后打开权限页面
     */
    public void initIm() {
        // With no logged-in user nothing happens, not even the permission page.
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if(userInfor == null){
            return;
        }
        // The client is built once and reused; later calls only rebind the activity and reopen the
        // permission page.
        if(null == imClient){
            a_2 config = new a_2();
            config.JOa = false;
            b_2.a_2 builder = new b_2.a_2();
            builder.accessId = "YOUR_ACCESS_ID";
            builder.userName = userInfor.getUser_no();
            builder.userId = userInfor.getUser_no();
            builder.config = config;
            imClient = new b_2(builder, null);
        }
        imClient.activity = this;
        b_2.APPLICATION_ID = getPackageName();
        // Request code 201 needs no special case, because onActivityResult forwards every result
        // to imClient.
        startActivityForResult(new Intent(this, PermissionActivity.class), 201);
    }
    public b_2 imClient;

    public void hideTabs() {
        binding.tabhost.getTabWidget().setVisibility(View.GONE);
    }

    /**
     * Starts at 0, so the first back press always lands in the toast branch of exitActivity.
     */
    public long lastBackPressTime = 0;

    public void repairAudioFiles(){
        showLoading("数据修复中");

        // The scan runs on the io scheduler and MainRepairCallback gets the Boolean on the main
        // thread, so the loading shown above must be closed there.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
        File dir = new File(AudioFileUtils.getAudioDir());
        boolean isSuccess = true;
        try {
            // If the directory is missing, listFiles returns null and the loop throws, which the
            // catch turns into false.
            File[] files = dir.listFiles();
            List<AudioFileEntity> fileEntities = AudioFileDao.getAll();
            if(fileEntities == null){
                fileEntities = new ArrayList<>();
            }
            List<String> needInsertFiles = new ArrayList<>();
            for (File file : files) {
                boolean isContains = false;
                for (AudioFileEntity fileEntity : fileEntities) {
                    // A file counts as known when its absolute path ends with an entity's stored
                    // path. For example, /x/audio/a.mp3 matches a stored "a.mp3" or the full path.
                    // Every file is checked against every entity.
                    if(file.getAbsolutePath().endsWith(fileEntity.getFilePath())){
                        isContains = true;
                        break;
                    }
                }
                if(!isContains){
                    needInsertFiles.add(file.getAbsolutePath());
                }
            }

            if(needInsertFiles.size() > 0){
                for (String needInsertFile : needInsertFiles) {
                    // The bundled sample file is never given an entity.
                    if(needInsertFile.endsWith("示例文件.mp3")) continue;
                    String[] split = AudioFileUtils.splitFileName(needInsertFile);
                    // Index 0 and 1 of the split are passed as base name and extension, with the
                    // dot added back.
                    String name = AppUtils.getNewFileName(split[0], "." + split[1], 0);
                    AudioFileUtils.createEntity(name, true, AppUtils.getFileSize(needInsertFile),
                            AudioFileUtils.getAudioDurationMs(needInsertFile));
                }
            }
        } catch (Exception e) {
            // The first exception stops the loop; entities already created before it are kept.
            isSuccess = false;
        }
        return isSuccess;
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MainRepairCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * The dialog is created once and cannot be dismissed with back; only its message is refreshed
     * on each call.
     */
    public final void showLoginExpired() {
        if (loginDialog == null) {
            loginDialog = new SimpleConfirmDialog(this);
            loginDialog.setBackCancelable(false);
            loginDialog.setPositiveText("去登录");
            loginDialog.setOnConfirmListener(new MainLoginCallback(this));
        }
        String sdkType = "";
        // Login type 1 reads as phone and 2 as WeChat; any other value leaves the account word
        // empty.
        if (1 == UserNetHelper.getLoginType()) {
            sdkType = "手机";
        } else if (2 == UserNetHelper.getLoginType()) {
            sdkType = "微信";
        }
        loginDialog.setMessage("检测到您之前登录的" + sdkType + "账号已退出,请重新登录恢复VIP权限！");
        loginDialog.show();
        EventTracker.getInstance().reportTxToSpeechAfterClick("dalnonexOpenVip");
    }

    public void showTabs() {
        binding.tabhost.getTabWidget().setVisibility(View.VISIBLE);
    }

    @Override
    public void exitActivity() {
        // Exit needs two presses within 2000 ms. A press at 10000 stores the time; one at 11500
        // (gap 1500) exits; one at 12500 instead shows the toast again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.exitActivity();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            AppUtils.showReplacingToast("再次点击退出应用");
        }
    }

    @Override
    public void initView() {
        // dataBinding is inflated by the base class from getLayoutId, so the cast holds only while
        // that layout is activity_main.
        binding = (MainBinding) dataBinding;

        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.statusBarView.setLayoutParams(layoutParams);

        // The tab host must be set up with the fragment manager and content container before any
        // addTab call.
        binding.tabhost.setup(this.getApplicationContext(), this.getSupportFragmentManager(), R.id.tabost_content);
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        //添加切换界面的按钮
        for (MainTab mainTab : MainTab.values()) {
            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec(getString(mainTab.getResName()));
            // Before Lollipop the icon is replaced by a selector chosen by tab index. This sets it
            // on the enum constant itself, so the change persists for later reads.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                switch (mainTab.getIdx()) {
                    case 0:
                        mainTab.setResIcon(R.drawable.selector_main_tab_record);
                        break;
                    case 1:
                        mainTab.setResIcon(R.drawable.selector_main_tab_file);
                        break;
                    case 2:
                        mainTab.setResIcon(R.drawable.selector_main_tab_me);
                        break;
                }
            }

            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_main_tab, null);
            TextView tabView = view.findViewById(R.id.tv_tab_tx);
            ImageView tabIconView = view.findViewById(R.id.iv_tab_icon);

            tabIconView.setImageDrawable(UiHandler.getDrawable(mainTab.getResIcon()));
            tabView.setText(getString(mainTab.getResName()));

            tabSpec.setIndicator(view);
            Bundle bundle = new Bundle();
            bundle.putString("key", getString(mainTab.getResName()));
            // The tab host creates the fragment from the class of mainTab.getFragment(), with the
            // tab's name under "key" as its arguments.
            binding.tabhost.addTab(tabSpec, mainTab.getFragment().getClass(), bundle);
        }

        //文件夹检查
        File pcmDir = new File(AudioFileUtils.getPcmDir());
        // mkdir creates only the last folder and returns false if the parent is missing; the
        // result is ignored.
        if (!pcmDir.exists()) {
            pcmDir.mkdir();
        }
        File tempDir = new File(AudioFileUtils.getTempDir());
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        //提前准备
        FfmpegConverter.getInstance();

        TranslateManager.getInstance();

        System.currentTimeMillis();
        //注册优惠券广播接收者
        couponReceiver = new CouponBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("LoginBroadCast");
        registerReceiver(couponReceiver, filter);

        //百度统计初始化
        StatService.start(this);

        //上报
        EventTracker.getInstance().reportOpenHome();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with these three request codes are passed straight to the fragment held by
        // MainTab.ME, cast to MeFragment.
        if (10103 == requestCode
                || 10104 == requestCode
                || 11103 == requestCode) {
            MeFragment meFragment = (MeFragment) MainTab.ME.getFragment();
            meFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Once the IM client exists, every activity result is also forwarded to it.
        if(imClient != null)
            imClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in handleIntentExtras.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(couponReceiver);

        Tencent shareClient = ShareManager.getInstance().shareClient;
        if (shareClient != null) {
            shareClient.releaseResource();
        }

        IWXAPI wxApi = WxShareManager.getInstance().api;
        if(wxApi != null) wxApi.unregisterApp();
        // Clearing the reference keeps the reused client from holding a destroyed activity.
        if(imClient != null)
            imClient.activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage message){
        if(message == null)
            return;

        if(message.type == 23){
            AppUtils.showReplacingToast("身份过期，请重新登录");
            // VIP status is read before cleanUserInfo because clearing the user would lose it.
            boolean isVip = IApplication.instance.getUserInfor() != null && IApplication.isUserVip();
            UserNetHelper.cleanUserInfo();
            try{
                if(isVip){
                    showLoginExpired();
                }else{
                    // On this branch isVip is always false. Any exception from the dialog or the
                    // launch is only printed.
                    LoginActivity.launchHistoryLogin(this, UserNetHelper.getLoginType(), isVip);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    //重复启动应用

    /**
     * 因为我们的是singleTop模式启动的，所以在此处更新启动参数
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The exit extra goes straight to the base exit and skips the double-press check.
        if (intent.getBooleanExtra(exitAppAction, false)) {
            super.exitActivity();
            return;
        }
        Bundle extras = intent.getExtras();
        if (null != extras) {
            String target = extras.getString("target");
            int shortcutType = extras.getInt("shortcutType", 0);
            // A target or a nonzero shortcutType goes to handleIntentExtras and returns before
            // setIntent, so getIntent still returns the previous intent.
            if (!TextUtils.isEmpty(target) || 0 != shortcutType) {
                this.handleIntentExtras(extras);
                return;
            }
        }
        // setIntent makes the getIntent reads below see this intent's extras.
        setIntent(intent);
        if (getIntent().getIntExtra("type", 0) == 1) {
            int index = getIntent().getIntExtra("index", 0);
            binding.tabhost.setCurrentTab(index);
        }
        String from = getIntent().getStringExtra("from");
        String tag = getIntent().getStringExtra("tag");
        String audioPath = getIntent().getStringExtra("audioEntity");
        // The tag is attached to the dialog so MainCutCallback can read it after confirm.
        if(TextUtils.equals("AudioJoinActivity", from) && !TextUtils.isEmpty(tag)){
            if(audioJoinDialog == null){
                audioJoinDialog = new SimpleConfirmDialog(this);
                audioJoinDialog.setOutsideCancelable(false);
                audioJoinDialog.setOnConfirmListener(new MainCutCallback(this));
                audioJoinDialog.setMessage("文件已保存至文件库，您可以在文件库查看,是否立即裁剪");
            }
            audioJoinDialog.setObject(tag);
            audioJoinDialog.show();
        }

        if(!TextUtils.isEmpty(audioPath)){
            ASRFileActivity.startWithAudioPath(this, audioPath);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Creating these singletons on each resume makes sure the clients exist; onDestroy
        // releases them only when present.
        ShareManager.getInstance();
        WxShareManager.getInstance();

        // 检查更新
        UserNetHelper.getInstance().checkAppVersion();
    }

    @Override
    public void initData() {
        binding.tabhost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // Registration here is what lets onEventbus receive TypedMessage events.
        EventBus.getDefault().register(this);
        onOptionalHook(true);
        setStatusBarEnabled(true);
        if (null != extras) {
            // MainShortcutTask runs 200 ms later with the extras; null extras schedule nothing.
            UiHandler.postDelayed(new MainShortcutTask(this, extras), 200L);
        }
    }
}
