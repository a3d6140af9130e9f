package com.lb.recordIdentify.app.pay.chanelprice;

/**
 * How this device's data was last moved to an account (last_transfer): the login type used.
 */
public class TransferHistory {

    public int login_type;

    public int getLogin_type() {
        return login_type;
    }
}
