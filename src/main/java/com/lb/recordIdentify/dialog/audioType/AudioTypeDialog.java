/*
 * Offers a bottom list of four audio formats and reports the tapped one to a single result
 * callback, then closes. The callback also gets the share and source type numbers set beforehand.
 * Callers must set fromType, shareType and the listener before showing, since all three are read
 * only at tap time.
 */
package com.lb.recordIdentify.dialog.audioType;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.ui.callback.ResultCallback;

import com.lb.recordIdentify.dialog.simple.SimpleListViewDialog;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class AudioTypeDialog extends SimpleListViewDialog {

    //listView中item的list
    public List<String> list;
    //item点击事件回调
    public ResultCallback listener;
    public int fromType;
    public int shareType;

    public AudioTypeDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置窗口宽度和高度
        Window window = getWindow();
        // Full width with content height makes the dialog a strip anchored to the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public List<String> getItems() {
        // Builds a new list on each call and stores it in the list field, replacing any earlier
        // one. The order MP3, M4A, WAV, WMA fixes the row order.
        list = new ArrayList<>();
        list.add("MP3");
        list.add("M4A");
        list.add("WAV");
        list.add("WMA");
        return list;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setListener(ResultCallback l) {
        this.listener = l;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's label is passed on, not its index. With no listener set, a tap only closes the
        // dialog.
        String item = (String) adapterView.getItemAtPosition(i);
        if (listener != null) {
            // Argument order is shareType first, then fromType, then the label.
            listener.onResult(shareType, fromType, item);
        }
        dismiss();
    }

}
