/*
 * Robolectric tests of the app's start path and Home screen. The @Before method runs
 * AppDriver.startServer before every test, which starts the app server and registers the sample
 * recording's length. One test follows the launcher through the permission request and the privacy
 * dialog to MainActivity, then walks its three tabs. One waits for the Home banner to turn on its
 * own. One builds MainActivity directly to check which screen each feature button starts. Tab
 * labels are also the fragment tags that page() and the banner test pass to findFragmentByTag.
 */
package com.lb.recordIdentify.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.format.FormatConversionActivity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ad.dialog.state.HomeFragment;
import app.asr.config.PermissionConfig;
import app.pay.callback2.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartTest {
    @Before
    public void server() {
        // Running this before each test means every activity starts with the server up and the
        // sample duration known. It throws IllegalStateException if the server or ffprobe fails,
        // so a test never runs half set up.
        AppDriver.startServer();
    }

    /**
     * First run: permissions granted, privacy agreed, then the main screen with its three tabs;
     * tapping the tab bar shows each tab's page, and a tab gone back to keeps its page.
     */
    @Test
    public void launchEndsOnMainScreenWithThreeTabs() {
        Activity shown = AppDriver.launchUntil(MainActivity.class);

        assertTrue(shown instanceof MainActivity);
        TabWidget tabs = shown.findViewById(android.R.id.tabs);
        // The TabWidget only holds the indicators because the class names the RealTabHost shadows.
        assertEquals(3, tabs.getTabCount());
        assertFalse((boolean) AppUtils.getPreference(shown, "firstLaunch", true));

        // This lets the fragments attach before page() reads their views.
        AppDriver.settle();
        View home = page((MainActivity) shown, "首页");
        // Each tab is visited and the walk ends on Home, so the last two assertions check Home
        // after the other tabs were shown.
        for (String tab : new String[]{"文件", "首页", "我的", "首页"}) {
            AppDriver.press(tabs, tab);
            AppDriver.settle();
            assertTrue(tab, page((MainActivity) shown, tab).isShown());
        }
        // assertSame holds only if switching away and back reused Home's view instead of creating
        // a new one.
        assertSame(home, page((MainActivity) shown, "首页"));
        assertFalse(page((MainActivity) shown, "文件").isShown());
    }

    // This throws NullPointerException if no fragment was added under that tab's label.
    private static View page(MainActivity main, String tab) {
        return main.getSupportFragmentManager().findFragmentByTag(tab).getView();
    }

    /** The Home banner's first turn moves the pager on one item, and that page lies on the screen. */
    @Test
    public void homeBannerFirstTurnShowsNextPage() throws Exception {
        MainActivity main = (MainActivity) AppDriver.launchUntil(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        ViewPager pager = home.getViewPager();
        int first = pager.getCurrentItem();
        // runUntil returns silently after 20 s, so a pager that never turned is caught by the
        // assertEquals below.
        AppDriver.runUntil(() -> pager.getCurrentItem() != first);
        // One more second lets the page scroll finish before the screenshot and the visibility
        // check.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppDriver.screenshot(main, "banner-turn");
        assertEquals(first + 1, pager.getCurrentItem());
        Rect shown = new Rect();
        // The pager's items map onto three images by remainder: a first item of 2 gives item 3 and
        // image 0.
        assertTrue(home.bannerAdapter.imageViews.get((first + 1) % 3).getGlobalVisibleRect(shown));
        // A visible width equal to the pager's means the page lies whole on screen, not
        // mid-scroll.
        assertEquals(pager.getWidth(), shown.width());
    }

    /** Each feature button of the Home tab opens its screen. */
    @Test
    public void homeFeatureButtonsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permissions up front and building MainActivity directly skips
        // LaunchActivity and its questions.
        shadowOf(app).grantPermissions(PermissionConfig.permissions);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        Object[][] buttons = {
                {"录音转写", ASRActivity.class},
                {"录音机", SoundRecorderV2Activity.class},
                {"文字转语音", TxToSpeechActivity.class},
                {"格式转换", FormatConversionActivity.class},
                {"语音翻译", VoiceTranslatorActivity.class},
                {"导入音频", SelectAudioKindFileActivity.class},
                {"更多功能", MoreFunctionsActivity.class},
        };
        for (Object[] button : buttons) {
            View label = findText(main.getWindow().getDecorView(), (String) button[0]);
            assertNotNull(button[0] + " button", label);
            ((View) label.getParent()).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's start.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(button[0] + " opened nothing", started);
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
        }
    }

    // This is a depth-first search returning the first match, with no visibility or size test,
    // unlike AppDriver.find.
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
}
