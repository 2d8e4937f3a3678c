/*
 * Builds the input dialogs that a home screen opens for mobile recharge, complaints, complaint
 * status, mobile search and PIN change, and reads the entered values back when OK is pressed. Each
 * builder first gets a base dialog and stores it in myDialog. It then creates editText1 and
 * editText2, sets their digit limits and hints, and adds them to the dialog's two table rows. The
 * shared fields myDialog, editText1, editText2 and selectedMenuIndex1 therefore always describe
 * the dialog opened most recently, and the OK handlers read them at click time. A contacts picker
 * can fill a mobile field, and a recharge info list can open a complaint dialog with the recharge
 * id already filled in.
 */
package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeScreenActivity extends BaseActivity {
	/**
	 * Dialog titles, read at selectedMenuIndex1; any index used must be inside this array, or the
	 * title lookup throws.
	 */
	private String[] menuItemsHome = new String[] {};
	/**
	 * Starts at -1 and must be set to a real index before getMyDialogHome or getMyDialog22 read
	 * the title. The OK handler also compares it with 10, 12 and 13 to decide whether to check
	 * PINs.
	 */
	private int selectedMenuIndex1 =-1;
	/**
	 * Static context used by getTransactionInfoDialog to build its outer dialog, so it must point
	 * at a live Activity when that method runs.
	 */
	static Context conthome;
	private Dialog myDialog;
	ArrayAdapter<String> adaptercontH;
	private EditText editText1;
	private EditText editText2;
	private ImageView imgView;
	private ImageView imgViewch,imgViewchfos;
	private TextView textViewProvider;
	/**
	 * Filled with one ContactBean per phone row in cursor order, while nameList is sorted
	 * afterwards, so a position in one list does not match the same position in the other.
	 */
	private List<ContactBean> list = new ArrayList<ContactBean>();
	private List<String> nameList = new ArrayList<String>();
	/**
	 * cnumber keeps the last picked contact line; fetchednumber is scratch space that is cleared
	 * after each pick.
	 */
	String fetchednumber="", cnumber="";
	private String selectedoperatornameHome = ""; 
	
	/**
	 * Same recharge form as getPaymentDialog, but built on getMyDialogHomepay instead of
	 * getMyDialogHome.
	 */
	private void getPaymentDialog1(String mob) {
		myDialog = getMyDialogHomepay();	
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the mobile number to 10 characters, the same length the contact picker trims
        // numbers to.
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		editText1.setText(mob);
		imgView = getImgView();
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the amount to 8 digits.
        editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
		imgViewch = getImgViewChild();
		imgViewchfos = getImgViewChildfos();
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		tableRow2.addView(imgViewch);
		tableRow2.addView(imgViewchfos);
		imgViewchfos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPayfos();
			}
		});		
		imgViewch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPay();
			}
		});				
		myDialog.show();
	}

	/**
	 * Builds the recharge form with a 10-digit mobile field, a contacts button, an 8-digit amount
	 * field and two buttons that open child lists. mob pre-fills the mobile field.
	 */
	private void getPaymentDialog(String mob) {
		myDialog = getMyDialogHome();	
		// Hides the provider label that getMyDialogHome has just assigned and filled, so it must
		// come after the call on the line above.
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		editText1.setText(mob);
		imgView = getImgView();
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
		imgViewch = getImgViewChild();
		imgViewchfos = getImgViewChildfos();
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		tableRow2.addView(imgViewch);
		tableRow2.addView(imgViewchfos);	
		imgViewchfos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPayfos();
			}
		});		
		imgViewch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPay();
			}
		});		
		myDialog.show();
	}

	/**
	 * Complaint form with a 16-digit recharge id and a three-line remarks field whose input type
	 * is left as it is.
	 */
	private void getComplaintDialog() {
		myDialog = getMyDialogHome();		
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		editText1.setHint("Recharge Id");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setLines(3);
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Remarks");
		tableRow2.addView(editText2);
		myDialog.show();
	}

	/**
	 * Only editText1 is added here, so editText2 still holds the field from whichever dialog set
	 * it before.
	 */
	private void getComplaintStatusDialog() {
		myDialog = getMyDialogHome();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();	
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		editText1.setHint("Complaint Id");
		tableRow1.addView(editText1);
		myDialog.show();
	}

	/**
	 * Mobile search allows 16 digits, unlike the 10 allowed in the recharge forms.
	 */
	private void getSearchMobileDialog() {
		myDialog = getMyDialogHome();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		imgView = getImgView();
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
		myDialog.show();
	}

	/**
	 * Old and new PIN fields are each limited to 4 digits. The OK handler in getMyDialogHome
	 * checks them only when selectedMenuIndex1 matches the PIN index for the user type.
	 */
	private void changePinDialog() {
		myDialog = getMyDialogHomePin();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		editText1.setHint("Old Pin");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		editText2.setHint("New Pin");
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(editText2);
		myDialog.show();
	}

	/**
	 * Opens a full-screen contact list that can be searched, and writes the chosen number into
	 * rechedtmobile. Picking happens later in the click listener, so the returned cnumber is the
	 * value from an earlier pick, or "" if there was none.
	 */
	public String FetchFromContact(final EditText rechedtmobile) {
		final Dialog viewDialog1123 = new Dialog(this);
		viewDialog1123.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater layoutInflater1123 = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView1123 = layoutInflater1123.inflate(
				R.layout.contactsearchrecharge, null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		viewDialog1123.show();
		final ListView listView = (ListView) dialogView1123
				.findViewById(R.id.ListView01);
		// Both lists are cleared on every call, so contacts are read again each time instead of
		// being added to the previous entries.
		list.clear();
		nameList.clear();
		ContentResolver cResolver = getContentResolver();
		Cursor cursor = cResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null, null, null, null);

		// Reads one row per phone number, so a contact with several numbers appears once for each
		// number.
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String phone = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			ContactBean contact = new ContactBean();
			contact.setName(name);
			contact.setPhoneNo(phone);
			list.add(contact);
			// Each row is stored as "name\nphone", which the click handler later splits at the
			// newline.
			nameList.add(name + "\n" + phone);
		}
		cursor.close();
		// Sort and Show results on ListView
		if (nameList != null && nameList.size() != 0) {
			// Sorting the combined string orders rows by display name first, then by number.
			Collections.sort(nameList);
		}
		adaptercontH = new ArrayAdapter<String>(this,
				R.layout.contactrww, nameList);
		listView.setAdapter(adaptercontH);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cnumber = ((TextView) view).getText().toString();
				// Keeps the text from the newline onward, so only the phone part is left. For
				// example, "Ann\n+91 12345-67890" becomes "\n+91 12345-67890".
				cnumber = cnumber.substring(cnumber.indexOf("\n"));
				fetchednumber = cnumber;
				fetchednumber = fetchednumber.trim();
				// After trim and digit removal the example becomes "911234567890", which is 12
				// digits long.
				fetchednumber = SplRemoverInt(fetchednumber);
				viewDialog1123.dismiss();
				// Keeps only the last 10 digits, so "911234567890" becomes "1234567890" and the
				// country prefix is dropped. Shorter numbers are kept as they are.
				if (fetchednumber.length() > 10) {
					fetchednumber = fetchednumber.substring(fetchednumber
							.length() - 10);
				}
				System.out.println("Fetch number---- " + fetchednumber);
		rechedtmobile.setText(fetchednumber, BufferType.EDITABLE);
				// Clears the scratch value so the next pick starts empty. cnumber still holds the
				// raw line.
				fetchednumber = "";
			}
		});
		EditText inputSearch = (EditText) dialogView1123
				.findViewById(R.id.EditText01);
		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// Filters the adapter's "name\nphone" rows by the typed text each time the search
				// box changes.
				adaptercontH.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		return cnumber;
	}

	@Override
	public String SplRemoverInt(String z) {
		return z.replaceAll("[^\\d]", "");
	}
	
	/**
	 * Base dialog for a complaint that is opened from a recharge record. Its buttons dismiss the
	 * field myDialog, so the caller must store the returned dialog in myDialog before the user can
	 * click.
	 */
	private Dialog getMyDialog22() {
		final Dialog mydialog = new Dialog(this);				
		Window window = mydialog.getWindow();
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.mydialog);
		mydialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
		        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		String uttt= PreferenceManager.getDefaultSharedPreferences(this).getString("ut_type",
				"Unknown");
		// Dealer and user accounts get title index 7, and every other value, including the default
		// "Unknown", gets index 8.
		if (uttt.toLowerCase().equalsIgnoreCase("dealer")||uttt.toLowerCase().equalsIgnoreCase("user"))
			selectedMenuIndex1 = 7;
		else
			selectedMenuIndex1 = 8;
		TextView text = (TextView) mydialog.findViewById(R.id.textViewtitle);
		text.setText(menuItemsHome[selectedMenuIndex1]);
		mydialog.setCancelable(false);
		Button buttonOK = (Button) mydialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				// Passes the command built from the current fields to the confirmation dialog
				// before the form is closed.
				createConfirmDialog(getCommandString());				
				myDialog.dismiss();
			}
		});
		Button buttonCancel = (Button) mydialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		return mydialog;
	}
	
	/**
	 * Shows recharge records in a list. translst feeds the adapter, while rchgid and detaillist
	 * are read by the same row position, so all three must stay in the same order and length.
	 */
	private void getTransactionInfoDialog(List<TranslistBean> translst,final List<String> rchgid,final List<String> detaillist) {
		
		final Dialog mydialog2 = new Dialog(conthome);				
		Window window = mydialog2.getWindow();
		mydialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog2.setContentView(R.layout.complistdialog);
		mydialog2.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
		        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		TextView text = (TextView) mydialog2.findViewById(R.id.textViewtitle123);
		text.setText("Recharge Info");
		ListView listmsg = (ListView) mydialog2.findViewById(R.id.lvtransaction123);
		TansAdapter adapter = new TansAdapter(this, translst);
				listmsg.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Reads the user type once when the dialog is built, so a change to the preference
				// while the list is open is not seen.
				final String uttt= PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ut_type",
						"Unknown");
		listmsg.setOnItemClickListener(new OnItemClickListener() {	
			@Override
			public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
				// Uses the clicked position to read the recharge id and detail text from the
				// parallel lists.
				final String rechidValue =rchgid.get(position);
				final String transdetials =detaillist.get(position);
				
				final Dialog mydialog = new Dialog(HomeScreenActivity.this);				
				Window window = mydialog.getWindow();
				mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mydialog.setContentView(R.layout.customdialog);
				mydialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
				TextView text = (TextView) mydialog.findViewById(R.id.textViewtitle1);
				text.setText("Detail Info");
				TextView textmsg = (TextView) mydialog.findViewById(R.id.textViewmsg1);
				textmsg.setText(""+transdetials);
				Button buttonOK = (Button) mydialog.findViewById(R.id.BTN_OK1);				
				// Admins get a plain OK button. Every other user type gets a Complaint button that
				// leads on to the complaint form.
				if (uttt.toLowerCase().equalsIgnoreCase("admin")) 
					buttonOK.setText("OK");
				else
					buttonOK.setText("Complaint");
				
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both the detail dialog and the list dialog are closed before the
						// complaint form opens on top.
						mydialog.dismiss();	
						mydialog2.dismiss();						
						if (!uttt.toLowerCase().equalsIgnoreCase("admin"))
						getComplaintDialog22(rechidValue);
					}
				});
				Button buttonCancel = (Button) mydialog.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mydialog.dismiss();
					}
				});
				mydialog.show();
			}
		});
		mydialog2.setCancelable(false);
		Button buttonOK = (Button) mydialog2.findViewById(R.id.BTN_OK123);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog2.dismiss();
			}
		});
		Button buttonCancel = (Button) mydialog2.findViewById(R.id.BTN_CANCEL123);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog2.dismiss();
			}
		});
		mydialog2.show();
	}
	
	/**
	 * Fills editText1 with recgid so the complaint goes against the chosen recharge. The field is
	 * still editable and limited to 16 digits, so longer ids are cut short by the filter.
	 */
	private void getComplaintDialog22(String recgid) {
		myDialog = getMyDialog22();
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		editText1.setText(recgid);
		editText1.setHint("Recharge Id");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setLines(3);
		editText2.setHint("Remarks");
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(editText2);
		myDialog.show();
	}
	
	/**
	 * Base dialog for most home actions. Its title comes from menuItemsHome[selectedMenuIndex1],
	 * and it sets textViewProvider, which the callers then hide. Cancel and OK act on the field
	 * myDialog, so callers must assign the returned dialog to it.
	 */
	private Dialog getMyDialogHome() {
		final Dialog mydialog = new Dialog(this);				
		Window window = mydialog.getWindow();
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.mydialog);
		mydialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
		        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		TextView text = (TextView) mydialog.findViewById(R.id.textViewtitle);
		text.setText(menuItemsHome[selectedMenuIndex1]);
		System.out.println("selectedMenuIndex1=="+selectedMenuIndex1);
		textViewProvider = (TextView) mydialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatornameHome);
		mydialog.setCancelable(false);
		Button buttonOK = (Button) mydialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				String uttt11= PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ut_type",
						"Unknown");
				// The PIN menu index depends on the user type: 12 for dealer or user, 10 for
				// admin, and 13 for any other type. The same old and new PIN checks run for each
				// of them.
				if(uttt11.toLowerCase().equalsIgnoreCase("dealer")||uttt11.toLowerCase().equalsIgnoreCase("user")){
					if(selectedMenuIndex1==12){
					String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						// The old PIN is compared with AppUtils.RECHARGE_REQUEST_PIN without
						// regard to case. The early return leaves the dialog open so the user can
						// correct the entry.
						if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
							Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						} else if (pinnew.length() <= 0) {
							Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}else if(uttt11.toLowerCase().equalsIgnoreCase("admin")) {
					if(selectedMenuIndex1==10){
					String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
							Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						} else if (pinnew.length() <= 0) {
							Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}else if(selectedMenuIndex1==13){
					String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
							Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						} else if (pinnew.length() <= 0) {
							Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
							return;
						}
				}
				// Reached when no PIN check applies or both checks pass. It builds the command,
				// opens the confirmation dialog, then closes the form.
				createConfirmDialog(getCommandString());				
				myDialog.dismiss();
			}
		});
		Button buttonCancel = (Button) mydialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		return mydialog;
	}
	
		
}
