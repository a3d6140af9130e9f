package app.testcallback;

import app.pay.callback2.AppUtils;

import c.r.c.b_2;
import c.r.c.d_2;

import com.lb.recordIdentify.app.test.TestActivity;

/**
 * Logs each outcome of a request and ignores the activity argument. o and uiError must be
 * non-null, because toString is called on them.
 */
public class TestRequestListener implements b_2 {
    public TestRequestListener(TestActivity testActivity) {

    }

    @Override
    public void z(Object o) {
        AppUtils.log("onComplete:" + o.toString());
    }

    @Override
    public void a(d_2 uiError) {
        AppUtils.log("onError:" + uiError.toString());
    }

    @Override
    public void onCancel() {
        AppUtils.log("onCancel:");
    }

}
