/*
 * Robolectric tests of the text-to-speech screen, run with native graphics on a fixed 360×640 dp
 * xhdpi screen. Each test starts the AppDriver server and opens the screen from the main
 * activity's tile. synthesize() types text, presses start and waits for the player activity to be
 * started. That intent's "json" extra carries the AudioFileEntity, which gives the file path and
 * type. The tests check WAV and MP3 headers, database rows, background music mixing, the settings
 * and format dialogs, and the materials screens, including after recreation.
 */
package com.lb.recordIdentify.app.txToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileUtils;
import app.asr.config.PermissionConfig;
import app.databinding.ActivityTxToSpeechBinding;
import app.databinding.DialogSpeechBgAudioBinding;
import app.dalnonex.MaterialFragment;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.start.RealTabHost;
import com.lb.recordIdentify.web.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class TxToSpeechTest {

    // Two short sentences; its length is used as the player's displayed text and as the stored
    // recognised text.
    private static final String TEXT = "今天天气很好。我们一起去公园散步吧！";

    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    /** Runs the main looper while worker threads (engine, ffmpeg, network) do their part. */
    private static void runUntil(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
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

    /** From the main screen's 文字转语音 tile. */
    private static TxToSpeechActivity openScreen() {
        // the engine's permissions are normal ones, granted when the app is installed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.permissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        // The main screen is set up and settled before its tile is pressed, so the tile exists and
        // the next started activity is the text-to-speech screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        AppDriver.press(main, "文字转语音");
        return (TxToSpeechActivity) AppDriver.open(shadowOf(main).getNextStartedActivity());
    }

    // The latest dialog shown, as the root for text lookups.
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Types the text, starts, and returns the intent that opens the player. */
    private static Intent synthesize(TxToSpeechActivity activity, String text) {
        activity.binding.editText.setText(text);
        AppDriver.press(activity, "开始合成");
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local variable, so the one-element array holds the intent. Once
        // set, it short-circuits, so later polls do not take further intents from the queue.
        runUntil(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 90000);
        // The intent's own text is the assertion message, so a wrong target shows what was
        // started.
        assertEquals(started[0].toString(), PlayerDalnoNexAudioActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static AudioFileEntity entityOf(Intent intent) {
        return AppUtils.fromJson(intent.getStringExtra("json"), AudioFileEntity.class);
    }

    @Test
    public void textBecomesAWavAndAnMp3WithRowsOfType4PlayedByThePlayer() throws Exception {
        TxToSpeechActivity activity = openScreen();

        Intent wavIntent = synthesize(activity, TEXT);
        AudioFileEntity wav = entityOf(wavIntent);
        File wavFile = new File(AudioFileUtils.getAudioDir(), wav.getFilePath());
        assertTrue(wav.getFilePath().endsWith(".wav"));
        byte[] head = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wavFile, "r")) {
            in.readFully(head);
        }
        assertEquals("RIFF", new String(head, 0, 4));
        // Bytes 24–27 of a WAV header hold the sample rate, little-endian; the low two bytes, 0x80
        // and 0x3E, combine to 16000.
        assertEquals(16000, (head[24] & 0xff) | (head[25] & 0xff) << 8);
        // espeak-ng speaks this sentence for well over a second
        assertTrue(wavFile.length() > 44 + 32000);
        assertEquals(4, wav.getAudioFileType());
        assertEquals(TEXT, wav.getRecogTx());
        assertEquals(4, AudioFileDao.findEntityById(wav.getId()).getAudioFileType());

        // The output format is chosen in a dialog: pressing the current format opens it, MP3 is
        // picked and then confirmed.
        AppDriver.press(activity, "WAV");
        AppDriver.press(dialog(), "MP3");
        AppDriver.press(dialog(), "确定");
        AudioFileEntity mp3 = entityOf(synthesize(activity, TEXT));
        File mp3File = new File(AudioFileUtils.getAudioDir(), mp3.getFilePath());
        assertTrue(mp3.getFilePath().endsWith(".mp3"));
        byte[] id3 = new byte[3];
        try (RandomAccessFile in = new RandomAccessFile(mp3File, "r")) {
            in.readFully(id3);
        }
        // An MP3 file made with an ID3 tag starts with those three bytes.
        assertEquals("ID3", new String(id3));
        assertEquals(4, AudioFileDao.findEntityById(mp3.getId()).getAudioFileType());

        // The player opens the file that was made and starts it once prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wavFile.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        PlayerDalnoNexAudioActivity player = Robolectric.buildActivity(PlayerDalnoNexAudioActivity.class, wavIntent).setup().get();
        assertEquals(wavFile.getPath(), player.mPlayer.dataSource);
        // The player's status field must reach 2 within 5 s after it is prepared.
        runUntil(() -> player.mPlayer.status == 2, 5000);
        assertEquals(R.drawable.pause_record_cp, player.binding.mAudioViewModel.state.get());
        assertEquals(TEXT, player.binding.elapsedText.getText().toString());
        AppDriver.screenshot(player, "tts-player");

        // keeping it asks a user without VIP to open VIP
        AppDriver.press(player, "保存音频");
        assertEquals("开通VIP即可保存音频，\n畅享更多专属服务！",
                ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).binding.viewModel.hint.get());
    }

    @Test
    public void backgroundMusicDownloadedFromTheListChangesTheOutput() throws Exception {
        TxToSpeechActivity activity = openScreen();
        // The plain speech is kept to compare with the version mixed with music.
        byte[] plain = Files.readAllBytes(new File(AudioFileUtils.getAudioDir(), entityOf(synthesize(activity, TEXT)).getFilePath()).toPath());

        // Music on, open the list: it loads from the server.
        AppDriver.press(((ActivityTxToSpeechBinding) activity.binding).bgAudioText);
        AppDriver.press(activity.speechBgAudioDialog.binding.bgSwitch);
        AppDriver.press(dialog(), "选择背景音乐");
        SpeechBgListDialog list = activity.speechBgListDialog;
        runUntil(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 3, 10000);
        RecyclerView rv = list.recyclerView;
        // Measuring and laying out the list binds its rows, so findViewHolderForAdapterPosition
        // can find them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);

        // Download the first track through the service, then use it.
        AppDriver.press(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action));
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadIntentService.class, download).create().get().onHandleIntent(download);
        // Waits until the adapter marks the first entry as downloaded.
        runUntil(() -> list.adapter.getEntity(0).getDownLoad(), 20000);
        assertTrue(new File(AudioFileUtils.getSpeechBgDir(), list.adapter.getEntity(0).getFile_name()).length() > 44);
        AppDriver.press(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action));
        assertTrue(activity.speechBgAudioDialog.isShowing());
        AppDriver.press(dialog(), "保存");
        assertNotNull(activity.binding.formData.bgAudio);

        AudioFileEntity withMusic = entityOf(synthesize(activity, TEXT));
        byte[] mixed = Files.readAllBytes(new File(AudioFileUtils.getAudioDir(), withMusic.getFilePath()).toPath());
        // 5 s of music before the speech
        assertTrue(mixed.length >= plain.length + 5 * 32000 - 64);
        assertFalse(Arrays.equals(plain, mixed));
        assertEquals(4, withMusic.getAudioFileType());
    }

    @Test
    public void volumeControlStaysOnAfterOneTapAndPlusStepsTheStartTime() {
        TxToSpeechActivity activity = openScreen();
        AppDriver.tap(activity, "背景音乐");
        DialogSpeechBgAudioBinding bg = activity.speechBgAudioDialog.binding;
        AppDriver.press(bg.bgSwitch);
        AppDriver.press(bg.volumeSwitch);
        assertTrue(bg.volumeSwitch.isChecked());
        assertTrue(bg.formData.volumeEnabled.get());
        // One tap on "+" moves the start time to 6.
        AppDriver.tap(dialog(), "+");
        assertEquals("6", bg.startTimeText.getText().toString());
    }

    @Test
    public void emptyTextShowsTheMessageAndStartsNothing() {
        TxToSpeechActivity activity = openScreen();
        // an insertion with a character outside the allowed set is dropped whole
        activity.binding.editText.setText("你好\u2603");
        assertEquals("禁止输入非法字符！", ShadowToast.getTextOfLatestToast());
        // The rejected insertion leaves the field empty.
        assertEquals("", activity.binding.editText.getText().toString());
        activity.binding.editText.setText("   ");
        AppDriver.press(activity, "开始合成");
        assertEquals("转换文字为空，请输入文字", ShadowToast.getTextOfLatestToast());
        // Whitespace-only text is reported as empty, and no loading dialog is ever created.
        assertNull(activity.loadingDialog);
    }

    @Test
    public void materialsListCategoriesAndReturnTheChosenTextToTheEditor() throws Exception {
        TxToSpeechActivity activity = openScreen();
        AppDriver.press(activity, "文案素材");
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        TxMaterialActivity materials = (TxMaterialActivity) AppDriver.open(open);
        runUntil(() -> materials.binding.tablayout.getTabCount() == 3, 10000);
        assertEquals("节日祝福", materials.binding.tablayout.getTabAt(0).getText().toString());

        MaterialFragment first = (MaterialFragment) materials.adapter.getItem(0);
        // The first page's list must show two texts before one can be picked.
        runUntil(() -> first.adapter != null && first.adapter.getItemCount() == 2, 10000);
        RecyclerView rv = first.binding.recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // the second text, read in full and used
        AppDriver.press(rv.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult detailOpen = shadowOf(materials).getNextStartedActivityForResult();
        TxMaterialDetailActivity detail = (TxMaterialDetailActivity) AppDriver.open(detailOpen.intent);
        AppDriver.press(detail, "使用文案");
        // The detail screen's result is delivered by hand, and it closes the materials screen with
        // result code 1000.
        shadowOf(materials).receiveResult(detailOpen.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(materials.isFinishing());
        assertEquals(1000, shadowOf(materials).getResultCode());

        // The materials result is forwarded the same way, with request code 10001 and result code
        // 1000; the editor then receives the category and the chosen text.
        activity.onActivityResult(10001, 1000, shadowOf(materials).getResultIntent());
        assertEquals("节日祝福", activity.binding.formData.speakerText.get());
        assertEquals("祝你生日快乐，天天开心。", activity.binding.editText.getText().toString());
    }
    @Test
    public void aTurnedMaterialsScreenKeepsEachPagesCategory() {
        TxToSpeechActivity activity = openScreen();
        AppDriver.press(activity, "文案素材");
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<TxMaterialActivity> controller = Robolectric.buildActivity(TxMaterialActivity.class, open).setup();
        runUntil(() -> controller.get().binding.tablayout.getTabCount() == 3, 10000);
        // Android makes the shown pages again from their saved state
        controller.recreate();
        // After recreate, the fragment has to be read from the new activity, because the old
        // instance is gone.
        MaterialFragment first = (MaterialFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        runUntil(() -> first.adapter != null && first.adapter.getItemCount() == 2, 10000);
        assertEquals(2, first.adapter.getItemCount());
    }

    @Test
    public void voiceAndFormatChosenInTheirDialogsReachTheForm() {
        TxToSpeechActivity activity = openScreen();
        AppDriver.press(((ActivityTxToSpeechBinding) activity.binding).settingText);
        AppDriver.press(activity.speechSettingDialog.binding.rb3);
        // The speed is set on the seek bar directly, and the looper runs so its listeners update
        // the dialog.
        activity.speechSettingDialog.binding.sb1.setProgress(9);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.speechSettingDialog.binding.rb3.isChecked());
        AppDriver.press(dialog(), "确定");
        // Choosing rb3 and a speed of 9 fills voiceType, speedValue and the summary line shown on
        // the form.
        assertEquals(111, activity.binding.formData.voiceType);
        assertEquals(9, activity.binding.formData.speedValue);
        assertEquals("情感女声 语速：9 音量：5 音调：5 ", activity.binding.formData.settingSummary.get());

        AppDriver.press(activity, "WAV");
        AppDriver.press(dialog(), "MP3");
        AppDriver.press(dialog(), "确定");
        assertEquals("MP3", activity.binding.formData.outputText.get());
    }
}
