/*
 * Fetches recharge plans from a URL on a background thread, parses the JSON reply into
 * per-category plan lists, and shows them in a full-screen dialog where tapping a category label
 * swaps the visible list. The private method first shows a progress dialog. It then starts a
 * thread whose run does the blocking GET and posts one message to a Handler created on the
 * caller's thread. That Handler's case 2 does all parsing and UI work, reading the response string
 * the worker stored in a field of the same thread object. Each category is parsed on its own, so
 * one bad category drops only itself, and the amount field passed in is handed to every list
 * adapter the dialog builds.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity base holding the plan-lookup helper, declared as a click listener type.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * Must be called on a thread that has a Looper, normally the main thread, because the Handler
	 * below is created while this method constructs the thread object. The progress dialog is
	 * shown first and is dismissed only inside the handler, so it stays up for the whole request
	 * and parse.
	 */
	private void getSimplePlanb(final String url, final EditText amountEdit) {

		final ProgressDialog progressDialog = new ProgressDialog(this);

		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			// Response body, written by run and read by handleMessage; run resets it to empty on
			// any request failure so the handler takes its not-available branch.
			String resp = "";
			// The single message this thread ever sends; obtained once here and dispatched at the
			// end of run.
			Message grpresp = Message.obtain();

			// Field initializers run while the anonymous thread is constructed, which happens on
			// the caller's thread, so this Handler binds to that thread's Looper and handleMessage
			// runs there rather than on the worker. That is what lets it touch dialogs, toasts and
			// views.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					// run only ever sends what 2; any other value falls through to default and is
					// ignored.
					switch (grpmsg2.what) {

					case 2:

						List<ModelPlanMain> mainplanlist = new ArrayList<ModelPlanMain>();

						// An empty response comes from a failed request, since run sets it to
						// empty, or from an empty reply; both reach the else branch and show the
						// toast.
						if (!resp.equalsIgnoreCase("")) {

							try {
								JSONObject jo1 = new JSONObject(resp);

								// The value of records is wrapped in brackets so it parses as a
								// JSON array; when records holds one object, japp has exactly one
								// element, and each element is read as a map from category name to
								// an array of plan entries.
								String plansDetails = "[" + jo1.getString("records") + "]";

								JSONArray japp = new JSONArray(plansDetails);

								// Every element of japp is scanned for the same eight category
								// keys; with several elements a category can be added more than
								// once, and the dialog's lookups take the first match.
								for (int ii = 0; ii < japp.length(); ii++) {

									JSONObject jo = japp.getJSONObject(ii);

									// Each category has its own try, so a missing key or a
									// malformed entry skips only that category. The ModelPlanMain
									// is added only after every entry parsed, so a failure on,
									// say, the third entry discards the two already built instead
									// of adding a partial list.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("FULLTT");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("FULLTT");

										JSONArray ja2 = new JSONArray(FULLTT);
										
										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											// All four fields must be present; a missing one makes
											// getString throw and drops the whole category. Values
											// are trimmed before they are stored.
											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									

									// Same pattern as the block above, for the TOPUP key; the
									// category string stored here must match the one the TOPUP
									// label's click handler searches for.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("TOPUP");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("TOPUP");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									
									
									
									// The key and category contain a slash and must match the
									// 3G/4G click handler's lookup, which ignores only case, not
									// spacing or punctuation.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("3G/4G");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("3G/4G");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									// The key contains a space; the stored category must keep it
									// to match the RATE CUTTER handler.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("RATE CUTTER");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("RATE CUTTER");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									// 2G entries, stored under the category the 2G label searches
									// for.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("2G");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("2G");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									
									// SMS entries; an absent SMS key throws in getString and
									// simply leaves this category out.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("SMS");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("SMS");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}
									
									// The key and the stored category are both Romaing, the same
									// string the matching click handler looks up.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("Romaing");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("Romaing");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}
									
									

									// COMBO entries, parsed and added the same way.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("COMBO");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("COMBO");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									// FRC is the last key checked for each element; categories are
									// added in this fixed order.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("FRC");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("FRC");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									

								}

							} catch (Exception e) {
								// Reached when the response is not an object, lacks records, or an
								// element of japp is not an object. Clearing drops any categories
								// parsed from earlier elements, so a partly read reply shows only
								// the toast.
								mainplanlist.clear();
								e.printStackTrace();
								Toast.makeText(BaseActivity.this, "Plan Not Available", Toast.LENGTH_LONG).show();
							}
						} else {
							mainplanlist.clear();
							Toast.makeText(BaseActivity.this, "Plan Not Available", Toast.LENGTH_LONG).show();
						}
						// Dismissed on every path, before deciding whether to show the plan
						// dialog.
						progressDialog.dismiss();
						// The dialog appears only if at least one category parsed. If the reply
						// parsed but every category failed, the list is empty with no toast, so
						// nothing further is shown.
						if (mainplanlist.size() > 0) {

							final Dialog dialog2 = new Dialog(BaseActivity.this);
							// setting custom layout to dialog
							dialog2.getWindow();
							// requestWindowFeature has to come before setContentView, or Android
							// throws.
							dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog2.setContentView(R.layout.planlist_main);
							// Sized after the content is set, so the dialog fills the screen
							// instead of wrapping its content.
							dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
							dialog2.setCancelable(true);
							// Shared by every click handler below, which each rewrite it to name
							// the list currently shown.
							final TextView textViewcategory = (TextView) dialog2.findViewById(R.id.textViewcategory);
							TextView textViewfulltt = (TextView) dialog2.findViewById(R.id.textViewfulltt);
							TextView textViewtopup = (TextView) dialog2.findViewById(R.id.textViewtopup);
							TextView textView3g4g = (TextView) dialog2.findViewById(R.id.textView3g4g);
							TextView textViewratecutter = (TextView) dialog2.findViewById(R.id.textViewratecutter);
							TextView textView2g = (TextView) dialog2.findViewById(R.id.textView2g);
							TextView textViewsms = (TextView) dialog2.findViewById(R.id.textViewsms);
							TextView textViewromaing = (TextView) dialog2.findViewById(R.id.textViewromaing);
							TextView textViewcombo = (TextView) dialog2.findViewById(R.id.textViewcombo);
							TextView textViewfrc = (TextView) dialog2.findViewById(R.id.textViewfrc);

							// One list view serves all categories; each tap replaces its adapter
							// rather than adding a new list.
							final ListView lazyList1 = (ListView) dialog2.findViewById(R.id.lazyList1);

							// FULLTT is shown when the dialog opens. If no FULLTT category parsed,
							// the list starts empty and the label keeps its layout text until
							// another category is tapped.
							try {
								for (int i = 0; i < mainplanlist.size(); i++) {
									if (mainplanlist.get(i).getCategory().equalsIgnoreCase("FULLTT")) {

										List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

										textViewcategory.setText("FULLTT");

										// The adapter receives the dialog and the caller's amount
										// field along with the chosen plan entries.
										TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
										lazyList1.setAdapter(adapteroffhtt);
										adapteroffhtt.notifyDataSetChanged();
										break;
									}
								}
							} catch (Exception rt) {
							}

							// Each label's handler searches mainplanlist, captured from the
							// enclosing case, for its own category. If that category never parsed,
							// the loop finds nothing and the current list and label stay as they
							// were.
							textViewfulltt.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("FULLTT")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("FULLTT");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// TOPUP handler; equalsIgnoreCase means a category stored as topup
							// would match too.
							textViewtopup.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("TOPUP")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("TOPUP");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// Looks up the 3G/4G category built by the matching parse block.
							textView3g4g.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("3G/4G")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("3G/4G");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// The search string includes a space and must match the stored RATE
							// CUTTER category.
							textViewratecutter.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("RATE CUTTER")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("RATE CUTTER");
												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// 2G handler, same lookup-and-replace pattern.
							textView2g.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("2G")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("2G");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// SMS handler; a new adapter is built on every tap, even when SMS is
							// already showing.
							textViewsms.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("SMS")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("SMS");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// Looks up the Romaing category under the same spelling used when
							// parsing.
							textViewromaing.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Romaing")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("Romaing");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// COMBO handler.
							textViewcombo.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("COMBO")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("COMBO");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// FRC handler, the last of the nine labels wired up.
							textViewfrc.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("FRC")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("FRC");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// Shown last, once every listener is attached; because it is
							// cancelable, the back key closes it.
							dialog2.show();

						}

						break;

					default:
						break;
					}
				}

			};

			@Override
			public void run() {
				try {
					// Set before the request so both the success and the failure path post what 2,
					// and the handler always runs and dismisses the progress dialog.
					grpresp.what = 2;
					// Blocking network call, made here on the worker thread so it never runs on
					// the caller's thread.
					resp = CustomHttpClient.executeHttpGet(url);
					System.out.println("oper==" + resp);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

					e.printStackTrace();
					// An empty resp sends the handler to the not-available toast.
					resp = "";
				}
				// Posting to the Handler hands control back to the caller's thread. resp is
				// assigned before this call, so handleMessage reads the final value.
				grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}

	
}
