/*
 * Runs the launch screen. handleIntentExtras sends three asynchronous statistics requests.
 * initView publishes dynamic shortcuts, shows the app name and icon, records startTime and checks
 * permissions, and once they are held loadAd starts an asset copy on the thread pool and requests
 * the ad list. initUserData restores the stored user and then either shows the privacy dialog on
 * first launch or calls gotoMainDelayed. That method posts the shared runnable so that at least
 * three seconds pass from startTime.
 */
package com.lb.recordIdentify.app.launch;

import app.launch.ADListCallback;
import app.launch.AssetCopyTask;
import app.launch.FirstLaunchCallback;
import app.launch.LaunchCallbackOne;
import app.launch.LaunchPermissionCallback;
import app.launch.LaunchRunnable;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.api.UserNetHelper;
import app.asr.config.PermissionConfig;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.config.DataSource;
import app.databinding.ActivityLaunchBinding;
import app.network.HttpRequestManager;
import app.pay.callback2.AppUtils;
import app.thread.ThreadPools;
import app.util.UiHandler;
import com.lb.recordIdentify.bean.ShortcutData;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.dialog.PermissionHintDialog;
import com.lb.recordIdentify.dialog.PrivacyDialog;
import app.callback3.StringCallbackC;
import app.callback3.StringCallbackD;
import app.callback3.StringCallbackB;
import app.http.HttpUtil;
import com.umeng.umzid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LaunchActivity extends BaseActivity {


    /**
     * A single instance bound to this activity, posted at once or after a delay by
     * gotoMainDelayed.
     */
    public Runnable runnable = new LaunchRunnable(this);

    /**
     * Wall-clock millis taken in initView. If gotoMainDelayed ran while it was still 0, the
     * elapsed time would be the whole epoch and the runnable would be posted at once.
     */
    public long startTime;

    /**
     * One-button dialog whose listener is a LaunchCallbackOne bound to this activity.
     */
    public final void showPermissionHint(boolean permissionDenied) {
        PermissionHintDialog permissionHintDialog = new PermissionHintDialog(this);
        permissionHintDialog.showSingleView();
        permissionHintDialog.showSingleButton("确定");
        permissionHintDialog.setListener(new LaunchCallbackOne(this));
        permissionHintDialog.show();
    }

    public final void loadAd() {
        // Asset copying runs on the shared executor, off the UI thread, alongside the ad-list
        // request below.
        ThreadPools.getInstance().executor.execute(new AssetCopyTask(this));

        // The ad-list request sends the channel, a fixed type of 1, and both the version name and
        // the version code; ADListCallback gets the response.
        Map<String, Object> params = new HashMap<>();
        params.put("channel", IApplication.getUmengChannel());
        params.put("type", 1);
        params.put("version_no", AppUtils.getVersionName(IApplication.instance));
        params.put("version_code", AppUtils.getVersionCode(IApplication.instance));
        HttpRequestManager.getInstance().send(ApiUrl.ad_list, params, new ADListCallback(this), "ad");
    }

    public final void initUserData() {
        // The stored user is restored first so the null check below reflects local data; with no
        // stored user no remote refresh is sent.
        IApplication.instance.setUserInfor(UserDao.getUserInfor());
        AppUtils.getWebView().loadUrl(DataSource.vipUrl());
        if (IApplication.instance.getUserInfor() != null) {
            UserNetHelper.getInstance().updateUserInfor();
        }
        // The preference defaults to true, so a fresh install shows the privacy dialog and
        // FirstLaunchCallback takes over; only later launches call gotoMainDelayed directly here.
        boolean firstLaunch = (boolean) AppUtils.getPreference(this, "firstLaunch", true);
        if (firstLaunch) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this, new FirstLaunchCallback(this));
            privacyDialog.show();
        } else {
            gotoMainDelayed();
        }
    }


    public final void gotoMainDelayed() {
        // Keeps the screen up for at least 3000 ms from startTime. With 1200 ms elapsed the
        // runnable is posted with an 1800 ms delay, and with 3500 ms elapsed it is posted at once.
        // Exactly 3000 takes the delayed branch with a 0 ms delay.
        long curTime = System.currentTimeMillis() - startTime;
        if (curTime > 3000) {
            UiHandler.post(runnable);
        } else {
            UiHandler.postDelayed(runnable, 3000 - curTime);
        }
    }

    public ActivityLaunchBinding binding;

    @Override
    public void initView() {
        // Dynamic shortcuts need API 25 (N_MR1), so this block is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfos = new ArrayList<>();
            List<ShortcutData> shortcutDatas = DataSource.shortcuts();
            int maxShortcutCountPerActivity = shortcutManager.getMaxShortcutCountPerActivity();
            // Builds only as many shortcuts as the launcher allows per activity: with 5 entries
            // and a limit of 4, the fifth entry is dropped.
            int min = Math.min(shortcutDatas.size(), maxShortcutCountPerActivity);
            for (int i = 0; i < min; i++) {
                ShortcutData shortcutData = shortcutDatas.get(i);
                // Each shortcut reopens this activity and carries its type and target as extras.
                Intent target = new Intent(Intent.ACTION_VIEW, Uri.EMPTY, this, LaunchActivity.class);
                target.putExtra("shortcutType", shortcutData.getShortcutType());
                target.putExtra("target", shortcutData.getTarget());
                ShortcutInfo shortcut = new ShortcutInfo.Builder(this, shortcutData.getId())
                        .setShortLabel(shortcutData.getLabel())
                        .setLongLabel(shortcutData.getLabel())
                        .setDisabledMessage(shortcutData.getLabel())
                        .setIcon(Icon.createWithResource(this, shortcutData.getImgId()))
                        .setIntent(target)
                        .build();
                shortcutInfos.add(shortcut);
            }
            // Adding a shortcut whose id is already registered updates that shortcut rather than
            // adding a second one.
            shortcutManager.addDynamicShortcuts(shortcutInfos);
        }
        binding = (ActivityLaunchBinding) super.binding;
        binding.appNameText.setText(UiHandler.getString(R.string.app_name));
        PackageManager pm = getPackageManager();
        // If the package is not found, the error is only logged and the icon view keeps its layout
        // default.
        try {
            Drawable appIcon = pm.getApplicationIcon(getPackageName());
            binding.appIcon.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The extra logo shows only for one exact channel string; every other channel hides it
        // with GONE.
        if (TextUtils.equals(IApplication.getUmengChannel(),"huawei4438")){
            binding.huaweiLogo.setImageDrawable(UiHandler.getDrawable(com.lb.recordIdentify.web.R.drawable.huawei_logo));
        }else{
            binding.huaweiLogo.setVisibility(View.GONE);
        }


        // startTime is set before the permission check, so the 3000 ms minimum also counts time
        // spent in the permission dialog.
        startTime = System.currentTimeMillis();
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private String[] permissions2 = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CALL_PHONE
    };

    public final void checkPermissions() {
        // If any permission in PermissionConfig is missing, the result of the request goes to
        // LaunchPermissionCallback; otherwise loading goes straight on to loadAd.
        boolean isHasPermission = XXPermissions.isHasPermission(IApplication.instance, PermissionConfig.permissions);
        if (!isHasPermission) {
            new XXPermissions(this)
                    .permission(PermissionConfig.permissions)
                    .request(new LaunchPermissionCallback(this));
        } else {
            loadAd();
        }
    }


    @Override
    public void handleIntentExtras(Bundle extras) {
        // Each request sends its parameters encoded into the single sc query value of the count
        // endpoint; this one is tagged startup and the next one active.
        String url = new StringBuilder("http://").append(UiHandler.domain).append("/count.do?")
                .append("sc=")
                .append(UiHandler.encodeParams(UiHandler.countParams("startup"))).toString();
        HttpUtil.fetchAsync(url, new StringCallbackB());
        String url2 = "http://" + UiHandler.domain + "/count.do?" + "sc=" + UiHandler.encodeParams(UiHandler.countParams("active"));
        HttpUtil.fetchAsync(url2, new StringCallbackC());

        // The collect payload adds the URL-encoded package name as collect_type and the app name
        // as collect_content to the base parameters. The whole string is then encoded again into
        // sc.
        String ascryp = UiHandler.countParams("collect");

        String duuid = UiHandler.getString(R.string.app_name);
        String packageName = getPackageName();

        StringBuilder builder = new StringBuilder();
        builder.append(ascryp).append("&collect_type=").append(AppUtils.urlEncode(packageName))
                .append("&collect_content=").append(AppUtils.urlEncode(duuid));
        String url3 = new StringBuilder("http://").append(UiHandler.domain).append("/count.do?")
                .append("sc=").append(UiHandler.encodeParams(builder.toString())).toString();
        HttpUtil.fetchAsync(url3, new StringCallbackD());

        onOptionalHook(true);
        setStatusBarEnabled(true);
        super.setCheckLoginOnResume(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return com.lb.recordIdentify.web.R.layout.activity_launch;
    }
}
