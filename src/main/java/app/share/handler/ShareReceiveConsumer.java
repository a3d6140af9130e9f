/*
 * Reacts to the Boolean outcome of receiving a shared file. With a Handler.Callback, a success is
 * forwarded to it as a Message whose obj is true. Without one, a success shows a toast and closes
 * the activity after 500 ms. A failure always shows a toast and closes the activity after 500 ms,
 * even when a callback exists.
 */
package app.share.handler;

import android.os.Handler;
import android.os.Message;

import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.app.share.ShareReceiveActivity;

import io.reactivex.functions.Consumer;

public class ShareReceiveConsumer implements Consumer {

    public final ShareReceiveActivity activity;
    public final Handler.Callback callback;

    public ShareReceiveConsumer(ShareReceiveActivity activity, Handler.Callback callback) {

        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // A null emission throws NullPointerException when it is unboxed at the if.
        Boolean received = (Boolean) o;
        if (received) {
            if (callback != null) {
                Message message = new Message();
                message.obj = received;
                callback.handleMessage(message);
            } else {
                AppUtils.showCustomToastText("文件接收成功，可去app内文件库查看");
                UiHandler.postDelayed(new ShareSuccessRunnable(this), 500);
            }

        } else {
            AppUtils.showCustomToastText("文件接收失败，请稍后重试");
            UiHandler.postDelayed(new ShareFailRunnable(this), 500);
        }
    }
}
