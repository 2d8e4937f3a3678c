package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity {
	private EditText editText1;
	static Context conthome;
	private final Integer[] circlebsnlimg={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/*************************BSNL VALIDITY***********************************/
	private void getBSNLvalidity(final String mob) {
		final Dialog dialog2= new Dialog(conthome);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.simpleplandialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		final TextView txttitleinfo = (TextView) dialog2.findViewById(R.id.txttitleinfo);
		TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
		textoperator.setText("BSNL-" + mob);
		txttitleinfo.setText("BSNL Validity");
		dialog2.setCancelable(false);
		final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);
	    CustomAdapter adapter = new CustomAdapter(conthome,R.layout.spinner, circlebsnlname,circlebsnlimg);
	    spinplancircle.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	    spinplancircle.setSelection(10);
		Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);
		btn_frgtsubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					int poss=spinplancircle.getSelectedItemPosition();
					String cirr=circlebsnlcode[poss];
					dialog2.dismiss();
					String parameter22 = new String(
							"http://api.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");
					parameter22 = parameter22.replaceAll("<mobi>", URLEncoder.encode(mob));
					parameter22 = parameter22.replaceAll("<cir>", URLEncoder.encode(cirr));
					final String parameter22bsnl = parameter22;
					final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.conthome);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread thread = new Thread() {

						String resp = "";
						public Message grpresp = Message.obtain();
						private Handler grpmessageHandler = new Handler() {

							@Override
							public void handleMessage(Message grpmsg) {
								super.handleMessage(grpmsg);
								switch (grpmsg.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											resp="["+resp+"]";
											JSONArray ja = new JSONArray(resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja.getJSONObject(i);
												String tel = jo.getString("tel").trim();
												String operator = jo.getString("operator").trim();
												String records = jo.getString("records").trim();
												if(!records.contains("[")){
													records="["+records+"]";
												}
												JSONArray jarr = new JSONArray(records);
												for (int i5 = 0; i5 < jarr.length(); i5++) {
													JSONObject jar = jarr.getJSONObject(i5);
													String desc = jar.getString("desc").trim();
													String fnljio="BSNL Validity\n" + mob + "\nDescription :\n" + desc;
									    			getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
									}
									break;
								}
							}
						};

						public void run() {
							try {
								grpresp.what = 2;
								// the API key is masked before logging
								System.out.println("oper==" + parameter22bsnl.replaceAll("apikey=[^%]*", "apikey=***"));
								resp = CustomHttpClient.executeHttpGet(parameter22bsnl);
								System.out.println("oper==" + resp);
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
							grpmessageHandler.sendMessage(grpresp);
						}

					};
					thread.start();
				} catch (Exception e1) {
					Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
				}

			}
		});
		btn_frgtcancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}

/*************************BSNL CUSTOMER INFO***********************************/
		private void getBSNLprepaid(final String mob) {
			final Dialog dialog2= new Dialog(conthome);
			dialog2.getWindow();
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.simpleplandialog);
			dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			final TextView txttitleinfo = (TextView) dialog2.findViewById(R.id.txttitleinfo);
			TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
			textoperator.setText("BSNL-" + mob);
			txttitleinfo.setText("BSNL Cust Info");
			dialog2.setCancelable(false);
			final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);
		    CustomAdapter adapter = new CustomAdapter(conthome,R.layout.spinner, circlebsnlname,circlebsnlimg);
		    spinplancircle.setAdapter(adapter);
		    adapter.notifyDataSetChanged();
		    spinplancircle.setSelection(10);
			Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
			Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);
			btn_frgtsubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						int poss=spinplancircle.getSelectedItemPosition();
						String cirr=circlebsnlcode[poss];
						dialog2.dismiss();
						String parameter22 = new String(
								"http://api.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");
						parameter22 = parameter22.replaceAll("<mobi>", URLEncoder.encode(mob));
						parameter22 = parameter22.replaceAll("<cir>", URLEncoder.encode(cirr));
						final String parameter22bsnl = parameter22;
						final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.conthome);
						progressDialog.setTitle("Sending Request!!!");
						progressDialog.setMessage("Please Wait...");
						progressDialog.show();
						Thread thread = new Thread() {

							String resp = "";
							public Message grpresp = Message.obtain();
							private Handler grpmessageHandler = new Handler() {

								@Override
								public void handleMessage(Message grpmsg) {
									super.handleMessage(grpmsg);
									switch (grpmsg.what) {
									case 2:
										progressDialog.dismiss();
										if (!resp.equalsIgnoreCase("")) {
											try {
												resp="["+resp+"]";
												JSONArray ja = new JSONArray(resp);
												for (int i = 0; i < ja.length(); i++) {
													JSONObject jo = ja.getJSONObject(i);
													String tel = jo.getString("tel").trim();
													String operator = jo.getString("operator").trim();
													String records = jo.getString("records").trim();
													if(!records.contains("[")){
														records="["+records+"]";
													}
													JSONArray jarr = new JSONArray(records);
													for (int i5 = 0; i5 < jarr.length(); i5++) {
														JSONObject jar = jarr.getJSONObject(i5);
														String desc = jar.getString("desc").trim();
														String fnljio="BSNL\n" + mob + "\nDescription :\n" + desc;
										    			getInfoDialog(fnljio);
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
												Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
											}
										} else {
											Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
										break;
									}
								}
							};

							public void run() {
								try {
									grpresp.what = 2;
									// the API key is masked before logging
									System.out.println("oper==" + parameter22bsnl.replaceAll("apikey=[^%]*", "apikey=***"));
									resp = CustomHttpClient.executeHttpGet(parameter22bsnl);
									System.out.println("oper==" + resp);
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
								grpmessageHandler.sendMessage(grpresp);
							}

						};
						thread.start();
					} catch (Exception e1) {
						Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
					}

				}
			});
			btn_frgtcancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog2.dismiss();
				}
			});
			dialog2.show();
		}
