package com.lb.recordIdentify.bean;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * data of a paid findOrder: the order and the user with the VIP it bought.
 */
public class PayBack {

    public OrderInfor order;
    public UserInfor user;
}
