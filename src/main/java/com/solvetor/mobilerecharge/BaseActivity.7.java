package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

public class BaseActivity extends Activity implements OnClickListener {
	private TextView textViewProvider;
	private EditText editText1, editText2;
	private Dialog myDialog;
	private ImageView imgView, imgViewpy, imgViewpyfss;
	private String value2 = "";
	private final Integer[] circlenameplanImageb = new Integer[] {
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,  };

	private final String[] stvProviders = new String[] {
			"BSNL",
			"Docomo",
			};
	private final String[] stvProviderArrayRofferb = new String[] {
			"BSNL",
			"Tata Docomo",
			};
	private final String[] stvProviderArraySimpleb = new String[] {
			"Bsnl",
			"Tata Docomo",
			};
	private final Integer[] stvProvidersImages = new Integer[] {
		R.drawable.bsnl_rgh,
		R.drawable.tatadocomo_rgh,
	};


	private String selectedoperatornameHome="";



	// ------------------------------------------------------------------
	// Change PIN Dialog
	// ------------------------------------------------------------------

	/**
	 * Builds and shows the dialog for changing the PIN.
	 * Two PIN fields are added (old PIN and new PIN).
	 */
	private void changePinDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		// Old PIN field
		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		editText1.setHint("Old Pin");
		trow1.addView(editText1);

		// New PIN field
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		editText2.setHint("New Pin");
		TableRow trow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		trow2.addView(editText2);

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Search Mobile Dialog (with phonebook lookup)
	// ------------------------------------------------------------------

