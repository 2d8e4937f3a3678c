/*
 * Fetches recharge plans over HTTP on a worker thread and shows them in a full-screen dialog,
 * grouped by category. getSimplePlan shows a progress dialog, then starts a Thread. While that
 * Thread is being constructed, it creates a Handler on the calling thread. The thread stores the
 * response text in a field and posts one message with what 2 to that Handler. The Handler parses
 * the JSON into ModelPlanMain entries, one per category found, each holding ModelPlanSub rows. It
 * then dismisses the progress dialog and, if any category parsed, builds the dialog, where
 * clicking a category label swaps the list to that category's rows.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity on BaseActivity whose plan lookup keeps nothing in activity fields; the parsed plan
 * list lives only in the handler and the dialog's click listeners.
 */
public class HomeScreenActivity extends BaseActivity {
	/**
	 * Must be called on a thread that has a Looper, because the Handler is built while the
	 * anonymous Thread is constructed and binds to the caller's Looper; the toasts and dialogs
	 * made later run there too. parameter22 goes unchanged to CustomHttpClient.executeHttpGet, and
	 * edtamonut is only handed on to each TansAdapterPlan.
	 */
	private void getSimplePlan(String parameter22, final EditText edtamonut) {
		// Shown before the thread starts and dismissed only inside the handler's case 2, so it
		// stays up through both the request and the parse, on success and failure alike.
		final ProgressDialog progressDialog = new ProgressDialog(this);		

		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// The anonymous subclass keeps its state in fields: resp is written by run on the worker
		// thread and read by the handler, and grpresp is the one message posted at the end of run.
		new Thread() {

			// Assigned in the instance initializer below, which runs during construction on the
			// thread calling getSimplePlan, not inside run.
			private Handler grpmessageHandler;

			public void run() {
				try {
					// Set before the request so the message still carries what 2 if executeHttpGet
					// throws; the handler acts only on case 2, so a failed request still reaches
					// the empty-response branch and closes the progress dialog.
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(parameter22);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					// Any failure leaves resp empty, which the handler treats the same as a
					// request that returned no plans.
					resp ="";}
				// Sent on both the success and failure paths, so the handler runs exactly once per
				// started request.
				grpmessageHandler.sendMessage(grpresp);
			}

			String resp = "";

			// Obtained from the message pool when the thread object is built; sendMessage fills in
			// its target handler.
			Message grpresp = Message.obtain();

			{
				// Handler() with no Looper argument binds to the constructing thread's Looper, so
				// handleMessage runs on that thread and may touch views; on a thread without a
				// Looper this throws before start is ever called.
				grpmessageHandler = new Handler() {

					public void handleMessage(Message grpmsg) {
						super.handleMessage(grpmsg);
						// Only what 2 is handled; any other value would leave the progress dialog
						// showing.
						switch (grpmsg.what) {
						case 2:
							// Collects one ModelPlanMain per category that parsed, in the fixed
							// order FULLTT, TOPUP, 3G/4G, RATE CUTTER, 2G, SMS, Romaing, COMBO,
							// FRC for each record; the click listeners below capture this same
							// list.
							List<ModelPlanMain> mainplanlist = new ArrayList<ModelPlanMain>();
							// An empty response skips parsing entirely and goes straight to the
							// Plan Not Available toast.
							if (!resp.equalsIgnoreCase("")) {
								try {
									
									JSONObject jo1 = new JSONObject(resp);
									// The records value is read as text and wrapped in brackets so
									// it parses as an array of records. For records
									// {"FULLTT":[...]} this gives [{...}] with one element. If
									// records were itself an array, the result is an array of
									// arrays, getJSONObject below throws, and the outer catch
									// reports Plan Not Available.
									String plansDetails = "["+jo1.getString("records")+"]";
									System.out.println("plansDetails=="+plansDetails);
									
									JSONArray japp = new JSONArray(plansDetails);

									// Every record is scanned for all nine category keys, so two
									// records with the same key add two entries of the same
									// category; the click handlers then show only the first.
									for (int ii = 0; ii < japp.length(); ii++) {

										JSONObject jo = japp.getJSONObject(ii);
										String FULLTT;
										JSONArray ja2;
										ModelPlanMain mpm;
										JSONObject jo2;
										String rs, desc, last_update, validity;
										// Each category has its own try, so a problem drops just
										// that category. jo.getString throws when the key is
										// absent, and a row lacking rs, desc, validity or
										// last_update aborts the loop before mpm is added,
										// discarding the rows already read.
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											// ::::::::FULLTT::::::::
											FULLTT = jo.getString("FULLTT");
											System.out.println(ii+"==FULLTT==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("FULLTT");
											// The category value is parsed again as an array of
											// row objects; an empty array still adds the category,
											// with no rows, which later shows as an empty list.
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												// All four fields are required and trimmed, and kept
												// as text with no numeric conversion, so an rs of "
												// 199 " is stored as "199".
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											// Added only after every row has parsed, so a category
											// is either complete or absent, never partial.
											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										// This and the following blocks repeat the FULLTT steps
										// for one key each; the category string set on mpm must
										// match the key read, because the click handlers look
										// entries up by that string.
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("TOPUP");
											System.out.println(ii+"==TOPUP==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("TOPUP");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("3G/4G");
											System.out.println(ii+"==3g4g==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("3G/4G");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("RATE CUTTER");
											System.out.println(ii+"==ratecutter==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("RATE CUTTER");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("2G");
											System.out.println(ii+"==2g==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("2G");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("SMS");
											System.out.println(ii+"==sms==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("SMS");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											// The key is read with the spelling Romaing, and the
											// same spelling is stored as the category that
											// textViewromaing later searches for.
											FULLTT = jo.getString("Romaing");
											System.out.println(ii+"==romaing==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("Romaing");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("COMBO");
											System.out.println(ii+"==combo==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("COMBO");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("FRC");
											System.out.println(ii+"==frc==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("FRC");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										
									}

								} catch (Exception e) {
									// A failure outside the per-category blocks, such as bad outer
									// JSON or a non-object record, discards every category already
									// collected, so nothing partial is shown.
									mainplanlist.clear();
									e.printStackTrace();
									Toast.makeText(HomeScreenActivity.this,
											"Plan Not Available",
											Toast.LENGTH_LONG).show();

								}
							} else {
								mainplanlist.clear();
								// Same message as the parse-failure path, so the user cannot tell
								// a failed request from a malformed reply.
								Toast.makeText(HomeScreenActivity.this,
										"Plan Not Available",
										Toast.LENGTH_LONG).show();
							}

							// Dismissed before the size check so it closes in every outcome,
							// including a reply that parsed but held no known category, which
							// shows neither a toast nor a dialog.
							progressDialog.dismiss();
							if (mainplanlist.size() > 0) {
								System.out.println("dialog open=========");
								final Dialog dialog = new Dialog(
										HomeScreenActivity.this);
								dialog.getWindow();
								// requestWindowFeature has to run before setContentView; Android
								// throws if window features are requested after content is set.
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.planlist_main);
								// Makes the dialog window fill the parent in both directions.
								dialog.getWindow().setLayout(
										LayoutParams.FILL_PARENT,
										LayoutParams.FILL_PARENT);
								// Back dismisses the dialog; the parsed list is then dropped along
								// with its listeners.
								dialog.setCancelable(true);
								// The category title and the list view are shared by every label
								// listener below; each one rewrites the title and replaces the
								// adapter.
								final TextView textViewcategory = (TextView) dialog
										.findViewById(R.id.textViewcategory);
								final TextView textViewfulltt = (TextView) dialog
										.findViewById(R.id.textViewfulltt);
								final TextView textViewtopup = (TextView) dialog
										.findViewById(R.id.textViewtopup);
								final TextView textView3g4g = (TextView) dialog
										.findViewById(R.id.textView3g4g);
								final TextView textViewratecutter = (TextView) dialog
										.findViewById(R.id.textViewratecutter);
								final TextView textView2g = (TextView) dialog
										.findViewById(R.id.textView2g);
								final TextView textViewsms = (TextView) dialog
										.findViewById(R.id.textViewsms);
								final TextView textViewromaing = (TextView) dialog
										.findViewById(R.id.textViewromaing);
								final TextView textViewcombo = (TextView) dialog
										.findViewById(R.id.textViewcombo);
								final TextView textViewfrc = (TextView) dialog
										.findViewById(R.id.textViewfrc);
								final ListView lazyList = (ListView) dialog
										.findViewById(R.id.lazyList1);
								try{
								// Opens on FULLTT if that category parsed; otherwise the list
								// starts with no adapter and the title keeps whatever the layout
								// gave it until a label is clicked.
								for (int i = 0; i < mainplanlist.size(); i++) {
									if (mainplanlist.get(i).getCategory()
											.equalsIgnoreCase("FULLTT")) {
										List<ModelPlanSub> plansub = mainplanlist
												.get(i).getPlandetails();
										textViewcategory.setText("FULLTT");
										// A new adapter is built on each switch and receives the
										// row list, the dialog and the amount field passed to
										// getSimplePlan, so whatever it does with a chosen row
										// acts on that field and dialog.
										TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
												HomeScreenActivity.this,
												plansub, dialog, edtamonut);
										lazyList.setAdapter(adapteroffhtt);
										adapteroffhtt.notifyDataSetChanged();
										// The break keeps only the first matching entry when a
										// category appears more than once.
										break;
									}
								}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
								// Each label's listener repeats the same search with its own
								// category string; if that category did not parse, the loop finds
								// nothing and the click leaves the current list as it was.
								textViewfulltt
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"FULLTT")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("FULLTT");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// TOPUP lookup; it must use the same string the parsing block
								// stored for that key.
								textViewtopup
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"TOPUP")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("TOPUP");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// The slash in 3G/4G is part of the category string and must match
								// the parsed key exactly.
								textView3g4g
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"3G/4G")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("3G/4G");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// Matching ignores case but not spacing, so RATE CUTTER needs its
								// single space as in the parsing block.
								textViewratecutter
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"RATE CUTTER")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("RATE CUTTER");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// 2G lookup, same search and adapter swap as the other labels.
								textView2g
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"2G")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("2G");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// SMS lookup; clicking it before any SMS rows parsed changes
								// nothing on screen.
								textViewsms
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"SMS")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("SMS");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// Uses the Romaing spelling, which must stay identical to the key
								// and category in the parsing block.
								textViewromaing
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"Romaing")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("Romaing");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// COMBO lookup, same search and adapter swap as the other labels.
								textViewcombo
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"COMBO")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("COMBO");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// FRC is the last category parsed and the last label wired before
								// the dialog is shown.
								textViewfrc
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"FRC")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("FRC");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});

								// Shown only after every listener is attached and the opening
								// category is loaded.
								dialog.show();
							}
							else{
								// No toast on this path; the user sees only the progress dialog
								// close.
								System.out.println("list empty=======");
							}
						}
					}
				};

			}

		}.start();
	}

}
