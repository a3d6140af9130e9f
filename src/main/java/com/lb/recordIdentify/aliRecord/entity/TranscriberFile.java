package com.lb.recordIdentify.aliRecord.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of transcribing one file: its sentences in order.
 */
public class TranscriberFile {
    public String fileName;
    public List<TranscriberFileContent> sentences = new ArrayList<>();

    public TranscriberFile(String fileName) {
        this.fileName = fileName;
    }

    public List<TranscriberFileContent> getSentences() {
        return sentences;
    }
}
