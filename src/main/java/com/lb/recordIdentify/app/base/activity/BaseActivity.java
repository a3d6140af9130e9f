/*
 * Base screen that, in onCreate, reads the stored user into loginStatus, handles the intent
 * extras, sets up the status bar, binds the layout and registers a network receiver. onDestroy
 * tears down the binding observers, the loading dialog and the receiver. checkLoginAndVip uses the
 * stored user to either let a feature run, spend trial VIP time, or open the login or H5 screen.
 * When checkLoginOnResume is set and no user is stored, initClickHook registers a global layout
 * listener on the bound root and resolves reflective handles to View's click-listener storage.
 * hookClickTree and hookClickListener use those handles to wrap click listeners in a
 * ClickFilter.FilteredClickListener built on clickFilter, so initClickHook must run first.
 */
package com.lb.recordIdentify.app.base.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import app.click.ClickFilter;
import app.base.listener.BaseActivityLayoutListener;
import app.base.listener.LoginCheckListener;
import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;
import app.util.ScreenUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity implements NetMonitorBroadcast.NetworkChangeListener {
    public static String exitAppAction = "EXIT_APP";


    public NetMonitorBroadcast netMonitorBroadcast;

    /**
     * 动态加载视图,这个静态视图可以放到基类中
     */
    public ViewDataBinding binding;

    /**
     * The same binding, under the names some subclasses read.
     */
    public ViewDataBinding dataBinding, viewBinding;

    public ImmersionBar glideRequestManager;
    /**
     * 是否启用状态栏
     */
    public boolean statusBarEnabled = true;
    /**
     * 状态栏颜色判断，true使用darkmode,false回复成light mode
     */
    public boolean statusBarDark = true;


    /**
     * Holds the runtime subclass's simple name, so each screen logs under its own tag.
     */
    public final String TAG = this.getClass().getSimpleName();


    /**
     * Set by refreshUserInfo: 1 when no user is stored, 2 for a stored user who is not VIP, and 3
     * for a VIP user.
     */
    public int loginStatus;

    /**
     * 是否在resume时检验登录状态
     */
    public boolean checkLoginOnResume = false;


    public LoadingDialog loadingDialog;//loading弹框

    /**
     * 是否注册了网络广播接收器
     */
    public boolean receiverRegistered = false;


    /**
     * 点击过滤器
     */
    public ClickFilter clickFilter = new LoginCheckListener(this);


    /**
     * 类反射方法，获取set事件监听,"getListenerInfo()"
     */
    public Method getListenerInfoMethod;

    /**
     * 类反射字段，获取点击监听"mOnClickListener"
     */
    public Field onClickListenerField;

    /**
     * 是否已经hook
     */
    public boolean clickHooked = false;


    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化像应操作
     */
    public abstract void initView();

    /**
     * 处理接收的bundle (ASRActivity names it handleWindow, H5Activity initParams)
     */
    public void handleIntentExtras(Bundle extras) {
        // The extras come from getIntent().getExtras(), which is null when the intent carries
        // none, so overrides must handle null.
        handleWindow(extras);
        initParams(extras);
    }

    public void handleWindow(Bundle extras) {
    }

    public void initParams(Bundle extras) {
    }

    /**
     * 初始化数据 (BuyActivityV2 and PaySuccessActivity name it initListener)
     */
    public void initData() {
        initListener();
    }

    public void initListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //刷新用户信息
        refreshUserInfo();

        Log.d(TAG, "BaseActivity-->onCreate()");
        Bundle extras = getIntent().getExtras();
        // Extras are handled before getLayoutId and initView, so subclasses can pick their layout
        // or state from them.
        handleIntentExtras(extras);
        // Runs before setContentView, so statusBarEnabled and statusBarDark must be decided before
        // this point, for example in a field initializer or in handleWindow.
        if (statusBarEnabled) {
            initImmersionBar();
        }
        int layoutId = getLayoutId();
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        setContentView(layoutId);
        // Binds the layout that setContentView already inflated into android.R.id.content; all
        // three binding fields point at this one object, and initView runs afterwards so it can
        // read them.
        this.binding = this.dataBinding = this.viewBinding = DataBindingUtil.bindToAddedViews(bindingComponent, (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        initView();
        initData();
        // Reports entry with code 1; exitActivity reports the matching code 2.
        EventTracker.getInstance().reportFunctionEnterOut(this.getClass().getSimpleName(), 1);

        netMonitorBroadcast = new NetMonitorBroadcast(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netMonitorBroadcast, intentFilter);
        receiverRegistered = true;

    }


    public void initImmersionBar() {
        if (glideRequestManager == null) {
            // Created lazily once and reused on later calls; init() applies the settings made on
            // it just before.
            glideRequestManager = ImmersionBar.with(this);
        }
        ImmersionBar he = glideRequestManager;
        he.statusBarDarkFont(statusBarDark, 0.2F);
        he.fullScreen(false);
        he.transparentStatusBar();
        glideRequestManager.init();
    }


    public void exitOnBack() {
        exitActivity();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed here, and it is routed to exitOnBack,
        // which subclasses can override.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //退出应用
            exitOnBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁当前Activity
     */
    public void exitActivity() {
        finish();
        EventTracker.getInstance().reportFunctionEnterOut(this.getClass().getSimpleName(), 2);
    }


    public void closePage() {
        exitActivity();
    }

    /**
     * 释放Activity相关对象，列如handler什么的
     */
    public void releaseActivity() {
        Log.d(TAG, "releaseAct");
    }

    /**
     * 保持亮屏
     */
    public void keepScreenOn() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 取消保持亮屏
     */
    public void clearKeepScreenOn() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // Unregisters each non-null observer the binding holds; this dereferences binding, so
        // onCreate must have reached the binding step first.
        for (ViewDataBinding.WeakListener mBroadcaster : binding.mLocalFieldObservers) {
            if (mBroadcaster != null) {
                mBroadcaster.unregister();
            }
        }
        clearKeepScreenOn();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Dismissed before super.onDestroy so that the dialog window is not left attached to a
            // destroyed activity.
            loadingDialog.dismiss();
        }
        super.onDestroy();

        Log.d(TAG, "onDestroy()");
        if (receiverRegistered) {
            unregisterReceiver(netMonitorBroadcast);
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    @Override
    public void onRestart() {
        super.onRestart();

        Log.d(TAG, "onRestart()");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//<友盟>//

        Log.d(TAG, "onPause(),当前是否结束生命周期" + isFinishing());
        //结束生命周期的话就释放
        if (this.isFinishing()) {
            releaseActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart() " + " loginStauts=" + loginStatus);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//<友盟>//
        //刷新用户信息
        refreshUserInfo();
        //登录检测//
        if (checkLoginOnResume && IApplication.instance.getUserInfor() == null) {
            initClickHook();
        }

        Log.d(TAG, "onResume()");
    }

    public void initClickHook() {
        if (clickHooked) {
            return;
        }
        //binding.mRoot为绑定布局的根视图
        ViewTreeObserver viewTreeObserver = binding.mRoot.getViewTreeObserver();

        // 添加全局监听
        viewTreeObserver.addOnGlobalLayoutListener(new BaseActivityLayoutListener(this, binding.mRoot));

        if (getListenerInfoMethod == null) {
            try {
                Class<?> viewClazz = Class.forName("android.view.View");
                if (viewClazz != null) {
                    // getListenerInfo is not part of View's public API; it is looked up and cached
                    // once, and if the lookup throws, the field stays null and the error is
                    // logged.
                    getListenerInfoMethod = viewClazz.getDeclaredMethod("getListenerInfo");
                    if (getListenerInfoMethod != null) {
                        getListenerInfoMethod.setAccessible(true);
                    }
                }
            } catch (Exception e) {
                AppUtils.logError("类反射方法异常" + e);
            }
        }

        if (onClickListenerField == null) {
            try {
                Class<?> listenerInfoClazz = Class.forName("android.view.View$ListenerInfo");
                if (listenerInfoClazz != null) {
                    // mOnClickListener in View.ListenerInfo holds the listener given to
                    // setOnClickListener; like the method, it is cached once.
                    onClickListenerField = listenerInfoClazz.getDeclaredField("mOnClickListener");
                    if (onClickListenerField != null) {
                        onClickListenerField.setAccessible(true);
                    }
                }
            } catch (Exception e) {
                AppUtils.logError("类反射字段异常" + e);
            }
        }

        // 完成hook
        clickHooked = true;
    }

    @Override
    public void onNetworkChanged(boolean hasNet) {
        int netWorkType = ScreenUtils.getNetworkType(this);
        if (hasNet) {
            // With a connection, the toast shows only when getNetworkType returns 2; without a
            // connection it always shows.
            if (netWorkType == 2) {
                NetMonitorBroadcast.showShortToast(this, "当前网络不可用，请查看网络后重试");
            }
        } else {
            NetMonitorBroadcast.showShortToast(this, "当前网络不可用，请查看网络后重试");
        }
    }

    public final void refreshUserInfo() {
        UserInfor userInfor = UserDao.getUserInfor();
        IApplication.instance.setUserInfor(userInfor);
        if (IApplication.instance.getUserInfor() != null) {
            loginStatus = IApplication.isUserVip() ? 3 : 2;
        } else {
            loginStatus = 1;
        }
    }

    public boolean isVipUser() {
        return IApplication.isUserVip();
    }

    public boolean isVipLevel2() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // True only for a stored user whose vip_level is 2; with no user it is false.
        if (userInfor != null && userInfor.getVip_level() == 2) {
            return true;
        }
        return false;
    }

    public boolean checkVipTimeUsable(boolean showDialog) {
        IApplication.instance.getUserInfor();
        // A non-VIP user passes only when showDialog is true and trial time remains, and that use
        // is then reported through reqortVipUsed; a VIP user always passes.
        if (!IApplication.isUserVip()) {
            if (showDialog) {
                if (UserNetHelper.getInstance().isHasVipTime()) {
                    UserNetHelper.getInstance().reqortVipUsed();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * @param needVip        当前功能是否需要vip
     * @param hasVipTimeShow 当前vip是否可以用体验卡
     */
    public boolean checkLoginAndVip(boolean needVip, boolean hasVipTimeShow, String from) {
        // Without a stored user, or with loginStatus 1, this opens LoginActivity with from and
        // returns false before any VIP check.
        if (IApplication.instance.getUserInfor() == null || loginStatus == 1) {
            LoginActivity.start(this, from);
            return false;
        }

        if (!needVip) {
            return true;
        }

        if (IApplication.isUserVip())
            return true;//是vip

        // Trial time is spent only when hasVipTimeShow is true and some remains; otherwise
        // H5Activity is opened with 0 and from, and false is returned.
        if (hasVipTimeShow) {//可以显示使用体验卡
            if (UserNetHelper.getInstance().isHasVipTime()) {
                UserNetHelper.getInstance().reqortVipUsed();
                return true;//如果有体验卡则自动扣费返回true
            }
        }

        H5Activity.startWithFrom(this, 0, from);
        return false;
    }

    public boolean checkH5Permission(boolean needVip) {
        // VIP is always required here; the needVip argument is passed on as hasVipTimeShow and
        // decides whether trial time may be used.
        return checkLoginAndVip(true, needVip, "h5");
    }


    /**
     * 设置当前的状态栏是否为亮状态
     *
     * @param dark 是否为亮色主题，false为亮主题，true为暗主题。
     */
    public void setLightStatusBar(boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; setting it gives dark status-bar
        // icons, clearing it undoes that, and other flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            if (decor == null) {
                return;
            }
            int flag = decor.getSystemUiVisibility();
            if (dark) {
                // 设置暗主题
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // 取消暗主题
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flag);
        }
    }

    public void setCheckLoginOnResume(boolean checkLoginOnResume) {
        this.checkLoginOnResume = checkLoginOnResume;
    }

    public void setStatusBarDark(boolean statusBarDark) {
        this.statusBarDark = statusBarDark;
    }

    public void setStatusBarEnabled(boolean statusBarEnabled) {
        this.statusBarEnabled = statusBarEnabled;
    }

    /**
     * 显示转动的loading，
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The message is updated even when the dialog is already showing; unlike
        // showLoadingDialog, showing is skipped while the activity is finishing.
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    /**
     * 显示转动的loading
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    public void openActivityWithExtras(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        this.startActivity(intent);
    }

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        this.startActivity(intent);
    }

    public void onOptionalHook(boolean isFirstCreate) {//预留
    }


    public static void hookClicks(BaseActivity activity, View view, int level) {
        activity.hookClickTree(view, level);
    }

    /**
     * 递归遍历视图树，给可点击的视图注入点击过滤。
     * 列表类视图（AbsListView、RecyclerView）在浅层时不注入，其子视图从第1层开始计数。
     */
    public final void hookClickTree(View view, int level) {

        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;

        // Level 1 marks the direct children of a list view, which are always tried in
        // hookClickListener.
        boolean onlyBottom = level == 1;

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            boolean nested = level > 0;
            int level2 = level;
            // At level 0, a list view (AbsListView or RecyclerView) is not hooked itself and its
            // children restart at level 1; other groups are hooked, and levels above 0 grow by
            // one. For example: root(0) > RecyclerView(0) > item(1) > button(2).
            if (!(viewGroup instanceof AbsListView) && !(viewGroup instanceof RecyclerView) || nested) {
                hookClickListener(view, level, onlyBottom);
                if (nested) {
                    level2 = level + 1;
                }
            } else {
                level2 = 1;
            }

            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                hookClickTree(viewGroup.getChildAt(i), level2);
            }
        } else {
            hookClickListener(view, level, onlyBottom);
        }
    }

    /**
     * 更改内置的点击监听器
     */
    public final void hookClickListener(View view, int level, boolean onlyBttom) {

        //有监听才可以考虑hook
        boolean canHook = view.isClickable();

        if (canHook) {
            //最浅层已经hook过的不再重复hook
            if (!onlyBttom && level == 0 && view.getTag(view.getId()) != null) {
                canHook = false;
            }
        }
        // Level-1 items are tried even when they are not clickable; the null check on the listener
        // below still stops if none is set.
        if (onlyBttom) {
            canHook = true;
        }

        if (canHook) {
            try {
                // If initClickHook did not resolve the handles, this throws; the exception is
                // caught and logged, and the view is left unchanged.
                Object listenerInfo = getListenerInfoMethod.invoke(view);
                View.OnClickListener clickBtnListener = (listenerInfo == null) ? null : (View.OnClickListener) onClickListenerField.get(listenerInfo);
                // Skipping listeners that are already wrapped keeps repeated walks from nesting
                // filters.
                if (clickBtnListener != null && !(clickBtnListener instanceof ClickFilter.FilteredClickListener)) {
                    //获取事件监听字段监听,更新后事件监听字段
                    ClickFilter.FilteredClickListener mclicks = new ClickFilter.FilteredClickListener(clickBtnListener, clickFilter);
                    onClickListenerField.set(listenerInfo, mclicks);
                    // The level is stored as a tag under the view's id, which is the marker the
                    // level-0 check above reads.
                    view.setTag(view.getId(), level);
                }
            } catch (Exception e) {
                AppUtils.logError("注入异常" + e);
            }
        }
    }
}
