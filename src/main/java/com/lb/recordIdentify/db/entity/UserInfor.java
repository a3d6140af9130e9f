/*
 * Holds the signed-in user's account and VIP data in public fields, filled either by the
 * nine-argument constructor in field order or by the setters. Getter and setter names keep the
 * underscores of the field names. No method checks or converts a value.
 */
package com.lb.recordIdentify.db.entity;

/**
 * The signed-in user as the server sends it ("data" of login, me and temp_login) and as the
 * UserInfor table keeps it. vip_level 0 is not VIP, 2 is lifetime; trial uses left are
 * vip_times - vip_times_used.
 */
public class UserInfor {

    public long id;
    public String user_no;
    /**
     * Kept as the server sent it; nothing in this class checks whether it is empty or null.
     */
    public String token;
    public String avatar;
    /**
     * Kept as text, exactly as sent; this class never parses it as a date.
     */
    public String vip_end;
    public int vip_level;
    public int vip_times;
    /**
     * With vip_times 5 and vip_times_used 2, 3 trial uses are left; nothing here stops used from
     * going above vip_times.
     */
    public int vip_times_used;
    public int is_bind_phone;

    public UserInfor(long id, String user_no, String token, String avatar, String vip_end, int vip_level,
                     int vip_times, int vip_times_used, int is_bind_phone) {
        this.id = id;
        this.user_no = user_no;
        this.token = token;
        this.avatar = avatar;
        this.vip_end = vip_end;
        this.vip_level = vip_level;
        this.vip_times = vip_times;
        this.vip_times_used = vip_times_used;
        this.is_bind_phone = is_bind_phone;
    }

    /**
     * Leaves the strings null and the numbers 0, so vip_level reads as not VIP until it is set.
     */
    public UserInfor() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVip_end() {
        return vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getVip_times() {
        return vip_times;
    }

    public void setVip_times(int vip_times) {
        this.vip_times = vip_times;
    }

    public int getVip_times_used() {
        return vip_times_used;
    }

    public void setVip_times_used(int vip_times_used) {
        this.vip_times_used = vip_times_used;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }
}
