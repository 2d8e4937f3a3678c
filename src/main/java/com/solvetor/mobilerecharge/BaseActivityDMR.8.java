package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivityDMR extends Activity {
	private EditText editText11;
	private EditText editText22;
	private EditText editText33;
	private EditText editText44;
	private EditText editText5;
	private EditText editText6;
	private ImageView imgView;
	private ImageView imgViewchild;
	private Dialog myDialogbase;
	private String[] menuItems = new String[0];

	private int selectedMenuIndexbase = -1;
	private TextView textViewProvider;
	private List<ContactBean> list11 = new ArrayList<ContactBean>();
	private List<String> nameList11 = new ArrayList<String>();
	ArrayAdapter<String> adaptercont11;
	String fetchednumber11 = "";
	String cnumber11 = "";
	private String value2 = "";
	private List<ChildNameBean> chldlist11 = new ArrayList<ChildNameBean>();
	private final String[] postpaidProviderArraybbdmr = { "Vodafone","Idea","Airtel","Docomo","BSNL","RelianceJio"};
	private final String[] otherGPRSmenuCommandbb = { "", "", "", "", "TFR", "RET", "crlist", "dblist", "", "Last5",
			"srcmob" };

	private void showChildList1(EditText tredtmobile) {
		String parameter33 = "https://recharge-api.example/Recharge/AndroidApi.asmx/GetChildDetailDMR?MobileNo=<mobile_number>&PinNo=<message>&Balance=DMR";
		parameter33 = parameter33.replaceAll("<message>", AppUtils.RECHARGE_REQUEST_PIN);
		parameter33 = parameter33.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		chldlist11.clear();
		try {
			doRequestChild(parameter33, tredtmobile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doRequestChild(final String message, EditText tredtmobile)
			throws Exception {

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		// waits briefly, then the handler fetches the child list and shows it
		new Thread() {
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg) {

					super.handleMessage(grpmsg);
					switch (grpmsg.what) {
					case 2:

						chldlist11.clear();
						try {
							String result = "", data = "";
							String res = CustomHttpClient
									.executeHttpGet(message);
							System.out.println("res==" + res);
							if ((res != null) && (!res.equals(""))) {

								// The response is wrapped in brackets so that a single JSON object
								// parses as a one-element array. If there are several elements,
								// only the last element's Status and Data are kept.
								res = ("[" + res + "]");

								JSONArray ja1 = new JSONArray(res);

								for (int i = 0; i < ja1.length(); i++) {
									JSONObject jo1 = ja1.getJSONObject(i);
									result = jo1.getString("Status").trim();
									data = jo1.getString("Data").trim();

								}
								if (result.equalsIgnoreCase("True")) {

									chldlist11.clear();
									// Data holds a second JSON array, encoded as a string, with
									// one object per child.
									JSONArray ja = new JSONArray(data);
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);
										ChildNameBean chb = new ChildNameBean();

										chb.setName1(jo.getString("UserName")
												.trim());
										chb.setPhoneNo1(jo.getString("MobileNo")
												.trim());
										// A child with no DMRBalance field gets "0" instead of
										// being dropped from the list.
										try {
											chb.setChbal(jo.getString("DMRBalance")
													.trim());
										} catch (Exception e) {
											chb.setChbal("0");
										}

										chldlist11.add(chb);

									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The progress dialog is dismissed on every path, whether parsing
						// succeeded or threw.
						progressDialog.dismiss();
						// An empty list covers a failed request, a Status other than True, and a
						// True status with no children. All three show the same "Child not
						// available." message.
						if (chldlist11.size() > 0) {
							final Dialog viewDialog111 = new Dialog(BaseActivityDMR.this);

							viewDialog111.getWindow();
							viewDialog111.requestWindowFeature(Window.FEATURE_NO_TITLE);
							viewDialog111.setContentView(R.layout.contactsearchrecharge);
							viewDialog111.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							final ListView ListView01 = (ListView) viewDialog111.findViewById(R.id.ListView01);
							final EditText EditText01 = (EditText) viewDialog111.findViewById(R.id.EditText01);
							final TansAdapter21 adapter22 = new TansAdapter21(BaseActivityDMR.this, chldlist11, chldlist11, tredtmobile, viewDialog111);
							ListView01.setAdapter(adapter22);
							adapter22.notifyDataSetChanged();
							EditText01.addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
									// Typing in the search box filters the child list through the
									// adapter's own filter.
									adapter22.getFilter().filter(arg0);
								}

								@Override
								public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

								}

								@Override
								public void afterTextChanged(Editable arg0) {

								}
							});
							viewDialog111.show();

						} else
							getInfoDialog("Child not available.");
						break;
					default:
						break;
					}
				}
			};

			@Override
			public void run() {
				int timeElapsed = 0;
				while (timeElapsed < 300) {

					try {
						sleep(100);

						timeElapsed += 100;
					} catch (InterruptedException ie) {
						ie.printStackTrace();

						break;
					}
				}
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String text = "done";

				Bundle b = new Bundle();
				b.putString("text", text);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}

	/**
	 * Shows a full-screen picker of every phone contact. A picked number is written into
	 * editText11 by the click listener. The dialog does not block, so the value returned here is
	 * whatever cnumber11 held before this call, not the number picked now.
	 */
	public String FetchFromContactBase1() {
		final Dialog viewDialog1123 = new Dialog(this);viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater infalater11 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView1123 = infalater11.inflate(R.layout.contactsearchrecharge,null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        viewDialog1123.show();

		final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
		final ListView listView1 = (ListView) dialogView1123.findViewById(R.id.ListView01);

		list11.clear();
		nameList11.clear();
		final Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				null, null, null, null);

		while (cursor.moveToNext()) {
			final String name = cursor.getString(cursor
					.getColumnIndex(Phone.DISPLAY_NAME));
			final String phone = cursor.getString(cursor
					.getColumnIndex(Phone.NUMBER));

			ContactBean contactBean = new ContactBean();
			contactBean.setName(name);
			contactBean.setPhoneNo(phone);
			list11.add(contactBean);

			// Each row is "name\nnumber". Sorting these strings orders the rows by display name
			// first, and the click listener relies on the newline to split the row.
			nameList11.add(name + '\n' + phone);

		}

		cursor.close();

		if ((nameList11 != null) && (nameList11.size() != 0)) {
			Collections.sort(nameList11);
		}
		adaptercont11 = new ArrayAdapter<String>(BaseActivityDMR.this,R.layout.contactrww,nameList11);
		listView1.setAdapter(adaptercont11);
		listView1.setTextFilterEnabled(true);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                cnumber11 = ((TextView) view).getText().toString();
                // Keeps the text from the newline onward, so the name is dropped. The row must
                // contain a newline, or indexOf returns -1 and substring throws.
                cnumber11 = cnumber11.substring(cnumber11.indexOf("\n"));
                fetchednumber11 = cnumber11;
                fetchednumber11 = fetchednumber11.trim();
                fetchednumber11 = SplRemoverInt(fetchednumber11);
                viewDialog1123.dismiss();
                // Only the last 10 digits are kept, which drops a country prefix. For example,
                // "+91 98765-43210" becomes "919876543210" after digit stripping and then
                // "9876543210".
                if (fetchednumber11.length() > 10) {
                    fetchednumber11 = fetchednumber11.substring(fetchednumber11.length() - 10);
                }
                System.out.println("Fetch number---- " + fetchednumber11);
                editText11.setText(fetchednumber11, TextView.BufferType.EDITABLE);

                // Cleared after use, while cnumber11 keeps the raw picked row text.
                fetchednumber11 = "";
            }
        });

		EditText01.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// filter the contact list by the typed text
				adaptercont11.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
										  int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		return cnumber11;
	}

	/**
	 * Removes every character that is not a digit. An input with no digits gives an empty string,
	 * and a null input throws.
	 */
	public String SplRemoverInt(String input) {
		return input.replaceAll("[^\\d]", "");
	}

	/* building EditText views */
	private EditText getEditText1() {
		editText11 = new EditText(this);
		editText11.setMaxLines(1);
		editText11.setTypeface(editText11.getTypeface(), Typeface.BOLD);
		editText11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		return editText11;
	}

	private EditText getEditText2() {
		editText22 = new EditText(this);
		editText22.setMaxLines(1);
		editText22.setTypeface(editText22.getTypeface(), Typeface.BOLD);
		editText22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		return editText22;
	}

	private EditText getEditText3() {
		editText33 = new EditText(this);
		editText33.setMaxLines(1);
		editText33.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText33;
	}
	private EditText getEditText5() {
		editText5 = new EditText(this);
		editText5.setMaxLines(1);
		editText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText5;
	}
	private EditText getEditText6() {
		editText6 = new EditText(this);
		editText6.setMaxLines(1);
		editText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText6;
	}

	private EditText getEditText4() {
		editText44 = new EditText(this);
		editText44.setMaxLines(1);
		editText44.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText44;
	}

	/* building image view */
	private ImageView getImgView() {
		this.imgView = new ImageView(this);
		this.imgView.setImageResource(R.drawable.phbook);
		return imgView;
	}

	private ImageView getImgViewchild() {
		this.imgViewchild = new ImageView(this);
		this.imgViewchild.setImageResource(R.drawable.childlist);
		return imgViewchild;
	}
	private Spinner commonSpinnercircled;

	/**
	 * Builds the confirm form for the current menu. Indexes 200, 201, 203, 204 and 205 get fixed
	 * titles. Any other index is used directly into menuItems, so it must be within that array.
	 */
	private Dialog getMyDialog(final int position) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		if (selectedMenuIndexbase == 200) {
			text.setText("Electricity");
		} else if (selectedMenuIndexbase == 201) {
			text.setText("GAS");
		} else if (selectedMenuIndexbase == 203) {
			text.setText("Water");
		} else if (selectedMenuIndexbase == 204) {
			text.setText("BroadBand");
		}else if (selectedMenuIndexbase == 205) {
			text.setText("Postpaid Bills");
		}  else {
			text.setText(menuItems[selectedMenuIndexbase]);
		}
		/* provider row */
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);

		textViewProvider.setText(selectedoperatorname);

		dialog.setCancelable(false);

			Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
			buttonOK.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

						// The command is built from the current field values at the moment OK is
						// pressed. Building it also clears editText11 and editText22 through
						// reset().
						createConfirmDialog(getCommandString(position));


					myDialogbase.dismiss();
				}
			});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				myDialogbase.dismiss();
			}
		});

		return dialog;

	}

	private String selectedoperatorshortcd;
	private String selectedoperatorname = "";

	/**
	 * Builds one space-separated text command that always ends with the PIN, chosen by the
	 * "ut_type" preference and selectedMenuIndexbase. Any combination not matched below returns an
	 * empty string. Fields that were never created are read as "".
	 */
	String getCommandString(int position) {
		String command = "";
		String value1 = "";

		String value3 = "";
		String value4 = "";
		String value5 = "";
		String value6 = "";

		if (editText11 != null) {
			value1 = editText11.getText().toString();
		}
		if (editText22 != null) {
			// value2 is a field, so when editText22 is null it keeps the value from the previous
			// call.
			value2 = editText22.getText().toString();
		}
		if (editText33 != null) {
			value3 = editText33.getText().toString();
		}
		if (editText44 != null) {
			value4 = editText44.getText().toString();
		}
		if (editText5 != null) {
			value5 = editText5.getText().toString();
		}
		if (editText6 != null) {
			value6 = editText6.getText().toString();
		}

		System.out.println("before=" + selectedMenuIndexbase);
		Log.d("command", ":spinnerSelection>" + selectedoperatorname
				+ " : value1 >" + value1 + " :value2>" + value2);

		Log.i("getCommandString()", "Selected Menu :: " + selectedMenuIndexbase);
		String uttt = PreferenceManager
				.getDefaultSharedPreferences(BaseActivityDMR.this).getString("ut_type",
						"Unknown");
		// FOS users only get commands for menus 2 and 3, which look up "TFR" and "RET" in
		// gprscommandsFOSGPRSbb.
		if (uttt.equalsIgnoreCase("FOS")) {

			if (selectedMenuIndexbase == 2 || selectedMenuIndexbase == 3) {
				command = gprscommandsFOSGPRSbb[selectedMenuIndexbase] + " "
							+ value1 + " "
							+ value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
			}
		} else if (uttt.toLowerCase().equalsIgnoreCase("retailer")
				|| uttt.toLowerCase().equalsIgnoreCase("dealer")
				|| uttt.toLowerCase().equalsIgnoreCase("user")) {
			System.out.println("Enter GPRS retailer");
			System.out.println("after=" + selectedMenuIndexbase);
			if (selectedMenuIndexbase == 6) {
				command = "Last5 " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 5) {
				// position must be 0 to 5, the range of postpaidProviderArraybbdmr, or this
				// throws.
				String opp = postpaidProviderArraybbdmr[position];
				command = "PP " + opp + " " + value1 + " " + value2
						+ " " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 8) {
				command = "comstatus " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 7) {
				// value2 is URL-encoded so that spaces in the free text cannot split it into extra
				// command tokens.
				command = "com " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN
						+ " " + URLEncoder.encode(value2);
			} else if (selectedMenuIndexbase == 200) {
				System.out.println("GPRS menu selection--- electricity");
				// Bill payments use "BP <operator> <value1>-<a>-<b>-<value5>-<value6> <value2>
				// <PIN>", where unused slots are "NA". For example: "BP X 123-NA-NA-Ram_Kumar-9
				// 500 PIN". selectedoperatorshortcd must be set before this point, or
				// equalsIgnoreCase throws.
				if (selectedoperatorshortcd.equalsIgnoreCase("TorrentPower")) {
					// For TorrentPower the second slot comes from the circle spinner, which must
					// exist and have an item selected.
					String selectedCirclenm = commonSpinnercircled.getSelectedItem().toString();
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + selectedCirclenm + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("MSEDCLimited")) {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + value4 +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("AdaniElectricityMumbaiLimited")) {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("JharkhandBijliVitranNigamLimited")) {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("DakshinHaryanaBijliVitranNigam")
						|| selectedoperatorshortcd.equalsIgnoreCase("WestBengalStateElectricity")) {
					// For these two operators the second slot also carries value6, so value6
					// appears twice in the command.
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value6 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + "NA" + "-" + "NA" + "-" +
							value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
				}
			} else if (selectedMenuIndexbase == 201) {
				System.out.println("GPRS menu selection--- gas");
				if (selectedoperatorshortcd.equalsIgnoreCase("MahanagarGas")) {

					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + "NA" + "-" + "NA" + "-" +
							value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
				}

			} else if (selectedMenuIndexbase == 203) {

				command = "BP " +
						selectedoperatorshortcd + " " + value1
						+ "-" + "NA" + "-" + "NA" + "-" +
						value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 204) {

				command = "BP " +
						selectedoperatorshortcd + " " + value1
						+ "-" + "NA" + "-" + "NA" + "-" +
						value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 205) {

				command = "BP " +
						selectedoperatorshortcd + " " + value1
						+ "-" + "NA" + "-" + "NA" + "-" +
						value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			}
		} else {
			System.out.println("Enter GPRS other");
			System.out.println("after=" + selectedMenuIndexbase);
			// Other user types take the command word from otherGPRSmenuCommandbb by index. Only
			// indexes 4 to 7, 9 and 10 are read from it here, all within its 11 entries.
			if (selectedMenuIndexbase == 6 || selectedMenuIndexbase == 7 || selectedMenuIndexbase == 9) {
				command = otherGPRSmenuCommandbb[selectedMenuIndexbase] + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 10) {
				command = otherGPRSmenuCommandbb[selectedMenuIndexbase] + " "
						+ value1 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 4 || selectedMenuIndexbase == 5) {
				command = otherGPRSmenuCommandbb[selectedMenuIndexbase] + " "
						+ value1 + " "
						+ value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 12) {
				command = "comstatus " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 11) {
				command = "com " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN
						+ " " + URLEncoder.encode(value2);
			}
		}

		// Only the first two fields are cleared, so the other fields keep their text for the next
		// command.
		reset();
		return command;
	}

	/**
	 * Only indexes 2 and 3 are read from this array, by the FOS branch.
	 */
	private final String[] gprscommandsFOSGPRSbb = { "", "", "TFR", "RET"};

	private void reset() {
		if (editText11 != null) {
			editText11.setText("");
		}
		if (editText22 != null) {
			editText22.setText("");
		}
	}
}
