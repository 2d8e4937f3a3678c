/*
 * Lets the user pick a start and end date, requests the FOS statement list for that range over
 * HTTP and shows the returned records in a list. Date-picker callbacks write zero-padded
 * yyyy-MM-dd text into the two date fields. The submit button reads that text back, puts it into
 * the request URL together with the stored mobile number and PIN, and starts JSONAsyncTask. The
 * task clears and refills the shared fos_stmt list off the UI thread. Back on the UI thread it
 * binds a new adapter over that list and reports empty or failed results with toasts.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FOSstatementsActivityDMR extends Activity {
	private TextView txtHeader;
	ListView lazyList;
	LazyAdapterFosStatementsGridView adapter;
	private EditText edtStartDT,edtEndDT;
	private Button btnSubmit;
	protected HorizontalScrollView hrzscrollfunction;
	/**
	 * Static so the toasts in the submit listener have a context; set in onCreate and cleared in
	 * onDestroy only by the instance that set it.
	 */
	static Context cont;
	/**
	 * Picker state, with months zero-based as in Calendar: the unsuffixed trio backs the
	 * start-date dialog and the 1-suffixed trio backs the end-date dialog.
	 */
	private int pYear,pMonth,pDay,pYear1,pMonth1,pDay1;
	/**
	 * Filled by the background task and then handed to the adapter; the same list object is reused
	 * across submits and cleared at the start of each fetch.
	 */
	private LinkedList<ModelClassFOSstatements> fos_stmt = new LinkedList<ModelClassFOSstatements>();
	Calendar c = Calendar.getInstance();
	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	String startDT = df.format(c.getTime());
	Calendar c01 = Calendar.getInstance();
	SimpleDateFormat df01 = new SimpleDateFormat("yyyy-MM-dd");
	String endDT = df01.format(c01.getTime());
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fosstatements);
		cont=this;
			
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		txtHeader=(TextView)findViewById(R.id.txtHeader);
		lazyList = (ListView)findViewById(R.id.lazyList);
		edtStartDT=(EditText)findViewById(R.id.edtStartDT);
		edtEndDT=(EditText)findViewById(R.id.edtEndDT);
		btnSubmit=(Button)findViewById(R.id.btnSubmit);
		hrzscrollfunction=(HorizontalScrollView)findViewById(R.id.horizontalScrollView1);
		txtHeader.setText("FOS Statements (DMR)");
		
		// Both pickers start on today's date in the GMT+5:30 zone, while the text fields below use
		// the device's default zone, so near midnight the two can show different days.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
		pYear = cal.get(Calendar.YEAR);
		pMonth = cal.get(Calendar.MONTH);
		pDay = cal.get(Calendar.DAY_OF_MONTH);
		pYear1 = cal.get(Calendar.YEAR);
		pMonth1 = cal.get(Calendar.MONTH);
		pDay1 = cal.get(Calendar.DAY_OF_MONTH);
		
		// Missing keys give empty strings, which are then put into the request URL as they are.
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN=sharedPrefs.getString("pin", "");
		
		 
		// Ids 1 and 2 are the keys onCreateDialog switches on; managed dialogs are built once per
		// id and reused, so later opens keep the date last picked.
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
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String date = df.format(Calendar.getInstance().getTime());
		System.out.println("start DTTTTT"+date);
		// Both fields start as today's date, so a submit without picking requests a single-day
		// range.
		edtStartDT.setText(""+date);
		edtEndDT.setText(""+date);
		
		btnSubmit.setOnClickListener(new View.OnClickListener() { 
	    public void onClick(View v) {
	    
	    	String startDT=edtStartDT.getText().toString().trim();
	    	String endDT=edtEndDT.getText().toString().trim();   
		    	// Only empty or one-character text is rejected; anything longer, including a
		    	// malformed date, goes into the URL unchanged.
		    	if(startDT.length()<=1){
					Toast.makeText(cont, "Invalid Start Date", Toast.LENGTH_LONG).show();
				}else if(endDT.length()<=1){
					Toast.makeText(cont, "Invalid End Date", Toast.LENGTH_LONG).show();
				}else{
				
					// Placeholders are swapped by plain string replacement, so the values appear
					// in the query exactly as typed or stored.
					String FOS_Stmt = "https://wallet.example/ReCharge/APIAndroid.aspx?Mob=<mobileno>&pin=<pinnumber>&StartDate=<startdt>&EndDate=<enddt>&Cmd=FosStatement&source=ANDROID".replace("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replace("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN).replace("<startdt>",startDT).replace("<enddt>",endDT);
					// the PIN is masked in the log output
					System.out.println("FOS_Statement URL-->"+FOS_Stmt.replaceAll("pin=[^&]*", "pin=****"));
					// A new task is created per click, since an AsyncTask instance can be executed
					// only once.
					new JSONAsyncTask().execute(FOS_Stmt);	
		    	}
	    }
		});
		
		
	} 
	
	@Override
	protected Dialog onCreateDialog(int id) { 

		Dialog dialog = null;
		// Only ids 1 and 2 are opened in this class, from the start and end date fields.
		switch (id) { 
		case 1:
			 System.out.println("=========case dialog start date-------");
			dialog = new DatePickerDialog(this,pDateSetListener,pYear,pMonth, pDay);
			break;
		case 2:
			 System.out.println("=========case dialog end date-------");
			dialog = new DatePickerDialog(this,pDateSetListener1,pYear1,pMonth1, pDay1);
			break;
		} 
		return dialog;
	} 
	
	/** Start Date **/
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() { 
	// Stores the picked values and writes them to the start field; the padding below produces the
	// same text that updateDisplay has already set.
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		pYear = year; 
		pMonth = monthOfYear; 
		pDay = dayOfMonth; 
		System.out.println("--------datepicker call--------");
		updateDisplay();
		String mth="";
		String dth="";
		// Calendar months run 0 to 11, so one is added, and a month or day under 10 gets a leading
		// zero: monthOfYear 2 and day 5 become "03" and "05".
		if(pMonth+1<10){
			mth="0";
		}
		if(pDay<10){
			dth="0";
		}
		mth=mth+(pMonth+1);
		dth=dth+pDay;
		StringBuilder sb=new StringBuilder().append(pYear).append("-").append(mth).append("-").append(dth);
		edtStartDT.setText(sb.toString());
		System.out.println("Start Date Picker=="+sb.toString());
	}
	
	// Builds the same yyyy-MM-dd text from the stored start fields; onDateSet calls it before
	// repeating the formatting itself.
	private void updateDisplay() {
		String mth="";
		String dth="";
		if(pMonth+1<10){
			mth="0";
		}
		if(pDay<10){
			dth="0";
		}
		mth=mth+(pMonth+1);
		dth=dth+pDay;
		StringBuilder sb=new StringBuilder().append(pYear).append("-").append(mth).append("-").append(dth);
		edtStartDT.setText(sb.toString());
		System.out.println("Start Date Picker==Update==="+sb.toString());
	}
	}; 
	
	
	/** End Date **/
	private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() { 
	// Mirrors the start listener for the end date, writing the 1-suffixed fields and edtEndDT.
	public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) { 
		pYear1 = year; 
		pMonth1 = monthOfYear; 
		pDay1 = dayOfMonth; 
		System.out.println("--------datepicker call--------");
		updateDisplay1();
		String mth="";
		String dth="";
		if(pMonth1+1<10){
			mth="0";
		}
		if(pDay1<10){
			dth="0";
		}
		mth=mth+(pMonth1+1);
		dth=dth+pDay1;
		StringBuilder sb=new StringBuilder().append(pYear1).append("-").append(mth).append("-").append(dth);
		edtEndDT.setText(sb.toString());
		System.out.println("End Date Picker=="+sb.toString());
	}
	
	// Applies the same padding as updateDisplay to the end-date fields.
	private void updateDisplay1() {
		String mth="";
		String dth="";
		if(pMonth1+1<10){
			mth="0";
		}
		if(pDay1<10){
			dth="0";
		}
		mth=mth+(pMonth1+1);
		dth=dth+pDay1;
		StringBuilder sb=new StringBuilder().append(pYear1).append("-").append(mth).append("-").append(dth);
		edtEndDT.setText(sb.toString());
		System.out.println("End Date Picker==Update==="+sb.toString());
	}

	}; 
	
	/**
	 * Runs the GET for the URL passed to execute, parses a JSON array into ModelClassFOSstatements
	 * records and reports success as a Boolean.
	 */
	class JSONAsyncTask extends	AsyncTask<String, Void, Boolean> {
		/**
		 * Created along with the task, so on the UI thread inside the submit listener; shown in
		 * onPreExecute and dismissed in onPostExecute.
		 */
		private ProgressDialog progressDialog = new ProgressDialog(FOSstatementsActivityDMR.this);
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait");
			progressDialog.show();
		}

		/**
		 * Runs off the UI thread. Returns false when the request throws, the body is not a JSON
		 * array, or any item is not a JSON object; records added before such a failure stay in
		 * fos_stmt.
		 */
		@Override
		protected Boolean doInBackground(String... params) {
			try 
			{
				System.out.println("url==="+params[0].replaceAll("pin=[^&]*", "pin=****"));
				// Clearing first means a failed fetch leaves no records from the previous submit,
				// only any parsed before the failure.
				fos_stmt.clear();
				String data = CustomHttpClient.executeHttpGet(params[0]);
				System.out.println("Line===>" + data);		
				try {
					JSONArray jarray = new JSONArray(data);
					System.out.println("length is: "+jarray.length());
				
					
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject jo = jarray.getJSONObject(i);
						System.out.println("location at: "+i);
						ModelClassFOSstatements pstMessage=new ModelClassFOSstatements();
						
						// Each field is read in its own try, so a missing or wrongly typed key
						// sets a default of 0, 0.0 or an empty string for that field alone and the
						// record is still added.
						try{
							pstMessage.setId(jo.getInt("Id"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setId(0);	
						}
						
						try{
							String dtt=jo.getString("CreateDate");//"\/Date(1427650441070+0530)\/"
							// Takes the text between the last "(" and the last "+" as epoch
							// milliseconds, e.g. "/Date(123+0530)/" gives "123", and the offset is
							// dropped. A value with no "+" makes lastIndexOf return -1, substring
							// throws, and the date becomes empty.
							String dttne=dtt.substring(dtt.lastIndexOf("(") +1,dtt.lastIndexOf("+"));
							Long ti=Long.valueOf(dttne);
							Date date = new Date(ti);
							Calendar cal = new GregorianCalendar();
							// The formatter uses the device's default time zone, so the shown time
							// is that instant in local time, not in the offset the server sent.
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							sdf.setCalendar(cal);
							cal.setTime(date);
							System.out.println(sdf.format(date));
							String finaldt=sdf.format(date);
							pstMessage.setCreateDate(""+finaldt);	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setCreateDate("");	
						}
						
						try{
							pstMessage.setRemark(jo.getString("Remark"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setRemark("");	
						}
						try{
							pstMessage.setType(jo.getString("Type"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setType("");	
						}
						try{
							pstMessage.setPaymentTypeId(jo.getInt("PaymentTypeId"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setPaymentTypeId(0);	
						}
						try{
							pstMessage.setPaymentType(jo.getString("PaymentType"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setPaymentType("");	
						}
						try{
							pstMessage.setAmount(jo.getDouble("Amount"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setAmount(0.0);	
						}
						try{
							pstMessage.setUserAmount(jo.getDouble("UserAmount"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setUserAmount(0.0);	
						}
						try{
							pstMessage.setUserName(jo.getString("UserName"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setUserName("");	
						}
						try{
							pstMessage.setTransactionType(jo.getInt("TransactionType"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setTransactionType(0);	
						}
						try{
							pstMessage.setRechargeId(jo.getInt("RechargeId"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setRechargeId(0);	
						}
						try{
							pstMessage.setPayTrfId(jo.getInt("PayTrfId"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setPayTrfId(0);	
						}
						try{
							pstMessage.setRechargeInfo(jo.getString("RechargeInfo"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setRechargeInfo("");	
						}
						try{
							pstMessage.setPayTransferInfo(jo.getString("PayTransferInfo"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setPayTransferInfo("");	
						}
						try{
							pstMessage.setMobileNo(jo.getString("MobileNo"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setMobileNo("");	
						}
						try{
							pstMessage.setPOSName(jo.getString("POSName"));
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setPOSName("");	
						}
						try{
							pstMessage.setOpeningBal(jo.getDouble("OpeningBal"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setOpeningBal(0.0);	
						}
						try{
							pstMessage.setDifference(jo.getDouble("difference"));	
						}catch (Exception e) {
							e.printStackTrace();
							pstMessage.setDifference(0.0);	
						}
						// Added even when every field fell back to its default.
						fos_stmt.add(pstMessage);

					}

				}catch (Exception e) {
					e.printStackTrace();
					return false;
				}		
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}

		/**
		 * Runs on the UI thread. A new adapter is bound on both success and failure, so the list
		 * always reflects fos_stmt as it now stands.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();
			adapter = new LazyAdapterFosStatementsGridView(FOSstatementsActivityDMR.this, fos_stmt);
			lazyList.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			// An empty list counts as "no data" only when the fetch succeeded; a failure gets the
			// server message instead.
			if(result && fos_stmt.size()<=0){
				Toast.makeText(getApplication(), "No Data Found between Selected Dates..!", Toast.LENGTH_LONG).show();
			}

			if (!result) {
				Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Clears the static context only if it still refers to this instance, so a newer instance that
	 * has already set it keeps its reference.
	 */
	@Override
	protected void onDestroy() {
		if (cont == this) {
			cont = null;
		}
		super.onDestroy();
	}
	/** hardware button controls **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen and opens HomeScreenActivityDMR in its place; returning true
		// stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent inte = new Intent(this, HomeScreenActivityDMR.class);
			startActivity(inte);
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			// Sends the whole task to the background instead of finishing; any other key falls
			// through to the default handling.
			moveTaskToBack(true);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
