package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity {
	private String[] menuItemsHome = {};
	private int selectedMenuIndex1 = -1;
	String userName2 = "";
    static Context conthome;
	private TextView textusername, textuserbalance, textusertype, textViewnews;
	private LinearLayout linlaybottombalance;

	private Button   btnrefreshbal;
	
	private GridView gv;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View.inflate(this, R.layout.homegrid, linearContentLayout);
		txtHeader.setText("Leo Recharge");
		conthome = this;

		if (Build.VERSION.SDK_INT > 9) {
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		
		gv = (GridView) findViewById(R.id.gridView1);
		
		textusertype = (TextView)findViewById(R.id.textusertype);
		textusername = (TextView)findViewById(R.id.textusername);
		textuserbalance = (TextView)findViewById(R.id.textuserbalance1);
		
		linlaybottombalance = (LinearLayout)findViewById(R.id.linlaybottombalance);
		
		textViewnews = (TextView)findViewById(R.id.textViewnews);
		
		
		btnrefreshbal = (Button)findViewById(R.id.btnrefreshbal);
		
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
		userName2 = sharedPrefs.getString("un_name",  "");
		
		
		String newss = sharedPrefs.getString("newmsg", "");
		
		textViewnews.setSelected(true);
		textViewnews.setSingleLine(true);
		textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textViewnews.setMarqueeRepeatLimit(-1);
		textViewnews.setHorizontallyScrolling(true);
		textViewnews.setFocusableInTouchMode(true);
		textViewnews.setText(newss+"                             "+newss+"                             "+newss+"                             "+newss);
		
	updatenews();
		
		btnrefreshbal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				balanceMethod();
			
			}
			
		});
	
		
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
		        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 
				 selectedMenuIndex1 = position;
				 
				 String aasdd = menuItemsHome[position];

				 if (aasdd.equalsIgnoreCase("Bank Details")) {
					 bankMethod();
				 } else if (aasdd.equalsIgnoreCase("Payment Request")) {
					 
					 payReqMethod();
					 
				 }  else if (aasdd.equalsIgnoreCase("My Payment Request List")) {
					 finish();

						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, MyPayReqListActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				 } else if (aasdd.equalsIgnoreCase("Child Payment Request List")) {
					 finish();

						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, ChildPayReqListActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				 }  else if (aasdd.equalsIgnoreCase("Leo Offers")) {
					 
					 offersHome();
					 
				 } else if (aasdd.equalsIgnoreCase("Reports")) {
					 
					 Reports();
					 
				 } else if (aasdd.equalsIgnoreCase("Dealer List")) {
					 showChildList();
				 } else if (aasdd.equalsIgnoreCase("Downline Low Balance")) {
					 
					 lowbalChildhome();
					 
				 } else if (aasdd.equalsIgnoreCase("About Us")) {
					 AboutUs();
					 
				 } else if (aasdd.equalsIgnoreCase("Outstanding")) {
					 SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);

					   String uttt = sharedPrefsdd.getString("ut_type", "Unknown");
					   
					   if (uttt.toLowerCase().equalsIgnoreCase("admin")) {
						   finish();
							Intent homeScreenIntent = new Intent(HomeScreenActivity.this, OutstandingDownlineActivity.class);
							startActivity(homeScreenIntent);
							overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
					   } else {
						
						finish();
						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, OutstandingActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
					   }
				 }  else if (aasdd.equalsIgnoreCase("Logout")) {
					 finish();

						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, LoginActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				 } else if (aasdd.equalsIgnoreCase("Exit")) {
					 
					 exitMethod();
					 
				 } else {
				
					 getDialog();
				 }
				 
			 	}
			 });
		
	}

	
	protected void lowbalChildhome() {
		String URL33 = "http://api.example/ReCharge/APIAndroid.aspx";
      	String parameter33 = "?Mob=<mobile_number>&pin=<message>&Cmd=GETCHILD&source=ANDROID";
      	parameter33 = parameter33.replaceAll("<message>", AppUtils.RECHARGE_REQUEST_PIN);
            parameter33 = parameter33.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
         	   
        System.out.println(URL33);
           
       		 chldlistlowbal.clear();
     	    
       	try {
       		doRequestChildlowbal(URL33+parameter33);
       	} catch (Exception e) {
       		e.printStackTrace();
       	} 
       	
	}
	

	
	private List<ChildNameBean> chldlistlowbal = new ArrayList<ChildNameBean>();
	private void doRequestChildlowbal(final String message) throws Exception 
    {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		
		Thread grptrd = new Thread() {  
			String res = "";
            @Override  
            public void run() {  
                try {  
                    res = CustomHttpClient.executeHttpGet(message);
                    System.out.println("res=="+res);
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
              
            private Handler grpmessageHandler2 = new Handler() {  
  
                @Override  
                public void handleMessage(Message grpmsg2) {  
                    super.handleMessage(grpmsg2);  
                    switch (grpmsg2.what) {  
                        case 2:  
                        
                        	chldlistlowbal.clear();
                        	 try {
            						
            						if(res!=null && !res.equals("") && res.contains("#")) {
            							
            							 chldlistlowbal.clear();
            							
            							String charr[] = res.split("#");
            							System.out.println("charr.length=="+charr.length);
            							for(int i=0; i<charr.length-1; i++) {
            								
            								String charr22[] = charr[i].split(",");
            								
            								if(charr22.length==3) {
            						
            								String nm = charr22[0].trim();
            								String ph = charr22[1].trim();
            								String bl = charr22[2].trim();
            								
            								System.out.println(nm+"="+ph+"="+bl);
            							
            								if(bl.length()>0) {
            								
            								try {
            									 if(Double.parseDouble(bl)<=500) {
            										 ChildNameBean chb = new ChildNameBean();
            										 chb.setName1(nm);
            										 chb.setPhoneNo1(ph);
            										 chb.setChbal(bl);
            										 chldlistlowbal.add(chb);
            									 }
            								} catch(Exception ss233) {
            									ss233.printStackTrace();
            								}
            								}
            								} 
            							}
            						}
            					} catch(Exception ee2) {
            						ee2.printStackTrace();
            					} 
                        
                        progressDialog.dismiss();
                        
                        if(chldlistlowbal.size()>0) {
							
                        	  Collections.sort(chldlistlowbal, new Comparator<ChildNameBean>() {
          						@Override
          						public int compare(ChildNameBean s1, ChildNameBean s2) {
          						return s1.getName1().compareToIgnoreCase(s2.getName1());
          						}
          						});
              
                        final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
        				dialog2.getWindow();
        				dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        				dialog2.setContentView(R.layout.contactsearchrecharge);
        		
        				dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT,
        						LayoutParams.FILL_PARENT);
        				
        				 ListView listView = (ListView) dialog2.findViewById(R.id.ListView01);
        				 EditText  EditText01 = (EditText)dialog2.findViewById(R.id.EditText01);
        				
        				 final TansAdapter2lowbl adapter22lb = new TansAdapter2lowbl(HomeScreenActivity.this, chldlistlowbal, chldlistlowbal);
        				 
        				 listView.setAdapter(adapter22lb);
        				 adapter22lb.notifyDataSetChanged();
        			
        				
        				EditText01.addTextChangedListener(new TextWatcher() {
        					
        				    @Override
        				    public void onTextChanged(CharSequence s, int start, int before,
        				            int count) {
        				        adapter22lb.getFilter().filter(s);
        				    }

        				    @Override
        				    public void beforeTextChanged(CharSequence s, int start, int count,
        				            int after) {
        				    }

        				    @Override
        				    public void afterTextChanged(Editable s) {
        				    }
        				});
      				        				 
        							dialog2.show();
                        
                        } else {
                        	getInfoDialog("Child not available.");
                        }
                        
                        break;  
                        default:  
                        	
                        	break;
                    }  
                }  
            };  
        };  
        grptrd.start(); 
    	
	}
	
	
	private void showChildListPay() {
try {
			
			SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(this);
			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
			
			  String utyp11 = sharedPrefsdd.getString("ut_type",  "");
			  String unm11 = sharedPrefsdd.getString("un_name",  "");
         		
			  String parameter2 = "http://api.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>";
				parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<uid>", "").replaceAll("<umob>", "");
            
                String urlchild = parameter2;
                // the user type decides which actions the child tree offers
                if (utyp11.toLowerCase().equalsIgnoreCase("admin")) {
                	doRequestChildtreepay(urlchild, 4, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else if (utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")) {
  				doRequestChildtreepay(urlchild, 3, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else if (utyp11.toLowerCase().equalsIgnoreCase("distributor")) {
  				doRequestChildtreepay(urlchild, 2, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else  if (utyp11.toLowerCase().equalsIgnoreCase("dealer")) {
  				doRequestChildtreepay(urlchild, 1, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else {
  				doRequestChildtreepay(urlchild, 0, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  }
			
		} catch(Exception ee11) {
			
		}
	
}

	private void doRequestChildtreepay(final String url, final int usertyp, final String rECHARGE_REQUEST_MOBILENO, final String unm11) throws Exception 
	    {
			final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this, R.style.MyTheme);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			
			Thread grptrd = new Thread() {  
				String res = "";
	            @Override  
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
	              
	            private Handler grpmessageHandler2 = new Handler() {  
	  
	                @Override  
	                public void handleMessage(Message grpmsg2) {  
	                    super.handleMessage(grpmsg2);  
	                    switch (grpmsg2.what) {  
	                        case 2: 
	                        	
	    progressDialog.dismiss();
	 
    String result1 = "";
    String data1 = "";
        	
    List<ChildBean> detaillist = new ArrayList<ChildBean>();
	if(res!=null && !res.equals("")) {
    try {
		
        res = "["+res+"]";

       JSONArray ja = new JSONArray(res);
 
       for (int i = 0; i < ja.length(); i++) {
        JSONObject jo = (JSONObject) ja.getJSONObject(i);
                       
        result1 = jo.getString("Status").trim();
                       
        data1 = jo.getString("Data").trim();

                       }
                       
                if(result1.equalsIgnoreCase("True")) {
                	
                	detaillist.clear();
        	
       JSONArray ja1 = new JSONArray(data1);
    
       for (int i1 = 0; i1 < ja1.length(); i1++) {
        JSONObject jo1 = (JSONObject) ja1.getJSONObject(i1);
                       
                 ChildBean mcc = new ChildBean();
       
                 mcc.setUserId(jo1.getString("UserId").trim());
                 mcc.setUserName(jo1.getString("UserName").trim());
                 mcc.setFirstName(jo1.getString("FirstName").trim());
                
                 mcc.setLastName(jo1.getString("LastName").trim());
                  mcc.setMobileNo(jo1.getString("MobileNo").trim());
                
                     try{
                     	mcc.setBalance(jo1.getString("Balance").trim());
                 } catch(Exception child_bal) {
                 	mcc.setBalance("0");
                 }
                 
                 detaillist.add(mcc);
                                     }
        	
                } else {
                	detaillist.clear();
                }
                
    } catch(Exception ss23) {
    	detaillist.clear();
    }
    } else {
    	detaillist.clear();
    }
                if(detaillist.size()>0) {
                	
                	   Collections.sort(detaillist, new Comparator<ChildBean>() {
										@Override
										public int compare(ChildBean s1, ChildBean s2) {
										return s1.getUserName().compareToIgnoreCase(s2.getUserName());
										}
										});
        						
        						final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);						
        						viewDialog1123.getWindow().setFlags(
        								WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        								WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        						viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
        						LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this
        								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        						View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
        						viewDialog1123.setContentView(dialogView1123);
        						viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT,
        								LayoutParams.FILL_PARENT);
        						viewDialog1123.show();
				
			TextView texttitle110 = (TextView)dialogView1123.findViewById(R.id.texttitle110);
			
			final EditText  EditText01 = (EditText)dialogView1123.findViewById(R.id.EditText01);
			
			Button rechbtnhghtariff = (Button)dialogView1123.findViewById(R.id.rechbtnhghtariff);
			
			final ListView listView33 = (ListView)dialogView1123.findViewById(R.id.ListView01);
			
			 EditText01.setText("");
			 texttitle110.setText(rECHARGE_REQUEST_MOBILENO+" - "+unm11);
							
							final ChildAdaptertreepay adapterChild =
									new ChildAdaptertreepay(HomeScreenActivity.this, detaillist, detaillist, viewDialog1123, usertyp);
									listView33.setAdapter(adapterChild);
									adapterChild.notifyDataSetChanged();
				
									rechbtnhghtariff.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											String fil = EditText01.getText().toString().trim();
											if(fil.length()<=0) {
												adapterChild.getFilter().filter("-");
											} else {
											adapterChild.getFilter().filter(fil);
											}
										}
									});
                } else {
                	getInfoDialog("Child not available.");
                }
	                            
                            break;  
                            default:  
                            	
                            	break;
	                    }
	                }  
	            };  
	        };  
	        grptrd.start(); 
	    	
		}

}
