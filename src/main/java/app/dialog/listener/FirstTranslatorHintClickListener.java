/*
 * Click handler that only dismisses the translator hint dialog it holds.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.FirstTranslatorV2HintDialog;

public class FirstTranslatorHintClickListener implements View.OnClickListener {
    /**
     * The hint dialog to close. No callback or other state is touched.
     */
    public final FirstTranslatorV2HintDialog dialog;

    public FirstTranslatorHintClickListener(FirstTranslatorV2HintDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
