/*
 * Coupon offer dialog showing a price read through AppUtils under the "couponPrice" key, plus a
 * countdown whose text arrives through onTick. When that text reaches 00:00:00.000 the dialog
 * closes itself. Every dismiss parses the text still on screen back into milliseconds and stores
 * it, with the current wall-clock time, through AppUtils. Touches outside do not cancel the
 * dialog; the close and claim images use their own click listeners.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.widget.TextView;

import app.dialog.listener.CouponClaimListener;
import app.dialog.listener.CouponConfirmListener;
import app.dialog.listener.CouponShowListener;
import app.pay.callback2.AppUtils;
import app.pay.callback2.CouponCountdown;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class CouponDialog extends AppDialog implements CouponCountdown.TickListener {
    public final TextView timeView;

    public CouponDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_coupon);
        String couponPrice = AppUtils.getString(IApplication.instance,"couponPrice");
        findViewById(R.id.iv_dismiss).setOnClickListener(new CouponConfirmListener(this));
        TextView priceView = findViewById(R.id.tv_coupon_price);
        priceView.setText("￥"+couponPrice);
        timeView = findViewById(R.id.tv_time);
        setOnShowListener(new CouponShowListener(this));
        findViewById(R.id.iv_coupon_get).setOnClickListener(new CouponClaimListener(this));
        setCanceledOnTouchOutside(false);
    }

    // Parses "HH:mm:ss.SSS" into milliseconds
    public static long toMillis(String time) {
        // Example: "01:02:03.456" splits into 01, 02 and 03.456, giving 3600 + 120 + 3 = 3723
        // seconds, then 3723 * 1000 + 456 = 3723456. The last part must have two second digits,
        // one separator and three millisecond digits.
        String[] hm = time.split(":");
        int r = Integer.parseInt(hm[0]) * 60 * 60 + Integer.parseInt(hm[1]) * 60 + Integer.parseInt(hm[2].substring(0,2));
        return r * 1000 + Integer.parseInt(hm[2].substring(3,6));
    }

    public CouponListener listener;

    public static CouponListener getListener(CouponDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void onTick(String time) {
        timeView.setText(time);
        if (time.equals("00:00:00.000")) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // timeView must already hold an HH:mm:ss.SSS string here, because its text is parsed
        // directly.
        long time = toMillis(timeView.getText().toString());
        AppUtils.setCouponValidTime(time);
        AppUtils.setCouponTickTime(System.currentTimeMillis());
        setOnShowListener(null);
        super.dismiss();
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }


    public interface CouponListener {
        void onCouponGet();

        /** The close button; nothing to do unless a listener needs it. */
        default void onClose() {
        }
    }
}
