/*
 * Static wrappers store, list, update and delete SpeechBgAudioEntity rows. Each wrapper opens a
 * new greenDAO session over the writable database through getAudioFileEntityDao.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.SpeechBgAudioEntityDao;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.util.List;

public class SpeechBgAudioDao {

    public static SpeechBgAudioEntityDao getAudioFileEntityDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.mc).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getSpeechBgAudioEntityDao();
    }

    public static void saveAll(List<SpeechBgAudioEntity> speechBgAudioEntities)
    {
        // Each entity goes through insertOrReplace, so a row with the same key is overwritten. The
        // writes are separate rather than one transaction, so a failure partway keeps the rows
        // already written. An empty list writes nothing.
        for (SpeechBgAudioEntity speechBgAudioEntity : speechBgAudioEntities) {
            getAudioFileEntityDao().insertOrReplace(speechBgAudioEntity);
        }
    }



    public static List<SpeechBgAudioEntity> getAll() {
        return getAudioFileEntityDao().loadAll();
    }

    public static void update(SpeechBgAudioEntity speechBgAudioEntity)
    {
        getAudioFileEntityDao().update(speechBgAudioEntity);
    }

    public static void del(SpeechBgAudioEntity speechBgAudioEntity)
    {
        getAudioFileEntityDao().delete(speechBgAudioEntity);
    }

    public static void clearAll()
    {
        // Empties the whole table in one call, unlike del, which removes a single entity.
        getAudioFileEntityDao().deleteAll();
    }

}
