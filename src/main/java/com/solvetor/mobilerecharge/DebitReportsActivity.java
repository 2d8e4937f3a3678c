/*
 * Shows the signed-in user's debit report as a list of text rows. onCreate copies the saved mobile
 * number, PIN and server choice from default shared preferences into AppUtils statics, sets up the
 * buttons and date fields, and loads the undated report at once. Tapping a date field opens a date
 * picker that writes yyyy-MM-dd into it. Submit sends a dated request only when both fields look
 * filled, and the clear button empties them and reloads the undated report. doRequest runs the
 * HTTP GET on a worker thread, and a Handler on the UI thread parses the JSON into row strings and
 * invoice URLs that Debitadapter shows. A server choice of 2 changes the header, adds balance=DMR
 * to every request and sends Back to the DMR home screen.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class DebitReportsActivity extends Activity {
	/**
	 * Start-date picker state in Calendar form, so pMonth is 0-based. onCreate seeds it with today
	 * and pDateSetListener overwrites it.
	 */
	private int pYear;
	private int pMonth;
	private int pDay;
	/**
	 * End-date picker state, handled the same way as the start-date fields but by
	 * pDateSetListener1.
	 */
	private int pYear1;
	private int pMonth1;
	private int pDay1;
	private EditText edtStartDT,edtEndDT;
	private Button btnSubmit,btndeletedate;
	private ListView ListViewcrdr;
	private Context contfrgcrdr;
	private TextView txtHeader;
	//########=====Date picker code #########----
	//Date
	Calendar c = Calendar.getInstance();
	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	String startDT = df.format(c.getTime());
	//End Date
	Calendar c01 = Calendar.getInstance();
	SimpleDateFormat df01 = new SimpleDateFormat("yyyy-MM-dd");
	String endDT = df01.format(c01.getTime());
	/**
	 * Stores the picked start date and writes it into edtStartDT as zero-padded yyyy-MM-dd.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			System.out.println("--------datepicker call--------");
			updateDisplay();
			String appendmth = "";
			String appenddt = "";
			// Month and day are padded to two digits; month index 8 becomes "09", while index 9
			// becomes 10 and gets no pad.
			if(pMonth+1 < 10){
				appendmth = "0";
			}
			if(pDay< 10){
				appenddt = "0";
			}
			// Month is 0 based so add 1
			StringBuilder startdtdisp = new StringBuilder()
			.append(pYear)
			.append("-").append(appendmth)
			.append(pMonth + 1)
			.append("-").append(appenddt).append(pDay);
			edtStartDT.setText(startdtdisp.toString());
			System.out.println("Start Date Picker==" + startdtdisp.toString());
		}
		// Builds the same padded string from the stored fields and writes it to edtStartDT;
		// onDateSet then writes the identical text again.
		private void updateDisplay() {
			String appendmth = "";
			String appenddt = "";
			if(pMonth+1 < 10){
				appendmth = "0";
			}
			if(pDay< 10){
				appenddt = "0";
			}
			// Month is 0 based so add 1
			StringBuilder startdtdisp = new StringBuilder()
			.append(pYear)
			.append("-").append(appendmth)
			.append(pMonth + 1)
			.append("-").append(appenddt).append(pDay);
			edtStartDT.setText(startdtdisp.toString());
			System.out.println("Start Date Picker==Update===" + startdtdisp.toString());
		}
	};

	/**
	 * Mirror of the start-date listener, driving pYear1/pMonth1/pDay1 and edtEndDT.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener1 =
			new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {
			pYear1 = year;
			pMonth1 = monthOfYear;
			pDay1 = dayOfMonth;
			System.out.println("--------datepicker call--------");
			updateDisplay1();
			String appendmth = "";
			String appenddt = "";
			if(pMonth1+1 < 10){
				appendmth = "0";
			}
			if(pDay1< 10){
				appenddt = "0";
			}
			// Month is 0 based so add 1
			StringBuilder endDT = new StringBuilder()
			.append(pYear1).append("-")
			.append(appendmth)
			.append(pMonth1 + 1).append("-")
			.append(appenddt)
			.append(pDay1);
			edtEndDT.setText(endDT.toString());
			System.out.println("End Date Picker==" + endDT.toString());
		}
		private void updateDisplay1() {
			String appendmth = "";
			String appenddt = "";
			if(pMonth1+1 < 10){
				appendmth = "0";
			}
			if(pDay1< 10){
				appenddt = "0";
			}
			// Month is 0 based so add 1
			StringBuilder endDT = new StringBuilder()
			.append(pYear1).append("-")
			.append(appendmth)
			.append(pMonth1 + 1).append("-")
			.append(appenddt)
			.append(pDay1);
			edtEndDT.setText(endDT.toString());
			System.out.println("End Date Picker==Update===" + endDT.toString());
		}
	};
	//########=====Date picker code #########----


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debit_statement);
		contfrgcrdr = DebitReportsActivity.this;
		// On API levels above 9 this lifts every StrictMode thread-policy check for the UI thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy); 
		}
		btndeletedate = (Button)findViewById(R.id.btndeletedate);
		edtStartDT = (EditText)findViewById(R.id.edtStartDT);
		edtEndDT = (EditText)findViewById(R.id.edtEndDT);
		btnSubmit = (Button)findViewById(R.id.btnSubmit);
		ListViewcrdr = (ListView)findViewById(R.id.ListViewCrDr);
		txtHeader = (TextView)findViewById(R.id.txtHeader);
		// The values are copied into AppUtils statics, which every URL built below reads; a
		// missing key gives "" and a missing server_pref gives 1.
		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(contfrgcrdr);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username","");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin","");
		// Kept final so the click listeners below can read it. The value 2 selects the DMR variant
		// throughout.
		final int serverpos = sharedPrefsdd.getInt("server_pref",1);
		if(serverpos == 2){
			txtHeader.setText("Debit Report (DMR)");
		}
		else{
			txtHeader.setText("Debit Report");
		}

		//######=========Date Picker Code############

		// Get current date by calender

		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
		pYear = cal.get(Calendar.YEAR);
		pMonth = cal.get(Calendar.MONTH);
		pDay = cal.get(Calendar.DAY_OF_MONTH);

		pYear1 = cal.get(Calendar.YEAR);
		pMonth1 = cal.get(Calendar.MONTH);
		pDay1 = cal.get(Calendar.DAY_OF_MONTH);

		//retrieve current datetime

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String date = df.format(Calendar.getInstance().getTime());
		System.out.println("start DTTTTT" + date);

		//######=========Date Picker Code############
		btndeletedate.setOnClickListener(new OnClickListener() {
			// Clears both date fields and reloads the undated report, the same request onCreate
			// sends.
			public void onClick(View arg0) {
				edtStartDT.setText("");
				edtEndDT.setText("");
				// The two placeholders are filled from the AppUtils values loaded in onCreate.
				String parameter = new String("https://api.rechargehub.example/ReCharge/AndroidApi.asmx/MydownLinePayment?MobileNo=<mobile_number>&PinNo=<pinnumber>");
				parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
				if(serverpos == 2){
					parameter = parameter+"&balance=DMR";
				}
				try {
					doRequest(parameter);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}
		});
		btnSubmit.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// These locals shadow the startDT/endDT fields; only the current field text is
				// used.
				String startDT = edtStartDT.getText().toString().trim();
				String endDT = edtEndDT.getText().toString().trim();
				// Both dates get the same fixed time, 23:15:30, appended before encoding.
				String startdt = startDT+" "+"23:15:30";
				String enddt = endDT+" "+"23:15:30";
				// A picked date is 10 characters, so two picked dates pass. An empty or shorter
				// field on either side falls back to the undated request in the else branch.
				if((startDT.length() > 8) && (endDT.length() > 8)){
					String parameter = new String("https://api.rechargehub.example/ReCharge/AndroidApi.asmx/MydownLinePaymentDate?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>");
					parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
					// URLEncoder form-encodes the value, so in yyyy-MM-dd 23:15:30 the space
					// becomes + and each colon becomes %3A.
					parameter = parameter.replaceAll("<stdt>", URLEncoder.encode(startdt));
					parameter = parameter.replaceAll("<etdt>", URLEncoder.encode(enddt));
					if(serverpos == 2){
						parameter = parameter+"&balance=DMR";
					}
					try {
						doRequest(parameter);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
					}
				}
				else{
					String parameter = new String("https://api.rechargehub.example/ReCharge/AndroidApi.asmx/MydownLinePayment?MobileNo=<mobile_number>&PinNo=<pinnumber>");
					parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
					if(serverpos == 2){
						parameter = parameter+"&balance=DMR";
					}
					try {
						doRequest(parameter);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		edtStartDT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// showDialog creates the dialog through onCreateDialog only the first time for an
				// id, then reuses it, so later openings show the picker's own last date.
				showDialog(1);
			}
		});
		edtEndDT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				showDialog(2);

			}
		});
		// Initial load: the undated report is requested as soon as the screen is built.
		String parameter = new String("https://api.rechargehub.example/ReCharge/AndroidApi.asmx/MydownLinePayment?MobileNo=<mobile_number>&PinNo=<pinnumber>");
		parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
		if(serverpos == 2){
			parameter = parameter+"&balance=DMR";
		}
		try {
			doRequest(parameter);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Id 1 gives the start-date picker and id 2 the end-date picker, each seeded from its stored
	 * fields. Any other id yields null.
	 */
	protected Dialog onCreateDialog(int id) 
	{
		Dialog d = null;
		switch (id) 
		{
		case 1:
			System.out.println("=========case dialog start date-------");
			return new DatePickerDialog(this, pDateSetListener,pYear, pMonth, pDay);
		case 2:
			System.out.println("=========case dialog end date-------");
			return new DatePickerDialog(this, pDateSetListener1,pYear1, pMonth1, pDay1);
		}
		return d;
	}

	/**
	 * Shows a titled, non-cancelable message dialog; OK and Cancel both just dismiss it, and the
	 * text scrolls if it is long.
	 */
	private void getInfoDialog22(String result1) {
		final Dialog dialog2 = new Dialog(contfrgcrdr);
		Window window2 = dialog2.getWindow(); 
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		// Sets the window width to fill the screen and fits its height to the content.
		dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		final TextView title1 = (TextView) dialog2.findViewById(R.id.textViewtitle1);
		title1.setText("Info");

		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(result1);
		textmsg.setMovementMethod(new ScrollingMovementMethod());

		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();

			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();

			}
		});
		dialog2.show();
	}

	/**
	 * Shows a progress dialog, then a worker thread waits about 300 ms in 100 ms steps and runs
	 * the GET. The result is handed to the UI thread in a message with what = 2 carrying "res" and
	 * "failed". An interrupt ends the wait early but still sends the request.
	 */
	private void doRequest(final String fnlurl) throws Exception {
		final ProgressDialog progressDialog = ProgressDialog.show(contfrgcrdr, "Sending Request!!!", "Please Wait...");
		new Thread() 
		{
			public void run() 
			{
				int wait = 0;
				while(wait < 300) 
				{
					try 
					{
						sleep(100);
						wait+=100;
					} 
					catch(InterruptedException e) 
					{
						e.printStackTrace();
						break;
					}
				}
				Message smsg=Message.obtain();
				smsg.what=2;

				String text="done";
				String res = "";
				boolean failed = false;
				try {
					// Any exception here only sets failed; res stays "".
					res = CustomHttpClient.executeHttpGet(fnlurl);
					System.out.println(res);
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}

				Bundle bn= new Bundle();
				bn.putString("text", text);
				bn.putString("res", res);
				bn.putBoolean("failed", failed);
				smsg.setData(bn);
				grpmessageHandler2.sendMessage(smsg);
			}
			// This field is initialised when the anonymous Thread is constructed, which happens on
			// the thread calling doRequest (the UI thread in every call shown). The no-argument
			// Handler binds to that thread's Looper, so handleMessage runs there and may touch
			// views.
			private Handler grpmessageHandler2 =new Handler()				
			{    

				public void handleMessage(Message msg) 
				{ 
					super.handleMessage(msg);
					switch (msg.what) 
					{
					case 2:
						String res = msg.getData().getString("res");

						// On failure the progress dialog closes and the list keeps whatever it
						// showed before.
						if (msg.getData().getBoolean("failed")) {
							progressDialog.dismiss();
							Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
							break;
						}
						String result1 = "";
						String msg1 = "";
						String data1 = "";
						List<String> detaillist = new ArrayList <String>(); 
						List<String> invoiceurllist = new ArrayList <String>();
						// A null or empty body skips parsing and falls through to the "not
						// available" dialog and an empty list.
						if((res != null) && (!res.equals(""))){
							try{
								// Wrapping the body in brackets lets a single JSON object parse as
								// a one-element array. If there are several elements, the loop
								// keeps the Status, Message and Data of the last one.
								res = "["+res+"]";
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									result1 = jo.getString("Status").trim();
									msg1 = jo.getString("Message").trim();
									data1 = jo.getString("Data").trim();
								}
								// Status is compared case-insensitively. Data holds a JSON array
								// in string form, so it is parsed a second time.
								if(result1.equalsIgnoreCase("True")){
									detaillist.clear();
									JSONArray ja1 = new JSONArray(data1);
									for (int i = 0; i < ja1.length(); i++) {
										JSONObject jo1 = ja1.getJSONObject(i);
										StringBuilder sb = new StringBuilder();
										// These keys are required. A missing one throws, which is
										// caught below, so both lists are cleared and a toast
										// appears.
										String Amount = jo1.getString("Amount").trim();
										String CurrentAmount = jo1.getString("CurrentAmount").trim();
										String Remark = jo1.getString("Remark").trim();
										String UserName = jo1.getString("UserName").trim();
										String PayTrfId = jo1.getString("PayTrfId").trim();
										String DebitTypeName = jo1.getString("DebitTypeName").trim();
										String PaymentTypeName = jo1.getString("PaymentTypeName").trim();
										String CreatedDate = jo1.getString("CreatedDate").trim();
										String CreditUserName = "";
										// CreditUserName is optional and shows as "NA" when
										// getString fails.
										try{
											CreditUserName = jo1.getString("CreditUserName").trim();
										}catch(Exception e){
											CreditUserName = "NA";
										}
										String InvoiceName = "";
										try{
											InvoiceName = jo1.getString("InvoiceName").trim();
										}catch(Exception e){
											InvoiceName = "";
										}
										// replace drops every "null" substring, so a JSON null,
										// which getString returns as "null", shows as empty.
										InvoiceName = InvoiceName.replace("null", "").trim();
										String InvoiceUrl = "";
										try{
											InvoiceUrl = jo1.getString("InvoiceUrl").trim();
										}catch(Exception e){
											InvoiceUrl = "";
										}
										InvoiceUrl = InvoiceUrl.replace("null", "").trim();
										// Strips backslashes, slashes, "Date", parentheses and
										// spaces, so a value like \/Date(<millis>)\/ leaves just
										// the millisecond digits.
										String ndt=CreatedDate.replace("\\","").replace("/","").replace("Date","").replace("(","").replace(")","").replace(" ","").trim();
										// Values longer than 8 characters are read as epoch
										// milliseconds and shown as dd-MM-yyyy HH:mm:ss in the
										// device zone. A leftover like digits followed by +0530
										// fails parseLong and stays raw.
										if(ndt.length() > 8){
											try {
												DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
												long dtlng = Long.parseLong(ndt);
												Calendar calendar = Calendar.getInstance();
												calendar.setTimeInMillis(dtlng);
												ndt = formatter.format(calendar.getTime());
											} catch(Exception e) {
												// not a timestamp, keep the raw value
											}
										}
										sb.append(ndt);
										sb.append("\nAmount : "+ Amount.trim());
										sb.append("\nCurrent Amt : "+ CurrentAmount.trim());
										sb.append("\nUserName : "+ UserName.trim());
										sb.append("\nCreditUserName : "+ CreditUserName.trim());
										sb.append("\nPayTrfId : "+ PayTrfId.trim());
										sb.append("\nDebitTypeName : "+ DebitTypeName.trim());
										sb.append("\nPaymentTypeName:"+ PaymentTypeName.trim());
										sb.append("\nRemark : "+ Remark.trim());
										sb.append("\nInvoice : "+ InvoiceName.trim());

										// One entry is added to each list per row, so detaillist
										// and invoiceurllist stay index-aligned; Debitadapter
										// relies on that.
										detaillist.add(sb.toString()); 
										invoiceurllist.add(InvoiceUrl);
									}
								}
								else{
									// With a non-True status the server's Message is toasted, and
									// the empty lists then trigger the "not available" dialog.
									detaillist.clear();
									invoiceurllist.clear();
									Toast.makeText(contfrgcrdr, msg1 + "", Toast.LENGTH_LONG).show();
								}
							}catch(Exception e){
								e.printStackTrace();
								detaillist.clear();
								invoiceurllist.clear();
								Toast.makeText(contfrgcrdr, "Error in reading report.", Toast.LENGTH_LONG).show();
							}
						}
						// The dialog does not stop the adapter from being set, so an empty result
						// also clears rows shown earlier.
						if(detaillist.size() <= 0){
							getInfoDialog22("Debit Report not available.");
						}
						Debitadapter dbadapter = new Debitadapter(contfrgcrdr, detaillist,invoiceurllist);
						ListViewcrdr.setAdapter(dbadapter);
						dbadapter.notifyDataSetChanged();
						progressDialog.dismiss();
						break;
					}
				}
			};
		}.start();

	}

	/**
	 * Back re-reads server_pref, finishes this screen and opens the matching home screen.
	 * Returning true consumes the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences sharedPrefscll1 = PreferenceManager.getDefaultSharedPreferences(DebitReportsActivity.this);
			int serverposcrdr = sharedPrefscll1.getInt("server_pref",1);
			if(serverposcrdr == 2){
				finish();
				Intent inte = new Intent(DebitReportsActivity.this,HomeScreenActivityDMR.class);
				startActivity(inte);
			}
			else{
				finish();
				Intent inte = new Intent(DebitReportsActivity.this,HomeScreenActivity.class);
				startActivity(inte);
			}
			return true;
		} 
		else if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//------------=========Debit Adapter class code========//
	public class Debitadapter extends BaseAdapter {
		private Context  conttt;
		private List<String> data;
		private List<String> dataurl;
		private LayoutInflater inflater =null;
		/**
		 * Stores the given lists, not copies. dataurl must have at least as many entries as data,
		 * since getView indexes both by position.
		 */
		public Debitadapter(Context contfrggcminbox, List<String> d,List<String> invoiceurllist) {
			data=d;
			dataurl = invoiceurllist;
			conttt=contfrggcminbox;
			inflater = (LayoutInflater)conttt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		public int getCount() {
			return data.size();
		}
		public Object getItem(int position) {
			// Returns the position itself rather than the row text.
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			// A recycled row view is reused as is, and only new rows are inflated.
			if (convertView == null)
				vi = inflater.inflate(R.layout.crdrrownew, null);

			TextView textreport = (TextView)vi.findViewById(R.id.textreport); 
			ImageView imageinvdown = (ImageView)vi.findViewById(R.id.imageinvdown); 

			final String rptdata = data.get(position);
			final String urldata = dataurl.get(position);

			textreport.setText(rptdata);
			// The invoice icon shows only for URLs longer than 5 characters, so the "" left by
			// missing or null values hides it.
			if(urldata.length() > 5){
				imageinvdown.setVisibility(View.VISIBLE);
			}
			else{
				imageinvdown.setVisibility(View.GONE);
			}

			imageinvdown.setOnClickListener(new OnClickListener() {

				// Opens the row's invoice URL with ACTION_VIEW. Any exception, for example when no
				// app handles the URI, is printed and ignored.
				public void onClick(View arg0) {
					try{
						String urldata1 = dataurl.get(position);
						System.out.println("urldata1=="+urldata1);
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse(urldata1))); 
					}catch(Exception e){
						e.printStackTrace();
					}
				}

			});
			return vi;
		}

	}
	//------------=========Debit Adapter class code========//
}
