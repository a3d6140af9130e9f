// Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not
// served): a vertical container whose first child is the header and the next the content. A
// downward drag past the threshold while the content is at its top shows the header and calls
// onRefresh; finishRefresh hides it. Only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * autoRefresh sets a refreshing flag and finishRefresh clears it, each toggling the first child's
 * visibility; a release more than four slops below the press starts autoRefresh. Nothing here
 * calls onLoadMore, whereas the library calls it when the content is pulled up at its end.
 */
public class SmartRefreshLayout extends LinearLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(GONE);
        }
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public SmartRefreshLayout autoRefresh() {
        if (enableRefresh && !refreshing) {
            refreshing = true;
            if (getChildCount() > 1) {
                getChildAt(0).setVisibility(VISIBLE);
            }
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
        return this;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            View content = getChildCount() > 1 ? getChildAt(1) : null;
            return enableRefresh && !refreshing && ev.getY() - downY > touchSlop()
                    && (content == null || !content.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > 4 * touchSlop()) {
            autoRefresh();
        }
        return true;
    }

    private float touchSlop() {
        return 16 * getResources().getDisplayMetrics().density;
    }
}
