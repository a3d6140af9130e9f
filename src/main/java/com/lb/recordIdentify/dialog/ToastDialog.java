/*
 * Shows a short hint message in a dialog that has no window background. The layout's own
 * background is made half transparent, and callers change the text through showHint or hintView.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.UiHandler;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

/**
 * 自定义toast弹窗
 */
public class ToastDialog extends AppDialog {

    public final TextView hintView;

    public ToastDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_no_bg);
        View view = UiHandler.inflate(R.layout.dialog_toast_custom_layout);
        setContentView(view);
        Drawable background = view.getBackground();
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views sharing that drawable. 127 of 255 is roughly half opacity.
        background.mutate().setAlpha(127);
        hintView = findViewById(R.id.tv_toast_hint);
        setCanceledOnTouchOutside(false);
    }

    public void showHint(String text) {
        hintView.setText(text);
    }
}
