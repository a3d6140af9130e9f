/*
 * Wraps a click listener so that clicks are forwarded only when the window of recent click times,
 * kept in a caller-supplied array, spans more than the throttle interval.
 */
package app.clicks;

import android.os.SystemClock;
import android.view.View;

/**
 * 防抖点击包装监听器
 * 在OnClickListener外套一层以达到限流的目的
 * 记录最近几次点击的时间，只有其中最早的一次距今超过 500 毫秒，才会把点击交给被包装的监听器
 */
public final class ThrottledClickListener implements View.OnClickListener {
    // 限流时间间隔
    private static final long THROTTLE = 500L;

    public final long[] timestamps;
    public final View.OnClickListener delegate;

    public ThrottledClickListener(long[] timestamps, View.OnClickListener delegate) {
        this.timestamps = timestamps;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Shifts the window left to drop the oldest time. With three slots and earlier clicks at
        // 100 and 200 ms, a click at 900 stores [100,200,900] and is forwarded because 100 < 900 -
        // 500.
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
        timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();

        if (timestamps[0] < SystemClock.uptimeMillis() - THROTTLE) {
            delegate.onClick(v);
        }
    }
}
