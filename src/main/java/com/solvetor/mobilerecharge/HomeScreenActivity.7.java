package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

/*
 * Home screen: sets up the home menu for each user type, runs the balance and news
 * downloads, and opens the dialog or screen for the menu item chosen.
 */
public class HomeScreenActivity extends BaseActivity {

	private TextView textViewnews, textusername, textusertype;
	private int selectedMenuIndex1=-1;
	private final String[] defaultFOSGPRS = new String[]
			{"Balance Enquiry", "Payment Transfer","Payment Revert","Debit List","Change Pin","Create Downline User","FOS Statements","Logout"};
	private final Integer[] mThumbIdsFOS = { R.drawable.balanceinquiry,
			R.drawable.paymenttransfer,
			R.drawable.paymentrevart,R.drawable.dblist,
					R.drawable.changepin,R.drawable.createuser,R.drawable.ic_fos_stmnt,
					R.drawable.ic_logot};

	private Integer[] mThumbIdsfinal=new Integer[]{};
	private String[] menuItemsHome=new String[]{};
	private GridView gv;
	private LinearLayout linlaybottombalance;

	public class DownloadBal  extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String response="";
			for (String url : urls) {
				try{
					String res = CustomHttpClient.executeHttpGet(url);
					response=res.toString();
					System.out.println("bal="+response);
				}catch(Exception e){
					response="";
					e.printStackTrace();
				}
			}
			return response;
		}


		@Override
		protected void onPostExecute(String result) {
			try{
				if (result != null && !result.equals("")) {
					String bll=result.replace("Your Balance is", "");
					bll=bll.replace("Rs", "");
					bll=bll.trim();
					textuserbalance.setText("Bal: "+bll);
				}
			}catch(Exception e){e.printStackTrace();}
		}
	}


	public class DownloadNews  extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String response="";
			for (String url : urls) {
				try{
					String res = CustomHttpClient.executeHttpGet(url);
					response=res.toString();
					System.out.println("news="+response);
				}catch(Exception e){
					response="";
					e.printStackTrace();
				}
			}
			return response;
		}


		@Override
		protected void onPostExecute(String result) {
			try{
				if (result != null && !result.equals("")) {
					result=result.trim();
					result=result+"                           "+result+"                                  "+result;
					textViewnews.setText(Html.fromHtml(result));
				}else{
					textViewnews.setText("");
				}
			}catch(Exception e){e.printStackTrace();textViewnews.setText("");}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String uttt=sharedPrefs.getString("ut_type", "Unknown");
		String unnn=sharedPrefs.getString("un_name", "Unknown");

		textViewnews.setVisibility(View.VISIBLE);



		if(uttt.equalsIgnoreCase("FOS")){
			menuItemsHome=defaultFOSGPRS;
			mThumbIdsfinal=mThumbIdsFOS;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
		}else if(uttt.toLowerCase().equalsIgnoreCase("user") || uttt.toLowerCase().equalsIgnoreCase("dealer")){
			menuItemsHome=defaultMenuItemsGPRSusr;
			mThumbIdsfinal=mThumbIds2usr;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
		}else if(uttt.toLowerCase().equalsIgnoreCase("admin")){
			menuItemsHome=defaultMenuItemsGPRSadmin;
			mThumbIdsfinal=mThumbIds2admin;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
        }else{
			menuItemsHome=defaultMenuItemsGPRS;
			mThumbIdsfinal=mThumbIds2;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
		}
		linlaybottombalance.setVisibility(View.VISIBLE);

		textusertype.setText(""+uttt);
		textusername.setText(""+unnn);

		balanceMethod();

		textViewnews.setSelected(true);
		textViewnews.setSingleLine(true);
		textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textViewnews.setHorizontallyScrolling(true);
		textViewnews.setFocusableInTouchMode(true);
		textViewnews.setMarqueeRepeatLimit(-1);
		String message1="news "+AppUtils.RECHARGE_REQUEST_PIN;
		String URL44=new String("http://recharge-api.example/ReCharge/APIs.aspx?");
		String parameter44 = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
		parameter44 = parameter44.replaceAll("<message>", URLEncoder.encode(message1));
		parameter44 = parameter44.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		String fnlurl=URL44+parameter44;
		DownloadNews tasknews = new DownloadNews();
		tasknews.execute(new String[]{fnlurl});

		System.out.println("server no="+AppUtils.RECHARGE_REQUEST_MOBILENO);
		MenuArrayAdapter maa = new MenuArrayAdapter(getApplicationContext(), menuItemsHome, mThumbIdsfinal, "");
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();
	}
	
	private void balanceMethod(){

				String balll="Bal "+AppUtils.RECHARGE_REQUEST_PIN;
				String URL=new String("http://recharge-api.example/ReCharge/APIs.aspx?");
				String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
				parameter = parameter.replaceAll("<message>", URLEncoder.encode(balll));
				parameter = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				
				DownloadBal tasknews = new DownloadBal();
				tasknews.execute(new String[]{URL+parameter});
	}
	
	
	@Override
	protected void bankMethod() {
		Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(LayoutParams.FLAG_DIM_BEHIND,
				LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater builderreclist112 = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout112 = builderreclist112.inflate(R.layout.bankpopup,
				null);
		viewDialog112.setContentView(layout112);
		viewDialog112.getWindow().setLayout(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		viewDialog112.show();
	}
	
	
	
	@Override
	public void onBackPressed() {
		finish();
		Intent homeScreenIntent = new Intent(this,
				LoginActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left,
				R.anim.backslide_out_left);
	}

	
	private void getDialog(){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
          String uttt=sharedPrefs.getString("ut_type", "Unknown");

        if(uttt.equalsIgnoreCase("FOS")){
            System.out.println("fos command==");
            switch (selectedMenuIndex1) {
                case 0:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    createConfirmDialog(getCommandString()); //Balance Enquiry
                    break;
                case 1:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    getPaymentDialog("");
                    break;

                case 2:
                    //Revert
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    getPaymentDialog("");
                    break;
                case 3:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    createConfirmDialog(getCommandString());//Debit List
                    break;
                case 4:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    changePinDialog();
                    break;

                case 5:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    masterDistributorForm();
                    break;
                case 6:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    finish();
                    Intent homeScreenIntent = new Intent(this,
                            FOSstatementsActivity.class);
                    startActivity(homeScreenIntent);
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_out_left);
                    break;
            }
        }else if(uttt.toLowerCase().equalsIgnoreCase("dealer") || uttt.toLowerCase().equalsIgnoreCase("user")){

            switch (selectedMenuIndex1) {
                case 0:
                    methodOperatorSelectHome("Recharge",1);
                    break;
                case 1:
                    methodOperatorSelectHome("DTH",2);
                    break;
                case 2:
                    methodOperatorSelectHome("SpecialRecharge",3);
                    break;

                case 4:
                    createConfirmDialog(getCommandString());
                    break;

                case 5:
                    getSearchMobileDialog();
                    break;

                case 6:
                    createConfirmDialog(getCommandString());
                    break;

                case 7:
                    getComplaintDialog();
                    break;

                case 8:
                    getComplaintStatusDialog();
                    break;

                case 9:
                    createConfirmDialog(getCommandString());
                    break;
                case 10:
                    createConfirmDialog(getCommandString());
                    break;

                case 11:
                    getBalanceCode();
                    break;

                case 12:
                    changePinDialog();
                    break;
            }

		}else if(uttt.toLowerCase().equalsIgnoreCase("admin")){

			switch (selectedMenuIndex1) {
				case 2:
					getPaymentDialog("");
					break;
				case 3:
					getPaymentDialog("");
					break;
				case 4:
					getSearchMobileDialog();
					break;
				case 5:
					createConfirmDialog(getCommandString());
					break;

				case 6:
					masterDistributorForm();
					break;

				case 7:
					createConfirmDialog(getCommandString());
					break;
				case 8:
					createConfirmDialog(getCommandString());
					break;
				case 9:
					createConfirmDialog(getCommandString());
					break;

				case 10:
					changePinDialog();
					break;
			}
        }else{

			switch (selectedMenuIndex1) {
				case 2:
					getPaymentDialog("");
					break;
				case 3:
					getPaymentDialog("");
					break;
				case 4:
					getSearchMobileDialog();
					break;
				case 5:
					createConfirmDialog(getCommandString());
					break;

				case 6:
					masterDistributorForm();
					break;

				case 7:
					createConfirmDialog(getCommandString());
					break;
				case 8:
					getComplaintDialog();
					break;

				case 9:
					getComplaintStatusDialog();
					break;

				case 10:
					createConfirmDialog(getCommandString());
					break;
				case 11:
					createConfirmDialog(getCommandString());
					break;
				case 12:
					getBalanceCode();
					break;

				case 13:
					changePinDialog();
					break;
			}
		}


	}


	protected void methodOperatorSelectHomeUThh(String menuname, int selectedMenuIndex2, String custinfo) {
	}


}
