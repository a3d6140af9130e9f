/*
 * Robolectric tests that drive the format-conversion, audio-from-video and import screens and the
 * tools menu as a user would, then check the outcome. Each test plants its input first: generated
 * tones, an ffmpeg clip fed to the media shadows, placeholder files under the shared storage root,
 * or database rows. It then presses labels through AppDriver or calls a screen's callbacks
 * directly. Most tests wait with started() for the next screen's intent. They then assert on that
 * intent, the saved AudioFileEntity rows, the decoded length of written files, and the
 * "importTime" preference that counts free imports.
 */
package com.lb.recordIdentify.app.audio;

import static com.lb.recordIdentify.app.audio.AudioToolsTest.await;
import static com.lb.recordIdentify.app.audio.AudioToolsTest.drag;
import static com.lb.recordIdentify.app.audio.AudioToolsTest.length;
import static com.lb.recordIdentify.app.audio.AudioToolsTest.open;
import static com.lb.recordIdentify.app.audio.AudioToolsTest.row;
import static com.lb.recordIdentify.app.audio.AudioToolsTest.toast;
import static com.lb.recordIdentify.app.audio.AudioToolsTest.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.view.Surface;

import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.lb.recordIdentify.app.audio.cut.AudioCutListKindFileActivity;
import com.lb.recordIdentify.app.audio.join.AudioJoinActivity;
import com.lb.recordIdentify.app.audio.split.AudioSplitListKindFileActivity;
import com.lb.recordIdentify.app.format.FormatConversionActivity;
import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;
import com.lb.recordIdentify.app.importExternalAudio.ImportExternalAudioActivity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;
import com.lb.recordIdentify.app.video.VideoAudioActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.ui.v2.WaveFormForCutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Format conversion, audio from video, importing a device file, and the tools menu. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /** The next screen started, skipping the permission requests that the source tabs make. */
    static Intent started(Activity a) throws InterruptedException {
        // A one-slot array so the polling lambda can keep the intent it has already read between
        // polls.
        Intent[] next = new Intent[1];
        // Once an intent with a component is found it is kept; until then each poll takes the next
        // started intent, so intents without a component, such as permission requests, are passed
        // over and the following one is read.
        await(() -> next[0] != null && next[0].getComponent() != null
                || (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Row menu "转格式", then the format picked in the dialog; returns the opened screen's intent. */
    static Intent convert(FormatConversionActivity a, String name, String format) throws InterruptedException {
        // Waits until the file's row is in the adapter list and bound to a view holder. The
        // position is looked up again each time because the list can change while loading.
        await(() -> position(a, name) >= 0 && a.formatBinding.recyclerView.findViewHolderForAdapterPosition(position(a, name)) != null);
        // Presses the bound row's "格式转换" control, which opens the row menu that listDialog
        // handles.
        AppDriver.press(a.formatBinding.recyclerView.findViewHolderForAdapterPosition(position(a, name)).itemView, "格式转换");
        // Chooses the menu entry directly instead of tapping it in the dialog.
        a.listDialog.onItemClick("转格式");
        // Selects the format by its index in the dialog's own list. A label missing from that list
        // gives -1.
        a.formatDialog.formatAdapter.selectedPosition = a.formatDialog.formatAdapter.list.indexOf(format);
        a.formatDialog.confirm();
        return started(a);
    }

    /**
     * Linear scan by stored file path. Returns -1 while the adapter list is still null or does not
     * hold the name.
     */
    static int position(FormatConversionActivity a, String name) {
        // Checking for null in the loop condition makes a null list behave as an empty one.
        for (int i = 0; a.adapter.list != null && i < a.adapter.list.size(); i++) {
            if (name.equals(a.adapter.list.get(i).getFilePath())) return i;
        }
        return -1;
    }

    /**
     * Three conversions in a row on one screen: wav to MP3, wav to M4A, and mp3 to WAV.
     */
    @Test
    public void convertsAStoredFileToMp3M4aAndWavAndOpensTheTranscribeScreen() throws Exception {
        String dir = AudioFileUtils.getAudioDir();
        // tone writes a 2 s file and returns its path. The row is registered with that file's size
        // and a duration of 2000 ms.
        AudioFileUtils.createEntity("song.wav", false, new File(tone("song.wav", 2)).length(), 2000);
        AudioFileUtils.createEntity("voice.mp3", false, new File(tone("voice.mp3", 2)).length(), 2000);
        FormatConversionActivity a = open(FormatConversionActivity.class, null);

        // Each triple is the source file, the format label shown in the dialog, and the file name
        // the conversion should write.
        for (String[] c : new String[][]{{"song.wav", "MP3", "song.mp3"}, {"song.wav", "M4A", "song.m4a"}, {"voice.mp3", "WAV", "voice.wav"}}) {
            Intent next = convert(a, c[0], c[1]);
            assertEquals(ASRFileActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("audioEntity").contains(c[2]));
            // The output name doubles as the failure message. The decoded length must fall within
            // 150 ms of the 2000 ms source.
            assertEquals(c[2], 2000, length(dir + "/" + c[2]), 150);
        }
    }

    /**
     * A file picked from the device, not from the app's own list, is converted and counted as an
     * import.
     */
    @Test
    public void convertsADeviceFileFromTheSourceTabsAndUsesOneFreeImport() throws Exception {
        File device = new File(Environment.getExternalStorageDirectory(), "Music/talk.wav");
        device.getParentFile().mkdirs();
        // Moves the generated tone into the shared Music folder, so the source is a device file
        // outside the app's audio directory.
        new File(tone("talk.wav", 1)).renameTo(device);
        FormatConversionKindFileActivity a = open(FormatConversionKindFileActivity.class, null);
        // A fresh install starts with three free imports.
        assertEquals(3, a.added_time);

        // a tab row hands its file over; then the menu's "转格式" and the format dialog
        LocalAudio audio = new LocalAudio();
        audio.path = device.getPath();
        audio.song = "talk.wav";
        audio.size = device.length();
        audio.duration = 1000;
        // Hands the file over as a tab row would; the screen then shows its menu dialog.
        a.onResult(audio);
        a._Dialog.onItemClick("转格式");
        // Index 0 is the format this test expects to come out as talk.mp3.
        a.audioFormatDialog.formatAdapter.selectedPosition = 0;
        a.audioFormatDialog.confirm();
        Intent next = started(a);

        assertEquals(ASRFileActivity.class.getName(), next.getComponent().getClassName());
        // Converting a device file also saves it as a row flagged as imported.
        assertTrue(row("talk.wav").getIsImport());
        assertEquals(1000, length(AudioFileUtils.getAudioDir() + "/talk.mp3"), 150);
        // The stored count falls from the default 3 to 2, so one free import was used.
        assertEquals(2, AppUtils.getPreference(IApplication.instance, "importTime", 3));
    }

    /** The audio-from-video screen on a clip of the given seconds, its waveform parsed. */
    static VideoAudioActivity video(int seconds) throws Exception {
        // Writes a real clip with ffmpeg, which must be on the host's PATH. The emulated media
        // classes only get its duration and an audio track from the lines below.
        File video = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        video.getParentFile().mkdirs();
        // A test-pattern picture with a sine tone for the given seconds. -shortest cuts both
        // streams to the shorter one.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-c:v", "mpeg4", "-c:a", "aac", video.getPath())
                .redirectErrorStream(true).start();
        // Reads the merged output to the end so the process cannot stall on a full pipe before
        // waitFor.
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // Gives the player shadow the clip's length in milliseconds, e.g. 2 s gives 2000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        // the host's media framework reads no file: its extractor is given the track as 16-bit PCM
        // and its decoder passes it through, so the waveform is parsed as on a device
        ByteBuffer pcm = ByteBuffer.allocate(32000 * seconds).order(ByteOrder.LITTLE_ENDIAN);
        while (pcm.hasRemaining()) pcm.putShort((short) (pcm.position() % 16000 * Math.sin(pcm.position())));
        // The PCM track is registered for the clip's path as raw audio at 16 kHz, one channel.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createAudioFormat("audio/raw", 16000, 1), pcm.array());
        // A decoder that copies each input buffer to its output, with 8192-byte buffers on both
        // sides.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));

        VideoAudioActivity a = open(VideoAudioActivity.class, video.getPath());
        // the preview surface comes up, as SurfaceReadyCallback reports it
        a.cutPresenter.prepare(video.getPath(), new Surface(new SurfaceTexture(0)));
        // Returns only after the presenter reports a selection and the waveform view reaches
        // status 2.
        await(() -> a.cutPresenter.selectionMade && a.videoBinding.wfc.status == 2);
        return a;
    }

    /** The row of type 5 that an extraction made. */
    static AudioFileEntity extracted() {
        // Keeps the last type-5 row in the order the DAO returns them. The result is null when no
        // extraction row exists.
        AudioFileEntity extracted = null;
        for (AudioFileEntity e : AudioFileDao.findUserAllAudioFile()) {
            if (e.getAudioFileType() == 5) extracted = e;
        }
        return extracted;
    }

    @Test
    public void extractsTheAudioOfAVideoIntoAnMp3RowOfType5() throws Exception {
        // A 2 s clip, so half the waveform width stands for 1 s.
        VideoAudioActivity a = video(2);
        WaveFormForCutView wave = a.videoBinding.wfc;
        // the start handle dragged to the middle: the second half is cut out first, then extracted
        drag(wave, wave.handleWidth / 2f, wave.handleWidth / 2f + wave.wfWidth / 2f);
        // The press leads on to MainActivity, which started() waits for below.
        AppDriver.press(a, "提取音频");
        Intent next = started(a);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AudioFileEntity extracted = extracted();
        assertNotNull(extracted);
        // The path is the failure message. The row's name must start with "抽取" and be an mp3.
        assertTrue(extracted.getFilePath(), extracted.getFilePath().startsWith("抽取") && extracted.getFilePath().endsWith(".mp3"));
        // The saved duration is checked to 20 ms and the decoded file to 150 ms, both against the
        // 1 s selection.
        assertEquals(1000, extracted.getDuration(), 20);
        assertEquals(1000, length(AudioFileUtils.getAudioDir() + "/" + extracted.getFilePath()), 150);
    }

    @Test
    public void resetSelectsTheWholeClipAgain() throws Exception {
        // In a 4 s clip each quarter of the waveform width stands for 1 s.
        VideoAudioActivity a = video(4);
        WaveFormForCutView wave = a.videoBinding.wfc;
        // 1–3 s of the 4 s clip chosen, then 重置: the whole clip is shown selected and extracted
        drag(wave, wave.handleWidth / 2f, wave.handleWidth / 2f + wave.wfWidth / 4f);
        // End handle moved left from the right edge by a quarter, to 3 s, leaving 1–3 s selected.
        drag(wave, wave.viewWidth - wave.handleWidth / 2f, wave.viewWidth - wave.handleWidth / 2f - wave.wfWidth / 4f);
        AppDriver.press(a, "重置");
        // After reset the selection label reads the full four seconds.
        assertNotNull(AppDriver.find(a.getWindow().getDecorView(), "已选取：00:00:04"));
        AppDriver.press(a, "提取音频");
        started(a);
        // The file written after reset decodes to the whole 4000 ms, not the 2000 ms dragged
        // before.
        assertEquals(4000, length(AudioFileUtils.getAudioDir() + "/" + extracted().getFilePath()), 150);
    }

    @Test
    public void importsADeviceFileAsAnImportedRowAndUsesOneFreeImport() throws Exception {
        File device = new File(Environment.getExternalStorageDirectory(), "Music/memo.wav");
        device.getParentFile().mkdirs();
        new File(tone("memo.wav", 1)).renameTo(device);
        SelectAudioKindFileActivity a = open(SelectAudioKindFileActivity.class, null);
        // The import screen's counter starts at three free imports.
        assertEquals(3, a.remainingImports);

        // the device tab's row hands its file to the screen
        LocalAudio audio = new LocalAudio();
        audio.path = device.getPath();
        audio.song = "memo.wav";
        audio.size = device.length();
        audio.duration = 1000;
        // Handing the file over starts the import, and the screen moves on to MainActivity.
        a.onResult(audio);
        Intent next = started(a);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AudioFileEntity imported = row("memo.wav");
        assertTrue(imported.getIsImport());
        // Equal sizes show the file was copied whole into the app's audio directory.
        assertEquals(device.length(), new File(AudioFileUtils.getAudioDir(), "memo.wav").length());
        // One free import used: 3 becomes 2.
        assertEquals(2, AppUtils.getPreference(IApplication.instance, "importTime", 3));
    }

    @Test
    public void aPickedFileThatIsNotReadableMediaShowsTheImportFailedResultAndAddsNoRow() throws Exception {
        // a damaged download: the media framework cannot read it
        File broken = new File(Environment.getExternalStorageDirectory(), "Download/broken.mp3");
        broken.getParentFile().mkdirs();
        // Text bytes with an mp3 name, so only the name suggests audio.
        java.nio.file.Files.write(broken.toPath(), "not a recording".getBytes());
        Uri uri = Uri.fromFile(broken);
        // Makes the metadata retriever throw for this uri, which is how the screen learns the
        // length cannot be read.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new IllegalArgumentException("not a media file"));

        // the conversion screen's "本地导入" opens the import screen; its "系统文件" asks the system picker
        FormatConversionActivity f = open(FormatConversionActivity.class, null);
        AppDriver.press(f, "本地导入");
        // started(f) gives the import screen's intent, which AppDriver.open brings up as a live
        // activity.
        SelectAudioFileActivity a = (SelectAudioFileActivity) AppDriver.open(started(f));
        AppDriver.press(a, "系统文件");
        // The system picker is captured as an intent started for a result, then answered with the
        // broken file's uri.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));

        // The failure is reported as a toast about reading the duration, and the loading dialog is
        // closed again.
        assertEquals("导入失败：音频时长获取失败", toast());
        assertFalse(a.loadingDialog.isShowing());
        // Neither a database row nor a copied file may be left behind.
        assertEquals(null, row("broken.mp3"));
        assertFalse(new File(AudioFileUtils.getAudioDir(), "broken.mp3").exists());
    }

    @Test
    public void aNonMemberWithNoFreeImportsLeftIsSentToThePurchasePageAndNothingIsImported() throws Exception {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        // Permissions are granted up front so the source tabs can list files.
        shadowOf(ctx).grantPermissions(PermissionConfig.permissions);
        com.lb.recordIdentify.db.entity.UserInfor user = new com.lb.recordIdentify.db.entity.UserInfor();
        // A signed-in user with id 7. The free-import count is read per user under a key prefixed
        // with the id, here set to 0.
        user.setId(7);
        com.lb.recordIdentify.db.dao.UserDao.saveUserInfor(user);
        AppUtils.putSharedPreference(ctx, "7importTime", 0);
        String files = ctx.getExternalFilesDir("").getAbsolutePath();
        // Cutting the app's external files path just before the package name leaves the shared
        // storage root. The chat app's download folder is built under it.
        File wx = new File(files.substring(0, files.indexOf(ctx.getPackageName())), "com.tencent.mm/MicroMsg/Download/wx.mp3");
        wx.getParentFile().mkdirs();
        java.nio.file.Files.write(wx.toPath(), new byte[100]);
        // A 1000 ms duration lets the listed file pass the length check.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wx.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.press(main, "导入音频");
        SelectAudioKindFileActivity a = (SelectAudioKindFileActivity) AppDriver.open(shadowOf(main).getNextStartedActivity());
        // The pager's first page lists the planted file. The test waits until exactly one row is
        // shown before pressing its import button.
        app.audio.list.AudioSourceFragment page = (app.audio.list.AudioSourceFragment) a.pagerAdapter.getItem(0);
        await(() -> page.binding.recyclerView.getChildCount() == 1);
        AppDriver.press(page.binding.recyclerView, "立即导入");

        // With no imports left the screen opens the purchase page, and nothing is copied or saved.
        assertEquals(com.lb.recordIdentify.app.h5.H5Activity.class.getName(), started(a).getComponent().getClassName());
        assertFalse(new File(AudioFileUtils.getAudioDir(), "wx.mp3").exists());
        assertEquals(null, row("wx.mp3"));
    }

    @Test
    public void aTurnedFileListStillHandsTheTappedFileToItsScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.permissions);
        // A placeholder file and a matching type-2 row give the list one entry to show.
        java.nio.file.Files.write(new File(AudioFileUtils.getAudioDir(), "kept.wav").toPath(), new byte[100]);
        AudioFileEntity kept = new AudioFileEntity();
        kept.setFilePath("kept.wav");
        kept.setAudioFileType(2);
        AudioFileDao.saveEntity(kept);
        org.robolectric.android.controller.ActivityController<AudioCutListKindFileActivity> screen =
                Robolectric.buildActivity(AudioCutListKindFileActivity.class).setup();
        // the screen turns: Android makes the shown pages again from their saved state
        screen.recreate();
        app.audio.list.AudioSourceFragment page = (app.audio.list.AudioSourceFragment)
                screen.get().getSupportFragmentManager().getFragments().get(0);
        await(() -> page.binding.recyclerView.getChildCount() == 1);
        // The row's button on the restored page must still open the cut screen.
        AppDriver.press(page.binding.recyclerView, "立即裁剪");
        assertEquals(AudioCutActivity.class.getName(), started(screen.get()).getComponent().getClassName());
    }

    @Test
    public void eachToolsMenuTileOpensItsScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.permissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.press(main, "更多功能");
        MoreFunctionsActivity a = (MoreFunctionsActivity) AppDriver.open(shadowOf(main).getNextStartedActivity());
        // Each pair is a tile label and the screen it must open. The last pair holds only while no
        // user is signed in.
        Object[][] tiles = {
                {"音频裁剪", AudioCutListKindFileActivity.class},
                {"音频分割", AudioSplitListKindFileActivity.class},
                {"音频合并", AudioJoinActivity.class},
                {"格式转换", FormatConversionKindFileActivity.class},
                {"外部音频导入", SelectAudioKindFileActivity.class},
                {"语音实时转文字", com.lb.recordIdentify.app.asr.ASRActivity.class},
                {"录音机", com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity.class},
                {"语音翻译", com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity.class},
                {"文字转语音", com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity.class},
                // signed out: the VIP box asks for a login first
                {"开通会员，畅享全部功能", com.lb.recordIdentify.app.login.LoginActivity.class},
        };
        // Each press must start exactly the listed screen, checked from the next started intent.
        for (Object[] tile : tiles) {
            AppDriver.press(a, (String) tile[0]);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }

        // the video tile asks for a video, and the chosen one opens the extraction screen
        AppDriver.press(a, "视频转音频");
        // The video tile first asks for a result from a content picker limited to video types.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        File video = new File(Environment.getExternalStorageDirectory(), "pick.mp4");
        // The picked file's uri is passed back. The file itself is never created.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoAudioActivity.class.getName(), next.getComponent().getClassName());
        // The extraction screen receives the file path as its "path" extra.
        assertEquals(video.getPath(), next.getStringExtra("path"));

        // the import screen's button opens the source tabs
        ImportExternalAudioActivity i = open(ImportExternalAudioActivity.class, null);
        AppDriver.press(i, "导入音频");
        assertEquals(SelectAudioKindFileActivity.class.getName(), shadowOf(i).getNextStartedActivity().getComponent().getClassName());
    }

    /** The source-tab screens: pressing the second and third tabs shows their pages with their files. */
    @Test
    public void theSourceTabsListTheirFiles() throws Exception {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx).grantPermissions(PermissionConfig.permissions);
        String files = ctx.getExternalFilesDir("").getAbsolutePath();
        // The shared storage root, worked out as in the purchase-page test.
        String root = files.substring(0, files.indexOf(ctx.getPackageName()));
        // One file in the chat app's download folder and one in the QQ receive folder, each
        // registered with a 1000 ms duration.
        for (String f : new String[]{"com.tencent.mm/MicroMsg/Download/wx.mp3", "com.tencent.mobileqq/Tencent/QQfile_recv/qq.mp3"}) {
            File file = new File(root, f);
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), new byte[100]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // the device's media database holds one song
        android.content.ContentValues song = new android.content.ContentValues();
        song.put("_display_name", "song.mp3");
        song.put("relative_path", "Music/");
        song.put("duration", 1000);
        song.put("_size", 100);
        ctx.getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        // Each row is a screen class, then the file expected on tab 1 and on tab 2. The import
        // screen's tabs show qq.mp3 and the MediaStore song.
        Object[][] screens = {
                {AudioCutListKindFileActivity.class, "wx.mp3", "qq.mp3"},
                {AudioSplitListKindFileActivity.class, "wx.mp3", "qq.mp3"},
                {FormatConversionKindFileActivity.class, "wx.mp3", "qq.mp3"},
                {SelectAudioKindFileActivity.class, "qq.mp3", "song.mp3"},
        };
        for (Object[] screen : screens) {
            Activity a = open((Class<? extends Activity>) screen[0], null);
            app.databinding.TabsBinding binding = (app.databinding.TabsBinding)
                    ((com.lb.recordIdentify.app.base.activity.BaseActivity) a).binding;
            androidx.viewpager.widget.ViewPager pager = binding.viewpager;
            // Only tabs 1 and 2 are pressed, and screen[tab] picks the matching column.
            for (int tab = 1; tab <= 2; tab++) {
                com.lb.recordIdentify.start.AppDriver.press(binding.tablayout.getTabAt(tab).view);
                app.audio.list.AudioSourceFragment page = (app.audio.list.AudioSourceFragment)
                        ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
                // Waits until the page's adapter holds exactly one item and the list shows one
                // child view.
                await(() -> page.adapter.getItemCount() == 1 && page.binding.recyclerView.getChildCount() == 1);
                // Pressing the tab must also move the pager to that page and make its list
                // visible.
                assertEquals(tab, pager.getCurrentItem());
                assertTrue(page.binding.recyclerView.isShown());
                assertEquals(screen[tab], page.adapter.list.get(0).song);
            }
        }
    }
}
