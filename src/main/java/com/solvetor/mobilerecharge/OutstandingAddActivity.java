/*
 * Lets a user record an outstanding credit or debit entry against a 10-digit mobile number, sent
 * to a remote web API as a GET request. The mobile number can be typed, picked from the phone
 * contacts, or picked by browsing a downline tree fetched level by level from the same API. Each
 * network call runs on a worker thread, and a Handler built on the calling UI thread parses the
 * JSON reply and shows a dialog. The login mobile and PIN are read from default SharedPreferences
 * into static AppUtils fields, which every URL builder then reads.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutstandingAddActivity extends Activity {

	private ImageView imageViewback;
	private Button btnaddoutphbook, btnaddoutchild, btnaddoutok, btnaddoutcancel;
	private Spinner spinaddoutuser, spinaddoutcrdr;
	private EditText edtaddoutmobile, edtaddoutcommadv, edtaddoutamount, edtaddoutremark;

	@Override
	public void onCreate(Bundle b) {

		super.onCreate(b);
		setContentView(R.layout.outstandingadd);

		imageViewback = (ImageView) findViewById(R.id.imageViewback);
		btnaddoutphbook = (Button) findViewById(R.id.btnaddoutphbook);
		btnaddoutchild = (Button) findViewById(R.id.btnaddoutchild);
		spinaddoutuser = (Spinner) findViewById(R.id.spinaddoutuser);
		spinaddoutcrdr = (Spinner) findViewById(R.id.spinaddoutcrdr);
		edtaddoutmobile = (EditText) findViewById(R.id.edtaddoutmobile);
		edtaddoutcommadv = (EditText) findViewById(R.id.edtaddoutcommadv);
		edtaddoutamount = (EditText) findViewById(R.id.edtaddoutamount);
		edtaddoutremark = (EditText) findViewById(R.id.edtaddoutremark);
		btnaddoutok = (Button) findViewById(R.id.btnaddoutok);
		btnaddoutcancel = (Button) findViewById(R.id.btnaddoutcancel);

		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingAddActivity.this);
		// These static fields must be filled before any URL is built; the child-tree builders and
		// the confirm dialog's PIN masking read them rather than the preferences.
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
		// usertype and username are captured as finals so the child-button listener can pick a
		// tree depth and title the first list dialog.
		final String usertype = sharedPrefsdd.getString("ut_type", "");
		final String username = sharedPrefsdd.getString("un_name", "");

		CustomAdapter adapter = new CustomAdapter(OutstandingAddActivity.this,R.layout.spinner, crdrarray, crdrarrayimage);
		spinaddoutcrdr.setAdapter(adapter);

		// The 10-character cap matches the OK handler's check that the number is exactly 10
		// characters long.
		edtaddoutmobile.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});

		btnaddoutphbook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramAnonymousView) {

				FetchFromContact(edtaddoutmobile);
			}
		});

		btnaddoutchild.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramAnonymousView) {

				try {
					
					// Both UserId and UserMobileNo are left empty here, unlike doRequestChildTree,
					// which fills them with the chosen child's id and mobile.
					String url="https://recharge-api.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>";
					url=url.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
					url=url.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
					url=url.replaceAll("<uid>", "");
					url=url.replaceAll("<umob>", "");
					final String urlchild=url;
					
					// The number passed is how many levels of children the user type can browse
					if (usertype.toLowerCase().equalsIgnoreCase("admin")) {
						doRequestChild(urlchild, 4,AppUtils.RECHARGE_REQUEST_MOBILENO,username);
					} else if (usertype.toLowerCase().equalsIgnoreCase("masterdistributor")) {
						doRequestChild(urlchild, 3,AppUtils.RECHARGE_REQUEST_MOBILENO,username);
					} else if (usertype.toLowerCase().equalsIgnoreCase("distributor")) {
						doRequestChild(urlchild, 2,AppUtils.RECHARGE_REQUEST_MOBILENO,username);
					} else if (usertype.toLowerCase().equalsIgnoreCase("dealer")) {
						doRequestChild(urlchild, 1,AppUtils.RECHARGE_REQUEST_MOBILENO,username);
					}else {
						doRequestChild(urlchild, 0,AppUtils.RECHARGE_REQUEST_MOBILENO,username);
					}
					
				} catch(Exception e) {
					
				}
				
			}
		});

		btnaddoutok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramAnonymousView) {
				
				String mob=edtaddoutmobile.getText().toString().trim();
				String advcomm=edtaddoutcommadv.getText().toString().trim();
				String amnt=edtaddoutamount.getText().toString().trim();
				String rmk=edtaddoutremark.getText().toString().trim();
				int crdrpos=spinaddoutcrdr.getSelectedItemPosition();
				String crdrstr=spinaddoutcrdr.getSelectedItem().toString().trim();
				
				// Checks run in order and only the first failure is shown; position 0 of the CR/DR
				// spinner is the "Select..." placeholder, so only CR or DR passes.
				if(mob.length()!=10){
					Toast.makeText(OutstandingAddActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else if(crdrpos<=0){
					Toast.makeText(OutstandingAddActivity.this, "Invalid CR/DR.", Toast.LENGTH_LONG).show();
				}else if(advcomm.length()<=0){
					Toast.makeText(OutstandingAddActivity.this, "Invalid Advance Commission.", Toast.LENGTH_LONG).show();
				}else if(amnt.length()<=0){
					Toast.makeText(OutstandingAddActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
				}
				else{
					
					// An empty remark is sent as NA, so the Remark parameter is never blank.
					if(rmk.length()<=0){
						rmk="NA";
					}
					
					SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(OutstandingAddActivity.this);
					AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
					AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
					// server_pref defaults to 1, so only an explicit 2 chooses the DMR endpoint,
					// which also appends Balance=DMR; every other value uses the plain
					// AddOutstanding call.
					int serverpos = sharedPrefsdd.getInt("server_pref", 1);
					
					String urlchild="";
					String mess="Are you sure want to Add Outstanding?\nMobile:"+mob+"\nAmount:"+amnt+"\nAdv Comm:"+advcomm;
					
					if(serverpos==2){
						
						String url="https://recharge-api.example/Recharge/AndroidApi.asmx/AddOutstandingDMR?MobileNo=<mob>&PinNo=<pin>&RequestedMoNo=<rmo>&AdvanceCommision=<adcm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>&Balance=DMR";
						url=url.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						url=url.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						url=url.replaceAll("<adcm>", advcomm);
						url=url.replaceAll("<amt>", amnt);
						url=url.replaceAll("<cd>", crdrstr);
						// Spaces become underscores before URI encoding, so a remark of "part
						// paid" is sent as part_paid.
						rmk=Uri.encode(rmk.replace(" ", "_"));
						url=url.replaceAll("<rmk>", rmk);
						url=url.replaceAll("<rmo>", mob);
						urlchild=url;
						
					}else{
						
						String url="https://recharge-api.example/Recharge/AndroidApi.asmx/AddOutstanding?MobileNo=<mob>&PinNo=<pin>&RequestedMoNo=<rmo>&AdvanceCommision=<adcm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>";
						url=url.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						url=url.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						url=url.replaceAll("<adcm>", advcomm);
						url=url.replaceAll("<amt>", amnt);
						url=url.replaceAll("<cd>", crdrstr);
						rmk=Uri.encode(rmk.replace(" ", "_"));
						url=url.replaceAll("<rmk>", rmk);
						url=url.replaceAll("<rmo>", mob);
						urlchild=url;
						
					}
					
					// The form is cleared before the confirm dialog opens, so pressing Cancel
					// there leaves the form empty and the entry has to be typed again.
					spinaddoutuser.setSelection(0);
					spinaddoutcrdr.setSelection(0);
					edtaddoutmobile.setText("");
					edtaddoutcommadv.setText("");
					edtaddoutamount.setText("");
					edtaddoutremark.setText("");
					
					createConfirmDialog(mess,urlchild);
					
				}
				
			}
		});

		btnaddoutcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramAnonymousView) {

				spinaddoutuser.setSelection(0);
				spinaddoutcrdr.setSelection(0);
				edtaddoutmobile.setText("");
				edtaddoutcommadv.setText("");
				edtaddoutamount.setText("");
				edtaddoutremark.setText("");
				
			}
		});

		imageViewback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramAnonymousView) {
				finish();
				Intent homeScreenIntent = new Intent(OutstandingAddActivity.this,OutstandingDownlineActivity.class);
				startActivity(homeScreenIntent);
				overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
			}
		});

	}
	
	/**
	 * Fetches the first level of the caller's downline and shows it in a full-screen searchable
	 * list dialog. usertyp is the drill depth handed to ChildAdapter. The ProgressDialog is shown
	 * on the calling thread and dismissed in the handler once the worker reports back.
	 */
	private void doRequestChild(final String url, final int usertyp, final String mobileNo, final String userName) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(OutstandingAddActivity.this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t1 = new Thread() {

			// Written by the worker thread and read by the handler once the message arrives; an
			// empty string means the request failed.
			String res = "";

			public void run() {
				try {

					res = CustomHttpClient.executeHttpGet(url);

				} catch (Exception e) {
					// A failed request leaves res empty, which the handler turns into the "Child
					// not available." dialog.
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

			// A field initializer runs while the Thread object is being constructed, which happens
			// on the UI thread here, so this no-argument Handler is bound to the main Looper and
			// handleMessage can touch views.
			private Handler grpmessageHandler2 = new Handler() {

				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {

					case 2:
						progressDialog.dismiss();
						String result1="";
						String data1="";
						List<ChildBean> detaillist=new ArrayList<ChildBean>();
						if (res != null && !res.equals("")) {
							try {
								// Wrapping the reply in brackets turns a single JSON object into a
								// one-element array. The loop keeps the Status and Data of the
								// last element.
								res = "[" + res + "]";
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									result1 = jo.getString("Status");
									result1 = result1.trim();
									data1 = jo.getString("Data");
									data1 = data1.trim();
								}
								if(result1.equalsIgnoreCase("True")){
									detaillist.clear();
									// Data holds a JSON array encoded as a string, so it is parsed
									// a second time to get the child records.
									JSONArray ja1 = new JSONArray(data1);
									for (int i = 0; i < ja1.length(); i++) {
										JSONObject jo1 = ja1.getJSONObject(i);
										ChildBean mcc = new ChildBean();
										mcc.setUserId(jo1.getString("UserId").trim());
										mcc.setUserName(jo1.getString("UserName").trim());
										mcc.setFirstName(jo1.getString("FirstName").trim());
										mcc.setLastName(jo1.getString("LastName").trim());
										mcc.setMobileNo(jo1.getString("MobileNo").trim());
										try{
											mcc.setBalance(jo1.getString("Balance").trim());
										}catch(Exception e){
											mcc.setBalance("0");
										}
										detaillist.add(mcc);
									}
								}else{
									detaillist.clear();
								}
							} catch (Exception e) {
								detaillist.clear();
							}
						} else {
							detaillist.clear();
						}
						// A reply that is empty, has a non-True status or cannot be parsed all end
						// here with an empty list.
						if (detaillist.size() <= 0) {
							getInfoDialog("Child not available.");
						} else {

							// Sorted by user name, case-insensitively, before display; the filter
							// later walks this same sorted list.
							Collections.sort(detaillist, new Comparator<ChildBean>() {
								@Override
								public int compare(ChildBean p1, ChildBean p2) {
									return p1.getUserName().compareToIgnoreCase(p2.getUserName());
								}
							});

							final Dialog viewDialog1123 = new Dialog(OutstandingAddActivity.this);
							final Window window1 = viewDialog1123.getWindow();
							window1.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
							View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
							viewDialog1123.setContentView(dialogView1123);
							viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
							viewDialog1123.show();

							TextView texttitle110=(TextView) dialogView1123.findViewById(R.id.texttitle110);
							final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
							Button rechbtnhghtariff=(Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
							ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

							EditText01.setText("");
							texttitle110.setText(mobileNo+" - "+userName);
							// The same list is passed as both the shown items and the full source;
							// filtering replaces only the shown items, so the source stays
							// complete.
							final ChildAdapter adapterChild = new ChildAdapter(OutstandingAddActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
							listView33.setAdapter(adapterChild);
							adapterChild.notifyDataSetChanged();
							
							rechbtnhghtariff.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View paramAnonymousView) {
									String fil=EditText01.getText().toString().trim();
									if(fil.length()<=0){
										// An empty search box sends the marker "-", which
										// RecordFilter treats as a request for the full list.
										adapterChild.getFilter().filter("-");
									}else{
										adapterChild.getFilter().filter(fil);
									}
								}
							});
						}
						break;
					}
				}
			};
		};
		t1.start();
	}
	
	/**
	 * Row adapter for a downline list dialog. items is what is shown, and items22 is the full list
	 * the filter searches. usertyp is the remaining drill depth, and the dialog is dismissed when
	 * a row is chosen.
	 */
	public class ChildAdapter extends BaseAdapter {

		private Activity activity;
		private List<ChildBean> items,items22;
		private Dialog viewDialog112344;
		private LayoutInflater inflater;
		private Filter fRecords;
		private int usertyp;

		/**
		 * detaillist and detaillist22 are stored by reference; both callers pass the same list for
		 * the two.
		 */
		public ChildAdapter(Activity context, List<ChildBean> detaillist,List<ChildBean> detaillist22, Dialog viewDialog1123, int usertyp22) {
			this.activity = context;
			this.items = detaillist;
			this.usertyp = usertyp22;
			this.items22 = detaillist22;
			this.viewDialog112344 = viewDialog1123;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		public Filter getFilter() {
			
			 // The filter is created lazily and reused, so repeated searches share one
			 // RecordFilter.
			 if (fRecords == null)
		            fRecords = new RecordFilter();
			 
		        return fRecords;
		}
		
		private class RecordFilter extends Filter
	    {

	        @Override
	        protected FilterResults performFiltering(CharSequence constraint)
	        {

	            FilterResults results = new FilterResults();

	            // A null constraint or the "-" marker returns items22 unchanged. Any other text is
	            // matched, case-insensitively, as a substring of user name, first name, last name
	            // or mobile; for example "ram" matches user name RAMESH.
	            if (constraint != null && !constraint.equals("-"))
	            {
	            	List<ChildBean> fRecords = new ArrayList<ChildBean>();
	                for (ChildBean s: items22)
	                {
	                    if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase())
	                    		|| s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())
	                    		|| s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase())
	                    		|| s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase()))
	                    {
	                    	fRecords.add(s);
	                    }
	                }
	                results.values = fRecords;
	                results.count = fRecords.size();
	                return results;
	            }
	            else
	            {
	            	// This returns the source list itself, not a copy, so after a reset items and
	            	// items22 point to the same list again.
	            	List<ChildBean> fRecords=items22;
	                results.values = fRecords;
	                results.count = fRecords.size();
	                return results;
	            }

	        }

	        @Override
	        protected void publishResults(CharSequence constraint,FilterResults results)
	        {

	            // Now we have to inform the adapter about the new list filtered
	            if (results.count == 0){
	            	// Both branches replace the shown list with the result and redraw; a search
	            	// with no matches shows an empty list.
	            	items = (List<ChildBean>) results.values;
	                notifyDataSetChanged();
	            }else
	            {
	            	items = (List<ChildBean>) results.values;
	                notifyDataSetChanged();
	            }
	        }

	    }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			if (convertView == null) {
				// Rows are recycled through convertView, so every view and listener below is reset
				// for each position.
				vi = inflater.inflate(R.layout.childtreelistrow, null);
			}

			TextView spinnerTarget1= (TextView) vi.findViewById(R.id.spinnerTarget1);
			Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
			Button btnchild = (Button) vi.findViewById(R.id.btnchild);

			final ChildBean vmp = items.get(position);
			btntransfer.setText("SELECT");

			final String nmm = vmp.getUserName() + " ("+ vmp.getFirstName() + " "+ vmp.getLastName() + ")";
			
			spinnerTarget1.setText(nmm + "\n" + vmp.getMobileNo()+"\n"+vmp.getBalance());

			// Depth above 1 shows the drill-down button. An admin starts at 4, so lists at depths
			// 4, 3 and 2 show it and the list at depth 1 hides it; a dealer starts at 1 and never
			// sees it.
			if (usertyp > 1) {
				btnchild.setVisibility(View.VISIBLE);
			} else {
				btnchild.setVisibility(View.GONE);
			}
							
			btntransfer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {

					String mmm = vmp.getMobileNo();

					try {
						
						// Only the mobile field is filled from the chosen child; the form is not
						// submitted.
						edtaddoutmobile.setText("" + mmm);

					} catch (Exception e) {

					}

					viewDialog112344.dismiss();
				}
			});

			btnchild.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {

					// The adapter's own depth is lowered before the request, and the new level's
					// adapter is built with that value; for example, from 3, clicking gives a list
					// at depth 2.
					usertyp = usertyp - 1;

					final String mmm = vmp.getMobileNo();
					final String idd = vmp.getUserId();
					final String unm = vmp.getUserName();

					// This list is dismissed before the next level is fetched, so only one list
					// dialog is open at a time and there is no way back up the tree from the new
					// one.
					viewDialog112344.dismiss();

					try {
						
						doRequestChildTree(usertyp, idd, mmm, unm);

					} catch (Exception e) {

					}
				}
			});

			return vi;
		}

	}
	
	/**
	 * Fetches the children of the child chosen in a list and shows them in a new list dialog
	 * titled with that child's mobile and user name. Parsing, sorting and search work as in
	 * doRequestChild; only the URL and the title differ.
	 */
	private void doRequestChildTree(final int usertyp, final String idd, final String mmm, final String unm) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(OutstandingAddActivity.this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t1 = new Thread() {

			String res = "";

			public void run() {
				try {

					String urlchild="https://recharge-api.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>";
					urlchild=urlchild.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
					urlchild=urlchild.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
					// UserId and UserMobileNo name the chosen child, so the reply lists that
					// child's downline, not the logged-in user's.
					urlchild=urlchild.replaceAll("<uid>", idd);
					urlchild=urlchild.replaceAll("<umob>", mmm);
					
					res = CustomHttpClient.executeHttpGet(urlchild);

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

			// Built during Thread construction on the UI thread, as in doRequestChild, so
			// handleMessage runs on the main Looper.
			private Handler grpmessageHandler2 = new Handler() {

				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {

					case 2:
						progressDialog.dismiss();
						String result1="";
						String data1="";
						List<ChildBean> detaillist=new ArrayList<ChildBean>();
						if (res != null && !res.equals("")) {
							try {
								res = "[" + res + "]";
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									result1 = jo.getString("Status");
									result1 = result1.trim();
									data1 = jo.getString("Data");
									data1 = data1.trim();
								}
								if(result1.equalsIgnoreCase("True")){
									detaillist.clear();
									JSONArray ja1 = new JSONArray(data1);
									for (int i = 0; i < ja1.length(); i++) {
										JSONObject jo1 = ja1.getJSONObject(i);
										ChildBean mcc = new ChildBean();
										mcc.setUserId(jo1.getString("UserId").trim());
										mcc.setUserName(jo1.getString("UserName").trim());
										mcc.setFirstName(jo1.getString("FirstName").trim());
										mcc.setLastName(jo1.getString("LastName").trim());
										mcc.setMobileNo(jo1.getString("MobileNo").trim());
										try{
											mcc.setBalance(jo1.getString("Balance").trim());
										}catch(Exception e){
											mcc.setBalance("0");
										}
										detaillist.add(mcc);
									}
								}else{
									detaillist.clear();
								}
							} catch (Exception e) {
								detaillist.clear();
							}
						} else {
							detaillist.clear();
						}
						if (detaillist.size() <= 0) {
							getInfoDialog("Child not available.");
						} else {

							Collections.sort(detaillist, new Comparator<ChildBean>() {
								@Override
								public int compare(ChildBean p1, ChildBean p2) {
									return p1.getUserName().compareToIgnoreCase(p2.getUserName());
								}
							});

							final Dialog viewDialog1123 = new Dialog(OutstandingAddActivity.this);
							final Window window1 = viewDialog1123.getWindow();
							window1.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
							View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
							viewDialog1123.setContentView(dialogView1123);
							viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
							viewDialog1123.show();

							TextView texttitle110=(TextView) dialogView1123.findViewById(R.id.texttitle110);
							final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
							Button rechbtnhghtariff=(Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
							ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

							EditText01.setText("");
							texttitle110.setText(mmm+" - "+unm);
							// usertyp here is the already-decremented depth, which decides whether
							// this level's rows show the drill-down button.
							final ChildAdapter adapterChild = new ChildAdapter(OutstandingAddActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
							listView33.setAdapter(adapterChild);
							adapterChild.notifyDataSetChanged();
							
							rechbtnhghtariff.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View paramAnonymousView) {
									String fil=EditText01.getText().toString().trim();
									if(fil.length()<=0){
										adapterChild.getFilter().filter("-");
									}else{
										adapterChild.getFilter().filter(fil);
									}
								}
							});
						}
						break;
					}
				}
			};
		};
		t1.start();
	}
	
	/**
	 * Sends the prepared AddOutstanding URL and shows the server's Message text in an info dialog.
	 * Here a failed request sets res to null, not an empty string, so a network failure and a
	 * parse failure give different messages.
	 */
	private void doRequest(final String message) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(OutstandingAddActivity.this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t1 = new Thread() {

			String res = "";

			public void run() {
				try {

					res = CustomHttpClient.executeHttpGet(message);

				} catch (Exception e) {
					// null marks a transport failure, shown as "Error in sending request."
					res = null;
					e.printStackTrace();
				}
				Message tlresp1 = Message.obtain();
				tlresp1.what = 2;
				String timetext1 = "done";
				Bundle b = new Bundle();
				b.putString("text", timetext1);
				tlresp1.setData(b);
				messageHandler2.sendMessage(tlresp1);
			}

			private Handler messageHandler2 = new Handler() {

				public void handleMessage(Message msg1) {
					super.handleMessage(msg1);
					switch (msg1.what) {

					case 2:

						progressDialog.dismiss();

						if (res == null) {
							getInfoDialog("Error in sending request.");
							break;
						}
						// The reply is wrapped as a one-element array, as with the child lists; if
						// several objects were present, the last Message would win.
						res = "[" + res + "]";
						String msg = "";
						try {
							JSONArray ja = new JSONArray(res);
							for (int i = 0; i < ja.length(); i++) {
								JSONObject jo = ja.getJSONObject(i);
								msg = jo.getString("Message");
								msg = msg.trim();
							}
						} catch (Exception e) {
							// A parse failure shows the JSON exception's own text instead of a
							// server message.
							msg = e.getMessage();
						}
						getInfoDialog(msg);
						break;
					}
				}
			};
		};
		t1.start();
	}
	
	/**
	 * Shows the summary text and, on CONFIRM, sends url through doRequest. The dialog cannot be
	 * cancelled by tapping outside it or pressing back, so one of its two buttons must close it.
	 */
	private void createConfirmDialog(final String message, final String url) {

		final Dialog dialog2 = new Dialog(
				OutstandingAddActivity.this);
		final Window window2 = dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView textViewtitle1 = (TextView) dialog2
				.findViewById(R.id.textViewtitle1);
		textViewtitle1.setText("Confirm Details");
		String maskedPw = "";
		// Builds a run of asterisks as long as the stored PIN; for a 4-character PIN this gives
		// "****".
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {
			maskedPw = maskedPw + "*";
		}
		// Any occurrence of the PIN preceded by a space in the shown text is replaced by the mask;
		// the URL sent is not changed.
		String msg = message
				.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " " + maskedPw);
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setText("CONFIRM");
		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					
					doRequest(url);

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(
							OutstandingAddActivity.this,
							"Error in sending request.",
							Toast.LENGTH_LONG).show();
				}
				// The dialog is dismissed even when doRequest throws, after the toast is shown.
				dialog2.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog2.dismiss();

			}
		});
		dialog2.show();
	}

	/**
	 * Shows a one-button info dialog; both buttons only dismiss it. It cannot be cancelled by
	 * tapping outside it or pressing back.
	 */
	private void getInfoDialog(String message) {

		final Dialog dialog2 = new Dialog(OutstandingAddActivity.this);
		final Window window2 = dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView textViewtitle1 = (TextView) dialog2.findViewById(R.id.textViewtitle1);
		textViewtitle1.setText("Info");
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		// ScrollingMovementMethod lets long server or exception messages scroll inside the text
		// view.
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}
	
	/**
	 * Removes every non-digit character; for example "+1 (234) 555-0100" becomes "12345550100".
	 */
	public String SplRemoverInt(String mob) {
		String regex = "[^\\d]";
		mob = mob.replaceAll(regex, "");
		return mob;
	}

	/**
	 * Shared by the contact picker and its listeners; fetchednumberc is reset to empty after each
	 * pick.
	 */
	private String fetchednumberc = "", cnumberc = "";

	private List<ContactBean> listc = new ArrayList<ContactBean>();
	private List<String> nameListc = new ArrayList<String>();
	private ArrayAdapter<String> adapterc;

	/**
	 * Shows every phone entry from the contacts provider in a filterable list, and on a tap writes
	 * the last 10 digits of that number into edt. The returned value is cnumberc as it stands when
	 * this call ends, before any pick is made in this dialog; the chosen number reaches the caller
	 * only through edt.
	 */
	public String FetchFromContact(final EditText edt) {
		final Dialog localDialog = new Dialog(OutstandingAddActivity.this);
		Window localWindow = localDialog.getWindow();
		localWindow.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View localView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.contactsearchh, null);
		localDialog.setContentView(localView);
		localDialog.getWindow()
				.setLayout(android.widget.LinearLayout.LayoutParams.FILL_PARENT,
						android.widget.LinearLayout.LayoutParams.FILL_PARENT);
		localDialog.show();
		ListView listView = (ListView) localView
				.findViewById(R.id.ListView01);
		// Both lists are cleared first, so opening the picker again does not repeat entries.
		listc.clear();
		nameListc.clear();
		Cursor localCursor = getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
				null, null);
		while (localCursor.moveToNext()) {
			String displayName = localCursor
					.getString(localCursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String phoneNo = localCursor
					.getString(localCursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			ContactBean localContactBean = new ContactBean();
			localContactBean.setName(displayName);
			localContactBean.setPhoneNo(phoneNo);
			listc.add(localContactBean);
			// Each row shows the name and number separated by a newline, and the click handler
			// relies on that newline to find the number.
			nameListc.add(displayName + "\n" + phoneNo);
		}
		localCursor.close();
		adapterc = new ArrayAdapter<String>(OutstandingAddActivity.this, R.layout.contactrww, nameListc);
		listView.setAdapter(adapterc);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> paramAnonymousAdapterView,
					View paramAnonymousView, int paramAnonymousInt,
					long paramAnonymousLong) {
				cnumberc = ((TextView) paramAnonymousView).getText().toString();
				// Keeps the text from the newline onward; trim then drops the newline. For
				// "Alex\n+1 (234) 555-0100" this leaves "+1 (234) 555-0100", which becomes 11
				// digits and then the last 10, "2345550100".
				cnumberc = cnumberc.substring(cnumberc.indexOf("\n"));
				fetchednumberc = cnumberc;
				fetchednumberc = fetchednumberc.trim();
				fetchednumberc = SplRemoverInt(fetchednumberc);
				localDialog.dismiss();
				// Only the last 10 digits are kept so that numbers with a country prefix fit the
				// 10-digit field; shorter numbers pass through and then fail the OK check.
				if (fetchednumberc.length() > 10) {
					fetchednumberc = fetchednumberc
							.substring(fetchednumberc.length() - 10);
				}
				edt.setText(fetchednumberc, TextView.BufferType.EDITABLE);
				fetchednumberc = "";
			}
		});
		EditText inputSearch = (EditText) localView
				.findViewById(R.id.EditText01);
		inputSearch.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable paramAnonymousEditable) {
			}

			public void beforeTextChanged(
					CharSequence paramAnonymousCharSequence,
					int paramAnonymousInt1, int paramAnonymousInt2,
					int paramAnonymousInt3) {
			}

			public void onTextChanged(
					CharSequence paramAnonymousCharSequence,
					int paramAnonymousInt1, int paramAnonymousInt2,
					int paramAnonymousInt3) {
				// The ArrayAdapter filter matches typed text against the combined "name\nnumber"
				// row strings.
				adapterc.getFilter().filter(paramAnonymousCharSequence);

			}
		});

		if (listc != null && listc.size() != 0) {
			// This sorts listc by name; the list on screen is built from nameListc, whose order is
			// the cursor's order.
			Collections.sort(listc, new Comparator<ContactBean>() {

				public int compare(ContactBean paramAnonymousContactBean1,
						ContactBean paramAnonymousContactBean2) {
					int num = paramAnonymousContactBean1.getName().compareTo(
							paramAnonymousContactBean2.getName());
					return num;
				}
			});

		}
		return cnumberc;
	}

	/**
	 * Back returns to OutstandingDownlineActivity with a slide animation, the same as the back
	 * image.
	 */
	public void onBackPressed() {
		finish();
		Intent homeScreenIntent = new Intent(OutstandingAddActivity.this,OutstandingDownlineActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
	}
	
	/**
	 * Position 0 is the placeholder that the OK check rejects; the selected text, CR or DR, is
	 * sent as the CrDr parameter. Field initializers run at construction, so this array is ready
	 * before onCreate uses it.
	 */
	private final String[] crdrarray = new String[] { "Select...", "CR", "DR" };

	/**
	 * One entry for each crdrarray item, passed with it to CustomAdapter.
	 */
	private final Integer[] crdrarrayimage = new Integer[] { 0, 0, 0 };

}
