/*
 * Exercises the recharge, plan look-up, complaint and transaction-list flows of the home grid and
 * of the drawer against the stub server, mostly as dealer 9000000004. A typical path types a
 * number, waits in awaitOperator() for the operator lookup, fills the amount from a plan or offer
 * list, then confirms the masked command through confirm() and checks the Info reply and the
 * recharge stored in server.state. Some tests seed recharges, transfers and complaints straight
 * into State before login so that the list screens have rows. The drawer tests repeat the grid
 * flows through the drawer's own dialogs.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Recharges, plan look-ups and transaction lists, from the home grid and the drawer. */
public class RechargeTest extends AppTestBase {

	/**
	 * Most tests log in as this dealer and check its balance and recharges; the balance starts at
	 * 5000.
	 */
	static final String DEALER = "9000000004";

	void awaitToast(String text) throws InterruptedException {
		// Clearing the shadow's toasts after a match means the next wait needs a new toast, so two
		// equal messages in a row, like the two "Plan Not Available" waits, are each checked.
		waitFor(() -> text.equals(toast()));
		ShadowToast.reset();
	}

	/** Taps a cell of the first row of a list. */
	void pick(Dialog d, int list, int cell) {
		// Clicks a cell view inside the row rather than the row, so that cell's own click listener
		// runs.
		row((AdapterView<?>) d.findViewById(list), 0).findViewById(cell).performClick();
	}

	/** Taps a row of a list; returns the row's view. */
	View row(Dialog d, int list, int pos) {
		AdapterView<?> lv = d.findViewById(list);
		View v = row(lv, pos);
		// performItemClick fires the list's item listener, as a row tap would; the position is
		// also passed as the id.
		lv.performItemClick(v, pos, pos);
		return v;
	}

	/** Confirms the command shown, checks its masked text, and returns the Info dialog's text. */
	String confirm(String shown) throws InterruptedException {
		// Waits for the confirm dialog, whose text shows the command with the PIN masked as ****.
		Dialog c = await(R.id.BTN_OK1);
		assertEquals(shown, text(c, R.id.textViewmsg1));
		click(c, R.id.BTN_OK1);
		Dialog info = await(R.id.textViewmsg1);
		String t = text(info, R.id.textViewmsg1);
		// The Info dialog is closed before returning so it does not stay on top during the next
		// step.
		click(info, R.id.BTN_OK1);
		return t;
	}

	void awaitOperator(Dialog d, String op) throws InterruptedException {
		Spinner sp = d.findViewById(R.id.commonSpinner);
		// Waits until the spinner shows the operator and no progress dialog is showing, so the
		// next tap comes only after the lookup has finished.
		waitFor(() -> op.equals(sp.getSelectedItem()) && !(dialog() instanceof ProgressDialog && dialog().isShowing()));
	}

	/**
	 * The dealer is looked up on each call, so its balance reflects what the server has changed.
	 */
	State.User dealer() { return server.state.user(DEALER); }

	@Test
	public void mobileRechargeWithPhonebookPlanAndROffer() throws Exception {
		Activity home = login(DEALER, "4444", false);
		// The Contacts provider is registered before the phone-book button reads it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		grid(home, 0);
		Dialog d = dialog();
		click(d, R.id.rechbtnphbook);
		// Tapping the first contact fills the recharge number, which then starts the operator
		// lookup.
		row(dialog(), R.id.ListView01, 0);
		assertEquals("9825012345", text(d, R.id.rechedtmobile));
		awaitOperator(d, "Airtel");
		click(d, R.id.textViewplanh);
		click(dialog(), R.id.btn_frgtsubmit);
		Dialog plans = await(R.id.lazyList1);
		String plan = ReportsTest.texts(row((AdapterView<?>) plans.findViewById(R.id.lazyList1), 0));
		// The texts of the first plan row are checked in order: price, description, validity.
		assertTrue(plan, plan.startsWith("149|Unlimited calls, 1 GB/day, 100 SMS/day|Validity : 28 Days|"));
		pick(plans, R.id.lazyList1, R.id.textrs);
		assertEquals("149", text(d, R.id.rechedtamount));
		click(d, R.id.textViewplanrrh);
		Dialog offers = await(R.id.ListViewoff);
		assertEquals("9825012345 - Airtel", text(offers, R.id.txtHeaderoff));
		pick(offers, R.id.ListViewoff, R.id.textrs);
		// The R-offer price replaces the plan price chosen before, so the recharge is sent for
		// 179.
		assertEquals("179", text(d, R.id.rechedtamount));
		click(d, R.id.BTN_OK);
		// The command reads kind, operator, number and amount, then the masked PIN.
		assertTrue(confirm("Rr Airtel 9825012345 179 ****").startsWith("Recharge Success."));
		State.Recharge x = server.state.recharges(dealer(), false).get(0);
		assertEquals("9825012345 179.0", x.number + " " + x.amount);
		// The balance drops by the amount and gains back the commission the server stored: 5000 −
		// 179 + commission.
		assertEquals(5000 - 179 + x.commission, dealer().balance, 0.001);
	}

