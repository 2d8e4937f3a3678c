package com.solvetor.mobilerecharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

// Spinner of names, each with its icon at the left; an icon id 0 shows none.
// The item is the name text itself (callers read getSelectedItem().toString()).
public class CustomAdapter extends ArrayAdapter<String> {
	private final Integer[] valuesimages;

	public CustomAdapter(Context context, int textViewResourceId,
			String[] values, Integer[] images) {
		super(context, textViewResourceId, values);
		this.valuesimages = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getView(position, convertView, parent);
		v.setCompoundDrawablesWithIntrinsicBounds(valuesimages[position], 0, 0, 0);
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getDropDownView(position, convertView, parent);
		v.setCompoundDrawablesWithIntrinsicBounds(valuesimages[position], 0, 0, 0);
		return v;
	}
}
