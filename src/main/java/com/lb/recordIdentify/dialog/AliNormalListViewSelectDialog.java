/*
 * Dialog that listens for item taps on a list of recognizer languages and dismisses itself on any
 * tap whose position falls inside that list.
 */
package com.lb.recordIdentify.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.app.base.dialog.AppDialog;

import java.util.List;

/** 阿里录音识别单列表选择 */
public class AliNormalListViewSelectDialog extends AppDialog implements AdapterView.OnItemClickListener {

    public List<AliRecognizerLanguage> list;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list must be set before the first tap, because its size is read here; positions at or
        // past list.size() leave the dialog open.
        if (position < list.size()) {
            dismiss();
        }
    }

    protected AliNormalListViewSelectDialog() {
        super(null);
    }

}
