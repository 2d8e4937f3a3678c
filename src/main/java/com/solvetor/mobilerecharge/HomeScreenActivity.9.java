package com.solvetor.mobilerecharge;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Builds the dialogs for confirming and viewing recharge details and the mobile
 * recharge screen, and looks up the operator for a mobile number in a background thread.
 */
public class HomeScreenActivity extends BaseActivity
{

	private EditText editText1, editText2;
	static Context conthome;
	private final Integer[] circlenameplanImage = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private final String[] mobileProviderArray = {"Vodafone", "Idea", "Airtel", "Docomo", "BSNL", "RelianceJio"};
	private final String[] mobileProviderArrayRoffer = {"Vodafone", "Idea", "Airtel", "Tata Docomo", "BSNL", ""};
	private final String[] mobileProviderArraySimple = {"Vodafone", "Idea", "Airtel", "Tata Docomo", "Bsnl", "Jio"};
	private final Integer[] mobileProviderArrayImages = {
			R.drawable.vodafon_rgh, R.drawable.idea_logo, R.drawable.airtel_rgh, R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh, R.drawable.rel_jio};
	private String selectedoperatornameHome = "";
	private String value2 = "";

	private void reset()
	{
		if (editText1 != null)
		{
			editText1.setText("");
		}
		if (editText2 != null)
		{
			editText2.setText("");
		}
	}

