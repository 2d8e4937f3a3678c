/*
 * Tests drive the server-2 money transfer screens against the fake server: sender validation and
 * registration with an OTP, adding and verifying a beneficiary, split transfers, the transaction
 * list with status check, complaint and a PDF receipt, and refused transfers. `sender` and
 * `proceed` chain the shared steps. `sender` logs in, opens a drawer row, submits the sender's
 * mobile and returns the beneficiary list activity; `proceed` goes from a beneficiary's transfer
 * button through the charges query to proceeding. Results are read through `message()` and `shows`
 * from `DmrTest`, and the server's balances, OTPs and complaints are checked directly.
 */
package com.solvetor.mobilerecharge;

import static com.solvetor.mobilerecharge.DmrTest.message;
import static com.solvetor.mobilerecharge.DmrTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.io.InputStream;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/** Server-2 money transfer: sender, beneficiaries, transfer, transactions, receipt. */
public class MoneyTransferTest extends AppTestBase {

	/** Logs in on server 2, opens Money Transfer from the drawer and submits the sender's mobile. */
	private Activity sender(String mobile, String pin, int drawerRow, String sender) throws Exception {
		Activity home = login(mobile, pin, true);
		drawer(home, drawerRow);
		Activity validate = next(home);
		((EditText) validate.findViewById(R.id.dmtedtvalimob)).setText(sender);
		click(validate, R.id.dmtbtnvalidate);
		// The validate screen starts its next activity only after the server replies;
		// `peekNextStartedActivity` polls without taking the intent, so `next` can still take it.
		waitFor(() -> shadowOf(validate).peekNextStartedActivity() != null);
		return next(validate);
	}

	/**
	 * Reads a text view by id inside the view `row` returns for that list position.
	 */
	private static String rowText(ListView lv, int position, int id) {
		return text(row(lv, position), id);
	}

	/** Opens the transfer dialog of a beneficiary row, asks the charges of an amount and proceeds; returns the charges shown. */
	private String proceed(FragmentDMTBenifiListcby list, int beneficiary, String amount) throws Exception {
		ListView lv = list.findViewById(R.id.lvbenilist);
		row(lv, beneficiary).findViewById(R.id.btntransfer).performClick();
		// The first dialog after the transfer button carries a message naming IMPS; dismissing it
		// leaves the transfer form as the latest dialog.
		waitFor(() -> message().contains(" IMPS is "));
		click(dialog(), R.id.BTN_OK1);
		Dialog transfer = dialog();
		type(transfer, R.id.dmtedtamnt, amount);
		click(transfer, R.id.dmtbtntfrdmrcharge);
		waitFor(() -> shows("DMR Charges = "));
		// The charges text is kept before its dialog is dismissed, and the message shown after
		// proceeding is left for the caller to read.
		String charges = message();
		click(dialog(), R.id.BTN_OK1);
		click(transfer, R.id.dmtbtntfrproceed);
		waitFor(() -> !message().isEmpty());
		return charges;
	}

	@Test
	public void registerSenderWithOtp() throws Exception {
		Activity home = login("9000000005", "5555", true);
		drawer(home, 1);
		Activity validate = next(home);
		((EditText) validate.findViewById(R.id.dmtedtvalimob)).setText("981112223");
		click(validate, R.id.dmtbtnvalidate);
		assertEquals("Invalid Mobile No.", toast());
		((EditText) validate.findViewById(R.id.dmtedtvalimob)).setText("9811122233");
		click(validate, R.id.dmtbtnvalidate);
		waitFor(() -> shadowOf(validate).peekNextStartedActivity() != null);
		assertEquals("Remitter not found. Please register the sender 9811122233.", toast());
		Activity reg = next(validate);
		assertEquals("9811122233", text(reg, R.id.dmtedtmobileno));
		// the sender registered is the number as the user edits it
		((EditText) reg.findViewById(R.id.dmtedtmobileno)).setText("9811122244");
		((EditText) reg.findViewById(R.id.dmtedtfirstname)).setText("Kamal");
		((EditText) reg.findViewById(R.id.dmtedtlastname)).setText("Nair");
		((EditText) reg.findViewById(R.id.dmtedtpincode)).setText("380015");
		click(reg, R.id.dmtbtnsubmitreg);
		Dialog otp = await(R.id.edtotp);
		// A wrong OTP only toasts and keeps the dialog; the right OTP is read from the server's
		// map under "remitter:" plus the edited number.
		type(otp, R.id.edtotp, "000000");
		click(otp, R.id.btnotpsend);
		waitFor(() -> "Invalid OTP.".equals(toast()));
		type(otp, R.id.edtotp, server.state.otps.get("remitter:9811122244"));
		click(otp, R.id.btnotpsend);
		waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
		assertEquals("Remitter 9811122244 verified successfully.", toast());
		Activity list = next(reg);
		assertTrue(list instanceof FragmentDMTBenifiListcby);
		// After verification the list screen stores a `remitterId` beginning with "R" in the
		// default preferences, asynchronously.
		waitFor(() -> PreferenceManager.getDefaultSharedPreferences(list).getString("remitterId", "").startsWith("R"));
	}

