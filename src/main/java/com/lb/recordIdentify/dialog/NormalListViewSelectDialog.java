/*
 * Shows a bottom-sheet list of CommonDataBean items and reports the one tapped. setItems loads the
 * items together with the OnItemChosenListener, a row tap hands that item to the listener and
 * closes the sheet, and setShowCheck toggles a flag on the adapter.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dialog.listener.NormalListSelectClickListener;
import app.dialog.listener.adapter.CommonDataVipAdapter;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class NormalListViewSelectDialog extends AppDialog implements AdapterView.OnItemClickListener{
	public List<CommonDataBean> list;
	public final CommonDataVipAdapter adapter;
	public final ListView listView;
	public OnItemChosenListener listener;

	public NormalListViewSelectDialog(Context context) {
		super(context, R.style.bottom_pop_up_dialog);
		setContentView(R.layout.dialog_normal_listview_select);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(-1, -2);
		// setItems refills this same list in place rather than replacing the field, then notifies
		// the adapter.
		list = new ArrayList<>();
		adapter = new CommonDataVipAdapter(list);
		listView = findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.tv_canel).setOnClickListener(new NormalListSelectClickListener(this));
	}

	public void setItems(List<CommonDataBean> list, OnItemChosenListener listener) {
		this.list.clear();
		this.listener = listener;
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the loaded items are ignored; a valid tap dismisses the sheet with or
		// without a listener.
		if (position < list.size()) {
			if (listener != null) {
				listener.onItemChosen(list.get(position));
			}
			dismiss();
		}
	}

	public interface OnItemChosenListener {
		void onItemChosen(CommonDataBean data);
	}

	/**
	 * Only sets the adapter flag and issues no notify, so call it before the list is drawn.
	 */
	public void setShowCheck(boolean showCheck) {
		if (adapter != null) {
			adapter.vipMarkEnabled = showCheck;
		}
	}
}
