/*
 * Supplies a custom dislike dialog to the ByteDance ad SDK, whose base class takes its layout from
 * getLayoutId and its list id from getTTDislikeListViewIds. onCreate attaches an adapter that
 * shows filterWords as centered black text rows, and sends item clicks to DislikeItemClickListener
 * together with this dialog. filterWords and dislikeCallback are public fields that other code
 * sets, and the adapter reads filterWords each time the list asks.
 */
package com.lb.recordIdentify.app.ad.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import app.ad.dialog.listener.DislikeItemClickListener;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    public DislikeCallback dislikeCallback;
    public List<FilterWord> filterWords;

    /**
     * Returns the callback field of the given dialog, or null if none was assigned.
     */
    public static DislikeCallback getDislikeCallback(DislikeDialog dialog) {
        return dialog.dislikeCallback;
    }

    protected DislikeDialog(Context context) {
        super(context);
    }

    /**
     * Tells the SDK base class which list view in the layout holds the dislike items.
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new DislikeAdapter());
        listView.setOnItemClickListener(new DislikeItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public interface DislikeCallback {

    }


    class DislikeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null word list shows no rows instead of failing.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            FilterWord filterWord = filterWords == null ? null : filterWords.get(position);
            // Builds a new TextView for each row and never reuses convertView; the padding is 40
            // pixels on every side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
    
}
