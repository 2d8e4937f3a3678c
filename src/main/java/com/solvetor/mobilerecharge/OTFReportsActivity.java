/*
 * Shows a list of OTF commission entries for the stored user, fetched over HTTPS, with optional
 * start and end dates picked from date dialogs. onCreate copies the username and pin from default
 * shared preferences into static AppUtils fields, wires the buttons and date fields, and at once
 * requests the undated report. The Submit button builds the same request with or without dates.
 * doRequest shows a progress dialog, runs the GET on a background thread and posts the text to a
 * Handler that parses the JSON into "Date / OTF Amount" strings shown through OTFadapter. The
 * preference "server_pref" equal to 2 switches the header, adds "&balance=DMR" to every request
 * and picks the home screen the back key returns to.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class OTFReportsActivity extends Activity {
	
	private Button btnSubmit,btndeletedate;
	private EditText edtStartDT,edtEndDT;
	private Context contfrgcrdr;
	private ListView ListViewcrdr;
	private TextView txtHeader;
	
	/**
	 * Start-date picker state as Calendar fields, so the month is zero-based (March is 2); seeded
	 * with today in onCreate and overwritten by pDateSetListener.
	 */
	private int pYear;
	private int pMonth;
	private int pDay;

	/**
	 * End-date picker state, kept separately so each dialog reopens on its own last choice.
	 */
	private int pYear1;
	private int pMonth1;
	private int pDay1;
	
	/**
	 * Formatted as today's yyyy-MM-dd when the activity object is built; the Submit handler
	 * declares locals with the same names, so it reads the text fields instead.
	 */
	Calendar c = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String startDT = df.format(c.getTime());
    
    Calendar c01 = Calendar.getInstance();
    SimpleDateFormat df01 = new SimpleDateFormat("yyyy-MM-dd");
    String endDT = df01.format(c01.getTime());
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otf_statement);
		
		contfrgcrdr=this;
		
		 // Lifting the thread policy on API levels above 9 stops StrictMode from flagging disk or
		 // network work done on the main thread.
		 if (Build.VERSION.SDK_INT > 9) {
	        	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        	StrictMode.setThreadPolicy(policy);
	            }
		 
		 btndeletedate=(Button) findViewById(R.id.btndeletedate);
		 edtStartDT = (EditText) findViewById(R.id.edtStartDT);
		 edtEndDT = (EditText) findViewById(R.id.edtEndDT);
		 btnSubmit=(Button) findViewById(R.id.btnSubmit);
		 ListViewcrdr=(ListView) findViewById(R.id.ListViewCrDr);
		 txtHeader=(TextView) findViewById(R.id.txtHeader);
		 
		 SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(contfrgcrdr);
		 // These static fields are read later when each request URL is built; a missing preference
		 // leaves them as empty strings.
		 AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		 AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		 
		  // Defaults to 1 when unset; only the value 2 selects the DMR variant. The value is read
		  // once here, so a change made while this screen is open takes effect only when it is
		  // created again.
		  int serverpos = sharedPrefsdd.getInt("server_pref", 1);
		  
		  if(serverpos == 2){
		  txtHeader.setText("OTF Commission Report (DMR)");
		  }else{
		  txtHeader.setText("OTF Commission Report");
		  }
		 
		 // Both pickers start on today's date as seen in the GMT+5:30 zone, while the date printed
		 // below uses the device's default zone.
		 Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
	     pYear = cal.get(Calendar.YEAR);
	     pMonth = cal.get(Calendar.MONTH);
	     pDay = cal.get(Calendar.DAY_OF_MONTH);
	     
	     pYear1= cal.get(Calendar.YEAR);
	     pMonth1 = cal.get(Calendar.MONTH);
	     pDay1 = cal.get(Calendar.DAY_OF_MONTH);
	     
	     
	     DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	     String date = df.format(Calendar.getInstance().getTime());
	     System.out.println("start DTTTTT"+date);
	     
	 	btndeletedate.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// With both fields cleared, the next Submit fails the length test and sends the
				// undated request.
				edtStartDT.setText("");
				edtEndDT.setText("");
			}
		});
		
		//Report button controller
		btnSubmit.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				String startDT=edtStartDT.getText().toString().trim();
				String endDT=edtEndDT.getText().toString().trim();
				
				// Each date gets the fixed time " 23:15:30" before encoding; URLEncoder turns the
				// space into "+" and each colon into "%3A".
				String startdt=startDT+" "+"23:15:30";
				String enddt=endDT+" "+"23:15:30";
				
				//Unless both dates are given, the request is sent with empty dates
				if(startDT.length()>8&&endDT.length()>8)
				{
					// A date written by a picker has 10 characters, so it passes the test above; a
					// field with 8 or fewer characters makes the whole request undated, even if
					// the other field is filled.
					String parameter = new String("https://service.example/ReCharge/AndroidApi.asmx/OTFCommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>");
				 parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
				 
				 parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
				 parameter=parameter.replaceAll("<stdt>",URLEncoder.encode(startdt));
				 parameter=parameter.replaceAll("<etdt>",URLEncoder.encode(enddt));
				 
				 if(serverpos == 2){
					 parameter = parameter + "&balance=DMR";	
				 }
				 
				 try {
					// Network and parse failures are reported by the handler inside doRequest;
					// this catch only covers failures while showing the progress dialog or
					// starting the thread.
					doRequest(parameter);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
				}	
				}
				else
				{
					String parameter = new String("https://service.example/ReCharge/AndroidApi.asmx/OTFCommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>");
					 parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
					 
					 // Both date placeholders are replaced with nothing, so the server receives
					 // StartDate= and EndDate= with empty values.
					 parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<stdt>","").replaceAll("<etdt>","");
													 					 
					 if(serverpos == 2){
						 parameter = parameter + "&balance=DMR";	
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
		
		edtStartDT.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				// showDialog with a managed id calls onCreateDialog once and then reuses that
				// dialog, so the picker reopens on the last date set.
				showDialog(1);
			}
			
		});
		

		edtEndDT.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				showDialog(2);
			}
			
		});
		
		
		
		//Show the full report on first start
		String parameter = new String("https://service.example/ReCharge/AndroidApi.asmx/OTFCommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>");
		 // Same undated request as the Submit fallback, sent once when the screen is created.
		 parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
		 
		 parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<stdt>","").replaceAll("<etdt>","");
										 
		 if(serverpos == 2){
			 parameter = parameter + "&balance=DMR";	
		 }
		
		try {
			doRequest(parameter);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
		}
	
	}
	
	/**
	 * Id 1 builds the start-date picker and id 2 the end-date picker from their stored fields; any
	 * other id returns null.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
    
        Dialog dialog = null;

        switch (id) {
        case 1:
        	System.out.println("=========case dialog start date-------");
            dialog = new DatePickerDialog(OTFReportsActivity.this,
                       pDateSetListener,
                       pYear, pMonth, pDay);
            break;    
            
        case 2:
        	System.out.println("=========case dialog end date-------");
            dialog = new DatePickerDialog(OTFReportsActivity.this,
                       pDateSetListener1,
                       pYear1, pMonth1, pDay1);
            break;
        }
        return dialog;
        
    }
	
	 /**
	  * Stores the chosen date, then writes it to edtStartDT as yyyy-MM-dd; updateDisplay and the
	  * lines after it set the same text, so the field ends up with one value.
	  */
	 private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
		
	 public void onDateSet(DatePicker view, int year, int monthOfYear,
             int dayOfMonth) {
			 
	 pYear = year;
             pMonth = monthOfYear;
             pDay = dayOfMonth;
     System.out.println("--------datepicker call--------");
             updateDisplay();
     
	String mth ="";
	String dth ="";
	// The month is raised from zero-based before padding: index 8 becomes "09", while index 9
	// becomes "10" with no zero; day 7 becomes "07".
	if (pMonth + 1 < 10) {
		mth = "0";
	}
	if (pDay < 10) {
		dth = "0";
	}
	StringBuilder sb = new StringBuilder()
	.append(pYear).append("-")
	     .append(mth + (pMonth + 1)).append("-")
                     .append(dth + pDay);
	edtStartDT.setText(sb.toString());
	System.out.println("Start Date Picker=="+sb.toString());
  }
 
 // Formats pYear, pMonth and pDay with the same padding rules and puts the result into the
 // start-date field.
 private void updateDisplay() {
     
	String mth ="";
	String dth ="";
	if (pMonth + 1 < 10) {
		mth = "0";
	}
	if (pDay < 10) {
		dth = "0";
	}
	StringBuilder sb = new StringBuilder()
	.append(pYear).append("-")
	     .append(mth + (pMonth + 1)).append("-")
                     .append(dth + pDay);
	edtStartDT.setText(sb.toString());
	System.out.println("Start Date Picker==Update==="+sb.toString());
 }

};

