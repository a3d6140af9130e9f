/*
 * A modal that shows a loading hint whose text callers replace through setMessage; touching
 * outside does not close it.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class LoadingDialog extends AppDialog {
	public final TextView hintView;

	public LoadingDialog(Context context) {
		super(context, R.style.common_dialog);
		setContentView(R.layout.dialog_loading);
		hintView = findViewById(R.id.tv_laoding_hint);
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(String s) {
		hintView.setText(s);
	}

}
