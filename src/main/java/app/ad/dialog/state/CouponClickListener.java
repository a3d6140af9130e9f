/*
 * Handles the coupon dialog's get action by opening the H5 page at point 0, passing RecordFragment
 * as the source and 首页3 as the label, using the context held since construction.
 */
package app.ad.dialog.state;

import android.content.Context;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.dialog.CouponDialog;

public final class CouponClickListener implements CouponDialog.CouponListener {
        public final Context context;

        public CouponClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onCouponGet() {
            H5Activity.openFromPoint(context, 0, "RecordFragment", "首页3");
        }
    }
