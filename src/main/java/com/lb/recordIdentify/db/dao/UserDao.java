/*
 * Stores UserInfor rows through greenDAO so that, right after saveUserInfor, the saved record is
 * the only row, and getUserInfor reads back the first row. Each call opens a new session over the
 * writable database.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.UserInforDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.util.List;

public class UserDao {
    public static UserInforDao getUserInforDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.mc).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getUserInforDao();
    }

    public static void saveUserInfor(UserInfor userInfor) {
        // Clearing the table first leaves the new record as the only row. The delete and the
        // insert are separate statements, not one transaction.
        delAllUserInfor();
        getUserInforDao().insertOrReplace(userInfor);
    }

    public static List<UserInfor> getAll() {
        return getUserInforDao().loadAll();
    }

    /**
     * Returns the first row loadAll yields, or null when the table is empty.
     */
    public static UserInfor getUserInfor() {
        List<UserInfor> userInfors = getAll();
        if (userInfors != null && userInfors.size() > 0) {
            return userInfors.get(0);
        } else {
            return null;
        }
    }

    public static void updateUserInfor(UserInfor userInfor) {
        getUserInforDao().update(userInfor);
    }

    public static void delAllUserInfor() {
        getUserInforDao().deleteAll();
    }

    public static void delUserInfor(UserInfor userInfor) {
        getUserInforDao().delete(userInfor);
    }

}
