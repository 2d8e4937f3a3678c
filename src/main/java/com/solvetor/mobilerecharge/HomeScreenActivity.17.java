package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity {
	private Dialog dialog, viewDialog112;
	static EditText edtotp;
	static Context conthome;

	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private void getCrdDbtInfoDialog(List<TranslistBean> translst,
			final List<String> detaillist) {

		final Dialog dialog = new Dialog(conthome);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.crdrlistdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		final TextView textmode = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		textmode.setText("Recharge Info");

		final ListView listmsg = (ListView) dialog
				.findViewById(R.id.lvtransaction111);

		TansAdapter adapter = new TansAdapter(HomeScreenActivity.this,
				translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				String transdetials = detaillist.get(arg2);

				final Dialog dialog = new Dialog(HomeScreenActivity.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialog);
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				final TextView textmode = (TextView) dialog
						.findViewById(R.id.textViewtitle1);
				textmode.setText("Detail Info");

				final TextView textmsg = (TextView) dialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				final Button buttonOK = (Button) dialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				final Button buttonCancel = (Button) dialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel
						.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {

								dialog.dismiss();
							}
						});

				dialog.show();
			}

		});

		dialog.setCancelable(false);

		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		final Button buttonCancel = (Button) dialog
				.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	private void getCrdDbtInfoDialogFos(List<TranslistBean> translst,
			final List<String> detaillist) {

		final Dialog dialog = new Dialog(conthome);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.crdrlistdialogfos);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		final TextView textmode = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		textmode.setText("Recharge Info");

		final ListView listmsg = (ListView) dialog
				.findViewById(R.id.lvtransaction111);

		TansAdapter adapter = new TansAdapter(HomeScreenActivity.this,
				translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				String transdetials = detaillist.get(arg2);

				final Dialog dialog = new Dialog(HomeScreenActivity.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialog);
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				final TextView textmode = (TextView) dialog
						.findViewById(R.id.textViewtitle1);
				textmode.setText("Detail Info");

				final TextView textmsg = (TextView) dialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				final Button buttonOK = (Button) dialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				final Button buttonCancel = (Button) dialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel
						.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {

								dialog.dismiss();
							}
						});

				dialog.show();
			}

		});

		dialog.setCancelable(false);

		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		final Button buttonCancel = (Button) dialog
				.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent inte = new Intent(this, LoginActivity.class);
			startActivity(inte);
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);

			ret = true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			moveTaskToBack(true);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	private void getJiodetailotp(String mob) {

		String jiourloperator = "http://api.rechargeplans.example/MPLAN/Services/API.asmx/JIO_OTP?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>"
				.replace("<mobi>", encodeQueryValue(mob));
		final String parameter22 = jiourloperator;

		final ProgressDialog progressDialog = new ProgressDialog(conthome);
		progressDialog.setTitle("Sending OTP!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {
			String resp = "";
			private Message grpresp = Message.obtain();

			@Override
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
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);

					switch (grpmsg2.what) {

					case 2:

						progressDialog.dismiss();

						if (!resp.equalsIgnoreCase("")) {
							try {

								// the service answers with a single object; wrap it to parse as an array
								resp = "[" + resp + "]";

								JSONArray ja = new JSONArray(resp);

								for (int i = 0; i < ja.length(); i++) {

									JSONObject jo = ja.getJSONObject(i);

									String tel1 = jo.getString("status").trim();
									String records1 = jo.getString("records")
											.trim();

									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String desc = jorr.getString("desc")
												.trim();

										Toast.makeText(conthome, "" + desc,
												Toast.LENGTH_LONG).show();

										if(tel1.equalsIgnoreCase("1"))
										showOTPdialog(mob);

									}
									

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};
		};
		thread.start();

	}

	private void showOTPdialog(final String mob) {
		try {
			viewDialog112.dismiss();
		} catch (Exception e) {
			// no previous dialog to dismiss
		}
		viewDialog112 = new Dialog(conthome);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater inflater = (LayoutInflater) conthome
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = inflater.inflate(R.layout.otp, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.setCancelable(false);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		viewDialog112.show();

		edtotp = (EditText) dialogView112.findViewById(R.id.edtotp);
		final Button btnent = (Button) dialogView112
				.findViewById(R.id.btnotpsend);
		final Button btncan = (Button) dialogView112
				.findViewById(R.id.btnotpcancel);
		final Button btnresend = (Button) dialogView112
				.findViewById(R.id.btnotpsendresend);
		btnresend.setVisibility(View.GONE);

		btnent.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String strotp = edtotp.getText().toString().trim();

				if (strotp.length() <= 0) {
					Toast.makeText(conthome, "Incorrect OTP.",
							Toast.LENGTH_LONG).show();
				} else {

					String parameter = new String("http://api.rechargeplans.example/MPLAN/Services/API.asmx/JIO_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jiocheck%7Cotp=<otp>");
					parameter = parameter.replace("<mobi>", encodeQueryValue(mob)).replace(
							"<otp>", encodeQueryValue(strotp));

					try {
						doRequestOTP(parameter);
					} catch (Exception e) {
						e.printStackTrace();
					}

					viewDialog112.dismiss();

				}

			}
		});

		btncan.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				viewDialog112.dismiss();

			}
		});

	}

	private void doRequestOTP(String message) throws Exception {

		final String parameter22 = message;
		final ProgressDialog progressDialog = ProgressDialog.show(conthome,
				"Sending Request!!!", "Please Wait...");

		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";

			@Override
			public void run() {
				try {

					res = CustomHttpClient.executeHttpGet(parameter22);
					System.out.println("oper==" + res);

				} catch (Exception e) {
					res = "";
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

			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);

					switch (grpmsg2.what) {

					case 2:

						progressDialog.dismiss();

						if (!res.equalsIgnoreCase("")) {
							try {

								res = "[" + res + "]";

								JSONArray ja = new JSONArray(res);

								for (int i = 0; i < ja.length(); i++) {

									JSONObject jo = ja.getJSONObject(i);

									String tel = jo.getString("tel").trim();
									String tel1 = jo.getString("operator")
											.trim();
									String records1 = jo.getString("records")
											.trim();

									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String CustomerName = jorr.getString(
												"CustomerName").trim();
										String PlanName = jorr
												.getString("PlanName").trim();
										String Balance = jorr.getString(
												"Balance").trim();
										String RemainingData = jorr.getString(
												"RemainingData").trim();
										String PlanVal = jorr.getString(
												"PlanVal").trim();

										final Dialog dialog = new Dialog(
												conthome);
										dialog.getWindow();
										dialog.requestWindowFeature(
												Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.dthcustinfodialog);
										dialog.getWindow().setLayout(
												LayoutParams.MATCH_PARENT,
												LayoutParams.MATCH_PARENT);
										dialog.setCancelable(true);

										final TextView textcustinfottl = (TextView) dialog
												.findViewById(R.id.textcustinfottl);
										final TextView textdthoperator = (TextView) dialog
												.findViewById(R.id.textdthoperator);
										final TextView textdthcustname = (TextView) dialog
												.findViewById(R.id.textdthcustname);
										final TextView textdthstatus = (TextView) dialog
												.findViewById(R.id.textdthstatus);
										final TextView textdthmonthrech = (TextView) dialog
												.findViewById(R.id.textdthmonthrech);
										final TextView textdthbalance = (TextView) dialog
												.findViewById(R.id.textdthbalance);
										final TextView textdthplan = (TextView) dialog
												.findViewById(R.id.textdthplan);
										final TextView textdthnextrech = (TextView) dialog
												.findViewById(R.id.textdthnextrech);
										final Button textdthcustclose = (Button) dialog
												.findViewById(R.id.textdthcustclose);

										textcustinfottl.setText("JIO Cust Info");
										textdthoperator.setText(""
												+ tel + " - " + "RelianceJio");
										textdthcustname.setText("Name : "
												+ CustomerName);
										textdthstatus.setText("Plan : "
												+ PlanName);
										textdthmonthrech.setText("Balance : "
												+ Balance + " " + RemainingData
												+ "");
										textdthbalance.setText("Validity : "
												+ PlanVal + "");

										textdthplan.setVisibility(View.GONE);
										textdthnextrech.setVisibility(View.GONE);

										textdthcustclose
												.setOnClickListener(new android.view.View.OnClickListener() {

													@Override
													public void onClick(View v) {

														dialog.dismiss();
													}
												});

										dialog.show();

									}

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};

		};
		thread.start();

	}

	private void getBSNLpostpaid(String mob) {

		String jiourloperator = "http://api.rechargeplans.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost"
				.replace("<mobi>", encodeQueryValue(mob));
		final String parameter22 = jiourloperator;

		final ProgressDialog progressDialog = new ProgressDialog(conthome);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {
			String resp = "";
			private Message grpresp = Message.obtain();

			@Override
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
				@Override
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

									String tel = jo.getString("tel").trim();
									String tel1 = jo.getString("operator")
											.trim();
									String records1 = jo.getString("records")
											.trim();

									// records may come as a single object instead of an array
									if (records1.contains("[")) {

									} else {
										records1 = "[" + records1 + "]";
									}
									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String CustomerName = jorr.getString(
												"desc").trim();

										String fnljio = "BSNL Postpaid"
												+ "\n" + mob + "\n"
												+ "Desc :" + "\n" + CustomerName;

										getInfoDialog(fnljio);

									}

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};
		};
		thread.start();

	}

	private void getVodafonevalidity(String mob) {

		String jiourloperator = "http://api.rechargeplans.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Vodafone"
				.replace("<mobi>", encodeQueryValue(mob));
		final String parameter22 = jiourloperator;

		final ProgressDialog progressDialog = new ProgressDialog(conthome);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {
			String resp = "";
			private Message grpresp = Message.obtain();

			@Override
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
				@Override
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

									String tel = jo.getString("tel").trim();
									String tel1 = jo.getString("operator")
											.trim();
									String records1 = jo.getString("records")
											.trim();

									if (records1.contains("[")) {

									} else {
										records1 = "[" + records1 + "]";
									}
									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String Balancetype = jorr.getString(
												"Balancetype").trim();
										String ExpiryDate = jorr.getString(
												"ExpiryDate").trim();
										String Balance = jorr.getString(
												"Balance").trim();

										String fnljio = "Vodafone Validity"
												+ "\n" + mob + "\n"
												+ "Balancetype : "
												+ Balancetype + "\n"
												+ "ExpiryDate : " + ExpiryDate
												+ "\n" + "Balance : " + Balance;

										getInfoDialog(fnljio);

									}

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};
		};
		thread.start();

	}

}
