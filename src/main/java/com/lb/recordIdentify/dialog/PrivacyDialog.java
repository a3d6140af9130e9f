/*
 * Asks the user to accept the user agreement and the privacy policy before using the product. The
 * body text is assembled from plain strings and two clickable spans. The cancel button, the
 * confirm button and the back key each report onCancel or onConfirm to the listener and then
 * dismiss; touching outside does not close it.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.dialog.listener.PrivacyPolicySpan;
import app.dialog.listener.UserAgreementSpan;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class PrivacyDialog extends AppDialog implements View.OnClickListener {

	public ObjectChoiceListener listener;

	public PrivacyDialog(Context context, ObjectChoiceListener listener) {
		super(context);
		setContentView(R.layout.dialog_privacy);
		this.listener = listener;
		findViewById(R.id.btn_canel).setOnClickListener(this);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		setCanceledOnTouchOutside(false);

		TextView textView = findViewById(R.id.tv_textview);
		textView.setText("在使用本产品之前，请您阅读本产品相关的");
		SpannableString span1 = new SpannableString("《用户协议》");
		// The span covers the whole bracketed title, so a tap anywhere on it reaches
		// UserAgreementSpan; the privacy title below works the same way.
		span1.setSpan(new UserAgreementSpan(this, context), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.append(span1);
		textView.append("和");
		SpannableString span2 = new SpannableString("《隐私协议》");
		span2.setSpan(new PrivacyPolicySpan(this, context), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.append(span2);
		textView.append("，点击“同意”表示您已经完全清楚并接受各条款。");
		// Without LinkMovementMethod the TextView would not deliver taps to the clickable spans.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled like the cancel button and consumed by returning true, so the default
		// back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (listener != null) {
				listener.onCancel(null);
			}
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_canel:
				if (listener != null) {
					listener.onCancel(null);
				}
				dismiss();
				break;
			case R.id.btn_confirm:
				if (listener != null) {
					listener.onConfirm(null);
				}
				dismiss();
				break;

		}
	}
}
