/*
 * Streams one audio file to the speech service's real-time transcriber and collects the recognised
 * sentences. verify must run first: it stores the token in a static field that each later
 * transcription sends, with the appkey of the PUTONGHUA language. init sets the file and listener
 * and clears released; startTranscriber queues transcribe on the fixed pool, which sends the file
 * in 3200-byte chunks, reports progress and, once the service completes or fails, hands the
 * listener the sentences or the file name. release ends the send loop and skips the final
 * callback.
 */
package com.lb.recordIdentify.aliRecord;

import app.thread.ThreadPools;

import auth.token.TokenRequest;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechTranscriber;
import com.alibaba.idst.util.SpeechTranscriberCallback;
import com.lb.recordIdentify.aliRecord.common.RecogConstants;
import com.lb.recordIdentify.aliRecord.entity.TranscriberFile;
import com.lb.recordIdentify.aliRecord.entity.TranscriberFileContent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Transcribes one audio file (see AliFileTranscriber.isSupportFile) through the speech
 * service's transcriber: verify fetches the token, init names the file, startTranscriber streams
 * it on a background thread and reports progress, then the sentences or a failure.
 */
public class AliFileHttpTranscriber {
    /**
     * Shared by all instances and written by verify's background task, so a transcription started
     * before verify finishes sends the earlier value.
     */
    public static String token;
    public static String appKey = AliRecognizerLanguage.PUTONGHUA.getKey();

    public String filePath;
    public IFileTranscriber listener;
    /**
     * Replaced by each transcribe call, so release reaches only the client of the latest
     * transcription.
     */
    public NlsClient client;
    /**
     * Volatile because release runs on a different thread from the send loop that polls it.
     */
    public volatile boolean released;

    /**
     * Fetches the token off the main thread; the callback gets the appkey on the main thread, or
     * null when no token came.
     */
    public static void verify(final IAuthTokenAccess access) {
        ThreadPools.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    TokenRequest request = new TokenRequest(RecogConstants.ALI_ACCESS_KEY_ID, RecogConstants.ALI_ACCESS_KEY_SECRET);
                    request.apply();
                    token = request.token;
                    if (token != null) {
                        result = appKey;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String appKeyResult = result;
                ThreadPools.getInstance().mainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        access.authResult(appKeyResult);
                    }
                });
            }
        });
    }

    public void init(String filePath, IFileTranscriber listener) {
        this.filePath = filePath;
        this.listener = listener;
        released = false;
    }

    public void startTranscriber() {
        // Copied before the task is queued, so a later init cannot change the file or listener of
        // a transcription already waiting or running.
        final String path = filePath;
        final IFileTranscriber callback = listener;
        final String name = new File(path).getName();
        ThreadPools.getInstance().fixedExecutor.execute(new Runnable() {
            @Override
            public void run() {
                transcribe(path, name, callback);
            }
        });
    }

    private void transcribe(String path, String name, IFileTranscriber callback) {
        final TranscriberFile result = new TranscriberFile(name);
        // An array so the anonymous callback can set it; a failure reported by the service also
        // ends the send loop early.
        final boolean[] failed = {false};
        // stop() returns at once; the last sentences come before the task's end
        final CountDownLatch ended = new CountDownLatch(1);
        client = new NlsClient();
        SpeechTranscriber transcriber = client.createTranscriberRequest(new SpeechTranscriberCallback() {
            @Override
            public void onTranscriptionStarted(String msg, int code) {
            }

            @Override
            public void onTranscriptionResultChanged(String msg, int code) {
            }

            @Override
            public void onSentenceBegin(String msg, int code) {
            }

            @Override
            public void onSentenceEnd(String msg, int code) {
                try {
                    // A sentence whose payload fails to parse is dropped, so the result just lacks
                    // it; a missing begin_time or time becomes 0.
                    JSONObject payload = new JSONObject(msg).getJSONObject("payload");
                    result.sentences.add(new TranscriberFileContent(payload.getString("result"),
                            payload.optLong("begin_time"), payload.optLong("time")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTranscriptionCompleted(String msg, int code) {
                ended.countDown();
            }

            @Override
            public void onTaskFailed(String msg, int code) {
                failed[0] = true;
                ended.countDown();
            }

            @Override
            public void onChannelClosed(String msg, int code) {
            }
        });
        transcriber.setToken(token);
        transcriber.setAppkey(appKey);
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            if (transcriber.start() != 0) {
                callback.fileTransFail(name);
                return;
            }
            // At least 1, so an empty file cannot divide by zero in the progress sum.
            long total = Math.max(1, file.length());
            long read = 0;
            int lastProgress = -1;
            byte[] head = new byte[12];
            int n = in.read(head);
            // A WAV's header is not sent; read still counts the skipped bytes so progress covers
            // the whole file.
            if (n == 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F') {
                read = 12;
                // the chunks before the samples ("fmt ", a "LIST" of tags...): an id, a size, its bytes
                while (in.read(head, 0, 8) == 8 && !new String(head, 0, 4).equals("data")) {
                    // The chunk size is little-endian; the top byte is widened to long first so a
                    // size with its high bit set stays positive.
                    long size = (head[4] & 0xff) | (head[5] & 0xff) << 8 | (head[6] & 0xff) << 16 | (long) (head[7] & 0xff) << 24;
                    // Odd-sized chunks carry one pad byte: a 25-byte LIST chunk skips 26 bytes.
                    read += 8 + in.skip(size + (size & 1));
                }
                // Counts the data chunk's own 8-byte header, which the loop read but did not add.
                read += 8;
            } else if (n > 0) {
                transcriber.sendAudio(head, n);
                read = n;
            }
            byte[] buf = new byte[3200];
            while (!released && !failed[0] && (n = in.read(buf)) > 0) {
                transcriber.sendAudio(buf, n);
                read += n;
                // With a 64,044-byte WAV, after its 44-byte header and ten chunks read is 32,044
                // and progress is 50; it is reported only when the percentage changes.
                int progress = (int) (read * 100 / total);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    callback.fileTransProcess(name, progress);
                }
            }
        } catch (IOException e) {
            // A read error counts as a failure, but stop and the wait below still run.
            failed[0] = true;
        }
        transcriber.stop();
        try {
            // Holds the pool thread until onTranscriptionCompleted or onTaskFailed counts the
            // latch down.
            ended.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // After release the listener gets neither the sentences nor a failure.
        if (released) {
            return;
        }
        if (failed[0]) {
            callback.fileTransFail(name);
        } else {
            callback.fileTransSuccess(result);
        }
    }

    public void release() {
        released = true;
        if (client != null) {
            client.release();
        }
    }

    public interface IAuthTokenAccess {
        void authResult(String appKey);
    }

    public interface IFileTranscriber {
        void fileTransFail(String fileName);

        void fileTransProcess(String fileName, int progress);

        void fileTransSuccess(TranscriberFile result);
    }
}
