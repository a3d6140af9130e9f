/*
 * Holds one background-music track for the music list: its id, file name, file path and a
 * downloaded flag, plus two fields for the download state while the list is shown. Its getters and
 * setters read and write the public fields directly and do no checks.
 */
package com.lb.recordIdentify.db.entity;

/**
 * One background-music track of the text-to-speech screen, as the music list sends it. downLoad
 * is stored; the download status and progress live only while the list is shown.
 */
public class SpeechBgAudioEntity {

    public long id;
    public String file_name;
    public String file_path;
    public boolean downLoad;

    /**
     * The four-argument constructor does not set this field or progress, so both start at 0.
     */
    public int downLoadStatus;
    public int progress;

    public SpeechBgAudioEntity(long id, String file_name, String file_path, boolean downLoad) {
        this.id = id;
        this.file_name = file_name;
        this.file_path = file_path;
        this.downLoad = downLoad;
    }

    /**
     * Leaves every field at its default: id 0, both strings null, downLoad false.
     */
    public SpeechBgAudioEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public boolean getDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    public int getDownLoadStatus() {
        return downLoadStatus;
    }

    public void setDownLoadStatus(int downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
