/*
 * Shows a credit statement for the account saved in the default shared preferences. onCreate
 * fetches the full report at once; the submit button fetches a date range when both date fields
 * hold picked dates, and the full report otherwise. The clear button empties the fields and
 * fetches the full report again. Every fetch goes through doRequest, which runs the HTTP GET on a
 * background thread and passes the response to a Handler; the Handler parses the JSON into
 * parallel text and invoice-link lists and installs a new Creditadapter on the list. A
 * "server_pref" value of 2 changes the header, adds the DMR balance parameter and picks the home
 * screen for the back key.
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

public class CreditReportsActivity extends Activity
{
	 private Button btnSubmit,btndeletedate;
	 private EditText edtStartDT,edtEndDT;
	 private ListView ListViewcrdr;
	 private Context contfrgcrdr;
	 private TextView txtHeader;
	 Calendar c= Calendar.getInstance();
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	 /**
	  * Today's date in yyyy-MM-dd, computed when the activity object is built; the submit handler
	  * declares its own local startDT and endDT from the edit fields.
	  */
	 String startDT = df.format(c.getTime());
	 
	 Calendar c01= Calendar.getInstance();
	 SimpleDateFormat df01 = new SimpleDateFormat("yyyy-MM-dd");
	 String endDT = df01.format(c01.getTime());
	 /**
	  * Dialog id for the start-date picker; onCreateDialog maps id 2 to the end-date picker.
	  */
	 static final int DATE_DIALOG_ID = 1;
	 /**
	  * Start picker state; pMonth follows Calendar and is zero-based, so the fourth month is
	  * stored as 3.
	  */
	 private int pYear, pMonth, pDay;
	 /**
	  * End picker state, kept separately so the two fields can hold different dates.
	  */
	 private int pYear1, pMonth1, pDay1;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_statement);
		contfrgcrdr = CreditReportsActivity.this;
		// On API levels above 9 this replaces the current thread's StrictMode policy with one that
		// permits all operations.
		if (Build.VERSION.SDK_INT > 9) 
        {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
        }
	         
		btndeletedate = (Button) findViewById(R.id.btndeletedate);
		edtStartDT = (EditText) findViewById(R.id.edtStartDT);
		edtEndDT = (EditText) findViewById(R.id.edtEndDT);
    	btnSubmit = (Button) findViewById(R.id.btnSubmit);
    	ListViewcrdr = (ListView) findViewById(R.id.ListViewCrDr);
      	txtHeader = (TextView) findViewById(R.id.txtHeader);
    	SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(contfrgcrdr);
    	// Every request URL is filled from these two static values, so they must be set before the
    	// first fetch below and before any click; a missing preference gives an empty string.
    	AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		// Only the value 2 changes behaviour; a missing preference reads as 1.
		int serverpos = sharedPrefsdd.getInt("server_pref", 1);
		if(serverpos == 2)
		{
			txtHeader.setText("Credit Report (DMR)");
		}
		else
		{
			txtHeader.setText("Credit Report");
		}
		    	
    	// Both pickers open on today's date as seen in the GMT+5:30 zone, not the device zone.
    	Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
	  	pYear = cal.get(Calendar.YEAR);
	  	pMonth = cal.get(Calendar.MONTH);
	  	pDay = cal.get(Calendar.DATE);
	  	
	  	pYear1 = cal.get(Calendar.YEAR);
	  	pMonth1 = cal.get(Calendar.MONTH);
	  	pDay1 = cal.get(Calendar.DATE);
	  	
	  	// Only logs today's date in the device's default zone; nothing else reads this value.
	  	DateFormat df = new SimpleDateFormat("yyyy-MM-dd"); 
	  	String date = df.format(Calendar.getInstance().getTime());
	  	System.out.println("start DTTTTT"+date);
    	
        // Clearing the fields alone would not refresh the list, so this handler also requests the
        // full, undated report.
        btndeletedate.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				edtStartDT.setText("");
				edtEndDT.setText("");
				String parameter = new String("https://api.topup-service.example/ReCharge/AndroidApi.asmx/MyTopUp?MobileNo=<mobile_number>&PinNo=<pinnumber>");
				// replaceAll treats '$' and '\' in the replacement text as special, so a stored
				// PIN or number containing them is not inserted character for character.
				parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				// serverpos is the local read once in onCreate, so clicks use the preference value
				// from when the activity was created.
				if(serverpos == 2)
				{
					parameter = parameter+"&balance=DMR";
				}
				try 
				{
					doRequest(parameter);
				}
				catch (Exception e2) 
				{
					e2.printStackTrace();
					Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
				
			}
        
        });
        
        btnSubmit.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View arg0) 
			{
				String startDT = edtStartDT.getText().toString().trim();
				String endDT = edtEndDT.getText().toString().trim();
				
				// The same fixed time is appended to both ends; URLEncoder then turns the space
				// into '+' and the colons into %3A.
				String startdt = startDT+" "+"23:15:30";
				String enddt = endDT+" "+"23:15:30";
				
				// Both dates picked: ask for the date range, otherwise the full report
				if(startDT.length() > 8 && endDT.length() > 8)
				{
					// Picker output is always 10 characters (yyyy-MM-dd), so it passes the length
					// test, while a cleared field has length 0 and sends the request down the
					// full-report branch.
					String parameter = new String("https://api.topup-service.example/ReCharge/AndroidApi.asmx/MyTopUpDate?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>");
					parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
					// The one-argument URLEncoder.encode uses the platform default charset.
					parameter = parameter.replaceAll("<stdt>", URLEncoder.encode(startdt));
					parameter = parameter.replaceAll("<etdt>", URLEncoder.encode(enddt));
					if(serverpos == 2)
					{
						parameter = parameter+"&balance=DMR";
					}
					try 
					{
						doRequest(parameter);
					}
					catch (Exception e2) 
					{
						e2.printStackTrace();
						Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					String parameter = new String("https://api.topup-service.example/ReCharge/AndroidApi.asmx/MyTopUp?MobileNo=<mobile_number>&PinNo=<pinnumber>");
					parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
					if(serverpos == 2)
					{
						parameter = parameter+"&balance=DMR";
					}
					try 
					{
						doRequest(parameter);
					}
					catch (Exception e2) 
					{
						e2.printStackTrace();
						Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
					}
				}
				
			
			}

        });
        
        edtStartDT.setOnClickListener(new OnClickListener() 
        {
    		
    		public void onClick(View arg0) 
    		{
    	    	// Activity.showDialog calls onCreateDialog only the first time for an id and then
    	    	// reuses that dialog, so a reopened picker keeps its last position.
    	    	showDialog(DATE_DIALOG_ID);
    		}
       });
        
        edtEndDT.setOnClickListener(new OnClickListener() 
        {
    		
    		public void onClick(View v) 
    		{
    			showDialog(2);
    		}
       });
        
        
		// Initial load: the undated full report, fetched as soon as the screen opens.
		String parameter = new String("https://api.topup-service.example/ReCharge/AndroidApi.asmx/MyTopUp?MobileNo=<mobile_number>&PinNo=<pinnumber>");
		parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		parameter = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		if(serverpos == 2)
		{
			parameter = parameter+"&balance=DMR";
		}
		try 
		{
			doRequest(parameter);
		}
		catch (Exception e2) 
		{
			e2.printStackTrace();
			Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Creates each picker seeded from its own year, month and day fields; ids other than 1 and 2
	 * get null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		switch (id) 
		{
	        case DATE_DIALOG_ID:
	        	System.out.println("=========case dialog start date-------");
	            return new DatePickerDialog(this,pDateSetListener,pYear, pMonth, pDay);
	        case 2:
	        	System.out.println("=========case dialog end date-------");
	        	return new DatePickerDialog(this,pDateSetListener1,pYear1, pMonth1, pDay1);
		}
		return null;
	}
	
	/**
	 * Listener for the start picker; it stores the chosen date in pYear, pMonth and pDay so a
	 * later dialog would start there.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
	   public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
	   {
	      pYear = year;
	      pMonth = monthOfYear;
	      pDay = dayOfMonth;
	      System.out.println("--------datepicker call--------");
	      updateDisplay();
	      String mth = "";
	      String dth = "";
	      // Zero-pads month and day: monthOfYear 2 and dayOfMonth 7 give pMonth+1 = 3 and pDay =
	      // 7, both under 10, so the text becomes "-03-07".
	      if((pMonth+1) < 10)
	      {
	    	  mth = "0";
	      }
	      if(pDay < 10)
	      {
	    	  dth = "0";
	      }
	      String date = new StringBuilder().append(pYear)
	    	  .append("-").append(mth).append((pMonth + 1)).append("-").append(dth).append(pDay).toString();
	      // Writes the same string that updateDisplay already set, so the field ends up with one
	      // value.
	      edtStartDT.setText(date);
	      System.out.println("Start Date Picker=="+date);
      }
	
	   // Builds the padded yyyy-MM-dd string from the stored start fields and puts it in the start
	   // field.
	   private void updateDisplay() 
	   {
		   String mth = "";
		   String dth = "";
			if((pMonth+1) < 10)
			{
				mth = "0";
			}
			if(pDay < 10)
			{
				dth = "0";
			}
		   String date = new StringBuilder().append(pYear)
			   .append("-").append(mth).append((pMonth + 1)).append("-").append(dth).append(pDay).toString();
		   edtStartDT.setText(date);
		   System.out.println("Start Date Picker==Update==="+date);
	   }
	};	

	/**
	 * onCreateDialog passes this object for the end picker; its own onDateSet and updateDisplay1
	 * below update pYear1, pMonth1, pDay1 and edtEndDT.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener()
	{
      private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener()
      {
         public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
         {
            pYear1 = year;
            pMonth1 = monthOfYear;
            pDay1 = dayOfMonth;
            System.out.println("--------datepicker call--------");
            updateDisplay1();
            String mth = "";
            String dth = "";
            if((pMonth1+1) < 10)
            {
            	mth = "0";
            }
            if(pDay1 < 10)
            {
            	dth = "0";
            }
            String date = new StringBuilder().append(pYear1)
            	.append("-").append(mth).append((pMonth1 + 1)).append("-").append(dth).append(pDay1).toString();
            edtEndDT.setText(date);
            System.out.println("End Date Picker=="+date);
         }

         private void updateDisplay1() 
         {
            String mth = "";
            String dth = "";
            if((pMonth1+1) < 10)
            {
            	mth = "0";
            }
            if(pDay1 < 10)
            {
            	dth = "0";
            }
            String date = new StringBuilder().append(pYear1)
            	.append("-").append(mth).append((pMonth1 + 1)).append("-").append(dth).append(pDay1).toString();
            edtEndDT.setText(date);
            System.out.println("End Date Picker==Update==="+date);
         }
      };
		
      // Mirrors the start listener for the end date: stores the pick, then fills edtEndDT with the
      // same zero-padded format.
      public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
      {
         pYear1 = year;
         pMonth1 = monthOfYear;
         pDay1 = dayOfMonth;
         System.out.println("--------datepicker call--------");
         updateDisplay1();
         String mth = "";
         String dth = "";
         if((pMonth1+1) < 10)
         {
        	 mth = "0";
         }
         if(pDay1 < 10)
         {
        	 dth = "0";
         }
         String date = new StringBuilder().append(pYear1)
        	 .append("-").append(mth).append((pMonth1 + 1)).append("-").append(dth).append(pDay1).toString();
         edtEndDT.setText(date);
         System.out.println("End Date Picker=="+date);
      }
      
      // Builds the padded end-date string from pYear1, pMonth1 and pDay1 and puts it in the end
      // field.
      private void updateDisplay1() 
      {
   	   String mth = "";
		   String dth = "";
			if((pMonth1+1) < 10)
			{
				mth = "0";
			}
			if(pDay1 < 10)
			{
				dth = "0";
			}
			
   	   String date = new StringBuilder().append(pYear1)
		   .append("-").append(mth).append((pMonth1 + 1)).append("-").append(dth).append(pDay1).toString();
   	   edtEndDT.setText(date);
   	   System.out.println("End Date Picker==Update==="+date);
      }
      
   };
		 	
	/**
	 * Modal message box; setCancelable(false) keeps back presses and outside taps from closing it,
	 * so only OK or Cancel dismisses it, and both do the same thing.
	 */
	private void getInfoDialog22(String message) 
	{
		final Dialog dialog2 = new Dialog(contfrgcrdr);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		TextView text = (TextView) dialog2.findViewById(R.id.textViewtitle1);
		text.setText("Info");
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		// Long messages scroll inside the text view instead of stretching the dialog.
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);
		
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				dialog2.dismiss();
			}
		});
		
		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}


	/**
	 * Must be called on the UI thread: the progress dialog is shown here, and the Handler below is
	 * created on the calling thread and later dismisses it.
	 */
	private void doRequest(final String fnlurl) throws Exception 
	{
		final ProgressDialog progressDialog = ProgressDialog.show(this, "Sending Request!!!", "Please Wait...");

		new Thread() 
		{
			@ Override
			public void run() 
			{
				// Waits about 300 ms in 100 ms steps before the request; an interrupt ends the
				// wait early and the request still runs.
				int wait = 0;
				while (wait < 300) 
				{
					try 
					{
						sleep(100);
						wait += 100;
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
						break;
					}
				}
				String res = "";
				// Lets the Handler tell a thrown exception from an empty or unusable response,
				// which changes the message shown.
				boolean failed = false;
				try
				{
					// Logs the URL with the PinNo value masked up to the next '&'.
					System.out.println(fnlurl.replaceAll("PinNo=[^&]*", "PinNo=****"));
					res = CustomHttpClient.executeHttpGet(fnlurl);
					System.out.println(res);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					failed = true;
				}
				// Always sent, even after an exception, so the Handler always runs case 2 and
				// dismisses the progress dialog.
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text",grptext);
				b.putString("res", res);
				b.putBoolean("failed", failed);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp );
			}
			
			// Created on the UI thread, so the list update runs there
			private Handler grpmessageHandler2 = new Handler()
			{
				@Override
				public void handleMessage(Message grpmsg2) 
				{
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) 
					{
						case 2:
						String res = grpmsg2.getData().getString("res");
						boolean failed = grpmsg2.getData().getBoolean("failed");
						
						String result1 = "";
						String msg1 = "";
						String data1 = "";
						
						List<String> detaillist = new ArrayList<String>();
						List<String> invoiceurllist = new ArrayList<String>();
						// A null or empty response skips parsing, so both lists stay empty and the
						// info dialog appears.
						if(res != null && !res.equals(""))
						{
							try 
							{
									// Wrapping the body in brackets lets a single JSON object
									// parse as a one-element array; if it holds several objects,
									// only the last one's Status, Message and Data remain.
									res = "["+res+"]";
									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++)
									{
										JSONObject jo = ja.getJSONObject(i);
										result1 = jo.getString("Status").trim();
										msg1 = jo.getString("Message").trim();
										// Data is itself a string holding a JSON array, which is
										// parsed a second time below.
										data1 = jo.getString("Data").trim();
									}
									if(result1.equalsIgnoreCase("True"))
									{
										detaillist.clear();
										JSONArray ja1 = new JSONArray(data1);
										for (int i = 0; i < ja1.length(); i++)
										{
											JSONObject jo1 = ja1.getJSONObject(i);
											StringBuilder sb = new StringBuilder();
											// These keys are required: a missing one throws, the
											// outer catch clears both lists, and the whole report
											// is dropped rather than just this entry.
											String Amount = jo1.getString("Amount").trim();
											String CurrentAmount = jo1.getString("CurrentAmount").trim();
											String Remark = jo1.getString("Remark").trim();
											String UserName = jo1.getString("UserName").trim();
											String PayTrfId = jo1.getString("PayTrfId").trim();
											String CreditTypeName = jo1.getString("CreditTypeName").trim();
											String PaymentTypeName = jo1.getString("PaymentTypeName").trim();
											String CreatedDate = jo1.getString("CreatedDate").trim();
											String InvoiceName = "";
											String CreditUserName = "";
												
											// InvoiceName, DebitUserName and InvoiceUrl are
											// optional; missing keys fall back to "", "NA" and ""
											// respectively.
											try
											{
												InvoiceName = jo1.getString("InvoiceName").trim();
											}
											catch (Exception e) 
											{
												InvoiceName = "";
											}
											
											try
											{
												CreditUserName = jo1.getString("DebitUserName").trim();
											}
											catch (Exception e) 
											{
												CreditUserName = "NA";
											}
					
											// Removes every occurrence of the text "null", so a
											// JSON null, read back as the word "null", becomes an
											// empty invoice name.
											InvoiceName = InvoiceName.replace("null", "").trim();
											
											String InvoiceUrl = "";
											
											try
											{
												InvoiceUrl = jo1.getString("InvoiceUrl").trim();
											}
											catch (Exception e) 
											{
												InvoiceUrl = "";
											}
											
											InvoiceUrl = InvoiceUrl.replace("null", "").trim();
											// Strip the "/Date(...)/" wrapper to get the epoch milliseconds
											String ndt = CreatedDate.replace("\\", "").replace("/","").replace("Date","").replace("(","").replace(")","").replace(" ","").trim(); 
										    // Values of 8 characters or fewer are shown as they
										    // stand; longer values are parsed as milliseconds and
										    // shown in the device zone as dd-MM-yyyy HH:mm:ss, and
										    // a value that is not a plain number, such as one with
										    // a "+0530" offset left over, keeps its stripped text.
										    if(ndt.length() > 8)
											{
					
												try 
												{
												    DateFormat formatter;
												    formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
												    long dtlng = Long.parseLong(ndt);
												    Calendar calendar = Calendar.getInstance();
												    calendar.setTimeInMillis(dtlng);
												    ndt = formatter.format(calendar.getTime());
												}
												catch (Exception e) 
												{
												}
											}
					
											// Each row is one multi-line text block, starting with
											// the date.
											sb.append(ndt);
											sb.append("\nAmount : "+Amount.trim());
											sb.append("\nCurrent Amt : "+CurrentAmount.trim());
											sb.append("\nUserName : "+UserName.trim());
											sb.append("\nDebitUserName : "+CreditUserName.trim());
											sb.append("\nPayTrfId : "+PayTrfId.trim());
											sb.append("\nCreditTypeName : "+CreditTypeName.trim());
											sb.append("\nPaymentTypeName:"+PaymentTypeName.trim());
											sb.append("\nRemark : "+Remark.trim());
											sb.append("\nInvoice : "+InvoiceName.trim());
											
											// Both lists get exactly one item per entry, so an
											// index in one matches the same entry in the other;
											// the adapter depends on this.
											detaillist.add(sb.toString());
											invoiceurllist.add(InvoiceUrl);
										}
									} 
									else 
									{
										// Status not "True": the server's Message is shown as a
										// toast, and the empty lists also raise the info dialog
										// below.
										detaillist.clear();
										invoiceurllist.clear();
										Toast.makeText(contfrgcrdr, "" + msg1, Toast.LENGTH_LONG).show();
									}
									
							} 
							catch (Exception e) 
							{
									detaillist.clear();
									invoiceurllist.clear();
							}
							
						}
						
						// "Error in sending request." appears only when the GET threw; an empty
						// response, a parse failure or a false status all give "Credit Report not
						// available."
						if(detaillist.size() <= 0)
						{
							getInfoDialog22(failed ? "Error in sending request." : "Credit Report not available.");
						}
						
						// A new adapter is set on every response, so an empty result also clears
						// rows left from an earlier fetch.
						Creditadapter cradapter = new Creditadapter(contfrgcrdr,detaillist,invoiceurllist);
	            		ListViewcrdr.setAdapter(cradapter);
	            		cradapter.notifyDataSetChanged();
						
						progressDialog.dismiss();
						break;
					}
				}
			};
			
		}.start();

	}
	
	/**
	 * Renders each report block with an invoice icon; it reads data and dataurl at the same
	 * position, so both lists must be the same length.
	 */
	public class Creditadapter extends BaseAdapter
	{
		private LayoutInflater inflater = null;
		private Context conttt;
		private List<String> data;
		private List<String> dataurl;

		public Creditadapter(Context contfrggcminbox, List<String> d, List<String> invoiceurllist) {
			data = d;
			dataurl = invoiceurllist;
			conttt = contfrggcminbox;
			inflater = (LayoutInflater) conttt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		}

		public int getCount()
		{
			return data.size();
		}
		
		public Object getItem(int position)
		{
			// Returns the position itself, not the report string.
			return position;
		}
		
		public long getItemId(int position) 
		{
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View vi=convertView;
			// Reuses a recycled row when one is given and inflates a new row only when convertView
			// is null.
			if(convertView==null)
				vi = inflater.inflate(R.layout.crdrrownew, null);
			TextView textreport = (TextView) vi.findViewById(R.id.textreport);
			ImageView imageinvdown = (ImageView) vi.findViewById(R.id.imageinvdown);
			String rptdata = data.get(position);
			String urldata = dataurl.get(position);
			textreport.setText(rptdata);
			
			// The icon shows only for URLs longer than 5 characters, so an empty or null-stripped
			// URL hides it.
			if(urldata.length() > 5)
			{
				imageinvdown.setVisibility(View.VISIBLE);
			}
			else
			{
				imageinvdown.setVisibility(View.GONE);
			}
			
			// A new listener is set on every bind, so a recycled row opens the URL for its current
			// position rather than an old one.
			imageinvdown.setOnClickListener(new OnClickListener() 
			{
				
				public void onClick(View arg0) 
				{
						try 
						{
							String urldata1 = dataurl.get(position);
							System.out.println("urldata1=="+urldata1);
							// Opens the invoice URL with whatever app handles ACTION_VIEW; if none
							// exists, the exception is caught and only printed.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urldata1)));
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
			});
			return vi;
		}
	}
	
	/**
	 * Back re-reads "server_pref" and finishes this screen after starting the matching home
	 * screen. Home finishes the activity and moves the task to the background. Both return true;
	 * other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	     switch(keyCode){
	     case KeyEvent.KEYCODE_BACK:
	    	 SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(CreditReportsActivity.this);
				int serverpos = sharedPrefs.getInt("server_pref", 1);
				if(serverpos == 2)
				{
					finish();
					Intent inte = new Intent(CreditReportsActivity.this, HomeScreenActivityDMR.class);
					startActivity(inte);
				}
				else
				{
					finish();
					Intent inte = new Intent(CreditReportsActivity.this, HomeScreenActivity.class);
					startActivity(inte);
				}
	     break;
	     
	     case KeyEvent.KEYCODE_HOME:
	     finish();
	     this.moveTaskToBack(true);
	     break;
	     
	     default:   
	      return super.onKeyDown(keyCode, event);
	     }
	      return true;  
	}

	
}
