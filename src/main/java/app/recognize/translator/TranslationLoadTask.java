/*
 * Reads every stored translation on whatever thread runs this task and sorts the list in place by
 * time, oldest first. It then posts TranslationListUpdater to the UI thread to show it.
 */
package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;

import app.util.UiHandler;

import java.util.Collections;
import java.util.List;

public class TranslationLoadTask implements Runnable {
    public final VoiceTranslatorActivity activity;

    public TranslationLoadTask(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List list = VoiceTranDao.getAllList();
        // Sorting in place needs getAllList to return a modifiable list.
        Collections.sort(list, new TranslateTimeComparator(this));
        UiHandler.runOnUiThread(new TranslationListUpdater(this, list));
    }
}
