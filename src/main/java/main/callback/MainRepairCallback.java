/*
 * Receives the result of a data repair run, hides MainActivity's loading indicator and shows a
 * completion toast; the Boolean value itself is ignored.
 */
package main.callback;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.main.MainActivity;

import io.reactivex.functions.Consumer;

public class MainRepairCallback implements Consumer<Boolean> {
    public final MainActivity activity;

    public MainRepairCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean o) {
        activity.dismissLoading();
        AppUtils.showCustomToastText("数据修复完成");
    }
}
