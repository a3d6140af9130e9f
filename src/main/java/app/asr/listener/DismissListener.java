/*
 * Receives the dismissal of a dialog for the recognition activity and takes no action; the
 * activity argument is not stored.
 */
package app.asr.listener;

import android.content.DialogInterface;

import com.lb.recordIdentify.app.asr.ASRActivity;

public class DismissListener implements DialogInterface.OnDismissListener {

    public DismissListener(ASRActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
