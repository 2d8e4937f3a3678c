/*
 * Robolectric tests of the server-1 downline features: transfers and reverts through the tree,
 * child-detail and contacts pickers, the dealer list, low-balance lists, and payment requests with
 * their collection or rejection. Each test logs in, taps grid, drawer and dialog views, checks the
 * confirm text with the PIN masked as ****, and then checks the reply and the balances in
 * server.state. dialogAfter and confirm wait past the previous dialog so that a reply is never
 * mistaken for the form that caused it. request seeds pending requests into the state before the
 * parent logs in.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

/** Transfers and reverts with their pickers, dealer list, low balance, payment requests. */
public class DownlineTest extends AppTestBase {

	/** Waits for the newest dialog that is not a progress dialog and not {@code before}. */
	private Dialog dialogAfter(Dialog before) throws InterruptedException {
		// A one-element array lets the polling lambda hand back the dialog it found, since a
		// lambda cannot assign a local variable.
		Dialog[] d = new Dialog[1];
		waitFor(() -> {
			d[0] = lastForm();
			// Needs a dialog other than before that is still showing; lastForm already skips
			// progress dialogs.
			return d[0] != null && d[0] != before && d[0].isShowing();
		});
		return d[0];
	}

	private static String msg(Dialog d) {
		return text(d, R.id.textViewmsg1);
	}

	private static View row(Dialog d, int pos) {
		// Reads ListView01, the list shared by the tree, child-detail and low-balance dialogs.
		return row((ListView) d.findViewById(R.id.ListView01), pos);
	}

	private static View icon(Dialog form, int rowId, int i) {
		// Child 0 is the row's text field; the later children are the icons beside it, with 1 and
		// 2 being the pickers in tableRow2my.
		return ((TableRow) form.findViewById(rowId)).getChildAt(i);
	}

	/** Confirms the command shown in the confirm dialog and returns the reply dialog. */
	private Dialog confirm(String command) throws InterruptedException {
		Dialog c = dialog();
		// Fails unless the confirm dialog shows exactly this command, then accepts it and waits
		// for the next dialog, the reply.
		assertEquals(command, msg(c));
		click(c, R.id.BTN_OK1);
		return dialogAfter(c);
	}

	private double bal(String mobile) {
		return server.state.user(mobile).balance;
	}

	@Test
	public void transferToAGrandchildPickedInTheTreeShowsInDebitAndCreditLists() throws Exception {
		Activity home = login("9000000001", "1111", false);
		grid(home, 2);
		Dialog form = dialog();
		icon(form, R.id.tableRow2my, 1).performClick();
		Dialog tree = dialogAfter(form);
		assertTrue(text(row(tree, 0), R.id.spinnerTarget1).startsWith("Master Dist"));
		row(tree, 0).findViewById(R.id.btnchild).performClick();
		Dialog sub = dialogAfter(tree);
		assertEquals("9000000002 - Master Dist", text(sub, R.id.texttitle110));
		row(sub, 0).findViewById(R.id.btntransfer).performClick();
		assertEquals("9000000003", field(form, R.id.tableRow1my).getText().toString());
		field(form, R.id.tableRow2my).setText("100");
		click(form, R.id.BTN_OK);
		assertTrue(msg(confirm("TFR 9000000003 100 ****")).startsWith("Transfer Successful. Rs 100.00 to Dist One"));
		// 100 moves between the two accounts: the sender goes from 100000 to 99900 and the
		// grandchild from 20000 to 20100.
		assertEquals(99900, bal("9000000001"), 0.001);
		assertEquals(20100, bal("9000000003"), 0.001);

		grid(home, 9);
		ListView debits = confirm("dblist ****").findViewById(R.id.lvtransaction111);
		assertTrue(text(row(debits, 0), R.id.txtrow1).contains("100.00"));
		// Logging in as the receiver shows the same 100.00 in its credit list.
		Activity child = login("9000000003", "3333", false);
		grid(child, 10);
		ListView credits = confirm("crlist ****").findViewById(R.id.lvtransaction111);
		assertTrue(text(row(credits, 0), R.id.txtrow1).contains("100.00"));
	}

