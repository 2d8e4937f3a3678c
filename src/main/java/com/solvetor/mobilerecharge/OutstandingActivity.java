/*
 * Shows the logged-in user's outstanding balances against other accounts. It reads stored
 * credentials and a server preference, fetches a JSON report on a background thread, and fills a
 * list and a signed total on the UI thread. onCreate picks one of two endpoints by server_pref.
 * doRequest then shows a progress dialog, runs the HTTP GET, and posts a message to a handler that
 * parses the response into detaillist and binds it through CommsimpleAdapter2. Row taps, the
 * downline button and back navigation each finish this screen before starting the next.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutstandingActivity extends Activity{

	private ImageView imageViewback;
	private ListView ListViewcrdr;
	/**
	 * Rows shown by the list. The handler clears and refills it on each response and hands it to
	 * the adapter by reference, so the adapter reads this same list.
	 */
	private List<ModelClassOutstanding> detaillist=new ArrayList<ModelClassOutstanding>();
	private TextView textttlrechamt;
	private Button btndownoutstanding;
	public void onCreate(Bundle savedInstanceState){       
			super.onCreate(savedInstanceState);
			setContentView(R.layout.fragment_outstanding);
			imageViewback=(ImageView) findViewById(R.id.imageViewback);
			ListViewcrdr=(ListView) findViewById(R.id.ListViewout);
			textttlrechamt=(TextView) findViewById(R.id.textttlout);
			// Placeholder total shown until the response arrives, in the same format the handler
			// writes.
			textttlrechamt.setText("Total Outstanding Balance :\nRs.0.00 (Dr)");
			btndownoutstanding=(Button) findViewById(R.id.btndownoutstanding);
			
			SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(this);
			// Credentials come from the default shared preferences and are stored in the shared
			// AppUtils fields; each is an empty string if it was never saved.
			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
			// server_pref defaults to 1; only the value 2 selects the DMR endpoint, and any other
			// value uses the standard one.
			int curr_server_pref = sharedPrefsdd.getInt("server_pref", 1);
			if(curr_server_pref==2){
				String url = new String("https://service.example/Recharge/AndroidApi.asmx/OutstadingBalanceDMR?MobileNo=<mob>&PinNo=<pin>&Balance=DMR");
				url = url.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				url = url.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				String fnlurl = url;
				// doRequest only shows the dialog and starts the thread, so this catch covers
				// failures during that setup, not network errors, which the worker handles itself.
				try {
					doRequest(fnlurl);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}else{
			
			String url = new String("https://service.example/Recharge/AndroidApi.asmx/OutstadingBalance?MobileNo=<mob>&PinNo=<pin>");
			url = url.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			url = url.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
			String fnlurl = url;
			try {
				doRequest(fnlurl);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "Error in sending request.", Toast.LENGTH_LONG).show();
			}
		}
			String utyp = sharedPrefsdd.getString("ut_type", "");
			// Dealers get no downline button; the comparison ignores case, so "Dealer" or "DEALER"
			// also hide it.
			if (utyp.toLowerCase().equalsIgnoreCase("dealer")) {
				btndownoutstanding.setVisibility(View.GONE);
			}else{
				btndownoutstanding.setVisibility(View.VISIBLE);
			}
			btndownoutstanding.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Finishes this screen first so the downline screen replaces it instead of
					// stacking on top.
					finish();
					Intent homeScreenIntent = new Intent(OutstandingActivity.this,OutstandingDownlineActivity.class);
					startActivity(homeScreenIntent);
					overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
				}
			});
			imageViewback.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences server__preference = PreferenceManager.getDefaultSharedPreferences(OutstandingActivity.this);
					// Reads the preference again at click time, so the back target follows the
					// current server choice rather than the value seen in onCreate.
					int curr_server_pref = server__preference.getInt("server_pref", 1);
					if(curr_server_pref==2){
					finish();
					Intent inte=new Intent(OutstandingActivity.this,HomeScreenActivityDMR.class);
					startActivity(inte);
					overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
					}else{
						finish();
						Intent inte=new Intent(OutstandingActivity.this,HomeScreenActivity.class);
						startActivity(inte);
						overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
					}
				}
			});
			
	}
	@Override
	public void onBackPressed(){
		// Same routing as the back image: server_pref 2 returns to the DMR home screen, and
		// anything else returns to the standard one.
		SharedPreferences server__preference = PreferenceManager.getDefaultSharedPreferences(OutstandingActivity.this);
		int curr_server_pref = server__preference.getInt("server_pref", 1);
		if(curr_server_pref==2){
		finish();
		Intent inte=new Intent(OutstandingActivity.this,HomeScreenActivityDMR.class);
		startActivity(inte);
		overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
		}else{
			finish();
			Intent inte=new Intent(OutstandingActivity.this,HomeScreenActivity.class);
			startActivity(inte);
			overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
		}
	}
	/**
	 * Shows a blocking progress dialog, then starts a worker thread; only the handler dismisses
	 * the dialog, after the response is processed.
	 */
	private void doRequest(final String fnlurl) throws Exception {
		final ProgressDialog progressDialog=ProgressDialog.show(OutstandingActivity.this, "Sending Request!!!", "Please Wait...");
		final Thread rec_thread = new Thread() {							
			// response body, shared between the worker thread and the UI handler
			String res = "";
			// Stays true unless executeHttpGet returns normally; the handler uses it to tell a
			// failed request from an empty result.
			boolean failed = true;

			public void run() {

				try {
					System.out.println(fnlurl);
					// Runs off the UI thread. On an exception, res keeps its empty default and the
					// message is still sent, so the handler always runs and dismisses the dialog.
					res = CustomHttpClient.executeHttpGet(fnlurl);
					failed = false;
					System.out.println(res);

				} catch (Exception e) {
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
			// Created as a field initializer, so it is built when new Thread() runs inside
			// doRequest on the UI thread and binds to that thread's looper; handleMessage
			// therefore runs where views may be updated.
			private Handler grpmessageHandler2 = new Handler(){
				public void handleMessage(Message grpmsg2){
					super.handleMessage(grpmsg2);
					switch(grpmsg2.what){

						case 2:		
							String result1="",msg1="",data1="";
							double totalrech=0;
							detaillist.clear();
							if (res != null && !res.equals("")) {
								try
								{
								
									// Wrapping the body in brackets lets a single JSON object
									// parse as a one-element array; the loop keeps the Status,
									// Message and Data of the last element.
									res="["+res+"]";
									JSONArray ja = new JSONArray(res);
									for(int i = 0; i < ja.length(); i++)
									{
										JSONObject jo = ja.getJSONObject(i);
										result1 = jo.getString("Status").trim();
										msg1 = jo.getString("Message").trim();
										data1 = jo.getString("Data").trim();
									}
									// Data is itself a string holding a JSON array of rows, which
									// is parsed as a second step.
									if (result1.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja1 = new JSONArray(data1);
										for (int i1 = 0; i1 < ja1.length(); i1++) {
											JSONObject jo1 = ja1.getJSONObject(i1);
											String ParentId = jo1.getString("ParentId").trim();
											String ChildId= jo1.getString("ChildId").trim();
											String ParentUsername= jo1.getString("ParentUsername").trim();
											String ChildUsername = jo1.getString("ChildUsername").trim();
											String Outstatding = jo1.getString("Outstatding").trim();
											
										    ModelClassOutstanding mcc=new ModelClassOutstanding();
											mcc.setParentId(ParentId);
											mcc.setChildId(ChildId);
											mcc.setParentUsername(ParentUsername);
											mcc.setChildUsername(ChildUsername);
											mcc.setOutstatding(Outstatding);
											detaillist.add(mcc);
											try {
												// A dash anywhere marks a credit: all dashes are
												// removed and the value is subtracted, otherwise it
												// is added. Example: rows "200" and "-150.50" give
												// 200 - 150.5 = 49.5, shown as Dr. A value that
												// fails to parse still gets its row but leaves the
												// total unchanged.
												if (Outstatding.contains("-")) {
													double bll=Double.parseDouble(Outstatding.replace("-", "").trim());
													System.out.println("bll=="+bll);
													totalrech=totalrech-bll;
												}else{
													double bll=Double.parseDouble(Outstatding);
													System.out.println("bll=="+bll);
													totalrech=totalrech+bll;
												}
											} catch (Exception e) {
											}
										}
									}else{
										detaillist.clear();
										Toast.makeText(OutstandingActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
									}
								}
								catch(Exception e)
								{
									// Any JSON error leaves an empty list, which leads to the
									// "Data Not Available." toast when the request itself
									// succeeded.
									detaillist.clear();
								}
						}
							if (detaillist.size() > 0) {
								
							}else{
								Toast.makeText(OutstandingActivity.this, failed ? "Error in sending request." : "Data Not Available.", Toast.LENGTH_LONG).show();
							}
							// A negative total shows as Cr and keeps the minus sign from
							// String.valueOf, so -25.0 gives "Rs.-25.0 (Cr)"; zero and positive
							// totals show as Dr.
							if (totalrech<0) {
								textttlrechamt.setText("Total Outstanding Balance :\nRs."+String.valueOf(totalrech)+" (Cr)");
							}else{
								textttlrechamt.setText("Total Outstanding Balance :\nRs."+String.valueOf(totalrech)+" (Dr)");
							}
							// A new adapter is built on every response, including an empty one, so
							// earlier rows are always replaced.
							CommsimpleAdapter2 adapterDailyStmt = new CommsimpleAdapter2(OutstandingActivity.this, detaillist);
							ListViewcrdr.setAdapter(adapterDailyStmt);
							adapterDailyStmt.notifyDataSetChanged();
							progressDialog.dismiss();
						break;
					}
				}
			};
		};
		rec_thread.start();
		}
	/**
	 * Binds each ModelClassOutstanding into an outstandinglistrow view; the row count follows the
	 * live size of the list passed in.
	 */
	public class CommsimpleAdapter2 extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater;
		private List<ModelClassOutstanding> items;
		public CommsimpleAdapter2(Activity a, List<ModelClassOutstanding> detaillist) {
			activity = a;
			items=detaillist;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {

			return items.size();
		}

		public Object getItem(int position) {
			return null;
		}
		public long getItemId(int position) {
			return 0;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
			// Recycled row views are reused; a new row is inflated only when convertView is null.
			if (convertView == null)
				vi = inflater.inflate(R.layout.outstandinglistrow, null);
			TextView txtOpeningBal = (TextView) vi.findViewById(R.id.txtOpeningBal);
			TextView txtCompayIn = (TextView) vi.findViewById(R.id.txtCompayIn);
			TextView txtCompayOut = (TextView) vi.findViewById(R.id.txtCompayOut);
			final ModelClassOutstanding vmpMessage = items.get(position);
			txtOpeningBal.setText(vmpMessage.getParentUsername().trim().toUpperCase());
			String outcrdr=vmpMessage.getOutstatding().trim();
			// Uses the same sign rule as the total: a dash anywhere labels the amount Cr,
			// otherwise Dr, and the raw text is shown with any dash.
			if (outcrdr.contains("-")) {
				txtCompayIn.setText(outcrdr +" (Cr)");
			}else{
				txtCompayIn.setText(outcrdr+" (Dr)");
			}
			// Tapping this text finishes the screen and opens the statement for the row's parent
			// id, passed as the string extra "PID".
			txtCompayOut.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v) {
					finish();
					Intent homeScreenIntent = new Intent(OutstandingActivity.this,OutstandingStatementMyActivity.class);
					homeScreenIntent.putExtra("PID", ""+vmpMessage.getParentId());
					startActivity(homeScreenIntent);
					overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
				}
			});
			return vi;
		}

	}
}