	@Test
	public void bsnlVodafoneAndJioLookUpsFillDialogs() throws Exception {
		Activity home = login(DEALER, "4444", false);
		grid(home, 0);
		Dialog d = dialog();
		type(d, R.id.rechedtmobile, "9427012345");
		awaitOperator(d, "BSNL");
		click(d, R.id.btnbsnlinfo);
		click(dialog(), R.id.btn_frgtsubmit);
		assertTrue(text(await(R.id.textViewmsg1), R.id.textViewmsg1).endsWith("Plan: Voice 187, Balance Rs 45.20, Data left 1.2 GB"));
		click(dialog(), R.id.BTN_OK1);
		click(d, R.id.btnbsnlinfovalidity);
		click(dialog(), R.id.btn_frgtsubmit);
		assertTrue(text(await(R.id.textViewmsg1), R.id.textViewmsg1).startsWith("BSNL Validity\n9427012345\nDescription :\nValidity till 30-09-2025"));
		click(dialog(), R.id.BTN_OK1);
		type(d, R.id.rechedtmobile, "9825112345");
		awaitOperator(d, "Vodafone");
		click(d, R.id.btnbsnlinfovalidity);
		assertTrue(text(await(R.id.textViewmsg1), R.id.textViewmsg1).endsWith("Balancetype : Data\nExpiryDate : 15-08-2025\nBalance : 1.5 GB")); // one dialog a record, the last on top
		click(dialog(), R.id.BTN_OK1);
		type(d, R.id.rechedtmobile, "7000012345");
		awaitOperator(d, "RelianceJio");
		click(d, R.id.btnjioname);
		assertTrue(text(await(R.id.textViewmsg1), R.id.textViewmsg1).endsWith("Customer Name :\nAnil Kumar"));
		click(dialog(), R.id.BTN_OK1);
		click(d, R.id.btnjiootp);
		Dialog otp = await(R.id.edtotp);
		// The OTP dialog opens at once, while the toast confirming the send arrives later.
		awaitToast("OTP sent to 7000012345");
		// The OTP that the stub server recorded for this number is typed back into the dialog.
		type(otp, R.id.edtotp, server.state.otps.get("jio:7000012345"));
		click(otp, R.id.btnotpsend);
		Dialog info = await(R.id.textcustinfottl);
		assertEquals("JIO Cust Info", text(info, R.id.textcustinfottl));
		assertEquals("Name : Anil Kumar", text(info, R.id.textdthcustname));
		assertEquals("Balance : Rs 0.00 1.2 GB", text(info, R.id.textdthmonthrech));
	}

