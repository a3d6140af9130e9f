/*
 * Bottom list of three document formats. A tap sends the chosen format name to a progress callback
 * and then closes the dialog. The callback also gets the share type, source type and type index,
 * all set by the caller beforehand.
 */
package com.lb.recordIdentify.dialog.fileType;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.ui.progress2.ProgressCallback;

import com.lb.recordIdentify.dialog.simple.SimpleListViewDialog;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class FileTypeDialog extends SimpleListViewDialog {

    //item点击事件回调
    public ProgressCallback listener;
    public int fromType;
    public int shareType;
    /**
     * Only forwarded to the listener; nothing else in this class reads it.
     */
    public int typeIndex;

    public FileTypeDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置窗口宽度和高度
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public List<String> getItems() {
        // Builds a new list on each call, in the row order PDF, Word, TXT.
        List<String> filetypes = new ArrayList<>();
        filetypes.add("PDF");
        filetypes.add("Word");
        filetypes.add("TXT");
        return filetypes;
    }

    public void setTitleText(String text) {
        // titleView belongs to SimpleListViewDialog, so this only relabels the inherited title.
        titleView.setText(text);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setListener(ProgressCallback l) {
        this.listener = l;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String item = (String) adapterView.getItemAtPosition(i);
        if (listener != null) {
            // Argument order is shareType, fromType, typeIndex, with the format label last. With
            // no listener set, a tap only closes the dialog.
            listener.onProgress(shareType, fromType, typeIndex, item);
        }
        dismiss();
    }
}
