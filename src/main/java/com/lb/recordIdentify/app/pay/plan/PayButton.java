package com.lb.recordIdentify.app.pay.plan;

/**
 * pay_button's answer: status 1 payment open, 2 closed.
 */
public class PayButton {
    public int status;

    public int getStatus() {
        return status;
    }
}
