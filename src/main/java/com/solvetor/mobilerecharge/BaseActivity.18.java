/*
 * Four list adapters nested in the activity fill picker dialogs with contacts, plans and offers.
 * Each one inflates a row layout, keeps the row's child views in a ViewHolder stored as the row's
 * tag, and binds one model item per position. A tap on a row dismisses the dialog and writes a
 * value into an EditText. The contact adapter writes into editText1 and the DTH adapter writes
 * into editText2, both fields of the enclosing activity, which is why these are inner classes. The
 * other two write into an EditText their caller passes in. The contact adapter can also be
 * filtered: its Filter builds a subset of the full list on a worker thread, then swaps the
 * displayed list on the UI thread.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Nested list adapters of BaseActivity, with their view holders and filtering,
 * for the contact, plan and offer pickers.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * Receives the phone no chosen in the contact picker, cut to at most its last ten characters.
	 */
	private EditText editText1;
	/**
	 * Receives the trimmed price from whichever DTH month column was tapped.
	 */
	private EditText editText2;

	private List<ChildNameBean> chldlist = new ArrayList<ChildNameBean>();

	/**
	 * Adapter for the child list: shows name, phone no and balance, and puts
	 * the last ten digits of the chosen phone no into editText1.
	 */
	public class TansAdapter2py extends BaseAdapter {
		/**
		 * The list currently displayed. getCount, getItem and getView read it, and publishResults
		 * replaces it.
		 */
		private List<ChildNameBean> translst11;
		/**
		 * The full list that every filter pass searches. It is never reassigned, so each new
		 * constraint filters all items rather than narrowing the previous result.
		 */
		private List<ChildNameBean> translst22;
		private Dialog childDialog;
		private Context context;
		private LayoutInflater inflater;

		public TansAdapter2py(Context conActivity,
				List<ChildNameBean> translst, List<ChildNameBean> chldlist,
				Dialog dialog) {
			this.context = conActivity;
			this.translst11 = translst;
			this.translst22 = chldlist;
			this.childDialog = dialog;
			// Fetched once per adapter so getView does not look up the service for every row.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the bean itself, unlike the other adapters here, which return the position.
			return translst11.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Caches the row's views so a recycled row skips the findViewById calls.
		 */
		public class ViewHolder {

			public LinearLayout LinearLayout01;
			public TextView row11;
			public TextView row22;
			public TextView row33;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			// A null convertView means no recycled row is available. attachToRoot is false because
			// the ListView attaches the row itself.
			if (convertView == null) {
				vi = inflater
						.inflate(R.layout.childrow, parent, false);
				holder = new ViewHolder();
				holder.LinearLayout01 = (LinearLayout) vi
						.findViewById(R.id.LinearLayout01);
				holder.row11 = (TextView) vi.findViewById(R.id.textname);
				holder.row22 = (TextView) vi.findViewById(R.id.textphone);
				holder.row33 = (TextView) vi.findViewById(R.id.textbal);
				vi.setTag(holder);
			} else
				holder = (ViewHolder) vi.getTag();

			// Final so the click listener can capture it. The listener is set again on every bind,
			// so a recycled row always acts on the bean it currently shows.
			final ChildNameBean rm = (ChildNameBean) translst11.get(position);
			// Concatenating with "" turns any getter result into text, and a null result shows as
			// null.
			holder.row11.setText("" + rm.getName1());
			holder.row22.setText("" + rm.getPhoneNo1());
			holder.row33.setText("" + rm.getChbal());

			holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// Trims, then keeps only the last ten characters. For example, "+91
					// 9876543210" has length 14 after trimming, so substring(4) gives
					// "9876543210". Numbers of ten characters or fewer pass through unchanged.
					String mobn = rm.getPhoneNo1().trim();
					if (mobn.length() > 10) {
						mobn = mobn.substring(mobn.length() - 10);
					}
					final String fnlmob = mobn;
					// Closes the picker before the chosen number is written into the field.
					childDialog.dismiss();
					editText1.setText(fnlmob);
				}
			});

			return vi;
		}

		private Filter fRecords;

		public Filter getFilter() {
			// Created lazily on the first request and reused, so all searches go through one
			// Filter instance.
			if (fRecords == null) {
				fRecords = new RecordFilter();
			}
			return fRecords;
		}

		/** Filters the full child list by name, ignoring case. */
		private class RecordFilter extends Filter {

			/**
			 * Runs on a worker thread. A null or empty constraint returns the full list object
			 * itself, not a copy, so clearing the search restores every row.
			 */
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults results = new FilterResults();
				System.out.println("filter text====" + constraint);
				if (constraint == null || constraint.length() == 0) {
					System.out.println("---------No need for filter--------");
					List<ChildNameBean> fRecords = translst22;
					results.values = fRecords;
					results.count = fRecords.size();

				} else {
					List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
					// Case-insensitive substring match. Constraint "ra" matches name "Ravi"
					// because both are uppercased, to "RA" and "RAVI".
					for (ChildNameBean s : translst22) {
						if (s.getName1().toUpperCase().contains(
								constraint.toString().toUpperCase()))
							fRecords.add(s);
					}
					results.values = fRecords;
					results.count = fRecords.size();

				}
				return results;
			}

			/**
			 * Runs on the UI thread. Both branches do the same thing: the displayed list becomes
			 * the result and the view refreshes. With a count of zero the list is empty and no
			 * rows show.
			 */
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				if (results.count == 0) {
					System.out.println("if results.count == 0");
					// The cast holds because performFiltering always stores a List of
					// ChildNameBean in values.
					translst11 = (List<ChildNameBean>) results.values;
					notifyDataSetChanged();
				} else {
					System.out.println("else results.count == 0");
					translst11 = (List<ChildNameBean>) results.values;
					notifyDataSetChanged();
				}

			}

		}
	}

	/**
	 * Adapter for DTH plans: shows the 1, 3, 6 and 12 month prices and puts
	 * the chosen price into editText2.
	 */
	public class TansAdapterPlanDTHbb extends BaseAdapter {
		/**
		 * The plans to show, fixed for the adapter's life. No filter replaces this list.
		 */
		private List<ModelPlanSubDTH> detaillist2;
		private Dialog tofrom;
		private Context context;
		private LayoutInflater inflater;

		public TansAdapterPlanDTHbb(Context bb,
				List<ModelPlanSubDTH> detaillist, Dialog fromto) {
			this.context = bb;
			this.tofrom = fromto;
			this.detaillist2 = detaillist;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return detaillist2.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position boxed as an Integer, not the plan at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public TextView text1month;
			public TextView text3month;
			public TextView text6month;
			public TextView text12month;
			public TextView textdesc;
			public TextView textplanname;
			public TextView textlastupdate;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			if (convertView == null) {
				vi = inflater
						.inflate(R.layout.dthplanrow, parent, false);
				holder = new ViewHolder();
				holder.text1month = (TextView) vi
						.findViewById(R.id.text1month);
				holder.text3month = (TextView) vi
						.findViewById(R.id.text3month);

				holder.text6month = (TextView) vi
						.findViewById(R.id.text6month);
				holder.text12month = (TextView) vi
						.findViewById(R.id.text12month);

				holder.textplanname = (TextView) vi
						.findViewById(R.id.textplanname);

				holder.textdesc = (TextView) vi.findViewById(R.id.textdesc);

				holder.textlastupdate = (TextView) vi
						.findViewById(R.id.textlastupdate);

				vi.setTag(holder);
			} else
				holder = (ViewHolder) vi.getTag();

			final ModelPlanSubDTH mlt = detaillist2.get(position);

			// A month column is hidden when its label is empty and shown otherwise. VISIBLE has to
			// be set explicitly because a recycled row may have been hidden for an earlier plan.
			// Label "1 Month" with price "150" displays as "1 Month", then "Rs. 150" on a second
			// line.
			String mnt1 = mlt.getMonth1();
			if (mnt1.equalsIgnoreCase("")) {
				holder.text1month.setVisibility(View.GONE);
			} else {
				holder.text1month.setVisibility(View.VISIBLE);
				holder.text1month.setText(mnt1 + "\n" + "Rs. "
						+ mlt.getMnt1rs());
			}

			String mnt3 = mlt.getMonth3();
			if (mnt3.equalsIgnoreCase("")) {
				holder.text3month.setVisibility(View.GONE);
			} else {
				holder.text3month.setVisibility(View.VISIBLE);
				holder.text3month.setText(mnt3 + "\n" + "Rs. "
						+ mlt.getMnt3rs());
			}

			String mnt6 = mlt.getMonth6();
			if (mnt6.equalsIgnoreCase("")) {
				holder.text6month.setVisibility(View.GONE);
			} else {
				holder.text6month.setVisibility(View.VISIBLE);
				holder.text6month.setText(mnt6 + "\n" + "Rs. "
						+ mlt.getMnt6rs());
			}

			String mnt12 = mlt.getMonth12();
			if (mnt12.equalsIgnoreCase("")) {
				holder.text12month.setVisibility(View.GONE);
			} else {
				holder.text12month.setVisibility(View.VISIBLE);
				holder.text12month.setText(mnt12 + "\n" + "Rs. "
						+ mlt.getMnt12rs());
			}
			holder.textplanname.setText("" + mlt.getPlanname());
			holder.textdesc.setText("" + mlt.getDesc());
			// Prefixed text, so a null date shows as "Updated On : null".
			holder.textlastupdate.setText("Updated On : "
					+ mlt.getLast_update());

			// Each month column gets its own listener bound to that column's price. A tap writes
			// only the price, such as "150", without the label or the "Rs. " prefix.
			holder.text1month.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dismiss is wrapped so that any exception it throws is swallowed and the
					// price is still written.
					try {
						tofrom.dismiss();
					} catch (Exception e) {

					}
					final String rss = mlt.getMnt1rs().trim();
					editText2.setText("" + rss);

				}
			});
			holder.text3month.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						tofrom.dismiss();
					} catch (Exception e) {

					}
					final String rss = mlt.getMnt3rs().trim();

					editText2.setText("" + rss);

				}
			});
			holder.text6month.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						tofrom.dismiss();
					} catch (Exception e) {

					}
					final String rss = mlt.getMnt6rs().trim();

					editText2.setText("" + rss);

				}
			});
			holder.text12month.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						tofrom.dismiss();
					} catch (Exception e) {

					}
					final String rss = mlt.getMnt12rs().trim();

					editText2.setText("" + rss);

				}
			});

			return vi;
		}

	}

	/**
	 * Adapter for plans: shows price, description and validity, and puts the
	 * chosen price into the given EditText.
	 */
	public class TansAdapterPlanb extends BaseAdapter {
		private List<ModelPlanSub> detaillist2;
		private Dialog tofrom;
		/**
		 * The destination field comes from the caller, unlike the DTH adapter, which always writes
		 * into the activity's editText2.
		 */
		private EditText edtam;
		private Context context;
		private LayoutInflater inflater;

		public TansAdapterPlanb(Context bb, List<ModelPlanSub> detaillist,
				Dialog fromto, EditText edit) {
			this.context = bb;
			this.tofrom = fromto;
			this.detaillist2 = detaillist;
			this.edtam = edit;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return detaillist2.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the ModelPlanSub. Callers needing the plan must index the
			// list themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public TextView textrs;
			public TextView textdesc;
			public TextView textvalidity;
			public TextView textlastupdate;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			if (convertView == null) {
				vi = inflater
						.inflate(R.layout.simpleplanrow, parent, false);
				holder = new ViewHolder();
				holder.textrs = (TextView) vi.findViewById(R.id.textrs);
				holder.textdesc = (TextView) vi.findViewById(R.id.textdesc);
				holder.textvalidity = (TextView) vi
						.findViewById(R.id.textvalidity);
				holder.textlastupdate = (TextView) vi
						.findViewById(R.id.textlastupdate);
				vi.setTag(holder);
			} else
				holder = (ViewHolder) vi.getTag();

			// Final so the price listener below can read this row's plan when tapped.
			final ModelPlanSub mlt = detaillist2.get(position);
			holder.textrs.setText("" + mlt.getRs());
			holder.textdesc.setText("" + mlt.getDesc());
			holder.textvalidity.setText("" + mlt.getValidity());
			holder.textlastupdate.setText("" + mlt.getLast_update());

			// Only the price text is tappable. Taps on description, validity or update text do
			// nothing.
			holder.textrs.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						tofrom.dismiss();
					} catch (Exception e) {

					}
					// Trimmed before writing, so spaces around the price never reach the amount
					// field.
					final String rss = mlt.getRs().trim();
					edtam.setText("" + rss);

				}
			});

			return vi;
		}

	}

	/**
	 * Adapter for offers: shows price and description, and puts the chosen
	 * price into the given EditText.
	 */
	public class TansAdapteroff extends BaseAdapter {
		private List<ModelClassRoffer> detaillist2;
		private Dialog tofrom;
		/**
		 * The amount field that the tapped offer price is written into, supplied by the caller.
		 */
		private EditText edamnt;

		private Context context;
		private LayoutInflater inflater;

		public TansAdapteroff(Context activity,
				List<ModelClassRoffer> detaillist, Dialog fromto, EditText click) {
			this.context = activity;
			this.tofrom = fromto;
			this.detaillist2 = detaillist;
			this.edamnt = click;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return detaillist2.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the offer, the same as the plan adapters.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public TextView textrs;
			public TextView textdesc;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			if (convertView == null) {
				vi = inflater
						.inflate(R.layout.rofferrow, parent, false);
				holder = new ViewHolder();
				holder.textrs = (TextView) vi.findViewById(R.id.textrs);
				holder.textdesc = (TextView) vi.findViewById(R.id.textdesc);
				vi.setTag(holder);
			} else
				holder = (ViewHolder) vi.getTag();

			// Captured as final so the listener reads this position's offer even after the row
			// view is recycled and rebound.
			final ModelClassRoffer mlt = detaillist2.get(position);
			holder.textrs.setText("" + mlt.getRs());
			holder.textdesc.setText("" + mlt.getDesc());

			holder.textrs.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A failing dismiss is swallowed so the price still reaches the field.
					try {
						tofrom.dismiss();
					} catch (Exception e) {

					}
					final String rss = mlt.getRs().trim();
					edamnt.setText("" + rss);

				}
			});

			return vi;
		}

	}

}
