/*
 * Runs the login screen. onCreate restores saved credentials, the remember-me flag and a server
 * choice from the default SharedPreferences, then wires three click handlers. The login handler
 * checks both fields and saves the remember-me and server choices. It then calls an authentication
 * URL synchronously through CustomHttpClient. When the JSON reply has Status "True", it stores the
 * user details and credentials and opens one of two home activities, chosen by server_pref. The
 * forgot-pin link opens a dialog that sends a reset request for a ten-character mobile number.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends Activity {

	static AsyncTask<Void, Void, Void> mRegisterTask22;
	private EditText un = null;
	private EditText pw = null;
	private Button ok = null;
	private Button imagepermission = null;
	private TextView txtforgetpin = null;
	private String userName = "";
	private String pass = "";
	private CheckBox chkbxremember = null;
	private RadioButton radioButtonServer1 = null;
	private RadioButton radioButtonServer2 = null;
	private Context contlog = null;
	private TextView txtVersion = null;
	String app_ver = "1.1";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		contlog = this;

		// Permitting every thread operation lets the blocking HTTP calls in the click handlers run
		// directly on the UI thread without StrictMode stopping them.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtforgetpin = (TextView) findViewById(R.id.txtforgetpin);
		chkbxremember = (CheckBox) findViewById(R.id.chkbxremember);
		imagepermission = (Button) findViewById(R.id.imagepermission);
		PackageManager m = getPackageManager();
		try {
			// Reads the versionName of this app's own package; that lookup is not expected to
			// fail, so the catch treats NameNotFoundException as impossible and crashes with
			// AssertionError.
			app_ver = m.getPackageInfo(getPackageName(), 0).versionName;
			txtVersion.setText("Version: " + app_ver);
		} catch (PackageManager.NameNotFoundException e1) {

			throw new AssertionError();
		}

		un = (EditText) findViewById(R.id.et_un);
		pw = (EditText) findViewById(R.id.et_pw);
		ok = (Button) findViewById(R.id.btn_login);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The shared static AppUtils fields are loaded from the saved values on every start,
		// whatever the remember-me flag says; only the text fields depend on that flag.
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username",
				"");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");

		boolean rememberMe = sharedPrefs.getBoolean("remme", false);
		chkbxremember.setChecked(rememberMe);
		if (rememberMe) {
			un.setText(AppUtils.RECHARGE_REQUEST_MOBILENO);
			pw.setText(AppUtils.RECHARGE_REQUEST_PIN);
		} else {
			un.setText("");
			pw.setText("");
		}
		// A missing server_pref defaults to 1, and any stored value other than 2 checks the first
		// server button.
		int serverpos = sharedPrefs.getInt("server_pref", 1);
		radioButtonServer1 = (RadioButton) findViewById(R.id.radioButtonServer1);
		radioButtonServer2 = (RadioButton) findViewById(R.id.radioButtonServer2);
		if (serverpos == 2) {
			radioButtonServer1.setChecked(false);
			radioButtonServer2.setChecked(true);
		} else {
			radioButtonServer1.setChecked(true);
			radioButtonServer2.setChecked(false);
		}

		// Opens this app's details page in system settings, where permissions can be granted; if
		// starting it throws, the error is only printed.
		imagepermission.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					Intent i = new Intent();
					i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					i.addCategory("android.intent.category.DEFAULT");
					i.setData(Uri.parse("package:"
							+ contlog.getPackageName()));
					i.addFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_NO_HISTORY
									| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					contlog.startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		txtforgetpin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getPin();

			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The username is used exactly as typed, but the pin is trimmed, so "1234 " is
				// sent as "1234".
				userName = un.getText().toString();
				pass = pw.getText().toString().trim();

				if (userName != null && !userName.equals("")) {

					if (pass != null && !pass.equals("")) {

						// Remember-me and the server choice are saved before the request, so they
						// persist even if login then fails; the credentials themselves are written
						// only on success further down.
						boolean isChecked = chkbxremember.isChecked();
						SharedPreferences sharedPrefs3 = PreferenceManager
								.getDefaultSharedPreferences(LoginActivity.this);
						SharedPreferences.Editor editor221 = sharedPrefs3.edit();
						editor221.putBoolean("remme", isChecked);
						editor221.commit();

						// If neither radio button is checked, server_pref keeps whatever value it
						// already had.
						if (radioButtonServer1.isChecked()) {

							SharedPreferences sharedPrefs1234 = PreferenceManager
									.getDefaultSharedPreferences(LoginActivity.this);
							SharedPreferences.Editor editorc = sharedPrefs1234.edit();
							editorc.putInt("server_pref", 1);
							editorc.commit();
						} else if (radioButtonServer2.isChecked()) {

							SharedPreferences sharedPrefs1234 = PreferenceManager
									.getDefaultSharedPreferences(LoginActivity.this);
							SharedPreferences.Editor editorc = sharedPrefs1234.edit();
							editorc.putInt("server_pref", 2);
							editorc.commit();

						}
						getResources().getString(R.string.app_name);

						// Set before the request, so the shared static fields hold the attempted
						// credentials even when the login is rejected.
						AppUtils.RECHARGE_REQUEST_MOBILENO = userName;
						AppUtils.RECHARGE_REQUEST_PIN = pass;

						try {

							String reqURL = new String(
									"https://api.topup-service.example/ReCharge/AndroidApi.asmx/Authentication?MobileNo=<mob>&PinNo=<pin>");

							// Both values are URL-encoded into their placeholders; for example,
							// mobile 9876543210 with pin 1234 gives
							// MobileNo=9876543210&PinNo=1234.
							reqURL = reqURL.replaceAll("<pin>", Uri.encode(pass));
							reqURL = reqURL.replaceAll("<mob>", Uri.encode(userName));

							String response = CustomHttpClient
									.executeHttpGet(reqURL).toString();

							Log.i("Response :: ", response);
							String Status = "";
							String Balancem = "";
							String Message = "";
							String Data1 = "";

							// An empty reply is reported as wrong credentials without any parsing.
							if (response == null || response.equals(""))
								Toast.makeText(
										LoginActivity.this,
										"Sorry!! Incorrect Mobile Number or Password.",
										Toast.LENGTH_SHORT).show();

							else {
								// wrap the single object so it parses as a JSONArray
								response = "[" + response + "]";
								// These defaults are what gets saved if Data parses to an empty
								// array; Balancem then stays as the empty string.
								String usertype = "Unknown";
								String usernm = "Unknown";

								try {
									JSONArray ja = new JSONArray(response);

									// A reply such as
									// {"Status":"True","Message":"OK","Data":"[...]"} becomes a
									// one-element array, so this loop reads that object's three
									// fields once; with several objects, the last one would win.
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);
										Status = jo.getString("Status")
												.trim();
										Message = jo.getString("Message")
												.trim();
										Data1 = jo.getString("Data").trim();
									}
								} catch (Exception e) {
									// A parse failure leaves Status empty, so the check below
									// fails and the toast shows this message.
									Message = "Sorry!! Incorrect Mobile Number or Password. Or Connection Problem.";
								}

								// Data holds a JSON array as a string; it is parsed again, and its
								// last element supplies Type, UserName and Balance.
								if (Status.equalsIgnoreCase("True")) {
									try {
										JSONArray ja = new JSONArray(Data1);

										for (int i = 0; i < ja.length(); i++) {
											JSONObject jo = ja
													.getJSONObject(i);
											usertype = jo.getString("Type")
													.trim();
											usernm = jo
													.getString("UserName")
													.trim();
											Balancem = jo
													.getString("Balance")
													.trim();
										}

										SharedPreferences sharedPrefs12 = PreferenceManager
												.getDefaultSharedPreferences(LoginActivity.this);

										SharedPreferences.Editor editor22 = sharedPrefs12
												.edit();

										// The type, balance and name from the reply are persisted
										// in default preferences under these keys before
										// navigating away.
										editor22.putString("ut_type",
												usertype);
										editor22.putString("ub_balance",
												Balancem);
										editor22.putString("un_name",
												usernm);
										editor22.commit();

										AppUtils.RECHARGE_REQUEST_MOBILENO = userName;
										AppUtils.RECHARGE_REQUEST_PIN = pass;
										// The credentials reach preferences only after a
										// successful reply; these are the values onCreate reloads
										// next time.
										SharedPreferences sharedPrefs = PreferenceManager
												.getDefaultSharedPreferences(LoginActivity.this);
										SharedPreferences.Editor editor6 = sharedPrefs.edit();
										editor6.putString("username",
												userName);
										editor6.putString("pin", pass);
										editor6.commit();

										SharedPreferences sharedPrefs1234 = PreferenceManager
												.getDefaultSharedPreferences(LoginActivity.this);

										// Reads the preference back rather than the radio buttons;
										// it was written earlier in this same click, so it matches
										// the current choice unless neither button was checked.
										int serverpos = sharedPrefs1234
												.getInt("server_pref", 1);

										// Calling finish() before startActivity keeps the login
										// screen off the back stack. A value of 1 goes to
										// HomeScreenActivity, and anything else goes to
										// HomeScreenActivityDMR.
										if (serverpos == 1) {
											finish();
											Intent homeScreenIntent = new Intent(
													LoginActivity.this,
													HomeScreenActivity.class);

											startActivity(homeScreenIntent);
											overridePendingTransition(
													R.anim.slide_in_left,
													R.anim.slide_out_left);
										} else {

											finish();
											Intent homeScreenIntent = new Intent(
													LoginActivity.this,
													HomeScreenActivityDMR.class);

											startActivity(homeScreenIntent);
											overridePendingTransition(
													R.anim.slide_in_left,
													R.anim.slide_out_left);
										}
									} catch (Exception e) {
										// A missing key or malformed Data array ends up here and
										// shows only the exception message.
										Toast.makeText(LoginActivity.this,
												"" + e.getMessage(),
												Toast.LENGTH_SHORT).show();
									}

								} else

									Toast.makeText(
											LoginActivity.this,
											"" + Message,
											Toast.LENGTH_SHORT).show();

							}

						} catch (Exception e) {
							// Failures from the request itself, or from building it, show the
							// exception text in a toast.
							e.printStackTrace();
							Log.i("LoginActivity",
									"Exception :: " + e.toString());
							Toast.makeText(LoginActivity.this,
									"" + e.toString(), Toast.LENGTH_SHORT)
									.show();

						}

					} else {
						Toast.makeText(LoginActivity.this,
								"Password field is blank.", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(LoginActivity.this,
							"Mobile Number field is blank.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

	}

	@Override
	protected void onPause() {
		// Hides the soft keyboard, using the username field's window token, before the activity
		// pauses.
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(un.getWindowToken(), 0);

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplied on every resume: numeric input, at most four characters, masked display.
		pw.setInputType(InputType.TYPE_CLASS_NUMBER);
		pw.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		pw.setTransformationMethod(PasswordTransformationMethod.getInstance());

	}

	@Override
	public void onBackPressed() {

		// Back only closes this activity; no other screen is started.
		finish();

	}

	/**
	 * Builds the reset-pin dialog without a title. Because it is not cancelable, it closes only
	 * through its submit or cancel button.
	 */
	private void getPin() {

		// custom dialog
		final Dialog dialog2 = new Dialog(LoginActivity.this);
		Window window = dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.resetpin);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		dialog2.setCancelable(false);

		final EditText et_frgtmobile = (EditText) dialog2
				.findViewById(R.id.et_frgtmobile);
		Button btn_frgtsubmit = (Button) dialog2
				.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog2
				.findViewById(R.id.btn_frgtcancel);

		btn_frgtsubmit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				String mo = et_frgtmobile.getText().toString().trim();
				// Only the length is checked after trimming, so any ten characters pass, for
				// example "9876543210".
				if (mo.length() != 10) {
					Toast.makeText(LoginActivity.this, "Invalid Mobile Number.",
							Toast.LENGTH_LONG).show();
				} else {

					// The dialog closes before the request is sent, so a failed request cannot be
					// retried from the same dialog.
					dialog2.dismiss();

					String Message = "Rstpin";
					String reqURL = new String(
							"https://api.topup-service.example/ReCharge/APIs.aspx?");
					String param = "Mob=<mobile_number>&message=<message>&source=ANDROID";

					// The fixed message value is inserted without encoding; only the mobile number
					// is URL-encoded.
					param = param.replaceAll("<message>", Message);
					param = param.replaceAll("<mobile_number>", Uri.encode(mo));

					String response = "";

					try {
						response = CustomHttpClient.executeHttpGet(reqURL
								+ param);
					} catch (Exception e) {
						e.printStackTrace();
						System.out
								.println("error to reset pin=======");
					}
					// Shows whatever the server returned; after an exception, response is still
					// the empty string.
					Toast.makeText(LoginActivity.this, response,
							Toast.LENGTH_LONG).show();

				}

			}
		});
		btn_frgtcancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog2.dismiss();
			}
		});

		dialog2.show();

	}

}
