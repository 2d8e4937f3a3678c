package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BaseActivityDMR extends Activity {
	private Context context11;
	private int selectedMenuIndexbase = -1;

	private void createConfirmDialog(final String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView texttitle = (TextView) dialog
				.findViewById(R.id.textViewtitle1);
		texttitle.setText("Confirm Details");
		// hide the PIN in the message shown to the user
		String maskedPw = "";
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {
			maskedPw += "*";
		}
		String msg = message.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " " + maskedPw);
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);

		dialog.setCancelable(true);

		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					buttonOK.setVisibility(View.INVISIBLE);
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, message);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error in sending request.", Toast.LENGTH_LONG)
							.show();
				}
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	private void doRequest(String mobileNumber, String message)
			throws Exception {
		Log.i("doRequest", "mobile number :: " + mobileNumber);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String uttt = sharedPrefs.getString("ut_type", "Unknown");
		System.out.println("uttt==" + uttt);
		String res = null;
		Log.i("doRequest", "Mode :: GPRS");
		final String URL = new String("http://recharge-api.example/ReCharge/APIs.aspx?");
		String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
		parameter = parameter.replaceAll("<message>",
				URLEncoder.encode(message));
		parameter = parameter.replaceAll("<mobile_number>", mobileNumber);
		PreferenceManager.getDefaultSharedPreferences(this);

		// balance menus for retailer, dealer and user go without the DMR balance flag
		if(selectedMenuIndexbase==200 || selectedMenuIndexbase==201 || selectedMenuIndexbase==203 || selectedMenuIndexbase==204 || selectedMenuIndexbase == 205 || selectedMenuIndexbase==5 ){
			
			if (uttt.toLowerCase().equalsIgnoreCase("retailer")
					|| uttt.toLowerCase().equalsIgnoreCase("dealer")
					|| uttt.toLowerCase().equalsIgnoreCase("user")) {
				res = CustomHttpClient.executeHttpGet(URL + parameter);
			}else{
				res = CustomHttpClient.executeHttpGet(URL + parameter+"&balance=DMR");
			}
			
		}else{
			res = CustomHttpClient.executeHttpGet(URL + parameter+"&balance=DMR");
		}
		
		
		

		if (!uttt.equalsIgnoreCase("FOS")) {

			if (uttt.toLowerCase().equalsIgnoreCase("retailer")
					|| uttt.toLowerCase().equalsIgnoreCase("dealer")
					|| uttt.toLowerCase().equalsIgnoreCase("user")) {
				System.out.println("Enter GPRS retailer");
				System.out.println("res=" + res);
				if (selectedMenuIndexbase == 6) {
					List<TranslistBean> translist = new ArrayList<TranslistBean>();
					final List<String> detaillist = new ArrayList<String>();
					List<String> rechidlist = new ArrayList<String>();
					if (res != null) {
						if (res.indexOf("<br>") >= 0) {
							String[] trnxArr = res.split("<br>");
							translist.clear();
							for (int i = 0; i < trnxArr.length - 1; i++) {
								trnxArr[i] = trnxArr[i].replaceAll("<br>", "");
								trnxArr[i] = trnxArr[i].replaceAll(",", "");
								StringBuilder sb = new StringBuilder();
								sb.append("( " + (i + 1) + " )" + "\n");
								String[] txnItemsArr = trnxArr[i].split("\\*");
								if (txnItemsArr.length > 0) {
									TranslistBean trbn = new TranslistBean();

									String st = txnItemsArr[0]
											.substring(txnItemsArr[0]
													.indexOf(":") + 1,
													txnItemsArr[0].length())
											.toString().toUpperCase().trim();
									trbn.setRr1(st + " - "
											+ txnItemsArr[5].trim() + " - "
											+ txnItemsArr[2].trim());
									trbn.setRr2(txnItemsArr[8].trim());

									sb.append("Status : " + st);
									sb.append("\nTxn ID : "
											+ txnItemsArr[1].trim());
									sb.append("\nMobile : "
											+ txnItemsArr[2].trim());
									sb.append("\nOperator : "
											+ txnItemsArr[3].trim()
													.toUpperCase());
									sb.append("\nOpening Bal : "
											+ txnItemsArr[4].trim());
									sb.append("\nAmount : "
											+ txnItemsArr[5].trim());
									sb.append("\nClosing Bal : "
											+ txnItemsArr[6].trim());
									sb.append("\nCommission : "
											+ txnItemsArr[7].trim());
									sb.append("\nDate-Time:"
											+ txnItemsArr[8].trim());
									rechidlist.add(txnItemsArr[1]);
									translist.add(trbn);
									detaillist.add(sb.toString());
								}
							}
						}
					}
					getTransactionInfoDialog(translist, rechidlist, detaillist);
				} else {
					getInfoDialog(res);
				}

			} else {
				System.out.println("Enter GPRS other");
				System.out.println("res=" + res);
				if (selectedMenuIndexbase == 9
						|| selectedMenuIndexbase == 10) {
					List<TranslistBean> translist = new ArrayList<TranslistBean>();
					List<String> detaillist = new ArrayList<String>();
					List<String> rechidlist = new ArrayList<String>();
					if (res != null) {
						if (res.indexOf("<br>") >= 0) {
							String[] trnxArr = res.split("<br>");
							translist.clear();
							for (int i = 0; i < trnxArr.length - 1; i++) {
								trnxArr[i] = trnxArr[i].replaceAll("<br>", "");
								trnxArr[i] = trnxArr[i].replaceAll(",", "");
								StringBuilder sb = new StringBuilder();
								sb.append("( " + (i + 1) + " )" + "\n");
								String[] txnItemsArr = trnxArr[i].split("\\*");
								if (txnItemsArr.length > 0) {
									TranslistBean trbn = new TranslistBean();

									String st = txnItemsArr[0]
											.substring(txnItemsArr[0]
													.indexOf(":") + 1,
													txnItemsArr[0].length())
											.toString().toUpperCase().trim();
									trbn.setRr1(st + " - "
											+ txnItemsArr[5].trim() + " - "
											+ txnItemsArr[2].trim());
									trbn.setRr2(txnItemsArr[8].trim());

									sb.append("Status : " + st);
									sb.append("\nTxn ID : "
											+ txnItemsArr[1].trim());
									sb.append("\nMobile : "
											+ txnItemsArr[2].trim());
									sb.append("\nOperator : "
											+ txnItemsArr[3].trim()
													.toUpperCase());
									sb.append("\nOpening Bal : "
											+ txnItemsArr[4].trim());
									sb.append("\nAmount : "
											+ txnItemsArr[5].trim());
									sb.append("\nClosing Bal : "
											+ txnItemsArr[6].trim());
									sb.append("\nCommission : "
											+ txnItemsArr[7].trim());
									sb.append("\nDate-Time:"
											+ txnItemsArr[8].trim());
									rechidlist.add(txnItemsArr[1]);
									translist.add(trbn);
									detaillist.add(sb.toString());
								}
							}
						}
					}
					getTransactionInfoDialog(translist, rechidlist, detaillist);
				} else if (selectedMenuIndexbase == 6
						|| selectedMenuIndexbase == 7) {
					List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
					List<String> detaillist22 = new ArrayList<String>();
					if (res != null) {
						if (res.indexOf("<br>") >= 0) {
							String[] trnxArr = res.split("<br>");
							translist22.clear();
							for (int i = 0; i < trnxArr.length - 1; i++) {
								StringBuilder sb = new StringBuilder();
								sb.append("( " + (i + 1) + " )" + "\n");
								String[] txnItemsArr = trnxArr[i].split("\\*");
								if (txnItemsArr.length == 7) {
									TranslistBean trbn = new TranslistBean();
									trbn.setRr1(txnItemsArr[0].trim() + " - "
											+ txnItemsArr[1].trim() + " - "
											+ txnItemsArr[2].trim());
									trbn.setRr2(txnItemsArr[5].trim());

									sb.append("Amount : "
											+ txnItemsArr[0].trim());
									sb.append("\nCurrent Amt : "
											+ txnItemsArr[1].trim());
									sb.append("\nTxn Type : "
											+ txnItemsArr[2].trim());
									sb.append("\nUserName : "
											+ txnItemsArr[3].trim());
									sb.append("\nPaymentType : "
											+ txnItemsArr[4].trim());
									sb.append("\nDate-Time:"
											+ txnItemsArr[5].trim());
									sb.append("\nRemark : "
											+ txnItemsArr[6].trim());

									translist22.add(trbn);
									detaillist22.add(sb.toString());
								} else if (txnItemsArr.length > 0) {
									TranslistBean trbn = new TranslistBean();
									trbn.setRr1(txnItemsArr[0].trim() + " - "
											+ txnItemsArr[1].trim() + " - "
											+ txnItemsArr[2].trim());
									trbn.setRr2(txnItemsArr[5].trim());

									sb.append("Amount : "
											+ txnItemsArr[0].trim());
									sb.append("\nCurrent Amt : "
											+ txnItemsArr[1].trim());
									sb.append("\nTxn Type : "
											+ txnItemsArr[2].trim());
									sb.append("\nUserName : "
											+ txnItemsArr[3].trim());
									sb.append("\nPaymentType : "
											+ txnItemsArr[4].trim());
									sb.append("\nDate-Time:"
											+ txnItemsArr[5].trim());
									sb.append("\nRemark : ");
									translist22.add(trbn);
									detaillist22.add(sb.toString());
								}
							}
						}
					}
					getCrdDbtInfoDialog(translist22, detaillist22);

				} else {
					getInfoDialog(res);
				}
			}
		} else {
			System.out.println("FOsss........" + res);
			System.out.println("else-----> fos dialog" + res);
			getInfoDialogFOS(res);
		}

	}

	private void getInfoDialog(String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView texttitle = (TextView) dialog
				.findViewById(R.id.textViewtitle1);
		texttitle.setText(" Info");
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void getInfoDialogFOS(String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView texttitle = (TextView) dialog
				.findViewById(R.id.textViewtitle1);
		texttitle.setText(" Info");
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void getCrdDbtInfoDialog(List<TranslistBean> translst,
			final List<String> detaillist) {
		final Dialog dialog = new Dialog(context11);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.crdrlistdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView titletext = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		titletext.setText(" Info");
		ListView listmsg = (ListView) dialog.findViewById(R.id.lvtransaction111);

		final TansAdapter adapter = new TansAdapter(this, translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String transdetials = detaillist.get(position);
				final Dialog detailDialog = new Dialog(BaseActivityDMR.this);
				detailDialog.getWindow();
				detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				detailDialog.setContentView(R.layout.customdialog);
				detailDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				TextView texttitle = (TextView) detailDialog
						.findViewById(R.id.textViewtitle1);
				texttitle.setText("Detail Info");
				TextView textmsg = (TextView) detailDialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				Button buttonOK = (Button) detailDialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						detailDialog.dismiss();
					}
				});

				Button buttonCancel = (Button) detailDialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						detailDialog.dismiss();
					}
				});

				detailDialog.show();
			}
		});

		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void getCrdDbtInfoDialogFos(List<TranslistBean> translst,
			final List<String> detaillist) {
		final Dialog dialog = new Dialog(context11);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.crdrlistdialogfos);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView titletext = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		titletext.setText(" Info");
		ListView listmsg = (ListView) dialog.findViewById(R.id.lvtransaction111);

		final TansAdapter adapter = new TansAdapter(this, translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String transdetials = detaillist.get(position);
				final Dialog detailDialog = new Dialog(BaseActivityDMR.this);
				detailDialog.getWindow();
				detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				detailDialog.setContentView(R.layout.customdialog);
				detailDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				TextView texttitle = (TextView) detailDialog
						.findViewById(R.id.textViewtitle1);
				texttitle.setText("Detail Info");
				TextView textmsg = (TextView) detailDialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				Button buttonOK = (Button) detailDialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						detailDialog.dismiss();
					}
				});

				Button buttonCancel = (Button) detailDialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						detailDialog.dismiss();
					}
				});

				detailDialog.show();
			}
		});

		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

}
