package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Each grid tile, drawer entry and popup item of every menu (per user type and server) opens a dialog or a screen. */
public class MenuSmokeTest extends AppTestBase {
	private final List<Throwable> background = new ArrayList<>();

	@Test
	public void everyMenuEntryOpensADialogOrAScreen() throws Exception {
		// Frames only as the clock moves: else the home's endless news marquee keeps idle() busy.
		ShadowChoreographer.setPaused(true);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an activity missing from the manifest throws
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> background.add(e));
		try {
			// server 1: admin, distributor (the "other" menu), dealer, FOS; server 2: admin ("other"), retailer, FOS
			String[][] users = { { "9000000001", "1111", "" }, { "9000000003", "3333", "" }, { "9000000004", "4444", "" },
					{ "9000000007", "7777", "" }, { "9000000001", "1111", "2" }, { "9000000005", "5555", "2" }, { "9000000007", "7777", "2" } };
			for (String[] u : users) {
				Activity home = login(u[0], u[1], !u[2].isEmpty());
				Intent again = new Intent(RuntimeEnvironment.getApplication(), home.getClass());
				String who = u[0] + " server " + (u[2].isEmpty() ? "1" : "2") + " ";
				if (home instanceof HomeScreenActivity)
					for (int i = 0; i < ((GridView) home.findViewById(R.id.gridView1)).getAdapter().getCount(); i++)
						check(again, who + "grid ", i, 0);
				ListView drawer = home instanceof BaseActivity ? ((BaseActivity) home).listview : ((BaseActivityDMR) home).listview;
				for (int i = 0; i < drawer.getAdapter().getCount(); i++)
					check(again, who + "drawer ", i, 1);
				for (int i = 0; i < 4; i++)
					check(again, who + "popup ", i, 2);
			}
			assertTrue("background crash: " + background, background.isEmpty());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(old);
			ShadowChoreographer.setPaused(false);
		}
	}

	/** Opens a fresh home, clicks entry i of the grid (0), drawer (1) or popup (2), and checks that something opened. */
	private void check(Intent again, String what, int i, int menu) throws Exception {
		Activity h = open(new Intent(again));
		settle();
		Dialog before = lastForm();
		AdapterView<?> list = menu == 0 ? h.findViewById(R.id.gridView1)
				: h instanceof BaseActivity ? ((BaseActivity) h).listview : ((BaseActivityDMR) h).listview;
		what += i + " " + (menu < 2 ? list.getAdapter().getItem(i) : "");
		try {
			if (menu < 2)
				list.performItemClick(row(list, i), i, i);
			else {
				h.findViewById(R.id.btnAboutMenu).performClick();
				int[] items = { R.id.btnppShare, R.id.btnppAboutUs, R.id.btnppLogout, R.id.btnppExit };
				shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(items[i]).performClick();
			}
			settle();
			Intent next = shadowOf(h).getNextStartedActivity();
			if (next != null) {
				open(next);
				settle();
			} else {
				Dialog d = lastForm();
				assertTrue(what + " opened nothing", d != before && d.isShowing() || what.endsWith("Exit") && h.isFinishing());
			}
		} catch (Exception e) {
			throw new AssertionError(what, e);
		}
	}

	private void settle() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (i >= 3 && !(dialog() instanceof ProgressDialog && dialog().isShowing()))
				return;
			Thread.sleep(30);
		}
	}
}
