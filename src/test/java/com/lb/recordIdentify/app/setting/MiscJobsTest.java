/*
 * Robolectric tests of the app's smaller jobs: settings and update checks, file downloads, the
 * splash and home banner without ads, guide pages, About/help/test screens and the Me tab's
 * customer service. Each test gets a fresh local AppServer and registers on the default EventBus,
 * so DownloadMessage posts collect in a shared list. tearDown unregisters and resets the static
 * HomeFragment ad flag. Several helpers support the tests. runUntil pumps the main looper while
 * worker threads run. findText, fragment and startedClass locate a view, a fragment or the next
 * started activity.
 */
package com.lb.recordIdentify.app.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.google.gson.JsonObject;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.ad.dialog.DislikeDialog;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.launch.GuidanceActivity;
import com.lb.recordIdentify.app.launch.SplashActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.app.staticAct.AboutActivity;
import com.lb.recordIdentify.app.staticAct.HelperCentreActivity;
import com.lb.recordIdentify.app.test.TestActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.AppVersionDialog;
import com.lb.recordIdentify.dialog.ContactCustomerServiceDialog;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.start.RealTabHost;
import com.lb.recordIdentify.web.R;
import com.service.moor.launch.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ad.dialog.state.DislikeDialogCallback;
import app.ad.dialog.state.HomeFragment;
import app.ad.dialog.state.MeFragment;
import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.event.DownloadMessage;
import app.pay.callback2.AppUtils;
import appserver.AppServer;

