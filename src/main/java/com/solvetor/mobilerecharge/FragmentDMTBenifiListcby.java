/*
 * Manages a sender's money-transfer beneficiaries. It has three tabs: a beneficiary list fetched
 * for the mobile number stored under valimob, an add-beneficiary form, and a transaction history
 * with status checks, complaints and PDF receipts. Most network calls run on an anonymous Thread
 * whose Handler is built on the calling UI thread and reads the reply from that thread's res
 * field; the bank list uses an AsyncTask instead. doRequest saves remitterId and remitpincode to
 * preferences, and the add and verify steps refuse to run without remitterId. A transfer goes
 * through an IMPS check, a charge lookup, a balance check and a confirmation; methodTransfer then
 * sends the amount in 5000 parts, collecting each part's outcome in splitlist.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cete.dynamicpdf.Color;
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.pageelements.Label;

import java.io.File;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All three panes live in one layout and are switched by visibility. The header LinearLayouts act
 * as tabs, and the TextView line under each one is made VISIBLE only for the selected tab.
 */
public class FragmentDMTBenifiListcby extends Activity {
	private ListView lvbenilist;
	private ListView lvtranslist;
	private TextView txtlinerechargebb;
	private TextView txtlinestvbb;
	private TextView txtlinetrbb;
	private ScrollView scrollViewaddbene;
	private EditText dmtedtmobilenoaddbb;
	private EditText dmtedtaccnobb;
	private EditText dmtedtaccnamebbfirstlast;
	private Spinner dmtspinbankbb;
	private EditText dmtedtifscbby;
	private Button dmtbtnsubmitaddbb;
	/**
	 * Replaced by a new BenAdapter every time doRequest finishes parsing, so code holding an older
	 * reference will not see later rows.
	 */
	private BenAdapter adapterbb;
	private EditText dmtedtmobilenoaddbbcust;
	private ImageView imagesearchspinnerbb;
	/**
	 * Rebuilt on each visit to the transactions tab and again after every doRequestTrans reply.
	 */
	private TransAdapter adaptertrans;
	private Context	activityContext;
	/**
	 * Result lines of the split transfer in progress, one per part, in send order. Index 0 decides
	 * whether later parts are sent at all, so the proceed button clears it before each new
	 * transfer.
	 */
	private List<String> splitlist=new ArrayList<String>();
	/**
	 * Backing list for BenAdapter; doRequest clears it and refills it from the ValidateCustomer
	 * reply.
	 */
	private List<BencbyBean> benbeanlist=new ArrayList<BencbyBean>();
	/**
	 * Backing list for TransAdapter; doRequestTrans clears it and refills it from the
	 * TransactionList reply.
	 */
	private List<DMTTransBean> transbeanlist=new ArrayList<DMTTransBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frgmntdmtbenlistcby);
		 // The activity itself; hideKeyboard casts it back to Activity to reach the window token.
		 activityContext  = this; 
		 // permit network access on the main thread
				if (Build.VERSION.SDK_INT > 9) 
		        {
		            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		            StrictMode.setThreadPolicy(policy);
		        }
		lvbenilist=(ListView) findViewById(R.id.lvbenilist);
		lvtranslist=(ListView) findViewById(R.id.lvtranslist);
		LinearLayout linlayhrzrechargebb=(LinearLayout) findViewById(R.id.linlayhrzrechargebb);
		LinearLayout linlayhrzstvbb=(LinearLayout) findViewById(R.id.linlayhrzstvbb);
		LinearLayout linlayhrztrbb=(LinearLayout) findViewById(R.id.linlayhrztrbb);
		txtlinerechargebb=(TextView) findViewById(R.id.txtlinerechargebb);
		txtlinestvbb=(TextView) findViewById(R.id.txtlinestvbb);
		txtlinetrbb=(TextView) findViewById(R.id.txtlinetrbb);
		scrollViewaddbene=(ScrollView) findViewById(R.id.scrollViewaddbene);
		dmtedtmobilenoaddbb=(EditText) findViewById(R.id.dmtedtmobilenoaddbb);
		dmtedtaccnobb=(EditText) findViewById(R.id.dmtedtaccnobb);
		dmtedtaccnamebbfirstlast=(EditText) findViewById(R.id.dmtedtaccnamebbfirstlast);
		dmtspinbankbb=(Spinner) findViewById(R.id.dmtspinbankbb);
		imagesearchspinnerbb=(ImageView) findViewById(R.id.imagesearchspinnerbb);
		dmtedtifscbby=(EditText) findViewById(R.id.dmtedtifscbb);
		dmtedtmobilenoaddbbcust=(EditText) findViewById(R.id.dmtedtmobilenoaddbbcust);
		dmtbtnsubmitaddbb=(Button) findViewById(R.id.dmtbtnsubmitaddbb);
		// Start on the beneficiary list tab: its marker line and list are shown, while the add
		// form and transaction list are hidden.
		txtlinerechargebb.setVisibility(View.VISIBLE);
		txtlinestvbb.setVisibility(View.INVISIBLE);
		txtlinetrbb.setVisibility(View.INVISIBLE);
		lvtranslist.setVisibility(View.GONE);
		lvbenilist.setVisibility(View.VISIBLE);
		scrollViewaddbene.setVisibility(View.GONE);
		SharedPreferences sharedPrefsdd=PreferenceManager.getDefaultSharedPreferences(activityContext);
		// These static values are read by every URL built in this class; btntransfer, the charge
		// buttons and methodTransfer reload them from preferences before use.
		AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefsdd.getString("username","");
		AppUtils.RECHARGE_REQUEST_PIN=sharedPrefsdd.getString("pin","");
		// Sender mobile number kept under the valimob key. It prefills the add form and is sent
		// with the list, transaction, validate and transfer requests.
		final String valdmob=sharedPrefsdd.getString("valimob","");
		benbeanlist.clear();
		// Binds an empty adapter first so the list shows nothing until doRequest's reply replaces
		// it.
		adapterbb=new BenAdapter(activityContext,benbeanlist);
		lvbenilist.setAdapter(adapterbb);
		adapterbb.notifyDataSetChanged();
		try {
			hideKeyboard();
			// Fetches beneficiaries and remitter details; any exception while starting the request
			// only shows a toast, so the rest of onCreate still runs.
			doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
		}
		dmtedtmobilenoaddbb.setText(valdmob);
		dmtedtaccnobb.setText("");
		dmtedtaccnamebbfirstlast.setText("");
		dmtedtmobilenoaddbbcust.setText("");
		dmtedtifscbby.setText("");
		// The bank list is cached in the shared AppUtils.allbanklist, so it is downloaded only
		// when that list is empty; otherwise the spinner is filled from the cache straight away.
		if(AppUtils.allbanklist.size()>0)
		{
			System.out.println("AppUtils.allbanklist.size()=="+AppUtils.allbanklist.size());
			BankAdapter adapter=new BankAdapter(activityContext, R.layout.spinner, AppUtils.allbanklist);
			 dmtspinbankbb.setAdapter(adapter);
			 adapter.notifyDataSetChanged();
		}else
		{
			hideKeyboard();
			loadBanks();
		}
		// Opens a full-screen searchable bank picker. It does nothing until the bank list has been
		// loaded.
		imagesearchspinnerbb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(AppUtils.allbanklist.size()>0)
				{
				final Dialog viewDialog1123 = new Dialog(activityContext);
				viewDialog1123.getWindow().setFlags(LayoutParams.FLAG_DIM_BEHIND,
						LayoutParams.FLAG_DIM_BEHIND);
				viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater inflaterPanel1123 = (LayoutInflater) activityContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View dialogView1123 = inflaterPanel1123.inflate(
						R.layout.contactsearchh, null);
				viewDialog1123.setContentView(dialogView1123);
				viewDialog1123.getWindow().setLayout(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				viewDialog1123.show();

				ListView listView = (ListView) dialogView1123
						.findViewById(R.id.ListView01);
				final EditText inputSearch = (EditText) dialogView1123
						.findViewById(R.id.EditText01);
				
				// Both list arguments are the same cached list. The adapter shows the first and
				// filters from the second, so filtering never shrinks the source it searches.
				final BankAdapterlstbb adapterbnkbb = new BankAdapterlstbb(
						activityContext,
						AppUtils.allbanklist, AppUtils.allbanklist ,viewDialog1123);
				listView.setAdapter(adapterbnkbb);
				listView.setTextFilterEnabled(true);
				adapterbnkbb.notifyDataSetChanged();
				inputSearch.addTextChangedListener(new TextWatcher() {
					
					public void afterTextChanged(Editable s) {
					}
					
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
					}
					
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						// Each keystroke re-runs the adapter's RecordFilter. Filtering happens off
						// the UI thread and the shown rows are swapped in publishResults.
						adapterbnkbb.getFilter().filter(s);
						
					}
				});
			}
			}
		});
		dmtspinbankbb.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position indexes allbanklist directly because the spinner adapter was built from
				// that same list. Position 0 is the "Select Bank" placeholder, whose empty short
				// code clears the IFSC field.
				if(AppUtils.allbanklist.size()>0)
				{
					hideKeyboard();
					 // The bank's short code comes from the branch_ifsc field of the bank list
					 // reply and is used to prefill the IFSC box, which the user can still edit.
					 String bnkcd=AppUtils.allbanklist.get(position).getShortCode().trim();
					dmtedtifscbby.setText(""+bnkcd);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// The checks run in order and stop at the first failure with a toast: sender mobile of
		// exactly 10 characters, account number longer than 5, name longer than 1, beneficiary
		// mobile of exactly 10, IFSC longer than 4, and a stored remitterId.
		dmtbtnsubmitaddbb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobval1=dmtedtmobilenoaddbb.getText().toString().trim();
				if(mobval1.length()!=10)
				{
					Toast.makeText(activityContext, "Invalid Mobile No.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					String accno=dmtedtaccnobb.getText().toString().trim();
					if(accno.length()<=5)
					{
						Toast.makeText(activityContext, "Invalid Account Number.", Toast.LENGTH_SHORT).show();
					}
					else
					{
						String accnmffll=dmtedtaccnamebbfirstlast.getText().toString().trim();
						if(accnmffll.length()<=1)
						{
							Toast.makeText(activityContext, "Invalid Beneficiary Name.", Toast.LENGTH_SHORT).show();
						}
						else
						{
							
							String accnmff=accnmffll;//f name
							String accnmll=accnmffll;//l name default 
							// The name is split at its last space. For example, "Aa Bb Cc" gives
							// first name "Aa Bb" and last name "Cc", while a single word such as
							// "Aa" is sent as both first and last name.
							if(accnmffll.contains(" "))
							{
								 accnmff=accnmffll.substring(0,accnmffll.lastIndexOf(" ")).trim();//f name
								 accnmll=accnmffll.substring(accnmffll.lastIndexOf(" "),accnmffll.length()).trim();//l name
							}
							if(accnmll.length()<=0)
							{
								accnmll=accnmffll;
							}
							String bnmob=dmtedtmobilenoaddbbcust.getText().toString().trim();
							if(bnmob.length()!=10)
							{
								Toast.makeText(activityContext, "Invalid Beneficiary Mobile No.", Toast.LENGTH_SHORT).show();
							}
							else
							{
								String ifsc=dmtedtifscbby.getText().toString().trim();
								if(ifsc.length()<=4)
								{
									Toast.makeText(activityContext, "Invalid IFSC Code.", Toast.LENGTH_SHORT).show();
								}
								else
								{
									SharedPreferences sharedPrefsdd6=PreferenceManager.getDefaultSharedPreferences(activityContext);
									// remitterId is written by doRequest from the remitter part of
									// the ValidateCustomer reply. An empty value means that parse
									// failed or never ran.
									String rmid=sharedPrefsdd6.getString("remitterId","");
									if(rmid.length()<=0)
									{
										Toast.makeText(activityContext, "Invalid Remitter ID. Please Validate again.", Toast.LENGTH_SHORT).show();
									}else
									{
									// AddRecipient request. Only the remitter id and the two name
									// parts are URL-encoded; the account number, IFSC and mobile
									// numbers are inserted as typed.
									String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/AddRecipient?MobileNo=<mobile_number>&PinNo=<pinno>&RemId=<rmid>" +
											"&FirstName=<fname>&LastName=<lname>&AccountNumber=<accno>&ifsc=<ifsccd>&benmobileno=<benmob>");
									parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
									parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
									parameter=parameter.replaceAll("<rmid>", URLEncoder.encode(rmid));
									parameter=parameter.replaceAll("<fname>", URLEncoder.encode(accnmff));
									parameter=parameter.replaceAll("<lname>", URLEncoder.encode(accnmll)).replaceAll("<accno>", accno)
									.replaceAll("<ifsccd>", ifsc).replaceAll("<benmob>", bnmob);
									
									final String fnlpara=parameter;
									hideKeyboard();
									try {
										final ProgressDialog progressDialog = ProgressDialog.show(activityContext,
												"Sending Request!!!", "Please Wait...");
										progressDialog.setMessage("Please Wait...");
										progressDialog.show();
										// A pattern repeated throughout the class: run() performs
										// the blocking GET and stores the body in res, then posts
										// a message with what 2. The Handler, running on the main
										// thread, dismisses the progress dialog and updates views.
										new Thread() {
											private Handler messageHandler;

											{
												// The Handler is built in an instance initializer,
												// which runs while the Thread object is constructed
												// on the UI thread. The no-argument Handler
												// therefore binds to the main looper, not to the
												// worker.
												messageHandler = new Handler() {
													public void handleMessage(
															Message receivedMessage) {
														super.handleMessage(receivedMessage);
														switch (receivedMessage.what) {

														case 2:
															progressDialog.dismiss();
															String msg1="";
															// Success requires message, Data.status equal to
															// True, and Data.data carrying remitter and
															// beneficiary ids. A parse failure falls back to a
															// toast of whatever message was read before it.
															if(res!=null&&res.length()>0)
															{
																try {
																	JSONObject jo=new JSONObject(res);
																	 msg1=jo.getString("message").trim();
																	JSONObject jObject=jo.getJSONObject("Data");
																	String result=jObject.getString("status");
																	if(result.equalsIgnoreCase("True"))
																	{
																		JSONObject jobb12=jObject.getJSONObject("data");
																		String remid=jobb12.getJSONObject("remitter").getString("id");
																		String benid=jobb12.getJSONObject("beneficiary").getString("id");
																		// The ids are compared with the literal text "null",
																		// which is what getString returns when the JSON
																		// value is null.
																		if((!remid.equalsIgnoreCase("null"))&&(!benid.equalsIgnoreCase("null")))
																		{
																		    Toast.makeText(activityContext, "Beneficiary Added Successfully.", Toast.LENGTH_LONG).show();
																		    txtlinerechargebb.setVisibility(View.VISIBLE);
																			txtlinestvbb.setVisibility(View.INVISIBLE);
																			lvbenilist.setVisibility(View.VISIBLE);
																			scrollViewaddbene.setVisibility(View.GONE);
																			txtlinetrbb.setVisibility(View.INVISIBLE);
																			lvtranslist.setVisibility(View.GONE);
																			try {
																				hideKeyboard();
																				// After a successful add, the view switches back to
																				// the list tab and the beneficiaries are fetched
																				// again so the new one appears.
																				doRequest();
																			} catch (Exception e) {
																				e.printStackTrace();
																				Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
																			}
																		}
																		else
																		{
																			Toast.makeText(activityContext, ""+msg1, Toast.LENGTH_LONG).show();
																		}
																	}
																	
																} catch (Exception e) {
																	Toast.makeText(activityContext, ""+msg1, Toast.LENGTH_LONG).show();
																	
																}
															}
															else
															{
																Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
															}
														
															break;
														}
													}
												};
											}

											@Override
											public void run() {
												

												// A failed GET stores an empty string, so the
												// handler takes its "Error to get response." branch.
												try {
													res = CustomHttpClient
															.executeHttpGet(fnlpara);
												} catch (Exception e) {
													res = "";
													e.printStackTrace();

												}
												System.out.println("res=="+res);
												// Only what is read by the handler. The "text"
												// bundle entry is not consumed by this handler,
												// which reads the res field instead.
												Message m = Message.obtain();
												m.what = 2;
												String text = "done";
												Bundle b = new Bundle();
												b.putString("text", text);
												m.setData(b);
												messageHandler.sendMessage(m);
											}	String res = "";
										}.start();

									} catch (Exception e) {
										e.printStackTrace();
										 Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
									}
									}
								}
							}
						}
					}
				}
			}
		});
		linlayhrzstvbb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Add-beneficiary tab: shows the form, hides both lists, and resets the bank
				// spinner and every field except IFSC, prefilling the sender mobile again.
				txtlinerechargebb.setVisibility(View.INVISIBLE);
				txtlinestvbb.setVisibility(View.VISIBLE);
				lvbenilist.setVisibility(View.GONE);
				scrollViewaddbene.setVisibility(View.VISIBLE);
				txtlinetrbb.setVisibility(View.INVISIBLE);
				lvtranslist.setVisibility(View.GONE);
				dmtspinbankbb.setSelection(0);
				dmtedtmobilenoaddbb.setText(valdmob);
				dmtedtaccnobb.setText("");
				dmtedtaccnamebbfirstlast.setText("");
				dmtedtmobilenoaddbbcust.setText("");
				hideKeyboard();
			}
		});
		linlayhrzrechargebb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Beneficiary tab: switches panes and always refetches, so the list reflects
				// changes made by other actions.
				txtlinerechargebb.setVisibility(View.VISIBLE);
				txtlinestvbb.setVisibility(View.INVISIBLE);
				lvbenilist.setVisibility(View.VISIBLE);
				scrollViewaddbene.setVisibility(View.GONE);
				txtlinetrbb.setVisibility(View.INVISIBLE);
				lvtranslist.setVisibility(View.GONE);
				try {
					hideKeyboard();
					doRequest();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
			}
		});
		linlayhrztrbb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Transactions tab: the list and adapter are emptied before the fetch, so old rows
				// do not stay visible while the request runs.
				txtlinerechargebb.setVisibility(View.INVISIBLE);
				txtlinestvbb.setVisibility(View.INVISIBLE);
				lvbenilist.setVisibility(View.GONE);
				scrollViewaddbene.setVisibility(View.GONE);
				txtlinetrbb.setVisibility(View.VISIBLE);
				lvtranslist.setVisibility(View.VISIBLE);
				transbeanlist.clear();
				adaptertrans=new TransAdapter(activityContext,transbeanlist);
				lvtranslist.setAdapter(adaptertrans);
				adaptertrans.notifyDataSetChanged();
				try {
					hideKeyboard();
					doRequestTrans();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
				}
				
			}
		});
	}
		/**
		 * Hides the soft keyboard using the decor view's window token. A failure is only printed,
		 * so callers never see an exception from here.
		 */
		public void hideKeyboard() {

			try {
			
				InputMethodManager inputManager = (InputMethodManager) activityContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(((Activity) activityContext)
						.getWindow().getDecorView().getWindowToken(), 0);
			} catch (Exception e) {
				System.out.println("error in old hide====");
				e.printStackTrace();
			}
		}
		/**
		 * Sends the OTP verification built by the OTP dialog. On success it closes that dialog,
		 * returns to the list tab and refetches; otherwise the dialog stays open so another OTP
		 * can be entered.
		 */
		private void doRequestVarifybene(final String parameter, final Dialog viewDialog112) throws Exception {
			final ProgressDialog progressDialog = new ProgressDialog(activityContext);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			new Thread() {
				private Handler messageHandler;

				{
					messageHandler = new Handler() {
						public void handleMessage(Message receivedMessage) {
							super.handleMessage(receivedMessage);
							switch (receivedMessage.what) {

							case 2:
								progressDialog.dismiss();
								// Wrapping the reply in brackets lets it be parsed as a
								// one-element JSONArray. An empty reply becomes "[]", which yields
								// no toast at all.
								res="["+res+"]";
								if(res!=null&&res.length()>0)
								{
									try {
										JSONArray ja=new JSONArray(res);
										for(int i=0;i<ja.length();i++)
										{
											JSONObject jo=ja.getJSONObject(i);
											String msg1=jo.getString("message").trim();
											String result1=jo.getJSONObject("Data").getString("status");
											// The server message is toasted for every element
											// whatever the status, so the user sees the reason for
											// a failed verification.
											Toast.makeText(activityContext, ""+msg1, Toast.LENGTH_LONG).show();
											if(result1.equalsIgnoreCase("True"))
											{
												viewDialog112.dismiss();
												txtlinerechargebb.setVisibility(View.VISIBLE);
												txtlinestvbb.setVisibility(View.INVISIBLE);
												lvbenilist.setVisibility(View.VISIBLE);
												scrollViewaddbene.setVisibility(View.GONE);
												txtlinetrbb.setVisibility(View.INVISIBLE);
												lvtranslist.setVisibility(View.GONE);
												try {
													hideKeyboard();
													doRequest();
												} catch (Exception e) {
													e.printStackTrace();
													Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
												}
											}
										}
									} catch (Exception e) {
										Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
									}
								}
								else
								{
									Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
								}
								break;
							}
						}
					};
				}

				@Override
				public void run() {
					try {
						res = CustomHttpClient.executeHttpGet(parameter);
					} catch (Exception e) {
						res = "";
						e.printStackTrace();

					}
					System.out.println("res=="+res);
					Message m = Message.obtain();
					m.what = 2;
					String text = "done";
					Bundle b = new Bundle();
					b.putString("text", text);
					m.setData(b);
					messageHandler.sendMessage(m);
				}	String res = "";
			}.start();
		}
		/**
		 * Renders each beneficiary with verified and validated flags and three actions: validate
		 * the account, verify by OTP, and start a transfer.
		 */
		public class BenAdapter extends BaseAdapter {
			private ViewHolder holder;

			private Context context;

			private List<BencbyBean> translst11;

			private LayoutInflater inflater;

			public BenAdapter(Context homeScreenActivity,
					List<BencbyBean> translst) {
				this.context = homeScreenActivity;
				this.translst11 = translst;
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			@Override
			public int getCount() {
				return translst11.size();
			}

			@Override
			public Object getItem(int position) {
				// getItem returns the position, not the bean; the click handlers read beans from
				// translst11 directly.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			public class ViewHolder {
				public TextView row00,txtverify,txtvalidate;
				public Button btntransfer,btnvarify,btnvalidateacc;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {

				// Row views are recycled: a new row is inflated only when convertView is null, and
				// the holder stored in its tag is reused otherwise.
				if (convertView == null) {
		            convertView = inflater.inflate(R.layout.benelistrowcby, parent,false);
		            holder = new ViewHolder();
		            holder.txtverify=(TextView) convertView.findViewById(R.id.txtverify);//set varified name
		            holder.txtvalidate=(TextView) convertView.findViewById(R.id.txtvalidate);//set validated name
		            holder.row00=(TextView) convertView.findViewById(R.id.spinnerTarget1);//full details
		            holder.btntransfer=(Button) convertView.findViewById(R.id.btntransfer);
		            holder.btnvarify=(Button) convertView.findViewById(R.id.btnvalidate);//.....btn varify here
		            holder.btnvalidateacc=(Button) convertView.findViewById(R.id.btnvalidateacc);//.....btn validate here
		            
		            convertView.setTag(holder);
		        } else {
		            holder = (ViewHolder) convertView.getTag();
		        }
				
				final BencbyBean bb=translst11.get(position);
				String varstr="" ;
					// A status of "1" counts as verified and hides the verify button. Because rows
					// are recycled, the button's visibility is set in both branches.
					if(bb.getIs_verified().equalsIgnoreCase("1"))
					{
						varstr="Yes";
						holder.btnvarify.setVisibility(View.GONE);
					}else
					{
						varstr="No";
						holder.btnvarify.setVisibility(View.VISIBLE);
					}
					String validtstr="" ;
					// A validated value of "1" (taken from last_success_imps) relabels the button
					// "Re-Validate"; any other value shows "Validate".
					if(bb.getValidated().equalsIgnoreCase("1"))
					{
						validtstr="Yes";
						holder.btnvalidateacc.setText("Re-Validate");
					}else
					{
						validtstr="No";
						holder.btnvalidateacc.setText("Validate");
					}
					holder.txtverify.setText("Varified: "+varstr);//set varified name
					holder.txtvalidate.setText("Validated: "+validtstr);//set validated name
					final String accname=bb.getRecipient_name();
					bb.getRecipient_mobile();
					final String bankname=bb.getBank();//bank
					final String accno=bb.getAccount();//account no
					final String ifsccd=bb.getIfsc();//ifsc cd
					holder.row00.setText("Name: "+accname+"\nBank: "+bankname+"\nAcc No: "+accno+"\nIFSC Code: "+ifsccd);//full details
					// Calls validatebeneficiary with the beneficiary's stored details and the
					// sender mobile.
					holder.btnvalidateacc.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences sharedPrefsrr=PreferenceManager.getDefaultSharedPreferences(activityContext);
							final String valdmob=sharedPrefsrr.getString("valimob","");
							// The bean is read again from translst11 at click time, using the
							// position captured when the row was bound.
							BencbyBean bb2=translst11.get(position);
							String bbstr32=bb2.getAccount();//account no
							String bennm=bb2.getRecipient_name();//name
							String rmob=bb2.getRecipient_mobile();//mobile no
							String rid=bb2.getRecipient_id();//recipient id
							String tempifsc=bb2.getIfsc();//ifsc
							String jkjk=bb2.getBank();//bnk nm
							
							// The template contains <pinno> twice; replaceAll fills both
							// occurrences with the PIN.
							String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/validatebeneficiary?MobileNo=<mobile_number>&PinNo=<pinno>" +
									"&sndrMobileNo=<validation_mobileno>&BenName=<bennm>&RecipientId=<benid>&BenAccountNo=<accno>&BenIFSC=<ifsc>&benbankname=<bnknm>&benmobileno=<benmo>&pinnno=<pinno>");
							parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
							parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<validation_mobileno>", valdmob);
							parameter=parameter.replaceAll("<bennm>", URLEncoder.encode(bennm));
							parameter=parameter.replaceAll("<benid>", URLEncoder.encode(rid));
							parameter=parameter.replaceAll("<bnknm>", URLEncoder.encode(jkjk)).replaceAll("<accno>", bbstr32)
									.replaceAll("<ifsc>", tempifsc).replaceAll("<benmo>", rmob);
							
							final String fnlpara=parameter;
							hideKeyboard();
							try {
								final ProgressDialog progressDialog = ProgressDialog.show(activityContext,
										"Sending Request!!!", "Please Wait...");
								progressDialog.setMessage("Please Wait...");
								progressDialog.show();
								new Thread() {
									private Handler messageHandler;

									{
										messageHandler = new Handler() {
											public void handleMessage(
													Message receivedMessage) {
												super.handleMessage(receivedMessage);
												switch (receivedMessage.what) {

												case 2:
													progressDialog.dismiss();
													String msg1="";
													if(res!=null&&res.length()>0)
													{
														try {
															JSONObject jo=new JSONObject(res);
															 msg1=jo.getString("message").trim();
														} catch (Exception e) {
															e.printStackTrace();
														}
														Toast.makeText(activityContext, ""+msg1, Toast.LENGTH_LONG).show();
													}
													else
													{
														Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
													}
												
													 // Whatever the outcome, the view returns to the list
													 // tab and refetches, so the Validated flag is
													 // refreshed from the server.
													 txtlinerechargebb.setVisibility(View.VISIBLE);
												txtlinestvbb.setVisibility(View.INVISIBLE);
												lvbenilist.setVisibility(View.VISIBLE);
												scrollViewaddbene.setVisibility(View.GONE);
												txtlinetrbb.setVisibility(View.INVISIBLE);
												lvtranslist.setVisibility(View.GONE);
												try {
													hideKeyboard();
													doRequest();
												} catch (Exception e) {
													e.printStackTrace();
													Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
												}
													
													break;
												}
											}
										};
									}

									@Override
									public void run() {
										

										try {
											res = CustomHttpClient
													.executeHttpGet(fnlpara);
										} catch (Exception e) {
											res = "";
											e.printStackTrace();

										}
										System.out.println("res=="+res);
										Message m = Message.obtain();
										m.what = 2;
										String text = "done";
										Bundle b = new Bundle();
										b.putString("text", text);
										m.setData(b);
										messageHandler.sendMessage(m);
									}	String res = "";
								}.start();

							} catch (Exception e) {
								e.printStackTrace();
								 Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
							}
						}
					});
					// Asks the server to send an OTP for this beneficiary. When the reply status
					// is True, an OTP entry dialog is opened.
					holder.btnvarify.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							BencbyBean bb2=translst11.get(position);
							String bbstr32=bb2.getAccount();//account no
							String rmob=bb2.getRecipient_mobile();//mobile no
							String rid=bb2.getRecipient_id();//recipient id
							String tempifsc=bb2.getIfsc();//IFSC id
							SharedPreferences sharedPrefsdd6=PreferenceManager.getDefaultSharedPreferences(activityContext);
							String rmid=sharedPrefsdd6.getString("remitterId","");
							String pincd=sharedPrefsdd6.getString("remitpincode","");
							// Without a remitterId from doRequest, neither the OTP request nor the
							// later VerifyBeneficiary call can be built.
							if(rmid.length()<=0)
							{
								Toast.makeText(activityContext, "Invalid Remitter ID. Please Validate again.", Toast.LENGTH_SHORT).show();
							}else
							{
								if(rmid.length()<=0)
								{
									pincd="123456";
								}
								String pincode=pincd;
							// ResendOtp request. LastName and FirstName are fixed literals in the
							// template, while the ids, pincode, account and IFSC come from the row
							// and preferences.
							String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/ResendOtp?MobileNo=<mobile_number>&PinNo=<pinno>" +
									"&benmobilenumber=<benmob>&PinCode=<pincd>&RemId=<rmid>&BenId=<benid>&LastName=abc&FirstName=rty&AccountNo=<accno>&IFSC=<ifsc>");
							parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
							parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
							parameter=parameter.replaceAll("<rmid>", URLEncoder.encode(rmid));
							parameter=parameter.replaceAll("<benid>", URLEncoder.encode(rid)).replaceAll("<pincd>", pincode).replaceAll("<accno>", bbstr32)
									.replaceAll("<ifsc>", tempifsc).replaceAll("<benmob>", rmob);
							
							final String fnlpara=parameter;
							hideKeyboard();
							try {
								final ProgressDialog progressDialog = ProgressDialog.show(activityContext,
										"Sending Request!!!", "Please Wait...");
								progressDialog.setMessage("Please Wait...");
								progressDialog.show();
								new Thread() {
									private Handler messageHandler;

									{
										messageHandler = new Handler() {
											public void handleMessage(
													Message receivedMessage) {
												super.handleMessage(receivedMessage);
												switch (receivedMessage.what) {

												case 2:
													progressDialog.dismiss();
													String msg1="";
													if(res!=null&&res.length()>0)
													{
														try {
															JSONObject jo=new JSONObject(res);
															 msg1=jo.getString("message").trim();
															JSONObject jObject=jo.getJSONObject("Data");
															String result=jObject.getString("status");
															// Only a True status opens the OTP dialog; a parse
															// failure toasts whatever message was read before
															// it.
															if(result.equalsIgnoreCase("True"))
															{
																// OTP dialog
																					final Dialog viewDialog112 = new Dialog(activityContext);
																					viewDialog112.getWindow().setFlags(LayoutParams.FLAG_DIM_BEHIND,
																							LayoutParams.FLAG_DIM_BEHIND);
																					viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
																					LayoutInflater inflaterPanel112 = (LayoutInflater) activityContext
																							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																					View dialogView112 = inflaterPanel112.inflate(
																							R.layout.otp, null);
																					viewDialog112.setContentView(dialogView112);
																					// The dialog is not cancelable, so it closes only
																					// through Cancel or a successful verification in
																					// doRequestVarifybene.
																					viewDialog112.setCancelable(false);
																					viewDialog112.getWindow().setLayout(
																							LinearLayout.LayoutParams.MATCH_PARENT,
																							LinearLayout.LayoutParams.WRAP_CONTENT);
																					viewDialog112.show();
																
																					final EditText edtotpinsms=(EditText) dialogView112.findViewById(R.id.edtotp);
																					Button btnotpsendresend=(Button) dialogView112.findViewById(R.id.btnotpsendresend);
																					Button btnotpsend=(Button) dialogView112.findViewById(R.id.btnotpsend);
																					Button btnotpcancel=(Button) dialogView112.findViewById(R.id.btnotpcancel);
																					// The resend button in the OTP layout is hidden
																					// here; to get a new code the user presses verify on
																					// the row again.
																					btnotpsendresend.setVisibility(View.GONE);
																					btnotpsend.setOnClickListener(new OnClickListener() {
																						@Override
																						public void onClick(View v) {
																							String strotp=edtotpinsms.getText().toString().trim();
																							// Only an empty OTP is rejected on the device; the
																							// server judges everything else.
																							if(strotp.length()<=0)
																							{
																								Toast.makeText(activityContext, "Incorrect OTP.", Toast.LENGTH_LONG).show();
																							}
																							else
																							{
																								// VerifyBeneficiary request. The remitter id,
																								// beneficiary id and OTP are inserted without URL
																								// encoding.
																								String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/VerifyBeneficiary?MobileNo=<mobile_number>&PinNo=<pinno>" +
																										"&remid=<rmid>&benid=<benid>&otp=<otp>");
																								parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
																								parameter=parameter.replaceAll("<rmid>", rmid);
																								parameter=parameter.replaceAll("<benid>", rid);
																								parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<otp>", strotp);
																								try {
																									hideKeyboard();
																									// The dialog is passed along so the response handler
																									// can close it only when verification succeeds.
																									doRequestVarifybene(parameter,viewDialog112);
																								} catch (Exception e) {
																									e.printStackTrace();
																								}
																							}
																						}
																					});
																					btnotpcancel.setOnClickListener(new OnClickListener() {
																						@Override
																						public void onClick(View v) {
																							viewDialog112.dismiss();
																						}
																					});
															}
														} catch (Exception e) {
															Toast.makeText(activityContext, ""+msg1, Toast.LENGTH_LONG).show();
														}
													}
													else
													{
														Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
													}
												
												break;
												}
											}
										};
									}

									@Override
									public void run() {
										
										try {
											res = CustomHttpClient.executeHttpGet(fnlpara);
										} catch (Exception e) {
											res = "";
											e.printStackTrace();

										}
										System.out.println("res=="+res);
										Message m = Message.obtain();
										m.what = 2;
										String text = "done";
										Bundle b = new Bundle();
										b.putString("text", text);
										m.setData(b);
										messageHandler.sendMessage(m);
									}	String res = "";
								}.start();

							} catch (Exception e) {
								e.printStackTrace();
								 Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
							}
						}
					}
					});
					// The transfer flow starts by checking whether the beneficiary's bank reports
					// IMPS as working. The result only changes the wording of the next dialog,
					// never whether the transfer may continue.
					holder.btntransfer.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							
							 BencbyBean bb26=translst11.get(position);
								String bbstr22555=bb26.getBank().trim();//bank name
								SharedPreferences sharedPrefs77=PreferenceManager.getDefaultSharedPreferences(activityContext);
								// The mobile number and PIN are reloaded from preferences so the
								// URLs below use current values.
								AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs77.getString("username","");
								AppUtils.RECHARGE_REQUEST_PIN=sharedPrefs77.getString("pin","");
								String parameter4=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/BankIMPS?BankName=<bknm>&" +
										"MobileNo=<mobile_number>&PinNo=<pinno>");
								parameter4=parameter4.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
								parameter4=parameter4.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
								parameter4=parameter4.replaceAll("<bknm>", URLEncoder.encode(bbstr22555));
								final String fnlpara12=parameter4;
								try {
									hideKeyboard();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								// Beneficiary details are captured as finals for the nested
								// dialogs and then passed through the charge and balance steps
								// into methodTransfer.
								BencbyBean bb2=translst11.get(position);
								final String bbstr12=bb2.getRecipient_name();//bene name
								final String bbstr22=bb2.getBank();//bnk nm
								final String bbstr32=bb2.getAccount();//account no
								final String bbstr42=bb2.getIfsc();//ifsc cd
								final String rmob=bb2.getRecipient_mobile();//mobile no
								final String rid=bb2.getRecipient_id();//recipient id
								final ProgressDialog progressDialog66 = new ProgressDialog(activityContext);
								progressDialog66.setMessage("Please Wait...");
								progressDialog66.show();
								new Thread() {
									private Handler messageHandler;
									{
										messageHandler = new Handler() {
											public void handleMessage(Message receivedMessage) {
												super.handleMessage(receivedMessage);
												switch (receivedMessage.what) {

												case 2:
													String bankimps="";
													progressDialog66.dismiss();
													try {
														 // The reply's IMPS field is read as text; if parsing
														 // fails, bankimps stays empty and is treated as "not
														 // working".
														 bankimps=new JSONObject(res).getString("IMPS");
													} catch (Exception e) {
														e.printStackTrace();
													}
													// Only "true", in any case, gives the "working OK"
													// text. Both branches open the same Transfer dialog.
													if(bankimps.equalsIgnoreCase("true"))
													{
														String ntimps1=bbstr22555+" IMPS is working OK.";
														getInfoDialogTransfer(ntimps1);
														
													}else
													{
														String ntimps2=bbstr22555+" IMPS is right now not working. But if you want to Transfer then TRY.";
														getInfoDialogTransfer(ntimps2);
														
													}
													
													break;

												}
											}

											// Shows the IMPS message. Transfer then opens the
											// amount form, whose DMR Charges button shows charges
											// and whose Proceed button starts the split transfer.
											private void getInfoDialogTransfer(String ntimps2) {
												final Dialog dialog2 = new Dialog(activityContext);
												Window window = dialog2.getWindow();
												dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
												dialog2.setContentView(R.layout.customdialog);
												dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT);
												TextView texttitle= (TextView ) dialog2.findViewById(R.id.textViewtitle1);
												texttitle.setText("DMR Transfer");
												TextView textmsg= (TextView ) dialog2.findViewById(R.id.textViewmsg1);
												textmsg.setText(ntimps2);
												textmsg.setMovementMethod(new ScrollingMovementMethod());
												dialog2.setCancelable(false);
												Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
												buttonOK.setText("Transfer");
												buttonOK.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View v) {
														dialog2.dismiss();
														final Dialog dialog21 = new Dialog(activityContext);
														Window window = dialog21.getWindow();
														dialog21.requestWindowFeature(Window.FEATURE_NO_TITLE);
														// Full-screen, non-cancelable amount form that shows
														// the beneficiary's name, bank, account and IFSC.
														dialog21.setContentView(R.layout.frgmntdmttransfercby);
														dialog21.getWindow().setLayout(LayoutParams.MATCH_PARENT ,
																LayoutParams.MATCH_PARENT);
														dialog21.setCancelable(false);
														TextView textbankdet= (TextView) dialog21.findViewById(R.id.textbankdet);
														final EditText dmtedtamnt= (EditText) dialog21.findViewById(R.id.dmtedtamnt);
														Button dmtbtntfrdmrcharge=(Button) dialog21.findViewById(R.id.dmtbtntfrdmrcharge);
														Button dmtbtntfrproceed=(Button) dialog21.findViewById(R.id.dmtbtntfrproceed);
														Button dmtbtntfrcancel=(Button) dialog21.findViewById(R.id.dmtbtntfrcancel);
														textbankdet.setText("Name: "+bbstr12+"\nBank: "+bbstr22+"\nAcc No: "+bbstr32+"\nIFSC Code: "+bbstr42);
														// Shows the charges for the whole typed amount in
														// one call, with no splitting; this is separate from
														// Proceed.
														dmtbtntfrdmrcharge.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View v) {
																String amntdmt=dmtedtamnt.getText().toString().trim();
																int amtint=0;
																try {
																	// A non-numeric or empty amount leaves amtint at 0
																	// and is rejected. Decimals such as "100.5" fail
																	// parseInt and are rejected too.
																	amtint=Integer.parseInt(amntdmt);
																} catch (Exception e) {
																}
																if(amtint<=0)
																{
																	Toast.makeText(activityContext, "Invalid Amount.", Toast.LENGTH_LONG).show();
																}
																else
																{
																	SharedPreferences sharedPrefs=PreferenceManager.getDefaultSharedPreferences(activityContext);
																	AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs.getString("username","");
																	AppUtils.RECHARGE_REQUEST_PIN=sharedPrefs.getString("pin","");
																	String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/DMRCharges?MobileNo=<mobile_number>&PinNo=<pinno>&Amount=<amnt>");
																	parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
																	parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<amnt>", amntdmt);
																	try {
																		hideKeyboard();
																		doRequestDMRCHARGE(parameter);
																	} catch (Exception e) {
																		e.printStackTrace();
																		Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
																	}
																}
															}
														});
														// Proceed computes the 5000 parts, fetches charges
														// per part, checks the balance, and only after the
														// user confirms does methodTransfer send money.
														dmtbtntfrproceed.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View v) {
																try {
																	hideKeyboard();
																} catch (Exception e) {
																	e.printStackTrace();
																}
																// splitlist must be empty before the first part is
																// sent: doRequestTransferbb treats an empty list as
																// "this is the first part", and index 0 of the list
																// then gates the later parts.
																splitlist.clear();
																String amntdmt=dmtedtamnt.getText().toString().trim();
																int amtint=0;
																try {
																	amtint=Integer.parseInt(amntdmt);
																} catch (Exception e) {
																}
																if(amtint<=0)
																{
																	Toast.makeText(activityContext, "Invalid Amount.", Toast.LENGTH_LONG).show();
																}
																else
																{
																	// count the extra 5000 parts, amtint1 keeps the last part
																	int amtint1=amtint;
																	int countforloop=0;
																	try {
																		System.out.println(amtint1+"=="+countforloop);
																		// Worked values: 12000 gives countforloop 2 and a
																		// last part of 2000, so the parts are 5000, 5000 and
																		// 2000. 10000 gives 1 and 5000, so two parts of
																		// 5000. 5000 or less gives 0 and a single part of
																		// the full amount.
																		if(amtint1>5000)
																		{
																		amtint1=amtint1-5000;
																		 countforloop++;
																		 System.out.println(amtint1+"=="+countforloop);
																		 
																		 while (amtint1 > 5000) {
																			 amtint1=amtint1-5000;
																			 countforloop++;
																			 System.out.println(amtint1+"=="+countforloop);
																		
																		}
																		}
																	} catch (Exception e) {
																	}
																	try {
																		hideKeyboard();
																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																	SharedPreferences sharedPrefsyy=PreferenceManager.getDefaultSharedPreferences(activityContext);
																	AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefsyy.getString("username","");
																	AppUtils.RECHARGE_REQUEST_PIN=sharedPrefsyy.getString("pin","");
																	 // The <amnt> placeholder is left in place;
																	 // doRequestDMRCHARGEstring1 fills it once with 5000
																	 // and once with the last part's amount.
																	 String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/DMRCharges?MobileNo=<mobile_number>&PinNo=<pinno>&Amount=<amnt>");
																	parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
																	parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
																	final String fnlpara=parameter;

																	final int amtint13=amtint1;
																	System.out.println(amtint1+"*==*"+countforloop);
																	final int countforloop1=countforloop;
																	// Header of the final summary; doRequestTransferbb
																	// appends one line per part under it.
																	final String fnlsplitmsg="Transfer Total Amount = "+amtint;
																	
																	// The amount form closes before charges are fetched,
																	// so stopping at the confirmation step means opening
																	// the transfer again from the row.
																	dialog21.dismiss();
																													try {
																														hideKeyboard();
																													} catch (Exception e) {
																														e.printStackTrace();
																													}
																		try {
																			doRequestDMRCHARGEstring1( fnlpara,
																					 amtint13,
																					 countforloop1,
																					 fnlsplitmsg,
																					 rid,
																					 rmob,
																					 bbstr12,
																					 bbstr22,
																					 bbstr32,
																					 bbstr42,amtint);
																		} catch (Exception e) {
																			e.printStackTrace();
																		}
																		
																		
																}
															}
														});
														dmtbtntfrcancel.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View v) {
																dialog21.dismiss();
															}
														});
														dialog21.show();
													}
												});
												Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
												buttonCancel.setText("Cancel");
												buttonCancel.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View v) {
														dialog2.dismiss();
													}
												});
												dialog2.show();
											}
										};
									}

									@Override
									public void run() {
										try {
											res = CustomHttpClient.executeHttpGet(fnlpara12);
										} catch (Exception e) {
											res = "";
											e.printStackTrace();
										}
										System.out.println("res=="+res);
										Message m = Message.obtain();
										m.what = 2;
										String text = "done";
										Bundle b = new Bundle();
										b.putString("text", text);
										m.setData(b);
										messageHandler.sendMessage(m);
									}	String res = "";
								}.start();
						}
					});
			        return convertView;
			}
		}
		
		/**
		 * Searchable bank list for the picker dialog. Tapping a name selects the matching entry in
		 * the main bank spinner and fills the IFSC box.
		 */
		public class BankAdapterlstbb extends BaseAdapter {
				private ViewHolder holder;

				private Context context;

				private List<BankBean> translst11;
				private List<BankBean> translst1122;
				
				private LayoutInflater inflater;

				private Dialog viewDialog11;
				private Filter fRecords;
				public BankAdapterlstbb(Context homeScreenActivity,
						List<BankBean> translst,List<BankBean> allbanklist,Dialog viewDialog1123) {
					this.context = homeScreenActivity;
					this.translst11 = translst;
					// The unfiltered source that every filter pass searches; translst11 holds only
					// the rows currently shown.
					this.translst1122	=allbanklist;
					this.viewDialog11=viewDialog1123;
					inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}

				@Override
				public int getCount() {
					return translst11.size();
				}

				@Override
				public Object getItem(int position) {
					return position;
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				public class ViewHolder {
					public TextView row00;
				}

				@Override
				public View getView(final int position, View convertView, ViewGroup parent) {

					if (convertView == null) {
			            convertView = inflater.inflate(R.layout.spinnertitle, parent,false);
			            holder = new ViewHolder();
			            holder.row00=(TextView) convertView.findViewById(R.id.spinnerTargetttl);
		            
			            convertView.setTag(holder);
			        } else {
			            holder = (ViewHolder) convertView.getTag();
			        }
					// translst11 can be a filtered subset, so position is not a spinner index; the
					// click handler maps the bank back by name.
					final BankBean bb=translst11.get(position);
					final String varif=bb.getBankName();
					
					holder.row00.setText(varif);
					// The click is set on the TextView, not on the list item, so taps on the row's
					// padding outside the text do nothing.
					holder.row00.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							final String varif11=bb.getBankName();
							for(int i=0;i<AppUtils.allbanklist.size();i++)
							{
								BankBean bbb=AppUtils.allbanklist.get(i);
								 String varif22=bbb.getBankName();
								 String ifsc22=bbb.getShortCode().trim();
								// Names are compared without regard to case. The loop does not
								// stop at a match, so with duplicate names each match is applied
								// and the last one stays selected.
								if(varif22.equalsIgnoreCase(varif11))
								{
									viewDialog11.dismiss();
									dmtspinbankbb.setSelection(i);
									dmtedtifscbby.setText(""+ifsc22);
								
								}
							}
						}
					});
					return convertView;
				}
				/**
				 * Creates the filter once and reuses it for every keystroke.
				 */
				public Filter getFilter() {
					if (fRecords == null) {
						fRecords = new RecordFilter();
					}
					return fRecords;
				}
				private class RecordFilter extends Filter {
					/**
					 * Runs on the filter's worker thread. An empty constraint returns the full
					 * list; otherwise it returns the banks whose upper-cased name contains the
					 * upper-cased text.
					 */
					protected FilterResults performFiltering(CharSequence constraint) {

						FilterResults results = new FilterResults();
						System.out.println("filter text===="+constraint);
						if (constraint == null || constraint.length() == 0) {
							System.out.println("---------No need for filter--------");
							List<BankBean> fRecords = translst1122;
							results.values   = fRecords;
							results.count    = fRecords.size();
						} else {
							List<BankBean> fRecords = new ArrayList<BankBean>();
							for (BankBean s : translst1122) {
								// For example, typing "nat" keeps every bank whose name contains
								// "NAT" anywhere, not just at the start.
								if (s.getBankName().toUpperCase().contains(constraint.toString().toUpperCase())) {
									fRecords.add(s);
								}
							}
							results.values   = fRecords;
							results.count    = fRecords.size();
						}
						return results;
					}

					/**
					 * Both branches swap in the filtered list and refresh. A count of 0 therefore
					 * shows an empty list rather than keeping the previous rows.
					 */
					protected void publishResults(CharSequence constraint,
							FilterResults results) {

						// NOTE: this function is *always* called from the UI thread.
						if(results.count == 0)
						{
							System.out.println("if results.count == 0");
							@SuppressWarnings("unchecked")
							List<BankBean> frlst = (List<BankBean> ) results.values;
							translst11=frlst;
							notifyDataSetChanged();
						}
						else {
							System.out.println("else results.count == 0");
							@SuppressWarnings("unchecked")
							List<BankBean> frlst = (List<BankBean> ) results.values;
							translst11=frlst;
							notifyDataSetChanged();
						}
					}
				}
			}
		/**
		 * Downloads the bank list in the background and, on success, rebuilds the shared
		 * AppUtils.allbanklist and the bank spinner adapter.
		 */
		public class DownloadBanksbb extends AsyncTask<String, Void, String> {
			@Override
			protected String doInBackground(String... urls) {
				
					// The urls argument is ignored; the URL is built from the static mobile number
					// and PIN, so they must be loaded before execute.
					String response;
					try
					{
						String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/Banklist?" +
								"MobileNo=<mobile_number>&PinNo=<pinno>");
						parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter=parameter.replaceAll("<mobile_number>",
								AppUtils.RECHARGE_REQUEST_MOBILENO);
						String res = CustomHttpClient
								.executeHttpGet(parameter);
			        response = res.toString();
						
					}
			        catch (Exception e) {
			        	// Any failure yields an empty body, which becomes "[]" below and ends in
			        	// "Error to get response.".
			        	response="";
			         e.printStackTrace();
			    }
		             return response;
				}
				
				protected void onPostExecute(String result) {
					
					String s=result;String res="";String msg="";
					String data = "";
					// Wrapped in brackets so the single reply object parses as a JSONArray; with
					// several elements, the last element's status, message and data win.
					s="["+s+"]";
					if(s!=null&&s.length()>0)
					{
						try {
							
							JSONArray ja=new JSONArray(s);
								
									for(int i=0;i<ja.length();i++)
									{
										JSONObject jo=ja.getJSONObject(i);
										res=jo.getString("status").trim();
										msg=jo.getString("message").trim();
										   data=jo.getString("data").trim();
										
									}
									
								} catch (Exception e) {
								// A reply that is not JSON shows the raw text in the toast and
								// leaves res empty, which ends in the final error branch.
								res="";
								Toast.makeText(activityContext, "Error!!! "+s, Toast.LENGTH_LONG).show();
							}
					}
					else
							{
								res="";
								Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
							}
					
					// "True" rebuilds the list, "False" shows the server message, and anything
					// else shows a generic error.
					if(res.equalsIgnoreCase("True"))
					{
						try {
							// The list is cleared and seeded with a "Select Bank" placeholder with
							// an empty short code, so spinner index 0 never maps to a real bank.
							AppUtils.allbanklist.clear();
							BankBean bb1=new BankBean();
							bb1.setBankName("Select Bank");
							bb1.setShortCode("");
							AppUtils.allbanklist.add(bb1);
							
							JSONArray ja=new JSONArray(data);
							 for(int i=0;i<ja.length();i++)
							 {
								 JSONObject jo=ja.getJSONObject(i);
								 BankBean bb=new BankBean();
								 // Each data element must have bank_name and branch_ifsc. A
								 // missing key stops the loop, but banks already added stay in the
								 // list.
								 String  name123=jo.getString("bank_name").trim();
								 String short123=jo.getString("branch_ifsc").trim();
								 bb.setBankName(name123);
								 bb.setShortCode(short123);
								 AppUtils.allbanklist.add(bb);
							 }
						} catch (Exception e) {
							Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
						}
						// The spinner adapter is rebuilt even after a partial parse, so it shows
						// whatever entries were added before the failure.
						BankAdapter adapter=new BankAdapter(activityContext, R.layout.spinner, AppUtils.allbanklist);
						 dmtspinbankbb.setAdapter(adapter);
						 adapter.notifyDataSetChanged();
					}
					else if(res.equalsIgnoreCase("False"))
					{
						Toast.makeText(activityContext, ""+msg, Toast.LENGTH_LONG).show();
					}else
					{
						Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
					}
				}
			}
		
		/**
		 * On newer platforms the task runs on the shared thread pool, so it does not wait behind
		 * other AsyncTasks.
		 */
		private void loadBanks() {
			     DownloadBanksbb task = new DownloadBanksbb();
			      // To download banks list
			      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			      else
			    	  task.execute();
		}
		/**
		 * Loads the sender's transaction history into transbeanlist and rebuilds the transactions
		 * adapter. It is also called after a status check.
		 */
		private void doRequestTrans() throws Exception {
			final ProgressDialog progressDialog = new ProgressDialog(activityContext);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			new Thread() {
				private Handler messageHandler;

				{
					messageHandler = new Handler() {
						public void handleMessage(Message receivedMessage) {
							super.handleMessage(receivedMessage);
							switch (receivedMessage.what) {

							case 2:
								progressDialog.dismiss();
								
								// The bracket wrap makes an empty reply "[]", so the list simply
								// stays empty and "Data Not Available." is shown.
								res="["+res+"]";
								transbeanlist.clear();
								if(res!=null&&res.length()>0)
								{
								
								try {
								JSONArray ja=new JSONArray(res);
								for(int i=0;i<ja.length();i++)
								{
									JSONObject jo=ja.getJSONObject(i);
									String data=jo.getString("data").trim();
									
									// The data field must parse as a JSON array of transactions;
									// if it does not, the outer catch clears the list.
									JSONArray ja1=new JSONArray(data);
									for(int i1=0;i1<ja1.length();i1++)
									{
										JSONObject jo1=ja1.getJSONObject(i1);
										 DMTTransBean dtb=new DMTTransBean();
										 try {
											 // Each field is read on its own, so a missing key
											 // only defaults that one field: Id and Amount become
											 // "0", the others "NA".
											 String Id=jo1.getString("Id").trim();
											 System.out.println("Id=="+Id);
											 dtb.setId(Id);
										} catch (Exception e1) {
											System.out.println("error to get id-------------");
											dtb.setId("0");
										}
										 try {
											 String MobileNo=jo1.getString("MobileNo").trim();
											 dtb.setMobileNo(MobileNo);
										} catch (Exception e1) {
											dtb.setMobileNo("NA");
										}
										 try {
											 String RecipientId=jo1.getString("RecipientId").trim();
											 dtb.setRecipientId(RecipientId);
										} catch (Exception e1) {
											dtb.setRecipientId("NA");
										}
										 try {
											 String recipient_mobile=jo1.getString("recipient_mobile").trim();
											 dtb.setRecipient_mobile(recipient_mobile);
										} catch (Exception e1) {
											dtb.setRecipient_mobile("NA");
										}
										 
										 try {
											 String recipient_name=jo1.getString("recipient_name").trim();
											 dtb.setRecipient_name(recipient_name);
										} catch (Exception e1) {
											dtb.setRecipient_name("NA");
										}
										 try {
											 String accountno=jo1.getString("accountno").trim();
											 dtb.setAccountno(accountno);
										} catch (Exception e1) {
											dtb.setAccountno("NA");
										}
										 try {
											 String bankName=jo1.getString("bankName").trim();
											 dtb.setBankName(bankName);
										} catch (Exception e1) {
											dtb.setBankName("NA");
										}
										 try {
											 String ifsc=jo1.getString("ifsc").trim();
											 dtb.setIfsc(ifsc);
										} catch (Exception e1) {
											dtb.setIfsc("NA");
										}
										 try {
											 String Amount=jo1.getString("Amount").trim();
											 System.out.println("Amount=="+Amount);
											 dtb.setAmount(Amount);
										} catch (Exception e1) {
											System.out.println("error to get amount----------");
											dtb.setAmount("0");
										}
										 try {
											 String ServiceName=jo1.getString("ServiceName").trim();
											 dtb.setServiceName(ServiceName);
										} catch (Exception e1) {
											dtb.setServiceName("NA");
										}
										 try {
											 String MDSName=jo1.getString("MDSName").trim();
											 dtb.setMDSName(MDSName);
										} catch (Exception e1) {
											dtb.setMDSName("NA");
										}
										 try {
											 String DistName=jo1.getString("DistName").trim();
											 dtb.setDistName(DistName);
										} catch (Exception e1) {
											dtb.setDistName("NA");
										}
										 try {
											 String CreateByUserName=jo1.getString("CreateByUserName").trim();
											 dtb.setCreateByUserName(CreateByUserName);
										} catch (Exception e1) {
											dtb.setCreateByUserName("NA");
										}
										 try {
											 String CreatedDate=jo1.getString("CreatedDate").trim();
											 dtb.setCreatedDate(CreatedDate);
										} catch (Exception e1) {
											dtb.setCreatedDate("NA");
										}
										 try {
											 String RechargeId=jo1.getString("RechargeId").trim();
											 dtb.setRechargeId(RechargeId);
										} catch (Exception e1) {
											dtb.setRechargeId("NA");
										}
										 try {
											 String TransactionId=jo1.getString("TransactionId").trim();
											 dtb.setTransactionId(TransactionId);
										} catch (Exception e1) {
											dtb.setTransactionId("NA");
										}

										 try {
											 String BankRefrenceNo=jo1.getString("BankRefrenceNo").trim();
											 dtb.setBankRefrenceNo(BankRefrenceNo);
										} catch (Exception e1) {
											dtb.setBankRefrenceNo("NA");
										}

										 try {
											 String TransactionStatus=jo1.getString("TransactionStatus").trim();
											 dtb.setTransactionStatus(TransactionStatus);
										} catch (Exception e1) {
											dtb.setTransactionStatus("NA");
										}
										 try {
											// Every freshly loaded row starts unticked for receipt
											// printing.
											dtb.setPrintyesno(false);
										} catch (Exception e1) {
											dtb.setPrintyesno(false);
										}
									transbeanlist.add(dtb);
									}
								}
							} catch (Exception e) {
								 // Any failure outside the per-field reads discards every row
								 // parsed so far.
								 transbeanlist.clear();
							}	
						}
						if(transbeanlist.size() <=0)
						{
							Toast.makeText(activityContext, "Data Not Available.", Toast.LENGTH_LONG).show();
						}
						adaptertrans=new TransAdapter(activityContext,transbeanlist);
						lvtranslist.setAdapter(adaptertrans);
						adaptertrans.notifyDataSetChanged();
							break;
							}
						}
					};
				}

				@Override
				public void run() {
					

					try {
						// valimob is read on the worker thread each time, so a change made by
						// another screen is picked up on the next fetch.
						SharedPreferences sharedPrefsdd55=PreferenceManager.getDefaultSharedPreferences(activityContext);
						String valdmob=sharedPrefsdd55.getString("valimob","");
						String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/TransactionList?MobileNo=<mobile_number>&PinNo=<pinno>&SenderMobileno=<validation_mobileno>");
						parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<validation_mobileno>", valdmob);
						parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
						try {
							res = CustomHttpClient
									.executeHttpGet(parameter);
						} catch (Exception e) {
							res = "";
							e.printStackTrace();

						}
						System.out.println("res=="+res);
						
					} catch (Exception e) {
						res = "";
						e.printStackTrace();
					}
					Message m = Message.obtain();
					m.what = 2;
					String text = "done";
					Bundle b = new Bundle();
					b.putString("text", text);
					m.setData(b);
					messageHandler.sendMessage(m);
				}	String res = "";
			}.start();
		}
		/**
		 * Shows one transaction per row, with a status text, a status-check icon, a complaint icon
		 * and a print checkbox that feeds PDF receipt generation.
		 */
		public class TransAdapter extends BaseAdapter {
			private ViewHolder holder;

			private Context context;

			private List<DMTTransBean> translst11;

			private LayoutInflater inflater;

			public TransAdapter(Context homeScreenActivity,
					List<DMTTransBean> translst) {
				this.context = homeScreenActivity;
				this.translst11 = translst;
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			@Override
			public int getCount() {
				return translst11.size();
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			public class ViewHolder {
				
				public TextView row00;
				public ImageView imageprintrec,imagechkst,imagerefund,imagecomplaint ;
				public CheckBox checkboxprint;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {

				if (convertView == null) {
		            convertView = inflater.inflate(R.layout.transrowdmt, parent,false);
		            holder = new ViewHolder();
		            holder.row00=(TextView) convertView.findViewById(R.id.transTarget1);//full details
		            holder.imagechkst=(ImageView) convertView.findViewById(R.id.imagechkst);
		            holder.imagerefund=(ImageView) convertView.findViewById(R.id.imagerefund);
		            holder.imagecomplaint=(ImageView) convertView.findViewById(R.id.imagecomplaint);
		            holder.imageprintrec=(ImageView) convertView.findViewById(R.id.imageprintrec);
		            holder.checkboxprint=(CheckBox) convertView.findViewById(R.id.checkboxprint);
		            
		            convertView.setTag(holder);
		        } else {
		            holder = (ViewHolder) convertView.getTag();
		        }
				
				// The getters' values are upper-cased for display; a null field here would throw,
				// but doRequestTrans never leaves one null.
				final DMTTransBean bb=translst11.get(position);
					final String bbstr1=bb.getRecipient_name().toUpperCase();//bene name
					final String bbstr2=bb.getRecipient_mobile();//ben mobile
					final String bbstr3=bb.getBankName().toUpperCase();//bnk nm
					String bbstr30=bb.getCreatedDate();//date
					final String bbstr4=bb.getIfsc().toUpperCase();//ifsc cd
					final String bbstr5=bb.getAccountno();//account no
					String bbstr6=bb.getServiceName().toUpperCase();//servicename
					String bbstr7=bb.getAmount();//amnt
					final String bbstr8=bb.getRechargeId();//final rechar
					final String bbstr9=bb.getTransactionId();//trans id
					final String bnkref=bb.getBankRefrenceNo();//bnk ref if
					String stid=bb.getTransactionStatus();//TransactionStatus
					String finalst="";
					// Status codes map as 7 Success, 6 Fail, 5 Response Awaited/Initiated, 3
					// Refund Pending, 4 Refunded, empty Request Rejected, and anything else
					// Unknown. Only code 5 shows the status-check icon.
					if(stid.equalsIgnoreCase("7"))
					{
						finalst="Success";	holder.imagechkst.setVisibility(View.GONE);
					}
					else if(stid.equalsIgnoreCase("6"))
					{
						holder.imagechkst.setVisibility(View.GONE);
						finalst="Fail";
					}
					else if(stid.equalsIgnoreCase("5"))
					{
						holder.imagechkst.setVisibility(View.VISIBLE);
						finalst="Response Awaited/Initiated";
					}
					else if(stid.equalsIgnoreCase("3"))
					{
						holder.imagechkst.setVisibility(View.GONE);
						finalst="Refund Pending";
					}else if(stid.equalsIgnoreCase("4"))
					{
						holder.imagechkst.setVisibility(View.GONE);
						finalst="Refunded";
					}else if(stid.equalsIgnoreCase(""))
					{
						holder.imagechkst.setVisibility(View.GONE);
						finalst="Request Rejected";
					}
					else
					{
						holder.imagechkst.setVisibility(View.GONE);
						finalst="Unknown";
					}
					// The refund icon is always hidden. The complaint icon is shown for every
					// status except Success.
					holder.imagerefund.setVisibility(View.GONE);
					holder.imagecomplaint.setVisibility(View.GONE);
					if(finalst.equalsIgnoreCase("Success"))
					{
						holder.imagecomplaint.setVisibility(View.GONE);
					}else
					{
						holder.imagecomplaint.setVisibility(View.VISIBLE);
					}
					
					// the date comes as /Date(millis)/
					 String ndt=bbstr30.replace("\\", "").replace("/", "").replace("Date", "").replace("(", "").replace(")", "").replace(" ", "").trim();
					 // Values of 8 characters or fewer are shown as stripped. Longer ones are read
					 // as epoch milliseconds; if parseLong fails, the stripped text is kept.
					 if(ndt.length()>8)
					 {
						 try {
							 DateFormat formatter = new  SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
								
								// Formatted with the device's default time zone through
								// Calendar.getInstance.
								long dtlng=Long.parseLong(ndt);
				                Calendar calendar = Calendar.getInstance();
								calendar.setTimeInMillis(dtlng);
								ndt = formatter.format(calendar.getTime());
						} catch (Exception e) {
						}
					 }
					
					
					
					// Html.fromHtml renders the labels in blue; the field values are inserted into
					// the HTML as they are.
					holder.row00.setText(Html.fromHtml(""+ndt+"<br><font color=#0000ff>Status: </font>"+finalst+"<br><font color=#0000ff>Amount: </font>"+bbstr7
							+"<br><font color=#0000ff>Name: </font>"+bbstr1+"<br><font color=#0000ff>Mobile: </font>"
							+bbstr2+"<br><font color=#0000ff>Bank: </font>"+bbstr3+" ("+bbstr4+")"+"<br><font color=#0000ff>Acc: </font>"
							+bbstr5+" ("+bbstr6+")"+"<br><font color=#0000ff>RechargeId: </font>"+bbstr8+"<br><font color=#0000ff>TransactionId: </font>"
							+bbstr9+"<br><font color=#0000ff>BankRefrenceNo: </font>"+bnkref));//full details
					
					// The tick is restored from the bean because checkbox views are recycled
					// between rows.
					holder.checkboxprint.setChecked(bb.isPrintyesno());
					holder.checkboxprint.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							System.out.println("tick on print=="+position);
							
							// bb and translst11.get(position) are the same object, so toggling
							// either flips the single stored flag. notifyDataSetChanged redraws
							// the rows.
							boolean tickyn=bb.isPrintyesno();
							System.out.println("tick on print==="+tickyn);
							if(tickyn)
							{
								bb.setPrintyesno(false);
								translst11.get(position).setPrintyesno(false);
								notifyDataSetChanged();
								
							}else
							{
								bb.setPrintyesno(true);
								translst11.get(position).setPrintyesno(true);
								notifyDataSetChanged();
							}
						}
					});
						holder.imageprintrec.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The receipt icon works only on a ticked row, but the receipt covers
							// every ticked row in the list, not just this one.
							boolean tickynforthis=bb.isPrintyesno();
							if(tickynforthis)
							{
							       List<DMTTransBean> tcklst=new ArrayList<DMTTransBean>();
							       for(int i=0;i<translst11.size();i++)
									 {
									 DMTTransBean bbyn= translst11.get(i);
									 boolean tickyn=bbyn.isPrintyesno();
									 if(tickyn)
										 tcklst.add(bbyn);
									 }
							       System.out.println("ynprnt=="+tcklst.size());
							
							       
							       if(tcklst.size() >0)
							       {
							       // all ticked transactions must belong to the same beneficiary
									   int vari=0;
									   int ttlamnt=0;
									   String mobbb="";
									   // Each ticked row is compared with the first one on name,
									   // mobile, bank, IFSC and account number; vari counts the
									   // rows that differ.
									   for(int i=0;i<tcklst.size();i++)
									   {
										   DMTTransBean bbyghghn1= tcklst.get(i);
										  String bbstr7p0=bbyghghn1.getAmount().trim();//amnt
										   try {
													// Amounts that are not plain integers, such as
													// "100.50", fail parseInt and add nothing to the
													// total.
													int ddam5=Integer.parseInt(bbstr7p0);
													ttlamnt=ttlamnt+ddam5;
												} catch (Exception e) {
												}
										    DMTTransBean bbyn1= tcklst.get(0);
											 String bbstr1p=bbyn1.getRecipient_name().toUpperCase();//bene name
											 String bbstr2p=bbyn1.getRecipient_mobile();//ben mobile
											 mobbb=""+bbstr2p;
											 String bbstr3p=bbyn1.getBankName().toUpperCase();//bnk nm
											 String bbstr4p=bbyn1.getIfsc().toUpperCase();//ifsc cd
											 String bbstr5p=bbyn1.getAccountno();//account no
											 if(i>0)
											 {
											 DMTTransBean bbyn10= tcklst.get(i);
											 String bbstr1p0=bbyn10.getRecipient_name().toUpperCase();//bene name
											 String bbstr2p0=bbyn10.getRecipient_mobile();//ben mobile
											 String bbstr3p0=bbyn10.getBankName().toUpperCase();//bnk nm
											 String bbstr4p0=bbyn10.getIfsc().toUpperCase();//ifsc cd
											 String bbstr5p0=bbyn10.getAccountno();//account no
											
											 if(!bbstr1p.equalsIgnoreCase(bbstr1p0) || !bbstr2p.equalsIgnoreCase(bbstr2p0)
													 || !bbstr3p.equalsIgnoreCase(bbstr3p0)
													 || !bbstr4p.equalsIgnoreCase(bbstr4p0)
													 || !bbstr5p.equalsIgnoreCase(bbstr5p0))
											 {
												 vari++;
											 }
											 }
									   }
									   if(vari > 0)
									   {
										   System.out.println("wrong something trans=="+vari);
										   Toast.makeText(activityContext, "We found some selected Transactions not Match with other selected. So please double check selected Transactions.", Toast.LENGTH_LONG).show();
									   }else
									   {
										   System.out.println("ttlamnt=="+ttlamnt);
										   System.out.println("tcklst.size()=="+tcklst.size());
										   
									   // The file name is DMR plus the beneficiary mobile plus the
									   // timestamp. The hh pattern is a 12-hour clock, so the
									   // morning and evening of the same minute give the same
									   // name.
									   SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
								       String finaldt=df.format(new Date()).toString();
								       final String filenm="DMR"+mobbb+"_"+finaldt+".pdf";
								       String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
								       // The folder and its ReceiptFolder subfolder are created
								       // under external storage on each print; mkdir simply
								       // returns false when a folder already exists.
								       new File(extStorageDirectoryMain + "/AcmePayments").mkdir();
								       
								       String extStorageDirectory =Environment.getExternalStorageDirectory().toString()+"/AcmePayments";
								       new File(extStorageDirectory + "/ReceiptFolder").mkdir();
								       try {
								    	   generatePDFFile20dmr(extStorageDirectory+"/ReceiptFolder"+"/"+filenm,tcklst,ttlamnt);
										} catch (Exception e) {
											e.printStackTrace();
										}
									   
									   
									   
									   }
							       }
								
							}else
							{
								Toast.makeText(activityContext, "To Print Receipt please first tick Print Checkbox.", Toast.LENGTH_LONG).show();
							}
							
						}
					});
						// Status check for a transaction that has a RechargeId. The raw reply is
						// shown in an Info dialog, and the history is reloaded.
						holder.imagechkst.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							String bbstr823=bb.getRechargeId();
							// An empty RechargeId blocks the request. Only the status-5 rows show
							// this icon at all.
							if(bbstr823.length()<=0)
							{
								Toast.makeText(activityContext, "Invalid Recharge Id. You can not check Status.", Toast.LENGTH_LONG).show();
							}
							else
							{
								String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/StatusCheck?" +
										"MobileNo=<mobile_number>&PinNo=<pinno>&RechargeId=<rid>");
								parameter=parameter.replaceAll("<rid>", URLEncoder.encode(bbstr823));
								parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
								parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
								final String fnlurl=parameter;
								hideKeyboard();
								final ProgressDialog progressDialog = ProgressDialog.show(activityContext,
										"Sending Request!!!", "Please Wait...");
								progressDialog.setMessage("Please Wait...");
								progressDialog.show();
								new Thread() {
									private Handler messageHandler;

									{
										messageHandler = new Handler() {
											public void handleMessage(Message receivedMessage) {
												super.handleMessage(receivedMessage);
												switch (receivedMessage.what) {

												case 2:
													progressDialog.dismiss();
													// For any non-empty reply the list is reloaded
													// before the dialog opens, so the new status appears
													// behind it.
													if(res!=null&&res.length()>0)
													{
														try {
															JSONObject jo=new JSONObject(res);
															jo.getString("Message").trim();
														} catch (Exception e) {
															e.printStackTrace();
														}
														// reload the transaction list
														try {
															hideKeyboard();
															doRequestTrans();
														} catch (Exception e) {
															e.printStackTrace();
															Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
														}
														// The raw reply body is shown as the dialog text,
														// whether it is JSON or plain text.
														getInfoDialog(res);
													}
													else
													{
														getInfoDialog(res);
													}
												
													
													break;
												}
											}
										};
									}

									@Override
									public void run() {
										try {
											res = CustomHttpClient.executeHttpGet(fnlurl);
										} catch (Exception e) {
											res = "";
											e.printStackTrace();

										}
										System.out.println("res=="+res);
										Message m = Message.obtain();
										m.what = 2;
										String text = "done";
										Bundle b = new Bundle();
										b.putString("text", text);
										m.setData(b);
										messageHandler.sendMessage(m);
									}	String res = "";
								}.start();
							}
						}
					});
						// Files a complaint by sending a text command to the general APIs
						// endpoint. The raw reply is shown in an Info dialog.
						holder.imagecomplaint.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							String bbstr823=bb.getRechargeId();
							if(bbstr823.length()<=0)
							{
								Toast.makeText(activityContext, "Invalid Recharge Id. You can not Complaint.", Toast.LENGTH_LONG).show();
							}
							else
							{
								String rmk="ComplaintforDMR RechargeId-"+bbstr823;
								// Command format: "com", RechargeId, PIN, then a remark naming the
								// RechargeId, separated by spaces; the whole command is
								// URL-encoded as the message parameter.
								String comm = "com " +bbstr823 + " " + AppUtils.RECHARGE_REQUEST_PIN + " " + rmk;
								String URL = new String("https://wallet.example/ReCharge/APIs.aspx?");
								String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
								parameter = parameter.replaceAll("<message>",
										URLEncoder.encode(comm));
								parameter = parameter.replaceAll("<mobile_number>",
										AppUtils.RECHARGE_REQUEST_MOBILENO);
								// balance=DMR is appended after the template, in the same way as
								// the balance request in doRequestDMRCHARGEstring1.
								String fnlurl9=URL+parameter+"&balance=DMR";
								final String fnlurl=fnlurl9;
								hideKeyboard();
								final ProgressDialog progressDialog = ProgressDialog.show(activityContext,
										"Sending Request!!!", "Please Wait...");
								progressDialog.setMessage("Please Wait...");
								progressDialog.show();
								new Thread() {
									private Handler messageHandler;

									{
										messageHandler = new Handler() {
											public void handleMessage(Message receivedMessage) {
												super.handleMessage(receivedMessage);
												switch (receivedMessage.what) {

												case 2:
													progressDialog.dismiss();
													// Any reply, including an empty one after a failed
													// request, is shown unchanged.
													getInfoDialog(res);
													break;
												}
											}
										};
									}

									@Override
									public void run() {
										try {
											res = CustomHttpClient.executeHttpGet(fnlurl);
										} catch (Exception e) {
											res = "";
											e.printStackTrace();

										}
										System.out.println("res==" + res);
										Message m = Message.obtain();
										m.what = 2;
										String text = "done";
										Bundle b = new Bundle();
										b.putString("text", text);
										m.setData(b);
										messageHandler.sendMessage(m);
									}

									String res = "";
								}.start();
							}
						}
					});
			        return convertView;
			}
		}	
		/**
		 * Back leaves this screen and opens FragmentDMTValidatecby with a slide animation.
		 */
		@Override
		public void onBackPressed() {
			finish();
			Intent homeScreenIntent=new Intent(FragmentDMTBenifiListcby.this,FragmentDMTValidatecby.class);
			startActivity(homeScreenIntent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		}
		/**
		 * Builds a one-page A4 receipt for the ticked transactions of one beneficiary and offers
		 * it through the share chooser. Any error, including a failed share, is swallowed after
		 * printing.
		 */
		private void generatePDFFile20dmr(String filepath,List<DMTTransBean> tcklst,int ttlamnt)
				{
				     try
				     {
				        Document objDocument = new Document();
				        objDocument.setCreator("AcmePayments");
				        objDocument.setAuthor("AcmePayments");
				        objDocument.setTitle("pdf");
				        Page objPage = new Page(PageSize.A4, PageOrientation.PORTRAIT, 30);
				    		 String strText = "Acme Payments";
						        
						        // Labels are placed at absolute y positions on the page, so each
						        // new row must set its own y; nothing flows automatically.
						        Label objLabel = new Label(strText, 0, 0, 580, 25, Font
						                .getHelveticaBold(), 30, TextAlign.CENTER,Color.a("blue"));
						        objPage.getElements().add(objLabel);
						        String strTexttt = "Transaction Receipt";
						        Label objLabeltt = new Label(strTexttt, 0, 60, 580, 25, Font
						                .getHelveticaBold(), 16, TextAlign.CENTER);
						        objPage.getElements().add(objLabeltt);
						        
						        String strText0 = "--------------------------------";
						        Label objLabel0 = new Label(strText0, 0, 70, 580, 25, Font
						                .getHelveticaBold(), 16, TextAlign.CENTER);
						        objPage.getElements().add(objLabel0);
						        
						        // The date, name, bank, account and status all come from the first
						        // ticked transaction. The caller has already checked that the
						        // recipient fields match; the date and status may differ between
						        // rows.
						        String ndt=tcklst.get(0).getCreatedDate().replace("\\", "").replace("/", "").replace("Date", "").replace("(", "").replace(")", "").replace(" ", "").trim();
								 if(ndt.length()>8)
								 {
									 try {
										 DateFormat formatter = new  SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
											
											long dtlng=Long.parseLong(ndt);
							                Calendar calendar = Calendar.getInstance();
											calendar.setTimeInMillis(dtlng);
											ndt = formatter.format(calendar.getTime());
									} catch (Exception e) {
									}
								 }
						        String strText1 = "Date : "+ndt;
						        Label objLabel1 = new Label(strText1, 0, 90, 580, 25, Font
						                .getHelvetica(), 14, TextAlign.LEFT);
						        objPage.getElements().add(objLabel1);
						        String 	bbstr1=tcklst.get(0).getRecipient_name().toUpperCase();//bene name
						        String 	bbstr2=tcklst.get(0).getRecipient_mobile();//ben mobile
						        String strText2 = "Name/Mobile : "+bbstr1+" / "+bbstr2;
						        Label objLabel2 = new Label(strText2, 0, 120, 580, 25, Font
						                .getHelvetica(), 14, TextAlign.LEFT);
						        objPage.getElements().add(objLabel2);
						        String 	bbstr3=tcklst.get(0).getBankName().toUpperCase();//bnk nm
						        String 	bbstr4=tcklst.get(0).getIfsc().toUpperCase();//ifsc
						        String strText3 = "Bank : "+bbstr3+" ("+bbstr4+")";
						        Label objLabel3 = new Label(strText3, 0, 150, 580, 25, Font
						                .getHelvetica(), 14, TextAlign.LEFT);
						        objPage.getElements().add(objLabel3);
						        String 	bbstr5=tcklst.get(0).getAccountno();//account no
						        String strText4 = "Bank Acc : "+bbstr5;
						        Label objLabel4 = new Label(strText4, 0, 180, 580, 25, Font
						                .getHelvetica(), 14, TextAlign.LEFT);
						        objPage.getElements().add(objLabel4);
						        // ttlamnt is the sum of the ticked rows' integer amounts, worked
						        // out by the caller.
						        String strText5 = "Amount : "+ttlamnt;
						        Label objLabel5 = new Label(strText5, 0, 210, 580, 25, Font
						                .getHelvetica(), 14, TextAlign.LEFT);
						        objPage.getElements().add(objLabel5);
						        // The same status-code mapping as in TransAdapter, applied only to
						        // the first ticked transaction.
						        String stid=tcklst.get(0).getTransactionStatus().trim();//TransactionStatus
								String finalst="";
								if(stid.equalsIgnoreCase("7"))
								{
									finalst="Success";
								}
								else if(stid.equalsIgnoreCase("6"))
								{
									finalst="Fail";
								}
								else if(stid.equalsIgnoreCase("5"))
								{
									finalst="Response Awaited/Initiated";
								}
								else if(stid.equalsIgnoreCase("3"))
								{
									finalst="Refund Pending";
								}else if(stid.equalsIgnoreCase("4"))
								{
									finalst="Refunded";
								}else if(stid.equalsIgnoreCase(""))
								{
									finalst="Request Rejected";
								}
								else
								{
									finalst="Unknown";
								}
								String stt="Status : "+finalst;
						        Label objLabel6 = new Label(stt, 0, 240, 580, 25, Font
						                .getHelvetica(), 14, TextAlign.LEFT);
						        objPage.getElements().add(objLabel6);
						        // transaction ids, three per line
						        String tx1t="Txn. Id : ";
						        String tx2t="          ";
						        String tx3t="          ";
						        String tx4t="          ";
						        int linepost=270;
						        // szlstt is the index of the last entry; each branch closes its
						        // row early when it reaches that index.
						        int szlstt=tcklst.size()-1;
						        // Trace with four ids A to D: A and B are appended, C is not last
						        // so ", " is added and row y 270 is drawn, then D opens row y 295
						        // and, being last, draws it. Only the first 12 ids are printed.
						        for(int i=0;i<tcklst.size();i++)
						        {
						        	if(i==0)
						        	{
						        		  linepost=270;
						        		String txi0=tcklst.get(0).getTransactionId().trim();
						        		 tx1t=tx1t+txi0;
						        		 if(szlstt==0)
						        		 {
						        		Label objLabel7 = new Label(tx1t, 0, linepost, 580, 25, Font
							     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
							    	        objPage.getElements().add(objLabel7);
						        		 }
							        }else if(i==1)
							        {
							        	String txi1=tcklst.get(1).getTransactionId().trim();
							        	tx1t=tx1t+" , "+txi1;
							        	 if(szlstt==1)
							        	 {
							        		Label objLabel7 = new Label(tx1t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==2)
							        {
							        	String txi2=tcklst.get(2).getTransactionId().trim();
							        	tx1t=tx1t+" , "+txi2;
							        	 if(szlstt==2)
							        	 {
							        		Label objLabel7 = new Label(tx1t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }else
							        	 {
							        		 // A full row that is not the last gets a trailing
							        		 // comma to show that the list continues on the next
							        		 // line.
							        		 tx1t=tx1t+" ,";
							        		 Label objLabel7 = new Label(tx1t, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
									    		
							        	 }
							        }
							        else if(i==3)
							        {
							        	// Each new row of three starts 25 units lower: 270, 295,
							        	// 320, 345.
							        	linepost=295;
							        	String txi3=tcklst.get(3).getTransactionId().trim();
							        	tx2t=tx2t+txi3;
							        	 if(szlstt==3)
							        	 {
							        		Label objLabel7 = new Label(tx2t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==4)
							        {
							        	String txi4=tcklst.get(4).getTransactionId().trim();
							        	tx2t=tx2t+" , "+txi4;
							        	 if(szlstt==4)
							        	 {
							        		Label objLabel7 = new Label(tx2t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==5)
							        {
							        	String txi5=tcklst.get(5).getTransactionId().trim();
							        	tx2t=tx2t+" , "+txi5;
							        	 if(szlstt==5)
							        	 {
							        		Label objLabel7 = new Label(tx2t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }else
							        	 {
							        		 tx2t=tx2t+" ,";
							        		 Label objLabel7 = new Label(tx2t, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
							        	 }
							        }
							        else if(i==6)
							        {
							        	linepost=320;
							        	String txi6=tcklst.get(6).getTransactionId().trim();
							        	tx3t=tx3t+txi6;
							        	 if(szlstt==6)
							        	 {
							        		Label objLabel7 = new Label(tx3t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==7)
							        {
							        	String txi7=tcklst.get(7).getTransactionId().trim();
							        	tx3t=tx3t+" , "+txi7;
							        	 if(szlstt==7)
							        	 {
							        		Label objLabel7 = new Label(tx3t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==8)
							        {
							        	String txi8=tcklst.get(8).getTransactionId().trim();
							        	tx3t=tx3t+" , "+txi8;
							        	 if(szlstt==8)
							        	 {
							        		Label objLabel7 = new Label(tx3t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }else
							        	 {
							        		 tx3t=tx3t+" ,";
							        		 Label objLabel7 = new Label(tx3t, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
							        	 }
							        }
							        else if(i==9)
							        {
							        	linepost=345;
							        	String txi9=tcklst.get(9).getTransactionId().trim();
							        	tx4t=tx4t+txi9;
							        	 if(szlstt==9)
							        	 {
							        		Label objLabel7 = new Label(tx4t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==10)
							        {
							        	String txi10=tcklst.get(10).getTransactionId().trim();
							        	tx4t=tx4t+" , "+txi10;
							        	 if(szlstt==10)
							        	 {
							        		Label objLabel7 = new Label(tx4t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==11)
							        {
							        	String txi11=tcklst.get(11).getTransactionId().trim();
							        	tx4t=tx4t+" , "+txi11;
							        	 if(szlstt==11)
							        	 {
							        		Label objLabel7 = new Label(tx4t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }else
							        	 {
							        		// Index 11 ends the fourth and final row, so it is
							        		// drawn without a trailing comma even when more ids
							        		// follow; those ids are not printed.
							        		Label objLabel7 = new Label(tx4t, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        	 }
							        }
						        }
						        // bank reference ids, two per line
						        String tx1="Bank Ref Id : ";
						        String tx2="              ";
						        String tx3="              ";
						        String tx4="              ";
						        String tx5="              ";
						        String tx6="              ";
						        for(int i=0;i<tcklst.size();i++)
						        {
						        	if(i==0)
						        	{
						        		  // Bank reference rows start 30 units below the last
						        		  // transaction row. With four ticked rows that is 295 +
						        		  // 30 = 325, then 350 for the second pair.
						        		  linepost=linepost+30;
						        		String txi0=tcklst.get(0).getBankRefrenceNo().trim();
						        		 tx1=tx1+txi0;
						        		 if(szlstt==0)
						        		 {
						        		Label objLabel7 = new Label(tx1, 0, linepost, 580, 25, Font
							     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
							    	        objPage.getElements().add(objLabel7);
						        		 }
							        }else if(i==1)
							        {
							        	String txi2=tcklst.get(1).getBankRefrenceNo().trim();
							        	tx1=tx1+" , "+txi2;
							        	 if(szlstt==1)
							        	 {
							        		Label objLabel7 = new Label(tx1, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        	 else
							        	 {
							        		 tx1=tx1+" ,";
							        		 Label objLabel7 = new Label(tx1, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
									    			
							        	 }
							        }
							        else if(i==2)
							        {
							        	// Each new pair moves down 25 units. Up to six rows of
							        	// two, or 12 references, are printed.
							        	linepost=linepost+25;
							        	String txi3=tcklst.get(2).getBankRefrenceNo().trim();
							        	tx2=tx2+txi3;
							        	 if(szlstt==2)
							        	 {
							        		Label objLabel7 = new Label(tx2, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==3)
							        {
							        	String txi5=tcklst.get(3).getBankRefrenceNo().trim();
							        	tx2=tx2+" , "+txi5;
							        	 if(szlstt==3)
							        	 {
							        		Label objLabel7 = new Label(tx2, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        	 else
							        	 {
							        		 tx2=tx2+" ,";
							        		 Label objLabel7 = new Label(tx2, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
									    			
							        	 }
							        }
							        else if(i==4)
							        {
							        	linepost=linepost+25;
							        	String txi6=tcklst.get(4).getBankRefrenceNo().trim();
							        	tx3=tx3+txi6;
							        	 if(szlstt==4)
							        	 {
							        		Label objLabel7 = new Label(tx3, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==5)
							        {
							        	String txi8=tcklst.get(5).getBankRefrenceNo().trim();
							        	tx3=tx3+" , "+txi8;
							        	 if(szlstt==5)
							        	 {
							        		Label objLabel7 = new Label(tx3, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }else
							        	 {
							        		 tx3=tx3+" ,";
							        		 Label objLabel7 = new Label(tx3, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
							        	 }
							        }
							        else if(i==6)
							        {
							        	linepost=linepost+25;
							        	String txi9=tcklst.get(6).getBankRefrenceNo().trim();
							        	tx4=tx4+txi9;
							        	 if(szlstt==6)
							        	 {
							        		Label objLabel7 = new Label(tx4, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==7)
							        {
							        	String txi11=tcklst.get(7).getBankRefrenceNo().trim();
							        	tx4=tx4+" , "+txi11;
							        	 if(szlstt==7)
							        	 {
							        		Label objLabel7 = new Label(tx4, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        	 else
							        	 {
							        		 tx4=tx4+" ,";
							        		 Label objLabel7 = new Label(tx4, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
									    		
							        	 }
							        }else if(i==8)
							        {
							        	linepost=linepost+25;
							        	String txi9=tcklst.get(8).getBankRefrenceNo().trim();
							        	tx5=tx5+txi9;
							        	 if(szlstt==8)
							        	 {
							        		Label objLabel7 = new Label(tx5, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==9)
							        {
							        	String txi11=tcklst.get(9).getBankRefrenceNo().trim();
							        	tx5=tx5+" , "+txi11;
							        	 if(szlstt==9)
							        	 {
							        		Label objLabel7 = new Label(tx5, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        	 else
							        	 {
							        		 tx5=tx5+" ,";
							        		 Label objLabel7 = new Label(tx5, 0, linepost, 580, 25, Font
									     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
									    	        objPage.getElements().add(objLabel7);
									    		
							        	 }
							        }
							        else if(i==10)
							        {
							        	linepost=linepost+25;
							        	String txi9=tcklst.get(10).getBankRefrenceNo().trim();
							        	tx6=tx6+txi9;
							        	 if(szlstt==10)
							        	 {
							        		Label objLabel7 = new Label(tx6, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }
							        }else if(i==11)
							        {
							        	String txi11=tcklst.get(11).getBankRefrenceNo().trim();
							        	tx6=tx6+" , "+txi11;
							        	 if(szlstt==11)
							        	 {
							        		Label objLabel7 = new Label(tx6, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        		
							        	 }else
							        	 {
							        		Label objLabel7 = new Label(tx6, 0, linepost, 580, 25, Font
								     	                .getHelveticaBold(), 14, TextAlign.LEFT,Color.a("blue"));
								    	        objPage.getElements().add(objLabel7);
							        	 }
							        }
						        }
						 	   	       // The retailer block starts 40 units below the last
						 	   	       // bank-reference row.
						 	   	       int posln=linepost+40;
							         String strTextj = "Retailer Info";
								        
								        Label objLabelj = new Label(strTextj, 0, posln, 580, 25, Font
								                .getHelveticaBold(), 16, TextAlign.CENTER);
								        objPage.getElements().add(objLabelj);
								        posln=posln+10;
								        String strText0j = "--------------------------------";
								        Label objLabel0j = new Label(strText0j, 0, posln, 580, 25, Font
								                .getHelveticaBold(), 16, TextAlign.CENTER);
								        objPage.getElements().add(objLabel0j);
								        
								        posln=posln+20;
								        // The retailer name comes from the un_name preference, and
								        // the mobile number from the current static value.
								        SharedPreferences mPrefs=PreferenceManager.getDefaultSharedPreferences(activityContext);
										String userName=mPrefs.getString("un_name", "");
										
								        String strText1j = "Name : "+userName;
								        Label objLabel1j = new Label(strText1j, 0, posln, 580, 25, Font
								                .getHelvetica(), 14, TextAlign.LEFT);
								        objPage.getElements().add(objLabel1j);
								        posln=posln+30;
								        String strText1jk = "Mobile No : "+AppUtils.RECHARGE_REQUEST_MOBILENO;
								        Label objLabel1jk = new Label(strText1jk, 0, posln, 580, 25, Font
								                .getHelvetica(), 14, TextAlign.LEFT);
								        objPage.getElements().add(objLabel1jk);
				        
				        objDocument.getPages().add(objPage);
				        // The document is written to the given path; the share step below runs
				        // only if a file exists there afterwards.
				        objDocument.draw(filepath);
				     
				     File gpxfile = new File(filepath);
				     if(!gpxfile.exists()) return;
				     // share the receipt
				     try 
				      {
				     File imageFileToShare = new File(gpxfile.toString());
				 	    // FileProvider builds a content URI under this authority. The app's
				 	    // manifest must declare a provider with the same authority, or this call
				 	    // throws and the share is silently skipped.
				 	    Uri photoURI = FileProvider.getUriForFile(activityContext, "com.solvetor.mobilerecharge", imageFileToShare);
					    	
						 	Intent share = new Intent(android.content.Intent.ACTION_SEND);
				            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				            share.putExtra(Intent.EXTRA_STREAM, photoURI );
				            // The read-URI grant lets the receiving app open the PDF through the
				            // content URI.
				            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				             share.setType("application/pdf");
				             activityContext.startActivity(Intent.createChooser(share, "Share Receipt via"));
				         } catch (Exception e) 
				         {
				         }
				     }
				     catch(Exception e)
				     {
				        e.printStackTrace();
				     }
		} 
		/**
		 * A generic dialog with an "Info" title and a scrollable message; both of its buttons just
		 * close it.
		 */
		private void getInfoDialog(String message) 
		{
			final Dialog dialog2 = new Dialog(activityContext);
			Window window = dialog2.getWindow();
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.customdialog);
			dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			TextView texttitle= (TextView ) dialog2.findViewById(R.id.textViewtitle1);
			texttitle.setText("Info");
			TextView textmsg= (TextView ) dialog2.findViewById(R.id.textViewmsg1);
			textmsg.setText(message);
			textmsg.setMovementMethod(new ScrollingMovementMethod());
			// Not cancelable, so the back key will not close it; one of the two buttons must be
			// used.
			dialog2.setCancelable(false);
			Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
			buttonOK.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog2.dismiss();
				}
			});
			Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
			buttonCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog2.dismiss();
				}
			});
			dialog2.show();
		}
		/**
		 * Sends one transfer part and appends its result line to splitlist. It runs on
		 * methodTransfer's worker thread, so the GET and the 10-second pause block only that
		 * thread. The call for the last part builds the summary.
		 */
		private void doRequestTransferbb(final String message, final String fnlsplitmsg, final int i6, final int countforloop, final int amount) throws Exception {
			try {
				hideKeyboard();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// An empty splitlist means this is the first part, which is sent unconditionally
				// in the else branch.
				if(splitlist.size() >0)
				{
					String notdmr=splitlist.get(0).toString().trim();
					// Later parts are sent only if the first part's line contains "success" in any
					// case; otherwise they add nothing, and the summary lists only the first
					// result.
					if(notdmr.toLowerCase().contains("success")){
						
						try {
							// wait 10 sec before the next transfer
							Thread.sleep(10000);
						} catch (Exception e) {
							System.out.println("thread error==========");
							e.printStackTrace();
						}
						
						    String res = CustomHttpClient
									.executeHttpGet(message);
					System.out.println(i6+"=="+"res=="+res);
					String msg1="";
					String sttres="";
				  if(res!=null&&res.length()>0)
				  {
					  // Wrapped in brackets so the reply parses as a JSONArray; an ipay_id is
					  // expected under Data.Data.
					  res="["+res+"]";
					  try {
						  
							JSONArray ja=new JSONArray(res);
							
							 for(int i=0;i<ja.length();i++)
							 {
								 JSONObject jo=ja.getJSONObject(i);
								  msg1=jo.getString("message").trim();
								  JSONObject jObject=jo.getJSONObject("Data");
								  JSONObject jObject1=jObject.getJSONObject("Data");
								  String ipay_id=jObject1.getString("ipay_id");
								  // For example, part 0 of a 12000 transfer produces "0). Transfer
								  // Amount = Rs.5000 [message-id]". Numbering starts at 0.
								  sttres=i6+"). Transfer Amount = Rs."+amount+" ["+msg1+"-"+ipay_id+"]";
								  
							 }
						  
					  } catch (Exception e) {
						  // If parsing fails after the message was read, the line carries that
						  // message; otherwise it carries the raw reply.
						  if(msg1!=null&&(!msg1.equalsIgnoreCase("")))
						  {
							  sttres=i6+"). Transfer Amount = Rs."+amount+" "+msg1;
						  }
						  else
						  {
							  sttres=i6+"). Transfer Amount = Rs."+amount+" "+res;
						  }
					}
				 }
				  else{
					  sttres=i6+"). Transfer Amount = Rs."+amount+" No Response";
				  }
				  splitlist.add(sttres);
						
						
					}
				}
				else{
					// First part: always sent, using the same parsing as the gated branch above.
					String res = CustomHttpClient
							.executeHttpGet(message);
	System.out.println(i6+"=="+"res=="+res);
	String msg1="";
	String sttres="";
  if(res!=null&&res.length()>0)
  {
	  res="["+res+"]";
	  try {
		  
				JSONArray ja=new JSONArray(res);
				
				 for(int i=0;i<ja.length();i++)
				 {
					 JSONObject jo=ja.getJSONObject(i);
					  msg1=jo.getString("message").trim();
					  JSONObject jObject=jo.getJSONObject("Data");
					  JSONObject jObject1=jObject.getJSONObject("Data");
					  String ipay_id=jObject1.getString("ipay_id");
					  sttres=i6+"). Transfer Amount = Rs."+amount+" ["+msg1+"-"+ipay_id+"]";
					  
				 }
			  
		  } catch (Exception e) {
			  if(msg1!=null&&(!msg1.equalsIgnoreCase("")))
			  {
				  sttres=i6+"). Transfer Amount = Rs."+amount+" "+msg1;
			  }
			  else
			  {
				  sttres=i6+"). Transfer Amount = Rs."+amount+" "+res;
			  }
		}
	 }
	  else{
		  sttres=i6+"). Transfer Amount = Rs."+amount+" No Response";
	  }
		splitlist.add(sttres);
				}
		
              // Only the call for the last index, i6 equal to countforloop, builds and shows the
              // summary; the calls for earlier parts return here.
              if(!(i6==countforloop))
            	  return; 
			  
			  String fnlpndng=fnlsplitmsg;
			  
				// Result lines are joined under the total header with dashed separators, in the
				// order the parts were sent.
				for(int j=0;j<splitlist.size();j++)
				{
					fnlpndng=fnlpndng+"\n"+"----------------------------"+"\n"+splitlist.get(j);
				}
			  
			  final String fnlmsg=fnlpndng;
			  // the transfers run on a worker thread; the result is shown on the UI thread
			  runOnUiThread(new Runnable() {
				public void run() {
			  try {
				  
				// After the summary dialog opens, the view switches to the beneficiary tab and the
				// list is refetched.
				getInfoDialog(fnlmsg);
				
				 txtlinerechargebb.setVisibility(View.VISIBLE);
					txtlinestvbb.setVisibility(View.INVISIBLE);
					lvbenilist.setVisibility(View.VISIBLE);
					scrollViewaddbene.setVisibility(View.GONE);
					txtlinetrbb.setVisibility(View.INVISIBLE);
					lvtranslist.setVisibility(View.GONE);
					try {
						hideKeyboard();
						doRequest();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(activityContext, "Error in sending request.", Toast.LENGTH_LONG).show();
					}
				
			} catch (Exception e) {
				
			}
				}
			  });
			  
		}catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		}
				/**
				 * Fetches DMRCharges for one whole amount and shows the DMRCharge field in an Info
				 * dialog. A parse failure shows a toast with the exception message.
				 */
				private void doRequestDMRCHARGE(final String parameter) throws Exception {
					final ProgressDialog progressDialog = new ProgressDialog(activityContext);
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					new Thread() {
						private Handler messageHandler;

						{
							messageHandler = new Handler() {
								public void handleMessage(Message receivedMessage) {
									super.handleMessage(receivedMessage);
									switch (receivedMessage.what) {

									case 2:
										progressDialog.dismiss();
										try {
											JSONObject jsonObj=new JSONObject(res);
										String DMRCharge=jsonObj.getString("DMRCharge");
									getInfoDialog("DMR Charges = "+DMRCharge);
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
										}
										break;
									}
								}
							};
						}

						@Override
						public void run() {
							try {
								res = CustomHttpClient.executeHttpGet(parameter);
							} catch (Exception e) {
								res = "";
								e.printStackTrace();

							}
							System.out.println("res=="+res);
							Message m = Message.obtain();
							m.what = 2;
							String text = "done";
							Bundle b = new Bundle();
							b.putString("text", text);
							m.setData(b);
							messageHandler.sendMessage(m);
						}	String res = "";
					}.start();
				}
				
				/**
				 * Works out the total cost of a split transfer: it fetches the charge for a 5000
				 * part and for the last part, adds them per part, checks the DMR balance, and then
				 * asks the user to confirm before methodTransfer runs.
				 */
				private void doRequestDMRCHARGEstring1(final String parameter, final int amtint13, final int countforloop1, final String fnlsplitmsg,
						final String rid,final String rmob,final String bbstr12,final String bbstr22,final String bbstr32,final String bbstr42,final int amtint) throws Exception {


					final ProgressDialog progressDialog = new ProgressDialog(activityContext);
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					new Thread() {
						private Handler messageHandler;

						{
							messageHandler = new Handler() {
								public void handleMessage(Message receivedMessage) {
									super.handleMessage(receivedMessage);
									switch (receivedMessage.what) {

									case 2:
										
										progressDialog.dismiss();
										
										try {
											
											// The loop runs countforloop1 + 1 times: the 5000
											// reply (res22) is counted for each full part and the
											// last-part reply (res11) once. For 12000 that is
											// twice 5000 and once 2000.
											for(int i=0;i<=countforloop1;i++)
											{
												if(i==countforloop1)
												{
													// charge for the last part
										JSONObject jsonObj=new JSONObject(res11);
									String DMRCharge=jsonObj.getString("DMRCharge");
									if(DMRCharge.contains("Total Rs"))
									{
								// The amount is read after "Total Rs" plus one more character, and
								// its decimal part is dropped. For example, a DMRCharge ending
								// "Total Rs 5050.00" adds 5050.
								String tempch=DMRCharge.substring(DMRCharge.lastIndexOf("Total Rs")+9, DMRCharge.length()).trim();
								String chgdmr="";
								if(tempch.contains("."))
								{
								 String dmrtemp=tempch.substring(0, tempch.lastIndexOf(".")).trim();
								 chgdmr=""+dmrtemp;	
								}else
								{
									chgdmr=""+tempch;
								}
								System.out.println(i+"==chgdmr11=="+chgdmr);
								try {
									chgdmrint=chgdmrint+Double.parseDouble(chgdmr);
								} catch (Exception e) {
									e.printStackTrace();
									// A number that fails to parse sets the running total to
									// negative infinity; adding later values keeps it negative, so
									// the whole check fails.
									chgdmrint=Double.NEGATIVE_INFINITY;
								}
								System.out.println(i+"==chgdmrint11=="+chgdmrint);
									}
									else
									{
										chgdmrint=Double.NEGATIVE_INFINITY;
									}
													
												}else
												{
													// charge for each 5000 part
													JSONObject jsonObj=new JSONObject(res22);
													String DMRCharge=jsonObj.getString("DMRCharge");
													if(DMRCharge.contains("Total Rs"))
													{
												String tempch=DMRCharge.substring(DMRCharge.lastIndexOf("Total Rs")+9, DMRCharge.length()).trim();
												String chgdmr="";
												if(tempch.contains("."))
												{
												 String dmrtemp=tempch.substring(0, tempch.lastIndexOf(".")).trim();
												 chgdmr=""+dmrtemp;
												}else
												{
													chgdmr=""+tempch;
												}
												System.out.println(i+"==chgdmr22=="+chgdmr);
												try {
													chgdmrint=chgdmrint+Double.parseDouble(chgdmr);
												} catch (Exception e) {
													e.printStackTrace();
													chgdmrint=Double.NEGATIVE_INFINITY;
												}
												System.out.println(i+"==chgdmrint22=="+chgdmrint);
													}	
													else
													{
														chgdmrint=Double.NEGATIVE_INFINITY;
													}
												}
											}
											// undo the -1 starting value; a failed or total-less part left it at -infinity, which stays negative
											chgdmrint=chgdmrint+1;
											System.out.println("chgdmrinttotal=="+chgdmrint);
											
											// Trace: with totals of 5050 per 5000 part and 2020
											// for a 2000 part, -1 + 5050 + 5050 + 2020 + 1 =
											// 12120, which passes and leads to the balance
											// request.
											if(chgdmrint>=0)
											{
												// check the DMR balance
												final ProgressDialog progressDialog4 = new ProgressDialog(activityContext);
												progressDialog4.setMessage("Please Wait...");
												progressDialog4.show();
												new Thread() {
													private Handler messageHandler;

													{
														messageHandler = new Handler() {
															public void handleMessage(Message receivedMessage) {
																super.handleMessage(receivedMessage);
																	switch (receivedMessage.what) {

																case 2:
																	progressDialog4.dismiss();
																	
																	try {
																		// The reply must contain "Your Balance". After "Your
																		// Balance is" and "Rs" are stripped, the decimal
																		// part is dropped, so "Your Balance is Rs 15000.75"
																		// gives 15000.
																		if(response.contains("Your Balance"))
																		{

																			String bll=response.replace("Your Balance is", "").replace("Rs", "").trim();
																			
																			String baldmr="";
																			if(bll.contains("."))
																				{
																				 String dmrtemp=bll.substring(0, bll.lastIndexOf(".")).trim();
																				 baldmr=""+dmrtemp;
																				}else
																				{
																					baldmr=""+bll;
																				}
																			System.out.println("baldmr=="+baldmr);
																			
																			double bldmrint;
																			try {
																				bldmrint=Double.parseDouble(baldmr);
																			} catch (Exception e) {
																				e.printStackTrace();
																				// A balance that fails to parse becomes -1, which
																				// the check below reports as insufficient or
																				// unreadable.
																				bldmrint=-1;
																			}
																			
																			System.out.println("bldmrint=="+bldmrint);
																			
																			if(chgdmrint < 0)
																			{
																				getInfoDialog("Error to find DMR Charges.");
																			}
																			else
																			{
																				// A balance of zero or less stops the transfer
																				// before any amount comparison is made.
																				if(bldmrint <= 0)
																				{
																					getInfoDialog("Insufficiant Balance. or Error to find Balance.");
																				}
																				else
																				{
																					// The charges shown are the grand total minus the
																					// typed amount: 12120 - 12000 = 120. The cast drops
																					// any fraction.
																					int ttldmrch=(int) (chgdmrint-amtint);
																					// The balance is compared with the total including
																					// charges, not with the bare amount.
																					if(bldmrint < chgdmrint)
																						{
																							getInfoDialog("Balance is lower than Transfer Amount."+"\nMain DMR Balance = "+bldmrint+"\nTransfer without Dmr Charges = "+amtint+"\nDmr Charges = "+ttldmrch+"\nTotal Transfer with Dmr Charges = "+chgdmrint);
																						}
																					else
																					{
																															final Dialog dialog2 = new Dialog(activityContext);
																															Window window = dialog2.getWindow();
																															dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
																															dialog2.setContentView(R.layout.customdialog);
																															dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
																																	LayoutParams.WRAP_CONTENT);
																															TextView texttitle= (TextView ) dialog2.findViewById(R.id.textViewtitle1);
																															texttitle.setText("Are you sure want to Transfer?");
																															TextView textmsg= (TextView ) dialog2.findViewById(R.id.textViewmsg1);
																															// The confirmation shows the balance, the bare
																															// amount, the charges and the grand total worked out
																															// above.
																															textmsg.setText("Main DMR Balance = "+bldmrint+"\nTransfer without Dmr Charges = "+amtint+"\nDmr Charges = "+ttldmrch+"\nTotal Transfer with Dmr Charges = "+chgdmrint);
																															textmsg.setMovementMethod(new ScrollingMovementMethod());
																															dialog2.setCancelable(false);
																															Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
																															buttonOK.setText("Transfer");
																															buttonOK.setOnClickListener(new OnClickListener() {
																																@Override
																																public void onClick(View v) {
																																	dialog2.dismiss();
																																	// Only this Transfer button starts sending money;
																																	// Cancel just closes the dialog.
																																	methodTransfer(amtint13,
																																			  countforloop1,
																																			  fnlsplitmsg,
																																			  rid,
																																			  rmob
																																			  ,bbstr12
																																			  ,bbstr22
																																			  ,bbstr32
																																			 , bbstr42);
																																}
																															});
																															Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
																															buttonCancel.setOnClickListener(new OnClickListener() {
																																@Override
																																public void onClick(View v) {
																																	dialog2.dismiss();
																																}
																															});
																															dialog2.show();
																															System.out.println("value==0.7");
																					
																					}
																				}
																			}
																			
																		}
																		else
																		{
																			getInfoDialog("Error to find Balance.");
																		}
																		
																	} catch (Exception e) {
																		e.printStackTrace();
																		Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
																		getInfoDialog("Error to find Balance.");
																	}
																		break;

																}
															}
														};
													}

													@Override
													public void run() {
														try {
															// Balance request: the text "Bal <PIN>" is
															// URL-encoded and sent as the message to the general
															// APIs endpoint, with balance=DMR.
															String balll = "Bal " + AppUtils.RECHARGE_REQUEST_PIN;
															String URL = new String("https://wallet.example/ReCharge/APIs.aspx?");
															String parameter = new String(
																	"Mob=<mobile_number>&message=<message>&source=ANDROID");
															parameter = parameter.replaceAll("<message>",
																	URLEncoder.encode(balll));
															parameter = parameter.replaceAll("<mobile_number>",
																	AppUtils.RECHARGE_REQUEST_MOBILENO);
															String fnlurl = URL+parameter+"&balance=DMR";
															
													         response = CustomHttpClient
																	.executeHttpGet(fnlurl);
													         System.out.println("balancedmrrrr=="+response);
														} catch (Exception e) {
															response = "";
															e.printStackTrace();

														}
														System.out.println("res==" + response);
														Message m = Message.obtain();
														m.what = 2;
														String text = "done";
														Bundle b = new Bundle();
														b.putString("text", text);
														m.setData(b);
														messageHandler.sendMessage(m);
													}

													String response = "";
												}.start();
											}
										else
										{
											getInfoDialog("Error to find DMR Charges.");
										}	
											
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
											getInfoDialog("Error to find DMR Charges.");
										}
										break;
									}
								}
							};
						}

						@Override
						public void run() {
							try {

								// The loop makes at most two requests: the last part's amount at i
								// equal to countforloop1, and 5000 once at i equal to 0 when there
								// are full parts. With countforloop1 of 0 only the first request
								// is made.
								for(int i=0;i<=countforloop1;i++)
								{
									
									
									if(i==countforloop1)
									{
										String parameter33=parameter.replaceAll("<amnt>", amtint13+"");
										try {
											res11 = CustomHttpClient.executeHttpGet(parameter33);
										} catch (Exception e) {
											e.printStackTrace();
											res11="";
										}
									}
									else if(i==0)
									{	// the 5000 charge is fetched only once
										// Every full part costs the same, so one reply for 5000 is
										// reused for all of them in the handler.
										String parameter44=parameter.replaceAll("<amnt>", 5000+"");
										try {
											res22 = CustomHttpClient.executeHttpGet(parameter44);
										} catch (Exception e) {
											e.printStackTrace();
											res22="";
										}
									}
									
								}
								
							} catch (Exception e) {
								res11 = "";
								res22 = "";
								e.printStackTrace();

							}
							System.out.println("res11=="+res11);
							System.out.println("res22=="+res22);
							Message m = Message.obtain();
							m.what = 2;
							String text = "done";
							Bundle b = new Bundle();
							b.putString("text", text);
							m.setData(b);
							messageHandler.sendMessage(m);
						}	String res11 = "";String res22 = "";
						// Starts at -1 so the handler's final +1 can undo it; a total left
						// negative means the charges could not be read.
						double chgdmrint=-1;
					}.start();
				}
				
				/**
				 * Sends the transfer parts one after another on a single worker thread. The
				 * progress dialog closes only after every part, including the 10-second pauses,
				 * has finished.
				 */
				private void methodTransfer(final int amtint13, final int countforloop1, final String fnlsplitmsg, final String rid, final String rmob
						, final String bbstr12, final String bbstr22, final String bbstr32, final String bbstr42) {

					

					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activityContext);
					AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username","");
					AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
					
					SharedPreferences sharedPrefsdd=PreferenceManager.getDefaultSharedPreferences(activityContext);
					final String valdmob=sharedPrefsdd.getString("valimob","");
				final ProgressDialog progressDialog77 = ProgressDialog.show(activityContext,
					"Sending Request!!!", "Please Wait...");
				new Thread() {
					private Handler messageHandler;

					{
						messageHandler = new Handler() {
							public void handleMessage(Message receivedMessage) {
								super.handleMessage(receivedMessage);
								switch (receivedMessage.what) {

								case 2:
									progressDialog77.dismiss();
								
									break;

								}
							}
						};
					}

					@Override
					public void run() {
						// Waits 300 ms in steps of 100 ms before the first part; an interrupt ends
						// the wait early.
						int waited=0;
						while(waited<300) {
						    try {
						        sleep(100);
						        waited+=100;
						    }
						    catch(InterruptedException e){
						    	e.printStackTrace();
						        break;
						    }
						}
						
						try {
						// The full 5000 parts go first and the remainder goes last; the call for
						// the last index also produces the summary dialog.
						for(int i=0;i<=countforloop1;i++)
						{
							if(i==countforloop1)
							{
								String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/SendMoney?" +
										"MobileNo=<mobile_number>&PinNo=<pinno>&Amount=<amnt>&pinnumber=<pinno2>&sndrmobile=<validation_mobileno>&servicename=2&benid=<benid>&" +
										"benmobile=<benmob>&benname=<bennm>&benbankname=<bnknm>&benaccountno=<accno>&ifsc=<ifsc>");
								// service name is fixed to 2
								parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
								parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<pinno2>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<validation_mobileno>", valdmob);
								// The last part carries amtint13, the remainder worked out by the
								// proceed button, which can itself be exactly 5000.
								parameter=parameter.replaceAll("<amnt>", amtint13+"");
								parameter=parameter.replaceAll("<benid>", URLEncoder.encode(rid)).replaceAll("<benmob>", URLEncoder.encode(rmob)).replaceAll("<bennm>", URLEncoder.encode(bbstr12));
								parameter=parameter.replaceAll("<bnknm>", URLEncoder.encode(bbstr22)).replaceAll("<accno>", URLEncoder.encode(bbstr32))
										.replaceAll("<ifsc>", URLEncoder.encode(bbstr42));
								
								PreferenceManager.getDefaultSharedPreferences(FragmentDMTBenifiListcby.this);
								
								try {
									// Blocking call on this worker thread: the next part is not
									// sent until this one has returned and been recorded in
									// splitlist.
									doRequestTransferbb(parameter,fnlsplitmsg,i,countforloop1,amtint13);
					
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}
							else
							{
								
								String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/SendMoney?" +
										"MobileNo=<mobile_number>&PinNo=<pinno>&Amount=<amnt>&pinnumber=<pinno2>&sndrmobile=<validation_mobileno>&servicename=2&benid=<benid>&" +
										"benmobile=<benmob>&benname=<bennm>&benbankname=<bnknm>&benaccountno=<accno>&ifsc=<ifsc>");
								// service name is fixed to 2
								parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
								parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<pinno2>", AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<validation_mobileno>", valdmob);
								parameter=parameter.replaceAll("<amnt>", 5000+"");
								parameter=parameter.replaceAll("<benid>", URLEncoder.encode(rid)).replaceAll("<benmob>", URLEncoder.encode(rmob)).replaceAll("<bennm>", URLEncoder.encode(bbstr12));
								parameter=parameter.replaceAll("<bnknm>", URLEncoder.encode(bbstr22)).replaceAll("<accno>", URLEncoder.encode(bbstr32))
										.replaceAll("<ifsc>", URLEncoder.encode(bbstr42));
								
								try {
									doRequestTransferbb(parameter,fnlsplitmsg,i,countforloop1,5000);
					
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}
						}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Posted after all parts; the handler only dismisses the progress dialog.
						Message m = Message.obtain();
						m.what = 2;
						String text = "done";
						Bundle b = new Bundle();
						b.putString("text", text);
						m.setData(b);
						messageHandler.sendMessage(m);
						
						
					}
				}.start();
			
					
					
				}
		
		/**
		 * Fetches the sender's remitter and beneficiary data from ValidateCustomer, stores the
		 * remitter id and pincode in preferences, and refills the beneficiary list.
		 */
		private void doRequest() throws Exception {
			final ProgressDialog progressDialog = new ProgressDialog(activityContext);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			new Thread() {
				private Handler messageHandler;

				{
					messageHandler = new Handler() {
						public void handleMessage(Message receivedMessage) {
							super.handleMessage(receivedMessage);
							switch (receivedMessage.what) {

							case 2:
								// Unlike the other handlers, the reply travels in the message
								// bundle under "text" rather than in a thread field.
								String res=receivedMessage.getData().getString("text");
								System.out.println("res=="+res);
								progressDialog.dismiss();
								
								res="["+res+"]";
								
								// The list is cleared before parsing, so a failed reply leaves it
								// empty and the old beneficiaries disappear.
								benbeanlist.clear();
								if(res!=null&&res.length()>0)
								{
								
								String result1="";
								String msg1="";
								
								String data1="";
								try {
									// With several elements, the last one's message, status and
									// inner Data win. The inner Data is read as a string and
									// parsed again below.
									JSONArray ja=new JSONArray(res);
									 for(int i=0;i<ja.length();i++)
									 {
										 JSONObject jo=ja.getJSONObject(i);
										 String  msg=jo.getString("message").trim();
										 msg1=msg;
										 JSONObject jObject=jo.getJSONObject("Data");
										 String result=jObject.getString("status");
										result1=result;
										data1=jObject.getString("Data");
									 }
								} catch (Exception e) {
									Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
								}
								
								// Any status other than True, including an empty one after a parse
								// failure, toasts the server message.
								if(result1.equalsIgnoreCase("True"))
								{
										data1="["+data1+"]";
										String beneficiary="";
										String remitter="";
									try {
										
										JSONArray ja=new JSONArray(data1);
										 for(int i=0;i<ja.length();i++)
										 {
											 JSONObject jo=ja.getJSONObject(i);
											  beneficiary=jo.getString("beneficiary").trim();
											  remitter=jo.getString("remitter").trim();
										 }
									} catch (Exception e) {
										Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
									}
									
									// remitter
									try {
										
										// The remitter value must parse as a JSON array. If it
										// does not, both stored values are reset to empty, and
										// adding or verifying a beneficiary then stops with
										// "Invalid Remitter ID".
										JSONArray ja=new JSONArray(remitter);
										 for(int i1=0;i1<ja.length();i1++)
										 {
											 JSONObject jo1=ja.getJSONObject(i1);
											 String  rmid=jo1.getString("id").trim();
											 String  pincode=jo1.getString("pincode").trim();
											// commit writes synchronously, so the add and verify
											// handlers read the new remitterId as soon as this
											// returns.
											SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(activityContext).edit();
											editor1.putString("remitterId", rmid);
											editor1.putString("remitpincode", pincode);
											editor1.commit();
										 }
									} catch (Exception e) {
										e.printStackTrace();
										SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(activityContext).edit();
										editor1.putString("remitterId", "");
										editor1.putString("remitpincode", "");
										editor1.commit();
									}
									// beneficiary
									try {
										JSONArray ja=new JSONArray(beneficiary);
										
										 for(int i=0;i<ja.length();i++)
										 {
											 JSONObject jo=ja.getJSONObject(i);
											 // A beneficiary's status field is stored as its
											 // verified flag, which BenAdapter compares with "1".
											 String is_verified=jo.getString("status").trim();
											 String  recipient_id=jo.getString("id").trim();
											 String  recipient_mobile=jo.getString("mobile").trim();
											 String  recipient_name=jo.getString("name").trim();
											 String  account=jo.getString("account").trim();
											 String  ifsc=jo.getString("ifsc").trim();
											 String  bank=jo.getString("bank").trim();
											 // last_success_imps is stored as the validated flag
											 // shown as "Validated" in each row.
											 String  last_success_imps=jo.getString("last_success_imps").trim();//validated
																	
																	BencbyBean bb1=new BencbyBean();
																	bb1.setIs_verified(is_verified);
																	bb1.setRecipient_id(recipient_id);
																	bb1.setRecipient_mobile(recipient_mobile);
																	bb1.setRecipient_name(recipient_name);
																	bb1.setAccount(account);
																	bb1.setBank(bank);
																	bb1.setIfsc(ifsc);
																	bb1.setValidated(last_success_imps);
																// A missing key in any beneficiary stops the loop;
																// beneficiaries parsed before it are still listed.
																benbeanlist.add(bb1);
											 }
									}catch (Exception e) {
										Toast.makeText(activityContext, "Error!!! "+e.getMessage(), Toast.LENGTH_LONG).show();
									}
								}
								else
								{
									 Toast.makeText(activityContext, msg1, Toast.LENGTH_LONG).show();
								}	
							}
								else
								{
									Toast.makeText(activityContext, "Error to get response.", Toast.LENGTH_LONG).show();
								}
								// A new adapter is bound after every reply so the list reflects
								// the refilled benbeanlist.
								adapterbb=new BenAdapter(activityContext,benbeanlist);
								lvbenilist.setAdapter(adapterbb);
								adapterbb.notifyDataSetChanged();
							break;
							}
						}
					};
				}

				@Override
				public void run() {
					// Waits 300 ms before requesting; an interrupt cuts the wait short and the
					// request still runs.
					int waited=0;
					while(waited<300) {
					    try {
					        sleep(100);
					        waited+=100;
					    }
					    catch(InterruptedException e){
					    	e.printStackTrace();
					        break;
					    }
					}
					
					Message m = Message.obtain();
					m.what = 2;
					SharedPreferences sharedPrefsrr=PreferenceManager.getDefaultSharedPreferences(activityContext);
					final String valdmob=sharedPrefsrr.getString("valimob","");
					// ValidateCustomer is called with the sender mobile from valimob; a failed GET
					// posts an empty text, which parses as "[]".
					String parameter=new String("https://wallet.example/ReCharge/CBRMoneytransfer.asmx/ValidateCustomer?MobileNo=<mobile_number>&PinNo=<pinno>&mobilenumber=<validation_mobileno>");
					parameter=parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<validation_mobileno>", valdmob);
					parameter=parameter.replaceAll("<pinno>", AppUtils.RECHARGE_REQUEST_PIN);
					String text;
					try {
						text = CustomHttpClient
								.executeHttpGet(parameter);
					} catch (Exception e) {
						text = "";
						e.printStackTrace();

					}
					Bundle b = new Bundle();
					b.putString("text", text);
					m.setData(b);
					messageHandler.sendMessage(m);
					
					
				}
			}.start();
		}
		
	}
