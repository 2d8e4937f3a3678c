/*
 * Fetches the user's balance and a news line over HTTP in the background, and backs the home
 * screen's lists with adapters for bank details, transactions, child accounts, mobile plans, DTH
 * plans and offers. The two AsyncTasks run the GET off the UI thread and then write the cleaned
 * text into the activity's balance and news views in onPostExecute. The child-account adapters can
 * filter their rows by name through an android.widget.Filter. The plan, offer and child-account
 * adapters also close their dialog on a tap and copy the tapped amount or number into an input
 * field. The tasks and adapters write straight into this activity's view fields, so those fields
 * must hold live views before a task finishes or a row is tapped.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeScreenActivity extends BaseActivity{
	
	
		
		/**
		 * editText1 receives the phone number picked in the child-account list, and editText2
		 * receives the price picked from a DTH plan cell.
		 */
		private EditText editText1,editText2;
	/**
	 * textuserbalance shows the "Bal: " text built by DownloadBal, and textViewnews shows the
	 * repeated HTML from DownloadNews.
	 */
	private TextView textuserbalance,textViewnews;
	 private List<ChildNameBean> chldlist=new ArrayList<ChildNameBean>();
	
	

	
	/**
	 * Runs an HTTP GET for the balance on a worker thread, then strips the wording around the
	 * figure on the UI thread and shows it in textuserbalance.
	 */
	public class DownloadBal extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... urls) {
			
			String response = "";
			// Each URL overwrites response, so with several URLs only the last one's result
			// reaches onPostExecute.
			for (String url : urls) {
				try {
					
					String res =CustomHttpClient.executeHttpGet(url);
							 response =res.toString();
					System.out.println("bal="+response);

				} catch (Exception e) {
					// On any failure the result becomes the empty string, which onPostExecute
					// treats as "no data".
					response="";
					e.printStackTrace();
				}
			}

			return response;
		}
		@Override
		protected void onPostExecute(String result) {
			try {
				// An empty or null result leaves whatever balance text is already shown untouched.
				if (result==null || result.equals("")) {
					
				} else {
					// Removes the fixed wording and currency marker, so "Your Balance is Rs
					// 150.00" becomes "150.00" and is shown as "Bal: 150.00".
					String bll=result.replace("Your Balance is", "").replace("Rs", "").trim();
					textuserbalance.setText("Bal: "+bll);
					
					
				}
			} catch (Exception e) {e.printStackTrace();
			}
		}
	}
	
	/**
	 * Runs an HTTP GET for the news text on a worker thread and renders it as HTML in textViewnews
	 * on the UI thread.
	 */
	public class DownloadNews extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... urls) {
			
			String response = "";
			for (String url : urls) {
				try {
					
					// As in DownloadBal, a later URL's result replaces an earlier one and a
					// failure resets the result to empty.
					String res =CustomHttpClient.executeHttpGet(url);
							 response =res.toString();
					System.out.println("news="+response);

				} catch (Exception e) {
					response="";
					e.printStackTrace();
				}
			}

			return response;
		}
		@Override
		protected void onPostExecute(String result) {
			try {
				// An empty result clears the news view, unlike DownloadBal, which keeps the old
				// text; the catch block below clears it the same way.
				if (result==null || result.equals("")) {
					textViewnews.setText("");
				} else {
					
					// The trimmed response is placed three times, joined by runs of spaces, and
					// the whole string is parsed as HTML so any markup in the response is styled.
					textViewnews.setText(Html.fromHtml(result.trim()+"                           "+result.trim()+"                                  "+result.trim()));
					
				}
			} catch (Exception e) {e.printStackTrace();textViewnews.setText("");
			}
		}
	}
	
	
	

	/**
	 * Shows one bank account per row, using the bank_raw layout with five text fields filled from
	 * a ModelClassBankDetails.
	 */
	public class LazyAdapterBankDetails extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		private List<ModelClassBankDetails> items;

		/**
		 * Keeps the caller's list itself rather than a copy, so changes to that list appear once
		 * the adapter is told to refresh.
		 */
		public LazyAdapterBankDetails(Activity act, LinkedList<ModelClassBankDetails> bankList) {

			activity = act;
			items = bankList;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public Object getItem(int position) {
			return null;
		}
		
		public long getItemId(int position) {
			return 0;
		}
		
		/**
		 * Looks up the five TextViews on every call because no holder is stored in the tag,
		 * whether the row view is new or reused.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			// Inflates without a parent, so layout parameters from the row's root are not applied
			// against the list.
			if (convertView == null)
				vi = inflater.inflate(R.layout.bank_raw, null);

			TextView txtBankName = (TextView) vi
					.findViewById(R.id.txtBankName);

			TextView txtACName = (TextView) vi.findViewById(R.id.txtACName);

			TextView txtACNo = (TextView) vi.findViewById(R.id.txtACNo);
			
			TextView txtBRName = (TextView) vi.findViewById(R.id.txtBRName);
			
			TextView txtIFSC = (TextView) vi.findViewById(R.id.txtIFSC);
			
			
			// Rows map one-to-one to list indexes; the position must be below items.size(), which
			// getCount reports.
			ModelClassBankDetails vmpMessage = items.get(position);
			System.out.println("vmp length is:" + vmpMessage);
			// Concatenating with "" turns every field into text, so a null field shows as the word
			// "null".
			txtBankName.setText(""+vmpMessage.getBank_name());
			txtACName.setText(""+vmpMessage.getAc_name());
			txtACNo.setText(""+vmpMessage.getAc_no());
			txtBRName.setText(""+vmpMessage.getBranch_name());
			txtIFSC.setText(""+vmpMessage.getIfsc_code());
					
			
			return vi;
		}
		
		/**
		 * The list's row count comes straight from the shared list, so its size must not change
		 * without a refresh.
		 */
		public int getCount() {
			return items.size();
		}
	}
	
	
	
	
	
	/**
	 * Shows transaction rows of two text fields from TranslistBean, reusing row views through a
	 * ViewHolder kept in each view's tag.
	 */
	public  class TansAdapter extends BaseAdapter {
	    /**
	     * Holds the holder of the row most recently bound; getView reassigns it on every call
	     * before using it.
	     */
	    private ViewHolder holder;
	    private Context context;
	    private List<TranslistBean> translst11;

		private LayoutInflater inflater = null;

	    public TansAdapter(Context homeScreenActivity, List<TranslistBean> translst) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	context=homeScreenActivity;
	    	translst11=translst;
	    	inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    /**
	     * Make a view to hold each row.
	     *
	     * @see android.widget.ListAdapter#getView(int, android.view.View,
	     *      android.view.ViewGroup)
	     */
	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	        // A ViewHolder keeps references to children views to avoid unneccessary calls
	        // to findViewById() on each row.

	        // When convertView is not null, we can reuse it directly, there is no need
	        // to reinflate it. We only inflate a new View when the convertView supplied
	        // by ListView is null.
	        if (convertView == null) {
	            // Inflating against parent with attachToRoot false keeps the row's layout
	            // parameters without adding it to the list yet.
	            convertView = inflater.inflate(R.layout.translist, parent, false);
	            

	            // Creates a ViewHolder and store references to the two children views
	            // we want to bind data to.
	            holder = new ViewHolder();
	            holder.row00 = (TextView) convertView.findViewById(R.id.txtrow1);
	            holder.row11 = (TextView) convertView.findViewById(R.id.txtrow2);
	            convertView.setTag(holder);
	        } else {
	            // Get the ViewHolder back to get fast access to the TextViews.
	            holder = (ViewHolder) convertView.getTag();
	        }

	        
	        // Binding happens on both paths, so a reused row always has its old text replaced with
	        // this position's values.
	        TranslistBean tsb=translst11.get(position);
	        
	        // Bind the data efficiently with the holder.

	        holder.row00.setText(""+tsb.getRr1());
	        holder.row11.setText(""+tsb.getRr2());
	        
	        
	        return convertView;
	    }

	    public class ViewHolder {
	        public TextView row00;
	        public TextView row11;
	    }

		@Override
		public int getCount() {
			return translst11.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the bean, so callers must read translst11 to
			// reach the row's data.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		

	}
	
	/**
	 * Lists child accounts with name, phone and balance; a tap on a row closes the picker dialog
	 * and puts the child's number into editText1, and getFilter narrows the rows by name.
	 */
	public  class TansAdapter2Pay extends BaseAdapter {
	    private Context context;
	    /**
	     * translst11 is the list currently shown and is replaced by each filter result; translst22
	     * is the full list that every filter searches.
	     */
	    private List<ChildNameBean> translst11;
	    private List<ChildNameBean> translst22;
	    private Filter fRecords;
	    

		/**
		 * The dialog holding this list, dismissed when a child is picked.
		 */
		private Dialog childDialog;
		private LayoutInflater inflater = null;

	    /**
	     * The third argument becomes the search base for the filter, so filtering always starts
	     * from it rather than from the rows shown now.
	     */
	    public TansAdapter2Pay(Context homeScreenActivity, List<ChildNameBean> translst, List<ChildNameBean> chldlist, Dialog dialog2) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	
	    	context=homeScreenActivity;
	    	translst11=translst;
	    	this.translst22=chldlist;
	    	childDialog=dialog2;
	    	inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    /**
	     * Make a view to hold each row.
	     *
	     * @see android.widget.ListAdapter#getView(int, android.view.View,
	     *      android.view.ViewGroup)
	     */
	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	    	View vi = convertView;

	    	ViewHolder holder;
            // A new row gets its views cached in a ViewHolder in its tag; a reused row reads them
            // back instead of searching the layout again.
            if (convertView == null) {
			vi = inflater.inflate(R.layout.childrow, parent, false);
			holder = new ViewHolder();
			
			holder.LinearLayout01 = (LinearLayout) vi
					.findViewById(R.id.LinearLayout01);
			
			holder.row11 = (TextView) vi.findViewById(R.id.textname);
			holder.row22 = (TextView) vi.findViewById(R.id.textphone);
			holder.row33 = (TextView) vi.findViewById(R.id.textbal);

			vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
            
            
            // Read from the filtered list, so positions refer to the rows currently shown, not to
            // the full list.
            final ChildNameBean rm= translst11.get(position);
            
			holder.row11.setText(""+rm.getName1());

			holder.row22.setText("" + rm.getPhoneNo1());

			holder.row33.setText("" + rm.getChbal() );
            
			
			// A new listener is set on every bind, replacing the one from the row's previous use,
			// so a reused row always picks the child now shown in it.
			holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View v) {
					// Keep only the last ten digits of the phone number
					String mobn=rm.getPhoneNo1().trim();
					// Keeps only the last ten characters; "+919876543210" has 13 characters, so
					// substring(3) gives "9876543210", while a number of ten or fewer is kept as
					// it is.
					if(mobn.length()>10) {
						mobn=mobn.substring(mobn.length() - 10);
					}
					final String fnlmob=mobn;
					
					// The dialog is closed before the number is written, and editText1 is the
					// activity's field rather than an argument of this adapter.
					childDialog.dismiss();
					editText1.setText(fnlmob);

				}
			});
            

	        return vi;
	    }
	    
	    
        /**
         * Creates the filter on first request and returns the same instance afterwards.
         */
        public Filter getFilter() {
            if(fRecords == null )
                fRecords = new RecordFilter();
            return fRecords;
        }
         
        /**
         * Matches a case-insensitive substring of the child's name; performFiltering runs on a
         * worker thread and publishResults on the UI thread, as android.widget.Filter arranges.
         */
        private class RecordFilter extends Filter
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                 
                FilterResults results = new FilterResults();
                System.out.println("filter text===="+constraint);
                List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
                 
                // A null or empty constraint skips matching and returns the full list, so clearing
                // the search restores every row.
                if(constraint != null && constraint.length() != 0)
                {
                     
                    // Searches translst22 each time, so typing more characters filters the full
                    // list again rather than the previous result.
                    for(ChildNameBean s : translst22)
                    {
                        // Both sides are upper-cased, so "ab" matches the names "Abc" and "XAB"
                        // alike.
                        if(s.getName1().toUpperCase().contains(constraint.toString().toUpperCase()))
                        {
                            fRecords.add(s);
                        }
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();

                }
                else
                {

                    System.out.println("---------No need for filter--------");
                     
                    // Publishes the full list itself, not a copy, so after clearing the search
                    // translst11 and translst22 refer to the same list.
                    results.values = translst22;
                    results.count = translst22.size();

                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                
                // Whatever the count, the shown list becomes the published one and the view
                // refreshes; with no match the list becomes empty and no rows show.
                if(results.count == 0){
                    System.out.println("if results.count == 0");
                    translst11 = (List<ChildNameBean>) results.values;
                     
                    notifyDataSetChanged();   
                }
                else{
                    System.out.println("else results.count == 0");
                     
                    translst11 = (List<ChildNameBean>) results.values;
                     
                    notifyDataSetChanged(); 
                }
            }
             
        }
	     
		/**
		 * Counts the filtered rows, which getView and getItem index into.
		 */
		@Override
		public int getCount() {
			return translst11.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the ChildNameBean shown at that position of the filtered list.
			return translst11.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	    
	    
	    
	    public class ViewHolder {

			public TextView row11, row22, row33;
			public LinearLayout LinearLayout01;
		}
		

	    

	}
	
	
	/**
	 * Same child-account list and name filter as TansAdapter2Pay, but rows only display name,
	 * phone and balance and react to no tap.
	 */
	public  class TansAdapter2lowbl extends BaseAdapter {
	    private Context context;
	    private List<ChildNameBean> translst11;
	    private List<ChildNameBean> translst22;
	    private Filter fRecords;

		private LayoutInflater inflater = null;

	    public TansAdapter2lowbl(Context homeScreenActivity, List<ChildNameBean> translst, List<ChildNameBean> chldlist) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	context=homeScreenActivity;
	    	translst11=translst;
	    	// Full list searched by the filter; translst11 holds the rows shown and is replaced by
	    	// each filter result.
	    	translst22=chldlist;
	    	inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    /**
	     * Make a view to hold each row.
	     *
	     * @see android.widget.ListAdapter#getView(int, android.view.View,
	     *      android.view.ViewGroup)
	     */
	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	    	View vi = convertView;

	    	ViewHolder holder;
            if (convertView == null) {
			vi = inflater.inflate(R.layout.childrow, parent, false);
			holder = new ViewHolder();
			
			holder.LinearLayout01 = (LinearLayout) vi
					.findViewById(R.id.LinearLayout01);
			
			holder.row11 = (TextView) vi.findViewById(R.id.textname);
			holder.row22 = (TextView) vi.findViewById(R.id.textphone);
			holder.row33 = (TextView) vi.findViewById(R.id.textbal);

			vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
            
           // Indexes the currently shown, possibly filtered, list.
           final ChildNameBean rm= translst11.get(position);
			
			holder.row11.setText("" + rm.getName1());

			
			holder.row22.setText("" + rm.getPhoneNo1());

			holder.row33.setText("" + rm.getChbal());
            

	        return vi;
	    }
	    
	    
        /**
         * Creates the filter once and hands out the same instance on later calls.
         */
        public Filter getFilter() {
            if(fRecords == null )
                fRecords = new RecordFilter();
            return fRecords;
        }
         
        private class RecordFilter extends Filter
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                 
                FilterResults results = new FilterResults();
                System.out.println("filter text===="+constraint);
                List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
                 
                if(constraint != null && constraint.length() != 0)
                {
                     
                    // Always scans the full list with the same upper-cased substring test, so each
                    // new constraint starts from every child again.
                    for(ChildNameBean s : translst22)
                    {
                        if(s.getName1().toUpperCase().contains(constraint.toString().toUpperCase()))
                        {
                            fRecords.add(s);
                        }
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();

                }
                else
                {

                    System.out.println("---------No need for filter--------");
                     
                    results.values = translst22;
                    results.count = translst22.size();

                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                
                // Either branch replaces the shown rows with the result and refreshes; an empty
                // match leaves an empty list.
                if(results.count == 0){
                    System.out.println("if results.count == 0");
                    translst11 = (List<ChildNameBean>) results.values;
                     
                    notifyDataSetChanged();   
                }
                else{
                    System.out.println("else results.count == 0");
                     
                    translst11 = (List<ChildNameBean>) results.values;
                     
                    notifyDataSetChanged(); 
                }
            }
             
        }
	     
		@Override
		public int getCount() {
			return translst11.size();
		}
		@Override
		public Object getItem(int position) {
			return translst11.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	    
	    
	    
	    public class ViewHolder {

			public TextView row11,row22,row33;
			public LinearLayout LinearLayout01;
		}
		

	    

	}
	
	
	
	
	
	
	
	/**
	 * Lists mobile plans with price, description, validity and update date; tapping a row's price
	 * closes the dialog and copies the trimmed price into the given amount field.
	 */
	public  class TansAdapterPlan extends BaseAdapter {
	    private Context context;
	    private List<ModelPlanSub> detaillist2;
	    private Dialog tofrom;
		/**
		 * The amount field that receives the tapped price, passed in by the caller rather than
		 * taken from the activity.
		 */
		private EditText edtam;

		private LayoutInflater inflater = null;

	    public TansAdapterPlan(Context homeScreenActivity, List<ModelPlanSub> detaillist, Dialog fromto, EditText edtamonut) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	context=homeScreenActivity;
	    	tofrom=fromto;
	    	detaillist2=detaillist;
	    	edtam=edtamonut;
	    	inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    /**
	     * Make a view to hold each row.
	     *
	     * @see android.widget.ListAdapter#getView(int, android.view.View,
	     *      android.view.ViewGroup)
	     */
	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	        // A ViewHolder keeps references to children views to avoid unneccessary calls
	        // to findViewById() on each row.
	        ViewHolder holder;

	        // When convertView is not null, we can reuse it directly, there is no need
	        // to reinflate it. We only inflate a new View when the convertView supplied
	        // by ListView is null.
	        if (convertView == null) {
	            // Row views are reused through a ViewHolder in the tag, so only new rows search
	            // the layout for their four TextViews.
	            convertView = inflater.inflate(R.layout.simpleplanrow, parent, false);
	            

	            // Creates a ViewHolder and store references to the children views
	            // we want to bind data to.
	            holder = new ViewHolder();
	            holder.textrs = (TextView) convertView.findViewById(R.id.textrs);
	            holder.textdesc = (TextView) convertView.findViewById(R.id.textdesc);
	            holder.textvalidity = (TextView) convertView.findViewById(R.id.textvalidity);
	            holder.textlastupdate = (TextView) convertView.findViewById(R.id.textlastupdate);
	            convertView.setTag(holder);
	        } else {
	            // Get the ViewHolder back to get fast access to the TextViews.
	            holder = (ViewHolder) convertView.getTag();
	        }

	        
	        // Final so the click listener below can capture this row's plan.
	        final ModelPlanSub mlt=detaillist2.get(position);
	        
	        // Bind the data efficiently with the holder.

	        holder.textrs.setText(""+mlt.getRs());
	        holder.textdesc.setText(""+mlt.getDesc());
	        // Validity and update date carry fixed labels, while price and description are shown
	        // bare.
	        holder.textvalidity.setText("Validity : "+mlt.getValidity());
	        holder.textlastupdate.setText("Updated On : "+mlt.getLast_update());
	        
	        // Only the price cell is tappable; the listener is replaced on each bind so a reused
	        // row picks its current plan.
	        holder.textrs.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					// A failure while dismissing is ignored, so the amount is still filled in.
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					// Trims the price before writing it, so " 199 " lands in the field as "199".
					String rss=mlt.getRs().trim();
					edtam.setText(""+rss);
				}
			});
	        
	        return convertView;
	    }

	    public class ViewHolder {
	    	
	        public TextView textrs;
	        public TextView textdesc;
	        public TextView textvalidity;
	        public TextView textlastupdate;
	        
	        
	    	
	    }

		@Override
		public int getCount() {
			return detaillist2.size();
		}
		@Override
		public Object getItem(int position) {
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

	}
	
	
	
	
	
	
	/**
	 * Lists DTH plans with up to four durations, each cell showing a label and price; tapping a
	 * cell closes the dialog and copies that price into the activity's editText2.
	 */
	public  class TansAdapterPlanDTH extends BaseAdapter {
	    private Context context;
	    private List<ModelPlanSubDTH> detaillist2;
	    private Dialog tofrom;
		private LayoutInflater inflater = null;

	    public TansAdapterPlanDTH(Context homeScreenActivity, List<ModelPlanSubDTH> detaillist,Dialog fromto) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	context=homeScreenActivity;
	    	tofrom=fromto;
	    	detaillist2=detaillist;
	    	
	    	inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    /**
	     * Make a view to hold each row.
	     *
	     * @see android.widget.ListAdapter#getView(int, android.view.View,
	     *      android.view.ViewGroup)
	     */
	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	        // A ViewHolder keeps references to children views to avoid unneccessary calls
	        // to findViewById() on each row.
	        ViewHolder holder;

	        // When convertView is not null, we can reuse it directly, there is no need
	        // to reinflate it. We only inflate a new View when the convertView supplied
	        // by ListView is null.
	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.dthplanrow, parent, false);
	            

	            // Creates a ViewHolder and store references to the children views
	            // we want to bind data to.
	            holder = new ViewHolder();
	            holder.text1month = (TextView) convertView.findViewById(R.id.text1month);
	            holder.text3month = (TextView) convertView.findViewById(R.id.text3month);
	            holder.text6month = (TextView) convertView.findViewById(R.id.text6month);
	            holder.text12month = (TextView) convertView.findViewById(R.id.text12month);
	            holder.textplanname = (TextView) convertView.findViewById(R.id.textplanname);
	            holder.textdesc = (TextView) convertView.findViewById(R.id.textdesc);
	            holder.textlastupdate = (TextView) convertView.findViewById(R.id.textlastupdate);
	            convertView.setTag(holder);
	        } else {
	            // Get the ViewHolder back to get fast access to the TextViews.
	            holder = (ViewHolder) convertView.getTag();
	        }

	        // Final so the four listeners can capture this row's plan.
	        final ModelPlanSubDTH mlt=detaillist2.get(position);
	        
	        String mnt1=mlt.getMonth1();
	        // An empty label hides the one-month cell; any other value shows it with its price.
	        if(mnt1.equalsIgnoreCase("")) {
	        	
		          holder.text1month.setVisibility(View.GONE);  
		        }
	        else {
	        	// Setting VISIBLE is needed because a reused row may have had this cell hidden for
	        	// an earlier plan.
	        	holder.text1month.setVisibility(View.VISIBLE);
	        	// Puts the label and price on two lines, e.g. label "1 Month" with price "250"
	        	// shows as "1 Month", then "Rs. 250".
	        	holder.text1month.setText(mnt1+"\nRs. "+mlt.getMnt1rs());
	        	
	        	
	        }
	        
	        String mnt3=mlt.getMonth3();
	        // The 3, 6 and 12 month cells follow the same rule: hidden when their label is empty,
	        // shown with label and price otherwise.
	        if(mnt3.equalsIgnoreCase("")) {
		        	
		          holder.text3month.setVisibility(View.GONE);  
		        }
	        else {
	        	holder.text3month.setVisibility(View.VISIBLE);
	        	holder.text3month.setText(mnt3+"\nRs. "+mlt.getMnt3rs());
	        	
	        	
	        }
	        
	        
	        String mnt6=mlt.getMonth6();
	        if(mnt6.equalsIgnoreCase("")) {
		        	
		          holder.text6month.setVisibility(View.GONE);  
		        }
	        else {
	        	holder.text6month.setVisibility(View.VISIBLE);
	        	holder.text6month.setText(mnt6+"\nRs. "+mlt.getMnt6rs());
	        	
	        	
	        }
	        
	        
	        
	        String mnt12=mlt.getMonth12();
	        if(mnt12.equalsIgnoreCase("")) {
		        	
		          holder.text12month.setVisibility(View.GONE);  
		        }
	        else {
	        	holder.text12month.setVisibility(View.VISIBLE);
	        	holder.text12month.setText(mnt12+"\nRs. "+mlt.getMnt12rs());
	        	
	        	
	        }
	        
	        
	        // Bind the data efficiently with the holder.

	        holder.textplanname.setText(""+mlt.getPlanname());
	        holder.textdesc.setText(""+mlt.getDesc());
	        holder.textlastupdate.setText("Updated On : "+mlt.getLast_update());
	        
	        // Listeners are set even on hidden cells; a hidden cell cannot be tapped, so only
	        // shown durations can be picked.
	        holder.text1month.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					String rss=mlt.getMnt1rs().trim();
					// Writes into the activity's editText2, not into a field passed to this
					// adapter, unlike TansAdapterPlan.
					editText2.setText(""+rss);
				}
			});
	        
	        
	        
	        holder.text3month.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					// Each cell copies its own duration's price, trimmed, after the dialog is
					// closed.
					String rss=mlt.getMnt3rs().trim();
					editText2.setText(""+rss);
				}
			});
	        
	        
	        
	        holder.text6month.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					String rss=mlt.getMnt6rs().trim();
					editText2.setText(""+rss);
				}
			});
	        
	        
	        
	        holder.text12month.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					String rss=mlt.getMnt12rs().trim();
					editText2.setText(""+rss);
				}
			});
	        
	        return convertView;
	    }

	    public class ViewHolder {
	    	
	        public TextView text1month;
	        public TextView text3month;
	        public TextView text6month;
	        public TextView text12month;
	        public TextView textplanname;
	        public TextView textdesc;
	        public TextView textlastupdate;
	        
	    }

		@Override
		public int getCount() {
			return detaillist2.size();
		}
		@Override
		public Object getItem(int position) {
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

	}
	
	
	/**
	 * Lists offers with an amount and a description; tapping the amount closes the dialog and
	 * copies the trimmed amount into the given field.
	 */
	public  class TansAdapteroffh extends BaseAdapter {
	    private Context context;
	    private List<ModelClassRoffer> detaillist2;
	    private Dialog tofrom;
		/**
		 * The amount field that receives the tapped offer's value.
		 */
		private EditText edtamt;

		private LayoutInflater inflater = null;

	    public TansAdapteroffh(Context homeScreenActivity, List<ModelClassRoffer> detaillist, Dialog fromto, EditText edtamonut) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	context=homeScreenActivity;
	    	tofrom=fromto;
	    	detaillist2=detaillist;
	    	edtamt=edtamonut;
	    	inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    /**
	     * Make a view to hold each row.
	     *
	     * @see android.widget.ListAdapter#getView(int, android.view.View,
	     *      android.view.ViewGroup)
	     */
	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	        // A ViewHolder keeps references to children views to avoid unneccessary calls
	        // to findViewById() on each row.
	        ViewHolder holder;

	        // When convertView is not null, we can reuse it directly, there is no need
	        // to reinflate it. We only inflate a new View when the convertView supplied
	        // by ListView is null.
	        if (convertView == null) {
	            // Reuses row views through a ViewHolder in the tag, so only newly inflated rows
	            // look up their two TextViews.
	            convertView = inflater.inflate(R.layout.rofferrow, parent, false);
	            

	            // Creates a ViewHolder and store references to the two children views
	            // we want to bind data to.
	            holder = new ViewHolder();
	            holder.textrs = (TextView) convertView.findViewById(R.id.textrs);
	            holder.textdesc = (TextView) convertView.findViewById(R.id.textdesc);
	            convertView.setTag(holder);
	        } else {
	            // Get the ViewHolder back to get fast access to the TextViews.
	            holder = (ViewHolder) convertView.getTag();
	        }

	        
	        // Final so the click listener can capture this row's offer.
	        final ModelClassRoffer mlt=detaillist2.get(position);
	        
	        // Bind the data efficiently with the holder.

	        holder.textrs.setText(""+mlt.getRs());
	        holder.textdesc.setText(""+mlt.getDesc());
	        
	        // The listener is replaced on every bind, so a reused row always picks the offer it
	        // now shows.
	        holder.textrs.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					// Dismissal errors are swallowed so the amount is still copied.
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					// Writes the trimmed amount, so surrounding spaces in the offer do not reach
					// the field.
					String rss=mlt.getRs().trim();
					edtamt.setText(""+rss);
				}
			});
	        
	        return convertView;
	    }

	    public class ViewHolder {
	    	
	        public TextView textrs;
	        public TextView textdesc;
	        
	        
	    }

		@Override
		public int getCount() {
			return detaillist2.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the offer, so the data must be read from
			// detaillist2.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

	}
	
	
	
	
}
