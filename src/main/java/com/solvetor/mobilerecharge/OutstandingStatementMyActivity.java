/*
 * Shows a user's outstanding balance statement for one PID, fetches its rows from a web endpoint
 * and lets the user export or share them. The PID comes from the launching intent or the saved
 * state, and the credentials come from default SharedPreferences. doRequest runs the HTTP call on
 * a worker thread and hands the reply to a Handler on the UI thread, which parses it into
 * detaillist and binds CommsimpleAdapter2. The list view, the text share and the CSV, text, Excel
 * and PDF exporters all read that same detaillist, so they reflect whatever the last completed
 * request loaded.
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.pageelements.Label;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hpsf.HPSFException;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;

public class OutstandingStatementMyActivity extends Activity {
	/**
	 * Zero-padded day strings looked up by day-of-month minus one, so day 1 maps to arrDay[0] =
	 * "01" and day 31 to arrDay[30].
	 */
	private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07", "08",
            "09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24",
            "25","26","27","28","29","30","31"};
	/**
	 * Zero-padded month strings indexed directly by the 0-based Calendar/DatePicker month, so
	 * month index 0 gives "01".
	 */
	private String[] arrMonth = { "01", "02", "03","04","05","06","07","08","09","10","11","12"};
	/**
	 * PID for the statement; stays "" when no extra was passed, and in that case no request is
	 * ever sent.
	 */
	private String newString = "";
	private EditText edtStartDT, edtEndDT;
	private Button btnSubmit;
	
	/**
	 * Picker state: the first three back the start-date field, the ones suffixed 1 back the
	 * end-date field; each picker dialog opens at these values and its listener overwrites them.
	 */
	private int pDay, pYear, pMonth, pDay1, pYear1, pMonth1;
	/**
	 * Shared statement rows: filled by the response handler and read by the adapter, the share
	 * text and every exporter.
	 */
	private List<ModelClassOutstandingStatement> detaillist = new ArrayList<ModelClassOutstandingStatement>();
	private ImageView imageViewback,imageViewshare,imagesettingsms;
	private TextView textsharettlll;
	private ListView ListViewcrdr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_outstandingst);
		
		imageViewback=(ImageView)findViewById(R.id.imageViewback);
		imageViewshare=(ImageView)findViewById(R.id.imageViewshare);
		imagesettingsms=(ImageView)findViewById(R.id.imagesettingsms);
		ListViewcrdr=(ListView)findViewById(R.id.ListViewout);
		edtStartDT=(EditText)findViewById(R.id.edtStartDT);
		edtEndDT=(EditText)findViewById(R.id.edtEndDT);
		btnSubmit=(Button)findViewById(R.id.btnSubmit);
		textsharettlll=(TextView)findViewById(R.id.textsharettlll);
		imagesettingsms.setVisibility(View.GONE);
		textsharettlll.setVisibility(View.GONE);
		
		// A fresh launch reads the PID from intent extras; a recreated activity reads the value
		// that onSaveInstanceState stored under the same "PID" key.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if(extras == null) {
				newString= "";
			} else {
				newString= extras.getString("PID");
			}
		} else {
			newString= (String) savedInstanceState.getSerializable("PID");
		}

		// Copies the stored login values into the static AppUtils fields so the URL templates
		// below and in the submit handler can use them.
		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		// server_pref 2 selects the DMR statement endpoint, which adds Balance=DMR; any other
		// value, including the default 1, selects the regular endpoint.
		int serverpos=sharedPrefsdd.getInt("server_pref",1);
		// The initial load fills <sdt> and <edt> with empty strings, so this first request carries
		// no date range at all.
		if(!newString.equalsIgnoreCase("")){
			if(serverpos==2){
				String parameter = new String("https://statement.example/Recharge/AndroidApi.asmx/GetMyOutstandingStatementDMR?MobileNo=<mob>&PinNo=<pin>&Pid=<pid>&StartDate=<sdt>&EndDate=<edt>&Balance=DMR");
				parameter =parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter =parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				parameter=parameter.replaceAll("<pid>", newString).replaceAll("<sdt>", "").replaceAll("<edt>", "");
				try {
					doRequest(parameter);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(OutstandingStatementMyActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}else{
				String parameter = new String("https://statement.example/Recharge/AndroidApi.asmx/GetMyOutstandingStatement?MobileNo=<mob>&PinNo=<pin>&Pid=<pid>&StartDate=<sdt>&EndDate=<edt>");
				parameter =parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter =parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				parameter=parameter.replaceAll("<pid>", newString).replaceAll("<sdt>", "").replaceAll("<edt>", "");
				try {
					doRequest(parameter);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(OutstandingStatementMyActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}
		}

		// Both pickers start at today's date; the fields show it even though the initial request
		// was sent without dates.
		final Calendar c = Calendar.getInstance();
		pYear = c.get(Calendar.YEAR);
		pMonth = c.get(Calendar.MONTH);
		pDay = c.get(Calendar.DAY_OF_MONTH);
		pYear1 = c.get(Calendar.YEAR);
		pMonth1 = c.get(Calendar.MONTH);
		pDay1 = c.get(Calendar.DAY_OF_MONTH);

		// Builds yyyy-MM-dd from the lookup arrays, e.g. year 2024, month index 2 and day 7 give
		// "2024-03-07".
		edtStartDT.setText(new StringBuilder().append(pYear).append("-")
	            .append(arrMonth[pMonth]).append("-").append(arrDay[pDay-1]));
		edtEndDT.setText(new StringBuilder().append(pYear1).append("-")
	            .append(arrMonth[pMonth1]).append("-").append(arrDay[pDay1-1]));
		// Tapping the field opens a picker seeded from the start-date fields; datePickerListener1
		// writes the chosen date back.
		edtStartDT.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(OutstandingStatementMyActivity.this, datePickerListener1,
						pYear, pMonth, pDay);
				
				dialog.show();
			}
		});

		edtEndDT.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(OutstandingStatementMyActivity.this, datePickerListener2,
						pYear1, pMonth1, pDay1);
				dialog.show();
			}
		});

		// Share button: the option dialog opens only when a statement is loaded; otherwise only a
		// toast is shown.
		imageViewshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(detaillist.size()>0){
				final Dialog dialog2 = new Dialog(OutstandingStatementMyActivity.this);
				dialog2.getWindow();
				// no header
				dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// set dialog layout
				dialog2.setContentView(R.layout.outsharingstatement);
				dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				TableRow tblshareexcel,tblsharecsv,tblsharetext,tblsharepdf,tblsharetextoth,tblsharetextwhats;
				tblshareexcel=(TableRow)dialog2.findViewById(R.id.tblshareexcel);
				tblsharecsv=(TableRow)dialog2.findViewById(R.id.tblsharecsv);
				tblsharetext=(TableRow)dialog2.findViewById(R.id.tblsharetext);
				tblsharepdf=(TableRow)dialog2.findViewById(R.id.tblsharepdf);
				tblsharetextoth=(TableRow)dialog2.findViewById(R.id.tblsharetextoth);
				tblsharetextwhats=(TableRow)dialog2.findViewById(R.id.tblsharetextwhats);
				dialog2.setCancelable(true);
				// The WhatsApp row is hidden, so the dialog offers only plain-text sharing and the
				// four file exports.
				tblsharetextwhats.setVisibility(View.GONE);
				tblsharetextoth.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Greeting name comes from the first row; get(0) is reached only when the
						// size check above has passed.
						String childnm=detaillist.get(0).getChildUsername();
						
						// Works on a shallow copy of the list, so the rows themselves are the same
						// objects.
						List<ModelClassOutstandingStatement> detaillist55=new ArrayList<ModelClassOutstandingStatement>();
						for(int j=0;j<detaillist.size();j++){
							ModelClassOutstandingStatement salj=detaillist.get(j);
			      			detaillist55.add(salj);
						}
						String opn="",othr="";
						for(int i=0;i<detaillist55.size();i++){
 			      			ModelClassOutstandingStatement sal=detaillist55.get(i);
 			      			String str=sal.getDateTime().trim();
				 			// DateTime holds epoch milliseconds between the last "(" and the last
				 			// ")", e.g. "x(1234)y" gives 1234 ms; a value without both brackets
				 			// throws.
				 			String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
	   		      			long millisecond = Long.parseLong(datetime);
	   		      			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	   		      			String finaldt = df.format(new Date(millisecond)).toString();
	   		      			// Only the first row's opening balance and date go into the header
	   		      			// block; each row then adds its own entry below.
	   		      			if(i==0){
	   		      				opn="Opening Balance : Rs."+sal.getOpeningBal()+"\nOn Date  "+finaldt+"\n------------------------\n";
	   		      			}
							String crdr=sal.getCrDr();
	   		      			String paypur;
							// CrDr "cr" (any case) is labelled Payment; every other value,
							// including an empty one, is labelled Purchase.
							if(crdr.equalsIgnoreCase("cr")){
								paypur="Payment";
							}
							else{
								paypur="Purchase";
							}
	   		      			othr=othr+paypur+" of Rs."+sal.getAmount()+"\nOn Date "+finaldt+"\nTxn Type : "+sal.getBalanceTrnsType()+"\nClosing Balance : "+sal.getClosingBal()+"\n------------------------\n";
						}
						
						
						// Final message is the greeting, a separator, the opening block, then one
						// block per row, sent through the system share chooser.
						String fnlshrmsg="Dear "+childnm+"\n------------------------\n"+opn+othr;
			      			try{
			      				Intent sendIntent = new Intent();
			      				sendIntent.setAction(Intent.ACTION_SEND);
			      				sendIntent.putExtra(Intent.EXTRA_TEXT,fnlshrmsg);
			      				sendIntent.setType("text/plain");
			      				startActivity(Intent.createChooser(sendIntent, "Share using"));
				  			}
				  			catch(Exception ee){
				  				ee.printStackTrace();
				  			}
					}
				});
				
				tblshareexcel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// File name is a type prefix plus the current local time, e.g. "excel" +
						// "07032024_093015" + ".xls".
						SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
						String finaldt = df.format(new Date()).toString();
						String filenm="excel" + finaldt + ".xls";
						String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
						// Parent and child folders are created one level at a time, parent first,
						// because mkdir creates only the last path element and would fail if the
						// parent did not exist yet.
						File bonrixNewFolder = new File(extStorageDirectoryMain+"/MobileTopup");
						bonrixNewFolder.mkdir();
						String extStorageDirectory = Environment.getExternalStorageDirectory().toString()+"/MobileTopup";
						File myNewFolder = new File(extStorageDirectory+"/ReportFolder");
						myNewFolder.mkdir();
						
						// The option dialog is closed before the file is written, and the share
						// chooser is then started from the generator.
						dialog2.dismiss();
						try {
							// An IOException during the Excel write arrives here as HPSFException
							// and is reported with a toast.
							generateExcelFile20(extStorageDirectory+"/ReportFolder"+ "/" + filenm);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(OutstandingStatementMyActivity.this, "Error in generating report.", Toast.LENGTH_LONG).show();
						}
					}
				});
				tblsharecsv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
						String finaldt = df.format(new Date()).toString();
						String filenm="csv" + finaldt + ".csv";
						String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
						File bonrixNewFolder = new File(extStorageDirectoryMain+"/MobileTopup");
						bonrixNewFolder.mkdir();
						String extStorageDirectory = Environment.getExternalStorageDirectory().toString()+"/MobileTopup";
						File myNewFolder = new File(extStorageDirectory+"/ReportFolder");
						myNewFolder.mkdir();
						
						dialog2.dismiss();
						try {
							generateCsvFile20(extStorageDirectory+"/ReportFolder"+ "/" + filenm);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				});
				// The text option calls the CSV generator with a .txt name, so the file holds the
				// same comma-separated header and rows.
				tblsharetext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
						String finaldt = df.format(new Date()).toString();
						String filenm="text" + finaldt + ".txt";
						String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
						File bonrixNewFolder = new File(extStorageDirectoryMain+"/MobileTopup");
						bonrixNewFolder.mkdir();
						String extStorageDirectory = Environment.getExternalStorageDirectory().toString()+"/MobileTopup";
						File myNewFolder = new File(extStorageDirectory+"/ReportFolder");
						myNewFolder.mkdir();
						dialog2.dismiss();
						try {
							generateCsvFile20(extStorageDirectory+"/ReportFolder"+ "/" + filenm);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				});
				// PDF export follows the same folder and name steps; generatePDFFile20 handles its
				// own errors, so nothing is shown to the user on failure.
				tblsharepdf.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
						String finaldt = df.format(new Date()).toString();
						String filenm="pdf" + finaldt + ".pdf";
						String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
						File bonrixNewFolder = new File(extStorageDirectoryMain+"/MobileTopup");
						bonrixNewFolder.mkdir();
						String extStorageDirectory = Environment.getExternalStorageDirectory().toString()+"/MobileTopup";
						File myNewFolder = new File(extStorageDirectory+"/ReportFolder");
						myNewFolder.mkdir();
						dialog2.dismiss();
						try {
							generatePDFFile20(extStorageDirectory+"/ReportFolder"+ "/" + filenm);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				dialog2.show();
				}
				else{
					Toast.makeText(OutstandingStatementMyActivity.this, "You can not Share. Data Not Available.", Toast.LENGTH_LONG).show();
				}
			}
		});
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dates are taken from the fields as shown, in yyyy-MM-dd form, and substituted
				// without further checks.
				String startDT = edtStartDT.getText().toString().trim();
				String endDT = edtEndDT.getText().toString().trim();
				int serverpos=PreferenceManager.getDefaultSharedPreferences(OutstandingStatementMyActivity.this).getInt("server_pref",1);
				// As with the first load, nothing is sent while the PID is empty, so the button
				// then has no visible effect.
				if(!newString.equalsIgnoreCase("")){
					if(serverpos==2){
						String parameter = new String("https://statement.example/Recharge/AndroidApi.asmx/GetMyOutstandingStatementDMR?MobileNo=<mob>&PinNo=<pin>&Pid=<pid>&StartDate=<sdt>&EndDate=<edt>&Balance=DMR");
						parameter =parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter =parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter=parameter.replaceAll("<pid>", newString).replaceAll("<sdt>", startDT).replaceAll("<edt>", endDT);
						try {
							doRequest(parameter);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(OutstandingStatementMyActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
						}
					}else{
						String parameter = new String("https://statement.example/Recharge/AndroidApi.asmx/GetMyOutstandingStatement?MobileNo=<mob>&PinNo=<pin>&Pid=<pid>&StartDate=<sdt>&EndDate=<edt>");
						parameter =parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter =parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter=parameter.replaceAll("<pid>", newString).replaceAll("<sdt>", startDT).replaceAll("<edt>", endDT);
						try {
							doRequest(parameter);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(OutstandingStatementMyActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		});
		imageViewback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back closes this screen and explicitly starts OutstandingActivity with a reverse
				// slide animation, instead of relying on the back stack.
				finish();
				Intent homeScreenIntent = new Intent(OutstandingStatementMyActivity.this, OutstandingActivity.class);
				startActivity(homeScreenIntent);
				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
			}
		});
	}
	
	/**
	 * Writes detaillist to an A4 portrait PDF with the DynamicPDF classes: one header label, then
	 * one 50-point-high label per row, each row joined with commas, starting new pages as they
	 * fill. The file is then offered through a share chooser. Any exception, including a malformed
	 * DateTime, is only printed and ends the method.
	 */
	@SuppressWarnings("deprecation")
	private void generatePDFFile20(String filepath) {
		try{
			int s=detaillist.size();
			Document objDocument = new Document();
			objDocument.setCreator("reportgen");
			objDocument.setAuthor("reportgen");
			objDocument.setTitle("pdf");
			Page objPage = new Page(PageSize.A4, PageOrientation.PORTRAIT, 30.0f);  
			String strText = "Date, Parent Username, Child Username, Txn Type, Opening Bal, Amount, Closing Bal, CR/DR, PayReq ID, PayTfr ID, Remark";
			// Header label at the top-left of the first page, 580 points wide by 50 high, in
			// Helvetica 14.
			Label objLabel = new Label(strText, 0, 0, 580, 50, Font.getHelvetica(), 14, TextAlign.LEFT);  
			objPage.getElements().add(objLabel); 
			// pp1 is the y offset of the next row; it starts at 5, so the first data row lands at
			// 55, just below the header.
			float pp1=5;
			for(int i=0;i<s;i++){
				pp1+=50;
				// Usable height is 842 minus two 30-point margins, i.e. 782. The first page holds
				// rows at 55 through 705 (14 rows); later pages restart at 0 and hold rows 0
				// through 700 (15 rows), because a further row would end past 782.
				if(pp1+50>842-2*30){
					// The filled page is added before being replaced, so pages keep their order in
					// the document.
					objDocument.getPages().add(objPage);
					objPage = new Page(PageSize.A4, PageOrientation.PORTRAIT, 30.0f);
					pp1=0;
				}
				ModelClassOutstandingStatement sal=detaillist.get(i);
				String str=sal.getDateTime().trim();
	      		String datetime = str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")"));
	      		long millisecond = Long.parseLong(datetime);
	      		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	      		String finaldt = df.format(new Date(millisecond)).toString();
	      		
	      		String strText1=finaldt+ ", "+ sal.getParentUsername() + ", "+sal.getChildUsername() + ", "+sal.getBalanceTrnsType()+ ", "+sal.getOpeningBal() + ", "+sal.getAmount() + ", "+sal.getClosingBal()+ ", "+sal.getCrDr() + ", "+sal.getPaysReqId() + ", "+sal.getPayTrnsId() + ", "+sal.getRemark();  
				Label objLabel1 = new Label(strText1, 0, pp1, 580, 50, Font.getHelvetica(), 14, TextAlign.LEFT);  
				objPage.getElements().add(objLabel1); 
			}
			// The last page, which may hold only the header when the list is empty, is added after
			// the loop.
			objDocument.getPages().add(objPage); 
			objDocument.draw(filepath);					
			File gpxfile = new File(filepath);
			// Shares only when the draw call produced a file; the file URI is passed as
			// EXTRA_STREAM with a PDF MIME type.
			if (gpxfile.exists()) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
			    intent.setType("application/pdf");
			    startActivity(Intent.createChooser(intent, "Share Report via"));
			}
		}
		catch(Exception ee){
			ee.printStackTrace();
		}
	}
	/**
	 * Writes a comma-separated file with eleven columns (header line, then one line per row) and
	 * offers it through a share chooser. Values are written as they are, with no quoting.
	 * IOExceptions are printed and swallowed; a malformed DateTime throws an unchecked exception
	 * that propagates to the caller's catch.
	 */
	protected void generateCsvFile20(String exportFile) {
		try {
			int s=detaillist.size();
			File gpxfile = new File(exportFile);
			// The FileWriter creates or truncates the target; the folder must already exist, which
			// the click handlers ensure.
			FileWriter writer = new FileWriter(gpxfile);
			writer.append("Date");
		    writer.append(',');
		    writer.append("Parent Username");
		    writer.append(',');
		    writer.append("Child Username");
		    writer.append(',');
		    writer.append("Txn Type");
		    writer.append(',');
		    writer.append("Opening Bal");
		    writer.append(',');
		    writer.append("Amount");
		    writer.append(',');
		    writer.append("Closing Bal");
		    writer.append(',');
		    writer.append("CR/DR");
		    writer.append(',');
		    writer.append("PayReq ID");
		    writer.append(',');
		    writer.append("PayTfr ID");
		    writer.append(',');
		    writer.append("Remark");
		    writer.append('\n');
		    // Columns match the header order: formatted date, usernames, txn type, balances and
		    // amount, CR/DR, the two IDs, remark.
		    for(int i=0;i<s;i++){
		      	  ModelClassOutstandingStatement sal=detaillist.get(i);
		      	  String str=sal.getDateTime().trim();
		      	  String datetime = str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")"));
		      	  long millisecond = Long.parseLong(datetime);
		      	  SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		      	  String finaldt = df.format(new Date(millisecond)).toString();
		      	  
		      	  // The "" + prefix turns a null getter result into the text "null" instead of
		      	  // throwing.
		      	  writer.append(""+finaldt);
		      	  writer.append(',');
		      	  writer.append(""+sal.getParentUsername());
		      	  writer.append(',');
		      	  writer.append(""+sal.getChildUsername());
		      	  writer.append(',');
			      writer.append(""+sal.getBalanceTrnsType());
			      writer.append(',');
			      writer.append(""+sal.getOpeningBal());
			      writer.append(',');
			      writer.append(""+sal.getAmount());
			      writer.append(',');
			      writer.append(""+sal.getClosingBal());
			      writer.append(',');
			      writer.append(""+sal.getCrDr());
			      writer.append(',');
			      writer.append(""+sal.getPaysReqId());
			      writer.append(',');
			      writer.append(""+sal.getPayTrnsId());
			      writer.append(',');
			      writer.append(""+sal.getRemark());
			      writer.append('\n');
		    }
		    // Flush and close come before the exists check, so the shared file is complete.
		    writer.flush();
		    writer.close();
		    if (gpxfile.exists()) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
			    intent.setType("text/*");
			    startActivity(Intent.createChooser(intent, "Share Report via"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds a header list and one string list per statement row, in the same column order as the
	 * CSV, then passes them to exportToExcel20 on sheet "Test". An IOException from writing
	 * reaches the caller as HPSFException.
	 */
	protected void generateExcelFile20(String string) throws HPSFException {
		ArrayList<ArrayList<String>> data =new ArrayList<ArrayList<String>>();
	    ArrayList<String> headers = new ArrayList<String>();
	    int s=detaillist.size();
	      
	      File file123 = new File(string);
	      headers.add("Date");
	      headers.add("Parent Username");
	      headers.add("Child Username");
	      headers.add("Txn Type");
	      headers.add("Opening Bal");
	      headers.add("Amount");
	      headers.add("Closing Bal");
	      headers.add("CR/DR");
	      headers.add("PayReq ID");
	      headers.add("PayTfr ID");
	      headers.add("Remark");
	      for(int i=0;i<s;i++){
	      	  ModelClassOutstandingStatement sal=detaillist.get(i);
	      	  String str=sal.getDateTime().trim();
	      	  // Same epoch-millisecond extraction as the other exporters; a missing bracket throws
	      	  // before any file is written.
	      	  String datetime = str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")"));
	      	  long millisecond = Long.parseLong(datetime);
	      	  SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	      	  String finaldt = df.format(new Date(millisecond)).toString();
	      	  
	      	  ArrayList<String> cells =new ArrayList<String>();
	      	  cells.add(""+finaldt);
	      	  cells.add(""+sal.getParentUsername());
	      	  cells.add(""+sal.getChildUsername());
	      	  cells.add(""+sal.getBalanceTrnsType());
	      	  cells.add(""+sal.getOpeningBal());
	      	  cells.add(""+sal.getAmount());
	      	  cells.add(""+sal.getClosingBal());
	      	  cells.add(""+sal.getCrDr());
	      	  cells.add(""+sal.getPaysReqId());
	      	  cells.add(""+sal.getPayTrnsId());
	      	  cells.add(""+sal.getRemark());
	      	  data.add(cells);
	        }
	      exportToExcel20("Test", headers, data, file123);
	}
	/**
	 * Turns the header list and row lists into a single-sheet .xls with Apache POI HSSF, writes it
	 * to outputFile and starts a share chooser. Both lists are raw and cast element by element to
	 * String, so every cell must be a String. Write failures are rethrown as HPSFException.
	 */
	private void exportToExcel20(String sheetName, ArrayList headers, ArrayList data,
				File outputFile) throws HPSFException{
		// prepare the Excel workbook and worksheet
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(sheetName);

		// header cells are centered
		int rowIdx = 0;
		short cellIdx = 0;
		// Row 0 holds the headers, each cell using one shared centred style.
		HSSFRow hssfHeader = sheet.createRow(rowIdx);
		HSSFCellStyle cellStyle = wb.createCellStyle();
		cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		for (Iterator cells = headers.iterator(); cells.hasNext();) {
			HSSFCell hssfCell = hssfHeader.createCell(cellIdx++);
			hssfCell.setCellStyle(cellStyle);
			hssfCell.setCellValue((String) cells.next());
		}

		// iterates over the rows, adding them to the Excel worksheet
		rowIdx = 1;
		// Data rows start at index 1 below the header, and the column index restarts at 0 for each
		// row.
		for (Iterator rows = data.iterator(); rows.hasNext();) {
			ArrayList row = (ArrayList) rows.next();
			HSSFRow hssfRow = sheet.createRow(rowIdx++);

			// iterate over the cells in each row
			cellIdx = 0;
			for (Iterator cells = row.iterator(); cells.hasNext();) {
				HSSFCell hssfCell = hssfRow.createCell(cellIdx++);
				hssfCell.setCellValue((String) cells.next());
			}
		}

		// renames the worksheet and exports
		wb.setSheetName(0, sheetName);
		try {
			// The workbook is written and the stream closed before the share intent is built.
			FileOutputStream outs = new FileOutputStream(outputFile);
			wb.write(outs);
			outs.close();
			if (outputFile.exists()) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
			    intent.setType("application/vnd.ms-excel");
			    startActivity(Intent.createChooser(intent, "Share Report via"));
			}
		} catch (final IOException ioe) {
			// Only the message is kept when wrapping, so the original IOException stack trace is
			// lost.
			throw new HPSFException(ioe.getMessage());
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the PID so that a recreated activity can reload the same statement in onCreate.
		outState.putSerializable("PID", newString);
	}
	@Override
	public void onBackPressed() {
		// Same navigation as the back icon: this screen finishes and OutstandingActivity is
		// started again with the reverse slide.
		finish();
		Intent homeScreenIntent = new Intent(OutstandingStatementMyActivity.this, OutstandingActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	}
	/**
	 * Start-date listener: saves the picked date to the start fields so the next picker opens
	 * there, then rewrites edtStartDT in yyyy-MM-dd form.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {

		// called when a date is picked in the dialog
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			pYear = selectedYear;
			pMonth = selectedMonth;
			pDay = selectedDay;

			if (null != edtStartDT) {
				edtStartDT.setText(new StringBuilder().append(pYear)
					    .append("-").append(arrMonth[pMonth]).append("-")
					    		.append(arrDay[pDay-1]));
			}
		}
	};
	/**
	 * End-date listener: same as the start listener but for the end fields and edtEndDT.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			pYear1 = selectedYear;
			pMonth1 = selectedMonth;
			pDay1 = selectedDay;

			if (null != edtEndDT) {
				edtEndDT.setText(new StringBuilder().append(pYear1)
					    .append("-").append(arrMonth[pMonth1]).append("-")
					    		.append(arrDay[pDay1-1]));
			}
		}
	};

	/**
	 * Shows a blocking progress dialog, runs the GET on a new thread and finishes on the UI
	 * thread, where the reply replaces detaillist and the list adapter is rebuilt.
	 */
	private void doRequest(final String fnlurl) throws Exception {
		final ProgressDialog progressDialog = ProgressDialog.show(
				OutstandingStatementMyActivity.this, "Sending Request!!!", "Please Wait...");
		 // The Handler field is initialised when this Thread object is constructed on the calling
		 // UI thread, so handleMessage runs on the main looper and can touch views.
		 Thread thread = new Thread() {
			 String res = "";
			@Override
			public void run() {
				// fetch the statement
				try {
					// If the request throws, res keeps its initial "", which the handler treats as
					// no data.
					res = CustomHttpClient
							.executeHttpGet(fnlurl);
					System.out.println(res);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// notify the UI handler
				Message grpresp = Message.obtain();
				// The message carries only code 2 and a fixed "done" string; the handler reads the
				// response from the shared res field.
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}
			// create handler
			private Handler grpmessageHandler2 = new Handler() {
				// Parses the reply stored in res, refills detaillist, then binds a new adapter and
				// closes the progress dialog. Parse errors leave the list empty, and the user then
				// sees a "Data Not Available." toast.
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						String result1 = "", msg1 = "",data1= "";
						// Cleared first so a failed or empty response never shows the previous
						// statement's rows.
						detaillist.clear();
						if (res != null) {
							if (!res.equals("")) {
								try {
									// The reply is wrapped in brackets so a single JSON object can
									// be read as a one-element array.
									res="["+res+"]";
									JSONArray ja = new JSONArray(res);
									  // If more than one element is present, only the last one's
									  // Status, Message and Data remain in effect.
									  for (int i = 0; i < ja.length(); i++) {
									   JSONObject jo = ja.getJSONObject(i);
									   result1 = jo.getString("Status").trim();
										msg1 = jo.getString("Message").trim();
										data1 = jo.getString("Data").trim();
									  }
									// Status must be "True" in any case; otherwise the server's
									// Message is shown as a toast and the list stays empty.
									if (result1.equalsIgnoreCase("True")) {
 										detaillist.clear();
 										// Data is a string field that itself holds a JSON array of
 										// statement rows, so it is parsed a second time.
 										JSONArray ja1 = new JSONArray(data1);
										  for (int i = 0; i < ja1.length(); i++) {
										   JSONObject jo1 = ja1.getJSONObject(i);
 											// Every listed key is required; a missing one throws,
 											// and the outer catch discards all rows parsed so far.
 											String Id = jo1.getString("Id").trim();
 											String ParentId = jo1.getString("ParentId").trim();
 											String ChildId = jo1.getString("ChildId").trim();
 											String ParentUsername = jo1.getString("ParentUsername").trim();
 											String ChildUsername = jo1.getString("ChildUsername").trim();
 											String CrDr = jo1.getString("CrDr").trim();
 											String BalanceTrnsType = jo1.getString("BalanceTrnsType").trim();
 											String Amount = jo1.getString("Amount").trim();
 											String OpeningBal = jo1.getString("OpeningBal").trim();
 											String ClosingBal = jo1.getString("ClosingBal").trim();
 											String DateTime = jo1.getString("DateTime").trim();
 											String PayTrnsId = jo1.getString("PayTrnsId").trim();
 											String PaysReqId = jo1.getString("PaysReqId").trim();
 											String Remark = jo1.getString("Remark").trim();
 											String parentBankDetails="",ChildBankName="",ChildAccountNo="",TransferId="",PaymentType="",CreatedDate="";
 											// PayRequestInfo is an embedded JSON string; if it is
 											// missing or malformed, the bank fields fall back to
 											// empty strings instead of dropping the row.
 											try{
 												String PayRequestInfo = jo1.getString("PayRequestInfo").trim();
 												JSONObject jo2 = new JSONObject(PayRequestInfo);
 												parentBankDetails = jo2.getString("parentBankDetails").trim();
 												ChildBankName = jo2.getString("ChildBankName").trim();
 												ChildAccountNo = jo2.getString("ChildAccountNo").trim();
 												TransferId = jo2.getString("TransferId").trim();
 												PaymentType = jo2.getString("PaymentType").trim();
 												CreatedDate = jo2.getString("CreatedDate").trim();
 											}catch(Exception e){
 												parentBankDetails="";
 												ChildBankName="";
 												ChildAccountNo="";
 												TransferId="";
 												PaymentType="";
 											}
 											ModelClassOutstandingStatement mcc=new ModelClassOutstandingStatement();
 											mcc.setId(Id);
 											mcc.setParentId(ParentId);
 											mcc.setChildId(ChildId);
 											mcc.setParentUsername(ParentUsername);
 											mcc.setChildUsername(ChildUsername);
 											mcc.setCrDr(CrDr);
 											mcc.setBalanceTrnsType(BalanceTrnsType);
 											mcc.setAmount(Amount);
 											mcc.setOpeningBal(OpeningBal);
 											mcc.setClosingBal(ClosingBal);
 											mcc.setDateTime(DateTime);
 											mcc.setPayTrnsId(PayTrnsId);
 											mcc.setPaysReqId(PaysReqId);
 											mcc.setRemark(Remark);
 											mcc.setParentBankDetails(parentBankDetails);
 											mcc.setChildBankName(ChildBankName);
 											mcc.setChildAccountNo(ChildAccountNo);
 											mcc.setTransferId(TransferId);
 											mcc.setPaymentType(PaymentType);
 											mcc.setCreatedDate(CreatedDate);
 										   	detaillist.add(mcc);
										  }
 									}
									else{
										detaillist.clear();
										Toast.makeText(OutstandingStatementMyActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
									}
								} catch (Exception e) {
									detaillist.clear();
								}
							}
						}
						// This toast appears for every empty outcome: no response, Status not
						// True, a parse error or an empty Data array.
						if (detaillist.size() <= 0) {
							Toast.makeText(OutstandingStatementMyActivity.this, "Data Not Available.",
									Toast.LENGTH_LONG).show();
						}
						// The adapter wraps detaillist itself, so later changes to that list show
						// up on the next refresh.
						CommsimpleAdapter2 adapterDailyStmt = new CommsimpleAdapter2(
								OutstandingStatementMyActivity.this, detaillist);
						ListViewcrdr.setAdapter(adapterDailyStmt);
						adapterDailyStmt.notifyDataSetChanged();
						// The progress dialog is dismissed only here, after binding.
						progressDialog.dismiss();
						break;
					}
				}
			};
		};
		thread.start();
	}
	/**
	 * Binds statement rows to the outstandingstatementrow layout. Each row shows the formatted
	 * date, both usernames, txn type, amount, CR/DR, signed balances, the two IDs and the remark.
	 * A tap on the payment-request ID cell opens the transfer details.
	 */
	public class CommsimpleAdapter2 extends BaseAdapter {
	    
	    private Activity activity;
	    private List<ModelClassOutstandingStatement> items;
	    private LayoutInflater inflater;
	    
	    /**
	     * Keeps the reference it is given, not a copy, so getCount follows the caller's list.
	     */
	    public CommsimpleAdapter2(Activity a, List<ModelClassOutstandingStatement> detaillist) {
	    	activity = a;
	        items = detaillist;
	        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    public int getCount() {
	        return items.size();
	    }

	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return 0;
	    }

	    /**
	     * Reuses convertView when the ListView supplies one, so every text field must be set again
	     * on each call or stale values would remain.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View vi = convertView;
	        if (convertView == null) {
	            vi = inflater.inflate(R.layout.outstandingstatementrow, null);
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
	        ImageView imageViewsharewhats = (ImageView) vi.findViewById(R.id.imageViewsharewhats);
	        ImageView imageViewshareother = (ImageView) vi.findViewById(R.id.imageViewshareother);

	        final ModelClassOutstandingStatement  vmpMessage =  items.get(position);
	        // Both per-row share icons stay hidden in every row.
	        imageViewsharewhats.setVisibility(View.GONE);
	        imageViewshareother.setVisibility(View.GONE);
	        // Same bracketed-millisecond parsing as the exporters; a malformed DateTime throws
	        // during layout.
	        String str=vmpMessage.getDateTime().trim();
	  			String datetime = str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")"));
	      		long millisecond = Long.parseLong(datetime);
	      		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	      		String finaldt = df.format(new Date(millisecond)).toString();
	        txtCreatedDate.setText(""+finaldt);
	        // The TextView ids do not match their contents: this one shows the parent username,
	        // and the next ones show the child username, txn type and amount.
	        txtOpeningBal.setText(""+vmpMessage.getParentUsername().trim());
	        txtCompayIn.setText(""+vmpMessage.getChildUsername().trim());
	        txtCompayOut.setText(""+vmpMessage.getBalanceTrnsType().trim());
	        txtSurchargeIn.setText(""+vmpMessage.getAmount().trim());
	        txtPaymentIn.setText(""+vmpMessage.getCrDr().trim());
	        String opnbal=vmpMessage.getOpeningBal().trim();
	        // A value containing "-" is marked Cr, any other Dr, e.g. "-150.00" shows "-150.00
	        // (Cr)" and "200" shows "200 (Dr)".
	        if(opnbal.contains("-")){
	        	txtBookingIn.setText(""+opnbal+" (Cr)");
	        }else{
	        	txtBookingIn.setText(""+opnbal+" (Dr)");
	        }
	        String clsbal=vmpMessage.getClosingBal().trim();
	        if(clsbal.contains("-")){
	        	txtSurchargeOut.setText(""+clsbal+" (Cr)");
	        }else{
	        	txtSurchargeOut.setText(""+clsbal+" (Dr)");
	        }
        	String payreqid=vmpMessage.getPaysReqId().trim();
        	// org.json getString turns a JSON null into the text "null", so that literal is
        	// treated as empty and the cell left blank.
        	if(payreqid!=null && payreqid.length()>0 && !payreqid.equalsIgnoreCase("null")){
        		txtPaymentOut.setText(""+payreqid);
        	}else{
        		txtPaymentOut.setText("");
        	}
        	String paytrnsid=vmpMessage.getPayTrnsId().trim();
        	if(paytrnsid!=null && paytrnsid.length()>0 && !paytrnsid.equalsIgnoreCase("null")){
        		txtRevertIn.setText(""+paytrnsid);
        	}else{
        		txtRevertIn.setText("");
        	}
        	txtRevertOut.setText(""+vmpMessage.getRemark().trim());
        	// The listener is attached to every row, but details open only when the row has a real
        	// payment-request ID.
        	txtPaymentOut.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				String payreqid=vmpMessage.getPaysReqId().trim();
    				if(payreqid!=null && payreqid.length()>0 && !payreqid.equalsIgnoreCase("null")){
    					String pbnkd=vmpMessage.getParentBankDetails().trim();
    					String cbnknm=vmpMessage.getChildBankName().trim();
    					String caccno=vmpMessage.getChildAccountNo().trim();
    					String tfrid=vmpMessage.getTransferId().trim();
    					String paytyp=vmpMessage.getPaymentType().trim();
    					String crdt=vmpMessage.getCreatedDate().trim();
    					// CreatedDate uses the same bracketed-millisecond form; an empty value
    					// from the fallback makes this parse throw.
    					String datetime = crdt.substring(crdt.lastIndexOf("(") + 1, crdt.lastIndexOf(")"));
    		      		long millisecond = Long.parseLong(datetime);
    		      		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    		      		String finaldtcr = df.format(new Date(millisecond)).toString();
    		      		// The details text has one labelled line per bank and transfer field,
    		      		// shown in the info dialog.
    		      		String fnldetail="Parent BankDetails: "+pbnkd+"\nChild BankName: "+cbnknm+"\nChild AccountNo: "+caccno+"\nTransfer Id: "+tfrid+"\nPayment Type: "+paytyp+"\nCreated Date: "+finaldtcr;
    		      		getInfoDialog22(fnldetail);
    				}
    			}
    		});
	        
	       
	        return vi;
	    }
	}
	/**
	 * Shows a title-less dialog titled "Info" with scrollable message text. It cannot be cancelled
	 * by back or an outside tap, so one of its two buttons, both of which just dismiss it, must be
	 * used.
	 */
	private void getInfoDialog22(final String message) {
		final Dialog dialog2 = new Dialog(OutstandingStatementMyActivity.this);
		dialog2.getWindow();
		// no header
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// set dialog layout
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
		
		TextView tv_title = (TextView) dialog2
				.findViewById(R.id.textViewtitle1);
		tv_title.setText("Info");

		TextView textmsg = (TextView) dialog2
				.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		// The scrolling movement method lets long detail text scroll inside the fixed-size message
		// view.
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);

		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}
}