	@Test
	public void addVerifyAndValidateBeneficiary() throws Exception {
		FragmentDMTBenifiListcby list = (FragmentDMTBenifiListcby) sender("9000000005", "5555", 1, "9800000001");
		ListView lv = list.findViewById(R.id.lvbenilist);
		// Both the three existing beneficiaries and the bank list load in the background, so the
		// test waits for both.
		waitFor(() -> lv.getAdapter().getCount() == 3 && AppUtils.allbanklist.size() > 1);
		click(list, R.id.linlayhrzstvbb);
		click(list, R.id.imagesearchspinnerbb);
		Dialog banks = dialog();
		// Typing a filter narrows the bank list to one row, and picking that row fills in its
		// IFSC.
		type(banks, R.id.EditText01, "punjab");
		ListView found = banks.findViewById(R.id.ListView01);
		waitFor(() -> found.getAdapter().getCount() == 1);
		row(found, 0).findViewById(R.id.spinnerTargetttl).performClick();
		assertEquals("PUNB0000001", text(list, R.id.dmtedtifscbb));
		((EditText) list.findViewById(R.id.dmtedtaccnobb)).setText("0498765432101");
		((EditText) list.findViewById(R.id.dmtedtaccnamebbfirstlast)).setText("Mohan Lal");
		((EditText) list.findViewById(R.id.dmtedtmobilenoaddbbcust)).setText("9800000014");
		click(list, R.id.dmtbtnsubmitaddbb);
		// The new beneficiary becomes the fourth row and starts unverified.
		waitFor(() -> lv.getAdapter().getCount() == 4
				&& "Beneficiary Added Successfully.".equals(toast()));
		assertEquals("Varified: No", rowText(lv, 3, R.id.txtverify));
		row(lv, 3).findViewById(R.id.btnvalidate).performClick();
		await(R.id.edtotp);
		// The beneficiary OTP is the first server entry whose key starts with "beneficiary:".
		String otp = server.state.otps.entrySet().stream().filter(e -> e.getKey().startsWith("beneficiary:")).findFirst().get().getValue();
		type(dialog(), R.id.edtotp, otp);
		click(dialog(), R.id.btnotpsend);
		waitFor(() -> "Varified: Yes".equals(rowText(lv, 3, R.id.txtverify))
				&& "Beneficiary Mohan Lal verified successfully.".equals(toast()));
		// Validating the account marks the row validated and toasts the holder name, account
		// number and bank returned by the server.
		row(lv, 3).findViewById(R.id.btnvalidateacc).performClick();
		waitFor(() -> "Validated: Yes".equals(rowText(lv, 3, R.id.txtvalidate))
				&& "Account validated: MOHAN LAL, A/c 0498765432101, Punjab National Bank.".equals(toast()));
	}

	@Test
	public void transferInPartsOfFiveThousand() throws Exception {
		// The list collects request paths made on the main thread, so the later assertions can
		// require that fetching and sending happen off it.
		List<String> onMain = onMainThread();
		FragmentDMTBenifiListcby list = (FragmentDMTBenifiListcby) sender("9000000003", "3333", 1, "9800000001");
		ListView lv = list.findViewById(R.id.lvbenilist);
		waitFor(() -> lv.getAdapter().getCount() == 3);
		assertFalse("beneficiaries fetched on the main thread", onMain.contains("/ReCharge/CBRMoneytransfer.asmx/ValidateCustomer"));
		// For 6000 the charge shown is 60, so the total is 6060; the confirmation then sets that
		// total against the 10000 DMR balance.
		assertEquals("DMR Charges = Charge Rs 60.00 Total Rs 6060.00", proceed(list, 0, "6000"));
		assertEquals("Main DMR Balance = 10000.0\nTransfer without Dmr Charges = 6000\nDmr Charges = 60\nTotal Transfer with Dmr Charges = 6060.0", message());
		click(dialog(), R.id.BTN_OK1);
		waitFor(() -> shows("Transfer Total Amount"));
		// Parts in the result are separated by lines of dashes: 6000 goes out as 5000 and then
		// 1000, each numbered from 0.
		String[] lines = message().split("\n-+\n");
		assertEquals("Transfer Total Amount = 6000", lines[0]);
		assertTrue(lines[1], lines[1].startsWith("0). Transfer Amount = Rs.5000 [Transaction Successful-IP"));
		assertTrue(lines[2], lines[2].startsWith("1). Transfer Amount = Rs.1000 [Transaction Successful-IP"));
		// Charges are taken once on the whole transfer, so the balance falls by 6060 (10000 to
		// 3940), not by 6000.
		assertEquals(10000 - 6060, server.state.user("9000000003").dmrBalance, 0.001);
		assertFalse("transfers made on the main thread", onMain.contains("/ReCharge/CBRMoneytransfer.asmx/SendMoney"));
	}

