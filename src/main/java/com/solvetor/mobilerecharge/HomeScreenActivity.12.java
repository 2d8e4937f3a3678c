/*
 * Builds and shows a full-screen DTH recharge dialog in which the user picks an operator, enters a
 * customer id and an amount, and confirms. Four parallel arrays, all indexed by the spinner
 * position, supply each operator's display code, its customer-info lookup name and its plan lookup
 * name. Spinner selection shows or hides the info and plan buttons and the auto-lookup checkbox.
 * Typing an id of an operator's exact length can trigger an info request, and OK builds a text
 * message handed to createConfirmDialog. The auto-lookup choice persists in default
 * SharedPreferences under "autodthinfo".
 */
package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

public class HomeScreenActivity extends BaseActivity {

	/**
	 * Operator codes shown in the spinner and sent in the recharge message; the order must match
	 * the other three arrays and the image array, because one spinner position indexes all of
	 * them.
	 */
	private final String[] dthProviders = new String[] {"AirtelDTH","DishTV","RelianceBigTv","SunDirect","TataSky","VideoconD2H"};
	/**
	 * Operator names sent as the operator parameter of customer-info requests; an empty entry
	 * hides the Cust Info button and the auto-lookup checkbox for that operator.
	 */
	private final String[] dthProvidersInfo = new String[] {"Airteldth","Dishtv","","Sundirect","TataSky","Videocon"};
	/**
	 * Operator names sent as the operator parameter of plan requests; an empty entry hides the DTH
	 * Plan button for that operator.
	 */
	private final String[] dthProvidersPlans = new String[] {"Airtel dth","Dish TV","","Sun Direct","Tata Sky","Videocon"};
	
	/**
	 * Spinner icons, passed with dthProviders to CustomAdapter, so entry i must picture
	 * dthProviders[i].
	 */
	private final Integer[] dthProvidersImages = new Integer[] {

			R.drawable.airtel_dth,
			R.drawable.dishtv_dth,
			R.drawable.bigtv_dth,
			R.drawable.sun_dth,
			R.drawable.tatasky_dth,
			R.drawable.videocon_dth
	};
	
	private String value2 = "";

	/**
	 * Sets up the dialog's widgets and listeners, then shows it; each call creates a new Dialog,
	 * and every listener captures that dialog's own views.
	 */
	private void getDTHDialogHome() {
		Dialog dialog = new Dialog(this);
		dialog.getWindow();
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_mobilerecharge);


		// Both constants have the same value, so the dialog fills the window in both directions.
		dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Not cancelable, so back or outside taps do not close it; only OK with valid input or
		// Cancel dismisses it.
		dialog.setCancelable(false);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText("DTH Recharge");
		
