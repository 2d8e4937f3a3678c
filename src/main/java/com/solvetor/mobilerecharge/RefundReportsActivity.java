/*
 * Loads the refund report and lists one text row per refund. onCreate reads the stored login
 * number, pin and server_pref; a server_pref of 2 changes the header, adds "&balance=DMR" to every
 * request and picks the back-key target. An undated request runs at start. The clear button and a
 * submit without two full dates repeat it, while a submit with both dates sends the dated URL.
 * doRequest fetches on a worker thread, and a Handler on the UI thread parses the reply, sets the
 * list adapter and shows an info dialog for an error or an empty result.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundReportsActivity extends Activity {
	private EditText edtStartDT,edtEndDT;
	private ListView ListViewcrdr;
	private Context contfrgcrdr;
	private int serverpos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debit_statement);
		contfrgcrdr = RefundReportsActivity.this;
		Button btndeletedate = (Button)findViewById(R.id.btndeletedate);
		edtStartDT = (EditText)findViewById(R.id.edtStartDT);
		edtEndDT = (EditText)findViewById(R.id.edtEndDT);
		Button btnSubmit = (Button)findViewById(R.id.btnSubmit);
		ListViewcrdr = (ListView)findViewById(R.id.ListViewCrDr);
		TextView txtHeader = (TextView)findViewById(R.id.txtHeader);
		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(contfrgcrdr);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username","");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin","");
		serverpos = sharedPrefsdd.getInt("server_pref",1);
		if(serverpos == 2){
			txtHeader.setText("Refund Report (DMR)");
		}
		else{
			txtHeader.setText("Refund Report");
		}

		btndeletedate.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				edtStartDT.setText("");
				edtEndDT.setText("");
				// Clearing both fields also reloads the undated report, so the list matches the
				// now-empty fields.
				doRequest(AppUtils.REFUND_URL_PARAMETERSold);
			}
		});
		btnSubmit.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String startDT = edtStartDT.getText().toString().trim();
				String endDT = edtEndDT.getText().toString().trim();
				// A picked yyyy-MM-dd value is 10 characters and passes; if either field holds 8
				// or fewer characters, the undated request is sent instead without any message.
				if((startDT.length() > 8) && (endDT.length() > 8)){
					// Both dates get the same " 23:15:30" time and are form-encoded, so "X
					// 23:15:30" becomes "X+23%3A15%3A30".
					doRequest(AppUtils.REFUND_URL_PARAMETERS.replaceAll("<stdt>", URLEncoder.encode(startDT+" 23:15:30"))
							.replaceAll("<etdt>", URLEncoder.encode(endDT+" 23:15:30")));
				}
				else{
					doRequest(AppUtils.REFUND_URL_PARAMETERSold);
				}
			}
		});
		edtStartDT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				showDialog(1);
			}
		});
		edtEndDT.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(2);
			}
		});
		doRequest(AppUtils.REFUND_URL_PARAMETERSold);
	}

	protected Dialog onCreateDialog(final int id) {
		Calendar cal = Calendar.getInstance();
		return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based: 8 becomes "09" and 9 becomes "10"; day 5 becomes
				// "05".
				String dt = year+"-"+(monthOfYear < 9 ? "0" : "")+(monthOfYear+1)+"-"+(dayOfMonth < 10 ? "0" : "")+dayOfMonth;
				(id == 1 ? edtStartDT : edtEndDT).setText(dt);
			}
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Shows a message in a full-width dialog with no title that back and outside taps cannot
	 * close; its OK and cancel buttons both just close it, and long text scrolls.
	 */
	private void getInfoDialog22(String result1) {
		final Dialog dialog2 = new Dialog(contfrgcrdr);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		((TextView) dialog2.findViewById(R.id.textViewtitle1)).setText("Info");
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(result1);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);
		OnClickListener dismiss = new OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		};
		((Button) dialog2.findViewById(R.id.BTN_OK1)).setOnClickListener(dismiss);
		((Button) dialog2.findViewById(R.id.BTN_CANCEL1)).setOnClickListener(dismiss);
		dialog2.show();
	}

	private void doRequest(String url) {
		String parameter = url.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
		if(serverpos == 2){
			// Added only when server_pref is 2, and applied the same way to dated and undated
			// requests.
			parameter = parameter+"&balance=DMR";
		}
		final String fnlurl = parameter;
		final ProgressDialog progressDialog = ProgressDialog.show(contfrgcrdr, "Sending Request!!!", "Please Wait...");
		new Thread() 
		{
			String res = "";
			// Stays null unless the request throws or the reply cannot be read; when set, the
			// handler shows it instead of the "not available" message.
			String error = null;

			public void run() 
			{
				try {
					res = CustomHttpClient.executeHttpGet(fnlurl);
					System.out.println(res);
				} catch (Exception e) {
					e.printStackTrace();
					error = "Error in sending request.";
				}
				grpmessageHandler2.sendEmptyMessage(2);
			}
			// Created while the Thread is being constructed on the UI thread, so messages are
			// handled there and may update views and dismiss the dialog.
			private Handler grpmessageHandler2 =new Handler()				
			{    
				public void handleMessage(Message msg) 
				{ 
					super.handleMessage(msg);
					String result1 = "";
					String msg1 = "";
					String data1 = "";
					List<String> detaillist = new ArrayList <String>(); 
					// A null or empty reply skips parsing; if no error was set, it ends as the
					// "not available" dialog.
					if((res != null) && (!res.equals(""))){
						try{
							JSONObject jo = new JSONObject(res);
							result1 = jo.getString("Status").trim();
							msg1 = jo.getString("Message").trim();
							// Data is taken as text and parsed again as an array only when Status
							// is "True".
							data1 = jo.getString("Data").trim();
							if(result1.equalsIgnoreCase("True")){
								JSONArray ja1 = new JSONArray(data1);
								for (int i = 0; i < ja1.length(); i++) {
									JSONObject jo1 = ja1.getJSONObject(i);
									String CreatedDate = jo1.getString("CreatedDate").trim();
									// Strips backslashes, slashes, "Date", parentheses and spaces,
									// so "\/Date(1234567890123)\/" becomes "1234567890123".
									String ndt=CreatedDate.replace("\\","").replace("/","").replace("Date","").replace("(","").replace(")","").replace(" ","").trim();
									// Only values longer than 8 characters are tried as epoch
									// milliseconds; a leftover offset such as "+0530" makes
									// parseLong fail, and the cleaned text is shown instead.
									if(ndt.length() > 8){
										try {
											ndt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new java.util.Date(Long.parseLong(ndt)));
										} catch(Exception e) {
											// not a timestamp, keep the raw value
										}
									}
									// Each refund becomes one pre-built multi-line string; a
									// missing key throws, and the outer catch then empties the
									// whole list.
									detaillist.add(ndt
											+ "\nAmount : "+ jo1.getString("Amount").trim()
											+ "\nCurrent Amt : "+ jo1.getString("CurrentAmount").trim()
											+ "\nMobile No : "+ jo1.getString("MobileNo").trim()
											+ "\nRechargeId : "+ jo1.getString("RechargeId").trim()
											+ "\nRemark : "+ jo1.getString("Remark").trim());
								}
							}
							else{
								// A status other than "True" shows the server message, and since
								// no rows were added the "not available" dialog appears too.
								Toast.makeText(contfrgcrdr, msg1 + "", Toast.LENGTH_LONG).show();
							}
						}catch(Exception e){
							// Rows parsed before the failure are dropped, so a partial report is
							// never shown.
							detaillist.clear();
							error = "Error in reading response.";
						}
					}
					if(error != null){
						getInfoDialog22(error);
					}
					else if(detaillist.size() <= 0){
						getInfoDialog22("Refund Report not available.");
					}
					// The adapter is always replaced, so an error or an empty reply also clears
					// the previous rows.
					ListViewcrdr.setAdapter(new Refundadapter(contfrgcrdr, detaillist));
					progressDialog.dismiss();
				}
			};
		}.start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			startActivity(new Intent(this, serverpos == 2 ? HomeScreenActivityDMR.class : HomeScreenActivity.class));
			return true;
		} 
		else if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
			// The activity is finished as well as moved to the back, so it is not resumed later.
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//------------=========Refund Adapter class code========//
	public class Refundadapter extends BaseAdapter {
		private List<String> data;
		private LayoutInflater inflater =null;
		public Refundadapter(Context contfrggcminbox, List<String> d) {
			data=d;
			inflater = (LayoutInflater)contfrggcminbox.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			if (convertView == null)
				vi = inflater.inflate(R.layout.crdrrownew, null);
			((TextView)vi.findViewById(R.id.textreport)).setText(data.get(position));
			// imageinvdown is hidden on every row, including recycled ones.
			vi.findViewById(R.id.imageinvdown).setVisibility(View.GONE);
			return vi;
		}
	}
}
