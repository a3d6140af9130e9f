package com.lb.recordIdentify.aliRecord;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Which audio files the file transcriber takes as they are: 16 kHz mono 16-bit PCM, raw or in a
 * WAV whose header says so. Other formats, and WAVs of another rate, are converted to PCM first.
 */
public class AliFileTranscriber {
    public static boolean isSupportFile(String path) {
        String lowerCasePath = path.toLowerCase();
        if (lowerCasePath.endsWith(".pcm")) {
            return true;
        }
        if (!lowerCasePath.endsWith(".wav")) {
            return false;
        }
        byte[] head = new byte[36];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) != head.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        ByteBuffer wav = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF....WAVEfmt : PCM format 1, 1 channel, 16000 Hz, 16 bits a sample
        return new String(head, 0, 4).equals("RIFF") && new String(head, 8, 8).equals("WAVEfmt ")
                && wav.getShort(20) == 1 && wav.getShort(22) == 1 && wav.getInt(24) == 16000
                && wav.getShort(34) == 16;
    }
}
