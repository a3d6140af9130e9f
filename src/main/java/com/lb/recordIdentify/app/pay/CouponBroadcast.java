/*
 * Whatever the intent holds, asks the home screen code to show the coupon if its own check allows.
 */
package com.lb.recordIdentify.app.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ad.dialog.state.HomeFragment;

public class CouponBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        HomeFragment.showCouponIfNeeded(context);
    }
}
