/*
 * Hides a row's delete button when run. The holder posts it to the button, so the hide happens
 * after the current click handling; the INVISIBLE state keeps the button's layout space.
 */
package app.recognize.translator.player;

import android.view.View;

public class DeleteHideRunnable implements Runnable {
    public final VoiceTranAdapter.VoiceTranHolder holder;

    public DeleteHideRunnable(VoiceTranAdapter.VoiceTranHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (VoiceTranAdapter.VoiceTranHolder.getDeleteButton(this.holder) != null) {
            VoiceTranAdapter.VoiceTranHolder.getDeleteButton(this.holder).setVisibility(View.INVISIBLE);
        }
    }
}
