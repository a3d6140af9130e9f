/*
 * Wraps another RecyclerView adapter and appends one footer row that shows loading progress or an
 * end marker. Positions below the wrapped adapter's count are delegated to it, and the last
 * position is the footer, created and bound here from loadState, which callers change and then
 * refresh with notifyDataSetChanged.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView.Adapter adapter;//数据源的适配器
    public int loadState = 2;// 1:loading, 2:hide loading bar, 3:the End

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty data adapter still yields one row: the footer
        // at position 0.
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The condition reduces to position == adapter.getItemCount(); e.g. with 5 data items,
        // positions 0 to 4 get type 1 and position 5 gets type 2.
        if (position + 1 == adapter.getItemCount() + 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FooterHolder) {

            FooterHolder footerHolder = (FooterHolder) holder;
            // A loadState outside 1 to 3 leaves the footer views as they were last bound.
            switch (loadState) {

                case 1://加载中
                    footerHolder.loadingBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endView.setVisibility(View.GONE);
                    break;
                case 2://进入隐藏处理
                    // INVISIBLE keeps the footer's space in the list, whereas state 3 uses GONE
                    // for these views.
                    footerHolder.loadingBar.setVisibility(View.INVISIBLE);
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endView.setVisibility(View.GONE);
                    break;
                case 3://所有数据都加载完毕
                    footerHolder.loadingBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endView.setVisibility(View.VISIBLE);
                    break;

            }

        } else {
            // Data rows come before the footer, so positions pass to the wrapped adapter
            // unchanged.
            adapter.onBindViewHolder(holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Data rows always arrive here as type 1 from getItemViewType, so the wrapped adapter is
        // asked to create type 1, not its own view types.
        if (viewType == 2) {

            View layoutView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_refresh_footer, parent, false);
            return new FooterHolder(layoutView);
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }

    }

    /**
     * 添加到尾部的布局
     */
    private class FooterHolder extends RecyclerView.ViewHolder {

        public ProgressBar loadingBar;
        public TextView loadingText;
        public LinearLayout endView;

        public FooterHolder(View view) {

            super(view);

            // The footer layout must contain these three ids; a missing one leaves the field null
            // and binding throws.
            loadingBar = view.findViewById(ViewIds.pb_loading);
            loadingText = view.findViewById(ViewIds.tv_loading);

            endView = view.findViewById(ViewIds.ll_end);

        }
    }
}
