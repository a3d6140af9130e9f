/*
 * Callbacks the live recognition presenter uses to report a saved recording, the time limit, and a
 * reset.
 */
package com.almefen.app.module.recog.live;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public interface RecogCallback {
    void onRecogFinished(AudioFileEntity audioFileEntity);

    void onTimeLimit();      //时间限制了

    void onRecogReset();
}
