package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class HomeScreenActivity extends BaseActivity {

	 private List<ChildNameBean> chldlist =new ArrayList<ChildNameBean>(); 

	 // Loads the child tree of the given user and shows it in a filterable dialog.
	 private void doRequestChildTreepp(final int usertyp, final String idd,final String mmm,final String unm)throws Exception {
			final ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyTheme);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			new Thread() {
				public void run() {
					try {
						String parameter = new String("http://wallet.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
						parameter = parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter = parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter = parameter.replaceAll("<uid>", idd);
						res = CustomHttpClient.executeHttpGet(parameter.replaceAll("<umob>", mmm));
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
				String res = "";
				private Handler grpmessageHandler2 = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 2:
							progressDialog.dismiss();
							String result1 = "";
							String data1 = "";
						List<ChildBean> detaillist =new ArrayList<ChildBean>(); 
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);	
										result1 = jo.getString("Status").trim();
										data1 = jo.getString("Data").trim();
									}
								if (result1.equalsIgnoreCase("True")) {
									detaillist.clear();
									JSONArray ja1 = new JSONArray(data1);
									for (int i = 0; i < ja1.length(); i++) {
										JSONObject jo = ja1.getJSONObject(i);
										ChildBean mcc = new ChildBean();
										mcc.setUserId(jo.getString("UserId").trim());
										mcc.setUserName(jo.getString("UserName").trim());
										mcc.setFirstName(jo.getString("FirstName").trim()); 
										mcc.setLastName(jo.getString("LastName").trim());
										mcc.setMobileNo(jo.getString("MobileNo").trim()); 
										try {
											mcc.setBalance(jo.getString("Balance").trim()); 
										} catch (Exception e) {
											mcc.setBalance("0"); 
										}
										detaillist.add(mcc);
									}
								} else {detaillist.clear(); }
								} catch (Exception e) {detaillist.clear(); }
							} else {detaillist.clear(); }
							if (detaillist.size() > 0) {
							Collections.sort(detaillist, new Comparator<ChildBean>() {
									 public int compare(ChildBean lhs,ChildBean rhs) {
								          return lhs.getUserName().compareToIgnoreCase(rhs.getUserName()) ; }});
							
							final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
							viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
							viewDialog1123.setContentView(dialogView1123); 	
							viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
							viewDialog1123.show();
							TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
							final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01); 
							Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
							 final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);
							 EditText01.setText("");
						 			texttitle110.setText(mmm+" - "+unm);
						 			final ChildAdaptertreepay adapterChild=new ChildAdaptertreepay(HomeScreenActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
						 			listView33.setAdapter(adapterChild);
						 			adapterChild.notifyDataSetChanged();
						 			rechbtnhghtariff .setOnClickListener(new View.OnClickListener() {
						 				 @Override
						 				 public void onClick(View v) {
						 					String fil=EditText01.getText().toString().trim(); 
								 			if(fil.length()<=0){
								 				adapterChild.getFilter().filter("-");
								 			}else{
								 				adapterChild.getFilter().filter(fil); }
						 				 }});
							} else {
								getInfoDialog( "Child not available."); }
							break;
						default:
							break;
						} } }; }.start(); }
	

	private void showChildListPayfos() {
		String parameter33 = new String("http://wallet.example/Recharge/AndroidApi.asmx/GetChildDetail?MobileNo=<mobileno>&PinNo=<pinnumber>");
		parameter33 = parameter33.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN); 
		parameter33 = parameter33.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		System.out.println(parameter33);
		chldlist.clear(); 
		
		try {
			doRequestChildPayfos(parameter33); 
		} catch (Exception e) {e.printStackTrace(); }}

	// Fetches the child details from the given URL and shows them in a searchable dialog.
	private void doRequestChildPayfos(final String message)
			throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			String res = "";

			public void run() {
				try {
					res = CustomHttpClient.executeHttpGet(message);
					System.out.println("res=="+res); 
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

			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						chldlist.clear();
						try {
							if (res != null && !res.equals("")) { 
								 JSONObject jo = new JSONObject(res);
								 String dtt=jo.getString("Data");
								 JSONArray ja=new JSONArray(dtt);
								 
								System.out.println("charr.length=="+ja.length()); 
								 for (int i = 0; i < ja.length(); i++) {
									 JSONObject joo = ja.getJSONObject(i);
										String UserName99 = joo.getString("UserName");  
										String MobileNo99 = joo.getString("MobileNo");
										String Balance99 = joo.getString("Balance");
										ChildNameBean chb = new ChildNameBean();
										chb.setName1(UserName99);
										chb.setPhoneNo1(MobileNo99);
										chb.setChbal(Balance99); 
										chldlist.add(chb); 
								  }}} catch (Exception ex) {ex.printStackTrace(); }
								progressDialog.dismiss();
								
							if(chldlist.size()>0){	
							
							Collections.sort(chldlist, new Comparator<ChildNameBean>() {
								 public int compare(ChildNameBean lhs,ChildNameBean rhs) {
							          return lhs.getName1().compareToIgnoreCase(rhs.getName1()) ; }});
							
									Dialog dialog = new Dialog(
											HomeScreenActivity.this);

									dialog.getWindow();
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.setContentView(R.layout.contactsearchrecharge); 		
									dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT); 
									ListView ListView01 = (ListView) dialog.findViewById(R.id.ListView01);
									EditText EditText01 = (EditText) dialog.findViewById(R.id.EditText01);
									final TansAdapter2Pay  adapter22=new TansAdapter2Pay(HomeScreenActivity.this, chldlist,chldlist,dialog);
									ListView01.setAdapter(adapter22);
									adapter22.notifyDataSetChanged();
									EditText01.addTextChangedListener(new TextWatcher() { 
								            public void onTextChanged(CharSequence s, int start, int before, int count) {
								            	adapter22.getFilter().filter(s);
								            }

								            public void beforeTextChanged(CharSequence s, int start, int count, int after) {} 
								            public void afterTextChanged(Editable s) { }});
									dialog.show(); 
									break;
								
								} else {
									getInfoDialog("Child not available."); }
								break;
					default:
						break;
					}
				}
			};
		}.start();
	}
	
	// Requests the logged-in user's child tree; the user type decides the level passed on.
	private void showChildList() {
		try {
			SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(this);
			AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefsdd.getString("username", ""); 
			AppUtils.RECHARGE_REQUEST_PIN=sharedPrefsdd.getString("pin", "");
			 String utyp11 = sharedPrefsdd.getString("ut_type", "");
			String unm11 = sharedPrefsdd.getString("un_name", ""); 
			String parameter2 = new String("http://wallet.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
			parameter2 = parameter2.replaceAll("<pin>",AppUtils.RECHARGE_REQUEST_PIN); 
			parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
			.replaceAll("<uid>","")
			.replaceAll("<umob>", "");	
			String urlchild=parameter2;
			if(utyp11.toLowerCase().equalsIgnoreCase("admin")){
				doRequestChild(urlchild,4,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11);
			} else if(utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")){
				doRequestChild(urlchild,3,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); 
			} else if(utyp11.toLowerCase().equalsIgnoreCase("distributor")){
				doRequestChild(urlchild,2,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); 
			} else if(utyp11.toLowerCase().equalsIgnoreCase("dealer")){
				doRequestChild(urlchild,1,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); 
			} else {
				doRequestChild(urlchild,0,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); } } catch (Exception ex) { } }

	private void doRequestChild(final String url,final int usertyp,final String rECHARGE_REQUEST_MOBILENO,final String unm11)throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			public void run() {
				try {
					System.out.println("usertyp=="+usertyp);
					res = CustomHttpClient.executeHttpGet(url); 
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
			String res = "";
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						progressDialog.dismiss();
						String result1 = "";
						String data1 = "";
					List<ChildBean> detaillist =new ArrayList<ChildBean>(); 
						if (res != null && !res.equals("")) {
							try {
								res = "[" + res + "]";
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);	
									result1 = jo.getString("Status").trim();
									data1 = jo.getString("Data").trim();
								}
							if (result1.equalsIgnoreCase("True")) {
								detaillist.clear();
								JSONArray ja1 = new JSONArray(data1);
								for (int i = 0; i < ja1.length(); i++) {
									JSONObject jo = ja1.getJSONObject(i);
									ChildBean mcc = new ChildBean();
									mcc.setUserId(jo.getString("UserId").trim());
									mcc.setUserName(jo.getString("UserName").trim());
									mcc.setFirstName(jo.getString("FirstName").trim()); 
									mcc.setLastName(jo.getString("LastName").trim());
									mcc.setMobileNo(jo.getString("MobileNo").trim()); 
									 try {
											mcc.setBalance(jo.getString("Balance").trim()); 
										} catch (Exception e) {
											mcc.setBalance("0"); 
										}

									detaillist.add(mcc);
								}
							} else {detaillist.clear(); }
							} catch (Exception e) {detaillist.clear(); }
						} else {detaillist.clear(); }
						if (detaillist.size() > 0) {
						Collections.sort(detaillist, new Comparator<ChildBean>() {
								 public int compare(ChildBean lhs,ChildBean rhs) {
							          return lhs.getUserName().compareToIgnoreCase(rhs.getUserName()) ; }});
						
						final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
						viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
						LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						final View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
						viewDialog1123.setContentView(dialogView1123); 	
						viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
						viewDialog1123.show();
						TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
						final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01); 
						Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
						 final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);
						 EditText01.setText("");
					 			texttitle110.setText(rECHARGE_REQUEST_MOBILENO+" - "+unm11);
					 			final ChildAdapter adapterChild=new ChildAdapter(HomeScreenActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
					 			listView33.setAdapter(adapterChild);
					 			adapterChild.notifyDataSetChanged();
					 			rechbtnhghtariff .setOnClickListener(new View.OnClickListener() {
					 				 @Override
					 				 public void onClick(View v) {
					 					String fil=EditText01.getText().toString().trim(); 
							 			if(fil.length()<=0){
							 				adapterChild.getFilter().filter("-");
							 			}else{
							 				adapterChild.getFilter().filter(fil); }
					 				 }});
						} else {
							getInfoDialog( "Child not available."); }
						break;
					default:
						break;
					}}};
			}.start();
	}
}
