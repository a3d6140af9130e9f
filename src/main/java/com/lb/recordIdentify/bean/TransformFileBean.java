package com.lb.recordIdentify.bean;

/**
 * data of the transform_file reply: where the made document can be downloaded.
 */
public class TransformFileBean {

    public String file_path;
}
