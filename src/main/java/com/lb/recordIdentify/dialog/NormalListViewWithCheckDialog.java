/*
 * Shows a bottom-sheet list of options and applies the tapped one to a file list. A row tap
 * records the item's name in selectedName, sorts the FileListFragment reached through the listener
 * by the item's id, refreshes that fragment's adapter and closes the sheet. showDialog copies
 * selectedName to the adapter before showing, so the last pick is marked the next time the sheet
 * opens.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dialog.listener.NormalListCheckClickListener;
import app.dialog.listener.adapter.CommonDataCheckAdapter;
import app.ad.dialog.state.CheckDialogListener;
import app.ad.dialog.state.FileListFragment;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class NormalListViewWithCheckDialog extends AppDialog implements AdapterView.OnItemClickListener {

	public List<CommonDataBean> list;
	public final CommonDataCheckAdapter adapter;
	public final ListView listView;
	public OnItemCheckListener listener;
	/**
	 * Name of the last tapped row; it reaches the adapter only through showDialog, so a plain
	 * show() leaves the earlier mark.
	 */
	public String selectedName;

	public NormalListViewWithCheckDialog(Context context) {
		super(context, R.style.bottom_pop_up_dialog);
		setContentView(R.layout.dialog_normal_listview_select);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(-1, -2);
		list = new ArrayList<>();
		adapter = new CommonDataCheckAdapter(list);
		listView = findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.tv_canel).setOnClickListener(new NormalListCheckClickListener(this));
	}

	public void setItems(List<CommonDataBean> list, OnItemCheckListener listener) {
		this.list.clear();
		this.listener = listener;
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the loaded items are ignored and the sheet stays open.
		if (position < list.size()) {
			selectedName = list.get(position).getName();
			if (listener != null) {
				CommonDataBean bean = list.get(position);
				// The listener must be a CheckDialogListener, or this cast throws. The picked id
				// sorts the owning FileListFragment's list, which is then refreshed when its
				// adapter exists.
				CheckDialogListener checkListener = (CheckDialogListener) listener;
				FileListFragment.sortFilesFor(checkListener.f, bean.getId());
				if (FileListFragment.getAdapter(checkListener.f) != null) {
					FileListFragment.getAdapter(checkListener.f).notifyDataSetChanged();
				}
			}
			dismiss();
		}
	}

	public void showDialog() {
		if (adapter != null) {
			adapter.selectedName = selectedName;
		}
		show();
	}

	/**
	 * Has no methods, so it only serves as the declared type of the listener field.
	 */
	public interface OnItemCheckListener {

	}

}
