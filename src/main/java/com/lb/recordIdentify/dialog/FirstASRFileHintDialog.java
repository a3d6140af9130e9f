/*
 * Hint overlay whose inflated root background is drawn at half opacity, closed by a touch outside
 * or by the close text.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.listener.FirstAsrFileHintClickListener;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class FirstASRFileHintDialog extends AppDialog {
    public DialogInterface.OnDismissListener dismissListener;

    public FirstASRFileHintDialog(Context context) {
        super(context, R.style.common_dialog_no_bg);
        View inflate = UiHandler.inflate(R.layout.dialog_first_asr_file_hint);
        setContentView(inflate);
        // mutate() gives this view its own drawable state, so the alpha of 127 out of 255 does not
        // change other users of the same drawable resource.
        inflate.getBackground().mutate().setAlpha(127);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_close).setOnClickListener(new FirstAsrFileHintClickListener(this));
    }

    public static DialogInterface.OnDismissListener getDismissListener(FirstASRFileHintDialog dialog) {
        return dialog.dismissListener;
    }
}
