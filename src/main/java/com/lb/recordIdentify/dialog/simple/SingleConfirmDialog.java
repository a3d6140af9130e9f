/*
 * One-button notice dialog. Callers set the hint text, the cancel button is hidden and touches
 * outside do not close it. The confirm button hands the stored object to the ObjectChoiceListener
 * before dismissing.
 */
package com.lb.recordIdentify.dialog.simple;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.SimpleSingleHintBinding;
import app.core.callback.ObjectChoiceListener;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

import com.lb.recordIdentify.web.R;

public class SingleConfirmDialog extends Dialog implements ViewClickListener
{
	public ObjectChoiceListener listener;//确定按钮


	public final SimpleSingleHintBinding binding;
	public Object object;

	public SingleConfirmDialog(Context context)
	{
		super(context, R.style.common_dialog);
		 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simple_sigle_hint, null, false);
		setContentView(binding.getRoot());
		binding.setClick(this);
		// The view model must be attached before the next lines, which write through
		// binding.viewModel.
		binding.setViewModel(new TitleViewModel());
		binding.viewModel.enabled.set(false);
		binding.viewModel.buttonText.set("确定");
		setCanceledOnTouchOutside(false);
	}

	public void setHint(String hint)
	{
		binding.viewModel.hint.set(hint);
	}

	public void setListener(ObjectChoiceListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onConfirm(View v)
	{
		// object is null unless a caller assigns the public field directly, since this class has
		// no setter for it.
		if (listener != null)
			listener.onConfirm(object);
		dismiss();
	}

	@Override
	public void onCancel(View v)
	{

	}
}
