/*
 * Builds one working set of DAOs over a shared database. For each entity it clones the DAO config
 * prepared by DaoMaster, gives the clone an identity scope of the requested type, creates the DAO
 * on it and registers the DAO under its entity class. Because the configs are clones, each session
 * keeps its own entity cache while the master's configs stay untouched. clear empties those
 * caches, and the getters return the DAOs built here for the life of the session.
 */
package com.lb.recordIdentify.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig audioFileEntityDaoConfig;
    private final DaoConfig speechBgAudioEntityDaoConfig;
    private final DaoConfig userInforDaoConfig;
    private final DaoConfig voiceTranBeanDaoConfig;

    private final AudioFileEntityDao audioFileEntityDao;
    private final SpeechBgAudioEntityDao speechBgAudioEntityDao;
    private final UserInforDao userInforDao;
    private final VoiceTranBeanDao voiceTranBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The lookup returns null for a DAO class DaoMaster did not register, and clone would then
        // throw. initIdentityScope runs before the DAO is built because the DAO takes its identity
        // scope from the config.
        audioFileEntityDaoConfig = daoConfigMap.get(AudioFileEntityDao.class).clone();
        audioFileEntityDaoConfig.initIdentityScope(type);

        speechBgAudioEntityDaoConfig = daoConfigMap.get(SpeechBgAudioEntityDao.class).clone();
        speechBgAudioEntityDaoConfig.initIdentityScope(type);

        userInforDaoConfig = daoConfigMap.get(UserInforDao.class).clone();
        userInforDaoConfig.initIdentityScope(type);

        voiceTranBeanDaoConfig = daoConfigMap.get(VoiceTranBeanDao.class).clone();
        voiceTranBeanDaoConfig.initIdentityScope(type);

        audioFileEntityDao = new AudioFileEntityDao(audioFileEntityDaoConfig, this);
        speechBgAudioEntityDao = new SpeechBgAudioEntityDao(speechBgAudioEntityDaoConfig, this);
        userInforDao = new UserInforDao(userInforDaoConfig, this);
        voiceTranBeanDao = new VoiceTranBeanDao(voiceTranBeanDaoConfig, this);

        // Registering by entity class lets session-wide calls such as insert or load pick the
        // right DAO from the object's type.
        registerDao(AudioFileEntity.class, audioFileEntityDao);
        registerDao(SpeechBgAudioEntity.class, speechBgAudioEntityDao);
        registerDao(UserInfor.class, userInforDao);
        registerDao(VoiceTranBean.class, voiceTranBeanDao);
    }

    public void clear() {
        // Only drops cached objects. Rows in the database and objects callers already hold are
        // unaffected, and later loads build fresh objects.
        audioFileEntityDaoConfig.clearIdentityScope();
        speechBgAudioEntityDaoConfig.clearIdentityScope();
        userInforDaoConfig.clearIdentityScope();
        voiceTranBeanDaoConfig.clearIdentityScope();
    }

    public AudioFileEntityDao getAudioFileEntityDao() {
        return audioFileEntityDao;
    }

    public SpeechBgAudioEntityDao getSpeechBgAudioEntityDao() {
        return speechBgAudioEntityDao;
    }

    public UserInforDao getUserInforDao() {
        return userInforDao;
    }

    public VoiceTranBeanDao getVoiceTranBeanDao() {
        return voiceTranBeanDao;
    }

}