	@Test
	public void mobileRechargeErrorPaths() throws Exception {
		Activity home = login(DEALER, "4444", false);
		grid(home, 0);
		Dialog d = dialog();
		type(d, R.id.rechedtmobile, "1111111111");
		awaitToast("Operator Not Available");
		type(d, R.id.rechedtmobile, "7000012345");
		awaitOperator(d, "RelianceJio");
		click(d, R.id.textViewplanrrh);
		// R-offers are refused for this operator with a toast.
		awaitToast("R-Offer Not Available For RelianceJio");
		click(d, R.id.btnjiootp);
		Dialog otp = await(R.id.edtotp);
		// A wrong OTP yields no customer info.
		type(otp, R.id.edtotp, "1");
		click(otp, R.id.btnotpsend);
		awaitToast("Customer Info Not Available");
		type(d, R.id.rechedtmobile, "9825299999");
		awaitOperator(d, "Idea");
		click(d, R.id.textViewplanh);
		click(dialog(), R.id.btn_frgtsubmit);
		awaitToast("Plan Not Available");
		click(d, R.id.textViewplanrrh);
		awaitToast("Plan Not Available");
		// A 5-digit number fails the check of the R-offer button.
		type(d, R.id.rechedtmobile, "98252");
		click(d, R.id.textViewplanrrh);
		awaitToast("Invalid Mobile No");
		type(d, R.id.rechedtamount, "6000");
		click(d, R.id.BTN_OK);
		// BTN_OK reports a short number as an error on the field instead of as a toast.
		assertEquals("Please Enter Correct Mobile No", ((EditText) d.findViewById(R.id.rechedtmobile)).getError().toString());
		type(d, R.id.rechedtmobile, "9825299999");
		awaitOperator(d, "Idea");
		click(d, R.id.BTN_OK);
		// The form still sends an amount above the 5000 balance; the server refuses it and the
		// balance stays unchanged.
		assertEquals("Insufficient Balance: your balance is Rs 5000.00.", confirm("Rr Idea 9825299999 6000 ****"));
		assertEquals(5000, dealer().balance, 0);
		// The drawer's own recharge dialog must give the same R-offer refusal.
		drawer(home, "Recharge");
		d = dialog();
		type(d, R.id.rechedtmobile, "7000012345");
		awaitOperator(d, "RelianceJio");
		click(d, R.id.textViewplanrrh);
		awaitToast("R-Offer Not Available For RelianceJio");
	}

	@Test
	public void specialRecharge() throws Exception {
		Activity home = login(DEALER, "4444", false);
		grid(home, 2);
		Dialog d = dialog();
		type(d, R.id.rechedtmobile, "9825312345");
		awaitOperator(d, "Docomo");
		type(d, R.id.rechedtamount, "50");
		click(d, R.id.BTN_OK);
		assertTrue(confirm("STV Docomo 9825312345 50 ****").startsWith("Recharge Success."));
		// Grid cell 2 stores the recharge with kind STV.
		assertEquals("STV Docomo", server.state.recharges(dealer(), false).get(0).kind + " " + server.state.recharges(dealer(), false).get(0).operator);
	}

	/** Also: a picked DTH plan price fills the DTH amount, and the balance keeps its sign. */
	@Test
	public void dthRechargeWithOperatorSearchCustomerInfoAndPlan() throws Exception {
		Activity home = login(DEALER, "4444", false);
		grid(home, 1);
		dthRecharge(dialog(), true);
	}

	void dthRecharge(Dialog d, boolean search) throws InterruptedException {
		Spinner sp = d.findViewById(R.id.commonSpinner);
		if (search) {
			// Selecting index 1 lets the search button find the operator from the number, here
			// TataSky; the selection is set back to index 0 before the recharge.
			sp.setSelection(1);
			type(d, R.id.rechedtmobile, "0112345678");
			click(d, R.id.btnsearchdth);
			awaitOperator(d, "TataSky");
			sp.setSelection(0);
		}
		type(d, R.id.rechedtmobile, "3012345678");
		// Typing the DTH number opens the customer info dialog by itself, without a button.
		Dialog info = await(R.id.textdthbalance);
		assertEquals("Name : Ramesh Patel", text(info, R.id.textdthcustname));
		// A negative DTH balance keeps its minus sign.
		assertEquals("Balance : -120.50", text(info, R.id.textdthbalance));
		click(info, R.id.textdthcustclose);
		click(d, R.id.textViewplanh);
		// Picks the one-month price cell of the first plan, which fills 350 as the amount.
		pick(await(R.id.lazyList1), R.id.lazyList1, R.id.text1month);
		assertEquals("350", text(d, R.id.rechedtamount));
		click(d, R.id.BTN_OK);
		assertTrue(confirm("DTH AirtelDTH 3012345678 350 ****").startsWith("Recharge Success."));
		assertEquals("3012345678", server.state.recharges(dealer(), false).get(0).number);
	}

