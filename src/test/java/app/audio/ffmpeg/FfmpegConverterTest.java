/*
 * Runs the real converter on generated WAV tones to check MP3 transcoding, PCM output, cutting,
 * error reporting and stopping a running job. Result records what the listener receives, and run
 * idles the main looper for up to 30 s until a path or an error arrives. Output lengths are
 * checked against the sample arithmetic of the 16 kHz mono 16-bit input.
 */
package app.audio.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.audio.AudioFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class FfmpegConverterTest {

    static class Result implements ConvertListener {
        String path;
        String error;
        int progress = -1;
        boolean started;

        /**
         * Keeps the highest percent seen, so a late lower report cannot lower it.
         */
        @Override public void onProgressValue(int percent) { progress = Math.max(progress, percent); }
        /**
         * The message is treated as the output path.
         */
        @Override public void onMessage(String msg) { path = msg; }
        @Override public void onError(String error) { this.error = error; }
        @Override public void onStart2() { started = true; }
    }

    /** Starts a job and runs the main looper until ffmpeg reports back. */
    static Result run(Consumer<Result> job) throws InterruptedException {
        Result r = new Result();
        job.accept(r);
        long end = System.currentTimeMillis() + 30000;
        // After 30 s with neither a path nor an error, r comes back with both null and the
        // caller's asserts fail.
        while (r.path == null && r.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return r;
    }

    /** 16 kHz mono 16-bit WAV of a 440 Hz tone. */
    static void writeWav(File file, int samples) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 plus the data bytes. For 32000 samples that is 64000 data bytes, 64036
        // in the size field and 64044 in all.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // The amplitude 8000 stays inside the 16-bit sample range.
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000)));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    @Test
    public void convertsToMp3AndPcmAndCutsIntoFilesOfTheRightLength() throws Exception {
        String dir = AudioFileUtils.getAudioDir();
        File wav = new File(dir, "tone.wav");
        writeWav(wav, 2 * 16000);
        FfmpegConverter converter = FfmpegConverter.getInstance();

        Result mp3 = run(r -> converter.transcode(wav.getPath(), dir + "/tone.mp3", r));
        assertEquals(dir + "/tone.mp3", mp3.path);
        assertTrue(mp3.started);
        // The highest progress reported must land between 90 and 100.
        assertTrue("progress " + mp3.progress, mp3.progress >= 90 && mp3.progress <= 100);

        // the transcribe screen hands a name in the audio dir and gets 16 kHz PCM: 2 s = 64000 bytes
        Result pcm = run(r -> converter.convertToPcm("tone.mp3", r));
        assertEquals(AudioFileUtils.getCachePcmDir() + "/tone.pcm", pcm.path);
        // 2 s × 16000 samples × 2 bytes = 64000. The 3200-byte tolerance is 0.1 s of audio.
        assertEquals(64000, new File(pcm.path).length(), 3200);

        Result cut = run(r -> converter.cutAudio(wav.getPath(), dir + "/cut.wav", "00:00:00", "00:00:01", r));
        assertEquals(dir + "/cut.wav", cut.path);
        Result cutPcm = run(r -> converter.convertWithOutput(cut.path, dir + "/cut.pcm", r));
        // The one-second cut must convert to exactly 16000 × 2 = 32000 bytes.
        assertEquals(32000, new File(cutPcm.path).length());
    }

    @Test
    public void aFailingCommandReachesOnError() throws Exception {
        String dir = AudioFileUtils.getAudioDir();
        Result r = run(l -> FfmpegConverter.getInstance().convertWithOutput(dir + "/missing.wav", dir + "/x.pcm", l));
        assertNull(r.path);
        // The error text must name the missing input file.
        assertTrue(r.error, r.error.contains("missing.wav"));
    }

    @Test
    public void stopEndsTheRunningJobAndTheNextOneRuns() throws Exception {
        String dir = AudioFileUtils.getAudioDir();
        File wav = new File(dir, "long.wav");
        // 600 s of audio keeps the transcode running when stop is called.
        writeWav(wav, 600 * 16000);
        FfmpegConverter converter = FfmpegConverter.getInstance();
        Result stopped = new Result();
        converter.transcode(wav.getPath(), dir + "/long.mp3", stopped);
        // Stopping right after the start must leave the stopped listener with neither a path nor
        // an error, and the next job must still finish.
        converter.stopFfmpeg();
        Result next = run(r -> converter.convertWithOutput(wav.getPath(), dir + "/long.pcm", r));
        assertEquals(dir + "/long.pcm", next.path);
        assertNull(stopped.path);
        assertNull(stopped.error);
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 s for every child process of the test JVM to exit, then requires none to
        // remain.
        while (ProcessHandle.current().children().count() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(0, ProcessHandle.current().children().count());
    }
}
