/*
 * Holds one translation entry: source text and language, translated text and language, a time, a
 * numeric owner, a tts string, a type and an utterance id, plus the isTTSing flag. The fields are
 * public, and each accessor reads or writes one of them directly.
 */
package com.lb.recordIdentify.db.entity;

public class VoiceTranBean {

    /**
     * Boxed Long, so the key can be null.
     */
    public Long id;//ID

    public String srcTx;//识别后的文字
    public String srcLanguage;//识别语言

    public String tranTx;//转换的文字
    public String tranLanguage;//转换的语言

    public long time;//转换的时间
    /**
     * Numeric owner id. VoiceTranDao.getUserList returns rows with 0 to every caller, alongside
     * the rows of the requested user.
     */
    public long userId;//用户ID

    public String tts;
    public int type;//类型
    public String utteranceId;//语音播报任务id

    /**
     * The ten-argument constructor does not set this field, so it starts out false.
     */
    public boolean isTTSing;//是否正在播报
    public VoiceTranBean(Long id, String srcTx, String srcLanguage, String tranTx, String tranLanguage, long time, long userId, String tts, int type, String utteranceId) {
        this.id = id;
        this.srcTx = srcTx;
        this.srcLanguage = srcLanguage;
        this.tranTx = tranTx;
        this.tranLanguage = tranLanguage;
        this.time = time;
        this.userId = userId;
        this.tts = tts;
        this.type = type;
        this.utteranceId = utteranceId;
    }

    /**
     * Leaves every field at its Java default: null, 0 or false.
     */
    public VoiceTranBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSrcTx() {
        return srcTx;
    }

    public void setSrcTx(String srcTx) {
        this.srcTx = srcTx;
    }

    public String getSrcLanguage() {
        return srcLanguage;
    }

    public void setSrcLanguage(String srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public String getTranTx() {
        return tranTx;
    }

    public void setTranTx(String tranTx) {
        this.tranTx = tranTx;
    }

    public String getTranLanguage() {
        return tranLanguage;
    }

    public void setTranLanguage(String tranLanguage) {
        this.tranLanguage = tranLanguage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTts() {
        return tts;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isTTSing() {
        return isTTSing;
    }

    public void setTTSing(boolean TTSing) {
        isTTSing = TTSing;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    /**
     * Includes all eleven fields, isTTSing among them.
     */
    @Override
    public String toString() {
        return "VoiceTranBean{" +
                "id=" + id +
                ", srcTx='" + srcTx + '\'' +
                ", srcLanguage='" + srcLanguage + '\'' +
                ", tranTx='" + tranTx + '\'' +
                ", tranLanguage='" + tranLanguage + '\'' +
                ", time=" + time +
                ", userId=" + userId +
                ", tts='" + tts + '\'' +
                ", type=" + type +
                ", utteranceId='" + utteranceId + '\'' +
                ", isTTSing=" + isTTSing +
                '}';
    }
}
