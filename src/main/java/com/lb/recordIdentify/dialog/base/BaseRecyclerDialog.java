/*
 * Base for bottom dialogs showing a vertical list with dividers and one confirm button. The
 * constructor builds the whole view and gets the subclass's adapter from createAdapter. A tap on
 * confirm runs the subclass's confirm and then closes the dialog.
 */
package com.lb.recordIdentify.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import main.filelibrary.DrawableDividerDecoration;

import com.lb.recordIdentify.web.R;

public abstract class BaseRecyclerDialog extends Dialog implements View.OnClickListener {

    public final TextView confirmView;

    public BaseRecyclerDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_recycler);
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置窗口宽度和高度
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DrawableDividerDecoration());
        // createAdapter runs inside the base constructor, before the subclass's field initializers
        // and constructor body. It must not depend on subclass fields.
        recyclerView.setAdapter(createAdapter());
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
    }

    public abstract RecyclerView.Adapter createAdapter();

    /**
     * Changes only the confirm label and its text color. color is a packed ARGB int, not a
     * resource id.
     */
    public void setConfirmStyle(String text, @ColorInt int color) {
        confirmView.setText(text);
        confirmView.setTextColor(color);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the confirm view is registered with this listener here, so clicks from any other id
        // do nothing.
        if (viewId == R.id.tv_confirm) {
            confirm();
            // confirm runs before dismiss, so subclass work happens while the dialog is still
            // showing.
            dismiss();
        }
    }

    public abstract void confirm();

}
