/*
 * Builds a shared activity shell with a sliding side menu and a top-bar popup menu, and lets users
 * invite contacts to install the app over SMS, email or social apps. onCreate attaches the drawer,
 * loads saved login values into AppUtils, wires the menu and popup buttons, then fills the drawer
 * list from label and icon arrays chosen by the "ut_type" preference. Item clicks read that
 * preference again and switch on the list position, so each position must match the array order
 * picked at startup. The SMS and email invite flows share one contact list and one adapter field,
 * each clearing and refilling them when its dialog opens, and their OK handlers act on the check
 * flags the adapter leaves on those beans.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import net.simonvt.menudrawer.MenuDrawer;

public class BaseActivity extends Activity implements View.OnClickListener {
	/**
	 * Adapter for whichever invite list is open; it is replaced each time the SMS or email dialog
	 * loads, and the select-all checkbox notifies whichever instance is current.
	 */
	private AdapterBase adapter123;
	protected Button btnAboutMenu;
	protected Button btnMenuLine;
	/**
	 * Set to this activity at the start of onCreate; toasts and the email contact query use it.
	 */
	private Context context11;
	private Dialog dialog;
	protected LinearLayout linearContentLayout;
	private LinearLayout linlaybackgroundimg;
	private LinearLayout linlayinvite;
	/**
	 * Drawer menu list; onCreate sets its adapter and click handler, so initialization() has to
	 * assign it first.
	 */
	ListView listview;
	private MenuDrawer menuDrawer;
	/**
	 * Records the last tapped drawer position.
	 */
	private int selectedMenuIndex = -1;
	/**
	 * Contacts for the open invite dialog: the SMS flow fills it with phone numbers and the email
	 * flow with addresses stored in the phoneNo slot, and the OK handlers act only on entries
	 * whose check flag is set.
	 */
	private List<ContactBean> list = new ArrayList<ContactBean>();
	/**
	 * Returned by the phone contact loader; nothing in onCreate assigns it, so that loader returns
	 * "".
	 */
	String cnumber = "";
	/**
	 * Drawer labels for the FOS user type; index i pairs with mThumbIdsFOS[i] and with case i of
	 * the FOS switch, so index 7, "Logout", is case 7, which returns to the login screen.
	 */
	private final String[] defaultFOSGPRS = {
			"Home",
			"Balance Enquiry",
			"Payment Transfer",
			"Payment Revert",
			"Debit List",
			"Change Pin",
			"Create Downline User",
			"Logout" };
	/**
	 * Icons matched one-to-one with defaultFOSGPRS; both hold eight entries, and a new label needs
	 * an icon at the same index.
	 */
	private final Integer[] mThumbIdsFOS = {
			R.drawable.home,
			R.drawable.balanceinquiry,
			R.drawable.paymenttransfer,
			R.drawable.paymentrevart,
			R.drawable.dblist,
			R.drawable.changepin,
			R.drawable.createuser,
			R.drawable.ic_logot };
	/**
	 * Labels handed to SliderMenuAdapter; empty until onCreate picks a set by user type.
	 */
	private String[] menuItems = new String[] {};
	private Integer[] mThumbIdsfinal = new Integer[] {};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context11 = this;
		// ThreadPolicy exists from API level 9; on later builds the main thread's policy is
		// replaced with one that permits every operation.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// The drawer is attached first and the layout is set through it, so activity_base sits
		// inside the drawer's content area; the findViewById calls below need that layout already
		// in place.
		menuDrawer = MenuDrawer.attach(this);
		menuDrawer.setContentView(R.layout.activity_base);
		// Bezel touch mode opens the drawer by dragging from the screen edge.
		menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);
		menuDrawer.setMenuView(R.layout.fragment_menu);

		// Copies saved credentials into static AppUtils fields on every create; with nothing
		// stored both become empty strings, not null.
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username",
				"");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");

		linearContentLayout = (LinearLayout) findViewById(R.id.linearContentLayout);
		linlayinvite = (LinearLayout) findViewById(R.id.linlayinvite);
		// Must run before the listener wiring below, because btnMenuLine, btnAboutMenu and
		// listview are dereferenced right after it and nothing else in onCreate assigns them.
		initialization();
		btnMenuLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the drawer when it is closed and closes it when it is open.
				menuDrawer.toggleMenu();
			}
		});

		btnAboutMenu.setOnClickListener(new View.OnClickListener() {
			// Kept on the listener so the nested share, about and exit handlers can dismiss the
			// same popup instance.
			private PopupWindow pwindo;

			@Override
			public void onClick(View v) {
				// Anchor rectangle for the popup; locateView returns null when the anchor view is
				// null.
				Rect location = locateView(linlaybackgroundimg);

				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.aboutmenu,
						(ViewGroup) findViewById(R.id.popup_elementgcm));

				// Focusable popup sized to its content; the empty BitmapDrawable background,
				// together with setOutsideTouchable, is what lets a touch outside dismiss it on
				// older Android releases.
				pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
				pwindo.setBackgroundDrawable(new BitmapDrawable());
				pwindo.setOutsideTouchable(true);
				// Puts the popup's top-left corner at the anchor's bottom-right: an anchor at (20,
				// 100) sized 300 by 50 shows it at x 320, y 150.
				pwindo.showAtLocation(layout, Gravity.TOP | Gravity.LEFT, location.right,
						location.bottom);

				Button btnppShare = (Button) layout.findViewById(R.id.btnppShare);
				Button btnppAboutUs = (Button) layout.findViewById(R.id.btnppAboutUs);
				Button btnppLogout = (Button) layout.findViewById(R.id.btnppLogout);
				Button btnppExit = (Button) layout.findViewById(R.id.btnppExit);

				btnppShare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pwindo.dismiss();
						// Full-screen chooser for the share channels; FLAG_DIM_BEHIND dims the
						// activity under it.
						final Dialog viewDialog333 = new Dialog(BaseActivity.this);
						viewDialog333.getWindow().setFlags(
								WindowManager.LayoutParams.FLAG_DIM_BEHIND,
								WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						// requestWindowFeature has to come before setContentView, since a window
						// rejects feature requests once content is added.
						viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View dialogView333 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.share_it, null);
						viewDialog333.setContentView(dialogView333);
						// setLayout after setContentView stretches the dialog to fill the screen
						// in both directions.
						viewDialog333.getWindow().setLayout(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
						viewDialog333.show();

						ImageView app_share_sms = (ImageView) dialogView333
								.findViewById(R.id.share_sms_image);
						ImageView app_share_whatsapp = (ImageView) dialogView333
								.findViewById(R.id.share_whatsapp_image);
						ImageView app_share_email = (ImageView) dialogView333
								.findViewById(R.id.share_email_image);
						ImageView app_share_facebook = (ImageView) dialogView333
								.findViewById(R.id.share_facebook_image);
						ImageView app_share_twitter = (ImageView) dialogView333
								.findViewById(R.id.share_twitter_image);
						ImageView app_share_google_plus = (ImageView) dialogView333
								.findViewById(R.id.share_google_plus_image);

						// SMS flow: closes the chooser, opens a contact picker, loads phone
						// contacts into list, and on OK gathers the last ten characters of typed
						// and checked numbers.
						app_share_sms.setOnClickListener(new View.OnClickListener() {
							// Held as fields so FetchFromContactshare and the OK handler can reach
							// the views of the dialog built on the latest click.
							EditText EditText01share;
							EditText EditTextphshare;
							ListView ListView01share;
							CheckBox checkBoxallshare;

							@Override
							public void onClick(View v) {
								viewDialog333.dismiss();

								Dialog viewDialog444 = new Dialog(BaseActivity.this);
								viewDialog444.getWindow().setFlags(
										WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog444.requestWindowFeature(Window.FEATURE_NO_TITLE);
								View dialogView444 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
										.inflate(R.layout.contactsearch, null);
								viewDialog444.setContentView(dialogView444);
								viewDialog444.getWindow().setLayout(
										ViewGroup.LayoutParams.MATCH_PARENT,
										ViewGroup.LayoutParams.MATCH_PARENT);
								viewDialog444.show();

								ListView01share = (ListView) dialogView444
										.findViewById(R.id.ListView01share);
								EditText01share = (EditText) dialogView444
										.findViewById(R.id.EditText01share);
								EditTextphshare = (EditText) dialogView444
										.findViewById(R.id.EditTextphshare);
								checkBoxallshare = (CheckBox) dialogView444
										.findViewById(R.id.checkBoxallshare);
								Button BTN_OKINsharesms = (Button) dialogView444
										.findViewById(R.id.BTN_OKINsharesms);
								// Must follow the lookups above, since the loader writes to
								// checkBoxallshare, ListView01share and EditText01share.
								FetchFromContactshare();

								BTN_OKINsharesms.setOnClickListener(new View.OnClickListener() {
									private String editboxcontact = "";
									private List<String> listcontno = new ArrayList<String>();

									@Override
									public void onClick(View v) {
										// The number list is a field of this listener, so it is
										// cleared on every tap; without that, numbers from an
										// earlier tap would be sent again.
										listcontno.clear();

										// Spaces are removed before any length test, so "98765
										// 43210" counts as ten characters.
										editboxcontact = EditTextphshare.getText().toString().trim();
										editboxcontact = editboxcontact.replace(" ", "");
										// only the last ten digits of each number are kept
										if (editboxcontact.length() > 9) {
											if (editboxcontact.contains(",")) {
												// Each comma-separated entry is handled alone, and
												// entries under ten characters are dropped without a
												// message.
												StringTokenizer st = new StringTokenizer(editboxcontact, ",");
												while (st.hasMoreTokens()) {
													String n = st.nextToken().trim();
													if (n.length() >= 10) {
														// Reversing, taking the first ten and reversing back
														// keeps the last ten characters: "+919876543210"
														// reverses to "012345678919+", whose first ten,
														// "0123456789", reverse back to "9876543210".
														String reversedTen = new StringBuffer(n).reverse()
																.toString().trim().substring(0, 10).trim();
														String lastTen = new StringBuffer(reversedTen).reverse()
																.toString().trim();
														listcontno.add(lastTen);
													}
												}
											} else if (editboxcontact.length() >= 10) {
												String reversedTen = new StringBuffer(editboxcontact).reverse()
														.toString().trim().substring(0, 10).trim();
												String lastTen = new StringBuffer(reversedTen).reverse()
														.toString().trim();
												listcontno.add(lastTen);
											}
										}
										// Adds the last ten characters of every checked contact
										// and skips checked contacts shorter than ten after spaces
										// are removed; typed numbers come first, then contacts,
										// and repeats are kept.
										for (int i = 0; i < list.size(); i++) {
											if (list.get(i).isCheck()) {
												String secondnumber = list.get(i).getPhoneNo().trim()
														.replace(" ", "");
												if (secondnumber.length() >= 10) {
													String reversedTen = new StringBuffer(secondnumber).reverse()
															.toString().trim().substring(0, 10).trim();
													String lastTen = new StringBuffer(reversedTen).reverse()
															.toString().trim();
													listcontno.add(lastTen);
												}
											}
										}
										// Nothing typed and nothing checked stops here with a
										// toast and no SMS screen.
										if (listcontno.size() <= 0) {
											Toast.makeText(context11,
													"You dont have select any contact to Invite.",
													Toast.LENGTH_LONG).show();
										} else {
											String inviteresp = "";
											try {
												inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";
											} catch (Exception e) {
												e.printStackTrace();
											}
											if (!inviteresp.equalsIgnoreCase("")
													&& !inviteresp.equalsIgnoreCase("null")) {
												final String downurlsms = inviteresp;
												// Logs the collected numbers before the confirmation
												// dialog appears.
												System.out.println("contact num = " + listcontno);
												AlertDialog.Builder alertDialo = new AlertDialog.Builder(
														BaseActivity.this);
												alertDialo.setTitle("Share To Download App");
												alertDialo
														.setMessage(
																"Are you sure want to Invite via SMS?\nIt is chargeable as per your telecome SMS rate.")
														.setPositiveButton("Send SMS",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(DialogInterface dialog,
																			int which) {
																		System.out.println("===============send sms====================");
																		// The list prints as "[a, b]", so removing the
																		// brackets and turning commas into semicolons gives
																		// "a; b", the address string passed to the SMS app.
																		String numb = listcontno.toString()
																				.replace("[", "")
																				.replace("]", "")
																				.replace(",", ";").trim();
																		System.out.println("numbers====" + numb);
																		dialog.dismiss();
																		// Opens an SMS compose screen by MIME type with
																		// addresses and body as extras; the message goes out
																		// only when the user sends it there.
																		Intent i = new Intent(Intent.ACTION_VIEW);
																		i.putExtra("address", numb);
																		i.putExtra("sms_body", downurlsms);
																		i.setType("vnd.android-dir/mms-sms");
																		startActivity(i);
																	}
																})
														.setNegativeButton("Cancel",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(DialogInterface dialog,
																			int which) {
																		dialog.dismiss();
																	}
																});
												AlertDialog alertDial = alertDialo.create();
												alertDial.show();
											} else {
												Toast.makeText(context11, "Server Connection Error.",
														Toast.LENGTH_LONG).show();
											}
										}
									}
								});
							}

							// Reads every phone row from the contacts provider into list as
							// unchecked beans, drops repeated numbers, binds the result to a
							// multi-choice list with a search filter, then sorts it by name.
							private String FetchFromContactshare() {
								// The list is shared with the email flow, so it is emptied first,
								// and the select-all box is reset to match the fresh unchecked
								// entries.
								list.clear();
								checkBoxallshare.setChecked(false);
								// No projection, selection or sort order, so every phone row of
								// every contact comes back in the provider's default order.
								Cursor phones = getContentResolver().query(
										ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null, null, null, null);
								while (phones.moveToNext()) {
									// "display_name" and "data1" are raw column names; for phone
									// rows data1 holds the number as stored.
									String name = phones.getString(phones.getColumnIndex("display_name"));
									String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
									ContactBean contact = new ContactBean();
									contact.setName(name);
									contact.setPhoneNo(phoneNumber);
									contact.setCheck(false);
									list.add(contact);

									// Select-all sets or clears the check flag on every bean in
									// list, then asks the current adapter to redraw.
									checkBoxallshare.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (((CheckBox) v).isChecked()) {
												for (int i = 0; i < list.size(); i++) {
													list.get(i).setCheck(true);
												}
											} else {
												for (int i = 0; i < list.size(); i++) {
													list.get(i).setCheck(false);
												}
											}
											adapter123.notifyDataSetChanged();
										}
									});
								}
								phones.close();

								// drop duplicate numbers, keeping the first entry
								Map<String, ContactBean> map = new LinkedHashMap<String, ContactBean>();
								for (ContactBean item : list) {
									map.put(item.getPhoneNo(), item);
								}
								list.clear();
								list.addAll(map.values());
								// Built after the duplicate pass, so the adapter starts from
								// unique numbers.
								adapter123 = new AdapterBase(BaseActivity.this, list, list);

								ListView01share.setAdapter(adapter123);
								ListView01share.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
								ListView01share.setTextFilterEnabled(true);
								adapter123.notifyDataSetChanged();

								// Each change in the search box runs the adapter's filter on the
								// whole current text; the before and after callbacks do nothing.
								EditText01share.addTextChangedListener(new TextWatcher() {
									@Override
									public void afterTextChanged(Editable s) {
									}

									@Override
									public void beforeTextChanged(CharSequence s, int start,
											int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s, int start,
											int before, int count) {
										adapter123.getFilter().filter(s.toString());
									}
								});
								if (list != null && list.size() != 0) {
									// Orders by display name with String.compareTo, which is
									// case-sensitive, so "Zed" sorts before "adam".
									Collections.sort(list, new Comparator<ContactBean>() {
										@Override
										public int compare(ContactBean lhs, ContactBean rhs) {
											int num = lhs.getName().compareTo(rhs.getName());
											return num;
										}
									});
								}
								return cnumber;
							}
						});
						// Limits a plain-text send to the com.whatsapp package and wraps it in a
						// chooser, closing the share dialog first.
						app_share_whatsapp.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String inviteresp = "";
								try {
									inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";
								} catch (Exception e) {
									e.printStackTrace();
								}
								System.out.println("androidAppMessages===" + inviteresp);
								if (!inviteresp.equalsIgnoreCase("")
										&& !inviteresp.equalsIgnoreCase("null")) {
									viewDialog333.dismiss();
									Intent waIntent = new Intent(Intent.ACTION_SEND);
									waIntent.setType("text/plain");
									waIntent.setPackage("com.whatsapp");
									waIntent.putExtra(Intent.EXTRA_TEXT, inviteresp);
									startActivity(Intent.createChooser(waIntent, "Send Message"));
								} else {
									Toast.makeText(context11, "Server Connection Error.",
											Toast.LENGTH_LONG).show();
								}
							}
						});
						// Email flow: opens a dialog listing contact email addresses, all
						// unchecked, and on OK sends the invite to the checked ones through an
						// email app.
						app_share_email.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								viewDialog333.dismiss();
								final Dialog viewDialog555 = new Dialog(BaseActivity.this);
								viewDialog555.getWindow().setFlags(
										WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog555.requestWindowFeature(Window.FEATURE_NO_TITLE);
								View dialogView555 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
										.inflate(R.layout.emailpopup, null);
								viewDialog555.setContentView(dialogView555);
								viewDialog555.getWindow().setLayout(
										ViewGroup.LayoutParams.MATCH_PARENT,
										ViewGroup.LayoutParams.MATCH_PARENT);
								viewDialog555.show();

								ListView ListView01shareemail = (ListView) dialogView555
										.findViewById(R.id.ListView01shareemail);
								Button BTN_OKINshareemail = (Button) dialogView555
										.findViewById(R.id.BTN_OKINshareemail);

								// Refills list with one bean per unique address, the address kept
								// in the phoneNo slot.
								getNameEmailDetails();

								// Keyed by exact address text, with the same first-position rule
								// as the SMS list.
								Map<String, ContactBean> map = new LinkedHashMap<String, ContactBean>();
								for (ContactBean item : list) {
									map.put(item.getPhoneNo(), item);
								}
								list.clear();
								list.addAll(map.values());
								adapter123 = new AdapterBase(BaseActivity.this, list, list);

								ListView01shareemail.setAdapter(adapter123);
								ListView01shareemail.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
								ListView01shareemail.setTextFilterEnabled(true);
								adapter123.notifyDataSetChanged();

								BTN_OKINshareemail.setOnClickListener(new View.OnClickListener() {
									private List<String> listcontemail = new ArrayList<String>();

									@Override
									public void onClick(View v) {
										// Cleared on each tap because the list lives on the
										// listener and would otherwise keep earlier picks.
										listcontemail.clear();

										for (int i = 0; i < list.size(); i++) {
											if (list.get(i).isCheck()) {
												String secondnumber = list.get(i).getPhoneNo().trim()
														.replace(" ", "").trim();
												// Only entries containing "@" count as addresses.
												if (secondnumber.contains("@")) {
													listcontemail.add(secondnumber);
												}
											}
										}
										// No checked address stops here with a toast; the email
										// dialog stays open.
										if (listcontemail.size() <= 0) {
											Toast.makeText(context11,
													"You dont have select any Email ID to Share.",
													Toast.LENGTH_LONG).show();
										} else {
											String inviteresp = "";
											try {
												inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";
											} catch (Exception e) {
												e.printStackTrace();
											}
											if (!inviteresp.equalsIgnoreCase("")
													&& !inviteresp.equalsIgnoreCase("null")) {
												// The picker closes only once there is at least one
												// address to send to.
												viewDialog555.dismiss();
												final String downurlsms = inviteresp;
												System.out.println("contact num = " + listcontemail);
												AlertDialog.Builder alertDialo = new AlertDialog.Builder(
														BaseActivity.this);
												alertDialo.setTitle("Share To Download App");
												alertDialo
														.setMessage("Are you sure want to Share via Email?")
														.setPositiveButton("Send EMAIL",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(DialogInterface dialog,
																			int which) {
																		System.out.println("===============send sms====================");
																		String numb = listcontemail.toString()
																				.replace("[", "")
																				.replace("]", "").trim();
																		System.out.println("numbers====" + numb);
																		String[] emailarr = numb.split(",");
																		dialog.dismiss();
																		Intent i = new Intent(Intent.ACTION_SEND);
																		// message/rfc822 narrows the chooser to apps that
																		// accept email; if no activity can take it, the
																		// catch shows a toast.
																		i.setType("message/rfc822");
																		i.putExtra(Intent.EXTRA_EMAIL, emailarr);
																		i.putExtra(Intent.EXTRA_SUBJECT, "Share App");
																		i.putExtra(Intent.EXTRA_TEXT, downurlsms);
																		try {
																			startActivity(Intent.createChooser(i,
																					"Send Email..."));
																		} catch (ActivityNotFoundException ex) {
																			Toast.makeText(context11,
																					"There are no email clients installed.",
																					Toast.LENGTH_SHORT).show();
																		}
																	}
																})
														.setNegativeButton("Cancel",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(DialogInterface dialog,
																			int which) {
																		dialog.dismiss();
																	}
																});
												AlertDialog alertDial = alertDialo.create();
												alertDial.show();
											} else {
												Toast.makeText(context11, "Server Connection Error.",
														Toast.LENGTH_LONG).show();
											}
										}
									}
								});
							}

							// Queries email rows ordered so contacts whose display name has no "@"
							// come first, then by name, then by address ignoring case, and skips
							// rows whose address is empty.
							public ArrayList<String> getNameEmailDetails() {
								list.clear();
								ArrayList<String> emlRecs = new ArrayList<String>();
								HashSet<String> emlRecsHS = new HashSet<String>();
								ContentResolver cr = context11.getContentResolver();
								String[] PROJECTION = new String[] { "_id", "display_name",
										"photo_id", "data1", "contact_id" };
								String order = "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE";
								// Raw SQL selection that drops rows whose data1 is the empty
								// string.
								String filter = "data1 NOT LIKE ''";
								Cursor cur = cr.query(
										ContactsContract.CommonDataKinds.Email.CONTENT_URI,
										PROJECTION, filter, null, order);
								// An empty cursor fails moveToFirst, leaving list empty.
								if (cur.moveToFirst()) {
									do {
										// Indexes follow PROJECTION: 1 is display_name and 3 is
										// data1, the address.
										String name = cur.getString(1);
										String emlAddr = cur.getString(3);

										// keep each address only once
										if (emlRecsHS.add(emlAddr.toLowerCase())) {
											// A name that only repeats the address, or is empty,
											// is shown as "--" instead.
											if (!name.equalsIgnoreCase(emlAddr)
													&& !name.equalsIgnoreCase("")) {
												ContactBean companyBean = new ContactBean();
												companyBean.setName(name);
												companyBean.setPhoneNo(emlAddr);
												companyBean.setCheck(false);
												list.add(companyBean);
											} else {
												ContactBean companyBean = new ContactBean();
												companyBean.setName("--");
												companyBean.setPhoneNo(emlAddr);
												companyBean.setCheck(false);
												list.add(companyBean);
											}
										}
									} while (cur.moveToNext());
								}
								cur.close();
								return emlRecs;
							}
						});
						// Facebook flow: checks the package is installed, copies the invite text
						// to the clipboard, and after confirmation opens the first plain-text
						// share target whose activity name contains "facebook".
						app_share_facebook.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								boolean installed = appInstalledOrNot("com.facebook.katana");
								if (installed) {
									String inviteresp = "";
									try {
										inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";
									} catch (Exception e) {
										e.printStackTrace();
									}
									if (!inviteresp.equalsIgnoreCase("")
											&& !inviteresp.equalsIgnoreCase("null")) {
										final String downurlsms = inviteresp;

										// setText on android.text.ClipboardManager replaces
										// whatever the clipboard held.
										ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
										manager.setText(downurlsms);
										Toast.makeText(context11,
												"Text is copied and now you can paste it in Facebook.",
												Toast.LENGTH_SHORT).show();
										// The share dialog closes before the confirmation appears,
										// so Cancel leaves no share UI open.
										viewDialog333.dismiss();
										AlertDialog.Builder alertDialo = new AlertDialog.Builder(
												BaseActivity.this);
										alertDialo.setTitle("Share To Faceebook");
										alertDialo
												.setMessage(
														"Sharing Text is copied allready so after open Facebook just Paste this Text in Message Box and Post it.")
												.setPositiveButton("Share",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog,
																	int which) {
																dialog.dismiss();
																Intent shareIntent = new Intent(Intent.ACTION_SEND);
																shareIntent.setType("text/plain");
																shareIntent.putExtra(Intent.EXTRA_TEXT, downurlsms);

																// Lists every activity that takes plain text; the
																// loop launches the first match and breaks, and with
																// no match nothing opens.
																List<ResolveInfo> activityList = v.getContext()
																		.getPackageManager()
																		.queryIntentActivities(shareIntent, 0);
																for (ResolveInfo app : activityList) {
																	if (app.activityInfo.name.contains("facebook")) {
																		ActivityInfo activity = app.activityInfo;
																		ComponentName name = new ComponentName(
																				activity.applicationInfo.packageName,
																				activity.name);
																		shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
																		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
																				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
																		// An explicit component opens the matched activity
																		// directly, with no chooser.
																		shareIntent.setComponent(name);
																		v.getContext().startActivity(shareIntent);
																		break;
																	}
																}
															}
														})
												.setNegativeButton("Cancel",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog,
																	int which) {
																dialog.dismiss();
															}
														});
										AlertDialog alertDial = alertDialo.create();
										alertDial.show();
									} else {
										Toast.makeText(context11, "Server Connection Error.",
												Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(context11, "Facebook Not Installed.",
											Toast.LENGTH_LONG).show();
								}
							}

							// getPackageInfo throws NameNotFoundException for an absent package,
							// leaving the flag false.
							private boolean appInstalledOrNot(String uri) {
								PackageManager pm = getPackageManager();
								boolean app_installed = false;
								try {
									pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
									app_installed = true;
								} catch (PackageManager.NameNotFoundException e) {
								}
								return app_installed;
							}
						});
						// Twitter flow: confirms the package, closes the chooser, and builds share
						// intents only for plain-text targets belonging to it.
						app_share_twitter.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								boolean installed = appInstalledOrNot("com.twitter.android");
								if (installed) {
									String inviteresp = "";
									try {
										inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";
									} catch (Exception e) {
										e.printStackTrace();
									}
									if (!inviteresp.equalsIgnoreCase("")
											&& !inviteresp.equalsIgnoreCase("null")) {
										final String downurlsms = inviteresp;
										System.out.println("mesg====" + downurlsms);

										viewDialog333.dismiss();
										try {
											List<Intent> targetedShareIntents = new ArrayList<Intent>();
											Intent share = new Intent(Intent.ACTION_SEND);
											share.setType("text/plain");
											List<ResolveInfo> resInfo = getPackageManager()
													.queryIntentActivities(share, 0);
											if (!resInfo.isEmpty()) {
												for (ResolveInfo info : resInfo) {
													Intent targetedShare = new Intent(Intent.ACTION_SEND);
													targetedShare.setType("text/plain");
													// Matches when the lowercased package or activity
													// name contains "com.twitter.android".
													if (info.activityInfo.packageName.toLowerCase()
															.contains("com.twitter.android")
															|| info.activityInfo.name.toLowerCase()
																	.contains("com.twitter.android")) {
														targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Share App");
														targetedShare.putExtra(Intent.EXTRA_TEXT, downurlsms);
														targetedShare.setPackage(info.activityInfo.packageName);
														targetedShareIntents.add(targetedShare);
													}
												}
												// The first targeted intent becomes the chooser's
												// main target and the rest go in
												// EXTRA_INITIAL_INTENTS; with no match remove(0)
												// throws IndexOutOfBoundsException, which the catch
												// turns into the error toast.
												Intent chooserIntent = Intent.createChooser(
														targetedShareIntents.remove(0),
														"Select app to share");
												chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
														targetedShareIntents.toArray(new Parcelable[] {}));
												startActivity(chooserIntent);
												// When no plain-text activity exists at all, the if
												// is skipped and nothing opens and no toast shows.
												return;
											}
										} catch (Exception e) {
											e.printStackTrace();
											System.out.println("twitter error");
											Toast.makeText(context11,
													"Error to share message in Twitter.",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(context11, "Server Connection Error.",
												Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(context11, "Twitter Not Installed.",
											Toast.LENGTH_LONG).show();
								}
							}

							private boolean appInstalledOrNot(String uri) {
								PackageManager pm = getPackageManager();
								boolean app_installed = false;
								try {
									pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
									app_installed = true;
								} catch (PackageManager.NameNotFoundException e) {
								}
								System.out.println("app_installed===" + app_installed);
								return app_installed;
							}
						});
						// Google+ flow: the same targeting as Twitter with a fixed text, using
						// getApplicationInfo for the installed check.
						app_share_google_plus.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (isGooglePlusInstalled()) {
									System.out.println("Google plus installed");
									try {
										List<Intent> targetedShareIntents = new ArrayList<Intent>();
										Intent share = new Intent(Intent.ACTION_SEND);
										share.setType("text/plain");
										List<ResolveInfo> resInfo = getPackageManager()
												.queryIntentActivities(share, 0);
										if (!resInfo.isEmpty()) {
											for (ResolveInfo info : resInfo) {
												Intent targetedShare = new Intent(Intent.ACTION_SEND);
												targetedShare.setType("text/plain");
												if (info.activityInfo.packageName.toLowerCase()
														.contains("com.google.android.apps.plus")
														|| info.activityInfo.name.toLowerCase()
																.contains("com.google.android.apps.plus")) {
													targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Share App");
													targetedShare.putExtra(Intent.EXTRA_TEXT,
															"Hello \nLeo Recharge is on now google play store \n\nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge");
													targetedShare.setPackage(info.activityInfo.packageName);
													targetedShareIntents.add(targetedShare);
												}
											}
											// With no matching target remove(0) throws, and the
											// catch returns before the dismiss below, so the share
											// dialog stays open.
											Intent chooserIntent = Intent.createChooser(
													targetedShareIntents.remove(0),
													"Select app to share");
											chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
													targetedShareIntents.toArray(new Parcelable[] {}));
											startActivity(chooserIntent);
										}
									} catch (Exception e) {
										e.printStackTrace();
										System.out.println("google plus error");
										Toast.makeText(context11,
												"Error to share message in Google Plus.",
												Toast.LENGTH_LONG).show();
										return;
									}
									// Reached after a launch or when no plain-text activity exists
									// at all.
									viewDialog333.dismiss();
								} else {
									System.out.println("Google plus not installed");
									Toast.makeText(context11, "Google Plus Not Installed.",
											Toast.LENGTH_LONG).show();
								}
							}

							// getApplicationInfo throws NameNotFoundException when the package is
							// absent.
							private boolean isGooglePlusInstalled() {
								boolean installed = false;
								try {
									getPackageManager().getApplicationInfo(
											"com.google.android.apps.plus", 0);
									installed = true;
								} catch (PackageManager.NameNotFoundException e) {
								}
								return installed;
							}
						});
					}
				});

				// About closes the popup and shows the about layout full screen.
				btnppAboutUs.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pwindo.dismiss();

						Dialog viewDialog222 = new Dialog(BaseActivity.this);
						viewDialog222.getWindow().setFlags(
								WindowManager.LayoutParams.FLAG_DIM_BEHIND,
								WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View dialogView222 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.aboutuspopup, null);
						viewDialog222.setContentView(dialogView222);
						viewDialog222.getWindow().setLayout(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
						viewDialog222.show();
					}
				});
				btnppLogout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Hands LoginActivity and a null extra to navigateScreen.
						navigateScreen(LoginActivity.class, null);
					}
				});
				// Exit asks for confirmation in a full-screen dialog.
				btnppExit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pwindo.dismiss();

						final Dialog viewDialog222 = new Dialog(BaseActivity.this);
						viewDialog222.getWindow().setFlags(
								WindowManager.LayoutParams.FLAG_DIM_BEHIND,
								WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View dialogView222 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.exit, null);
						viewDialog222.setContentView(dialogView222);
						viewDialog222.getWindow().setLayout(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
						viewDialog222.show();

						// The buttons are looked up on the dialog after show(), with its content
						// view already set.
						Button BTN_OKE = (Button) viewDialog222.findViewById(R.id.BTN_OKE);
						Button BTN_CANCELE = (Button) viewDialog222.findViewById(R.id.BTN_CANCELE);

						BTN_OKE.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								viewDialog222.dismiss();
								// Sends the whole task to the background rather than finishing
								// this activity, so coming back resumes it.
								moveTaskToBack(true);
							}
						});
						BTN_CANCELE.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								viewDialog222.dismiss();
							}
						});
					}
				});
			}

			// Returns on-screen bounds, or null when v is null or getLocationOnScreen throws;
			// width and height are added to the top-left, so a view at (20, 100) sized 300 by 50
			// gives right 320 and bottom 150.
			private Rect locateView(View v) {
				Rect location = null;
				int[] loc_int = new int[2];
				if (v != null) {
					try {
						v.getLocationOnScreen(loc_int);
					} catch (NullPointerException npe) {
						return location;
					}
					location = new Rect();
					location.left = loc_int[0];
					location.top = loc_int[1];
					location.right = location.left + v.getWidth();
					location.bottom = location.top + v.getHeight();
				}
				return location;
			}
		});

		// Picks label and icon arrays by user type; an unset preference reads as "Unknown" and,
		// like any unlisted type, falls to the last branch.
		String uttt = PreferenceManager.getDefaultSharedPreferences(
				context11).getString("ut_type", "Unknown");
		System.out.println("Enter GPRS");
		if (uttt.equalsIgnoreCase("FOS")) {
			System.out.println("Enter FOS");
			menuItems = defaultFOSGPRS;
			mThumbIdsfinal = mThumbIdsFOS;
			// The array goes through AppUtils.arrayToString and is split at commas, so the final
			// labels are whatever pieces that string breaks into.
			menuItems = AppUtils.arrayToString(menuItems).split(",");
		} else if (((uttt.toLowerCase().equalsIgnoreCase("user")) || (uttt.toLowerCase().equalsIgnoreCase("dealer")))) {
			menuItems = defaultMenuItemsGPRSusr;
			mThumbIdsfinal = mThumbIds2usr;
			menuItems = AppUtils.arrayToString(menuItems).split(",");
		} else if (uttt.toLowerCase().equalsIgnoreCase("admin")) {
			menuItems = defaultMenuItemsGPRSothadmin;
			mThumbIdsfinal = mThumbIds2othadmin;
			menuItems = AppUtils.arrayToString(menuItems).split(",");
		} else {
			menuItems = defaultMenuItemsGPRS;
			mThumbIdsfinal = mThumbIds2;
			menuItems = AppUtils.arrayToString(menuItems).split(",");
		}
		// Labels and icons go in as parallel arrays, so matching indexes must stay paired.
		SliderMenuAdapter adapter = new SliderMenuAdapter(this,
				menuItems, mThumbIdsfinal);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Actions are picked by position in a switch per user type that mirrors the branches
		// above; moving an item in a label array shifts which action its row triggers.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				selectedMenuIndex = pos;
				// ut_type is read again on every tap instead of reused from onCreate, so a value
				// saved after startup can pick a switch that does not match the shown list.
				String uttt1 = PreferenceManager.getDefaultSharedPreferences(
						context11).getString("ut_type", "Unknown");
				if (uttt1.equalsIgnoreCase("FOS")) {
					switch (pos) {
					case 0:
						// Every case closes the drawer before acting.
						menuDrawer.closeMenu();
						navigateScreen(HomeScreenActivity.class, null);
						break;
					case 1:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 2:
						menuDrawer.closeMenu();
						getPaymentDialog("");
						break;
					case 3:
						menuDrawer.closeMenu();
						getPaymentDialog("");
						break;
					case 4:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 5:
						menuDrawer.closeMenu();
						changePinDialog();
						break;
					case 6:
						menuDrawer.closeMenu();
						masterDistributorForm();
						break;
					case 7: {
						menuDrawer.closeMenu();
						finish();
						// Logout finishes this screen and opens LoginActivity;
						// overridePendingTransition comes after startActivity to set the slide
						// animation.
						Intent login = new Intent(BaseActivity.this, LoginActivity.class);
						startActivity(login);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					default:
						break;
					}
				} else if (((uttt1.toLowerCase().equalsIgnoreCase("user")) || (uttt1.toLowerCase().equalsIgnoreCase("dealer")))) {
					switch (pos) {
					case 0:
						menuDrawer.closeMenu();
						navigateScreen(HomeScreenActivity.class, null);
						break;
					case 1:
						menuDrawer.closeMenu();
						// methodOperatorSelect gets a label and a code: 1 for Recharge, 2 for DTH,
						// 3 for SpecialRecharge.
						methodOperatorSelect("Recharge", 1);
						break;
					case 2:
						menuDrawer.closeMenu();
						methodOperatorSelect("DTH", 2);
						break;
					case 3:
						menuDrawer.closeMenu();
						methodOperatorSelect("SpecialRecharge", 3);
						break;
					case 4: {
						menuDrawer.closeMenu();
						finish();
						Intent inte = new Intent(BaseActivity.this, OffersActivity.class);
						startActivity(inte);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					case 5:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 6:
						menuDrawer.closeMenu();
						getSearchMobileDialog();
						break;
					case 7:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 8:
						menuDrawer.closeMenu();
						getComplaintDialog();
						break;
					case 9:
						menuDrawer.closeMenu();
						getComplaintStatusDialog();
						break;
					case 10:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 11:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 12:
						menuDrawer.closeMenu();
						getGeneralInfo();
						break;
					case 13:
						menuDrawer.closeMenu();
						changePinDialog();
						break;
					case 14: {
						menuDrawer.closeMenu();
						finish();
						Intent homeScreenIntent = new Intent(BaseActivity.this, OutstandingActivity.class);
						startActivity(homeScreenIntent);
						// The outstanding screen uses the backslide animations instead of the
						// plain slide ones.
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
						break;
					}
					case 15:
						menuDrawer.closeMenu();
						payReqMethod();
						break;
					case 16:
						menuDrawer.closeMenu();
						Reports();
						break;
					case 17:
						menuDrawer.closeMenu();
						bankMethod();
						break;
					case 18:
						menuDrawer.closeMenu();
						AboutusMethod();
						break;
					case 19: {
						menuDrawer.closeMenu();
						finish();
						Intent logout = new Intent(BaseActivity.this, LoginActivity.class);
						startActivity(logout);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					case 20:
						menuDrawer.closeMenu();
						// Exit both finishes this activity and moves the task to the background.
						finish();
						moveTaskToBack(true);
						break;
					default:
						break;
					}
				} else if (((uttt1.toLowerCase().equalsIgnoreCase("admin")))) {
					switch (pos) {
					case 0:
						menuDrawer.closeMenu();
						navigateScreen(HomeScreenActivity.class, null);
						break;
					case 1: {
						menuDrawer.closeMenu();
						finish();
						Intent inte = new Intent(BaseActivity.this, OffersActivity.class);
						startActivity(inte);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					case 2:
						menuDrawer.closeMenu();
						showChildList();
						break;
					case 3:
						menuDrawer.closeMenu();
						getPaymentDialog("");
						break;
					case 4:
						menuDrawer.closeMenu();
						getPaymentDialog("");
						break;
					case 5:
						menuDrawer.closeMenu();
						getSearchMobileDialog();
						break;
					case 6:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 7:
						menuDrawer.closeMenu();
						masterDistributorForm();
						break;
					case 8:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 9:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 10:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 11:
						menuDrawer.closeMenu();
						changePinDialog();
						break;
					case 12:
						menuDrawer.closeMenu();
						lowbalChildbase();
						break;
					case 13: {
						menuDrawer.closeMenu();
						// Read again; inside the admin branch it still says "admin" unless the
						// preference changed between reads, so OutstandingDownlineActivity is the
						// one opened.
						String uttt = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this)
								.getString("ut_type", "Unknown");
						if (uttt.toLowerCase().equalsIgnoreCase("admin")) {
							finish();
							Intent homeScreenIntent = new Intent(BaseActivity.this, OutstandingDownlineActivity.class);
							startActivity(homeScreenIntent);
							overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
						} else {
							finish();
							Intent homeScreenIntent = new Intent(BaseActivity.this, OutstandingActivity.class);
							startActivity(homeScreenIntent);
							overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
						}
						break;
					}
					case 14:
						menuDrawer.closeMenu();
						Reports();
						break;
					case 15:
						menuDrawer.closeMenu();
						bankMethod();
						break;
					case 16:
						menuDrawer.closeMenu();
						AboutusMethod();
						break;
					case 17: {
						menuDrawer.closeMenu();
						finish();
						Intent logout = new Intent(BaseActivity.this, LoginActivity.class);
						startActivity(logout);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					case 18:
						menuDrawer.closeMenu();
						finish();
						moveTaskToBack(true);
						break;
					default:
						break;
					}
				} else {
					// Fallback for every other type, "Unknown" included, with positions 0 to 22.
					switch (pos) {
					case 0:
						menuDrawer.closeMenu();
						navigateScreen(HomeScreenActivity.class, null);
						break;
					case 1: {
						menuDrawer.closeMenu();
						finish();
						Intent inte = new Intent(BaseActivity.this, OffersActivity.class);
						startActivity(inte);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					case 2:
						menuDrawer.closeMenu();
						showChildList();
						break;
					case 3:
						menuDrawer.closeMenu();
						getPaymentDialog("");
						break;
					case 4:
						menuDrawer.closeMenu();
						getPaymentDialog("");
						break;
					case 5:
						menuDrawer.closeMenu();
						getSearchMobileDialog();
						break;
					case 6:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 7:
						menuDrawer.closeMenu();
						masterDistributorForm();
						break;
					case 8:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 9:
						menuDrawer.closeMenu();
						getComplaintDialog();
						break;
					case 10:
						menuDrawer.closeMenu();
						getComplaintStatusDialog();
						break;
					case 11:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 12:
						menuDrawer.closeMenu();
						createConfirmDialog(getCommandString());
						break;
					case 13:
						menuDrawer.closeMenu();
						getGeneralInfo();
						break;
					case 14:
						menuDrawer.closeMenu();
						changePinDialog();
						break;
					case 15:
						menuDrawer.closeMenu();
						lowbalChildbase();
						break;
					case 16: {
						menuDrawer.closeMenu();
						// In this branch the type was not admin at the outer read, so
						// OutstandingActivity is opened unless the preference changed in between.
						String uttt = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this)
								.getString("ut_type", "Unknown");
						if (uttt.toLowerCase().equalsIgnoreCase("admin")) {
							finish();
							Intent homeScreenIntent = new Intent(BaseActivity.this, OutstandingDownlineActivity.class);
							startActivity(homeScreenIntent);
							overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
						} else {
							finish();
							Intent homeScreenIntent = new Intent(BaseActivity.this, OutstandingActivity.class);
							startActivity(homeScreenIntent);
							overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
						}
						break;
					}
					case 17:
						menuDrawer.closeMenu();
						payReqMethod();
						break;
					case 18:
						menuDrawer.closeMenu();
						Reports();
						break;
					case 19:
						menuDrawer.closeMenu();
						bankMethod();
						break;
					case 20:
						menuDrawer.closeMenu();
						AboutusMethod();
						break;
					case 21: {
						menuDrawer.closeMenu();
						finish();
						Intent logout = new Intent(BaseActivity.this, LoginActivity.class);
						startActivity(logout);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
						break;
					}
					case 22:
						// Same exit as the other types: finish, then move the task back.
						menuDrawer.closeMenu();
						finish();
						moveTaskToBack(true);
						break;
					default:
						break;
					}
				}
			}
		});
	}
}
