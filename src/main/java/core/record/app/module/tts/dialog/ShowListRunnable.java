package core.record.app.module.tts.dialog;

import android.view.View;

import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;

/**
 * Swaps the spinner for the list once the tracks are in, and redraws the rows.
 */
public class ShowListRunnable implements Runnable {
    private final SpeechBgListDialog dialog;

    public ShowListRunnable(SpeechBgListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SpeechBgListDialog.getProgressBar(dialog).setVisibility(View.GONE);
        SpeechBgListDialog.getRecyclerView(dialog).setVisibility(View.VISIBLE);
        SpeechBgListDialog.getAdapter(dialog).notifyDataSetChanged();
    }
}
