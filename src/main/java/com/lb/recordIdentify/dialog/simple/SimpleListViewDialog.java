/*
 * Abstract dialog that lists the strings from getItems in a ListView, exposes a title view to
 * callers and wires its cancel view to a DismissClickListener. Subclasses supply the items and
 * override onItemClick to react to a row.
 */
package com.lb.recordIdentify.dialog.simple;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.list.DismissClickListener;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

import java.util.List;

public abstract class SimpleListViewDialog extends AppDialog implements AdapterView.OnItemClickListener
{
	public TextView titleView;

	public SimpleListViewDialog(Context context, int themeResId)
	{
		super(context, themeResId);
		setContentView(R.layout.dialog_simple_listview);
		// getItems is called from this constructor, so a subclass's own fields are still
		// unassigned when it runs and it must not depend on them.
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, R.layout.item_tx_for_audio_type, R.id.tv_tx, getItems());
		ListView listView=(ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.tv_canel).setOnClickListener(new DismissClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	public abstract List<String> getItems();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

	}
}
