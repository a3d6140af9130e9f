/*
 * Runs the real-time recognition screen end to end under Robolectric. The main screen's tile opens
 * ASRActivity, which binds to an AliASRService the test creates itself. A shadowed AudioRecord
 * feeds it PCM made by espeak-ng and ffmpeg. The first test speaks a sentence and checks the
 * transcript, and that saving writes a WAV file and a database row without waiting for a slow
 * recogniser exit. Other tests cover the sixty-second limit without VIP, choosing a language in
 * the scene dialog, and closing the member hint. tearDown resets the recogniser path property and
 * silences the microphone for later tests.
 */
package com.lb.recordIdentify.app.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;

import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.databinding.RecogActivityBinding;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.AliASRService;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.start.RealTabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ASRActivityTest {
    private AliASRService service;

    /** English speech from espeak-ng as 16 kHz mono 16-bit PCM, with a second of silence after it. */
    private static byte[] speech(String text) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        File raw = File.createTempFile("speech", ".raw");
        wav.deleteOnExit();
        raw.deleteOnExit();
        run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.getPath(), text);
        // The -f s16le option writes headerless samples, so the returned bytes can go straight to
        // the fake microphone.
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-af", "apad=pad_dur=1.5",
                "-ar", "16000", "-ac", "1", "-f", "s16le", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    private static void run(String... cmd) throws Exception {
        // Fails the test if the tool exits with a non-zero code. inheritIO sends the tool's output
        // to the JVM's own console.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** The microphone: the given PCM while recording, then silence; nothing once stopped. */
    private static void microphone(byte[] pcm) {
        // The read position is shared by every read and every recorder. It sits in a one-element
        // array so the lambda can advance it.
        final int[] pos = {0};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) return 0;
                for (int i = 0; i < size; i++) {
                    // Bytes past the end of the clip are zero, so reads keep returning full
                    // buffers of silence.
                    buf[offset + i] = pos[0] < pcm.length ? pcm[pos[0]++] : 0;
                }
                try {
                    // Pausing 20 ms per read paces the feed. For scale, 20 ms at 16 kHz 16-bit
                    // mono is 640 bytes.
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 30 s and fails with "timed out" instead of returning. It idles the main
        // looper between checks so UI updates posted there are applied.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** From the main screen: the 录音转写 tile opens the screen, whose recogniser gets ready. */
    private ASRActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted up front, before any screen starts.
        shadowOf(app).grantPermissions(PermissionConfig.permissions);
        UserInfor user = new UserInfor();
        user.setId(7);
        UserDao.saveUserInfor(user);
        // The service is created here and its binder is registered for bindService, so the
        // activity's bind reaches this very instance. The tests read that instance through the
        // service field.
        service = Robolectric.setupService(AliASRService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AliASRService.class), service.onBind(null));
        AppDriver.startServer();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        AppDriver.press(main, "录音转写");
        ASRActivity activity = (ASRActivity) AppDriver.open(shadowOf(main).getNextStartedActivity());
        // The screen is returned only once its status view reads 初始化完成.
        waitFor(() -> "初始化完成".contentEquals(activity.asrBinding.statusTextView.getText()));
        return activity;
    }

    @After
    public void tearDown() {
        // Removes the recogniser binary override that the first test sets.
        System.clearProperty("pocketsphinx.bin");
        // a recorder still running after the test reads nothing and stops, where Robolectric's
        // default microphone would hand it endless silence to write to disk
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                return 0;
            }
        });
    }

    @Test
    public void spokenEnglishIsShownAndSavedAsWavWithItsText() throws Exception {
        microphone(speech("the weather is nice today"));
        // a recogniser that takes 6 s to close once its input ends: saving must not wait for it
        File slow = File.createTempFile("pocketsphinx", ".sh");
        slow.deleteOnExit();
        Files.write(slow.toPath(), "#!/bin/sh\npocketsphinx_continuous \"$@\"\nsleep 6\n".getBytes());
        assertTrue(slow.setExecutable(true));
        // The pocketsphinx.bin property points the recogniser at this wrapper for this test only;
        // tearDown clears it again.
        System.setProperty("pocketsphinx.bin", slow.getPath());
        ASRActivity activity = open();
        // one 保存, not to be pressed before anything is recorded
        assertFalse(AppDriver.find(activity.getWindow().getDecorView(), "保存").isEnabled());
        AppDriver.press(activity, "开始/暂停");
        waitFor(() -> activity.asrBinding.inputText.getText().length() > 0);
        String shown = activity.asrBinding.inputText.getText().toString();
        // The shown text must be made only of lowercase letters, apostrophes and spaces.
        assertTrue(shown, shown.matches("[a-z' ]+"));
        AppDriver.screenshot(activity, "asr");

        long start = System.currentTimeMillis();
        AppDriver.press(activity, "保存");
        // Pressing 保存 must return within 3 s, well short of the wrapper's 6 s exit.
        assertTrue("saving held the screen", System.currentTimeMillis() - start < 3000);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("speech");
        AppDriver.press(dialog.getWindow().getDecorView(), "确定");
        // Saving ends by starting another activity, checked below to be MainActivity. The row and
        // the file are read only after that.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        AudioFileEntity row = AudioFileDao.getAll().get(0);
        assertEquals("speech.wav", row.getFilePath());
        assertEquals(shown, row.getRecogTx());
        File wav = new File(AudioFileUtils.getAudioDir(), "speech.wav");
        // 32000 bytes is one second of 16 kHz 16-bit mono audio, so the file must hold more than a
        // second of sound.
        assertTrue(wav.length() > 32000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRecordingWithoutVipStopsAtSixtySeconds() throws Exception {
        microphone(new byte[0]);
        ASRActivity activity = open();
        // a minute was recorded before this run
        service.recognizer.recogManager.recordedDuration = 60000;
        AppDriver.press(activity, "开始/暂停");
        waitFor(() -> "已暂停".equals(activity.asrBinding.mRecogViewModel.statusText.get()));
        assertEquals(7, service.recognizer.recogStatus);
        // Reaching the limit also opens H5Activity.
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLanguageChosenInTheSceneDialogIsShown() throws Exception {
        microphone(new byte[0]);
        ASRActivity activity = open();
        AppDriver.press(activity, "切换语言");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both choices are made within the one dialog captured above, scene first and then
        // language.
        AppDriver.press(dialog, "通用场景");
        AppDriver.press(dialog, "英语");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AliRecognizerLanguage.ENGLISH.getUIShowName(), ((RecogActivityBinding) activity.asrBinding).titleText.getText().toString());
        // The recogniser takes the language's key as languageAppkey, so the choice reaches
        // recognition and not only the title.
        assertEquals(AliRecognizerLanguage.ENGLISH.getKey(), service.recognizer.recogManager.languageAppkey);
    }

    @Test
    public void theMemberHintsCloseTakesTheHintOffTheScreen() throws Exception {
        microphone(new byte[0]);
        ASRActivity activity = open();
        String hint = "非会员最多录制1分钟，VIP会员不受限制";
        assertNotNull(AppDriver.find(activity.getWindow().getDecorView(), hint));
        AppDriver.tap(activity, "关闭");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDriver.find(activity.getWindow().getDecorView(), hint));
    }
}
