package com.lb.recordIdentify.bean.dialog;

/**
 * A row of the language list: a letter header (type TITLE, zm) or a language with its flag, name
 * and language code (typeName).
 */
public class LanguageBean {

    public int imgId;
    public String name;
    public int type;
    public String typeName;
    public String zm;

    public LanguageBean(int type, String zm) {
        this.type = type;
        this.zm = zm;
    }

    public LanguageBean(int imgId, String name, int type, String typeName) {
        this.imgId = imgId;
        this.name = name;
        this.type = type;
        this.typeName = typeName;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getZm() {
        return zm;
    }
}
