/*
 * A LinearLayoutManager whose canScrollHorizontally always returns false, so the RecyclerView it
 * lays out ignores horizontal drags and flings. Vertical scrolling is left to the base class.
 */
package app.pay.callback2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lb.recordIdentify.app.pay.BuyActivityV2;

// 禁用水平滑动
public class NonScrollLayoutManager extends LinearLayoutManager {
    public NonScrollLayoutManager(BuyActivityV2 buyActivityV2, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
