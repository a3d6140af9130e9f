package app.about;

import android.view.View;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.staticAct.AboutActivity;

/**
 * The tap count lives in the activity's unusedFlag field. Because the check is greater than five,
 * the sixth tap shows the toast.
 */
public class AboutClickListener implements View.OnClickListener{
    public final AboutActivity aboutActivity;

    public AboutClickListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        // after more than five taps, show the fixed timestamp and reset the counter
        aboutActivity.unusedFlag++;
        if (aboutActivity.unusedFlag > 5) {
            AppUtils.showReplacingToast("2021-01-06 20:13:16");
            aboutActivity.unusedFlag = 0;
        }
    }
}
