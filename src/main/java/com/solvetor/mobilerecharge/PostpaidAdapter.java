/*
 * Spinner adapter for PostpaidBean entries that shows each bean's pname both in the closed spinner
 * and in the drop-down list. The closed view reuses ArrayAdapter's TextView with black text and
 * small vertical padding. The drop-down inflates a spinnerimage row with its image kept invisible.
 */
package com.solvetor.mobilerecharge;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PostpaidAdapter extends ArrayAdapter<PostpaidBean> {
	private List<PostpaidBean> data;
	private LayoutInflater inflater;

	public PostpaidAdapter(Context context, int textViewResourceId,
			List<PostpaidBean> items) {
		super(context, textViewResourceId, items);
		data = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout id given to the constructor must have a TextView root for this cast to work.
		TextView v = (TextView) super.getView(position, convertView, parent);
		v.setPadding(0, 5, 0, 5);
		v.setTextColor(Color.parseColor("#000000"));
		v.setText(data.get(position).getPname());
		return v;
	}

	// drop-down row with the logo hidden, as in DthPayAdapter
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored.
		View row = inflater.inflate(R.layout.spinnerimage, parent, false);
		TextView label = (TextView) row.findViewById(R.id.spinnerTarget1);
		ImageView companyLogo = (ImageView) row.findViewById(R.id.imageView11);
		label.setText(data.get(position).getPname());
		companyLogo.setVisibility(View.INVISIBLE);
		return row;
	}
}
