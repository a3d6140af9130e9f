/*
 * Holds one ad record's id, name, type, status and open_first_time as public fields, each also
 * exposed through a plain getter.
 */
package com.lb.recordIdentify.app.ad;

public class ADEntity {

    public int id;

    public String name;

    public String type;

    public int open_first_time;

    public String status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOpen_first_time() {
        return open_first_time;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
