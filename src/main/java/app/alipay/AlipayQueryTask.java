/*
 * Starts an Alipay payment for one order string with PayTask.payV2, reads the resultStatus and
 * result entries from the returned map, posts a PayMessage on the default EventBus and logs both
 * values.
 */
package app.alipay;

import android.app.Activity;
import android.text.TextUtils;

import app.event.PayMessage;
import app.pay.callback2.AppUtils;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public final class AlipayQueryTask implements Runnable {
    public final Activity activity;
    public final String orderInfo;

    public AlipayQueryTask(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // Both stay null when payV2 returns null or the map lacks the key. A null status falls
        // through to the else branch below.
        String status = null;String info = null;
        Map<String, String> resultMap = new PayTask(activity).payV2(orderInfo, true);
        if (resultMap != null) {
            for (String key : resultMap.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    status = resultMap.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    info = resultMap.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    resultMap.get(key);
                }
            }
        }
        // Only a resultStatus of exactly "9000" posts PayMessage(2, 1). Any other value, null
        // included, posts PayMessage(2, 2).
        if (TextUtils.equals(status, "9000")) {
            EventBus.getDefault().post(new PayMessage(2, 1));
        } else {
            EventBus.getDefault().post(new PayMessage(2, 2));
        }
        AppUtils.log("Aliapy", "resultInfo=" + info + " resultStatus=" + status);
    }
}
