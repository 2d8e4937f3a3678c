package com.solvetor.mobilerecharge;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeScreenActivity extends BaseActivity {
	private int selectedMenuIndex1 = -1;

	/**
	 * Sends the request to the recharge service and shows the reply in a
	 * dialog chosen by user type and selected menu item.
	 */
	private void doRequest(final String mobileNumber, final String message)
			throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(
				HomeScreenActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			String res = "";

			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2: {
						progressDialog.dismiss();
						Log.i("doRequest", "Message Format :: " + message);
						Log.i("doRequest", "mobile number :: " + mobileNumber);

						System.out.println("Received----,"
								+ "msg-----" + message);
						SharedPreferences sharedPrefs = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);

						Log.i("doRequest", "Mode :: GPRS");

						String uttt11 = sharedPrefs.getString("ut_type",
								"Unknown");
						if (uttt11.equalsIgnoreCase("FOS")) {

							if (selectedMenuIndex1 == 3) {
								// report
								System.out.println("FOsss........");

								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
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
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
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

								getCrdDbtInfoDialogFos(translist22, detaillist22);
								System.out.println("If---- FOS:  "
										+ translist22 + "\t" + detaillist22);
	
							} else if (selectedMenuIndex1 == 4) {
								// change pin
								System.out.println("fos--> change pin");
								System.err.println("fos-->res:: " + res);
								if (res != null
										&& res.contains("change successfully")) {

									// the new pin is the last four characters of the request
									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {

									getInfoDialog(res);

								}
							}

							else {
								System.out.println("else-----> fos dialog"
										+ res);
								getInfoDialog(res);

							}

						} else if (uttt11.toLowerCase().equalsIgnoreCase(
								"dealer")

								|| uttt11.toLowerCase().equalsIgnoreCase(
										"user")) {

							// REPORT
							if (selectedMenuIndex1 == 4
									|| selectedMenuIndex1 == 5 /* report */) {
								List<TranslistBean> translst = new ArrayList<TranslistBean>();
								List<String> detaillist = new ArrayList<String>();
								List<String> rchgid = new ArrayList<String>();

								if (res != null && res.indexOf("<br>") >= 0) {
									String resArr[] = res.split("<br>");
									translst.clear();
									for (int j = 0; j < resArr.length - 1; j++) {
										resArr[j] = resArr[j].replaceAll(
												"<br>", "");
										resArr[j] = resArr[j].replaceAll(",",
												"");
										StringBuilder sb = new StringBuilder();

										sb.append("( " + (j + 1) + " )\n");
										String[] reportSt = resArr[j]
												.split("\\*");
										if (reportSt.length > 0) {
											TranslistBean trbn = new TranslistBean();
											String st = reportSt[0]
													.substring(
															reportSt[0].indexOf(":")+1,
															reportSt[0].length())
													.toString().toUpperCase()
													.trim();
											trbn.setRr1(st
													+ " - "
													+ reportSt[5].trim()
													+ " - "
													+ reportSt[2].trim());

											trbn.setRr2(reportSt[8].trim());

											sb.append("Status : " + st);
											sb.append("\nTxn ID : "
													+ reportSt[1].trim());
											sb.append("\nMobile : "
													+ reportSt[2].trim());
											sb.append("\nOperator : "
													+ reportSt[3].trim()
															.toUpperCase());
											sb.append("\nOpening Bal : "
													+ reportSt[4].trim());
											sb.append("\nAmount : "
													+ reportSt[5].trim());
											sb.append("\nClosing Bal : "
													+ reportSt[6].trim());
											sb.append("\nCommission : "
													+ reportSt[7].trim());
											sb.append("\nDate-Time:"
													+ reportSt[8].trim());
											rchgid.add(reportSt[1]);
											translst.add(trbn);
											detaillist.add(sb.toString());

										}
									}
								}
								getTransactionInfoDialog(translst, rchgid,
										detaillist);

								// CR AND DR CALCULATION
							} else if (selectedMenuIndex1 == 9
									|| selectedMenuIndex1 == 10) {
								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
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
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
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

								getCrdDbtInfoDialog(translist22, detaillist22);

							} else if (selectedMenuIndex1 == 12) {
								// change pin
								if (res != null
										&& res.contains("change successfully")) {

									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {
									getInfoDialog(res);

								}
							} else {
								System.out.println("If-----> fos dialog" + res);
								getInfoDialog(res);

							}

						} else if (uttt11.toLowerCase().equalsIgnoreCase(
								"admin")) {

							// REPORT
							if (selectedMenuIndex1 == 7
									|| selectedMenuIndex1 == 4
									/* report */) {
								List<TranslistBean> translst = new ArrayList<TranslistBean>();
								List<String> detaillist = new ArrayList<String>();
								List<String> rchgid = new ArrayList<String>();

								if (res != null && res.indexOf("<br>") >= 0) {
									String resArr[] = res.split("<br>");
									translst.clear();
									for (int j = 0; j < resArr.length - 1; j++) {
										resArr[j] = resArr[j].replaceAll(
												"<br>", "");
										resArr[j] = resArr[j].replaceAll(",",
												"");
										StringBuilder sb = new StringBuilder();

										sb.append("( " + (j + 1) + " )\n");
										String[] reportSt = resArr[j]
												.split("\\*");
										if (reportSt.length > 0) {
											TranslistBean trbn = new TranslistBean();
											String st = reportSt[0]
													.substring(
															reportSt[0].indexOf(":")+1,
															reportSt[0].length())
													.toString().toUpperCase()
													.trim();
											trbn.setRr1(st
													+ " - "
													+ reportSt[5].trim()
													+ " - "
													+ reportSt[2].trim());

											trbn.setRr2(reportSt[8].trim());

											sb.append("Status : " + st);
											sb.append("\nTxn ID : "
													+ reportSt[1].trim());
											sb.append("\nMobile : "
													+ reportSt[2].trim());
											sb.append("\nOperator : "
													+ reportSt[3].trim()
															.toUpperCase());
											sb.append("\nOpening Bal : "
													+ reportSt[4].trim());
											sb.append("\nAmount : "
													+ reportSt[5].trim());
											sb.append("\nClosing Bal : "
													+ reportSt[6].trim());
											sb.append("\nCommission : "
													+ reportSt[7].trim());
											sb.append("\nDate-Time:"
													+ reportSt[8].trim());
											rchgid.add(reportSt[1]);
											translst.add(trbn);
											detaillist.add(sb.toString());

										}
									}
								}
								getTransactionInfoDialog(translst, rchgid,
										detaillist);

								// CR AND DR CALCULATION
							} else if (selectedMenuIndex1 == 8
									|| selectedMenuIndex1 == 9) {
								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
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
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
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

								getCrdDbtInfoDialog(translist22, detaillist22);

							} else if (selectedMenuIndex1 == 10) {
								// change pin
								if (res != null
										&& res.contains("change successfully")) {

									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {
									getInfoDialog(res);
								}
							}

							else {
								System.out.println("If-----> fos dialog" + res);
								getInfoDialog(res);
							}
						
						} else {

							// REPORT
							if (selectedMenuIndex1 == 7
									|| selectedMenuIndex1 == 4
									/* report */) {
								List<TranslistBean> translst = new ArrayList<TranslistBean>();
								List<String> detaillist = new ArrayList<String>();
								List<String> rchgid = new ArrayList<String>();

								if (res != null && res.indexOf("<br>") >= 0) {
									String resArr[] = res.split("<br>");
									translst.clear();
									for (int j = 0; j < resArr.length - 1; j++) {
										resArr[j] = resArr[j].replaceAll(
												"<br>", "");
										resArr[j] = resArr[j].replaceAll(",",
												"");
										StringBuilder sb = new StringBuilder();

										sb.append("( " + (j + 1) + " )\n");
										String[] reportSt = resArr[j]
												.split("\\*");
										if (reportSt.length > 0) {
											TranslistBean trbn = new TranslistBean();
											String st = reportSt[0]
													.substring(
															reportSt[0].indexOf(":")+1,
															reportSt[0].length())
													.toString().toUpperCase()
													.trim();
											trbn.setRr1(st
													+ " - "
													+ reportSt[5].trim()
													+ " - "
													+ reportSt[2].trim());

											trbn.setRr2(reportSt[8].trim());

											sb.append("Status : " + st);
											sb.append("\nTxn ID : "
													+ reportSt[1].trim());
											sb.append("\nMobile : "
													+ reportSt[2].trim());
											sb.append("\nOperator : "
													+ reportSt[3].trim()
															.toUpperCase());
											sb.append("\nOpening Bal : "
													+ reportSt[4].trim());
											sb.append("\nAmount : "
													+ reportSt[5].trim());
											sb.append("\nClosing Bal : "
													+ reportSt[6].trim());
											sb.append("\nCommission : "
													+ reportSt[7].trim());
											sb.append("\nDate-Time:"
													+ reportSt[8].trim());
											rchgid.add(reportSt[1]);
											translst.add(trbn);
											detaillist.add(sb.toString());

										}
									}
								}
								getTransactionInfoDialog(translst, rchgid,
										detaillist);

								// CR AND DR CALCULATION
							} else if (selectedMenuIndex1 == 11
									|| selectedMenuIndex1 == 10) {
								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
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
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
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

								getCrdDbtInfoDialog(translist22, detaillist22);

							} else if (selectedMenuIndex1 == 13) {
								// change pin
								if (res != null
										&& res.contains("change successfully")) {

									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {
									getInfoDialog(res);
								}
							} else {
								System.out.println("If-----> fos dialog" + res);
								getInfoDialog(res);

							}
						}

						balanceMethod();
					}
						break;
					}
				}
			};

			@Override
			public void run() {
				try {

					System.out.println("Do req------- IF");
					String URL = new String("http://api.example/ReCharge/APIs.aspx?");
					String parameter = new String(
							"Mob=<mobile_number>&message=<message>&source=ANDROID");
					parameter = parameter.replaceAll("<message>",
							URLEncoder.encode(message));
					parameter = parameter.replaceAll("<mobile_number>",
							mobileNumber);
					res = CustomHttpClient.executeHttpGet(URL + parameter);
					System.out.println("url=" + URL + parameter);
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
		}.start();
	}

	
}
