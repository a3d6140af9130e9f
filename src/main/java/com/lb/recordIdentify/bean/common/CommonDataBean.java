package com.lb.recordIdentify.bean.common;

/**
 * One entry of a choice list: a name and an id (sort order, export type, language code...).
 * Speed entries carry a playback speed instead (AudioSpeed).
 */
public class CommonDataBean {

    public String name;
    public int id;
    public float speed;

    public CommonDataBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public float getSpeed() {
        return speed;
    }
}
