package com.lb.recordIdentify.bean.request;

/**
 * Body of share: 1 WeChat friend, 2 QQ friend, 3 WeChat moments, 4 QQ zone.
 */
public class ShareRequest {

    public int type;

    public ShareRequest(int type) {
        this.type = type;
    }
}
