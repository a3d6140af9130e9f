package com.lb.recordIdentify.app.voiceTranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileUtils;
import app.databinding.SpeakBinding;
import appserver.AppServer;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;
import com.lb.recordIdentify.db.entity.VoiceTranBean;
import com.lb.recordIdentify.dialog.LanguageListDialogV2;
import com.lb.recordIdentify.dialog.VoiceTransOpenVIPDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The voice translator as a user without VIP meets it: speech into the left button is recognised
 * (pocketsphinx), translated (the server stand-in), listed, stored and spoken (espeak-ng).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslatorTest {
    private VoiceTranslatorActivity activity;
    private SpeakBinding binding;

    /** English speech from espeak-ng as 16 kHz mono 16-bit PCM, followed by silence. */
    private static byte[] speech(String text) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        File raw = File.createTempFile("speech", ".raw");
        run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.getPath(), text);
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-af", "apad=pad_dur=1.5",
                "-ar", "16000", "-ac", "1", "-f", "s16le", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    private static void run(String... cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** Read position in the microphone's PCM; translate() starts each use at the speech's start. */
    private final int[] micPos = {0};

    /** The microphone: the given PCM while recording, then silence; nothing once stopped. */
    private void microphone(byte[] pcm) {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) return 0;
                for (int i = 0; i < size; i++) {
                    buf[offset + i] = micPos[0] < pcm.length ? pcm[micPos[0]++] : 0;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void open() throws Exception {
        AppServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        activity = Robolectric.buildActivity(VoiceTranslatorActivity.class).setup().get();
        binding = (SpeakBinding) activity.binding;
        // recognizer and synthesiser ready
        waitFor(() -> activity.recordController.recogManager.recogStatus == 1 && activity.recogHelper.synthesizer != null);
        // speak English on the left, hear Chinese
        activity.jiaohuanLanguage(null);
    }

    /** One use of the left button: speak, see the text, stop; returns the listed translation. */
    private VoiceTranBean translate() throws Exception {
        int before = activity.adapter.getItemCount();
        micPos[0] = 0;
        binding.rlLeftAction.performClick();
        waitFor(() -> binding.tvSpeakTip.getText().toString().matches("[a-z' ]+"));
        String heard = binding.tvSpeakTip.getText().toString();
        binding.rlLeftAction.performClick();
        waitFor(() -> activity.adapter.getItemCount() == before + 1);
        VoiceTranBean item = activity.adapter.items.get(before);
        assertEquals(heard, item.getSrcTx());
        return item;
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
        assertEquals(4, activity.freeTimes);

        VoiceTranBean second = translate();

        // copy the first item through its popup menu
        RecyclerView list = binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content).performLongClick();
        activity.itemPopupWindow.getContentView().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item.getSrcTx() + "\n" + item.getTranTx(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // delete it
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content).performLongClick();
        activity.itemPopupWindow.getContentView().findViewById(R.id.ll_del).performClick();
        ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).onConfirm(null);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(second.getId(), VoiceTranDao.getAllList().get(0).getId());

        // clear the list
        activity.showClearListDialog();
        ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).onConfirm(null);
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(VoiceTranDao.getAllList().isEmpty());
        assertEquals(0, new File(AudioFileUtils.getTtsDir()).listFiles().length);
    }

    @Test
    public void withoutVipTheLastFreeUseAsksForVipAndTheNextOpensThePurchasePage() throws Exception {
        microphone(speech("hello"));
        open();
        activity.freeTimes = 1;
        binding.rlLeftAction.performClick();
        VoiceTransOpenVIPDialog dialog = (VoiceTransOpenVIPDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(binding.mListenViewModel.isRecording.get());

        // "not now" spends the last free use
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertTrue(binding.mListenViewModel.isRecording.get());
        binding.rlLeftAction.performClick();
        assertEquals(0, activity.freeTimes);

        // the sixth use goes to the purchase page instead of recording
        binding.rlLeftAction.performClick();
        assertFalse(binding.mListenViewModel.isRecording.get());
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLanguagePairChosenInTheDialogIsUsed() throws Exception {
        microphone(new byte[0]);
        open();
        binding.leftIcon.performClick();
        LanguageListDialogV2 dialog = (LanguageListDialogV2) ShadowDialog.getLatestDialog();
        // opened on the pair in use
        assertEquals("英语", dialog.leftTextView.getText().toString());
        assertEquals("中文", dialog.tv_right.getText().toString());
        dialog.findViewById(R.id.ll_select_right).performClick();
        dialog.findViewById(R.id.rm_ry).performClick();
        dialog.findViewById(R.id.iv_hide).performClick();
        assertEquals("ja", activity.recordController.targetLanguage.getTypeName());
        assertEquals("en", activity.recordController.sourceLanguage.getTypeName());
        assertEquals("日语", binding.tvSpeakTime.getText().toString());
    }
}
