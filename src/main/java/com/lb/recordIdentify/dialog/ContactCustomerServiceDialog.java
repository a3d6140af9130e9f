/*
 * Hint dialog that sets its view model texts to the customer-service phone number from string
 * resources, a cancel label and a dial label, with the title hidden. Each button notifies the
 * optional ObjectChoiceListener and then dismisses.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.View;

import app.core.callback.ObjectChoiceListener;
import app.util.UiHandler;

import common.text.StringUtils;

import com.lb.recordIdentify.dialog.base.BaseSimpleHintDialog;
import com.lb.recordIdentify.web.R;

public class ContactCustomerServiceDialog extends BaseSimpleHintDialog {

    public ObjectChoiceListener listener;

    public ContactCustomerServiceDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        binding.viewModel.showTitle.set(false);
        binding.viewModel.hint.set(StringUtils.newBuilder("客服电话：").append(UiHandler.getString(R.string.service_tel)).toString());
        binding.viewModel.message.set("取消");
        binding.viewModel.buttonText.set("拨打");
    }

    public void setListener(ObjectChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLeftClick(View v) {
        if (listener != null) {
            listener.onCancel(null);
        }
        dismiss();
    }

    @Override
    public void onRightClick(View v) {
        if (listener != null) {
            // The right button passes the phone number string to onConfirm and the left passes
            // null to onCancel; with no listener, both buttons only dismiss.
            listener.onConfirm(UiHandler.getString(R.string.service_tel));
        }
        dismiss();
    }
}