/*************************Jio NAME***********************************/
				private void getJioName(final String mob) {
					String parameter22 = new String(
							"http://api.example/MPLAN/Services/API.asmx/JIO_NAME_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jioname");
					parameter22 = parameter22.replaceAll("<mobi>", URLEncoder.encode(mob));
					final String parameter22bsnl = parameter22;
					final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.conthome);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();

					Thread thread = new Thread() {

						String resp = "";
						public Message grpresp = Message.obtain();
						private Handler grpmessageHandler = new Handler() {

							@Override
							public void handleMessage(Message grpmsg) {
								super.handleMessage(grpmsg);
								switch (grpmsg.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											resp="["+resp+"]";
											JSONArray ja = new JSONArray(resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja.getJSONObject(i);
												String tel = jo.getString("tel").trim();
												String operator = jo.getString("operator").trim();
												String records = jo.getString("records").trim();
												JSONArray jarr = new JSONArray(records);
												for (int i5 = 0; i5 < jarr.length(); i5++) {
													JSONObject jar = jarr.getJSONObject(i5);
													String CustomerName = jar.getString("CustomerName").trim();
													String fnljio="RelianceJio\n" + mob + "\nCustomer Name :\n" + CustomerName;
									    			getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(HomeScreenActivity.conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
									}
									break;
								}
							}
						};

						public void run() {
							try {
								grpresp.what = 2;
								// the API key is masked before logging
								System.out.println("oper==" + parameter22bsnl.replaceAll("apikey=[^%]*", "apikey=***"));
								resp = CustomHttpClient.executeHttpGet(parameter22bsnl);
								System.out.println("oper==" + resp);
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
							grpmessageHandler.sendMessage(grpresp);
						}

					};
					thread.start();
				}
	
		    /**** TREE LIST FOR CHILD ACCOUNTS *****/
			public class ChildAdapter extends BaseAdapter {
				private Activity activity;
				private List<ChildBean> items,items22;
				private LayoutInflater inflater;
				private int usertyp;
				private Filter fRecords;
				private Dialog viewDialog112344;

				public ChildAdapter(Activity a, List<ChildBean> d, List<ChildBean> dd,Dialog viewDialog1123,int us2) {
					this.activity = a;
					this.items = d;
					this.usertyp = us2;
					this.items22 = dd;
					this.viewDialog112344=viewDialog1123;
					inflater = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
					if (fRecords == null)
						fRecords = new RecordFilter();

					return fRecords;
				}
				
				public View getView(int position, View convertView,
						final ViewGroup parent) {
					View vi = convertView;
					if (convertView == null) {
						vi = inflater.inflate(R.layout.childtreelistrow, null);
					}
					TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
					Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
					Button btnchild = (Button) vi.findViewById(R.id.btnchild);
					final ChildBean vmp = (ChildBean) items.get(position);
					btntransfer.setText("SELECT");
					String nmm=vmp.getUserName()+ " ("+vmp.getFirstName()+" "+vmp.getLastName()+")";
			    	spinnerTarget1.setText(nmm	+ "\n"+vmp.getMobileNo()+ "\n"+vmp.getBalance());
					System.out.println("usertyp=="+usertyp);
					if (usertyp>2) {
						btnchild.setVisibility(View.VISIBLE);
					} else {
						btnchild.setVisibility(View.GONE);
					}
					btntransfer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 String mmm = vmp.getMobileNo();
							 viewDialog112344.dismiss();
							 try{
								 getPaymentDialog1(mmm);
							 } catch(Exception e){}
						}
					});
					btnchild.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							usertyp=usertyp-1;
							String mmm = vmp.getMobileNo();
							String idd = vmp.getUserId();
							String unm = vmp.getUserName();
							viewDialog112344.dismiss();
							try{
								System.out.println("usertyp=="+usertyp);
								doRequestChildTree(usertyp, idd, mmm, unm);
							} catch(Exception e){}
						}
					});
					return vi;
				}

				private class RecordFilter extends Filter {

					protected FilterResults performFiltering(CharSequence constraint) {
						FilterResults results = new FilterResults();
						if (constraint != null && !constraint.equals("-")) {
							List<ChildBean> fRecords = new ArrayList<ChildBean>();
							for (ChildBean s : items22) {
								if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase())) {
									fRecords.add(s);
								}
							}
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						} else {
							List<ChildBean> fRecords = items22;
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						}
					}

					@Override
					protected void publishResults(CharSequence constraint,FilterResults results) {
						if(results.count==0) {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						} else {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						}

					}  
		        }   
			}
			
			/*******Child adapter for Tree pay *********/
			public class ChildAdaptertreepay extends BaseAdapter {
				private Activity activity;
				private List<ChildBean> items,items22;
				private LayoutInflater inflater;
				private int usertyp;
				private Filter fRecords;
				private Dialog viewDialog112344;

				public ChildAdaptertreepay(Activity a, List<ChildBean> d, List<ChildBean> dd,Dialog viewDialog1123,int us2) {
					this.activity = a;
					this.items = d;
					this.usertyp = us2;
					this.items22 = dd;
					this.viewDialog112344=viewDialog1123;
					inflater = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
					if (fRecords == null)
						fRecords = new RecordFilter();

					return fRecords;
				}
				
				public View getView(int position, View convertView,
						final ViewGroup parent) {
					View vi = convertView;
					if (convertView == null) {
						vi = inflater.inflate(R.layout.childtreelistrow, null);
					}
					TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
					Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
					Button btnchild = (Button) vi.findViewById(R.id.btnchild);
					final ChildBean vmp = (ChildBean) items.get(position);
					btntransfer.setText("SELECT");
					String nmm=vmp.getUserName()+ " ("+vmp.getFirstName()+" "+vmp.getLastName()+")";
			    	spinnerTarget1.setText(nmm	+ "\n"+vmp.getMobileNo()+ "\n"+vmp.getBalance());
					System.out.println("usertyp=="+usertyp);
					if (usertyp>2) {
						btnchild.setVisibility(View.VISIBLE);
					} else {
						btnchild.setVisibility(View.GONE);
					}
					btntransfer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 String mmm = vmp.getMobileNo();
							 
							 try {
								 editText1.setText(""+mmm);
							 } catch (Exception e) { }
							 
							 viewDialog112344.dismiss();
						}
					});
					btnchild.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							usertyp=usertyp-1;
							String mmm = vmp.getMobileNo();
							String idd = vmp.getUserId();
							String unm = vmp.getUserName();
							viewDialog112344.dismiss();
							try{
								System.out.println("usertyp=="+usertyp);
								doRequestChildTreepp(usertyp, idd, mmm, unm);
							} catch(Exception e){}
						}
					});
					return vi;
				}

				private class RecordFilter extends Filter {

					protected FilterResults performFiltering(CharSequence constraint) {
						FilterResults results = new FilterResults();
						if (constraint != null && !constraint.equals("-")) {
							List<ChildBean> fRecords = new ArrayList<ChildBean>();
							for (ChildBean s : items22) {
								if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase())) {
									fRecords.add(s);
								}
							}
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						} else {
							List<ChildBean> fRecords = items22;
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						}
					}

					@Override
					protected void publishResults(CharSequence constraint,FilterResults results) {
						if(results.count==0) {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						} else {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						}

					}  
		        }   
			}
		}
