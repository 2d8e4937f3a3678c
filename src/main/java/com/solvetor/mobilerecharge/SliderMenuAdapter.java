/*
 * Supplies slide-menu rows from two parallel arrays, giving each row the label and image resource
 * at its position. The row count comes from values, so valuesimages needs at least as many entries
 * or getView fails on the extra positions.
 */
package com.solvetor.mobilerecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SliderMenuAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private final Integer[] valuesimages;

	public SliderMenuAdapter(Context context, String[] values, Integer[] mThumbIdsfinal) {
		super(context, R.layout.slidermenu_row, values);
		this.context = context;
		this.values = values;
		this.valuesimages = mThumbIdsfinal;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflates a fresh row on every call and ignores convertView; attachToRoot false leaves
		// attaching the row to the list.
		View rowView = inflater.inflate(R.layout.slidermenu_row, parent, false);

		TextView textView = (TextView) rowView.findViewById(R.id.textslidemenu);
		ImageView imageview = (ImageView) rowView.findViewById(R.id.imageslidemenu);

		textView.setText(values[position]);
		imageview.setImageResource(valuesimages[position]);

		return rowView;
	}
}
