/*
 * Looks up subscriber details for a phone number and shows them in dialogs. Each lookup shows a
 * progress dialog and starts a new Thread that makes a blocking HTTP GET through CustomHttpClient.
 * The thread then sends a message with what set to 2 to a Handler built on the calling thread, so
 * JSON parsing and all dialog work happen back on that thread. The BSNL prepaid and validity
 * lookups first ask for a circle in a spinner dialog and send the request only when submit is
 * pressed. Every failure path ends in the same "Customer Info Not Available" toast.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import org.json.JSONArray;
import org.json.JSONObject;

// Shows customer information dialogs and runs the background requests behind
// them for Jio, BSNL and Vodafone lookups.
//
// Members used here but declared elsewhere in the class:
//   private final String[] circlebsnlnamebb
//   private final String[] circlebsnlcodebb
//   private void getInfoDialog(String message)
public class BaseActivity extends Activity implements OnClickListener {

	private Dialog dialog;

	/**
	 * Fetches the ready-made request URL in message and shows one Jio customer dialog per record
	 * in the reply. The caller must be on a thread with a Looper, normally the UI thread, because
	 * the progress dialog is shown at once and the handler below binds to that thread.
	 */
	private void doRequestOTPbb(final String message) throws Exception {

		final ProgressDialog progressDialog = ProgressDialog.show(
				BaseActivity.this, "Sending Request!!!", "Please Wait...");

		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// The anonymous Thread holds its own result field and handler, so two lookups running at
		// once never share a response.
		Thread t = new Thread() {
			// Written by run() before the message is sent and read in handleMessage only
			// afterwards; an empty string also marks a failed request.
			String res = "";

			@Override
			public void run() {

				try {
					// Any exception, including a network failure, leaves res empty, so the handler
					// takes the toast branch instead of parsing.
					res = CustomHttpClient.executeHttpGet(message);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}

				System.out.println("res==" + res);
				// The handler never reads the bundle text; only what == 2 selects the parsing
				// branch.
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext;
				grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}

			// This is a field initializer, so the Handler is created while the Thread object is
			// constructed on the calling thread, not inside run(). handleMessage therefore runs on
			// the caller's Looper, where dialogs may be touched.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						// Dismissed first so the progress dialog goes away whether parsing then
						// succeeds or fails.
						progressDialog.dismiss();
						if (!res.equalsIgnoreCase("")) {
							try {
								// the response is a single object; wrap it so it parses as an array
								res = "[" + res + "]";
								// After wrapping, a reply such as {"tel":..,"records":..} becomes
								// a one-element array, so the outer loop runs once.
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									String tel = jo.getString("tel").trim();
									String operator = jo.getString(
											"operator").trim();
									String records = jo.getString(
											"records").trim();
									// Unlike the BSNL and Vodafone paths, records is not wrapped
									// here, so a bare object instead of an array throws and ends
									// in the toast.
									JSONArray jarr = new JSONArray(records);
									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr
												.getJSONObject(i5);

										// A missing key in any record throws JSONException and
										// jumps to the catch below; dialogs already shown for
										// earlier records stay open.
										String CustomerName = jorr.getString(
														"CustomerName")
												.trim();
										String PlanName = jorr.getString(
												"PlanName").trim();
										String Balance = jorr.getString(
												"Balance").trim();
										String RemainingData = jorr
												.getString("RemainingData")
												.trim();
										String PlanVal = jorr.getString(
												"PlanVal").trim();

										// A separate full-screen dialog is created for each
										// record, so a reply with two records leaves two stacked
										// dialogs, the later one on top.
										final Dialog dialog = new Dialog(
												BaseActivity.this);
										Window window = dialog.getWindow();
										// requestWindowFeature has to come before setContentView;
										// Android throws if a window feature is requested after
										// content is added.
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.dthcustinfodialog);
										dialog.getWindow().setLayout(
												LayoutParams.MATCH_PARENT,
												LayoutParams.MATCH_PARENT);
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
												.setText("JIO Cust Info");
										textdthoperator.setText(tel + " - "
												+ "RelianceJio");
										textdthcustname.setText("Name : "
												+ CustomerName);
										textdthstatus.setText("Plan : "
												+ PlanName);
										textdthmonthrech.setText("Balance : "
												+ Balance + " "
												+ RemainingData);
										textdthbalance
												.setText("Validity : "
														+ PlanVal);
										// The layout has two more rows than this reply fills, so
										// they are hidden rather than left blank.
										textdthplan.setVisibility(View.GONE);
										textdthnextrech
												.setVisibility(View.GONE);

										textdthcustclose
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(
															View v) {
														dialog.dismiss();
													}
												});
										dialog.show();
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;
					}
				}
			};
		};
		t.start();

	}

	/**
	 * Passed to CustomAdapter as the image array beside circlebsnlnamebb for the circle spinner.
	 */
	private final Integer[] circlebsnlimgbb = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0 };

	/**
	 * Asks for a BSNL circle, then fetches prepaid offer details for mob in that circle. Nothing
	 * is sent until submit is pressed; cancel only closes the dialog.
	 */
	private void getBSNLprepaidbb(final String mob) {

		final Dialog dialog = new Dialog(BaseActivity.this);
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.simpleplandialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView txttitleinfo = (TextView) dialog.findViewById(R.id.txttitleinfo);
		TextView textoperator = (TextView) dialog.findViewById(R.id.textoperator);
		textoperator.setText("BSNL-" + mob);
		txttitleinfo.setText("BSNL Cust Info");
		// Not cancelable, so the back key cannot close it; only the two buttons below dismiss it.
		dialog.setCancelable(false);
		final Spinner spinplancircle = (Spinner) dialog.findViewById(R.id.spinplancircle);
		CustomAdapter adapter = new CustomAdapter(BaseActivity.this,
				R.layout.spinner, circlebsnlnamebb, circlebsnlimgbb);
		spinplancircle.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Preselects position 10. The position left selected indexes circlebsnlcodebb, so the name
		// and code arrays must stay in the same order.
		spinplancircle.setSelection(10);

		Button btn_frgtsubmit = (Button) dialog.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog.findViewById(R.id.btn_frgtcancel);

		btn_frgtsubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// If the position falls outside circlebsnlcodebb, the exception is caught
					// below before dismiss runs, so the circle dialog stays open, a toast appears
					// and no request is made.
					int poss = spinplancircle.getSelectedItemPosition();
					String cirr = circlebsnlcodebb[poss];
					dialog.dismiss();
					String parameter22 = new String(
							"https://mplan-api.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");

					// URLEncoder.encode turns spaces into '+' and escapes '$' and '\', so the
					// replacement string given to replaceAll holds no group-reference characters;
					// for example "98 76" goes in as "98+76".
					parameter22 = parameter22.replaceAll("<mobi>",
							URLEncoder.encode(mob));
					parameter22 = parameter22.replaceAll("<cir>",
							URLEncoder.encode(cirr));
					final String parameter22bsnl = parameter22;
					// A new progress dialog is made on each submit; the circle dialog is already
					// dismissed, so only this one shows while the request runs.
					final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
					progressDialog
							.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread t = new Thread() {
						String resp = "";
						// Obtained when the Thread object is built on the clicking thread; run()
						// only fills in what and the data before sending it.
						Message grpresp = Message.obtain();

						@Override
						public void run() {
							try {
								// what is set before the request, so the message still carries 2
								// when executeHttpGet throws and the handler can show the toast.
								grpresp.what = 2;
								resp = CustomHttpClient
										.executeHttpGet(parameter22bsnl);
								System.out.println("oper==" + resp);
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);

							} catch (Exception e1) {
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);
								e1.printStackTrace();

								resp = "";
							}

							grpmessageHandler2.sendMessage(grpresp);
						}

						// Created during construction on the clicking thread, so handleMessage
						// runs there, on the UI thread.
						private Handler grpmessageHandler2 = new Handler() {

							@Override
							public void handleMessage(Message grpmsg2) {
								super.handleMessage(grpmsg2);
								switch (grpmsg2.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											// A single top-level object becomes a one-element
											// array for the loop below.
											resp = "[" + resp + "]";

											JSONArray ja = new JSONArray(
													resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja
														.getJSONObject(i);
												String tel = jo.getString(
														"tel").trim();
												String operator = jo
														.getString(
																"operator")
														.trim();

												String records = jo.getString(
														"records").trim();
												// Records may come as one object or as an array. A
												// bare object {"desc":"x"} is wrapped to
												// [{"desc":"x"}] so one loop handles both cases;
												// text that already contains a bracket is parsed
												// unchanged.
												if (!records.contains("[")) {
													records = "["
															+ records
															+ "]";
												}
												JSONArray jarr = new JSONArray(
														records);
												for (int i5 = 0; i5 < jarr
														.length(); i5++) {
													JSONObject jorr = jarr
															.getJSONObject(i5);

													String desc = jorr
															.getString("desc")
															.trim();

													// One info dialog per record, each starting with the
													// label and the number so stacked dialogs can be
													// told apart.
													final String fnljio = "BSNL\n"+mob+"\nDescription :\n"+desc;

													getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(
													BaseActivity.this,
													"Customer Info Not Available",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(
												BaseActivity.this,
												"Customer Info Not Available",
												Toast.LENGTH_LONG).show();
									}

									break;
								}
							}
						};
					};
					t.start();

				} catch (Exception e) {
					Toast.makeText(BaseActivity.this,
							"Customer Info Not Available",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		btn_frgtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	/**
	 * Same flow as getBSNLprepaidbb, but it calls the validity endpoint and uses "BSNL Validity"
	 * as the dialog title and message label.
	 */
	private void getBSNLvaliditybb(final String mob) {

		final Dialog dialog = new Dialog(BaseActivity.this);
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.simpleplandialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView txttitleinfo = (TextView) dialog.findViewById(R.id.txttitleinfo);
		TextView textoperator = (TextView) dialog.findViewById(R.id.textoperator);
		textoperator.setText("BSNL-" + mob);
		txttitleinfo.setText("BSNL Validity");
		dialog.setCancelable(false);
		final Spinner spinplancircle = (Spinner) dialog.findViewById(R.id.spinplancircle);
		CustomAdapter adapter = new CustomAdapter(BaseActivity.this,
				R.layout.spinner, circlebsnlnamebb, circlebsnlimgbb);
		spinplancircle.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Same index rule as the prepaid lookup: the position left selected picks the entry from
		// circlebsnlcodebb.
		spinplancircle.setSelection(10);

		Button btn_frgtsubmit = (Button) dialog.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog.findViewById(R.id.btn_frgtcancel);

		btn_frgtsubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					int poss = spinplancircle.getSelectedItemPosition();
					String cirr = circlebsnlcodebb[poss];
					dialog.dismiss();
					String parameter22 = new String(
							"https://mplan-api.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");

					// Encoding before substitution keeps replaceAll from reading '$' or '\' in the
					// number as group references.
					parameter22 = parameter22.replaceAll("<mobi>",
							URLEncoder.encode(mob));
					parameter22 = parameter22.replaceAll("<cir>",
							URLEncoder.encode(cirr));
					final String parameter22bsnl = parameter22;
					final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
					progressDialog
							.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread t = new Thread() {
						String resp = "";
						Message grpresp = Message.obtain();

						@Override
						public void run() {
							try {
								grpresp.what = 2;
								resp = CustomHttpClient
										.executeHttpGet(parameter22bsnl);
								System.out.println("oper==" + resp);
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);

							} catch (Exception e1) {
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);
								e1.printStackTrace();

								resp = "";
							}

							grpmessageHandler2.sendMessage(grpresp);
						}

						// Built on the clicking thread during construction, so the parsing and
						// getInfoDialog calls below run on the UI thread.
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

											JSONArray ja = new JSONArray(
													resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja
														.getJSONObject(i);
												String tel = jo.getString(
														"tel").trim();
												String operator = jo
														.getString(
																"operator")
														.trim();

												String records = jo.getString(
														"records").trim();
												// Accepts either a single record object or an array
												// of them, as in the prepaid lookup.
												if (!records.contains("[")) {
													records = "["
															+ records
															+ "]";
												}
												JSONArray jarr = new JSONArray(
														records);
												for (int i5 = 0; i5 < jarr
														.length(); i5++) {
													JSONObject jorr = jarr
															.getJSONObject(i5);

													String desc = jorr
															.getString("desc")
															.trim();

													// Each record with a desc value gets its own info
													// dialog; a record without desc throws and ends the
													// loop with the toast.
													final String fnljio = "BSNL Validity\n"+mob+"\nDescription :\n"+desc;

													getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(
													BaseActivity.this,
													"Customer Info Not Available",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(
												BaseActivity.this,
												"Customer Info Not Available",
												Toast.LENGTH_LONG).show();
									}

									break;
								}
							}
						};
					};
					t.start();

				} catch (Exception e) {
					Toast.makeText(BaseActivity.this,
							"Customer Info Not Available",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		btn_frgtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	/**
	 * Fetches BSNL postpaid details for mob at once, with no circle choice, because this URL takes
	 * only the number.
	 */
	private void getBSNLpostpaidbb(final String mob) {

		String parameter22;
		final String jiourloperator = "https://mplan-api.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost";

		// parameter22 is assigned only here, so the anonymous Thread below can capture it as an
		// effectively final local.
		parameter22 = jiourloperator.replaceAll("<mobi>", URLEncoder.encode(mob));
		final ProgressDialog progressDialog = new ProgressDialog(
				BaseActivity.this);
		progressDialog
				.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t = new Thread() {
			String resp = "";
			// Obtained on the calling thread while the Thread object is built; what is set in
			// run() before the request.
			Message grpresp = Message.obtain();

			@Override
			public void run() {

				try {
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(parameter22);
					System.out.println("oper==" + resp);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e1) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e1.printStackTrace();

					resp = "";
				}

				grpmessageHandler2.sendMessage(grpresp);

			}

			// Created on the calling thread as the Thread is constructed, so handleMessage runs on
			// that thread's Looper.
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
									String operator = jo
											.getString("operator").trim();

									String records = jo
											.getString("records").trim();
									// A bare record object is wrapped into a one-element array; a
									// reply whose records is already an array is left unchanged.
									if (!records.contains("[")) {
										records = "["
												+ records + "]";
									}
									JSONArray jarr = new JSONArray(
											records);
									for (int i5 = 0; i5 < jarr
											.length(); i5++) {
										JSONObject jorr = jarr
												.getJSONObject(i5);

										// The desc value is shown under the "Desc" label; a record
										// without it throws and the toast follows.
										String CustomerName = jorr
												.getString("desc")
												.trim();

										final String fnljio = "BSNL Postpaid\n"+mob+"\nDesc :\n"+CustomerName;

										getInfoDialog(fnljio);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;
					}
				}
			};
		};
		t.start();
	}

	/**
	 * Fetches Vodafone validity for mob with no circle choice and shows the balance type, expiry
	 * date and balance of each record in its own info dialog.
	 */
	private void getVodafonevaliditybb(final String mob) {

		String parameter22;
		final String jiourloperator = "https://mplan-api.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Vodafone";

		// The number is URL-encoded before substitution, so '$' and '\' never reach replaceAll's
		// replacement string.
		parameter22 = jiourloperator.replaceAll("<mobi>", URLEncoder.encode(mob));
		final ProgressDialog progressDialog = new ProgressDialog(
				BaseActivity.this);
		progressDialog
				.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t = new Thread() {
			String resp = "";
			Message grpresp = Message.obtain();

			@Override
			public void run() {

				try {
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(parameter22);
					System.out.println("oper==" + resp);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e1) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e1.printStackTrace();

					resp = "";
				}

				grpmessageHandler2.sendMessage(grpresp);

			}

			// Constructed with the Thread on the calling thread, so the parsing below and
			// getInfoDialog run there.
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
									String operator = jo
											.getString("operator").trim();

									String records = jo
											.getString("records").trim();
									// Same normalisation as the BSNL paths: one record object
									// becomes a one-element array.
									if (!records.contains("[")) {
										records = "["
												+ records + "]";
									}
									JSONArray jarr = new JSONArray(
											records);
									for (int i5 = 0; i5 < jarr
											.length(); i5++) {
										JSONObject jorr = jarr
												.getJSONObject(i5);

										// All three keys are required. A record that lacks any of
										// them throws, ends the loop and shows the toast, while
										// dialogs for earlier records stay open.
										String Balancetype = jorr
												.getString("Balancetype")
												.trim();
										String ExpiryDate = jorr
												.getString("ExpiryDate")
												.trim();
										String Balance = jorr
												.getString("Balance")
												.trim();

										final String fnljio = "Vodafone Validity\n"+mob+"\nBalancetype : "+Balancetype+"\nExpiryDate : "+ExpiryDate+"\nBalance : "+Balance;

										getInfoDialog(fnljio);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;
					}
				}
			};
		};
		// Starts the request; the method returns at once and the result arrives later through the
		// handler.
		t.start();
	}

}
