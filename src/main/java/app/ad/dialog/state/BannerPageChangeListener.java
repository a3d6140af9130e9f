/*
 * Keeps the banner pager and its indicator in step and forwards pager events to the fragment's
 * handler as message codes 4, 2 and 1.
 */
package app.ad.dialog.state;

import android.os.Message;

import androidx.viewpager.widget.ViewPager;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment homeFragment;

    public BannerPageChangeListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The indicator index wraps by 3, so page 7 selects index 1; the unwrapped position goes
        // out as arg1 of message 4.
        homeFragment.binding.svp.setSelectIndex(position % 3);
        homeFragment.handler.sendMessage(Message.obtain(homeFragment.handler, 4, position, 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 1 = dragging, 0 = idle
        switch (state) {
            case 1:
                homeFragment.handler.sendEmptyMessage(2);
                break;
            case 0:
                // Idle posts code 1 only after a 3000 ms delay, while dragging sends code 2 at
                // once.
                homeFragment.handler.sendEmptyMessageDelayed(1, 3000L);
                break;
        }
    }
}
