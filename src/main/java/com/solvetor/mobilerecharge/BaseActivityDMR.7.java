package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the dialogs, spinners and background request threads for the DMR recharge screen.
 */
public class BaseActivityDMR extends Activity {
	
private Dialog myDialogbase;
private EditText editText11;
private EditText editText22;

private ImageView imgView;
private ImageView imgViewchild;

private TextView textViewProvider;
	
private int selectedMenuIndexbase=-1;

private List<ChildNameBean> chldlist11=new ArrayList<ChildNameBean>();

private ArrayList<DthPayBean> listdp=new ArrayList<DthPayBean>();
private String selectedoperatorname="";
	
	  private void doRequestChildDMR1(final String message) throws Exception{
    	
    	final ProgressDialog progressDialog = new ProgressDialog(this);
		  
			progressDialog.setMessage("Please Wait...");
			
			progressDialog.show();
			
         new Thread(){
  			  private Handler grpmessageHandler2 = new Handler(){
                  @Override
                  public void handleMessage(Message grpmsg2) {

              super.handleMessage(grpmsg2);
                        switch (grpmsg2.what) {
                        case 2:
                        	
                        	chldlist11.clear();
                        	
                        	try
                        	{
                        		
                        		String result1="";
                        		String data1="";
                        		
                        		String res=CustomHttpClient.executeHttpGet(message);

                                System.out.println("res=="+res);
                                
                                if(res!=null && !res.equals(""))
                        		{
                        			
                        			res="["+res+"]";
                        			
                        			JSONArray ja = new JSONArray(res);
                        			
                        			for (int i = 0; i < ja.length(); i++) {
                        			    JSONObject jo = ja.getJSONObject(i);
                        			    result1= jo.getString("Status").trim();
                        			    data1= jo.getString("Data").trim();
                        			}
                        			
                        			if(result1.equalsIgnoreCase("True"))
                        			{
                        				chldlist11.clear();
                        				
                        				JSONArray ja1 = new JSONArray(data1);
                        				
                        				for (int i = 0; i < ja1.length(); i++) {
                        				    JSONObject jo = ja1.getJSONObject(i);
                        				    
                        				 ChildNameBean chb=new ChildNameBean();
                        				    
                        				    chb.setName1(jo.getString("UserName").trim());
                        				    chb.setPhoneNo1(jo.getString("MobileNo").trim());
                        				    try
                      				    	{

                        				    	chb.setChbal(jo.getString("DMRBalance").trim());
                      				    	}catch(Exception ex){
                      				    		
                      							chb.setChbal("0");

                      				    	}
                        				 
                        				 chldlist11.add(chb);
                        					
                        				}
                        				
                        			}
                        			
                        		}
                        	}catch(Exception ex)
                        	{
                        		ex.printStackTrace();
                        	}
                            
                            	
                        	progressDialog.dismiss();
                          
                        	if(chldlist11.size()>0)
                        	{
			                          
			                          Collections.sort(chldlist11, new Comparator<ChildNameBean>() {
                        		        
                        		        @Override
                        		        public int compare(ChildNameBean lhs, ChildNameBean rhs) {
                        		            return lhs.getName1().compareToIgnoreCase(rhs.getName1());
                        		        }
                        		}); 
                        			
			                          
			                          Dialog dialog2=null;
		 		   			  		  dialog2 = new Dialog(BaseActivityDMR.this);

			 		   		    	  dialog2.getWindow();
			 		   		    	  dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 		   		      dialog2.setContentView(R.layout.contactsearchrecharge);
				 		   		      dialog2.getWindow().setLayout(-1,-1);
				 		   		      
				 		   		    ListView ListView01= (ListView) dialog2.findViewById(R.id.ListView01);
				 		   		    
				 		   		    EditText EditText01 = (EditText) dialog2.findViewById(R.id.EditText01);
				 		   		    
				 		   		    TansAdapter2DMR1 adapter22 = new TansAdapter2DMR1(BaseActivityDMR.this, chldlist11, chldlist11,dialog2);

				 		   		   ListView01.setAdapter(adapter22);
				 				     adapter22.notifyDataSetChanged();
	                              
	                              EditText01.addTextChangedListener(new TextWatcher() {

	              					@Override
	              					public void onTextChanged(CharSequence s, int start,
	              							int before, int count) {
	              						
	              						 adapter22.getFilter().filter(s);
	              					}

	              					@Override
	              					public void beforeTextChanged(CharSequence s, int start,
	              							int count, int after) {
	              					}

	              					@Override
	              					public void afterTextChanged(Editable s) {
	              						
	              					}
	              				});
				 		   		      
				 		   		    dialog2.show();
                            
                        	}
                        	else
                        	{
                        		
                        		getInfoDialog("Child not available.");
                        		
                        	}
                          
                          break;
                        default:
                          break;
                        }
                  }
			  };

			  @Override
			  public void run() {

			      // wait a short moment before the handler loads the child list
			      int count = 0;
					while (count < (60 * 5)) {
			          try {
			              sleep(100);

			              count += 100;
			          } catch (InterruptedException e) {
			              e.printStackTrace();
			              break;
			          }
			      }
			      Message grpresp = Message.obtain();
			      grpresp.what = 2;
			      String grptext = "done";
			      Bundle b = new Bundle();
			      b.putString("text", grptext);
			      grpresp.setData(b);
			      grpmessageHandler2.sendMessage(grpresp);

			  }
			  }.start();
    	
    }
	
