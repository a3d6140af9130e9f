package com.lb.recordIdentify.aliRecord.inputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * The file that file-mode recognition reads (16 kHz mono 16-bit PCM, or a WAV of it).
 */
public class InFileStream {
    public static String filename;
    public static FileAudioInputStream fileAudioInputStream;

    /**
     * Opens filename, going on from where the last stream stopped (FileAudioInputStream.isRead).
     */
    public static InputStream create16kStream() {
        try {
            fileAudioInputStream = new FileAudioInputStream(filename);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + filename, e);
        }
        return fileAudioInputStream;
    }

    /**
     * The next stream starts at the beginning of the file.
     */
    public static void reset() {
        FileAudioInputStream.isRead = 0L;
    }
}
