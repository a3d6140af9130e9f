// Stand-in for the Alibaba Cloud NLS Android SDK's streaming transcriber
// (com.alibaba.idst.util.SpeechTranscriber), which no registry serves. Instead of the cloud it runs
// Debian's pocketsphinx (package pocketsphinx with pocketsphinx-en-us, English only): start() spawns
// `pocketsphinx_continuous -infile /dev/stdin`, sendAudio() pipes the 16 kHz mono 16-bit PCM into
// it, and each utterance it prints (it splits on silence) comes back through the callback as the
// SDK's JSON messages, {"header":{...},"payload":{"index":n,"time":ms,"result":"text"}}: first
// TranscriptionResultChanged, then SentenceEnd. stop() ends the input and returns; the reader
// thread reports the last sentences, then TranscriptionCompleted and ChannelClosed. The binary
// can be set with the system property "pocketsphinx.bin". Only the members the app calls are here.
package com.alibaba.idst.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SpeechTranscriber {
    private static final int BYTES_PER_MS = 32; // 16000 samples/s * 2 bytes

    private final SpeechTranscriberCallback callback;
    private final Object lock = new Object();
    private String token;
    private String appkey;
    private boolean intermediateResult;
    private boolean punctuation;
    private boolean inverseTextNormalization;

    private Process process;
    private OutputStream audioOut;
    private Thread reader;
    private volatile boolean stopping;
    private volatile long bytesSent;
    private String taskId;
    private int sentenceIndex;

    SpeechTranscriber(SpeechTranscriberCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void enableIntermediateResult(boolean enable) {
        intermediateResult = enable;
    }

    public void enablePunctuationPrediction(boolean enable) {
        punctuation = enable;
    }

    public void enableInverseTextNormalization(boolean enable) {
        inverseTextNormalization = enable;
    }

    /** Returns 0 once the recogniser runs, a negative code (and onTaskFailed) otherwise. */
    public int start() {
        synchronized (lock) {
            if (process != null) return 0;
            taskId = UUID.randomUUID().toString().replace("-", "");
            if (token == null || token.isEmpty() || appkey == null || appkey.isEmpty()) {
                callback.onTaskFailed(message("TaskFailed", 40000001, "token or appkey missing", null), 40000001);
                return -1;
            }
            String bin = System.getProperty("pocketsphinx.bin", "pocketsphinx_continuous");
            ProcessBuilder pb = new ProcessBuilder(bin, "-infile", "/dev/stdin", "-logfn", "/dev/null");
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            try {
                process = pb.start();
            } catch (IOException e) {
                process = null;
                callback.onTaskFailed(message("TaskFailed", 41010101, "recogniser not available: " + e.getMessage(), null), 41010101);
                return -1;
            }
            audioOut = process.getOutputStream();
            stopping = false;
            bytesSent = 0;
            sentenceIndex = 0;
            final Process p = process;
            reader = new Thread(() -> readResults(p), "pocketsphinx-reader");
            reader.setDaemon(true);
            reader.start();
        }
        callback.onTranscriptionStarted(message("TranscriptionStarted", 20000000, "Success.", new JSONObject()), 0);
        return 0;
    }

    /** Returns the number of bytes handed to the recogniser, or -1 when no session runs. */
    public int sendAudio(byte[] data, int length) {
        synchronized (lock) {
            if (audioOut == null || stopping) return -1;
            try {
                audioOut.write(data, 0, length);
                audioOut.flush();
                bytesSent += length;
                return length;
            } catch (IOException e) {
                return -1;
            }
        }
    }

    /**
     * Ends the input and returns at once (the caller is often the main thread); the reader thread
     * reports the recogniser's last sentences and then the end of the task.
     */
    public int stop() {
        synchronized (lock) {
            if (process == null || stopping) return 0;
            stopping = true;
            try {
                audioOut.close();
            } catch (IOException ignored) {
            }
        }
        return 0;
    }

    private void readResults(Process p) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String text = line.trim();
                if (text.isEmpty()) continue;
                int index = ++sentenceIndex;
                long time = bytesSent / BYTES_PER_MS;
                JSONObject begin = new JSONObject();
                put(begin, "index", index);
                put(begin, "time", time);
                callback.onSentenceBegin(message("SentenceBegin", 20000000, "Success.", begin), 0);
                if (intermediateResult) {
                    callback.onTranscriptionResultChanged(message("TranscriptionResultChanged", 20000000, "Success.", sentence(index, time, text)), 0);
                }
                callback.onSentenceEnd(message("SentenceEnd", 20000000, "Success.", sentence(index, time, text)), 0);
            }
        } catch (IOException ignored) {
        }
        if (!stopping) {
            callback.onTaskFailed(message("TaskFailed", 41010102, "recogniser stopped", null), 41010102);
            return;
        }
        try {
            p.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (lock) {
            process = null;
            audioOut = null;
        }
        JSONObject payload = new JSONObject();
        put(payload, "time", bytesSent / BYTES_PER_MS);
        callback.onTranscriptionCompleted(message("TranscriptionCompleted", 20000000, "Success.", payload), 0);
        callback.onChannelClosed(message("ChannelClosed", 20000000, "Success.", null), 0);
    }

    private static JSONObject sentence(int index, long time, String text) {
        JSONObject payload = new JSONObject();
        put(payload, "index", index);
        put(payload, "time", time);
        put(payload, "result", text);
        put(payload, "confidence", 1.0);
        return payload;
    }

    private String message(String name, int status, String statusText, JSONObject payload) {
        JSONObject header = new JSONObject();
        put(header, "namespace", "SpeechTranscriber");
        put(header, "name", name);
        put(header, "status", status);
        put(header, "status_text", statusText);
        put(header, "task_id", taskId);
        put(header, "message_id", UUID.randomUUID().toString().replace("-", ""));
        JSONObject msg = new JSONObject();
        put(msg, "header", header);
        if (payload != null) put(msg, "payload", payload);
        return msg.toString();
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
