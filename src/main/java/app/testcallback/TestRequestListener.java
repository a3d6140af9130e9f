/*
 * Result listener for a Tencent SDK request started from TestActivity; it only logs the completion
 * with the result's text, any error, or a cancellation.
 */
package app.testcallback;

import app.pay.callback2.AppUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.lb.recordIdentify.app.test.TestActivity;

public class TestRequestListener implements IUiListener {
    /**
     * The activity argument is not kept.
     */
    public TestRequestListener(TestActivity testActivity) {

    }

    @Override
    public void onComplete(Object o) {
        AppUtils.log("onComplete:" + o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        AppUtils.log("onError:" + uiError.toString());
    }

    @Override
    public void onCancel() {
        AppUtils.log("onCancel:");
    }

}
