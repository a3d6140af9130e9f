/*
 * Tests the file transcription screen ASRFileActivity, from a recording listed on the main screen
 * to its text, its edits and its exports. Helpers make English speech in the app's audio folder
 * with espeak-ng and ffmpeg, register its length with the shadow media player and save a database
 * row for it. openFromMainScreen then opens that row, presses 一键转文字 and waits for text to appear.
 * The tests compare the text with what pocketsphinx_continuous hears directly and route it through
 * ChangeWorldActivity. They also export TXT and Word for a VIP, check that an extra WAV chunk
 * leaves the samples sent unchanged, and cover renaming and a file that cannot be decoded.
 */
package com.lb.recordIdentify.app.asrFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.changeWorld.ChangeWorldActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.start.RealTabHost;
import com.lb.recordIdentify.web.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ASRFileActivityTest {
    private Application app;
    private UserInfor user;

    private static void run(String... cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** English speech in the audio folder as espeak-ng's WAV (22.05 kHz) or at another rate. */
    private static void speech(String name, String... rate) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        wav.deleteOnExit();
        run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.getPath(), "the weather is nice today");
        String out = new File(AudioFileUtils.getAudioDir(), name).getPath();
        // With no rate given, ffmpeg keeps espeak-ng's own rate and channels. With a rate, it
        // resamples to that rate in mono. Either way a second of silence is padded on.
        run(rate.length == 0 ? new String[]{"ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-af", "apad=pad_dur=1", out}
                : new String[]{"ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-af", "apad=pad_dur=1", "-ar", rate[0], "-ac", "1", out});
        // Robolectric's player reads no file: it is told the recording's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // a recording made in the app (type 1) is transcribed when opened
        AudioFileDao.saveEntity(new AudioFileEntity(null, name, "7", System.currentTimeMillis(), false, 1, null, null,
                1000L, 3000L, AudioFileUtils.getAudioDir()));
    }

    /** What pocketsphinx hears in the file once it is 16 kHz mono, a line a sentence. */
    private static String heard(String name) throws Exception {
        File raw = File.createTempFile("speech", ".raw");
        raw.deleteOnExit();
        // Converts the file to raw 16 kHz mono samples, the form pocketsphinx_continuous reads
        // through -infile here.
        run("ffmpeg", "-y", "-loglevel", "error", "-i", new File(AudioFileUtils.getAudioDir(), name).getPath(),
                "-f", "s16le", "-ac", "1", "-ar", "16000", raw.getPath());
        // Sending the log to /dev/null through -logfn keeps it out of stdout, so only the
        // recognised lines are read back.
        Process p = new ProcessBuilder("pocketsphinx_continuous", "-infile", raw.getPath(), "-logfn", "/dev/null").start();
        // All output is read before waitFor, so a full pipe cannot stall the process.
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8").trim();
        assertEquals(0, p.waitFor());
        return out;
    }

    private static File[] exported(String suffix) {
        // Lists the files in the export folder whose names end with the suffix. listFiles gives
        // null if the folder is not a directory.
        return new File(AudioFileUtils.getLywzDir()).listFiles((d, n) -> n.endsWith(suffix));
    }

    private static View dialog() {
        // Returns the decor view of the newest dialog, so that presses search only inside it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionConfig.permissions);
        user = new UserInfor();
        user.setId(7);
        UserDao.saveUserInfor(user);
        // The local server is started in each setUp, before any screen is opened.
        AppDriver.startServer();
    }

    /** From the main screen: the recording's row in the recent list opens it, and it is transcribed. */
    private ASRFileActivity openFromMainScreen(String name) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        AppDriver.press(main, name);
        ASRFileActivity activity = (ASRFileActivity) AppDriver.open(shadowOf(main).getNextStartedActivity());
        // once the transcriber is ready
        waitFor(() -> activity.asrFileDelegate.fileTranscriber != null);
        AppDriver.press(activity, "一键转文字");
        // Returns once slideEdit shows any text.
        waitFor(() -> activity.binding.slideEdit.getText().length() > 0);
        return activity;
    }

    @Test
    public void aRecordingAt22kHzIsTranscribedAndItsWordsChanged() throws Exception {
        speech("talk.wav");
        ASRFileActivity activity = openFromMainScreen("talk.wav");
        String text = activity.binding.slideEdit.getText().toString();
        // the words as heard at 16 kHz, not the 22.05 kHz samples read as 16 kHz ones
        assertEquals(heard("talk.wav"), text);
        assertTrue(text, text.matches("[a-z' ]+"));
        // The transcript is also stored on the recording's row.
        assertEquals(text, AudioFileDao.getAll().get(0).getRecogTx());
        AppDriver.screenshot(activity, "asr-file");

        AppDriver.press(activity, "改字");
        ShadowActivity.IntentForResult change = shadowOf(activity).getNextStartedActivityForResult();
        ChangeWorldActivity editor = (ChangeWorldActivity) AppDriver.open(change.intent);
        // past FocusInputRunnable, which puts the cursor after the text
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(text, editor.binding.editText.getText().toString());
        AppDriver.screenshot(editor, "change-world");
        editor.binding.editText.setText("the weather is fine");
        AppDriver.press(editor, "确定");
        // ChangeWorldActivity answers 确定 with result code 201. That result is handed to the file
        // screen by hand through receiveResult, since Robolectric does not pass results between
        // activities on its own.
        assertEquals(201, shadowOf(editor).getResultCode());
        shadowOf(activity).receiveResult(change.intent, 201, shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("the weather is fine", activity.binding.slideEdit.getText().toString());
        // played and paused, the words open for editing in place; the label beside the seek bar
        // keeps the recording's 3 s length
        AppDriver.press(activity, "播放/暂停");
        AppDriver.press(activity, "播放/暂停");
        // The text is appended straight to the editable, with no key events. The row picks up the
        // change after 100 ms of looper time.
        activity.binding.slideEdit.getText().append(" today");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("the weather is fine today", AudioFileDao.getAll().get(0).getRecogTx());
        assertNotNull("no view shows the length 00:00:03", AppDriver.find(activity.getWindow().getDecorView(), "00:00:03"));
    }

    @Test
    public void aVipExportsTheTextAsTxtAndWord() throws Exception {
        user.setVip_level(1);
        UserDao.saveUserInfor(user);
        // At 16000 Hz the file already has the rate that heard() converts to.
        speech("talk.wav", "16000");
        ASRFileActivity activity = openFromMainScreen("talk.wav");
        String text = activity.binding.slideEdit.getText().toString();

        AppDriver.press(activity, "导出");
        AppDriver.press(dialog(), "导出识别文字");
        AppDriver.press(dialog(), "TXT");
        // Exactly one .txt file must be in the export folder, holding exactly the transcript in
        // UTF-8.
        assertEquals(1, exported(".txt").length);
        assertEquals(text, new String(Files.readAllBytes(exported(".txt")[0].toPath()), "UTF-8"));

        // Word is made by the server and downloaded
        AppDriver.press(activity, "导出");
        AppDriver.press(dialog(), "导出识别文字");
        AppDriver.press(dialog(), "Word");
        // The Word export starts DownloadIntentService. Robolectric only records started services,
        // so the test takes the intent and runs onHandleIntent itself.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DownloadIntentService.class, download).create().get().onHandleIntent(download);
        waitFor(() -> exported(".docx").length == 1);
        // A .docx is a zip archive, and word/document.xml inside it holds the body text, which
        // must contain the transcript.
        try (ZipFile zip = new ZipFile(exported(".docx")[0])) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
            assertTrue(xml, xml.contains(text));
        }
    }

    @Test
    public void aWavWithAnExtraChunkSendsTheSameSamplesAsOneWithThePlainHeader() throws Exception {
        // the recogniser keeps the bytes it is sent
        File sent = File.createTempFile("sent", ".raw");
        File tee = File.createTempFile("pocketsphinx", ".sh");
        sent.deleteOnExit();
        tee.deleteOnExit();
        // The wrapper copies its standard input into sent with tee while passing it on to
        // pocketsphinx_continuous. Each run therefore overwrites sent with that run's bytes.
        Files.write(tee.toPath(), ("#!/bin/sh\ntee " + sent + " | pocketsphinx_continuous \"$@\"\n").getBytes());
        assertTrue(tee.setExecutable(true));
        System.setProperty("pocketsphinx.bin", tee.getPath());
        // ffmpeg writes a 34-byte LIST chunk before the samples; a bit-exact copy has the 44-byte header
        speech("list.wav", "16000");
        speech("plain.wav", "16000");
        // The +bitexact flag with -c copy rewrites list.wav's samples unchanged into plain.wav.
        // The file replaces the one speech() made, while that row stays.
        run("ffmpeg", "-y", "-loglevel", "error", "-i", new File(AudioFileUtils.getAudioDir(), "list.wav").getPath(),
                "-fflags", "+bitexact", "-c", "copy", new File(AudioFileUtils.getAudioDir(), "plain.wav").getPath());
        String plainText = openFromMainScreen("plain.wav").binding.slideEdit.getText().toString();
        // The bytes sent for plain.wav are read before list.wav's run overwrites the file.
        byte[] plainSamples = Files.readAllBytes(sent.toPath());
        String listText = openFromMainScreen("list.wav").binding.slideEdit.getText().toString();
        // The property is cleared before the asserts, so a failure does not leave the override set
        // for later tests.
        System.clearProperty("pocketsphinx.bin");
        assertEquals(plainText, listText);
        // Identical bytes show that the 34-byte chunk was skipped. Read as samples, it would have
        // shifted the data and lengthened it.
        assertArrayEquals(plainSamples, Files.readAllBytes(sent.toPath()));
    }

    /** The rename button shows its word; a tap on the word opens the file's name for renaming. */
    @Test
    public void aTapOnTheShownWordRenameOpensTheNameForRenaming() throws Exception {
        speech("talk.wav");
        Intent intent = new Intent(app, ASRFileActivity.class);
        // The screen is opened straight from an intent that carries the row as JSON under
        // audioEntity, with no main screen and no transcription.
        intent.putExtra("audioEntity", AppUtils.toPrettyJson(AudioFileDao.getAll().get(0)));
        ASRFileActivity activity = Robolectric.buildActivity(ASRFileActivity.class, intent).setup().get();
        assertFalse(activity.binding.titleEdit.isEnabled());
        AppDriver.tap(activity, "重命名");
        assertTrue(activity.binding.titleEdit.isEnabled());
    }

    @Test
    public void aFileThatCannotBeDecodedShowsItsMessageAndCloses() throws Exception {
        // Four bytes under an .mp3 name, which cannot be decoded as audio.
        Files.write(new File(AudioFileUtils.getAudioDir(), "broken.mp3").toPath(), new byte[]{1, 2, 3, 4});
        AudioFileEntity entity = new AudioFileEntity(null, "broken.mp3", "7", System.currentTimeMillis(), false, 1, null, null,
                1000L, 3000L, AudioFileUtils.getAudioDir());
        AudioFileDao.saveEntity(entity);
        Intent intent = new Intent(app, ASRFileActivity.class);
        intent.putExtra("audioEntity", AppUtils.toPrettyJson(entity));
        ASRFileActivity activity = Robolectric.buildActivity(ASRFileActivity.class, intent).setup().get();
        // The screen finishes itself after the failure, and waitFor idles the looper until then.
        waitFor(activity::isFinishing);
        // The toast has a custom view, so its message is read from the tv_laoding_hint text view
        // inside it.
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_laoding_hint);
        assertEquals("音频数据解压失败，请检查音频文件是否正确", hint.getText().toString());
    }
}
