/*
 * Sits between one AliRecognizerV2Manager and one RecogListener. UI commands enter through
 * dispatchCommand and changeLanguage, and the manager's callbacks return through the
 * AliRecognizerHelperListener methods, each wrapped in a RecogEntity for the listener. The running
 * transcript lives in recogTx, which gets a line break after a gap of more than five seconds
 * between final results and each time it passes another 100-character segment. initRecog creates
 * the manager. Before that, commands 2, 3 and 5 answer with a failure entity, command 4 does so
 * only while recogStatus is 2, and command 10 does nothing. After release() the listener is null
 * and later events are dropped.
 */
package app.recognize;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.aliRecord.AliRecognizerHelperListener;
import com.lb.recordIdentify.aliRecord.AliRecognizerV2Manager;
import com.lb.recordIdentify.aliRecord.entity.RecogEntity;

public class RecogController implements AliRecognizerHelperListener {
    public RecogListener listener;
    public AliRecognizerV2Manager recogManager;
    //记录语音转文本
    public StringBuffer recogTx = new StringBuffer();
    /**
     * Handed to the manager only by initRecog, and only when non-empty, so a path set after
     * initRecog takes effect at the next initRecog.
     */
    public String sourceFilePath;
    /**
     * Wall-clock millis of the last final result. A value of 0 means none yet and turns off the
     * five-second line break in recogFinalResult.
     */
    public long lastResultTime;
    //记录识别状态
    public int recogStatus;
    //文本识别分段
    private static final int RECOG_TEXT_SEGMENT_SIZE = 100;
    /**
     * recogFinalResult adds a segment break once recogTx is longer than segmentCount * 100
     * characters, then increments this. setRecogText and release() set it again.
     */
    public int segmentCount = 1;

    public RecogController(RecogListener listener) {
        this.listener = listener;
    }

    /**
     * Handles commands 2, 3, 4, 5 and 10, and any other value does nothing. Command 3 calls
     * startRecog, 4 calls pauseRecorg, 5 calls stopRecog and 10 calls canelRecog. For 3, 4 and 5
     * only failures are reported from here.
     */
    public void dispatchCommand(int command) {
        boolean hasErr = false;
        switch (command) {
            case 2:
                if (recogManager != null) {
                    // Answers with success and the current recogStatus as the third value, without
                    // calling the manager.
                    RecogEntity saveEntity = new RecogEntity(2, true, recogStatus);
                    RecogListener recogListenerWr = this.listener;
                    if (recogListenerWr != null) {
                        recogListenerWr.onRecogEvent(saveEntity);
                    }
                } else {
                    RecogEntity saveEntity = new RecogEntity(2, false);
                    RecogListener recogListenerWr = this.listener;
                    if (recogListenerWr != null) {
                        recogListenerWr.onRecogEvent(saveEntity);
                    }
                }
                break;
            case 3:
                if (recogManager != null) {
                    // RecogEntity(3, true) is sent only from recogStatus when the manager reports
                    // status 2, not from here.
                    recogManager.startRecog();
                } else {
                    hasErr = true;
                }
                if (hasErr) {
                    RecogEntity saveEntity = new RecogEntity(3, false);
                    RecogListener recogListenerWr = this.listener;
                    if (recogListenerWr != null) {
                        recogListenerWr.onRecogEvent(saveEntity);
                    }
                }
                break;
            case 4:
                // With any other status the command is ignored, and no failure is reported even
                // when recogManager is null.
                if (recogStatus == 2) {
                    lastResultTime = 0;//暂停时重置
                    if (recogManager != null) {
                        recogManager.pauseRecorg();
                    } else {
                        hasErr = true;
                    }
                    if (hasErr) {
                        RecogEntity saveEntity = new RecogEntity(4, false);
                        RecogListener recogListenerWr = this.listener;
                        if (recogListenerWr != null) {
                            recogListenerWr.onRecogEvent(saveEntity);
                        }
                    }
                }
                break;
            case 5:
                if (recogManager != null) {
                    recogManager.stopRecog();
                } else {
                    hasErr = true;
                }
                if (hasErr) {
                    RecogEntity saveEntity = new RecogEntity(5, false);
                    RecogListener recogListenerWr = this.listener;
                    if (recogListenerWr != null) {
                        recogListenerWr.onRecogEvent(saveEntity);
                    }
                }
                break;
            case 10:
                if (recogManager != null) {
                    recogManager.canelRecog();
                }
                break;
        }
    }

