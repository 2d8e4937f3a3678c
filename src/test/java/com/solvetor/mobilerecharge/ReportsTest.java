/*
 * Exercises the app's report screens end to end: each test seeds moves or recharges into the test
 * server's State, logs in as a seeded user, opens a report from the home grid, the navigation
 * drawer or the Reports dialog, and compares the rows shown with the expected text. The helpers
 * flatten views into "|"-separated text, so the assertions read like the screen. Some tests clear
 * a list's adapter before a new query, so that list() waits for the new reply and does not return
 * the old rows. Date ranges are set through the real date picker so the app's own date formatting
 * is used.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Test;

import stubserver.State;

/** The Reports dialog, FOS statements and Leo Offers, against the server stand-in. */
public class ReportsTest extends AppTestBase {

	/**
	 * NOW is read once when the class loads, so every test in a run uses the same "today" even if
	 * the run crosses midnight.
	 */
	static final Calendar NOW = Calendar.getInstance();
	/**
	 * {year, month, day} with the month counted from 0 as Calendar does, the form that pick()
	 * expects.
	 */
	static final int[] TODAY = {NOW.get(Calendar.YEAR), NOW.get(Calendar.MONTH), NOW.get(Calendar.DAY_OF_MONTH)};

	/** The texts of a view and its children, each followed by "|". */
	static String texts(View v) {
		// TextView is tested first, so Buttons and EditTexts (both TextViews) count as leaves and
		// are not descended into.
		if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
		// For a group holding TextViews "A" and "B" this builds "A|B|"; a view that is neither a
		// TextView nor a group gives "".
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/** The rows of a list as the user sees them, one a line ("" while it has none). */
	static String rows(AdapterView<?> l) {
		StringBuilder b = new StringBuilder();
		// The null check runs on each pass, so a list whose adapter is cleared or not yet set
		// yields "" rather than throwing.
		for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++)
			b.append(texts(row(l, i))).append("\n");
		return b.toString();
	}

	/** Home grid → Reports → a tile of the dialog; returns the dialog. */
	Dialog reports(Activity home, int tile) {
		grid(home, "Reports");
		click(dialog(), tile);
		return dialog();
	}

	/** The text of the latest dialog once it has one with the given id. */
	String dialogText(int id) throws InterruptedException {
		// Waits for the dialog before reading it, because report replies arrive asynchronously
		// after the tap.
		return texts(await(id).findViewById(id));
	}

	ListView list(Activity a, int id) throws InterruptedException {
		ListView l = a.findViewById(id);
		// Blocks until the activity has set an adapter, so the rows read afterwards come from a
		// finished reply.
		waitFor(() -> l.getAdapter() != null);
		return l;
	}

