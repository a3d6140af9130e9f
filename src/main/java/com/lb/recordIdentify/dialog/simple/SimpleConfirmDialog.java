/*
 * Two-button confirm dialog built on BaseSimpleHintDialog and driven entirely through
 * binding.viewModel. title and hint hold the text, message and buttonText hold the cancel and
 * confirm labels, and enabled controls whether the cancel button shows. Confirm hands the stored
 * object to the ObjectChoiceListener, cancel hands it null, and both then dismiss. The one-line
 * setters at the end are aliases that forward to the core setters.
 */
package com.lb.recordIdentify.dialog.simple;

import android.content.Context;
import android.view.View;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.dialog.base.BaseSimpleHintDialog;

public class SimpleConfirmDialog extends BaseSimpleHintDialog
{

	public ObjectChoiceListener listener;
	public Object object;

	public boolean canceledOnTouchOutside=true;

	public SimpleConfirmDialog(Context context)
	{
		super(context);
	}

	@Override
	public void initViews()
	{
		// Defaults are a hidden cancel button, an empty hint and the labels 取消 and 确定; any value a
		// setter wrote before initViews runs is replaced by these.
		binding.viewModel.enabled.set(false);
		binding.viewModel.hint.set("");
		binding.viewModel.message.set("取消");
		binding.viewModel.buttonText.set("确定");
		setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	public void setTitle(String title)
	{
		binding.viewModel.title.set(title);
	}

	public void setCancelText(String text)
	{
		binding.viewModel.message.set(text);
	}

	public void setConfirmText(String text)
	{
		binding.viewModel.buttonText.set(text);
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
	public void onCancel(View v)
	{
		if (listener != null)
			listener.onCancel(null);
		dismiss();
	}

	public void setObject(Object object)
	{
		this.object = object;
	}

	@Override
	public void onConfirm(View v)
	{
		if (listener != null)
			listener.onConfirm(object);
		dismiss();
	}
	public void setCancelVisible(boolean cancelVisible)
	{
		binding.viewModel.enabled.set(cancelVisible);
	}
	public void setCancelableOnTouchOutside(boolean canceledOnTouchOutside)
	{
		// Only stores the flag that initViews reads, so it takes effect only if initViews runs
		// afterwards; the setOutsideCancelable-style aliases instead apply the setting to the
		// dialog at once.
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	// The same setters under the names callers use.
	public void setMessage(String hint) { setHint(hint); }

	public void setContent(String hint) { setHint(hint); }

	public void setContentText(String hint) { setHint(hint); }

	public void setShowCancel(boolean cancelVisible) { setCancelVisible(cancelVisible); }

	public void setCancelEnabled(boolean cancelVisible) { setCancelVisible(cancelVisible); }

	/**
	 * Inverted: true hides the cancel button, leaving only confirm.
	 */
	public void setSingleButton(boolean single) { setCancelVisible(!single); }

	public void setOutsideCancelable(boolean cancel) { setCanceledOnTouchOutside(cancel); }

	public void setTouchOutsideCancel(boolean cancel) { setCanceledOnTouchOutside(cancel); }

	public void setDismissible(boolean cancel) { setCanceledOnTouchOutside(cancel); }

	public void setBackCancelable(boolean cancelable) { setCancelable(cancelable); }

	public void setConfirmListener(ObjectChoiceListener listener) { setListener(listener); }

	public void setOnConfirmListener(ObjectChoiceListener listener) { setListener(listener); }

	public void setPositiveText(String text) { setConfirmText(text); }
}
