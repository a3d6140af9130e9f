/*
 * Displays a MaterialItem's content and tags in a plain dialog. materialInfo must be assigned
 * before show(), because show reads its fields with no null check and a null item would throw.
 */
package com.lb.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.dalnonex.model.MaterialItem;

import com.lb.recordIdentify.web.R;

public class MaterialDetailDialog extends Dialog {

    public MaterialItem materialInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // 设置内容
        TextView tvTitle = findViewById(R.id.tv_content);
        // Reads fields at show time, so changing materialInfo between openings updates the text.
        tvTitle.setText(materialInfo.content);

        // 设置标签
        TextView tvTags = findViewById(R.id.tv_tags);
        tvTags.setText(materialInfo.tags);
        super.show();
    }

    public MaterialDetailDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_material_detail);
    }
}
