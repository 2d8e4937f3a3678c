/*
 * A single test opens drawer row 3 for a server-1 dealer, selects the first spinner entry, types a
 * mobile number and starts the validity look-up. The look-up goes through a second dialog titled
 * for it, and the test waits until the progress dialog is gone or a toast appears before checking
 * the formatted result in `textViewmsg1`.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Spinner;

import org.junit.Test;

public class HttpsLookupTest extends AppTestBase {

	/** The drawer's Special Recharge BSNL validity look-up calls https://mplan-api.example through the CONNECT tunnel. */
	@Test
	public void drawerBsnlValidityOverHttpsFillsItsDialog() throws Exception {
		drawer(login("9000000004", "4444", false), 3);
		Dialog stv = dialog();
		((Spinner) stv.findViewById(R.id.commonSpinner)).setSelection(0);
		type(stv, R.id.rechedtmobile, "9427012345");
		click(stv, R.id.btnbsnlinfovalidity);
		Dialog circle = dialog();
		assertEquals("BSNL Validity", text(circle, R.id.txttitleinfo));
		click(circle, R.id.btn_frgtsubmit);
		// The look-up runs in the background, so the test polls until it stops showing progress or
		// has toasted.
		waitFor(() -> !(dialog() instanceof ProgressDialog) || toast() != null);
		assertEquals("BSNL Validity\n9427012345\nDescription :\nValidity till 30-09-2025, Grace till 15-10-2025",
				text(dialog(), R.id.textViewmsg1));
	}
}
