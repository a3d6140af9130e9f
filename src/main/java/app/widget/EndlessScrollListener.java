/*
 * Starts loading the next page when scrolling stops with the last item fully visible after a
 * downward scroll. onScrolled records the direction of the latest scroll step, and
 * onScrollStateChanged checks it once idle; the instance must be a LoadMoreScrollListener, whose
 * activity supplies the LoadMoreAdapter and the page loader.
 */
package app.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.detail.LoadMoreScrollListener;

import com.service.moor.chat.CommonDetailQuestionActivity;

/**
 * 无限滚动事件监听
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public boolean scrollingDown;

    public EndlessScrollListener() {
        scrollingDown = false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // The RecyclerView must use a LinearLayoutManager, or this cast throws.
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            final int lastCompletelyVisibleItem = lm.findLastCompletelyVisibleItemPosition();
            final int totalItemCount = lm.getItemCount();
            // Example: with 21 items the item at position 20 must be fully visible; requiring
            // scrollingDown stops an idle after scrolling up from loading again.
            if (lastCompletelyVisibleItem == (totalItemCount - 1) && scrollingDown) {
                //加载下一页：底部显示加载中，再请求数据
                LoadMoreScrollListener listener = (LoadMoreScrollListener) this;
                LoadMoreAdapter loadMoreAdapter = CommonDetailQuestionActivity.getLoadMoreAdapter(listener.activity);
                // State 1 makes the footer show its progress bar and text before the request is
                // sent.
                loadMoreAdapter.loadState = 1;
                loadMoreAdapter.notifyDataSetChanged();
                CommonDetailQuestionActivity.loadNextPage(listener.activity);
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A call with dy of 0 resets the flag to false.
        scrollingDown = (dy > 0);
    }

}
