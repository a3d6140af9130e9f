package com.lb.recordIdentify.app.audio;

import com.lb.recordIdentify.web.R;

/**
 * Tabs of the audio source screens; idx is the source type that AudioSourceFragment loads
 * (0 the app's own files, 1 WeChat, 2 QQ, 3 every audio on the device, 4 the MIUI recorder).
 */
public enum AudioFileTab {
    APP(0, R.string.tab_kind_app, R.drawable.tab_kind_app),
    WECHAT(1, R.string.tab_kind_wechat, R.drawable.tab_kind_wechat),
    QQ(2, R.string.tab_kind_qq, R.drawable.tab_kind_qq),
    ALL(3, R.string.tab_kind_all, R.drawable.tab_kind_all),
    MIUI(4, R.string.tab_kind_miui, R.drawable.tab_kind_miui);

    public int idx;
    public int resName;
    public int resIcon;

    AudioFileTab(int idx, int resName, int resIcon) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public static AudioFileTab getInstance(int idx) {
        for (AudioFileTab tab : values()) {
            if (tab.idx == idx) {
                return tab;
            }
        }
        return APP;
    }
}
