// Stand-in for the Baidu TTS SDK's synthesizer (com.baidu.tts.client.SpeechSynthesizer), which no
// registry serves. It has Debian's espeak-ng speak each text (Mandarin voice "cmn"), resamples the
// 22050 Hz WAV that espeak-ng writes to 16 kHz mono 16-bit PCM and hands it back through
// SpeechSynthesizerListener on its own worker thread: start, data (progress = characters done),
// finish, or onError. Only the members the app calls are here.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the Baidu SDK, nothing reaches a Baidu service: the app ID and keys are only stored or
 * dropped, and espeak-ng speaks each text locally.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    /** Error codes reported by this stand-in. */
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_ENGINE = -2;
    public static final int ERROR_TEXT = -3;

    private static final String TAG = "SpeechSynthesizer";
    private static final int OUT_RATE = 16000;
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private ExecutorService worker;
    private volatile boolean initialized;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    /**
     * Both keys are ignored and 0 is always returned, whereas the SDK needs them to authorise
     * online synthesis.
     */
    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
        return 0;
    }

    /** 0 when the engine (espeak-ng) can run, else ERROR_ENGINE. */
    public int initTts(TtsMode mode) {
        if (findEngine() == null) {
            return ERROR_ENGINE;
        }
        synchronized (this) {
            if (worker == null) {
                worker = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "tts-stand-in");
                    t.setDaemon(true);
                    return t;
                });
            }
        }
        initialized = true;
        return 0;
    }

    /** Queues one text; its callbacks follow those of the texts queued before it. */
    public int synthesize(String text, String utteranceId) {
        if (!initialized || worker == null) {
            return ERROR_NOT_INIT;
        }
        if (text == null || text.length() == 0) {
            return ERROR_TEXT;
        }
        final List<String> cmd = command(text);
        final SpeechSynthesizerListener l = listener;
        worker.execute(() -> run(cmd, text, utteranceId, l));
        return 0;
    }

    /**
     * In the SDK, texts can be synthesized again after stop without a new initTts; here the worker
     * is shut down, so synthesize returns ERROR_NOT_INIT until initTts is called again.
     */
    public int stop() {
        synchronized (this) {
            if (worker != null) {
                worker.shutdownNow();
                worker = null;
            }
        }
        initialized = false;
        return 0;
    }

    public void release() {
        stop();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void run(List<String> cmd, String text, String id, SpeechSynthesizerListener l) {
        if (l == null) return;
        byte[] pcm;
        try {
            pcm = speak(cmd);
        } catch (Exception e) {
            if (Thread.currentThread().isInterrupted()) return;
            l.onError(id, new SpeechError(ERROR_ENGINE, "espeak-ng: " + e.getMessage()));
            return;
        }
        if (Thread.currentThread().isInterrupted()) return;
        l.onSynthesizeStart(id);
        // Hands the PCM back in chunks of about 0.2 s, the progress growing to the text length.
        int chunk = OUT_RATE / 5 * 2;
        for (int off = 0; off < pcm.length; off += chunk) {
            int n = Math.min(chunk, pcm.length - off);
            byte[] part = new byte[n];
            System.arraycopy(pcm, off, part, 0, n);
            int progress = (int) ((long) text.length() * (off + n) / pcm.length);
            l.onSynthesizeDataArrived(id, part, progress, 1);
        }
        l.onSynthesizeFinish(id);
    }

    private List<String> command(String text) {
        int speaker, volume, speed, pitch;
        synchronized (params) {
            speaker = intParam(PARAM_SPEAKER, 0);
            volume = intParam(PARAM_VOLUME, 5);
            speed = intParam(PARAM_SPEED, 5);
            pitch = intParam(PARAM_PITCH, 5);
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(findEngine());
        // 0 and 111 are female voices, 1 and 106 male ones.
        String variant;
        switch (speaker) {
            case 1: variant = "m3"; break;
            case 111: variant = "f4"; break;
            case 106: variant = "m1"; break;
            default: variant = "f2"; break;
        }
        cmd.add("-v");
        cmd.add("cmn+" + variant);
        // The SDK's 0..15 scales, 5 being the default, onto espeak-ng's.
        cmd.add("-s");
        cmd.add("" + (80 + clamp(speed) * 19));
        cmd.add("-a");
        cmd.add("" + (clamp(volume) <= 5 ? clamp(volume) * 20 : 100 + (clamp(volume) - 5) * 10));
        cmd.add("-p");
        cmd.add("" + (clamp(pitch) <= 5 ? clamp(pitch) * 10 : 50 + (clamp(pitch) - 5) * 49 / 10));
        cmd.add("--stdout");
        cmd.add(text);
        if (LoggerProxy.a) Log.d(TAG, "run " + cmd);
        return cmd;
    }

    private int intParam(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(15, v));
    }

    private static String findEngine() {
        for (String p : new String[]{"/usr/bin/espeak-ng", "/usr/local/bin/espeak-ng"}) {
            if (new File(p).canExecute()) return p;
        }
        return null;
    }

    /** Runs espeak-ng and returns its speech as 16 kHz mono 16-bit PCM. */
    private static byte[] speak(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
        if (p.waitFor() != 0) throw new IllegalStateException("exit " + p.exitValue());
        return toPcm16k(out.toByteArray());
    }

    /** Reads a PCM WAV (any rate, mono or stereo, 16-bit) and resamples it linearly to 16 kHz mono. */
    static byte[] toPcm16k(byte[] wav) {
        if (wav.length < 12 || wav[0] != 'R' || wav[8] != 'W') throw new IllegalStateException("not a WAV");
        int rate = 22050, channels = 1, pos = 12, dataStart = -1, dataLen = 0;
        while (pos + 8 <= wav.length) {
            String idc = new String(wav, pos, 4);
            int len = le32(wav, pos + 4);
            if (idc.equals("fmt ")) {
                channels = le16(wav, pos + 10);
                rate = le32(wav, pos + 12);
            } else if (idc.equals("data")) {
                dataStart = pos + 8;
                // espeak-ng writing to a pipe cannot seek back, so the length may be a placeholder.
                dataLen = (len <= 0 || dataStart + len > wav.length) ? wav.length - dataStart : len;
                break;
            }
            pos += 8 + len + (len & 1);
        }
        if (dataStart < 0) throw new IllegalStateException("no data chunk");
        int frames = dataLen / (2 * channels);
        short[] in = new short[frames];
        for (int i = 0; i < frames; i++) {
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += (short) le16(wav, dataStart + (i * channels + c) * 2);
            }
            in[i] = (short) (sum / channels);
        }
        int outFrames = (int) ((long) frames * OUT_RATE / rate);
        byte[] out = new byte[outFrames * 2];
        for (int i = 0; i < outFrames; i++) {
            double src = (double) i * rate / OUT_RATE;
            int i0 = (int) src;
            int i1 = Math.min(i0 + 1, frames - 1);
            double f = src - i0;
            int v = (int) Math.round(in[i0] * (1 - f) + in[i1] * f);
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    private static int le16(byte[] b, int o) {
        return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8;
    }

    private static int le32(byte[] b, int o) {
        return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24;
    }
}
