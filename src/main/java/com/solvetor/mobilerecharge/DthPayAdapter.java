/*
 * Spinner adapter over DthPayBean: the closed spinner shows a black TextView holding the bean's
 * name, and the open list shows a freshly inflated image row with its logo kept invisible. Both
 * paths read the name from the same list that was passed to the ArrayAdapter constructor.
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

public class DthPayAdapter extends ArrayAdapter<DthPayBean> {
	private Context activity;
	private List<DthPayBean> data;

	private LayoutInflater inflater;

	public DthPayAdapter(Context context, int textViewResourceId,
			List<DthPayBean> items) {
		super(context, textViewResourceId, items);
		activity = context;
		data = items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		return getCustomView(position, convertView, parent);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates the layout id given to the constructor, so that layout's root
		// must be a TextView for this cast to work; its default text is then replaced by the name.
		TextView v = (TextView) super.getView(position, convertView, parent);
		v.setPadding(0, 5, 0, 5);
		v.setTextColor(Color.parseColor("#000000"));

		DthPayBean dpb = data.get(position);

		String tempValues = dpb.getDpname();
		v.setText(tempValues);
		return v;

	}

	// Builds one drop-down row with the logo hidden
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so nothing from an
		// earlier position carries over.
		View row = inflater.inflate(R.layout.spinnerimage, parent, false);
		DthPayBean dpb = data.get(position);

		String tempValues = dpb.getDpname();
		TextView label = (TextView) row.findViewById(R.id.spinnerTarget1);
		ImageView companyLogo = (ImageView) row.findViewById(R.id.imageView11);
		label.setText(tempValues);
		// INVISIBLE rather than GONE keeps the logo's space, so the label sits where it would if a
		// logo were shown.
		companyLogo.setVisibility(View.INVISIBLE);

		return row;
	}
}
