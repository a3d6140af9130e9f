/*
 * A permission prompt that holds either a two-button or a single-button layout. Cancel, confirm
 * and the single operation button each get their own listener class built with this dialog, and
 * those classes can read the callback back through the static getListener. showSingleButton and
 * showSingleView hide the two-button row in favour of the single one.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.dialog.listener.PermissionHintAgreeListener;
import app.dialog.listener.PermissionHintConfirmListener;
import app.dialog.listener.PermissionHintSecondListener;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class PermissionHintDialog extends AppDialog {

	public Button operationButton;
	public View ll_single_view;
	public View ll_two_view;
	/**
	 * Stays null until setListener is called, so getListener can return null.
	 */
	public ObjectChoiceListener listener;

	public PermissionHintDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_permission);
		findViewById(R.id.canel).setOnClickListener(new PermissionHintConfirmListener(this));
		findViewById(R.id.confirm).setOnClickListener(new PermissionHintAgreeListener(this));
		findViewById(R.id.btn_operation).setOnClickListener(new PermissionHintSecondListener(this));

		// The same view that received a listener above; kept so showSingleButton can relabel it.
		operationButton = findViewById(R.id.btn_operation);
		ll_single_view = findViewById(R.id.ll_single_view);
		ll_two_view = findViewById(R.id.ll_two_view);
	}

	public void showSingleButton(String message) {
		operationButton.setText(message);
		ll_single_view.setVisibility(View.VISIBLE);
		ll_two_view.setVisibility(View.GONE);
	}

	public static ObjectChoiceListener getListener(PermissionHintDialog dialog) {
		return dialog.listener;
	}

	public void setListener(ObjectChoiceListener listener) {
		this.listener = listener;
	}

	public void showSingleView() {
		ll_single_view.setVisibility(View.VISIBLE);
		ll_two_view.setVisibility(View.GONE);
	}
}
