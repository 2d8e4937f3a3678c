/*
 * Adapts ModelClassDailyStatements entries to rows of a statement layout. Each row shows a created
 * date decoded from a millisecond timestamp embedded in the string, the opening balance, a
 * booking-in amount, paired in/out amounts for company, surcharge, payment, revert and refund, and
 * the closing balance. Each getView call reuses or inflates a row and overwrites every text view,
 * so nothing carries over from a previous position.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.sql.Date;
import java.util.LinkedList;
import java.util.List;

public class LazyAdapterDailyStatementGridView extends BaseAdapter {

	private Activity activity;
	private List<ModelClassDailyStatements> items;
	private LayoutInflater inflater = null;

	public LazyAdapterDailyStatementGridView(Activity a, LinkedList<ModelClassDailyStatements> dailystatements) {
		activity = a;
		items = dailystatements;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null for every position and getItemId returns 0; the data is reachable only through
	 * the list given to the constructor.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// Only inflates when no recycled row is passed in.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_lazy_adapter_daily_statements, null);

		}

		TextView txtCreatedDate = (TextView) vi.findViewById(R.id.txtCreatedDate); 			
		TextView txtOpeningBal = (TextView) vi.findViewById(R.id.txtOpeningBal); 				
		TextView txtCompayIn = (TextView) vi.findViewById(R.id.txtCompayIn); 							
		TextView txtCompayOut = (TextView) vi.findViewById(R.id.txtCompayOut); 					
		
		TextView txtBookingIn = (TextView) vi.findViewById(R.id.txtBookingIn); 		
		TextView txtSurchargeIn = (TextView) vi.findViewById(R.id.txtSurchargeIn); 					
		TextView txtSurchargeOut = (TextView) vi.findViewById(R.id.txtSurchargeOut); 					
		
		TextView txtPaymentIn = (TextView) vi.findViewById(R.id.txtPaymentIn); 						
		TextView txtPaymentOut = (TextView) vi.findViewById(R.id.txtPaymentOut); 						
		TextView txtRevertIn = (TextView) vi.findViewById(R.id.txtRevertIn); 							
		TextView txtRevertOut = (TextView) vi.findViewById(R.id.txtRevertOut); 										
	
		TextView txtRefundIn = (TextView) vi.findViewById(R.id.txtRefundIn); 											
		TextView txtRefundOut = (TextView) vi.findViewById(R.id.txtRefundOut); 										
		
		TextView txtClosingBal = (TextView) vi.findViewById(R.id.txtClosingBal); 										
		
		
		ModelClassDailyStatements ioeData = items.get(position);
		
		String createdDate = ioeData.getCreatedDate();
		// Takes the digits between the last "(" and the last "+": "/Date(1000+0000)/" yields
		// "1000", that is 1000 ms since the epoch, and the offset after "+" is ignored. A string
		// without "+" after "(", or with non-digits between them, throws from substring or
		// parseLong.
		String datetime=createdDate.substring(createdDate.lastIndexOf("(") + 1, createdDate.lastIndexOf("+"));
        long millisecond = Long.parseLong(datetime);

        // java.sql.Date only carries the milliseconds here; DateFormat formats them in the
        // device's default time zone with a 24-hour HH field.
        String finaldt = DateFormat.format("yyyy/MM/dd HH:mm:ss", new Date(millisecond)).toString();
		
		txtCreatedDate.setText(finaldt+"");	
		txtOpeningBal.setText(ioeData.getOpeningbal()+"");
		txtCompayIn.setText(ioeData.getCompayin()+"");
		txtCompayOut.setText(ioeData.getCompayout()+"");
		
		txtBookingIn.setText(ioeData.getBookingin()+"");
		txtSurchargeIn.setText(ioeData.getSurchargein()+"");
		txtSurchargeOut.setText(ioeData.getSurchargeout()+"");

		txtPaymentIn.setText(ioeData.getPaymentin()+"");
		txtPaymentOut.setText(ioeData.getPaymentout()+"");
		txtRevertIn.setText(ioeData.getRevertin()+"");
		txtRevertOut.setText(ioeData.getRevertout()+"");

		txtRefundIn.setText(ioeData.getRefundin()+"");
		txtRefundOut.setText(ioeData.getRefundout()+"");
		
		txtClosingBal.setText(ioeData.getClosingbal()+"");
		
		
		
		return vi;
	}

}