	@Test
	public void transactionListStatusCheckComplaintAndReceipt() throws Exception {
		// Two transfers of 200 and 300 are sent straight to the fake server, so the transaction
		// list opens with exactly two rows.
		for (String amount : new String[] {"200", "300"})
			CustomHttpClient.executeHttpGet("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/SendMoney?MobileNo=9000000005&PinNo=5555&Amount="
					+ amount + "&pinnumber=5555&sndrmobile=9800000001&servicename=2&benid=B1003");
		FragmentDMTBenifiListcby list = (FragmentDMTBenifiListcby) sender("9000000005", "5555", 1, "9800000001");
		click(list, R.id.linlayhrztrbb);
		ListView tl = list.findViewById(R.id.lvtranslist);
		waitFor(() -> tl.getAdapter() != null && tl.getAdapter().getCount() == 2);
		// Row 0 starts as awaited; a complaint is stored with remarks naming the recharge id, and
		// the status check's JSON reply turns the row to Success.
		assertTrue(rowText(tl, 0, R.id.transTarget1).contains("Status: Response Awaited/Initiated"));
		row(tl, 0).findViewById(R.id.imagecomplaint).performClick();
		waitFor(() -> shows("Complaint registered."));
		assertTrue(server.state.complaints.get(0).remarks.startsWith("ComplaintforDMR RechargeId-"));
		row(tl, 0).findViewById(R.id.imagechkst).performClick();
		waitFor(() -> shows("{\"Status\":\"True\""));
		assertTrue(message(), message().contains("Success, Bank Ref No"));
		waitFor(() -> rowText(tl, 0, R.id.transTarget1).contains("Status: Success"));
		View ticked = row(tl, 0);
		ticked.findViewById(R.id.checkboxprint).performClick();
		// `getView` is given row 0's view for position 1, so the box it shows must come from
		// position 1's own state, which is still unticked.
		assertFalse("a recycled row shows another row's tick", ((CheckBox) tl.getAdapter().getView(1, ticked, tl).findViewById(R.id.checkboxprint)).isChecked());
		row(tl, 1).findViewById(R.id.checkboxprint).performClick();
		// Both rows are ticked before printing, and the receipt's amount of 500 is 200 plus 300.
		row(tl, 0).findViewById(R.id.imageprintrec).performClick();
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a send intent whose `EXTRA_STREAM` is a content URI under the app's
		// own authority; its bytes are loaded with PDFBox, and the extracted text is searched.
		Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.solvetor.mobilerecharge", pdf.getAuthority());
		try (InputStream in = list.getContentResolver().openInputStream(pdf); PDDocument doc = Loader.loadPDF(in.readAllBytes())) {
			String text = new PDFTextStripper().getText(doc);
			assertTrue(text, text.contains("Transaction Receipt") && text.contains("AMIT JOSHI") && text.contains("Amount : 500"));
		}
	}

	@Test
	public void transferRefusedOverBalanceOrWhenChargesFail() throws Exception {
		FragmentDMTBenifiListcby list = (FragmentDMTBenifiListcby) sender("9000000005", "5555", 1, "9800000001");
		ListView lv = list.findViewById(R.id.lvbenilist);
		waitFor(() -> lv.getAdapter().getCount() == 3);
		proceed(list, 0, "2000");
		// This sender's DMR balance is 1000, so 2000 is refused with a message that states the
		// balance.
		assertTrue(message(), message().startsWith("Balance is lower than Transfer Amount.\nMain DMR Balance = 1000.0"));
		click(dialog(), R.id.BTN_OK1);
		// For 50 the server's charges reply leads to the charges error, and no transfer follows.
		proceed(list, 0, "50");
		assertEquals("Error to find DMR Charges.", message());
		click(dialog(), R.id.BTN_OK1);
		// the PIN changed on another phone: the charges reply has no total
		server.state.user("9000000005").pin = "5556";
		proceed(list, 0, "100");
		assertEquals("Error to find DMR Charges.", message());
		// None of the three attempts was sent, so the DMR balance is still 1000.
		assertEquals(1000.0, server.state.user("9000000005").dmrBalance, 0.001);
	}
}
