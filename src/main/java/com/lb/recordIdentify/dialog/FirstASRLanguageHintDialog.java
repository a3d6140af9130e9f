/*
 * Hint dialog built from a fixed layout whose close text is handled by
 * FirstAsrLanguageHintClickListener. It holds a dismiss listener that callers set and that the
 * static getter exposes to code outside the instance.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.listener.FirstAsrLanguageHintClickListener;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class FirstASRLanguageHintDialog extends AppDialog {
    public DialogInterface.OnDismissListener dismissListener;

    public FirstASRLanguageHintDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_first_asr_language_hint);
        findViewById(R.id.tv_close).setOnClickListener(new FirstAsrLanguageHintClickListener(this));
    }

    /**
     * Returns null until setDismissListener has been called.
     */
    public static DialogInterface.OnDismissListener getDismissListener(FirstASRLanguageHintDialog dialog) {
        return dialog.dismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
