/*
 * Tests cover the login screen: its version label, which home screen each server opens, the
 * remember-me prefill, rejection of blank fields or a wrong PIN, and a PIN reset checked against
 * the fake server's record.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {

	@Test
	public void startShowsVersion() {
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("Version: 1.0", text(a, R.id.txtVersion));
	}

	@Test
	public void logInOpensHomeOfTheChosenServer() {
		Activity home = login("9000000004", "4444", false);
		assertTrue(home instanceof HomeScreenActivity);
		// A true third argument picks server 2, whose login opens the DMR home screen.
		Activity dmr = login("9000000005", "5555", true);
		assertTrue(dmr instanceof HomeScreenActivityDMR);
	}

	@Test
	public void rememberMeFillsTheNextLogin() {
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		((EditText) a.findViewById(R.id.et_un)).setText("9000000005");
		((EditText) a.findViewById(R.id.et_pw)).setText("5555");
		((RadioButton) a.findViewById(R.id.radioButtonServer2)).setChecked(true);
		((CheckBox) a.findViewById(R.id.chkbxremember)).setChecked(true);
		a.findViewById(R.id.btn_login).performClick();
		// A fresh `LoginActivity` must read back the mobile, PIN and server choice saved when
		// remember-me was ticked at the earlier login.
		LoginActivity b = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("9000000005", text(b, R.id.et_un));
		assertEquals("5555", text(b, R.id.et_pw));
		assertTrue(((RadioButton) b.findViewById(R.id.radioButtonServer2)).isChecked());
	}

	@Test
	public void wrongPinAndBlankFieldsStayOnLogin() {
		// `login` returns null when no home screen opens, and each rejection leaves its own toast.
		assertNull(login("9000000004", "1234", false));
		assertEquals("Invalid Mobile Number or PIN.", toast());
		assertNull(login("", "4444", false));
		assertEquals("Mobile Number field is blank.", toast());
		assertNull(login("9000000004", "", false));
		assertEquals("Password field is blank.", toast());
	}

	@Test
	public void resetPinFromTheLoginScreen() {
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		a.findViewById(R.id.txtforgetpin).performClick();
		Dialog d = dialog();
		// Nine digits are refused on the device; a valid number gets a success toast.
		type(d, R.id.et_frgtmobile, "900000000");
		click(d, R.id.btn_frgtsubmit);
		assertEquals("Invalid Mobile Number.", toast());
		type(d, R.id.et_frgtmobile, "9000000004");
		click(d, R.id.btn_frgtsubmit);
		assertEquals("Your PIN has been reset. The new PIN is sent to 9000000004 by SMS.", toast());
		// The reset PIN is read from the server's record, so the login with it must open home.
		assertTrue(login("9000000004", server.state.user("9000000004").pin, false) instanceof HomeScreenActivity);
	}
}
