/*
 * Feeds a list of Option objects to a list view, building a new OptionEctorItemView for each row
 * and filling it from the option at that position; a null list counts as empty.
 */
package com.quavinia.idpass.ui.adapters.optionector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavinia.idpass.ws.model.Option;

import java.util.List;

public class OptionListAdapter extends BaseAdapter {

	private Context context;
	private List<Option> options;

	public OptionListAdapter(Context context, List<Option> options) {
		this.context = context;
		this.options = options;
	}

	@Override public int getCount() {
		return options == null ? 0 : options.size();
	}

	@Override public Object getItem(int position) {
		return options.get(position);
	}

	/**
	 * Every row reports itself disabled, so the list never reacts to row taps; selection happens
	 * only through the controls inside each row.
	 */
	@Override public boolean isEnabled(int position) {
		return false;
	}

	@Override public long getItemId(int position) {
		return 0;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call inflates a fresh row; the enabled state survives
		// because it is kept on the Option.
		OptionEctorItemView itemView = new OptionEctorItemView(context);
		itemView.setOptionEctorItem(options.get(position));
		return itemView;
	}
}
