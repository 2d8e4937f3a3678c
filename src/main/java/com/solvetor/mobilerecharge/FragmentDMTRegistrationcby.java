/*
 * Registers a new money-transfer customer and confirms the account with an OTP. The form collects
 * a 10-digit mobile number, first and last name and a pin code, and the submit handler builds a
 * CreateAccount GET request from them plus the stored username and pin. doRequest runs that
 * request on a worker thread and hands the result back through a Handler. If the nested status is
 * true and the reply carries an OTP message and a remitter id, an OTP dialog opens, and its send
 * button calls doRequestVarifyvalireg with a ValidateCustomerOTP request. Both success paths
 * finish this screen and open FragmentDMTBenifiListcby, while Back opens FragmentDMTValidatecby.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDMTRegistrationcby extends Activity {

	/**
	 * Set to this activity in onCreate, so the casts to Activity in hideKeyboard hold; every
	 * toast, dialog, preference read and system service lookup goes through it.
	 */
	private Context contfrginquiry55;
	/**
	 * Form fields; dmtedtmobileno is read again when the OTP is sent, so the number saved as
	 * "valimob" is whatever the field holds at that moment.
	 */
	private EditText dmtedtmobileno,dmtedtfirstname,dmtedtlastname,dmtedtpincode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frgmntdmtregicby);
		contfrginquiry55=FragmentDMTRegistrationcby.this;
		if (android.os.Build.VERSION.SDK_INT > 9) {
	         StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	         StrictMode.setThreadPolicy(policy);
		}
		
		dmtedtmobileno=(EditText)findViewById(R.id.dmtedtmobileno);
		dmtedtfirstname=(EditText)findViewById(R.id.dmtedtfirstname);
		dmtedtlastname=(EditText)findViewById(R.id.dmtedtlastname);
		dmtedtpincode=(EditText)findViewById(R.id.dmtedtpincode);
		final Button dmtbtnsubmitreg=(Button)findViewById(R.id.dmtbtnsubmitreg);
		
		// Prefills the mobile field from the number saved after an earlier OTP submit, and copies
		// the stored login username and pin into AppUtils statics that both request URLs read; a
		// missing key yields an empty string.
		SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(contfrginquiry55);
		String valdmob=sharedPrefsdd.getString("valimob", "");
		AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefsdd.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN=sharedPrefsdd.getString("pin", "");
		dmtedtmobileno.setText(valdmob);
		dmtedtfirstname.setText("");
		dmtedtlastname.setText("");
		dmtedtpincode.setText("");
		hideKeyboard();
		dmtbtnsubmitreg.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				String mobval=dmtedtmobileno.getText().toString().trim();
				// Only the length is checked: exactly 10 characters after trimming, so a 9- or
				// 11-character entry is rejected and non-digits are not caught.
				if(mobval.length()!=10){
					Toast.makeText(contfrginquiry55, "Invalid Mobile No.", Toast.LENGTH_SHORT).show();
					return;
				}
				String fistnm=dmtedtfirstname.getText().toString().trim();
				if(fistnm.length() <=0){
					Toast.makeText(contfrginquiry55, "Invalid First Name.", Toast.LENGTH_SHORT).show();
					return;
				}
				String lastnm=dmtedtlastname.getText().toString().trim();
				if(lastnm.length() <=0){
					Toast.makeText(contfrginquiry55, "Invalid Last Name.", Toast.LENGTH_SHORT).show();
					return;
				}
				String pincd=dmtedtpincode.getText().toString().trim();
				// A pin code needs at least 5 characters; a 4-character entry fails the <=4 test.
				if(pincd.length() <=4){
					Toast.makeText(contfrginquiry55, "Invalid PinCode.", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Each angle-bracket placeholder is swapped for its value by the replaceAll calls
				// below; only the names and the pin code go through URLEncoder first.
				String parameter = new String("https://api.remit.example/ReCharge/CBRMoneytransfer.asmx/CreateAccount"
				+"?MobileNo=<mobile_number>&PinNo=<pinno>&mobilenumber=<validation_mobileno>&FirstName=<fname>&LastName=<lname>&pincode=<pincd>");
				parameter = parameter.replaceAll("<mobile_number>",		AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<validation_mobileno>", mobval);
				parameter = parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter = parameter.replaceAll("<fname>", URLEncoder.encode(fistnm));
				parameter = parameter.replaceAll("<lname>", URLEncoder.encode(lastnm));
				parameter = parameter.replaceAll("<pincd>", URLEncoder.encode(pincd));
				// Prints only the part before '?', so the query string is not written to the log
				// here.
				System.out.println(parameter.substring(0, parameter.indexOf('?')));
				
				try{
					hideKeyboard();
					// doRequest returns as soon as the thread starts, so this catch only sees
					// failures while showing the dialog or starting the thread; network errors are
					// handled inside the thread.
					doRequest(parameter);
				}catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(contfrginquiry55, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}
	
	@SuppressWarnings("deprecation")
	public void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) contfrginquiry55
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(((Activity) contfrginquiry55)
					.getWindow().getDecorView().getWindowToken(),
					0);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Shows a progress dialog, runs message as a GET through CustomHttpClient on a new thread,
	 * then sends what=2 to the handler, which parses the reply and picks the next screen. A failed
	 * request leaves res empty, the JSON parse then throws, innerStatus stays empty and the
	 * generic error toast appears.
	 */
	private void doRequest(final String message) throws Exception {
		final ProgressDialog progressDialog = ProgressDialog.show(contfrginquiry55,"Sending Request!!!", "Please Wait...");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		final Thread t = new Thread() {
			// Response body: written by run and read by the handler after the message arrives;
			// stays empty when the request throws.
			String res = "";
			public void run() {
				try {
					res=CustomHttpClient.executeHttpGet(message);
				} catch (Exception e1) {
					res="";
					e1.printStackTrace();
				}
				System.out.println("res==" + res);
				// The handler acts only on what=2; the "text" bundle entry is never read.
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}

			// Created with the thread object on the calling (UI) thread
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						// Dismissed before parsing so the progress dialog closes on every outcome.
						progressDialog.dismiss();
						String message = "";
						String innerStatus="";
						String RemitterId55 = "";
						try {
							// Expected reply: an object with message and a Data object whose
							// status decides success. A missing key throws JSONException and
							// leaves innerStatus empty, which leads to the error toast below.
							JSONObject jsonObj = new JSONObject(res);
							jsonObj.getString("status");
							message = jsonObj.getString("message").trim();
							JSONObject jObject = jsonObj.getJSONObject("Data");
							innerStatus=jObject.getString("status");
							System.out.println("message==" + message);
							System.out.println("jObject==" + jObject.toString());
							System.out.println("innerStatus==" + innerStatus);
							
							// The remitter id lookup has its own try, so a reply without
							// Data.data.remitter.id keeps message and innerStatus; the id stays
							// empty and the flow goes to the beneficiary list instead of the OTP
							// dialog.
							try {
								JSONObject jObjectdata = jObject.getJSONObject("data");
								JSONObject jObjectRemitterId = jObjectdata.getJSONObject("remitter");
								RemitterId55 = jObjectRemitterId.getString("id");
								
								
								System.out.println("jObjectdata==" + jObjectdata.toString());
								System.out.println("jObjectRemitterId==" + jObjectRemitterId.toString());
								System.out.println("RemitterId55==" + RemitterId55);
							} catch (Exception e) {
								System.out.println("error remiteer=========");
								e.printStackTrace();
								RemitterId55="";
							}
							
							
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						
						 // Final copy so the OTP send listener can capture the id.
						 final String RemitterId=RemitterId55;
						 // Three outcomes: status True with an OTP message and an id opens the OTP
						 // dialog; status True otherwise goes straight to the beneficiary list;
						 // any other status, including empty after a parse failure, shows an error
						 // toast.
						 if(innerStatus.equalsIgnoreCase("True")){
							 // Case-insensitive substring match, so extra text around the phrase
							 // still counts.
							 if(message.toLowerCase().trim().contains("otp sent successfully") && RemitterId.length()>0){
									Toast.makeText(contfrginquiry55, "OTP sent on your Validate Number."+message, Toast.LENGTH_LONG).show();
									// Not cancelable, so only the cancel button or a successful
									// verification closes it; the resend button is hidden in this
									// flow.
									final Dialog viewDialog11 = new Dialog(contfrginquiry55);
									viewDialog11.getWindow().setFlags(
											WindowManager.LayoutParams.FLAG_DIM_BEHIND,
											WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									viewDialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin1 = (LayoutInflater) contfrginquiry55
											.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView11 = lin1.inflate(R.layout.otp, null);
									viewDialog11.setContentView(dialogView11);
									viewDialog11.setCancelable(false);
									viewDialog11.getWindow().setLayout(LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									viewDialog11.show();
									
									final EditText edtotpinsms=(EditText)dialogView11.findViewById(R.id.edtotp);
									final Button btnotpsendresend=(Button)dialogView11.findViewById(R.id.btnotpsendresend);
									final Button btnotpsend=(Button)dialogView11.findViewById(R.id.btnotpsend);
									final Button btnotpcancel=(Button)dialogView11.findViewById(R.id.btnotpcancel);
									      
									btnotpsendresend.setVisibility(View.GONE);
									
									btnotpsend.setOnClickListener(new View.OnClickListener() {
										
										@SuppressWarnings("deprecation")
										@Override
										public void onClick(View arg0) {
											String strotp=edtotpinsms.getText().toString().trim();
											if(strotp.length()<=0){
												Toast.makeText(contfrginquiry55, "Incorrect OTP.", Toast.LENGTH_LONG).show();
												return;
											}
											
											// Saves the entered mobile number as "valimob" so the
											// next visit prefills it; commit writes it out before
											// continuing.
											SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(contfrginquiry55);
											final String valdmobew=dmtedtmobileno.getText().toString().trim();
											sharedPrefsdd.edit().putString("valimob", valdmobew).commit();
											
											final String parameter = new String("https://api.remit.example/ReCharge/CBRMoneytransfer.asmx/ValidateCustomerOTP"
											+"?MobileNo=<mobile_number>&PinNo=<pinno>&mobilenumber=<validation_mobileno>&OTP=<otp>&RemitterId=<rmid>");
											
											String parameter11 = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
											parameter11 = parameter11.replaceAll("<rmid>", RemitterId).replaceAll("<validation_mobileno>", valdmobew);
											parameter11 = parameter11.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<otp>", strotp);
											System.out.println(parameter11.substring(0, parameter11.indexOf('?')));
											
											try{
												hideKeyboard();
												
												
												// The dialog is passed along so it is dismissed only
												// when verification succeeds and stays open for
												// another try otherwise.
												doRequestVarifyvalireg(parameter11,viewDialog11);
											}catch (Exception e) {
												e.printStackTrace();
											}
											
										}
									});
									
									btnotpcancel.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// Only closes the dialog; the form stays filled and
											// submit can be tapped again to request a new OTP.
											viewDialog11.dismiss();
											
										}
									});
								}else{
									
										// finish runs before startActivity so this screen does not
										// stay in the back stack.
										finish();
										Intent homeScreenIntent111 = new Intent(FragmentDMTRegistrationcby.this,FragmentDMTBenifiListcby.class);
										startActivity(homeScreenIntent111);
										overridePendingTransition(R.anim.slide_in_left,	R.anim.slide_out_left);
									
									
								}
								 
								
						}else{
							Toast.makeText(contfrginquiry55, "Something wrong. Please Try again with valid info.", Toast.LENGTH_LONG).show();
						}
						


						break;
					}
				}
			};

		};

		t.start();

	}
	
	/**
	 * Same worker-thread and Handler pattern as doRequest, for OTP verification. Each reply shows
	 * its message as a toast; when Data.status is True the OTP dialog is dismissed and the
	 * beneficiary list opens, otherwise the dialog stays open for a retry.
	 */
	private void doRequestVarifyvalireg(final String parameter,final Dialog viewDialog88) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(contfrginquiry55);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		final Thread t = new Thread() {
			String res = "";
			public void run() {
				try {
					res=CustomHttpClient.executeHttpGet(parameter);
				} catch (Exception e1) {
					res="";
					e1.printStackTrace();
				}
				System.out.println("res==" + res);
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}

			// Created with the thread object on the calling (UI) thread
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						progressDialog.dismiss();
						// Wraps a non-empty reply in brackets so it parses as a one-element array:
						// {"message":"m","Data":{"status":"True"}} becomes [{...}] and the loop
						// runs once. An empty reply stays empty and takes the "Error to get
						// response." branch.
						String res65 = (res!=null && res.length()>0) ? "["+res+"]" : "";
						res=res65;

						if(res!=null && res.length()>0){
							try{
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									final String msg11=jo.getString("message").trim();
									final JSONObject DatawithStatus=jo.getJSONObject("Data");
									final String result11=DatawithStatus.getString("status");
									Toast.makeText(contfrginquiry55, ""+msg11, Toast.LENGTH_LONG).show();
									if(result11.equalsIgnoreCase("True")){
										viewDialog88.dismiss();
										finish();
										Intent homeScreenIntent18 = new Intent(FragmentDMTRegistrationcby.this,FragmentDMTBenifiListcby.class);
										startActivity(homeScreenIntent18);
										overridePendingTransition(R.anim.slide_in_left,	R.anim.slide_out_left);
									}
								}
							}catch (Exception e) {
								// Invalid JSON or a missing key lands here, with the exception
								// text in the toast; the OTP dialog stays open.
								Toast.makeText(contfrginquiry55, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
							}
						}else{
							Toast.makeText(contfrginquiry55, "Error to get response.", Toast.LENGTH_LONG).show();
						}
						break;
					}
				}
			};

		};

		t.start();

	}
	
	/**
	 * Back always opens FragmentDMTValidatecby and finishes this screen instead of returning to
	 * the previous back-stack entry.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent homeScreenIntent = new Intent(FragmentDMTRegistrationcby.this,FragmentDMTValidatecby.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.slide_in_left,	R.anim.slide_out_left);
	}
	


}