/** Settings and update, downloads, splash and banner ads, guide pages, About/help/test screens, customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MiscJobsTest {
    // The application the test activities and services run in; permissions, started activities and
    // preferences are all read through it.
    private final Application app = RuntimeEnvironment.getApplication();
    // Replaced in setUp for every test; server.on and server.onPath add handlers that the app's
    // network calls reach.
    private AppServer server;
    // Guarded by its own monitor in onDownload and last(), because the test thread polls it while
    // messages may arrive from a download worker thread.
    private final List<DownloadMessage> downloads = new ArrayList<>();

    @Subscribe
    public void onDownload(DownloadMessage message) {
        synchronized (downloads) {
            downloads.add(message);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server must be running before any screen is built, because several screens call it
        // as soon as they are set up.
        server = AppServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // needsAdLoad is static, so a value set by one test would otherwise carry over to every
        // test that runs after it.
        HomeFragment.needsAdLoad = false;
    }

    // Gives the condition up to 15 s of wall time; each round advances the main looper by 50 ms
    // and then sleeps 20 ms so background threads get to run. The final assertTrue fails with
    // "timed out" if the condition is still false when time runs out.
    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // Depth-first over the view tree, returning the first TextView whose text equals the string in
    // child order, or null if none matches; contentEquals compares the CharSequence, so styled
    // text still matches.
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Returns the first fragment of the given type that the support manager currently holds, or
    // null when it is not attached yet, which is what runUntil polls for.
    private static <T> T fragment(MainActivity main, Class<T> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    // getNextStartedActivity removes the intent it returns, so each call looks at the next
    // activity started; null means nothing was started or the intent has no component.
    private static String startedClass(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsChecksForAnUpdateAndOpensTermsAndPrivacy() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(AppDriver.find(s.getWindow().getDecorView(), "当前版本：1.0"));
        // no version info yet: already the newest
        AppDriver.press(s, "检查更新");
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "已是最新版本"));
        assertNull(s.versionDialog);
        AppDriver.press(s, "用户协议");
        // The "type" extra is what distinguishes the terms page from the privacy page that the
        // same screen opens.
        assertEquals(4, shadowOf(s).getNextStartedActivity().getIntExtra("type", 0));
        AppDriver.press(s, "隐私政策");
        assertEquals(3, shadowOf(s).getNextStartedActivity().getIntExtra("type", 0));

        // the server now reports a newer version; the app stores it as MainActivity does on resume
        server.on("get_version_info", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("version_code", Integer.parseInt(r.headers.get("version-code")) + 1);
            v.addProperty("version_name", "9.9");
            v.addProperty("content", "");
            v.addProperty("is_force", 0);
            return AppServer.ok(v);
        });
        // The check is triggered directly, and runUntil waits until the result has been stored in
        // the appVersionInfor preference.
        UserNetHelper.getInstance().checkAppVersion();
        runUntil(() -> !"".equals(AppUtils.getPreference(app, "appVersionInfor", "")));

        // A new SettingActivity is built because the screen reads the stored version info when it
        // is set up.
        s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(AppDriver.find(s.getWindow().getDecorView(), "有新版本"));
        AppDriver.press(s, "检查更新");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppVersionDialog && dialog.isShowing());
        // The dialog must be at least 280 dp wide; density turns dp into pixels, so at a density
        // of 2.0 this means 560 px.
        assertTrue(dialog.getWindow().getDecorView().getWidth() >= 280 * app.getResources().getDisplayMetrics().density);
        // no store installed: the app's page opens in a browser and the dialog closes
        AppDriver.press(dialog.getWindow().getDecorView(), "立即更新");
        // The browser intent is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDownloadLeavesTheFileAndPostsItsMessages() throws Exception {
        // 50000 bytes all of value 7, served raw so the saved file can be compared byte for byte.
        byte[] content = new byte[50000];
        Arrays.fill(content, (byte) 7);
        server.onPath("/files/misc_result.docx", r -> new AppServer.Raw("application/octet-stream", content));
        // startFileDownload only starts the service with an intent. Robolectric does not run
        // started services, so the test takes that intent and calls onHandleIntent itself.
        DownloadIntentService.startFileDownload(app, server.base() + "files/misc_result.docx", "result.docx", "{\"id\":5}");
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadIntentService.class, start).create().get().onHandleIntent(start);
        // Completion is reached when a message with status 3 arrives; the first message, with
        // status 1, carries the file name.
        runUntil(() -> last() != null && last().status == 3);

        assertArrayEquals(content, Files.readAllBytes(new File(AudioFileUtils.getTempDir(), "result.docx").toPath()));
        assertEquals(1, downloads.get(0).status);
        assertEquals("result.docx", downloads.get(0).obj);
        assertEquals("{\"id\":5}", last().tag);

        // a file the server does not have, and background music without its description: failures
        downloads.clear();
        // No handler is registered for none.docx, so the download ends with a status-4 message.
        DownloadIntentService.startFileDownload(app, server.base() + "files/none.docx", "none.docx", "t");
        start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadIntentService.class, start).create().get().onHandleIntent(start);
        runUntil(() -> last() != null && last().status == 4);
        downloads.clear();
        // With an empty description the failure message is already posted when onHandleIntent
        // returns, so no waiting is needed.
        DownloadIntentService.startSpeechBgDownload(app, "");
        start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadIntentService.class, start).create().get().onHandleIntent(start);
        assertEquals(4, last().status);
    }

    private DownloadMessage last() {
        synchronized (downloads) {
            return downloads.isEmpty() ? null : downloads.get(downloads.size() - 1);
        }
    }

    @Test
    public void withoutAnAdTheSplashGoesOnToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances three seconds of main-looper time so the splash's delayed jump runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
        // A second call returns null only if the splash started exactly one activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, SplashActivity.getShowSplashCount());
    }

    @Test
    public void withoutAnAdTheHomeBannerHidesAndTheDislikeDialogRemovesIt() {
        shadowOf(app).grantPermissions(PermissionConfig.permissions);
        // Set before MainActivity is built so HomeFragment attempts an ad load. With no ad
        // available, it hides the banner container.
        HomeFragment.needsAdLoad = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> fragment(main, HomeFragment.class) != null);
        HomeFragment home = fragment(main, HomeFragment.class);
        assertEquals(View.GONE, home.binding.flContainer.getVisibility());

        // Made visible again so that the later GONE check can only pass if the dislike callback
        // hid the container.
        home.binding.flContainer.setVisibility(View.VISIBLE);
        DislikeDialog dislike = new DislikeDialog(main) {
        };
        dislike.filterWords = Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("看过了"));
        DislikeDialogCallback callback = new DislikeDialogCallback();
        callback.homeFragment = home;
        dislike.dislikeCallback = callback;
        dislike.show();
        ListView list = dislike.findViewById(R.id.lv_dislike_custom);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking the second of the two filter words closes the dialog, and the callback hides
        // the home banner.
        list.performItemClick(null, 1, 1);
        assertFalse(dislike.isShowing());
        assertEquals(View.GONE, home.binding.flContainer.getVisibility());
    }

    @Test
    public void theGuidePagesLeadToTheMainScreen() {
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        View next = guide.findViewById(R.id.next_button);
        // The first two clicks page through the guide; the firstGuidance preference is already
        // false after them, yet nothing has been started.
        next.performClick();
        next.performClick();
        assertFalse((boolean) AppUtils.getPreference(guide, "firstGuidance", true));
        assertNull(shadowOf(guide).getNextStartedActivity());
        next.performClick();
        assertEquals(MainActivity.class.getName(), startedClass(guide));
        assertTrue(guide.isFinishing());
    }

    /** A back button whose art is a plain shape shows its word on it; a tap on the word goes back. */
    @Test
    public void theBackButtonsShowTheirWordAndATapOnItGoesBack() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppDriver.tap(s, "返回");
        assertTrue(s.isFinishing());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AppDriver.tap(about, "返回");
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutHelpAndTestScreensOpen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertNotNull(AppDriver.find(about.getWindow().getDecorView(), about.getString(R.string.app_name)));
        for (int i = 0; i < 6; i++) {
            AppDriver.press(about, "版权所有 © 2021");
        }
        assertEquals("2021-01-06 20:13:16", ShadowToast.getTextOfLatestToast());

        HelperCentreActivity help = Robolectric.buildActivity(HelperCentreActivity.class).setup().get();
        assertNotNull(AppDriver.find(help.getWindow().getDecorView(), "帮助中心"));
        AppDriver.press(help, "返回");
        assertTrue(help.isFinishing());

        TestActivity t = Robolectric.buildActivity(TestActivity.class).setup().get();
        AppDriver.press(t, "QQ分享测试");
        Intent share = shadowOf(t).getNextStartedActivity();
        assertEquals("mqqapi", share.getData().getScheme());
        // Sending the share intent leaves the test screen open.
        assertFalse(t.isFinishing());
    }

    @Test
    public void theMeTabOffersCustomerServiceAndItsPages() {
        // The account from the server's account store is saved both in the database and on the
        // application instance, so the Me tab sees a logged-in user.
        UserInfor user = AppUtils.fromJson(server.accounts.account("phone:13900000017", true).toString(), UserInfor.class);
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        shadowOf(app).grantPermissions(PermissionConfig.permissions);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 holds the Me fragment; runUntil then waits until its view exists.
        main.binding.tabhost.setCurrentTab(2);
        runUntil(() -> fragment(main, MeFragment.class) != null && fragment(main, MeFragment.class).getView() != null);
        View me = fragment(main, MeFragment.class).getView();

        // online service at noon local time: the service SDK's screen, for result 201
        TimeZone zone = TimeZone.getDefault();
        // The current UTC hour comes from epoch milliseconds, and a zone offset of 12 minus that
        // hour puts local time near noon. For example, at 03:xx UTC the zone is GMT+9, giving
        // 12:xx local time.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        try {
            ((View) findText(me, "在线客服").getParent()).performClick();
        } finally {
            // The original zone is restored even if the click throws, so later tests keep the
            // default zone.
            TimeZone.setDefault(zone);
        }
        // Online service is opened for a result, so it is read from the for-result queue.
        Intent im = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PermissionActivity.class.getName(), im.getComponent().getClassName());

        // phone: the dialog offers the number, "拨打" calls it
        ((View) findText(me, "电话客服").getParent()).performClick();
        // Runs the main looper so the customer-service dialog is shown before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ContactCustomerServiceDialog);
        String tel = app.getString(R.string.service_tel);
        assertNotNull(findText(dialog.getWindow().getDecorView(), "客服电话：" + tel));
        findText(dialog.getWindow().getDecorView(), "拨打").performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + tel, call.getDataString());

        Object[][] entries = {{"关于我们", AboutActivity.class}, {"设置", SettingActivity.class},
                {"帮助中心", H5Activity.class}, {"意见反馈", H5Activity.class}};
        // Each row's click listener sits on the parent of its label. The label doubles as the
        // assertion message, so a failure names the row that opened the wrong screen.
        for (Object[] entry : entries) {
            ((View) findText(me, (String) entry[0]).getParent()).performClick();
            assertEquals(entry[0].toString(), ((Class<?>) entry[1]).getName(), startedClass(main));
        }
    }
}
