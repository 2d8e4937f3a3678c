/*
 * Drives the outstanding-balance screens end to end under Robolectric against the stub server kept
 * in server.state. Each test logs in, walks from the home grid or the drawer to a list, acts on
 * rows and dialogs, then checks screen text, the last toast and the outstanding or balance the
 * server stored. downline() and collection() are the shared first steps, and most tests start from
 * the distributor's three-row downline list, whose first row owes 1500.00 (Dr). Exports are
 * checked by reading the newest file in the report folder with POI, PDFBox or plain bytes.
 * Statement screens are also rebuilt through recreated() to check that their rows come back.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OutstandingTest extends AppTestBase {

	/** My outstanding (DMR, retailer drawer) → statement with the parent → Excel export, opened with POI. */
	@Test
	public void myOutstandingStatementExportsExcel() throws Exception {
		// The retailer logs in here, so the Outstanding screen lists what it owes its own parent,
		// a single row.
		Activity home = login("9000000005", "5555", true);
		drawer(home, 9); // "Outstanding"
		OutstandingActivity oa = next(home);
		ListView list = oa.findViewById(R.id.ListViewout);
		// The adapter is filled after a server reply, so the test polls until exactly one row is
		// present before reading any text.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("Total Outstanding Balance :\nRs.300.0 (Dr)", text(oa, R.id.textttlout));
		View r = row(list, 0);
		assertEquals("DEALER ONE", text(r, R.id.txtOpeningBal));
		assertEquals("300.00 (Dr)", text(r, R.id.txtCompayIn));
		// The statement opens from the txtCompayOut cell of the row, not from a click on the row
		// itself.
		r.findViewById(R.id.txtCompayOut).performClick();
		OutstandingStatementMyActivity st = next(oa);
		ListView rows = st.findViewById(R.id.ListViewout);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		// A separate instance is rebuilt from saved state and must reload its one row, while the
		// original screen stays in use for the export below.
		ListView again = recreated(st).findViewById(R.id.ListViewout);
		waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 1);
		assertEquals("Opening Outstanding", text(row(rows, 0), R.id.txtCompayOut));
		click(st, R.id.imageViewshare);
		click(dialog(), R.id.tblshareexcel);
		// The export ends with a chooser intent; the written workbook is then read back from the
		// report folder.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(st).getNextStartedActivity().getAction());
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(exported("MobileTopup", ".xls")))) {
			// Header cell 3 and data cell 6 are read as string cells, so the amount is stored as
			// the text 300.00 rather than as a number.
			assertEquals("Txn Type", wb.getSheetAt(0).getRow(0).getCell(3).getStringCellValue());
			assertEquals("300.00", wb.getSheetAt(0).getRow(1).getCell(6).getStringCellValue());
		}
	}

	/** The downline list (distributor, home grid); a CR adjustment lowers the outstanding shown. */
	@Test
	public void downlineAdjustmentChangesBalanceShown() throws Exception {
		OutstandingDownlineActivity od = downline();
		assertEquals("Total Outstanding Balance :\nRs.1300.0 (Dr)", text(od, R.id.textttlout));
		View r = row(od, 0);
		assertEquals("1500.00 (Dr)", text(r, R.id.txtBookingIn));
		r.findViewById(R.id.BTN_Adjust).performClick();
		Dialog d = dialog();
		((Spinner) d.findViewById(R.id.spinadjcrdr)).setSelection(1); // CR
		type(d, R.id.edtadjamount, "500");
		type(d, R.id.edtadjremark, "cash & cheque");
		click(d, R.id.btnadjok);
		// Both the row and the toast change only after the server replies; 1500.00 Dr less the 500
		// CR gives 1000.00 Dr.
		waitFor(() -> text(row(od, 0), R.id.txtBookingIn).equals("1000.00 (Dr)")
				&& "Outstanding adjusted: Dealer One now owes Rs 1000.00.".equals(toast()));
		// The stored balance between distributor 9000000003 and dealer 9000000004 must match the
		// screen, so the adjustment reached the server and not only the list.
		assertEquals(1000, server.state.outstanding("9000000003", "9000000004", false), 0);
		// The remark with an ampersand must reach the newest stored row unchanged.
		assertEquals("cash & cheque", server.state.outRows.get(server.state.outRows.size() - 1).remark);
	}

	/** The three collections; the partial transfer checks the child's mobile number and is sent. */
	@Test
	public void collectionsLowerOutstandingAndTransferBalance() throws Exception {
		OutstandingDownlineActivity od = downline();
		click(collection(od, "1000"), R.id.btnpccoll); // 2 % commission: 1020.0
		// 1500.00 less the 1020.0 counted for this collection leaves 480.00 Dr.
		waitFor(() -> text(row(od, 0), R.id.txtBookingIn).equals("480.00 (Dr)"));
		click(collection(od, "100"), R.id.btnpccollwithtrf);
		// The collection with transfer sends 100 plus the 2 % commission to the child: 5000 + 102
		// = 5102. The partial dialog below still shows 480.00, so this path leaves the outstanding
		// unchanged.
		waitFor(() -> server.state.user("9000000004").balance == 5102);
		click(collection(od, "500"), R.id.btnpccollwithtrfpartial);
		Dialog p = dialog();
		assertEquals("480.00", text(p, R.id.textptoutstdamt));
		assertEquals("30.0", text(p, R.id.edttfrptamount)); // 510.0 approved - 480.00 outstanding
		click(p, R.id.btntrfptoutok);
		String done = "Payment of Rs 510.00 collected from Dealer One, Rs 30.00 transferred. Outstanding: Rs 0.00.";
		// The partial path clears the outstanding to 0.00 and moves only the surplus 30.00 to the
		// child.
		waitFor(() -> text(row(od, 0), R.id.txtBookingIn).equals("0.00 (Dr)") && done.equals(toast()));
		// 5102 + 30 = 5132; the delta absorbs floating-point rounding of the stored balance.
		assertEquals(5132, server.state.user("9000000004").balance, 0.001);
	}

	/** Commission edit, balance transfer (TFR), reminder with an edited template, CSV export of the list. */
	@Test
	public void downlineCommissionTransferReminderAndExport() throws Exception {
		OutstandingDownlineActivity od = downline();
		row(od, 0).findViewById(R.id.txtSurchargeIn).performClick();
		type(dialog(), R.id.edtcommadv, "3");
		click(dialog(), R.id.btncommok);
		// The row shows the new 3 % only after the server confirms the edit.
		waitFor(() -> text(row(od, 0), R.id.txtSurchargeIn).equals("3"));
		assertEquals("Advance Commission of Dealer One updated to 3 %.", toast());
		row(od, 0).findViewById(R.id.BTN_Transfer).performClick();
		Dialog t = dialog();
		type(t, R.id.edttrfoutamount, "100");
		// The advance amount is filled as the amount is typed: 100 plus the new 3 % gives 103.0,
		// before any request is sent.
		assertEquals("103.0", text(t, R.id.edttrfoutadvamount));
		click(t, R.id.btntrfoutok);
		// The child is credited the advance amount, not the typed 100: 5000 + 103 = 5103.
		waitFor(() -> server.state.user("9000000004").balance == 5103 && toast().startsWith("Transfer"));
		assertTrue(toast(), toast().startsWith("Transfer Successful. Rs 103.00 to Dealer One (9000000004), Txn ID "));
		click(od, R.id.imagesettingsms);
		click(dialog(), R.id.imageouttempedit);
		// The placeholders <child>, <amnt> and <parent> are filled from the row when the share
		// link below is built.
		type(dialog(), R.id.edtsmstemp, "Hi <child>, pay Rs.<amnt> to <parent>");
		click(dialog(), R.id.btnadjok);
		assertEquals("Outstanding Template Edit Successfully.", toast());
		row(od, 0).findViewById(R.id.imageViewsharewhats).performClick();
		// The phone gets the 91 prefix and the text is URL-encoded, with the comma as %2C and
		// spaces as +.
		assertEquals("https://api.whatsapp.com/send?phone=919000000004&text=Hi+Dealer+One%2C+pay+Rs.1500.00+to+Dist+One",
				shadowOf(od).getNextStartedActivity().getDataString());
		click(od, R.id.imageViewshare);
		click(dialog(), R.id.tblsharecsv);
		// The CSV is written under a different folder name than the Excel and PDF exports, and the
		// newest .csv there is read.
		String csv = new String(Files.readAllBytes(exported("LeoRecharge", ".csv").toPath()));
		// The data row carries the commission 3 set earlier in this test, so the export reflects
		// the edit.
		assertTrue(csv, csv.startsWith("Child Username,Outstanding,Advance Commision,Parent Username,Type\nDealer One,1500.00,3,Dist One,dealer\n"));
	}

	/** A child's statement: PayReq details, per-row WhatsApp and share, PDF export opened with PDFBox. */
	@Test
	public void childStatementSharesRowsAndExportsPdf() throws Exception {
		OutstandingDownlineActivity od = downline();
		click(collection(od, "100"), R.id.btnpccoll);
		// 100 collected at 2 % counts as 102, so 1500.00 falls to 1398.00 and the statement gains
		// a second row for this payment.
		waitFor(() -> text(row(od, 0), R.id.txtBookingIn).equals("1398.00 (Dr)"));
		row(od, 0).findViewById(R.id.BTN_Statement).performClick();
		OutstandingStatementActivity st = next(od);
		ListView rows = st.findViewById(R.id.ListViewout);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		ListView again = recreated(st).findViewById(R.id.ListViewout);
		waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
		View r = row(rows, 1);
		assertEquals("1398.00 (Dr)", text(r, R.id.txtSurchargeOut));
		// The payment cell opens the request details, which show the payment type that was left at
		// its default in the collection dialog.
		r.findViewById(R.id.txtPaymentOut).performClick();
		assertTrue(text(dialog(), R.id.textViewmsg1).contains("\nPayment Type: Cash\n"));
		r.findViewById(R.id.imageViewsharewhats).performClick();
		assertTrue(shadowOf(st).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone=919000000004&text=Dear+Dealer+One"));
		r.findViewById(R.id.imageViewshareother).performClick();
		// The other-share button wraps its send intent in a chooser, so the text is read from the
		// chooser's EXTRA_INTENT.
		Intent share = shadowOf(st).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// 102.00 is the amount including commission from the collection above.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Thank you for your Payment of Rs.102.00"));
		click(st, R.id.imageViewshare);
		click(dialog(), R.id.tblsharepdf);
		try (PDDocument pdf = Loader.loadPDF(exported("StatementApp", ".pdf"))) {
			// PDFBox extracts the page text so the running balance 1398.00 can be found in the
			// exported statement.
			assertTrue(new PDFTextStripper().getText(pdf).contains("1398.00"));
		}
	}

	/** Add outstanding for a grandchild picked in the child tree; the contact picker fills the last 10 digits. */
	@Test
	public void addOutstandingWithChildTreeAndContactPickers() throws Exception {
		OutstandingDownlineActivity od = downline();
		click(od, R.id.imageaddoutstanding);
		OutstandingAddActivity add = next(od);
		click(add, R.id.btnaddoutchild);
		ListView tree = await(null, R.id.ListView01).findViewById(R.id.ListView01);
		View dealer = row(tree, 1); // sorted: Dealer Low, Dealer One, Fos One
		// Each tree row shows the name, mobile and balance on three lines.
		assertEquals("Dealer One (Dealer One)\n9000000004\n5000.00", text(dealer, R.id.spinnerTarget1));
		// btnchild descends one level, to the dealer's own children, in a new dialog.
		dealer.findViewById(R.id.btnchild).performClick();
		ListView tree2 = await(dialog(), R.id.ListView01).findViewById(R.id.ListView01);
		View retailer = row(tree2, 0);
		// The retailer has no children, so its descend button is hidden and only the pick button
		// remains.
		assertEquals(View.GONE, retailer.findViewById(R.id.btnchild).getVisibility());
		retailer.findViewById(R.id.btntransfer).performClick();
		// Picking a node writes its mobile into the form of the add screen underneath.
		assertEquals("9000000005", text(add, R.id.edtaddoutmobile));
		((Spinner) add.findViewById(R.id.spinaddoutcrdr)).setSelection(2); // DR
		((EditText) add.findViewById(R.id.edtaddoutcommadv)).setText("1");
		((EditText) add.findViewById(R.id.edtaddoutamount)).setText("700");
		click(add, R.id.btnaddoutok);
		// The confirm text echoes the form values as typed, for example the amount 700 without
		// decimals.
		assertEquals("Are you sure want to Add Outstanding?\nMobile:9000000005\nAmount:700\nAdv Comm:1", text(dialog(), R.id.textViewmsg1));
		click(dialog(), R.id.BTN_OK1);
		Dialog info = await(dialog(), R.id.textViewmsg1);
		assertEquals("Outstanding added: Retailer One (9000000005) now owes Rs 700.00.", text(info, R.id.textViewmsg1));
		// The outstanding is stored between the distributor and the grandchild retailer, with no
		// entry through the dealer in between.
		assertEquals(700, server.state.outstanding("9000000003", "9000000005", false), 0);
		// The Contacts provider must be registered before the phone-book button queries it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		click(add, R.id.btnaddoutphbook);
		ListView contacts = dialog().findViewById(R.id.ListView01);
		contacts.performItemClick(row(contacts, 0), 0, 0);
		assertEquals("9825012345", text(add, R.id.edtaddoutmobile));
	}

	/** The downline dialogs' own checks, and a statement without rows: nothing reaches the server. */
	@Test
	public void downlineDialogsRejectBadInput() throws Exception {
		OutstandingDownlineActivity od = downline();
		View r = row(od, 0);
		r.findViewById(R.id.BTN_Adjust).performClick();
		Dialog d = dialog();
		click(d, R.id.btnadjok);
		// With the spinner still on its first entry, the CR/DR check fails before the amount is
		// looked at.
		assertEquals("Invalid CR/DR.", toast());
		((Spinner) d.findViewById(R.id.spinadjcrdr)).setSelection(2);
		click(d, R.id.btnadjok);
		// Choosing DR passes that check, so the empty amount is rejected next.
		assertEquals("Invalid Amount.", toast());
		r.findViewById(R.id.txtSurchargeIn).performClick();
		click(dialog(), R.id.btncommok);
		// An empty commission is rejected before any request.
		assertEquals("Invalid Commission.", toast());
		Dialog c = collection(od, "100");
		((Spinner) c.findViewById(R.id.spinpcpaytyp)).setSelection(3); // NEFT/RTGS: bank fields to fill
		// Running the main looper lets the selection callback show the bank fields before the
		// click, which then fails on the empty bank name.
		idle();
		click(c, R.id.btnpccoll);
		assertEquals("Invalid Your Bank Name.", toast());
		((Spinner) c.findViewById(R.id.spinpcpaytyp)).setSelection(0);
		// The looper is run again after switching back so that the bank fields are no longer
		// required.
		idle();
		click(c, R.id.btnpccollwithtrfpartial); // transfer 102.0 - 1500.00 < 0
		click(dialog(), R.id.btntrfptoutok);
		assertEquals("Invalid Transfer Amount.", toast());
		click(od, R.id.imagesettingsms);
		click(dialog(), R.id.imagepaytempedit);
		type(dialog(), R.id.edtsmstemp, "Hi");
		click(dialog(), R.id.btnadjok);
		assertEquals("Invalid Template Format.", toast());
		// After every rejected dialog the stored outstanding is still 1500, so none of them sent a
		// change.
		assertEquals(1500, server.state.outstanding("9000000003", "9000000004", false), 0);
		row(od, 1).findViewById(R.id.BTN_Statement).performClick(); // the FOS child: no rows
		OutstandingStatementActivity st = next(od);
		// With no rows the statement shows a toast instead of a list, and sharing is refused
		// before any export.
		waitFor(() -> "Data Not Available.".equals(toast()));
		click(st, R.id.imageViewshare);
		assertEquals("You can not Share. Data Not Available.", toast());
	}

	/** Add outstanding: the form's checks come before the confirm dialog. */
	@Test
	public void addOutstandingRejectsBadInput() throws Exception {
		OutstandingDownlineActivity od = downline();
		click(od, R.id.imageaddoutstanding);
		OutstandingAddActivity add = next(od);
		((EditText) add.findViewById(R.id.edtaddoutmobile)).setText("900000000");
		click(add, R.id.btnaddoutok);
		// A 9-digit number fails the mobile check. The checks run in a fixed order, mobile, CR/DR,
		// advance commission, amount, and each correction exposes the next message.
		assertEquals("Invalid Mobile Number.", toast());
		((EditText) add.findViewById(R.id.edtaddoutmobile)).setText("9000000004");
		click(add, R.id.btnaddoutok);
		assertEquals("Invalid CR/DR.", toast());
		((Spinner) add.findViewById(R.id.spinaddoutcrdr)).setSelection(1);
		click(add, R.id.btnaddoutok);
		assertEquals("Invalid Advance Commission.", toast());
		((EditText) add.findViewById(R.id.edtaddoutcommadv)).setText("1");
		click(add, R.id.btnaddoutok);
		assertEquals("Invalid Amount.", toast());
	}

	/** Logs in as the distributor and opens its downline list: home grid "Outstanding", then the downline button. */
	private OutstandingDownlineActivity downline() throws Exception {
		// The distributor logs in; its downline holds the three children that the list waits for.
		Activity home = login("9000000003", "3333", false);
		grid(home, 15); // "Outstanding"
		OutstandingActivity oa = next(home);
		click(oa, R.id.btndownoutstanding);
		OutstandingDownlineActivity od = next(oa);
		ListView list = od.findViewById(R.id.ListViewCrDr);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3); // Dealer One, Fos One, Dealer Low
		return od;
	}

	/** Opens the collection dialog of the first row (Dealer One), picks the parent's bank and types the amount. */
	private Dialog collection(OutstandingDownlineActivity od, String amount) throws Exception {
		row(od, 0).findViewById(R.id.BTN_Collection).performClick();
		Dialog d = dialog();
		Spinner bank = d.findViewById(R.id.spinpcbank);
		// The bank spinner fills from a reply, so the test waits for both entries before choosing
		// index 1; selecting earlier would act on an empty adapter.
		waitFor(() -> bank.getAdapter() != null && bank.getAdapter().getCount() == 2);
		bank.setSelection(1);
		type(d, R.id.edtpcamount, amount);
		return d;
	}

	private void idle() {
		// Runs the tasks queued on the main looper that are due now, without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View row(Activity a, int i) {
		// Rows come from the downline list, ListViewCrDr, not the ListViewout used by the other
		// outstanding screens.
		return row((ListView) a.findViewById(R.id.ListViewCrDr), i);
	}

	/** The file an export wrote last, in the folder the code computes under external storage. */
	private static File exported(String app, String ext) {
		File newest = null;
		// Only files with the given extension count; with >= a later-listed file wins on an equal
		// timestamp, and null is returned when none matches.
		for (File f : new File(Environment.getExternalStorageDirectory(), app + "/ReportFolder").listFiles())
			if (f.getName().endsWith(ext) && (newest == null || f.lastModified() >= newest.lastModified()))
				newest = f;
		return newest;
	}

	/** The screen once more, as the platform rebuilds it from its saved state, e.g. on rotation. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T recreated(T a) {
		// Builds a fresh instance from the same intent and runs setup, then recreate() destroys it
		// and builds a new one from its saved state; the new instance is returned.
		return (T) Robolectric.buildActivity(a.getClass(), a.getIntent()).setup().recreate().get();
	}
}
