package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements OnClickListener
{
	private Dialog dialog;
	
	Calendar c = Calendar.getInstance();
	
	private List<ChildNameBean> chldlistlbbase=new ArrayList<ChildNameBean>();
	private void lowbalChildbase()
	{
		String URL33=new String("http://service.example/ReCharge/APIAndroid.aspx");
		String parameter33=new String("?Mob=<mobile_number>&pin=<message>&Cmd=GETCHILD&source=ANDROID");
		parameter33=parameter33.replaceAll("<message>",AppUtils.RECHARGE_REQUEST_PIN);
		parameter33=parameter33.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
		System.out.println(URL33);

		chldlistlbbase.clear();
		try
		{
			doRequestChildlowbb(URL33+parameter33);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doRequestChildlowbb(final String message) throws Exception
	{
		final ProgressDialog progressDialog=new ProgressDialog(BaseActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		new Thread(){
			String res="";
			public void run (){
				try
				{
					res=CustomHttpClient.executeHttpGet(message);
					System.out.println ("res=="+res);
				}
				catch(Exception e)
				{
					res="";
					e.printStackTrace();
				}

				Message grpresp= Message.obtain();
				grpresp. what = 2;
				String grptext="done";
				Bundle b=new Bundle ();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage (grpresp);			
			}

			private Handler grpmessageHandler2= new Handler ()
			{
				public void handleMessage (Message grpmsg2)
				{
					super.handleMessage (grpmsg2);
					switch (grpmsg2.what)
					{
					case 2:
					{
						chldlistlbbase.clear();
						try{
							if(res!=null && !res.equals(""))
							{
								if(res.contains("#"))
								{
									chldlistlbbase.clear();
									String[] charr=res.split("#");
									System.out.println ("charr.length=="+charr.length);
									for(int i=0;i<charr.length-1;i++)
									{
										String[] charr22=charr[i].split(",");
										if(charr22.length==3)
										{
											String nm=charr22[0].trim();
											String ph=charr22[1].trim();
											String bl=charr22[2].trim();
											System.out.println (nm+"="+ph+"="+bl);

											if(bl.length()>0)
											{
												try
												{
													if(Double.parseDouble(bl)<=500)
													{
														ChildNameBean chb=new ChildNameBean();
														chb.setName1(nm);
														chb.setPhoneNo1(ph);
														chb.setChbal(bl);
														chldlistlbbase.add(chb);
													}
												}
												catch(Exception e)
												{
													e.printStackTrace();
												}
											}
										}
									}
								}
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						progressDialog.dismiss();
						if(chldlistlbbase.size()>0)
						{
							Collections.sort(chldlistlbbase, new Comparator<ChildNameBean>()
							{
								@Override
								public int compare(ChildNameBean lhs,ChildNameBean rhs) {
									return lhs.getName1().compareToIgnoreCase(rhs.getName1());
								}
							});

							Dialog dal2=new Dialog(BaseActivity.this);
							dal2.getWindow();
							dal2.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dal2.setContentView(R.layout.contactsearchrecharge);	
							dal2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

							ListView ListView01=(ListView)dal2.findViewById(R.id.ListView01);
							EditText EditText01=(EditText)dal2.findViewById(R.id.EditText01);
							final TansAdapter2lowbase adapter22ll=new TansAdapter2lowbase(BaseActivity.this,chldlistlbbase,chldlistlbbase);

							ListView01.setAdapter(adapter22ll);
							adapter22ll.notifyDataSetChanged();

							EditText01.addTextChangedListener(new TextWatcher()
							{
								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count)
								{
									adapter22ll.getFilter().filter(s);
								}

								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {
								}

								@Override
								public void afterTextChanged(Editable str) {
								}
							});
							dal2.show();
						}
						else
						{
							getInfoDialog("Child not available.");
						}
						break;
					}
					default:
					{
						break;
					}
					}
				}
			};
		}.start();
	}

	protected void Reports()
	{
		final Dialog dialog=new Dialog(this);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater refllast = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = refllast.inflate(R.layout.activity_reports, null);
		dialog.setContentView(dialogView112);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);


		RelativeLayout relDailyStatement =(RelativeLayout)dialog.findViewById(R.id.relDailyStatement);
		
		RelativeLayout relStatementReport=(RelativeLayout)dialog.findViewById(R.id.relStatementReport);
		RelativeLayout relRechargeReport=(RelativeLayout)dialog.findViewById(R.id.relRechargeReport);
		RelativeLayout relCreditReport=(RelativeLayout)dialog.findViewById(R.id.relCreditReport);
		RelativeLayout relDebitReport=(RelativeLayout)dialog.findViewById(R.id.relDebitReport);
		
		RelativeLayout relRrfundReport=(RelativeLayout)dialog.findViewById(R.id.relRrfundReport);
		RelativeLayout relCommisionReport=(RelativeLayout)dialog.findViewById(R.id.relCommisionReport);
		RelativeLayout relCommisionReportrecharge=(RelativeLayout)dialog.findViewById(R.id.relCommisionReportrecharge);
		
		RelativeLayout relCommisionReportotf=(RelativeLayout)dialog.findViewById(R.id.relCommisionReportotf);
	
		relCommisionReportotf.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,OTFReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		
		
		relCommisionReportrecharge.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0)
			{
				Dialog dal2=new Dialog(BaseActivity.this);
				dal2.getWindow();
				dal2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dal2.setContentView(R.layout.fragment_commreport);

				dal2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				dal2.setCancelable(true);

				final ListView ListViewcrdr=(ListView)dal2.findViewById(R.id.ListViewCrDr);
				edtStartDT=(EditText)dal2.findViewById(R.id.edtStartDT);
				Button btnSubmit=(Button)dal2.findViewById(R.id.btnSubmit);
				final TextView textttlrechamt=(TextView)dal2.findViewById(R.id.textttlrechamt);
				final TextView textttlcommamt=(TextView)dal2.findViewById(R.id.textttlcommamt);
				
				textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
				textttlcommamt.setText("Total Commission Amount : Rs.0.00");

				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				edtStartDT.setText(new StringBuilder()
				.append(arrMonth[mMonth]).append("-")
				.append(arrDay[mDay - 1]).append("-")
				.append(mYear));

				edtStartDT.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						DatePickerDialog dialog=new DatePickerDialog(BaseActivity.this, datePickerListener, mYear, mMonth, mDay);

						dialog.show(); //display the dialog
					}
				});

				btnSubmit.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
						textttlcommamt.setText("Total Commission Amount : Rs.0.00");
						
						String dtt=edtStartDT.getText().toString().trim();
						
						if(dtt.length()!=10)
						{
							Toast.makeText(BaseActivity.this, "Invalid Date.", Toast.LENGTH_LONG).show();
						}
						else
						{
							String parameter=new String("http://service.example/ReCharge/AndroidApi.asmx/DateWiseCommission?MobileNo=<mobile_number>&PinNo=<pinnumber>&Date=<dt1>");
							parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
							parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<dt1>",dtt);								
							final String fnlurl=parameter.toString();
							
							final ProgressDialog progressDialog=ProgressDialog.show(BaseActivity.this,"Sending Request!!!","Please Wait...");
							
							new Thread()
							{
								String res="";
								public void run ()
								{
									try
									{
										res=CustomHttpClient.executeHttpGet(fnlurl);
										System.out.println (res);
									}
									catch(Exception e)
									{
										e.printStackTrace();
									}

									Message grpresp=Message.obtain();
									grpresp. what = 2;
									String grptext="done";
									Bundle b=new Bundle ();
									b.putString("text", grptext);
									grpresp.setData(b);
									grpmessageHandler2.sendMessage (grpresp);			
								}

								private Handler grpmessageHandler2=new Handler ()
								{
									public void handleMessage (Message grpmsg2)
									{
										super.handleMessage (grpmsg2);
										switch (grpmsg2.what)
										{	
										case 2:
										{
											String result1="";
											String msg1="";
											String data1="";

											double totalrech=0;
											double totalcomm=0;

											List<String> detaillist=new ArrayList<String>();
											while(true)
											{
												if(res!=null && !res.equals(""))
												{				
													try
													{
														res="["+res+"]";
														JSONArray ja=new JSONArray(res);								
														for(int i=0;i<ja.length();i++)
														{
															JSONObject jo=ja.getJSONObject(i);
															result1=jo.getString("Status").trim();
															msg1=jo.getString("Message").trim();
															data1=jo.getString("Data").trim();

														}	
													
														if(result1.equalsIgnoreCase("True"))
														{
															detaillist.clear();
															
															JSONArray ja1=new JSONArray(data1);								
															for(int i1=0;i1<ja1.length();i1++)
															{
																JSONObject jo1=ja1.getJSONObject(i1);
																StringBuilder sb=new StringBuilder();
																
																String ServiceName=jo1.getString("ServiceName").trim();
																String RechargeAmount=jo1.getString("RechargeAmount").trim();
																String Commission=jo1.getString("Commission").trim();
															
																try
																{
																	if(RechargeAmount.length()>0)
																	{
																		double temp1=Double.parseDouble(RechargeAmount);
																		totalrech+=temp1;
																	}
																	if(Commission.length()>0)
																	{
																		double temp2=Double.parseDouble(Commission);
																		totalcomm+=temp2;
																	}
																}
																catch(Exception e)
																{
																	
																}
																
																sb.append("ServiceName : "+ServiceName.trim());
																sb.append("\nRechargeAmount : Rs."+RechargeAmount.trim());
																sb.append("\nCommission : Rs."+Commission.trim());

																detaillist.add(sb.toString());
																
															}
														}
														else
														{
															detaillist.clear();
															Toast.makeText(BaseActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
														}
													}
													catch(Exception e)
													{
														detaillist.clear();
													}
												}
												break;
											}
												
											if(detaillist.size()<=0)
											{					
												getInfoDialog("Commission Report not available.");
											}

											textttlrechamt.setText("Total Recharge Amount : Rs."+totalrech);
											textttlcommamt.setText("Total Commission Amount : Rs."+totalcomm);
											
											ArrayAdapter<String> adapter=new ArrayAdapter<String>(BaseActivity.this, R.layout.crdrrow, detaillist);
											ListViewcrdr.setAdapter(adapter);
											adapter.notifyDataSetChanged();								
											progressDialog.dismiss();
											break;
										}
										default:
										{
											break;
										}
										}
									}
								};
							}.start();
						}	
					}
				});
				dal2.show();
			}
		});
		
		relCommisionReport.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0)
			{
				Dialog dal2=new Dialog(BaseActivity.this);
				dal2.getWindow();
				dal2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dal2.setContentView(R.layout.fragment_commreportsimple);

				dal2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				dal2.setCancelable(true);

				final ListView ListViewcrdr=(ListView)dal2.findViewById(R.id.ListViewCrDr);
							
				String parameter=new String("http://service.example/ReCharge/AndroidApi.asmx/CommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>");
				parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
				parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);								
				final String fnlurl=parameter.toString();
				
				final ProgressDialog progressDialog=ProgressDialog.show(BaseActivity.this,"Sending Request!!!","Please Wait...");
				
				new Thread()
				{
					String res="";
					public void run ()
					{
						try
						{
							res=CustomHttpClient.executeHttpGet(fnlurl);
							System.out.println (res);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

						Message grpresp=Message.obtain();
						grpresp. what = 2;
						String grptext="done";
						Bundle b=new Bundle ();
						b.putString("text", grptext);
						grpresp.setData(b);
						grpmessageHandler2.sendMessage (grpresp);			
					}

					private Handler grpmessageHandler2=new Handler ()
					{
						public void handleMessage (Message grpmsg2)
						{
							super.handleMessage (grpmsg2);
							switch (grpmsg2.what)
							{	
							case 2:
							{
								String result1="";
								String msg1="";
								String data1="";
									

								List<String> detaillist=new ArrayList<String>();
								while(true)
								{
									if(res!=null && !res.equals(""))
									{				
										try
										{
											res="["+res+"]";
											JSONArray ja=new JSONArray(res);								
											for(int i=0;i<ja.length();i++)
											{
												JSONObject jo=ja.getJSONObject(i);
												result1=jo.getString("Status").trim();
												msg1=jo.getString("Message").trim();
												data1=jo.getString("Data").trim();

											}	
										
											if(result1.equalsIgnoreCase("True"))
											{
												detaillist.clear();
												
												JSONArray ja1=new JSONArray(data1);								
												for(int i1=0;i1<ja1.length();i1++)
												{
													JSONObject jo1=ja1.getJSONObject(i1);
													
													String ServiceName=jo1.getString("ServiceName").trim();
													String Commission=jo1.getString("Commission").trim();
												
													detaillist.add(""+(ServiceName.trim()+" ("+Commission.trim()+" %)"));
													
												}
											}
											else
											{
												detaillist.clear();
												Toast.makeText(BaseActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
											}
										}
										catch(Exception e)
										{
											detaillist.clear();
										}
									}
									break;
								}
									
								if(detaillist.size()<=0)
								{					
									getInfoDialog("Commission Report not available.");
								}

								ArrayAdapter<String> adapter=new ArrayAdapter<String>(BaseActivity.this, R.layout.crdrrow, detaillist);
								ListViewcrdr.setAdapter(adapter);
								adapter.notifyDataSetChanged();								
								progressDialog.dismiss();
								break;
							}
							default:
							{
								break;
							}
							}
						}
					};
				}.start();
				dal2.show();
			}
		});
		
		
		
		relCreditReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,CreditReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relDebitReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,DebitReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relRrfundReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,RefundReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relDailyStatement.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		
		
		relDailyStatement.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relStatementReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,StatementReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
			
		relRechargeReport.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,RechargeReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		dialog.show();
	}
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07","08", "09", "10", "11", "12", "13", "14", "15", "16", "17","18", "19", "20", "21", "22", "23", "24", "25", "26", "27","28", "29", "30", "31" };
	private String[] arrMonth = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10","11", "12" };
	
	private EditText edtStartDT;
	
}
