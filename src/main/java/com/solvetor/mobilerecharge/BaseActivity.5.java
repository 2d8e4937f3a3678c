package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements OnClickListener
{
	private EditText editText1,editText2;
	private ImageView imgView,imgViewpy,imgViewpyfss;
	
	private Dialog dialog;
	private Dialog myDialog;
	private int selectedMenuIndex=-1;
	
	private TextView textViewProvider;
	private String selectedoperatornameHome="";
	private List<ChildNameBean> chldlist=new ArrayList<ChildNameBean>();
	
	private void doRequestChildTreeppbb(final int usertyp,final String idd,final String mmm,final String unm)throws Exception
	{

		final ProgressDialog progressDialog= new ProgressDialog(this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		
		Thread t = new Thread() 
		{

			String res="";
			
			
			public void run() 
			{
				
				try
            	{
            		
					String parameter=new String("http://wallet.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
                	parameter=parameter.replaceAll("<pin>",AppUtils.RECHARGE_REQUEST_PIN);
                	parameter=parameter.replaceAll("<mob>",AppUtils.RECHARGE_REQUEST_MOBILENO);
                	parameter=parameter.replaceAll("<uid>",idd);
                	parameter=parameter.replaceAll("<umob>",mmm);
                	 
                   res=CustomHttpClient.executeHttpGet(parameter);
	  	              		 
                 }
     			 catch(Exception e)
     			 {
     				res="";
     				e.printStackTrace();
     			 }
				
				Message grpresp=Message.obtain();
				grpresp.what=2;
				String grptext="done";
				Bundle b = new Bundle();
				b.putString("text",grptext);
				grpresp.setData(b);   
				grpmessageHandler2.sendMessage(grpresp);
				
			}
			 private Handler grpmessageHandler2 = new Handler() 
			 {
				 public void handleMessage(Message grpmsg2) 
				 {
					 super.handleMessage(grpmsg2);
					 switch (grpmsg2.what) 
					 {
						 case 2:
						 progressDialog.dismiss();
						 String result1="";
						 String data1="";
						 List<ChildBean> detaillist=new ArrayList<ChildBean>();
						 if(res!=null&&!res.equals(""))
						 {
		            		 try
		            		 {
		            			 // Wrap the single response object so it parses as an array
		            			 res="["+res+"]";
		            			 JSONArray ja=new JSONArray(res);
		            			 for(int i=0;i<ja.length();i++)
		            			 {
		            				 JSONObject jo=ja.getJSONObject(i);
		            				 result1=jo.getString("Status").trim();
		            				 data1=jo.getString("Data").trim();
		            			 }
		            			 if(result1.equalsIgnoreCase("True"))
		            			 {
		            				 JSONArray ja1=new JSONArray(data1);
		            				 detaillist.clear();
		            				 for(int i1=0;i1<ja1.length();i1++)
		            				 {
		            					 JSONObject jo1=ja1.getJSONObject(i1);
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
									@Override
									public int compare(ChildBean lhs,ChildBean rhs) 
									{
										 return lhs.getUserName().compareToIgnoreCase(rhs.getUserName());
									}
								});
								 final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								 
								 viewDialog1123.getWindow().setFlags(2, 2);
								 viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					                
					               LayoutInflater lin1= (LayoutInflater) BaseActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					               View dialogView1123 = lin1.inflate(R.layout.contactsearchh,null);
					               viewDialog1123.setContentView(dialogView1123);
					               viewDialog1123.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
								
								viewDialog1123.show();
									TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
									final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
									Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
									ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);
									EditText01.setText("");
									
									texttitle110.setText(mmm+" - "+unm);
									final ChildAdaptertreepaybb adapterChild = new ChildAdaptertreepaybb(BaseActivity.this, detaillist, detaillist,viewDialog1123,usertyp);
									listView33.setAdapter(adapterChild);
									adapterChild.notifyDataSetChanged();    
									
									 rechbtnhghtariff.setOnClickListener(new View.OnClickListener()
										{
											
											@Override
											public void onClick(View v) 
											{
												String fil= EditText01.getText().toString().trim();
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
		};
		t.start();
	}
	
	private void doRequestChildpyfss(final String message)throws Exception
	{

		final ProgressDialog progressDialog= new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		
		Thread t = new Thread() 
		{

			String res="";
			
			
			public void run() 
			{
				
				try
            	{
					 	  
					res=CustomHttpClient.executeHttpGet(message);
					System.out.println("res=="+res);
	            	
                 }
     			 catch(Exception e)
     			 {
     				e.printStackTrace();
     			 }
				
				Message grpresp=Message.obtain();
				grpresp.what=2;
				String grptext="done";
				Bundle b = new Bundle();
				b.putString("text",grptext);
				grpresp.setData(b);   
				grpmessageHandler2.sendMessage(grpresp);
				
			}
			 private Handler grpmessageHandler2 = new Handler() 
			 {
				 public void handleMessage(Message grpmsg2) 
				 {
					 super.handleMessage(grpmsg2);
					 switch (grpmsg2.what) 
					 {
						 case 2:
						 chldlist.clear();
						 JSONObject jo;
						try 
						{
							 if(res!=null&&!res.equals(""))
							 {
		            			jo = new JSONObject(res);
		            			String dtt=jo.getString("Data");
		            			 JSONArray ja= new JSONArray(dtt);
		            			System.out.println("charr.length=="+ja.length());
		            			for(int i=0;i<ja.length();i++)
		            			{
		            				JSONObject joo=ja.getJSONObject(i);
		            				String  UserName99=joo.getString("UserName");
		            				String MobileNo99=joo.getString("MobileNo");
		            				String Balance99=joo.getString("Balance");
		            				ChildNameBean chb= new ChildNameBean();
		            				chb.setName1(UserName99);
		            				chb.setPhoneNo1(MobileNo99);
		            				chb.setChbal(Balance99);
		            				
		            				chldlist.add(chb);
		            			}
						 	      }
						} catch (Exception e) {
							e.printStackTrace();
						}
						progressDialog.dismiss();
						 if(chldlist.size()>0)
						 {
								 Collections.sort(chldlist,new Comparator<ChildNameBean>()
								{
									@Override
									public int compare(ChildNameBean lhs,ChildNameBean rhs) 
									{
										 return lhs.getName1().compareToIgnoreCase(rhs.getName1());
									}
								});
								 
								Dialog dialog = new Dialog(BaseActivity.this);
								dialog.getWindow();
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.contactsearchrecharge);
								dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
								
								ListView ListView01 = (ListView) dialog.findViewById(R.id.ListView01);
								EditText EditText01 = (EditText) dialog.findViewById(R.id.EditText01);
								
								final TansAdapter2py adapter22 = new  TansAdapter2py(BaseActivity.this, chldlist, chldlist,dialog);
								ListView01.setAdapter(adapter22);
								adapter22.notifyDataSetChanged();
								EditText01.addTextChangedListener(new TextWatcher() 
								{

									@Override
								    public void onTextChanged(CharSequence s, int start, int before, int count) 
									{
										adapter22.getFilter().filter(s);
								    }

									@Override
									public void beforeTextChanged(CharSequence s, int start,int count, int after) {
										
									}

									@Override
									public void afterTextChanged(Editable s) {
										
									}
								});
								
								 dialog.show();
							 
						 }
						 else
						 {
							 getInfoDialog("Child not available.");
						 }
						 
						 break;
					 }
					 
				 }
			 };
		};
		t.start();
	}
	private Dialog getMyDialogHomepay() 
	{
		/* Set title*/
		Dialog dialog = new Dialog(this);
		
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewtitle);
		textViewTitle.setText("Payment");
		
		/* Set Provider name in body*/
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatornameHome);
		
		dialog.setCancelable(true);
		
		/* Set ok button */
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setText("Transfer");
		buttonOK.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				selectedMenuIndex = 3;				
				
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});
		
		/* Set cancel button*/
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setText("Revert");
		buttonCancel.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				selectedMenuIndex = 4;				
				
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});
		return dialog;
	}

	
	private void getPaymentDialog1(String mob) {
		
		myDialog = getMyDialogHomepay();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		int maxLength = 10;
		editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
		editText1.setText(mob);
		
		imgView = getImgView();
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase(editText1);
				
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		int maxLength1 = 8;
		editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength1)});
		imgViewpy = getImgViewpy();
		imgViewpyfss = getImgViewpyfss();
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		tableRow2.addView(imgViewpy);
		tableRow2.addView(imgViewpyfss);
		
		imgViewpyfss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showChildListpyfss();
			}
		});
		
		imgViewpy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showChildListpy();
			}
		});
		
		
		myDialog.show();		
	}
	
	protected void getGeneralInfo() {
		
		dialog = new Dialog(this);
		dialog.getWindow().setFlags(2, 2);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView112 = inflater.inflate(R.layout.balancecode,null);
        dialog.setContentView(dialogView112);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        dialog.show();
	}

	protected void exitMethod() 
	{
		final Dialog viewDialog222 = new Dialog(BaseActivity.this);
		viewDialog222.getWindow().setFlags(2, 2);
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater222 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView222 = inflater222.inflate(R.layout.exit,null);
        viewDialog222.setContentView(dialogView222);
        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        viewDialog222.show();
			
			Button BTN_OKE=(Button)viewDialog222.findViewById(R.id.BTN_OKE);
			Button BTN_CANCELE=(Button)viewDialog222.findViewById(R.id.BTN_CANCELE);
			
			BTN_OKE.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					viewDialog222.dismiss();
					moveTaskToBack(true);
				}
			});
			BTN_CANCELE.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					viewDialog222.dismiss();
				}
			});
	}
	
	private void masterDistributorForm() {
		myDialog = getMyDialog();
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("User Name");
		tableRow1.addView(editText1);

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		int maxLength1 = 10;
		editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength1)});
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Mobile No");
		tableRow2.addView(editText2);
		
		myDialog.show();		
	}
}
