/*
 * Clickable text span that logs the tap and opens H5Activity through startWithType with type 3,
 * using the stored context.
 */
package app.dialog.listener;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.dialog.PrivacyDialog;

public class PrivacyPolicySpan extends ClickableSpan {
    public final Context context;

    public PrivacyPolicySpan(PrivacyDialog privacyDialog, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        AppUtils.log("隐私协议");
        // The value 3 is passed to H5Activity unchanged. UserAgreementSpan passes 4 for its own
        // link.
        H5Activity.startWithType(context, 3);
    }
}
