package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

public class BaseActivityDMR extends Activity {

	protected Button btnAboutMenu;	
	TextView txtHeader;
	protected Button btnMenuLine;	
    protected LinearLayout linearContentLayout;
    private LinearLayout linlaybackgroundimg;
	ArrayList<SlideMenuModel> arrayMenu;
	ListView listview;

    private Context context11;

	private List<ChildNameBean> chldlist11 =new ArrayList<ChildNameBean>();

  
   private void getTransactionInfoDialog(List<TranslistBean> translst, final List<String> rchgid, final List<String> detaillist){
		// Needs context11 to be non-null before this method runs, since the dialog is built on it.
		final Dialog dialog2 = new Dialog(context11);
			dialog2.getWindow();
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);			
			dialog2.setContentView(R.layout.complistdialog);
			// -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values: full width, height
			// fitted to content.
			dialog2.getWindow().setLayout(-1, -2);		
			TextView title2 = (TextView) dialog2.findViewById(R.id.textViewtitle123);
			title2.setText(" Info");	
			ListView listmsg= (ListView) dialog2.findViewById(R.id.lvtransaction123);		
			TansAdapter adapter = new TansAdapter(context11,translst);
			listmsg.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {	
					// The clicked position indexes rchgid and detaillist directly. Both lists must
					// line up with translst entry for entry and be at least as long, or get throws
					// IndexOutOfBoundsException.
					String s = rchgid.get(arg2);
					String transdetials = detaillist.get(arg2);
				
				    final Dialog dialog1 = new Dialog(BaseActivityDMR.this);
					dialog1.getWindow();
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);			
					dialog1.setContentView(R.layout.customdialog);
					// The same width rule applies to the detail dialog: full width, height fitted
					// to content.
					dialog1.getWindow().setLayout(-1, -2);		
					TextView title1 = (TextView) dialog1.findViewById(R.id.textViewtitle1);
					title1.setText("Detail Info");	
					
					TextView textmsg = (TextView) dialog1.findViewById(R.id.textViewmsg1);
					// Prefixing with an empty string shows the text "null" instead of throwing
					// when the detail is null.
					textmsg.setText(""+transdetials);
					
