package app.speech.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.audio.AudioFileUtils;
import app.speech.tts2.TtsHelper;

import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The engine (TtsHelper over the SDK stand-in, espeak-ng) speaks pieces into PCM files, and
 * TxSynthesizeRunnable turns them into the output file with a row of type 4.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsPipelineTest {

    private static final String[] PIECES = {"今天天气很好。", "我们一起去公园散步吧！"};

    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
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

    /** Speaks each piece through the engine, as the screen does, and returns the pieces with their PCM paths. */
    private static LinkedList<AudioFileEntity> speak() {
        List<String> saved = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        boolean[] ready = new boolean[1];
        TtsHelper helper = new TtsHelper(new TtsHelper.TtsCallback() {
            @Override public void onInitSuccess() { ready[0] = true; }
            @Override public void onProgress(int percent, String sentence) { progress.add(percent); }
            @Override public void onError(int code, String errorSpeaking) { throw new AssertionError(errorSpeaking); }
            @Override public void onSaveSuccess(String out) { saved.add(out); }
            @Override public void onPermissionsDenied(String[] permissions) { throw new AssertionError("denied"); }
        });
        // normal permissions, granted when the app is installed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(helper.getPermissions());
        helper.initWithPermission();
        runUntil(() -> ready[0]);
        LinkedList<AudioFileEntity> pieces = new LinkedList<>();
        for (String text : PIECES) {
            String key = "" + System.nanoTime();
            progress.clear();
            helper.synthesize(text, key);
            runUntil(() -> saved.contains(key));
            // progress counts the characters spoken, up to the whole piece
            assertEquals(text.length(), (int) progress.get(progress.size() - 1));
            AudioFileEntity piece = new AudioFileEntity();
            piece.setRecogTx(text);
            piece.setFilePath(AudioFileUtils.getTtsFilePath(key));
            assertTrue(new File(piece.getFilePath()).length() > 16000);
            pieces.add(piece);
        }
        helper.release();
        return pieces;
    }

    private static AudioFileEntity merge(String format, String bgPath) {
        Object[] result = new Object[1];
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 6 || msg.what == -1) result[0] = msg.what == 6 ? msg.obj : "failed: " + msg.obj;
            return true;
        });
        new Thread(new TxSynthesizeRunnable(handler, speak(), format, String.join("", PIECES), bgPath, 5, 5, 5)).start();
        runUntil(() -> result[0] != null);
        assertTrue(String.valueOf(result[0]), result[0] instanceof AudioFileEntity);
        AudioFileEntity entity = (AudioFileEntity) result[0];
        assertEquals(4, AudioFileDao.findEntityById(entity.getId()).getAudioFileType());
        assertEquals(String.join("", PIECES), entity.getRecogTx());
        return entity;
    }

    private static byte[] bytesOf(AudioFileEntity entity) throws Exception {
        return Files.readAllBytes(new File(AudioFileUtils.getAudioDir(), entity.getFilePath()).toPath());
    }

    @Test
    public void spokenPiecesBecomeAWavOrAnMp3WithARowOfType4() throws Exception {
        AudioFileEntity wav = merge("WAV", null);
        byte[] bytes = bytesOf(wav);
        assertTrue(wav.getFilePath().endsWith(".wav"));
        assertEquals("RIFF", new String(bytes, 0, 4));
        assertEquals(16000, (bytes[24] & 0xff) | (bytes[25] & 0xff) << 8);
        assertEquals((bytes.length - 44) / 32, wav.getDuration());

        AudioFileEntity mp3 = merge("MP3", null);
        assertTrue(mp3.getFilePath().endsWith(".mp3"));
        assertEquals("ID3", new String(bytesOf(mp3), 0, 3));
    }

    @Test
    public void backgroundMusicStartsFiveSecondsAheadAndChangesTheSound() throws Exception {
        byte[] plain = bytesOf(merge("WAV", null));
        File music = new File(AudioFileUtils.getSpeechBgDir(), "music.wav");
        byte[] tone = new byte[16000 * 2 * 2];
        for (int i = 0; i < tone.length / 2; i++) {
            short v = (short) (6000 * Math.sin(2 * Math.PI * 330 * i / 16000));
            tone[2 * i] = (byte) v;
            tone[2 * i + 1] = (byte) (v >> 8);
        }
        File pcm = new File(AudioFileUtils.getTempDir(), "music.pcm");
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(tone);
        }
        app.pay.callback2.AppUtils.mergePcmToWav(new ArrayList<>(Arrays.asList(pcm.getPath())), music.getPath());

        AudioFileEntity mixed = merge("WAV", music.getPath());
        byte[] bytes = bytesOf(mixed);
        // 5 s of music (looped) before the same speech
        assertTrue(bytes.length >= plain.length + 5 * 32000 - 64);
        assertEquals(plain.length - 44 + 5 * 32000, mixed.getDuration() * 32, 64);
        assertFalse(Arrays.equals(plain, bytes));
    }
}
