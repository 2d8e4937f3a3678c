/*
 * Supplies shared dialogs and view builders for the recharge screens. getRoffer fetches an offer
 * list over HTTP on a background thread and hands the raw response to a Handler bound to the
 * calling thread. That Handler parses the response as JSON into ModelClassRoffer items and shows
 * them in a full-screen list dialog. FetchFromContactBase lists the phone's contacts in a
 * searchable dialog and writes the picked number, cut to its last ten digits, into a given
 * EditText. The getEditTextN, image and spinner factories each build a fresh view and keep it in a
 * field; getMyDialog's OK handler later reads editText1 and editText2, so those factories must run
 * before its buttons are used.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements View.OnClickListener{

	
	private TextView textViewProvider;
	private Dialog myDialog = null;
	private ImageView imgView;
	private ImageView imgViewpy;
	private ImageView imgViewpyfss;
	private Spinner commonSpinnercircle;
	/**
	 * -1 means no menu entry is selected. getMyDialog uses this value as an index into menuItems,
	 * so it must be set to a valid index before that method is called.
	 */
	private int selectedMenuIndex = -1;
	
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private EditText editText5;
	private EditText editText6;
	private Context context11;

	/**
	 * Shows a progress dialog, then requests comm through CustomHttpClient.executeHttpGet off the
	 * UI thread. The result comes back through grpmessageHandler2, which dismisses the progress
	 * dialog and, when at least one offer was parsed, opens the offer list built with editText33.
	 */
	protected void getRoffer(final String comm,final EditText editText33) 
	{

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		
		Thread mythread = new Thread() {
			// Written by run on the worker thread and read by the handler only after sendMessage,
			// so the handler sees the final value. It is empty when the request failed.
			String resp = "";
			
			Message grpresp = Message.obtain();
			
			
			@Override
			public void run() {
				try {
					
					
					// what is set before the request so that the success path and the exception
					// path both post code 2, the only case the handler acts on.
					this.grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(comm);
					
					
					System.out.println("oper==" + resp );
					
					
					Bundle b = new Bundle();
					b.putString("text","");
					grpresp.setData(b);

					
				} catch (Exception e) {
					// On any failure resp is reset to empty, which the handler turns into the
					// "Plan Not Available" toast.
					Bundle b = new Bundle();
					b.putString("text","");
					grpresp.setData(b);
					e.printStackTrace();
					resp = "";
				}
				
				
				// Posting the message instead of touching views here keeps all UI work on the
				// handler's thread.
				this.grpmessageHandler2.sendMessage(grpresp);
			}

			// This field initialiser runs when the anonymous Thread is constructed inside
			// getRoffer, not inside run. The Handler therefore binds to the caller's Looper, and
			// handleMessage can update views when getRoffer is called from the UI thread.
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
					
						String ct="",cr="",cs="";
						List<ModelClassRoffer> offerlistarr=new ArrayList<ModelClassRoffer>();
						offerlistarr.clear();
						if(!resp.equalsIgnoreCase(""))
						{
							try
							{
								// Wrapping the response in brackets lets a single top-level JSON
								// object parse as a one-element array. For example, an object
								// holding tel, operator and records becomes [{...}], and the outer
								// loop runs once.
								resp = "[" +resp + "]";
							JSONArray ja = new JSONArray(resp);
							for (int i = 0; i < ja.length(); i++) 
							{
								JSONObject jo = ja.getJSONObject(i);
								
									// ct and cr keep the values from the last object parsed, and
									// they become the dialog header in the form "tel - operator".
									ct = jo.getString("tel").trim();
									cr = jo.getString("operator").trim();
									// getString on an array value returns its JSON text, which is
									// parsed again as an array of {rs, desc} records, one offer
									// per record.
									cs = jo.getString("records").trim();
									
									JSONArray jarr=new JSONArray(cs);
									for(int i5=0; i5< jarr.length(); i5++)
									{
										JSONObject jorr = jarr.getJSONObject(i5);
										String    rs= jorr.getString("rs").trim();
										String    red=jorr.getString("desc").trim();

											ModelClassRoffer mcr=new ModelClassRoffer();
											mcr.setRs(rs);
											mcr.setDesc(red);
											offerlistarr.add(mcr);
										
									}
							}
							
							}catch(Exception w33)
							{
								// Any parse error, including a missing key, discards the offers
								// already collected, so a partial list is never shown.
								offerlistarr.clear();
								w33.printStackTrace();
								Toast.makeText(BaseActivity.this, "Plan Not Available", Toast.LENGTH_LONG).show();
							}
						
						
						}else
						{
							
							offerlistarr.clear();
							Toast.makeText(BaseActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();
						}
						
						// Dismissed on every path before deciding whether to show the list; an
						// empty list shows nothing beyond the toast already raised.
						progressDialog.dismiss();
						if(offerlistarr.size()>0)
						{
						final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
						viewDialog1123.getWindow();
						viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
						viewDialog1123.setContentView(R.layout.rofferdialog);
						viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
						
						TextView txtHeaderoff=(TextView)viewDialog1123.findViewById(R.id.txtHeaderoff);
						txtHeaderoff.setText(ct+" - "+cr);
					
						viewDialog1123.setCancelable(true);
						
						ListView ListViewoff = (ListView) viewDialog1123.findViewById(R.id.ListViewoff);
						
						// The adapter is handed the dialog and the target field along with the
						// offers.
						TansAdapteroff tansAdaperoff = new TansAdapteroff(BaseActivity.this,offerlistarr,viewDialog1123,editText33);
						
						
						ListViewoff.setAdapter(tansAdaperoff);
						tansAdaperoff.notifyDataSetChanged();
						viewDialog1123.show();
						}
						
						break;
					}
				}
			};

		};
		mythread.start();
		
				
		}

	

	/**
	 * list holds ContactBean items in cursor order, while nameList holds "name\nnumber" display
	 * rows. Only nameList is sorted, so the two lists are not index-aligned.
	 */
	private List<ContactBean> list = new ArrayList<ContactBean>();
	private List<String> nameList = new ArrayList<String>();
	/**
	 * Scratch values shared with the item-click listener. cnumber keeps the number part of the
	 * last picked row after the dialog closes.
	 */
	String fetchednumber = "";
	String cnumber = "";

	ArrayAdapter<String> adaptercont;
	

	/**
	 * Opens a full-screen contact picker and returns at once. The return value is whatever the
	 * previous pick left in cnumber (empty on first use), because selection happens later in the
	 * click listener, which delivers the number by setting editText33.
	 */
	public String FetchFromContactBase(final EditText editText33)
	{
		
		
		final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
		viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View dialogView1123 = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contactsearchrecharge, null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		
		viewDialog1123.show();
	
		ListView listView1 = (ListView)dialogView1123.findViewById(R.id.ListView01);
		// Both lists are cleared so that reopening the picker does not duplicate contacts.
		list.clear();
		nameList.clear();
		
		ContentResolver localContentResolver = getContentResolver();
		// Queries every phone-number row, so a contact with several numbers appears once per
		// number.
		Cursor localCursor = localContentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				null, null, null);
		while (localCursor.moveToNext()) {
			String str1 = localCursor.getString(localCursor.getColumnIndex("display_name"));
			String str2 = localCursor.getString(localCursor.getColumnIndex("data1"));
			ContactBean localContactBean = new ContactBean();
			localContactBean.setName(str1);
			localContactBean.setPhoneNo(str2);
			list.add(localContactBean);
			// The row text puts the name first, then a newline, then the number. Sorting therefore
			// orders rows by name, and the click handler relies on the newline to split off the
			// number.
			nameList.add(str1+'\n'+str2);
		}

		
		localCursor.close();
		if (nameList != null && nameList.size() != 0)
		{
			Collections.sort(nameList);
		}
		
		adaptercont = new ArrayAdapter<>(this, R.layout.contactrww, nameList);
		
		
		
		listView1.setAdapter(adaptercont);
		
		listView1.setTextFilterEnabled(true);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView,
					int paramAnonymousInt, long paramAnonymousLong) {
				cnumber = ((TextView) paramAnonymousView).getText().toString();
				// Keeps the text from the newline onward. For example, "Home\n+91 98765-43210"
				// gives "\n+91 98765-43210", which is trimmed to "+91 98765-43210", stripped to
				// "919876543210" and then cut to its last ten digits, "9876543210".
				cnumber=cnumber.substring(cnumber.indexOf("\n"));
				
				fetchednumber = cnumber;
				fetchednumber = fetchednumber.trim();
				fetchednumber = SplRemoverInt(fetchednumber);
				
				viewDialog1123.dismiss();
				// keep only the last 10 digits
				if(fetchednumber.length()>10)
				{
					fetchednumber=fetchednumber.substring(fetchednumber.length()-10);
				}
				
				System.out.println("Fetch number---- " + fetchednumber);
				editText33.setText(fetchednumber, android.widget.TextView.BufferType.EDITABLE);
				// Cleared after use, while cnumber is left holding the raw number part.
				fetchednumber ="";
			}
		});
		EditText inputSearch = (EditText)dialogView1123.findViewById(R.id.EditText01);
		inputSearch.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable paramAnonymousEditable) {
			}
			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1,
					int paramAnonymousInt2, int paramAnonymousInt3) {
			}
			public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1,
					int paramAnonymousInt2, int paramAnonymousInt3) {
				// Each keystroke re-filters adaptercont and narrows the visible rows. Clicks read
				// the clicked row's own text, so picking still works on a filtered list.
				BaseActivity.this.adaptercont.getFilter().filter(paramAnonymousCharSequence);
			}
		});
		
		
		return cnumber;
	}
	
	/**
	 * Drops every character that is not a digit; for example, "+91-98765 43210" becomes
	 * "919876543210", and input made only of symbols becomes empty.
	 */
	public String SplRemoverInt(String str) {
	    return str.replaceAll("[^\\d]", "");
	    }
	

	/**
	 * Builds a new single-line EditText with 18sp text and 5dp top and bottom padding, keeping the
	 * default side padding. It is stored in editText1 so that getMyDialog's OK handler can read it
	 * as the old PIN, and each call replaces the previous field value.
	 */
	private EditText getEditText1() {
		editText1 = new EditText(this);
		editText1.setMaxLines(1);
		editText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// applyDimension converts 5dp to pixels for the screen density, and the cast truncates; at
		// density 1.5 the result is 7.5, stored as 7.
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingRight = editText1.getPaddingRight();
		int paddingLeft = editText1.getPaddingLeft();
		editText1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		return editText1;
	}

	/**
	 * Same construction as getEditText1, stored in editText2, which the OK handler reads as the
	 * new PIN.
	 */
	private EditText getEditText2() {
	
		editText2 = new EditText(this);
		editText2.setMaxLines(1);
		editText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingRight = editText2.getPaddingRight();
		int paddingLeft = editText2.getPaddingLeft();
		editText2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		return editText2;
	}

	/**
	 * Same construction, stored in editText3.
	 */
	private EditText getEditText3() {
	
		editText3 = new EditText(this);
		editText3.setMaxLines(1);
		editText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingRight = editText3.getPaddingRight();
		int paddingLeft = editText3.getPaddingLeft();
		editText3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		return editText3;
	}

	/**
	 * Same construction, stored in editText4.
	 */
	private EditText getEditText4() {
	
		editText4 = new EditText(this);
		editText4.setMaxLines(1);
		editText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingRight = editText4.getPaddingRight();
		int paddingLeft = editText4.getPaddingLeft();
		editText4.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		return editText4;
	}

	/**
	 * Same construction, stored in editText5.
	 */
	private EditText getEditText5() {
		
		editText5 = new EditText(this);
		editText5.setMaxLines(1);
		editText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingRight = editText5.getPaddingRight();
		int paddingLeft = editText5.getPaddingLeft();
		editText5.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		return editText5;
	}

	/**
	 * Same construction, stored in editText6.
	 */
	private EditText getEditText6() {
		editText6 = new EditText(this);
		editText6.setMaxLines(1);
		editText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
		int paddingRight = editText6.getPaddingRight();
		int paddingLeft = editText6.getPaddingLeft();
		editText6.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		return editText6;
	}

	/**
	 * Creates a new Spinner with the "Select Circle" prompt, backed by a CustomAdapter over the
	 * values and arrayimages arrays with the spinner row layout, and stores it in
	 * commonSpinnercircle.
	 */
	private Spinner getSpinnerCircle(String values[],Integer[] arrayimages) {
		
		commonSpinnercircle = new Spinner(this);
		commonSpinnercircle.setPrompt("Select Circle");
		
		
				CustomAdapter customAdapter = new CustomAdapter(this, R.layout.spinner, values,arrayimages);
				commonSpinnercircle.setAdapter(customAdapter);
				
		
		return commonSpinnercircle;
	}

	/**
	 * Each image factory creates a fresh ImageView showing one drawable and keeps it in its field,
	 * so repeated calls replace the stored view.
	 */
	private ImageView getImgView() {
		imgView = new ImageView(this);
		imgView.setImageResource(R.drawable.phbook);
		return imgView;
	}
	private ImageView getImgViewpy() {
		imgViewpy = new ImageView(this);
		imgViewpy.setImageResource(R.drawable.childlist);
		return imgViewpy;
	}
	
	private ImageView getImgViewpyfss() {
		imgViewpyfss = new ImageView(this);
		imgViewpyfss.setImageResource(R.drawable.childlistfos);
		return imgViewpyfss;
	}
	/**
	 * Empty until populated elsewhere in the class. getMyDialog reads its title from this array at
	 * selectedMenuIndex.
	 */
	private String[] menuItems = {};
	private String selectedoperatorname = "";
	/**
	 * Builds, but does not show, a non-cancelable dialog titled menuItems[selectedMenuIndex] with
	 * selectedoperatorname as the provider line. Both buttons dismiss myDialog rather than this
	 * local dialog, so the caller must store the result in myDialog before showing it.
	 */
	private Dialog getMyDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText(menuItems[selectedMenuIndex]);
		System.out.println("selectedMenuIndex = " + selectedMenuIndex);
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatorname);
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The user type is read from the default shared preferences through context11. Its
				// default, "Unknown", falls through to the final else branch.
				String uttt11 = PreferenceManager.getDefaultSharedPreferences(
						BaseActivity.this.context11).getString("ut_type", "Unknown");
				
				
				
				// The PIN-change entry sits at a different menu index for each user type: 13 for
				// dealer or user, 11 for admin, and 14 for any other value, including the default.
				if (uttt11.toLowerCase().equalsIgnoreCase("dealer") || uttt11.toLowerCase().equalsIgnoreCase("user")) 
				{
					if (selectedMenuIndex == 13) 
					{
						String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						// The old PIN must match AppUtils.RECHARGE_REQUEST_PIN, ignoring case, and
						// the new PIN must be non-empty. Either failure shows a toast and returns,
						// leaving the dialog open for correction.
						if (AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) 
						{
							if(pinnew.length()>0)
							{
								
							}
							else
							{
							Toast.makeText(BaseActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
						return;
							}
						} else
						{
							Toast.makeText(BaseActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}else if (uttt11.toLowerCase().equalsIgnoreCase("admin")) 
				{
					if (selectedMenuIndex == 11) 
					{
						String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						if (AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) 
						{
							if(pinnew.length()>0)
							{
								
							}
							else
							{
							Toast.makeText(BaseActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
						return;
							}
						} else
						{
							Toast.makeText(BaseActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				} else 
				{
					if (selectedMenuIndex == 14) 
					{
						String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						if (AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) 
						{
							if(pinnew.length()>0)
							{
								
							}
							else
							{
							Toast.makeText(BaseActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
						return;
							}
						} else
						{
							Toast.makeText(BaseActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}

				// Reached for any other menu entry or after a passed PIN check. The command string
				// from getCommandString goes to createConfirmDialog before this dialog closes.
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only closes the dialog, and no command is built.
				myDialog.dismiss();
			}
		});
		return dialog;
	}
	
}
