/*
 * Hint dialog that plays its Lottie animation when shown and clears it when dismissed, through its
 * own OnShowListener and OnDismissListener methods.
 */
package com.lb.recordIdentify.dialog;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.recordIdentify.app.base.dialog.AppDialog;

public class FirstASRHintDialog extends AppDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    public LottieAnimationView  animationView;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // animationView may be unset, so both callbacks skip it when it is null.
        if(animationView != null) animationView.clearAnimation();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if(animationView != null) animationView.playAnimation();
    }

    protected FirstASRHintDialog() {
        super(null);
    }
}