	/** Last10 and recharge enquiry list a recharge; its detail leads to a complaint on it. */
	@Test
	public void lastTenAndEnquiryListRechargesWithDetailAndComplaint() throws Exception {
		// The recharge of 100 is seeded in State before login so that both lists have a row.
		State.Recharge x = server.state.recharge(dealer(), false, "Rr", "Airtel", "9825012345", 100);
		Activity home = login(DEALER, "4444", false);
		grid(home, 5);
		field(dialog(), R.id.tableRow1my).setText("9825012345");
		click(dialog(), R.id.BTN_OK);
		click(await(R.id.BTN_OK1), R.id.BTN_OK1);
		Dialog list = await(R.id.lvtransaction123);
		// The row title reads status, amount and number.
		assertEquals("SUCCESS - 100.00 - 9825012345", text(row(list, R.id.lvtransaction123, 0), R.id.txtrow1));
		click(list, R.id.BTN_OK123);
		grid(home, 4);
		click(await(R.id.BTN_OK1), R.id.BTN_OK1);
		row(await(R.id.lvtransaction123), R.id.lvtransaction123, 0);
		Dialog detail = await(R.id.textViewmsg1);
		assertTrue(text(detail, R.id.textViewmsg1).contains("Status : SUCCESS\nTxn ID : " + x.id + "\nMobile : 9825012345\nOperator : AIRTEL"));
		click(detail, R.id.BTN_OK1); // "Complaint"
		Dialog form = dialog();
		// The complaint form is prefilled with the id of the recharge.
		assertEquals(String.valueOf(x.id), field(form, R.id.tableRow1my).getText().toString());
		field(form, R.id.tableRow2my).setText("not received");
		click(form, R.id.BTN_OK);
		// The remarks are sent form-encoded, so the space shows as + in the command, while the
		// stored complaint keeps the plain text.
		assertTrue(confirm("com " + x.id + " **** not+received").startsWith("Complaint registered."));
		assertEquals("not received", server.state.complaints.get(0).remarks);
	}

	@Test
	public void complaintAndComplaintStatus() throws Exception {
		State.Recharge x = server.state.recharge(dealer(), false, "DTH", "TataSky", "0112345678", 299);
		Activity home = login(DEALER, "4444", false);
		grid(home, 7);
		field(dialog(), R.id.tableRow1my).setText(String.valueOf(x.id));
		field(dialog(), R.id.tableRow2my).setText("no signal");
		click(dialog(), R.id.BTN_OK);
		String reply = confirm("com " + x.id + " **** no+signal");
		// The complaint id is assigned by the server, so it is read back from State.
		int id = server.state.complaints.get(0).id;
		assertTrue(reply.startsWith("Complaint registered. Complaint ID: " + id));
		grid(home, 8);
		field(dialog(), R.id.tableRow1my).setText(String.valueOf(id));
		click(dialog(), R.id.BTN_OK);
		assertTrue(confirm("comstatus " + id + " ****").contains("Pending. Remarks: no signal"));
	}

	@Test
	public void creditAndDebitListsWithDetail() throws Exception {
		State st = server.state;
		// 500 moves from the distributor into the dealer's 5000, giving 5500; then 200 goes out to
		// the retailer, giving 5300.
		st.move(st.user("9000000003"), dealer(), 500, false, "Transfer", "Cash", "Top up");
		st.move(dealer(), st.user("9000000005"), 200, false, "Transfer", "Cash", "");
		Activity home = login(DEALER, "4444", false);
		grid(home, 9);
		// Each row reads amount, balance after the move, and type; the detail names the other
		// party.
		assertEquals("500.00 - 5500.00 - Credit (Transfer)", listRow(confirmList("crlist ****"), "Dist One"));
		grid(home, 10);
		assertEquals("200.00 - 5300.00 - Debit (Transfer)", listRow(confirmList("dblist ****"), "Retailer One"));
	}

	@Test
	public void fosDebitList() throws Exception {
		State st = server.state;
		st.move(st.user("9000000007"), st.user("9000000009"), 100, false, "Transfer", "Cash", "Float");
		Activity home = login("9000000007", "7777", false);
		grid(home, 3);
		// FOS rows show no balance column.
		assertEquals("100.00 - Debit (Transfer)", listRow(confirmList("dblist ****"), "Dealer Fos"));
		assertTrue(text(dialog(), R.id.textViewmsg1).endsWith("Remark : Float"));
	}

