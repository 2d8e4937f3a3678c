/*
 * Home screen for DMR mode: it inflates its layout into the content area inherited from
 * BaseActivityDMR, sets a fixed header, copies the stored login number and pin into the static
 * AppUtils fields, and shows the saved user name and type. The back key leads to the login screen
 * instead of the previous screen.
 */
package com.solvetor.mobilerecharge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class HomeScreenActivityDMR extends BaseActivityDMR {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View.inflate(this, R.layout.activity_homescreendmr, linearContentLayout);
		txtHeader.setText("Leo Recharge (DMR)");

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
		((TextView) findViewById(R.id.textusernamedmr)).setText(sharedPrefs.getString("un_name", ""));
		((TextView) findViewById(R.id.textusertypedmr)).setText(sharedPrefs.getString("ut_type", ""));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent inte = new Intent(this, LoginActivity.class);
			startActivity(inte);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