	private Spinner commonSpinnercircled=null;
	
	
	private Spinner getSpinnerCircle(final String[] values,Integer[] arrayimages)
	{

	      commonSpinnercircled = new Spinner(this);
	      commonSpinnercircled.setPrompt("Select Circle");
		  
			CustomAdapter adapter=new CustomAdapter(this, R.layout.spinner, values, arrayimages);	
			commonSpinnercircled.setAdapter(adapter);
			

			return commonSpinnercircled;
	}	
	
   
	protected void AboutusMethod() {
		
		Dialog viewDialog222;
		viewDialog222 = new Dialog(this);
		            
		viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		                                       WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
		            
		LayoutInflater myLayout222 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    
		View dialogView222 = myLayout222.inflate(R.layout.aboutuspopup, null);
		    
		viewDialog222.setContentView(dialogView222);
		    
		viewDialog222.getWindow().setLayout(-1,-1);
		
		viewDialog222.show();
		
	}
	
	
	protected void bankMethod() {
		
		Dialog viewDialog112;
		viewDialog112 = new Dialog(this);
		    
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		    
		                                       WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    
		    
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		LayoutInflater myLayout112 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    
		View dialogView112 = myLayout112.inflate(R.layout.bankdetails, null);
		    
		viewDialog112.setContentView(dialogView112);
		    
		viewDialog112.getWindow().setLayout(-1,-1);
		
		viewDialog112.show();
		
		viewDialog112.setCancelable(true);
		
		
	}
	
