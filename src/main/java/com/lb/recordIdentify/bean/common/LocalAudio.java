package com.lb.recordIdentify.bean.common;

/**
 * An audio file found on the device or in the app's folder, as the pickers list it.
 */
public class LocalAudio {
    /** File name shown in the list. */
    public String song;
    public String singer;
    public String path;
    /** Milliseconds. */
    public long duration;
    /** Bytes. */
    public long size;
    public long modifiedTime;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
