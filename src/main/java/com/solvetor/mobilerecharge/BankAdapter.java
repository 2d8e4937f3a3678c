/*
 * Spinner adapter over BankBean items. Each closed and drop-down row reuses the TextView the
 * superclass inflates, then replaces its text with the bank name and sets the colour to black, so
 * BankBean needs no toString for display.
 */
package com.solvetor.mobilerecharge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class BankAdapter extends ArrayAdapter<BankBean> {
	private List<BankBean> data;

	public BankAdapter(Context context, int textViewResourceId,
			List<BankBean> items) {
		super(context, textViewResourceId, items);
		data = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only when the layout passed as textViewResourceId has a TextView as its
		// root.
		TextView v = (TextView) super.getView(position, convertView, parent);
		v.setTextColor(Color.parseColor("#000000"));
		v.setText(data.get(position).getBankName());
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getDropDownView(position, convertView, parent);
		v.setTextColor(Color.parseColor("#000000"));
		v.setText(data.get(position).getBankName());
		return v;
	}
}
