/*
 * Holds one sentence of a transcription; the transcriber fills beginTime and endTime from the
 * begin_time and time values of the sentence-end payload.
 */
package com.lb.recordIdentify.aliRecord.entity;

/**
 * One recognised sentence of a transcribed file.
 */
public class TranscriberFileContent {
    public String text;
    public long beginTime;
    public long endTime;

    public TranscriberFileContent(String text, long beginTime, long endTime) {
        this.text = text;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }
}