	private void createConfirmDialog(final String message)
	{
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Confirm Details");
		String msg = "";
		String maskedPw = "";
		// Mask the PIN before the command is shown
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++)
		{
			maskedPw += "*";
		}
		msg = message.replace(" "+AppUtils.RECHARGE_REQUEST_PIN, " "+maskedPw);			
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);
		dialog.setCancelable(true);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				try
				{
					buttonOK.setVisibility(View.INVISIBLE);					
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, message);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Error in sending request.", Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void getInfoDialog(final String message)
	{
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Info");

		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	private void getInfoDialogFOS(final String message)
	{
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Recharge Info");

		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		System.out.println("received---message===>"+message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	private void getMobileDialogHome()
	{
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_mobilerecharge);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.setCancelable(false);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText("Mobile Recharge");
		final Spinner commonSpinner22 = (Spinner) dialog.findViewById(R.id.commonSpinner);
		final EditText rechedtmobile = (EditText) dialog.findViewById(R.id.rechedtmobile);
		Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);		
		final EditText rechedtamount = (EditText) dialog.findViewById(R.id.rechedtamount);		
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);

		final TableRow tableRowplanoffer = (TableRow) dialog.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
		Button textViewplanrrh = (Button) dialog.findViewById(R.id.textViewplanrrh);
		textViewplanrrh.setVisibility(View.VISIBLE);
		textViewplanh.setVisibility(View.VISIBLE);

		final TableRow tableRowjio = (TableRow) dialog.findViewById(R.id.tableRowjio);
		Button btnjioname = (Button) dialog.findViewById(R.id.btnjioname);
		Button btnjiootp= (Button) dialog.findViewById(R.id.btnjiootp);
		final TableRow tableRowbsnl = (TableRow) dialog.findViewById(R.id.tableRowbsnl);
		Button btnbsnlinfo= (Button) dialog.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity= (Button) dialog.findViewById(R.id.btnbsnlinfovalidity);

		rechedtmobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		rechedtamount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		rechedtmobile.setHint("Mobile Number");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");
		
		CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner, mobileProviderArray, mobileProviderArrayImages);		
		commonSpinner22.setAdapter(adapter);

		rechedtmobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable paramAnonymousEditable) {
			}
			@Override
			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
			}
			@Override
			public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
				String para= ""+paramAnonymousCharSequence;
				// Look up the operator once a full mobile number is entered
				if(para.length()==10){
					String url= new String("http://plans.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>").replaceAll("<mobi>", para);
					getopratorbb(url, mobileProviderArray, commonSpinner22);
				}
			}
		});

		rechbtnphbook.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View arg0)
			{
				FetchFromContact(rechedtmobile);
			}
		});

		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String value1 = rechedtmobile.getText().toString().trim();
				String value2 = rechedtamount.getText().toString().trim();
				if (value1.length() != 10)
				{
					rechedtmobile.setError("Please Enter Correct Mobile No");
				}
				else if (value2.length() <= 0)
				{
					rechedtamount.setError("Please Enter Amount");
				}
				else
				{
					int spinindex=commonSpinner22.getSelectedItemPosition();
					String opsh= mobileProviderArray[spinindex];
					String command = "Rr " + opsh + " " + value1 + " " + value2 + " " + AppUtils.RECHARGE_REQUEST_PIN ;
					createConfirmDialog(command);
					dialog.dismiss();	
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		commonSpinner22.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{			
				String oppoffer=mobileProviderArray[arg2];
				if(oppoffer.equalsIgnoreCase("RelianceJio")){
					tableRowjio.setVisibility(View.VISIBLE);
				}else{
					tableRowjio.setVisibility(View.GONE);
				}
				if(oppoffer.equalsIgnoreCase("BSNL")){
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("BSNL Validity");
				}else if(oppoffer.equalsIgnoreCase("Vodafone")){
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.GONE);	
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("Vodafone Validity");
				}else{
					tableRowbsnl.setVisibility(View.GONE);
					btnbsnlinfo.setVisibility(View.GONE);	
					btnbsnlinfovalidity.setVisibility(View.GONE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		btnbsnlinfovalidity.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else{
					int spinindex=commonSpinner22.getSelectedItemPosition();
					String opsh= mobileProviderArray[spinindex];
					if(opsh.equalsIgnoreCase("BSNL")){
						getBSNLvalidity(mob);
					}else if(opsh.equalsIgnoreCase("Vodafone")){
						getVodafonevalidity(mob);
					}
				}						
			}
		});

		btnbsnlinfo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else{
					getBSNLprepaid(mob);
				}			
			}
		});
		btnjioname.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}
				else
				{
					getJioName(mob);
				}			
			}
		});
		btnjiootp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}
				else
				{
					getJiodetailotp(mob);
				}
			}
		});
		textViewplanh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{

				int spinindex=commonSpinner22.getSelectedItemPosition();
				String opsh= mobileProviderArray[spinindex];
				String opshplan= mobileProviderArraySimple[spinindex];
				if(opshplan.equalsIgnoreCase("")){
					final Dialog viewDialog1123 = new Dialog(conthome);
					viewDialog1123.getWindow().setFlags(LayoutParams.FLAG_DIM_BEHIND, LayoutParams.FLAG_DIM_BEHIND);
					viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater li = (LayoutInflater)conthome.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					int layout = R.layout.ireffplanlist;
					View dialogView1123 = li.inflate(layout, null);
					viewDialog1123.setContentView(dialogView1123);
					viewDialog1123.setCancelable(false);				
					viewDialog1123.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					viewDialog1123.show();

					LinearLayout layout2 = (LinearLayout)dialogView1123.findViewById(R.id.linlaybackweb);

					WebView webplan = (WebView)dialogView1123.findViewById(R.id.webplan);
					WebSettings webSetting = webplan.getSettings();
					webSetting.setJavaScriptEnabled(true);
					webplan.loadUrl("http://www.ireff.in");
					webplan.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(final WebView webView, final String url)
						{
							webView.loadUrl(url);
							return false;
						}
					});
					viewDialog1123.setOnKeyListener(new Dialog.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) {
							if(keyCode==KeyEvent.KEYCODE_BACK)
							{
								viewDialog1123.dismiss();
							}
							return true;
						}
					});		

				}else{
					final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
					dialog2.getWindow();
					dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog2.setContentView(R.layout.simpleplandialog);
					dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
					textoperator.setText(opsh);
					dialog2.setCancelable(false);
					final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);

					CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner, circlenameplan, circlenameplanImage);		
					spinplancircle.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					spinplancircle.setSelection(5);
					Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
					Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);
					try {
						spinplancircle.setSelection(5);
					} catch (Exception e) {

					}
					btn_frgtsubmit.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(final View v)
						{								
							int poss=spinplancircle.getSelectedItemPosition();
							String cirr= circlenameplan[poss];
							dialog2.dismiss();
							String url= new String("http://plans.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>");
							url=url.replaceAll("<optr>",URLEncoder.encode(opshplan));
							url=url.replaceAll("<cirl>",URLEncoder.encode(cirr));
							getSimplePlan(url, rechedtamount);
						}
					});
					btn_frgtcancel.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(final View v)
						{
							dialog2.dismiss();
						}
					});
					dialog2.show();
				}

			}
		});
		textViewplanrrh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mobb= rechedtmobile.getText().toString().trim();
				int spinindex=commonSpinner22.getSelectedItemPosition();
				String s= mobileProviderArray[spinindex];
				String opshroff= mobileProviderArrayRoffer[spinindex];
				if(mobb.length()==10){
					if(!opshroff.equalsIgnoreCase("")){
						String url= new String("http://plans.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
						url=url.replaceAll("<optr>",URLEncoder.encode(opshroff)).replaceAll("<mobi>",mobb);
						getRofferh(url, rechedtamount);
					}else{
						Toast.makeText(HomeScreenActivity.this, "R-Offer Not Available For "+selectedoperatornameHome, Toast.LENGTH_LONG).show();
					}					
				}else{
					Toast.makeText(HomeScreenActivity.this, "Invalid Mobile No", Toast.LENGTH_LONG).show();
				}	
			}
		});

		dialog.show();
	}

	protected void getopratorbb(final String url, final String[] providers, final Spinner opetorspinner) {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Finding Operator!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread1 = new Thread() {
			Message grpresp = Message.obtain();
			String resp = "";
			public void run()
			{
				try
				{
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(url);	
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				}
				catch (Exception e)
				{
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp ="";
				}
				grpmessageHandler2.sendMessage(grpresp);
			}

			// Created on the calling (UI) thread, so results are handled there
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(final Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						progressDialog.dismiss();
						if(!resp.equalsIgnoreCase("")){
							try {
								JSONObject jo1=new JSONObject(resp);
								String plansDetails="["+jo1.getString("records")+"]";
								System.out.println("plansDetails=="+plansDetails);
								JSONArray japp= new JSONArray(plansDetails);
								for (int ii = 0; ii < japp.length(); ii++)
								{
									String Operator=japp.getJSONObject(ii).getString("Operator");
									for (int i = 0; i < providers.length; i++) {
										String spinOp= providers[i].trim();
										if (Operator.contains(spinOp)||spinOp.contains(Operator)) {
											opetorspinner.setSelection(i);
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(HomeScreenActivity.this, "Operator Not Available", Toast.LENGTH_LONG).show();
							}
						}else{
							Toast.makeText(HomeScreenActivity.this, "Operator Not Available", Toast.LENGTH_LONG).show();
						}
						break;
					}
				}
			};
		};
		thread1.start();
	}

}
