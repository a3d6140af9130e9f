/*
 * Exercises the voice translator screen end to end under Robolectric. espeak-ng speaks a sentence
 * and ffmpeg turns it into 16 kHz PCM, which a shadow AudioRecord hands to the app while it
 * records. open() reaches the screen through the main screen's tile, waits until the recognizer
 * and synthesizer are ready and swaps the languages. translate() then performs one press-and-stop
 * of the left button and returns the new list row. micPos is shared: translate() rewinds it and
 * the microphone source advances it. The remaining tests cover the free-use count and VIP dialog,
 * the language dialog and the member hint.
 */
package com.lb.recordIdentify.app.voiceTranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.databinding.SpeakBinding;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;
import com.lb.recordIdentify.db.entity.VoiceTranBean;
import com.lb.recordIdentify.dialog.LanguageListDialogV2;
import com.lb.recordIdentify.dialog.VoiceTransOpenVIPDialog;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.start.RealTabHost;
import com.lb.recordIdentify.web.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The voice translator as a user without VIP meets it: speech into the left button is recognised
 * (pocketsphinx), translated (the server stand-in), listed, stored and spoken (espeak-ng).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class VoiceTranslatorTest {
    // Set by open(), which every test calls before touching either field.
    private VoiceTranslatorActivity activity;
    private SpeakBinding binding;

    /** English speech from espeak-ng as 16 kHz mono 16-bit PCM, followed by silence. */
    private static byte[] speech(String text) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        File raw = File.createTempFile("speech", ".raw");
        run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.getPath(), text);
        // apad appends 1.5 s of silence. -ar, -ac and -f s16le write headerless 16-bit
        // little-endian mono samples at 16 kHz, so the bytes can be handed to the shadow
        // microphone as they are.
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-af", "apad=pad_dur=1.5",
                "-ar", "16000", "-ac", "1", "-f", "s16le", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    private static void run(String... cmd) throws Exception {
        // inheritIO sends the tools' output to the test log. A nonzero exit code, for example when
        // a tool is not installed, fails the test here.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** Read position in the microphone's PCM; translate() starts each use at the speech's start. */
    private final int[] micPos = {0};

    /** The microphone: the given PCM while recording, then silence; nothing once stopped. */
    private void microphone(byte[] pcm) {
        // The provider builds a source for each AudioRecord, and every such source reads the same
        // pcm through the shared micPos.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                // A record that is not recording gets 0 bytes, so a stopped recorder reads
                // nothing.
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) return 0;
                for (int i = 0; i < size; i++) {
                    // Past the end of pcm each byte is 0, which is silence. With an empty array,
                    // as in the tests that never speak, the microphone is silent from the start.
                    buf[offset + i] = micPos[0] < pcm.length ? pcm[micPos[0]++] : 0;
                }
                try {
                    // The 20 ms pause on each read paces the data out over time instead of handing
                    // the whole clip over in one burst.
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idles the main looper every 50 ms so that work posted from recognition and synthesis
        // threads runs. It fails after 60 seconds.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** From the main screen's Translate tile; the languages swapped, to speak English on the left. */
    private void open() throws Exception {
        AppDriver.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.permissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        AppDriver.press(main, "语音翻译");
        // The tile press only records the started intent; AppDriver.open builds the activity from
        // that intent.
        activity = (VoiceTranslatorActivity) AppDriver.open(shadowOf(main).getNextStartedActivity());
        binding = (SpeakBinding) activity.binding;
        // recognizer and synthesiser ready
        waitFor(() -> activity.recordController.recogManager.recogStatus == 1 && activity.recogHelper.synthesizer != null);
        AppDriver.tap(activity, "交换语言");
        // After the swap the left button's hint names English, and translate() presses the button
        // by that text.
        assertEquals("英语", binding.tvSpeakHint.getText().toString());
    }

    /** One use of the left button: speak, see the text, stop; returns the listed translation. */
    private VoiceTranBean translate() throws Exception {
        int before = activity.adapter.getItemCount();
        // Rewinds the shared microphone to the first byte of the speech for each use.
        micPos[0] = 0;
        AppDriver.press(activity, "英语");
        // Matches only when the tip holds lowercase letters, apostrophes and spaces, that is
        // recognised English words rather than a prompt.
        waitFor(() -> binding.tvSpeakTip.getText().toString().matches("[a-z' ]+"));
        String heard = binding.tvSpeakTip.getText().toString();
        AppDriver.press(activity, "点击结束");
        // Stopping leads to the translation being appended as exactly one new row.
        waitFor(() -> activity.adapter.getItemCount() == before + 1);
        // The row appended at index before is the one this use produced.
        VoiceTranBean item = activity.adapter.items.get(before);
        assertEquals(heard, item.getSrcTx());
        return item;
    }

    /** A finger drawn down the view from y0 to y1. */
    private static void drag(View v, float y0, float y1) {
        // All events share downTime t. Ten moves 20 ms apart step evenly from y0 to y1: from 100
        // to 500 each step is 40 px. The up event comes 20 ms after the last move, at t + 220.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, y1, 0));
        // Idling runs the callbacks the gesture posted before the test carries on.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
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
    public void spokenEnglishIsTranslatedListedStoredAndSpoken() throws Exception {
        microphone(speech("the weather is nice today"));
        open();
        VoiceTranBean item = translate();
        assertEquals("en", item.getSrcLanguage());
        assertEquals("zh", item.getTranLanguage());
        assertEquals("[zh] " + item.getSrcTx(), item.getTranTx());
        assertEquals(1, item.getType());
        List<VoiceTranBean> stored = VoiceTranDao.getAllList();
        assertEquals(1, stored.size());
        assertEquals(item.getTranTx(), stored.get(0).getTranTx());
        // handed to the synthesiser: its speech is saved under the item's utterance id and queued
        waitFor(() -> !item.isTTSing());
        assertTrue(new File(AudioFileUtils.getTtsFilePath(item.getUtteranceId())).length() > 0);
        // A fresh screen offers 5 free uses, as the member hint reads, so after one use 4 are
        // left.
        assertEquals(4, activity.freeTimes);

        VoiceTranBean second = translate();
        waitFor(() -> !second.isTTSing());

        // copy the first item through its popup menu
        RecyclerView list = binding.recyclerView;
        // A long press on the row's content opens itemPopupWindow, and idling the looper lets it
        // show.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content).performLongClick();
        ShadowLooper.idleMainLooper();
        AppDriver.press(activity.itemPopupWindow.getContentView(), "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the source text and the translation joined by a newline.
        assertEquals(item.getSrcTx() + "\n" + item.getTranTx(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // delete it
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content).performLongClick();
        ShadowLooper.idleMainLooper();
        AppDriver.press(activity.itemPopupWindow.getContentView(), "删除");
        // Deletion waits for confirmation in a dialog.
        AppDriver.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The first row is gone from both the adapter and the database, leaving only the second
        // use.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(second.getId(), VoiceTranDao.getAllList().get(0).getId());

        // pull the list down to clear it
        drag(binding.refreshLayout, 100, 500);
        AppDriver.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(VoiceTranDao.getAllList().isEmpty());
        // Clearing also removes the synthesized audio files of both items.
        assertEquals(0, new File(AudioFileUtils.getTtsDir()).listFiles().length);
    }

    @Test
    public void withoutVipTheLastFreeUseAsksForVipAndTheNextOpensThePurchasePage() throws Exception {
        microphone(speech("hello"));
        open();
        // With one use left, the next press reaches the last free use.
        activity.freeTimes = 1;
        AppDriver.press(activity, "英语");
        VoiceTransOpenVIPDialog dialog = (VoiceTransOpenVIPDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog appears before any recording starts.
        assertFalse(binding.mListenViewModel.isRecording.get());

        // "not now" spends the last free use
        AppDriver.press(dialog.getWindow().getDecorView(), "取消");
        // Cancelling starts recording on the left button.
        assertTrue(binding.mListenViewModel.isRecording.get());
        AppDriver.press(activity, "点击结束");
        // Stopping that recording spends the last use, leaving 0.
        assertEquals(0, activity.freeTimes);

        // the sixth use goes to the purchase page instead of recording
        AppDriver.press(activity, "英语");
        assertFalse(binding.mListenViewModel.isRecording.get());
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVipDialogAskedFromTheRightButtonRecordsOnTheRight() throws Exception {
        microphone(new byte[0]);
        open();
        activity.freeTimes = 1;
        // asked from the left button, the user looks at the purchase page instead
        AppDriver.press(activity, "英语");
        VoiceTransOpenVIPDialog dialog = (VoiceTransOpenVIPDialog) ShadowDialog.getLatestDialog();
        // This button opens H5Activity, and the same dialog object is reused when it is asked for
        // again below.
        AppDriver.press(dialog.getWindow().getDecorView(), "开通VIP");
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // asked again from the right button, "not now" records there, in the right button's language
        AppDriver.press(activity, "中文");
        assertTrue(dialog.isShowing());
        AppDriver.press(dialog.getWindow().getDecorView(), "取消");
        // For the right button the flag checked is isPlaying, while isRecording belongs to the
        // left button.
        assertTrue("recording on the right", binding.mListenViewModel.isPlaying.get());
        assertFalse("recording on the left", binding.mListenViewModel.isRecording.get());
        // The recognizer is set to the target language, the language of the right button.
        assertEquals(activity.recordController.targetLanguage.getKey(),
                activity.recordController.recogManager.recogManager.languageAppkey);
    }

    @Test
    public void usesThatAddUpPastAMinuteEachStillGiveARow() throws Exception {
        microphone(speech("hello"));
        open();
        // This first use happens before the recorded duration is pushed past a minute.
        translate();
        // earlier uses on this screen came to a minute in all
        activity.recordController.recogManager.recogManager.recordedDuration += 60000;
        // translate() itself asserts that one row is added, so this use past the minute still has
        // to yield a row.
        translate();
    }

    @Test
    public void theLanguagePairChosenInTheDialogIsUsed() throws Exception {
        microphone(new byte[0]);
        open();
        AppDriver.press(activity, "选择语言");
        LanguageListDialogV2 dialog = (LanguageListDialogV2) ShadowDialog.getLatestDialog();
        // opened on the pair in use
        assertEquals("英语", dialog.leftTextView.getText().toString());
        assertEquals("中文", dialog.tv_right.getText().toString());
        // After the right side is selected and rm_ry is pressed, the asserts below show the target
        // language set to Japanese.
        AppDriver.press(dialog.findViewById(R.id.ll_select_right));
        AppDriver.press(dialog.findViewById(R.id.rm_ry));
        AppDriver.tap(dialog.getWindow().getDecorView(), "关闭");
        assertEquals("ja", activity.recordController.targetLanguage.getTypeName());
        // The source language stays English; only the target changed.
        assertEquals("en", activity.recordController.sourceLanguage.getTypeName());
        // The right button's text shows the new target language.
        assertEquals("日语", binding.tvSpeakTime.getText().toString());
    }

    @Test
    public void theMemberHintsCloseTakesTheHintOffTheScreen() throws Exception {
        microphone(new byte[0]);
        open();
        String hint = "非会员免费试用5次，您还剩5次";
        // A fresh screen shows the hint with all five free uses left.
        assertNotNull(AppDriver.find(activity.getWindow().getDecorView(), hint));
        AppDriver.tap(activity, "关闭");
        // Runs whatever the close posted to the main looper before the view tree is searched
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDriver.find(activity.getWindow().getDecorView(), hint));
    }
}
