package com.lb.recordIdentify.bean.common;

/**
 * A playback speed choice, e.g. "1.5X" = 1.5f.
 */
public class AudioSpeed extends CommonDataBean {

    public AudioSpeed(String name, float speed) {
        super(name, 0);
        this.speed = speed;
    }
}
