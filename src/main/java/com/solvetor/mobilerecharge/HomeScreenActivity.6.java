package com.solvetor.mobilerecharge;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HomeScreenActivity extends BaseActivity {
	static Context conthome;

	private TextView textViewnews;

	private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();
	private ArrayList<PostpaidBean> listpostpaid = new ArrayList<PostpaidBean>();

	String acno = "";

	  @Override
	  protected void postPaidBookMethod()
	  {
		  	final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		  	viewDialog112.getWindow().setFlags(
		  			WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		  			WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		  	
		  	viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View dialogView112 = lin1.inflate(R.layout.postpaid_req_form, null);
			viewDialog112.setContentView(dialogView112);
			viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			viewDialog112.show();
			
			final EditText edtpostname=(EditText) dialogView112.findViewById(R.id.edtpostname);
			final EditText edtpostmob=(EditText) dialogView112.findViewById(R.id.edtpostmob);
			final EditText edtpostaltmob=(EditText) dialogView112.findViewById(R.id.edtpostaltmob);
			final Spinner spinppprovider=(Spinner) dialogView112.findViewById(R.id.spinppprovider);
			final EditText edtpostamount=(EditText) dialogView112.findViewById(R.id.edtpostamount);
			final EditText edtpostaddress=(EditText) dialogView112.findViewById(R.id.edtpostaddress);
			final EditText edtpincode=(EditText) dialogView112.findViewById(R.id.edtpincode);
			
			final Button BTN_DTHreq=(Button)dialogView112.findViewById(R.id.BTN_DTHreq);
			final Button BTN_DTH_CANCEL=(Button)dialogView112.findViewById(R.id.BTN_DTH_CANCEL);
			
			listpostpaid.clear();
			try {
				String URL = new String("http://rechargeapi.example/ReCharge/APIAndroid.aspx");
				String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");

				parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter = parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				parameter = parameter.replaceAll("<comm>", "PSM");
				System.out.println("url=="+URL);
				String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
				System.out.println("dth=="+dthnm);
				String[] arr = dthnm.split("#");
				for (int i = 0; i < arr.length - 1; i++) {
					String idd = arr[i].substring(0, arr[i].indexOf(",")).trim();
					String nmm = arr[i].substring(arr[i].indexOf(",") + 1, arr[i].length()).trim();
					PostpaidBean pb = new PostpaidBean();
					pb.setPid(idd);
					pb.setPname(nmm);
					listpostpaid.add(pb);
				}
		} catch (Exception e1) {
			e1.printStackTrace();
			listpostpaid.clear();
		}
		
		PostpaidAdapter adapterPP = new PostpaidAdapter(HomeScreenActivity.this, android.R.layout.simple_spinner_item, listpostpaid);
		spinppprovider.setAdapter(adapterPP);
		adapterPP.notifyDataSetChanged();
		
		BTN_DTH_CANCEL.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				viewDialog112.dismiss();
			}
		});
		
		BTN_DTHreq.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = edtpostname.getText().toString().trim();
				String mob=edtpostmob.getText().toString().trim();
				String altmo=edtpostaltmob.getText().toString().trim();
				String amount = edtpostamount.getText().toString().trim();
				String add = edtpostaddress.getText().toString().trim();
				String pincode = edtpincode.getText().toString().trim();
				if(name.length()<=1)
				{
					Toast.makeText(conthome, "Invalid Name.", Toast.LENGTH_LONG).show();
				}
				else if(mob.length()!=10)
				{
					Toast.makeText(conthome, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
				}
				else if(altmo.length()!=10)
				{
					Toast.makeText(conthome, "Invalid Alternate Mobile No.", Toast.LENGTH_LONG).show();
				}
				else if(amount.length()<=1)
				{
					Toast.makeText(conthome, "Invalid Amount.", Toast.LENGTH_LONG).show();
				}
				else if(add.length()<=3)
				{
					Toast.makeText(conthome, "Invalid Address.", Toast.LENGTH_LONG).show();
				}
				else if(pincode.length()<6)
				{
					Toast.makeText(conthome, "Invalid Pincode.", Toast.LENGTH_LONG).show();
				}
				else if(listpostpaid.size()<=0)
				{
					Toast.makeText(conthome, "DTH Providers not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
				}
				else
				{
					int posspin = spinppprovider.getSelectedItemPosition();
					final String postpaidcode = listpostpaid.get(posspin).getPid();
					final ProgressDialog progressDialog=ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait...");
					Thread grpthred2 =new Thread() 
					{
						private Handler grpmessageHandler2 = new Handler() 
						{
							@Override
							public void handleMessage(Message grpmsg2) 
							{
								super.handleMessage(grpmsg2);
								switch (grpmsg2.what)
								{
								case 2:
									String res = grpmsg2.getData().getString("text").trim();
									getInfoDialog(res);
							      break;
							   }
							   progressDialog.dismiss();
							   viewDialog112.dismiss();
						    }
					    };

					    @Override
					    public void run()
					    {
						    Message grpresp = Message.obtain();
							grpresp.what = 2;
							String grptext;
							try 
							{
							   ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
							   nameValuePairs.add(new BasicNameValuePair("Mob", AppUtils.RECHARGE_REQUEST_MOBILENO));
							   nameValuePairs.add(new BasicNameValuePair("CustMobileno",mob));
							   nameValuePairs.add(new BasicNameValuePair("AltMobileno",altmo));
							   nameValuePairs.add(new BasicNameValuePair("Name",name));
							   nameValuePairs.add(new BasicNameValuePair("Address",add));
							   nameValuePairs.add(new BasicNameValuePair("Amount",amount));
							   nameValuePairs.add(new BasicNameValuePair("pin",AppUtils.RECHARGE_REQUEST_PIN));
							   nameValuePairs.add(new BasicNameValuePair("Cmd","PPBook"));
							   nameValuePairs.add(new BasicNameValuePair("ServiceId",postpaidcode));
							   nameValuePairs.add(new BasicNameValuePair("source","ANDROID"));
							   nameValuePairs.add(new BasicNameValuePair("pincode", pincode));

							   grptext =CustomHttpClient.executeHttpPost("http://rechargeapi.example/ReCharge/APIAndroid.aspx",nameValuePairs);
							   
							   Bundle b = new Bundle();
							   b.putString("text", grptext);
							   grpresp.setData(b);
							 } 
							 catch (Exception ex) 
							 {
							   grptext = "Error";
							   Bundle b = new Bundle();
							   b.putString("text", grptext);
							   grpresp.setData(b);
							   ex.printStackTrace();
							 }
							 grpmessageHandler2.sendMessage(grpresp);
						  }
					   };
					   grpthred2.start();	   
				}
					
			}
		});
	}