    /**
     * Pauses first only while recogStatus is 2, then sets the new key. Nothing here resumes
     * recognition. Reports RecogEntity(11, true) when a manager exists and RecogEntity(11, false)
     * otherwise.
     */
    public void changeLanguage(String languageAppKey) {
        RecogEntity saveEntity;
        if (recogManager != null) {
            if (recogStatus == 2) {
                recogManager.pauseRecorg();
            }
            recogManager.setLanguageAppkey(languageAppKey);
            saveEntity = new RecogEntity(11, true);
        } else {
            saveEntity = new RecogEntity(11, false);
        }
        RecogListener recogListenerWr = this.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }

    /**
     * recogText must not be null, since its length is read. Example: 250 characters gives 250 /
     * 100 + 1 = 3, so the next break comes once the text passes 300 characters. A length of 99
     * gives 1, and exactly 100 gives 2.
     */
    public void setRecogText(String recogText) {
        recogTx.setLength(0);
        recogTx.append(recogText);
        if (recogText.length() < RECOG_TEXT_SEGMENT_SIZE) {
            segmentCount = 1;
        } else {
            segmentCount = recogText.length() / RECOG_TEXT_SEGMENT_SIZE + 1;
        }
    }

    /**
     * The manager is created once and reused, and the source file is handed over before the
     * manager's own initRecog runs.
     */
    public void initRecog() {
        if (recogManager == null) {
            recogManager = new AliRecognizerV2Manager(this);
        }
        if (!TextUtils.isEmpty(sourceFilePath)) {
            recogManager.setInSourceFile(sourceFilePath);
        }
        recogManager.initRecog();
    }

    /**
     * recogTx and recogManager are kept. The listener is cleared before the manager's release, so
     * any event fired during that release is dropped.
     */
    public void release() {
        lastResultTime = 0;//释放时重置
        segmentCount = 1;
        listener = null;
        if (recogManager != null) {
            recogManager.release();
        }
    }

    @Override
    public boolean isHasePermission(String[] permissions) {
        return XXPermissions.isHasPermission(IApplication.appContext, permissions);
    }

    @Override
    public void recogData(byte[] bytes) {
        RecogEntity saveEntity = new RecogEntity(7, true);
        saveEntity.setRecogData(bytes);
        RecogListener recogListenerWr = this.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }

    @Override
    public void recogTime(long msgTime) {
        RecogEntity saveEntity = new RecogEntity(6, true);
        saveEntity.setRecogTime(msgTime);
        RecogListener recogListenerWr = this.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }

    @Override
    public void recogVolume(int volume) {
        String logVolume = "识别音量：" + volume;
        RecogEntity saveEntity = new RecogEntity(7, true);
        saveEntity.setRecogVolume(volume);
        RecogListener recogListenerWr = this.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }

