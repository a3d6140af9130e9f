/*
 * Recycler dialog showing a list of strings. Tapping a row passes its text to the
 * SelectionListener and dismisses, while the bottom button, labelled 取消, only dismisses.
 */
package com.lb.recordIdentify.dialog.simple;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.SelectionListener;
import app.ui.list.ShowRefreshListener;
import app.ui.list.SimpleListAdapter;
import app.util.UiHandler;

import com.lb.recordIdentify.dialog.base.BaseRecyclerDialog;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerListDialog extends BaseRecyclerDialog implements SimpleListAdapter.ItemSelectListener
{
	public SelectionListener listener;
	public List<String> list;
	public SimpleListAdapter adapter;
	public SimpleRecyclerListDialog(Context context)
	{
		super(context);
		setConfirmStyle("取消", UiHandler.getColor(R.color.color_666666));
		setOnShowListener(new ShowRefreshListener(this));

	}

	public static SimpleListAdapter getAdapter(SimpleRecyclerListDialog dialog)
	{
		return dialog.adapter;
	}

	@Override
	public void onItemClick(String name)
	{
		if (listener != null)
			listener.onSelected(name);
		dismiss();
	}

	@Override
	public RecyclerView.Adapter createAdapter()
	{
		// list and adapter are created here, so setList depends on this having run; setCheckable
		// skips silently until then.
		list=new ArrayList<>();
		adapter=new SimpleListAdapter(list);
		adapter.listener = this;
		return adapter;
	}

	@Override
	public void confirm()
	{
		dismiss();
	}

	public void setList(List<String> list)
	{
		if (list == null)
		{return;}
		// Copies into the list the adapter already holds rather than replacing it, so the adapter
		// sees the new items; a null argument leaves the current items unchanged.
		this.list.clear();
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	public void setCheckable(boolean b)
	{
		if (adapter != null)
		{
			adapter.showVip = b;
		}
	}

	public void setItemListener(SelectionListener listener)
	{
		this.listener = listener;
	}
}
