package com.lb.recordIdentify.aliRecord;

/**
 * Which audio files the file transcriber takes as they are: 16 kHz mono 16-bit PCM, raw or in a
 * WAV. Other formats are converted to PCM first.
 */
public class AliFileTranscriber {
    public static boolean isSupportFile(String lowerCasePath) {
        return lowerCasePath.endsWith(".pcm") || lowerCasePath.endsWith(".wav");
    }
}