					Button buttonOK = (Button) dialog1.findViewById(R.id.BTN_OK1);
					buttonOK.setText("OK");
					buttonOK.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog1.dismiss();		
							// OK closes both the detail dialog and the list dialog behind it.
							// Cancel below closes only the detail, returning to the list.
							dialog2.dismiss();
						}
					});				
					Button buttonCancel = (Button) dialog1.findViewById(R.id.BTN_CANCEL1);						
					buttonCancel.setText("Cancel");
					buttonCancel.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog1.dismiss();
						}
					});
					
				dialog1.show();				
				}
			});			
			
			// The list dialog cannot be closed by back or an outside touch; only its OK and Cancel
			// buttons close it.
			dialog2.setCancelable(false);	

		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK123);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();				
				}
		});
		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL123);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
				}
		});	
			
		dialog2.show();
		
	}
 
	private void initialization() {
        btnMenuLine = (Button) findViewById(R.id.btnMenuLine);
        btnAboutMenu = (Button) findViewById(R.id.btnAboutMenu);
        txtHeader  = (TextView) findViewById(R.id.txtHeader); 
        linearContentLayout = (LinearLayout) findViewById(R.id.linearContentLayout);
        listview = (ListView) findViewById(R.id.listMenuItems);
        linlaybackgroundimg = (LinearLayout) findViewById(R.id.linlaybackgroundimg);
	}   

	private void displayMessage(int pos) {
		// pos must be a valid index into arrayMenu, which must be set before this is called.
		Toast.makeText(getBaseContext(), arrayMenu.get(pos).menuTitle, Toast.LENGTH_LONG).show();
	}


	private void navigateScreen(Class objClass, String flag) {
		// finish comes before the new screen starts, so this screen is not left on the back stack.
		finish();
		Intent iObject = new Intent(BaseActivityDMR.this, objClass);
		// The "from" extra is only added when a flag is given; a null flag sends no extra at all.
		if(flag != null){
			iObject.putExtra("from", flag);
		}
		startActivity(iObject);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
  

	//Back Button
	@Override
	public boolean onKeyDown(int KeyCode,KeyEvent event){
		boolean result = true;
		// Back always goes to HomeScreenActivityDMR, whatever screen came before, and slides in
		// from the left.
		if(KeyCode == KeyEvent.KEYCODE_BACK){
			  finish();
			  Intent inte = new Intent(BaseActivityDMR.this, HomeScreenActivityDMR.class);
			  startActivity(inte);				  
			  overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		    }else if(KeyCode == KeyEvent.KEYCODE_HOME){
		    	finish();//home
		    	moveTaskToBack( true );
		    }else{
			  // Other keys keep the platform's default handling and its return value.
			  result = super.onKeyDown(KeyCode, event);
		    }
	      return result;		 
		}

  public class AdapterBase extends BaseAdapter{
		private LayoutInflater inflater = null;
		private Activity activity;
		private List<ContactBean> listcont;
		private List<ContactBean> listcont2;
		
		public AdapterBase(Activity demoActivity, List<ContactBean> list5,List<ContactBean> listcont22) {
			activity = demoActivity;
			this.listcont = list5;
			// Both fields start as the same list, so the full list and the shown list are one
			// object until the first filter result arrives.
			this.listcont2 = list5;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public int getCount() {			
			// The count follows listcont, which publishResults replaces, so it reflects the
			// current filter.
			return listcont.size();
		}

		@Override
		public Object getItem(int flag) {
			// Returns the position itself, not the bean; callers of getItem get an Integer.
			return flag;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Views are recycled. The holder is taken from the tag when convertView is reused, so
			// findViewById only runs on first inflation.
			View vi = convertView;
			DataHolder holder=null;
			  if (convertView == null) {
				 vi = inflater.inflate(R.layout.contactrow, null);
				 holder = new DataHolder();				 
				 holder.textcontname = (TextView)vi.findViewById(R.id.textcontname);
			     holder.textcontph = (TextView)vi.findViewById(R.id.textcontph);
				 holder.checkBoxcont = (CheckBox)vi.findViewById(R.id.checkBoxcont);
				 vi.setTag(holder);
			  }else{
				 holder = (DataHolder)vi.getTag();
			  }				
			  final ContactBean data12 =listcont.get(position);	
			  holder.textcontname.setText(""+data12.getName());
			  holder.textcontph.setText(""+data12.getPhoneNo());
			  // Clear the old listener before setChecked, because a recycled row still holds the
			  // listener for its previous bean. Setting the checked state with that listener
			  // attached would write this row's state into the wrong ContactBean.
			  holder.checkBoxcont.setOnCheckedChangeListener(null);
			  holder.checkBoxcont.setChecked(data12.isCheck());
			  holder.checkBoxcont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The check state lives in the bean, not the view, so it survives
						// scrolling and filtering. Each bind reads it back at the setChecked call
						// above.
						data12.setCheck(isChecked);			
						System.out.println("pos="+position+"--"+data12.getName());		
					}
				});
			  return vi;
			}
		       private Filter fRecords;
				public class DataHolder {
				  TextView textcontname;
				  TextView textcontph;
				  CheckBox checkBoxcont;
			   }