		final Spinner commonSpinner55 = (Spinner) dialog.findViewById(R.id.commonSpinner); 
		final EditText rechedtmobile = (EditText) dialog.findViewById(R.id.rechedtmobile);
		final TextView rechedtmobilehint = (TextView) dialog.findViewById(R.id.rechedtmobilehint);
		final Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);
		
		final EditText rechedtamount = (EditText) dialog.findViewById(R.id.rechedtamount);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);

		Button btnsearchdth = (Button) dialog.findViewById(R.id.btnsearchdth);
		btnsearchdth.setVisibility(View.VISIBLE);
		final CheckBox checkBoxautoroffer = (CheckBox) dialog.findViewById(R.id.checkBoxautoroffer);
		final TableRow tableRowplanoffer = (TableRow) dialog.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		final Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
		final Button textViewplanrrh = (Button) dialog.findViewById(R.id.textViewplanrrh);
		
		textViewplanh.setText("DTH Plan");
		textViewplanrrh.setText("Cust Info");
		
		// Caps the customer id at 16 characters and the amount at 8, which also bounds the lengths
		// checked by the listeners below.
		rechedtmobile.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16) });
		
		rechedtamount.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8) });

		rechedtmobilehint.setHint("Customer Id");
		checkBoxautoroffer.setText("Auto Check Customer Info");
		rechedtmobile.setHint("Customer Id");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");



		CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner,dthProviders, dthProvidersImages);
		commonSpinner55.setAdapter(adapter);
		
		btnsearchdth.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String value1 = rechedtmobile.getText().toString().trim();
				// The %7C sequences stay as written; only the URL-encoded id replaces <mobi>
				// before the URL and the spinner go to getopratorbb.
				String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_Check?Url=apikey=<Partner>%7Ctel=<mobi>");		
				parameter22 = parameter22.replaceAll("<mobi>",URLEncoder.encode(value1));
				getopratorbb(parameter22,dthProviders,commonSpinner55);
				
			}
		});
		
		rechbtnphbook.setOnClickListener(new View.OnClickListener(){
			@Override
    		public void onClick(View arg0) {
				FetchFromContact(rechedtmobile);
			}
		});// onClick button select single contact
		
		buttonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String value1 = rechedtmobile.getText().toString().trim();
				String value2 = rechedtamount.getText().toString().trim();
				
				
				
				
				// Ids of four characters or fewer are rejected, so "1234" shows an error and
				// "12345" passes; the amount only has to be non-empty.
				if(value1.length()<=4)
				{
					rechedtmobile.setError("Please Enter Correct Customer Id");
				}
				else if(value2.length()<=0)
				{
					rechedtamount.setError("Please Enter Amount");
				}
				else
				{

					int spinindex= commonSpinner55.getSelectedItemPosition();
					String opsh = dthProviders[spinindex];
					
					// Fields are space-separated in a fixed order; e.g. TataSky, id 1234567890 and
					// amount 300 give "DTH TataSky 1234567890 300 " followed by
					// AppUtils.RECHARGE_REQUEST_PIN.
					String message = "DTH " + opsh + " " + value1 + " " + value2 + " " + AppUtils.RECHARGE_REQUEST_PIN;
					createConfirmDialog(message);
					// The recharge dialog closes only after the confirm dialog has been created
					// from the message.
					dialog.dismiss();
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		commonSpinner55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String oppinfo = dthProvidersInfo[arg2];
				String opproff = dthProvidersPlans[arg2];
				String oppdth = dthProviders[arg2];
				
				// VideoconD2H has a non-empty info name yet still hides the checkbox, so it gets
				// manual lookup through Cust Info but never automatic lookup.
				if(oppinfo.equalsIgnoreCase("")||oppdth.equalsIgnoreCase("VideoconD2H"))
				{
					checkBoxautoroffer.setVisibility(View.GONE);
					
				}
				else
				{
					SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
					// Defaults to true, so auto lookup is on until the user unchecks the box for
					// the first time.
					boolean atoroff = sharedPrefsdd.getBoolean("autodthinfo", true);
					checkBoxautoroffer.setVisibility(View.VISIBLE);	
					checkBoxautoroffer.setChecked(atoroff);
				}
				
				
				// Button visibility follows the two lookup arrays, so RelianceBigTv, whose entries
				// are both empty, shows neither button.
				if(opproff.equalsIgnoreCase(""))
				{
					textViewplanh.setVisibility(View.GONE);
				}
				else
				{
					textViewplanh.setVisibility(View.VISIBLE);
				}
				
				if(oppinfo.equalsIgnoreCase(""))
				{
					textViewplanrrh.setVisibility(View.GONE);
				}
				else
				{
					textViewplanrrh.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
		checkBoxautoroffer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean setch = checkBoxautoroffer.isChecked();
				SharedPreferences sharedPrefsdd1 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				SharedPreferences.Editor editor = sharedPrefsdd1.edit();
				editor.putBoolean("autodthinfo", setch);
				// commit writes synchronously, so the text watcher sees the new setting on the
				// very next keystroke.
				editor.commit();
			}
		});
		
		// Fetches customer info automatically once the id reaches the operator's length
		rechedtmobile.addTextChangedListener(new TextWatcher(){



			@Override
			public void afterTextChanged(Editable paramAnonymousEditable) {
			}

			@Override
			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
			}

			@Override
			public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
				// Runs on every edit with the whole current text, not just the typed characters.
				String para = paramAnonymousCharSequence + "";

				if(para.length()>9)
				{
					int spinindex= commonSpinner55.getSelectedItemPosition();
					String oppinfo = dthProvidersInfo[spinindex];
					
					String oppdth = dthProviders[spinindex];
					if(!oppinfo.equalsIgnoreCase("")||!oppdth.equalsIgnoreCase("VideoconD2H"))
					{
						// Each operator triggers on an exact length, 10 for AirtelDTH and TataSky
						// and 11 for DishTV and SunDirect, so a request goes out every time the
						// text becomes that length, including when deleting back down to it; other
						// operators never send one from here.
						if(oppdth.equalsIgnoreCase("AirtelDTH"))
						{
							if(para.length()==10)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									// Encoding before replaceAll keeps characters such as $ and
									// backslash out of the replacement string, which replaceAll
									// would otherwise read as group references or escapes.
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
							
						}
						else if(oppdth.equalsIgnoreCase("DishTV"))
						{
							if(para.length()==11)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
						}
						else if(oppdth.equalsIgnoreCase("TataSky"))
						{
							if(para.length()==10)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
						}
						else if(oppdth.equalsIgnoreCase("SunDirect"))
						{
							if(para.length()==11)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
						}
					}
				}//if(para.length()>9)
			}
				
				
			});
		
		// Manual info lookup: checks the id length for the selected operator and shows a Toast and
		// returns early on a mismatch, otherwise sends the same request the text watcher builds.
		textViewplanrrh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				int spinindex= commonSpinner55.getSelectedItemPosition();
				String oppinfo = dthProvidersInfo[spinindex];
				String oppdth = dthProviders[spinindex];
				if(oppinfo.equalsIgnoreCase(""))
				{

					
					
					Toast.makeText(HomeScreenActivity.this, "Customer Info Not Available For "+oppdth, Toast.LENGTH_LONG).show();
				}
				else
				{	
					if(oppdth.equalsIgnoreCase("AirtelDTH"))
					{
						if(mob.length()!=10)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 10 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
						
					}
					else if(oppdth.equalsIgnoreCase("RelianceBigTv"))
					{
						if(mob.length()!=12)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 12 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
						
					}
					else if(oppdth.equalsIgnoreCase("DishTV"))
					{
						if(mob.length()!=11)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 11 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else if(oppdth.equalsIgnoreCase("TataSky"))
					{
						if(mob.length()!=10)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 10 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else if(oppdth.equalsIgnoreCase("VideoconD2H"))
					{
						// VideoconD2H accepts 6 to 9 characters, so length 5 or 10 is rejected and
						// 9 goes through.
						if(mob.length()<=5||mob.length()>=10)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 6 to 9 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else if(oppdth.equalsIgnoreCase("SunDirect"))
					{
						if(mob.length()!=11)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 11 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					// Operators with no length rule above reach this request without any length
					// check.
					String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
					parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(mob));
					getDTHinfo(parameter22);
					
				}
			}
		});
		
		// Plan lookup sends only the operator, using the plan-name array rather than the info-name
		// array.
		textViewplanh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int spinindex= commonSpinner55.getSelectedItemPosition();
				String opproff = dthProvidersPlans[spinindex];
				String oppdth = dthProviders[spinindex];
				if(opproff.equalsIgnoreCase(""))
				{
					Toast.makeText(HomeScreenActivity.this, "Plan Not Available For "+oppdth, Toast.LENGTH_LONG).show();
				}
				else
				{
					String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH?Url=apikey=<Partner>%7Coperator=<optr>");		
					// URLEncoder turns spaces into plus signs, so "Tata Sky" goes out as Tata+Sky.
					parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(opproff));
					getDTHplan(parameter22);
				}
			}
		});
		
		// Showing comes last so every listener and initial state is in place before the user can
		// interact.
		dialog.show();
	}
}
