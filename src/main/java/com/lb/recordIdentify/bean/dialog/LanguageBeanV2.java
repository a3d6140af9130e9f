package com.lb.recordIdentify.bean.dialog;

/**
 * A row of the translator's language list: a letter header (type TITLE, zm) or a language with
 * its flag, name, language code (typeName) and recogniser app key (key).
 */
public class LanguageBeanV2 {

    public int imgId;
    public String name;
    public int type;
    public String typeName;
    public String key;
    public String zm;

    public LanguageBeanV2(int type, String zm) {
        this.type = type;
        this.zm = zm;
    }

    public LanguageBeanV2(int imgId, String name, int type, String typeName, String key) {
        this.imgId = imgId;
        this.name = name;
        this.type = type;
        this.typeName = typeName;
        this.key = key;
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

    public String getKey() {
        return key;
    }

    public String getZm() {
        return zm;
    }
}