	@Test
	public void revertFromTheDrawerWithTheChildDetailPicker() throws Exception {
		Activity home = login("9000000007", "7777", false);
		drawer(home, 3);
		Dialog form = dialog();
		icon(form, R.id.tableRow2my, 2).performClick();
		Dialog pick = dialogAfter(form);
		assertEquals("Dealer Fos", text(row(pick, 0), R.id.textname));
		row(pick, 0).findViewById(R.id.LinearLayout01).performClick();
		assertEquals("9000000009", field(form, R.id.tableRow1my).getText().toString());
		field(form, R.id.tableRow2my).setText("50");
		click(form, R.id.BTN_OK);
		assertTrue(msg(confirm("RET 9000000009 50 ****")).startsWith("Revert Successful. Rs 50.00 from Dealer Fos"));
		// A revert pulls money back up the tree: the parent goes from 3000 to 3050 and the child
		// from 400 to 350.
		assertEquals(3050, bal("9000000007"), 0.001);
		assertEquals(350, bal("9000000009"), 0.001);
	}

	@Test
	public void dealerListDrillsDownAndRevertsFromAChild() throws Exception {
		Activity home = login("9000000001", "1111", false);
		grid(home, 1);
		Dialog tree = dialogAfter(null);
		row(tree, 0).findViewById(R.id.btnchild).performClick();
		Dialog sub = dialogAfter(tree);
		View dist = row(sub, 0);
		assertEquals("Dist One (Dist One)\n9000000003\n20000.00", text(dist, R.id.spinnerTarget1));
		dist.findViewById(R.id.btntransfer).performClick();
		Dialog pay = dialog();
		assertEquals("9000000003", field(pay, R.id.tableRow1my).getText().toString());
		// In a form opened from the dealer list, the cancel button reads Revert and performs the
		// revert.
		assertEquals("Revert", text(pay, R.id.BTN_CANCEL));
		field(pay, R.id.tableRow2my).setText("70");
		click(pay, R.id.BTN_CANCEL);
		assertTrue(msg(confirm("RET 9000000003 70 ****")).startsWith("Revert Successful. Rs 70.00 from Dist One"));
		// Reverting 70 gives the parent 100070 and leaves the child with 19930.
		assertEquals(100070, bal("9000000001"), 0.001);
		assertEquals(19930, bal("9000000003"), 0.001);
	}

	@Test
	public void downlineLowBalanceListsOnlyChildrenAtOrUnder500() throws Exception {
		Activity home = login("9000000003", "3333", false);
		grid(home, 14);
		Dialog low = dialogAfter(null);
		// Only one child is at or under 500, at 250.00.
		assertEquals(1, ((ListView) low.findViewById(R.id.ListView01)).getAdapter().getCount());
		View r = row(low, 0);
		assertEquals("Dealer Low 9000000008 250.00", text(r, R.id.textname) + " " + text(r, R.id.textphone) + " " + text(r, R.id.textbal));
		// Dismissing first lets dialogAfter(low) find the drawer's own list, which matches the
		// grid's list.
		low.dismiss();
		drawer(home, 15);
		assertEquals("9000000008", text(row(dialogAfter(low), 0), R.id.textphone));
	}

	@Test
	public void paymentRequestToAdminShowsInMyPaymentRequestList() throws Exception {
		Activity home = login("9000000003", "3333", false);
		// Started before the form opens so that the bank fetch is captured.
		List<String> onMain = onMainThread();
		grid(home, 16);
		Dialog f = dialog();
		waitFor(() -> ((Spinner) f.findViewById(R.id.spinbanknam)).getCount() == 2);
		assertEquals("banks fetched on the main thread", "[]", onMain.toString());
		// The first bank's name and account number fill in as soon as the spinner loads.
		assertEquals("State Bank", text(f, R.id.edtprbank));
		assertEquals("30012345678", text(f, R.id.edtpraccno));
		type(f, R.id.edtprutrref, "Main Branch");
		type(f, R.id.edtpramnt, "1200");
		click(f, R.id.BTN_OK111);
		assertTrue(msg(dialogAfter(f)).startsWith("Payment request of Rs 1200.00 sent to Admin One."));
		State.PayRequest p = server.state.payRequests.get(0);
		// The stored request goes to the parent, joins bank name and account into pbank, and keeps
		// the typed reference as tid.
		assertEquals("9000000001 State Bank - 30012345678 Main Branch 1200.0", p.to + " " + p.pbank + " " + p.tid + " " + p.amount);

		grid(home, 17);
		MyPayReqListActivity my = next(home);
		ListView l = my.findViewById(R.id.ListViewCrDr);
		waitFor(() -> l.getAdapter() != null);
		View r = row(l, 0);
		// The new request shows in the user's own list with its status, amount and reference.
		assertEquals("Payment Requested 1200.00 Main Branch", text(r, R.id.txtOpeningBal) + " " + text(r, R.id.txtCompayOut) + " " + text(r, R.id.txtSurchargeIn));
	}

