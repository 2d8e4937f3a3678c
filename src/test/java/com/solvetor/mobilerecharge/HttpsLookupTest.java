package com.solvetor.mobilerecharge;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HttpsLookupTest extends AppTestBase {

	/** The drawer's Special Recharge BSNL validity look-up calls https://mplan-api.example through the CONNECT tunnel. */
	@Test
	public void drawerBsnlValidityOverHttpsFillsItsDialog() throws Exception {
		BaseActivity home = (BaseActivity) login("9000000004", "4444", false);
		home.listview.performItemClick(null, 3, 3);
		Dialog stv = ShadowDialog.getLatestDialog();
		((Spinner) stv.findViewById(R.id.commonSpinner)).setSelection(0);
		((EditText) stv.findViewById(R.id.rechedtmobile)).setText("9427012345");
		stv.findViewById(R.id.btnbsnlinfovalidity).performClick();
		Dialog circle = ShadowDialog.getLatestDialog();
		assertEquals("BSNL Validity", ((TextView) circle.findViewById(R.id.txttitleinfo)).getText().toString());
		circle.findViewById(R.id.btn_frgtsubmit).performClick();
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || toast() != null);
		TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.textViewmsg1);
		assertEquals("BSNL Validity\n9427012345\nDescription :\nValidity till 30-09-2025, Grace till 15-10-2025",
				msg.getText().toString());
	}
}
