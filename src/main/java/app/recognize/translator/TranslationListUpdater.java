/*
 * Runs on the UI thread after TranslationLoadTask has read and sorted the stored translations. It
 * replaces the adapter's items with that list and scrolls to the last one.
 */
package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.recognize.translator.player.VoiceTranAdapter;

import java.util.List;

public class TranslationListUpdater implements Runnable {
    public final TranslationLoadTask loadTask;
    public final List translations;

    public TranslationListUpdater(TranslationLoadTask loadTask, List translations) {
        this.loadTask = loadTask;
        this.translations = translations;
    }

    @Override
    public void run() {
        VoiceTranAdapter adapter = VoiceTranslatorActivity.getAdapter(loadTask.activity);
        List translations = this.translations;
        // Clearing first makes this a full replacement, so items already in the adapter do not
        // survive a reload.
        adapter.items.clear();
        // The list arrives sorted oldest first, so the scroll below lands on the newest
        // translation.
        adapter.items.addAll(translations);
        adapter.notifyDataSetChanged();
        VoiceTranslatorActivity.getBinding(loadTask.activity).recyclerView.scrollToPosition(
                VoiceTranslatorActivity.getAdapter(loadTask.activity).getItemCount() - 1);
        // A non-empty list sets status UI 3, and an empty list calls refreshLayout.setEnableRefresh(false)
        // instead.
        if (this.translations.size() > 0) {
            VoiceTranslatorActivity.updateStatusUi(loadTask.activity, 3);
        } else {
            VoiceTranslatorActivity.getBinding(loadTask.activity).refreshLayout.setEnableRefresh(false);
        }
    }
}
