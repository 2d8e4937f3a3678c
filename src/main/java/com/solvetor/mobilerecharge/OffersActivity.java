/*
 * Fetches a list of offers from a recharge server, shows them in a list, and lets the user book an
 * offer by quantity. onCreate copies the saved username and pin into static AppUtils fields,
 * builds an OFFERLIST GET URL and fetches it on a background thread. A main-thread Handler parses
 * the JSON array into OfferBean objects in croplist, which TansAdapter55 renders. Each row loads
 * its image from a local DownloadImages folder when listValidFiles finds the file there, and
 * otherwise hands the view to DownloadImageTask. Booking dialogs compute price times quantity and
 * post an OFFERBOOK request whose reply getInfoDialog shows, and the back key returns to one of
 * two home screens chosen by the server_pref preference.
 */
package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class OffersActivity extends BaseActivity
{
	/**
	 * Offers parsed from the server response. It is cleared in onCreate before the fetch and
	 * filled by the Handler, and the same list object is passed to the adapter, so the adapter
	 * reads the rows the Handler added.
	 */
	List<OfferBean> croplist=new ArrayList<OfferBean>();
	private ListView lvoffer;
	Context context;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The offers layout goes into linearContentLayout and the title into txtHeader; both
		// fields are inherited from BaseActivity, so super.onCreate must run first.
		LayoutInflater.from(this).inflate(R.layout.offers, linearContentLayout); 
		txtHeader.setText("Leo Offers");
		context=this;
		// Relaxes the thread policy on the thread running onCreate so that network or disk work
		// done there is not rejected by StrictMode; it applies only on SDK levels above 9.
		if (Build.VERSION.SDK_INT > 9) 
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		lvoffer=(ListView)findViewById(R.id.lvoffer);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(OffersActivity.this);
		
		// The credentials are kept in static AppUtils fields, and the booking threads read them
		// from there later. A missing preference gives an empty string rather than null.
		AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs.getString("username","");
		AppUtils.RECHARGE_REQUEST_PIN=sharedPrefs.getString("pin","");
		
		croplist.clear();
    	// The placeholders are replaced with URL-encoded values, so a mobile value of "98 76"
    	// becomes "98+76" in the query. URLEncoder escapes '$' and '\', so the encoded value
    	// cannot be read as a replaceAll group reference.
    	String url2=new String("https://recharge.example/ReCharge/APIAndroid.aspx?Mob=<mobile_number>&pin=<pin>&Cmd=OFFERLIST&source=ANDROID");
		url2=url2.replaceAll("<mobile_number>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
		url2=url2.replaceAll("<pin>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
		// A final copy is needed because the anonymous Thread below captures it.
		final String url=url2;
		
		// Shown before the thread starts. Each path through case 2 of the Handler dismisses it.
		final ProgressDialog progressDialog = ProgressDialog.show(OffersActivity.this,
				"Getting Offer !!!", "Please Wait...");
		
		// run performs the blocking GET off the UI thread and always sends one message with what
		// set to 2. The response body is stored under "text". On any exception the body is the
		// empty string, which the Handler treats as "No Data Available."
		Thread mThread = new Thread() {
			
			private String grptext = "";

			@Override
			public void run() 
			{
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				try 
				{		
					grptext = CustomHttpClient.executeHttpGet(url);
					Bundle b = new Bundle();
					b.putString("text", grptext);
					grpresp.setData(b);
				}
				catch (Exception e) 
				{
					grptext = "";
					e.printStackTrace();
					
					Bundle b = new Bundle();
					b.putString("text", grptext);
					grpresp.setData(b);
				}
				grpmessageHandler2.sendMessage(grpresp);

			}

			// This field initializer runs when the Thread object is constructed inside onCreate,
			// on the main thread. The no-argument Handler therefore binds to the main looper, and
			// handleMessage can touch views and show toasts.
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) 
					{
					case 2:
						// The text is trimmed before the emptiness check. An empty or blank body
						// goes to the else branch, not to the JSON parser.
						String grpsms = grpmsg2.getData().getString("text").trim();
						try
						{
							if(grpsms !=null && !grpsms.equals(""))
							{
								// The body must be a JSON array of objects that each carry Id,
								// ItemName, ItemDescription, ItemUrl, ItemImage, Price, MinQty and
								// IsActive. A missing key, a wrong type or a non-array body throws
								// and shows the "Error to connect server." toast. Any offers added
								// before the failure stay in croplist, but no adapter is set.
								JSONArray jary=new JSONArray(grpsms);
								System.out.println("jary=="+jary.length());
								for (int i = 0; i < jary.length(); i++)
								{
									JSONObject jo=(JSONObject) jary.get(i);
									OfferBean fb=new OfferBean();
									fb.setId(jo.getInt("Id"));
									fb.setItemName(jo.getString("ItemName"));
									fb.setItemDescription(jo.getString("ItemDescription"));
									fb.setItemUrl(jo.getString("ItemUrl"));
									fb.setItemImage(jo.getString("ItemImage"));
									fb.setPrice(jo.getString("Price"));
									fb.setMinQty(jo.getString("MinQty"));
									fb.setIsActive(jo.getBoolean("IsActive"));
									croplist.add(fb);
								}
								// A new adapter is built once, after all items are parsed, and
								// wraps croplist directly.
								TansAdapter55 adapter=new TansAdapter55(OffersActivity.this, croplist);
								lvoffer.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								progressDialog.dismiss();
							}
							else
							{
								progressDialog.dismiss();
								Toast.makeText(OffersActivity.this,"No Data Available.", Toast.LENGTH_LONG).show();
							}
							
						} 
						catch (Exception e)
						{
							progressDialog.dismiss();
							Toast.makeText(OffersActivity.this,"Error to connect server.", Toast.LENGTH_LONG).show();
						}
						break;
					} 
				}
			};
		};
		mThread.start();
		
		
	}

	/**
	 * Creates LeoRecharge and then LeoRecharge/DownloadImages on external storage, scans that
	 * folder, and returns a list that holds the given name if a file with exactly that name
	 * exists. Otherwise the list is empty. When storage is not mounted it returns an empty list,
	 * so callers fall back to downloading the image.
	 */
	private List<String> listValidFiles(final String filename) 
	{
		List<String> filelis = new ArrayList<String>();
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) 
		{
			String extStorageDirectoryMain = Environment.getExternalStorageDirectory().toString();
			File bonrixNewFolder = new File(extStorageDirectoryMain + "/LeoRecharge");
			// mkdir creates only one level, so the parent folder has to exist before
			// DownloadImages is created below it. If the folder already exists, mkdir returns
			// false and nothing changes.
			bonrixNewFolder.mkdir();
			
			
			String extStorageDirectory = Environment.getExternalStorageDirectory().toString()+ "/LeoRecharge";
			File myNewFolder = new File(extStorageDirectory+ "/DownloadImages");
			myNewFolder.mkdir();
			
			File dir = new File(Environment.getExternalStorageDirectory().toString()+ "/LeoRecharge"+ "/DownloadImages");
			// the filter only collects matching names; its own result is not used
			dir.list(new FilenameFilter() 
			{
				public boolean accept(File dir, String name) 
				{
				
					// Matching is exact and case-sensitive. For a folder holding "a.png" and
					// "b.png" and a filename of "a.png", filelis ends as ["a.png"].
					if (name.equals(filename))
					{
						filelis.add(name);
					}
					return false;
				}
			});

		}
		return filelis;
	}
	
	/**
	 * Adapter over a list of OfferBean. Each row shows name, description, price and image, and
	 * three click targets lead to the details and booking dialogs. It holds the list by reference,
	 * so its count follows whatever list it was given.
	 */
	public class TansAdapter55 extends BaseAdapter {

		private List<OfferBean> translst11;
		private Context context; 
		private LayoutInflater inflater = null; 
		/**
		 * The inflater is fetched once here and reused for every new row in getView.
		 */
		public TansAdapter55(Context homeScreenActivity, List<OfferBean> translst)
		{ 
			context = homeScreenActivity;
			translst11 = translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		}

		@Override
		public int getCount() 
		{
			return translst11.size();
		}

		@Override
		public Object getItem(int position) 
		{
			// Returns the position boxed as an Integer, not the OfferBean. Code that needs the
			// bean has to index the list itself.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}
       
		/**
		 * Binds one row: it reuses or inflates the view, fills the text, resolves the image and
		 * reattaches all three click listeners. The listeners close over this position's bean, so
		 * a recycled row never keeps listeners for an earlier offer.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{ 
			
			View vi=convertView;
			ViewHolder holder;
			// A new row is inflated and its child views are cached in a ViewHolder stored as the
			// tag. Recycled rows take the holder from the tag instead of searching the view tree
			// again.
			if(convertView==null)
			{ 
				vi = inflater.inflate(R.layout.offer_raw, parent,false); 
				holder = new ViewHolder(); 
				holder.row00=(TextView)vi.findViewById(R.id.textname); 
				holder.row11=(TextView)vi.findViewById(R.id.textdisc); 
				holder.row22=(TextView)vi.findViewById(R.id.textprice);
				holder.btn00=(Button)vi.findViewById(R.id.btnweb);
				holder.btn11=(Button)vi.findViewById(R.id.btnbook);
				holder.img00=(ImageView)vi.findViewById(R.id.imageitem);
				vi.setTag(holder);
			}
			
			else 
			{ 
				holder = (ViewHolder) vi.getTag();
			} 
			
			final OfferBean fbb=translst11.get(position);
			holder.row00.setText(fbb.getItemName());
			holder.row11.setText(fbb.getItemDescription());
			// The price string is shown as received, with an "Rs. " prefix and no numeric
			// formatting.
			holder.row22.setText("Rs. "+ fbb.getPrice());
			
			// The first character of ItemImage is dropped, and the file name is the text after the
			// last '/'. For "~/Img/a.png", imgurl is "/Img/a.png" and imgnm is "a.png". An empty
			// ItemImage makes substring(1) throw.
			String imgurl=fbb.getItemImage().substring(1);
			final String imgnm=imgurl.substring(imgurl.lastIndexOf("/")+1).trim(); 
			List<String> listimgnm=listValidFiles(imgnm);
			if(listimgnm.size()>0)
			{
				// Reads the cached file. decodeFile returns null for an unreadable file, and
				// setImageBitmap(null) leaves the view blank.
				Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()+ "/LeoRecharge"+ "/DownloadImages/"+imgnm);
				holder.img00.setImageBitmap(bmp);
			}
			else
			{
				String imageUrl=new String("http://recharge.example/Recharge"+imgurl);
				holder.img00.setTag(imageUrl);
	            DownloadImageTask mTask = new DownloadImageTask();
	            mTask.execute(holder.img00);
			}
			
			// Tapping the image opens a full-screen details dialog. The listener that holder.btn00
			// gets below opens the same dialog.
			holder.img00.setOnClickListener(new View.OnClickListener() 
			{
				
				
				
				@Override
				public void onClick(View v)
				{
					final Dialog viewDialog1123 = new Dialog(context);
					// FLAG_DIM_BEHIND darkens the list behind the dialog.
					viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					// requestWindowFeature has to run before setContentView, because the window
					// features cannot change once content is set.
					viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater lin1l = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View dialogView1123 = lin1l.inflate(R.layout.offer_details, null); 
					viewDialog1123.setContentView(dialogView1123);

					viewDialog1123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,	WindowManager.LayoutParams.MATCH_PARENT);

					
					
					// The dialog is shown before its views are looked up. This works because they
					// are found on dialogView1123, which is already inflated.
					viewDialog1123.show();

					TextView textname22=(TextView)dialogView1123.findViewById(R.id.textname22);
					TextView textdisc22=(TextView)dialogView1123.findViewById(R.id.textdisc22);
					TextView textprice22=(TextView)dialogView1123.findViewById(R.id.textprice22);
					Button btnbook22=(Button)dialogView1123.findViewById(R.id.btnbook22);
					ImageView imageitem22=(ImageView)dialogView1123.findViewById(R.id.imageitem22);
					
					textname22.setText(fbb.getItemName());
					textdisc22.setText(fbb.getItemDescription());
					textprice22.setText("Rs. "+ fbb.getPrice());
					
					// Resolves the image the same way the row does: the cached file if
					// listValidFiles finds it, otherwise a download into this dialog's ImageView.
					String imgurl=fbb.getItemImage().substring(1);
					System.out.println("imgurl="+imgurl);
					final String imgnm=imgurl.substring(imgurl.lastIndexOf("/")+1).trim(); 
					System.out.println("imgnm="+imgnm);
					List<String> listimgnm=listValidFiles(imgnm);
					if(listimgnm.size()>0)
					{
						Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()+ "/LeoRecharge"+ "/DownloadImages/"+imgnm);
						imageitem22.setImageBitmap(bmp);
					}
					else
					{
						String imageUrl=new String("http://recharge.example/Recharge"+imgurl);
						imageitem22.setTag(imageUrl);
			            DownloadImageTask mTask = new DownloadImageTask();
			            mTask.execute(imageitem22);
					}
					
					// Opens the quantity dialog over the details dialog. The details dialog stays
					// open underneath, even after a booking is sent.
					btnbook22.setOnClickListener(new View.OnClickListener() 
					{
						

						@Override
						public void onClick(View v)
						{
							
							final Dialog viewDialog = new Dialog(context);
							viewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater linr = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

							View dialogViewr = linr.inflate(R.layout.offer_registration, null); 
							viewDialog.setContentView(dialogViewr);

							viewDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,	WindowManager.LayoutParams.WRAP_CONTENT);

							viewDialog.show();
							
							Button btnBookOrder=(Button)viewDialog.findViewById(R.id.btnBookOrder);
							final TextView txtPrice=(TextView)viewDialog.findViewById(R.id.txtPrice);
							TextView textqtymin=(TextView)viewDialog.findViewById(R.id.textqtymin);
							final TextView txtTotalPrice=(TextView)viewDialog.findViewById(R.id.txtTotalPrice);
							final EditText edtQty=(EditText)viewDialog.findViewById(R.id.edtQty);
							
							// These values are captured as finals so that the TextWatcher and the
							// booking listener can read them later.
							final String price=fbb.getPrice();
							TextView txtHeaderitem=(TextView)viewDialog.findViewById(R.id.txtHeaderitem);
							txtHeaderitem.setText(""+fbb.getItemName());
							final int prid=fbb.getId();
							final String prqt=fbb.getMinQty();
							final String prnm=fbb.getItemName();
							
							textqtymin.setText("Min Quantity : "+prqt);
							txtPrice.setText(""+price);
							// The quantity field starts at the minimum quantity, so the first
							// total is MinQty times Price. MinQty "2" and Price "150" give "Rs.
							// 300.0", because the double is concatenated with its ".0".
							edtQty.setText(prqt);
							
							// If MinQty is not an integer or Price is not a number, parsing
							// throws, the trace is printed and the total keeps its layout text.
							try
							{
								String totalqty=edtQty.getText().toString().trim();
								int totalQtyConv=Integer.parseInt(totalqty);
								double totalPriceConv=Double.parseDouble(price);
								double finalamt=totalQtyConv*totalPriceConv;
								
								txtTotalPrice.setText("Rs. "+finalamt);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
							}
							
							// Recomputes the total on each edit. When the field is empty or not an
							// integer, parsing throws and the previous total stays on screen, so
							// the total can show an older quantity until the field parses again.
							edtQty.addTextChangedListener(new TextWatcher() 
							{
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) 
								{
									try
									{
										String totalqty=edtQty.getText().toString().trim();
										int totalQtyConv=Integer.parseInt(totalqty);
										double totalPriceConv=Double.parseDouble(price);
										double finalamt=totalQtyConv*totalPriceConv;
										
										txtTotalPrice.setText("Rs. "+finalamt);
									}
									catch (Exception e) 
									{
										e.printStackTrace();
									}
									
									
								}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count,
										int after)
								{
									
								}
								
								@Override
								public void afterTextChanged(Editable s)
								{
									
								}
							});
							
							btnBookOrder.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v)
								{
									// The "Rs." prefix is stripped from the displayed total and
									// the rest is sent as Amount, so "Rs. 300.0" becomes "300.0".
									String ttlprice=txtTotalPrice.getText().toString().replace("Rs.", "").trim();
									String prqty=edtQty.getText().toString().trim();
									// MinQty is parsed outside any try block, so it must be an
									// integer string for this click to complete.
									int qt=Integer.parseInt(prqt);
									if(prqty.length()<=0)
									{
										Toast.makeText(OffersActivity.this, "Quantity must be grater or equal Minimum Quantity.", Toast.LENGTH_LONG).show();
									}
									else if(ttlprice.length()<=0)
									{
										Toast.makeText(OffersActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
									}
									else
									{
										// A quantity that does not parse stays 0. It is then
										// rejected by the minimum check whenever the minimum is
										// above 0, and the request is not sent.
										int intqty=0;
										try
										{
											int qq=Integer.parseInt(prqty);
											intqty=qq;
										}
										catch (Exception e)
										{
										}
										
										if(intqty<qt)
										{
											Toast.makeText(OffersActivity.this, "Quantity must be grater or equal Minimum Quantity.", Toast.LENGTH_LONG).show();
										}
										else
										{
											// Only the quantity dialog is dismissed here. The
											// progress dialog takes its place until the server
											// replies.
											viewDialog.dismiss();
											
											final ProgressDialog progressDialog = ProgressDialog.show(OffersActivity.this,
													"Sending Request!!!", "Please Wait...");
											
											// run posts the booking form off the UI thread. The
											// Handler is built in the instance initializer below,
											// which runs during construction on the main thread,
											// so its replies are handled there.
											Thread mThread = new Thread() {
												private Handler grpmessageHandler2;

												@Override
												public void run() {
													Message grpresp = Message.obtain();
													grpresp.what = 2;
													String grptext;
													try {
														// The capacity of 1 is only an initial size. The
														// list grows to hold all eight or nine pairs.
														ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
																1);
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Mob",
																		AppUtils.RECHARGE_REQUEST_MOBILENO));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"pin",
																		AppUtils.RECHARGE_REQUEST_PIN));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Cmd",
																		"OFFERBOOK"));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"ItemId",
																		""
																				+ prid));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"ItemName",
																		prnm));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Amount",
																		ttlprice));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Qty",
																		prqty));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"source",
																		"ANDROID"));
														
														SharedPreferences sharedPrefs = PreferenceManager
																.getDefaultSharedPreferences(OffersActivity.this);

														// server_pref defaults to 1 when unset. Only a
														// stored value of 2 adds the extra balance pair.
														int serverpos = sharedPrefs.getInt(
																"server_pref", 1);
														if(serverpos==2)
														{
															nameValuePairs.add(new BasicNameValuePair("balance", "DMR"));
														}
														// The booking goes to the same endpoint as the offer
														// list, as a form POST rather than a query string.
														grptext = CustomHttpClient
																.executeHttpPost(
																		"https://recharge.example/ReCharge/APIAndroid.aspx",
																		nameValuePairs);
														System.out
																.println("url----"
																		+ grptext);

														Bundle b = new Bundle();
														b.putString("text",
																grptext);
														grpresp.setData(b);
													} 
													catch (Exception ex) 
													{
														// On any exception the user sees the literal text
														// "Error" in the info dialog.
														grptext = "Error";
														Bundle b = new Bundle();
														b.putString("text",
																grptext);
														grpresp.setData(b);
														ex.printStackTrace();
													}
													grpmessageHandler2
															.sendMessage(grpresp);
												}

												{
													grpmessageHandler2 = new Handler() {
														@Override
														public void handleMessage(
																Message grpmsg2) 
														{
															super.handleMessage(grpmsg2);
															switch (grpmsg2.what) 
															{
																case 2:
																	// The trimmed server reply is shown as-is, without
																	// parsing.
																	String res = grpmsg2.getData().getString("text").trim();
																	getInfoDialog(res);
																break;
															}
															// Dismissed after the switch, so the progress dialog
															// closes for any message this Handler receives.
															progressDialog.dismiss();
														}
													};
												}

											};
											mThread.start();
											
											
										}
									}
									
									
								}
							});
							
							
						}
					});
					
					
				}
			});
			
			// The web button opens the same details dialog as the image tap, including its own
			// booking flow with identical validation and request.
			holder.btn00.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					final Dialog viewDialog1123 = new Dialog(context);
					viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater lin1l = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View dialogView1123 = lin1l.inflate(R.layout.offer_details, null); 
					viewDialog1123.setContentView(dialogView1123);

					viewDialog1123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,	WindowManager.LayoutParams.MATCH_PARENT);

					
					
					viewDialog1123.show();

					TextView textname22=(TextView)dialogView1123.findViewById(R.id.textname22);
					TextView textdisc22=(TextView)dialogView1123.findViewById(R.id.textdisc22);
					TextView textprice22=(TextView)dialogView1123.findViewById(R.id.textprice22);
					Button btnbook22=(Button)dialogView1123.findViewById(R.id.btnbook22);
					ImageView imageitem22=(ImageView)dialogView1123.findViewById(R.id.imageitem22);
					
					textname22.setText(fbb.getItemName());
					textdisc22.setText(fbb.getItemDescription());
					textprice22.setText("Rs. "+ fbb.getPrice());
					
					// Uses the same image path rule as the row: the first character is dropped and
					// the file name is taken after the last '/'.
					String imgurl=fbb.getItemImage().substring(1);
					final String imgnm=imgurl.substring(imgurl.lastIndexOf("/")+1).trim(); 
					List<String> listimgnm=listValidFiles(imgnm);
					if(listimgnm.size()>0)
					{
						Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()+ "/LeoRecharge"+ "/DownloadImages/"+imgnm);
						imageitem22.setImageBitmap(bmp);
					}
					else
					{
						String imageUrl=new String("http://recharge.example/Recharge"+imgurl);
						imageitem22.setTag(imageUrl);
			            DownloadImageTask mTask = new DownloadImageTask();
			            mTask.execute(imageitem22);
					}
					
					// The booking dialog opened from here behaves like the one reached by tapping
					// the image, and leaves this details dialog open under it.
					btnbook22.setOnClickListener(new View.OnClickListener() 
					{
						

						@Override
						public void onClick(View v)
						{
							
							final Dialog viewDialog = new Dialog(context);
							viewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater linr = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

							View dialogViewr = linr.inflate(R.layout.offer_registration, null); 
							viewDialog.setContentView(dialogViewr);

							viewDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,	WindowManager.LayoutParams.WRAP_CONTENT);

							viewDialog.show();
							
							Button btnBookOrder=(Button)viewDialog.findViewById(R.id.btnBookOrder);
							final TextView txtPrice=(TextView)viewDialog.findViewById(R.id.txtPrice);
							TextView textqtymin=(TextView)viewDialog.findViewById(R.id.textqtymin);
							final TextView txtTotalPrice=(TextView)viewDialog.findViewById(R.id.txtTotalPrice);
							final EditText edtQty=(EditText)viewDialog.findViewById(R.id.edtQty);
							
							final String price=fbb.getPrice();
							TextView txtHeaderitem=(TextView)viewDialog.findViewById(R.id.txtHeaderitem);
							txtHeaderitem.setText(""+fbb.getItemName());
							final int prid=fbb.getId();
							final String prqt=fbb.getMinQty();
							final String prnm=fbb.getItemName();
							
							textqtymin.setText("Min Quantity : "+prqt);
							txtPrice.setText(""+price);
							// Prefilled with the minimum, so the initial total equals MinQty times
							// Price, as in the other booking dialogs.
							edtQty.setText(prqt);
							
							try
							{
								String totalqty=edtQty.getText().toString().trim();
								int totalQtyConv=Integer.parseInt(totalqty);
								double totalPriceConv=Double.parseDouble(price);
								double finalamt=totalQtyConv*totalPriceConv;
								
								txtTotalPrice.setText("Rs. "+finalamt);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
							}
							
							edtQty.addTextChangedListener(new TextWatcher() 
							{
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) 
								{
									try
									{
										String totalqty=edtQty.getText().toString().trim();
										int totalQtyConv=Integer.parseInt(totalqty);
										double totalPriceConv=Double.parseDouble(price);
										double finalamt=totalQtyConv*totalPriceConv;
										
										txtTotalPrice.setText("Rs. "+finalamt);
									}
									catch (Exception e) 
									{
										e.printStackTrace();
									}
									
									
								}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count,
										int after)
								{
									
								}
								
								@Override
								public void afterTextChanged(Editable s)
								{
									
								}
							});
							
							btnBookOrder.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v)
								{
									// Amount and Qty are taken from the displayed total and the
									// typed quantity at the moment of the click.
									String ttlprice=txtTotalPrice.getText().toString().replace("Rs.", "").trim();
									String prqty=edtQty.getText().toString().trim();
									int qt=Integer.parseInt(prqt);
									if(prqty.length()<=0)
									{
										Toast.makeText(OffersActivity.this, "Quantity must be grater or equal Minimum Quantity.", Toast.LENGTH_LONG).show();
									}
									else if(ttlprice.length()<=0)
									{
										Toast.makeText(OffersActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
									}
									else
									{
										int intqty=0;
										try
										{
											int qq=Integer.parseInt(prqty);
											intqty=qq;
										}
										catch (Exception e)
										{
										}
										
										if(intqty<qt)
										{
											Toast.makeText(OffersActivity.this, "Quantity must be grater or equal Minimum Quantity.", Toast.LENGTH_LONG).show();
										}
										else
										{
											viewDialog.dismiss();
											
											final ProgressDialog progressDialog = ProgressDialog.show(OffersActivity.this,
													"Sending Request!!!", "Please Wait...");
											
											// Same background POST and main-thread reply handling
											// as the image-tap booking.
											Thread mThread = new Thread() {
												private Handler grpmessageHandler2;

												@Override
												public void run() {
													Message grpresp = Message.obtain();
													grpresp.what = 2;
													String grptext;
													try {
														ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
																1);
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Mob",
																		AppUtils.RECHARGE_REQUEST_MOBILENO));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"pin",
																		AppUtils.RECHARGE_REQUEST_PIN));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Cmd",
																		"OFFERBOOK"));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"ItemId",
																		""
																				+ prid));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"ItemName",
																		prnm));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Amount",
																		ttlprice));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"Qty",
																		prqty));
														nameValuePairs
																.add(new BasicNameValuePair(
																		"source",
																		"ANDROID"));
														
														SharedPreferences sharedPrefs = PreferenceManager
																.getDefaultSharedPreferences(OffersActivity.this);

														int serverpos = sharedPrefs.getInt(
																"server_pref", 1);
														if(serverpos==2)
														{
															nameValuePairs.add(new BasicNameValuePair("balance", "DMR"));
														}
														grptext = CustomHttpClient
																.executeHttpPost(
																		"https://recharge.example/ReCharge/APIAndroid.aspx",
																		nameValuePairs);
														System.out
																.println("url----"
																		+ grptext);

														Bundle b = new Bundle();
														b.putString("text",
																grptext);
														grpresp.setData(b);
													} 
													catch (Exception ex) 
													{
														grptext = "Error";
														Bundle b = new Bundle();
														b.putString("text",
																grptext);
														grpresp.setData(b);
														ex.printStackTrace();
													}
													grpmessageHandler2
															.sendMessage(grpresp);
												}

												{
													grpmessageHandler2 = new Handler() {
														@Override
														public void handleMessage(
																Message grpmsg2) 
														{
															super.handleMessage(grpmsg2);
															switch (grpmsg2.what) 
															{
																case 2:
																	String res = grpmsg2.getData().getString("text").trim();
																	getInfoDialog(res);
																break;
															}
															progressDialog.dismiss();
														}
													};
												}

											};
											mThread.start();
											
											
										}
									}
									
									
								}
							});
							
							
						}
					});
					
					
				}
			});
			
			// The book button skips the details dialog and opens the quantity dialog directly over
			// the list.
			holder.btn11.setOnClickListener(new View.OnClickListener() {
				
				
				
				@Override
				public void onClick(View v)
				{
					
					final Dialog viewDialog = new Dialog(context);
					viewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater linr = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					View dialogViewr = linr.inflate(R.layout.offer_registration, null); 
					viewDialog.setContentView(dialogViewr);

					viewDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,	WindowManager.LayoutParams.WRAP_CONTENT);

					viewDialog.show();
					
					Button btnBookOrder=(Button)viewDialog.findViewById(R.id.btnBookOrder);
					final TextView txtPrice=(TextView)viewDialog.findViewById(R.id.txtPrice);
					TextView textqtymin=(TextView)viewDialog.findViewById(R.id.textqtymin);
					final TextView txtTotalPrice=(TextView)viewDialog.findViewById(R.id.txtTotalPrice);
					final EditText edtQty=(EditText)viewDialog.findViewById(R.id.edtQty);
					
					final String price=fbb.getPrice();
					TextView txtHeaderitem=(TextView)viewDialog.findViewById(R.id.txtHeaderitem);
					txtHeaderitem.setText(""+fbb.getItemName());
					final int prid=fbb.getId();
					final String prqt=fbb.getMinQty();
					final String prnm=fbb.getItemName();
					
					textqtymin.setText("Min Quantity : "+prqt);
					txtPrice.setText(""+price);
					// MinQty is written into the field before the watcher is added, so this first
					// fill is totalled by the explicit try block and not by onTextChanged.
					edtQty.setText(prqt);
					
					try
					{
						String totalqty=edtQty.getText().toString().trim();
						int totalQtyConv=Integer.parseInt(totalqty);
						double totalPriceConv=Double.parseDouble(price);
						double finalamt=totalQtyConv*totalPriceConv;
						
						txtTotalPrice.setText("Rs. "+finalamt);
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					
					edtQty.addTextChangedListener(new TextWatcher() 
					{
						
						// Fires on every keystroke. A value that does not parse leaves the last
						// valid total in place.
						@Override
						public void onTextChanged(CharSequence s, int start, int before,int count) 
						{
							try
							{
								String totalqty=edtQty.getText().toString().trim();
								int totalQtyConv=Integer.parseInt(totalqty);
								double totalPriceConv=Double.parseDouble(price);
								double finalamt=totalQtyConv*totalPriceConv;
								
								txtTotalPrice.setText("Rs. "+finalamt);
							}
							catch (Exception e) 
							{
								e.printStackTrace();
							}
							
							
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count,
								int after)
						{
							
						}
						
						@Override
						public void afterTextChanged(Editable s)
						{
							
						}
					});
					
					btnBookOrder.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v)
						{
							// A cleared quantity field hits the empty check first, so a stale
							// total is never sent with an empty quantity.
							String ttlprice=txtTotalPrice.getText().toString().replace("Rs.", "").trim();
							String prqty=edtQty.getText().toString().trim();
							int qt=Integer.parseInt(prqt);
							if(prqty.length()<=0)
							{
								Toast.makeText(OffersActivity.this, "Quantity must be grater or equal Minimum Quantity.", Toast.LENGTH_LONG).show();
							}
							else if(ttlprice.length()<=0)
							{
								Toast.makeText(OffersActivity.this, "Invalid Amount.", Toast.LENGTH_LONG).show();
							}
							else
							{
								int intqty=0;
								try
								{
									int qq=Integer.parseInt(prqty);
									intqty=qq;
								}
								catch (Exception e)
								{
								}
								
								// For a MinQty of 5, typing "3" shows the minimum-quantity toast
								// and keeps the dialog open, while "5" or more proceeds to the
								// request.
								if(intqty<qt)
								{
									Toast.makeText(OffersActivity.this, "Quantity must be grater or equal Minimum Quantity.", Toast.LENGTH_LONG).show();
								}
								else
								{
									viewDialog.dismiss();
									
									final ProgressDialog progressDialog = ProgressDialog.show(OffersActivity.this,
											"Sending Request!!!", "Please Wait...");
									
									// Same request as the other two booking paths, built from this
									// row's captured id, name, amount and quantity.
									Thread mThread = new Thread() {
										private Handler grpmessageHandler2;

										@Override
										public void run() {
											Message grpresp = Message.obtain();
											grpresp.what = 2;
											String grptext;
											try {
												ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
														1);
												nameValuePairs
														.add(new BasicNameValuePair(
																"Mob",
																AppUtils.RECHARGE_REQUEST_MOBILENO));
												nameValuePairs
														.add(new BasicNameValuePair(
																"pin",
																AppUtils.RECHARGE_REQUEST_PIN));
												nameValuePairs
														.add(new BasicNameValuePair(
																"Cmd",
																"OFFERBOOK"));
												nameValuePairs
														.add(new BasicNameValuePair(
																"ItemId",
																""
																		+ prid));
												nameValuePairs
														.add(new BasicNameValuePair(
																"ItemName",
																prnm));
												nameValuePairs
														.add(new BasicNameValuePair(
																"Amount",
																ttlprice));
												nameValuePairs
														.add(new BasicNameValuePair(
																"Qty",
																prqty));
												nameValuePairs
														.add(new BasicNameValuePair(
																"source",
																"ANDROID"));
												
												SharedPreferences sharedPrefs = PreferenceManager
														.getDefaultSharedPreferences(OffersActivity.this);

												int serverpos = sharedPrefs.getInt(
														"server_pref", 1);
												if(serverpos==2)
												{
													nameValuePairs.add(new BasicNameValuePair("balance", "DMR"));
												}
												grptext = CustomHttpClient
														.executeHttpPost(
																"https://recharge.example/ReCharge/APIAndroid.aspx",
																nameValuePairs);
												System.out
														.println("url----"
																+ grptext);

												Bundle b = new Bundle();
												b.putString("text",
														grptext);
												grpresp.setData(b);
											} 
											catch (Exception ex) 
											{
												grptext = "Error";
												Bundle b = new Bundle();
												b.putString("text",
														grptext);
												grpresp.setData(b);
												ex.printStackTrace();
											}
											grpmessageHandler2
													.sendMessage(grpresp);
										}

										{
											grpmessageHandler2 = new Handler() {
												@Override
												public void handleMessage(
														Message grpmsg2) 
												{
													super.handleMessage(grpmsg2);
													switch (grpmsg2.what) 
													{
														case 2:
															String res = grpmsg2.getData().getString("text").trim();
															getInfoDialog(res);
														break;
													}
													progressDialog.dismiss();
												}
											};
										}

									};
									mThread.start();
									
									
								}
							}
							
							
						}
					});
					
					
				}
			});
			
			// Returns the reused or newly inflated row with its listeners bound to the current
			// position.
			return vi; 
			
		}
		
		
       
		/**
		 * Holds the six child views of a row so that findViewById runs once per inflated row and
		 * not on every bind.
		 */
		public class ViewHolder { 
			
		        public TextView row00;
		        public TextView row11;
		        public TextView row22;
		       
		        public Button btn00;
		        public Button btn11;
		        
		        public ImageView img00;
		  }
		
	}
	
	/**
	 * Shows a message in a non-cancelable dialog titled "Info". Back and outside touches do not
	 * close it; only OK and Cancel do, and both just dismiss it.
	 */
	private void getInfoDialog(String msg)
	{
		final Dialog dialog2 = new Dialog(OffersActivity.this);
		Window wm22 = dialog2.getWindow();
		// The title bar is removed before setContentView, which this call requires.
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		wm22.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView texttitle = (TextView) dialog2.findViewById(R.id.textViewtitle1);
		texttitle.setText("Info");
		TextView textmsg1 = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg1.setText(msg);

		// Lets long server replies scroll inside the TextView instead of stretching the dialog.
		textmsg1.setMovementMethod(new ScrollingMovementMethod());

		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}
	
	/**
	 * Handles the back key by finishing and opening a home screen chosen by server_pref: 2 opens
	 * HomeScreenActivityDMR, and any other value, including the default 1, opens
	 * HomeScreenActivity. Back and home return true so the event is consumed; every other key goes
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean returning = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(OffersActivity.this);
			int serverpos = sharedPrefs.getInt("server_pref", 1);
			if(serverpos==2)
			{
				finish();
				Intent inte = new Intent(OffersActivity.this, HomeScreenActivityDMR.class);
				startActivity(inte);
				// Called right after startActivity so that the slide animation replaces the
				// default transition.
				overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
			}
			else
			{
				finish();
				Intent inte = new Intent(OffersActivity.this, HomeScreenActivity.class);
				startActivity(inte);
				overridePendingTransition(R.anim.backslide_in_left,R.anim.backslide_out_left);
			}
			
			
		}
		else if (keyCode == KeyEvent.KEYCODE_HOME) 
		{
			// Finishes this screen and moves the whole task to the background instead of opening a
			// home screen.
			finish();
			moveTaskToBack(true);
		}
		else 
		{
			returning = super.onKeyDown(keyCode, event);
		}
		return returning;
	}

}
