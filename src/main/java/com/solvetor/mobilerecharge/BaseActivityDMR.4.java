package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BaseActivityDMR extends Activity {

	private String[] menuItemsoperator;

	private Integer[] mThumbIdsfinaloperator;

	private EditText editText5;

	private EditText editText1,editText2,editText3,editText4,editText6;

	private ImageView imgView;

	private Spinner commonSpinnercircled;


	private String selectedoperatorname="";


	private String selectedoperatorshortcd;

	private Dialog myDialogbase;

	private Dialog viewDialogr;

	private final String[] postpaidProviderArraybbdmr = {"Vodafone", "Idea", "Airtel", "Docomo","BSNL","RelianceJio"};

	private final Integer[] postpaidProviderArrayImagesbbdmr = {R.drawable.vodafon_rgh, R.drawable.idea_logo, R.drawable.airtel_rgh, R.drawable.tatadocomo_rgh,R.drawable.bsnl_rgh,R.drawable.rel_jio};

	private final String[] gasProvidershhbb ={
			"MahanagarGas",
			"IndraprastGas",
			"GujaratGascompanyLimited",
			"ADANIGAS",
			"HaryanaCitygas",
			"SitiEnergy",
			"TripuraNaturalGasCompanyLtd",
			"SabarmatiGasLimited",
			"UniqueCentralPipedGasesPvtLtd",
			"VadodaraGasLimited"};
	private final Integer[] gasProvidersImageshhbb ={R.drawable.mgas,R.drawable.igl,R.drawable.ggas,R.drawable.adani,R.drawable.hcg,R.drawable.sitigas,R.drawable.tngcl,R.drawable.sabarmatigas,R.drawable.ucpgl,R.drawable.vadogas};
	private final Integer[] waterProvidersImageshhbb ={R.drawable.uitbhiwandi,R.drawable.uitbhiwandi,R.drawable.uttjal,R.drawable.uttjal,R.drawable.djb,R.drawable.djb,R.drawable.mcg,R.drawable.mcg};

	private final String[] broadProvidershhbb ={"ConnectBroadband-Retail","ConnectBroadband-Online","HathwayBroadband-Retail","HathwayBroadband-Online"};
	private final Integer[] broadProvidersImageshhbb ={R.drawable.connect,R.drawable.connect,R.drawable.hathway,R.drawable.hathway};

	private final String[] cityarray ={"Agra","Ahmedabad","Bhiwandi","Surat"};
	private final Integer[] cityarrayImages ={R.drawable.aaa,R.drawable.aaa,R.drawable.bbb,R.drawable.sss};

	private static String encodeQueryParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private void getUTDialogHomeonlyelebb(final String selectedoperatorshortcd2, int position) {


		myDialogbase = getMyDialog(position);
		myDialogbase.setCancelable(true);
		editText1 = getEditText1();
		editText1.setInputType(2);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
		imgView = getImgView();
		TableRow tableRow1= (TableRow) myDialogbase.findViewById(R.id.tableRow1my);
		if(selectedoperatorshortcd2.equalsIgnoreCase("TorrentPower")){
			editText1.setHint("Service No");
		}else{
			editText1.setHint("Account No");
		}
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContactBase1();
			}
		});


		TableRow tableRow3= (TableRow) myDialogbase.findViewById(R.id.tableRow2my);
		tableRow3.removeAllViews();

		TableRow tableRow22= (TableRow) myDialogbase.findViewById(R.id.tableRow22my);
		tableRow22.removeAllViews();
		if(selectedoperatorshortcd2.equalsIgnoreCase("TorrentPower")){
			tableRow3.removeAllViews();
			tableRow22.removeAllViews();
			tableRow3.addView(getSpinnerCircle(cityarray,cityarrayImages));
		} else if(selectedoperatorshortcd2.equalsIgnoreCase("MSEDCLimited")|| selectedoperatorshortcd2.equalsIgnoreCase("RelianceEnergyMumbai")){
			tableRow3.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(1);
			editText3.setHint("Cycle");
			tableRow3.addView(editText3);

			tableRow22.removeAllViews();
			editText4 = getEditText4();
			editText4.setInputType(1);
			editText4.setHint("Billing Unit");
			tableRow22.addView(editText4);
		} else if(selectedoperatorshortcd2.equalsIgnoreCase("AdaniElectricityMumbaiLimited")){
			tableRow3.removeAllViews();
			tableRow22.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(1);
			editText3.setHint("Cycle");
			tableRow3.addView(editText3);
		}else if(selectedoperatorshortcd2.equalsIgnoreCase("JharkhandBijliVitranNigamLimited")){
			tableRow3.removeAllViews();
			tableRow22.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(1);
			editText3.setHint("Sub Division Code");
			tableRow3.addView(editText3);
		}

		TableRow tableRow33= (TableRow) myDialogbase.findViewById(R.id.tableRow3my);
		editText5 = getEditText5();
		editText5.setInputType(1);
		editText5.setHint("Cust Name");
		tableRow33.addView(editText5);

		TableRow tableRow24= (TableRow) myDialogbase.findViewById(R.id.tableRow5my);
		editText6 = getEditText6();
		editText6.setInputType(2);
		editText6.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		editText6.setHint("Cust Mobile No");
		tableRow24.addView(editText6);

		TableRow tableRow2= (TableRow) myDialogbase.findViewById(R.id.tableRow6my);
		editText2 = getEditText2();
		editText2.setInputType(2);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		final Button textcustinfoutility= (Button)myDialogbase.findViewById(R.id.BTN_dthroffer);
		textcustinfoutility.setText("Bill Fetch Info");
		textcustinfoutility.setVisibility(View.VISIBLE);
		textcustinfoutility.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String mob3 = editText1.getText().toString().trim();
				if(mob3.length()<=0){
					Toast.makeText(BaseActivityDMR.this, "Invalid Number." , Toast.LENGTH_LONG).show();
				}else {
					String billFetchUrl;
					if(selectedoperatorshortcd2.equalsIgnoreCase("TorrentPower")){
						String selectedCirclenm = commonSpinnercircled.getSelectedItem().toString();
						if(selectedCirclenm.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid City Name." , Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(selectedCirclenm)).replaceAll("<op2>", "");

						}
					}else if(selectedoperatorshortcd2.equalsIgnoreCase("MSEDCLimited")){
						String cyc = editText3.getText().toString().trim();
						String bunt = editText4.getText().toString().trim();
						if(cyc.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Cycle." , Toast.LENGTH_LONG).show();
							return;
						}else if(bunt.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Bill Unit." , Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(cyc)).replaceAll("<op2>", encodeQueryParam(bunt));
						}
					}else if(selectedoperatorshortcd2.equalsIgnoreCase("AdaniElectricityMumbaiLimited")){
						String cycl = editText3.getText().toString().trim();
						if(cycl.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Cycle." , Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(cycl)).replaceAll("<op2>", "");
						}
					}else if(selectedoperatorshortcd2.equalsIgnoreCase("JharkhandBijliVitranNigamLimited")){
						String subdc = editText3.getText().toString().trim();
						if(subdc.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Sub Division Number.", Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(subdc)).replaceAll("<op2>", "");
						}
					}else{
						billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", "").replaceAll("<op2>", "");
					}
					final String billfetchurlfinal =billFetchUrl;
					final ProgressDialog progressDialog = new ProgressDialog(BaseActivityDMR.this);
					progressDialog.setIcon(R.drawable.smallicon);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread thread = new Thread() {
						String resp = "";
						Message grpresp = Message.obtain();
						@Override
						public void run() {

							try {
								grpresp.what = 2;
								resp = CustomHttpClient.executeHttpGet(billfetchurlfinal);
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

							grpmessageHandler2.sendMessage(grpresp);
						}

						private Handler grpmessageHandler2 = new Handler() {

							@SuppressWarnings("deprecation")
							@Override
							public void handleMessage(Message grpmsg2) {
								super.handleMessage(grpmsg2);

								switch (grpmsg2.what) {
									case 2:
										progressDialog.dismiss();
										if (!resp.equalsIgnoreCase("")) {
											try {

												resp = "[" + resp + "]";
												JSONArray ja = new JSONArray(resp);
												for (int i = 0; i < ja.length(); i++) {

													JSONObject jo = ja.getJSONObject(i);
													String tel1 = jo.getString("Message").trim().replace("<", "").replace(">", ",").trim();
													String fnlmsg = tel1.substring(0, tel1.length() - 1).trim();
													String billamount = "";
													String billno = "";
													String billdate = "";
													String billduedate = "";
													String outstandingamount = "";
													String partialbill = "";
													String custname = "";
													try {
														String[] arr = fnlmsg.split(",");
														billamount = "" + arr[0].trim();//billamount
														if (billamount.contains(".")) {
															billamount = billamount.substring(0, billamount.lastIndexOf(".")).trim();
														}
														billno = "" + arr[1].trim();//billno
														billdate = "" + arr[2].trim();//billdate
														billduedate = "" + arr[3].trim();//billduedate
														outstandingamount = "" + arr[4].trim();//outstandingamount
														partialbill = "" + arr[5].trim();//partialbill
														custname = "" + arr[6].trim();//custname

													} catch (Exception e) {

													}
													final Dialog dialog = new Dialog(BaseActivityDMR.this);
													dialog.getWindow();
													dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
													dialog.setContentView(R.layout.dthcustinfodialog);
													dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
													dialog.setCancelable(true);
													final TextView textcustinfottl = (TextView) dialog.findViewById(R.id.textcustinfottl);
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
													textdthcustname.setText("Cust Name : " + custname);
													textdthstatus.setText("Bill No : " + billno + "\nPatial Pay : " + partialbill);
													textdthmonthrech.setText("Bill Amount : " + billamount);
													textdthbalance.setText("Bill Date : " + billdate);
													textdthplan.setText("Due Date : " + billduedate);
													textdthnextrech.setText("Outstanding Amount : " + outstandingamount);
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

												Toast.makeText(BaseActivityDMR.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
											}

										} else {
											Toast.makeText(BaseActivityDMR.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
										break;

									default:
										break;
								}
							}
						};
					};
					thread.start();}

			}
		});

		myDialogbase.show();



	}


	protected void methodOperatorSelectHomeUTbase(String menuname, int selectedMenuIndex2,final String the_string) {

		viewDialogr = new Dialog(BaseActivityDMR.this);
		viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogViewr = inflater.inflate(R.layout.home_grid, null);
		viewDialogr.setContentView(dialogViewr);
		viewDialogr.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		viewDialogr.show();
		TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);
		txtmenu.setText("" + menuname);


		switch (selectedMenuIndex2) {

			case 201:
				menuItemsoperator = gasProvidershhbb;
				mThumbIdsfinaloperator = gasProvidersImageshhbb;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;
			case 203:
				menuItemsoperator = waterProvidershhbb;
				mThumbIdsfinaloperator = waterProvidersImageshhbb;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;

			case 204:
				menuItemsoperator = broadProvidershhbb;
				mThumbIdsfinaloperator = broadProvidersImageshhbb;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;

			case 205:
				menuItemsoperator = postpaidProviderArraybbdmr;
				mThumbIdsfinaloperator = postpaidProviderArrayImagesbbdmr;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;


			default:
				break;
		}

		MenuArrayAdapter maarech = new MenuArrayAdapter(this, menuItemsoperator, mThumbIdsfinaloperator, "");
		gridmenuop.setAdapter(maarech);
		maarech.notifyDataSetChanged();
		gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedoperatorname = menuItemsoperator[position];
				selectedoperatorshortcd = menuItemsoperator[position];
				System.out.println("Select Operator Position is: "+ selectedoperatorshortcd);
				getUTDialogHomebase(selectedoperatorshortcd, position,the_string);


			}
		});
	}

}
