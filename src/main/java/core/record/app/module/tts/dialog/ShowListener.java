package core.record.app.module.tts.dialog;

import android.content.DialogInterface;

import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;

/**
 * Loads the music list from the server each time the list dialog is shown.
 */
public class ShowListener implements DialogInterface.OnShowListener {
    private final SpeechBgListDialog dialog;

    public ShowListener(SpeechBgListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.loadBgList();
    }
}