	protected void payReqMethod() {
		
		Dialog viewDialog112;
		viewDialog112 = new Dialog(this);
		    
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		    
		                                       WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    
		    
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		LayoutInflater myLayout112 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    
		View dialogView112 = myLayout112.inflate(R.layout.payreqform, null);
		    
		viewDialog112.setContentView(dialogView112);
		    
		viewDialog112.getWindow().setLayout(-1,-1);
		
		viewDialog112.show();
		
		Spinner spinreqto = (Spinner)dialogView112.findViewById(R.id.spinreqto);
		
		Spinner spinbanknam = (Spinner)dialogView112.findViewById(R.id.spinbanknam);
		
		final EditText edtprbank = (EditText)dialogView112.findViewById(R.id.edtprbank);
		
		final EditText edtpraccno = (EditText)dialogView112.findViewById(R.id.edtpraccno);
		
		final EditText edtprutrref = (EditText)dialogView112.findViewById(R.id.edtprutrref);
		
		Spinner spinprpaytype = (Spinner)dialogView112.findViewById(R.id.spinprpaytype);
		
		final EditText edtpramnt = (EditText)dialogView112.findViewById(R.id.edtpramnt);
		
		final EditText edtprremark = (EditText)dialogView112.findViewById(R.id.edtprremark);
		
		Button BTN_OK111 = (Button)dialogView112.findViewById(R.id.BTN_OK111);
		
		Button BTN_CANCEL111 = (Button)dialogView112.findViewById(R.id.BTN_CANCEL111);
		
		spinreqto.setSelection(0);
		
		spinreqto.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				if(arg2==0)
				{
					

					listdp.clear();
					
		  		  try
		  		  {

		  			 String URL="http://wallet.rechargeapi.example/ReCharge/APIAndroid.aspx";
		  			    String parameter="?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID";

		  			  parameter=parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		  			  
		  			parameter=parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO)
									.replaceAll("<comm>","BNMADMIN");
		  			    
		                System.out.println("url=="+URL);
		                String dthnm=CustomHttpClient.executeHttpGet(URL+parameter);
		                System.out.println("dth=="+ dthnm);
		    		  
		    		  String[] arr=dthnm.split("#");
		    		  
					for(int i=0;i<arr.length-1;i++)
					{
	
					String idd=arr[i].substring(0, arr[i].indexOf(",")).trim();
					
					String nmm=arr[i].substring(arr[i].indexOf(",")+1, arr[i].length()).trim();
					
					DthPayBean dpb=new DthPayBean();
					
					dpb.setDpid(idd);
					
					dpb.setDpname(nmm);
					
					listdp.add(dpb);
	
					}
		        
		    	  }catch(Exception ex)
		    	  {
		    		  ex.printStackTrace();
		    		  
		    		  listdp.clear();
		  				
		    	  }
		          

		    	  DthPayAdapter adapter=new DthPayAdapter(BaseActivityDMR.this, R.layout.spinner, listdp);				
			    	
			    	spinbanknam.setAdapter(adapter);
			    	adapter.notifyDataSetChanged();
				
				}
				else
				{
					

					listdp.clear();
					
		  		  try
		  		  {

		  			 String URL="http://wallet.rechargeapi.example/ReCharge/APIAndroid.aspx";
		  			    String parameter="?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID";
		  			  
		  			  parameter=parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		  			  
		  			parameter=parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO)
									.replaceAll("<comm>","BNM");
		  			    
		                System.out.println("url=="+URL);
		                String dthnm=CustomHttpClient.executeHttpGet(URL+parameter);
		                System.out.println("dth=="+ dthnm);
		    		  
		    		  String[] arr=dthnm.split("#");
		    		  
					for(int i=0;i<arr.length-1;i++)
					{
	
					String idd=arr[i].substring(0, arr[i].indexOf(",")).trim();
					
					String nmm=arr[i].substring(arr[i].indexOf(",")+1, arr[i].length()).trim();
					
					DthPayBean dpb=new DthPayBean();
					
					dpb.setDpid(idd);
					
					dpb.setDpname(nmm);
					
					listdp.add(dpb);
	
					}
		        
		    	  }catch(Exception ex)
		    	  {
		    		  ex.printStackTrace();
		    		  
		    		  listdp.clear();
		  				
		    	  }
		          

		    	  DthPayAdapter adapter=new DthPayAdapter(BaseActivityDMR.this, R.layout.spinner, listdp);				
			    	
