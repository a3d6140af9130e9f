/*
 * Carries one event from the recognizer: the constructors set the type and whether the step
 * succeeded, and the setters fill whichever payload suits the type, such as text, audio bytes,
 * elapsed time, volume or language. Fields left unset keep their defaults of null, 0 or false.
 */
package com.lb.recordIdentify.aliRecord.entity;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;

/**
 * One recognition event. type: 1 initialised, 2 status, 3 started, 4 paused, 5 stopped, 6 time,
 * 7 audio data or volume, 8 text, 9 file saved, 10 reset, 11 language changed, 20 interrupted.
 * result tells whether the step succeeded.
 */
public class RecogEntity {
    public int type;
    public boolean result;
    /**
     * Set only by the three-argument constructor, otherwise 0.
     */
    public int recogStatus;
    public String recogTx;
    public byte[] recogData;
    public long recogTime;
    public int recogVolume;
    public AliRecognizerLanguage languageBean;

    public RecogEntity(int type, boolean result) {
        this.type = type;
        this.result = result;
    }

    public RecogEntity(int type, boolean result, int recogStatus) {
        this(type, result);
        this.recogStatus = recogStatus;
    }

    public int getType() {
        return type;
    }

    public boolean isResult() {
        return result;
    }

    public int getRecogStatus() {
        return recogStatus;
    }

    public String getRecogTx() {
        return recogTx;
    }

    public void setRecogTx(String recogTx) {
        this.recogTx = recogTx;
    }

    public byte[] getRecogData() {
        return recogData;
    }

    /**
     * Keeps the array it is given rather than a copy, so sender and receiver share the same bytes.
     */
    public void setRecogData(byte[] recogData) {
        this.recogData = recogData;
    }

    public long getRecogTime() {
        return recogTime;
    }

    public void setRecogTime(long recogTime) {
        this.recogTime = recogTime;
    }

    public int getRecogVolume() {
        return recogVolume;
    }

    public void setRecogVolume(int recogVolume) {
        this.recogVolume = recogVolume;
    }

    public AliRecognizerLanguage getLanguageBean() {
        return languageBean;
    }

    public void setLanguageBean(AliRecognizerLanguage languageBean) {
        this.languageBean = languageBean;
    }
}