	@Test
	public void childPaymentRequestsAreCollectedWithTransferOrRejected() throws Exception {
		// Two pending requests are seeded from child to parent; the one added second (400) appears
		// at row 0.
		request(1000);
		request(400);
		Activity home = login("9000000001", "1111", false);
		grid(home, 13);
		ChildPayReqListActivity list = next(home);
		ListView l = list.findViewById(R.id.ListViewCrDr);
		waitFor(() -> l.getAdapter() != null);
		// Collecting the 1000 with a transfer moves it down: 100000 becomes 99000 and 20000
		// becomes 21000.
		assertEquals("Accept / Reject", act(l, 1, R.id.btncollecttfr, "1000.00"));
		assertEquals("Payment Collected: Rs 1000.00. Rs 1000.00 transferred to Dist One.", msg(dialogAfter(null)));
		assertEquals(99000, bal("9000000001"), 0.001);
		assertEquals(21000, bal("9000000003"), 0.001);
		act(l, 0, R.id.btnreject, "400.00");
		assertEquals("Payment Request Rejected.", msg(dialogAfter(null)));
		// Rejecting moves nothing, so the parent stays at 99000.
		assertEquals(99000, bal("9000000001"), 0.001);
		View r = row(l, 1);
		assertEquals("Payment Collected With Transfer", text(r, R.id.txtOpeningBal));
		// Once a request is handled, its row hides the accept/reject line.
		assertEquals(View.GONE, r.findViewById(R.id.tablerowaccrej).getVisibility());
		assertEquals("Payment Rejected", text(row(l, 0), R.id.txtOpeningBal));
	}

	private void request(double amount) {
		// Fills every field the list rows and actions read; the id and time come from
		// server.state.
		State.PayRequest p = new State.PayRequest();
		p.id = server.state.nextId(); p.time = server.state.now(); p.from = "9000000003"; p.to = "9000000001";
		p.pbank = "State Bank - 30012345678"; p.cbank = "State Bank"; p.cac = "1"; p.tid = "UTR1"; p.ptype = "NEFT"; p.remark = "NA";
		p.amount = amount;
		server.state.payRequests.add(p);
	}

	/** Taps the pending row's accept/reject line, then the action; waits for the list to reload. Returns the line's text. */
	private String act(ListView l, int pos, int action, String amount) throws InterruptedException {
		View r = row(l, pos);
		TableRow accrej = r.findViewById(R.id.tablerowaccrej);
		// Only pending rows show this line, so the assert catches a row that was already handled.
		assertEquals(View.VISIBLE, accrej.getVisibility());
		String label = ((TextView) accrej.getChildAt(0)).getText().toString();
		accrej.performClick();
		Dialog d = dialog();
		// The action dialog is pre-filled with the requested amount.
		assertEquals(amount, text(d, R.id.edtapproveamt));
		// The list reloads by getting a new adapter, so the wait compares adapter identity rather
		// than contents.
		ListAdapter before = l.getAdapter();
		click(d, action);
		waitFor(() -> l.getAdapter() != before);
		return label;
	}

