/*
 * Shows a bottom-anchored dialog that lists two fixed export formats, MP3 then WAV, in a vertical
 * RecyclerView backed by FormatAdapter. Confirm passes the adapter's current selection to the
 * listener and closes the dialog. The close icon only dismisses it.
 */
package com.lb.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import main.filelibrary.DrawableDividerDecoration;
import app.format.select.FormatAdapter;
import app.record.base.feature.dalnonex.listener.OnTypeSelectedListener;

import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class ExportCompoundTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; if it is not set, confirm just closes the dialog without reporting a choice.
     */
    public OnTypeSelectedListener listener;
    public final FormatAdapter typeAdapter;

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public ExportCompoundTypeDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_export_compound_type);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and wrap-content height, which together with bottom gravity makes it sit as a
        // bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DrawableDividerDecoration());
        // The order here is the on-screen order; the adapter owns the selection state.
        List<String> list = new ArrayList<>();
        list.add("MP3");
        list.add("WAV");

        typeAdapter = new FormatAdapter(list);
        recyclerView.setAdapter(typeAdapter);
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_dismiss) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) {
                // The value forwarded is whatever the adapter currently reports as selected.
                String selectedItem = typeAdapter.getSelectedItem();
                listener.onTypeSelected(selectedItem);
            }
            // Runs whether or not a listener was set.
            dismiss();

        }


    }

}
