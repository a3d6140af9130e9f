/*
 * Clickable text span that logs the tap and opens H5Activity through startWithType with type 4,
 * using the context given at construction.
 */
package app.dialog.listener;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.dialog.PrivacyDialog;

public class UserAgreementSpan extends ClickableSpan {
    public final Context context;

    public UserAgreementSpan(PrivacyDialog privacyDialog, Context context) {
        this.context = context;

    }

    @Override
    public void onClick(View widget) {
        AppUtils.log("点击用户协议");
        // The value 4 is passed to H5Activity unchanged. PrivacyPolicySpan passes 3 for its own
        // link.
        H5Activity.startWithType(context, 4);
    }
}
