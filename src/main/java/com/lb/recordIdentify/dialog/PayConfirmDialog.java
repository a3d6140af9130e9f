/*
 * A two-button confirmation dialog built with data binding. The binding routes its left and right
 * clicks back here, where they call onCancel or onConfirm on the listener, always with null, and
 * then dismiss.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogPayConfirmBinding;
import app.core.callback.ObjectChoiceListener;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

import com.lb.recordIdentify.web.R;

public class PayConfirmDialog extends Dialog implements ViewClickListener {

	public final DialogPayConfirmBinding binding;
	public ObjectChoiceListener listener;

	public PayConfirmDialog(Context context) {
		super(context);
		DialogPayConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pay_confrim, null, false);
		setContentView(binding.getRoot());
		this.binding = binding;
		// Registers this dialog as the ViewClickListener so the layout's buttons reach onLeftClick
		// and onRightClick.
		binding.setListener(this);
		TitleViewModel viewModel = new TitleViewModel();
		binding.setViewModel(viewModel);
		// The view model's observable enabled flag is set once here; nothing in this class changes
		// it later.
		binding.viewModel.enabled.set(true);
	}

	public void setListener(ObjectChoiceListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLeftClick(View view) {
		if (listener != null) {
			listener.onCancel(null);
		}
		dismiss();
	}

	@Override
	public void onRightClick(View view) {
		if (listener != null) {
			listener.onConfirm(null);
		}
		dismiss();
	}
}
