/*
 * Builds the hint dialog once, in its constructor, from a layout with a half-transparent
 * background.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.listener.FirstTranslatorHintClickListener;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

/**
 * First-visit hint of the voice translator; tv_close or a touch outside closes it.
 */
public class FirstTranslatorV2HintDialog extends AppDialog {

    public FirstTranslatorV2HintDialog(Context context) {
        super(context, R.style.common_dialog_no_bg);
        View inflate = UiHandler.inflate(R.layout.dialog_first_translator_hint);
        setContentView(inflate);
        // mutate() gives this view its own drawable copy, so other users of the same background
        // keep theirs; alpha 127 of 255 is about half opaque.
        inflate.getBackground().mutate().setAlpha(127);
        setCanceledOnTouchOutside(true);
        // The listener is given the dialog so that it can close it.
        findViewById(R.id.tv_close).setOnClickListener(new FirstTranslatorHintClickListener(this));
    }
}
