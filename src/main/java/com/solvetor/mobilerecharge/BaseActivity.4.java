package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements View.OnClickListener {

	private List<ChildNameBean> chldlist = new ArrayList<ChildNameBean>();

	private void showChildList() {
		try {
			// --- LOAD SETTINGS ---
			final SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);

			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");

			String utyp11 = sharedPrefsdd.getString("ut_type", "");
			String unm11 = sharedPrefsdd.getString("un_name", "");

			String parameter2 = new String(
					"http://wallet.rechargeapi.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
			parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
					.replaceAll("<uid>", "")
					.replaceAll("<umob>", "");
			final String urlchild = parameter2;

			if (utyp11.toLowerCase().equalsIgnoreCase("admin")) {
				doRequestChildbb(urlchild, 4, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")) {
				doRequestChildbb(urlchild, 3, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("distributor")) {
				doRequestChildbb(urlchild, 2, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("dealer")) {
				doRequestChildbb(urlchild, 1, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else {
				doRequestChildbb(urlchild, 0, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			}
		}catch (Exception e) {
		}
	}


	private void doRequestChildbb(final String urlt, final int usertyp, final String rECHARGE_REQUEST_MOBILENO,
										 final String unm11) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyTheme);

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {

					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
						case 2:
							progressDialog.dismiss();
							String result = "";
							String data = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									JSONObject jo = null;
									for (int i = 0; i < ja.length(); i++) {
										jo = ja.getJSONObject(i);
										result = jo.getString("Status").trim();
										data = jo.getString("Data").trim();
									}
									if (result.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja11 = new JSONArray(data);
										JSONObject jo11 = null;

										for (int ii = 0; ii < ja11.length(); ii++) {
											jo11 = ja11.getJSONObject(ii);

											ChildBean mcc = new ChildBean();
											mcc.setUserId(jo11.getString("UserId").trim());
											mcc.setUserName(jo11.getString("UserName").trim());
											mcc.setFirstName(jo11.getString("FirstName").trim());
											mcc.setLastName(jo11.getString("LastName").trim());
											mcc.setMobileNo(jo11.getString("MobileNo").trim());
											try {
												mcc.setBalance(jo11.getString("Balance").trim());
											} catch (Exception e) {
												mcc.setBalance("0");
											}

											detaillist.add(mcc);
										}
									} else {
										detaillist.clear();
									}

								} catch (Exception ex) {
									detaillist.clear();
								}
							} else {
								detaillist.clear();
							}
							if (detaillist.size() > 0) {
								Collections.sort(detaillist, new Comparator<ChildBean>() {
									@Override
									public int compare(ChildBean p1, ChildBean p2) {
										return p1.getUserName().compareToIgnoreCase(p2.getUserName());
									}
								});

								final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

								LayoutInflater lin1 = (LayoutInflater) BaseActivity.this
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();

								TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
								final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");
								texttitle110.setText(rECHARGE_REQUEST_MOBILENO + " - " + unm11);

								final ChildAdapterbb adapterChild = new ChildAdapterbb(BaseActivity.this, detaillist,
										detaillist, viewDialog1123, usertyp);
								listView33.setAdapter(adapterChild);
								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										String fil = EditText01.getText().toString().trim();

										if (fil.length() <= 0) {
											adapterChild.getFilter().filter("-");
										} else {
											adapterChild.getFilter().filter(fil);
										}
									}
								});
							} else {
								getInfoDialog("Child not available.");
							}

							break;

						default:
							break;
					}
				}
			};


			public void run() {
				String grptext = "";
				try {
					res = CustomHttpClient.executeHttpGet(urlt);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grptext = "done";

				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);

				grpresp.setData(b);

				grpmessageHandler2.sendMessage(grpresp);
			}
		};
		thread.start();
	}

	private void doRequestChildTreebb(final int usertyp, final String idd, final String mmm, final String unm)
			throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyTheme);

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {

					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
						case 2:
							progressDialog.dismiss();
							String result = "";
							String data = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									JSONObject jo = null;
									for (int i = 0; i < ja.length(); i++) {
										jo = ja.getJSONObject(i);
										result = jo.getString("Status").trim();
										data = jo.getString("Data").trim();
									}
									if (result.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja11 = new JSONArray(data);
										JSONObject jo11 = null;

										for (int ii = 0; ii < ja11.length(); ii++) {
											jo11 = ja11.getJSONObject(ii);

											ChildBean mcc = new ChildBean();
											mcc.setUserId(jo11.getString("UserId").trim());
											mcc.setUserName(jo11.getString("UserName").trim());
											mcc.setFirstName(jo11.getString("FirstName").trim());
											mcc.setLastName(jo11.getString("LastName").trim());
											mcc.setMobileNo(jo11.getString("MobileNo").trim());
											try {
												mcc.setBalance(jo11.getString("Balance").trim());
											} catch (Exception e) {
												mcc.setBalance("0");
											}

											detaillist.add(mcc);
										}
									} else {
										detaillist.clear();
									}

								} catch (Exception ex) {
									detaillist.clear();
								}
							} else {
								detaillist.clear();
							}
							if (detaillist.size() > 0) {
								Collections.sort(detaillist, new Comparator<ChildBean>() {
									@Override
									public int compare(ChildBean p1, ChildBean p2) {
										return p1.getUserName().compareToIgnoreCase(p2.getUserName());
									}
								});

								final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

								LayoutInflater lin1 = (LayoutInflater) BaseActivity.this
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();

								TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
								final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");
								texttitle110.setText(mmm + " - " + unm);

								final ChildAdapterbb adapterChild = new ChildAdapterbb(BaseActivity.this, detaillist,
										detaillist, viewDialog1123, usertyp);
								listView33.setAdapter(adapterChild);
								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										String fil = EditText01.getText().toString().trim();

										if (fil.length() <= 0) {
											adapterChild.getFilter().filter("-");
										} else {
											adapterChild.getFilter().filter(fil);
										}
									}
								});
							} else {
								getInfoDialog("Child not available.");
							}

							break;

						default:
							break;
					}
				}
			};


			public void run() {
				String grptext = "";
				try {
					String parameter2 = new String(
							"http://wallet.rechargeapi.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
					parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
							.replaceAll("<uid>", idd)
							.replaceAll("<umob>", mmm);

					res = CustomHttpClient.executeHttpGet(parameter2);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grptext = "done";

				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);

				grpresp.setData(b);

				grpmessageHandler2.sendMessage(grpresp);
			}
		};
		thread.start();
	}

	private void showChildListpyfss() {
		String parameter33 = new String("http://wallet.rechargeapi.example/Recharge/AndroidApi.asmx/GetChildDetail?MobileNo=<mobileno>&PinNo=<pinnumber>");
		parameter33 = parameter33.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		parameter33 = parameter33.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		chldlist.clear();

		try {
			doRequestChildpyfss(parameter33);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void showChildListpy() {
		try {
			// --- LOAD SETTINGS ---
			final SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);

			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");

			String utyp11 = sharedPrefsdd.getString("ut_type", "");
			String unm11 = sharedPrefsdd.getString("un_name", "");

			String parameter2 = new String(
					"http://wallet.rechargeapi.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
			parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
					.replaceAll("<uid>", "")
					.replaceAll("<umob>", "");
			final String urlchild = parameter2;

			if (utyp11.toLowerCase().equalsIgnoreCase("admin")) {
				doRequestChildtreepaybb(urlchild, 4, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")) {
				doRequestChildtreepaybb(urlchild, 3, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("distributor")) {
				doRequestChildtreepaybb(urlchild, 2, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("dealer")) {
				doRequestChildtreepaybb(urlchild, 1, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else {
				doRequestChildtreepaybb(urlchild, 0, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			}
		}catch (Exception e) {
		}
	}


	private void doRequestChildtreepaybb(final String urlt, final int usertyp, final String rECHARGE_REQUEST_MOBILENO,
												final String unm11) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyTheme);

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {

					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
						case 2:
							progressDialog.dismiss();
							String result = "";
							String data = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									JSONObject jo = null;
									for (int i = 0; i < ja.length(); i++) {
										jo = ja.getJSONObject(i);
										result = jo.getString("Status").trim();
										data = jo.getString("Data").trim();
									}
									if (result.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja11 = new JSONArray(data);
										JSONObject jo11 = null;

										for (int ii = 0; ii < ja11.length(); ii++) {
											jo11 = ja11.getJSONObject(ii);

											ChildBean mcc = new ChildBean();
											mcc.setUserId(jo11.getString("UserId").trim());
											mcc.setUserName(jo11.getString("UserName").trim());
											mcc.setFirstName(jo11.getString("FirstName").trim());
											mcc.setLastName(jo11.getString("LastName").trim());
											mcc.setMobileNo(jo11.getString("MobileNo").trim());
											try {
												mcc.setBalance(jo11.getString("Balance").trim());
											} catch (Exception e) {
												mcc.setBalance("0");
											}

											detaillist.add(mcc);
										}
									} else {
										detaillist.clear();
									}

								} catch (Exception ex) {
									detaillist.clear();
								}
							} else {
								detaillist.clear();
							}
							if (detaillist.size() > 0) {
								Collections.sort(detaillist, new Comparator<ChildBean>() {
									@Override
									public int compare(ChildBean p1, ChildBean p2) {
										return p1.getUserName().compareToIgnoreCase(p2.getUserName());
									}
								});

								final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

								LayoutInflater lin1 = (LayoutInflater) BaseActivity.this
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();

								TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
								final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");
								texttitle110.setText(rECHARGE_REQUEST_MOBILENO + " - " + unm11);

								final ChildAdaptertreepaybb adapterChild = new ChildAdaptertreepaybb(BaseActivity.this,
										detaillist, detaillist, viewDialog1123, usertyp);
								listView33.setAdapter(adapterChild);
								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										String fil = EditText01.getText().toString().trim();

										if (fil.length() <= 0) {
											adapterChild.getFilter().filter("-");
										} else {
											adapterChild.getFilter().filter(fil);
										}
									}
								});
							} else {
								getInfoDialog("Child not available.");
							}

							break;

						default:
							break;
					}
				}
			};


			public void run() {
				String grptext = "";
				try {
					res = CustomHttpClient.executeHttpGet(urlt);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grptext = "done";

				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);

				grpresp.setData(b);

				grpmessageHandler2.sendMessage(grpresp);
			}
		};
		thread.start();
	}

}