	Dialog confirmList(String shown) throws InterruptedException {
		Dialog c = await(R.id.BTN_OK1);
		assertEquals(shown, text(c, R.id.textViewmsg1));
		click(c, R.id.BTN_OK1);
		// Returns the list dialog that the confirmed command opens.
		return await(R.id.lvtransaction111);
	}

	/** The first row's title; opens its detail and checks the user named there. */
	String listRow(Dialog list, String user) throws InterruptedException {
		// row taps the first entry, which opens the detail dialog read next.
		String t = text(row(list, R.id.lvtransaction111, 0), R.id.txtrow1);
		assertTrue(text(await(R.id.textViewmsg1), R.id.textViewmsg1).contains("UserName : " + user));
		return t;
	}

	// ---- the drawer (BaseActivity's own copies of the dialogs and of the reply parsing) ----

	@Test
	public void drawerMobileAndSpecialRecharge() throws Exception {
		Activity home = login(DEALER, "4444", false);
		// Drawer entries 1 and 3 send the Rr and STV commands.
		drawer(home, 1);
		Dialog d = dialog();
		type(d, R.id.rechedtmobile, "9825012345");
		awaitOperator(d, "Airtel");
		click(d, R.id.textViewplanh);
		click(dialog(), R.id.btn_frgtsubmit);
		pick(await(R.id.lazyList1), R.id.lazyList1, R.id.textrs);
		assertEquals("149", text(d, R.id.rechedtamount));
		click(d, R.id.BTN_OK);
		assertTrue(confirm("Rr Airtel 9825012345 149 ****").startsWith("Recharge Success."));
		drawer(home, 3);
		d = dialog();
		type(d, R.id.rechedtmobile, "9427012345");
		awaitOperator(d, "BSNL");
		type(d, R.id.rechedtamount, "26");
		click(d, R.id.BTN_OK);
		assertTrue(confirm("STV BSNL 9427012345 26 ****").startsWith("Recharge Success."));
		// Both drawer recharges are stored for the dealer.
		assertEquals(2, server.state.recharges(dealer(), false).size());
	}

	/** The DTH plan price and the signed balance in BaseActivity's DTH dialog. */
	@Test
	public void drawerDthRecharge() throws Exception {
		Activity home = login(DEALER, "4444", false);
		drawer(home, 2);
		dthRecharge(dialog(), false);
	}

	/** A dealer's complaint from a Last10 row sends "com <id> <PIN> <remarks>"; then its status and the credit list. */
	@Test
	public void drawerLastTenComplaintStatusAndCreditList() throws Exception {
		State st = server.state;
		State.Recharge x = st.recharge(dealer(), false, "Rr", "Airtel", "9825012345", 100);
		st.move(st.user("9000000003"), dealer(), 500, false, "Transfer", "Cash", "Top up");
		Activity home = login(DEALER, "4444", false);
		drawer(home, 5);
		click(await(R.id.BTN_OK1), R.id.BTN_OK1);
		row(await(R.id.lvtransaction123), R.id.lvtransaction123, 0);
		click(await(R.id.textViewmsg1), R.id.BTN_OK1); // "Complaint"
		field(dialog(), R.id.tableRow2my).setText("not received");
		click(dialog(), R.id.BTN_OK);
		assertTrue(confirm("com " + x.id + " **** not+received").startsWith("Complaint registered."));
		State.Complaint c = st.complaints.get(0);
		// The stored complaint points at the seeded recharge and keeps the plain remarks.
		assertEquals(x.id + " not received", c.rechargeId + " " + c.remarks);
		drawer(home, 9);
		field(dialog(), R.id.tableRow1my).setText(String.valueOf(c.id));
		click(dialog(), R.id.BTN_OK);
		assertTrue(confirm("comstatus " + c.id + " ****").contains("Pending"));
		drawer(home, 10);
		// The seeded recharge changes the balance, so the expected balance is formatted from the
		// live balance with State.money.
		assertEquals("500.00 - " + State.money(dealer().balance) + " - Credit (Transfer)", listRow(confirmList("crlist ****"), "Dist One"));
	}
}