    @Override
    public void recogStatus(int status) {
        // The status is stored before the switch so dispatchCommand and changeLanguage see the new
        // value. Mapping: 1 sends event 1, 2 sends 3, 4 sends 5, and 6 and 7 both send 4. Status 5
        // clears the transcript and sends 10. Any other status is only stored.
        this.recogStatus = status;
        String logStatus = "识别状态：" + status;
        switch (status) {
            case 7:
                RecogEntity errNetsaveEntity = new RecogEntity(4, true);
                RecogListener errNetrecogListenerWr = this.listener;
                if (errNetrecogListenerWr != null) {
                    errNetrecogListenerWr.onRecogEvent(errNetsaveEntity);
                }
                break;
            case 2:
                RecogEntity saveEntity = new RecogEntity(3, true);
                RecogListener recogListenerWr = this.listener;
                if (recogListenerWr != null) {
                    recogListenerWr.onRecogEvent(saveEntity);
                }
                break;
            case 6:
                RecogEntity pausesaveEntity = new RecogEntity(4, true);
                RecogListener pauserecogListenerWr = this.listener;
                if (pauserecogListenerWr != null) {
                    pauserecogListenerWr.onRecogEvent(pausesaveEntity);
                }
                break;
            case 1:
                RecogEntity startsaveEntity = new RecogEntity(1, true);
                RecogListener startrecogListenerWr = this.listener;
                if (startrecogListenerWr != null) {
                    startrecogListenerWr.onRecogEvent(startsaveEntity);
                }
                break;
            case 4:
                RecogEntity destorysaveEntity = new RecogEntity(5, true);
                RecogListener destoryrecogListenerWr = this.listener;
                if (destoryrecogListenerWr != null) {
                    destoryrecogListenerWr.onRecogEvent(destorysaveEntity);
                }
                break;
            case 5:
                recogTx.setLength(0);
                RecogEntity cachsaveEntity = new RecogEntity(10, true);
                RecogListener cachrecogListenerWr = this.listener;
                if (cachrecogListenerWr != null) {
                    cachrecogListenerWr.onRecogEvent(cachsaveEntity);
                }
                break;
        }
        // After event 4 is sent, status 6 also stops the manager. This relies on recogManager
        // being set, as it is when the manager itself reports the status.
        if (status == 6) {
            recogManager.stopRecog();
        }
    }

    @Override
    public void initRecogFaile() {
        RecogEntity saveEntity = new RecogEntity(1, false);
        RecogListener recogListenerWr = this.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }

    @Override
    public void recogFinalResult(String recogResultBean) {
        String logResult = "识别最终结果：" + recogResultBean;
        // Example: a final result 6000 ms after the previous one adds "  \n" first. The first
        // result after a reset never does, because lastResultTime is 0.
        long currentTime = System.currentTimeMillis();
        //距上次结果超过5秒时换行
        if (lastResultTime > 0 && (currentTime - lastResultTime > 5000L)) {
            recogTx.append("  ");
            recogTx.append("\n");
        }
        recogTx.append(recogResultBean);
        // Example with segmentCount 1: text reaching 120 characters gets "  \n" appended and
        // segmentCount becomes 2, so the next break waits until the text passes 200. The three
        // break characters count toward that length.
        if (recogTx.toString().length() > segmentCount * RECOG_TEXT_SEGMENT_SIZE) {
            recogTx.append("  ");
            recogTx.append("\n");
            segmentCount++;
        }
        // Takes a fresh time rather than reusing currentTime, so the five-second gap is measured
        // from the end of this call.
        lastResultTime = System.currentTimeMillis();
        RecogEntity savesaveEntity = new RecogEntity(8, true);
        savesaveEntity.setRecogTx(recogTx.toString());
        RecogListener saverecogListenerWr = this.listener;
        if (saverecogListenerWr != null) {
            saverecogListenerWr.onRecogEvent(savesaveEntity);
        }
    }

    @Override
    public void recogTempResult(String resultBean) {
        String logResult = "识别临时结果：" + resultBean;
        RecogEntity saveEntity = new RecogEntity(8, true);
        // Interim text is shown after the transcript but not stored, so the next interim or final
        // result replaces it.
        saveEntity.setRecogTx(recogTx.toString() + resultBean);
        RecogListener recogListenerWr = this.listener;
        if (recogListenerWr != null) {
            recogListenerWr.onRecogEvent(saveEntity);
        }
    }

    public interface RecogListener {
        void onRecogEvent(RecogEntity eventEntity);
    }
}