	/** Taps a date field and picks the date {year, month from 0, day} in its date picker. */
	static void pick(View field, int[] date) {
		field.performClick();
		DatePickerDialog p = (DatePickerDialog) dialog();
		// Sets the picker directly, which skips touch input; month is 0-based, so {2020, 0, 15} is
		// 15 January 2020.
		p.updateDate(date[0], date[1], date[2]);
		p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main-thread work queued by the OK click, so the date field is filled before the
		// next step reads or submits it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the date as start and end date, then taps Submit. */
	static void submit(Activity a, int[] date) {
		// Start and end are the same day, so the query covers exactly that one day.
		pick(a.findViewById(R.id.edtStartDT), date);
		pick(a.findViewById(R.id.edtEndDT), date);
		a.findViewById(R.id.btnSubmit).performClick();
	}

	@Test
	public void creditReportShowsTheTransferReceivedAndFiltersByDate() throws Exception {
		State st = server.state;
		st.move(st.user("9000000003"), st.user("9000000004"), 150, false, "Transfer", "Cash", "stock");
		Activity home = login("9000000004", "4444", false);
		reports(home, R.id.relCreditReport);
		Activity cr = next(home);
		String r = rows(list(cr, R.id.ListViewCrDr));
		// Current Amt 5150.00 is the receiver's 5000 opening balance (see the statement tests)
		// plus the 150 moved in.
		assertTrue(r, r.contains("Amount : 150.00\nCurrent Amt : 5150.00\nUserName : Dealer One\nDebitUserName : Dist One"));
		ListView l = cr.findViewById(R.id.ListViewCrDr);
		// Clearing the adapter makes the next list() call wait for the filtered reply instead of
		// returning the unfiltered rows at once.
		l.setAdapter(null);
		submit(cr, TODAY);
		assertTrue(rows(list(cr, R.id.ListViewCrDr)).contains("Remark : stock"));
		l.setAdapter(null);
		// A past date with no seeded moves, so the report must answer with its "not available"
		// message and leave the list empty.
		submit(cr, new int[] {2020, 0, 15});
		assertEquals("Credit Report not available.|", dialogText(R.id.textViewmsg1));
		assertEquals("", rows(list(cr, R.id.ListViewCrDr)));
	}

	@Test
	public void debitReportOnServer2ShowsTheDmrTransferFromTheOffersDrawer() throws Exception {
		State st = server.state;
		// The true flag puts the move on the DMR wallet, which is why the user logs in with the
		// server-2 flag and the header ends in "(DMR)".
		st.move(st.user("9000000004"), st.user("9000000005"), 200, true, "Transfer", "Cash", "top up");
		Activity dmr = login("9000000004", "4444", true);
		drawer(dmr, "Leo Offers");
		Activity of = next(dmr);
		drawer(of, "Reports");
		click(dialog(), R.id.relDebitReport);
		Activity db = next(of);
		String r = rows(list(db, R.id.ListViewCrDr));
		assertEquals("Debit Report (DMR)|", texts(db.findViewById(R.id.txtHeader)));
		// 2800.00 is the sender's balance after the 200 left it, which implies a 3000 DMR opening
		// balance.
		assertTrue(r, r.contains("Amount : 200.00\nCurrent Amt : 2800.00\nUserName : Dealer One\nCreditUserName : Retailer One"));
	}

	@Test
	public void otfReportShowsTheCommissionOfARecharge() throws Exception {
		State st = server.state;
		st.recharge(st.user("9000000004"), false, "Rr", "Airtel", "9825012345", 100);
		Activity home = login("9000000004", "4444", false);
		reports(home, R.id.relCommisionReportotf);
		Activity otf = next(home);
		String r = rows(list(otf, R.id.ListViewCrDr));
		// 2.00 on a 100 recharge is a 2 % commission, the same rate the slab test shows.
		assertTrue(r, r.contains("OTF Amount : 2.00"));
		submit(otf, new int[] {2020, 0, 15});
		assertEquals("OTF Commission Report not available.|", dialogText(R.id.textViewmsg1));
	}

	@Test
	public void commissionSlabsFromTheOffersDrawerListTheCallersCommission() throws Exception {
		Activity home = login("9000000004", "4444", false);
		grid(home, "Leo Offers");
		Activity of = next(home);
		drawer(of, "Reports");
		click(dialog(), R.id.relCommisionReport);
		Dialog d = dialog();
		ListView l = d.findViewById(R.id.ListViewCrDr);
		waitFor(() -> l.getAdapter() != null);
		// The slab list is inside the dialog, not a new activity, so the test waits on the
		// dialog's ListView directly.
		assertTrue(rows(l), rows(l).startsWith("Vodafone (2.0 %)|\nIdea (2.0 %)|\n"));
	}

	@Test
	public void dateWiseCommissionSumsTheDaysRechargesAndChecksTheDate() throws Exception {
		State st = server.state;
		st.recharge(st.user("9000000004"), false, "Rr", "Airtel", "9825012345", 100);
		st.recharge(st.user("9000000004"), false, "Rr", "Airtel", "9825012346", 50);
		Activity home = login("9000000004", "4444", false);
		Dialog d = reports(home, R.id.relCommisionReportrecharge);
		ListView l = d.findViewById(R.id.ListViewCrDr);
		// Submits with the fields as they open, and the rows show today's recharges.
		click(d, R.id.btnSubmit);
		waitFor(() -> l.getAdapter() != null);
		// The two recharges are summed per operator: 100 + 50 = 150, and 2 % of 150 gives 3.00;
		// the total line formats the same 3 as "Rs.3.0".
		assertEquals("ServiceName : Airtel\nRechargeAmount : Rs.150.00\nCommission : Rs.3.00|\n", rows(l));
		assertEquals("Total Commission Amount : Rs.3.0|", texts(d.findViewById(R.id.textttlcommamt)));
		pick(d.findViewById(R.id.edtStartDT), new int[] {2024, 0, 1});
		click(d, R.id.btnSubmit);
		assertEquals("Commission Report not available.|", dialogText(R.id.textViewmsg1));
		// Typed text, unlike a picked date, is rejected by the app's date check.
		type(d, R.id.edtStartDT, "1-1-2024");
		click(d, R.id.btnSubmit);
		assertEquals("Invalid Date.", toast());
	}

	@Test
	public void refundReportShowsTheRefundOfAFailedRecharge() throws Exception {
		Activity home = login("9000000005", "5555", false);
		reports(home, R.id.relRrfundReport);
		Activity rf = next(home);
		String r = rows(list(rf, R.id.ListViewCrDr));
		// The failed recharge comes from the seed, not from this test.
		assertTrue(r, r.contains("\nMobile No : 9825012345\nRechargeId : "));
		((ListView) rf.findViewById(R.id.ListViewCrDr)).setAdapter(null);
		submit(rf, TODAY);
		// Today's range excludes the seeded refund, so the same screen reports none.
		assertEquals("Refund Report not available.|", dialogText(R.id.textViewmsg1));
	}

	@Test
	public void dailyStatementShowsTheDaysMoves() throws Exception {
		State st = server.state;
		st.move(st.user("9000000003"), st.user("9000000004"), 500, false, "Transfer", "Cash", "stock");
		st.recharge(st.user("9000000004"), false, "Rr", "Airtel", "9825012345", 100);
		Activity home = login("9000000004", "4444", false);
		reports(home, R.id.relDailyStatement);
		Activity ds = next(home);
		ds.findViewById(R.id.btnSubmit).performClick();
		String r = rows(list(ds, R.id.lazyList));
		// Closing 5402 = opening 5000 + payment in 500 − booking in 100 + commission 2.
		assertTrue(r, r.contains("|Opening Bal :|5000.0|Closing Bal :|5402.0|Company In :|2.0|Company Out :|0.0|Booking In :|100.0|")
				&& r.contains("|Payment In :|500.0|Payment Out :|0.0|"));
	}

	@Test
	public void statementReportShowsTheLedger() throws Exception {
		State st = server.state;
		st.move(st.user("9000000004"), st.user("9000000005"), 200, false, "Transfer", "Cash", "top up");
		Activity home = login("9000000004", "4444", false);
		reports(home, R.id.relStatementReport);
		Activity sr = next(home);
		sr.findViewById(R.id.btnSubmit).performClick();
		String r = rows(list(sr, R.id.lazyList));
		// Difference is −200 because the 200 went out of the caller's balance to the other user.
		assertTrue(r, r.contains("|User :|Dealer One|Mobile No :|9000000005|POS Name :|Retailer One|Type :|Transfer|Payment Type :|Cash|Opening Bal :|5000.0|"
				+ "Amount :|200.0|User Amount :|200.0|Difference :|-200.0|Recharge Info :||Transfer Info :|To Retailer One (9000000005)|Remark :|top up|"));
	}

	@Test
	public void rechargeReportShowsTheRechargesOfTheRange() throws Exception {
		State st = server.state;
		st.recharge(st.user("9000000004"), false, "Rr", "Airtel", "9825012345", 100);
		Activity home = login("9000000004", "4444", false);
		reports(home, R.id.relRechargeReport);
		Activity rr = next(home);
		rr.findViewById(R.id.btnSubmit).performClick();
		String r = rows(list(rr, R.id.lazyList));
		// The status is compared as the raw code the report prints.
		assertTrue(r, r.contains("\nMobile No : 9825012345\nOperator : Airtel\nAmount : 100.0\nStatus : 7\n"));
	}

	@Test
	public void fosStatementsOnBothServersShowTheFosLedger() throws Exception {
		State st = server.state;
		st.move(st.user("9000000007"), st.user("9000000009"), 75, false, "Transfer", "Cash", "fos tfr");
		Activity home = login("9000000007", "7777", false);
		grid(home, "FOS Statements");
		Activity fos = next(home);
		fos.findViewById(R.id.btnSubmit).performClick();
		String r = rows(list(fos, R.id.lazyList));
		assertTrue(r, r.contains("|User :|Fos One|Mobile No :|9000000009|POS Name :|Dealer Fos|Type :|Transfer|Payment Type :|Cash|Opening Bal :|3000.0|"
				+ "Amount :|75.0|User Amount :|75.0|Difference :|-75.0|Recharge Info :||Transfer Info :|To Dealer Fos (9000000009)|Remark :|fos tfr|"));
		// Layout has to run before the scroll check can measure the table against its scroll view.
		shadowOf(Looper.getMainLooper()).idle();
		// The ledger must fit the screen width, so the horizontal scroll view has nowhere to
		// scroll to the right.
		assertFalse("sideways scrolling", fos.findViewById(R.id.horizontalScrollView1).canScrollHorizontally(1));
		// A second login in server-2 mode checks that the same FOS ledger is served from the
		// drawer entry too.
		Activity dmr = login("9000000007", "7777", true);
		drawer(dmr, "FOS Statements");
		Activity fos2 = next(dmr);
		fos2.findViewById(R.id.btnSubmit).performClick();
		assertTrue(rows(list(fos2, R.id.lazyList)).contains("fos tfr"));
	}

	@Test
	public void fosStatementChecksTheDatesAndSaysWhenNothingIsFound() throws Exception {
		Activity home = login("9000000007", "7777", false);
		grid(home, "FOS Statements");
		Activity fos = next(home);
		((EditText) fos.findViewById(R.id.edtStartDT)).setText("");
		fos.findViewById(R.id.btnSubmit).performClick();
		// An empty start field is caught before any request is sent.
		assertEquals("Invalid Start Date", toast());
		pick(fos.findViewById(R.id.edtStartDT), TODAY);
		((EditText) fos.findViewById(R.id.edtEndDT)).setText("");
		fos.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Invalid End Date", toast());
		submit(fos, TODAY);
		// The "nothing found" toast follows a server reply, so the test polls for it rather than
		// reading it once.
		waitFor(() -> "No Data Found between Selected Dates..!".equals(toast()));
	}

	@Test
	public void offersListShowDetailsAndBook() throws Exception {
		Activity home = login("9000000004", "4444", false);
		grid(home, "Leo Offers");
		Activity of = next(home);
		ListView l = list(of, R.id.lvoffer);
		assertTrue(rows(l), rows(l).startsWith("Mobile Stand|Counter stand for 10 phones|Rs. 250|"));
		ImageView img = row(l, 0).findViewById(R.id.imageitem);
		// The tap on the image only opens details once the bitmap has loaded, so the test waits
		// for a non-null bitmap first.
		waitFor(() -> img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap() != null);
		img.performClick();
		assertTrue(dialogText(R.id.textname22).startsWith("Mobile Stand|"));
		click(dialog(), R.id.btnbook22);
		Dialog book = dialog();
		type(book, R.id.edtQty, "1");
		click(book, R.id.btnBookOrder);
		// Quantity 1 is below the offer's minimum.
		assertEquals("Quantity must be grater or equal Minimum Quantity.", toast());
		type(book, R.id.edtQty, "3");
		// The total updates as the quantity is typed: 3 × 250 = 750.
		assertEquals("Rs. 750.0|", texts(book.findViewById(R.id.txtTotalPrice)));
		click(book, R.id.btnBookOrder);
		String msg = texts(await(book, R.id.textViewmsg1).findViewById(R.id.textViewmsg1));
		assertTrue(msg, msg.startsWith("Order booked successfully.") && msg.contains("3 x Mobile Stand, Amount Rs 750.00"));
		// The caller's 5000 opening balance less the 750 order gives 4250.
		assertEquals(4250.0, server.state.user("9000000004").balance, 0.001);
	}
}
