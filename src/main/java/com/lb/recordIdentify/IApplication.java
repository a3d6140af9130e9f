package com.lb.recordIdentify;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import app.crash.CrashHandler;
import app.util.UiHandler;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * The application: holds the process-wide context, the main-thread handler, the signed-in user
 * and the pay channel URL.
 */
public class IApplication extends Application {

    public static IApplication instance;
    public static IApplication mc;
    public static Context context;
    public static Context appContext;
    /**
     * Click counter of LoginCheckListener.
     */
    public static int sequence;

    public Handler mainHandler;
    public int mainThreadId;

    public UserInfor userInfor;
    public String channel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mc = this;
        context = getApplicationContext();
        appContext = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();

        CrashHandler.getInstance().init(this);
        // The app's own statistics go to the same server as the API.
        UiHandler.init(this, "YOUR_STAT_APP_ID", getPackageName(), getUmengChannel(),
                Uri.parse(ApiUrl.BASE).getEncodedAuthority());
        // okdownload builds its singleton from this context on first use.
        OkDownloadProvider.context = getApplicationContext();
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }

    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
    }

    public static boolean isUserVip() {
        UserInfor user = instance.getUserInfor();
        return user != null && UserNetHelper.getInstance().isUserVIP(user.getVip_level());
    }

    /**
     * The UMENG_CHANNEL meta-data of the application, or null when the manifest has none.
     */
    public static String getUmengChannel() {
        try {
            ApplicationInfo info = instance.getPackageManager()
                    .getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get("UMENG_CHANNEL") == null) {
                return null;
            }
            return String.valueOf(metaData.get("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The H5 pay page: the channel URL that the plan info handed over.
     */
    public String getPayUrl() {
        return channel;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
