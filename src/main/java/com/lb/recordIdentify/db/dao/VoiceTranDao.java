/*
 * Static greenDAO helpers handle VoiceTranBean rows, and each helper builds a new session over the
 * writable database. Besides plain insert, update, delete and full loads, getUserList filters on
 * the numeric userId. In that filter, rows with userId 0 are returned whether or not anyone is
 * logged in.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.VoiceTranBeanDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VoiceTranDao {

    public static VoiceTranBeanDao getVoiceTranBeanDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.mc).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getVoiceTranBeanDao();
    }


    public static void insert(VoiceTranBean voiceTranBean) {
        getVoiceTranBeanDao().insert(voiceTranBean);
    }


    public static void updateVoiceFile(List<VoiceTranBean> voiceTranBeans) {
        // Updates all the beans inside one transaction.
        getVoiceTranBeanDao().updateInTx(voiceTranBeans);
    }

    public static void del(VoiceTranBean voiceTranBean)
    {
        getVoiceTranBeanDao().delete(voiceTranBean);
    }

    public static void cleanData()
    {
        // Deletes every row for all users, not only the current user's rows.
        getVoiceTranBeanDao().deleteAll();
    }

    public static List<VoiceTranBean> getAllList()
    {
        // Loads every row regardless of userId, with no ordering applied.
        return getVoiceTranBeanDao().loadAll();
    }

    /**
     * With nobody logged in, returns only rows whose userId is 0 and ignores the argument.
     * Otherwise returns rows matching the argument or a userId of 0. No order is applied.
     */
    public static List<VoiceTranBean> getUserList(String userId)
    {
        //创建查询构造器
        QueryBuilder<VoiceTranBean> queryBuilder = getVoiceTranBeanDao().queryBuilder();
        // The current user is read only to choose the branch; that user's own id never enters the
        // filter.
        UserInfor userInfor = IApplication.mc.getUserInfor();
        if (userInfor == null) {
            queryBuilder.where(VoiceTranBeanDao.Properties.UserId.eq(0));
        } else {
            queryBuilder.whereOr(VoiceTranBeanDao.Properties.UserId.eq(userId),
                    VoiceTranBeanDao.Properties.UserId.eq(0));
        }
        return queryBuilder.list();
    }
}