private void updatenews()
{
	String message="news "+AppUtils.RECHARGE_REQUEST_PIN;
	String response;
	String URL = new String("http://rechargeapi.example/ReCharge/APIs.aspx?");
	String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
	parameter = parameter.replaceAll("<message>", URLEncoder.encode(message));
	parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
	
	try
	{
		response = CustomHttpClient.executeHttpGet(URL + parameter);
	}
	catch(Exception e)
	{
		e.printStackTrace();
		response="";
	}
	String res = response.toString();
	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(conthome);
	Editor editor = sharedPrefs.edit();
	editor.putString("newmsg", res);
	editor.commit();
	
	System.out.println("res="+res);
	textViewnews.setText(res+"                    "+res+"                    "+res+"                    "+res);
}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog;
		switch (id) {
			// start date picker
			case 1:
				System.out.println("=========case dialog start date-------");
				dialog = new DatePickerDialog(this, pDateSetListener, pYear, pMonth, pDay);
				break;
			default:
				dialog = null;
				break;
		}
		return dialog;
	}
	
	private int pDay;
	private int pMonth;
	private int pYear;
	
	@Override
	protected void payReqMethod()
	{
		final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView112 = lin1.inflate(R.layout.payreqform, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialog112.show();

		final Spinner spinreqto=(Spinner)dialogView112.findViewById(R.id.spinreqto);
		final Spinner spinbanknam=(Spinner)dialogView112.findViewById(R.id.spinbanknam);
		
		final EditText edtprbank=(EditText)dialogView112.findViewById(R.id.edtprbank);
		final EditText edtpraccno=(EditText)dialogView112.findViewById(R.id.edtpraccno);
		final EditText edtprutrref=(EditText)dialogView112.findViewById(R.id.edtprutrref);
		final Spinner spinprpaytype=(Spinner)dialogView112.findViewById(R.id.spinprpaytype);
		final EditText edtpramnt=(EditText)dialogView112.findViewById(R.id.edtpramnt);
		final EditText edtprremark=(EditText)dialogView112.findViewById(R.id.edtprremark);
		final TextView textutrref=(TextView) dialogView112.findViewById(R.id.textutrref);
		
		final Button BTN_OK111=(Button)dialogView112.findViewById(R.id.BTN_OK111);
		final Button BTN_CANCEL111=(Button)dialogView112.findViewById(R.id.BTN_CANCEL111);
		
		spinreqto.setSelection(0);
		spinreqto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				if(arg2 == 0)
				{
					listdp.clear();
					try {
						String URL = new String("http://rechargeapi.example/ReCharge/APIAndroid.aspx");
						String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
						parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter = parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<comm>", "BNMADMIN");
						System.out.println("url=="+URL);
						String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
						System.out.println("dth=="+dthnm);
						String[] arr = dthnm.split("#");
						for (int i = 0; i < arr.length - 1; i++) {
							String idd = arr[i].substring(0, arr[i].indexOf(","))
									.trim();
							String nmm = arr[i].substring(
									arr[i].indexOf(",") + 1, arr[i].length()).trim();
							DthPayBean dpb = new DthPayBean();
							dpb.setDpid(idd);
							dpb.setDpname(nmm);
							listdp.add(dpb);
						}
					} catch (Exception e) {
						e.printStackTrace();
						listdp.clear();
					}
					DthPayAdapter adapter = new DthPayAdapter(
							HomeScreenActivity.this, R.layout.spinner, listdp);
					spinbanknam.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
				else
				{
					listdp.clear();
					try {
						String URL = new String("http://rechargeapi.example/ReCharge/APIAndroid.aspx");
						String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
						parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter = parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<comm>", "BNM");
						System.out.println("url=="+URL);
						String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
						System.out.println("dth=="+dthnm);
						String[] arr = dthnm.split("#");
						for (int i = 0; i < arr.length - 1; i++) {
							String idd = arr[i].substring(0, arr[i].indexOf(","))
									.trim();
							String nmm = arr[i].substring(
									arr[i].indexOf(",") + 1, arr[i].length()).trim();
							DthPayBean dpb = new DthPayBean();
							dpb.setDpid(idd);
							dpb.setDpname(nmm);
							listdp.add(dpb);
						}
					} catch (Exception e) {
						e.printStackTrace();
						listdp.clear();
					}
					DthPayAdapter adapter = new DthPayAdapter(
							HomeScreenActivity.this, R.layout.spinner, listdp);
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
			public void onClick(View arg0) {
				viewDialog112.dismiss();
			}
		});
				
		spinbanknam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				
				if(listdp.size() > 0)
				{
					int poss = spinprpaytype.getSelectedItemPosition();
					if(poss == 0 || poss== 5)
					{
						String pbnm = listdp.get(arg2).getDpname().trim();
						if(pbnm.contains("-"))
						{
							String bnk = pbnm.substring(0, pbnm.lastIndexOf("-")).trim();
							String acc = pbnm.substring(pbnm.lastIndexOf("-")+1, pbnm.length()).trim();
							edtprbank.setText(""+bnk);
							edtpraccno.setText(""+acc);
						}
						else
						{
							edtprbank.setText("");
							edtpraccno.setText("");
						}
						
						textutrref.setText("Branch Name");
						edtprutrref.setInputType(InputType.TYPE_CLASS_TEXT);
					}
					else
					{
						edtprbank.setText("");
						edtpraccno.setText("");
						textutrref.setText("UTR/REF");
						edtprutrref.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		spinprpaytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				if(arg2 == 0 || arg2== 5)
				{
					if(listdp.size() > 0)
					{
						int poss = spinbanknam.getSelectedItemPosition();
						String pbnm = listdp.get(poss).getDpname().trim();
						if(pbnm.contains("-"))
						{
							String bnk = pbnm.substring(0, pbnm.lastIndexOf("-")).trim();
							String acc = pbnm.substring(pbnm.lastIndexOf("-")+1, pbnm.length()).trim();
							edtprbank.setText(""+bnk);
							edtpraccno.setText(""+acc);
						}
						else
						{
							edtprbank.setText("");
							edtpraccno.setText("");
						}
					}
					
					textutrref.setText("Branch Name");
					edtprutrref.setInputType(InputType.TYPE_CLASS_TEXT);
				}
				else
				{
					edtprbank.setText("");
					edtpraccno.setText("");
					textutrref.setText("UTR/REF");
					edtprutrref.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		BTN_OK111.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final String bnk = edtprbank.getText().toString().trim();
				final String acno = edtpraccno.getText().toString().trim();
				final String ref = edtprutrref.getText().toString().trim();
				String amnt = edtpramnt.getText().toString().trim();
				String rem = edtprremark.getText().toString().trim();
				final String ptyp = spinprpaytype.getSelectedItem().toString().trim();
				if(amnt.length() <= 0)
				{
					Toast.makeText(conthome, "Please enter valid Amount.", Toast.LENGTH_LONG).show();
				}
				else if(Double.parseDouble(amnt) <= 0)
				{
					Toast.makeText(conthome, "Amount should not be less then 0.", Toast.LENGTH_LONG).show();
				}
				else if(bnk.length() <= 1)
				{
					Toast.makeText(conthome, "Please enter valid Bank Name.", Toast.LENGTH_LONG).show();
				}
				else if(ref.length() <= 1)
				{
					Toast.makeText(conthome, "Please enter valid UTF/REF No.", Toast.LENGTH_LONG).show();
				}
				else if(acno.length() <= 1)
				{
					Toast.makeText(conthome, "Please enter valid Account No.", Toast.LENGTH_LONG).show();
				}
				else
				{
					if(rem.length() <= 0)
					{
						rem = "NA";
					}
					
					if(listdp.size() <= 0)
					{
						Toast.makeText(conthome, "Bank Name not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
					}
					else
					{
						int poss = spinbanknam.getSelectedItemPosition();
						final String pbnm = listdp.get(poss).getDpname().trim();
						final String remak = rem;
						final ProgressDialog progressDialog=ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait...");
						Thread grpthred2 =new Thread() 
						{
							private Handler grpmessageHandler2 = new Handler() 
							{
								@Override
								public void handleMessage(Message grpmsg2) 
								{
									super.handleMessage(grpmsg2);
									switch (grpmsg2.what)
									{
									case 2:
										String res = grpmsg2.getData().getString("text").trim();
										getInfoDialog(res);
								      break;
								   }
								   progressDialog.dismiss();
								   viewDialog112.dismiss();
							    }
						    };

						    @Override
						    public void run()
						    {
							    Message grpresp = Message.obtain();
								grpresp.what = 2;
								String grptext;
								try 
								{
								   ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
								   nameValuePairs.add(new BasicNameValuePair("Mob", AppUtils.RECHARGE_REQUEST_MOBILENO));
								   nameValuePairs.add(new BasicNameValuePair("pin",AppUtils.RECHARGE_REQUEST_PIN));
								   int paytopos = spinreqto.getSelectedItemPosition();
								   if(paytopos == 0)
									   nameValuePairs.add(new BasicNameValuePair("Cmd","PayReqAdmin"));
								   else
									   nameValuePairs.add(new BasicNameValuePair("Cmd","PayReq"));
								   nameValuePairs.add(new BasicNameValuePair("Amount",amnt));
								   nameValuePairs.add(new BasicNameValuePair("PBank",pbnm));
								   nameValuePairs.add(new BasicNameValuePair("CBank",bnk));
								   nameValuePairs.add(new BasicNameValuePair("CAC",acno));
								   nameValuePairs.add(new BasicNameValuePair("TID",ref));
								   nameValuePairs.add(new BasicNameValuePair("PType",ptyp));
								   nameValuePairs.add(new BasicNameValuePair("Remark",remak));
								   nameValuePairs.add(new BasicNameValuePair("source","ANDROID"));

								   grptext =CustomHttpClient.executeHttpPost("http://rechargeapi.example/ReCharge/APIAndroid.aspx",nameValuePairs);
								   
								   Bundle b = new Bundle();
								   b.putString("text", grptext);
								   grpresp.setData(b);
								 } 
								 catch (Exception ex) 
								 {
								   grptext = "Error";
								   Bundle b = new Bundle();
								   b.putString("text", grptext);
								   grpresp.setData(b);
								   ex.printStackTrace();
								 }
								 grpmessageHandler2.sendMessage(grpresp);
							  }
						   };
						   grpthred2.start();
					}
				}
			}
		});
		
	}

}
