/*
 * The constructor fills all five fields in one call and the getters return them as stored; nothing
 * is checked, so a null id, label or target passes through.
 */
package com.lb.recordIdentify.bean;

/**
 * One launcher shortcut: id, label, icon, the type MainActivity routes on and a target name.
 */
public class ShortcutData {

    public String id;
    public String label;
    public int imgId;
    public int shortcutType;
    public String target;

    public ShortcutData(String id, String label, int imgId, int shortcutType, String target) {
        this.id = id;
        this.label = label;
        this.imgId = imgId;
        this.shortcutType = shortcutType;
        this.target = target;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getImgId() {
        return imgId;
    }

    public int getShortcutType() {
        return shortcutType;
    }

    public String getTarget() {
        return target;
    }
}
