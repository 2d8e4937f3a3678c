/*
 * Robolectric tests that log in with server2 true and drive the DMR home through its drawer,
 * operator grids and dialogs. Results are read from toasts, from the newest message dialog through
 * message and shows, and from the balances in server.state. Several tests start onMainThread
 * before an action and expect its list to stay empty, so plans, child lists and banks must load
 * off the main thread.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Server-2 (DMR) mode: the DMR home and drawer, bills, postpaid, DTH booking and the drawer's text commands. */
public class DmrTest extends AppTestBase {

	/** Taps an item of a list or grid as the user does. */
	static void tap(AdapterView<?> v, int position) {
		// Unlike AppTestBase's tap, which passes a null view, this passes the row the adapter
		// builds, for listeners that read the clicked view.
		v.performItemClick(row(v, position), position, position);
	}

	/** The message of the last shown customdialog (Info, confirm) that is still showing, or "". */
	static String message() {
		// Searches from newest to oldest and skips dialogs without textViewmsg1 or already
		// dismissed, so a closed confirm is not read once its reply has opened.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			TextView t = shown.get(i).findViewById(R.id.textViewmsg1);
			if (t != null && shown.get(i).isShowing())
				return t.getText().toString();
		}
		// Returning "" instead of null lets shows be polled by waitFor without a
		// NullPointerException.
		return "";
	}

	static boolean shows(String start) {
		return message().startsWith(start);
	}

	@Test
	public void dmrHomeDrawerPerUserTypeAndBackToLogin() throws Exception {
		// The drawer's row count depends on the account: 12, 16 and 7 for the three logins, with
		// Money Transfer at row 1 here.
		Activity home = login("9000000005", "5555", true);
		assertEquals("Retailer One", text(home, R.id.textusernamedmr));
		ListView menu = ((BaseActivityDMR) home).listview;
		assertEquals(12, menu.getAdapter().getCount());
		assertEquals("Money Transfer", menu.getAdapter().getItem(1));
		assertEquals(16, ((BaseActivityDMR) login("9000000003", "3333", true)).listview.getAdapter().getCount());
		assertEquals(7, ((BaseActivityDMR) login("9000000007", "7777", true)).listview.getAdapter().getCount());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void billFetchAndPayOnTheDmrWallet() throws Exception {
		Activity home = login("9000000005", "5555", true);
		drawer(home, 2);
		tap(dialog().findViewById(R.id.gridoperator), 0);
		tap(dialog().findViewById(R.id.gridoperator), 0);
		tap(dialog().findViewById(R.id.gridoperator), 1);
		Dialog form = dialog();
		field(form, R.id.tableRow1my).setText("99999");
		click(form, R.id.BTN_dthroffer);
		// An unknown consumer number only gives the toast, and the form stays open for a second
		// fetch.
		waitFor(() -> "Customer Info Not Available".equals(toast()));
		field(form, R.id.tableRow1my).setText("22012345");
		click(form, R.id.BTN_dthroffer);
		await(R.id.textdthcustname);
		assertEquals("Cust Name : Jignesh Patel", text(dialog(), R.id.textdthcustname));
		click(dialog(), R.id.textdthcustclose);
		// Closing the customer-info dialog leaves the fetched bill amount in the form's amount
		// row.
		assertEquals("640", field(form, R.id.tableRow6my).getText().toString());
		field(form, R.id.tableRow3my).setText("Jignesh Patel");
		field(form, R.id.tableRow5my).setText("9876500001");
		click(form, R.id.BTN_OK);
		// The confirm text joins the fields with dashes, puts NA in two slots, turns spaces in the
		// name into underscores, and masks the PIN.
		assertEquals("BP UttarGujaratVijCompanyLimited 22012345-NA-NA-Jignesh_Patel-9876500001 640 ****", message());
		click(dialog(), R.id.BTN_OK1);
		assertTrue(message(), message().startsWith("Bill Payment Success."));
		// The DMR wallet loses 640 and gets back 16.0, which is 2.5% of 640, leaving 376. The main
		// balance stays at 1500.
		assertEquals(1000 - 640 + 16.0, server.state.user("9000000005").dmrBalance, 0.001);
		assertEquals(1500.0, server.state.user("9000000005").balance, 0.001);
	}

	@Test
	public void postpaidWithBsnlInfo() throws Exception {
		Activity home = login("9000000005", "5555", true);
		drawer(home, 5);
		tap(dialog().findViewById(R.id.gridoperator), 4);
		Dialog form = dialog();
		field(form, R.id.tableRow1my).setText("9427012345");
		click(form, R.id.btnbsnlinfo);
		waitFor(() -> shows("BSNL Postpaid"));
		assertEquals("BSNL Postpaid\n9427012345\nDesc :\nBill Rs 499.00 due 10-08-2025", message());
		field(form, R.id.tableRow3my).setText("499");
		click(form, R.id.BTN_OK);
		assertEquals("PP BSNL 9427012345 499 ****", message());
		click(dialog(), R.id.BTN_OK1);
		assertTrue(message(), message().startsWith("Postpaid Bill Payment Success."));
		// 12.475 is 2.5% of the 499 paid, so 1000 − 499 + 12.475 = 513.475.
		assertEquals(1000 - 499 + 12.475, server.state.user("9000000005").dmrBalance, 0.01);
	}

	@Test
	public void dthBookingFromThePlanList() throws Exception {
		Activity home = login("9000000004", "4444", true);
		drawer(home, 4);
		// Recording starts before the operator tap so that the plan fetch it triggers is captured.
		List<String> onMain = onMainThread();
		tap(dialog().findViewById(R.id.gridoperator), 4);
		ListView plans = lastForm().findViewById(R.id.list_plan);
		waitFor(() -> plans.getAdapter() != null);
		assertEquals(2, plans.getAdapter().getCount());
		assertEquals("plans fetched on the main thread", "[]", onMain.toString());
		tap(plans, 0);
		Dialog form = dialog();
		assertEquals("TataSky SD Basic", text(form, R.id.edtDTHbookSchemeName));
		assertEquals("1500", text(form, R.id.edtDTHbookAmt));
		type(form, R.id.edtDTHbookName, "Sunil Verma");
		type(form, R.id.edtDTHbookMobile, "9876500002");
		click(form, R.id.BTN_DTHBOOK_REQUEST);
		// With the alternate mobile left empty, a toast stops the request before any call is made.
		assertEquals("Invalid Alternate Mobile No.", toast());
		type(form, R.id.edtDTHbookAltMobile, "9876500003");
		type(form, R.id.edtDTHbookAddress, "12 MG Road, Surat");
		type(form, R.id.edtDTHbookPincode, "395001");
		click(form, R.id.BTN_DTHBOOK_REQUEST);
		waitFor(() -> shows("DTH Booking Request Accepted."));
		// A 3000 DMR wallet pays 1500 and gets back 30, so it ends at 1530.
		assertEquals(3000 - 1500 + 30, server.state.user("9000000004").dmrBalance, 0.01);
	}

	@Test
	public void dmrDrawerCommandsUseTheDmrWallet() throws Exception {
		Activity home = login("9000000003", "3333", true);
		List<String> onMain = onMainThread();
		drawer(home, 3);
		View child = row(await(R.id.ListView01).findViewById(R.id.ListView01), 0);
		assertEquals("Dealer Low", text(child, R.id.textname));
		child.findViewById(R.id.LinearLayout01).performClick();
		Dialog pay = dialog();
		assertEquals("9000000008", field(pay, R.id.tableRow1my).getText().toString());
		((ViewGroup) pay.findViewById(R.id.tableRow1my)).getChildAt(1).performClick();
		// Passing pay makes await wait for a new dialog holding the child list rather than accept
		// the form.
		Dialog children = await(pay, R.id.ListView01);
		assertEquals("Dealer One", text(row(children.findViewById(R.id.ListView01), 0), R.id.textname));
		children.dismiss();
		assertEquals("child lists fetched on the main thread", "[]", onMain.toString());
		field(pay, R.id.tableRow2my).setText("100");
		click(pay, R.id.BTN_OK);
		assertEquals("TFR 9000000008 100 ****", message());
		click(dialog(), R.id.BTN_OK1);
		// The child's DMR wallet rises by the 100 while its main balance stays at 250.
		assertEquals(200.0, server.state.user("9000000008").dmrBalance, 0.001);
		assertEquals(250.0, server.state.user("9000000008").balance, 0.001);
		drawer(home, 7);
		click(dialog(), R.id.BTN_OK1);
		ListView debits = dialog().findViewById(R.id.lvtransaction111);
		assertEquals("100.00 - 9900.00 - Debit (Transfer)", text(row(debits, 0), R.id.txtrow1));
		// onMainThread installs a new selector over the saved default, so a second call restarts
		// recording instead of stacking selectors.
		onMain = onMainThread();
		drawer(home, "Payment Request");
		Spinner banks = lastForm().findViewById(R.id.spinbanknam);
		// The bank spinner fills asynchronously, and two entries mark the load as finished.
		waitFor(() -> banks.getCount() == 2);
		assertEquals("banks fetched on the main thread", "[]", onMain.toString());
	}
}
