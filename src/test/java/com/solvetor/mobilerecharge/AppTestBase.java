package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts the server stand-in on a free loopback port and points the app's HTTP at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StubServer server;
	private final ProxySelector proxies = ProxySelector.getDefault();

	/** The phone's contacts: a number written as people store it, and an e-mail address. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.getPath().contains("email")) {
				MatrixCursor c = new MatrixCursor(new String[] { "_id", "display_name", "photo_id", "data1", "contact_id" });
				c.addRow(new Object[] { 1, "Asha", null, "asha@example.com", 1 });
				return c;
			}
			MatrixCursor c = new MatrixCursor(new String[] { "display_name", "data1" });
			c.addRow(new Object[] { "Ravi", "+91 98250-12345" });
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
	}

	/** Stops the stand-in; no call may have carried the account's number or PIN over plain HTTP. */
	@After
	public void stopServer() {
		server.stop();
		ProxySelector.setDefault(proxies);
		assertEquals("calls in cleartext", "[]", server.cleartext.toString());
	}

	/** From now on, the paths of the app's requests made on the main thread. */
	protected List<String> onMainThread() {
		List<String> paths = Collections.synchronizedList(new ArrayList<>());
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				if (Looper.getMainLooper().isCurrentThread())
					paths.add(uri.getPath());
				return proxies.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) { proxies.connectFailed(uri, address, e); }
		});
		return paths;
	}

	/** Idles the main looper until the condition holds (background tasks are real threads). */
	protected void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in from LoginActivity as the launcher opens it; returns the activity it starts. */
	protected Activity login(String mobile, String pin, boolean server2) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_un)).setText(mobile);
		((EditText) login.findViewById(R.id.et_pw)).setText(pin);
		((RadioButton) login.findViewById(server2 ? R.id.radioButtonServer2 : R.id.radioButtonServer1)).setChecked(true);
		login.findViewById(R.id.btn_login).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		return next == null ? null : open(next);
	}

	/** Opens the activity that an intent of the app names, as the platform would. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Intent intent) {
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(c, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The activity that the given one started last, opened. */
	protected <T extends Activity> T next(Activity from) {
		return open(shadowOf(from).getNextStartedActivity());
	}

	protected void click(Activity a, int id) {
		View v = a.findViewById(id);
		v.performClick();
	}

	/** Taps the view with this id in a dialog. */
	protected static void click(Dialog d, int id) { d.findViewById(id).performClick(); }

	/** The dialog shown last. */
	protected static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

	/** The dialog shown last that is not a progress dialog. */
	protected static Dialog lastForm() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (!(shown.get(i) instanceof ProgressDialog))
				return shown.get(i);
		return null;
	}

	/** Waits for the newest shown dialog, not prev nor a progress dialog, that holds the view; returns it. */
	protected Dialog await(Dialog prev, int id) throws InterruptedException {
		waitFor(() -> dialog() != null && dialog() != prev && dialog().isShowing() && !(dialog() instanceof ProgressDialog) && dialog().findViewById(id) != null);
		return dialog();
	}

	protected Dialog await(int id) throws InterruptedException { return await(null, id); }

	/** The text of the TextView with this id in a dialog, an activity or a view. */
	protected static String text(Dialog d, int id) { return ((TextView) d.findViewById(id)).getText().toString(); }

	protected static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

	protected static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

	/** Types into the field with this id in a dialog. */
	protected static void type(Dialog d, int id, String s) { ((EditText) d.findViewById(id)).setText(s); }

	/** The text field the app added to a form row (mydialog). */
	protected static EditText field(Dialog d, int rowId) { return (EditText) ((ViewGroup) d.findViewById(rowId)).getChildAt(0); }

	/** The view of a list row. */
	protected static View row(AdapterView<?> l, int pos) { return l.getAdapter().getView(pos, null, l); }

	/** Taps the home grid tile at this position or with this label. */
	protected static void grid(Activity home, int pos) { tap(home.findViewById(R.id.gridView1), pos); }

	protected static void grid(Activity home, String label) { tap(home.findViewById(R.id.gridView1), label); }

	/** Taps the drawer row at this position or with this label (the drawer is not opened). */
	protected static void drawer(Activity home, int pos) { tap(home.findViewById(R.id.listMenuItems), pos); }

	protected static void drawer(Activity home, String label) { tap(home.findViewById(R.id.listMenuItems), label); }

	private static void tap(AdapterView<?> l, int pos) { l.performItemClick(null, pos, pos); }

	private static void tap(AdapterView<?> l, String label) {
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			if (label.equals(l.getAdapter().getItem(i))) { tap(l, i); return; }
		throw new AssertionError("no item " + label);
	}
}
