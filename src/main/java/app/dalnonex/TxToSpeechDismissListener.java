/*
 * Runs when the dialog it is attached to is dismissed: it stops and releases any preview player
 * held by the screen's view model, sets that field to null so the next preview creates a new
 * player, and clears the selection in the background track list dialog.
 */
package app.dalnonex;

import android.content.DialogInterface;

import app.speech.tts.TxToSpeechViewModel;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

public class TxToSpeechDismissListener implements DialogInterface.OnDismissListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechDismissListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (TxToSpeechActivity.getCompoundHelper(activity) != null) {
            TxToSpeechViewModel compoundHelper = TxToSpeechActivity.getCompoundHelper(activity);
            if (compoundHelper.audioPlayer != null) {
                compoundHelper.audioPlayer.stop();
                compoundHelper.audioPlayer.release();
                compoundHelper.audioPlayer = null;
            }
        }
        TxToSpeechActivity.getSpeechBgListDialog(activity).clearSelection();
    }
}
