/*
 * Static helpers read and write AudioFileEntity rows through greenDAO, and each one gets a fresh
 * DAO from getAudioFileEntityDao. Save, delete and single update do nothing for entities whose
 * audioFileType is -1, but the list update does not check the type. The list queries are scoped to
 * the current user in IApplication.mc, and rows with a null userId match for every user. Some
 * queries also leave out audioFileType 3. Every list query returns rows newest createTime first.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.AudioFileEntityDao;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AudioFileDao {

    /**
     * Builds a new DaoMaster and DaoSession over the writable database on every call, so no
     * greenDAO session cache is shared between operations.
     */
    public static AudioFileEntityDao getAudioFileEntityDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.mc).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getAudioFileEntityDao();
    }

    public static void saveEntity(AudioFileEntity entity) {
        if (entity.getAudioFileType() == -1) {//类型-1不入库
            return;
        }
        getAudioFileEntityDao().insert(entity);
    }

    public static void delEntity(AudioFileEntity entity) {
        if (entity.getAudioFileType() == -1) {//类型-1不入库
            return;
        }
        getAudioFileEntityDao().delete(entity);
    }

    public static void updateEntity(AudioFileEntity entity) {
        if (entity.getAudioFileType() == -1) {//类型-1不入库
            return;
        }
        getAudioFileEntityDao().update(entity);
    }

    /**
     * Updates the whole list in one transaction and, unlike updateEntity, does not skip entries of
     * type -1.
     */
    public static void updateAudioFile(List<AudioFileEntity> audioFileEntities) {
        getAudioFileEntityDao().updateInTx(audioFileEntities);
    }


    public static List<AudioFileEntity> getAll() {
        return getAudioFileEntityDao().loadAll();
    }


    public static List<AudioFileEntity> findAudioFile(int page) {
        //创建查询构造器
        QueryBuilder<AudioFileEntity> queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.mc.getUserInfor();
        if (userInfor == null) {
            // With nobody logged in, only rows without a userId match; type 3 is excluded in both
            // branches.
            queryBuilder.where(queryBuilder.and(AudioFileEntityDao.Properties.UserId.isNull(), AudioFileEntityDao.Properties.AudioFileType.notEq(3)));
        } else {
            // The numeric user id is concatenated with an empty string to compare against the text
            // userId column, and null-userId rows stay visible next to the user's own.
            queryBuilder.where(queryBuilder.and(queryBuilder.or(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId() + ""),
                    AudioFileEntityDao.Properties.UserId.isNull()), AudioFileEntityDao.Properties.AudioFileType.notEq(3)));
        }
        queryBuilder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        // Page size is fixed at 10 with offset page * 10: page 0 gives the ten newest matches, and
        // page 2 skips 20 and gives rows 21 to 30. Any negative page returns every match unpaged.
        if (page >= 0) {
            return queryBuilder.limit(10).offset(page * 10).list();
        } else {
            return queryBuilder.list();
        }
    }

    /**
     * Uses the same filter and order as findAudioFile but no paging, so its result equals
     * findAudioFile with a negative page.
     */
    public static List<AudioFileEntity> findUserAudioFileEntity() {
        //创建查询构造器
        QueryBuilder<AudioFileEntity> queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.mc.getUserInfor();
        if (userInfor == null) {
            queryBuilder.where(queryBuilder.and(AudioFileEntityDao.Properties.UserId.isNull(), AudioFileEntityDao.Properties.AudioFileType.notEq(3)));
        } else {
            queryBuilder.where(queryBuilder.and(queryBuilder.or(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId() + ""),
                    AudioFileEntityDao.Properties.UserId.isNull()), AudioFileEntityDao.Properties.AudioFileType.notEq(3)));
        }
        queryBuilder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        return queryBuilder.list();
    }


    /**
     * Looks a row up by primary key; greenDAO's load returns null when no row has that id.
     */
    public static AudioFileEntity findEntityById(long id) {
        return getAudioFileEntityDao().load(id);
    }

    /**
     * Unlike the paged queries, this one includes type 3 rows. The logged-in user only picks the
     * branch: the match uses the userId argument, and the argument is ignored when nobody is
     * logged in.
     */
    public static List<AudioFileEntity> findUserAllAudioFile(String userId) {
        QueryBuilder<AudioFileEntity> queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.mc.getUserInfor();
        if (userInfor == null) {
            queryBuilder.where(AudioFileEntityDao.Properties.UserId.isNull());
        } else {
            queryBuilder.whereOr(AudioFileEntityDao.Properties.UserId.eq(userId)
                    , AudioFileEntityDao.Properties.UserId.isNull());
        }
        queryBuilder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        return queryBuilder.list();
    }

    /**
     * Works like the String overload, but takes the id from the current user and converts it to
     * text.
     */
    public static List<AudioFileEntity> findUserAllAudioFile() {
        //创建查询构造器
        QueryBuilder<AudioFileEntity> queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.mc.getUserInfor();
        if (userInfor == null) {
            queryBuilder.where(AudioFileEntityDao.Properties.UserId.isNull());
        } else {
            queryBuilder.whereOr(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId() + ""),
                    AudioFileEntityDao.Properties.UserId.isNull());
        }
        queryBuilder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        return queryBuilder.list();
    }
}
