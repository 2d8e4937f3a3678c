package com.solvetor.mobilerecharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BaseActivityDMR extends Activity
{
	private String[] menuItemsoperator	;
	private Integer[] mThumbIdsfinaloperator;
	
	protected EditText edtDTHbookDOBbb;
	protected int pYear;
	protected int pMonth;
	protected int pDay;
	
	private String selectedoperatorname="";
	private String selectedoperatorshortcd;
	
	private Dialog viewDialogrHomebb;
	private Dialog dialogBookFormbb;
	
	//////////////DTH  BOOKING PLAN List
	private ListView list_planbb;
	private final String[] dthBookProvidersdmr = {"AirtelDTH SD","AirtelDTH HD","DishTV SD","DishTV HD","TataSky SD","TataSky HD","VideoconD2H SD","VideoconD2H HD"};
	private final Integer[] dthBookProvidersImagesdmr = {R.drawable.airtel_dth,R.drawable.airtel_dth,
			R.drawable.dishtv_dth ,R.drawable.dishtv_dth ,R.drawable.tatasky_dth,R.drawable.tatasky_dth,
			R.drawable.videocon_dth,R.drawable.videocon_dth };
	
	private DthBookPlanListAdapter adapterPlanListbb;
	private LinkedList<PlanListBean> planListDTHbb = new LinkedList<PlanListBean>();
	private List<ChildNameBean> chldlist11 =new ArrayList<ChildNameBean>(); 
	
	

	@Override
	protected Dialog onCreateDialog(int id) {
	       switch (id) {

	        // date of birth picker for the DTH booking form
	        case 1:
	    		System.out.println("=========case dialog start date-------");
	            return new DatePickerDialog(this, pDateSetListener, pYear, pMonth, pDay);
	       default:
	       break;
	       }
	       return null;
	   }
	 
	protected void methodOperatorSelectDthBookDMRbb(final String menuname1, int selectedMenuIndex22) {

		// custom dialog
		
		viewDialogrHomebb = new Dialog(this);
		viewDialogrHomebb.getWindow().setFlags(2, 2);
		viewDialogrHomebb.requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		LayoutInflater vinflaterb = (LayoutInflater) 
		getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View dialogViewr = vinflaterb.inflate(R.layout.home_grid, null);

		viewDialogrHomebb.setContentView(dialogViewr);
		viewDialogrHomebb.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewDialogrHomebb.show();

		TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);

		txtmenu.setText(""+menuname1);

		
			menuItemsoperator= dthBookProvidersdmr;
			mThumbIdsfinaloperator =  dthBookProvidersImagesdmr;
			  
			menuItemsoperator=  AppUtils.arrayToString(menuItemsoperator).split(",");		

		 MenuArrayAdapter maarech = new MenuArrayAdapter(
					this,menuItemsoperator, mThumbIdsfinaloperator,"");
			
			gridmenuop.setAdapter(maarech);

			maarech.notifyDataSetChanged();

			gridmenuop.setOnItemClickListener(new OnItemClickListener() {
			 
				 @Override
				 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
                  selectedoperatorname = menuItemsoperator[position]; // set operator dth name
                  System.out.println("Select Operator is: "+selectedoperatorname);
					 selectedoperatorshortcd = dthBookProvidersdmr[position]; // set operator dth code
					 String temp ="";
					 if(selectedoperatorname.equalsIgnoreCase("AirtelDTH SD")) {
						 temp = "1";
					 }else if(selectedoperatorname.equalsIgnoreCase("AirtelDTH HD")) {
						 temp = "2";
					 }else if(selectedoperatorname.equalsIgnoreCase("DishTV SD")) {
						 temp = "3";
					 }else if(selectedoperatorname.equalsIgnoreCase("DishTV HD")) {
						 temp = "4";
					 }else if(selectedoperatorname.equalsIgnoreCase("TataSky SD")) {
						 temp = "5";
					 }else if(selectedoperatorname.equalsIgnoreCase("TataSky HD")) {
						 temp = "6";
					 }else if(selectedoperatorname.equalsIgnoreCase("VideoconD2H SD")) {
						 temp = "7";
					 }
					 else if(selectedoperatorname.equalsIgnoreCase("VideoconD2H HD")) {
						 temp = "8";
					 }
					 getListDthBookPlansDMRbb(temp);
					 
					 SharedPreferences shareprefs = getApplication().getSharedPreferences("mypref",
		                        MODE_PRIVATE);            
		                
		                SharedPreferences.Editor e = shareprefs.edit();
		                e.clear();
		                e.putString("operator", selectedoperatorname);
		                e.commit();
				 }
				 
				});
	} 

	protected void getListDthBookPlansDMRbb(String temp) {

		viewDialogrHomebb = new Dialog(this);
		viewDialogrHomebb.getWindow().setFlags(2, 2);
		viewDialogrHomebb.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View dialogViewr = lin1.inflate(R.layout.dthbook_planlist, null);

		viewDialogrHomebb.setContentView(dialogViewr);
		viewDialogrHomebb.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewDialogrHomebb.show();

		list_planbb = (ListView) viewDialogrHomebb.findViewById(R.id.list_plan);
		
		TextView txtHeaderDTH = (TextView) viewDialogrHomebb
				.findViewById(R.id.txtHeaderDTH);
		System.out.println("selection is: "+temp);
		txtHeaderDTH.setText(selectedoperatorname+" "+"Plan list");
		
		
		try {
			planListDTHbb.clear();
			
			String URL 		= 	"http://api.rechargeportal.example/ReCharge/APIAndroid.aspx";
				 String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&ServiceId=<serviceid>&source=ANDROID");
			    
					parameter 		=	parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter 		=	parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
					parameter 		=	parameter.replaceAll("<comm>", "DSN");
					parameter 		=	parameter.replaceAll("<serviceid>", temp);
     		
			    System.out.println("url=="+URL);
			     
			     String schmenm = CustomHttpClient.executeHttpGet(URL+parameter);
			    
			     System.out.println("dth=="+schmenm);

			     String[] arr = schmenm.split("#");
					 for (int i=0; i < arr.length-1; i++) {

						 String name =  arr[i].substring(0,arr[i].indexOf(",")).trim();
						 String amt =  arr[i].substring(arr[i].indexOf(",")+1,arr[i].length()).trim();
												 
						 String SchemeAmt[]=  amt.replaceAll("", "").split(",");
						 System.out.println("Amount: "+SchemeAmt[0]+", OfferName:"+SchemeAmt[1]);
							String AmountScheme=SchemeAmt[0];
							String OfferNameScheme=SchemeAmt[1];
							
							PlanListBean plb = new PlanListBean();
							
							plb.setSname(name);
							plb.setSamount(AmountScheme);
							plb.setSoffer(OfferNameScheme);
							planListDTHbb.add(plb);
							 
				 }

			 		}
						catch(Exception e1){
				e1.printStackTrace();
				planListDTHbb.clear();
				
			} 
		
		
		adapterPlanListbb = new DthBookPlanListAdapter(this, planListDTHbb);
		list_planbb.setAdapter(adapterPlanListbb);
		adapterPlanListbb.notifyDataSetChanged();
	
		list_planbb.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {

				dialogBookFormbb = new Dialog(BaseActivityDMR.this);
				dialogBookFormbb.getWindow().setFlags(2, 2);
				dialogBookFormbb.requestWindowFeature(Window.FEATURE_NO_TITLE);

				LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View dialogView112 = lin1.inflate(R.layout.dth_request, null);

				dialogBookFormbb.setContentView(dialogView112);
				dialogBookFormbb.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				dialogBookFormbb.show();
				
				
				final EditText edtDTHbookProvider = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookProvider);
				
				final EditText edtDTHbookSchemeName = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookSchemeName);
				final EditText edtDTHbookAmt = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookAmt);
				final EditText edtDTHbookOfferName = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookOfferName);
				
				final EditText edtDTHbookName = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookName);
				final EditText edtDTHbookMobile = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookMobile);
				final EditText edtDTHbookAltMobile = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookAltMobile);
				final EditText edtDTHbookAddress = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookAddress);
				final EditText edtDTHbookPincode = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookPincode);
				
				edtDTHbookDOBbb = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookDOB);
				Button BTN_DTHBOOK_REQUEST = (Button) dialogBookFormbb.findViewById(R.id.BTN_DTHBOOK_REQUEST);
				Button BTN_DTHBOOK_CANCEL = (Button) dialogBookFormbb.findViewById(R.id.BTN_DTHBOOK_CANCEL);
				
				String scheme_offer_name = planListDTHbb.get(position).getSname();  // name is here
				String scheme_price  = planListDTHbb.get(position).getSamount(); // amount is here
				String scheme_offer_desc  = planListDTHbb.get(position).getSoffer(); // offerdesc is here
				
				
				System.out.println("offer name is ==> "+scheme_offer_name);
				System.out.println("offer price is ==> "+scheme_price);
				System.out.println("offer desc. is ==> "+scheme_offer_desc);
				
				
				SharedPreferences shareprefs = getApplication().getSharedPreferences("mypref",
	                        MODE_PRIVATE);            
				
				String getOperator = shareprefs.getString("operator", "");
				System.out.println("Operator. is ==> "+getOperator);
		
				edtDTHbookProvider.setText(""+getOperator);
				edtDTHbookSchemeName.setText(""+scheme_offer_name);
				edtDTHbookAmt.setText(""+scheme_price);
				edtDTHbookOfferName.setText(""+scheme_offer_desc);
				
				// show date for dob
				
				 final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
		        pYear = cal.get(Calendar.YEAR);
		        pMonth = cal.get(Calendar.MONTH);
		        pDay = cal.get(Calendar.DATE);
		        
		        edtDTHbookDOBbb.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(View arg0) {
		                showDialog(1);
		            }
		        });

		        //getting current date
		        
		        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		    	String date = df.format(Calendar.getInstance().getTime());
		         System.out.println("start DTTTTT"+date);
		         edtDTHbookDOBbb.setText(""+date);
				
				
				BTN_DTHBOOK_REQUEST.setOnClickListener(new OnClickListener() {

					
					@Override
					public void onClick(View v) {
						String namedth = edtDTHbookName.getText().toString().trim();
		
						String mobdth = edtDTHbookMobile.getText().toString().trim();
						String mobaltdth = edtDTHbookAltMobile.getText().toString().trim();
						
						String amount = edtDTHbookAmt.getText().toString().trim();
						String offer = edtDTHbookOfferName.getText().toString().trim();
						String adddth = edtDTHbookAddress.getText().toString().trim();
						String pincode = edtDTHbookPincode.getText().toString().trim();
						String dthScheme = edtDTHbookSchemeName.getText().toString().trim();

						if(namedth.length()<=1){
							Toast.makeText(BaseActivityDMR.this, "Invalid Name.", Toast.LENGTH_LONG).show();	
						}
						
						else if(mobdth.length()!=10){
							Toast.makeText(BaseActivityDMR.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();		
						}
						else if(mobaltdth.length()!=10){
							Toast.makeText(BaseActivityDMR.this, "Invalid Alternate Mobile No.", Toast.LENGTH_LONG).show();		
						}
						
						
						else if(adddth.length()<=3){
							Toast.makeText(BaseActivityDMR.this, "Invalid Address.", Toast.LENGTH_LONG).show();		
						}
						else if(pincode.length()<6){
							Toast.makeText(BaseActivityDMR.this, "Invalid Pincode.", Toast.LENGTH_LONG).show();		
						}
						else{
							
							/*New Service ID: 
1 - Airtel SD
2 - Airtel HD
3 - Dish SD
4 - Dish HD
5 - Tata Sky SD
6 - Tata Sky HD
7 - Video SD
8 - Video HD*/
							
							final ProgressDialog progressDialog =	ProgressDialog.show(BaseActivityDMR.this,
									"Sending Request!!!", "Please Wait...");
							// spawn off a worker thread to send the booking request
							Thread thread = new Thread() {
								// define a handler that will receive messages
								// from the
								// thread and update the progress
								@SuppressLint("HandlerLeak")
								private Handler grpmessageHandler2 = new Handler() {
									@Override
									public void handleMessage(Message grpmsg2) {
										super.handleMessage(grpmsg2);

										switch (grpmsg2.what) {
										case 2:
											String res = grpmsg2.getData().getString(
													"text").trim();

											getInfoDialog(res);
											
											break;

										}
										progressDialog.dismiss();
										dialogBookFormbb.dismiss();
									}
								};

								// define the code block to run in this thread
								public void run() {
									Message grpresp = Message.obtain();
									grpresp.what = 2;
									String grptext;
									try {

										ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
												1);
										nameValuePairs.add(new BasicNameValuePair(
												"Mob", 
												AppUtils.RECHARGE_REQUEST_MOBILENO));
										
										
										nameValuePairs.add(new BasicNameValuePair(
												"pin", 
												AppUtils.RECHARGE_REQUEST_PIN));
										
										nameValuePairs.add(new BasicNameValuePair(
												"ReqMobileno", 
												mobdth));	
										
										nameValuePairs.add(new BasicNameValuePair(
												"AltMobileno", 
												mobaltdth));
										
										nameValuePairs.add(new BasicNameValuePair(
												"Name", 
												namedth));
										
										nameValuePairs.add(new BasicNameValuePair(
												"Address", 
												adddth));
										
										nameValuePairs.add(new BasicNameValuePair(
												"offerddetails", 
												offer));	
										
										nameValuePairs.add(new BasicNameValuePair(
												"Amount", 
												amount));
										nameValuePairs.add(new BasicNameValuePair(
												"SchemeName", 
												dthScheme));
										
										nameValuePairs.add(new BasicNameValuePair(
												"Cmd", 
												"DTHBook"));
										nameValuePairs.add(new BasicNameValuePair(
												"ServiceId", 
												temp));
										nameValuePairs.add(new BasicNameValuePair(
												"source", 
												"ANDROID"));
										
										nameValuePairs.add(new BasicNameValuePair(
												"pincode", 
												pincode));
										nameValuePairs.add(new BasicNameValuePair(
												"balance", 
												"DMR"));
										
										
										
										String url = "http://api.rechargeportal.example/ReCharge/APIAndroid.aspx";

										grptext = CustomHttpClient
												.executeHttpPost(
														url,nameValuePairs);
										
										System.out.println("url----"+grptext);
										Bundle b = new Bundle();
										b.putString("text", grptext);
										grpresp.setData(b);
									} 
									catch (Exception ex) {
										grptext = "Error";
										// copy message to bundle
										Bundle b = new Bundle();
										b.putString("text", grptext);
										grpresp.setData(b);

										ex.printStackTrace();

									}
									grpmessageHandler2.sendMessage(grpresp);

								}
							};
							thread.start();

						}
					
					}
				});
				BTN_DTHBOOK_CANCEL.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogBookFormbb.dismiss();
					}
				});
				
				
				
			}
			
		});
		
	}
	
	private void showChildListDMR1() {

	
		String parameter33 = new String("http://api.rechargeportal.example/Recharge/AndroidApi.asmx/GetChildDetailDMR?MobileNo=<mobile_number>&PinNo=<message>&Balance=DMR");
		    
			parameter33 		=	parameter33.replaceAll("<message>", AppUtils.RECHARGE_REQUEST_PIN);
			parameter33 		=	parameter33.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		    
				chldlist11.clear();
				 
				try {
					
				 	doRequestChildDMR1(parameter33);
				} catch (Exception e) {
			 		e.printStackTrace();
				}
			
		}
}