			    	spinbanknam.setAdapter(adapter);
			    	adapter.notifyDataSetChanged();
					
				}
				
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		BTN_CANCEL111.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				viewDialog112.dismiss();
				
			}
		});
		
		
		BTN_OK111.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String bnk=edtprbank.getText().toString().trim();
				
				String acno=edtpraccno.getText().toString().trim();
				
				String ref=edtprutrref.getText().toString().trim();
				
				String amnt=edtpramnt.getText().toString().trim();
				
				String rem=edtprremark.getText().toString().trim();
				
				String ptyp=spinprpaytype.getSelectedItem().toString().trim();
				
				if(amnt.length()<=0)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid Amount.", Toast.LENGTH_LONG).show();
					
				}
				else
					if(Double.parseDouble(amnt)<=0)
					{
						
						Toast.makeText(BaseActivityDMR.this, "Amount should not be less then 0.", Toast.LENGTH_LONG).show();
						
					}
					else
				if(bnk.length()<=1)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid Bank Name.", Toast.LENGTH_LONG).show();
					
				}
				else
				if(ref.length()<=1)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid UTF/REF No.", Toast.LENGTH_LONG).show();
					
				}
				else
				if(acno.length()<=1)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid Account No.", Toast.LENGTH_LONG).show();
					
				}
				else
				{
					
					
					if(rem.length()<=0)
					{
						
						rem="NA";
						
					}
					
					
					if(listdp.size()<=0)
					{
						
						Toast.makeText(BaseActivityDMR.this, "Bank Name not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
						
					}
					else
					{

					int poss=spinbanknam.getSelectedItemPosition();
					
					String pbnm=listdp.get(poss).getDpname().trim();
					
					final String remak=rem;

					final ProgressDialog progressDialog = ProgressDialog.show(BaseActivityDMR.this, "Sending Request!!!",
							"Please Wait...");
					
					new Thread() {

					private Handler grpmessageHandler2 = new Handler() {

					            @Override

					            public void handleMessage(Message grpmsg2) {

					            super.handleMessage(grpmsg2);

					                switch (grpmsg2.what) {

					                case 2:

					                    String res = grpmsg2.getData().getString("text")
										.trim();

					                    
					                    getInfoDialog(res);
					                    	
					                break;
					                default:
					                break;
					                }

					                progressDialog.dismiss();
					                viewDialog112.dismiss();
					                
					            }



					        };



					        @Override

					        public void run() {

					        Message grpresp = Message.obtain();

					        grpresp.what = 2;

					         String grptext;

					         try {
					        	
					        	  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);

					                nameValuePairs.add(new BasicNameValuePair("Mob",AppUtils.RECHARGE_REQUEST_MOBILENO));

					                nameValuePairs.add(new BasicNameValuePair("pin",AppUtils.RECHARGE_REQUEST_PIN));

					                int paytopos=spinreqto.getSelectedItemPosition();
					                
					                if(paytopos==0)
					                {
					                
					                	nameValuePairs.add(new BasicNameValuePair("Cmd","PayReqAdmin"));
					                	
					                }
					                else
					                {
					                	
					                	nameValuePairs.add(new BasicNameValuePair("Cmd","PayReq"));
					                	
					                }
					                nameValuePairs.add(new BasicNameValuePair("Amount",amnt));
					                
					                nameValuePairs.add(new BasicNameValuePair("PBank",pbnm));
					                
					                nameValuePairs.add(new BasicNameValuePair("CBank",bnk));
					                
					                nameValuePairs.add(new BasicNameValuePair("CAC",acno));
					                
					                nameValuePairs.add(new BasicNameValuePair("TID",ref));
					                
					                nameValuePairs.add(new BasicNameValuePair("PType",ptyp));
					                
					                nameValuePairs.add(new BasicNameValuePair("Remark",remak));
					                nameValuePairs.add(new BasicNameValuePair("source","ANDROID"));
					                nameValuePairs.add(new BasicNameValuePair("balance", "DMR"));
					                
					                grptext = CustomHttpClient

									.executeHttpPost(
											"http://wallet.rechargeapi.example/ReCharge/APIAndroid.aspx",
											nameValuePairs);
					        
					         Bundle b = new Bundle();
					         b.putString("text", grptext);
					         grpresp.setData(b);

					         } catch (Exception ex) {
					        	 
					        	 grptext = "Error";
					        	 
							        Bundle b = new Bundle();

							         b.putString("text", grptext);
							         grpresp.setData(b);

					        	 ex.printStackTrace();

					         }

					        grpmessageHandler2.sendMessage(grpresp);

					        }

					        }.start();
				
					}
					
				}
				
			}
		});
		
		
	}
	

	private void getSearchMobileDialog()
	{
		
		
		myDialogbase=getMyDialog(0);
		
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);
		
		TableRow tableRow1=(TableRow)myDialogbase.findViewById(R.id.tableRow1my);

		
		editText11=getEditText1();
		
		editText11.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText11.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		imgView=getImgView();
		
		editText11.setHint("Mobile No");
		
		tableRow1.addView(editText11);
		tableRow1.addView(imgView);
		

		imgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase1();

			}
		});
		
		
		myDialogbase.show();
		
	}	
	
	private void getPaymentDialogbase()
	{
		
		
		myDialogbase=getMyDialog(0);
		
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);
		
		
		TableRow tableRow1=(TableRow)myDialogbase.findViewById(R.id.tableRow1my);
		TableRow tableRow2=(TableRow)myDialogbase.findViewById(R.id.tableRow2my);
		tableRow1.removeAllViews();
		tableRow2.removeAllViews();
		imgViewchild=getImgViewchild();
		editText11=getEditText1();
		editText11.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText11.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		
		editText11.setHint("Mobile No");
		
		tableRow1.addView(editText11);
		tableRow1.addView(imgViewchild);
		

		imgViewchild.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				showChildList1(editText11);

			}
		});

		editText22=getEditText2();
		
		editText22.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText22.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		imgView=getImgView();
		editText22.setHint("Amount");
		
		tableRow2.addView(editText22);
		tableRow2.addView(imgView);
		

		imgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase1();

			}
		});
		
		
		myDialogbase.show();
		
	}
	
	private Dialog getMyDialogHomepayDMR(){
		Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(-1,-2);
		final TextView textViewtitle=(TextView)dialog.findViewById(R.id.textViewtitle);
		textViewtitle.setText("Payment");
		textViewProvider=(TextView)dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatorname);
		
		dialog.setCancelable(true);
		Button buttonOK=(Button)dialog.findViewById(R.id.BTN_OK);
		
		buttonOK.setText("Transfer");
		buttonOK.setOnClickListener(new OnClickListener() {

    	 @Override
    	 public void onClick(View v) {
    		 
    		selectedMenuIndexbase=4;

    			String command_string=getCommandString(0);
    		 
    		 createConfirmDialog(command_string);
    		 
			 myDialogbase.dismiss();
			
		 }
		});
		Button buttonCancel=(Button)dialog.findViewById(R.id.BTN_CANCEL);
		
		buttonCancel.setText("Revert");
		
		buttonCancel.setOnClickListener(new OnClickListener() {

    	 @Override
    	 public void onClick(View v) {
   		 
    		 selectedMenuIndexbase=5;

    			String command_string=getCommandString(0);
    		 
    		 createConfirmDialog(command_string);
    		 
    		 myDialogbase.dismiss();
    		 
		 }
		});

		
		return dialog;
	}
	
	private void getPaymentDialogDMR(String mob)
	{
		
		
		myDialogbase=getMyDialogHomepayDMR();
		
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);
		
		
		TableRow tableRow1=(TableRow)myDialogbase.findViewById(R.id.tableRow1my);
		TableRow tableRow2=(TableRow)myDialogbase.findViewById(R.id.tableRow2my);
		tableRow1.removeAllViews();
		tableRow2.removeAllViews();
		imgViewchild=getImgViewchild();
		editText11=getEditText1();
		editText11.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText11.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		
		editText11.setHint("Mobile No");
		
		editText11.setText(mob);
		
		tableRow1.addView(editText11);
		tableRow1.addView(imgViewchild);
		

		imgViewchild.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				showChildList1(editText11);

			}
		});

		editText22=getEditText2();
		
		editText22.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText22.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		imgView=getImgView();
		editText22.setHint("Amount");
		
		tableRow2.addView(editText22);
		tableRow2.addView(imgView);
		

		imgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase1();

			}
		});
		
		
		myDialogbase.show();
		
	}
	
}
