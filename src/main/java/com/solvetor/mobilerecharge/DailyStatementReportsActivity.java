/*
 * Daily statement screen. The user picks start and end dates, both defaulting to today, and Submit
 * fills the AppUtils.Reports template with the stored mobile number, PIN, dates and the
 * DailyStatement command. JSONAsyncTask fetches that URL off the UI thread, turns the returned
 * JSON array into ModelClassDailyStatements rows and hands them to
 * LazyAdapterDailyStatementGridView. Nothing loads until Submit is pressed.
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
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyStatementReportsActivity extends Activity {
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
		((TextView)findViewById(R.id.txtHeader)).setText("Daily Statement");

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The credentials are copied into static AppUtils fields that ChildPayReqListActivity also
		// writes, so they are refreshed here before any request is built.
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
		String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		edtStartDT.setText(date);
		edtEndDT.setText(date);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String startDT=edtStartDT.getText().toString().trim();
				String endDT=edtEndDT.getText().toString().trim();
				// Only blank or one-character dates are rejected. The text is not checked as a
				// date, and a start date after the end date is not caught here.
				if(startDT.length()<=1){
					Toast.makeText(DailyStatementReportsActivity.this, "Invalid Start Date", Toast.LENGTH_LONG).show();
				}else if(endDT.length()<=1){
					Toast.makeText(DailyStatementReportsActivity.this, "Invalid End Date", Toast.LENGTH_LONG).show();
				}else{
					// A new task is created per click, since an AsyncTask instance runs only once.
					// Dates go into the URL as typed; executeHttpGet escapes any unsafe
					// characters.
					new JSONAsyncTask().execute(AppUtils.Reports.replace("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replace("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN)
							.replace("<startdt>",startDT).replace("<enddt>",endDT).replace("<cmd>","DailyStatement"));
				}
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Calendar cal = Calendar.getInstance();
		return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is 0-based, so it gets a zero while below 9: 8 gives 09 and 9 gives
				// 10.
				String dt = year+"-"+(monthOfYear < 9 ? "0" : "")+(monthOfYear+1)+"-"+(dayOfMonth < 10 ? "0" : "")+dayOfMonth;
				(id == 1 ? edtStartDT : edtEndDT).setText(dt);
			}
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}

	class JSONAsyncTask extends AsyncTask<String, Void, LinkedList<ModelClassDailyStatements>> {
		/**
		 * Built when the task is constructed on the UI thread, and shown in onPreExecute.
		 */
		private ProgressDialog progressDialog = new ProgressDialog(DailyStatementReportsActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait");
			progressDialog.show();
		}

		@Override
		protected LinkedList<ModelClassDailyStatements> doInBackground(String... params) {
			LinkedList<ModelClassDailyStatements> daily_stmt = new LinkedList<ModelClassDailyStatements>();
			try {
				// The reply must be a top-level JSON array; any other shape throws, and the task
				// yields null.
				JSONArray jarray = new JSONArray(CustomHttpClient.executeHttpGet(params[0]));
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jo = jarray.getJSONObject(i);
					ModelClassDailyStatements ds = new ModelClassDailyStatements();
					// CreatedDate is required: if a row lacks it, getString throws and the whole
					// result becomes null. Missing or non-numeric amounts below default to 0.0
					// instead.
					ds.setCreatedDate(jo.getString("CreatedDate"));
					ds.setOpeningbal(jo.optDouble("openingbal", 0.0));
					ds.setCompayin(jo.optDouble("compayin", 0.0));
					ds.setCompayout(jo.optDouble("compayout", 0.0));
					ds.setBookingin(jo.optDouble("Bookingin", 0.0));
					ds.setSurchargein(jo.optDouble("surchargein", 0.0));
					ds.setSurchargeout(jo.optDouble("surchargeout", 0.0));
					ds.setPaymentin(jo.optDouble("paymentin", 0.0));
					ds.setPaymentout(jo.optDouble("paymentout", 0.0));
					ds.setRevertin(jo.optDouble("revertin", 0.0));
					ds.setRevertout(jo.optDouble("revertout", 0.0));
					ds.setRefundin(jo.optDouble("refundin", 0.0));
					ds.setRefundout(jo.optDouble("refundout", 0.0));
					ds.setClosingbal(jo.optDouble("closingbal", 0.0));
					daily_stmt.add(ds);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// null tells onPostExecute that the load failed, which differs from an empty list
				// meaning no rows.
				return null;
			}
			return daily_stmt;
		}

		@Override
		protected void onPostExecute(LinkedList<ModelClassDailyStatements> daily_stmt) {
			progressDialog.dismiss();
			// On failure, the previous list stays on screen.
			if(daily_stmt==null){
				Toast.makeText(getApplication(), "Unable to load statement. Please try again.", Toast.LENGTH_LONG).show();
				return;
			}
			// The adapter is set even when the list is empty, so old rows are cleared.
			lazyList.setAdapter(new LazyAdapterDailyStatementGridView(DailyStatementReportsActivity.this, daily_stmt));
			if(daily_stmt.size()<=0){
				Toast.makeText(getApplication(), "No Data Found between Selected Dates..!", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			int serverpos = PreferenceManager.getDefaultSharedPreferences(this).getInt("server_pref",1);
			startActivity(new Intent(this, serverpos == 2 ? HomeScreenActivityDMR.class : HomeScreenActivity.class));
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			// Unlike Back, Home keeps this activity alive and only sends the task to the
			// background.
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
