/*
 * Drives the purchase page's banner carousel by turning ViewPager events into messages on the
 * activity's banner Handler. Selecting a page, starting a drag and coming to rest each post a
 * different message code.
 */
package app.pay.callback2;

import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.lb.recordIdentify.app.pay.BuyActivity;

/**
 * 页面切换监听器
 * 把滑动状态和选中页转发给页面的 Handler
 */
public class BuyPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BuyActivity buyActivity;

    public BuyPageChangeListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 空实现
    }

    @Override
    public void onPageSelected(int position) {
        // Message 4 carries the selected page index in arg1, with arg2 fixed at 0. Message.obtain
        // takes a pooled Message already targeted at the banner handler.
        Message rollMsg = Message.obtain(BuyActivity.getBannerHandler(buyActivity), 4, position, 0);
        BuyActivity.getBannerHandler(buyActivity).sendMessage(rollMsg);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // When scrolling comes to rest, message 1 is queued 3000 ms later.
                // SCROLL_STATE_SETTLING has no case, so nothing is posted while the pager
                // animates.
                BuyActivity.getBannerHandler(buyActivity).sendEmptyMessageDelayed(1, 3000L);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Message 2 goes out at once, as soon as the user starts dragging.
                BuyActivity.getBannerHandler(buyActivity).sendEmptyMessage(2);
                
                break;

        }
    }
}
