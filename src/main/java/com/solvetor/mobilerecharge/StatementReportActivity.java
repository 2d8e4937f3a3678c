/*
 * Lets the signed-in user choose a start and end date and loads the statement between them into
 * lazyList. onCreate copies the saved login into AppUtils, wires both date fields to pickers, and
 * sets both fields to today. Submit fills the AppUtils.Reports template and runs JSONAsyncTask,
 * which parses the JSON array off the main thread and either hands the rows to the list adapter or
 * shows a toast. Back returns to the home screen chosen by the saved server preference.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatementReportActivity extends Activity {
	ListView lazyList;
	private EditText edtStartDT,edtEndDT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fosstatements);
		lazyList = (ListView)findViewById(R.id.lazyList);
		edtStartDT=(EditText)findViewById(R.id.edtStartDT);
		edtEndDT=(EditText)findViewById(R.id.edtEndDT);
		Button btnSubmit=(Button)findViewById(R.id.btnSubmit);
		((TextView)findViewById(R.id.txtHeader)).setText("Statement Report");

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// These are AppUtils statics, so the values outlive this activity; missing preferences
		// become empty strings, and the request then carries those empty strings.
		AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN=sharedPrefs.getString("pin", "");

		edtStartDT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The id, 1 or 2, reaches onCreateDialog and decides which field gets the picked
				// date.
				showDialog(1);
			}
		});
		edtEndDT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(2);
			}
		});
		// Both fields start at today in the same yyyy-MM-dd form the picker writes, so Submit
		// works without opening a picker.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		edtStartDT.setText(date);
		edtEndDT.setText(date);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String startDT=edtStartDT.getText().toString().trim();
				String endDT=edtEndDT.getText().toString().trim();
				// Only length is checked: 0 or 1 characters is rejected, and anything longer is
				// sent exactly as typed.
				if(startDT.length()<=1){
					Toast.makeText(StatementReportActivity.this, "Invalid Start Date", Toast.LENGTH_LONG).show();
				}else if(endDT.length()<=1){
					Toast.makeText(StatementReportActivity.this, "Invalid End Date", Toast.LENGTH_LONG).show();
				}else{
					// Each placeholder is swapped by plain text replacement, so the dates go into
					// the URL as the fields show them.
					new JSONAsyncTask().execute(AppUtils.Reports.replace("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replace("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN)
							.replace("<startdt>",startDT).replace("<enddt>",endDT).replace("<cmd>","StatementReport"));
				}
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// showDialog builds the dialog once per id and reuses it later, so the picker starts on
		// today's date only the first time it opens.
		Calendar cal = Calendar.getInstance();
		return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based, hence the +1. The padding test runs before adding, so
				// 8 becomes "09" and 9 becomes "10"; dayOfMonth 5 becomes "05".
				String dt = year+"-"+(monthOfYear < 9 ? "0" : "")+(monthOfYear+1)+"-"+(dayOfMonth < 10 ? "0" : "")+dayOfMonth;
				(id == 1 ? edtStartDT : edtEndDT).setText(dt);
			}
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}

	class JSONAsyncTask extends AsyncTask<String, Void, LinkedList<ModelClassFOSstatements>> {
		/**
		 * Created with the task in the Submit click on the main thread, and shared by onPreExecute
		 * and onPostExecute.
		 */
		private ProgressDialog progressDialog = new ProgressDialog(StatementReportActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait");
			progressDialog.show();
		}

		@Override
		protected LinkedList<ModelClassFOSstatements> doInBackground(String... params) {
			// An empty array yields an empty list, which onPostExecute treats differently from the
			// null that signals failure.
			LinkedList<ModelClassFOSstatements> stmt = new LinkedList<ModelClassFOSstatements>();
			try {
				JSONArray jarray = new JSONArray(CustomHttpClient.executeHttpGet(params[0]));
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jo = jarray.getJSONObject(i);
					ModelClassFOSstatements ds = new ModelClassFOSstatements();
					ds.setId(jo.optInt("Id"));
					String dtt = jo.optString("CreateDate");
					try {
						// The digits between the last '(' and the last '+' are read as epoch
						// milliseconds and formatted in the default time zone; the text after '+'
						// is ignored. A value missing these markers throws here and leaves only
						// this date empty.
						ds.setCreateDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(Long.parseLong(dtt.substring(dtt.lastIndexOf("(")+1, dtt.lastIndexOf("+"))))));
					} catch (Exception e) {
						ds.setCreateDate("");
					}
					ds.setRemark(jo.optString("Remark"));
					ds.setType(jo.optString("Type"));
					ds.setPaymentTypeId(jo.optInt("PaymentTypeId"));
					ds.setPaymentType(jo.optString("PaymentType"));
					ds.setAmount(jo.optDouble("Amount", 0.0));
					ds.setUserAmount(jo.optDouble("UserAmount", 0.0));
					ds.setUserName(jo.optString("UserName"));
					ds.setTransactionType(jo.optInt("TransactionType"));
					ds.setRechargeId(jo.optInt("RechargeId"));
					ds.setPayTrfId(jo.optInt("PayTrfId"));
					ds.setRechargeInfo(jo.optString("RechargeInfo"));
					ds.setPayTransferInfo(jo.optString("PayTransferInfo"));
					ds.setMobileNo(jo.optString("MobileNo"));
					ds.setPOSName(jo.optString("POSName"));
					ds.setOpeningBal(jo.optDouble("OpeningBal", 0.0));
					ds.setDifference(jo.optDouble("difference", 0.0));
					stmt.add(ds);
				}
			} catch (Exception e) {
				// Any download or top-level JSON failure drops the rows parsed so far and returns
				// null.
				e.printStackTrace();
				return null;
			}
			return stmt;
		}

		@Override
		protected void onPostExecute(LinkedList<ModelClassFOSstatements> stmt) {
			progressDialog.dismiss();
			if(stmt==null){
				Toast.makeText(getApplication(), "Unable to load statement, please try again", Toast.LENGTH_LONG).show();
				return;
			}
			// The adapter is set even for an empty list, which clears rows from an earlier query
			// before the no-data toast.
			lazyList.setAdapter(new LazyAdapterFosStatementsGridView(StatementReportActivity.this, stmt));
			if(stmt.size()<=0){
				Toast.makeText(getApplication(), "No Data Found between Selected Dates..!", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// A server_pref of 2 opens the DMR home; 1 (the default) and any other value open the
			// regular home.
			int serverpos = PreferenceManager.getDefaultSharedPreferences(this).getInt("server_pref",1);
			startActivity(new Intent(this, serverpos == 2 ? HomeScreenActivityDMR.class : HomeScreenActivity.class));
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
