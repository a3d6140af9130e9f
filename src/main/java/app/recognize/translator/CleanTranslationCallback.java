/*
 * Handles a confirm or cancel choice that clears the translation list. Confirm removes every
 * translation from the adapter, the VoiceTranDao store and the TTS directory, while cancel only
 * ends the pending refresh.
 */
package app.recognize.translator;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;

import app.core.callback.ObjectChoiceListener;
import app.recognize.translator.player.VoiceTranAdapter;

import java.io.File;

public class CleanTranslationCallback implements ObjectChoiceListener {
    public final VoiceTranslatorActivity activity;

    public CleanTranslationCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object event) {
        // TTS playback is stopped before its items and audio files are removed.
        VoiceTranslatorActivity.getTtsHelper(activity).stop();
        VoiceTranAdapter adapter = VoiceTranslatorActivity.getAdapter(activity);
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // Ends the pending refresh as successful, where onCancel ends it with false.
        VoiceTranslatorActivity.getBinding(activity).refreshLayout.finishRefresh(true);

        VoiceTranDao.cleanData();
        String ttsDir = AudioFileUtils.getTtsDir();
        File file = new File(ttsDir);
        if (file.exists()) {
            File[] subFiles = file.listFiles();
            // Only the direct entries of the TTS directory are deleted, and File.delete leaves any
            // non-empty subdirectory in place.
            for (File subFile : subFiles) {
                subFile.delete();
            }
        }
        // Pull-to-refresh stays off on an empty list. TranslationResultCallback.onPause turns it
        // back on when an item is added.
        VoiceTranslatorActivity.getBinding(activity).refreshLayout.setEnableRefresh(false);
        EventTracker.getInstance().reportVoiceTranslatorClick("cleantrans");
    }

    @Override
    public void onCancel(Object event) {
        // Cancel only resets refreshLayout through finishRefresh(false), and no data is removed.
        VoiceTranslatorActivity.getBinding(activity).refreshLayout.finishRefresh(false);
    }
}
