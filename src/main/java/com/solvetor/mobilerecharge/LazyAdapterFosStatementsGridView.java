/*
 * Turns each ModelClassFOSstatements in the list into one row of thirteen text fields, from
 * creation date through remark. It only reads the list passed to the constructor, so callers
 * change that list and then refresh the view. getItem and getItemId carry no data, so code that
 * needs the clicked entry must index the list itself.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class LazyAdapterFosStatementsGridView extends BaseAdapter {

	/**
	 * Used only to get the layout inflater in the constructor.
	 */
	private Activity activity;
	private List<ModelClassFOSstatements> items;
	private LayoutInflater inflater = null;

	public LazyAdapterFosStatementsGridView(Activity a, LinkedList<ModelClassFOSstatements> fosstatements) {
		activity = a;
		items = fosstatements;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Always returns null, so asking the attached view for the item at a position gives no
		// model.
		return null;
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A row is inflated only when no recycled view is offered; a recycled row keeps its views,
		// and all thirteen texts are rewritten below.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_lazy_adapter_fos_statements, null);
		}

		TextView txtCreateDate = (TextView) vi.findViewById(R.id.txtCreateDate);
		TextView txtUserName = (TextView) vi.findViewById(R.id.txtUserName);
		TextView txtMobileNo = (TextView) vi.findViewById(R.id.txtMobileNo);
		TextView txtPOSName = (TextView) vi.findViewById(R.id.txtPOSName);
		TextView txtType = (TextView) vi.findViewById(R.id.txtType);
		TextView txtPaymentType = (TextView) vi.findViewById(R.id.txtPaymentType);
		TextView txtFosOpeningBal = (TextView) vi.findViewById(R.id.txtFosOpeningBal);
		TextView txtAmount = (TextView) vi.findViewById(R.id.txtAmount);
		TextView txtUserAmount = (TextView) vi.findViewById(R.id.txtUserAmount);
		TextView txtDifference = (TextView) vi.findViewById(R.id.txtDifference);
		TextView txtRechargeInfo = (TextView) vi.findViewById(R.id.txtRechargeInfo);
		TextView txtPayTransferInfo = (TextView) vi.findViewById(R.id.txtPayTransferInfo);
		TextView txtRemark = (TextView) vi.findViewById(R.id.txtRemark);

		ModelClassFOSstatements ioeData = items.get(position);

		// Appending "" turns each getter result into text whatever its type, so a null value shows
		// as the word "null".
		txtCreateDate.setText(ioeData.getCreateDate() + "");
		txtUserName.setText(ioeData.getUserName() + "");
		txtMobileNo.setText(ioeData.getMobileNo() + "");
		txtPOSName.setText(ioeData.getPOSName() + "");
		txtType.setText(ioeData.getType() + "");
		txtPaymentType.setText(ioeData.getPaymentType() + "");
		txtFosOpeningBal.setText(ioeData.getOpeningBal() + "");
		txtAmount.setText(ioeData.getAmount() + "");
		txtUserAmount.setText(ioeData.getUserAmount() + "");
		txtDifference.setText(ioeData.getDifference() + "");
		txtRechargeInfo.setText(ioeData.getRechargeInfo() + "");
		txtPayTransferInfo.setText(ioeData.getPayTransferInfo() + "");
		txtRemark.setText(ioeData.getRemark() + "");

		return vi;
	}

}