//****************************************************************************************
		 //*******************************Contact Filter************************************
		 //****************************************************************************************	
		 public Filter getFilter(){
		 // The filter is created once on first request and reused afterwards.
		 if(fRecords==null){
		     fRecords = new RecordFilter();
		 }
		    return fRecords;
		 }
		 private class RecordFilter extends Filter{
			 protected FilterResults performFiltering(CharSequence constraint){
		         FilterResults results = new FilterResults();
		         System.out.println("filter text===="+constraint);
		     // Matching is a case-insensitive substring test on the name, so "ra" matches "Raj"
		     // and "Kumar". A null or empty constraint restores the full list.
		     if(constraint!=null && constraint.length()!=0){
		          List<ContactBean> fRecords = new ArrayList<ContactBean>();
		          // The filter always searches listcont2, the unfiltered list, so narrowing a
		          // query never filters an already-filtered result.
		          for(ContactBean s : listcont2){
		              if(s.getName().toUpperCase().contains(constraint.toString().toUpperCase())){
		                  fRecords.add(s);
		              }
		          }
		          results.values=fRecords;
		          results.count=fRecords.size();
		      }else{
		      System.out.println("---------No need for filter--------");
		      // The full list is passed by reference, not copied. After clearing the filter, the
		      // adapter shows the same list object it was built with.
		      List<ContactBean> fRecords =listcont2;
		      results.values=fRecords;
		      results.count=fRecords.size(); 
		   }
		     return results;
		}
		 @SuppressWarnings("unchecked")
		 protected void publishResults(CharSequence constraint, FilterResults results){
		     // Both branches do the same thing. A zero count still installs the empty result, so
		     // the list shows no rows rather than keeping the old ones.
		     if(results.count==0){
		    System.out.println("if results.count == 0");
		    listcont = (List<ContactBean>)results.values;
		    notifyDataSetChanged();
		     }else{
		    System.out.println("else results.count == 0");
		    listcont = (List<ContactBean>)results.values;
		    notifyDataSetChanged();
		     }
		}
     }
	}
  public class TansAdapter extends BaseAdapter { 
		 private List<TranslistBean> translst11;
		 private LayoutInflater inflater;
		 private Context context;
		 public TansAdapter(Context homeScreenActivity,List<TranslistBean> translst) {      		
	          this.context = homeScreenActivity;
	          this.translst11=translst;
	          inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
        @Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the TranslistBean.
			return position;
		}       
		@Override
		public long getItemId(int position) {
			return position;
		}    
       private ViewHolder holder;	   
	public class ViewHolder {
			public TextView row00;
			public TextView row11;
			
		}
		
		 
		 public View getView(int position, View convertView, ViewGroup parent) {
		  if(convertView==null){
			  // Inflating with parent and false applies the parent's layout params without
			  // attaching the row yet, as ListView requires.
			  convertView = inflater.inflate(R.layout.translist, parent, false); 
	            holder = new ViewHolder();
	            holder.row00 = (TextView) convertView.findViewById(R.id.txtrow1);
				holder.row11 = (TextView) convertView.findViewById(R.id.txtrow2);
			    convertView.setTag(holder);
			  	
		  }else{
			  holder=(ViewHolder)convertView.getTag();
		   }
			  // Rows are bound by position straight from translst11, so the list must not change
			  // size without notifyDataSetChanged.
			  final TranslistBean tsb = (TranslistBean) translst11.get(position);		  
			  holder.row00.setText(""+tsb.getRr1());
			  holder.row11.setText(""+tsb.getRr2());
			  return convertView;
			  	 		  
		}
		
  }
	public class TansAdapter21 extends BaseAdapter {

		private List<ChildNameBean> translst11;
		 private List<ChildNameBean> items22;
		 private LayoutInflater inflater;
		 private Context context;
		 private EditText edtmobch;
		 private Dialog dlgch;
		 public TansAdapter21(Context homeScreenActivity,List<ChildNameBean> translst,List<ChildNameBean>  chldlist11,EditText tredtmobile,Dialog dialog2) {      		
	          this.context = homeScreenActivity;
	          this.translst11=translst;
	          this.items22=chldlist11;
	          this.edtmobch=tredtmobile;
	          this.dlgch=dialog2;
	          inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
      @Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the ChildNameBean.
			return position;
		}       
		@Override
		public long getItemId(int position) {
			return position;
		}    
	public class ViewHolder {
			public TextView row11;
			public TextView row22;
			public TextView row33;
			public LinearLayout LinearLayout01 ;
		}
		
		 
		 public View getView( int position, View convertView, ViewGroup parent) {
			 View vi = convertView;
			 ViewHolder holder;
			  if(convertView==null){
				  vi = inflater.inflate(R.layout.childrow, parent, false); 
				  holder = new ViewHolder();
	              holder.LinearLayout01 = (LinearLayout) vi.findViewById(R.id.LinearLayout01);
				  holder.row11 = (TextView) vi.findViewById(R.id.textname);
				  holder.row22 = (TextView) vi.findViewById(R.id.textphone);
				  holder.row33 = (TextView) vi.findViewById(R.id.textbal);
				  vi.setTag(holder);
				  	
			  }else{
				  holder=(ViewHolder)vi.getTag();
			   }
				  // Reads from translst11, the list the filter last installed, so the position
				  // matches what is on screen.
				  final ChildNameBean rm =(ChildNameBean) translst11.get(position);	
				  
				  holder.row11.setText(""+rm.getName1());
				  holder.row22.setText(""+rm.getPhoneNo1());
				  holder.row33.setText(""+rm.getChbal());

				  // The click handler is replaced on every bind, so a recycled row always acts on
				  // the bean it currently shows.
				  holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View v) 
					 {
					  String mobileno = rm.getPhoneNo1();
                      String fnlmob="";
    	              
                      // Keep only the last 10 characters of longer numbers, e.g. "+919876543210"
                      // (13 chars) becomes "9876543210". Numbers of 10 characters or fewer pass
                      // through unchanged, including empty ones.
                      if(mobileno.length()>10){
            			 fnlmob=mobileno.substring(mobileno.length()-10);
            		  }else{
            			 fnlmob=mobileno;
            		  }
    	              
    	              // The chooser dialog is dismissed before the chosen number is written into
    	              // the field it was opened for.
    	              dlgch.dismiss();
    	              edtmobch.setText(""+fnlmob);
    				 
				   }
				});
				  return vi;					  	 		  
			}
  
   private Filter fRecords;
   private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            System.out.println("filter text====" + constraint);
            if (constraint != null && constraint.length() != 0) {
                List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
                // Searches items22, the full child list, never the currently shown translst11.
                for (ChildNameBean s : items22) {
                    if (s.getName1().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                System.out.println("---------No need for filter--------");
                // An empty query puts the full items22 list back as the shown data.
                List<ChildNameBean> fRecords = items22;
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {
            // A zero count installs an empty list, so the view goes blank rather than keeping the
            // previous rows.
            if (results.count == 0) {
                System.out.println("if results.count == 0");
                translst11 = (List<ChildNameBean>)results.values;
                notifyDataSetChanged();
            } else {
                System.out.println("else results.count == 0");
                translst11 = (List<ChildNameBean>)results.values;
                notifyDataSetChanged();
            }
        }

    }

    public Filter getFilter() {
        // Created on first use; later calls return the same filter.
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }
}
	
	public class TansAdapter2DMR1 extends BaseAdapter {

		 private List<ChildNameBean> translst11;
		 private List<ChildNameBean> translst22;
		
		 private LayoutInflater inflater;
		 private Context context;
		
		 private Dialog childDialog;
		 public TansAdapter2DMR1(Context BaseActivity,List<ChildNameBean> translst,List<ChildNameBean>  chldlist,Dialog dialog2) {      		
	          this.context = BaseActivity;
	          this.translst11=translst;
	          this.translst22=chldlist;
	          this.childDialog=dialog2;
	          inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
       @Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			// Unlike the other adapters, this returns the ChildNameBean at the position.
			return translst11.get(position);
		}       
		@Override
		public long getItemId(int position) {
			return position;
		}    
	public class ViewHolder {
			public TextView row11;
			public TextView row22;
			public TextView row33;
			public LinearLayout LinearLayout01 ;
		}
		
		 
		 public View getView( int position, View convertView, ViewGroup parent) {
			 View vi = convertView;
			 ViewHolder holder;
			  if(convertView==null){
				  vi = inflater.inflate(R.layout.childrow, parent, false); 
				  holder = new ViewHolder();
	              holder.LinearLayout01 = (LinearLayout) vi.findViewById(R.id.LinearLayout01);
				  holder.row11 = (TextView) vi.findViewById(R.id.textname);
				  holder.row22 = (TextView) vi.findViewById(R.id.textphone);
				  holder.row33 = (TextView) vi.findViewById(R.id.textbal);
				  vi.setTag(holder);
				  	
			  }else{
				  holder=(ViewHolder)vi.getTag();
			   }
				  final ChildNameBean rm =(ChildNameBean) translst11.get(position);	
				  
				  holder.row11.setText(""+rm.getName1());
				  holder.row22.setText(""+rm.getPhoneNo1());
				  holder.row33.setText(""+rm.getChbal());

				  // Replaced on every bind for the same reason, so a click uses this row's number.
				  holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View v) 
					 {
					  String mobn = rm.getPhoneNo1().trim();
                      String fnlmob="";
    	              
                      // Unlike the child adapter, the number is trimmed first, so surrounding
                      // spaces do not count toward the 10-character cut.
                      if(mobn.length()>10){
            			 fnlmob=mobn.substring(mobn.length()-10);
            		  }else{
            			 fnlmob=mobn;
            		  }
    	              
    	              // The child dialog is closed first, then the trimmed 10-character number is
    	              // handed on.
    	              childDialog.dismiss();
    	              getPaymentDialogDMR(fnlmob);
				   }
				});
				  return vi;					  	 		  
			}
 //*******************************************Child Filter********************************
   private Filter fRecords;
   private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            System.out.println("filter text====" + constraint);
            if (constraint != null && constraint.length() != 0) {
                List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
                // Searches translst22, the full list, so each query starts from every child.
                for (ChildNameBean s : translst22) {
                    if (s.getName1().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                System.out.println("---------No need for filter--------");
                List<ChildNameBean> fRecords = translst22;
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {
            // Either way the result replaces translst11 and the list is redrawn. No match means an
            // empty list.
            if (results.count == 0) {
                System.out.println("if results.count == 0");                
                translst11 = (List<ChildNameBean>)results.values;
                notifyDataSetChanged();
            } else {
                System.out.println("else results.count == 0");               
                translst11 = (List<ChildNameBean>)results.values;
                notifyDataSetChanged();
            }
        }

    }

    public Filter getFilter() {
        // Created on first use; later calls return the same filter.
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }
}
	
  }
