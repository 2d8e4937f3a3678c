/*
 * Adapts a list of ModelClassBankDetails to rows of the bank_raw layout, filling bank name,
 * account name, account number, branch name and IFSC for each position. The constructor keeps the
 * list reference itself, so rows reflect its contents whenever the view asks again.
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

public class LazyAdapterBankDetails extends BaseAdapter {

	private Activity activity;
	private List<ModelClassBankDetails> items;
	private LayoutInflater inflater = null;

	public LazyAdapterBankDetails(Activity a, LinkedList<ModelClassBankDetails> ioe) {
		activity = a;
		items = ioe;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null for every position and getItemId returns 0, so click handlers must look rows up
	 * in their own list.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A recycled row is reused as is; every text view is overwritten below, so no value from
		// an earlier position remains.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.bank_raw, null);

		}

		TextView txtBankName = (TextView) vi.findViewById(R.id.txtBankName); 			
		TextView txtACName = (TextView) vi.findViewById(R.id.txtACName); 				
		TextView txtACNo = (TextView) vi.findViewById(R.id.txtACNo); 							
		TextView txtBRName = (TextView) vi.findViewById(R.id.txtBRName); 				
		TextView txtIFSC = (TextView) vi.findViewById(R.id.txtIFSC); 										
		
		ModelClassBankDetails vmpMessage = items.get(position);
		System.out.println("vmp length is:" + vmpMessage);
		
		// Appending "" turns each getter value into text, so fields of any type can be shown.
		txtBankName.setText(vmpMessage.getBank_name()+"");
		txtACName.setText(vmpMessage.getAc_name()+"");
		txtACNo.setText(vmpMessage.getAc_no()+"");
		txtBRName.setText(vmpMessage.getBranch_name()+"");
		txtIFSC.setText(vmpMessage.getIfsc_code()+"");
		
		return vi;
	}

}
