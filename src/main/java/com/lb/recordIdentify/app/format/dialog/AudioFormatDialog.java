/*
 * Dialog listing MP3, WAV and M4A. selectFormat preselects the source file's type and stores a
 * callback, and confirm reports the chosen format only when it differs from that type, ignoring
 * case.
 */
package com.lb.recordIdentify.app.format.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.format.select.FormatAdapter;
import app.pay.callback.StringCallback;

import com.lb.recordIdentify.dialog.base.BaseRecyclerDialog;

import java.util.ArrayList;
import java.util.List;

public class AudioFormatDialog extends BaseRecyclerDialog {
    public FormatAdapter formatAdapter;
    public String fileType;
    public StringCallback listener;

    public AudioFormatDialog(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The entries are uppercase because selectFormat matches them against the uppercased file
        // type.
        List<String> list = new ArrayList<>();
        list.add("MP3");
        list.add("WAV");
        list.add("M4A");
        this.formatAdapter = new FormatAdapter(list);
        return this.formatAdapter;
    }

    public void selectFormat(String fileType, StringCallback listener) {
        this.fileType = fileType;
        if (this.formatAdapter != null) {
            // An unlisted type such as "aac" gives -1, so nothing is preselected. If createAdapter
            // has not run yet, only fileType and listener are stored.
            this.formatAdapter.selectedPosition = this.formatAdapter.list.indexOf(fileType.toUpperCase());
            this.formatAdapter.notifyDataSetChanged();
        }
        this.listener = listener;
    }

    // 仅当选中的格式与原格式不同时才回调
    @Override
    public void confirm() {
        if (TextUtils.isEmpty(this.formatAdapter.getSelectedItem())) {
            return;
        }
        // Source "mp3" with "MP3" selected returns here, so picking the current format triggers no
        // conversion.
        if (TextUtils.equals(this.formatAdapter.getSelectedItem().toLowerCase(), this.fileType.toLowerCase())) {
            return;
        }
        if (this.listener != null) {
            this.listener.onCallback(this.formatAdapter.getSelectedItem());
        }
    }
}
