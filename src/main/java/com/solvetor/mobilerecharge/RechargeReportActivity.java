/*
 * Shows a recharge report between two dates. Both date fields start at today in yyyy-MM-dd form
 * and open a date picker when tapped. Submit fills the report URL template with the stored login
 * number, pin, both dates and the command "RechargeReport", then runs JSONAsyncTask. That task
 * fetches a JSON array off the UI thread, maps each object to a ModelClassRechargeReport and hands
 * the list to Rechargeadapter, which writes every field of a record into one text view. A null
 * list from the task means failure, and an empty list means no records.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeReportActivity extends Activity {
	ListView lazyList;
	private EditText edtStartDT,edtEndDT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_datereport);
		lazyList = (ListView)findViewById(R.id.lazyList);
		edtStartDT=(EditText)findViewById(R.id.edtStartDT);
		edtEndDT=(EditText)findViewById(R.id.edtEndDT);
		Button btnSubmit=(Button)findViewById(R.id.btnSubmit);
		((TextView)findViewById(R.id.txtHeader)).setText("Recharge Report");

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Copied into the static AppUtils fields before any click, so the submit handler builds
		// the URL from them.
		AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN=sharedPrefs.getString("pin", "");

		edtStartDT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(1);
			}
		});
		edtEndDT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(2);
			}
		});
		// Both fields default to today, so submitting at once reports the current day.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		edtStartDT.setText(date);
		edtEndDT.setText(date);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String startDT=edtStartDT.getText().toString().trim();
				String endDT=edtEndDT.getText().toString().trim();
				// Only empty or one-character text is rejected; the format is not checked, and any
				// longer text is sent as given.
				if(startDT.length()<=1){
					Toast.makeText(RechargeReportActivity.this, "Invalid Start Date", Toast.LENGTH_LONG).show();
				}else if(endDT.length()<=1){
					Toast.makeText(RechargeReportActivity.this, "Invalid End Date", Toast.LENGTH_LONG).show();
				}else{
					new JSONAsyncTask().execute(AppUtils.Reports.replace("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replace("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN)
							.replace("<startdt>",startDT).replace("<enddt>",endDT).replace("<cmd>","RechargeReport"));
				}
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// showDialog creates a dialog once per id and then reuses it, so the picker's starting
		// date is set when the dialog is first created for that id.
		Calendar cal = Calendar.getInstance();
		return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based, so it is padded when below 9 and then incremented: 8
				// becomes "09" and 9 becomes "10"; a day below 10 also gets a leading zero, so 5
				// becomes "05".
				String dt = year+"-"+(monthOfYear < 9 ? "0" : "")+(monthOfYear+1)+"-"+(dayOfMonth < 10 ? "0" : "")+dayOfMonth;
				(id == 1 ? edtStartDT : edtEndDT).setText(dt);
			}
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}

	class JSONAsyncTask extends AsyncTask<String, Void, LinkedList<ModelClassRechargeReport>> {
		private ProgressDialog progressDialog = new ProgressDialog(RechargeReportActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait");
			progressDialog.show();
		}

		@Override
		protected LinkedList<ModelClassRechargeReport> doInBackground(String... params) {
			LinkedList<ModelClassRechargeReport> rech_list = new LinkedList<ModelClassRechargeReport>();
			try {
				// The body must be a JSON array at the top level; an object or an empty reply
				// throws, and the method returns null.
				JSONArray jarray = new JSONArray(CustomHttpClient.executeHttpGet(params[0]));
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jo = jarray.getJSONObject(i);
					ModelClassRechargeReport ds = new ModelClassRechargeReport();
					// optInt and optString fall back to 0 and "" for missing keys, so an absent
					// field never fails the parse.
					ds.setId(jo.optInt("Id"));
					ds.setStatus(jo.optInt("Status"));
					String dtt = jo.optString("RequestDate");
					try {
						// RequestDate is read as text holding "(millis+offset)": the digits
						// between the last "(" and the last "+" are epoch milliseconds, so
						// "/Date(1000+0530)/" gives 1000. The offset is dropped, and the time is
						// formatted in the device's time zone.
						ds.setRequestDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(Long.parseLong(dtt.substring(dtt.lastIndexOf("(")+1, dtt.lastIndexOf("+"))))));
					} catch (Exception e) {
						// With no "+", or with non-digits in the range, substring or parseLong
						// throws, and the date shows blank instead of failing the whole report.
						ds.setRequestDate("");
					}
					ds.setServiceName(jo.optString("ServiceName"));
					ds.setMobileNo(jo.optString("MobileNo"));
					ds.setRechargeType(jo.optString("RechargeType"));
					ds.setCircle(jo.optString("Circle"));
					ds.setCommission(jo.optString("Commission"));
					ds.setPSurcharge(jo.optString("PSurcharge"));
					ds.setTransactionId(jo.optString("TransactionId"));
					ds.setClientTxid(jo.optString("ClientTxid"));
					ds.setSource(jo.optString("Source"));
					ds.setOpeningBal(jo.optDouble("OpeningBal", 0.0));
					ds.setAmount(jo.optDouble("Amount", 0.0));
					ds.setClosingBal(jo.optDouble("ClosingBal", 0.0));
					ds.setSurcharge(jo.optDouble("Surcharge", 0.0));
					ds.setIncentive(jo.optDouble("Incentive", 0.0));
					rech_list.add(ds);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure discards the rows parsed so far; null tells onPostExecute that the
				// request failed.
				return null;
			}
			return rech_list;
		}

		@Override
		protected void onPostExecute(LinkedList<ModelClassRechargeReport> rech_list) {
			progressDialog.dismiss();
			if(rech_list==null){
				Toast.makeText(getApplication(), "Unable to load report. Please try again.", Toast.LENGTH_LONG).show();
				return;
			}
			// The adapter is replaced before the empty check, so an empty result also clears the
			// rows of an earlier search.
			lazyList.setAdapter(new Rechargeadapter(rech_list));
			if(rech_list.size()<=0){
				Toast.makeText(getApplication(), "No Data Found between Selected Dates..!", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// server_pref 2 returns to the DMR home screen; any other value, including the default
			// 1, returns to the regular home screen.
			int serverpos = PreferenceManager.getDefaultSharedPreferences(this).getInt("server_pref",1);
			startActivity(new Intent(this, serverpos == 2 ? HomeScreenActivityDMR.class : HomeScreenActivity.class));
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public class Rechargeadapter extends BaseAdapter {
		private List<ModelClassRechargeReport> data;
		public Rechargeadapter(List<ModelClassRechargeReport> d) {
			data=d;
		}
		public int getCount() {
			return data.size();
		}
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			if (convertView == null)
				vi = getLayoutInflater().inflate(R.layout.otfrownew, null);
			// The whole record is joined into one multi-line string; doubles print in Java's
			// default form, such as 10.0, and Surcharge is followed by PSurcharge in parentheses.
			ModelClassRechargeReport rr = data.get(position);
			((TextView)vi.findViewById(R.id.textreport)).setText(rr.getRequestDate()
					+ "\nMobile No : " + rr.getMobileNo()
					+ "\nOperator : " + rr.getServiceName()
					+ "\nAmount : " + rr.getAmount()
					+ "\nStatus : " + rr.getStatus()
					+ "\nType : " + rr.getRechargeType()
					+ "\nCircle : " + rr.getCircle()
					+ "\nOpening Bal : " + rr.getOpeningBal()
					+ "\nClosing Bal : " + rr.getClosingBal()
					+ "\nCommission : " + rr.getCommission()
					+ "\nSurcharge : " + rr.getSurcharge() + " (" + rr.getPSurcharge() + ")"
					+ "\nIncentive : " + rr.getIncentive()
					+ "\nRecharge Id : " + rr.getId()
					+ "\nTransaction Id : " + rr.getTransactionId()
					+ "\nClient Txid : " + rr.getClientTxid()
					+ "\nSource : " + rr.getSource());
			return vi;
		}
	}
}