	/**
	 * Dialog for searching by mobile number, with a phonebook picker.
	 */
	private void getSearchMobileDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });

		imgView = getImgView();

		editText1.setHint("Mobile No");
		trow1.addView(editText1);
		trow1.addView(imgView);

		// Open phonebook when the image is tapped
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContactBase(editText1);
			}
		});

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Complaint Status Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for checking the status of a complaint.
	 */
	private void getComplaintStatusDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		editText1.setHint("Complaint Id");
		trow1.addView(editText1);

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Complaint Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for lodging a complaint against a recharge.
	 */
	private void getComplaintDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		editText1.setHint("Recharge Id");
		trow1.addView(editText1);

		// Multi-line remarks field in the second row
		editText2 = getEditText2();
		editText2.setLines(3);
		TableRow trow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Remarks");
		trow2.addView(editText2);

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Payment Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for making a payment.
	 *
	 * @param fnlmob pre-filled mobile number
	 */
	private void getPaymentDialog(String fnlmob) {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		// Mobile number and phonebook icon
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		editText1.setText(fnlmob);

		imgView = getImgView();

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		trow1.addView(editText1);
		trow1.addView(imgView);

		// Open phonebook when the mobile-icon is tapped
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				FetchFromContactBase(editText1);
			}
		});

		// Amount field with two picker icons
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		imgViewpy = getImgViewpy();
		imgViewpyfss = getImgViewpyfss();

		TableRow trow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		trow2.addView(editText2);
		trow2.addView(imgViewpy);
		trow2.addView(imgViewpyfss);

		imgViewpyfss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListpyfss();
			}
		});

		imgViewpy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListpy();
			}
		});

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// STV (Special) Recharge Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for special (STV) recharge, offered for BSNL and Docomo.
	 */
	private void getSTVDialog() {
		Dialog dialogwaplist = new Dialog(BaseActivity.this);
		Window windowffff = dialogwaplist.getWindow();

		dialogwaplist.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogwaplist.setContentView(R.layout.dialog_mobilerecharge);
		windowffff.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialogwaplist.setCancelable(false);

		TextView textViewtitle = (TextView) dialogwaplist.findViewById(R.id.textViewtitle);

		textViewtitle.setText("Special Recharge");
		final Spinner commonSpinner = (Spinner) dialogwaplist.findViewById(R.id.commonSpinner);
		final EditText rechedtmobile = (EditText) dialogwaplist.findViewById(R.id.rechedtmobile);
		Button rechbtnphbook = (Button) dialogwaplist.findViewById(R.id.rechbtnphbook);
		final EditText rechedtamount = (EditText) dialogwaplist.findViewById(R.id.rechedtamount);
		Button buttonOK = (Button) dialogwaplist.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialogwaplist.findViewById(R.id.BTN_CANCEL);

		TableRow tableRowplanoffer = (TableRow) dialogwaplist.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		final Button textViewplanh = (Button) dialogwaplist.findViewById(R.id.textViewplanh);
		final Button textViewplanrrh = (Button) dialogwaplist.findViewById(R.id.textViewplanrrh);
		textViewplanrrh.setVisibility(View.VISIBLE);
		textViewplanh.setVisibility(View.VISIBLE);

		final TableRow tableRowjio = (TableRow) dialogwaplist.findViewById(R.id.tableRowjio);
		Button btnjioname = (Button) dialogwaplist.findViewById(R.id.btnjioname);
		Button btnjiootp = (Button) dialogwaplist.findViewById(R.id.btnjiootp);

		final TableRow tableRowbsnl = (TableRow) dialogwaplist.findViewById(R.id.tableRowbsnl);
		Button btnbsnlinfo = (Button) dialogwaplist.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity = (Button) dialogwaplist.findViewById(R.id.btnbsnlinfovalidity);

		rechedtmobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		rechedtamount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		rechedtmobile.setHint("Mobile Number");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");

		CustomAdapter adapter = new CustomAdapter(BaseActivity.this, R.layout.spinner, stvProviders, stvProvidersImages);

		commonSpinner.setAdapter(adapter);
		rechbtnphbook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContactBase(rechedtmobile);
			}
		});
		rechedtmobile.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				String p = "" + s;
				String s2 = "";
				if (p.length() == 10) {
					String parameter2 = new String("http://mplan.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>");
					parameter2 = parameter2.replaceAll("<mobi>", p);
					s2 = parameter2;
					getoprator(s2, stvProviders, commonSpinner);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		buttonOK.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String value1 = rechedtmobile.getText().toString().trim();
				String value2 = rechedtamount.getText().toString().trim();
				if (value1.length() != 10) {
					rechedtmobile.setError("Please Enter Correct Mobile No");
				} else if (value2.length() <= 0) {
					rechedtamount.setError("Please Enter Amount");
				} else {

					int spinindex = commonSpinner.getSelectedItemPosition();

					String opsh = stvProviders[spinindex];

					String command = "STV " + opsh + " " + value1 + " " + value2 + " " + AppUtils.RECHARGE_REQUEST_PIN;
					createConfirmDialog(command);
					dialogwaplist.dismiss();
				}
			}
		});
		buttonCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				dialogwaplist.dismiss();
			}

		});

		commonSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				String oppoffer = stvProviders[position];
				if (oppoffer.equalsIgnoreCase("RelianceJio")) {
					tableRowjio.setVisibility(View.VISIBLE);
				} else {
					tableRowjio.setVisibility(View.GONE);
				}
				if (oppoffer.equalsIgnoreCase("BSNL")) {
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("BSNL Validity");
				}else if (oppoffer.equalsIgnoreCase("Vodafone")) {
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.GONE);
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("Vodafone Validity");
				} else {
					tableRowbsnl.setVisibility(View.GONE);
					btnbsnlinfo.setVisibility(View.GONE);
					btnbsnlinfovalidity.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});


		btnbsnlinfovalidity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					int spinindex = commonSpinner.getSelectedItemPosition();
					String opsh = stvProviders[spinindex];
					if(opsh.equalsIgnoreCase("BSNL")){
						getBSNLvaliditybb(mob);
					}else if(opsh.equalsIgnoreCase("Vodafone")){
						getVodafonevaliditybb(mob);
					}

				}
			}
		});
		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getBSNLprepaidbb(mob);
				}
			}
		});
		btnjioname.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getJioNamebb(mob);
				}
			}
		});
		btnjiootp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getJiodetailotpbb(mob);
				}
			}
		});

		textViewplanh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int spinindex = commonSpinner.getSelectedItemPosition();
				String opsh = stvProviders[spinindex];
				String opshplan = stvProviderArraySimpleb[spinindex];

				if (opshplan.equalsIgnoreCase("")) {
					Dialog viewDialog1123 = new Dialog(BaseActivity.this);
					viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater inflate1122 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View dialogView1123 = inflate1122.inflate(R.layout.ireffplanlist, null);
					viewDialog1123.setContentView(dialogView1123);
					viewDialog1123.setCancelable(false);
					viewDialog1123.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					viewDialog1123.show();
					LinearLayout linlaybackweb = (LinearLayout) dialogView1123.findViewById(R.id.linlaybackweb);
					WebView webplan = (WebView) dialogView1123.findViewById(R.id.webplan);
					webplan.getSettings().setJavaScriptEnabled(true);
					webplan.loadUrl("http://www.ireff.in");
					webplan.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return false;
						}
					});
					viewDialog1123.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface arg0, int keyCode, android.view.KeyEvent event) {
							if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
								viewDialog1123.dismiss();
							}
							return true;
						}
					});
				} else {
					final Dialog dialogwaplist2 = new Dialog(BaseActivity.this);
					Window wind2 = dialogwaplist2.getWindow();
					dialogwaplist2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialogwaplist2.setContentView(R.layout.simpleplandialog);
					wind2.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					TextView textoperator = (TextView) dialogwaplist2.findViewById(R.id.textoperator);
					textoperator.setText(opsh);

					dialogwaplist2.setCancelable(false);
					final Spinner spinplancircle = (Spinner) dialogwaplist2.findViewById(R.id.spinplancircle);
					CustomAdapter adapter = new CustomAdapter(BaseActivity.this, R.layout.spinner, circlenameplanb, circlenameplanImageb);
					spinplancircle.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					spinplancircle.setSelection(5);
					Button btn_frgtsubmit = (Button) dialogwaplist2.findViewById(R.id.btn_frgtsubmit);
					Button btn_frgtcancel = (Button) dialogwaplist2.findViewById(R.id.btn_frgtcancel);

					try {
						spinplancircle.setSelection(5);
					} catch (Exception e) {

					}


					btn_frgtsubmit.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int poss = spinplancircle.getSelectedItemPosition();
							String cirr = circlenameplanb[poss];
							dialogwaplist2.dismiss();
							String parameter2 = new String("http://mplan.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>");
							parameter2 = parameter2.replaceAll("<optr>", URLEncoder.encode(opshplan));
							parameter2 = parameter2.replaceAll("<cirl>", URLEncoder.encode(cirr));
							getSimplePlanb(parameter2, rechedtamount);
						}
					});
					btn_frgtcancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogwaplist2.dismiss();
						}
					});
					dialogwaplist2.show();
				}

			}
		});
		textViewplanrrh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobb = rechedtmobile.getText().toString().trim();
				int spinindex = commonSpinner.getSelectedItemPosition();
				String opsh = stvProviders[spinindex];
				String opshroff = stvProviderArrayRofferb[spinindex];

				if (mobb.length() == 10) {
					if (!opshroff.equalsIgnoreCase("")) {
						String parameter2 = new String("http://mplan.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
						parameter2 = parameter2.replaceAll("<optr>", URLEncoder.encode(opshroff));
						parameter2 = parameter2.replaceAll("<mobi>", mobb);
						getRoffer(parameter2, rechedtamount);
					} else {
						Toast.makeText(BaseActivity.this, "R-Offer Not Available For " + selectedoperatornameHome, Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(BaseActivity.this, "Invalid Mobile No", Toast.LENGTH_LONG).show();
				}
			}
		});
		dialogwaplist.show();
	}
}
