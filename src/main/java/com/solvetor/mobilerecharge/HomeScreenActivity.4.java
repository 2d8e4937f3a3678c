package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
     
	 private void doRequestChildTree(final int usertyp,final String idd,final String mmm,final String unm) throws Exception
	 {

     	 
			final ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyTheme);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();

			new Thread(){
				String res="";

				public void run()
				{
					try
					{
						System.out.println("usertyp=="+usertyp);
						String parameter=new String("http://wallet.recharge-host.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");

						parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter=parameter.replaceAll("<uid>",idd);
						parameter=parameter.replaceAll("<umob>",mmm);
						res = CustomHttpClient.executeHttpGet(parameter);
					}
					catch(Exception e)
					{
						res="";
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
				//declare the message handler
				private Handler grpmessageHandler2 = new Handler() {
					@Override
					public void handleMessage(Message grpmsg) {

						super.handleMessage(grpmsg);
						switch (grpmsg.what)
						{
						case 2:
							progressDialog.dismiss();
							String result1 = "";
							String data1 = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if(res!=null&&!res.equals(""))
							{
								try
								{


									res = "["+res+"]";
									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++)
									{
										JSONObject jo = ja.getJSONObject(i);
										result1 = jo.getString("Status").trim();
										data1 = jo.getString("Data").trim();
									}

									if(result1.equalsIgnoreCase("True"))
									{
										detaillist.clear();
										JSONArray ja1 = new JSONArray(data1);

										for (int i = 0; i < ja1.length(); i++)
										{
											JSONObject jo1 = ja1.getJSONObject(i);
											ChildBean mcc=new ChildBean();

											mcc.setUserId(jo1.getString("UserId").trim());
											mcc.setUserName(jo1.getString("UserName").trim());
											mcc.setFirstName(jo1.getString("FirstName").trim());
											mcc.setLastName(jo1.getString("LastName").trim());
											mcc.setMobileNo(jo1.getString("MobileNo").trim());
											try
											{
											mcc.setBalance(jo1.getString("Balance").trim());
											}
											catch(Exception e)
											{
												mcc.setBalance("0");
											}
											detaillist.add(mcc);
										}
									}
									else
									{
										detaillist.clear();
									}
								}
								catch(Exception e)
								{
									detaillist.clear();
								}
							}
							else
							{
								detaillist.clear();
							}

							if(detaillist.size()>0)
							{
								Collections.sort(detaillist,new Comparator<ChildBean>()
								{
									public int compare( ChildBean a, ChildBean b )
									{
										return (a.getUserName().compareToIgnoreCase(b.getUserName())) ;
									}
								});

								final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);    
								LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();
								final TextView texttitle110=(TextView)dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01=(EditText)dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff=(Button)dialogView1123.findViewById(R.id.rechbtnhghtariff);

								final ListView listView33=(ListView)dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");

								texttitle110.setText(mmm+" - "+unm);
								final ChildAdapter adapterChild=new ChildAdapter(HomeScreenActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
								listView33.setAdapter(adapterChild);

								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener(){

									@Override
									public void onClick(View v) 
									{
										String fil=EditText01.getText().toString().trim();
										// "-" shows the whole list
										if(fil.length()<=0)
										{
											adapterChild.getFilter().filter("-");
										}
										else
										{
											adapterChild.getFilter().filter(fil);
										}
									}
								});

							}

							else 
							{

								getInfoDialog("Child not available.");
							}
							break;

						}
					}
				};
			}.start();
		} 
	 
		protected void offersHome() {
		
			finish();
			Intent inte=new Intent(HomeScreenActivity.this,OffersActivity.class);
			startActivity(inte);
		}

}
