/*
 * Asks for a 10-character mobile number, saves it in shared preferences and sends a validation GET
 * built from a URL template holding the stored login number and pin. doRequest runs the request on
 * a worker thread and hands the reply to a Handler on the UI thread. The Handler parses the JSON,
 * closes this screen and opens either the beneficiary list or the registration screen. onCreate
 * copies the login values into static AppUtils fields, and the click handler reads them from
 * there.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

public class FragmentDMTValidatecby extends Activity {

	private EditText dmtedtvalimob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_dmtvalidatecby);
		dmtedtvalimob = (EditText) findViewById(R.id.dmtedtvalimob);
		Button dmtbtnvalidate = (Button) findViewById(R.id.dmtbtnvalidate);

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
		// The last validated number is filled in, so a returning user can resubmit without typing
		// it again.
		dmtedtvalimob.setText(sharedPrefs.getString(AppUtils.VALIDATE_MOB_PREF, ""));

		dmtbtnvalidate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobval = dmtedtvalimob.getText().toString().trim();
				// Only the trimmed length is checked, not the characters, so "12345abcde" passes.
				if (mobval.length() != 10) {
					Toast.makeText(FragmentDMTValidatecby.this, "Invalid Mobile No.", Toast.LENGTH_SHORT).show();
					return;
				}
				// commit() writes synchronously before the request starts, so the number is kept
				// even if the request fails.
				PreferenceManager.getDefaultSharedPreferences(FragmentDMTValidatecby.this).edit()
						.putString(AppUtils.VALIDATE_MOB_PREF, mobval).commit();
				String parameter = AppUtils.Validate_cyber_DMT1.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO)
						.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<validation_mobileno>", mobval);
				doRequest(parameter);
			}
		});
	}

	private void doRequest(final String parameter) {
		final ProgressDialog progressDialog = ProgressDialog.show(this, "Sending Request!!!", "Please Wait...");
		new Thread() {
			String res = "";

			// This Handler is created while the Thread is being constructed on the UI thread, so
			// its messages are handled there and may touch views; run() only sends the signal.
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					progressDialog.dismiss();
					String message = "";
					String status = "";
					try {
						// If the request threw, res is still "", so this parse fails and the error
						// toast appears instead of any navigation.
						JSONObject jo = new JSONObject(res);
						message = jo.getString("message").trim();
						// A reply missing "message", "Data" or "status" also goes to the catch, so
						// only a complete reply leads to navigation.
						status = jo.getJSONObject("Data").getString("status");
					} catch (Exception e) {
						Toast.makeText(FragmentDMTValidatecby.this, "Error to get response.", Toast.LENGTH_LONG).show();
						return;
					}
					finish();
					// Only a status of "True", in any letter case, opens the beneficiary list; any
					// other value shows the server message and opens registration.
					if (status.equalsIgnoreCase("True")) {
						startActivity(new Intent(FragmentDMTValidatecby.this, FragmentDMTBenifiListcby.class));
					} else {
						Toast.makeText(FragmentDMTValidatecby.this, message, Toast.LENGTH_LONG).show();
						startActivity(new Intent(FragmentDMTValidatecby.this, FragmentDMTRegistrationcby.class));
					}
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				}
			};

			@Override
			public void run() {
				try {
					res = CustomHttpClient.executeHttpGet(parameter);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The message is sent in every case, so the handler always dismisses the progress
				// dialog.
				grpmessageHandler2.sendEmptyMessage(2);
			}
		}.start();
	}

	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, HomeScreenActivityDMR.class));
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
}