	@Test
	public void childNotAvailableAndRefusedTransfersMoveNothing() throws Exception {
		// This account has no children, so the dealer list, the low-balance list and both child
		// pickers each answer with the same message.
		Activity home = login("9000000005", "5555", false);
		grid(home, 1);
		Dialog d = dialogAfter(null);
		assertEquals("Child not available.", msg(d));
		grid(home, 14);
		Dialog d2 = dialogAfter(d);
		assertEquals("Child not available.", msg(d2));
		grid(home, 2);
		Dialog form = dialog();
		icon(form, R.id.tableRow2my, 1).performClick();
		Dialog d3 = dialogAfter(form);
		assertEquals("Child not available.", msg(d3));
		icon(form, R.id.tableRow2my, 2).performClick();
		assertEquals("Child not available.", msg(dialogAfter(d3)));

		// Registers AppTestBase's Contacts provider under the contacts authority, so the
		// phone-book picker reads its single row.
		Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
		icon(form, R.id.tableRow1my, 1).performClick();
		Dialog book = dialog();
		ListView contacts = book.findViewById(R.id.ListView01);
		contacts.performItemClick(row(contacts, 0), 0, 0);
		// The country prefix, space and dash of the stored number are removed, leaving ten digits.
		assertEquals("9825012345", field(form, R.id.tableRow1my).getText().toString());
		field(form, R.id.tableRow2my).setText("10");
		click(form, R.id.BTN_OK);
		// The server then refuses, in turn, an unknown number, a number outside the downline, a
		// zero amount, and 3001 against a 3000 balance.
		assertEquals("Invalid Mobile Number 9825012345.", msg(confirm("TFR 9825012345 10 ****")));
		transfer(home, 2, "9000000004", "10");
		assertEquals("Mobile Number 9000000004 is not in your downline.", msg(confirm("TFR 9000000004 10 ****")));
		Activity fos = login("9000000007", "7777", false);
		transfer(fos, 1, "9000000009", "0");
		assertEquals("Invalid Amount.", msg(confirm("TFR 9000000009 0 ****")));
		transfer(fos, 1, "9000000009", "3001");
		assertEquals("Insufficient Balance: your balance is Rs 3000.00.", msg(confirm("TFR 9000000009 3001 ****")));
		// None of the refused attempts changed any of the four balances.
		assertEquals(3000, bal("9000000007"), 0.001);
		assertEquals(400, bal("9000000009"), 0.001);
		assertEquals(1500, bal("9000000005"), 0.001);
		assertEquals(5000, bal("9000000004"), 0.001);
	}

	/** Opens Payment Transfer at that grid position, fills it and presses Transfer. */
	private void transfer(Activity home, int pos, String mobile, String amount) {
		// The Payment Transfer tile's position differs per account: 2 and 1 in the calls here.
		grid(home, pos);
		Dialog form = dialog();
		field(form, R.id.tableRow1my).setText(mobile);
		field(form, R.id.tableRow2my).setText(amount);
		click(form, R.id.BTN_OK);
	}

	@Test
	public void paymentRequestChecksItsFieldsAndAnEmptyListSaysSo() throws Exception {
		Activity home = login("9000000003", "3333", false);
		grid(home, 16);
		Dialog f = dialog();
		waitFor(() -> ((Spinner) f.findViewById(R.id.spinbanknam)).getCount() == 2);
		// Recording starts after the first bank load, so only the fetch caused by choosing the
		// second recipient counts.
		List<String> onMain = onMainThread();
		((Spinner) f.findViewById(R.id.spinreqto)).setSelection(1);
		waitFor(() -> text(f, R.id.edtprbank).equals("Union Bank"));
		assertEquals("banks fetched on the main thread", "[]", onMain.toString());
		View ok = f.findViewById(R.id.BTN_OK111);
		// The checks run in order: missing amount, amount 0, then missing UTR/ref. Each one stops
		// with a toast, and nothing is stored.
		ok.performClick();
		assertEquals("Please enter valid Amount.", toast());
		type(f, R.id.edtpramnt, "0");
		ok.performClick();
		assertEquals("Amount should not be less then 0.", toast());
		type(f, R.id.edtpramnt, "10");
		ok.performClick();
		assertEquals("Please enter valid UTF/REF No.", toast());
		assertTrue(server.state.payRequests.isEmpty());
		f.dismiss();

		grid(home, 17);
		next(home);
		// With no stored requests, opening the list shows a message dialog instead of rows.
		assertEquals("Payment Request List not available.", msg(dialogAfter(null)));

		// the same form from the Leo Offers drawer
		grid(home, "Leo Offers");
		Activity offers = next(home);
		// Reset after the new activity opens, so only the bank fetch started from its drawer is
		// recorded.
		onMain = onMainThread();
		drawer(offers, "Payment Request");
		Spinner banks = lastForm().findViewById(R.id.spinbanknam);
		waitFor(() -> banks.getCount() == 2);
		assertEquals("banks fetched on the main thread", "[]", onMain.toString());
	}
}
