package com.solvetor.mobilerecharge;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity {
	private int mYear;
	private int mMonth;
	private int mDay;
	private EditText edtStartDT; 
	private Dialog dialog;
	 private String arrDay[] = { "01", "02", "03", "04", "05", "06", "07",
			"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18",
			"19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
			"30", "31" };
			private String arrMonth[] = { "01", "02", "03", "04", "05", "06",  "07", "08", "09", "10", "11", "12", };
		    Calendar c = Calendar.getInstance();

	@Override
	protected void Reports() {
		final Dialog dialogReports = new Dialog(HomeScreenActivity.this);
		dialogReports.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogReports.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater myLayout112 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView112 = myLayout112.inflate(R.layout.activity_reports,
				null);
		dialogReports.setContentView(dialogView112);
		dialogReports.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		RelativeLayout relDailyStatement = (RelativeLayout) dialogReports
				.findViewById(R.id.relDailyStatement);
		RelativeLayout relStatementReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relStatementReport);
		RelativeLayout relRechargeReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relRechargeReport);
		RelativeLayout relCreditReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relCreditReport);
		RelativeLayout relDebitReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relDebitReport);
		RelativeLayout relRrfundReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relRrfundReport);
		RelativeLayout relCommisionReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relCommisionReport);
		
		RelativeLayout relCommisionReportrecharge = (RelativeLayout) dialogReports
				.findViewById(R.id.relCommisionReportrecharge);
		
		RelativeLayout relCommisionReportotf = (RelativeLayout) dialogReports
				.findViewById(R.id.relCommisionReportotf);	
		relCommisionReportotf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						OTFReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});	 
			relCommisionReportrecharge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					final Dialog dialog = new Dialog(HomeScreenActivity.this);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.fragment_commreport);
					dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					dialog.setCancelable(true); 	
					final ListView ListViewcrdr = (ListView) dialog
							.findViewById(R.id.ListViewCrDr);
					edtStartDT=(EditText)dialog.findViewById(R.id.edtStartDT);
					Button btnSubmit=(Button)dialog.findViewById(R.id.btnSubmit);
					final	TextView textttlrechamt=(TextView)dialog.findViewById(R.id.textttlrechamt);
					final	TextView textttlcommamt=(TextView)dialog.findViewById(R.id.textttlcommamt);
					textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
					textttlcommamt.setText("Total Commission Amount : Rs.0.00");


					final Calendar c = Calendar.getInstance(); 
					mYear = c.get(Calendar.YEAR);  
					mMonth = c.get(Calendar.MONTH);  
					mDay = c.get(Calendar.DAY_OF_MONTH); 
					edtStartDT.setText(arrMonth[mMonth]+ "-" + arrDay[mDay-1]	+ "-" + mYear);


				edtStartDT.setOnClickListener(new View.OnClickListener() {  
						 @Override
						 public void onClick(View v) {  
						  DatePickerDialog dialog = new DatePickerDialog(HomeScreenActivity.this, datePickerListener, mYear, mMonth, mDay); dialog.show();  
						  } 
				});
					btnSubmit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
							textttlcommamt.setText("Total Commission Amount : Rs.0.00");
							 
							String dtt =edtStartDT.getText().toString().trim();
						if(dtt.length()!=10){
							Toast.makeText(HomeScreenActivity.this, "Invalid Date.", Toast.LENGTH_LONG).show();
						}
							else{
						 String  parameter = new String("http://wallet.recharge.example/ReCharge/AndroidApi.asmx/DateWiseCommission?MobileNo=<mobile_number>&PinNo=<pinnumber>&Date=<dt1>");
							    parameter = parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
								parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);   
								parameter = parameter.replaceAll("<dt1>", Uri.encode(dtt));   
								final String fnlurl=parameter;
								final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait..."); 
								new Thread() { 
									String  res="";

									@Override
									public void run() { 	
									try{  
										res = CustomHttpClient.executeHttpGet(fnlurl);
										System.out.println(res);
									}catch(Exception e){
										e.printStackTrace();
									} 
									Message  grpresp = Message.obtain();	 
									grpresp.what=0x2; 
									String grptext="done";				    
									Bundle b = new Bundle();
			        				b.putString("text", grptext);
			        				grpresp.setData(b);	
			        				grpmessageHandler2.sendMessage(grpresp);	
									}

									private Handler grpmessageHandler2 = new Handler()  
				        			{ 
				        				@Override 
				        				public void handleMessage(Message grpmsg) 
				        				{  
				        					super.handleMessage(grpmsg);  
				        					switch(grpmsg.what){
				        					case 0x2: 
				        					{
				        		            String result1="";
				        					String msg1="";
				        				    String data1="";
				        					double totalrech=0.00;
				        					double totalcomm=0.00;
				        						List<String> detaillist = new ArrayList<String>(); 
				        						if(!android.text.TextUtils.isEmpty(res)) {	 
				        						try{ 
				        						res=	"[" + res + "]";
				        						    JSONArray ja = new JSONArray(res);
				        						    for (int i = 0; i < ja.length(); i++) {
				        			    				JSONObject jo = (JSONObject) ja.getJSONObject(i);
				        			    				result1=jo.getString("Status").trim();
				        			    				msg1=jo.getString("Message").trim();
				        			    				data1=jo.getString("Data").trim();
				        			    			}
				        						   
				        							   if (result1.equalsIgnoreCase("True")) {
				        								   detaillist.clear();
				        								   JSONArray ja1 = new JSONArray(data1);
					        			    				for (int i1 = 0; i1 < ja1.length(); i1++) { 
					        			    					JSONObject jo1 = (JSONObject) ja1.getJSONObject(i1); 
					        			    					StringBuilder sb=new StringBuilder();
					        			    					String ServiceName=jo1.getString("ServiceName").trim();
					        			    					String RechargeAmount=jo1.getString("RechargeAmount").trim();
					        			    					String Commission=jo1.getString("Commission").trim();
					        			    					try {
					        			    						 
					        			    						if(RechargeAmount.length()>0){
					        			    							double temp1 =Double.parseDouble(RechargeAmount);
					        			    							totalrech=totalrech+temp1;
					        			    						}
							        			    				if(Commission.length()>0){
							        			    					double temp2 =Double.parseDouble(Commission);
							        			    					totalcomm=totalcomm+temp2;
						        			    					}
					        			    						
					        			    					 
					        			    					} catch (Exception e) {
					        			    					
					        			    					}
					        			    					
					        			    					sb.append("ServiceName : "+ ServiceName.trim())	; 
					        			    					
					        			    					sb.append("\nRechargeAmount : Rs."+ RechargeAmount.trim())	; 
					        			    					sb.append("\nCommission : Rs."+ Commission.trim())	; 
					        			    					 
					        			    			    				detaillist.add(sb.toString());	 
					        			    			}	  
				        								     
				        							    } 
				        							   else{
				        								   detaillist.clear();
				        								   Toast.makeText(HomeScreenActivity.this, new StringBuilder().append(msg1).toString(), Toast.LENGTH_LONG).show(); }	
				        						    
				        						  	  
				        						}catch(Exception e){
				        							detaillist.clear(); 
				        						}
				        				    } 
				        					if(detaillist.size()<=0)
					        			    {  
					        			    	getInfoDialog("Commission Report not available.");
					        			    }   
				        					textttlrechamt.setText(new StringBuilder().append("Total Recharge Amount : Rs.").append(totalrech).toString());
				        					textttlcommamt.setText(new StringBuilder().append("Total Commission Amount : Rs.").append(totalcomm).toString());
	                				        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				            				HomeScreenActivity.this, R.layout.crdrrow,  
				        				    detaillist); 
				                			ListViewcrdr.setAdapter(adapter);
				                			adapter.notifyDataSetChanged();
				                			progressDialog.dismiss();
				        					
				        					 	
				    				
				        			}
				        				}	}
				        				};
								}.start();
							}
						}
					});				
				dialog.show();
				}
			});

		relCommisionReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final Dialog dialog = new Dialog(HomeScreenActivity.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.fragment_commreportsimple);
				dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				dialog.setCancelable(true); 	
				final ListView ListViewcrdr = (ListView) dialog
						.findViewById(R.id.ListViewCrDr);
				String  parameter = new String("http://wallet.recharge.example/ReCharge/AndroidApi.asmx/CommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>");
				    parameter = parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
					parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);   
					final String fnlurl=parameter;
					final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait..."); 
					new Thread() { 
						String  res="";

						@Override
						public void run() { 	
						try{  
							res = CustomHttpClient.executeHttpGet(fnlurl);
							System.out.println(res);
						}catch(Exception e){
							e.printStackTrace();
						} 
						Message  grpresp = Message.obtain();	 
						grpresp.what=0x2; 
						String grptext="done";				    
						Bundle b = new Bundle();
        				b.putString("text", grptext);
        				grpresp.setData(b);	
        				grpmessageHandler2.sendMessage(grpresp);	
						}

						private Handler grpmessageHandler2 = new Handler()  
	        			{ 
	        				@Override 
	        				public void handleMessage(Message grpmsg) 
	        				{  
	        					super.handleMessage(grpmsg);  
	        					switch(grpmsg.what){
	        					case 0x2: 
	        					{
	        		            String result1="";
	        					String msg1="";
	        				    String data1="";
	        						List<String> detaillist = new ArrayList<String>(); 
	        						if(!android.text.TextUtils.isEmpty(res)) {	 
	        						try{ 
	        						res=	"[" + res + "]";
	        						    JSONArray ja = new JSONArray(res);
	        						    for (int i = 0; i < ja.length(); i++) {
	        			    				JSONObject jo = (JSONObject) ja.getJSONObject(i);
	        			    				result1=jo.getString("Status").trim();
	        			    				msg1=jo.getString("Message").trim();
	        			    				data1=jo.getString("Data").trim();
	        			    			}
	        						   
	        							   if (result1.equalsIgnoreCase("True")) {
	        								   detaillist.clear();
	        								   JSONArray ja1 = new JSONArray(data1);
		        			    				for (int i1 = 0; i1 < ja1.length(); i1++) { 
		        			    					JSONObject jo1 = (JSONObject) ja1.getJSONObject(i1); 
		        			    					StringBuilder sb=new StringBuilder();
		        			    					String ServiceName=jo1.getString("ServiceName").trim();
		        			    					String Commission=jo1.getString("Commission").trim();
		        			    					
		        			    					
		        			    					sb.append(ServiceName.trim()+ " ("+Commission.trim() + " %)")	; 
		        			    			    				detaillist.add(""+sb.toString());	 
		        			    			}	  
	        								     
	        							    } 
	        							   else{
	        								   detaillist.clear();
	        								   Toast.makeText(HomeScreenActivity.this, new StringBuilder().append(msg1).toString(), Toast.LENGTH_LONG).show(); }	
	        						    
	        						  	  
	        						}catch(Exception e){
	        							detaillist.clear(); 
	        						}
	        				    } 
	        					if(detaillist.size()<=0)
		        			    {  
		        			    	getInfoDialog("Commission Report not available.");
		        			    }    
	                				        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				            				HomeScreenActivity.this, R.layout.crdrrow,  
				        				    detaillist); 
				                			ListViewcrdr.setAdapter(adapter);
				                			adapter.notifyDataSetChanged();
				                			progressDialog.dismiss();
				        					
				        					 	
				    				
				        			}
				        				}	}
				        				};
								}.start();


								
											 
								

			dialog.show();
			}
		});
		
		relCreditReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						CreditReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});
		relDebitReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						DebitReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				 

			}
		});
		relRrfundReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						RefundReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
 
			}
		});

		relDailyStatement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		relDailyStatement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		relStatementReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						StatementReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		relRechargeReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						RechargeReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		dialogReports.show();

	}
	
	@Override
	protected void exitMethod() { 
		final Dialog viewDialog222 = new Dialog(HomeScreenActivity.this);
		viewDialog222.getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater myLayout222 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView222 = myLayout222.inflate(R.layout.exit, null);
		viewDialog222.setContentView(dialogView222);
		viewDialog222.getWindow().setLayout(LayoutParams.FILL_PARENT,
		LayoutParams.FILL_PARENT);
		viewDialog222.show();
		Button BTN_OKE=(Button)viewDialog222.findViewById(R.id.BTN_OKE);
		Button BTN_CANCELE=(Button)viewDialog222.findViewById(R.id.BTN_CANCELE);
		BTN_OKE.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		viewDialog222.dismiss();	
		moveTaskToBack(true);
		}
		});
		BTN_CANCELE.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		viewDialog222.dismiss();
		}
		});
		}
	
	protected void AboutUs() { 
		final Dialog viewDialog222 = new Dialog(HomeScreenActivity.this);
		viewDialog222.getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater myLayout222 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView222 = myLayout222.inflate(R.layout.aboutuspopup, null);
		viewDialog222.setContentView(dialogView222);
		viewDialog222.getWindow().setLayout(LayoutParams.FILL_PARENT,
		LayoutParams.FILL_PARENT);
		viewDialog222.show();
	}


}
