/*
 * Moves locally stored records from the account in callback.userId to the currently logged-in
 * user, on the executor that DataMigrateCallback hands it to. Voice transcription records are
 * moved, and event 3 is posted, only when at least one audio file record was found.
 */
package app.login.listener;

import app.event.TypedMessage;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.VoiceTranDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 迁移数据的任务
 */
public class UserDataMigrationTask implements Runnable {

    private final DataMigrateCallback callback;

    public UserDataMigrationTask(DataMigrateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //更新AudioFileEntity
        List<AudioFileEntity> entityList = AudioFileDao.findUserAllAudioFile(String.valueOf(callback.userId));
        if (entityList != null && !entityList.isEmpty()) {
            for (AudioFileEntity entity : entityList) {
                // Audio entities hold the user ID as text, so the numeric ID is converted to a
                // string here, while voice records take it unchanged; for a userId of 42 both
                // lookups use "42".
                entity.setUserId(IApplication.instance.getUserInfor().getId() + "");
            }
            AudioFileDao.updateAudioFile(entityList);

            List<VoiceTranBean> voiceTranBeanList =
                    VoiceTranDao.getUserList(String.valueOf(callback.userId));
            if (voiceTranBeanList != null && !voiceTranBeanList.isEmpty()) {
                for (VoiceTranBean voiceTranBean : voiceTranBeanList) {
                    voiceTranBean.setUserId(IApplication.instance.getUserInfor().getId());
                }
                VoiceTranDao.updateVoiceFile(voiceTranBeanList);
            }
            EventBus.getDefault().post(new TypedMessage(3));
        }
    }
}
