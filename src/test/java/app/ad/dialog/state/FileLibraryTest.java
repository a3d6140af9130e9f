/*
 * Robolectric tests that drive the app's real activities, dialogs, database and audio directory.
 * They cover four flows: the Files tab list operations, taking in a file sent by a SEND intent,
 * taking in a file opened by a VIEW intent, and sharing the app from the Me tab. Work posted to
 * the main looper only runs when the test idles it, so every step that triggers work is followed
 * by idle, idleFor or await. The helpers find views by their visible text and lay out the
 * RecyclerView by hand, so the assertions read what a user would see.
 */
package app.ad.dialog.state;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import appserver.Accounts;
import appserver.AppServer;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.share.ShareReceiveActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.start.RealTabHost;
import com.lb.recordIdentify.web.R;
import com.lb.recordIdentify.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs 4, 5 and 6: the Files tab (sort, rename, delete, share, select all), receiving a shared file
 * and sharing the app from the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FileLibraryTest {

    // Idles the main looper and sleeps 10 ms between checks for up to 20 s. It then asserts the
    // condition, so a slow or stuck flow fails with "timed out" instead of hanging the test.
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // Writes size zero bytes; only the file's length is checked later.
    static File write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A stored file: its bytes in the audio dir and its row. */
    static void store(String name, long time, long duration, int size) throws Exception {
        // The file is written under its bare name, and the row below stores that same bare name,
        // not a full path.
        write(new File(AudioFileUtils.getAudioDir(), name), size);
        AudioFileEntity e = new AudioFileEntity();
        e.setFilePath(name);
        e.setCreateTime(time);
        e.setDuration(duration);
        e.setFileSize(size);
        e.setAudioFileType(2);
        AudioFileDao.saveEntity(e);
    }

    // Depth-first search that returns the first TextView whose text equals the given text exactly,
    // or null. contentEquals also matches styled CharSequence text.
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Dialog dialog, String text) {
        // Advancing the clock 50 ms runs tasks posted with a short delay, so the dialog's views
        // exist before the search. The idle after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the list shows, top to bottom. */
    static List<String> rows(FileListFragment f) {
        RecyclerView list = f.binding.recyclerView;
        // A forced measure and layout at 1080x1920 makes the RecyclerView create child views for
        // its current adapter data. Only rows that fit are counted, which covers the few short
        // rows these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_file_name)).getText().toString());
        }
        return names;
    }

    /** Opens the row's "more" menu and taps one of its entries. */
    static void more(FileListFragment f, String name, String entry) {
        // Three parents up from the name TextView is the row's root in the item layout; a change
        // to that nesting breaks this helper.
        View row = (View) find(f.binding.recyclerView, name).getParent().getParent().getParent();
        row.findViewById(R.id.rl_item_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(f.fileMoreDialog, entry);
    }

    @Test
    public void filesTabSortsRenamesDeletesSharesAndDeletesAll() throws Exception {
        // Grants every permission in the app's list before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.permissions);
        // the Home tab lists the bundled sample when it has no file; the media framework is told its length
        ShadowMediaMetadataRetriever.addMetadata(AudioFileUtils.getAudioDir() + "/\u793a\u4f8b\u6587\u4ef6.mp3",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // Time, duration and size each order the three files differently, so each of the six sorts
        // yields a distinct list: by time alpha, bravo, charlie; by duration charlie (1000), alpha
        // (2000), bravo (3000); by size bravo (100), charlie (200), alpha (300).
        store("alpha.wav", 1000, 2000, 300);
        store("bravo.wav", 2000, 3000, 100);
        store("charlie.wav", 3000, 1000, 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof FileListFragment));
        FileListFragment f = (FileListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof FileListFragment).findFirst().get();
        await(() -> rows(f).size() == 3);
        // The default order is newest first: charlie has the largest time (3000).
        assertEquals(List.of("charlie.wav", "bravo.wav", "alpha.wav"), rows(f));

        // 更多 → 排序 → each of the six orders
        String[][] orders = {{"alpha.wav", "bravo.wav", "charlie.wav"}, {"charlie.wav", "bravo.wav", "alpha.wav"},
                {"charlie.wav", "alpha.wav", "bravo.wav"}, {"bravo.wav", "alpha.wav", "charlie.wav"},
                {"bravo.wav", "charlie.wav", "alpha.wav"}, {"alpha.wav", "charlie.wav", "bravo.wav"}};
        for (int i = 0; i < orders.length; i++) {
            f.binding.managerButton.performClick();
            f.popupMenu.getContentView().findViewById(R.id.ll_sort_file).performClick();
            // Picks sort entry i. With the list above, i = 2 sorts by duration ascending and gives
            // charlie, alpha, bravo.
            f.sortDialog.listView.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals("order " + (i + 1), orders[i], rows(f).toArray());
        }

        // Rename: file and row change
        more(f, "alpha.wav", "重命名");
        Dialog rename = ShadowDialog.getLatestDialog();
        // a name with a special character or longer than 24 units (CJK counts 2) is refused
        for (String bad : new String[]{"a/b", "\u5f55\u97f3\u5f55\u97f3\u5f55\u97f3\u5f55\u97f3\u5f55\u97f3\u5f55\u97f3x"}) {
            ((EditText) rename.findViewById(R.id.editText)).setText(bad);
            // The second name is 12 CJK characters, which count as 24 units, plus "x", giving 25.
            // Both rejections leave the dialog open with its error line shown.
            rename.findViewById(R.id.confirm).performClick();
            assertTrue(rename.isShowing());
            assertEquals(View.VISIBLE, rename.findViewById(R.id.tv_error).getVisibility());
        }
        ((EditText) rename.findViewById(R.id.editText)).setText("memo");
        // "memo" is entered without an extension, yet the checks below expect memo.wav, so the
        // rename keeps the file's extension. The file on disk, the list row and the database row
        // must all change.
        rename.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File dir = new File(AudioFileUtils.getAudioDir());
        assertTrue(new File(dir, "memo.wav").exists());
        assertFalse(new File(dir, "alpha.wav").exists());
        assertTrue(rows(f).contains("memo.wav"));
        assertTrue(AudioFileDao.findUserAllAudioFile().stream().anyMatch(e -> e.getFilePath().equals("memo.wav")));

        // Delete: confirmed, file and row gone
        more(f, "bravo.wav", "删除");
        tap(f.deleteDialog, "确定");
        assertFalse(new File(dir, "bravo.wav").exists());
        assertFalse(rows(f).contains("bravo.wav"));
        // Of the three stored files, one was renamed and one deleted, which leaves two rows.
        assertEquals(2, AudioFileDao.findUserAllAudioFile().size());

        // Share: the share sheet's Intent carries the file's content URI
        more(f, "charlie.wav", "分享");
        tap(f.shareDialog, "其他应用");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The started Intent is a chooser, so the SEND Intent sits inside it under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected URI is computed with the same authority and file, so the test needs no
        // assumption about the URI's text.
        assertEquals(FileProvider.getUriForFile(main, "com.lb.recordIdentify.fileprovider", new File(dir, "charlie.wav")),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A tap on a row opens the transcribe screen on it
        ((View) find(f.binding.recyclerView, "charlie.wav").getParent().getParent().getParent()).performClick();
        assertEquals(ASRFileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 更多 → 批量管理 → 全选 → 删除 → confirm: every file and row gone
        f.binding.managerButton.performClick();
        f.popupMenu.getContentView().findViewById(R.id.ll_batch_manger).performClick();
        f.binding.selectAllButton.performClick();
        f.binding.deleteSelectedButton.performClick();
        tap(f.deleteSelectedDialog, "确定");
        await(() -> rows(f).isEmpty());
        assertEquals(0, AudioFileDao.findUserAllAudioFile().size());
        // Only .wav names are counted, so other files in the audio directory do not affect the
        // check.
        assertEquals(0, dir.list((d, n) -> n.endsWith(".wav")).length);
        assertEquals(View.VISIBLE, f.binding.emptyView.getVisibility());

        // A reload reads the database on its worker; the list laid out changes on the main thread only
        store("delta.wav", 4000, 1000, 100);
        // The task runs on its own thread and is joined, so the database read has finished. The
        // empty list right after a forced layout shows that the result reached the list only
        // through the main looper. await then drains the looper and the single new row appears.
        Thread reload = new Thread(new LoadAudioFilesTask(f));
        reload.start();
        reload.join();
        f.binding.recyclerView.requestLayout();
        assertTrue(rows(f).isEmpty());
        await(() -> rows(f).size() == 1);
    }

    @Test
    public void sharedAudioIsCopiedInAndStoredAsImportedWithItsRealSize() throws Exception {
        File src = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav"), 1234);
        String dest = AudioFileUtils.getAudioDir() + "/voice.wav";
        // The duration is registered for the destination path because the copy, not the source in
        // the cache dir, is what gets measured.
        ShadowMediaMetadataRetriever.addMetadata(dest, MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(src));

        ShareReceiveActivity a = Robolectric.buildActivity(ShareReceiveActivity.class, send).setup().get();
        // The activity finishes itself once the copy and the save are done.
        await(a::isFinishing);

        assertEquals(1234, new File(dest).length());
        AudioFileEntity row = AudioFileDao.findUserAllAudioFile().get(0);
        assertEquals("voice.wav", row.getFilePath());
        assertTrue(row.getIsImport());
        // The stored size is the copied file's byte count, 1234, matching the written source.
        assertEquals(1234, row.getFileSize());
        assertEquals(2500, row.getDuration());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocalAudioFileOpenedWithTheAppIsTakenInLikeASharedOne() throws Exception {
        File src = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "memo.wav"), 567);
        // a file manager opening a local file by a file: URI with no authority (as File.toURI writes it), so no host
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(src.toURI().toString()), "audio/wav");

        ShareReceiveActivity a = Robolectric.buildActivity(ShareReceiveActivity.class, view).setup().get();
        // Success is reported by a custom toast view, so its text is read from the toast's
        // tv_toast_hint.
        await(() -> ShadowToast.getLatestToast() != null);
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_hint);
        assertEquals("文件接收成功，可去app内文件库查看", hint.getText().toString());
        // Finishing happens after a delay, so the clock is advanced 500 ms before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(a.isFinishing());

        assertEquals(567, new File(AudioFileUtils.getAudioDir(), "memo.wav").length());
        AudioFileEntity row = AudioFileDao.findUserAllAudioFile().get(0);
        assertEquals("memo.wav", row.getFilePath());
        assertTrue(row.getIsImport());
    }

    /** WeChat installed as Android holds it: its package, the signature and SDK level the WeChat SDK checks. */
    static void installWeChat() throws Exception {
        // The WeChat SDK checks the installed package's signature against its own private
        // constant, so that constant is read by reflection and used as the fake package's
        // signature.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // The SDK also reads its supported version from this meta-data key, so the current SDK
        // level is set here.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat answers the share request it was sent, through the app's .wxapi.WXEntryActivity. */
    static void weChatAnswers(Intent request, int errCode) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The response carries the request's transaction so the app can match it to the share it
        // sent.
        req.fromBundle(request.getExtras());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = req.transaction;
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send starts an activity in the app. The next started Intent is that
        // delivery, and building WXEntryActivity with it makes the app handle the response.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void meTabSharesTheAppThroughWeChatAndQQ() throws Exception {
        // The in-process server holds the account whose vip_times the test checks. The same user
        // is saved to the database and set on the application, so the app acts as signed in.
        Accounts accounts = AppServer.start().accounts;
        UserInfor user = AppUtils.fromJson(accounts.account("phone:13900000021", true).toString(), UserInfor.class);
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        installWeChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.permissions);
        ShadowMediaMetadataRetriever.addMetadata(AudioFileUtils.getAudioDir() + "/\u793a\u4f8b\u6587\u4ef6.mp3",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View share = find(main.getWindow().getDecorView(), "分享APP，免费获得VIP次数");
        ((View) share.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, "微信");
        // Choosing a target closes the share dialog.
        assertFalse(dialog.isShowing());

        // the SDK hands the share to WeChat; a share WeChat answers cancelled earns nothing
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        weChatAnswers(toWeChat, BaseResp.ErrCode.ERR_USER_CANCEL);
        // settle lets the app's handling of the response finish before the count is read, so the 0
        // reflects a completed cancel.
        AppDriver.settle();
        assertEquals(0, accounts.account("phone:13900000021", true).get("vip_times").getAsInt());
        // answered OK: the share is reported to the server, which grants 3 uses
        weChatAnswers(toWeChat, BaseResp.ErrCode.ERR_OK);
        // After an OK answer the count rises from 0 to 3, and the report reaches the server
        // asynchronously, hence await.
        await(() -> accounts.account("phone:13900000021", true).get("vip_times").getAsInt() == 3);
        AppDriver.settle(); // the app's refresh of the user lands in this test

        ((View) share.getParent()).performClick();
        // The same Dialog object is reused, so this relies on the share entry showing that
        // instance again.
        tap(dialog, "QQ");
        org.robolectric.shadows.ShadowActivity.IntentForResult qq = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10103, qq.requestCode);
        assertEquals("mqqapi", qq.intent.getData().getScheme());
        assertEquals("https://share.example/v2/share2.html", qq.intent.getStringExtra("targetUrl"));
    }
}
