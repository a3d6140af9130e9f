/*
 * Turns a file's audio into a compact loudness curve. parse picks a direct WAV reader or a
 * platform decoder, and both feed little-endian 16-bit samples to addPcm. addPcm sums squares and
 * calls endFrame every FRAME_SAMPLES samples, which appends one value to waveData. The running
 * frame sum and count persist across buffers, so a frame may span two reads. waveLength, not
 * waveData.length, counts the valid entries.
 */
package com.lb.recordIdentify.app.video.vm;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes an audio (or video) file to 16-bit PCM and keeps one gain value per frame of
 * FRAME_SAMPLES samples (the frame's root mean square, scaled to 0..255) for the cut waveform.
 * A WAV file is read directly; any other file goes through MediaExtractor and MediaCodec.
 */
public class ParseAudioFile {

    /**
     * At 16 kHz one frame covers 64 ms of sound; at 44.1 kHz it covers about 23 ms.
     */
    public static final int FRAME_SAMPLES = 1024;

    public final String path;
    /**
     * Grows by doubling and is never trimmed, so entries from waveLength onward are spare zeros.
     */
    public int[] waveData = new int[0];
    public int waveLength;

    private long frameSum;
    private int frameCount;

    public ParseAudioFile(String path) {
        this.path = path;
    }

    public void parse() throws IOException {
        // Resetting the counters first lets the same object be parsed again; the old waveData
        // array is kept and overwritten from index 0.
        waveLength = 0;
        frameSum = 0;
        frameCount = 0;
        if (isWav()) {
            parseWav();
        } else {
            parseWithCodec();
        }
        // Flushes a last partial frame, averaged over its own sample count; for example, 100
        // leftover samples give one more entry.
        if (frameCount > 0) {
            endFrame();
        }
    }

    private boolean isWav() throws IOException {
        byte[] head = new byte[12];
        try (FileInputStream in = new FileInputStream(path)) {
            // Counts as WAV only when the first read returns all 12 bytes with RIFF at offset 0
            // and WAVE at offset 8; anything else goes to the decoder.
            return in.read(head) == 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF")
                    && new String(head, 8, 4, "US-ASCII").equals("WAVE");
        }
    }

    private void parseWav() throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            in.skipBytes(12);
            byte[] chunk = new byte[8];
            while (true) {
                in.readFully(chunk);
                // Each chunk header is a 4-byte id followed by the little-endian 4-byte size of
                // the body.
                int size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (new String(chunk, 0, 4, "US-ASCII").equals("data")) {
                    byte[] buffer = new byte[8192];
                    int n;
                    int left = size;
                    while (left > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, left))) > 0) {
                        // n & ~1 drops a lone trailing byte so only whole 16-bit samples reach
                        // addPcm.
                        addPcm(ByteBuffer.wrap(buffer, 0, n & ~1));
                        left -= n;
                    }
                    return;
                }
                // Chunk bodies are padded to an even length, so a size of 17 skips 18 bytes; if no
                // data chunk appears, readFully ends the loop with an EOFException.
                in.skipBytes(size + (size & 1));
            }
        }
    }

    private void parseWithCodec() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("no audio track in " + path);
        }
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
            throw e;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        try {
            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms for a free input buffer; a negative index just means none
                    // is free yet, and output is still polled.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            // A negative sample size means the extractor has no more data, so one
                            // empty buffer carrying the end-of-stream flag is queued and input
                            // stops.
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                // Negative results such as try-again or a format change are skipped and the loop
                // polls again.
                if (out >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    // Limiting the buffer to offset..offset+size and slicing it keeps addPcm from
                    // reading bytes outside this output.
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    addPcm(buffer.slice());
                    // The buffer is handed back only after addPcm has read it, because the codec
                    // may reuse it immediately.
                    codec.releaseOutputBuffer(out, false);
                    // The end flag is checked after the data is used because the last buffer can
                    // still carry samples.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
    }

    private void addPcm(ByteBuffer pcm) {
        pcm.order(ByteOrder.LITTLE_ENDIAN);
        while (pcm.remaining() >= 2) {
            int s = pcm.getShort();
            // Squares are summed as long: 32768 squared times 1024 is about 1.1e12, far beyond
            // int.
            frameSum += (long) s * s;
            if (++frameCount == FRAME_SAMPLES) {
                endFrame();
            }
        }
    }

    private void endFrame() {
        if (waveLength == waveData.length) {
            // Starts at 256 entries and doubles after that, so 300 frames need two allocations:
            // 256, then 512.
            int[] grown = new int[Math.max(256, waveLength * 2)];
            System.arraycopy(waveData, 0, grown, 0, waveLength);
            waveData = grown;
        }
        // Root mean square divided by 128 maps full scale 32767 to 255; a frame held steady at
        // 12800 gives 100.
        waveData[waveLength++] = (int) (Math.sqrt((double) frameSum / frameCount) / 128);
        frameSum = 0;
        frameCount = 0;
    }
}
