/*
 * Fetches plan lists and customer details over HTTP and shows them in full-screen dialogs. It also
 * builds a payment dialog whose two buttons record a transfer or revert choice. getDTHplan and
 * getDTHinfo follow one pattern: show a progress dialog, run CustomHttpClient.executeHttpGet on a
 * new thread, then post a Message with what = 2 to a Handler that parses the response and builds
 * the UI. The response string is a field of the anonymous Thread, written in run() and read in
 * handleMessage once the message arrives. getMyDialogHomepay stores the chosen action in
 * selectedMenuIndex1 before it calls createConfirmDialog.
 */
package com.solvetor.mobilerecharge;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity {

	private Dialog myDialog, dialog;
	/**
	 * Starts at -1, and only the payment dialog's buttons change it: 2 for Transfer, 3 for Revert.
	 */
	private int selectedMenuIndex1 = -1;
	/**
	 * Refers to the provider TextView of the payment dialog built most recently by
	 * getMyDialogHomepay.
	 */
	private TextView textViewProvider;
	/**
	 * Copied into textViewProvider when getMyDialogHomepay builds its dialog, so reassigning it
	 * later does not change a dialog that is already built.
	 */
	private String selectedoperatornameHome = "";


	/**
	 * Requests a plan list from url, parses it into "Plan" and "Add-On Pack" categories, and opens
	 * a dialog listing the "Plan" entries with controls to switch categories; on an empty or
	 * unparsable response it shows a "Plan Not Available" toast.
	 */
	protected void getDTHplan(final String url) {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// Instance fields of this anonymous Thread are initialised in its constructor on the
		// calling thread, so the Handler below attaches to that thread's Looper and handleMessage
		// runs there, not on t2; the caller therefore needs a Looper.
		Thread t2 = new Thread() {
			String resp = "";
			Message grpresp = Message.obtain();

			@Override
			public void run() {
				try {
					// what is set before the request so that the catch path also posts a message
					// that reaches case 2.
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(url);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					// An empty resp is the failure marker that handleMessage checks before
					// parsing.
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

						List<ModelPlanMainDTH> mainplanlist = new ArrayList<ModelPlanMainDTH>();
						try {
							if (!resp.equalsIgnoreCase("")) {

								JSONObject jo1 = new JSONObject(resp);

								// The text of "records" is wrapped in brackets so it parses as an
								// array; an object such as {"Plan":[...],"Add-On Pack":[...]}
								// becomes a one-element array handled by the loop.
								String plansDetails = "["+ jo1.getString("records") + "]";
								System.out.println("plansDetails=="+ plansDetails);
								JSONArray japp = new JSONArray(plansDetails);
								for (int ii = 0; ii < japp.length(); ii++) {
									JSONObject jo = japp.getJSONObject(ii);

									// Each category has its own try, so a failure while parsing
									// "Plan" still lets "Add-On Pack" be read from the same
									// record.
									try {
										List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
										String FULLTT = jo.getString("Plan");
										System.out.println(ii+ "==Plan=="+ FULLTT);
										ModelPlanMainDTH mpm = new ModelPlanMainDTH();
										mpm.setCategory("Plan");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											ModelPlanSubDTH mps = new ModelPlanSubDTH();
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();
											// Each "rs" value is itself JSON text, keyed by
											// duration, that must be parsed again.
											JSONObject ja2rs = new JSONObject(rs);
											try {
												// getString throws when a duration key is missing,
												// and the catch blanks both label and price; for rs
												// {"1 MONTHS":"250","1 YEAR":"2600"} only month1 and
												// month12 are filled.
												String mnt1rs = ja2rs.getString("1 MONTHS").trim();
												mps.setMonth1("1 MONTHS");
												mps.setMnt1rs(mnt1rs);
											} catch (Exception e) {
												mps.setMonth1("");
												mps.setMnt1rs("");
											}
											
											try {
												String mnt3rs = ja2rs.getString("3 MONTHS").trim();
												mps.setMonth3("3 MONTHS");
												mps.setMnt3rs(mnt3rs);
											} catch (Exception e) {
												mps.setMonth3("");
												mps.setMnt3rs("");
											}
											
											try {
												String mnt6rs = ja2rs.getString("6 MONTHS").trim();
												mps.setMonth6("6 MONTHS");
												mps.setMnt6rs(mnt6rs);
											} catch (Exception e) {
												mps.setMonth6("");
												mps.setMnt6rs("");
											}
											
											try {
												String mnt12rs = ja2rs.getString("1 YEAR").trim();
												mps.setMonth12("1 YEAR");
												mps.setMnt12rs(mnt12rs);
											} catch (Exception e) {
												mps.setMonth12("");
												mps.setMnt12rs("");
											}
											
											// Unlike the duration keys, these three are required:
											// if one is missing the exception leaves the inner
											// loop, and mpm is never added, so the whole category
											// is dropped for this record.
											String desc = jo2.getString("desc").trim();
											String plan_name = jo2.getString("plan_name").trim();
											String last_update = jo2.getString("last_update").trim();

											mps.setDesc(desc);
											mps.setPlanname(plan_name);
											mps.setLast_update(last_update);

											subplanlist.add(mps);

										}
										mpm.setPlandetails(subplanlist);

										mainplanlist.add(mpm);
									} catch (Exception e) {
										e.printStackTrace();
									}
									// Same parsing as the block above, keyed and labelled "Add-On
									// Pack".
									try {
										List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
										String FULLTT = jo.getString("Add-On Pack");
										System.out.println(ii+ "==Add-On Pack=="+ FULLTT);
										ModelPlanMainDTH mpm = new ModelPlanMainDTH();
										mpm.setCategory("Add-On Pack");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											ModelPlanSubDTH mps = new ModelPlanSubDTH();
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();
											JSONObject ja2rs = new JSONObject(rs);
											try {
												String mnt1rs = ja2rs.getString("1 MONTHS").trim();
												mps.setMonth1("1 MONTHS");
												mps.setMnt1rs(mnt1rs);
											} catch (Exception e) {
												mps.setMonth1("");
												mps.setMnt1rs("");
											}
											
											try {
												String mnt3rs = ja2rs.getString("3 MONTHS").trim();
												mps.setMonth3("3 MONTHS");
												mps.setMnt3rs(mnt3rs);
											} catch (Exception e) {
												mps.setMonth3("");
												mps.setMnt3rs("");
											}
											
											try {
												String mnt6rs = ja2rs.getString("6 MONTHS").trim();
												mps.setMonth6("6 MONTHS");
												mps.setMnt6rs(mnt6rs);
											} catch (Exception e) {
												mps.setMonth6("");
												mps.setMnt6rs("");
											}
											
											try {
												String mnt12rs = ja2rs.getString("1 YEAR").trim();
												mps.setMonth12("1 YEAR");
												mps.setMnt12rs(mnt12rs);
											} catch (Exception e) {
												mps.setMonth12("");
												mps.setMnt12rs("");
											}
											
											String desc = jo2.getString("desc").trim();
											String plan_name = jo2.getString("plan_name").trim();
											String last_update = jo2.getString("last_update").trim();

											mps.setDesc(desc);
											mps.setPlanname(plan_name);
											mps.setLast_update(last_update);

											subplanlist.add(mps);

										}
										mpm.setPlandetails(subplanlist);

										mainplanlist.add(mpm);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}

							} else {
								// This branch is reached when the request failed or returned
								// nothing, because run() leaves resp empty in both cases.
								mainplanlist.clear();
								Toast.makeText(HomeScreenActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();
							}

						} catch (Exception e) {
							// Clearing here discards categories parsed before the failure, so no
							// dialog opens on partial data.
							mainplanlist.clear();
							e.printStackTrace();
							Toast.makeText(HomeScreenActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();
						}

						// The progress dialog is dismissed only after parsing ends, whether it
						// succeeded or not.
						progressDialog.dismiss();

						// The categories stay in the local mainplanlist, which the click listeners
						// below capture and reuse after this method returns.
						if (mainplanlist.size() > 0) {
							System.out.println("dialog open=========");
							final Dialog dialog = new Dialog(HomeScreenActivity.this);
							Window window = dialog.getWindow();
							// Request window without Titlebar.
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.planlist_maindth);
							// Set LayoutParams
							dialog.getWindow().setLayout(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT);
							dialog.setCancelable(true);
							final TextView textViewcategory = (TextView) dialog.findViewById(R.id.textViewcategory);
							final TextView textViewplan = (TextView) dialog.findViewById(R.id.textViewplan);
							final TextView textViewaddon = (TextView) dialog.findViewById(R.id.textViewaddon);
							
							final ListView lazyList1 = (ListView) dialog.findViewById(R.id.lazyList1);

							try {
								// Only the first "Plan" category is shown, because of the break;
								// if the response had no "Plan" category, the list starts with no
								// adapter until "Add-On Pack" is tapped.
								for (int i = 0; i < mainplanlist.size(); i++) {
									if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")) {
										List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();
										textViewcategory.setText("Plan");
										final TansAdapterPlanDTH adapteroffhtt = new TansAdapterPlanDTH(HomeScreenActivity.this, plansub, dialog);
										lazyList1.setAdapter(adapteroffhtt);
										adapteroffhtt.notifyDataSetChanged();
										break;
									}

								}

							} catch (Exception e) {
								e.printStackTrace();
							}
							
							// Rebuilds the adapter from the first "Plan" category, restoring the
							// view shown when the dialog opened.
							textViewplan.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")) {
												List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();
												textViewcategory.setText("Plan");
												final TansAdapterPlanDTH adapteroffhtt = new TansAdapterPlanDTH(HomeScreenActivity.this, plansub, dialog);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}

										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
							});
							
							// Switches the list to the first "Add-On Pack" category; if none was
							// parsed, the click leaves the list and heading as they were.
							textViewaddon.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Add-On Pack")) {
												List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();
												textViewcategory.setText("Add-On Pack");
												final TansAdapterPlanDTH adapteroffhtt = new TansAdapterPlanDTH(HomeScreenActivity.this, plansub, dialog);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}

										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
							});
							
							// Each TansAdapterPlanDTH receives this dialog, so the adapter has
							// access to the dialog it is shown in.
							dialog.show();

						} else {
							System.out.println("list empty=======");
						}
						break;
					}
				}
			};
		};

		t2.start();
	
	}
	
	
	
	/**
	 * Requests customer details from url and shows one full-screen dialog per record, with
	 * operator, name, status, monthly recharge, balance, plan and next recharge date; on an empty
	 * response or a parsing error it shows a "Customer Info Not Available" toast.
	 */
	protected void getDTHinfo(final String url) {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t2 = new Thread() {
			String resp = "";
			Message grpresp = Message.obtain();

			@Override
			public void run() {
				try {
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(url);
					
					// Prints the raw response, or nothing if the request threw, because resp stays
					// at its previous value until the call returns.
					System.out.println("oper=="+resp);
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
						// Here the progress dialog is dismissed before parsing, unlike in
						// getDTHplan.
						progressDialog.dismiss();
						if (!resp.equalsIgnoreCase("")) {
							
							try {
								// Wrapping the body in brackets turns a single response object
								// into a one-element array; "records" inside it is parsed again as
								// a nested array.
								resp = "["+resp+"]";
								JSONArray ja = new JSONArray(resp);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									String tel1 = jo.getString("tel").trim();
									String operator1 = jo.getString("operator").trim();
									String records1 = jo.getString("records").trim();
									JSONArray jarr = new JSONArray(records1);
									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String MonthlyRecharge1 = jorr.getString("MonthlyRecharge").trim();
										String Balance1 = jorr.getString("Balance").trim();
										String customerName1 = jorr.getString("customerName").trim();
										String status1 = jorr.getString("status").trim();
										String NextRechargeDate1 = jorr.getString("NextRechargeDate").trim();
										String planname1 = jorr.getString("planname").trim();
										
										// A new dialog is created and shown for every entry in
										// records, so two entries stack two dialogs, each closed
										// by its own button.
										final Dialog dialog = new Dialog(HomeScreenActivity.this);
										Window window = dialog.getWindow();
										// Request window without Titlebar.
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.dthcustinfodialog);
										// Set LayoutParams
										dialog.getWindow().setLayout(
												LayoutParams.MATCH_PARENT,
												LayoutParams.MATCH_PARENT);
										dialog.setCancelable(true);
										
										TextView textdthoperator = (TextView) dialog.findViewById(R.id.textdthoperator);
										TextView textdthcustname = (TextView) dialog.findViewById(R.id.textdthcustname);
										TextView textdthstatus = (TextView) dialog.findViewById(R.id.textdthstatus);
										TextView textdthmonthrech = (TextView) dialog.findViewById(R.id.textdthmonthrech);
										TextView textdthbalance = (TextView) dialog.findViewById(R.id.textdthbalance);
										TextView textdthplan = (TextView) dialog.findViewById(R.id.textdthplan);
										TextView textdthnextrech = (TextView) dialog.findViewById(R.id.textdthnextrech);
										
										Button textdthcustclose = (Button) dialog.findViewById(R.id.textdthcustclose);
										
										textdthoperator.setText(tel1+" - "+operator1);
										textdthcustname.setText("Name : "+customerName1);
										textdthstatus.setText("Status : "+status1);
										textdthmonthrech.setText("MonthlyRecharge : "+MonthlyRecharge1);
										// Every minus sign is removed, so a balance of "-150.00"
										// is shown as "150.00".
										textdthbalance.setText("Balance : "+Balance1.replace("-", ""));
										textdthplan.setText("Plan Name : "+planname1);
										textdthnextrech.setText("NextRecharge Date : "+NextRechargeDate1);
										
										textdthcustclose.setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												dialog.dismiss();
											}
										});
										dialog.show();
										
									}
								}
							} catch (Exception e) {
								// Dialogs already shown for earlier entries stay open when a later
								// entry fails, and the toast appears on top of them.
								e.printStackTrace();
								Toast.makeText(HomeScreenActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
							
						} else {
							Toast.makeText(HomeScreenActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}
						break;
					}
				}
			};
		};

		t2.start();

	}

	/**
	 * Builds a payment dialog, without showing it, that shows the current operator name and offers
	 * Transfer and Revert buttons; the caller shows the returned dialog.
	 */
	private Dialog getMyDialogHomepay() {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		//Request window without Titlebar.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		((TextView) dialog.findViewById(R.id.textViewtitle)).setText("Payment");
		//Set LayoutParams
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		// Also stored in the field so other code can reach the provider label of this dialog.
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatornameHome);
		
		dialog.setCancelable(true);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setText("Transfer");
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 2 = transfer
				selectedMenuIndex1 = 2;
				createConfirmDialog(getCommandString());
				// Dismisses the dialog held in the myDialog field, after createConfirmDialog has
				// been called.
				myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setText("Revert");
		buttonCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 3 = revert
				selectedMenuIndex1 = 3;
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});

		// The returned dialog is cancelable, so back press or an outside tap closes it without
		// changing selectedMenuIndex1.
		return dialog;
	}

}
