/*
 * Fills one plan-list row per PlanListBean with the name, the amount and the offer text. The list
 * is held as given rather than copied, so changes show once the view is refreshed.
 */
package com.solvetor.mobilerecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class DthBookPlanListAdapter extends BaseAdapter {

	private List<PlanListBean> items;
	private LayoutInflater inflater;

	public DthBookPlanListAdapter(Context context, List<PlanListBean> planlist) {
		items = planlist;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids hold only while the list order is unchanged.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused as is and all three texts are overwritten below.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.dthbookplanlist_row, parent, false);
		}
		TextView txtsname = (TextView) vi.findViewById(R.id.txtsname);
		TextView txtsamount = (TextView) vi.findViewById(R.id.txtsamount);
		TextView txtsoffer = (TextView) vi.findViewById(R.id.txtsoffer);

		PlanListBean plb = items.get(position);
		txtsname.setText(plb.getSname());
		// An amount of "199" is shown as "Rs. 199".
		txtsamount.setText("Rs. " + plb.getSamount());
		txtsoffer.setText(plb.getSoffer());
		return vi;
	}
}
