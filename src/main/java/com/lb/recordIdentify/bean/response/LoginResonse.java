package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * Reply of login, me and temp_login: data is the user.
 */
public class LoginResonse extends BaseResponse<UserInfor> {
}
