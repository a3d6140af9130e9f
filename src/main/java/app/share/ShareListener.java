/*
 * Handles the QQ SDK's share result callbacks. On success it reports VIP time for two share types
 * and logs a success event. On error it shows the SDK's message, and on cancel it shows a toast.
 */
package app.share;

import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.api.UserNetHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {

    /**
     * Static and starting at 0, so one value is shared by every listener instance; 0 or any code
     * other than 10103 and 10104 reports no VIP time.
     */
    public static int shareType = 0;

    /**
     * Writes the static field through an instance reference, so the change is seen by all
     * listeners; the log shows the value with the calling thread id.
     */
    public void setShareType(int shareType){
        this.shareType = shareType;
        AppUtils.log("shareType=" + this.shareType + "   "  + shareType + "  " + Thread.currentThread().getId());
    }

    @Override
    public void onComplete(Object o) {

        // 10103 passes 2 to reportVipTime and 10104 passes 4; any other type skips the report but
        // still logs and tracks the success event.
        if(shareType == 10103){
            UserNetHelper.getInstance().reportVipTime(2);
        }else if(shareType == 10104){
            UserNetHelper.getInstance().reportVipTime(4);
        }

        AppUtils.log("shareType=" + this.shareType +"  " + Thread.currentThread().getId());
        EventTracker.getInstance().reportMeFragmentClick("meShareAppSuccess");

    }

    @Override
    public void onError(UiError uiError) {
        AppUtils.showLoadingResult(false, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        AppUtils.showReplacingToast("分享被取消");
    }
}
