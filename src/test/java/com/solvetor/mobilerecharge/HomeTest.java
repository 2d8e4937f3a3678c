/*
 * Robolectric tests drive a logged-in user's home screen through its header, grid tiles, drawer
 * entries and popup menu, checking dialogs, toasts and started intents against a fake server whose
 * `server.state` the tests both read and change between steps. Each test starts with `login` from
 * the base class, then acts through small helpers. `dialog()` gives the latest shown dialog, and
 * `texts` and `fill` walk that dialog's view tree to read its labels or set its edit fields in
 * order. `send` chains the usual form round trip: fill, OK, confirm, then wait for the reply.
 * `positive` presses an alert's positive button and drains the main looper, so the click's effects
 * are in place before the next assertion runs.
 */
package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class HomeTest extends AppTestBase {

	@Test
	public void homeShowsHeaderBalanceNewsAndBackGoesToLogin() throws Exception {
		// A false third argument logs in on server 1, which opens the plain home screen rather
		// than the DMR one.
		Activity home = login("9000000004", "4444", false);
		// The balance arrives asynchronously, so `waitFor` polls until the header shows 5000
		// formatted with two decimals.
		waitFor(() -> text(home, R.id.textuserbalance1).equals("Bal: 5000.00"));
		assertEquals("Dealer One", text(home, R.id.textusername));
		assertEquals("dealer", text(home, R.id.textusertype));
		waitFor(() -> text(home, R.id.textViewnews).startsWith("Welcome to the recharge service."));
		GridView grid = home.findViewById(R.id.gridView1);
		// A server-1 dealer gets 20 tiles, and Recharge is at position 0.
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals("Recharge", grid.getAdapter().getItem(0));
		// Changing the balance on the server alone proves that the refresh button fetches again
		// rather than reusing the value shown; 1234.5 must appear as 1234.50.
		server.state.user("9000000004").balance = 1234.5;
		click(home, R.id.btnrefreshbal);
		waitFor(() -> text(home, R.id.textuserbalance1).equals("Bal: 1234.50"));
		// Back does not return to an earlier screen: it finishes home and starts `LoginActivity`.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void balanceEnquiryShowsTheBalance() throws Exception {
		Activity home = login("9000000004", "4444", false);
		grid(home, "Balance Enquiry");
		// The enquiry first shows a confirm dialog with the balance masked; only its `BTN_OK1`
		// sends the request, and the reply dialog then carries the amount.
		Dialog confirm = dialog();
		assertTrue(texts(confirm).contains("Bal ****"));
		click(confirm, R.id.BTN_OK1);
		waitFor(() -> texts(dialog()).contains("Your Balance is Rs 5000.00"));
	}

	@Test
	public void popupAndDrawerShowAboutUsExitAndLogout() throws Exception {
		Activity home = login("9000000004", "4444", false);
		assertTrue(texts(popup(home, R.id.btnppAboutUs)).contains("About Us"));
		// Cancel must both dismiss the exit dialog and leave the task in front; only OK moves the
		// task to the back without finishing.
		Dialog exit = popup(home, R.id.btnppExit);
		click(exit, R.id.BTN_CANCELE);
		assertTrue(!exit.isShowing() && !shadowOf(home).isTaskMovedToBack());
		popup(home, R.id.btnppExit).findViewById(R.id.BTN_OKE).performClick();
		assertTrue(shadowOf(home).isTaskMovedToBack());
		// `btnMenuLine` opens the drawer, whose About Us entry must reach the same dialog as the
		// popup's.
		click(home, R.id.btnMenuLine);
		drawer(home, "About Us");
		assertTrue(texts(dialog()).contains("About Us"));
		// The dialog returned here is ignored; Logout must finish home and start `LoginActivity`.
		popup(home, R.id.btnppLogout);
		assertTrue(home.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void inviteBySmsSendsTheDigitsOfTypedAndCheckedNumbers() throws Exception {
		// Registering the Contacts provider under the `com.android.contacts` authority gives the
		// share dialogs a contact list; row 0 is the contact that gets ticked.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		Activity home = login("9000000004", "4444", false);
		popup(home, R.id.btnppShare).findViewById(R.id.share_sms_image).performClick();
		Dialog sms = dialog();
		// With nothing typed and nothing ticked, OK only toasts and sends no intent.
		click(sms, R.id.BTN_OKINsharesms);
		assertEquals("You dont have select any contact to Invite.", toast());
		// The typed number carries a country prefix, a space and a hyphen; the expected address
		// keeps just its ten digits, then appends the ticked contact's number after "; ".
		type(sms, R.id.EditTextphshare, "+91 98111-22333");
		check(sms.findViewById(R.id.ListView01share), 0);
		click(sms, R.id.BTN_OKINsharesms);
		// A confirmation alert stands between OK and the SMS intent, so its positive button must
		// be pressed first.
		positive();
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", i.getType());
		assertEquals("9811122333; 9825012345", i.getStringExtra("address"));
		assertTrue(i.getStringExtra("sms_body").contains("id=com.solvetor.mobilerecharge"));
	}

	@Test
	public void shareThroughWhatsAppEmailFacebookTwitterAndGooglePlus() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		Activity home = login("9000000004", "4444", false);
		popup(home, R.id.btnppShare).findViewById(R.id.share_whatsapp_image).performClick();
		// This target's send intent is not started directly: it arrives in the `EXTRA_INTENT` of
		// the started intent, pinned to the target's package.
		Intent wa = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", wa.getPackage());
		assertTrue(wa.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.solvetor.mobilerecharge"));

		popup(home, R.id.btnppShare).findViewById(R.id.share_email_image).performClick();
		Dialog email = dialog();
		check(email.findViewById(R.id.ListView01shareemail), 0);
		click(email, R.id.BTN_OKINshareemail);
		positive();
		Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The ticked contact's address becomes the first entry of `EXTRA_EMAIL`.
		assertEquals("asha@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		popup(home, R.id.btnppShare).findViewById(R.id.share_facebook_image).performClick();
		// Before its package exists this target only toasts; once `install` registers it, a
		// confirmation alert appears, and the started intent names the registered activity
		// directly instead of wrapping a send intent.
		assertEquals("Facebook Not Installed.", toast());
		install("com.facebook.katana", "com.facebook.composer.ShareHandler");
		popup(home, R.id.btnppShare).findViewById(R.id.share_facebook_image).performClick();
		positive();
		assertEquals("com.facebook.composer.ShareHandler", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// These two targets are installed before their first tap, so both open at once with a
		// wrapped send intent bound to their package.
		install("com.twitter.android", "com.twitter.android.ComposerActivity");
		popup(home, R.id.btnppShare).findViewById(R.id.share_twitter_image).performClick();
		Intent tw = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.twitter.android", tw.getPackage());

		install("com.google.android.apps.plus", "com.google.android.apps.plus.ShareActivity");
		popup(home, R.id.btnppShare).findViewById(R.id.share_google_plus_image).performClick();
		Intent gp = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.apps.plus", gp.getPackage());
	}

	@Test
	public void staticDialogsFromTheGrid() throws Exception {
		Activity home = login("9000000004", "4444", false);
		grid(home, "Gen. Info");
		assertTrue(texts(dialog()).contains("General Info"));
		grid(home, "About Us");
		assertTrue(texts(dialog()).contains("About Us"));
		grid(home, "Bank Details");
		assertTrue(texts(dialog()).contains("Bank Details"));
		// The Exit tile uses the same OK button id as the popup's exit dialog and likewise only
		// moves the task to the back.
		grid(home, "Exit");
		click(dialog(), R.id.BTN_OKE);
		assertTrue(shadowOf(home).isTaskMovedToBack());
	}

	@Test
	public void createDownlineUserUnderTheCaller() throws Exception {
		// `send` fills the form's fields in view order, so the values here are the account name
		// and then its mobile; the new user's parent must be the caller.
		Activity home = login("9000000003", "3333", false);
		grid(home, "Create Downline User");
		send(home, "Shop Two", "9000000100");
		assertEquals("9000000003", server.state.user("9000000100").parent);
		// A FOS user can create a downline too; the reply names the new account as a dealer, and
		// its parent is the FOS user.
		Activity fos = login("9000000007", "7777", false);
		grid(fos, "Create Downline User");
		send(fos, "Fos Shop", "9000000101");
		assertTrue(texts(dialog()).contains("Account created: Fos Shop (dealer)"));
		assertEquals("9000000007", server.state.user("9000000101").parent);
	}

	@Test
	public void changePinSavesTheNewPin() throws Exception {
		Activity home = login("9000000004", "4444", false);
		grid(home, "Change Pin");
		// The new PIN must end up in three places kept in step: the server record, the default
		// preference "pin" and `AppUtils.RECHARGE_REQUEST_PIN`.
		send(home, "4444", "1234");
		assertTrue(texts(dialog()).contains("Your PIN change successfully."));
		assertEquals("1234", server.state.user("9000000004").pin);
		assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(home).getString("pin", ""));
		assertEquals("1234", AppUtils.RECHARGE_REQUEST_PIN);
	}

	@Test
	public void changePinChecksOldAndNewPin() throws Exception {
		Activity home = login("9000000004", "4444", false);
		grid(home, "Change Pin");
		Dialog form = dialog();
		// A wrong old PIN and a blank new PIN are each rejected with a toast, and the form stays
		// open for another try.
		fill(form, "1111", "1234");
		click(form, R.id.BTN_OK);
		assertEquals("Old Pin wrong.", toast());
		fill(form, "4444", "");
		click(form, R.id.BTN_OK);
		assertEquals("Invalid New Pin.", toast());
		assertTrue(form.isShowing());
		// a FOS user's old PIN is checked too, from the grid and from the drawer
		Activity fos = login("9000000007", "7777", false);
		// Pass 0 opens the form from the grid and pass 1 from the drawer; each time a wrong old
		// PIN must keep the form open, and Cancel then closes it before the next pass.
		for (int way = 0; way < 2; way++) {
			if (way == 0) grid(fos, "Change Pin"); else drawer(fos, "Change Pin");
			form = dialog();
			fill(form, "1111", "1234");
			click(form, R.id.BTN_OK);
			assertTrue(form.isShowing());
			click(form, R.id.BTN_CANCEL);
		}
		// Only the toast from the last pass is checked here.
		assertEquals("Old Pin wrong.", toast());
	}

	// --- helpers

	/** Fills the latest form, presses OK, confirms, and waits for the Info dialog. */
	void send(Activity a, String... values) throws Exception {
		// The dialog taken before OK is the form; after OK the latest dialog is the confirmation,
		// whose `BTN_OK1` submits, and the server's reply dialog begins with "Info".
		Dialog form = dialog();
		fill(form, values);
		click(form, R.id.BTN_OK);
		click(dialog(), R.id.BTN_OK1);
		waitFor(() -> texts(dialog()).startsWith("Info"));
	}

	/** Presses the positive button of the latest alert dialog. */
	static void positive() {
		// Only an `AlertDialog` is found this way; idling the main looper runs whatever the click
		// posted, such as starting an intent, before the caller asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Values go to the edit fields in depth-first view order, for example ("4444", "1234") sets
	 * the first field and then the second; fewer values leave later fields untouched, and more
	 * values than fields throw `IndexOutOfBoundsException`.
	 */
	static void fill(Dialog d, String... values) {
		List<EditText> edits = new ArrayList<>();
		edits(d.getWindow().getDecorView(), edits);
		for (int i = 0; i < values.length; i++)
			edits.get(i).setText(values[i]);
	}

	/**
	 * This is a pre-order walk, so a parent's fields come before those of later siblings; an
	 * `EditText` is no `ViewGroup`, so the recursion stops there.
	 */
	private static void edits(View v, List<EditText> out) {
		if (v instanceof EditText)
			out.add((EditText) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				edits(((ViewGroup) v).getChildAt(i), out);
	}

	/** Opens the home screen's popup menu and taps one of its buttons; returns the dialog shown last. */
	static Dialog popup(Activity home, int button) {
		// `btnAboutMenu` opens the popup, which is then looked up as the application's latest
		// popup window, not through the activity.
		home.findViewById(R.id.btnAboutMenu).performClick();
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		p.getContentView().findViewById(button).performClick();
		return dialog();
	}

	/** Ticks the check box of a contact row. */
	static void check(ListView l, int pos) {
		((CheckBox) row(l, pos).findViewById(R.id.checkBoxcont)).performClick();
	}

	/** Installs an app with one activity that takes shared plain text. */
	static void install(String pkg, String activity) {
		// The `PackageInfo` makes lookups by package name succeed, and the `ResolveInfo` makes a
		// plain-text `ACTION_SEND` query resolve to the given activity of that package.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pkg;
		pm.installPackage(pi);
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = pkg;
		ri.activityInfo.name = activity;
		ri.activityInfo.applicationInfo = pi.applicationInfo;
		pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), ri);
	}

	/** Every text the dialog shows, joined by newlines. */
	static String texts(Dialog d) {
		// Each text is followed by '\n', so the result ends with a newline, and callers match it
		// with `contains` or `startsWith`.
		StringBuilder b = new StringBuilder();
		collect(d.getWindow().getDecorView(), b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		// `EditText` extends `TextView`, so it is excluded explicitly, and typed input never shows
		// up among a dialog's texts.
		if (v instanceof TextView && !(v instanceof EditText))
			b.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), b);
	}
}
