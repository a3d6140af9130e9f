package com.lb.recordIdentify.api;

/**
 * One image of app_config_list: type 8 banner (page FirstPage, ThirdPage or VIPPage), 9 float
 * button, 12 third-party promotion; status 1 is on.
 */
public class AppImageConfig {

    public String img;
    public int type;
    public int status;
    public String page;

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPage() {
        return page;
    }
}
