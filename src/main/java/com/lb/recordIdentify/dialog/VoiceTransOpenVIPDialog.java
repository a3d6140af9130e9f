/*
 * Shows a fixed confirm/cancel prompt and holds a choice listener. The button click handlers are
 * given this dialog, so they can read the listener back through the static getListener.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import app.dialog.listener.VipDialogCancelListener;
import app.dialog.listener.VipDialogConfirmListener;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.web.R;

public class VoiceTransOpenVIPDialog extends Dialog {

    /**
     * Stays null until setListener is called. getListener returns whatever is stored, null
     * included, so readers must check it.
     */
    public ObjectChoiceListener listener;

    public VoiceTransOpenVIPDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_voice_trans_open_vip);
        findViewById(R.id.bt_confirm).setOnClickListener(new VipDialogConfirmListener(this));
        findViewById(R.id.bt_cancel).setOnClickListener(new VipDialogCancelListener(this));
    }

    public void setListener(ObjectChoiceListener listener) {
        this.listener = listener;
    }

    public static ObjectChoiceListener getListener(VoiceTransOpenVIPDialog dialog) {
        return dialog.listener;
    }
}
