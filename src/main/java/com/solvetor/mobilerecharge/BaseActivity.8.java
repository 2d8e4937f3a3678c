/*
 * Builds and shows a full-screen DTH recharge dialog in which a spinner picks one of six
 * operators, and every listener reads the parallel operator arrays at the spinner's selected
 * position. The OK button checks the customer id and amount, then builds a "DTH" command string
 * for createConfirmDialog. Customer-info lookups run either from the Cust Info button or
 * automatically while typing, once the id reaches the operator's exact length and the
 * "autodthinfo" preference, which the checkbox writes, is on. Plan and operator lookups build
 * service URLs and hand them to getDTHplanbb and getoprator.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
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

public class BaseActivity extends Activity implements View.OnClickListener {
    private String value2 = "";
    /**
     * Operator keys shown in the spinner and written into the recharge command. Index i here and
     * in the three arrays below must name the same operator, because every listener indexes all of
     * them by the spinner position.
     */
    private final String[] dthProviders = { "AirtelDTH", "DishTV",
			"RelianceBigTv", "SunDirect", "TataSky", "VideoconD2H" };

	/**
	 * Operator codes for the customer-info URL. An empty entry (index 2, RelianceBigTv) means no
	 * lookup, which hides the Cust Info button and the auto-check box for that operator.
	 */
	private final String[] dthProvidersInfob = { "Airteldth", "Dishtv", "",
			"Sundirect", "TataSky", "Videocon" };

	/**
	 * Operator names for the plan URL. An empty entry hides the DTH Plan button.
	 */
	private final String[] dthProvidersPlansb = { "Airtel dth", "Dish TV",
			"", "Sun Direct", "Tata Sky", "Videocon" };

	/**
	 * Spinner icons passed to CustomAdapter together with dthProviders, so they must stay in the
	 * same order.
	 */
	private final Integer[] dthProvidersImages = { R.drawable.airtel_dth,
			R.drawable.dishtv_dth, R.drawable.bigtv_dth, R.drawable.sun_dth,
			R.drawable.tatasky_dth, R.drawable.videocon_dth };

    
	/**
	 * Returns nothing and holds no state in fields: the views are locals captured by the anonymous
	 * listeners, so all behaviour happens after dialog.show().
	 */
	private void getDTHDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_mobilerecharge);
		// -1 is MATCH_PARENT in both directions, so the dialog fills the screen. Because it is not
		// cancelable, only Cancel or a successful OK closes it.
		dialog.getWindow().setLayout(-1, -1);
		dialog.setCancelable(false);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText("DTH Recharge");

		final Spinner commonSpinner = (Spinner) dialog
				.findViewById(R.id.commonSpinner);
		final EditText rechedtmobile = (EditText) dialog
				.findViewById(R.id.rechedtmobile);
		final TextView rechedtmobilehint = (TextView) dialog
				.findViewById(R.id.rechedtmobilehint);
		Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);
		final EditText rechedtamount = (EditText) dialog
				.findViewById(R.id.rechedtamount);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		Button btnsearchdth = (Button) dialog.findViewById(R.id.btnsearchdth);
		btnsearchdth.setVisibility(View.VISIBLE);
		final CheckBox checkBoxautoroffer = (CheckBox) dialog
				.findViewById(R.id.checkBoxautoroffer);
		final TableRow tableRowplanoffer = (TableRow) dialog
				.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		final Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
		final Button textViewplanrrh = (Button) dialog
				.findViewById(R.id.textViewplanrrh);
		textViewplanh.setText("DTH Plan");
		textViewplanrrh.setText("Cust Info");

		// Caps the id at 16 characters, which covers the longest length checked below (12), and
		// caps the amount at 8 characters.
		rechedtmobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		rechedtamount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				8) });

		rechedtmobilehint.setHint("Customer Id");
		checkBoxautoroffer.setText("Auto Check Customer Info");
		rechedtmobile.setHint("Customer Id");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");

		CustomAdapter adapter = new CustomAdapter(BaseActivity.this,
				R.layout.spinner, dthProviders, dthProvidersImages);
		commonSpinner.setAdapter(adapter);

		btnsearchdth.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// The trimmed id is URL-encoded before replaceAll. URLEncoder output contains no
				// '$' or backslash, so replaceAll's replacement syntax cannot alter it.
				String value1 = rechedtmobile.getText().toString().trim();

				String url = new String(
						"http://plans.example/MPLAN/Services/API.asmx/DTH_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>")
						.replaceAll("<mobi>", URLEncoder.encode(value1));
				getoprator(url, dthProviders, commonSpinner);
			}
		});

		rechbtnphbook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContactBase(rechedtmobile);
			}
		});

		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				final String value1 = rechedtmobile.getText().toString().trim();
				final String value2 = rechedtamount.getText().toString().trim();

				// The id must be longer than 4 characters ("12345" passes, "1234" fails), and the
				// amount must be non-empty. Each failure sets an error on its field and keeps the
				// dialog open.
				if (value1.length() <= 4) {
					rechedtmobile
							.setError("Please Enter Correct Customer Id");
				} else if (value2.length() <= 0) {
					rechedtamount.setError("Please Enter Amount");
				} else {
					int spinindex = commonSpinner.getSelectedItemPosition();
					String opsh = dthProviders[spinindex];
					// For example, TataSky with id 1234567890 and amount 300 gives "DTH TataSky
					// 1234567890 300 " followed by AppUtils.RECHARGE_REQUEST_PIN.
					String command = "DTH " + opsh + " " + value1 + " " + value2
							+ " " + AppUtils.RECHARGE_REQUEST_PIN;
					// The confirm dialog is created before this dialog is dismissed, and the
					// command string is the only data passed on.
					createConfirmDialog(command);
					dialog.dismiss();
				}

			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		commonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Empty codes drive visibility. Selecting DishTV shows both buttons and the
				// checkbox, while RelianceBigTv hides all three. VideoconD2H shows both buttons
				// but always hides the checkbox.
				String oppinfo = dthProvidersInfob[position];
				String opproff = dthProvidersPlansb[position];
				String oppdth = dthProviders[position];

				if (!oppinfo.equalsIgnoreCase("")
						&& !oppdth.equalsIgnoreCase("VideoconD2H")) {
					// When the preference has never been saved, auto-check defaults to true, so
					// the box starts checked.
					boolean atoroff = PreferenceManager
							.getDefaultSharedPreferences(BaseActivity.this)
							.getBoolean("autodthinfo", true);
					checkBoxautoroffer.setVisibility(View.VISIBLE);
					checkBoxautoroffer.setChecked(atoroff);
				} else {
					checkBoxautoroffer.setVisibility(View.GONE);
				}

				if (opproff.equalsIgnoreCase("")) {
					textViewplanh.setVisibility(View.GONE);
				} else {
					textViewplanh.setVisibility(View.VISIBLE);
				}

				if (oppinfo.equalsIgnoreCase("")) {
					textViewplanrrh.setVisibility(View.GONE);
				} else {
					textViewplanrrh.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		checkBoxautoroffer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				boolean setch = checkBoxautoroffer.isChecked();
				SharedPreferences sharedPrefsdd1 = PreferenceManager
						.getDefaultSharedPreferences(BaseActivity.this);
				SharedPreferences.Editor editor = sharedPrefsdd1.edit();
				editor.putBoolean("autodthinfo", setch);
				// commit writes synchronously, so the next keystroke's preference read in the text
				// watcher already sees the new value.
				editor.commit();
			}
		});

		// Fetches customer info automatically once the id reaches the operator's length.
		rechedtmobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Turns the CharSequence into a String. Unlike the button handlers, this text is
				// not trimmed.
				String para = s + "";

				// Only text longer than 9 characters is considered. Each operator then needs an
				// exact length: 10 for AirtelDTH and TataSky, 11 for DishTV and SunDirect, and no
				// auto lookup for the others. The lookup fires only on the keystroke that reaches
				// that length, for example the 11th digit of a DishTV id, and not on later ones.
				if (para.length() > 9) {
					int spinindex = commonSpinner.getSelectedItemPosition();
					String oppinfo = dthProvidersInfob[spinindex];
					String oppdth = dthProviders[spinindex];

					if (oppinfo.equalsIgnoreCase("")
							&& oppdth.equalsIgnoreCase("VideoconD2H")) {
						return;
					}

					if (oppdth.equalsIgnoreCase("AirtelDTH")) {

						if (para.length() == 10) {
							// The preference is read on every matching keystroke, so unticking the
							// checkbox takes effect at once.
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								// Fills <optr> with the operator code from dthProvidersInfob and
								// <mobi> with the typed id, both URL-encoded. For example, DishTV
								// fills <optr> with "Dishtv".
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					} else if (oppdth.equalsIgnoreCase("DishTV")) {

						if (para.length() == 11) {
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					} else if (oppdth.equalsIgnoreCase("TataSky")) {

						if (para.length() == 10) {
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					} else if (oppdth.equalsIgnoreCase("SunDirect")) {

						if (para.length() == 11) {
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					}

				}

			}

			// No-op bodies required by TextWatcher; all work is done in onTextChanged.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		textViewplanrrh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the text watcher, the button uses the trimmed id and shows a toast,
				// instead of staying silent, when the length is wrong.
				String mob = rechedtmobile.getText().toString().trim();

				int spinindex = commonSpinner.getSelectedItemPosition();
				String oppinfo = dthProvidersInfob[spinindex];
				String oppdth = dthProviders[spinindex];

				// Operators with an empty info code get a toast and never reach the length checks
				// or the network call.
				if (oppinfo.equalsIgnoreCase("")) {
					Toast.makeText(BaseActivity.this,
							"Customer Info Not Available For " + oppdth,
							Toast.LENGTH_LONG).show();
				} else {
					if (oppdth.equalsIgnoreCase("AirtelDTH")) {
						if (mob.length() != 10) {
							Toast.makeText(BaseActivity.this,
									"Please enter 10 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("RelianceBigTv")) {
						if (mob.length() != 12) {
							Toast.makeText(BaseActivity.this,
									"Please enter 12 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("DishTV")) {
						if (mob.length() != 11) {
							Toast.makeText(BaseActivity.this,
									"Please enter 11 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("TataSky")) {
						if (mob.length() != 10) {
							Toast.makeText(BaseActivity.this,
									"Please enter 10 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("VideoconD2H")) {
						// VideoconD2H accepts 6 to 9 characters: a length of 5 or 10 is rejected,
						// and 6 or 9 passes.
						if (mob.length() <= 5 || mob.length() >= 10) {
							Toast.makeText(BaseActivity.this,
									"Please enter 6 to 9 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("SunDirect")) {
						if (mob.length() != 11) {
							Toast.makeText(BaseActivity.this,
									"Please enter 11 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					}

					// Builds the same DTH_CUSTOMER_INFO URL as the automatic path, so both routes
					// reach getDTHinfobb with identical parameters.
					String url = new String(
							"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
					url = url.replaceAll("<optr>", URLEncoder.encode(oppinfo))
							.replaceAll("<mobi>", URLEncoder.encode(mob));
					getDTHinfobb(url);

				}

			}
		});

		textViewplanh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				int spinindex = commonSpinner.getSelectedItemPosition();
				// The plan lookup uses the display-style name, not the info code. For example,
				// "Tata Sky" is encoded as "Tata+Sky" in the URL.
				String opproff = dthProvidersPlansb[spinindex];
				String oppdth = dthProviders[spinindex];

				if (opproff.equalsIgnoreCase("")) {
					Toast.makeText(BaseActivity.this,
							"Plan Not Available For " + oppdth,
							Toast.LENGTH_LONG).show();
				} else {

					String url = new String(
							"http://plans.example/MPLAN/Services/API.asmx/DTH?Url=apikey=YOUR_API_KEY%7Coperator=<optr>");
					url = url.replaceAll("<optr>", URLEncoder.encode(opproff));
					getDTHplanbb(url);
				}

			}
		});

		// Shown only after every listener is attached, so the first selection and keystroke are
		// already handled.
		dialog.show();
	}
}
