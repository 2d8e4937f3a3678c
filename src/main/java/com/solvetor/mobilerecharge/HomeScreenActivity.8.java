package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity  {

	private EditText editText1, editText2, editText3, editText4, editText5, editText6;

	private Dialog myDialog, dialog ;
	private ImageView imgView ;
	
	
	private final String[] gprscommands = {"","","TFR","RET","srcmob","Bal","RegAc","Last5","com","comstatus","crlist","dblist","","chgpin"};
	private final String[] gprscommandsadmin = {"","","TFR","RET","srcmob","Bal","RegAc","Last5","crlist","dblist","chgpin"};
	private final String[] gprscommandsusr = {"Rr","DTH","STV","","Last5","srcmob","Bal", "com", "comstatus","crlist","dblist","","chgpin"};
	private final String[] gprscommandsFOSGPRS = {"Bal","TFR","RET","dblist","chgpin", "RegAc"};


	private int selectedMenuIndex1 = -1;
	private String selectedoperatornameHome = "" ;
	private String value2 = "" ;
	
	private void getUTDialogHomehh( final String selectedoperatorshortcd2, int position, final String custinfo) {
		myDialog = getMyDialogHome() ;
		myDialog.setCancelable(true);
		
		editText1 = getEditText1() ;
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] {new LengthFilter(12)});
 		imgView = getImgView() ;
 		
 		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
 		if( custinfo.equalsIgnoreCase("pp") ){
 			editText1.setHint("Mobile No");
 		}else{
 			editText1.setHint("Account No");
 		}
 		tableRow1.addView(editText1);
 		tableRow1.addView(imgView);
 		
 		imgView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
 		
 		TableRow tableRow3 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
 		tableRow3.removeAllViews();
 		if( selectedoperatorshortcd2.equalsIgnoreCase("MahanagarGas")  ){
 			tableRow3.removeAllViews();
 			editText3 = getEditText3() ;
 			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
 			editText3.setHint("Bill Group");
 			tableRow3.addView(editText3);
 		}
 		
 		
 		
 		TableRow tableRow33 = (TableRow) myDialog.findViewById(R.id.tableRow22my);
 		editText5 = getEditText5() ;
 		editText5.setInputType(InputType.TYPE_CLASS_TEXT);
 		editText5.setHint("Cust Name");
 		tableRow33.addView(editText5);
 		
 		TableRow tableRow24 = (TableRow) myDialog.findViewById(R.id.tableRow3my);
 		editText6 = getEditText6() ;
 		editText6.setInputType(InputType.TYPE_CLASS_NUMBER);
 		editText6.setFilters(new InputFilter[] {new LengthFilter(10)});
 		editText6.setHint("Cust Mobile No");
 		
 		tableRow24.addView(editText6);
 		
 		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow5my);
 		editText2 = getEditText2() ;
 		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
 		editText2.setFilters(new InputFilter[] {new LengthFilter(8)});
 		editText2.setHint("Amount");
 		tableRow2.addView(editText2);
 		
 		Button btnbsnlinfo = (Button) myDialog.findViewById(R.id.btnbsnlinfo);
 		Button btnbsnlinfovalidity = (Button) myDialog.findViewById(R.id.btnbsnlinfovalidity);
 		if ( selectedoperatorshortcd2.equalsIgnoreCase("BSNL") ) {
 			btnbsnlinfo.setVisibility(View.VISIBLE);
 			btnbsnlinfovalidity.setVisibility(View.GONE);
 		}else{
 			btnbsnlinfo.setVisibility(View.GONE);
 			btnbsnlinfovalidity.setVisibility(View.GONE);
 		}
 		
 		
 		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String mob = editText1.getText().toString().trim();
				if ( mob.length() != 10 ) {
					Toast.makeText(HomeScreenActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else{
					getBSNLpostpaid(mob);
				}
			}
		});
 		
 		Button textcustinfoutility = (Button) myDialog.findViewById(R.id.BTN_dthroffer);
 		textcustinfoutility.setText("Bill Fetch Info");
 		textcustinfoutility.setVisibility(View.VISIBLE);
 		
		textcustinfoutility.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String accno = editText1.getText().toString().trim();
				
				if ( accno.length() <= 0) {
					Toast.makeText(HomeScreenActivity.this, "Invalid Number.", Toast.LENGTH_LONG).show();
				}else{
					
					
					String billfetchurl ;
					String accnoParam = URLEncoder.encode(accno);
					String operatorParam = URLEncoder.encode(selectedoperatorshortcd2);
					if( custinfo.equalsIgnoreCase("gas") ){
						
						
						if ( selectedoperatorshortcd2.equalsIgnoreCase("MahanagarGas")) {
							String billgrp = editText3.getText().toString().trim();
							if ( billgrp.length() <= 0) {
								Toast.makeText(HomeScreenActivity.this, "Invalid Bill Group.", Toast.LENGTH_LONG).show();
								return ;
							}else{
								billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
								billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
								billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
								billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
								billfetchurl = billfetchurl.replaceAll("<op1>", URLEncoder.encode(billgrp)) ;
								billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
							}
							
							
						}else{
							billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
							billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
							billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
							billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
							billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
							billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						}
						
					}else if( custinfo.equalsIgnoreCase("wat") ){
						
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
						billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
						billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
						billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
						billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
						billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						
					}else if( custinfo.equalsIgnoreCase("bro") ){
						
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
						billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
						billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
						billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
						billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
						billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						
					}else if( custinfo.equalsIgnoreCase("pp") ){
						
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
						billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
						billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
						billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
						billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
						billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						
						
					}else{
						Toast.makeText(HomeScreenActivity.this, "Customer Info not available for "+selectedoperatorshortcd2, Toast.LENGTH_LONG).show();
						return ;
					}
					
					final String billfetchurlfinal = billfetchurl ;
					System.out.println("billfetchurlfinal=="+billfetchurlfinal);
					
					final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
					progressDialog.setIcon(R.drawable.smallicon);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					
					
					
					Thread th = new Thread() {
			        	   
			        	   
				private  String resp = "" ;
	  			   private Message grpresp = Message.obtain();
			  			   
	  			   private Handler grpmessageHandler2 = new Handler() {
	  				    
						@Override
						public void handleMessage(Message grpmsg) {
	  				        super.handleMessage(grpmsg);
	  				        switch (grpmsg.what) {
	  				        
					        case 2:
					        	
					        	progressDialog.dismiss();
					        	if (!resp.equalsIgnoreCase("")) {
					        		try {
					        			resp = "["+resp+"]";
					        			
					        			JSONArray ja = new JSONArray(resp);
					        			for(int i=0; i<ja.length(); i++){
					        				JSONObject jo = ja.getJSONObject(i);
					        				// The bill fields come as <..> groups; turn them into a comma separated list
					        				String tel1=jo.getString("Message").trim().replace("<", "").replace(">", ",").trim();
											String fnlmsg=tel1.substring(0, tel1.length()-1).trim();
											String billamount="";
											String billno="";
											String billdate="";
											String billduedate="";
											String outstandingamount="";
											String partialbill="";
											String custname="";
											try{
												String []arr=fnlmsg.split(",");
												billamount=billamount+arr[0].trim();
												if( billamount.contains(".") ){
													billamount = billamount.substring(0, billamount.lastIndexOf(".")).trim() ;
												}
												billno=billno+arr[1].trim();
												billdate=billdate+arr[2].trim();
												billduedate=billduedate+arr[3].trim();
												outstandingamount=outstandingamount+arr[4].trim();
												partialbill=partialbill+arr[5].trim();
												custname=custname+arr[6].trim();
											}catch(Exception e){
												
											}
											
											
											final Dialog dialog = new Dialog(HomeScreenActivity.this);
								    		
								    		dialog.getWindow();
								    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

								    		dialog.setContentView(R.layout.dthcustinfodialog);
								    		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								    		dialog.setCancelable(true);
								    	    
								    	    TextView textcustinfottl = (TextView) dialog.findViewById(R.id.textcustinfottl);
								    	    TextView textdthoperator = (TextView) dialog.findViewById(R.id.textdthoperator);
								    	    TextView textdthcustname = (TextView) dialog.findViewById(R.id.textdthcustname);
								    	    TextView textdthstatus = (TextView) dialog.findViewById(R.id.textdthstatus);
								    	    TextView textdthmonthrech = (TextView) dialog.findViewById(R.id.textdthmonthrech);
								    	    TextView textdthbalance = (TextView) dialog.findViewById(R.id.textdthbalance);
								    	    TextView textdthplan = (TextView) dialog.findViewById(R.id.textdthplan);
								    	    TextView textdthnextrech = (TextView) dialog.findViewById(R.id.textdthnextrech);
								    	    Button textdthcustclose = (Button) dialog.findViewById(R.id.textdthcustclose);
								    		
								    		
								    		
								    		textcustinfottl.setText("Customer Info");
								    	    textdthoperator.setText(selectedoperatorshortcd2);
								    	    textdthcustname.setText("Cust Name : "+custname);
								    	    textdthstatus.setText("Bill No : "+billno+ "\nPatial Pay : "+partialbill);
								    	    textdthmonthrech.setText("Bill Amount : "+billamount);
								    	    textdthbalance.setText("Bill Date : "+billdate);
								    	    textdthplan.setText("Due Date : "+billduedate);
								    	    textdthnextrech.setText("Outstanding Amount : "+outstandingamount);
								    	    
								    	    editText2.setText(""+billamount);
											
								    	    textdthcustclose.setOnClickListener(new View.OnClickListener() {
								    		
									    		@Override
									    		public void onClick(View v) {
									    			dialog.dismiss();
									    			
									    		}
								    	    	
								    	    });
								    	    
								    	    dialog.show();
											
			        				}
	
	
					        		} catch (Exception e) {
					        			e.printStackTrace();
									     
					        			Toast.makeText(HomeScreenActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
					        		}
					        	}else{          		
					        		Toast.makeText(HomeScreenActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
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
												grpresp.what = 2;
								    			resp = CustomHttpClient.executeHttpGet(billfetchurlfinal);
								    			System.out.println("oper=="+resp);
								     			
												Bundle b = new Bundle();
								        	    b.putString("text", "");
								        	    grpresp.setData(b);
								        	    
									} 
									catch (Exception e) {
										
										Bundle b = new Bundle();
						        	    b.putString("text", "");
						        	    grpresp.setData(b);
									    e.printStackTrace();
									    resp="";
									    
									}
									
									// send message to handler to update the UI
									grpmessageHandler2.sendMessage(grpresp);
						     }
						      
						};
						
						th.start(); 	  		
					
					
					
					
				}
				
			}
		});
		
		
		
 		myDialog.show();
 	
		
	}
	
	private void getBalanceCode(){
    	  
    	    dialog=new Dialog(this);
	    	dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater12 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView112 	   = inflater12.inflate(R.layout.balancecode, null);
			dialog.setContentView(dialogView112);
			dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		    dialog.show();
    	  
    	
    }
	
	
	private void masterDistributorForm(){
		myDialog = getMyDialogHome() ;		
		editText1 = getEditText1() ;
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
 		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
 		editText1.setHint("User Name");
 		tableRow1.addView(editText1);
		
		editText2 = getEditText2() ;
 		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
 		editText2.setFilters(new InputFilter[] {new LengthFilter(10)});
 		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
 		editText2.setHint("Mobile No");
 		tableRow2.addView(editText2);
 		
 		myDialog.show();
		
	}

	protected void methodOperatorSelectHome(String menuname,int selectedMenuIndex2) {		
		switch (selectedMenuIndex2) {
		case 1:
			getMobileDialogHome();
			break;
		case 2:
			getDTHDialogHome();
			break;
		case 3:
			getSTVDialogHome();
			break;
		default:
			break;
		}
	}

	private String getCommandString() {
		String command ="";
		String value1 ="";

		if(editText1 != null) {
			value1 = editText1.getText().toString();
		}
		if(editText2!=null){
			value2 = editText2.getText().toString();
		}
		if(editText3!=null){
			editText3.getText().toString();
		}
		if(editText4!=null){
			editText4.getText().toString();
		}
		if(editText5!=null){
			editText5.getText().toString();
		}
		if(editText6!=null){
			editText6.getText().toString();
		}
		
		Log.d("command", ":spinnerSelection>" + selectedoperatornameHome+ " : value1 >"+value1+" :value2>"+value2);
		
		System.out.println("Selected Menu index:: = "+selectedMenuIndex1);
		String uttt11 = PreferenceManager.getDefaultSharedPreferences(
				 HomeScreenActivity.this).
				 getString("ut_type",
				 "Unknown");
		if(uttt11.equalsIgnoreCase("FOS")){
	    	
	    	
	    	
	    	if( selectedMenuIndex1 ==0 || selectedMenuIndex1 == 3 ){
	    		command = gprscommandsFOSGPRS[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
	    	}else if( selectedMenuIndex1 ==1 || selectedMenuIndex1 == 2 || selectedMenuIndex1 == 5   ){
	    		command = gprscommandsFOSGPRS[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
	    	}else if( selectedMenuIndex1 ==4  ){
	    		command = gprscommandsFOSGPRS[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;
	    	}
	    		
	  	  
	      	
		}else if(uttt11.toLowerCase().equalsIgnoreCase("dealer")||uttt11.toLowerCase().equalsIgnoreCase("user")){
    		
    	    if( selectedMenuIndex1 ==4 || selectedMenuIndex1 ==6 || selectedMenuIndex1 == 9 || selectedMenuIndex1 == 10 ){
    	    	command = gprscommandsusr[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 ==5 || selectedMenuIndex1 == 8 ){
    			command = gprscommandsusr[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 ==12 ){
    			
    			command = gprscommandsusr[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;
    		}else if( selectedMenuIndex1 == 7 ){
    			command = gprscommandsusr[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN+" "+URLEncoder.encode(value2);
    		}
		}else if(uttt11.toLowerCase().equalsIgnoreCase("admin")){
    		if( selectedMenuIndex1 ==5 || selectedMenuIndex1 ==7 || selectedMenuIndex1 ==8 || selectedMenuIndex1 ==9 ){
    			command = gprscommandsadmin[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 == 4 ){
    			command = gprscommandsadmin[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN;
			}else if( selectedMenuIndex1 == 2 || selectedMenuIndex1 == 3 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommandsadmin[selectedMenuIndex1]+" "+value1+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 6 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommandsadmin[selectedMenuIndex1]+" "+value1.replace(" ", "_")+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 10 ){
				
				
				command = gprscommandsadmin[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;
				
			}
		}else{
			if( selectedMenuIndex1 ==5 || selectedMenuIndex1 ==7 || selectedMenuIndex1 == 11 || selectedMenuIndex1 == 10 ){
    	    	command = gprscommands[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 ==4 || selectedMenuIndex1 == 9 ){
    			command = gprscommands[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 == 2 || selectedMenuIndex1 == 3 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommands[selectedMenuIndex1]+" "+value1+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 6 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommands[selectedMenuIndex1]+" "+value1.replace(" ", "_")+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 13 ){

				command = gprscommands[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;

			}else if( selectedMenuIndex1 == 8 ){

				command = gprscommands[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN+" "+URLEncoder.encode(value2);

			}
		}
		
		
		
		reset();
		return command;
	}


}
