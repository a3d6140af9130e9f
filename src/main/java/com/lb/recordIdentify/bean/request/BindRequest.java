/*
 * Carries the phone number and its SMS code as the request's two fields.
 */
package com.lb.recordIdentify.bean.request;

/**
 * Body of BIND_PHONE.
 */
public class BindRequest {

    public String phone;
    public String code;

    public BindRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
