package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivityDMR extends Activity {

	private Dialog viewDialogrHomebb;
	private Dialog myDialogbase;
	private ImageView imgView;
	private TextView textViewProvider;
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText5;
	private EditText editText6;
	private String selectedoperatorshortcd;

	private String[] menuItemsoperator;
	private Integer[] mThumbIdsfinaloperator;

	private String selectedoperatorname = "";

	private void getUTDialogHomebase(final String selectedoperatorshortcd2,
			final int position, final String custinfo) {

		myDialogbase = getMyDialog(position);
		myDialogbase.setCancelable(true);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				12) });

		imgView = getImgView();

		TableRow tableRow1 = (TableRow) myDialogbase.findViewById(R.id.tableRow1my);

		if (custinfo.equalsIgnoreCase("pp")) {
			editText1.setHint("Mobile No");
		} else {
			editText1.setHint("Account No");
		}
		tableRow1.addView(editText1);

		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				FetchFromContactBase1();
			}
		});

		TableRow tableRow3 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow2my);
		tableRow3.removeAllViews();

		if (selectedoperatorshortcd2.equalsIgnoreCase("MahanagarGas")) {
			tableRow3.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
			editText3.setHint("Bill Group");
			tableRow3.addView(editText3);
		}

		TableRow tableRow33 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow22my);

		editText5 = getEditText5();
		editText5.setInputType(InputType.TYPE_CLASS_TEXT);
		editText5.setHint("Cust Name");
		tableRow33.addView(editText5);

		TableRow tableRow24 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow3my);

		editText6 = getEditText6();
		editText6.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText6.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				10) });
		editText6.setHint("Cust Mobile No");
		tableRow24.addView(editText6);

		TableRow tableRow2 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow5my);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		editText2.setHint("Amount");
		tableRow2.addView(editText2);

		Button textcustinfoutility = (Button) myDialogbase
				.findViewById(R.id.BTN_dthroffer);
		textcustinfoutility.setText("Bill Fetch Info");
		textcustinfoutility.setVisibility(View.VISIBLE);

		Button btnbsnlinfo = (Button) myDialogbase.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity = (Button) myDialogbase.findViewById(R.id.btnbsnlinfovalidity);

		if (selectedoperatorshortcd2.equalsIgnoreCase("BSNL")) {
			btnbsnlinfo.setVisibility(View.VISIBLE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		} else {
			btnbsnlinfo.setVisibility(View.GONE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		}

		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String mob = editText1.getText().toString().trim();

				if (mob.length() != 10) {
					Toast.makeText(BaseActivityDMR.this,
							"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getBSNLpostpaidbb(mob);
				}
			}
		});

		textcustinfoutility.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				String accno = editText1.getText().toString().trim();
				final String billfetchurlfinal;

				if (accno.length() <= 0) {
					Toast.makeText(BaseActivityDMR.this, "Invalid Number.",
							Toast.LENGTH_LONG).show();
				} else {
					String billfetchurl;
					if (custinfo.equalsIgnoreCase("gas")) {
						if (selectedoperatorshortcd2
								.equalsIgnoreCase("MahanagarGas")) {
							String billgrp = editText3.getText().toString()
									.trim();
							if (billgrp.length() <= 0) {
								Toast.makeText(BaseActivityDMR.this,
										"Invalid Bill Group.", Toast.LENGTH_LONG)
										.show();
								return;
							}
							billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
									.replaceAll("<srtyp>", "BP")
									.replaceAll("<opnm>",
											selectedoperatorshortcd2)
									.replaceAll("<accno>", accno)
									.replaceAll("<op1>", billgrp)
									.replaceAll("<op2>", "");
						} else {
							billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
									.replaceAll("<srtyp>", "BP")
									.replaceAll("<opnm>",
											selectedoperatorshortcd2)
									.replaceAll("<accno>", accno)
									.replaceAll("<op1>", "")
									.replaceAll("<op2>", "");
						}
					} else if (custinfo.equalsIgnoreCase("wat")) {
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
								.replaceAll("<srtyp>", "BP")
								.replaceAll("<opnm>", selectedoperatorshortcd2)
								.replaceAll("<accno>", accno)
								.replaceAll("<op1>", "").replaceAll("<op2>", "");
					} else if (custinfo.equalsIgnoreCase("bro")) {
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
								.replaceAll("<srtyp>", "BP")
								.replaceAll("<opnm>", selectedoperatorshortcd2)
								.replaceAll("<accno>", accno)
								.replaceAll("<op1>", "").replaceAll("<op2>", "");
					} else if (custinfo.equalsIgnoreCase("pp")) {
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
								.replaceAll("<srtyp>", "BP")
								.replaceAll("<opnm>", selectedoperatorshortcd2)
								.replaceAll("<accno>", accno)
								.replaceAll("<op1>", "").replaceAll("<op2>", "");
					} else {
						Toast.makeText(
								BaseActivityDMR.this,
								"Customer Info not available for "
										+ selectedoperatorshortcd2,
								Toast.LENGTH_LONG).show();
						return;
					}

					billfetchurlfinal = billfetchurl;

					final ProgressDialog progressDialog = new ProgressDialog(
							BaseActivityDMR.this);
					progressDialog.setIcon(R.drawable.smallicon);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();

					new Thread() {
						String resp = "";

						Message grpresp = Message.obtain();

						public void run() {
							try {
								grpresp.what = 2;

								resp = CustomHttpClient
										.executeHttpGet(billfetchurlfinal);

								System.out.println("oper==" + resp);

								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);
							} catch (Exception e) {
								Bundle b = new Bundle();
								b.putString("text", "");

								grpresp.setData(b);
								e.printStackTrace();
								resp = "";
							}

							grpmessageHandler2.sendMessage(grpresp);
						}

						private Handler grpmessageHandler2 = new Handler() {

							public void handleMessage(Message grpmsg2) {
								super.handleMessage(grpmsg2);

								switch (grpmsg2.what) {
								case 2:
									progressDialog.dismiss();

									if (!resp.equalsIgnoreCase("")) {
										try {
											resp = "[" + resp + "]";

											JSONArray ja = new JSONArray(resp);

											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja
														.getJSONObject(i);

												// "Message" holds the bill fields in angle brackets;
												// they are turned into a comma separated list
												String tel1 = jo
														.getString("Message")
														.trim().replace("<", "")
														.replace(">", ",")
														.trim();
												String fnlmsg = tel1.substring(
														0, tel1.length() - 1)
														.trim();

												String billamount = "";
												String billno = "";
												String billdate = "";
												String billduedate = "";
												String outstandingamount = "";
												String partialbill = "";
												String custname = "";

												try {
													String[] arr = fnlmsg
															.split(",");

													billamount = "" + arr[0].trim();
													if (billamount.contains(".")) {
														billamount = billamount.substring(0, billamount.lastIndexOf(".")).trim();
													}
													billno = "" + arr[1].trim();
													billdate = "" + arr[2].trim();
													billduedate = "" + arr[3].trim();
													outstandingamount = "" + arr[4].trim();
													partialbill = "" + arr[5].trim();
													custname = "" + arr[6].trim();
												} catch (Exception e) {
												}

												final Dialog dialog = new Dialog(
														BaseActivityDMR.this);
												dialog.getWindow();
												dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
												dialog.setContentView(R.layout.dthcustinfodialog);
												dialog.getWindow().setLayout(
														ViewGroup.LayoutParams.MATCH_PARENT,
														ViewGroup.LayoutParams.MATCH_PARENT);
												dialog.setCancelable(true);

												TextView textcustinfottl = (TextView) dialog
														.findViewById(R.id.textcustinfottl);
												TextView textdthoperator = (TextView) dialog
														.findViewById(R.id.textdthoperator);
												TextView textdthcustname = (TextView) dialog
														.findViewById(R.id.textdthcustname);
												TextView textdthstatus = (TextView) dialog
														.findViewById(R.id.textdthstatus);
												TextView textdthmonthrech = (TextView) dialog
														.findViewById(R.id.textdthmonthrech);
												TextView textdthbalance = (TextView) dialog
														.findViewById(R.id.textdthbalance);
												TextView textdthplan = (TextView) dialog
														.findViewById(R.id.textdthplan);
												TextView textdthnextrech = (TextView) dialog
														.findViewById(R.id.textdthnextrech);
												Button textdthcustclose = (Button) dialog
														.findViewById(R.id.textdthcustclose);

												textcustinfottl
														.setText("Customer Info");
												textdthoperator.setText(selectedoperatorshortcd2);
												textdthcustname.setText("Cust Name : "+ custname);
												textdthstatus.setText("Bill No : "+ billno+ "\nPatial Pay : "+ partialbill);
												textdthmonthrech.setText("Bill Amount : "+ billamount);
												textdthbalance.setText("Bill Date : "+ billdate);
												textdthplan.setText("Due Date : "+ billduedate);
												textdthnextrech.setText("Outstanding Amount : "+ outstandingamount);

												editText2.setText(""+ billamount);

												textdthcustclose
														.setOnClickListener(new OnClickListener() {
															public void onClick(View v) {
																dialog.dismiss();
															}
														});
												dialog.show();
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(
													BaseActivityDMR.this,
													"Customer Info Not Available",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(BaseActivityDMR.this,
												"Customer Info Not Available",
												Toast.LENGTH_LONG).show();
									}
									break;

								default:
									break;
								}
							}
						};
					}.start();
				}
			}
		});

		myDialogbase.show();
	}

	protected void methodOperatorSelectHomeDMRbb() {
		viewDialogrHomebb = new Dialog(this);
		viewDialogrHomebb.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogrHomebb.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogViewr = inflater.inflate(R.layout.home_grid, null);
		viewDialogrHomebb.setContentView(dialogViewr);

		viewDialogrHomebb.getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		viewDialogrHomebb.show();

		TextView txtmenu = (TextView) dialogViewr
				.findViewById(R.id.texttitleoperator);
		GridView gridmenuop = (GridView) dialogViewr
				.findViewById(R.id.gridoperator);

		txtmenu.setText("Postpaid");
		menuItemsoperator = postpaidProviderArraybbdmr;
		mThumbIdsfinaloperator = postpaidProviderArrayImagesbbdmr;

		menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");

		MenuArrayAdapter maarech = new MenuArrayAdapter(this,
				menuItemsoperator, mThumbIdsfinaloperator, "");

		gridmenuop.setAdapter(maarech);
		maarech.notifyDataSetChanged();

		gridmenuop
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						selectedoperatorname = menuItemsoperator[position];
						System.out.println("Select Operator is: "
								+ selectedoperatorname);
						selectedoperatorshortcd = postpaidProviderArraybbdmr[position];
						getPPDialogHomeDMRbb(selectedoperatorname, position);
					}
				});
	}

	private void getComplaintStatusDialog(int ii) {
		myDialogbase = getMyDialog(ii);

		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);

		TableRow tableRow1 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow1my);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		editText1.setHint("Complaint Id");
		tableRow1.addView(editText1);

		myDialogbase.show();
	}

	private void getComplaintDialog(int ii) {
		myDialogbase = getMyDialog(ii);

		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);

		TableRow tableRow1 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow1my);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		editText1.setHint("Recharge Id");
		tableRow1.addView(editText1);

		editText2 = getEditText2();
		editText2.setLines(3);

		TableRow tableRow2 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow2my);
		editText2.setHint("Remarks");
		tableRow2.addView(editText2);

		myDialogbase.show();
	}

	private void getPPDialogHomeDMRbb(final String selectedoperatornameHome,
			final int position) {

		myDialogbase = getMyDialog(position);
		myDialogbase.setCancelable(true);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				10) });

		imgView = getImgView();

		TableRow tableRow1 = (TableRow) myDialogbase.findViewById(R.id.tableRow1my);

		editText1.setHint("Mobile No");
		editText1.setHeight(100);
		tableRow1.addView(editText1);

		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContactBase1();
			}
		});

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		TableRow tableRow3 = (TableRow) myDialogbase.findViewById(R.id.tableRow3my);

		editText2.setHint("Amount");
		tableRow3.addView(editText2);
		
		Button btnbsnlinfo = (Button) myDialogbase.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity = (Button) myDialogbase.findViewById(R.id.btnbsnlinfovalidity);
		
		if (selectedoperatornameHome.equalsIgnoreCase("BSNL")) {
			btnbsnlinfo.setVisibility(View.VISIBLE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		} else {
			btnbsnlinfo.setVisibility(View.GONE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		}
		
		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String mob = editText1.getText().toString().trim();
				
				if (mob.length() != 10) {
					Toast.makeText(BaseActivityDMR.this,
							"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getBSNLpostpaidbb(mob);
				}
			}
		});
		
		myDialogbase.show();
	}

	private void getBSNLpostpaidbb(final String mob) {
		String jiourloperator = "http://plans.billpay.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost"
				.replaceAll("<mobi>", mob);
		final String parameter22 = jiourloperator;
		
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivityDMR.this);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		new Thread() {
			String resp = "";

			Message grpresp = Message.obtain();

			public void run() {
				try {
					grpresp.what = 2;

					resp = CustomHttpClient.executeHttpGet(parameter22);

					System.out.println("oper==" + resp);

					Bundle b = new Bundle();
					b.putString("text", "");

					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");

					grpresp.setData(b);
					e.printStackTrace();
					resp = "";
				}

				grpmessageHandler2.sendMessage(grpresp);

			}

			private Handler grpmessageHandler2 = new Handler() {
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);

					switch (grpmsg2.what) {
					case 2:
						progressDialog.dismiss();
						if (!resp.equalsIgnoreCase("")) {
							try {
								resp = "[" + resp + "]";

								JSONArray ja = new JSONArray(resp);

								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);

									jo.getString("tel").trim();
									jo.getString("operator").trim();
									String records = jo.getString("records")
											.trim();

									if (!records.contains("[")) {
										records = "[" + records + "]";
									}

									JSONArray jarr = new JSONArray(records);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										String CustomerName = jarr.getJSONObject(i5).getString("desc").trim();
										
										String fnljio = ""
												+ "BSNL Postpaid" + "\n"
												+ mob + "\n"
												+ "Desc :" + "\n"
												+ CustomerName;

										getInfoDialog(fnljio);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivityDMR.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivityDMR.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;

					default:
						break;
					}
				}
			};
		}.start();
	}

	private final String postpaidProviderArraybbdmr[] = {
			"Vodafone", "Idea", "Airtel", "Docomo", "BSNL",
			"RelianceJio" };
	private final Integer[] postpaidProviderArrayImagesbbdmr = { 
		R.drawable.vodafon_rgh,
			R.drawable.idea_logo, R.drawable.airtel_rgh,
			R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh,
			R.drawable.rel_jio };
}
