package com.lb.recordIdentify.bean.request;

/**
 * Body of sendCode: type 2 for login, 4 for binding a phone.
 */
public class SendCodeRequest {

    public int type;
    public String phone;

    public SendCodeRequest(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }
}
