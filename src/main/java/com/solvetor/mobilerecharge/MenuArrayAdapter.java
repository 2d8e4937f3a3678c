/*
 * Builds grid rows that each show the label at their position in values. When gate is empty, each
 * row also shows the icon at the same index from the image array; otherwise the icon is removed
 * and the label is drawn at size 18.
 */
package com.solvetor.mobilerecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private final Integer[] valuesimages;
	private final String gate;

	public MenuArrayAdapter(Context context, String[] values,
			Integer[] mThumbIdsfinal, String mainmenu) {
		super(context, R.layout.gridview_row, values);
		this.context = context;
		this.values = values;
		this.valuesimages = mThumbIdsfinal;
		this.gate = mainmenu;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflates a fresh row on every call instead of reusing convertView.
		View rowView = inflater.inflate(R.layout.gridview_row, parent, false);

		TextView textView = (TextView) rowView.findViewById(R.id.textViewgrid);
		ImageView imageview = (ImageView) rowView
				.findViewById(R.id.imageViewrecharge);

		textView.setText(values[position]);

		// an empty gate shows icons; any other value shows text only
		if (gate.equalsIgnoreCase("")) {
			// The same position indexes both arrays, so in the icon case valuesimages needs at
			// least as many entries as values; gate must be non-null for the check above.
			imageview.setImageResource(valuesimages[position]);
		} else {
			imageview.setVisibility(View.GONE);
			textView.setTextSize(18);
		}

		return rowView;
	}
}
