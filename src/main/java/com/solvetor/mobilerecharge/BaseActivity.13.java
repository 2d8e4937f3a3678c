/*
 * Builds a space-separated text command from a menu position and the values typed into the form,
 * and asks the user to confirm it before it is sent. getCommandString reads the input fields and
 * lowers selectedMenuIndex by one. It then picks a keyword table and a field layout from the
 * "ut_type" preference and appends AppUtils.RECHARGE_REQUEST_PIN to most commands. Last, it clears
 * the first two fields through reset. createConfirmDialog shows the command with the PIN starred
 * out, and its OK button passes the unmasked text to doRequest.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

public class BaseActivity extends Activity  implements View.OnClickListener{
	
	/**
	 * Holds the menu position one above the array index; getCommandString decrements it in place,
	 * so it must be set again before every call.
	 */
	private int selectedMenuIndex = -1; // initial
	private Spinner commonSpinnercircle;
	private EditText editText1,editText6;
	private Context context11;
	private EditText editText5,editText3,editText4,editText2;
	private String value2 = "";
	/**
	 * Keyword table for user types other than dealer, user, admin or FOS; empty entries produce
	 * commands that start with a space.
	 */
	private final String[] gprscommands = {"", "", "TFR", "RET", "srcmob", "Bal", "RegAc", "Last5", "com", 
			"comstatus", "crlist", "dblist", "", "chgpin"}; 
	private final String[] gprscommandsothadmin = {"", "", "TFR", "RET", "srcmob", "Bal", "RegAc", "Last5",  
			"crlist", "dblist", "chgpin"};
	/**
	 * Used for dealer and user types, whose menu order differs, so the same index maps to
	 * different keywords across tables.
	 */
	private final String[] gprscommandsusr = {"Rr", "DTH", "STV", "", "Last5", "srcmob", "Bal", "com", 
			"comstatus", "crlist", "dblist", "", "chgpin"}; 
	/**
	 * FOS table, addressed only by indices 0 to 5 after the decrement.
	 */
	private final String[] gprscommandsFOSGPRS = {"Bal", "TFR", "RET", "dblist", "chgpin", "RegAc" };
	private String selectedoperatorshortcd = "";
	private String selectedoperatorname = "";
	
  /**
   * Returns "" when the adjusted index matches no branch in the dealer/user and FOS paths. The
   * admin and other-type paths always build a command through their final else.
   */
  private String getCommandString() {
		String command = "";
		
		
		String value1 = "";
					
		// These reads have no effect except that value1 and value2 are kept; value2 is stored in
		// the field.
		if(commonSpinnercircle != null)
			commonSpinnercircle.getSelectedItemPosition();
		
		if(editText1 != null)
			value1 = editText1.getText().toString();
		
		if(editText2 != null)
		value2 = editText2.getText().toString();
		
		if(editText3 != null)
			editText3.getText().toString();
		
		if(editText4 != null)
			editText4.getText().toString();

		if(editText5 != null)
			editText5.getText().toString();

		if(editText6 != null)
			editText6.getText().toString();
		
		// Example: a stored value of 6 becomes 5 here and stays 5 after the call.
		selectedMenuIndex--; // shifting to left side from +1
		
		Log.d("command", ":" + "spinnerSelection>" + selectedoperatorname + " : " + "value1" + " >"
				+ value1 + " :" + "value2" + ">" + value2);
		Log.i("getCommandString()", "Selected Menu :: "
				+ selectedMenuIndex);
		 // context11 must be non-null, since the user type is read through it. A missing "ut_type"
		 // yields "Unknown", which falls to the full gprscommands table.
		 SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context11);
		 String     uttt11= mSharedPreferences.getString("ut_type", "Unknown");
		 if(!uttt11.equalsIgnoreCase("FOS"))
		 {
			 if((uttt11.toLowerCase()).equalsIgnoreCase("dealer") || (uttt11.toLowerCase()).equalsIgnoreCase("user"))
			 {
				 System.out.println("dealer selectedMenuIndex=="+selectedMenuIndex);
				 
				 // Example: dealer with index 4 gives "Last5 " followed by the PIN.
				 if(selectedMenuIndex == 4 || selectedMenuIndex == 6 
						|| selectedMenuIndex == 9|| selectedMenuIndex == 10 )
				 {
					 command =gprscommandsusr[selectedMenuIndex]+" "
							 +AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 5 || selectedMenuIndex == 8 )
				 {
					 // Index 5 gives "srcmob <value1> <PIN>".
					 command =gprscommandsusr[selectedMenuIndex]+" "
							 +value1+" "
							 +AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 12)
				 {
					 command =gprscommandsusr[selectedMenuIndex]+" "
							 +value1+" "
							 +value2;
				 }
				 else if(selectedMenuIndex == 7)
				 {
					 // Index 7 takes its keyword from gprscommands, giving "Last5", not from
					 // gprscommandsusr.
					 command = gprscommands[selectedMenuIndex] + " "
								+ URLEncoder.encode(value1) + " " + value2 + " "
								+ AppUtils.RECHARGE_REQUEST_PIN;
				 }
			 }
			 else if((uttt11.toLowerCase()).equalsIgnoreCase("admin"))
			 {
				 System.out.println("admin selectedMenuIndex=="+selectedMenuIndex);
				 
				 // Example: admin with index 5 gives "Bal <PIN>".
				 if(selectedMenuIndex == 5 || selectedMenuIndex == 7 || selectedMenuIndex == 9 || selectedMenuIndex == 8 )
				 {
					 command = gprscommandsothadmin[selectedMenuIndex] + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 
				 else if(selectedMenuIndex == 4)
				{
					command = gprscommandsothadmin[selectedMenuIndex] + " "
							+ value1 + " "
							+  AppUtils.RECHARGE_REQUEST_PIN;
				}
				else if(selectedMenuIndex == 2 || selectedMenuIndex == 3 || selectedMenuIndex == 6 ){
					
					System.out.println("GPRS menu selection--- If state;");
					// Only value1 is URL-encoded, so a space inside it becomes "+" and does not
					// split the command.
					command = gprscommandsothadmin[selectedMenuIndex] + " "
							+ URLEncoder.encode(value1) + " " + value2 + " "
							+  AppUtils.RECHARGE_REQUEST_PIN;
					
				}
				 else if(selectedMenuIndex == 10)
				 {
					 command = gprscommandsothadmin[selectedMenuIndex] + " "
								+value1 + " "
								+value2;
				 }
				 else
				 {
					 System.out.println("GPRS menu selection--- else state;");
						// Covers indices such as 0 and 1, whose keywords are empty, so the command
						// starts with a space and then the operator code.
						command = gprscommandsothadmin[selectedMenuIndex] + " "
								+ selectedoperatorshortcd + " " + value1 + " "
								+ value2 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
			 }
			 else
			 {
				 // any other user type uses the full command list
				 System.out.println("admin selectedMenuIndex=="+selectedMenuIndex);
				 
				 // Keywords here come from gprscommands: 5 gives Bal, 7 Last5, 10 crlist, 11
				 // dblist.
				 if(selectedMenuIndex == 5 || selectedMenuIndex == 7 || selectedMenuIndex == 11 || selectedMenuIndex == 10 )
				 {
					 command = gprscommands[selectedMenuIndex] + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 9 || selectedMenuIndex == 4)
				 {
					 command = gprscommands[selectedMenuIndex] + " "
								+ value1 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 2 || selectedMenuIndex == 3 || selectedMenuIndex == 6 )
				 {
					 System.out.println("GPRS menu selection--- If state;");
					 command = gprscommands[selectedMenuIndex] + " "
								+ URLEncoder.encode(value1) + " " + value2 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 13)
				 {
					 // Index 13 is chgpin, which carries value1 and value2 but no appended PIN.
					 command = gprscommands[selectedMenuIndex] + " "
								+value1 + " "
								+value2;
				 }
				 else if(selectedMenuIndex == 8)
				 {
					 // The PIN sits before the encoded value2 here, unlike the other layouts.
					 command = gprscommands[selectedMenuIndex] + " "
								+ value1 + " "
								+ AppUtils.RECHARGE_REQUEST_PIN + " "
								+ URLEncoder.encode(value2);
				 }
				 else
				 {
					 System.out.println("GPRS menu selection--- else state;");
					 command = gprscommands[selectedMenuIndex] + " "
								+ selectedoperatorshortcd + " " + value1 + " "
								+ value2 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
			 }
		 }
		 else{
			 
			 // FOS example: a stored value of 2 becomes 1 and gives "TFR <encoded value1> <value2>
			 // <PIN>".
			 if(selectedMenuIndex == 0 || selectedMenuIndex == 3 )
			 {
				 command = gprscommandsFOSGPRS[selectedMenuIndex] + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
			 }
			 else if(selectedMenuIndex == 1 || selectedMenuIndex == 2 || selectedMenuIndex == 5 )
			{
				command = gprscommandsFOSGPRS[selectedMenuIndex] + " "
						+ URLEncoder.encode(value1) + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			}
			else if(selectedMenuIndex == 4){
				command = gprscommandsFOSGPRS[selectedMenuIndex] + " "
						+ URLEncoder.encode(value1) + " " + value2;
				
			}
		 }
		 
		
		// only the command keyword is logged, the rest may hold the PIN
		Log.i("command", ":" + command.split(" ")[0]);
		// Clearing runs after the command is built, so the returned text keeps the typed values.
		reset();
		return command;

	}
  private void reset() {
		
		if(editText1 != null)
		editText1.setText("");
		
		if(editText2 != null)
		editText2.setText("");
		
	}
  /**
   * message is the full command, PIN included; only the displayed copy is masked.
   */
  private void createConfirmDialog(final String message) {
		final Dialog dialog2 = new Dialog(BaseActivity.this);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView title1 = (TextView)dialog2.findViewById(R.id.textViewtitle1);
		
		title1.setText("Confirm Details");
		
		// the PIN is shown masked in the confirmation text
		String maskedPw = "";
		
		// One star per PIN character, e.g. a four-character PIN shows as "****".
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {  
		    maskedPw += "*";
		   }
		// Only occurrences preceded by a space are masked, which matches every layout that appends
		// the PIN after a separator.
		final String msg = message.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " " + maskedPw);
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);
		dialog2.setCancelable(true);
		final Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				try {
					// Hiding OK before the request prevents a second tap from sending the same
					// command twice.
					buttonOK.setVisibility(View.INVISIBLE);
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO,
	        				message);

				} catch (Exception e) {
					e.printStackTrace();

					Toast.makeText(getApplicationContext(),
							"Error in sending request.", Toast.LENGTH_LONG).show();
				}
				// The dialog closes whether the request succeeded or raised an exception.
				dialog2.dismiss();

			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();

			}
		});
		dialog2.show();

	}
}
