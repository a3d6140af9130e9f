/*
 * A clickable text span for the login screen that opens H5Activity with type 4 and LoginActivity's
 * simple name as the from extra, and draws the link in a fixed colour with no underline.
 */
package app.login.listener;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;

/**
 * 查看用户协议
 */
public class ServiceAgreementSpan extends ClickableSpan {

    private final LoginActivity activity;

    public ServiceAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("type", 4);
        intent.putExtra("from", LoginActivity.class.getSimpleName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call applies the default link styling first, and the colour and underline
        // settings here then override it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#3A4AFB"));
        ds.setUnderlineText(false);
    }
}