//End Date
private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
		
 // End-date counterpart: saves the choice into pYear1, pMonth1 and pDay1 and writes the padded
 // yyyy-MM-dd text into edtEndDT.
 public void onDateSet(DatePicker view, int year, int monthOfYear,
         int dayOfMonth) {
		 
 pYear1 = year;
         pMonth1 = monthOfYear;
         pDay1 = dayOfMonth;
 System.out.println("--------datepicker call--------");
         updateDisplay1();
 
String mth ="";
String dth ="";
// Same padding as for the start date: month index 0 gives "-01", day 12 gives "-12".
if (pMonth1 + 1 < 10) {
	mth = "0";
}
if (pDay1 < 10) {
	dth = "0";
}
StringBuilder sb = new StringBuilder()
.append(pYear1).append("-")
     .append(mth + (pMonth1 + 1)).append("-")
             .append(dth + pDay1);
edtEndDT.setText(sb.toString());
System.out.println("End Date Picker=="+sb.toString());
}
 
// Declared inside the enclosing listener object, so it is a field of that object; the name used in
// onCreateDialog refers to the activity's own pDateSetListener1.
private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
    
 public void onDateSet(DatePicker view, int year, int monthOfYear,
         int dayOfMonth) {
		 
 pYear1 = year;
         pMonth1 = monthOfYear;
         pDay1 = dayOfMonth;
 System.out.println("--------datepicker call--------");
         updateDisplay1();
 
String mth ="";
String dth ="";
if (pMonth1 + 1 < 10) {
	mth = "0";
}
if (pDay1 < 10) {
	dth = "0";
}
StringBuilder sb1 = new StringBuilder()
.append(pYear1).append("-")
     .append(mth + (pMonth1 + 1)).append("-")
             .append(dth + pDay1);
edtEndDT.setText(sb1.toString());
System.out.println("End Date Picker=="+sb1.toString());
}

