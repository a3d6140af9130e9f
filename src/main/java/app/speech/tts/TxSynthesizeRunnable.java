package app.speech.tts;

import android.os.Handler;

import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;
import app.audio.ffmpeg.FfmpegConverter;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import c.h.a.a.c_2;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Turns the synthesized pieces (16 kHz mono 16-bit PCM files) into the output file in the audio
 * folder: merges them into one WAV, mixes in the background music when one is given (looped from
 * its start, the speech delayed by startTime seconds, at volume speed/10 and pitch-shifted by
 * pitch around 5), encodes MP3 when asked, and saves a row of type 4 with the source text.
 * Messages to the handler: 1 pieces merged, 2 speech ready, 4 and 5 background preparation and
 * mixing (Integer %), 3 MP3 encoding (Integer %), 6 done (the AudioFileEntity), -1 failed (the
 * reason).
 */
public class TxSynthesizeRunnable implements Runnable {
    public final Handler handler;
    public final LinkedList<AudioFileEntity> pieces;
    public final String format;
    public final String sourceText;
    public final String bgPath;
    public final int startTime;
    public final int speed;
    public final int pitch;

    public TxSynthesizeRunnable(Handler handler, LinkedList<AudioFileEntity> pieces, String format, String sourceText,
                                String bgPath, int startTime, int speed, int pitch) {
        this.handler = handler;
        this.pieces = pieces;
        this.format = format;
        this.sourceText = sourceText;
        this.bgPath = bgPath;
        this.startTime = startTime;
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public void run() {
        try {
            List<String> pcmFiles = new ArrayList<>();
            long pcmBytes = 0;
            for (AudioFileEntity piece : pieces) {
                pcmFiles.add(piece.getFilePath());
                pcmBytes += new File(piece.getFilePath()).length();
            }
            if (pcmFiles.isEmpty()) {
                throw new IllegalStateException("没有合成的音频");
            }
            boolean mp3 = "MP3".equalsIgnoreCase(format);
            long now = System.currentTimeMillis();
            String name = AppUtils.getNewFileName("文字转语音-" + TimeUtils.formatDateFileName(now), mp3 ? ".mp3" : ".wav", 0);
            String out = AudioFileUtils.getAudioDir() + "/" + name;
            String temp = AudioFileUtils.getTempDir() + "/tts-" + now;
            // 16000 Hz x 2 bytes: 32 bytes a millisecond.
            long duration = pcmBytes / 32;

            String speech = bgPath == null && !mp3 ? out : temp + ".wav";
            if (!AppUtils.mergePcmToWav(pcmFiles, speech)) {
                throw new IllegalStateException("合并音频失败");
            }
            send(1, null);
            send(2, null);
            String current = speech;
            if (bgPath != null) {
                duration += startTime * 1000L;
                String bg = temp + "-bg.wav";
                double f = Math.pow(2, (pitch - 5) / 10.0);
                String filter = String.format(Locale.US, "aresample=16000,asetrate=%d,aresample=16000,atempo=%.4f,volume=%.2f",
                        Math.round(16000 * f), 1 / f, speed / 10.0);
                ffmpeg(new String[]{"-y", "-stream_loop", "-1", "-i", bgPath, "-t", String.format(Locale.US, "%.3f", duration / 1000.0),
                        "-af", filter, "-ac", "1", "-ar", "16000", "-acodec", "pcm_s16le", bg}, bg, 4);
                String mixed = mp3 ? temp + "-mix.wav" : out;
                ffmpeg(new String[]{"-y", "-i", bg, "-i", speech, "-filter_complex",
                        "[1:a]adelay=" + startTime * 1000L + "[s];[0:a][s]amix=inputs=2:duration=first:normalize=0",
                        "-ac", "1", "-ar", "16000", "-acodec", "pcm_s16le", mixed}, mixed, 5);
                AppUtils.deleteFile(new File(bg));
                AppUtils.deleteFile(new File(speech));
                current = mixed;
            }
            if (mp3) {
                ffmpeg(new String[]{"-y", "-i", current, "-acodec", "libmp3lame", out}, out, 3);
                AppUtils.deleteFile(new File(current));
            }
            AudioFileEntity entity = AudioFileUtils.createAndSaveEntity(name, false, 4, sourceText, new File(out).length(), duration);
            send(6, entity);
        } catch (Exception e) {
            send(-1, e.getMessage());
        }
    }

    public final void send(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    /**
     * Runs one ffmpeg command through the app's converter and waits for it; its progress goes to
     * the handler as message what. Throws when it fails or is stopped.
     */
    public final void ffmpeg(String[] cmd, String output, final int what) throws Exception {
        FfmpegConverter converter = FfmpegConverter.getInstance();
        final CountDownLatch done = new CountDownLatch(1);
        final String[] error = new String[1];
        converter.listener = new ConvertListener() {
            @Override
            public void onProgressValue(int progress) {
                send(what, progress);
            }

            @Override
            public void onMessage(String msg) {
                done.countDown();
            }

            @Override
            public void onError(String e) {
                error[0] = e == null ? "ffmpeg" : e;
                done.countDown();
            }

            @Override
            public void onStart2() {
            }
        };
        converter.outputPath = output;
        converter.runFfmpeg(cmd);
        while (!done.await(200, TimeUnit.MILLISECONDS)) {
            c_2 task = converter.ffmpegRunner.kCa;
            if (task != null && task.isCancelled()) {
                throw new IllegalStateException("已取消");
            }
        }
        if (error[0] != null) {
            throw new IllegalStateException(error[0]);
        }
    }
}
