package com.lb.recordIdentify.aliRecord.inputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a PCM file (a WAV header is skipped) from the position isRead, which counts the bytes read
 * so far across streams, so a paused recognition goes on where it stopped.
 */
public class FileAudioInputStream extends InputStream {
    public static long isRead;
    private final String path;
    private FileInputStream in;

    public FileAudioInputStream(String path) throws IOException {
        this.path = path;
        open();
    }

    private void open() throws IOException {
        in = new FileInputStream(path);
        byte[] head = new byte[4];
        int n = in.read(head);
        in.close();
        in = new FileInputStream(path);
        long skip = isRead;
        if (n == 4 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F') {
            skip += 44;
        }
        long skipped = 0;
        while (skipped < skip) {
            long s = in.skip(skip - skipped);
            if (s <= 0) break;
            skipped += s;
        }
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b != -1) isRead++;
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = in.read(b, off, len);
        if (n > 0) isRead += n;
        return n;
    }

    /**
     * Back to the beginning of the file.
     */
    @Override
    public synchronized void reset() throws IOException {
        in.close();
        isRead = 0L;
        open();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
