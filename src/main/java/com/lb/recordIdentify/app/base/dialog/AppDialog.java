/*
 * A Dialog subclass whose one-argument constructor applies the common_dialog style, while the
 * two-argument constructor takes any theme resource.
 */
package com.lb.recordIdentify.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lb.recordIdentify.web.R;

public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
