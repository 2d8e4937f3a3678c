/*
 * Shows one downline account's outstanding statement for a chosen date range and shares it in
 * several forms. The account id and mobile number arrive as "CID" and "MOB" intent extras and
 * survive recreation through the saved-state bundle. doRequest fetches the statement on a worker
 * thread and fills detaillist, the one list shared by the row adapter, the three SMS-style share
 * actions and the PDF, CSV/text and Excel exporters. Editable message templates live in default
 * SharedPreferences under "paysms", "pursms" and "outsms". They are read again on each share, so
 * an edit takes effect at once. The same two endpoint URLs are built on first load and on Submit;
 * "server_pref" chooses between them.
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
import java.net.URLEncoder;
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

/**
 * Screen activity that holds the statement list and every share and export action for it; the
 * nested adapter renders the rows.
 */
public class OutstandingStatementActivity extends Activity {
	private EditText edtStartDT,edtEndDT;
	private Button btnSubmit;
	private ListView ListViewcrdr;
	private ImageView imageViewback,imagesettingsms,imageViewshare;
	/**
	 * Account id from the "CID" extra and mobile number from the "MOB" extra. An empty id skips
	 * every request, and WhatsApp sharing needs the mobile to be exactly 10 characters.
	 */
	private String newString="",newStringMobile="";
	/**
	 * Statement entries from the latest response. It is cleared and refilled in place by the
	 * response handler, and the adapter, share handlers and exporters all read this same instance.
	 */
	private List<ModelClassOutstandingStatement> detaillist=new ArrayList<ModelClassOutstandingStatement>();
	/**
	 * Picker state for start (pYear, pMonth, pDay) and end (pYear1, pMonth1, pDay1) dates. Months
	 * are zero-based as in Calendar, and days run from 1.
	 */
	private int pYear,pMonth,pDay,pYear1,pMonth1,pDay1;
	/**
	 * Zero-padded lookup tables indexed by day-1 and by zero-based month. For example, day 7 maps
	 * to arrDay[6] = "07" and month index 2 maps to arrMonth[2] = "03".
	 */
	private String[] arrDay={"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31"};
	private String[] arrMonth={"01","02","03","04","05","06","07","08","09","10","11","12"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_outstandingst);
		imageViewback=(ImageView) findViewById(R.id.imageViewback);
		imageViewshare=(ImageView) findViewById(R.id.imageViewshare);
		imagesettingsms=(ImageView) findViewById(R.id.imagesettingsms);
		ListViewcrdr=(ListView) findViewById(R.id.ListViewout);
		edtStartDT=(EditText) findViewById(R.id.edtStartDT);
		edtEndDT=(EditText) findViewById(R.id.edtEndDT);
		btnSubmit=(Button) findViewById(R.id.btnSubmit);
		// On a fresh start the values come from the launching intent. After recreation they come
		// from the bundle written in onSaveInstanceState.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if(extras == null) {
				newString= "";
				newStringMobile= "";
			} else {
				newString= extras.getString("CID");
				newStringMobile= extras.getString("MOB");
			}
		} else {
			// The values were stored with putString and are read back with getSerializable. This
			// works because String is Serializable, and the cast restores the type.
			newString= (String) savedInstanceState.getSerializable("CID");
			newStringMobile= (String) savedInstanceState.getSerializable("MOB");
		}
		// Login mobile and PIN are copied into AppUtils static fields here. The Submit handler
		// later reads those fields without reloading preferences.
		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		// The first load runs only when an account id is present. It sends empty StartDate and
		// EndDate, leaving the server to choose the range.
		if(!newString.equalsIgnoreCase(""))
		{
			// "server_pref" defaults to 1. Only the value 2 selects the DMR endpoint, which adds
			// Balance=DMR; any other value uses the plain endpoint.
			int serverpos= sharedPrefsdd.getInt("server_pref", 1);
			if(serverpos==2)
			{
				String parameter = new String("https://wallet.payments.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingStatementDMR?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&StartDate=<sdt>&EndDate=<edt>&Balance=DMR");
				parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				// Placeholders are swapped with replaceAll. The replacement strings are therefore
				// read as regex replacements, and a value containing '$' or '\' is treated
				// specially.
				parameter=parameter.replaceAll("<cid>", newString).replaceAll("<sdt>","").replaceAll("<edt>","");
				try 
				{
					doRequest(parameter);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					Toast.makeText(OutstandingStatementActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				String parameter = new String("https://wallet.payments.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingStatement?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&StartDate=<sdt>&EndDate=<edt>");
				parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				parameter=parameter.replaceAll("<cid>", newString).replaceAll("<sdt>","").replaceAll("<edt>","");
				try 
				{
					doRequest(parameter);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					Toast.makeText(OutstandingStatementActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}
		}
		// Both date fields start at today's date, and that also becomes the initial position of
		// each picker.
		final Calendar c = Calendar.getInstance();
		pYear = c.get(Calendar.YEAR);
		pMonth=c.get(Calendar.MONTH);
		pDay= c.get(Calendar.DAY_OF_MONTH);
		pYear1 = c.get(Calendar.YEAR);
		pMonth1=c.get(Calendar.MONTH);
		pDay1= c.get(Calendar.DAY_OF_MONTH);
		// Produces yyyy-MM-dd, for example year, "03" and "07" joined by dashes. pDay-1 turns the
		// 1-based day into an index into arrDay.
		edtStartDT.setText(new StringBuilder().append(pYear).append("-").append(arrMonth[pMonth]).append("-").append(arrDay[pDay-1]));
		edtEndDT.setText(new StringBuilder().append(pYear1).append("-").append(arrMonth[pMonth1]).append("-").append(arrDay[pDay1-1]));
		// Each field opens a picker seeded from its own stored values. The matching listener at
		// the bottom writes the choice back into both the fields and the text.
		edtStartDT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(OutstandingStatementActivity.this, datePickerListener1, pYear,pMonth,pDay);
				dialog.show();
			}
		});
		edtEndDT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(OutstandingStatementActivity.this, datePickerListener2, pYear1,pMonth1,pDay1);
				dialog.show();
			}
		});
		 // Settings icon. It lists the three current templates, and each pencil icon closes this
		 // list and opens a shared edit dialog for one template key.
		 imagesettingsms.setOnClickListener(new View.OnClickListener() {
			 @Override
			    public void onClick(View v) {
				  final Dialog dialog2 = new Dialog(OutstandingStatementActivity.this);
				  dialog2.getWindow();
				  dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				  dialog2.setContentView(R.layout.outsmstampletelist);
				  dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				  final TextView txtpaytempedit=(TextView) dialog2.findViewById(R.id.txtpaytempedit);
				  final TextView txtpurtempedit=(TextView) dialog2.findViewById(R.id.txtpurtempedit);
				  final TextView txtouttempedit=(TextView) dialog2.findViewById(R.id.txtouttempedit);
				  ImageView imagepaytempedit=(ImageView) dialog2.findViewById(R.id.imagepaytempedit);
				  ImageView imagepurtempedit=(ImageView) dialog2.findViewById(R.id.imagepurtempedit);
				  ImageView imageouttempedit=(ImageView) dialog2.findViewById(R.id.imageouttempedit);
				  Button btnadjcancel=(Button) dialog2.findViewById(R.id.btnadjcancel);
				  dialog2.setCancelable(false);
				  SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
				  // These defaults match the ones used at every other read of the same keys, so an
				  // unsaved template looks the same everywhere.
				  String paysmstmp=sharedPrefsdd.getString("paysms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Payment of Rs.<amt>");
			      String pursmstmp=sharedPrefsdd.getString("pursms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Purchase of Rs.<amt>");
			      String outsmstmp=sharedPrefsdd.getString("outsms", "Dear <child>, Your Oustanding Balance on Date <dt> is Rs.<amnt>. From <parent>");
			      txtpaytempedit.setText(paysmstmp);
			      txtpurtempedit.setText(pursmstmp);
			      txtouttempedit.setText(outsmstmp);
				  btnadjcancel.setOnClickListener(new View.OnClickListener() {
					  @Override
					      public void onClick(View v) {
				 		dialog2.dismiss();
					 }
				  });
				  // Payment template editor. It reuses the outsmstampletedit layout with a
				  // "Payment Template" title and reads and writes "paysms".
				  imagepaytempedit.setOnClickListener(new View.OnClickListener() {
					  @Override
					      public void onClick(View v) {
						  dialog2.dismiss();
				 			final Dialog dialog26 = new Dialog(OutstandingStatementActivity.this);
							dialog26.getWindow();
							dialog26.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog26.setContentView(R.layout.outsmstampletedit);
							dialog26.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							TextView texttagtitle=(TextView) dialog26.findViewById(R.id.texttagtitle);
							TextView texttitletemplate=(TextView) dialog26.findViewById(R.id.texttitletemplate);
							EditText edtsmstemp=(EditText) dialog26.findViewById(R.id.edtsmstemp);
							Button btnadjok=(Button) dialog26.findViewById(R.id.btnadjok);
							Button btnadjcanceldf=(Button) dialog26.findViewById(R.id.btnadjcanceldf);
							dialog26.setCancelable(false);
							SharedPreferences sharedPrefsdd1 = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
							String paysmstmp=sharedPrefsdd1.getString("paysms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Payment of Rs.<amt>");
							texttitletemplate.setText("Payment Template");
							edtsmstemp.setText(paysmstmp);
							// The tag hint lists the placeholders that the row share handlers
							// replace: <child>, <amnt> (closing balance), <amt> (amount) and <dt>
							// (entry date).
							texttagtitle.setText("Please keep these TAGS <child>, <amnt>, <amt>, <dt> in Template.");
							btnadjcanceldf.setOnClickListener(new View.OnClickListener() {
								@Override
								    public void onClick(View v) {
							 		dialog26.dismiss();
								 }
						   });
							btnadjok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Input is trimmed before the check. A template of 5 or fewer
									// characters, such as "hello", is rejected and the dialog
									// stays open; 6 or more characters are saved with commit.
									String tmpp=edtsmstemp.getText().toString().trim();
									if(tmpp.length()<=5)
									{
										Toast.makeText(OutstandingStatementActivity.this, "Invalid Template Format.", Toast.LENGTH_LONG).show();
									}
									else
									{
									SharedPreferences sharedPrefsddhh = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
							 		SharedPreferences.Editor editor22 = sharedPrefsddhh.edit();
							 		editor22.putString("paysms", tmpp);
							 		editor22.commit();
										Toast.makeText(OutstandingStatementActivity.this, "Payment Template Edit Successfully.", Toast.LENGTH_LONG).show();
									dialog26.dismiss();
								}
								}
						   });
							dialog26.show();
				 		}
				  });
				  // Purchase template editor. It has the same flow as the payment editor but uses
				  // the "pursms" key and title.
				  imagepurtempedit.setOnClickListener(new View.OnClickListener() {
					  @Override
					public void onClick(View v) {
						  dialog2.dismiss();
				 			final Dialog dialog26 = new Dialog(OutstandingStatementActivity.this);
							dialog26.getWindow();
							dialog26.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog26.setContentView(R.layout.outsmstampletedit);
							dialog26.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							TextView texttagtitle=(TextView) dialog26.findViewById(R.id.texttagtitle);
							TextView texttitletemplate=(TextView) dialog26.findViewById(R.id.texttitletemplate);
							EditText edtsmstemp=(EditText) dialog26.findViewById(R.id.edtsmstemp);
							Button btnadjok=(Button) dialog26.findViewById(R.id.btnadjok);
							Button btnadjcanceldf=(Button) dialog26.findViewById(R.id.btnadjcanceldf);
							dialog26.setCancelable(false);
							SharedPreferences sharedPrefsdd1 = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
							String paysmstmp=sharedPrefsdd1.getString("pursms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Purchase of Rs.<amt>");
							texttitletemplate.setText("Purchase Template");
							edtsmstemp.setText(paysmstmp);
							texttagtitle.setText("Please keep these TAGS <child>, <amnt>, <amt>, <dt> in Template.");
							btnadjcanceldf.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
							 		dialog26.dismiss();
								 }
						   });
							btnadjok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String tmpp=edtsmstemp.getText().toString().trim();
									if(tmpp.length()<=5)
									{
										Toast.makeText(OutstandingStatementActivity.this, "Invalid Template Format.", Toast.LENGTH_LONG).show();
									}
									else
									{
									SharedPreferences sharedPrefsddhh = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
							 		SharedPreferences.Editor editor22 = sharedPrefsddhh.edit();
							 		editor22.putString("pursms", tmpp);
							 		editor22.commit();
									Toast.makeText(OutstandingStatementActivity.this, "Purchase Template Edit Successfully.", Toast.LENGTH_LONG).show();
									dialog26.dismiss();
								}
								}
						   });
							dialog26.show();
				 		}
				  });
				  // Outstanding template editor, bound to "outsms". Its hint names <parent>
				  // instead of <amt>.
				  imageouttempedit.setOnClickListener(new View.OnClickListener() {
					@Override
					    public void onClick(View v) {
						  dialog2.dismiss();
				 			final Dialog dialog26 = new Dialog(OutstandingStatementActivity.this);
							dialog26.getWindow();
							dialog26.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog26.setContentView(R.layout.outsmstampletedit);
							dialog26.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							TextView texttagtitle=(TextView) dialog26.findViewById(R.id.texttagtitle);
							TextView texttitletemplate=(TextView) dialog26.findViewById(R.id.texttitletemplate);
							EditText edtsmstemp=(EditText) dialog26.findViewById(R.id.edtsmstemp);
							Button btnadjok=(Button) dialog26.findViewById(R.id.btnadjok);
							Button btnadjcanceldf=(Button) dialog26.findViewById(R.id.btnadjcanceldf);
							dialog26.setCancelable(false);
							SharedPreferences sharedPrefsdd1 = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
							String paysmstmp=sharedPrefsdd1.getString("outsms", "Dear <child>, Your Oustanding Balance on Date <dt> is Rs.<amnt>. From <parent>");
							texttitletemplate.setText("Outstanding Template");
							edtsmstemp.setText(paysmstmp);
							// None of the shown code fills the "outsms" template; only "paysms"
							// and "pursms" are substituted when a row is shared.
							texttagtitle.setText("Please keep these TAGS <child>, <amnt>, <dt>, <parent> in Template.");
							btnadjcanceldf.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
							 		dialog26.dismiss();
								 }
						   });
							btnadjok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String tmpp=edtsmstemp.getText().toString().trim();
									if(tmpp.length()<=5)
									{
										Toast.makeText(OutstandingStatementActivity.this, "Invalid Template Format.", Toast.LENGTH_LONG).show();
									}
									else
									{
									SharedPreferences sharedPrefsddhh = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
							 		SharedPreferences.Editor editor22 = sharedPrefsddhh.edit();
							 		editor22.putString("outsms", tmpp);
							 		editor22.commit();
									Toast.makeText(OutstandingStatementActivity.this, "Outstanding Template Edit Successfully.", Toast.LENGTH_LONG).show();
									dialog26.dismiss();
								}
								}
						   });
							dialog26.show();
				 		}
				  });
				  dialog2.show();
			 }
		 }); 
		 // Share icon. The six-option dialog opens only when the last response produced at least
		 // one entry; otherwise a toast explains there is no data.
		 imageViewshare.setOnClickListener(new View.OnClickListener() {
			 @Override
			    public void onClick(View v) {
				 // Every option below reads detaillist.get(0) or iterates the list, so this size
				 // check is what guarantees a first entry exists.
				 if(detaillist.size()>0)
				 {
				  final Dialog dialog2 = new Dialog(OutstandingStatementActivity.this);
				  dialog2.getWindow();
				  dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				  dialog2.setContentView(R.layout.outsharingstatement);
				  dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				  TableRow tblshareexcel=(TableRow) dialog2.findViewById(R.id.tblshareexcel);
				  TableRow tblsharecsv=(TableRow) dialog2.findViewById(R.id.tblsharecsv);
				  TableRow tblsharetext=(TableRow) dialog2.findViewById(R.id.tblsharetext);
				  TableRow tblsharepdf=(TableRow) dialog2.findViewById(R.id.tblsharepdf);
				  TableRow tblsharetextoth=(TableRow) dialog2.findViewById(R.id.tblsharetextoth);
				  TableRow tblsharetextwhats=(TableRow) dialog2.findViewById(R.id.tblsharetextwhats);
				 	dialog2.setCancelable(true);
				 	// "Other" text share builds a plain-text statement and hands it to the system
				 	// chooser.
				 	tblsharetextoth.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The greeting uses the child username of the first entry only.
							// Entries in one response are assumed to belong to the same child.
							String childnm=detaillist.get(0).getChildUsername();
							List<ModelClassOutstandingStatement> detaillist55 = new ArrayList<ModelClassOutstandingStatement>();
								for(int j=0;j<detaillist.size();j++) {
									ModelClassOutstandingStatement salj=detaillist.get(j);
									detaillist55.add(salj);
								}
							String opn="",othr="";
							for(int i=0;i<detaillist55.size();i++)
							{
								ModelClassOutstandingStatement sal=detaillist55.get(i);
								String str=sal.getDateTime().trim();
								// The date field wraps epoch milliseconds in parentheses. The text
								// between the last "(" and the last ")" is parsed as a long, and a
								// value without parentheses throws here.
								String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
								long millisecond=Long.parseLong(datetime);
								SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								String finaldt=(df.format(new Date(millisecond))).toString();
								// The opening balance line comes only from the first entry. Later
								// entries add just their own amount, type and closing balance.
								if(i==0)
								{
									opn="Opening Balance : Rs."+sal.getOpeningBal()+"\nOn Date  "+finaldt+"\n------------------------\n";
								}
								// A "cr" flag, matched case-insensitively, is labelled Payment.
								// Any other value, including "dr" or an empty string, is labelled
								// Purchase.
								String crdr=sal.getCrDr();
								String paypur="Payment";
								if(crdr.equalsIgnoreCase("cr"))
								{
									paypur="Payment";
								}
								else
								{
									paypur="Purchase";
								}
								othr=othr+paypur+" of Rs."+sal.getAmount()+"\nOn Date "+finaldt+"\nTxn Type : "+sal.getBalanceTrnsType()+"\nClosing Balance : "+sal.getClosingBal()+"\n------------------------\n";
							}
							// Final layout is a "Dear <name>" header, then the opening block, then
							// one dashed block per entry, in list order.
							String fnlshrmsg="Dear "+childnm+"\n------------------------\n"+opn+othr;
							try
							{
								 Intent sendIntent = new Intent();
								 sendIntent.setAction(Intent.ACTION_SEND);
								 sendIntent.putExtra(Intent.EXTRA_TEXT, fnlshrmsg);
								 sendIntent.setType("text/plain");
								 startActivity(Intent.createChooser(sendIntent, "Share using"));
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					});
				 	// WhatsApp share builds the same text as the other text share but sends it to
				 	// the linked mobile through a URL instead of the chooser.
				 	tblsharetextwhats.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 // Only a 10-character mobile is accepted, because the number is
							 // appended after the fixed 91 prefix in the URL.
							 if(newStringMobile.length()!=10)
						     {
						      Toast.makeText(OutstandingStatementActivity.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
						     }
						     else
						     {
							   String childnm=detaillist.get(0).getChildUsername();
							   List<ModelClassOutstandingStatement> detaillist55 = new ArrayList<ModelClassOutstandingStatement>();
							   for(int j=0;j<detaillist.size();j++) {
								ModelClassOutstandingStatement salj=detaillist.get(j);
								detaillist55.add(salj);
							}
							String opn="",othr="";
							for(int i=0;i<detaillist55.size();i++)
							{
								ModelClassOutstandingStatement sal=detaillist55.get(i);
								String str=sal.getDateTime().trim();
								String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
								long millisecond=Long.parseLong(datetime);
								SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								String finaldt=(df.format(new Date(millisecond))).toString();
								if(i==0)
								{
									opn="Opening Balance : Rs."+sal.getOpeningBal()+"\nOn Date  "+finaldt+"\n------------------------\n";
								}
								String crdr=sal.getCrDr();
								String paypur="Payment";
								if(crdr.equalsIgnoreCase("cr"))
								{
									paypur="Payment";
								}
								else
								{
									paypur="Purchase";
								}
								othr=othr+paypur+" of Rs."+sal.getAmount()+"\nOn Date "+finaldt+"\nTxn Type : "+sal.getBalanceTrnsType()+"\nClosing Balance : "+sal.getClosingBal()+"\n------------------------\n";
							}
							String fnlshrmsg="Dear "+childnm+"\n------------------------\n"+opn+othr;
							try
							{
								 // The send URL takes the phone number and a URL-encoded text
								 // parameter; opening it with ACTION_VIEW lets the system pick a
								 // handler.
								 String URL =new String("https://api.whatsapp.com/send?phone=91<mob>&text=<msg>");
								 // The message is encoded before substitution, so newlines become
								 // %0A and spaces become '+', which the query string carries
								 // literally.
								 URL=URL.replaceAll("<msg>", URLEncoder.encode(fnlshrmsg)).replaceAll("<mob>", newStringMobile);
								 Intent i = new Intent(Intent.ACTION_VIEW);
							     i.setData(Uri.parse(URL));
							     startActivity(i);
							}
							catch(Exception e)
							{
								e.printStackTrace();
								Toast.makeText(OutstandingStatementActivity.this, "Error to send Template.", Toast.LENGTH_LONG).show();
							}
						}
					  }
					});
					// Excel option. It builds a timestamped name, makes the folders, closes the
					// dialog and writes the workbook.
					tblshareexcel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The pattern uses 12-hour "hh" with no AM/PM marker. Files written
							// twelve hours apart within the same second of the clock would share a
							// name.
							SimpleDateFormat df=new SimpleDateFormat("ddMMyyyy_hhmmss");
							String finaldt=(df.format(new Date())).toString();
							String filenm="excel"+finaldt+".xls";
							String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
							// mkdir creates one level only, so the parent StatementApp folder is
							// made before ReportFolder. The boolean results are ignored, and an
							// existing folder is fine.
							File bonrixNewFolder = new File(extStorageDirectoryMain + "/StatementApp");
							bonrixNewFolder.mkdir();
							String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/StatementApp";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							// The option dialog is dismissed before the file is written, so the
							// chooser that the export opens is not stacked under it.
							dialog2.dismiss();
							try 
							{
								// generateExcelFile20 turns write failures into HPSFException,
								// which this catch reports with a toast. The CSV, text and PDF
								// options only print their errors.
								generateExcelFile20(extStorageDirectory+"/ReportFolder"+"/"+filenm);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
								Toast.makeText(OutstandingStatementActivity.this, "Error in generating report.", Toast.LENGTH_LONG).show();
							}
						}
					});
					// CSV option. It has the same folder setup as Excel and writes a
					// comma-separated file.
					tblsharecsv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SimpleDateFormat df=new SimpleDateFormat("ddMMyyyy_hhmmss");
							String finaldt=(df.format(new Date())).toString();
							String filenm="csv"+finaldt+".csv";
							String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(extStorageDirectoryMain + "/StatementApp");
							bonrixNewFolder.mkdir();
							String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/StatementApp";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							dialog2.dismiss();
							try 
							{
								generateCsvFile20(extStorageDirectory+"/ReportFolder"+"/"+filenm);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					});
					// Plain text option. It uses the CSV writer with a .txt name, so the content
					// is the same comma-separated rows under a different extension.
					tblsharetext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SimpleDateFormat df=new SimpleDateFormat("ddMMyyyy_hhmmss");
							String finaldt=(df.format(new Date())).toString();
							String filenm="text"+finaldt+".txt";
							String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(extStorageDirectoryMain + "/StatementApp");
							bonrixNewFolder.mkdir();
							String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/StatementApp";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							dialog2.dismiss();
							try 
							{
								generateCsvFile20(extStorageDirectory+"/ReportFolder"+"/"+filenm);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					});
					// PDF option. The file is written by generatePDFFile20, which also starts the
					// share.
					tblsharepdf.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SimpleDateFormat df=new SimpleDateFormat("ddMMyyyy_hhmmss");
							String finaldt=(df.format(new Date())).toString();
							String filenm="pdf"+finaldt+".pdf";
							String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(extStorageDirectoryMain + "/StatementApp");
							bonrixNewFolder.mkdir();
							String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/StatementApp";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							dialog2.dismiss();
							try 
							{
								generatePDFFile20(extStorageDirectory+"/ReportFolder"+"/"+filenm);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					});
				  dialog2.show();
				 }
				 else
				 {
					 Toast.makeText(OutstandingStatementActivity.this, "You can not Share. Data Not Available.", Toast.LENGTH_LONG).show();
				 }
		 } 
		 });
		 // Submit re-runs the request with the dates as typed, in the yyyy-MM-dd form the pickers
		 // produce. It does nothing when no account id is present.
		 btnSubmit.setOnClickListener(new View.OnClickListener() {
			 @Override
			    public void onClick(View v) {
				 String startDT=edtStartDT.getText().toString().trim();
				 String endDT=edtEndDT.getText().toString().trim();
				 if(!newString.equalsIgnoreCase(""))
				 {
					 SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
					int serverpos= sharedPrefsdd.getInt("server_pref", 1);
					if(serverpos==2)
					{
						String parameter = new String("https://wallet.payments.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingStatementDMR?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&StartDate=<sdt>&EndDate=<edt>&Balance=DMR");
						parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						// Unlike the first load, both date placeholders are filled here. The PIN
						// and mobile come from the AppUtils fields set in onCreate.
						parameter=parameter.replaceAll("<cid>", newString).replaceAll("<sdt>", startDT).replaceAll("<edt>", endDT);
						try 
						{
							doRequest(parameter);
						}
						catch (Exception e) 
						{
							e.printStackTrace();
							Toast.makeText(OutstandingStatementActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						String parameter = new String("https://wallet.payments.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingStatement?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&StartDate=<sdt>&EndDate=<edt>");
						parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter=parameter.replaceAll("<cid>", newString).replaceAll("<sdt>", startDT).replaceAll("<edt>", endDT);
						try 
						{
							doRequest(parameter);
						}
						catch (Exception e) 
						{
							e.printStackTrace();
							Toast.makeText(OutstandingStatementActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
						}
					}
				 }
		 } 
		 });
		// Back arrow. It finishes this screen and explicitly starts the downline list with a
		// reverse slide, the same as onBackPressed.
		imageViewback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent homeScreenIntent = new Intent(OutstandingStatementActivity.this,OutstandingDownlineActivity.class);
				startActivity(homeScreenIntent);
				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
		 } 
		 });
	}
	
	
	/**
	 * Lays out one label per entry on A4 portrait pages and shares the result. Any exception,
	 * including a malformed date, is printed and yields no share.
	 */
	private void generatePDFFile20(String filepath)
	{
		 try
		 {
			 int s=detaillist.size();
			 Document objDocument = new Document();
	         objDocument.setCreator("examplesoft");
	         objDocument.setAuthor("examplesoft");
	         objDocument.setTitle("pdf");
	         // The third argument is a 30-point margin. The page-break test below subtracts it
	         // twice from the literal page height 842.
	         Page objPage =new Page(PageSize.A4, PageOrientation.PORTRAIT, 30);
	         String strText = "Date, Parent Username, Child Username, Txn Type, Opening Bal, Amount, Closing Bal, CR/DR, PayReq ID, PayTfr ID, Remark";
	         Label objLabel = new Label(strText, 0, 0, 580, 50, Font.getHelvetica(), 14, TextAlign.LEFT);
	         objPage.getElements().add(objLabel);
	         // pp1 is the y offset of the next row. The header label sits at 0, and the first data
	         // row lands at 5 + 50 = 55.
	         float pp1=5;
	         for(int i=0;i<s;i++) {
	        	  pp1=pp1+50;
	        	  // The usable height is 842 - 2*30 = 782. The first page holds rows at 55..705
	        	  // (14 rows), because at 755 the test 805 > 782 starts a new page.
	        	  if(pp1+50>842-2*30){
	        		  objDocument.getPages().add(objPage);
	        		  objPage=new Page(PageSize.A4, PageOrientation.PORTRAIT, 30);
	        		  // After a break, the current row is placed at y 0 and later rows at 50, 100,
	        		  // and so on up to 700, so later pages hold 15 rows and repeat no header.
	        		  pp1=0;
	        	  }
	        	  ModelClassOutstandingStatement sal=detaillist.get(i);
	        	  String str=sal.getDateTime().trim();
	        	  String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
	        	  long millisecond=Long.parseLong(datetime);
	        	  SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	        	  String finaldt=(df.format(new Date(millisecond))).toString();
				 String strText1 = finaldt+", "+sal.getParentUsername()+", "+sal.getChildUsername()+", "+sal.getBalanceTrnsType()+", "+sal.getOpeningBal()+", "+sal.getAmount()+", "+sal.getClosingBal()+", "+sal.getCrDr()+", "+sal.getPaysReqId()+", "+sal.getPayTrnsId()+", "+sal.getRemark();
					Label objLabel1 = new Label(strText1, 0, pp1, 580, 50, Font.getHelvetica(), 14, TextAlign.LEFT);
 				 objPage.getElements().add(objLabel1);
 		 	}
	         objDocument.getPages().add(objPage);
	         // The last page, full or partial, is added only here, after the loop; draw then
	         // writes the whole document to the path.
	         objDocument.draw(filepath);
	         // Sharing is attempted only if the file now exists. The file Uri is sent with MIME
	         // type application/pdf through a chooser.
	         File gpxfile = new File(filepath);
	         if(gpxfile.exists())
	 		{
	        	Intent intent = new Intent(Intent.ACTION_SEND);
	        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
	        	intent.setType("application/pdf");
	        	startActivity(Intent.createChooser(intent, "Share Report via"));
	 		}
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	
		
	}
	
	/**
	 * Writes a header line and one comma-separated line per entry, then shares the file as text.
	 * Values are written as they are, without quoting.
	 */
	protected void generateCsvFile20(String exportFile) 
	 {
		 try 
	    {
			 int s=detaillist.size();
			 File gpxfile = new File(exportFile);
			 // FileWriter creates or truncates the file. An IOException here or during writing
			 // skips the share, and the close below is not reached.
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
			 // The columns follow the header order: formatted date, usernames, type, balances,
			 // amount, flag, the two ids and the remark.
			 for(int i=0;i<s;i++) {
	        	  ModelClassOutstandingStatement sal=detaillist.get(i);
	        	  String str=sal.getDateTime().trim();
	        	  // Uses the same parenthesised-milliseconds extraction as every other date
	        	  // display. A parse failure throws a runtime exception that the IOException catch
	        	  // does not handle.
	        	  String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
	        	  long millisecond=Long.parseLong(datetime);
	        	  SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	        	  String finaldt=(df.format(new Date(millisecond))).toString();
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
	             // Flush and close must come before the exists check and the share, so the
	             // receiving app reads a complete file.
	             writer.flush();
	             writer.close();
	             if(gpxfile.exists())
	             {
	            	 Intent intent = new Intent(Intent.ACTION_SEND);
	            	 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            	 intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
	            	 intent.setType("text/*");
	            	 startActivity(Intent.createChooser(intent, "Share Report via"));
	             }
	     } catch (IOException e) 
	     {
	         e.printStackTrace();
	     }
	 }
 
	 /**
	  * Builds a header list and one list of strings per entry, then hands both to exportToExcel20.
	  */
	 protected void generateExcelFile20(String filepath) throws HPSFException 
	 {
		// Raw ArrayList element type: each inner list holds one row's eleven cell strings, in the
		// same order as the headers.
		ArrayList<ArrayList> data = new ArrayList<ArrayList>();
	    ArrayList<String> headers = new ArrayList<String>();
	    int s=detaillist.size();
	    File outputFile = new File(filepath);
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
	     // Every value is concatenated with "" so it is stored as text; a null getter result
	     // becomes the string "null" instead of an empty cell.
	     for(int i=0;i<s;i++) 
	     {
	        ModelClassOutstandingStatement sal=detaillist.get(i);
	        String str=sal.getDateTime().trim();
     	    String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
     	    long millisecond=Long.parseLong(datetime);
     	    SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
     	    String finaldt=(df.format(new Date(millisecond))).toString();
	        ArrayList<String> cells=new ArrayList<String>();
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
		 // The sheet name is always "Test".
		 exportToExcel20("Test",headers,data,outputFile);
	}
	 
	 /**
	  * Writes a one-sheet HSSF (.xls) workbook with a centered header row followed by the data
	  * rows. IOException is rethrown as HPSFException for the caller's catch.
	  */
	 private void exportToExcel20(String sheetName, ArrayList<String> headers, ArrayList<ArrayList> data,File outputFile) throws HPSFException 
	 {
		   HSSFWorkbook wb =new HSSFWorkbook();
		   HSSFSheet sheet = wb.createSheet(sheetName);
		   int rowIdx = 0;
		   short cellIdx = 0;
		   // Row 0 holds the headers, each with the shared centered style. Data rows use default
		   // styling.
		   HSSFRow hssfHeader = sheet.createRow(rowIdx);
		   HSSFCellStyle cellStyle = wb.createCellStyle();
		   cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		   for (Iterator<String> cells = headers.iterator(); cells.hasNext();) 
		   {
			   HSSFCell hssfCell = hssfHeader.createCell(cellIdx++);
		       hssfCell.setCellStyle(cellStyle);
		       hssfCell.setCellValue(cells.next());
		   }
		   // Data starts at row 1, directly below the headers, and rowIdx advances once per inner
		   // list.
		   rowIdx = 1;
		   cellIdx = 0;
		   for (Iterator<ArrayList> rows = data.iterator(); rows.hasNext();) 
		   {
		      ArrayList row = rows.next();
		      HSSFRow hssfRow = sheet.createRow(rowIdx++);
		      // The column index resets for each row, so cell n of every row lines up under header
		      // n.
		      cellIdx = 0;
		      for (Iterator<String> cells = row.iterator(); cells.hasNext();) 
		      {
		    	  HSSFCell hssfCell = hssfRow.createCell(cellIdx++);
		    	  hssfCell.setCellValue(cells.next());
		      }
		   }
		   // Re-applies the name the sheet was already created with.
		   wb.setSheetName(0, sheetName);
		   try 
		   {
			   // The workbook is fully written and the stream closed before the file is shared as
			   // application/vnd.ms-excel.
			   FileOutputStream outs = new FileOutputStream(outputFile);
		       wb.write(outs);
		       outs.close();
		       if(outputFile.exists())
		       {
		    	   Intent intent = new Intent(Intent.ACTION_SEND);
		    	   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	   intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
		    	   intent.setType("application/vnd.ms-excel");
				   startActivity(Intent.createChooser(intent, "Share Report via"));
		       }
		   } 
		   catch (IOException e) 
		   {
			  // Only the message text is carried into the new exception; the original cause and
			  // its stack trace are not attached.
			  throw new HPSFException(e.getMessage());
		   }
    }
	
	/**
	 * Saves the account id and mobile so that onCreate can restore them and reissue the first
	 * request after recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("CID", newString);
		outState.putString("MOB", newStringMobile);
	}

	/**
	 * Back goes explicitly to the downline list instead of relying on the back stack, with the
	 * same animation as the back arrow.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent homeScreenIntent = new Intent(OutstandingStatementActivity.this,OutstandingDownlineActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	}
	/**
	 * Adapter over the shared statement list. Each row shows one entry and carries its own
	 * WhatsApp share, other share and payment-info actions.
	 */
	public class CommsimpleAdapter2 extends BaseAdapter {
		private Activity activity;
      private List<ModelClassOutstandingStatement> items;
      private LayoutInflater inflater;
		
		/**
		 * Keeps a reference to the list, not a copy, so clearing detaillist in the response
		 * handler also empties this adapter's data.
		 */
		public CommsimpleAdapter2(Activity context,List<ModelClassOutstandingStatement> detaillist) {
          activity = context;
           items = detaillist;
          inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
          return items.size();
		}
		/**
		 * getItem returns null and getItemId returns 0 for every position; the view code reads
		 * items directly by position.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
      	// A recycled row view is reused without inflating, and every field and listener is set
      	// again below, so nothing from the previous entry remains.
      	View vi=convertView;
      	if(convertView==null)
      	vi = inflater.inflate(R.layout.outstandingstatementrow, null);
      	TextView txtCreatedDate=(TextView)vi.findViewById(R.id.txtCreatedDate);
      	TextView txtOpeningBal=(TextView)vi.findViewById(R.id.txtOpeningBal);
      	TextView txtCompayIn=(TextView)vi.findViewById(R.id.txtCompayIn);
			TextView txtCompayOut=(TextView)vi.findViewById(R.id.txtCompayOut);
			TextView txtBookingIn=(TextView)vi.findViewById(R.id.txtBookingIn);
			TextView txtSurchargeIn=(TextView)vi.findViewById(R.id.txtSurchargeIn);
			TextView txtSurchargeOut=(TextView)vi.findViewById(R.id.txtSurchargeOut);
			TextView txtPaymentIn=(TextView)vi.findViewById(R.id.txtPaymentIn);
			TextView txtPaymentOut=(TextView)vi.findViewById(R.id.txtPaymentOut);
			TextView txtRevertIn=(TextView)vi.findViewById(R.id.txtRevertIn);
			TextView txtRevertOut=(TextView)vi.findViewById(R.id.txtRevertOut);
			ImageView imageViewsharewhats=(ImageView)vi.findViewById(R.id.imageViewsharewhats);
			ImageView imageViewshareother=(ImageView)vi.findViewById(R.id.imageViewshareother);
      	final ModelClassOutstandingStatement vmpMessage = items.get(position);
      	// The entry date is decoded from the milliseconds inside its parentheses and shown as
      	// yyyy/MM/dd HH:mm:ss.
      	String str=vmpMessage.getDateTime().trim();
      	String datetime=str.substring(str.lastIndexOf("(")+1, str.lastIndexOf(")"));
      	long millisecond=Long.parseLong(datetime);
      	SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
      	String finaldt=(df.format(new Date(millisecond))).toString();
			txtCreatedDate.setText(new StringBuilder().append(finaldt));
      	// The view ids do not match the data: txtOpeningBal shows the parent username, txtCompayIn
      	// the child, txtCompayOut the type, txtSurchargeIn the amount and txtPaymentIn the Cr/Dr
      	// flag.
      	txtOpeningBal.setText(""+vmpMessage.getParentUsername().trim());
			txtCompayIn.setText(""+vmpMessage.getChildUsername().trim());
      	txtCompayOut.setText(""+vmpMessage.getBalanceTrnsType().trim());
			txtSurchargeIn.setText(""+vmpMessage.getAmount().trim());
			txtPaymentIn.setText(""+vmpMessage.getCrDr().trim());
			// A balance containing '-' is marked (Cr), and any other value is marked (Dr). For
			// example, "-150.00" shows as "-150.00 (Cr)" and "200" shows as "200 (Dr)".
			String opnbal=vmpMessage.getOpeningBal().trim();
			if(opnbal.contains("-"))
			{
				txtBookingIn.setText(new StringBuilder().append(opnbal).append(" (Cr)"));
			}
			else
			{
				txtBookingIn.setText(new StringBuilder().append(opnbal).append(" (Dr)"));
			}
			String clsbal=vmpMessage.getClosingBal().trim();
			if(clsbal.contains("-"))
			{
				txtSurchargeOut.setText(new StringBuilder().append(clsbal).append(" (Cr)"));
			}
			else
			{
				txtSurchargeOut.setText(new StringBuilder().append(clsbal).append(" (Dr)"));
			}
			// An empty id or the literal text "null", in any case, from the server shows as blank;
			// any other value is displayed as received.
			String payreqid=vmpMessage.getPaysReqId().trim();
			if(payreqid!=null && payreqid.length()>0 && !payreqid.equalsIgnoreCase("null"))
			{
				txtPaymentOut.setText(new StringBuilder().append(payreqid));
			}
			else
			{
				txtPaymentOut.setText("");
			}
			String paytrnsid=vmpMessage.getPayTrnsId().trim();
			if(paytrnsid!=null && paytrnsid.length()>0 && !paytrnsid.equalsIgnoreCase("null"))
			{
				txtRevertIn.setText(new StringBuilder().append(paytrnsid));
			}
			else
			{
				txtRevertIn.setText("");
			}
			txtRevertOut.setText(""+vmpMessage.getRemark().trim());
		 	// Tapping the payment request id shows the nested PayRequestInfo fields in an info
		 	// dialog. Rows without a request id do nothing when tapped.
		 	txtPaymentOut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				String payreqid=vmpMessage.getPaysReqId().trim();
				if(payreqid!=null && payreqid.length()>0 && !payreqid.equalsIgnoreCase("null"))
				{
					String pbnkd=vmpMessage.getParentBankDetails().trim();
			  		String cbnknm=vmpMessage.getChildBankName().trim();
			  		String caccno=vmpMessage.getChildAccountNo().trim();
			  		String tfrid=vmpMessage.getTransferId().trim();
			  		String paytyp=vmpMessage.getPaymentType().trim();
			  		String crdt=vmpMessage.getCreatedDate().trim();
			  		// CreatedDate uses the same parenthesised-milliseconds form. If PayRequestInfo
			  		// was absent it is empty, and lastIndexOf returns -1, which makes substring
			  		// throw.
			  		String datetime=crdt.substring(crdt.lastIndexOf("(")+1, crdt.lastIndexOf(")"));
			  		long millisecond=Long.parseLong(datetime);
			  		SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			  		String finaldtcr=(df.format(new Date(millisecond))).toString();
			  		String fnldetail="Parent BankDetails: "+pbnkd+"\nChild BankName: "+cbnknm+"\nChild AccountNo: "+caccno+"\nTransfer Id: "+tfrid+"\nPayment Type: "+paytyp+"\nCreated Date: "+finaldtcr;
			  		getInfoDialog22(fnldetail);
				}}
		 	});
      	// Row WhatsApp share. It picks the payment template for "cr" entries and the purchase
      	// template otherwise, fills its tags, and opens the send URL for the linked mobile.
      	imageViewsharewhats.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        	 if(newStringMobile.length()!=10)
        	 {
        		 Toast.makeText(OutstandingStatementActivity.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
        	 }
        	 else
        	 {
        		 SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
        			String paysmstmp=sharedPrefsdd.getString("paysms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Payment of Rs.<amt>");
        			String pursmstmp=sharedPrefsdd.getString("pursms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Purchase of Rs.<amt>");
        		 String crdr=vmpMessage.getCrDr().trim();
        		 String clsgbal=vmpMessage.getClosingBal().trim();
        		 String chldnm=vmpMessage.getChildUsername().trim();
        		 String amtt=vmpMessage.getAmount().trim();
        		 String strdt=vmpMessage.getDateTime().trim();
					 String datetime=strdt.substring(strdt.lastIndexOf("(")+1, strdt.lastIndexOf(")"));
					long millisecond=Long.parseLong(datetime);
					SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String finaldt5=(df.format(new Date(millisecond))).toString();
        		 if(crdr.equalsIgnoreCase("cr"))
        		 {
        			 if(paysmstmp.length()<=5)
        			 {
        				 Toast.makeText(OutstandingStatementActivity.this, "Invalid Template.", Toast.LENGTH_LONG).show();
        			 }
        			 else
        			 {
        				 // String.replace swaps each tag literally and everywhere. For child
        				 // "abc", closing balance 500 and amount 100, the default payment template
        				 // reads "Dear abc, Your Balance on Date ... is Rs.500. Thank you for your
        				 // Payment of Rs.100".
        				 String fnlmsg=paysmstmp.replace("<child>", chldnm).replace("<dt>", finaldt5).replace("<amnt>", clsgbal).replace("<amt>", amtt);
	        			 try
	        			 {
	        				 // The mobile goes in after the fixed 91 prefix and the encoded
	        				 // message is the text parameter. A failure to start the activity
	        				 // shows a toast instead of crashing.
	        				 String URL =new String("https://api.whatsapp.com/send?phone=91<mob>&text=<msg>");
	        				 URL=URL.replaceAll("<msg>", URLEncoder.encode(fnlmsg)).replaceAll("<mob>", newStringMobile);
	        				 Intent i = new Intent(Intent.ACTION_VIEW);
							    i.setData(Uri.parse(URL));
							    startActivity(i);
	        			 }
	        			 catch(Exception e)
	 					{
	 						e.printStackTrace();
	 						Toast.makeText(OutstandingStatementActivity.this, "Error to send Template.", Toast.LENGTH_LONG).show();
	 					}
        			 }
        		 }
        		 else
        		 {
        			 if(pursmstmp.length()<=5)
        			 {
        				 Toast.makeText(OutstandingStatementActivity.this, "Invalid Template.", Toast.LENGTH_LONG).show();
        			 }
        			 else
        			 {
	        			 String fnlmsg=pursmstmp.replace("<child>", chldnm).replace("<dt>", finaldt5).replace("<amnt>", clsgbal).replace("<amt>", amtt);
	        			 try
	        			 {
	        				 String URL =new String("https://api.whatsapp.com/send?phone=91<mob>&text=<msg>");
	        				 URL=URL.replaceAll("<msg>", URLEncoder.encode(fnlmsg)).replaceAll("<mob>", newStringMobile);
	        				 Intent i = new Intent(Intent.ACTION_VIEW);
							    i.setData(Uri.parse(URL));
							    startActivity(i);
	        			 }
	        			 catch(Exception e)
	 					{
	 						e.printStackTrace();
	 						Toast.makeText(OutstandingStatementActivity.this, "Error to send Template.", Toast.LENGTH_LONG).show();
	 					}
        			 }
        		 }
        	 }
		 } 
		 });
      	// Row "other" share. It makes the same template choice and substitution as the WhatsApp
      	// share but sends plain text through the system chooser, with no mobile-length check.
      	imageViewshareother.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        	 
        		 SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingStatementActivity.this);
        			String paysmstmp=sharedPrefsdd.getString("paysms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Payment of Rs.<amt>");
        			String pursmstmp=sharedPrefsdd.getString("pursms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Purchase of Rs.<amt>");
        		 String crdr=vmpMessage.getCrDr().trim();
        		 String clsgbal=vmpMessage.getClosingBal().trim();
        		 String chldnm=vmpMessage.getChildUsername().trim();
        		 String amtt=vmpMessage.getAmount().trim();
        		 String strdt=vmpMessage.getDateTime().trim();
				 String datetime=strdt.substring(strdt.lastIndexOf("(")+1, strdt.lastIndexOf(")"));
				 long millisecond=Long.parseLong(datetime);
				 SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				 String finaldt5=(df.format(new Date(millisecond))).toString();
        		 if(crdr.equalsIgnoreCase("cr"))
        		 {
        			 if(paysmstmp.length()<=5)
        			 {
        				 Toast.makeText(OutstandingStatementActivity.this, "Invalid Template.", Toast.LENGTH_LONG).show();
        			 }
        			 else
        			 {
        				 String fnlmsg=paysmstmp.replace("<child>", chldnm).replace("<dt>", finaldt5).replace("<amnt>", clsgbal).replace("<amt>", amtt);
	        			 try
	        			 {
	        				 Intent sendIntent = new Intent();
							 sendIntent.setAction(Intent.ACTION_SEND);
							 sendIntent.putExtra(Intent.EXTRA_TEXT, fnlmsg);
							 sendIntent.setType("text/plain");
							 startActivity(Intent.createChooser(sendIntent, "Share using"));
	        			 }
	        			 catch(Exception e)
	 					{
	 						e.printStackTrace();
	 						Toast.makeText(OutstandingStatementActivity.this, "Error to send Template.", Toast.LENGTH_LONG).show();
	 					}
        			 }
        		 }
        		 else
        		 {
        			 if(pursmstmp.length()<=5)
        			 {
        				 Toast.makeText(OutstandingStatementActivity.this, "Invalid Template.", Toast.LENGTH_LONG).show();
        			 }
        			 else
        			 {
	        			 String fnlmsg=pursmstmp.replace("<child>", chldnm).replace("<dt>", finaldt5).replace("<amnt>", clsgbal).replace("<amt>", amtt);
	        			 try
	        			 {
	        				 Intent sendIntent = new Intent();
							 sendIntent.setAction(Intent.ACTION_SEND);
							 sendIntent.putExtra(Intent.EXTRA_TEXT, fnlmsg);
							 sendIntent.setType("text/plain");
							 startActivity(Intent.createChooser(sendIntent, "Share using"));
	        			 }
	        			 catch(Exception e)
	 					{
	 						e.printStackTrace();
	 						Toast.makeText(OutstandingStatementActivity.this, "Error to send Template.", Toast.LENGTH_LONG).show();
	 					}
        			 }
        		 }
        	 
		 } 
		 });
		 return vi;
		}
	}
	
	/**
	 * Shows a progress dialog, runs the GET off the main thread, then parses the reply and rebinds
	 * the list in a handler. Concurrent calls each start their own thread and dialog.
	 */
	private void doRequest(String fnlurl) throws Exception
	{
		// The dialog stays up until the handler's case 2 dismisses it, which happens on every
		// completion path, including failure.
		final ProgressDialog progressDialog = ProgressDialog.show(OutstandingStatementActivity.this, "Sending Request!!!", "Please Wait...");
		Thread dailyrechstmtThread = new Thread() 
		{
			// Fields of the thread subclass: the worker writes res and failed, and the handler
			// reads them after the message is delivered.
			String res="";
			boolean failed=false;
			public void run() 
		  	{		
				try
				{
					// A thrown exception leaves res empty and sets failed, so the handler builds
					// an empty list and reports a request error.
					res = CustomHttpClient.executeHttpGet(fnlurl);
					System.out.println(res);
				}	
				catch (Exception e)
				{
					e.printStackTrace();
					failed=true;
				}
				// Message code 2 is the only one the handler acts on. The "done" text in the
				// bundle is never read.
				Message grpresp = Message.obtain();
				grpresp.what = 2; 
	            String grptext = "done";
	            Bundle b = new Bundle();
	            b.putString("text", grptext);
	            grpresp.setData(b);
	            grpmessageHandler2.sendMessage(grpresp);
		  	}
			// The Handler is built in this anonymous class's initializer, which runs on the thread
			// that calls doRequest. Its handleMessage therefore runs on that thread's looper and
			// may touch views.
			private Handler grpmessageHandler2 = new Handler() 
			{
	    	   @Override
	    	   public void handleMessage(Message grpmsg2) 
	    	   {
	    		 super.handleMessage(grpmsg2);
	    		 switch (grpmsg2.what)
	    		 {
					case 2:
						String result1="";String msg1="";String data1="";
		      			// The list is cleared first, so a failed or unparsable reply leaves an
		      			// empty list instead of stale rows.
		      			detaillist.clear();
						   if(res!=null && !res.equals(""))
						   {
							   try
							   {
								   // Wrapping the body in brackets lets a single JSON object parse
								   // as a one-element array. If several objects come back, the
								   // loop keeps only the last one's values.
								   res="["+res+"]";
								   JSONArray ja = new JSONArray(res);
								   // Status, Message and Data must all be present; a missing key
								   // throws, and the catch below clears the list and shows no
								   // toast of its own.
								   for (int i = 0; i < ja.length(); i++) {
							   	  		JSONObject jo = ja.getJSONObject(i);
							   	  		result1 = jo.getString("Status").trim();
							   	  		msg1 = jo.getString("Message").trim();
							   	  		data1 = jo.getString("Data").trim();
								   }
								   // Only a Status of "True", in any case, fills the list. Any
								   // other status shows the server's Message in a toast.
								   if(result1.equalsIgnoreCase("True"))
								   {
									   detaillist.clear();
									   // Data is a string that holds a JSON array, so it is parsed
									   // a second time. Each element becomes one entry, in server
									   // order.
									   JSONArray ja1 = new JSONArray(data1);
									   for (int i = 0; i < ja1.length(); i++) {
								   	  		JSONObject jo1 = ja1.getJSONObject(i);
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
											String PayRequestInfo="";
											String parentBankDetails="",ChildBankName="",ChildAccountNo="",TransferId="",PaymentType="",CreatedDate="";
											// PayRequestInfo is optional and also a JSON string
											// parsed separately. If it or any of its six keys is
											// missing, all six values stay empty and the entry is
											// still added.
											try
									        {
												PayRequestInfo = jo1.getString("PayRequestInfo").trim();
								   	  		JSONObject jo2 = new JSONObject(PayRequestInfo);
											parentBankDetails = jo2.getString("parentBankDetails").trim();
											ChildBankName = jo2.getString("ChildBankName").trim();
											ChildAccountNo = jo2.getString("ChildAccountNo").trim();
											TransferId = jo2.getString("TransferId").trim();
											PaymentType = jo2.getString("PaymentType").trim();
											CreatedDate = jo2.getString("CreatedDate").trim();
									        }
									        catch(Exception e)
									        {
									        	// This resets fields that earlier lines may already
									        	// have filled, so an entry never carries partial
									        	// bank details.
									        	parentBankDetails="";ChildBankName="";ChildAccountNo="";TransferId="";PaymentType="";CreatedDate="";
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
								   else
								   {
									   detaillist.clear();
									Toast.makeText(OutstandingStatementActivity.this,""+msg1, Toast.LENGTH_LONG).show();
								   }
							   }
							   catch(Exception e)
							   {
								   detaillist.clear();
							   }
						   }
						   // The checks run in order: a transport failure wins over the empty-data
						   // message, and a rejected status has already shown the server message
						   // before the "Data Not Available" toast.
						   if(failed)
						   {
							   Toast.makeText(OutstandingStatementActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
						   }
						   else if(detaillist.size()<=0)
						   {
							   Toast.makeText(OutstandingStatementActivity.this, "Data Not Available.", Toast.LENGTH_LONG).show();
						   }
						   // A new adapter is bound on every response, pointing at the same shared
						   // list.
						   CommsimpleAdapter2 adapterDailyStmt = new CommsimpleAdapter2(OutstandingStatementActivity.this,detaillist);
							ListViewcrdr.setAdapter(adapterDailyStmt);
							adapterDailyStmt.notifyDataSetChanged();
							// The dismiss comes after rebinding, so the dialog covers the screen
							// until the new rows are in place.
							progressDialog.dismiss();
					break;
	    		 }
	    	  }
	    	};
	  	};
		dailyrechstmtThread.start();
	}
	
	/**
	 * Shows a message in a scrollable, non-cancelable dialog titled "Info". Both buttons only
	 * close it.
	 */
	private void getInfoDialog22(String message)
    {
  	  final Dialog dialog2 = new Dialog(OutstandingStatementActivity.this);
	  dialog2.getWindow();
	  dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  dialog2.setContentView(R.layout.customdialog);
      dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
      TextView textviewtitle=(TextView) dialog2.findViewById(R.id.textViewtitle1);
      textviewtitle.setText("Info");
      TextView textmsg=(TextView) dialog2.findViewById(R.id.textViewmsg1);
      textmsg.setText(message);
      textmsg.setMovementMethod(new ScrollingMovementMethod());
      // Back and outside touches are ignored, so the dialog closes only through OK or Cancel.
      dialog2.setCancelable(false);
      Button buttonOK=(Button) dialog2.findViewById(R.id.BTN_OK1);
      buttonOK.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
      	 dialog2.dismiss(); 
      	 }
	  });
      Button buttonCancel=(Button) dialog2.findViewById(R.id.BTN_CANCEL1);
      buttonCancel.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
      	 dialog2.dismiss(); 
      	 }
	  });
       dialog2.show();
    }
	
	/**
	 * Start-date listener. It stores the picked values so the picker reopens on them, then writes
	 * the padded yyyy-MM-dd text that Submit sends.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {
	    public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
	        pYear=selectedYear;
	        pMonth = selectedMonth;
	        pDay = selectedDay;
	        if(edtStartDT != null) {
	        	edtStartDT.setText(new StringBuilder().append(pYear).append("-").append(arrMonth[pMonth]).append("-").append(arrDay[pDay-1]));
	        }
	    }
	};
	/**
	 * End-date listener. It has the same formatting as the start listener but updates pYear1,
	 * pMonth1 and pDay1 and the end field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
	    public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
	        pYear1=selectedYear;
	        pMonth1 = selectedMonth;
	        pDay1 = selectedDay;
	        if(edtEndDT != null) {
	        	edtEndDT.setText(new StringBuilder().append(pYear1).append("-").append(arrMonth[pMonth1]).append("-").append(arrDay[pDay1-1]));
	        }
	    }
	};
}
