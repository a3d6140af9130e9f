package com.almefen.app.module.recog.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.audio.AudioFileUtils;
import app.databinding.ASRBinding;

import com.lb.recordIdentify.app.service.AliASRService;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The live recognition screen's binding, presenter and service, as ASRActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class RecogPresenterTest implements RecogCallback {
    private ASRBinding binding;
    private AliASRService service;
    private AudioFileEntity saved;
    private boolean timeLimit;

    @Override
    public void onRecogFinished(AudioFileEntity audioFileEntity) {
        saved = audioFileEntity;
    }

    @Override
    public void onTimeLimit() {
        timeLimit = true;
    }

    @Override
    public void onRecogReset() {
    }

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

    /** The microphone: the given PCM while recording, then silence; nothing once stopped. */
    private static void microphone(byte[] pcm) {
        final int[] pos = {0};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) return 0;
                for (int i = 0; i < size; i++) {
                    buf[offset + i] = pos[0] < pcm.length ? pcm[pos[0]++] : 0;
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
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The screen of a user without VIP, bound to a started service, its recognizer ready. */
    private void open() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_a_s_r, null, false);
        activity.setContentView(binding.getRoot());
        binding.setRecogViewModel(new RecogViewModel());
        RecogPresenter presenter = new RecogPresenter(binding, this, 2);
        service = Robolectric.setupService(AliASRService.class);
        presenter.setServiceController((AliASRService.LocalBinder) service.onBind(null));
        service.setRecogListener(presenter);
        waitFor(() -> "初始化完成".equals(binding.mRecogViewModel.statusText.get()));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void spokenEnglishIsShownAndSavedAsWavWithItsText() throws Exception {
        microphone(speech("the weather is nice today"));
        open();
        service.setAudioMode(2);
        waitFor(() -> binding.inputText.getText().length() > 0);
        String shown = binding.inputText.getText().toString();
        assertTrue(shown, shown.matches("[a-z' ]+"));

        service.setAudioMode(4);
        service.saveRecording("speech.wav");
        waitFor(() -> saved != null);
        assertEquals("speech.wav", saved.getFilePath());
        assertEquals(shown, AudioFileDao.findEntityById(saved.getId()).getRecogTx());
        assertTrue(new File(AudioFileUtils.getAudioDir(), "speech.wav").length() > 32000);
    }

    @Test
    public void withoutVipRecordingStopsAtOneMinute() throws Exception {
        microphone(new byte[0]);
        open();
        // a minute was recorded before this run
        service.recognizer.recogManager.recordedDuration = 60000;
        service.setAudioMode(2);
        waitFor(() -> timeLimit);
        waitFor(() -> "已暂停".equals(binding.mRecogViewModel.statusText.get()));
        assertEquals(7, service.recognizer.recogStatus);
    }
}
