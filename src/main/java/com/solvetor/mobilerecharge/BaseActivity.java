/*
 * Declares the shared base activity for the recharge app's screens. It holds parallel tables for
 * each user role's drawer menu (labels, icons and command codes), for telecom circles and for
 * mobile, special-recharge and DTH operators. It also keeps references to dialogs, widgets,
 * spinners and working lists, and two date-set listeners that format a picked date into an edit
 * text. Arrays that belong together are read by a shared index, so their lengths and orders must
 * stay matched.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

public class BaseActivity extends Activity implements View.OnClickListener {

	protected LinearLayout linearContentLayout;

	private String value2 = "";

	public ListView list_plan;

	private Dialog dialogBookFormBase;
	public Dialog dialogBookForm;

	public Dialog viewDialogMasterDist;
	private Context context11;

	String cnumber = "";

	/**
	 * Icon for each entry of defaultMenuItemsGPRS, matched by index; both hold 23 entries, so
	 * adding a label means adding an icon at the same position.
	 */
	private final Integer[] mThumbIds2 = { R.drawable.home,
			R.drawable.xp_offer, R.drawable.createuser,
			R.drawable.paymenttransfer, R.drawable.paymentrevart,
			R.drawable.searchmobileno, R.drawable.balanceinquiry,
			R.drawable.createuser, R.drawable.lasttentransaction,
			R.drawable.reportdispute, R.drawable.compstatus,
			R.drawable.crdlist, R.drawable.dblist,
			R.drawable.rechargeinquiry, R.drawable.changepin,
			R.drawable.childlist, R.drawable.outstanding,
			R.drawable.payreq, R.drawable.report, R.drawable.banklogo,
			R.drawable.ic_abtus_sms, R.drawable.ic_logot,
			R.drawable.ic_grid_exit };

	private final String[] defaultMenuItemsGPRS = { "Home", "Leo Offers",
			"Dealer List", "Payment Transfer", "Payment Revert",
			"Recharge Enquiry", "Balance Enquiry", "Create Downline User",
			"Last10 Transaction", "Complaint", "Complaint Status",
			"Credit List", "Debit List", "Gen. Info", "Change Pin",
			"Downline Low Balance", "Outstanding", "Payment Request",
			"Reports", "Bank Details", "About Us", "Logout", "Exit" };
	/**
	 * Holds 14 codes against 23 labels, and each code pairs with the label one index higher: code
	 * 0 is for "Leo Offers", code 2 ("TFR") is for "Payment Transfer", code 13 ("chgpin") is for
	 * "Change Pin". Labels past "Change Pin" have no code.
	 */
	private final String[] gprscommands = { "", "", "TFR", "RET", "srcmob",
			"Bal", "RegAc", "Last5", "com", "comstatus", "crlist", "dblist",
			"", "chgpin" };

	/**
	 * Icons for the defaultMenuItemsGPRSothadmin labels, index for index; both have 19 entries.
	 */
	private final Integer[] mThumbIds2othadmin = { R.drawable.home,
			R.drawable.xp_offer, R.drawable.createuser,
			R.drawable.paymenttransfer, R.drawable.paymentrevart,
			R.drawable.searchmobileno, R.drawable.balanceinquiry,
			R.drawable.createuser, R.drawable.lasttentransaction,
			R.drawable.crdlist, R.drawable.dblist, R.drawable.changepin,
			R.drawable.childlist, R.drawable.outstanding, R.drawable.report,
			R.drawable.banklogo, R.drawable.ic_abtus_sms, R.drawable.ic_logot,
			R.drawable.ic_grid_exit };

	private final String[] defaultMenuItemsGPRSothadmin = { "Home",
			"Leo Offers", "Dealer List", "Payment Transfer", "Payment Revert",
			"Recharge Enquiry", "Balance Enquiry", "Create Downline User",
			"Last10 Transaction", "Credit List", "Debit List", "Change Pin",
			"Downline Low Balance", "Outstanding", "Reports", "Bank Details",
			"About Us", "Logout", "Exit" };
	/**
	 * Pairs with the othadmin labels shifted by one in the same way: code 8 ("crlist") goes with
	 * label 9, "Credit List".
	 */
	private final String[] gprscommandsothadmin = { "", "", "TFR", "RET",
			"srcmob", "Bal", "RegAc", "Last5", "crlist", "dblist", "chgpin" };

	/**
	 * Icons for defaultMenuItemsGPRSusr, one per label; both lists have 21 entries.
	 */
	private final Integer[] mThumbIds2usr = { R.drawable.home,
			R.drawable.recharge,
			R.drawable.dth,

			R.drawable.specialrecharge,

			R.drawable.xp_offer,

			R.drawable.lasttentransaction,
			R.drawable.searchmobileno,
			R.drawable.balanceinquiry,

			R.drawable.reportdispute,
			R.drawable.compstatus,
			R.drawable.crdlist,

			R.drawable.dblist,
			R.drawable.rechargeinquiry,
			R.drawable.changepin,

			R.drawable.outstanding, R.drawable.payreq, R.drawable.report,
			R.drawable.banklogo, R.drawable.ic_abtus_sms, R.drawable.ic_logot,
			R.drawable.ic_grid_exit };
	private final String[] defaultMenuItemsGPRSusr = { "Home", "Recharge",
			"DTH", "Special Recharge", "Leo Offers", "Last10 Transaction",
			"Recharge Enquiry", "Balance Enquiry", "Complaint",
			"Complaint Status", "Credit List", "Debit List", "Gen. Info",
			"Change Pin",

			"Outstanding", "Payment Request", "Reports", "Bank Details",
			"About Us", "Logout", "Exit" };
	/**
	 * Code i belongs to user label i+1: "Rr" to "Recharge", "STV" to "Special Recharge", and the
	 * empty code 3 to "Leo Offers". The 13 codes end at "Change Pin" (label 13).
	 */
	private final String[] gprscommandsusr = { "Rr", "DTH", "STV", "",
			"Last5", "srcmob", "Bal", "com", "comstatus", "crlist", "dblist",
			"", "chgpin" };

	/**
	 * Eight labels that match mThumbIdsFOS index for index.
	 */
	private final String[] defaultFOSGPRS = { "Home", "Balance Enquiry",
			"Payment Transfer", "Payment Revert", "Debit List", "Change Pin",
			"Create Downline User", "Logout" };

	private final Integer[] mThumbIdsFOS = { R.drawable.home,
			R.drawable.balanceinquiry, R.drawable.paymenttransfer,
			R.drawable.paymentrevart, R.drawable.dblist, R.drawable.changepin,
			R.drawable.createuser, R.drawable.ic_logot
			};
	/**
	 * Six codes, each for the FOS label one index higher: "Bal" for "Balance Enquiry" through
	 * "RegAc" for "Create Downline User". "Home" and "Logout" have none.
	 */
	private final String[] gprscommandsFOSGPRS = { "Bal", "TFR", "RET",
			"dblist", "chgpin", "RegAc" };

	/**
	 * Circle names that pair by index with circlenameplanImageb; both arrays have 23 entries.
	 */
	private final String[] circlenameplanb = { "Andhra Pradesh Telangana",
			"Assam", "Bihar Jharkhand", "Chennai", "Delhi NCR", "Gujarat",
			"Haryana", "Himachal Pradesh", "Jammu Kashmir", "Karnataka",
			"Kerala", "Kolkata", "Madhya Pradesh Chhattisgarh",
			"Maharashtra Goa", "Mumbai", "North East", "Orissa", "Punjab",
			"Rajasthan", "Tamil Nadu", "UP East", "UP West", "West Bengal" };

	private final Integer[] circlenameplanImageb = { 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Pairs by index with circlebsnlcodebb and circlebsnlimgbb, all 38 long; index 7 "Chennai"
	 * maps to code "CH", and index 18 "Kolkata" to "KOL".
	 */
	private final String[] circlebsnlnamebb = { "Andaman and Nicobar",
			"Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar",
			"Chhattisgarh", "Chandigarh", "Chennai", "Daman and Diu",
			"Dadra and Nagar Haveli", "Gujarat", "Goa", "Haryana",
			"HimachalPradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka",
			"Kerala", "Kolkata", "Lakshadweep", "Madhya Pradesh",
			"Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland",
			"Odisha", "Punjab", "Puducherry", "Rajasthan", "Sikkim",
			"Tamilnadu", "Telangana", "Tripura", "UP East", "UP West",
			"Uttarakhand", "West Bengal" };

	private final String[] circlebsnlcodebb = { "AN", "AP", "AR", "AS", "BH",
			"CG", "CD", "CH", "DD", "DN", "GJ", "GA", "HR", "HP", "JK", "JH",
			"KA", "KE", "KOL", "LD", "MP", "MH", "MN", "ML", "MZ", "NL", "OR",
			"PB", "PY", "RJ", "SK", "TN", "TS", "TR", "UE", "UW", "UL", "WB" };

	private final Integer[] circlebsnlimgbb = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0 };

	/**
	 * Four six-entry provider tables share one index: this display name, the Roffer and Simple
	 * spellings, and the logo. Index 3 "Docomo" becomes "Tata Docomo" in both spelling tables.
	 */
	private final String[] mobileProviderArray = { "Vodafone", "Idea",
			"Airtel", "Docomo", "BSNL", "RelianceJio" };

	/**
	 * The entry for "RelianceJio" (index 5) is empty in this spelling, unlike the Simple table's
	 * "Jio".
	 */
	private final String[] mobileProviderArrayRofferb = { "Vodafone", "Idea",
			"Airtel", "Tata Docomo", "BSNL", "" };

	private final String[] mobileProviderArraySimpleb = { "Vodafone", "Idea",
			"Airtel", "Tata Docomo", "Bsnl", "Jio" };
	private final Integer[] mobileProviderArrayImages = {
			R.drawable.vodafon_rgh, R.drawable.idea_logo, R.drawable.airtel_rgh,
			R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh,
			R.drawable.rel_jio, };

	/**
	 * Special-recharge operators; the two spelling arrays and stvProvidersImages below follow the
	 * same two-entry order.
	 */
	private final String[] stvProviders = { "BSNL",

	"Docomo" };

	private final String[] stvProviderArrayRofferb = { "BSNL", "Tata Docomo" };

	private final String[] stvProviderArraySimpleb = { "Bsnl", "Tata Docomo" };
	private final Integer[] stvProvidersImages = { R.drawable.bsnl_rgh,
			R.drawable.tatadocomo_rgh, };

	private final String[] dthProviders = { "AirtelDTH", "DishTV",
			"RelianceBigTv", "SunDirect", "TataSky", "VideoconD2H" };

	/**
	 * Index-matched to dthProviders. Index 2 ("RelianceBigTv") is empty here and in the plans
	 * spelling, though it still has a logo.
	 */
	private final String[] dthProvidersInfob = { "Airteldth", "Dishtv", "",
			"Sundirect", "TataSky", "Videocon" };
	private final String[] dthProvidersPlansb = { "Airtel dth", "Dish TV", "",
			"Sun Direct", "Tata Sky", "Videocon" };

	private final Integer[] dthProvidersImages = { R.drawable.airtel_dth,
			R.drawable.dishtv_dth, R.drawable.bigtv_dth, R.drawable.sun_dth,
			R.drawable.tatasky_dth, R.drawable.videocon_dth, };

	private String selectedoperatorshortcd = "";

	/**
	 * The per-role menu arrays start empty, not null, so reading their length yields 0 before a
	 * role's tables are put in them.
	 */
	private String[] menuItems = {};
	private Integer[] mThumbIdsfinal = {};
	private String[] menuItemsoperator = {};
	private Integer[] mThumbIdsfinaloperator = {};

	/**
	 * SD and HD variants sit in adjacent pairs, and both members of each pair share one logo in
	 * dthBookProvidersImages.
	 */
	private final String[] dthBookProviders = { "AirtelDTH SD",
			"AirtelDTH HD", "DishTV SD", "DishTV HD", "TataSky SD",
			"TataSky HD", "VideoconD2H SD", "VideoconD2H HD" };

	private final Integer[] dthBookProvidersImages = { R.drawable.airtel_dth,
			R.drawable.airtel_dth, R.drawable.dishtv_dth, R.drawable.dishtv_dth,
			R.drawable.tatasky_dth, R.drawable.tatasky_dth,
			R.drawable.videocon_dth, R.drawable.videocon_dth };

	private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();
	private DthBookPlanListAdapter adapterPlanList;
	private String selectedoperatorname = "";

	private LinkedList<PlanListBean> planListDTH = new LinkedList<PlanListBean>();
	String amt = "";

	private ArrayList<SchemeBean> listscheme = new ArrayList<SchemeBean>();
	private ArrayList<PostpaidBean> listpostpaid = new ArrayList<PostpaidBean>();

	private String selectedoperatornameHome = "";

	String selectedState = "";

	private int mYear, mMonth, mDay;
	private int pYear, pMonth, pDay;
	private int pYear1, pMonth1, pDay1;

	private Dialog dialog;
	EditText edtDTHbookDOB;

	private EditText edtFirstname, edtLastname, edtMobileno,
	edtEmailID, edtmasteraddress, edtUsername;

	private Button btnCancel;

	private Button btnAdd;

	private Dialog viewDialogr;
	private ListView listViewcontact;

	private LinearLayout linlayinvite;

	private Dialog myDialog;

	private CheckBox chkbxWebAccess, chkbxSmsSend, chkbxGtalk,
	chkbxRechargeRight;

	private CheckBox chkbxPayTransfer, chkbxPayRevert;

	private Button btnExitOk, btnExitCancel;
	private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07", "08",
			"09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
			"31" };
	private String[] arrMonth = { "01", "02", "03", "04", "05", "06", "07",
			"08", "09", "10", "11", "12" };
	private CheckBox checkBoxall;
	private Spinner spinCountry, spinState, spinCity;
	private Spinner commonSpinnercircle;
	ListView listview;
	private CheckBox chbSms, chbGprsApp, chbGprsWeb;

	private EditText editText1, editText2, editText3, editText4, editText5;

	private EditText editText6;

	private EditText inputSearch;

	private EditText edtStartDT;

	/**
	 * Computed once when the instance is built, so startDT and endDT both hold the build day in
	 * yyyy-MM-dd form until something reassigns them.
	 */
	Calendar c = Calendar.getInstance();
	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	String startDT = df.format(c.getTime());

	Calendar c01 = Calendar.getInstance();
	SimpleDateFormat df01 = new SimpleDateFormat("yyyy-MM-dd");
	String endDT = df01.format(c01.getTime());

	private ImageView imgView;

	private ImageView imgViewstv;

	private ImageView imgViewpy;

	private ImageView imgViewpyfss;

	private List<ContactBean> list = new java.util.ArrayList<ContactBean>();
	private List<ChildNameBean> chldlist = new java.util.ArrayList<ChildNameBean>();
	private List<ChildNameBean> chldlistlbbase = new java.util.ArrayList<ChildNameBean>();
	private List<String> nameList = new java.util.ArrayList<String>();
	String fetchednumber = "";
	private Dialog viewDialog112bb;

	/**
	 * Stores the picked date in pYear/pMonth/pDay and writes it to edtDTHbookDOB as yyyy-MM-dd.
	 * edtDTHbookDOB must be assigned before a date is set, since both writes use it without a null
	 * check.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			System.out.println("--------datepicker call--------");
			// updateDisplay writes the same text that the lines below build again and write a
			// second time.
			updateDisplay();

			String mth = "";
			String dth = "";

			// DatePicker months are zero-based, hence the +1. A single-digit month or day gets a
			// leading "0": month 2 and day 5 give "03" and "05".
			if (pMonth + 1 < 10) {
				mth = "0";
			}
			if (pDay < 10) {
				dth = "0";
			}
			StringBuilder sb = new StringBuilder().append(pYear).append("-")
					.append(mth + (pMonth + 1)).append("-")
					.append(dth + pDay);

			edtDTHbookDOB.setText(sb.toString());
			System.out.println("Start Date Picker==" + sb.toString());

		}

		private void updateDisplay() {

			String mth = "";
			String dth = "";

			if (pMonth + 1 < 10) {
				mth = "0";
			}
			if (pDay < 10) {
				dth = "0";
			}
			StringBuilder sb = new StringBuilder().append(pYear).append("-")
					.append(mth + (pMonth + 1)).append("-")
					.append(dth + pDay);

			edtDTHbookDOB.setText(sb.toString());
			System.out.println("Start Date Picker==Update===" + sb.toString());

		}

	};

	/**
	 * Writes the picked date to edtStartDT as MM-dd-yyyy by table lookup rather than arithmetic.
	 * Nothing is written while edtStartDT is null, though the fields are still updated.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,

				int selectedMonth, int selectedDay) {

			mYear = selectedYear;

			mMonth = selectedMonth;

			mDay = selectedDay;

			if (edtStartDT != null) {

				// The zero-based month indexes arrMonth directly (11 gives "12"), and the
				// one-based day needs -1 (31 gives arrDay[30], "31").
				edtStartDT.setText(new StringBuilder().append(arrMonth[mMonth])
						.append("-").append(arrDay[mDay - 1]).append("-")

						.append(mYear));

			}

		}

	};

	/**
	 * -1 lies outside every menu array, so it means no drawer entry has been picked yet.
	 */
	private int selectedMenuIndex = -1;

	ArrayList<SlideMenuModel> arrayMenu;
	SlideMenuModel slideMenu;

	ArrayAdapter<String> adaptercont;
	protected Button btnMenuLine,btnAboutMenu;
	private MenuDrawer menuDrawer;
	Intent intent;
	private TextView textViewnews;
	private TextView textViewProvider;
	private LinearLayout linlaybackgroundimg;
	private AdapterBase adapter123;
	private AdapterBase adapter12345;
	TextView txtHeader;
}
