/*
 * Fetches DTH plan lists, DTH customer details and a number's operator over HTTP GET for subclass
 * screens, and shows the results. All three methods follow one pattern. Each shows a progress
 * dialog and starts a worker thread that stores the response body in its own resp field. The
 * thread then posts one message to a Handler that the thread object built during construction.
 * That handler parses the JSON on the calling thread's Looper, dismisses the progress dialog and
 * updates the UI, so these methods must be called from a thread with a Looper, normally the main
 * thread.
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each protected call builds its own progress dialog, thread, handler and response field, so two
 * calls in flight share no parsing state.
 */
public class BaseActivity extends Activity implements OnClickListener  {
	private Dialog dialog;



	/**
	 * Loads plans from url and, when at least one category parsed, opens a full-screen dialog
	 * listing them, starting with the "Plan" category.
	 */
	protected void getDTHplanbb(final String url){

		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// The anonymous thread object carries the response from run() to the handler. resp is
		// written on the worker thread and read only after the message arrives.
		Thread thread=new Thread(){
			String resp="";
			Message grpresp=Message.obtain();
			private Handler messageHandler;
			@SuppressWarnings("unused")
			public void run(){
				try {
					// what is set before the request so that a failed request still reaches case
					// 2, where the empty resp leads to the "not available" path.
					grpresp.what=2;
					resp=CustomHttpClient
							.executeHttpGet(url);

					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp="";
				}
				// messageHandler is never null here because the instance initializer runs during
				// construction, before thread.start() can call run().
				messageHandler.sendMessage(grpresp);
			}
			{
				// A no-argument Handler binds to the Looper of the thread constructing this
				// Thread, which is why handleMessage may touch dialogs and toasts.
				this.messageHandler  = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						super.handleMessage(msg);
						switch (msg.what) {

							case 2:

								List<ModelPlanMainDTH> mainplanlist = new ArrayList<ModelPlanMainDTH>();

								try{
									// An empty body means the request threw or the server returned
									// nothing; both show the same toast with no dialog.
									if(!resp.equalsIgnoreCase("")){
										JSONObject jo1 = new JSONObject(resp);

										// getString returns the "records" value as JSON text.
										// Wrapping it in brackets turns a single object into a
										// one-element array, so the loop below sees exactly one
										// record in that case.
										String plansDetails = "["+jo1.getString("records")+"]";
										System.out.println("plansDetails=="+plansDetails);
										JSONArray japp = new JSONArray(plansDetails);
										for (int ii = 0; ii < japp.length(); ii++) {
											JSONObject jo = japp.getJSONObject(ii);

											// "Plan" and "Add-On Pack" are parsed in separate try
											// blocks, so a record missing one key still
											// contributes the other category.
											try{
												List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
												String FULLTT = jo.getString("Plan");
												System.out.println(ii+"==Plan=="+FULLTT);

												ModelPlanMainDTH mpm = new ModelPlanMainDTH();

												mpm.setCategory("Plan");

												JSONArray ja2 = new JSONArray(FULLTT);
												for (int i = 0; i < ja2.length(); i++) {
													ModelPlanSubDTH mps = new ModelPlanSubDTH();
													JSONObject jo2 = ja2.getJSONObject(i);
													String rs = jo2.getString("rs").trim();

													// Each entry's "rs" holds a JSON object as a string,
													// mapping duration keys to prices, so it is parsed a
													// second time.
													JSONObject ja2rs = new JSONObject(rs);

													// A missing duration blanks both its label and its
													// price. For example, rs {"1 MONTHS":"200"} gives
													// month1 "1 MONTHS" and price "200", while the
													// 3-month, 6-month and 1-year fields become "".
													try{
														String mnt1rs = ja2rs.getString("1 MONTHS").trim();
														mps.setMonth1("1 MONTHS");
														mps.setMnt1rs(mnt1rs);
													}
													catch(Exception e){
														mps.setMonth1("");
														mps.setMnt1rs("");
													}

													try{
														String mnt3rs = ja2rs.getString("3 MONTHS").trim();
														mps.setMonth3("3 MONTHS");
														mps.setMnt3rs(mnt3rs);
													}
													catch(Exception e){
														mps.setMonth3("");
														mps.setMnt3rs("");
													}
													try{
														String mnt6rs = ja2rs.getString("6 MONTHS").trim();
														mps.setMonth6("6 MONTHS");
														mps.setMnt6rs(mnt6rs);
													}
													catch(Exception e){
														mps.setMonth6("");
														mps.setMnt6rs("");
													}
													try{
														String mnt12rs = ja2rs.getString("1 YEAR").trim();
														mps.setMonth12("1 YEAR");
														mps.setMnt12rs(mnt12rs);
													}
													catch(Exception e){
														mps.setMonth12("");
														mps.setMnt12rs("");
													}

													// Unlike the prices, desc, plan_name and last_update
													// are required. A missing one throws out of the
													// loop, and the whole category for this record is
													// dropped, not just the entry.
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

											}
											catch(Exception e){
												e.printStackTrace();
											}


											// This mirrors the block above with the category label
											// "Add-On Pack"; changes to entry parsing must be made
											// in both blocks.
											try{

												List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
												String FULLTT = jo.getString("Add-On Pack");
												System.out.println(ii+"==Add-On Pack=="+FULLTT);

												ModelPlanMainDTH mpm = new ModelPlanMainDTH();
												mpm.setCategory("Add-On Pack");

												JSONArray ja2 = new JSONArray(FULLTT);
												for (int i = 0; i < ja2.length(); i++) {
													ModelPlanSubDTH mps = new ModelPlanSubDTH();
													JSONObject jo2 = ja2.getJSONObject(i);
													String rs = jo2.getString("rs").trim();

													JSONObject ja2rs = new JSONObject(rs);

													try{
														String mnt1rs = ja2rs.getString("1 MONTHS").trim();
														mps.setMonth1("1 MONTHS");
														mps.setMnt1rs(mnt1rs);
													}
													catch(Exception e){
														mps.setMonth1("");
														mps.setMnt1rs("");
													}

													try{
														String mnt3rs = ja2rs.getString("3 MONTHS").trim();
														mps.setMonth3("3 MONTHS");
														mps.setMnt3rs(mnt3rs);
													}
													catch(Exception e){
														mps.setMonth3("");
														mps.setMnt3rs("");
													}
													try{
														String mnt6rs = ja2rs.getString("6 MONTHS").trim();
														mps.setMonth6("6 MONTHS");
														mps.setMnt6rs(mnt6rs);
													}
													catch(Exception e){
														mps.setMonth6("");
														mps.setMnt6rs("");
													}
													try{
														String mnt12rs = ja2rs.getString("1 YEAR").trim();
														mps.setMonth12("1 YEAR");
														mps.setMnt12rs(mnt12rs);
													}
													catch(Exception e){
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

											}

											catch(Exception e){
												e.printStackTrace();
											}
										}
									}
									else{
										// This clear does nothing to an already empty list; the
										// toast is what the user sees.
										mainplanlist.clear();
										Toast.makeText(BaseActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();

									}


								}
								catch(Exception e){
									// Any parse failure outside the per-category blocks, such as a
									// body that is not a JSON object, discards everything gathered
									// so far.
									mainplanlist.clear();
									e.printStackTrace();
									Toast.makeText(BaseActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();

								}




								// Here the progress dialog closes only after parsing, while the
								// other two methods close it before parsing.
								progressDialog.dismiss();
								if(mainplanlist.size()>0){
									System.out.println("dialog open=========");
									// REQUEST FULL SCREEN
									final Dialog dialog=new Dialog(BaseActivity.this);
									// The window feature request must come before setContentView,
									// otherwise Android throws.
									dialog.getWindow();
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.setContentView(R.layout.planlist_maindth);
									dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
									dialog.setCancelable(true);

									final TextView textViewcategory = (TextView) dialog.findViewById(R.id.textViewcategory);
									final TextView textViewplan = (TextView) dialog.findViewById(R.id.textViewplan);
									final TextView textViewaddon = (TextView) dialog.findViewById(R.id.textViewaddon);

									final ListView lazyList1 = (ListView)dialog.findViewById(R.id.lazyList1);

									try{
										// Only the first "Plan" category is shown, because of the
										// break. If the response held only add-ons, the list
										// starts empty until the add-on label is tapped.
										for (int i = 0; i < mainplanlist.size(); i++) {

											if(mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")){
												List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("Plan");
												TansAdapterPlanDTHbb adapteroffhtt = new TansAdapterPlanDTHbb(
														BaseActivity.this, plansub, dialog);

												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}

										}
									}
									catch(Exception e){
										e.printStackTrace();
									}

									// The plan label restores the first "Plan" category. A fresh
									// adapter is built on each tap, and the dialog is passed so
									// the adapter can act on it.
									textViewplan.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											try{
												for (int i = 0; i < mainplanlist.size(); i++) {

													if(mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")){
														List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();

														textViewcategory.setText("Plan");
														TansAdapterPlanDTHbb adapteroffhtt = new TansAdapterPlanDTHbb(
																BaseActivity.this, plansub, dialog);

														lazyList1.setAdapter(adapteroffhtt);
														adapteroffhtt.notifyDataSetChanged();
														return;
													}

												}
											}
											catch(Exception e){
												e.printStackTrace();
											}
										}
									});

									// The add-on label shows the first "Add-On Pack" category. If
									// there is none, the list keeps whatever it last displayed.
									textViewaddon.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											try{
												for (int i = 0; i < mainplanlist.size(); i++) {

													if(mainplanlist.get(i).getCategory().equalsIgnoreCase("Add-On Pack")){
														List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();

														textViewcategory.setText("Add-On Pack");
														TansAdapterPlanDTHbb adapteroffhtt = new TansAdapterPlanDTHbb(
																BaseActivity.this, plansub, dialog);

														lazyList1.setAdapter(adapteroffhtt);
														adapteroffhtt.notifyDataSetChanged();
														return;
													}
												}
											}
											catch(Exception e){
												e.printStackTrace();
											}
										}
									});

									dialog.show();
								}
								else{
									System.out.println("list empty=======");

								}

								break;
							default:

								break;
						}
					}
				};
			}
		};
		thread.start();
	}





	/**
	 * Loads customer details from url and opens one full-screen dialog for each record found in
	 * the response.
	 */
	protected void getDTHinfobb(final String url){

		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread thread=new Thread(){
			String resp="";
			Message grpresp=Message.obtain();
			private Handler messageHandler;
			@SuppressWarnings("unused")
			public void run(){
				try {
					grpresp.what=2;
					resp=CustomHttpClient
							.executeHttpGet(url);
					System.out.println("oper=="+resp);
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp="";
				}
				messageHandler.sendMessage(grpresp);
			}
			{
				this.messageHandler  = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						super.handleMessage(msg);
						switch (msg.what) {

							case 2:
								// The progress dialog is dismissed before parsing, so an error
								// leaves only the toast on screen.
								progressDialog.dismiss();
								try{
									if(!resp.equalsIgnoreCase("")){

										// The whole body is wrapped in brackets, so a single
										// top-level object becomes a one-element array.
										resp = "["+resp+"]";

										JSONArray ja = new JSONArray(resp);

										for (int i = 0; i < ja.length(); i++) {

											JSONObject jo2 = ja.getJSONObject(i);

											String tel1 = jo2.getString("tel").trim();
											String operator1 = jo2.getString("operator").trim();
											String records1 = jo2.getString("records").trim();

											// "records" holds JSON array text that is parsed on
											// its own. Each element needs all six fields read
											// below, or the catch shows the toast.
											JSONArray jarr = new JSONArray(records1);

											for (int j = 0; j < jarr.length(); j++) {
												JSONObject jorr = jarr.getJSONObject(j);

												String MonthlyRecharge1 = jorr.getString("MonthlyRecharge").trim();
												String Balance1 = jorr.getString("Balance").trim();
												String customerName1 = jorr.getString("customerName").trim();
												String status1 = jorr.getString("status").trim();
												String NextRechargeDate1 = jorr.getString("NextRechargeDate").trim();
												String planname1 = jorr.getString("planname").trim();

												// Each record gets its own dialog, so two records
												// stack two dialogs. Dialogs already shown stay open
												// if a later record fails to parse.
												final Dialog dialog=new Dialog(BaseActivity.this);
												dialog.getWindow();
												dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
												dialog.setContentView(R.layout.dthcustinfodialog);
												dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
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
												// Every minus sign is removed, so a balance of
												// "-150.00" shows as "150.00".
												textdthbalance.setText("Balance : "+Balance1.replace("-", ""));
												textdthplan.setText("Plan Name : "+planname1);
												textdthnextrech.setText("NextRecharge Date : "+NextRechargeDate1);

												textdthcustclose.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View arg0) {
														// Only this record's dialog closes, because each
														// listener captures its own final dialog.
														dialog.dismiss();

													}
												});
												dialog.show();
											}
										}
									}
									else{
										Toast.makeText(BaseActivity.this,"Customer Info Not Available", Toast.LENGTH_LONG).show();
									}
								}
								catch(Exception e){
									e.printStackTrace();
									Toast.makeText(BaseActivity.this,"Customer Info Not Available", Toast.LENGTH_LONG).show();
								}


								break;
							default:
								break;
						}
					}
				};
			}
		};
		thread.start();
	}






	/**
	 * Asks url for a number's operator and moves rechargetypespinner to the matching entry of
	 * mobileProviders. That array's indexes must line up with the spinner's items.
	 */
	protected void getoprator(final String url, final String[] mobileProviders, final Spinner rechargetypespinner){

		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Finding Operator!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread thread=new Thread(){
			String resp="";
			Message grpresp=Message.obtain();
			private Handler messageHandler;
			@SuppressWarnings("unused")
			public void run(){
				try {
					grpresp.what=2;
					resp=CustomHttpClient
							.executeHttpGet(url);
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp="";
				}
				messageHandler.sendMessage(grpresp);
			}
			{
				this.messageHandler  = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						super.handleMessage(msg);
						switch (msg.what) {

							case 2:
								// The progress dialog closes before parsing, whether or not a
								// match is found.
								progressDialog.dismiss();
								try{
									if(!resp.equalsIgnoreCase("")){

										JSONObject jo1 = new JSONObject(resp);
										// Same bracket wrapping as the plan lookup: a single
										// "records" object becomes a one-element array whose
										// "Operator" string is read.
										String plansDetails = "["+jo1.getString("records")+"]";
										System.out.println("plansDetails=="+plansDetails);
										JSONArray japp = new JSONArray(plansDetails);
										for (int ii = 0; ii < japp.length(); ii++) {
											JSONObject jo = japp.getJSONObject(ii);
											String Operator = jo.getString("Operator");

											// select every provider whose name overlaps the reported operator
											for (int i = 0; i < mobileProviders.length; i++) {
												String mobileProviders2 = mobileProviders[i].trim();
												// Matching is substring-based in both directions and
												// ignores case only if the texts already agree.
												// Later matches overwrite earlier ones, so the last
												// matching index stays selected. For example, with
												// Operator "Airtel" and providers {"Airtel", "Airtel
												// DTH"}, the first fails only the first test, the
												// second passes the second test, and index 1 ends up
												// selected.
												if(Operator.contains(mobileProviders2) || mobileProviders2.contains(Operator)){
													rechargetypespinner.setSelection(i);
												}
											}
										}
									}
									else{
										// No match is not an error here; when nothing matches, the
										// spinner simply keeps its previous selection and no toast
										// appears.
										Toast.makeText(BaseActivity.this,"Operator Not Available", Toast.LENGTH_LONG).show();
									}
								}
								catch(Exception e){
									e.printStackTrace();
									Toast.makeText(BaseActivity.this,"Operator Not Available", Toast.LENGTH_LONG).show();
								}


								break;
							default:
								break;
						}
					}
				};
			}
		};
		thread.start();
	}


}
