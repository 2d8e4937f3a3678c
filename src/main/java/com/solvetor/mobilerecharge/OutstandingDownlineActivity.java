/*
 * Shows the outstanding balance of each downline account for the logged-in user and lets the user
 * act on each row. onCreate copies the saved username and PIN into the AppUtils statics and calls
 * doRequest. doRequest's worker thread fetches the list, and its main-thread Handler fills
 * detaillist, the running total and a CommsimpleAdapter2. Row buttons open dialogs that build a
 * GET URL and hand it to doRequestAdjust, which shows the server's reply and then calls doRequest
 * again so the list reflects the change. The toolbar exports detaillist as Excel, CSV, text or
 * PDF, edits three SMS templates kept in default SharedPreferences, and navigates away. A
 * server_pref of 2 selects the DMR variant of every server call except the bank list and the
 * balance transfer.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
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
import java.util.Date;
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
 * Every field below is read and written on the UI thread. The worker threads in the doRequest
 * methods write only their own res field and hand control back through a Handler.
 */
public class OutstandingDownlineActivity extends Activity  {
	private ImageView imageViewback,imageViewshare,imageaddoutstanding,imagesettingsms;
	private ListView ListViewcrdr;
	/**
	 * Bank choices for the collection dialog's bank spinner, refilled by doRequestBank. On success
	 * index 0 is a "Select..." placeholder, so the pay buttons read a real bank only when the list
	 * has more than one entry and the selection is above 0.
	 */
	private ArrayList<DthPayBean> listdp=new ArrayList<DthPayBean>();
	/**
	 * Bank spinner of the most recently opened collection dialog. It is reassigned each time that
	 * dialog opens, before doRequestBank is called, because that request's handler sets its
	 * adapter on whatever this field holds when the response arrives.
	 */
	private Spinner spinpcbank;
	private TextView textttlrechamt;
	/**
	 * Record which commission field in the collection dialog the user last typed into. commperc
	 * means the percentage drives the flat value and the total; commflat means the reverse. With
	 * both false neither commission watcher recalculates, which stops the setText calls between
	 * the two fields from triggering each other endlessly.
	 */
	private boolean commperc=false,commflat=false;
	/**
	 * Rows from the last load. The adapter receives this same list object, and the share button
	 * and all four exporters read it, so every load clears and refills it in place.
	 */
	private List<ModelClassOutstandingDownline> detaillist = new ArrayList<ModelClassOutstandingDownline>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_outstandingdownline);
		imageViewback=(ImageView)findViewById(R.id.imageViewback);
		imageViewshare=(ImageView)findViewById(R.id.imageViewshare);
		imageaddoutstanding=(ImageView)findViewById(R.id.imageaddoutstanding);
		imagesettingsms=(ImageView)findViewById(R.id.imagesettingsms);
		ListViewcrdr=(ListView)findViewById(R.id.ListViewCrDr);
		textttlrechamt=(TextView)findViewById(R.id.textttlout);
		// Placeholder total shown until doRequest's handler replaces it with the computed figure.
		textttlrechamt.setText("Total Outstanding Balance :\nRs."+"0.00"+" (Dr)");
		
		SharedPreferences sharedPrefsdd = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The credentials go into the AppUtils statics that every URL builder below substitutes
		// into its query. A missing preference becomes an empty string.
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		// Starts the asynchronous load and returns at once, so the list is still empty when the
		// listeners below are attached.
		try {
			doRequest();
		} catch (Exception e){
			e.printStackTrace();
			Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
		}
		
		// Template settings: opens a full-screen list of the three saved SMS templates, each with
		// an edit icon. Each icon closes the list and opens the shared edit layout for that one
		// template.
		imagesettingsms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog2 = new Dialog(OutstandingDownlineActivity.this);
			    dialog2.getWindow();
			    // The platform requires requestWindowFeature before setContentView. setLayout
			    // afterwards stretches the window to the screen.
			    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog2.setContentView(R.layout.outsmstampletelist);
			    dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.MATCH_PARENT);
			    
			    
			    TextView txtpaytempedit=(TextView)dialog2.findViewById(R.id.txtpaytempedit);
			    TextView txtpurtempedit=(TextView)dialog2.findViewById(R.id.txtpurtempedit);
			    TextView txtouttempedit=(TextView)dialog2.findViewById(R.id.txtouttempedit);
			    ImageView imagepaytempedit=(ImageView)dialog2.findViewById(R.id.imagepaytempedit);
			    ImageView imagepurtempedit=(ImageView)dialog2.findViewById(R.id.imagepurtempedit);
			    ImageView imageouttempedit=(ImageView)dialog2.findViewById(R.id.imageouttempedit);
			    Button btnadjcancel=(Button)dialog2.findViewById(R.id.btnadjcancel);
			    
			    // Not cancelable, so only the close button dismisses the list.
			    dialog2.setCancelable(false);
			    
			    SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
				// These defaults must match those used by the edit dialogs and the row share
				// buttons, because each reads the key with its own default when nothing has been
				// saved yet.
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
				
				// Payment template editor: loads paysms into the edit box and saves it back under
				// the same key.
				imagepaytempedit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The list is closed first, so after saving or cancelling the user returns
						// to the activity, not to the list.
						dialog2.dismiss();
						final Dialog dialog26 = new Dialog(OutstandingDownlineActivity.this);
					    dialog26.getWindow();
					    dialog26.requestWindowFeature(Window.FEATURE_NO_TITLE);
					    dialog26.setContentView(R.layout.outsmstampletedit);
					    dialog26.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
			                    ViewGroup.LayoutParams.MATCH_PARENT);
					    
					    
					    TextView texttagtitle=(TextView)dialog26.findViewById(R.id.texttagtitle);
					    TextView texttitletemplate=(TextView)dialog26.findViewById(R.id.texttitletemplate);
					    final EditText edtsmstemp=(EditText)dialog26.findViewById(R.id.edtsmstemp);
					    Button btnadjok=(Button)dialog26.findViewById(R.id.btnadjok);
					    Button btnadjcanceldf=(Button)dialog26.findViewById(R.id.btnadjcanceldf);
					    
					    dialog26.setCancelable(false);
					    
					    SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
					    String paysmstmp=sharedPrefsdd.getString("paysms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Payment of Rs.<amt>");
						
						texttitletemplate.setText("Payment Template");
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
								// Rejects text of five characters or fewer after trimming. The
								// tags named in the hint are not checked, so a template without
								// them is saved as typed.
								if(tmpp.length()<=5){
									Toast.makeText(OutstandingDownlineActivity.this,
											"Invalid Template Format." ,
											Toast.LENGTH_LONG).show();
								}
								else{
									SharedPreferences sharedPrefsddhh = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
									SharedPreferences.Editor editor22 = sharedPrefsddhh.edit();
									editor22.putString("paysms", tmpp);
									// commit writes synchronously, so the next read of paysms
									// already sees the new text.
									editor22.commit();
									Toast.makeText(OutstandingDownlineActivity.this,
											"Payment Template Edit Successfully." ,
											Toast.LENGTH_LONG).show();
									dialog26.dismiss();
								}
							}
						});
						dialog26.show();
					}
				});
				
				// Purchase template editor: same flow as the payment editor, but it reads and
				// writes the pursms key.
				imagepurtempedit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
						final Dialog dialog26 = new Dialog(OutstandingDownlineActivity.this);
					    dialog26.getWindow();
					    dialog26.requestWindowFeature(Window.FEATURE_NO_TITLE);
					    dialog26.setContentView(R.layout.outsmstampletedit);
					    dialog26.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
			                    ViewGroup.LayoutParams.MATCH_PARENT);
					    
					    
					    TextView texttagtitle=(TextView)dialog26.findViewById(R.id.texttagtitle);
					    TextView texttitletemplate=(TextView)dialog26.findViewById(R.id.texttitletemplate);
					    final EditText edtsmstemp=(EditText)dialog26.findViewById(R.id.edtsmstemp);
					    Button btnadjok=(Button)dialog26.findViewById(R.id.btnadjok);
					    Button btnadjcanceldf=(Button)dialog26.findViewById(R.id.btnadjcanceldf);
					    
					    dialog26.setCancelable(false);
					    
					    SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
					    String paysmstmp=sharedPrefsdd.getString("pursms", "Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Purchase of Rs.<amt>");
						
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
								if(tmpp.length()<=5){
									Toast.makeText(OutstandingDownlineActivity.this,
											"Invalid Template Format." ,
											Toast.LENGTH_LONG).show();
								}
								else{
									SharedPreferences sharedPrefsddhh = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
									SharedPreferences.Editor editor22 = sharedPrefsddhh.edit();
									editor22.putString("pursms", tmpp);
									editor22.commit();
									Toast.makeText(OutstandingDownlineActivity.this,
											"Purchase Template Edit Successfully." ,
											Toast.LENGTH_LONG).show();
									dialog26.dismiss();
								}
							}
						});
						dialog26.show();
					}
				});
				
				// Outstanding template editor for the outsms key. This is the only template this
				// file fills in, from the row share icons, using <child>, <dt>, <amnt> and
				// <parent>.
				imageouttempedit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
						final Dialog dialog26 = new Dialog(OutstandingDownlineActivity.this);
					    dialog26.getWindow();
					    dialog26.requestWindowFeature(Window.FEATURE_NO_TITLE);
					    dialog26.setContentView(R.layout.outsmstampletedit);
					    dialog26.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
			                    ViewGroup.LayoutParams.MATCH_PARENT);
					    
					    
					    TextView texttagtitle=(TextView)dialog26.findViewById(R.id.texttagtitle);
					    TextView texttitletemplate=(TextView)dialog26.findViewById(R.id.texttitletemplate);
					    final EditText edtsmstemp=(EditText)dialog26.findViewById(R.id.edtsmstemp);
					    Button btnadjok=(Button)dialog26.findViewById(R.id.btnadjok);
					    Button btnadjcanceldf=(Button)dialog26.findViewById(R.id.btnadjcanceldf);
					    
					    dialog26.setCancelable(false);
					    
					    SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
					    String paysmstmp=sharedPrefsdd.getString("outsms", "Dear <child>, Your Oustanding Balance on Date <dt> is Rs.<amnt>. From <parent>");
						
						texttitletemplate.setText("Outstanding Template");
						edtsmstemp.setText(paysmstmp);
						// The hint lists <parent> rather than <amt>, matching the replacements the
						// row share buttons perform.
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
								if(tmpp.length()<=5){
									Toast.makeText(OutstandingDownlineActivity.this,
											"Invalid Template Format." ,
											Toast.LENGTH_LONG).show();
								}
								else{
									SharedPreferences sharedPrefsddhh = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
									SharedPreferences.Editor editor22 = sharedPrefsddhh.edit();
									// The row share buttons read outsms on every click, so the
									// saved template takes effect on the next share.
									editor22.putString("outsms", tmpp);
									editor22.commit();
									Toast.makeText(OutstandingDownlineActivity.this,
											"Outstanding Template Edit Successfully." ,
											Toast.LENGTH_LONG).show();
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
		
		// Opens the format picker only when the last load produced rows. Each format writes a
		// timestamped file under a folder on external storage and then offers it through a send
		// chooser.
		imageViewshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(detaillist.size()>0){
					final Dialog dialog2 = new Dialog(OutstandingDownlineActivity.this);
				    dialog2.getWindow();
				    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog2.setContentView(R.layout.outstandingsharing);
				    dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
			                    ViewGroup.LayoutParams.WRAP_CONTENT);
				    
				    TableRow tblshareexcel=(TableRow)dialog2.findViewById(R.id.tblshareexcel);
					TableRow tblsharecsv=(TableRow)dialog2.findViewById(R.id.tblsharecsv);
					TableRow tblsharetext=(TableRow)dialog2.findViewById(R.id.tblsharetext);
					TableRow tblsharepdf=(TableRow)dialog2.findViewById(R.id.tblsharepdf);
					
					// Cancelable, so back or a tap outside closes the picker without exporting
					// anything.
					dialog2.setCancelable(true);
					
					tblshareexcel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The file name is the format prefix plus the day, month and year,
							// then a 12-hour clock time with no AM/PM marker, in the form excel +
							// ddMMyyyy_hhmmss + .xls.
							SimpleDateFormat df = new SimpleDateFormat(
									"ddMMyyyy_hhmmss");
							String finaldt = df.format(new Date()).toString();
							String filenm = "excel" + finaldt + ".xls";

							String extStorageDirectoryMain = Environment
									.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(
									extStorageDirectoryMain + "/LeoRecharge");
							// mkdir creates only the last path element, so the app folder is made
							// before ReportFolder inside it. Both calls do nothing when the folder
							// already exists.
							bonrixNewFolder.mkdir();

							String extStorageDirectory = Environment
									.getExternalStorageDirectory().toString()
									+ "/LeoRecharge";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							
							// The picker is dismissed before the export runs. The generator then
							// opens its own send chooser.
							dialog2.dismiss();
							try {
								// An IOException while writing reaches this catch as the
								// HPSFException rethrown by exportToExcel20, and produces the
								// toast below.
								generateExcelFile20(extStorageDirectory + "/ReportFolder" + "/" + filenm);
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(OutstandingDownlineActivity.this, "Error in sharing report.", Toast.LENGTH_LONG).show();
							}
						}
					});
					
					tblsharecsv.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							SimpleDateFormat df = new SimpleDateFormat(
									"ddMMyyyy_hhmmss");
							String finaldt = df.format(new Date()).toString();
							String filenm = "csv" + finaldt + ".csv";

							String extStorageDirectoryMain = Environment
									.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(
									extStorageDirectoryMain + "/LeoRecharge");
							bonrixNewFolder.mkdir();

							String extStorageDirectory = Environment
									.getExternalStorageDirectory().toString()
									+ "/LeoRecharge";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							
							dialog2.dismiss();
							try {
								// CSV errors are only printed. generateCsvFile20 catches its own
								// IOException, so no toast appears here.
								generateCsvFile20(extStorageDirectory + "/ReportFolder" + "/" + filenm);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					
					tblsharetext.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							SimpleDateFormat df = new SimpleDateFormat(
									"ddMMyyyy_hhmmss");
							String finaldt = df.format(new Date()).toString();
							String filenm = "text" + finaldt + ".txt";

							String extStorageDirectoryMain = Environment
									.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(
									extStorageDirectoryMain + "/LeoRecharge");
							bonrixNewFolder.mkdir();

							String extStorageDirectory = Environment
									.getExternalStorageDirectory().toString()
									+ "/LeoRecharge";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							
							dialog2.dismiss();
							try {
								// The text option reuses generateCsvFile20, so the .txt file holds
								// the same comma-separated lines as the CSV option.
								generateCsvFile20(extStorageDirectory + "/ReportFolder" + "/" + filenm);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					
					tblsharepdf.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							SimpleDateFormat df = new SimpleDateFormat(
									"ddMMyyyy_hhmmss");
							String finaldt = df.format(new Date()).toString();
							String filenm = "pdf" + finaldt + ".pdf";

							String extStorageDirectoryMain = Environment
									.getExternalStorageDirectory().toString();
							File bonrixNewFolder = new File(
									extStorageDirectoryMain + "/LeoRecharge");
							bonrixNewFolder.mkdir();

							String extStorageDirectory = Environment
									.getExternalStorageDirectory().toString()
									+ "/LeoRecharge";
							File myNewFolder = new File(extStorageDirectory + "/ReportFolder");
							myNewFolder.mkdir();
							
							dialog2.dismiss();
							try {
								// generatePDFFile20 catches every exception itself, so a PDF
								// failure is only printed.
								generatePDFFile20(extStorageDirectory + "/ReportFolder" + "/" + filenm);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					
					dialog2.show();
				}
				else{
					// Reached when the load failed, returned no rows, or has not finished yet.
					Toast.makeText(OutstandingDownlineActivity.this, "You can not Share. Data Not Available.", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// finish() runs before starting the add screen, so this list is not left on the back
		// stack.
		imageaddoutstanding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
    			final Intent homeScreenIntent = new Intent(OutstandingDownlineActivity.this, OutstandingAddActivity.class);
				startActivity(homeScreenIntent);
				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
			}
		});
		
		// Same routing as onBackPressed.
		imageViewback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sharedPrefsdd = PreferenceManager
						.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
				String usertype = sharedPrefsdd.getString("ut_type", "");
				// The comparison is case-insensitive, so "Admin" and "ADMIN" both go to a home
				// screen; every other type, including an empty one, goes to OutstandingActivity.
				if (usertype.toLowerCase().equalsIgnoreCase("admin")) {
					// server_pref defaults to 1, so an admin who never set it reaches
					// HomeScreenActivity.
					int serverpos =sharedPrefsdd.getInt("server_pref", 1);
					if(serverpos==2){
						finish();
				    	final Intent inte = new Intent(OutstandingDownlineActivity.this, HomeScreenActivityDMR.class);
			    		startActivity(inte);
			    		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
					}
					else{
						finish();
				    	final Intent inte = new Intent(OutstandingDownlineActivity.this, HomeScreenActivity.class);
			    		startActivity(inte);
			    		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
					}
	    		} else {
    				finish();
	    			final Intent homeScreenIntent = new Intent(OutstandingDownlineActivity.this, OutstandingActivity.class);
    				startActivity(homeScreenIntent);
    				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	    		}
			}
		});
	}
	
	/**
	 * Writes a PDF with one header label and one label per row, starting a new A4 page when the
	 * next row would not fit, then shares the file. Any exception is printed and swallowed, so a
	 * failed export shows neither a chooser nor a message.
	 */
	@SuppressWarnings("deprecation")
	private void generatePDFFile20(String filepath) {
		try {
			int detailCount = detaillist.size();
			Document objDocument = new Document();

			objDocument.setCreator("examplesoft");
			objDocument.setAuthor("examplesoft");
			objDocument.setTitle("pdf");

			// Create page that will act as container for all the elements
			Page objPage = new Page(PageSize.A4, PageOrientation.PORTRAIT, 30.0f);
			// The header and each row are drawn as single comma-joined text labels, 580 wide and
			// 25 high, not as a table.
			String strText = "Child Username, Outstanding, Advance Commision, Parent Username, Type";
			Label objLabel = new Label(strText, 0, 0, 580, 25,
					Font.getHelvetica(), 14, TextAlign.LEFT);
			objPage.getElements().add(objLabel);

			// pp1 is the y offset of the next row. It starts at 5 and grows by 25 before each row,
			// so the first row sits at 30, just below the 25-point header label at 0.
			float pp1 = 5.0f;

			for (int i = 0; i < detailCount; i++) {
				pp1 = pp1 + 25.0f;
				// 842 is the A4 portrait height in points, and subtracting the two 30-point
				// margins given to Page leaves 782. First-page rows sit at 30, 55, … 755 (30
				// rows). The next would be at 780, and 780 + 25 exceeds 782, so the page is closed
				// and that row starts the new page at 0. Later pages hold rows at 0 … 750, 31
				// each.
				if (pp1 + 25.0f > 842 - 2 * 30) {
					// The full page is added to the document before its replacement is created;
					// the last page is added after the loop.
					objDocument.getPages().add(objPage);
					objPage = new Page(PageSize.A4, PageOrientation.PORTRAIT, 30.0f);
					pp1 = 0;
				}
				ModelClassOutstandingDownline sal = detaillist.get(i);
				
				String strText1 = "" + sal.getChildUsername() + ", " + sal.getOutstatding() +
						", " + sal.getAdvanceCommision() + ", " + sal.getParentUsername() + ", " + sal.getType();
				Label objLabel1 = new Label(strText1, 0, pp1, 580, 25, Font.getHelvetica(), 14, TextAlign.LEFT);
				objPage.getElements().add(objLabel1);
			}

			// Adds the final, possibly partly filled page. With no rows this is a page holding
			// only the header.
			objDocument.getPages().add(objPage);
			// Finally, draw the PDF file to disk
			objDocument.draw(filepath);
			File gpxfile = new File(filepath);

			// The chooser opens only if draw left a file on disk. The file is passed as a file Uri
			// from Uri.fromFile.
			if (gpxfile.exists()) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
				intent.setType("application/pdf");
				startActivity(Intent.createChooser(intent, "Share Report via"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void generateCsvFile20(String exportFile) {

		try {
			int s = detaillist.size();

			File gpxfile = new File(exportFile);
			// FileWriter without the append flag replaces any file already at this path.
			FileWriter writer = new FileWriter(gpxfile);

			writer.append("Child Username");
			writer.append(',');
			writer.append("Outstanding");
			writer.append(',');
			writer.append("Advance Commision");
			writer.append(',');
			writer.append("Parent Username");
			writer.append(',');
			writer.append("Type");
			writer.append('\n');

			for (int i = 0; i < s; i++) {
				ModelClassOutstandingDownline sal = detaillist.get(i);

				writer.append("" + sal.getChildUsername());
				writer.append(',');
				writer.append("" + sal.getOutstatding());
				writer.append(',');
				writer.append("" + sal.getAdvanceCommision());
				writer.append(',');
				writer.append("" + sal.getParentUsername());
				writer.append(',');
				writer.append("" + sal.getType());

				writer.append('\n');
			}

			// The writer is flushed and closed before the existence check, so the receiving app
			// gets the complete content.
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
	 * Turns detaillist into a header list and one five-string list per row, in the same column
	 * order as the CSV and PDF exports, and passes them to exportToExcel20 with the sheet name
	 * Test.
	 */
	protected void generateExcelFile20(String filepath)
			throws HPSFException {
		ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
		ArrayList<String> headers = new ArrayList<String>();

		int s = detaillist.size();
		
		File file123 = new File(filepath);

		headers.add("Child Username");
		headers.add("Outstanding");
		headers.add("Advance Commision");
		headers.add("Parent Username");
		headers.add("Type");
		
		for (int i = 0; i < s; i++) {
			ModelClassOutstandingDownline sal = detaillist.get(i);

			ArrayList<String> cells = new ArrayList<String>();
			cells.add("" + sal.getChildUsername());
			cells.add("" + sal.getOutstatding());
			cells.add("" + sal.getAdvanceCommision());
			cells.add("" + sal.getParentUsername());
			cells.add("" + sal.getType());
			data.add(cells);
		}

		exportToExcel20("Test", headers, data, file123);

	}

	/**
	 * Builds an HSSF .xls workbook in memory. Row 0 holds the centered headers and rows 1 onward
	 * hold the data in list order, each filled from column 0. After writing, the file is offered
	 * through a send chooser. An IOException from opening or writing the file is rethrown as
	 * HPSFException with the same message, which the Excel click handler turns into a toast.
	 */
	private void exportToExcel20(String sheetName,
			ArrayList<String> headers, ArrayList<ArrayList<String>> data,
			File outputFile) throws HPSFException {
		// Create a new workbook and a sheet
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(sheetName);

		HSSFRow hssfRow;
		HSSFCell hssfCell;
		int rowIdx = 0;
		short cellIdx = 0;

		// Header Cells
		hssfRow = sheet.createRow(rowIdx);
		// One style object is shared by all header cells; data cells keep the default style.
		HSSFCellStyle cellStyle = wb.createCellStyle();
		cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		for (String header : headers) {
			hssfCell = hssfRow.createCell(cellIdx++);
			hssfCell.setCellStyle(cellStyle);
			hssfCell.setCellValue(header);
		}

		// Data Rows
		rowIdx = 1;

		for (ArrayList<String> row : data) {
			hssfRow = sheet.createRow(rowIdx++);
			// Reset for every data row so each row starts in the first column.
			cellIdx = 0;

			for (String cell : row) {
				hssfCell = hssfRow.createCell(cellIdx++);
				hssfCell.setCellValue(cell);
			}
		}

		// Renames sheet 0, the only sheet, to the name it was created with.
		wb.setSheetName(0, sheetName);

		// Write to file
		try {
			// FileOutputStream replaces any file already at this path.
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
		} catch (IOException ex) {
			// Only the message text is carried over into the new exception.
			throw new HPSFException(ex.getMessage());
		}
	}

	/**
	 * Back navigates instead of simply closing. Admins go to the home screen chosen by server_pref
	 * and everyone else goes to OutstandingActivity. finish() runs first so this screen does not
	 * stay on the back stack.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
		String usertype = sharedPrefsdd.getString("ut_type", "");
		if (usertype.toLowerCase().equalsIgnoreCase("admin")) {
			int serverpos=sharedPrefsdd.getInt("server_pref", 1);
			if(serverpos==2){
				finish();
				final Intent inte = new Intent(OutstandingDownlineActivity.this, HomeScreenActivityDMR.class);
	    		startActivity(inte);
	    		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
			}
			else{
				finish();
				final Intent inte = new Intent(OutstandingDownlineActivity.this, HomeScreenActivity.class);
	    		startActivity(inte);
	    		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
			}
		} else {
			finish();
			final Intent homeScreenIntent = new Intent(OutstandingDownlineActivity.this, OutstandingActivity.class);
			startActivity(homeScreenIntent);
			overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
		}
	}
	
	/**
	 * Loads the downline outstanding list. The progress dialog is shown on the calling thread. The
	 * Thread's run fetches the response into its res field off the UI thread, then posts message 2
	 * to a Handler that parses res, rebuilds detaillist and the total, installs a new adapter and
	 * dismisses the dialog. A failed request leaves res empty and ends in the "Data Not
	 * Available." toast.
	 */
	private void doRequest() throws Exception{
		final ProgressDialog progressDialog = ProgressDialog.show(OutstandingDownlineActivity.this,
				"Sending Request!!!", "Please Wait...");

	       Thread newthread = new Thread () {
	          	String res = "";
	      	     // The Handler is created in a field initializer, which runs while the Thread
	      	     // object is built on the calling thread. It is therefore bound to that thread's
	      	     // Looper, and handleMessage runs where views may be touched. Created inside run()
	      	     // it would throw, because the worker thread has no Looper.
	      	     private Handler grpmessageHandler2 = new Handler() {
	      			public void handleMessage(Message grpmsg2) {
	      				super.handleMessage(grpmsg2);
	      				switch (grpmsg2.what) {
	      				case 2:
	      					String result1="",msg1="",data1="";
	      					double bll=0d,totalrech=0d;
	      					// Cleared before parsing so an empty or failed response leaves no
	      					// stale rows. The adapter keeps the same list object.
	      					detaillist.clear();
	      					if(res!=null && !res.equals("")){
	      						try {
	      							// the response is a single object; wrap it so it parses as an array
	      							res = "[" + res+ "]";

									// If the array holds several objects, only the last one's
									// Status, Message and Data survive the loop.
									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);

										result1 = jo.getString("Status").trim();
										msg1 = jo.getString("Message").trim();
										// Data is itself text containing a JSON array and is
										// parsed again below. A missing key makes getString throw,
										// which lands in the outer catch and clears the list.
										data1 = jo.getString("Data").trim();
									}
									
									// Status is matched case-insensitively, so "true" and "TRUE"
									// are accepted. Any other value shows the server's Message.
									if (result1.equalsIgnoreCase("True")) {
										detaillist.clear();
										
										JSONArray ja1 = new JSONArray(data1);
										for (int i = 0; i < ja1.length(); i++) {
											JSONObject jo1 = ja1.getJSONObject(i);
											
											String ParentId = jo1.getString("ParentId").trim();
											String ChildId = jo1.getString("ChildId").trim();
											String ParentUsername = jo1.getString("ParentUsername").trim();
											String ChildUsername = jo1.getString("ChildUsername").trim();
											String Outstatding = jo1.getString("Outstatding").trim();
											String Id = jo1.getString("Id").trim();
											String Type = jo1.getString("Type").trim();
											String MobileNo = jo1.getString("MobileNo").trim();
											// A missing key in any row throws and jumps to the
											// outer catch, which discards every row parsed so far.
											String AdvanceCommision = jo1.getString("AdvanceCommision").trim();
											
											ModelClassOutstandingDownline mcc=new ModelClassOutstandingDownline();
											mcc.setParentId(ParentId);
											mcc.setChildId(ChildId);
											mcc.setParentUsername(ParentUsername);
											mcc.setChildUsername(ChildUsername);
											mcc.setOutstatding(Outstatding);
											mcc.setId(Id);
											mcc.setType(Type);
											mcc.setMobileNo(MobileNo);
											mcc.setAdvanceCommision(AdvanceCommision);
											detaillist.add(mcc);
											
											// Each row's Outstatding adds to totalrech with its
											// sign: when it contains "-" the dash is stripped, the
											// number parsed and subtracted; otherwise it is added.
											// Rows "150.50" and "-40" give 150.5 − 40 = 110.5. A
											// value that does not parse is left out of the total,
											// but its row stays in the list.
											try{
												if(Outstatding.contains("-")){
													bll=Double.parseDouble(Outstatding.replace("-", "").trim());
													System.out.println("bll=="+bll);
													totalrech=totalrech-bll;
												}
												else{
													bll=Double.parseDouble(Outstatding);
													System.out.println("bll=="+bll);
													totalrech=totalrech+bll;
												}
											}catch (Exception e){
											}
										}
									}
									else{
										detaillist.clear();
										Toast.makeText(OutstandingDownlineActivity.this, ""+msg1, Toast.LENGTH_LONG)
										.show();
									}
	      						}catch (Exception e){
	      							detaillist.clear();
	      						}
	      					}
	      					// Covers an empty response, a non-True status, a parse failure and an
	      					// empty Data array alike.
	      					if(detaillist.size()<=0){
	      						Toast.makeText(OutstandingDownlineActivity.this, "Data Not Available.", Toast.LENGTH_LONG).show();
	      					}
	      					
	      					// A negative total is labelled Cr, and zero or positive Dr. The sign
	      					// is kept and the number uses Double formatting, so −200 shows as
	      					// "Rs.-200.0 (Cr)" and the 110.5 example as "Rs.110.5 (Dr)".
	      					if(totalrech<0d){
								textttlrechamt.setText("Total Outstanding Balance :\n"+"Rs."+totalrech+" (Cr)");
							}
							else{
								textttlrechamt.setText("Total Outstanding Balance :\n"+"Rs."+totalrech+" (Dr)");
							}
	      					
	      					// A new adapter over the same list is set on every load, which also
	      					// rebinds every visible row's listeners to the fresh items.
	      					final CommsimpleAdapter2 adapterDailyStmt = new CommsimpleAdapter2(
									OutstandingDownlineActivity.this, detaillist);
							ListViewcrdr.setAdapter(adapterDailyStmt);
							adapterDailyStmt.notifyDataSetChanged();
							// The dialog is dismissed only here. run always sends message 2,
							// including after a failed request, so it never stays open.
							progressDialog.dismiss();
	      					break;
	      				default:
	      					break;
	      				}
	      			}
	      	      };

		     // Re-reads the credentials and server_pref on the worker thread, so values changed
		     // since onCreate are used.
		     public void run() {
		           try{
		        	   SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
		       		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		       		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		       		
		       		int serverpos=sharedPrefsdd.getInt("server_pref", 1);
	       			if(serverpos==2){
	       				// A server_pref of 2 selects the DMR endpoint with Balance=DMR; any other
	       				// value selects the plain one. The credentials are substituted without URL
	       				// encoding.
	       				String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingListDMR?MobileNo=<mob>&PinNo=<pin>&Cid=&Balance=DMR");
			       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
			       	res =CustomHttpClient.executeHttpGet(parameter);
	       			}
	       			else{
	       				String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingList?MobileNo=<mob>&PinNo=<pin>&Cid=");
			       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
			       	res =CustomHttpClient.executeHttpGet(parameter);
	       			}
					// Prints the raw response to standard output.
					System.out.println(res);
		          }catch (Exception e) {
		        	  e.printStackTrace();
					}
		           // Sent whether or not the request succeeded. The handler checks only what == 2
		           // and never reads the text bundle.
		           Message grpresp = Message.obtain();
		           grpresp.what = 2; 
		           String grptext = "done";
		           Bundle b = new Bundle();
		           b.putString("text", grptext);
		           grpresp.setData(b);
		           grpmessageHandler2.sendMessage(grpresp);
		     }
		 };
		
		 newthread.start();
	}
	
	/**
	 * Fetches the account's own bank list from fnlurl for the collection dialog. On success listdp
	 * is the placeholder followed by one entry per Data element, with the id from Id and the label
	 * from CommonBankDetails. An empty response leaves only the placeholder, while a non-True
	 * status or a parse error empties listdp entirely. In every case a new DthPayAdapter is set on
	 * spinpcbank.
	 */
	private void doRequestBank(final String fnlurl) throws Exception{
		final ProgressDialog progressDialog = ProgressDialog.show(OutstandingDownlineActivity.this,
				"Sending Request!!!", "Please Wait...");

	       Thread newthread = new Thread () {
	          	String res = "";
	      	     private Handler grpmessageHandler2 = new Handler() {
	      			public void handleMessage(Message grpmsg2) {
	      				super.handleMessage(grpmsg2);
	      				switch (grpmsg2.what) {
	      				case 2:
	      					listdp.clear();
	      					String result1="",data1="";
	      					
	      					// Index 0 placeholder; the pay buttons treat selection 0 as no bank
	      					// chosen.
	      					DthPayBean dpb2 = new DthPayBean();
		    				dpb2.setDpid("");
		    				dpb2.setDpname("Select...");
		    				listdp.add(dpb2);
	      					
	      					if(res!=null && !res.equals("")){
	      						try {
	      							res = "[" + res+ "]";

									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);

										result1 = jo.getString("Status").trim();
										data1 = jo.getString("Data").trim();
									}
									
									if (result1.equalsIgnoreCase("True")) {
										JSONArray ja1 = new JSONArray(data1);
										for (int i = 0; i < ja1.length(); i++) {
											JSONObject jo1 = ja1.getJSONObject(i);
											
											DthPayBean dpb = new DthPayBean();
											String id=jo1.getString("Id").trim();
											dpb.setDpid(id);
											String bankdetail=jo1.getString("CommonBankDetails").trim();
											dpb.setDpname(bankdetail);
											listdp.add(dpb);
										}
									}
									else{
										// Clearing removes the placeholder too. The spinner then
										// shows nothing, and the pay buttons' listdp.size() > 1
										// check falls back to "NA, NA".
										listdp.clear();
									}
	      						}catch (Exception e){
	      							listdp.clear();
	      						}
	      					}
	      					
	      					// Dismissed before the adapter is set; the dialog was shown over the
	      					// collection dialog that requested the banks.
	      					progressDialog.dismiss();
							
	      					DthPayAdapter adapter = new DthPayAdapter(
									OutstandingDownlineActivity.this, R.layout.spinner,
									listdp);
	      					spinpcbank.setAdapter(adapter);
							adapter.notifyDataSetChanged();
	      					break;
	      				default:
	      					break;
	      				}
	      			}
	      	      };

		     public void run() {
		           try{
		       		res =CustomHttpClient.executeHttpGet(fnlurl);
					System.out.println(res);
		          }catch (Exception e) {
		        	  e.printStackTrace();
		        	  // Resets res so the handler takes the empty-response path.
		        	  res="";
					}
		           Message grpresp = Message.obtain();
		           grpresp.what = 2; 
		           String grptext = "done";
		           Bundle b = new Bundle();
		           b.putString("text", grptext);
		           grpresp.setData(b);
		           grpmessageHandler2.sendMessage(grpresp);
		     }
		 };
		
		 newthread.start();
	}
	
	/**
	 * Runs one action request (commission update, adjustment, collection or transfer) at fnlurl
	 * and shows the reply in a toast. The toast holds the Message field, the raw text when the
	 * reply is not JSON, or an empty string when nothing came back. It then calls doRequest, so
	 * the list and total reload after every action whatever its outcome.
	 */
	private void doRequestAdjust(final String fnlurl) throws Exception{
		final ProgressDialog progressDialog = ProgressDialog.show(OutstandingDownlineActivity.this,
				"Sending Request!!!", "Please Wait...");

	       Thread newthread = new Thread () {
	          	String res = "";
	      	     private Handler grpmessageHandler2 = new Handler() {
	      			public void handleMessage(Message grpmsg2) {
	      				super.handleMessage(grpmsg2);
	      				switch (grpmsg2.what) {
	      				case 2:
	      					// Dismissed first, because the doRequest call below shows its own
	      					// progress dialog.
	      					progressDialog.dismiss();
	      					String msg1="";
	      					if(res!=null && !res.equals("")){
								try{
									// Wrapping in brackets lets a single object parse as a
									// one-element array. A plain-text reply fails to parse and is
									// shown as-is by the catch.
									JSONArray ja = new JSONArray("[" + res + "]");
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);
										msg1 = jo.getString("Message").trim();
									}
								}
								catch (Exception e){
									msg1=res;
								}
	      					}
	      					
	      					// Shown before the reload starts, so it appears over doRequest's
	      					// progress dialog.
	      					Toast.makeText(OutstandingDownlineActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
	      					
	      					// Reload after every action, so the row's Outstatding and the total
	      					// reflect the server's new state.
	      					try {
								doRequest();
							} catch (Exception e){
								e.printStackTrace();
								Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
							}
	      					
	      					break;
	      				default:
	      					break;
	      				}
	      			}
	      	      };

		     public void run() {
		           try{
		       		res =CustomHttpClient.executeHttpGet(fnlurl);
					System.out.println(res);
		          }catch (Exception e){
		        	  e.printStackTrace();
				}
		           Message grpresp = Message.obtain();
		           grpresp.what = 2; 
		           String grptext = "done";
		           Bundle b = new Bundle();
		           b.putString("text", grptext);
		           grpresp.setData(b);
		           grpmessageHandler2.sendMessage(grpresp);
		     }
		 };
		
		 newthread.start();
	}
	
	/**
	 * List adapter over detaillist rows. As an inner class, its row listeners can open dialogs on
	 * the activity, call its request methods and write its spinpcbank, listdp and commission flag
	 * fields. getCount reads the list; getView binds both the texts and every row action.
	 */
	public class CommsimpleAdapter2 extends BaseAdapter {

		private Activity activity;
		private List<ModelClassOutstandingDownline> items;
		private LayoutInflater inflater;

		public CommsimpleAdapter2(Activity act,
				List<ModelClassOutstandingDownline> detaillist2) {
			this.activity = act;
			this.items = detaillist2;
			inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The count follows the list passed in, which is detaillist itself, so rows appear as
			// soon as the load refills it.
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			// A new row is inflated only when the ListView has no view to recycle. A recycled view
			// still carries the previous row's listeners until they are replaced below, which is
			// why every listener is set on every call.
			if (convertView == null)
				vi = inflater.inflate(R.layout.outstandingdownlinstrow, null);

			TextView txtOpeningBal = (TextView) vi
					.findViewById(R.id.txtOpeningBal);
			TextView txtCompayIn = (TextView) vi.findViewById(R.id.txtCompayIn);
			TextView txtCompayOut = (TextView) vi
					.findViewById(R.id.txtCompayOut);
			TextView txtBookingIn = (TextView) vi.findViewById(R.id.txtBookingIn);
			TextView txtSurchargeIn = (TextView) vi
					.findViewById(R.id.txtSurchargeIn);
			ImageView imageViewsharewhats = (ImageView) vi
					.findViewById(R.id.imageViewsharewhats);
			ImageView imageViewshareother = (ImageView) vi
					.findViewById(R.id.imageViewshareother);
			
			Button BTN_Adjust=(Button)vi.findViewById(R.id.BTN_Adjust);
			Button BTN_Collection=(Button)vi.findViewById(R.id.BTN_Collection);
			Button BTN_Statement=(Button)vi.findViewById(R.id.BTN_Statement);
			Button BTN_Transfer=(Button)vi.findViewById(R.id.BTN_Transfer);

			// Final so each listener created in this call captures the row at this position, not
			// whatever the recycled view showed before.
			final ModelClassOutstandingDownline vmpMessage = items.get(position);
			txtOpeningBal.setText("" + vmpMessage.getParentUsername().trim());
			txtCompayIn.setText("" + vmpMessage.getChildUsername().trim());
			String outcrdr=vmpMessage.getOutstatding().trim();
			// The raw server text is kept and only a label appended: "-250" shows as "-250 (Cr)"
			// and "300" as "300 (Dr)".
			if(outcrdr.contains("-")){
				txtBookingIn.setText(outcrdr+" (Cr)");
			}
			else{
				txtBookingIn.setText(outcrdr+" (Dr)");
			}
			txtCompayOut.setText("" + vmpMessage.getType().trim());
			txtSurchargeIn.setText("" + vmpMessage.getAdvanceCommision().trim());
			
			// Sends the outsms template, filled in for this row, through a messaging web link
			// opened with ACTION_VIEW.
			imageViewsharewhats.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
					String paysmstmp=sharedPrefsdd.getString("outsms", "Dear <child>, Your Oustanding Balance on Date <dt> is Rs.<amnt>. From <parent>");
					String mobbb=vmpMessage.getMobileNo().trim();
					// The mobile number must be exactly 10 characters; it is checked before the
					// template, so a bad number is reported first.
					if(mobbb.length()!=10){
						Toast.makeText(OutstandingDownlineActivity.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
					}
					else if(paysmstmp.length()<=5){
						Toast.makeText(OutstandingDownlineActivity.this, "Invalid Template.", Toast.LENGTH_LONG).show();
					}
					else{
						
						String chldd=vmpMessage.getChildUsername().trim();
						String prntt=vmpMessage.getParentUsername().trim();
						String amttt=vmpMessage.getOutstatding().trim();
						
						// A day-first, 24-hour timestamp taken at the moment of sharing fills
						// <dt>.
						SimpleDateFormat df = new SimpleDateFormat(
				                "dd/MM/yyyy HH:mm:ss");
				        String finaldt = df.format(new Date()).toString();
						
						// String.replace is literal and replaces every occurrence. "Dear <child>,
						// … Rs.<amnt>" with child shop1 and outstanding -250 becomes "Dear shop1,
						// … Rs.-250". Tags missing from the template are skipped, and <amt> is not
						// filled here.
						String fnlmsg=paysmstmp.replace("<child>", chldd).replace("<dt>", finaldt).replace("<amnt>", amttt).replace("<parent>", prntt);
						try{
							
					// The 10-character number goes after the fixed digits in the phone parameter,
					// and the encoded message into text.
					String URL=new String("https://api.whatsapp.com/send?phone=91<mob>&text=<msg>");
					// URL encoding turns < and > into percent escapes, so the encoded message
					// cannot contain the <mob> tag that the next replacement looks for.
					URL=URL.replaceAll("<msg>", URLEncoder.encode(fnlmsg));
					URL=URL.replaceAll("<mob>", mobbb);
					
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(URL));
					startActivity(i);

						}catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(OutstandingDownlineActivity.this, "Error to send Template.", Toast.LENGTH_LONG).show();
						}
					}
				}
			});	
			
			// Shares the same filled template as plain text through the system chooser. It needs
			// no mobile number, so only the template length is checked.
			imageViewshareother.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
					String paysmstmp=sharedPrefsdd.getString("outsms", "Dear <child>, Your Oustanding Balance on Date <dt> is Rs.<amnt>. From <parent>");
					if(paysmstmp.length()<=5){
						Toast.makeText(OutstandingDownlineActivity.this, "Invalid Template.", Toast.LENGTH_LONG).show();
					}
					else{
						String chldd=vmpMessage.getChildUsername().trim();
						String prntt=vmpMessage.getParentUsername().trim();
						String amttt=vmpMessage.getOutstatding().trim();
						
						SimpleDateFormat df = new SimpleDateFormat(
				                "dd/MM/yyyy HH:mm:ss");
				        String finaldt = df.format(new Date()).toString();
						
						String fnlmsg=paysmstmp.replace("<child>", chldd).replace("<dt>", finaldt).replace("<amnt>", amttt).replace("<parent>", prntt);
						try{
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
				            sendIntent.putExtra(Intent.EXTRA_TEXT, fnlmsg);
				            sendIntent.setType("text/plain");
				            startActivity(Intent.createChooser(sendIntent, "Share using"));
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});	
			
			// Tapping the commission text opens a dialog that sets a new advance commission for
			// this child, sending only the child id and the typed value.
			txtSurchargeIn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final String cidd=vmpMessage.getChildId().trim();
					final Dialog dialog1 = new Dialog(OutstandingDownlineActivity.this);
				    dialog1.getWindow();
				    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    dialog1.setContentView(R.layout.outstandingcommission);
				    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				                    ViewGroup.LayoutParams.WRAP_CONTENT);
				    
				    // Set on the window attributes before show, so the dialog uses that style's
				    // enter and exit animations.
				    dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
			        
				    final EditText edtcommadv=(EditText)dialog1.findViewById(R.id.edtcommadv);
					Button btncommok=(Button)dialog1.findViewById(R.id.btncommok);
					Button btncommcancel=(Button)dialog1.findViewById(R.id.btncommcancel);
					
					btncommok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String amtt=edtcommadv.getText().toString().trim();
							// Only emptiness is checked. The value goes into the URL unencoded,
							// exactly as typed.
							if(amtt.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Commission.", Toast.LENGTH_LONG).show();
							}
							else{
								SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
								AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
								AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
								String fnlurl="";

								int serverpos=sharedPrefsdd.getInt("server_pref", 1);
								// Both branches fill the same tags. The DMR variant differs only
								// in the endpoint name and the extra Balance=DMR parameter.
								if(serverpos==2){
									String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/UpdateOutstandingCommissionDMR?MobileNo=<mob>&PinNo=<pin>&CId=<cid>&AdvanceCommision=<comm>&Balance=DMR");
						       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						       		parameter=parameter.replaceAll("<cid>", cidd).replaceAll("<comm>", amtt);
						       		fnlurl=parameter;
								}
								else{
									String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/UpdateOutstandingCommission?MobileNo=<mob>&PinNo=<pin>&CId=<cid>&AdvanceCommision=<comm>");
						       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						       		parameter=parameter.replaceAll("<cid>", cidd).replaceAll("<comm>", amtt);
						       		fnlurl=parameter;	
								}
								
								// The dialog closes before the request. doRequestAdjust then shows
								// the reply and reloads the list.
								edtcommadv.setText("");
								dialog1.dismiss();
								try {
									doRequestAdjust(fnlurl);
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
								}
							}
						}
					});
					btncommcancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							edtcommadv.setText("");
							dialog1.dismiss();
						}
					});
					
					dialog1.show();
				}
			});	
			
			// Manual adjustment: posts a CR or DR amount with a remark between this row's parent
			// and child, identified by both ids and usernames.
			BTN_Adjust.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final String  pidd=vmpMessage.getParentId().trim(),
							cidd=vmpMessage.getChildId().trim(),
							pnmm=vmpMessage.getParentUsername().trim(),
							cnmm=vmpMessage.getChildUsername().trim();
					
						final String[] crdrarray = new String[] { 
								"Select..." , "CR", "DR"};
						// One 0 image entry per label, to match the label array passed to
						// CustomAdapter.
						final Integer[] crdrarrayimage = new Integer[] {0,0,0};
						
						final Dialog dialog1 = new Dialog(OutstandingDownlineActivity.this);
					    dialog1.getWindow();
					    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					    dialog1.setContentView(R.layout.outstandingadjustment);
					    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					                    ViewGroup.LayoutParams.WRAP_CONTENT);
					    
					    dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
					    
						final EditText edtadjamount=(EditText)dialog1.findViewById(R.id.edtadjamount);
						final Spinner spinadjcrdr = (Spinner) dialog1.findViewById(R.id.spinadjcrdr);
						final EditText edtadjremark=(EditText)dialog1.findViewById(R.id.edtadjremark);
						Button btnadjok=(Button)dialog1.findViewById(R.id.btnadjok);
						Button btnadjcancel=(Button)dialog1.findViewById(R.id.btnadjcancel);
						
						CustomAdapter adapter = new CustomAdapter(
								OutstandingDownlineActivity.this, R.layout.spinner,
								crdrarray, crdrarrayimage);

						spinadjcrdr.setAdapter(adapter);
						
						btnadjok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								final String amtt=edtadjamount.getText().toString().trim();
								final String rmkk=edtadjremark.getText().toString().trim();
								final int crdrposs = spinadjcrdr.getSelectedItemPosition();
								// The label "CR" or "DR" is sent as CrDr exactly as displayed.
								final String crdrstrr=spinadjcrdr.getSelectedItem().toString().trim();
								
								// Position 0 is the "Select..." entry, so a direction must be
								// picked before the amount is checked.
								if(crdrposs<=0){
									Toast.makeText(OutstandingDownlineActivity.this, "Invalid CR/DR.", Toast.LENGTH_LONG).show();
								}
								else if(amtt.length()<=0){
									Toast.makeText(OutstandingDownlineActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
								}
								else{
									// An empty remark is sent as NA, so the Remark parameter
									// always carries a value.
									String finrmk=rmkk;
									if(finrmk.length()<=0){
										finrmk="NA";
									}
									
									SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
									AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
									AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
									String fnlurl="";

									int serverpos=sharedPrefsdd.getInt("server_pref", 1);
									// Usernames and the remark are URL-encoded, while ids, the
									// amount and CR/DR are inserted as they are. The DMR branch
									// adds Balance=DMR.
									if(serverpos==2){
										String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/OutstadingAdjustmentDMR?MobileNo=<mob>&PinNo=<pin>&ParentId=<pid>&ParentUsername=<pnm>&ChildId=<cid>&ChildUsername=<cnm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>&Balance=DMR");
							       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
							       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
							       		parameter=parameter.replaceAll("<pid>", pidd);
							       		parameter=parameter.replaceAll("<pnm>", URLEncoder.encode(pnmm));
							       		parameter=parameter.replaceAll("<cid>", cidd);
							       		parameter=parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm)).replaceAll("<cd>", crdrstrr);
							       		// Spaces become underscores before encoding, so "paid
							       		// cash" is sent as paid_cash rather than paid+cash.
							       		parameter=parameter.replaceAll("<rmk>", URLEncoder.encode(finrmk.replace(" ", "_")));
							       		parameter=parameter.replaceAll("<amt>", amtt);
							       		fnlurl=parameter;
									}
									else{
										String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/OutstadingAdjustment?MobileNo=<mob>&PinNo=<pin>&ParentId=<pid>&ParentUsername=<pnm>&ChildId=<cid>&ChildUsername=<cnm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>");
							       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
							       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
							       		parameter=parameter.replaceAll("<pid>", pidd);
							       		parameter=parameter.replaceAll("<pnm>", URLEncoder.encode(pnmm));
							       		parameter=parameter.replaceAll("<cid>", cidd);
							       		parameter=parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm)).replaceAll("<cd>", crdrstrr);
							       		parameter=parameter.replaceAll("<rmk>", URLEncoder.encode(finrmk.replace(" ", "_")));
							       		parameter=parameter.replaceAll("<amt>", amtt);
							       		fnlurl=parameter;
									}
									
									spinadjcrdr.setSelection(0);
									edtadjamount.setText("");
									edtadjremark.setText("");
									dialog1.dismiss();
									try {
										doRequestAdjust(fnlurl);
									} catch (Exception e){
										e.printStackTrace();
										Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
									}
								}
							}
						});
						btnadjcancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								spinadjcrdr.setSelection(0);
								edtadjamount.setText("");
								edtadjremark.setText("");
								dialog1.dismiss();
							}
						});
						
						dialog1.show();
				}
			});
			
			// Payment collection dialog with three submit paths: plain collection, collection with
			// full transfer, and collection with a partial transfer confirmed in a second dialog.
			// All three run the same field checks and build the same bank-detail string from
			// spinpcbank.
			BTN_Collection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final String  cmob=vmpMessage.getMobileNo().trim(),
							cidd=vmpMessage.getChildId().trim(),
							cnmm=vmpMessage.getChildUsername().trim(),
							outstamt=vmpMessage.getOutstatding().trim(),
							comm=vmpMessage.getAdvanceCommision().trim(),
							typp=vmpMessage.getType().trim(),
							s1="Collection From :- "+typp+"\n"+cnmm+" - "+cmob+"\nOutstanding = "+outstamt;

					final Dialog dialog1 = new Dialog(OutstandingDownlineActivity.this);
				    dialog1.getWindow();
				    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    dialog1.setContentView(R.layout.outstandingcollection);
				    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				                    ViewGroup.LayoutParams.MATCH_PARENT);
				    
				    dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
				    
				    // Assigned before doRequestBank below, because that request's handler sets its
				    // adapter on this field.
				    spinpcbank = (Spinner) dialog1.findViewById(R.id.spinpcbank);
				    final Spinner spinpcpaytyp = (Spinner) dialog1.findViewById(R.id.spinpcpaytyp);
				    final EditText edtpcbanknm=(EditText)dialog1.findViewById(R.id.edtpcbanknm);
				    final EditText edtpcbranchnm=(EditText)dialog1.findViewById(R.id.edtpcbranchnm);
				    final EditText edtpcaccno=(EditText)dialog1.findViewById(R.id.edtpcaccno);
				    final EditText edtpcrefno=(EditText)dialog1.findViewById(R.id.edtpcrefno);
					final EditText edtpcamount=(EditText)dialog1.findViewById(R.id.edtpcamount);
					final EditText edtpccommadv=(EditText)dialog1.findViewById(R.id.edtpccommadv);
					final EditText edtpccommadvflat=(EditText)dialog1.findViewById(R.id.edtpccommadvflat);
					final EditText edtpcamountadv=(EditText)dialog1.findViewById(R.id.edtpcamountadv);
					final EditText edtpcremark=(EditText)dialog1.findViewById(R.id.edtpcremark);
					
					Button btnpccoll=(Button)dialog1.findViewById(R.id.btnpccoll);
					Button btnpccollwithtrf=(Button)dialog1.findViewById(R.id.btnpccollwithtrf);
					Button btnpccollwithtrfpartial=(Button)dialog1.findViewById(R.id.btnpccollwithtrfpartial);
					
					// Filled before the watchers are attached, so it triggers no calculation. The
					// percentage starts at the row's current advance commission.
					edtpccommadv.setText(""+comm);

					SharedPreferences sharedPrefsdd = PreferenceManager
							.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
					AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
					AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
					
					String parameter=new String("https://api.topupdesk.example/Recharge/AndroidApi.asmx/GetMyBankDetail?MobileNo=<mob>&PinNo=<pin>");
		       		parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
		       		parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		       		// Asynchronous: the bank spinner stays empty until the response arrives and
		       		// doRequestBank's handler sets its adapter.
		       		try {
						doRequestBank(parameter);
					} catch (Exception e1) {
						e1.printStackTrace();
						Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
					}
					
					// Positions 0, 1 and 6 lock all four bank fields and fill them with "Nan".
					// Position 2 unlocks only the branch field, and every other position unlocks
					// and clears all four. Locked fields hold "Nan", so they pass the submit
					// buttons' non-empty checks. Choosing a position overwrites whatever the user
					// had typed.
					spinpcpaytyp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					    @Override
					    public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
					    	if((position==0)||(position==1)||(position==6)){
					    		edtpcbanknm.setEnabled(false);
						    	edtpcbanknm.setFocusable(false);
						    	edtpcbanknm.setFocusableInTouchMode(false);
						    	edtpcbranchnm.setEnabled(false);
						    	edtpcbranchnm.setFocusable(false);
						    	edtpcbranchnm.setFocusableInTouchMode(false);
						    	edtpcaccno.setEnabled(false);
						    	edtpcaccno.setFocusable(false);
						    	edtpcaccno.setFocusableInTouchMode(false);
						    	edtpcrefno.setEnabled(false);
						    	edtpcrefno.setFocusable(false);
						    	edtpcrefno.setFocusableInTouchMode(false);
						    	
						    	edtpcbanknm.setText("Nan");
						    	edtpcbranchnm.setText("Nan");
						    	edtpcaccno.setText("Nan");
						    	edtpcrefno.setText("Nan");
					    	}
					    	else if(position==2){
					    		edtpcbanknm.setEnabled(false);
						    	edtpcbanknm.setFocusable(false);
						    	edtpcbanknm.setFocusableInTouchMode(false);
						    	
						    	edtpcbranchnm.setEnabled(true);
						    	edtpcbranchnm.setFocusable(true);
						    	edtpcbranchnm.setFocusableInTouchMode(true);
						    	
						    	edtpcaccno.setEnabled(false);
						    	edtpcaccno.setFocusable(false);
						    	edtpcaccno.setFocusableInTouchMode(false);
						    	edtpcrefno.setEnabled(false);
						    	edtpcrefno.setFocusable(false);
						    	edtpcrefno.setFocusableInTouchMode(false);
						    	
						    	edtpcbanknm.setText("Nan");
						    	edtpcbranchnm.setText("");
						    	edtpcaccno.setText("Nan");
						    	edtpcrefno.setText("Nan");
					    	}
					    	else{
					    		edtpcbanknm.setEnabled(true);
						    	edtpcbanknm.setFocusable(true);
						    	edtpcbanknm.setFocusableInTouchMode(true);
						    	
						    	edtpcbranchnm.setEnabled(true);
						    	edtpcbranchnm.setFocusable(true);
						    	edtpcbranchnm.setFocusableInTouchMode(true);
						    	
						    	edtpcaccno.setEnabled(true);
						    	edtpcaccno.setFocusable(true);
						    	edtpcaccno.setFocusableInTouchMode(true);
						    	edtpcrefno.setEnabled(true);
						    	edtpcrefno.setFocusable(true);
						    	edtpcrefno.setFocusableInTouchMode(true);
						    	
						    	edtpcbanknm.setText("");
						    	edtpcbranchnm.setText("");
						    	edtpcaccno.setText("");
						    	edtpcrefno.setText("");
					    	}
					    }

					    @Override
					    public void onNothingSelected(AdapterView<?> parent) {
					    	
					    }
					});
					
					
					// The flags are activity fields shared with any earlier collection dialog, so
					// both start false for this one.
					commperc = false;
					commflat = false;
					
					// Any change to the amount recalculates from the percentage: flat = amount ×
					// percent / 100 and total = amount + flat, so 1000 at 2 gives 20.0 and 1020.0.
					// Both flags are cleared first, so the flat watcher fired by the setText below
					// does not calculate in the other direction.
					edtpcamount.addTextChangedListener(new TextWatcher(){
						@Override
						public void onTextChanged (CharSequence s, int start, int before, int count){
							commperc = false;
							commflat = false;
							if (s.length() > 0) {
								String commtt = edtpccommadv.getText().toString().trim();
								if (commtt.length() > 0) {
									try {
										// Text that does not parse as a number clears both
										// computed fields.
										double amdd = Double.parseDouble(s.toString());
										double codd = Double.parseDouble(commtt);
										double perc = amdd * codd / 100;
										double ttll = amdd + perc;
										edtpccommadvflat.setText("" + perc);
										edtpcamountadv.setText("" + ttll);
									} catch (Exception e) {
										edtpccommadvflat.setText("");
										edtpcamountadv.setText("");
									}
								} else {
									edtpccommadvflat.setText("");
									edtpcamountadv.setText("");
								}
							} else {
								edtpccommadvflat.setText("");
								edtpcamountadv.setText("");
							}
						}
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after){
							
						}
						@Override
						public void afterTextChanged(Editable s){
							
						}
					});
					
					edtpccommadv.addTextChangedListener(new TextWatcher(){
						@Override
						public void onTextChanged (CharSequence s, int start, int before, int count){
							// only a user edit switches to percentage mode
							if (edtpccommadv.isFocused()){
								commperc = true;
								commflat = false;
							}

							// When the flat watcher writes this field, it is not focused and
							// commperc was just set false there. This block is then skipped, so
							// the two watchers do not keep triggering each other.
							if (commperc) {
								if (s.length() > 0) {
									String commtt = edtpcamount.getText().toString().trim();
									if (commtt.length() > 0) {
										try {
											double amdd = Double.parseDouble(commtt);
											double codd = Double.parseDouble(s.toString());
											// Same formula as the amount watcher: 500 at 1.5 gives
											// a flat of 7.5 and a total of 507.5.
											double perc = amdd * codd / 100;
											double ttll = amdd + perc;
											edtpccommadvflat.setText("" + perc);
											edtpcamountadv.setText("" + ttll);
										} catch (Exception e) {
											edtpccommadvflat.setText("");
											edtpcamountadv.setText("");
										}
									} else {
										edtpccommadvflat.setText("");
										edtpcamountadv.setText("");
									}
								} else {
									edtpccommadvflat.setText("");
									edtpcamountadv.setText("");
								}
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after){
							
						}

						@Override
						public void afterTextChanged(Editable s){
							
						}
					});
					
					edtpccommadvflat.addTextChangedListener(new TextWatcher(){
						@Override
						public void onTextChanged (CharSequence s, int start, int before, int count){
							// only a user edit switches to flat mode
							if (edtpccommadvflat.isFocused()){
								commperc = false;
								commflat = true;
							}
							if (commflat) {
								String commtt = edtpcamount.getText().toString().trim();
								if (s.length() > 0) {
									if (commtt.length() > 0) {
										try {
											double amdd = Double.parseDouble(commtt);
											double codd = Double.parseDouble(s.toString());
											// Flat mode works the percentage backward: percent =
											// flat / amount × 100 and total = amount + flat, so
											// 1000 with flat 25 gives 2.5 and 1025.0.
											double perc = codd / amdd * 100;
											double ttll = amdd + codd;
											edtpccommadv.setText("" + perc);
											edtpcamountadv.setText("" + ttll);
										} catch (Exception e) {
											// Clearing this field re-fires this watcher with empty
											// text, which takes the length-0 branch and clears the
											// total.
											edtpccommadvflat.setText("");
											edtpcamountadv.setText("");
										}
									} else {
										edtpcamountadv.setText("");
									}
								} else {
									edtpcamountadv.setText("");
								}
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after){
							
						}

						@Override
						public void afterTextChanged(Editable s){
							
						}
					});
					
					// Plain collection: validates the fields, builds the PaymentCollection URL,
					// resets the dialog and sends the request through doRequestAdjust.
					btnpccoll.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(final View v){
							final String pcbanknm=edtpcbanknm.getText().toString().trim();
							final String pcbrnchnm=edtpcbranchnm.getText().toString().trim();
							final String pcaccno=edtpcaccno.getText().toString().trim();
							final String pcrefno=edtpcrefno.getText().toString().trim();
							final String pcamt=edtpcamount.getText().toString().trim();
							final String pccom=edtpccommadv.getText().toString().trim();
							final String pccomflt=edtpccommadvflat.getText().toString().trim();
							final String pcamtadv=edtpcamountadv.getText().toString().trim();
							final String pcrmk=edtpcremark.getText().toString().trim();
							// The payment-type label is sent URL-encoded as Paymenttype.
							final String pytyp=spinpcpaytyp.getSelectedItem().toString().trim();

							// With a real bank chosen, the detail is its label plus ", Branch
							// Name: " and the branch field. A label "Bank A 1234" with branch
							// "Main" gives "Bank A 1234, Branch Name: Main". With no choice, or an
							// empty list, "NA, NA" is sent.
							int crdrposs = spinpcbank.getSelectedItemPosition();
							String crdrstrr = "NA, NA";

							if (listdp.size() > 1 && crdrposs > 0) {
								try {
									crdrstrr = listdp.get(crdrposs).getDpname()
											.toString().trim()
											+ ", Branch Name: " + pcbrnchnm;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// Checked in order; the first empty field produces the only toast and
							// nothing is sent.
							if (pcamt.length() <= 0) {
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
							}
							else if(pcbanknm.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Bank Name.", Toast.LENGTH_LONG).show();
							}
							else if(pcbrnchnm.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Branch Name.", Toast.LENGTH_LONG).show();
							}
							else if(pcaccno.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Account No.", Toast.LENGTH_LONG).show();
							}
							else if(pcrefno.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid UTR/REF/Trans.", Toast.LENGTH_LONG).show();
							}
							else if(pccom.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Commision Percentage.", Toast.LENGTH_LONG).show();
							}
							else if(pccomflt.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Commision Flat.", Toast.LENGTH_LONG).show();
							}
							else if(pcamtadv.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Amount.", Toast.LENGTH_LONG).show();
							}
							else{
								// An empty remark becomes NA before spaces are turned into
								// underscores.
								String fnlrmk=pcrmk;
								if(fnlrmk.length()<=0){
									fnlrmk="NA";
								}
								
								SharedPreferences sharedPrefsdd = PreferenceManager
										.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
								AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
								AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
								
								int serverpos=sharedPrefsdd.getInt("server_pref", 1);
								
								String fnlurl="";
								if(serverpos==2){
									// AmountWithCommission gets the computed total,
									// AdvanceCommision the flat commission and Amounts the typed
									// amount. Text fields are URL-encoded; the three numbers are
									// inserted unencoded.
									String parameter = new String(
											"https://api.topupdesk.example/ReCharge/AndroidApi.asmx/PaymentCollectionDMR?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvanceCommision=<advcomm>&Amounts=<amt>&Remarks=<rmk>&Balance=DMR");

									parameter = parameter
											.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
									parameter = parameter
											.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
									parameter = parameter.replaceAll("<cid>", cidd);
									parameter = parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm));
									parameter = parameter.replaceAll("<pbnk>", URLEncoder.encode(crdrstrr));
									parameter = parameter.replaceAll("<cbnk>", URLEncoder.encode(pcbanknm));
									parameter = parameter.replaceAll("<cacc>", URLEncoder.encode(pcaccno));
									parameter = parameter.replaceAll("<utr>", URLEncoder.encode(pcrefno));
									parameter = parameter.replaceAll("<ptyp>", URLEncoder.encode(pytyp));
									parameter = parameter.replaceAll("<rmk>", URLEncoder.encode(fnlrmk.replace(" ", "_")));
									parameter = parameter.replaceAll("<advamt>",pcamtadv);
									parameter = parameter.replaceAll("<advcomm>", pccomflt);
									parameter = parameter.replaceAll("<amt>", pcamt);

									fnlurl = parameter;
								}
								else{
									String parameter = new String(
											"https://api.topupdesk.example/ReCharge/AndroidApi.asmx/PaymentCollection?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvanceCommision=<advcomm>&Amounts=<amt>&Remarks=<rmk>");

									parameter = parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
									parameter = parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
									parameter = parameter.replaceAll("<cid>", cidd);
									parameter = parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm));
									parameter = parameter.replaceAll("<pbnk>", URLEncoder.encode(crdrstrr));
									parameter = parameter.replaceAll("<cbnk>", URLEncoder.encode(pcbanknm));
									parameter = parameter.replaceAll("<cacc>", URLEncoder.encode(pcaccno));
									parameter = parameter.replaceAll("<utr>", URLEncoder.encode(pcrefno));
									parameter = parameter.replaceAll("<ptyp>", URLEncoder.encode(pytyp));
									parameter = parameter.replaceAll("<rmk>", URLEncoder.encode(fnlrmk.replace(" ", "_")));
									parameter = parameter.replaceAll("<advamt>",pcamtadv);
									parameter = parameter.replaceAll("<advcomm>", pccomflt);
									parameter = parameter.replaceAll("<amt>", pcamt);

									fnlurl = parameter;
								}
								
								// All fields are emptied and both spinners set back to position 0
								// before the dialog closes and the request starts.
								edtpcbanknm.setText("");
								edtpcbranchnm.setText("");
								edtpcaccno.setText("");
								edtpcrefno.setText("");
								edtpcamount.setText("");
								edtpccommadv.setText("");
								edtpccommadvflat.setText("");
								edtpcamountadv.setText("");
								edtpcremark.setText("");
								spinpcpaytyp.setSelection(0);
								spinpcbank.setSelection(0);
								dialog1.dismiss();
								try {
									doRequestAdjust(fnlurl);
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
								}
							}
						}
					});
					
					// Partial transfer: runs the same checks, then opens a confirmation dialog
					// that shows the row's outstanding and the computed total and suggests a
					// transfer amount.
					btnpccollwithtrfpartial.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(final View v){
							final String pcbanknm=edtpcbanknm.getText().toString().trim();
							final String pcbrnchnm=edtpcbranchnm.getText().toString().trim();
							final String pcaccno=edtpcaccno.getText().toString().trim();
							final String pcrefno=edtpcrefno.getText().toString().trim();
							final String pcamt=edtpcamount.getText().toString().trim();
							final String pccom=edtpccommadv.getText().toString().trim();
							final String pccomflt=edtpccommadvflat.getText().toString().trim();
							final String pcamtadv=edtpcamountadv.getText().toString().trim();
							final String pcrmk1=edtpcremark.getText().toString().trim();
							final String pytyp=spinpcpaytyp.getSelectedItem().toString().trim();
							
							int crdrposs = spinpcbank.getSelectedItemPosition();
							String crdrstrr = "NA, NA";

							if (listdp.size() > 1 && crdrposs > 0) {
								try {
									crdrstrr = listdp.get(crdrposs).getDpname()
											.toString().trim()
											+ ", Branch Name: " + pcbrnchnm;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// Copied into a final variable so the confirm listener below can
							// capture it.
							final String crdrstrr1 = "" + crdrstrr;

							if (pcamt.length() <= 0) {
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
							}
							else if(pcbanknm.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Bank Name.", Toast.LENGTH_LONG).show();
							}
							else if(pcbrnchnm.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Branch Name.", Toast.LENGTH_LONG).show();
							}
							else if(pcaccno.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Account No.", Toast.LENGTH_LONG).show();
							}
							else if(pcrefno.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid UTR/REF/Trans.", Toast.LENGTH_LONG).show();
							}
							else if(pccom.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Commision Percentage.", Toast.LENGTH_LONG).show();
							}
							else if(pccomflt.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Commision Flat.", Toast.LENGTH_LONG).show();
							}
							else if(pcamtadv.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Amount.", Toast.LENGTH_LONG).show();
							}
							else{
								String fnlrmk=pcrmk1;
								if(fnlrmk.length()<=0){
									fnlrmk="NA";
								}
								
								// Final copy of the remark, with NA already applied, for the
								// confirm listener.
								final String pcrmk=fnlrmk;
								
								final Dialog dialog15 = new Dialog(OutstandingDownlineActivity.this);
							    dialog15.getWindow();
							    dialog15.requestWindowFeature(Window.FEATURE_NO_TITLE);
							    dialog15.setContentView(R.layout.outstandingtransferpartial);
							    dialog15.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
							                    ViewGroup.LayoutParams.WRAP_CONTENT);
							    
							    dialog15.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
							    
							    TextView textptoutstdamt=(TextView)dialog15.findViewById(R.id.textptoutstdamt);
							    TextView textptapprvamt=(TextView)dialog15.findViewById(R.id.textptapprvamt);
							    final EditText edttfrptamount=(EditText)dialog15.findViewById(R.id.edttfrptamount);
							    Button btntrfptoutok=(Button)dialog15.findViewById(R.id.btntrfptoutok);
							    Button btntrfptoutcancel=(Button)dialog15.findViewById(R.id.btntrfptoutcancel);
							    
							    textptoutstdamt.setText(""+outstamt);
							    textptapprvamt.setText(""+pcamtadv);
							    
							    // The suggestion is the total with commission minus the
							    // outstanding: 1020 − 500 gives 520.0, and an outstanding of
							    // "-300" gives 1320.0. If either value does not parse, all three
							    // fall back to 0 and the field shows 0.0. The confirm button
							    // rejects that until the user types an amount.
							    double outdb=0d,tapramt=0d,tframtt1=0d;
							    
							    try{
									outdb=Double.parseDouble(outstamt);
									
									tapramt=Double.parseDouble(pcamtadv);
									tframtt1=tapramt-outdb;
								}catch (Exception e) {
									outdb=0d;
									tapramt=0d;
									tframtt1=0d;
								}
							    
							    edttfrptamount.setText(""+tframtt1);
							    
							    btntrfptoutok.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v){
										String amtt=edttfrptamount.getText().toString().trim();
										double tframtt=0d;
										try{
											tframtt=Double.parseDouble(amtt);
										}catch (Exception e) {
											tframtt=0d;
										}
										
										// Zero, negative and unparseable amounts are rejected,
										// then the child's mobile number must be exactly 10
										// characters.
										if(tframtt<=0d){
											Toast.makeText(OutstandingDownlineActivity.this, "Invalid Transfer Amount.", Toast.LENGTH_LONG).show();
										}
										else if(cmob.length()!=10){
											Toast.makeText(OutstandingDownlineActivity.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
										}
										else{
											SharedPreferences sharedPrefsdd = PreferenceManager
													.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
											AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
											AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
											String fnlurl="";

											int serverpos=sharedPrefsdd.getInt("server_pref", 1);
											if(serverpos==2){
												String parameter = new String(
														"https://api.topupdesk.example/Recharge/AndroidApi.asmx/PaymentCollectionWithPartialTransferDMR?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvCommission=<advcomm>&Flat=<flt>&Amounts=<amt>&PartialBalanceTransfer=<prtamt>&Remarks=<rmk>&Balance=DMR");
												parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
										       	parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
									       		// AdvCommission carries the percentage field and
									       		// Flat the flat field. PartialBalanceTransfer is the
									       		// confirmed amount exactly as typed.
									       		parameter = parameter.replaceAll("<advcomm>", pccom).replaceAll("<prtamt>", amtt);
									       		parameter = parameter.replaceAll("<cid>", cidd);
									       		parameter = parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm));
									       		parameter = parameter.replaceAll("<pbnk>", URLEncoder.encode(crdrstrr1));
									       		parameter = parameter.replaceAll("<cbnk>", URLEncoder.encode(pcbanknm));
									       		parameter = parameter.replaceAll("<cacc>",URLEncoder.encode(pcaccno));
									       		parameter = parameter.replaceAll("<utr>", URLEncoder.encode(pcrefno));
									       		parameter = parameter.replaceAll("<ptyp>", URLEncoder.encode(pytyp));
									       		parameter = parameter.replaceAll("<rmk>",URLEncoder.encode(pcrmk.replace(" ", "_")));
									       		parameter = parameter.replaceAll("<advamt>", pcamtadv);
									       		parameter = parameter.replaceAll("<flt>", pccomflt);
									       		parameter = parameter.replaceAll("<amt>",pcamt);
									       		fnlurl=parameter;
											}
											else{
												String parameter = new String(
														"https://api.topupdesk.example/Recharge/AndroidApi.asmx/PaymentCollectionWithPartialTransfer?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvCommission=<advcomm>&Flat=<flt>&Amounts=<amt>&PartialBalanceTransfer=<prtamt>&Remarks=<rmk>");
												parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
										       	parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
									       		parameter = parameter.replaceAll("<advcomm>", pccom).replaceAll("<prtamt>", amtt);
									       		parameter = parameter.replaceAll("<cid>", cidd);
									       		parameter = parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm));
									       		parameter = parameter.replaceAll("<pbnk>", URLEncoder.encode(crdrstrr1));
									       		parameter = parameter.replaceAll("<cbnk>", URLEncoder.encode(pcbanknm));
									       		parameter = parameter.replaceAll("<cacc>",URLEncoder.encode(pcaccno));
									       		parameter = parameter.replaceAll("<utr>", URLEncoder.encode(pcrefno));
									       		parameter = parameter.replaceAll("<ptyp>", URLEncoder.encode(pytyp));
									       		parameter = parameter.replaceAll("<rmk>",URLEncoder.encode(pcrmk.replace(" ", "_")));
									       		parameter = parameter.replaceAll("<advamt>", pcamtadv);
									       		parameter = parameter.replaceAll("<flt>", pccomflt);
									       		parameter = parameter.replaceAll("<amt>",pcamt);
									       		fnlurl=parameter;
											}
											
											// The confirmation closes first and then the
											// collection dialog beneath it, before the request
											// starts.
											edttfrptamount.setText("");
											dialog15.dismiss();
											dialog1.dismiss();
											try {
												doRequestAdjust(fnlurl);
											} catch (Exception e) {
												e.printStackTrace();
												Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
											}
										}
									}
								});
							    // Cancel closes only the confirmation, so the collection dialog
							    // stays open with its values.
							    btntrfptoutcancel.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										edttfrptamount.setText("");
										dialog15.dismiss();
									}
								});
							    dialog15.show();
							}
						}
					});
					
					// Collection with full transfer: same checks and fields as the plain
					// collection, sent to PaymentCollectionWithTransfer. That endpoint takes the
					// flat commission as Flat and has no AdvanceCommision parameter.
					btnpccollwithtrf.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(final View v){
							final String pcbanknm=edtpcbanknm.getText().toString().trim();
							final String pcbrnchnm=edtpcbranchnm.getText().toString().trim();
							final String pcaccno=edtpcaccno.getText().toString().trim();
							final String pcrefno=edtpcrefno.getText().toString().trim();
							final String pcamt=edtpcamount.getText().toString().trim();
							final String pccom=edtpccommadv.getText().toString().trim();
							final String pccomflt=edtpccommadvflat.getText().toString().trim();
							final String pcamtadv=edtpcamountadv.getText().toString().trim();
							final String pcrmk=edtpcremark.getText().toString().trim();
							final String pytyp=spinpcpaytyp.getSelectedItem().toString().trim();
							
							int crdrposs = spinpcbank.getSelectedItemPosition();
							String crdrstrr = "NA, NA";

							if (listdp.size() > 1 && crdrposs > 0) {
								try {
									crdrstrr = listdp.get(crdrposs).getDpname()
											.toString().trim()
											+ ", Branch Name: " + pcbrnchnm;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							
							if (pcamt.length() <= 0) {
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
							}
							else if(pcbanknm.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Bank Name.", Toast.LENGTH_LONG).show();
							}
							else if(pcbrnchnm.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Branch Name.", Toast.LENGTH_LONG).show();
							}
							else if(pcaccno.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Your Account No.", Toast.LENGTH_LONG).show();
							}
							else if(pcrefno.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid UTR/REF/Trans.", Toast.LENGTH_LONG).show();
							}
							else if(pccom.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Commision Percentage.", Toast.LENGTH_LONG).show();
							}
							else if(pccomflt.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Commision Flat.", Toast.LENGTH_LONG).show();
							}
							else if(pcamtadv.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Advance Amount.", Toast.LENGTH_LONG).show();
							}
							else{
								String fnlrmk=pcrmk;
								if(fnlrmk.length()<=0){
									fnlrmk="NA";
								}
								
								SharedPreferences sharedPrefsdd = PreferenceManager
										.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
								AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
								AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
								String fnlurl="";

								int serverpos=sharedPrefsdd.getInt("server_pref", 1);
								if(serverpos==2){
									String parameter = new String(
											"https://api.topupdesk.example/ReCharge/AndroidApi.asmx/PaymentCollectionWithTransferDMR?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&Flat=<flt>&Amounts=<amt>&Remarks=<rmk>&Balance=DMR");
									parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
							       	parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						       		parameter = parameter.replaceAll("<cid>", cidd);
						       		parameter = parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm));
						       		parameter = parameter.replaceAll("<pbnk>", URLEncoder.encode(crdrstrr));
						       		parameter = parameter.replaceAll("<cbnk>", URLEncoder.encode(pcbanknm));
						       		parameter = parameter.replaceAll("<cacc>",URLEncoder.encode(pcaccno));
						       		parameter = parameter.replaceAll("<utr>", URLEncoder.encode(pcrefno));
						       		parameter = parameter.replaceAll("<ptyp>", URLEncoder.encode(pytyp));
						       		parameter = parameter.replaceAll("<rmk>",URLEncoder.encode(fnlrmk.replace(" ", "_")));
						       		parameter = parameter.replaceAll("<advamt>", pcamtadv);
						       		parameter = parameter.replaceAll("<flt>", pccomflt);
						       		parameter = parameter.replaceAll("<amt>",pcamt);
						       		fnlurl=parameter;
								}
								else{
									String parameter = new String(
											"https://api.topupdesk.example/ReCharge/AndroidApi.asmx/PaymentCollectionWithTransfer?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&Flat=<flt>&Amounts=<amt>&Remarks=<rmk>");
									parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
							       	parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						       		parameter = parameter.replaceAll("<cid>", cidd);
						       		parameter = parameter.replaceAll("<cnm>", URLEncoder.encode(cnmm));
						       		parameter = parameter.replaceAll("<pbnk>", URLEncoder.encode(crdrstrr));
						       		parameter = parameter.replaceAll("<cbnk>", URLEncoder.encode(pcbanknm));
						       		parameter = parameter.replaceAll("<cacc>",URLEncoder.encode(pcaccno));
						       		parameter = parameter.replaceAll("<utr>", URLEncoder.encode(pcrefno));
						       		parameter = parameter.replaceAll("<ptyp>", URLEncoder.encode(pytyp));
						       		parameter = parameter.replaceAll("<rmk>",URLEncoder.encode(fnlrmk.replace(" ", "_")));
						       		parameter = parameter.replaceAll("<advamt>", pcamtadv);
						       		parameter = parameter.replaceAll("<flt>", pccomflt);
						       		parameter = parameter.replaceAll("<amt>",pcamt);
						       		fnlurl=parameter;
								}
								
								edtpcbanknm.setText("");
								edtpcbranchnm.setText("");
								edtpcaccno.setText("");
								edtpcrefno.setText("");
								edtpcamount.setText("");
								edtpccommadv.setText("");
								edtpccommadvflat.setText("");
								edtpcamountadv.setText("");
								edtpcremark.setText("");
								spinpcpaytyp.setSelection(0);
								spinpcbank.setSelection(0);
								dialog1.dismiss();
								try {
									doRequestAdjust(fnlurl);
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
								}
							}
						}
					});
					
					dialog1.show();
				}
			});
			
			// Opens the statement screen for this child, passing the child id as CID and the
			// mobile number as MOB.
			BTN_Statement.setOnClickListener(new View.OnClickListener() {
				@Override
		 		public void onClick(View v) {
					String cidd=vmpMessage.getChildId().trim(),mobbb=vmpMessage.getMobileNo().trim();
					// finish() first, so this list is not kept on the back stack and is reloaded
					// when navigated to again.
					finish();
					final Intent  homeScreenIntent = new Intent(OutstandingDownlineActivity.this, OutstandingStatementActivity.class);
					homeScreenIntent.putExtra("CID", ""+cidd);
					homeScreenIntent.putExtra("MOB", ""+mobbb);
					startActivity(homeScreenIntent);
					overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
		     	}
			});
			
			// Balance transfer to the child's mobile number. The dialog computes the amount plus
			// the percentage commission, and OK sends a text command built from that total to a
			// separate endpoint, with no server_pref branch.
			BTN_Transfer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// cidd holds the mobile number from getMobileNo, which the title, the
					// 10-character check and the command all use.
					final String  cidd=vmpMessage.getMobileNo().trim(),
							cnmm=vmpMessage.getChildUsername().trim(),
							comm=vmpMessage.getAdvanceCommision().trim(),
							typp=vmpMessage.getType().trim();
					
					final Dialog dialog1 = new Dialog(OutstandingDownlineActivity.this);
				    dialog1.getWindow();
				    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    dialog1.setContentView(R.layout.outstandingtransfer);
				    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				                    ViewGroup.LayoutParams.WRAP_CONTENT);
				    
				    dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
				    
					TextView textpaytrfr=(TextView)dialog1.findViewById(R.id.textpaytrfr);
					final EditText edttrfoutamount=(EditText)dialog1.findViewById(R.id.edttrfoutamount);
					final EditText edttrfoutcommadv=(EditText)dialog1.findViewById(R.id.edttrfoutcommadv);
					final EditText edttrfoutadvamount=(EditText)dialog1.findViewById(R.id.edttrfoutadvamount);
					Button btntrfoutok=(Button)dialog1.findViewById(R.id.btntrfoutok);
					Button btntrfoutcancel=(Button)dialog1.findViewById(R.id.btntrfoutcancel);
					
					edttrfoutcommadv.setText(""+comm);
					textpaytrfr.setText("Balance Transfer To :- "+typp+"\n"+cnmm +" - "+cidd);
					
					// Amount 1000 at commission 2 gives a total of 1020.0. An empty or unparseable
					// input clears the total. Only the total field is written here, so these
					// watchers need no flags.
					edttrfoutamount.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count){
							if (s.length()>0){
								String commtt=edttrfoutcommadv.getText().toString().trim();
								if(commtt.length()>0){
									try {
										double amdd=Double.parseDouble(s.toString());
										System.out.println("amdd="+amdd);
										double codd=Double.parseDouble(commtt);
										System.out.println("codd="+codd);
										double perc=(amdd*codd)/100;
										System.out.println("perc="+perc);
										double ttll=amdd+perc;
										System.out.println("ttll="+ttll);
										edttrfoutadvamount.setText(""+ttll);
									} catch (Exception e) {
										e.printStackTrace();
										edttrfoutadvamount.setText("");
									}
								}
								else{
									edttrfoutadvamount.setText("");
								}

							}
							else{
								edttrfoutadvamount.setText("");
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after){
							
						}
						@Override
						public void afterTextChanged(Editable s){
							
						}

					});
					
					// Mirror of the amount watcher, recalculating the total when the commission
					// changes.
					edttrfoutcommadv.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start,int before, int count){
							if (s.length()>0){
								String commtt=edttrfoutamount.getText().toString().trim();
								if(commtt.length()>0){
									try{
										double amdd=Double.parseDouble(commtt);
										double codd=Double.parseDouble(s.toString());
										double perc=(amdd*codd)/100;
										double ttll=amdd+perc;
										edttrfoutadvamount.setText(""+ttll);
									}catch (Exception e) {
										edttrfoutadvamount.setText("");
									}
								}
								else{
									edttrfoutadvamount.setText("");
								}

							}
							else{
								edttrfoutadvamount.setText("");
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after){
							
						}

						@Override
						public void afterTextChanged(Editable s){
							
						}

					});
					
					btntrfoutok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							// The amount sent is the computed total, not the typed amount. It is
							// empty whenever either input is empty or unparseable, and the check
							// below rejects that case.
							final String amtt=edttrfoutadvamount.getText().toString().trim();
							if(amtt.length()<=0){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
							}
							else if(cidd.length()!=10){
								Toast.makeText(OutstandingDownlineActivity.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
							}
							else{
								SharedPreferences sharedPrefsdd = PreferenceManager
										.getDefaultSharedPreferences(OutstandingDownlineActivity.this);
								AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
								AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
								String fnlurl="";
								
				   				// The command is TFR, the mobile number, the total in Double
				   				// formatting (1020.0 in the example above) and the PIN, separated
				   				// by single spaces. The whole command is URL-encoded into the
				   				// message parameter.
				   				String showconfirmstr = "TFR " + cidd + " "
										+ amtt + " " + AppUtils.RECHARGE_REQUEST_PIN;

								String URL = new String(
										"https://api.topupdesk.example/ReCharge/APIs.aspx?");
								String parameter = new String(
										"Mob=<mobile_number>&message=<message>&source=ANDROID");

								parameter = parameter.replaceAll("<message>",
										URLEncoder.encode(showconfirmstr));
								parameter = parameter.replaceAll(
										"<mobile_number>",
										AppUtils.RECHARGE_REQUEST_MOBILENO);

								// The base ends in "?", so joining it with the parameter string
								// forms the full query.
								fnlurl = URL + parameter;
								edttrfoutamount.setText("");
				   				edttrfoutcommadv.setText("");
				   				edttrfoutadvamount.setText("");
				   				dialog1.dismiss();
				   				try {
									doRequestAdjust(fnlurl);
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(OutstandingDownlineActivity.this, "Error in sending request.", Toast.LENGTH_LONG).show();
								}
							}
						}
					});
					btntrfoutcancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							edttrfoutamount.setText("");
		      				edttrfoutcommadv.setText("");
		      				edttrfoutadvamount.setText("");
		      				dialog1.dismiss();
						}
					});
					
					dialog1.show();
				}
			});
			
			// Returns the bound row view, freshly inflated or recycled.
			return vi;
		}
	}
}
