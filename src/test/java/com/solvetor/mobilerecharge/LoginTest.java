package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {

	@Test
	public void startShowsVersion() {
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("Version: 1.0", ((TextView) a.findViewById(R.id.txtVersion)).getText().toString());
	}

	@Test
	public void logInOpensHomeOfTheChosenServer() {
		Activity home = login("9000000004", "4444", false);
		assertTrue(home instanceof HomeScreenActivity);
		Activity dmr = login("9000000005", "5555", true);
		assertTrue(dmr instanceof HomeScreenActivityDMR);
	}

	@Test
	public void wrongPinAndBlankFieldsStayOnLogin() {
		assertNull(login("9000000004", "1234", false));
		assertEquals("Invalid Mobile Number or PIN.", toast());
		assertNull(login("", "4444", false));
		assertEquals("Mobile Number field is blank.", toast());
		assertNull(login("9000000004", "", false));
		assertEquals("Password field is blank.", toast());
	}
}
