/*
 * Click handler that closes the scene-selection dialog it was built with and does nothing else.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.AliRecorgSceneSelectDialog;

public class AliSceneDismissListener implements View.OnClickListener {
    /**
     * The dialog to close, fixed at construction.
     */
    public final AliRecorgSceneSelectDialog dialog;

    public AliSceneDismissListener(AliRecorgSceneSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
