package com.lb.recordIdentify.bean.request;

/**
 * Body of transform_file: the text to export and the document type (1 docx, 2 pdf).
 */
public class TransformFileRequest {

    public String content;
    public int type;

    public TransformFileRequest(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
