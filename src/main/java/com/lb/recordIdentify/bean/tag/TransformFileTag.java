package com.lb.recordIdentify.bean.tag;

/**
 * Travels with an export download: where the file goes (action 1 export to the folder, 2 share)
 * and the share target.
 */
public class TransformFileTag {

    public int shareType;
    public int action;

    public TransformFileTag(int shareType, int action) {
        this.shareType = shareType;
        this.action = action;
    }

    public int getFromType() {
        return action;
    }

    public int getShareType() {
        return shareType;
    }
}