private void updateDisplay1() {
 
String mth ="";
String dth ="";
if (pMonth1 + 1 < 10) {
	mth = "0";
}
if (pDay1 < 10) {
	dth = "0";
}
StringBuilder sb = new StringBuilder()
.append(pYear1).append("-")
     .append(mth + (pMonth1 + 1)).append("-")
             .append(dth + pDay1);
edtEndDT.setText(sb.toString());
System.out.println("End Date Picker==Update==="+sb.toString());
}

};

// Builds the end-date text from pYear1, pMonth1 and pDay1 and sets it on edtEndDT.
private void updateDisplay1() {
 
String mth ="";
String dth ="";
if (pMonth1 + 1 < 10) {
	mth = "0";
}
if (pDay1 < 10) {
	dth = "0";
}
StringBuilder sb = new StringBuilder()
.append(pYear1).append("-")
     .append(mth + (pMonth1 + 1)).append("-")
             .append(dth + pDay1);
edtEndDT.setText(sb.toString());
System.out.println("End Date Picker==Update==="+sb.toString());
}

};
	
	
	/**
	 * Shows a message in a custom untitled dialog that spans the screen width; it can't be
	 * cancelled with back, so only OK or Cancel closes it, and both just dismiss it.
	 */
	private void getInfoDialog22(final String message) 
	{
		final Dialog dialog2 = new Dialog(contfrgcrdr);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		TextView title = (TextView) dialog2.findViewById(R.id.textViewtitle1);
		title.setText("Info");
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		// Lets a long message scroll inside its TextView instead of growing the dialog.
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
			  dialog2.dismiss();	
			}
		});
		
		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
			  dialog2.dismiss();	
			}
		});
		dialog2.show();
	}
	
	/**
	 * The progress dialog appears on the calling thread before the worker starts; the handler
	 * dismisses it both on failure and after showing results.
	 */
	private void doRequest(final String fnlurl) throws Exception {
		final ProgressDialog progressDialog = ProgressDialog.show(contfrgcrdr,
				"Sending Request!!!",
				"Please Wait...");
		new Thread() {
            public void run() {
                // Short delay, then the request runs on this thread
                int waited = 0;
                // Waits about 300 ms in three 100 ms sleeps before sending; an interrupt ends the
                // wait early and the request still goes out.
                while (waited < 300) {
                    try {            	
                        sleep(100);
                        waited += 100;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
			        String res = "";
			        boolean failed = false;
			        try{
			        	// Logs the URL with everything between "PinNo=" and the next "&" replaced
			        	// by asterisks, so the pin does not reach the log.
			        	System.out.println(fnlurl.replaceAll("PinNo=[^&]*", "PinNo=****"));
			        	// Any exception leaves res as "" and sets failed, which the handler checks
			        	// before any parsing.
			        	res= CustomHttpClient.executeHttpGet(fnlurl);
			        	System.out.println(res);
			        } catch (Exception e) {
			        	e.printStackTrace();
			        	failed = true;
			        }
			        // Message.obtain takes a pooled Message; what is set to 2, the only case the
			        // handler acts on.
			        Message grpresp=Message.obtain();
			        grpresp.what=2;
			        String grptext=res;
			        Bundle b= new Bundle();
			        b.putString("text", grptext);
			        b.putBoolean("failed", failed);
			        grpresp.setData(b);
			        grpmessageHandler2.sendMessage(grpresp);                     
            }

            // This Handler is created while the Thread object is built, which happens on the
            // thread that called doRequest, so handleMessage runs on that thread and may touch
            // views there.
            private Handler grpmessageHandler2 = new Handler() {

            public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);

                    switch (grpmsg2.what) {
                                    
                    case 2:
                    	String res = grpmsg2.getData().getString("text");
        		        if(grpmsg2.getData().getBoolean("failed")){
        		        	progressDialog.dismiss();
        		        	Toast.makeText(contfrgcrdr, "Error in sending request.", Toast.LENGTH_LONG).show();
        		        	break;
        		        }
        		        
                        String result1 = "";
                        String msg1 = "";
                        String data1 = "";
                        boolean parseFailed = false;
                        
                        List<String> detaillist = new ArrayList<String>();
                        
                        // An empty or null body skips parsing and leaves the list empty, which
                        // leads to the "not available" dialog.
                        if(res!=null&&!res.equals(""))
        		        {
		        		try
		        		{
		        		// Wrapping the body in brackets lets a single JSON object be read as an
		        		// array of one: {"Status":...} becomes [{"Status":...}]. If several
		        		// objects come back, the last one's values are kept.
		        		res="["+res+"]";
		        		JSONArray ja= new JSONArray(res);
		        	      for(int i=0;i<ja.length();i++) 
		 		         {		        	
		 		            JSONObject jo = ja.getJSONObject(i);
		 		            
		 		            // getString throws when a key is missing, which lands in the catch
		 		            // below and shows the read-error dialog.
		 		            result1=jo.getString("Status").trim();
		 					msg1=jo.getString("Message").trim();
		 					data1=jo.getString("Data").trim();
		 					
		 		         }
		        	      
		        	      // Status is compared to "True" ignoring case; any other value shows the
		        	      // server's Message as a toast and leaves the list empty.
		        	      if(result1.equalsIgnoreCase("True"))
		        	      {
		        	    	  detaillist.clear();
		        	    	  // Data holds a JSON array written as a string, so it is parsed a
		        	    	  // second time here.
		        	    	  JSONArray ja1 = new JSONArray(data1);
		        	    	  
		        	    	  for(int i=0 ; i<ja1.length(); i++)
		        	    	  {
		     		            JSONObject jo1 = ja1.getJSONObject(i);	
		     		            
		     		           StringBuilder sb =new StringBuilder();
		     		            String OTFAmount=jo1.getString("OTFAmount").trim();
					                 		        	    		  
		     		            String CreatedDate = jo1.getString("CreatedDate").trim();
		     		           
		     		            // Strips backslashes, slashes, the word "Date", parentheses and
		     		            // spaces, so "/Date(123456789)/" becomes "123456789".
		     		            String ndt=CreatedDate.replace("\\","").replace("/","").replace("Date","").replace("(","").replace(")","").replace(" ","").trim();
		     			        
		     		            // Text longer than 8 characters is taken as epoch milliseconds and
		     		            // shown as dd-MM-yyyy HH:mm:ss in the device's zone; if it is not
		     		            // a plain number, parseLong throws and the stripped text is shown
		     		            // unchanged.
		     		            if(ndt.length()>8)
		     			         {
		     			          try {
		     			        	DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		     			            long dtlng=Long.parseLong(ndt);
		     			            Calendar calendar = Calendar.getInstance();
		     			            calendar.setTimeInMillis(dtlng);
		     			            ndt=formatter.format(calendar.getTime());	
								   } catch (Exception e) {
								   }
		     			         }     		            
		     		            
		     		          // Each list row is two lines: the date, then the amount.
		     		          sb.append("Date : "+ndt);
		     				  sb.append("\nOTF Amount : "+OTFAmount.trim());
			                            detaillist.add(sb.toString());
		     		       
		        	    	  }
		        	      }
		        	      else
		        	      {
		        	    	  detaillist.clear();
		        	    	  Toast.makeText(contfrgcrdr,""+msg1, Toast.LENGTH_LONG).show();
		        	      }
		        		}
		        		catch(Exception e)
		        		{
		        			detaillist.clear();
		        			parseFailed = true;
		        		}
                        }
        		        
        		       // A parse error takes priority over the empty-list message; an empty list
        		       // covers an empty body, a Status other than True and an empty Data array.
        		       if(parseFailed)
        		       {
           		    	   getInfoDialog22("Error in reading response.");
        		       }
        		       else if(detaillist.size()<=0) 
        		       {
           		    	   getInfoDialog22("OTF Commission Report not available.");
        		       }
        		       
                	    // A new adapter is set even when the list is empty, which clears rows left
                	    // from an earlier request.
                	    OTFadapter cradapter = new OTFadapter(contfrgcrdr, detaillist);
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
	 * Adapts a list of ready-made row strings to otfrownew rows; getItem and getItemId both return
	 * the position, not the string.
	 */
	public class OTFadapter extends BaseAdapter
    {
        private LayoutInflater inflater=null;
        private List<String> data; 
        private Context conttt;
        
        public OTFadapter(Context contfrggcminbox,List<String> d){
            data = d;
            conttt=contfrggcminbox;
            inflater = (LayoutInflater)conttt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        
        public View getView(final int position, View convertView, ViewGroup parent) 
        {
            View vi=convertView;
            // Reuses the recycled row view when the ListView offers one and inflates otfrownew
            // only for new rows.
            if(convertView==null) 
            {              
                vi = inflater.inflate(R.layout.otfrownew, null);
            }
	       
	        TextView textreport=(TextView) vi.findViewById(R.id.textreport);
	        
	        String rptdata = (String)data.get( position );
	        
	        textreport.setText(rptdata);
	        
	        return vi;
        }
        
    }
	
    /**
     * Back closes this screen and starts the home screen chosen by server_pref, read fresh here;
     * Home finishes and moves the task to the background. Both return true to consume the key,
     * while any other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
        	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			 int  serverpositin = sharedPrefs.getInt("server_pref", 1);
			 if(serverpositin == 2)
			 {
			 finish();
			 Intent inte= new Intent(this, HomeScreenActivityDMR.class);
			 startActivity(inte);
			 }else{
			 finish();
			 Intent inte= new Intent(this, HomeScreenActivity.class);
			 startActivity(inte);
			 }
        }
        else if(keyCode==KeyEvent.KEYCODE_HOME)
        {
           finish();
           moveTaskToBack(true);
        }
        else
        {
           return super.onKeyDown(keyCode, event);
        }
            return true;
        }
}
