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
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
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
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import net.simonvt.menudrawer.MenuDrawer;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements View.OnClickListener {

	protected LinearLayout linearContentLayout;

	private String value2 = "";

	public ListView list_plan;

	private Dialog dialogBookFormBase;
	public Dialog dialogBookForm;

	public Dialog viewDialogMasterDist;
	/**
	 * Set to this activity at the start of onCreate; toasts and the email contact query use it.
	 */
	private Context context11;

	/**
	 * Returned by the phone contact loader; nothing in onCreate assigns it, so that loader returns
	 * "".
	 */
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
	/**
	 * Keyword table for user types other than dealer, user, admin or FOS; empty entries produce
	 * commands that start with a space.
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
	/**
	 * Used for dealer and user types, whose menu order differs, so the same index maps to
	 * different keywords across tables.
	 */
	private final String[] gprscommandsusr = { "Rr", "DTH", "STV", "",
			"Last5", "srcmob", "Bal", "com", "comstatus", "crlist", "dblist",
			"", "chgpin" };

	/**
	 * Eight labels that match mThumbIdsFOS index for index.
	 */
	/**
	 * Drawer labels for the FOS user type; index i pairs with mThumbIdsFOS[i] and with case i of
	 * the FOS switch, so index 7, "Logout", is case 7, which returns to the login screen.
	 */
	private final String[] defaultFOSGPRS = { "Home", "Balance Enquiry",
			"Payment Transfer", "Payment Revert", "Debit List", "Change Pin",
			"Create Downline User", "Logout" };

	/**
	 * Icons matched one-to-one with defaultFOSGPRS; both hold eight entries, and a new label needs
	 * an icon at the same index.
	 */
	private final Integer[] mThumbIdsFOS = { R.drawable.home,
			R.drawable.balanceinquiry, R.drawable.paymenttransfer,
			R.drawable.paymentrevart, R.drawable.dblist, R.drawable.changepin,
			R.drawable.createuser, R.drawable.ic_logot
			};
	/**
	 * Six codes, each for the FOS label one index higher: "Bal" for "Balance Enquiry" through
	 * "RegAc" for "Create Downline User". "Home" and "Logout" have none.
	 */
	/**
	 * FOS table, addressed only by indices 0 to 5 after the decrement.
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

	/**
	 * Passed to CustomAdapter as the image array beside circlebsnlnamebb for the circle spinner.
	 */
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

    /**
     * Operator keys shown in the spinner and written into the recharge command. Index i here and
     * in the three arrays below must name the same operator, because every listener indexes all of
     * them by the spinner position.
     */
	private final String[] dthProviders = { "AirtelDTH", "DishTV",
			"RelianceBigTv", "SunDirect", "TataSky", "VideoconD2H" };

	/**
	 * Index-matched to dthProviders. Index 2 ("RelianceBigTv") is empty here and in the plans
	 * spelling, though it still has a logo.
	 */
	/**
	 * Operator codes for the customer-info URL. An empty entry (index 2, RelianceBigTv) means no
	 * lookup, which hides the Cust Info button and the auto-check box for that operator.
	 */
	private final String[] dthProvidersInfob = { "Airteldth", "Dishtv", "",
			"Sundirect", "TataSky", "Videocon" };
	/**
	 * Operator names for the plan URL. An empty entry hides the DTH Plan button.
	 */
	private final String[] dthProvidersPlansb = { "Airtel dth", "Dish TV", "",
			"Sun Direct", "Tata Sky", "Videocon" };

	/**
	 * Spinner icons passed to CustomAdapter together with dthProviders, so they must stay in the
	 * same order.
	 */
	private final Integer[] dthProvidersImages = { R.drawable.airtel_dth,
			R.drawable.dishtv_dth, R.drawable.bigtv_dth, R.drawable.sun_dth,
			R.drawable.tatasky_dth, R.drawable.videocon_dth, };

	private String selectedoperatorshortcd = "";

	/**
	 * The per-role menu arrays start empty, not null, so reading their length yields 0 before a
	 * role's tables are put in them.
	 */
	/**
	 * Labels handed to SliderMenuAdapter; empty until onCreate picks a set by user type.
	 */
	/**
	 * Empty until populated elsewhere in the class. getMyDialog reads its title from this array at
	 * selectedMenuIndex.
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
	/**
	 * Drawer menu list; onCreate sets its adapter and click handler, so initialization() has to
	 * assign it first.
	 */
	ListView listview;
	private CheckBox chbSms, chbGprsApp, chbGprsWeb;

	/**
	 * Receives the phone no chosen in the contact picker, cut to at most its last ten characters.
	 */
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

	/**
	 * Contacts for the open invite dialog: the SMS flow fills it with phone numbers and the email
	 * flow with addresses stored in the phoneNo slot, and the OK handlers act only on entries
	 * whose check flag is set.
	 */
	/**
	 * list holds ContactBean items in cursor order, while nameList holds "name\nnumber" display
	 * rows. Only nameList is sorted, so the two lists are not index-aligned.
	 */
	private List<ContactBean> list = new java.util.ArrayList<ContactBean>();
	private List<ChildNameBean> chldlist = new java.util.ArrayList<ChildNameBean>();
	private List<ChildNameBean> chldlistlbbase = new java.util.ArrayList<ChildNameBean>();
	private List<String> nameList = new java.util.ArrayList<String>();
	/**
	 * Scratch values shared with the item-click listener. cnumber keeps the number part of the
	 * last picked row after the dialog closes.
	 */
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
	/**
	 * Records the last tapped drawer position.
	 */
	/**
	 * -1 means no menu entry is selected. getMyDialog uses this value as an index into menuItems,
	 * so it must be set to a valid index before that method is called.
	 */
	/**
	 * Holds the menu position one above the array index; getCommandString decrements it in place,
	 * so it must be set again before every call.
	 */
	// initial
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
	/**
	 * Adapter for whichever invite list is open; it is replaced each time the SMS or email dialog
	 * loads, and the select-all checkbox notifies whichever instance is current.
	 */
	private AdapterBase adapter123;
	private AdapterBase adapter12345;
	TextView txtHeader;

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
						// contacts into list, and on OK gathers the last ten digits of typed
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

										// Everything but digits and commas is removed before any length
										// test, so "+91 98765-43210" counts as twelve digits.
										editboxcontact = EditTextphshare.getText().toString().trim();
										editboxcontact = editboxcontact.replaceAll("[^0-9,]", "");
										// only the last ten digits of each number are kept
										if (editboxcontact.length() > 9) {
											if (editboxcontact.contains(",")) {
												// Each comma-separated entry is handled alone, and
												// entries under ten digits are dropped without a
												// message.
												StringTokenizer st = new StringTokenizer(editboxcontact, ",");
												while (st.hasMoreTokens()) {
													String n = st.nextToken().trim();
													if (n.length() >= 10) {
														// Reversing, taking the first ten and reversing back
														// keeps the last ten digits: "919876543210"
														// reverses to "012345678919", whose first ten,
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
										// Adds the last ten digits of every checked contact
										// and skips checked contacts with fewer than ten digits;
										// typed numbers come first, then contacts,
										// and repeats are kept.
										for (int i = 0; i < list.size(); i++) {
											if (list.get(i).isCheck()) {
												String secondnumber = list.get(i).getPhoneNo().trim()
														.replaceAll("[^0-9]", "");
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

	private void lowbalChildbase()
	{
		String URL33=new String("https://service.example/ReCharge/APIAndroid.aspx");
		String parameter33=new String("?Mob=<mobile_number>&pin=<message>&Cmd=GETCHILD&source=ANDROID");
		parameter33=parameter33.replaceAll("<message>",AppUtils.RECHARGE_REQUEST_PIN);
		parameter33=parameter33.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
		System.out.println(URL33);

		chldlistlbbase.clear();
		try
		{
			doRequestChildlowbb(URL33+parameter33);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doRequestChildlowbb(final String message) throws Exception
	{
		final ProgressDialog progressDialog=new ProgressDialog(BaseActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		new Thread(){
			String res="";
			public void run (){
				try
				{
					res=CustomHttpClient.executeHttpGet(message);
					System.out.println ("res=="+res);
				}
				catch(Exception e)
				{
					res="";
					e.printStackTrace();
				}

				Message grpresp= Message.obtain();
				grpresp. what = 2;
				String grptext="done";
				Bundle b=new Bundle ();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage (grpresp);			
			}

			private Handler grpmessageHandler2= new Handler ()
			{
				public void handleMessage (Message grpmsg2)
				{
					super.handleMessage (grpmsg2);
					switch (grpmsg2.what)
					{
					case 2:
					{
						chldlistlbbase.clear();
						try{
							if(res!=null && !res.equals(""))
							{
								if(res.contains("#"))
								{
									chldlistlbbase.clear();
									String[] charr=res.split("#");
									System.out.println ("charr.length=="+charr.length);
									for(int i=0;i<charr.length-1;i++)
									{
										String[] charr22=charr[i].split(",");
										if(charr22.length==3)
										{
											String nm=charr22[0].trim();
											String ph=charr22[1].trim();
											String bl=charr22[2].trim();
											System.out.println (nm+"="+ph+"="+bl);

											if(bl.length()>0)
											{
												try
												{
													if(Double.parseDouble(bl)<=500)
													{
														ChildNameBean chb=new ChildNameBean();
														chb.setName1(nm);
														chb.setPhoneNo1(ph);
														chb.setChbal(bl);
														chldlistlbbase.add(chb);
													}
												}
												catch(Exception e)
												{
													e.printStackTrace();
												}
											}
										}
									}
								}
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						progressDialog.dismiss();
						if(chldlistlbbase.size()>0)
						{
							Collections.sort(chldlistlbbase, new Comparator<ChildNameBean>()
							{
								@Override
								public int compare(ChildNameBean lhs,ChildNameBean rhs) {
									return lhs.getName1().compareToIgnoreCase(rhs.getName1());
								}
							});

							Dialog dal2=new Dialog(BaseActivity.this);
							dal2.getWindow();
							dal2.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dal2.setContentView(R.layout.contactsearchrecharge);	
							dal2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

							ListView ListView01=(ListView)dal2.findViewById(R.id.ListView01);
							EditText EditText01=(EditText)dal2.findViewById(R.id.EditText01);
							final TansAdapter2lowbase adapter22ll=new TansAdapter2lowbase(BaseActivity.this,chldlistlbbase,chldlistlbbase);

							ListView01.setAdapter(adapter22ll);
							adapter22ll.notifyDataSetChanged();

							EditText01.addTextChangedListener(new TextWatcher()
							{
								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count)
								{
									adapter22ll.getFilter().filter(s);
								}

								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {
								}

								@Override
								public void afterTextChanged(Editable str) {
								}
							});
							dal2.show();
						}
						else
						{
							getInfoDialog("Child not available.");
						}
						break;
					}
					default:
					{
						break;
					}
					}
				}
			};
		}.start();
	}

	protected void Reports()
	{
		final Dialog dialog=new Dialog(this);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater refllast = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = refllast.inflate(R.layout.activity_reports, null);
		dialog.setContentView(dialogView112);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);


		RelativeLayout relDailyStatement =(RelativeLayout)dialog.findViewById(R.id.relDailyStatement);
		
		RelativeLayout relStatementReport=(RelativeLayout)dialog.findViewById(R.id.relStatementReport);
		RelativeLayout relRechargeReport=(RelativeLayout)dialog.findViewById(R.id.relRechargeReport);
		RelativeLayout relCreditReport=(RelativeLayout)dialog.findViewById(R.id.relCreditReport);
		RelativeLayout relDebitReport=(RelativeLayout)dialog.findViewById(R.id.relDebitReport);
		
		RelativeLayout relRrfundReport=(RelativeLayout)dialog.findViewById(R.id.relRrfundReport);
		RelativeLayout relCommisionReport=(RelativeLayout)dialog.findViewById(R.id.relCommisionReport);
		RelativeLayout relCommisionReportrecharge=(RelativeLayout)dialog.findViewById(R.id.relCommisionReportrecharge);
		
		RelativeLayout relCommisionReportotf=(RelativeLayout)dialog.findViewById(R.id.relCommisionReportotf);
	
		relCommisionReportotf.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,OTFReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		
		
		relCommisionReportrecharge.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0)
			{
				Dialog dal2=new Dialog(BaseActivity.this);
				dal2.getWindow();
				dal2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dal2.setContentView(R.layout.fragment_commreport);

				dal2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				dal2.setCancelable(true);

				final ListView ListViewcrdr=(ListView)dal2.findViewById(R.id.ListViewCrDr);
				edtStartDT=(EditText)dal2.findViewById(R.id.edtStartDT);
				Button btnSubmit=(Button)dal2.findViewById(R.id.btnSubmit);
				final TextView textttlrechamt=(TextView)dal2.findViewById(R.id.textttlrechamt);
				final TextView textttlcommamt=(TextView)dal2.findViewById(R.id.textttlcommamt);
				
				textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
				textttlcommamt.setText("Total Commission Amount : Rs.0.00");

				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				edtStartDT.setText(new StringBuilder()
				.append(arrMonth[mMonth]).append("-")
				.append(arrDay[mDay - 1]).append("-")
				.append(mYear));

				edtStartDT.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						DatePickerDialog dialog=new DatePickerDialog(BaseActivity.this, datePickerListener, mYear, mMonth, mDay);

						dialog.show(); //display the dialog
					}
				});

				btnSubmit.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
						textttlcommamt.setText("Total Commission Amount : Rs.0.00");
						
						String dtt=edtStartDT.getText().toString().trim();
						
						if(dtt.length()!=10)
						{
							Toast.makeText(BaseActivity.this, "Invalid Date.", Toast.LENGTH_LONG).show();
						}
						else
						{
							String parameter=new String("https://service.example/ReCharge/AndroidApi.asmx/DateWiseCommission?MobileNo=<mobile_number>&PinNo=<pinnumber>&Date=<dt1>");
							parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
							parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<dt1>",dtt);								
							final String fnlurl=parameter.toString();
							
							final ProgressDialog progressDialog=ProgressDialog.show(BaseActivity.this,"Sending Request!!!","Please Wait...");
							
							new Thread()
							{
								String res="";
								public void run ()
								{
									try
									{
										res=CustomHttpClient.executeHttpGet(fnlurl);
										System.out.println (res);
									}
									catch(Exception e)
									{
										e.printStackTrace();
									}

									Message grpresp=Message.obtain();
									grpresp. what = 2;
									String grptext="done";
									Bundle b=new Bundle ();
									b.putString("text", grptext);
									grpresp.setData(b);
									grpmessageHandler2.sendMessage (grpresp);			
								}

								private Handler grpmessageHandler2=new Handler ()
								{
									public void handleMessage (Message grpmsg2)
									{
										super.handleMessage (grpmsg2);
										switch (grpmsg2.what)
										{	
										case 2:
										{
											String result1="";
											String msg1="";
											String data1="";

											double totalrech=0;
											double totalcomm=0;

											List<String> detaillist=new ArrayList<String>();
											while(true)
											{
												if(res!=null && !res.equals(""))
												{				
													try
													{
														res="["+res+"]";
														JSONArray ja=new JSONArray(res);								
														for(int i=0;i<ja.length();i++)
														{
															JSONObject jo=ja.getJSONObject(i);
															result1=jo.getString("Status").trim();
															msg1=jo.getString("Message").trim();
															data1=jo.getString("Data").trim();

														}	
													
														if(result1.equalsIgnoreCase("True"))
														{
															detaillist.clear();
															
															JSONArray ja1=new JSONArray(data1);								
															for(int i1=0;i1<ja1.length();i1++)
															{
																JSONObject jo1=ja1.getJSONObject(i1);
																StringBuilder sb=new StringBuilder();
																
																String ServiceName=jo1.getString("ServiceName").trim();
																String RechargeAmount=jo1.getString("RechargeAmount").trim();
																String Commission=jo1.getString("Commission").trim();
															
																try
																{
																	if(RechargeAmount.length()>0)
																	{
																		double temp1=Double.parseDouble(RechargeAmount);
																		totalrech+=temp1;
																	}
																	if(Commission.length()>0)
																	{
																		double temp2=Double.parseDouble(Commission);
																		totalcomm+=temp2;
																	}
																}
																catch(Exception e)
																{
																	
																}
																
																sb.append("ServiceName : "+ServiceName.trim());
																sb.append("\nRechargeAmount : Rs."+RechargeAmount.trim());
																sb.append("\nCommission : Rs."+Commission.trim());

																detaillist.add(sb.toString());
																
															}
														}
														else
														{
															detaillist.clear();
															Toast.makeText(BaseActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
														}
													}
													catch(Exception e)
													{
														detaillist.clear();
													}
												}
												break;
											}
												
											if(detaillist.size()<=0)
											{					
												getInfoDialog("Commission Report not available.");
											}

											textttlrechamt.setText("Total Recharge Amount : Rs."+totalrech);
											textttlcommamt.setText("Total Commission Amount : Rs."+totalcomm);
											
											ArrayAdapter<String> adapter=new ArrayAdapter<String>(BaseActivity.this, R.layout.crdrrow, detaillist);
											ListViewcrdr.setAdapter(adapter);
											adapter.notifyDataSetChanged();								
											progressDialog.dismiss();
											break;
										}
										default:
										{
											break;
										}
										}
									}
								};
							}.start();
						}	
					}
				});
				dal2.show();
			}
		});
		
		relCommisionReport.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0)
			{
				Dialog dal2=new Dialog(BaseActivity.this);
				dal2.getWindow();
				dal2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dal2.setContentView(R.layout.fragment_commreportsimple);

				dal2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				dal2.setCancelable(true);

				final ListView ListViewcrdr=(ListView)dal2.findViewById(R.id.ListViewCrDr);
							
				String parameter=new String("https://service.example/ReCharge/AndroidApi.asmx/CommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>");
				parameter=parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
				parameter=parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);								
				final String fnlurl=parameter.toString();
				
				final ProgressDialog progressDialog=ProgressDialog.show(BaseActivity.this,"Sending Request!!!","Please Wait...");
				
				new Thread()
				{
					String res="";
					public void run ()
					{
						try
						{
							res=CustomHttpClient.executeHttpGet(fnlurl);
							System.out.println (res);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

						Message grpresp=Message.obtain();
						grpresp. what = 2;
						String grptext="done";
						Bundle b=new Bundle ();
						b.putString("text", grptext);
						grpresp.setData(b);
						grpmessageHandler2.sendMessage (grpresp);			
					}

					private Handler grpmessageHandler2=new Handler ()
					{
						public void handleMessage (Message grpmsg2)
						{
							super.handleMessage (grpmsg2);
							switch (grpmsg2.what)
							{	
							case 2:
							{
								String result1="";
								String msg1="";
								String data1="";
									

								List<String> detaillist=new ArrayList<String>();
								while(true)
								{
									if(res!=null && !res.equals(""))
									{				
										try
										{
											res="["+res+"]";
											JSONArray ja=new JSONArray(res);								
											for(int i=0;i<ja.length();i++)
											{
												JSONObject jo=ja.getJSONObject(i);
												result1=jo.getString("Status").trim();
												msg1=jo.getString("Message").trim();
												data1=jo.getString("Data").trim();

											}	
										
											if(result1.equalsIgnoreCase("True"))
											{
												detaillist.clear();
												
												JSONArray ja1=new JSONArray(data1);								
												for(int i1=0;i1<ja1.length();i1++)
												{
													JSONObject jo1=ja1.getJSONObject(i1);
													
													String ServiceName=jo1.getString("ServiceName").trim();
													String Commission=jo1.getString("Commission").trim();
												
													detaillist.add(""+(ServiceName.trim()+" ("+Commission.trim()+" %)"));
													
												}
											}
											else
											{
												detaillist.clear();
												Toast.makeText(BaseActivity.this, ""+msg1, Toast.LENGTH_LONG).show();
											}
										}
										catch(Exception e)
										{
											detaillist.clear();
										}
									}
									break;
								}
									
								if(detaillist.size()<=0)
								{					
									getInfoDialog("Commission Report not available.");
								}

								ArrayAdapter<String> adapter=new ArrayAdapter<String>(BaseActivity.this, R.layout.crdrrow, detaillist);
								ListViewcrdr.setAdapter(adapter);
								adapter.notifyDataSetChanged();								
								progressDialog.dismiss();
								break;
							}
							default:
							{
								break;
							}
							}
						}
					};
				}.start();
				dal2.show();
			}
		});
		
		
		
		relCreditReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,CreditReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relDebitReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,DebitReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relRrfundReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,RefundReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relDailyStatement.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		
		
		relDailyStatement.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		relStatementReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,StatementReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
			
		relRechargeReport.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
				
				Intent DailyStmt=new Intent(BaseActivity.this,RechargeReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
			}
		});
		
		dialog.show();
	}

	private void showChildList() {
		try {
			// --- LOAD SETTINGS ---
			final SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);

			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");

			String utyp11 = sharedPrefsdd.getString("ut_type", "");
			String unm11 = sharedPrefsdd.getString("un_name", "");

			String parameter2 = new String(
					"https://wallet.rechargeapi.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
			parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
					.replaceAll("<uid>", "")
					.replaceAll("<umob>", "");
			final String urlchild = parameter2;

			if (utyp11.toLowerCase().equalsIgnoreCase("admin")) {
				doRequestChildbb(urlchild, 4, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")) {
				doRequestChildbb(urlchild, 3, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("distributor")) {
				doRequestChildbb(urlchild, 2, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("dealer")) {
				doRequestChildbb(urlchild, 1, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else {
				doRequestChildbb(urlchild, 0, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			}
		}catch (Exception e) {
		}
	}


	private void doRequestChildbb(final String urlt, final int usertyp, final String rECHARGE_REQUEST_MOBILENO,
										 final String unm11) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyTheme);

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {

					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
						case 2:
							progressDialog.dismiss();
							String result = "";
							String data = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									JSONObject jo = null;
									for (int i = 0; i < ja.length(); i++) {
										jo = ja.getJSONObject(i);
										result = jo.getString("Status").trim();
										data = jo.getString("Data").trim();
									}
									if (result.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja11 = new JSONArray(data);
										JSONObject jo11 = null;

										for (int ii = 0; ii < ja11.length(); ii++) {
											jo11 = ja11.getJSONObject(ii);

											ChildBean mcc = new ChildBean();
											mcc.setUserId(jo11.getString("UserId").trim());
											mcc.setUserName(jo11.getString("UserName").trim());
											mcc.setFirstName(jo11.getString("FirstName").trim());
											mcc.setLastName(jo11.getString("LastName").trim());
											mcc.setMobileNo(jo11.getString("MobileNo").trim());
											try {
												mcc.setBalance(jo11.getString("Balance").trim());
											} catch (Exception e) {
												mcc.setBalance("0");
											}

											detaillist.add(mcc);
										}
									} else {
										detaillist.clear();
									}

								} catch (Exception ex) {
									detaillist.clear();
								}
							} else {
								detaillist.clear();
							}
							if (detaillist.size() > 0) {
								Collections.sort(detaillist, new Comparator<ChildBean>() {
									@Override
									public int compare(ChildBean p1, ChildBean p2) {
										return p1.getUserName().compareToIgnoreCase(p2.getUserName());
									}
								});

								final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

								LayoutInflater lin1 = (LayoutInflater) BaseActivity.this
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();

								TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
								final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");
								texttitle110.setText(rECHARGE_REQUEST_MOBILENO + " - " + unm11);

								final ChildAdapterbb adapterChild = new ChildAdapterbb(BaseActivity.this, detaillist,
										detaillist, viewDialog1123, usertyp);
								listView33.setAdapter(adapterChild);
								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										String fil = EditText01.getText().toString().trim();

										if (fil.length() <= 0) {
											adapterChild.getFilter().filter("-");
										} else {
											adapterChild.getFilter().filter(fil);
										}
									}
								});
							} else {
								getInfoDialog("Child not available.");
							}

							break;

						default:
							break;
					}
				}
			};


			public void run() {
				String grptext = "";
				try {
					res = CustomHttpClient.executeHttpGet(urlt);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grptext = "done";

				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);

				grpresp.setData(b);

				grpmessageHandler2.sendMessage(grpresp);
			}
		};
		thread.start();
	}

	private void doRequestChildTreebb(final int usertyp, final String idd, final String mmm, final String unm)
			throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyTheme);

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {

					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
						case 2:
							progressDialog.dismiss();
							String result = "";
							String data = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									JSONObject jo = null;
									for (int i = 0; i < ja.length(); i++) {
										jo = ja.getJSONObject(i);
										result = jo.getString("Status").trim();
										data = jo.getString("Data").trim();
									}
									if (result.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja11 = new JSONArray(data);
										JSONObject jo11 = null;

										for (int ii = 0; ii < ja11.length(); ii++) {
											jo11 = ja11.getJSONObject(ii);

											ChildBean mcc = new ChildBean();
											mcc.setUserId(jo11.getString("UserId").trim());
											mcc.setUserName(jo11.getString("UserName").trim());
											mcc.setFirstName(jo11.getString("FirstName").trim());
											mcc.setLastName(jo11.getString("LastName").trim());
											mcc.setMobileNo(jo11.getString("MobileNo").trim());
											try {
												mcc.setBalance(jo11.getString("Balance").trim());
											} catch (Exception e) {
												mcc.setBalance("0");
											}

											detaillist.add(mcc);
										}
									} else {
										detaillist.clear();
									}

								} catch (Exception ex) {
									detaillist.clear();
								}
							} else {
								detaillist.clear();
							}
							if (detaillist.size() > 0) {
								Collections.sort(detaillist, new Comparator<ChildBean>() {
									@Override
									public int compare(ChildBean p1, ChildBean p2) {
										return p1.getUserName().compareToIgnoreCase(p2.getUserName());
									}
								});

								final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

								LayoutInflater lin1 = (LayoutInflater) BaseActivity.this
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();

								TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
								final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");
								texttitle110.setText(mmm + " - " + unm);

								final ChildAdapterbb adapterChild = new ChildAdapterbb(BaseActivity.this, detaillist,
										detaillist, viewDialog1123, usertyp);
								listView33.setAdapter(adapterChild);
								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										String fil = EditText01.getText().toString().trim();

										if (fil.length() <= 0) {
											adapterChild.getFilter().filter("-");
										} else {
											adapterChild.getFilter().filter(fil);
										}
									}
								});
							} else {
								getInfoDialog("Child not available.");
							}

							break;

						default:
							break;
					}
				}
			};


			public void run() {
				String grptext = "";
				try {
					String parameter2 = new String(
							"https://wallet.rechargeapi.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
					parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
							.replaceAll("<uid>", idd)
							.replaceAll("<umob>", mmm);

					res = CustomHttpClient.executeHttpGet(parameter2);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grptext = "done";

				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);

				grpresp.setData(b);

				grpmessageHandler2.sendMessage(grpresp);
			}
		};
		thread.start();
	}

	private void showChildListpyfss() {
		String parameter33 = new String("https://wallet.rechargeapi.example/Recharge/AndroidApi.asmx/GetChildDetail?MobileNo=<mobileno>&PinNo=<pinnumber>");
		parameter33 = parameter33.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		parameter33 = parameter33.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		chldlist.clear();

		try {
			doRequestChildpyfss(parameter33);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void showChildListpy() {
		try {
			// --- LOAD SETTINGS ---
			final SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);

			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");

			String utyp11 = sharedPrefsdd.getString("ut_type", "");
			String unm11 = sharedPrefsdd.getString("un_name", "");

			String parameter2 = new String(
					"https://wallet.rechargeapi.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
			parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
			parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
					.replaceAll("<uid>", "")
					.replaceAll("<umob>", "");
			final String urlchild = parameter2;

			if (utyp11.toLowerCase().equalsIgnoreCase("admin")) {
				doRequestChildtreepaybb(urlchild, 4, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")) {
				doRequestChildtreepaybb(urlchild, 3, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("distributor")) {
				doRequestChildtreepaybb(urlchild, 2, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else if (utyp11.toLowerCase().equalsIgnoreCase("dealer")) {
				doRequestChildtreepaybb(urlchild, 1, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			} else {
				doRequestChildtreepaybb(urlchild, 0, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
			}
		}catch (Exception e) {
		}
	}


	private void doRequestChildtreepaybb(final String urlt, final int usertyp, final String rECHARGE_REQUEST_MOBILENO,
												final String unm11) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyTheme);

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {

					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
						case 2:
							progressDialog.dismiss();
							String result = "";
							String data = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									JSONObject jo = null;
									for (int i = 0; i < ja.length(); i++) {
										jo = ja.getJSONObject(i);
										result = jo.getString("Status").trim();
										data = jo.getString("Data").trim();
									}
									if (result.equalsIgnoreCase("True")) {
										detaillist.clear();
										JSONArray ja11 = new JSONArray(data);
										JSONObject jo11 = null;

										for (int ii = 0; ii < ja11.length(); ii++) {
											jo11 = ja11.getJSONObject(ii);

											ChildBean mcc = new ChildBean();
											mcc.setUserId(jo11.getString("UserId").trim());
											mcc.setUserName(jo11.getString("UserName").trim());
											mcc.setFirstName(jo11.getString("FirstName").trim());
											mcc.setLastName(jo11.getString("LastName").trim());
											mcc.setMobileNo(jo11.getString("MobileNo").trim());
											try {
												mcc.setBalance(jo11.getString("Balance").trim());
											} catch (Exception e) {
												mcc.setBalance("0");
											}

											detaillist.add(mcc);
										}
									} else {
										detaillist.clear();
									}

								} catch (Exception ex) {
									detaillist.clear();
								}
							} else {
								detaillist.clear();
							}
							if (detaillist.size() > 0) {
								Collections.sort(detaillist, new Comparator<ChildBean>() {
									@Override
									public int compare(ChildBean p1, ChildBean p2) {
										return p1.getUserName().compareToIgnoreCase(p2.getUserName());
									}
								});

								final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

								LayoutInflater lin1 = (LayoutInflater) BaseActivity.this
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();

								TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
								final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");
								texttitle110.setText(rECHARGE_REQUEST_MOBILENO + " - " + unm11);

								final ChildAdaptertreepaybb adapterChild = new ChildAdaptertreepaybb(BaseActivity.this,
										detaillist, detaillist, viewDialog1123, usertyp);
								listView33.setAdapter(adapterChild);
								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										String fil = EditText01.getText().toString().trim();

										if (fil.length() <= 0) {
											adapterChild.getFilter().filter("-");
										} else {
											adapterChild.getFilter().filter(fil);
										}
									}
								});
							} else {
								getInfoDialog("Child not available.");
							}

							break;

						default:
							break;
					}
				}
			};


			public void run() {
				String grptext = "";
				try {
					res = CustomHttpClient.executeHttpGet(urlt);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grptext = "done";

				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);

				grpresp.setData(b);

				grpmessageHandler2.sendMessage(grpresp);
			}
		};
		thread.start();
	}

	private void doRequestChildTreeppbb(final int usertyp,final String idd,final String mmm,final String unm)throws Exception
	{

		final ProgressDialog progressDialog= new ProgressDialog(this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		
		Thread t = new Thread() 
		{

			String res="";
			
			
			public void run() 
			{
				
				try
            	{
            		
					String parameter=new String("https://wallet.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
                	parameter=parameter.replaceAll("<pin>",AppUtils.RECHARGE_REQUEST_PIN);
                	parameter=parameter.replaceAll("<mob>",AppUtils.RECHARGE_REQUEST_MOBILENO);
                	parameter=parameter.replaceAll("<uid>",idd);
                	parameter=parameter.replaceAll("<umob>",mmm);
                	 
                   res=CustomHttpClient.executeHttpGet(parameter);
	  	              		 
                 }
     			 catch(Exception e)
     			 {
     				res="";
     				e.printStackTrace();
     			 }
				
				Message grpresp=Message.obtain();
				grpresp.what=2;
				String grptext="done";
				Bundle b = new Bundle();
				b.putString("text",grptext);
				grpresp.setData(b);   
				grpmessageHandler2.sendMessage(grpresp);
				
			}
			 private Handler grpmessageHandler2 = new Handler() 
			 {
				 public void handleMessage(Message grpmsg2) 
				 {
					 super.handleMessage(grpmsg2);
					 switch (grpmsg2.what) 
					 {
						 case 2:
						 progressDialog.dismiss();
						 String result1="";
						 String data1="";
						 List<ChildBean> detaillist=new ArrayList<ChildBean>();
						 if(res!=null&&!res.equals(""))
						 {
		            		 try
		            		 {
		            			 // Wrap the single response object so it parses as an array
		            			 res="["+res+"]";
		            			 JSONArray ja=new JSONArray(res);
		            			 for(int i=0;i<ja.length();i++)
		            			 {
		            				 JSONObject jo=ja.getJSONObject(i);
		            				 result1=jo.getString("Status").trim();
		            				 data1=jo.getString("Data").trim();
		            			 }
		            			 if(result1.equalsIgnoreCase("True"))
		            			 {
		            				 JSONArray ja1=new JSONArray(data1);
		            				 detaillist.clear();
		            				 for(int i1=0;i1<ja1.length();i1++)
		            				 {
		            					 JSONObject jo1=ja1.getJSONObject(i1);
			            					 ChildBean mcc=new ChildBean();
			            					 mcc.setUserId(jo1.getString("UserId").trim());
			            					 mcc.setUserName(jo1.getString("UserName").trim());
			            					 mcc.setFirstName(jo1.getString("FirstName").trim());
			            					 mcc.setLastName(jo1.getString("LastName").trim());
			            					 mcc.setMobileNo(jo1.getString("MobileNo").trim());
			            					 try
			            					 {
			            						 mcc.setBalance(jo1.getString("Balance").trim());
			            					 }
			            					 catch(Exception e)
			            					 {
			            						 mcc.setBalance("0"); 
			            					 }
			            					 detaillist.add(mcc);
		            				 }
		            			 }
		            			 else
		            			 {
		            				 detaillist.clear();
		            			 }
		            		 }
		            		 catch(Exception e)
		            		 {
		            			 detaillist.clear();
		            		 }

						 }
						 else
						 {
							 detaillist.clear();
						 }
						 if(detaillist.size()>0)
						 {
								 Collections.sort(detaillist,new Comparator<ChildBean>()
								{
									@Override
									public int compare(ChildBean lhs,ChildBean rhs) 
									{
										 return lhs.getUserName().compareToIgnoreCase(rhs.getUserName());
									}
								});
								 final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
								 
								 viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								 viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					                
					               LayoutInflater lin1= (LayoutInflater) BaseActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					               View dialogView1123 = lin1.inflate(R.layout.contactsearchh,null);
					               viewDialog1123.setContentView(dialogView1123);
					               viewDialog1123.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
								
								viewDialog1123.show();
									TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
									final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
									Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
									ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);
									EditText01.setText("");
									
									texttitle110.setText(mmm+" - "+unm);
									final ChildAdaptertreepaybb adapterChild = new ChildAdaptertreepaybb(BaseActivity.this, detaillist, detaillist,viewDialog1123,usertyp);
									listView33.setAdapter(adapterChild);
									adapterChild.notifyDataSetChanged();    
									
									 rechbtnhghtariff.setOnClickListener(new View.OnClickListener()
										{
											
											@Override
											public void onClick(View v) 
											{
												String fil= EditText01.getText().toString().trim();
												if(fil.length()<=0)
												{
													adapterChild.getFilter().filter("-");
												}
												else
												{
													adapterChild.getFilter().filter(fil);
												}
												
											}
										});
						 }
						 else
						 {
							 getInfoDialog("Child not available.");
						 }
						 break;
					 }
					 
				 }
			 };
		};
		t.start();
	}
	
	private void doRequestChildpyfss(final String message)throws Exception
	{

		final ProgressDialog progressDialog= new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		
		Thread t = new Thread() 
		{

			String res="";
			
			
			public void run() 
			{
				
				try
            	{
					 	  
					res=CustomHttpClient.executeHttpGet(message);
					System.out.println("res=="+res);
	            	
                 }
     			 catch(Exception e)
     			 {
     				e.printStackTrace();
     			 }
				
				Message grpresp=Message.obtain();
				grpresp.what=2;
				String grptext="done";
				Bundle b = new Bundle();
				b.putString("text",grptext);
				grpresp.setData(b);   
				grpmessageHandler2.sendMessage(grpresp);
				
			}
			 private Handler grpmessageHandler2 = new Handler() 
			 {
				 public void handleMessage(Message grpmsg2) 
				 {
					 super.handleMessage(grpmsg2);
					 switch (grpmsg2.what) 
					 {
						 case 2:
						 chldlist.clear();
						 JSONObject jo;
						try 
						{
							 if(res!=null&&!res.equals(""))
							 {
		            			jo = new JSONObject(res);
		            			String dtt=jo.getString("Data");
		            			 JSONArray ja= new JSONArray(dtt);
		            			System.out.println("charr.length=="+ja.length());
		            			for(int i=0;i<ja.length();i++)
		            			{
		            				JSONObject joo=ja.getJSONObject(i);
		            				String  UserName99=joo.getString("UserName");
		            				String MobileNo99=joo.getString("MobileNo");
		            				String Balance99=joo.getString("Balance");
		            				ChildNameBean chb= new ChildNameBean();
		            				chb.setName1(UserName99);
		            				chb.setPhoneNo1(MobileNo99);
		            				chb.setChbal(Balance99);
		            				
		            				chldlist.add(chb);
		            			}
						 	      }
						} catch (Exception e) {
							e.printStackTrace();
						}
						progressDialog.dismiss();
						 if(chldlist.size()>0)
						 {
								 Collections.sort(chldlist,new Comparator<ChildNameBean>()
								{
									@Override
									public int compare(ChildNameBean lhs,ChildNameBean rhs) 
									{
										 return lhs.getName1().compareToIgnoreCase(rhs.getName1());
									}
								});
								 
								Dialog dialog = new Dialog(BaseActivity.this);
								dialog.getWindow();
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.contactsearchrecharge);
								dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
								
								ListView ListView01 = (ListView) dialog.findViewById(R.id.ListView01);
								EditText EditText01 = (EditText) dialog.findViewById(R.id.EditText01);
								
								final TansAdapter2py adapter22 = new  TansAdapter2py(BaseActivity.this, chldlist, chldlist,dialog);
								ListView01.setAdapter(adapter22);
								adapter22.notifyDataSetChanged();
								EditText01.addTextChangedListener(new TextWatcher() 
								{

									@Override
								    public void onTextChanged(CharSequence s, int start, int before, int count) 
									{
										adapter22.getFilter().filter(s);
								    }

									@Override
									public void beforeTextChanged(CharSequence s, int start,int count, int after) {
										
									}

									@Override
									public void afterTextChanged(Editable s) {
										
									}
								});
								
								 dialog.show();
							 
						 }
						 else
						 {
							 getInfoDialog("Child not available.");
						 }
						 
						 break;
					 }
					 
				 }
			 };
		};
		t.start();
	}
	private Dialog getMyDialogHomepay() 
	{
		/* Set title*/
		Dialog dialog = new Dialog(this);
		
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewtitle);
		textViewTitle.setText("Payment");
		
		/* Set Provider name in body*/
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatornameHome);
		
		dialog.setCancelable(true);
		
		/* Set ok button */
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setText("Transfer");
		buttonOK.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				selectedMenuIndex = 3;				
				
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});
		
		/* Set cancel button*/
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setText("Revert");
		buttonCancel.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				selectedMenuIndex = 4;				
				
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});
		return dialog;
	}

	
	private void getPaymentDialog1(String mob) {
		
		myDialog = getMyDialogHomepay();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		int maxLength = 10;
		editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
		editText1.setText(mob);
		
		imgView = getImgView();
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase(editText1);
				
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		int maxLength1 = 8;
		editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength1)});
		imgViewpy = getImgViewpy();
		imgViewpyfss = getImgViewpyfss();
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		tableRow2.addView(imgViewpy);
		tableRow2.addView(imgViewpyfss);
		
		imgViewpyfss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showChildListpyfss();
			}
		});
		
		imgViewpy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showChildListpy();
			}
		});
		
		
		myDialog.show();		
	}
	
	protected void getGeneralInfo() {
		
		dialog = new Dialog(this);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView112 = inflater.inflate(R.layout.balancecode,null);
        dialog.setContentView(dialogView112);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        dialog.show();
	}

	protected void exitMethod() 
	{
		final Dialog viewDialog222 = new Dialog(BaseActivity.this);
		viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater222 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView222 = inflater222.inflate(R.layout.exit,null);
        viewDialog222.setContentView(dialogView222);
        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        viewDialog222.show();
			
			Button BTN_OKE=(Button)viewDialog222.findViewById(R.id.BTN_OKE);
			Button BTN_CANCELE=(Button)viewDialog222.findViewById(R.id.BTN_CANCELE);
			
			BTN_OKE.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					viewDialog222.dismiss();
					moveTaskToBack(true);
				}
			});
			BTN_CANCELE.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					viewDialog222.dismiss();
				}
			});
	}
	
	private void masterDistributorForm() {
		myDialog = getMyDialog();
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("User Name");
		tableRow1.addView(editText1);

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		int maxLength1 = 10;
		editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength1)});
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Mobile No");
		tableRow2.addView(editText2);
		
		myDialog.show();		
	}

    protected void postPaidBookMethod() {
        final Dialog viewDialog112 = new Dialog(this);
        viewDialog112.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater viewServiceInflater112 = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View dialogView112 = viewServiceInflater112
                .inflate(R.layout.postpaid_req_form, null);
        viewDialog112.setContentView(dialogView112);
        viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewDialog112.show();
        final EditText edtpostname = (EditText) dialogView112
                .findViewById(R.id.edtpostname);
        final EditText edtpostmob = (EditText) dialogView112
                .findViewById(R.id.edtpostmob);
        final EditText edtpostaltmob = (EditText) dialogView112
                .findViewById(R.id.edtpostaltmob);
        final Spinner spinppprovider = (Spinner) dialogView112.findViewById(R.id.spinppprovider);
        final EditText edtpostamount = (EditText) dialogView112
                .findViewById(R.id.edtpostamount);
        final EditText edtpostaddress = (EditText) dialogView112
                .findViewById(R.id.edtpostaddress);
        final EditText edtpincode = (EditText) dialogView112
                .findViewById(R.id.edtpincode);
        final Button BTN_DTHreq = (Button) dialogView112
                .findViewById(R.id.BTN_DTHreq);
        final Button BTN_DTH_CANCEL = (Button) dialogView112
                .findViewById(R.id.BTN_DTH_CANCEL);
        listpostpaid.clear();
        try {
            String
                    URL = new String(
                    "https://wallet.example/ReCharge/APIAndroid.aspx");
            String parameter = new String(
                    "?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
            parameter = parameter.replaceAll("<pinnumber>",
                    AppUtils.RECHARGE_REQUEST_PIN);
            parameter = parameter.replaceAll("<mobileno>",
                    AppUtils.RECHARGE_REQUEST_MOBILENO);
            parameter = parameter.replaceAll("<comm>", "PSM");
            System.out.println("url==" + URL);
            String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
            System.out.println("dth==" + dthnm);
            // Response is a '#'-separated list of "id,name" entries
            String arr[] = dthnm.split("#");
            PostpaidBean pb;
            String idd, nmm;
            for (int i = 0; i < arr.length - 1; i++) {
                idd = arr[i].substring(0, arr[i].indexOf(",")).trim();
                nmm = arr[i].substring(arr[i].indexOf(",") + 1,
                        arr[i].length()).trim();
                pb = new PostpaidBean();
                pb.setPid(idd);
                pb.setPname(nmm);
                listpostpaid.add(pb);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listpostpaid.clear();
        }
        PostpaidAdapter adapterPP = new PostpaidAdapter(
                BaseActivity.this, android.R.layout.simple_spinner_item, listpostpaid);
        spinppprovider.setAdapter(adapterPP);
        adapterPP.notifyDataSetChanged();
        BTN_DTH_CANCEL.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                viewDialog112.dismiss();
            }
        });

        BTN_DTHreq.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String name = edtpostname.getText().toString().trim();
                String mob = edtpostmob.getText().toString().trim();
                String altmo = edtpostaltmob.getText().toString().trim();
                String amount = edtpostamount.getText().toString().trim();
                String add = edtpostaddress.getText().toString().trim();
                String pincode = edtpincode.getText().toString().trim();

                if (name.length() <= 1) {
                    Toast.makeText(context11, "Invalid Name.", Toast.LENGTH_LONG).show();
                    return;
                } else if (mob.length() != 10) {
                    Toast.makeText(context11, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
                    return;
                } else if (altmo.length() != 10) {
                    Toast.makeText(context11, "Invalid Alternate Mobile No.", Toast.LENGTH_LONG).show();
                    return;
                } else if (amount.length() <= 1) {
                    Toast.makeText(context11, "Invalid Amount.", Toast.LENGTH_LONG).show();
                    return;
                } else if (add.length() <= 3) {
                    Toast.makeText(context11, "Invalid Address.", Toast.LENGTH_LONG).show();
                    return;
                } else if (pincode.length() < 6) {
                    Toast.makeText(context11, "Invalid Pincode.", Toast.LENGTH_LONG).show();
                    return;
                } else if (listpostpaid.size() <= 0) {
                    Toast.makeText(context11, "DTH Providers not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
                    return;
                }

                final int posspin = spinppprovider.getSelectedItemPosition();
                final String postpaidcode = listpostpaid.get(posspin).getPid();
                final ProgressDialog progressDialog = ProgressDialog.show(BaseActivity.this, "Sending Request!!!", "Please Wait...");
                new Thread() {

                    public void run() {
                        Message grpresp = Message.obtain();
                        grpresp.what = 2;
                        String grptext;
                        try {
                            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                                    1);
                            nameValuePairs.add(new BasicNameValuePair("Mob",
                                    AppUtils.RECHARGE_REQUEST_MOBILENO));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "CustMobileno", mob));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "AltMobileno", altmo));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "Name", name));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "Address", add));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "Amount", amount));
                            nameValuePairs.add(new BasicNameValuePair("pin",
                                    AppUtils.RECHARGE_REQUEST_PIN));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "Cmd", "PPBook"));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "ServiceId", postpaidcode));
                            nameValuePairs.add(new BasicNameValuePair(
                                    "source", "ANDROID"));
                            nameValuePairs.add(new BasicNameValuePair("pincode",
                                    pincode));
                            grptext = CustomHttpClient
                                    .executeHttpPost(
                                            "https://wallet.example/ReCharge/APIAndroid.aspx",
                                            nameValuePairs);
                            Bundle b = new Bundle();
                            b.putString("text", grptext);
                            grpresp.setData(b);
                        } catch (Exception ex) {
                            grptext = "Error";
                            Bundle b = new Bundle();
                            b.putString("text", grptext);
                            grpresp.setData(b);
                            ex.printStackTrace();
                        }
                        grpmessageHandler2.sendMessage(grpresp);
                    }

                    private Handler grpmessageHandler2 = new Handler() {
                        @Override
                        public void handleMessage(Message grpmsg2) {
                            super.handleMessage(grpmsg2);
                            switch (grpmsg2.what) {
                                case 2:
                                    Bundle b = grpmsg2.getData();
                                    String res = b.getString("text").trim();
                                    getInfoDialog(res);
                                    break;

                                default:
                                    break;
                            }
                            progressDialog.dismiss();
                            viewDialog112.dismiss();
                        }

                    };

                }.start();

            }

        });

    }

    protected void AboutusMethod() {
        final Dialog viewDialog222 = new Dialog(this);
        viewDialog222.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater viewServiceInflater222 = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View dialogView222 = viewServiceInflater222
                .inflate(R.layout.aboutuspopup, null);
        viewDialog222.setContentView(dialogView222);
        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewDialog222.show();
    }

    protected void methodOperatorSelect(String menuname, int selectedMenuIndex2) {

        switch (selectedMenuIndex2) {
            case 1:
                getMobileDialog();
                break;
            case 2:
                getDTHDialog();
                break;
            case 3:
                getSTVDialog();
                break;
            default:
                break;
        }
    }

    protected void bankMethod() {
        final Dialog viewDialog112 = new Dialog(this);
        viewDialog112.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater viewServiceInflater112 = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View dialogView112 = viewServiceInflater112.inflate(
                R.layout.bankpopup, null);
        viewDialog112.setContentView(dialogView112);
        viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        viewDialog112.show();
        viewDialog112.setCancelable(true);
    }

    protected void payReqMethod() {
        final Dialog viewDialog112 = new Dialog(this);
        viewDialog112.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater viewServiceInflater112 = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View dialogView112 = viewServiceInflater112.inflate(R.layout.payreqform, null);
        viewDialog112.setContentView(dialogView112);
        viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewDialog112.show();
        viewDialog112.setCancelable(true);

        final Spinner spinreqto = (Spinner) dialogView112.findViewById(R.id.spinreqto);
        final Spinner spinbanknam = (Spinner) dialogView112
                .findViewById(R.id.spinbanknam);

        final EditText edtprbank = (EditText) dialogView112
                .findViewById(R.id.edtprbank);
        final EditText edtpraccno = (EditText) dialogView112
                .findViewById(R.id.edtpraccno);
        final EditText edtprutrref = (EditText) dialogView112
                .findViewById(R.id.edtprutrref);
        final Spinner spinprpaytype = (Spinner) dialogView112
                .findViewById(R.id.spinprpaytype);
        final EditText edtpramnt = (EditText) dialogView112
                .findViewById(R.id.edtpramnt);
        final EditText edtprremark = (EditText) dialogView112
                .findViewById(R.id.edtprremark);
        final TextView textutrref = (TextView) dialogView112
                .findViewById(R.id.textutrref);

        final Button BTN_OK111 = (Button) dialogView112.findViewById(R.id.BTN_OK111);
        final Button BTN_CANCEL111 = (Button) dialogView112
                .findViewById(R.id.BTN_CANCEL111);

        spinreqto.setSelection(0);
        spinreqto.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                if (arg2 == 0) {
                    listdp = new ArrayList<DthPayBean>();
                    final ProgressDialog progressDialog = ProgressDialog.show(BaseActivity.this, "Sending Request!!!", "Please Wait...");
                    // the banks are fetched on a worker thread and listed on the UI thread; the spinner keeps the old list until then
                    new Thread() {
                        @Override
                        public void run() {
                    try {
                        String
                                URL = new String(
                                "https://wallet.example/ReCharge/APIAndroid.aspx");
                        String parameter = new String(
                                "?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
                        parameter = parameter.replaceAll("<pinnumber>",
                                AppUtils.RECHARGE_REQUEST_PIN);
                        parameter = parameter.replaceAll("<mobileno>",
                                AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll(
                                "<comm>", "BNMADMIN");
                        System.out.println("url==" + URL);
                        String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
                        System.out.println("dth==" + dthnm);
                        String arrr[] = dthnm.split("#");
                        DthPayBean dpb;
                        String idd, nmm;
                        for (int i = 0; i < arrr.length - 1; i++) {
                            idd = arrr[i].substring(0, arrr[i].indexOf(","))
                                    .trim();
                            nmm = arrr[i].substring(arrr[i].indexOf(",") + 1,
                                    arrr[i].length()).trim();
                            dpb = new DthPayBean();
                            dpb.setDpid(idd);
                            dpb.setDpname(nmm);
                            listdp.add(dpb);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listdp.clear();
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                    progressDialog.dismiss();
                    DthPayAdapter adapter = new DthPayAdapter(BaseActivity.this,
                            R.layout.spinner, listdp);
                    spinbanknam.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                        }
                    });
                        }
                    }.start();
                } else {
                    listdp = new ArrayList<DthPayBean>();
                    final ProgressDialog progressDialog = ProgressDialog.show(BaseActivity.this, "Sending Request!!!", "Please Wait...");
                    // the banks are fetched on a worker thread and listed on the UI thread; the spinner keeps the old list until then
                    new Thread() {
                        @Override
                        public void run() {
                    try {
                        String
                                URL = new String(
                                "https://wallet.example/ReCharge/APIAndroid.aspx");
                        String parameter = new String(
                                "?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
                        parameter = parameter.replaceAll("<pinnumber>",
                                AppUtils.RECHARGE_REQUEST_PIN);
                        parameter = parameter.replaceAll("<mobileno>",
                                AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll(
                                "<comm>", "BNM");
                        System.out.println("url==" + URL);
                        String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
                        System.out.println("dth==" + dthnm);
                        String arrr[] = dthnm.split("#");
                        DthPayBean dpb;
                        String idd, nmm;
                        for (int i = 0; i < arrr.length - 1; i++) {
                            idd = arrr[i].substring(0, arrr[i].indexOf(","))
                                    .trim();
                            nmm = arrr[i].substring(arrr[i].indexOf(",") + 1,
                                    arrr[i].length()).trim();
                            dpb = new DthPayBean();
                            dpb.setDpid(idd);
                            dpb.setDpname(nmm);
                            listdp.add(dpb);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listdp.clear();
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                    progressDialog.dismiss();
                    DthPayAdapter adapter = new DthPayAdapter(BaseActivity.this,
                            R.layout.spinner, listdp);
                    spinbanknam.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                        }
                    });
                        }
                    }.start();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        BTN_CANCEL111.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                viewDialog112.dismiss();
            }
        });

        spinbanknam
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        if (listdp.size() > 0) {
                            int poss = spinprpaytype.getSelectedItemPosition();
                            if (poss != 0 && poss != 5) {
                                edtprbank.setText("");
                                edtpraccno.setText("");
                                textutrref.setText("UTR/REF");
                                edtprutrref.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                String pbnm = listdp.get(arg2).getDpname().trim();
                                if (pbnm.contains("-")) {
                                    String bnk = pbnm.substring(0, pbnm.lastIndexOf("-")).trim();
                                    String acc = pbnm.substring((pbnm.lastIndexOf("-") + 1), pbnm.length()).trim();
                                    edtprbank.setText("" + bnk);
                                    edtpraccno.setText("" + acc);
                                } else {
                                    edtprbank.setText("");
                                    edtpraccno.setText("");
                                }
                                textutrref.setText("Branch Name");
                                edtprutrref.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        spinprpaytype
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        if (arg2 == 0 || arg2 == 5) {
                            if (listdp.size() > 0) {
                                int poss = spinbanknam.getSelectedItemPosition();
                                String pbnm = listdp.get(poss).getDpname()
                                        .trim();
                                if (pbnm.contains("-")) {
                                    String bnk = pbnm.substring(0,
                                            pbnm.lastIndexOf("-")).trim();
                                    String acc = pbnm.substring(
                                            (pbnm.lastIndexOf("-") + 1),
                                            pbnm.length()).trim();
                                    edtprbank.setText("" + bnk);
                                    edtpraccno.setText("" + acc);
                                } else {
                                    edtprbank.setText("");
                                    edtpraccno.setText("");
                                }
                            }
                            textutrref.setText("Branch Name");
                            edtprutrref.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else {
                            edtprbank.setText("");
                            edtpraccno.setText("");
                            textutrref.setText("UTR/REF");
                            edtprutrref.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
        BTN_OK111.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String bnk = edtprbank.getText().toString().trim();
                String acno = edtpraccno.getText().toString().trim();
                String ref = edtprutrref.getText().toString().trim();
                String amnt = edtpramnt.getText().toString().trim();
                String rem = edtprremark.getText().toString().trim();
                String ptyp = spinprpaytype.getSelectedItem().toString().trim();
                if (amnt.length() <= 0) {
                    Toast.makeText(context11, "Please enter valid Amount.", Toast.LENGTH_LONG).show();
                    return;
                } else if (Double.parseDouble(amnt) <= 0) {
                    Toast.makeText(context11, "Amount should not be less then 0.", Toast.LENGTH_LONG).show();
                    return;
                } else if (bnk.length() <= 1) {
                    Toast.makeText(context11, "Please enter valid Bank Name.", Toast.LENGTH_LONG).show();
                    return;
                } else if (ref.length() <= 1) {
                    Toast.makeText(context11, "Please enter valid UTF/REF No.", Toast.LENGTH_LONG).show();
                    return;
                } else if (acno.length() <= 1) {
                    Toast.makeText(context11, "Please enter valid Account No.", Toast.LENGTH_LONG).show();
                    return;
                }
                if (rem.length() <= 0) {
                    rem = "NA";
                }
                if (listdp.size() <= 0) {
                    Toast.makeText(context11, "Bank Name not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                int poss = spinbanknam.getSelectedItemPosition();
                final String pbnm = listdp.get(poss).getDpname().trim();
                final String remak = rem;
                final ProgressDialog progressDialog = ProgressDialog.show(BaseActivity.this, "Sending Request!!!", "Please Wait...");
                new Thread() {

                    public void run() {
                        Message grpresp = Message.obtain();
                        grpresp.what = 2;
                        String grptext;
                        try {
                            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                                    1);
                            nameValuePairs.add(new BasicNameValuePair("Mob",
                                    AppUtils.RECHARGE_REQUEST_MOBILENO));
                            nameValuePairs.add(new BasicNameValuePair("pin",
                                    AppUtils.RECHARGE_REQUEST_PIN));
                            int paytopos = spinreqto.getSelectedItemPosition();
                            if (paytopos == 0) {
                                nameValuePairs.add(new BasicNameValuePair("Cmd",
                                        "PayReqAdmin"));
                            } else {
                                nameValuePairs.add(new BasicNameValuePair("Cmd",
                                        "PayReq"));
                            }
                            nameValuePairs.add(new BasicNameValuePair("Amount",
                                    amnt));
                            nameValuePairs.add(new BasicNameValuePair("PBank",
                                    pbnm));
                            nameValuePairs.add(new BasicNameValuePair("CBank",
                                    bnk));
                            nameValuePairs.add(new BasicNameValuePair("CAC",
                                    acno));
                            nameValuePairs.add(new BasicNameValuePair("TID",
                                    ref));
                            nameValuePairs.add(new BasicNameValuePair("PType",
                                    ptyp));
                            nameValuePairs.add(new BasicNameValuePair("Remark",
                                    remak));
                            nameValuePairs.add(new BasicNameValuePair("source",
                                    "ANDROID"));
                            grptext = CustomHttpClient
                                    .executeHttpPost(
                                            "https://wallet.example/ReCharge/APIAndroid.aspx",
                                            nameValuePairs);
                            Bundle b = new Bundle();
                            b.putString("text", grptext);
                            grpresp.setData(b);
                        } catch (Exception ex) {
                            grptext = "Error";
                            Bundle b = new Bundle();
                            b.putString("text", grptext);
                            grpresp.setData(b);
                            ex.printStackTrace();
                        }
                        grpmessageHandler2.sendMessage(grpresp);
                    }

                    private Handler grpmessageHandler2 = new Handler() {
                        @Override
                        public void handleMessage(Message grpmsg2) {
                            super.handleMessage(grpmsg2);
                            switch (grpmsg2.what) {
                                case 2:
                                    Bundle b = grpmsg2.getData();
                                    String res = b.getString("text").trim();
                                    getInfoDialog(res);
                                    break;

                                default:
                                    break;
                            }
                            progressDialog.dismiss();
                            viewDialog112.dismiss();
                        }

                    };
                }.start();
            }
        });
    }

	// ------------------------------------------------------------------
	// Change PIN Dialog
	// ------------------------------------------------------------------

	/**
	 * Builds and shows the dialog for changing the PIN.
	 * Two PIN fields are added (old PIN and new PIN).
	 */
	private void changePinDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		// Old PIN field
		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		editText1.setHint("Old Pin");
		trow1.addView(editText1);

		// New PIN field
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		editText2.setHint("New Pin");
		TableRow trow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		trow2.addView(editText2);

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Search Mobile Dialog (with phonebook lookup)
	// ------------------------------------------------------------------

	/**
	 * Dialog for searching by mobile number, with a phonebook picker.
	 */
	private void getSearchMobileDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });

		imgView = getImgView();

		editText1.setHint("Mobile No");
		trow1.addView(editText1);
		trow1.addView(imgView);

		// Open phonebook when the image is tapped
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContactBase(editText1);
			}
		});

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Complaint Status Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for checking the status of a complaint.
	 */
	private void getComplaintStatusDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		editText1.setHint("Complaint Id");
		trow1.addView(editText1);

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Complaint Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for lodging a complaint against a recharge.
	 */
	private void getComplaintDialog() {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		editText1.setHint("Recharge Id");
		trow1.addView(editText1);

		// Multi-line remarks field in the second row
		editText2 = getEditText2();
		editText2.setLines(3);
		TableRow trow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Remarks");
		trow2.addView(editText2);

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// Payment Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for making a payment.
	 *
	 * @param fnlmob pre-filled mobile number
	 */
	private void getPaymentDialog(String fnlmob) {
		myDialog = getMyDialog();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);

		// Mobile number and phonebook icon
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		editText1.setText(fnlmob);

		imgView = getImgView();

		TableRow trow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		trow1.addView(editText1);
		trow1.addView(imgView);

		// Open phonebook when the mobile-icon is tapped
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				FetchFromContactBase(editText1);
			}
		});

		// Amount field with two picker icons
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		imgViewpy = getImgViewpy();
		imgViewpyfss = getImgViewpyfss();

		TableRow trow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		trow2.addView(editText2);
		trow2.addView(imgViewpy);
		trow2.addView(imgViewpyfss);

		imgViewpyfss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListpyfss();
			}
		});

		imgViewpy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListpy();
			}
		});

		myDialog.show();
	}

	// ------------------------------------------------------------------
	// STV (Special) Recharge Dialog
	// ------------------------------------------------------------------

	/**
	 * Dialog for special (STV) recharge, offered for BSNL and Docomo.
	 */
	private void getSTVDialog() {
		Dialog dialogwaplist = new Dialog(BaseActivity.this);
		Window windowffff = dialogwaplist.getWindow();

		dialogwaplist.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogwaplist.setContentView(R.layout.dialog_mobilerecharge);
		windowffff.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialogwaplist.setCancelable(false);

		TextView textViewtitle = (TextView) dialogwaplist.findViewById(R.id.textViewtitle);

		textViewtitle.setText("Special Recharge");
		final Spinner commonSpinner = (Spinner) dialogwaplist.findViewById(R.id.commonSpinner);
		final EditText rechedtmobile = (EditText) dialogwaplist.findViewById(R.id.rechedtmobile);
		Button rechbtnphbook = (Button) dialogwaplist.findViewById(R.id.rechbtnphbook);
		final EditText rechedtamount = (EditText) dialogwaplist.findViewById(R.id.rechedtamount);
		Button buttonOK = (Button) dialogwaplist.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialogwaplist.findViewById(R.id.BTN_CANCEL);

		TableRow tableRowplanoffer = (TableRow) dialogwaplist.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		final Button textViewplanh = (Button) dialogwaplist.findViewById(R.id.textViewplanh);
		final Button textViewplanrrh = (Button) dialogwaplist.findViewById(R.id.textViewplanrrh);
		textViewplanrrh.setVisibility(View.VISIBLE);
		textViewplanh.setVisibility(View.VISIBLE);

		final TableRow tableRowjio = (TableRow) dialogwaplist.findViewById(R.id.tableRowjio);
		Button btnjioname = (Button) dialogwaplist.findViewById(R.id.btnjioname);
		Button btnjiootp = (Button) dialogwaplist.findViewById(R.id.btnjiootp);

		final TableRow tableRowbsnl = (TableRow) dialogwaplist.findViewById(R.id.tableRowbsnl);
		Button btnbsnlinfo = (Button) dialogwaplist.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity = (Button) dialogwaplist.findViewById(R.id.btnbsnlinfovalidity);

		rechedtmobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		rechedtamount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		rechedtmobile.setHint("Mobile Number");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");

		CustomAdapter adapter = new CustomAdapter(BaseActivity.this, R.layout.spinner, stvProviders, stvProvidersImages);

		commonSpinner.setAdapter(adapter);
		rechbtnphbook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContactBase(rechedtmobile);
			}
		});
		rechedtmobile.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				String p = "" + s;
				String s2 = "";
				if (p.length() == 10) {
					String parameter2 = new String("http://mplan.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>");
					parameter2 = parameter2.replaceAll("<mobi>", p);
					s2 = parameter2;
					getoprator(s2, stvProviders, commonSpinner);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		buttonOK.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String value1 = rechedtmobile.getText().toString().trim();
				String value2 = rechedtamount.getText().toString().trim();
				if (value1.length() != 10) {
					rechedtmobile.setError("Please Enter Correct Mobile No");
				} else if (value2.length() <= 0) {
					rechedtamount.setError("Please Enter Amount");
				} else {

					int spinindex = commonSpinner.getSelectedItemPosition();

					String opsh = stvProviders[spinindex];

					String command = "STV " + opsh + " " + value1 + " " + value2 + " " + AppUtils.RECHARGE_REQUEST_PIN;
					createConfirmDialog(command);
					dialogwaplist.dismiss();
				}
			}
		});
		buttonCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				dialogwaplist.dismiss();
			}

		});

		commonSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				String oppoffer = stvProviders[position];
				if (oppoffer.equalsIgnoreCase("RelianceJio")) {
					tableRowjio.setVisibility(View.VISIBLE);
				} else {
					tableRowjio.setVisibility(View.GONE);
				}
				if (oppoffer.equalsIgnoreCase("BSNL")) {
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("BSNL Validity");
				}else if (oppoffer.equalsIgnoreCase("Vodafone")) {
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.GONE);
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("Vodafone Validity");
				} else {
					tableRowbsnl.setVisibility(View.GONE);
					btnbsnlinfo.setVisibility(View.GONE);
					btnbsnlinfovalidity.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});


		btnbsnlinfovalidity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					int spinindex = commonSpinner.getSelectedItemPosition();
					String opsh = stvProviders[spinindex];
					if(opsh.equalsIgnoreCase("BSNL")){
						getBSNLvaliditybb(mob);
					}else if(opsh.equalsIgnoreCase("Vodafone")){
						getVodafonevaliditybb(mob);
					}

				}
			}
		});
		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getBSNLprepaidbb(mob);
				}
			}
		});
		btnjioname.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getJioNamebb(mob);
				}
			}
		});
		btnjiootp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				if (mob.length() != 10) {
					Toast.makeText(BaseActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getJiodetailotpbb(mob);
				}
			}
		});

		textViewplanh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int spinindex = commonSpinner.getSelectedItemPosition();
				String opsh = stvProviders[spinindex];
				String opshplan = stvProviderArraySimpleb[spinindex];

				if (opshplan.equalsIgnoreCase("")) {
					Dialog viewDialog1123 = new Dialog(BaseActivity.this);
					viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater inflate1122 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View dialogView1123 = inflate1122.inflate(R.layout.ireffplanlist, null);
					viewDialog1123.setContentView(dialogView1123);
					viewDialog1123.setCancelable(false);
					viewDialog1123.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					viewDialog1123.show();
					LinearLayout linlaybackweb = (LinearLayout) dialogView1123.findViewById(R.id.linlaybackweb);
					WebView webplan = (WebView) dialogView1123.findViewById(R.id.webplan);
					webplan.getSettings().setJavaScriptEnabled(true);
					webplan.loadUrl("http://www.ireff.in");
					webplan.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return false;
						}
					});
					viewDialog1123.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface arg0, int keyCode, android.view.KeyEvent event) {
							if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
								viewDialog1123.dismiss();
							}
							return true;
						}
					});
				} else {
					final Dialog dialogwaplist2 = new Dialog(BaseActivity.this);
					Window wind2 = dialogwaplist2.getWindow();
					dialogwaplist2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialogwaplist2.setContentView(R.layout.simpleplandialog);
					wind2.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					TextView textoperator = (TextView) dialogwaplist2.findViewById(R.id.textoperator);
					textoperator.setText(opsh);

					dialogwaplist2.setCancelable(false);
					final Spinner spinplancircle = (Spinner) dialogwaplist2.findViewById(R.id.spinplancircle);
					CustomAdapter adapter = new CustomAdapter(BaseActivity.this, R.layout.spinner, circlenameplanb, circlenameplanImageb);
					spinplancircle.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					spinplancircle.setSelection(5);
					Button btn_frgtsubmit = (Button) dialogwaplist2.findViewById(R.id.btn_frgtsubmit);
					Button btn_frgtcancel = (Button) dialogwaplist2.findViewById(R.id.btn_frgtcancel);

					try {
						spinplancircle.setSelection(5);
					} catch (Exception e) {

					}


					btn_frgtsubmit.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int poss = spinplancircle.getSelectedItemPosition();
							String cirr = circlenameplanb[poss];
							dialogwaplist2.dismiss();
							String parameter2 = new String("http://mplan.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>");
							parameter2 = parameter2.replaceAll("<optr>", URLEncoder.encode(opshplan));
							parameter2 = parameter2.replaceAll("<cirl>", URLEncoder.encode(cirr));
							getSimplePlanb(parameter2, rechedtamount);
						}
					});
					btn_frgtcancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogwaplist2.dismiss();
						}
					});
					dialogwaplist2.show();
				}

			}
		});
		textViewplanrrh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobb = rechedtmobile.getText().toString().trim();
				int spinindex = commonSpinner.getSelectedItemPosition();
				String opsh = stvProviders[spinindex];
				String opshroff = stvProviderArrayRofferb[spinindex];

				if (mobb.length() == 10) {
					if (!opshroff.equalsIgnoreCase("")) {
						String parameter2 = new String("http://mplan.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
						parameter2 = parameter2.replaceAll("<optr>", URLEncoder.encode(opshroff));
						parameter2 = parameter2.replaceAll("<mobi>", mobb);
						getRoffer(parameter2, rechedtamount);
					} else {
						Toast.makeText(BaseActivity.this, "R-Offer Not Available For " + opsh, Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(BaseActivity.this, "Invalid Mobile No", Toast.LENGTH_LONG).show();
				}
			}
		});
		dialogwaplist.show();
	}

/*
 * Builds and shows a full-screen DTH recharge dialog in which a spinner picks one of six
 * operators, and every listener reads the parallel operator arrays at the spinner's selected
 * position. The OK button checks the customer id and amount, then builds a "DTH" command string
 * for createConfirmDialog. Customer-info lookups run either from the Cust Info button or
 * automatically while typing, once the id reaches the operator's exact length and the
 * "autodthinfo" preference, which the checkbox writes, is on. Plan and operator lookups build
 * service URLs and hand them to getDTHplanbb and getoprator.
 */
	/**
	 * Returns nothing and holds no state in fields: the views are locals captured by the anonymous
	 * listeners, so all behaviour happens after dialog.show().
	 */
	private void getDTHDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_mobilerecharge);
		// The dialog fills the screen. Because it is not cancelable, only Cancel or a successful OK
		// closes it.
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		dialog.setCancelable(false);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText("DTH Recharge");

		final Spinner commonSpinner = (Spinner) dialog
				.findViewById(R.id.commonSpinner);
		final EditText rechedtmobile = (EditText) dialog
				.findViewById(R.id.rechedtmobile);
		final TextView rechedtmobilehint = (TextView) dialog
				.findViewById(R.id.rechedtmobilehint);
		Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);
		final EditText rechedtamount = (EditText) dialog
				.findViewById(R.id.rechedtamount);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		Button btnsearchdth = (Button) dialog.findViewById(R.id.btnsearchdth);
		btnsearchdth.setVisibility(View.VISIBLE);
		final CheckBox checkBoxautoroffer = (CheckBox) dialog
				.findViewById(R.id.checkBoxautoroffer);
		final TableRow tableRowplanoffer = (TableRow) dialog
				.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		final Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
		final Button textViewplanrrh = (Button) dialog
				.findViewById(R.id.textViewplanrrh);
		textViewplanh.setText("DTH Plan");
		textViewplanrrh.setText("Cust Info");

		// Caps the id at 16 characters, which covers the longest length checked below (12), and
		// caps the amount at 8 characters.
		rechedtmobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		rechedtamount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				8) });

		rechedtmobilehint.setHint("Customer Id");
		checkBoxautoroffer.setText("Auto Check Customer Info");
		rechedtmobile.setHint("Customer Id");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");

		CustomAdapter adapter = new CustomAdapter(BaseActivity.this,
				R.layout.spinner, dthProviders, dthProvidersImages);
		commonSpinner.setAdapter(adapter);

		btnsearchdth.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// The trimmed id is URL-encoded before replaceAll. URLEncoder output contains no
				// '$' or backslash, so replaceAll's replacement syntax cannot alter it.
				String value1 = rechedtmobile.getText().toString().trim();

				String url = new String(
						"http://plans.example/MPLAN/Services/API.asmx/DTH_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>")
						.replaceAll("<mobi>", URLEncoder.encode(value1));
				getoprator(url, dthProviders, commonSpinner);
			}
		});

		rechbtnphbook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContactBase(rechedtmobile);
			}
		});

		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				final String value1 = rechedtmobile.getText().toString().trim();
				final String value2 = rechedtamount.getText().toString().trim();

				// The id must be longer than 4 characters ("12345" passes, "1234" fails), and the
				// amount must be non-empty. Each failure sets an error on its field and keeps the
				// dialog open.
				if (value1.length() <= 4) {
					rechedtmobile
							.setError("Please Enter Correct Customer Id");
				} else if (value2.length() <= 0) {
					rechedtamount.setError("Please Enter Amount");
				} else {
					int spinindex = commonSpinner.getSelectedItemPosition();
					String opsh = dthProviders[spinindex];
					// For example, TataSky with id 1234567890 and amount 300 gives "DTH TataSky
					// 1234567890 300 " followed by AppUtils.RECHARGE_REQUEST_PIN.
					String command = "DTH " + opsh + " " + value1 + " " + value2
							+ " " + AppUtils.RECHARGE_REQUEST_PIN;
					// The confirm dialog is created before this dialog is dismissed, and the
					// command string is the only data passed on.
					createConfirmDialog(command);
					dialog.dismiss();
				}

			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		commonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Empty codes drive visibility. Selecting DishTV shows both buttons and the
				// checkbox, while RelianceBigTv hides all three. VideoconD2H shows both buttons
				// but always hides the checkbox.
				String oppinfo = dthProvidersInfob[position];
				String opproff = dthProvidersPlansb[position];
				String oppdth = dthProviders[position];

				if (!oppinfo.equalsIgnoreCase("")
						&& !oppdth.equalsIgnoreCase("VideoconD2H")) {
					// When the preference has never been saved, auto-check defaults to true, so
					// the box starts checked.
					boolean atoroff = PreferenceManager
							.getDefaultSharedPreferences(BaseActivity.this)
							.getBoolean("autodthinfo", true);
					checkBoxautoroffer.setVisibility(View.VISIBLE);
					checkBoxautoroffer.setChecked(atoroff);
				} else {
					checkBoxautoroffer.setVisibility(View.GONE);
				}

				if (opproff.equalsIgnoreCase("")) {
					textViewplanh.setVisibility(View.GONE);
				} else {
					textViewplanh.setVisibility(View.VISIBLE);
				}

				if (oppinfo.equalsIgnoreCase("")) {
					textViewplanrrh.setVisibility(View.GONE);
				} else {
					textViewplanrrh.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		checkBoxautoroffer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				boolean setch = checkBoxautoroffer.isChecked();
				SharedPreferences sharedPrefsdd1 = PreferenceManager
						.getDefaultSharedPreferences(BaseActivity.this);
				SharedPreferences.Editor editor = sharedPrefsdd1.edit();
				editor.putBoolean("autodthinfo", setch);
				// commit writes synchronously, so the next keystroke's preference read in the text
				// watcher already sees the new value.
				editor.commit();
			}
		});

		// Fetches customer info automatically once the id reaches the operator's length.
		rechedtmobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Turns the CharSequence into a String. Unlike the button handlers, this text is
				// not trimmed.
				String para = s + "";

				// Only text longer than 9 characters is considered. Each operator then needs an
				// exact length: 10 for AirtelDTH and TataSky, 11 for DishTV and SunDirect, and no
				// auto lookup for the others. The lookup fires only on the keystroke that reaches
				// that length, for example the 11th digit of a DishTV id, and not on later ones.
				if (para.length() > 9) {
					int spinindex = commonSpinner.getSelectedItemPosition();
					String oppinfo = dthProvidersInfob[spinindex];
					String oppdth = dthProviders[spinindex];

					if (oppinfo.equalsIgnoreCase("")
							&& oppdth.equalsIgnoreCase("VideoconD2H")) {
						return;
					}

					if (oppdth.equalsIgnoreCase("AirtelDTH")) {

						if (para.length() == 10) {
							// The preference is read on every matching keystroke, so unticking the
							// checkbox takes effect at once.
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								// Fills <optr> with the operator code from dthProvidersInfob and
								// <mobi> with the typed id, both URL-encoded. For example, DishTV
								// fills <optr> with "Dishtv".
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					} else if (oppdth.equalsIgnoreCase("DishTV")) {

						if (para.length() == 11) {
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					} else if (oppdth.equalsIgnoreCase("TataSky")) {

						if (para.length() == 10) {
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					} else if (oppdth.equalsIgnoreCase("SunDirect")) {

						if (para.length() == 11) {
							boolean atoroff = PreferenceManager
									.getDefaultSharedPreferences(
											BaseActivity.this).getBoolean(
											"autodthinfo", true);
							if (atoroff) {
								String url = new String(
										"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
								url = url.replaceAll("<optr>",
										URLEncoder.encode(oppinfo))
										.replaceAll("<mobi>", URLEncoder.encode(para));
								getDTHinfobb(url);
							}
						}

					}

				}

			}

			// No-op bodies required by TextWatcher; all work is done in onTextChanged.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		textViewplanrrh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the text watcher, the button uses the trimmed id and shows a toast,
				// instead of staying silent, when the length is wrong.
				String mob = rechedtmobile.getText().toString().trim();

				int spinindex = commonSpinner.getSelectedItemPosition();
				String oppinfo = dthProvidersInfob[spinindex];
				String oppdth = dthProviders[spinindex];

				// Operators with an empty info code get a toast and never reach the length checks
				// or the network call.
				if (oppinfo.equalsIgnoreCase("")) {
					Toast.makeText(BaseActivity.this,
							"Customer Info Not Available For " + oppdth,
							Toast.LENGTH_LONG).show();
				} else {
					if (oppdth.equalsIgnoreCase("AirtelDTH")) {
						if (mob.length() != 10) {
							Toast.makeText(BaseActivity.this,
									"Please enter 10 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("RelianceBigTv")) {
						if (mob.length() != 12) {
							Toast.makeText(BaseActivity.this,
									"Please enter 12 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("DishTV")) {
						if (mob.length() != 11) {
							Toast.makeText(BaseActivity.this,
									"Please enter 11 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("TataSky")) {
						if (mob.length() != 10) {
							Toast.makeText(BaseActivity.this,
									"Please enter 10 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("VideoconD2H")) {
						// VideoconD2H accepts 6 to 9 characters: a length of 5 or 10 is rejected,
						// and 6 or 9 passes.
						if (mob.length() <= 5 || mob.length() >= 10) {
							Toast.makeText(BaseActivity.this,
									"Please enter 6 to 9 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (oppdth.equalsIgnoreCase("SunDirect")) {
						if (mob.length() != 11) {
							Toast.makeText(BaseActivity.this,
									"Please enter 11 digit Number.",
									Toast.LENGTH_LONG).show();
							return;
						}
					}

					// Builds the same DTH_CUSTOMER_INFO URL as the automatic path, so both routes
					// reach getDTHinfobb with identical parameters.
					String url = new String(
							"http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
					url = url.replaceAll("<optr>", URLEncoder.encode(oppinfo))
							.replaceAll("<mobi>", URLEncoder.encode(mob));
					getDTHinfobb(url);

				}

			}
		});

		textViewplanh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				int spinindex = commonSpinner.getSelectedItemPosition();
				// The plan lookup uses the display-style name, not the info code. For example,
				// "Tata Sky" is encoded as "Tata+Sky" in the URL.
				String opproff = dthProvidersPlansb[spinindex];
				String oppdth = dthProviders[spinindex];

				if (opproff.equalsIgnoreCase("")) {
					Toast.makeText(BaseActivity.this,
							"Plan Not Available For " + oppdth,
							Toast.LENGTH_LONG).show();
				} else {

					String url = new String(
							"http://plans.example/MPLAN/Services/API.asmx/DTH?Url=apikey=YOUR_API_KEY%7Coperator=<optr>");
					url = url.replaceAll("<optr>", URLEncoder.encode(opproff));
					getDTHplanbb(url, rechedtamount);
				}

			}
		});

		// Shown only after every listener is attached, so the first selection and keystroke are
		// already handled.
		dialog.show();
	}

/*
 * Fetches DTH plan lists, DTH customer details and a number's operator over HTTP GET for subclass
 * screens, and shows the results. All three methods follow one pattern. Each shows a progress
 * dialog and starts a worker thread that stores the response body in its own resp field. The
 * thread then posts one message to a Handler that the thread object built during construction.
 * That handler parses the JSON on the calling thread's Looper, dismisses the progress dialog and
 * updates the UI, so these methods must be called from a thread with a Looper, normally the main
 * thread.
 */
/**
 * Each protected call builds its own progress dialog, thread, handler and response field, so two
 * calls in flight share no parsing state.
 */
	/**
	 * Loads plans from url and, when at least one category parsed, opens a full-screen dialog
	 * listing them, starting with the "Plan" category; a picked price goes into amountField.
	 */
	protected void getDTHplanbb(final String url, final EditText amountField){

		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// The anonymous thread object carries the response from run() to the handler. resp is
		// written on the worker thread and read only after the message arrives.
		Thread thread=new Thread(){
			String resp="";
			Message grpresp=Message.obtain();
			private Handler messageHandler;
			@SuppressWarnings("unused")
			public void run(){
				try {
					// what is set before the request so that a failed request still reaches case
					// 2, where the empty resp leads to the "not available" path.
					grpresp.what=2;
					resp=CustomHttpClient
							.executeHttpGet(url);

					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp="";
				}
				// messageHandler is never null here because the instance initializer runs during
				// construction, before thread.start() can call run().
				messageHandler.sendMessage(grpresp);
			}
			{
				// A no-argument Handler binds to the Looper of the thread constructing this
				// Thread, which is why handleMessage may touch dialogs and toasts.
				this.messageHandler  = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						super.handleMessage(msg);
						switch (msg.what) {

							case 2:

								List<ModelPlanMainDTH> mainplanlist = new ArrayList<ModelPlanMainDTH>();

								try{
									// An empty body means the request threw or the server returned
									// nothing; both show the same toast with no dialog.
									if(!resp.equalsIgnoreCase("")){
										JSONObject jo1 = new JSONObject(resp);

										// getString returns the "records" value as JSON text.
										// Wrapping it in brackets turns a single object into a
										// one-element array, so the loop below sees exactly one
										// record in that case.
										String plansDetails = "["+jo1.getString("records")+"]";
										System.out.println("plansDetails=="+plansDetails);
										JSONArray japp = new JSONArray(plansDetails);
										for (int ii = 0; ii < japp.length(); ii++) {
											JSONObject jo = japp.getJSONObject(ii);

											// "Plan" and "Add-On Pack" are parsed in separate try
											// blocks, so a record missing one key still
											// contributes the other category.
											try{
												List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
												String FULLTT = jo.getString("Plan");
												System.out.println(ii+"==Plan=="+FULLTT);

												ModelPlanMainDTH mpm = new ModelPlanMainDTH();

												mpm.setCategory("Plan");

												JSONArray ja2 = new JSONArray(FULLTT);
												for (int i = 0; i < ja2.length(); i++) {
													ModelPlanSubDTH mps = new ModelPlanSubDTH();
													JSONObject jo2 = ja2.getJSONObject(i);
													String rs = jo2.getString("rs").trim();

													// Each entry's "rs" holds a JSON object as a string,
													// mapping duration keys to prices, so it is parsed a
													// second time.
													JSONObject ja2rs = new JSONObject(rs);

													// A missing duration blanks both its label and its
													// price. For example, rs {"1 MONTHS":"200"} gives
													// month1 "1 MONTHS" and price "200", while the
													// 3-month, 6-month and 1-year fields become "".
													try{
														String mnt1rs = ja2rs.getString("1 MONTHS").trim();
														mps.setMonth1("1 MONTHS");
														mps.setMnt1rs(mnt1rs);
													}
													catch(Exception e){
														mps.setMonth1("");
														mps.setMnt1rs("");
													}

													try{
														String mnt3rs = ja2rs.getString("3 MONTHS").trim();
														mps.setMonth3("3 MONTHS");
														mps.setMnt3rs(mnt3rs);
													}
													catch(Exception e){
														mps.setMonth3("");
														mps.setMnt3rs("");
													}
													try{
														String mnt6rs = ja2rs.getString("6 MONTHS").trim();
														mps.setMonth6("6 MONTHS");
														mps.setMnt6rs(mnt6rs);
													}
													catch(Exception e){
														mps.setMonth6("");
														mps.setMnt6rs("");
													}
													try{
														String mnt12rs = ja2rs.getString("1 YEAR").trim();
														mps.setMonth12("1 YEAR");
														mps.setMnt12rs(mnt12rs);
													}
													catch(Exception e){
														mps.setMonth12("");
														mps.setMnt12rs("");
													}

													// Unlike the prices, desc, plan_name and last_update
													// are required. A missing one throws out of the
													// loop, and the whole category for this record is
													// dropped, not just the entry.
													String desc = jo2.getString("desc").trim();
													String plan_name = jo2.getString("plan_name").trim();
													String last_update = jo2.getString("last_update").trim();

													mps.setDesc(desc);
													mps.setPlanname(plan_name);
													mps.setLast_update(last_update);

													subplanlist.add(mps);
												}
												mpm.setPlandetails(subplanlist);
												mainplanlist.add(mpm);

											}
											catch(Exception e){
												e.printStackTrace();
											}


											// This mirrors the block above with the category label
											// "Add-On Pack"; changes to entry parsing must be made
											// in both blocks.
											try{

												List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
												String FULLTT = jo.getString("Add-On Pack");
												System.out.println(ii+"==Add-On Pack=="+FULLTT);

												ModelPlanMainDTH mpm = new ModelPlanMainDTH();
												mpm.setCategory("Add-On Pack");

												JSONArray ja2 = new JSONArray(FULLTT);
												for (int i = 0; i < ja2.length(); i++) {
													ModelPlanSubDTH mps = new ModelPlanSubDTH();
													JSONObject jo2 = ja2.getJSONObject(i);
													String rs = jo2.getString("rs").trim();

													JSONObject ja2rs = new JSONObject(rs);

													try{
														String mnt1rs = ja2rs.getString("1 MONTHS").trim();
														mps.setMonth1("1 MONTHS");
														mps.setMnt1rs(mnt1rs);
													}
													catch(Exception e){
														mps.setMonth1("");
														mps.setMnt1rs("");
													}

													try{
														String mnt3rs = ja2rs.getString("3 MONTHS").trim();
														mps.setMonth3("3 MONTHS");
														mps.setMnt3rs(mnt3rs);
													}
													catch(Exception e){
														mps.setMonth3("");
														mps.setMnt3rs("");
													}
													try{
														String mnt6rs = ja2rs.getString("6 MONTHS").trim();
														mps.setMonth6("6 MONTHS");
														mps.setMnt6rs(mnt6rs);
													}
													catch(Exception e){
														mps.setMonth6("");
														mps.setMnt6rs("");
													}
													try{
														String mnt12rs = ja2rs.getString("1 YEAR").trim();
														mps.setMonth12("1 YEAR");
														mps.setMnt12rs(mnt12rs);
													}
													catch(Exception e){
														mps.setMonth12("");
														mps.setMnt12rs("");
													}

													String desc = jo2.getString("desc").trim();
													String plan_name = jo2.getString("plan_name").trim();
													String last_update = jo2.getString("last_update").trim();

													mps.setDesc(desc);
													mps.setPlanname(plan_name);
													mps.setLast_update(last_update);

													subplanlist.add(mps);
												}
												mpm.setPlandetails(subplanlist);
												mainplanlist.add(mpm);

											}

											catch(Exception e){
												e.printStackTrace();
											}
										}
									}
									else{
										// This clear does nothing to an already empty list; the
										// toast is what the user sees.
										mainplanlist.clear();
										Toast.makeText(BaseActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();

									}


								}
								catch(Exception e){
									// Any parse failure outside the per-category blocks, such as a
									// body that is not a JSON object, discards everything gathered
									// so far.
									mainplanlist.clear();
									e.printStackTrace();
									Toast.makeText(BaseActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();

								}




								// Here the progress dialog closes only after parsing, while the
								// other two methods close it before parsing.
								progressDialog.dismiss();
								if(mainplanlist.size()>0){
									System.out.println("dialog open=========");
									// REQUEST FULL SCREEN
									final Dialog dialog=new Dialog(BaseActivity.this);
									// The window feature request must come before setContentView,
									// otherwise Android throws.
									dialog.getWindow();
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.setContentView(R.layout.planlist_maindth);
									dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
									dialog.setCancelable(true);

									final TextView textViewcategory = (TextView) dialog.findViewById(R.id.textViewcategory);
									final TextView textViewplan = (TextView) dialog.findViewById(R.id.textViewplan);
									final TextView textViewaddon = (TextView) dialog.findViewById(R.id.textViewaddon);

									final ListView lazyList1 = (ListView)dialog.findViewById(R.id.lazyList1);

									try{
										// Only the first "Plan" category is shown, because of the
										// break. If the response held only add-ons, the list
										// starts empty until the add-on label is tapped.
										for (int i = 0; i < mainplanlist.size(); i++) {

											if(mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")){
												List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("Plan");
												TansAdapterPlanDTHbb adapteroffhtt = new TansAdapterPlanDTHbb(
														BaseActivity.this, plansub, dialog, amountField);

												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}

										}
									}
									catch(Exception e){
										e.printStackTrace();
									}

									// The plan label restores the first "Plan" category. A fresh
									// adapter is built on each tap, and the dialog is passed so
									// the adapter can act on it.
									textViewplan.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											try{
												for (int i = 0; i < mainplanlist.size(); i++) {

													if(mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")){
														List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();

														textViewcategory.setText("Plan");
														TansAdapterPlanDTHbb adapteroffhtt = new TansAdapterPlanDTHbb(
																BaseActivity.this, plansub, dialog, amountField);

														lazyList1.setAdapter(adapteroffhtt);
														adapteroffhtt.notifyDataSetChanged();
														return;
													}

												}
											}
											catch(Exception e){
												e.printStackTrace();
											}
										}
									});

									// The add-on label shows the first "Add-On Pack" category. If
									// there is none, the list keeps whatever it last displayed.
									textViewaddon.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											try{
												for (int i = 0; i < mainplanlist.size(); i++) {

													if(mainplanlist.get(i).getCategory().equalsIgnoreCase("Add-On Pack")){
														List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();

														textViewcategory.setText("Add-On Pack");
														TansAdapterPlanDTHbb adapteroffhtt = new TansAdapterPlanDTHbb(
																BaseActivity.this, plansub, dialog, amountField);

														lazyList1.setAdapter(adapteroffhtt);
														adapteroffhtt.notifyDataSetChanged();
														return;
													}
												}
											}
											catch(Exception e){
												e.printStackTrace();
											}
										}
									});

									dialog.show();
								}
								else{
									System.out.println("list empty=======");

								}

								break;
							default:

								break;
						}
					}
				};
			}
		};
		thread.start();
	}





	/**
	 * Loads customer details from url and opens one full-screen dialog for each record found in
	 * the response.
	 */
	protected void getDTHinfobb(final String url){

		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread thread=new Thread(){
			String resp="";
			Message grpresp=Message.obtain();
			private Handler messageHandler;
			@SuppressWarnings("unused")
			public void run(){
				try {
					grpresp.what=2;
					resp=CustomHttpClient
							.executeHttpGet(url);
					System.out.println("oper=="+resp);
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp="";
				}
				messageHandler.sendMessage(grpresp);
			}
			{
				this.messageHandler  = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						super.handleMessage(msg);
						switch (msg.what) {

							case 2:
								// The progress dialog is dismissed before parsing, so an error
								// leaves only the toast on screen.
								progressDialog.dismiss();
								try{
									if(!resp.equalsIgnoreCase("")){

										// The whole body is wrapped in brackets, so a single
										// top-level object becomes a one-element array.
										resp = "["+resp+"]";

										JSONArray ja = new JSONArray(resp);

										for (int i = 0; i < ja.length(); i++) {

											JSONObject jo2 = ja.getJSONObject(i);

											String tel1 = jo2.getString("tel").trim();
											String operator1 = jo2.getString("operator").trim();
											String records1 = jo2.getString("records").trim();

											// "records" holds JSON array text that is parsed on
											// its own. Each element needs all six fields read
											// below, or the catch shows the toast.
											JSONArray jarr = new JSONArray(records1);

											for (int j = 0; j < jarr.length(); j++) {
												JSONObject jorr = jarr.getJSONObject(j);

												String MonthlyRecharge1 = jorr.getString("MonthlyRecharge").trim();
												String Balance1 = jorr.getString("Balance").trim();
												String customerName1 = jorr.getString("customerName").trim();
												String status1 = jorr.getString("status").trim();
												String NextRechargeDate1 = jorr.getString("NextRechargeDate").trim();
												String planname1 = jorr.getString("planname").trim();

												// Each record gets its own dialog, so two records
												// stack two dialogs. Dialogs already shown stay open
												// if a later record fails to parse.
												final Dialog dialog=new Dialog(BaseActivity.this);
												dialog.getWindow();
												dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
												dialog.setContentView(R.layout.dthcustinfodialog);
												dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
												dialog.setCancelable(true);

												TextView textdthoperator = (TextView) dialog.findViewById(R.id.textdthoperator);
												TextView textdthcustname = (TextView) dialog.findViewById(R.id.textdthcustname);
												TextView textdthstatus = (TextView) dialog.findViewById(R.id.textdthstatus);
												TextView textdthmonthrech = (TextView) dialog.findViewById(R.id.textdthmonthrech);
												TextView textdthbalance = (TextView) dialog.findViewById(R.id.textdthbalance);
												TextView textdthplan = (TextView) dialog.findViewById(R.id.textdthplan);
												TextView textdthnextrech = (TextView) dialog.findViewById(R.id.textdthnextrech);
												Button textdthcustclose = (Button) dialog.findViewById(R.id.textdthcustclose);

												textdthoperator.setText(tel1+" - "+operator1);
												textdthcustname.setText("Name : "+customerName1);
												textdthstatus.setText("Status : "+status1);
												textdthmonthrech.setText("MonthlyRecharge : "+MonthlyRecharge1);
												textdthbalance.setText("Balance : "+Balance1);
												textdthplan.setText("Plan Name : "+planname1);
												textdthnextrech.setText("NextRecharge Date : "+NextRechargeDate1);

												textdthcustclose.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View arg0) {
														// Only this record's dialog closes, because each
														// listener captures its own final dialog.
														dialog.dismiss();

													}
												});
												dialog.show();
											}
										}
									}
									else{
										Toast.makeText(BaseActivity.this,"Customer Info Not Available", Toast.LENGTH_LONG).show();
									}
								}
								catch(Exception e){
									e.printStackTrace();
									Toast.makeText(BaseActivity.this,"Customer Info Not Available", Toast.LENGTH_LONG).show();
								}


								break;
							default:
								break;
						}
					}
				};
			}
		};
		thread.start();
	}






	/**
	 * Asks url for a number's operator and moves rechargetypespinner to the matching entry of
	 * mobileProviders. That array's indexes must line up with the spinner's items.
	 */
	protected void getoprator(final String url, final String[] mobileProviders, final Spinner rechargetypespinner){

		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Finding Operator!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread thread=new Thread(){
			String resp="";
			Message grpresp=Message.obtain();
			private Handler messageHandler;
			@SuppressWarnings("unused")
			public void run(){
				try {
					grpresp.what=2;
					resp=CustomHttpClient
							.executeHttpGet(url);
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b=new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp="";
				}
				messageHandler.sendMessage(grpresp);
			}
			{
				this.messageHandler  = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						super.handleMessage(msg);
						switch (msg.what) {

							case 2:
								// The progress dialog closes before parsing, whether or not a
								// match is found.
								progressDialog.dismiss();
								try{
									if(!resp.equalsIgnoreCase("")){

										JSONObject jo1 = new JSONObject(resp);
										// Same bracket wrapping as the plan lookup: a single
										// "records" object becomes a one-element array whose
										// "Operator" string is read.
										String plansDetails = "["+jo1.getString("records")+"]";
										System.out.println("plansDetails=="+plansDetails);
										JSONArray japp = new JSONArray(plansDetails);
										for (int ii = 0; ii < japp.length(); ii++) {
											JSONObject jo = japp.getJSONObject(ii);
											String Operator = jo.getString("Operator");

											// select every provider whose name overlaps the reported operator
											for (int i = 0; i < mobileProviders.length; i++) {
												String mobileProviders2 = mobileProviders[i].trim();
												// Matching is substring-based in both directions and
												// ignores case only if the texts already agree.
												// Later matches overwrite earlier ones, so the last
												// matching index stays selected. For example, with
												// Operator "Airtel" and providers {"Airtel", "Airtel
												// DTH"}, the first fails only the first test, the
												// second passes the second test, and index 1 ends up
												// selected.
												if(Operator.contains(mobileProviders2) || mobileProviders2.contains(Operator)){
													rechargetypespinner.setSelection(i);
												}
											}
										}
									}
									else{
										// No match is not an error here; when nothing matches, the
										// spinner simply keeps its previous selection and no toast
										// appears.
										Toast.makeText(BaseActivity.this,"Operator Not Available", Toast.LENGTH_LONG).show();
									}
								}
								catch(Exception e){
									e.printStackTrace();
									Toast.makeText(BaseActivity.this,"Operator Not Available", Toast.LENGTH_LONG).show();
								}


								break;
							default:
								break;
						}
					}
				};
			}
		};
		thread.start();
	}

    private void getMobileDialog() {
        final Dialog dialog = new Dialog(BaseActivity.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mobilerecharge);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
        text.setText("Mobile Recharge");
        final Spinner commonSpinner = (Spinner) dialog.findViewById(R.id.commonSpinner);
        final EditText rechedtmobile = (EditText) dialog.findViewById(R.id.rechedtmobile);
        final Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);
        final EditText rechedtamount = (EditText) dialog.findViewById(R.id.rechedtamount);
        Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
        Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);

        TableRow tableRowplanoffer = (TableRow) dialog.findViewById(R.id.tableRowplanoffer);
        tableRowplanoffer.setVisibility(View.VISIBLE);

        final Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
        final Button textViewplanrrh = (Button) dialog.findViewById(R.id.textViewplanrrh);
        textViewplanrrh.setVisibility(View.VISIBLE);
        textViewplanh.setVisibility(View.VISIBLE);

        final TableRow tableRowjio = (TableRow) dialog.findViewById(R.id.tableRowjio);
        final Button btnjioname = (Button) dialog.findViewById(R.id.btnjioname);
        final Button btnjiootp = (Button) dialog.findViewById(R.id.btnjiootp);

        final TableRow tableRowbsnl = (TableRow) dialog.findViewById(R.id.tableRowbsnl);
        final Button btnbsnlinfo = (Button) dialog.findViewById(R.id.btnbsnlinfo);
        final Button btnbsnlinfovalidity = (Button) dialog.findViewById(R.id.btnbsnlinfovalidity);
        // Filters

        rechedtmobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        rechedtamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        rechedtmobile.setHint("Mobile Number");
        rechedtamount.setHint("Amount");
        rechedtmobile.setText("");
        CustomAdapter adapter = new CustomAdapter(BaseActivity.this, R.layout.spinner,
                mobileProviderArray, mobileProviderArrayImages);
        commonSpinner.setAdapter(adapter);

        rechbtnphbook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FetchFromContactBase(rechedtmobile);
            }
        });

        rechedtmobile.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String para = "" + s;
                if (para.length() == 10) {
                    String UrlInc = new String(
                            "http://mobile-api.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey="
                                    + "YOUR_API_KEY" + "%7Ctel=<mobi>");
                    UrlInc = UrlInc.replaceAll("<mobi>", para);
                    getoprator(UrlInc, mobileProviderArray, commonSpinner);
                }
            }
        });

        buttonOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = rechedtmobile.getText().toString().trim();
                String value2 = rechedtamount.getText().toString().trim();
                if (value1.length() != 10) {
                    rechedtmobile.setError("Please Enter Correct Mobile No");
                } else if (value2.length() <= 0) {
                    rechedtamount.setError("Please Enter Amount");
                } else {
                    String confirtm = "";
                    int spinindex = commonSpinner.getSelectedItemPosition();
                    String opsh = mobileProviderArray[spinindex];
                    if (opsh.equalsIgnoreCase("Docomo")) {
                        confirtm = "STV " + opsh + " " + value1 + " " + value2
                                + " " + AppUtils.RECHARGE_REQUEST_PIN;
                    } else {
                        confirtm = "Rr " + opsh + " " + value1 + " " + value2
                                + " " + AppUtils.RECHARGE_REQUEST_PIN;
                    }
                    createConfirmDialog(confirtm);
                    dialog.dismiss();
                }

            }
        });

        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        commonSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String oppoffer = mobileProviderArray[arg2];
                if (oppoffer.equalsIgnoreCase("RelianceJio")) {
                    tableRowjio.setVisibility(View.VISIBLE);
                } else {
                    tableRowjio.setVisibility(View.GONE);
                }
                if (oppoffer.equalsIgnoreCase("BSNL")) {
                    tableRowbsnl.setVisibility(View.VISIBLE);

                    btnbsnlinfo.setVisibility(View.VISIBLE);
                    btnbsnlinfovalidity.setVisibility(View.VISIBLE);
                    btnbsnlinfovalidity.setText("BSNL Validity");
                } else if (oppoffer.equalsIgnoreCase("Vodafone")) {
                    tableRowbsnl.setVisibility(View.VISIBLE);

                    btnbsnlinfo.setVisibility(View.GONE);
                    btnbsnlinfovalidity.setVisibility(View.VISIBLE);
                    btnbsnlinfovalidity.setText("Vodafone Validity");
                } else {
                    tableRowbsnl.setVisibility(View.GONE);
                    btnbsnlinfo.setVisibility(View.GONE);
                    btnbsnlinfovalidity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btnbsnlinfovalidity.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(BaseActivity.this, "Invalid Mobile Number.",
                            Toast.LENGTH_LONG).show();
                } else {
                    int spinindex = commonSpinner.getSelectedItemPosition();
                    String opsh = mobileProviderArray[spinindex];
                    if (opsh.equalsIgnoreCase("BSNL")) {
                        getBSNLvaliditybb(mob);
                    } else if (opsh.equalsIgnoreCase("Vodafone")) {
                        getVodafonevaliditybb(mob);
                    }
                }
            }
        });

        btnbsnlinfo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(BaseActivity.this, "Invalid Mobile Number.",
                            Toast.LENGTH_LONG).show();
                } else {
                    getBSNLprepaidbb(mob);
                }
            }
        });

        btnjioname.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(BaseActivity.this, "Invalid Mobile Number.",
                            Toast.LENGTH_LONG).show();
                } else {
                    getJioNamebb(mob);
                }
            }
        });

        btnjiootp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(BaseActivity.this, "Invalid Mobile Number.",
                            Toast.LENGTH_LONG).show();
                } else {
                    getJiodetailotpbb(mob);
                }
            }
        });

        textViewplanh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                int spinindex = commonSpinner.getSelectedItemPosition();
                String opsh = mobileProviderArray[spinindex];
                String opshplan = mobileProviderArraySimpleb[spinindex];

                if (opshplan.equalsIgnoreCase("")) {
                    final Dialog viewDialog1123 = new Dialog(BaseActivity.this);
                    viewDialog1123.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    LayoutInflater inflater2123 = (LayoutInflater) BaseActivity.this
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView1123 = inflater2123.inflate(R.layout.ireffplanlist, null);
                    viewDialog1123.setContentView(dialogView1123);
                    viewDialog1123.setCancelable(false);
                    viewDialog1123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    viewDialog1123.show();
                    LinearLayout lin1 = (LinearLayout) dialogView1123
                            .findViewById(R.id.linlaybackweb);
                    WebView webplan = (WebView) dialogView1123
                            .findViewById(R.id.webplan);
                    webplan.getSettings().setJavaScriptEnabled(true);
                    webplan.loadUrl("http://www.ireff.in");
                    webplan.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view,
                                                                String url) {
                            view.loadUrl(url);
                            return false;
                        }
                    });
                    viewDialog1123.setOnKeyListener(new OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface arg0, int keyCode,
                                             KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {// Back key pressed
                                viewDialog1123.dismiss();
                            }
                            return true;
                        }
                    });
                } else {
                    final Dialog dialog = new Dialog(BaseActivity.this);
                    dialog.getWindow();
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.simpleplandialog);
                    dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                    TextView textoperator = (TextView) dialog.findViewById(R.id.textoperator);
                    textoperator.setText(opsh);

                    dialog.setCancelable(false);

                    final Spinner spinplancircle = (Spinner) dialog.findViewById(R.id.spinplancircle);
                    CustomAdapter adapter = new CustomAdapter(BaseActivity.this, R.layout.spinner,
                            circlenameplanb, circlenameplanImageb);
                    spinplancircle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    spinplancircle.setSelection(5);
                    Button btn_frgtsubmit = (Button) dialog.findViewById(R.id.btn_frgtsubmit);
                    Button btn_frgtcancel = (Button) dialog.findViewById(R.id.btn_frgtcancel);
                    try {
                        spinplancircle.setSelection(5);
                    } catch (Exception e1) {
                    }
                    btn_frgtsubmit.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int poss = spinplancircle.getSelectedItemPosition();
                            String cirr = circlenameplanb[poss];
                            dialog.dismiss();
                            String URLPlan = new String(
                                    "http://mobile-api.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey="
                                            + "YOUR_API_KEY" + "%7Ccricle=<cirl>%7Coperator=<optr>");

                            URLPlan = URLPlan.replaceAll("<optr>",
                                    URLEncoder.encode(opshplan));
                            URLPlan = URLPlan.replaceAll("<cirl>",
                                    URLEncoder.encode(cirr));
                            getSimplePlanb(URLPlan, rechedtamount);
                        }
                    });
                    btn_frgtcancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        textViewplanrrh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobb = rechedtmobile.getText().toString().trim();
                int spinindex = commonSpinner.getSelectedItemPosition();
                String opsh = mobileProviderArray[spinindex];
                String opshroff = mobileProviderArrayRofferb[spinindex];
                if (mobb.length() == 10) {
                    if (!opshroff.equalsIgnoreCase("")) {
                        String ROFFERURLPlan = new String(
                                "http://mobile-api.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey="
                                        + "YOUR_API_KEY" + "%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
                        ROFFERURLPlan = ROFFERURLPlan.replaceAll("<optr>",
                                URLEncoder.encode(opshroff));
                        ROFFERURLPlan = ROFFERURLPlan
                                .replaceAll("<mobi>", mobb);
                        getRoffer(ROFFERURLPlan, rechedtamount);
                    } else {
                        Toast.makeText(BaseActivity.this,
                                "R-Offer Not Available For "
                                        + opsh, Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText(BaseActivity.this, "Invalid Mobile No",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

/*
 * Fetches recharge plans from a URL on a background thread, parses the JSON reply into
 * per-category plan lists, and shows them in a full-screen dialog where tapping a category label
 * swaps the visible list. The private method first shows a progress dialog. It then starts a
 * thread whose run does the blocking GET and posts one message to a Handler created on the
 * caller's thread. That Handler's case 2 does all parsing and UI work, reading the response string
 * the worker stored in a field of the same thread object. Each category is parsed on its own, so
 * one bad category drops only itself, and the amount field passed in is handed to every list
 * adapter the dialog builds.
 */
/**
 * Activity base holding the plan-lookup helper, declared as a click listener type.
 */
	/**
	 * Must be called on a thread that has a Looper, normally the main thread, because the Handler
	 * below is created while this method constructs the thread object. The progress dialog is
	 * shown first and is dismissed only inside the handler, so it stays up for the whole request
	 * and parse.
	 */
	private void getSimplePlanb(final String url, final EditText amountEdit) {

		final ProgressDialog progressDialog = new ProgressDialog(this);

		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			// Response body, written by run and read by handleMessage; run resets it to empty on
			// any request failure so the handler takes its not-available branch.
			String resp = "";
			// The single message this thread ever sends; obtained once here and dispatched at the
			// end of run.
			Message grpresp = Message.obtain();

			// Field initializers run while the anonymous thread is constructed, which happens on
			// the caller's thread, so this Handler binds to that thread's Looper and handleMessage
			// runs there rather than on the worker. That is what lets it touch dialogs, toasts and
			// views.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					// run only ever sends what 2; any other value falls through to default and is
					// ignored.
					switch (grpmsg2.what) {

					case 2:

						List<ModelPlanMain> mainplanlist = new ArrayList<ModelPlanMain>();

						// An empty response comes from a failed request, since run sets it to
						// empty, or from an empty reply; both reach the else branch and show the
						// toast.
						if (!resp.equalsIgnoreCase("")) {

							try {
								JSONObject jo1 = new JSONObject(resp);

								// The value of records is wrapped in brackets so it parses as a
								// JSON array; when records holds one object, japp has exactly one
								// element, and each element is read as a map from category name to
								// an array of plan entries.
								String plansDetails = "[" + jo1.getString("records") + "]";

								JSONArray japp = new JSONArray(plansDetails);

								// Every element of japp is scanned for the same eight category
								// keys; with several elements a category can be added more than
								// once, and the dialog's lookups take the first match.
								for (int ii = 0; ii < japp.length(); ii++) {

									JSONObject jo = japp.getJSONObject(ii);

									// Each category has its own try, so a missing key or a
									// malformed entry skips only that category. The ModelPlanMain
									// is added only after every entry parsed, so a failure on,
									// say, the third entry discards the two already built instead
									// of adding a partial list.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("FULLTT");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("FULLTT");

										JSONArray ja2 = new JSONArray(FULLTT);
										
										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											// All four fields must be present; a missing one makes
											// getString throw and drops the whole category. Values
											// are trimmed before they are stored.
											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									

									// Same pattern as the block above, for the TOPUP key; the
									// category string stored here must match the one the TOPUP
									// label's click handler searches for.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("TOPUP");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("TOPUP");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									
									
									
									// The key and category contain a slash and must match the
									// 3G/4G click handler's lookup, which ignores only case, not
									// spacing or punctuation.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("3G/4G");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("3G/4G");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									// The key contains a space; the stored category must keep it
									// to match the RATE CUTTER handler.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("RATE CUTTER");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("RATE CUTTER");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									// 2G entries, stored under the category the 2G label searches
									// for.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("2G");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("2G");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									
									// SMS entries; an absent SMS key throws in getString and
									// simply leaves this category out.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("SMS");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("SMS");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}
									
									// The key and the stored category are both Romaing, the same
									// string the matching click handler looks up.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("Romaing");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("Romaing");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}
									
									

									// COMBO entries, parsed and added the same way.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("COMBO");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("COMBO");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									// FRC is the last key checked for each element; categories are
									// added in this fixed order.
									try {

										List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();

										String FULLTT = jo.getString("FRC");

										ModelPlanMain mpm = new ModelPlanMain();
										mpm.setCategory("FRC");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();

											String desc = jo2.getString("desc").trim();

											String validity = jo2.getString("validity").trim();

											String last_update = jo2.getString("last_update").trim();

											ModelPlanSub mps = new ModelPlanSub();
											mps.setRs(rs);
											mps.setDesc(desc);
											mps.setValidity(validity);
											mps.setLast_update(last_update);
											subplanlist.add(mps);
										}

										mpm.setPlandetails(subplanlist);
										mainplanlist.add(mpm);

									} catch (Exception rt) {

									}

									

								}

							} catch (Exception e) {
								// Reached when the response is not an object, lacks records, or an
								// element of japp is not an object. Clearing drops any categories
								// parsed from earlier elements, so a partly read reply shows only
								// the toast.
								mainplanlist.clear();
								e.printStackTrace();
								Toast.makeText(BaseActivity.this, "Plan Not Available", Toast.LENGTH_LONG).show();
							}
						} else {
							mainplanlist.clear();
							Toast.makeText(BaseActivity.this, "Plan Not Available", Toast.LENGTH_LONG).show();
						}
						// Dismissed on every path, before deciding whether to show the plan
						// dialog.
						progressDialog.dismiss();
						// The dialog appears only if at least one category parsed. If the reply
						// parsed but every category failed, the list is empty with no toast, so
						// nothing further is shown.
						if (mainplanlist.size() > 0) {

							final Dialog dialog2 = new Dialog(BaseActivity.this);
							// setting custom layout to dialog
							dialog2.getWindow();
							// requestWindowFeature has to come before setContentView, or Android
							// throws.
							dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog2.setContentView(R.layout.planlist_main);
							// Sized after the content is set, so the dialog fills the screen
							// instead of wrapping its content.
							dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
							dialog2.setCancelable(true);
							// Shared by every click handler below, which each rewrite it to name
							// the list currently shown.
							final TextView textViewcategory = (TextView) dialog2.findViewById(R.id.textViewcategory);
							TextView textViewfulltt = (TextView) dialog2.findViewById(R.id.textViewfulltt);
							TextView textViewtopup = (TextView) dialog2.findViewById(R.id.textViewtopup);
							TextView textView3g4g = (TextView) dialog2.findViewById(R.id.textView3g4g);
							TextView textViewratecutter = (TextView) dialog2.findViewById(R.id.textViewratecutter);
							TextView textView2g = (TextView) dialog2.findViewById(R.id.textView2g);
							TextView textViewsms = (TextView) dialog2.findViewById(R.id.textViewsms);
							TextView textViewromaing = (TextView) dialog2.findViewById(R.id.textViewromaing);
							TextView textViewcombo = (TextView) dialog2.findViewById(R.id.textViewcombo);
							TextView textViewfrc = (TextView) dialog2.findViewById(R.id.textViewfrc);

							// One list view serves all categories; each tap replaces its adapter
							// rather than adding a new list.
							final ListView lazyList1 = (ListView) dialog2.findViewById(R.id.lazyList1);

							// FULLTT is shown when the dialog opens. If no FULLTT category parsed,
							// the list starts empty and the label keeps its layout text until
							// another category is tapped.
							try {
								for (int i = 0; i < mainplanlist.size(); i++) {
									if (mainplanlist.get(i).getCategory().equalsIgnoreCase("FULLTT")) {

										List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

										textViewcategory.setText("FULLTT");

										// The adapter receives the dialog and the caller's amount
										// field along with the chosen plan entries.
										TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
										lazyList1.setAdapter(adapteroffhtt);
										adapteroffhtt.notifyDataSetChanged();
										break;
									}
								}
							} catch (Exception rt) {
							}

							// Each label's handler searches mainplanlist, captured from the
							// enclosing case, for its own category. If that category never parsed,
							// the loop finds nothing and the current list and label stay as they
							// were.
							textViewfulltt.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("FULLTT")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("FULLTT");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// TOPUP handler; equalsIgnoreCase means a category stored as topup
							// would match too.
							textViewtopup.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("TOPUP")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("TOPUP");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// Looks up the 3G/4G category built by the matching parse block.
							textView3g4g.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("3G/4G")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("3G/4G");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// The search string includes a space and must match the stored RATE
							// CUTTER category.
							textViewratecutter.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("RATE CUTTER")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("RATE CUTTER");
												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// 2G handler, same lookup-and-replace pattern.
							textView2g.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("2G")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("2G");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// SMS handler; a new adapter is built on every tap, even when SMS is
							// already showing.
							textViewsms.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("SMS")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("SMS");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// Looks up the Romaing category under the same spelling used when
							// parsing.
							textViewromaing.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Romaing")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("Romaing");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// COMBO handler.
							textViewcombo.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("COMBO")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("COMBO");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// FRC handler, the last of the nine labels wired up.
							textViewfrc.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("FRC")) {

												List<ModelPlanSub> plansub = mainplanlist.get(i).getPlandetails();

												textViewcategory.setText("FRC");

												TansAdapterPlanb adapteroffhtt = new TansAdapterPlanb(BaseActivity.this, plansub, dialog2, amountEdit);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}
										}
									} catch (Exception rt) {
									}

								}

							});

							// Shown last, once every listener is attached; because it is
							// cancelable, the back key closes it.
							dialog2.show();

						}

						break;

					default:
						break;
					}
				}

			};

			@Override
			public void run() {
				try {
					// Set before the request so both the success and the failure path post what 2,
					// and the handler always runs and dismisses the progress dialog.
					grpresp.what = 2;
					// Blocking network call, made here on the worker thread so it never runs on
					// the caller's thread.
					resp = CustomHttpClient.executeHttpGet(url);
					System.out.println("oper==" + resp);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

					e.printStackTrace();
					// An empty resp sends the handler to the not-available toast.
					resp = "";
				}
				// Posting to the Handler hands control back to the caller's thread. resp is
				// assigned before this call, so handleMessage reads the final value.
				grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}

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
				// dealer or user, 11 for admin, 5 for FOS, and 14 for any other value, including the default.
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
					if (selectedMenuIndex == 14 || (uttt11.equalsIgnoreCase("FOS") && selectedMenuIndex == 5)) 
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

/*
 * Builds a space-separated text command from a menu position and the values typed into the form,
 * and asks the user to confirm it before it is sent. getCommandString reads the input fields and
 * lowers selectedMenuIndex by one. It then picks a keyword table and a field layout from the
 * "ut_type" preference and appends AppUtils.RECHARGE_REQUEST_PIN to most commands. Last, it clears
 * the first two fields through reset. createConfirmDialog shows the command with the PIN starred
 * out, and its OK button passes the unmasked text to doRequest.
 */
  /**
   * Returns "" when the adjusted index matches no branch in the dealer/user and FOS paths. The
   * admin and other-type paths always build a command through their final else.
   */
  private String getCommandString() {
		String command = "";
		
		
		String value1 = "";
					
		// These reads have no effect except that value1 and value2 are kept; value2 is stored in
		// the field.
		if(commonSpinnercircle != null)
			commonSpinnercircle.getSelectedItemPosition();
		
		if(editText1 != null)
			value1 = editText1.getText().toString();
		
		if(editText2 != null)
		value2 = editText2.getText().toString();
		
		if(editText3 != null)
			editText3.getText().toString();
		
		if(editText4 != null)
			editText4.getText().toString();

		if(editText5 != null)
			editText5.getText().toString();

		if(editText6 != null)
			editText6.getText().toString();
		
		// Example: a stored value of 6 becomes 5 here and stays 5 after the call.
		selectedMenuIndex--; // shifting to left side from +1
		
		Log.d("command", ":" + "spinnerSelection>" + selectedoperatorname);
		Log.i("getCommandString()", "Selected Menu :: "
				+ selectedMenuIndex);
		 // context11 must be non-null, since the user type is read through it. A missing "ut_type"
		 // yields "Unknown", which falls to the full gprscommands table.
		 SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context11);
		 String     uttt11= mSharedPreferences.getString("ut_type", "Unknown");
		 if(!uttt11.equalsIgnoreCase("FOS"))
		 {
			 if((uttt11.toLowerCase()).equalsIgnoreCase("dealer") || (uttt11.toLowerCase()).equalsIgnoreCase("user"))
			 {
				 System.out.println("dealer selectedMenuIndex=="+selectedMenuIndex);
				 
				 // Example: dealer with index 4 gives "Last5 " followed by the PIN.
				 if(selectedMenuIndex == 4 || selectedMenuIndex == 6 
						|| selectedMenuIndex == 9|| selectedMenuIndex == 10 )
				 {
					 command =gprscommandsusr[selectedMenuIndex]+" "
							 +AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 5 || selectedMenuIndex == 8 )
				 {
					 // Index 5 gives "srcmob <value1> <PIN>".
					 command =gprscommandsusr[selectedMenuIndex]+" "
							 +value1+" "
							 +AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 12)
				 {
					 command =gprscommandsusr[selectedMenuIndex]+" "
							 +value1+" "
							 +value2;
				 }
				 else if(selectedMenuIndex == 7)
				 {
					 // Index 7 is "com": com <recharge id> <PIN> <encoded remarks>, as in the other tables.
					 command = gprscommandsusr[selectedMenuIndex] + " " + value1 + " "
								+ AppUtils.RECHARGE_REQUEST_PIN + " " + URLEncoder.encode(value2);
				 }
			 }
			 else if((uttt11.toLowerCase()).equalsIgnoreCase("admin"))
			 {
				 System.out.println("admin selectedMenuIndex=="+selectedMenuIndex);
				 
				 // Example: admin with index 5 gives "Bal <PIN>".
				 if(selectedMenuIndex == 5 || selectedMenuIndex == 7 || selectedMenuIndex == 9 || selectedMenuIndex == 8 )
				 {
					 command = gprscommandsothadmin[selectedMenuIndex] + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 
				 else if(selectedMenuIndex == 4)
				{
					command = gprscommandsothadmin[selectedMenuIndex] + " "
							+ value1 + " "
							+  AppUtils.RECHARGE_REQUEST_PIN;
				}
				else if(selectedMenuIndex == 2 || selectedMenuIndex == 3 || selectedMenuIndex == 6 ){
					
					System.out.println("GPRS menu selection--- If state;");
					// Only value1 is URL-encoded, so a space inside it becomes "+" and does not
					// split the command.
					command = gprscommandsothadmin[selectedMenuIndex] + " "
							+ URLEncoder.encode(value1) + " " + value2 + " "
							+  AppUtils.RECHARGE_REQUEST_PIN;
					
				}
				 else if(selectedMenuIndex == 10)
				 {
					 command = gprscommandsothadmin[selectedMenuIndex] + " "
								+value1 + " "
								+value2;
				 }
				 else
				 {
					 System.out.println("GPRS menu selection--- else state;");
						// Covers indices such as 0 and 1, whose keywords are empty, so the command
						// starts with a space and then the operator code.
						command = gprscommandsothadmin[selectedMenuIndex] + " "
								+ selectedoperatorshortcd + " " + value1 + " "
								+ value2 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
			 }
			 else
			 {
				 // any other user type uses the full command list
				 System.out.println("admin selectedMenuIndex=="+selectedMenuIndex);
				 
				 // Keywords here come from gprscommands: 5 gives Bal, 7 Last5, 10 crlist, 11
				 // dblist.
				 if(selectedMenuIndex == 5 || selectedMenuIndex == 7 || selectedMenuIndex == 11 || selectedMenuIndex == 10 )
				 {
					 command = gprscommands[selectedMenuIndex] + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 9 || selectedMenuIndex == 4)
				 {
					 command = gprscommands[selectedMenuIndex] + " "
								+ value1 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 2 || selectedMenuIndex == 3 || selectedMenuIndex == 6 )
				 {
					 System.out.println("GPRS menu selection--- If state;");
					 command = gprscommands[selectedMenuIndex] + " "
								+ URLEncoder.encode(value1) + " " + value2 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
				 else if(selectedMenuIndex == 13)
				 {
					 // Index 13 is chgpin, which carries value1 and value2 but no appended PIN.
					 command = gprscommands[selectedMenuIndex] + " "
								+value1 + " "
								+value2;
				 }
				 else if(selectedMenuIndex == 8)
				 {
					 // The PIN sits before the encoded value2 here, unlike the other layouts.
					 command = gprscommands[selectedMenuIndex] + " "
								+ value1 + " "
								+ AppUtils.RECHARGE_REQUEST_PIN + " "
								+ URLEncoder.encode(value2);
				 }
				 else
				 {
					 System.out.println("GPRS menu selection--- else state;");
					 command = gprscommands[selectedMenuIndex] + " "
								+ selectedoperatorshortcd + " " + value1 + " "
								+ value2 + " "
								+  AppUtils.RECHARGE_REQUEST_PIN;
				 }
			 }
		 }
		 else{
			 
			 // FOS example: a stored value of 2 becomes 1 and gives "TFR <encoded value1> <value2>
			 // <PIN>".
			 if(selectedMenuIndex == 0 || selectedMenuIndex == 3 )
			 {
				 command = gprscommandsFOSGPRS[selectedMenuIndex] + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
			 }
			 else if(selectedMenuIndex == 1 || selectedMenuIndex == 2 || selectedMenuIndex == 5 )
			{
				command = gprscommandsFOSGPRS[selectedMenuIndex] + " "
						+ URLEncoder.encode(value1) + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			}
			else if(selectedMenuIndex == 4){
				command = gprscommandsFOSGPRS[selectedMenuIndex] + " "
						+ URLEncoder.encode(value1) + " " + value2;
				
			}
		 }
		 
		
		// only the command keyword is logged, the rest may hold the PIN
		Log.i("command", ":" + command.split(" ")[0]);
		// Clearing runs after the command is built, so the returned text keeps the typed values.
		reset();
		return command;

	}
  private void reset() {
		
		if(editText1 != null)
		editText1.setText("");
		
		if(editText2 != null)
		editText2.setText("");
		
	}
  /**
   * message is the full command, PIN included; only the displayed copy is masked.
   */
  private void createConfirmDialog(final String message) {
		final Dialog dialog2 = new Dialog(BaseActivity.this);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView title1 = (TextView)dialog2.findViewById(R.id.textViewtitle1);
		
		title1.setText("Confirm Details");
		
		// the PIN is shown masked in the confirmation text
		String maskedPw = "";
		
		// One star per PIN character, e.g. a four-character PIN shows as "****".
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {  
		    maskedPw += "*";
		   }
		// Only occurrences preceded by a space are masked, which matches every layout that appends
		// the PIN after a separator.
		final String msg = message.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " " + maskedPw);
		TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);
		dialog2.setCancelable(true);
		final Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				try {
					// Hiding OK before the request prevents a second tap from sending the same
					// command twice.
					buttonOK.setVisibility(View.INVISIBLE);
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO,
	        				message);

				} catch (Exception e) {
					e.printStackTrace();

					Toast.makeText(getApplicationContext(),
							"Error in sending request.", Toast.LENGTH_LONG).show();
				}
				// The dialog closes whether the request succeeded or raised an exception.
				dialog2.dismiss();

			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();

			}
		});
		dialog2.show();

	}

	private void doRequest(final String mobileNumber, final String message)
			throws Exception {

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread t = new Thread() {
			String res = "";
			private Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						progressDialog.dismiss();
						// the message carries the PIN, so only its length is logged
						Log.i("doRequest", "Message Format :: length " + (message == null ? 0 : message.length()));
						Log.i("doRequest", "mobile number :: " + mobileNumber);
						Log.i("doRequest", "Mode :: GPRS");

						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context11);
						String userType = sharedPrefs.getString("ut_type","Unknown");
						
						if(userType.equalsIgnoreCase("FOS")){
							
							if(selectedMenuIndex == 3){
								System.out.println("FOsss........");
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								
								if(res!=null && res.indexOf("<br>")>=0)
								{
									translistRows.clear();
									String[] trnxArr = res.split("<br>");
									for(int i=0;i<(trnxArr.length-1);i++)
									{
										StringBuilder sb = new StringBuilder();
										sb.append("( "+(i+1)+" )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										if(txnItemsArr.length==7){
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+txnItemsArr[6].trim());
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
										else if(txnItemsArr.length>5)
										{
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+"");
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
								getCrdDbtInfoDialogFos(translistRows,detailRows);
								System.out.println("If---- FOS:  "+translistRows+"\t"+detailRows);
							}
							else if(selectedMenuIndex == 4){
								System.out.println("fos--> change pin");
								System.err.println("fos-->res:: "+res);
								if(res!=null && res.contains("change successfully")){
									 	String p=message.trim(); //To strip any white space from message.
			                            // the new PIN is the last four characters of the message
			                            String rev=new StringBuffer(p).reverse().toString().trim();
			                            String fir=rev.substring(0,4).trim();
			                            String sec=new StringBuffer(fir).reverse().toString().trim();
			                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
			            				editor.putString("pin",sec);
			            				editor.commit();
			            				AppUtils.RECHARGE_REQUEST_PIN = sec;
			            				
									getInfoDialog(res);
								}else{
									getInfoDialog(res);
								}
							}else{
								System.out.println("else-----> fos dialog"+res);
								
								getInfoDialog(res);
							}
							
						} 
						else if(userType.toLowerCase().equalsIgnoreCase("dealer") || userType.toLowerCase().equalsIgnoreCase("user")){
								if(selectedMenuIndex == 4 || selectedMenuIndex == 5){
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								List<String> rechidRows = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									String[] trnxArr = res.split("<br>");
									translistRows.clear();
									
									for (int i = 0; i < (trnxArr.length - 1); i++) {
										trnxArr[i] = trnxArr[i].replaceAll("<br>","");
										trnxArr[i] = trnxArr[i].replaceAll(",","");
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										
										if (txnItemsArr.length > 8) {
											TranslistBean trbn = new TranslistBean();
											String st = txnItemsArr[0].substring(txnItemsArr[0]
													.indexOf(":") + 1,txnItemsArr[0].length()).toString().toUpperCase().trim();
											trbn.setRr1(st + " - "+txnItemsArr[5].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[8].trim());
											sb.append("Status : "+st);
											sb.append("\nTxn ID : "+ txnItemsArr[1].trim());
											sb.append("\nMobile : "+ txnItemsArr[2].trim());
											sb.append("\nOperator : "+ txnItemsArr[3].trim().toUpperCase());
											sb.append("\nOpening Bal : "+ txnItemsArr[4].trim());//OpeningBal
											sb.append("\nAmount : "+ txnItemsArr[5].trim());//Amount
											sb.append("\nClosing Bal : "+ txnItemsArr[6].trim());//ClosingBal
											sb.append("\nCommission : "+ txnItemsArr[7].trim());
											sb.append("\nDate-Time:"+ txnItemsArr[8].trim());
											rechidRows.add(txnItemsArr[1]);
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
									getTransactionInfoDialog(translistRows,rechidRows,detailRows);
									
								} else if(selectedMenuIndex == 9 || selectedMenuIndex == 10){
									List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
									List<String> detailRows = new ArrayList<String>();
									
									if(res!=null && res.indexOf("<br>")>=0)
									{
										translistRows.clear();
										String[] trnxArr = res.split("<br>");
										for(int i=0;i<(trnxArr.length-1);i++)
										{
											StringBuilder sb = new StringBuilder();
											sb.append("( "+(i+1)+" )\n");
											String[] txnItemsArr = trnxArr[i].split("\\*");
											if(txnItemsArr.length==7){
												TranslistBean trbn = new TranslistBean();
												trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
												trbn.setRr2(txnItemsArr[5].trim());
												sb.append("Amount : "+txnItemsArr[0].trim());
												sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
												sb.append("\nTxn Type : "+txnItemsArr[2].trim());
												sb.append("\nUserName : "+txnItemsArr[3].trim());
												sb.append("\nPaymentType : "+txnItemsArr[4].trim());
												sb.append("\nDate-Time:"+txnItemsArr[5].trim());
												sb.append("\nRemark : "+txnItemsArr[6].trim());
												translistRows.add(trbn);
												detailRows.add(sb.toString());
											}
											else if(txnItemsArr.length>5)
											{
												TranslistBean trbn = new TranslistBean();
												trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
												trbn.setRr2(txnItemsArr[5].trim());
												sb.append("Amount : "+txnItemsArr[0].trim());
												sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
												sb.append("\nTxn Type : "+txnItemsArr[2].trim());
												sb.append("\nUserName : "+txnItemsArr[3].trim());
												sb.append("\nPaymentType : "+txnItemsArr[4].trim());
												sb.append("\nDate-Time:"+txnItemsArr[5].trim());
												sb.append("\nRemark : "+"");
												translistRows.add(trbn);
												detailRows.add(sb.toString());
											}
										}
									}
									getCrdDbtInfoDialog(translistRows,detailRows);
								} else if (selectedMenuIndex == 12) {
									if(res!=null && res.contains("change successfully")){
									 	String p=message.trim(); //To strip any white space from message.
			                            // the new PIN is the last four characters of the message
			                            String rev=new StringBuffer(p).reverse().toString().trim();
			                            String fir=rev.substring(0,4).trim();
			                            String sec=new StringBuffer(fir).reverse().toString().trim();
			                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
			            				editor.putString("pin",sec);
			            				editor.commit();
			            				AppUtils.RECHARGE_REQUEST_PIN = sec;
			            				
										getInfoDialog(res);
									}else{
										getInfoDialog(res);
									}
								} else {
									getInfoDialog(res);
								}
							
						}else if(userType.toLowerCase().equalsIgnoreCase("admin")){
							switch (selectedMenuIndex) {
							case 7: case 4: 
								List<TranslistBean> translistRows2 = new ArrayList<TranslistBean>();
								List<String> detailRows2 = new ArrayList<String>();
								List<String> rechidRows2 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									String[] trnxArr = res.split("<br>");
									translistRows2.clear();
									
									for (int i = 0; i < (trnxArr.length - 1); i++) {
										trnxArr[i] = trnxArr[i].replaceAll("<br>","");
										trnxArr[i] = trnxArr[i].replaceAll(",","");
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										
										if (txnItemsArr.length > 8) {
											TranslistBean trbn = new TranslistBean();
											String st = txnItemsArr[0].substring(txnItemsArr[0]
													.indexOf(":") + 1,txnItemsArr[0].length()).toString().toUpperCase().trim();
											trbn.setRr1(st + " - "+txnItemsArr[5].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[8].trim());
											sb.append("Status : "+st);
											sb.append("\nTxn ID : "+ txnItemsArr[1].trim());
											sb.append("\nMobile : "+ txnItemsArr[2].trim());
											sb.append("\nOperator : "+ txnItemsArr[3].trim().toUpperCase());
											sb.append("\nOpening Bal : "+ txnItemsArr[4].trim());//OpeningBal
											sb.append("\nAmount : "+ txnItemsArr[5].trim());//Amount
											sb.append("\nClosing Bal : "+ txnItemsArr[6].trim());//ClosingBal
											sb.append("\nCommission : "+ txnItemsArr[7].trim());
											sb.append("\nDate-Time:"+ txnItemsArr[8].trim());
											rechidRows2.add(txnItemsArr[1]);
											translistRows2.add(trbn);
											detailRows2.add(sb.toString());
										}
									}
								}
									getTransactionInfoDialog(translistRows2,rechidRows2,detailRows2);
									
								break;
								
							case 8:case 9:
								List<TranslistBean> translistRows1 = new ArrayList<TranslistBean>();
								List<String> detailRows1 = new ArrayList<String>();
								
								if(res!=null && res.indexOf("<br>")>=0)
								{
									translistRows1.clear();
									String[] trnxArr = res.split("<br>");
									for(int i=0;i<(trnxArr.length-1);i++)
									{
										StringBuilder sb = new StringBuilder();
										sb.append("( "+(i+1)+" )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										if(txnItemsArr.length==7){
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+txnItemsArr[6].trim());
											translistRows1.add(trbn);
											detailRows1.add(sb.toString());
										}
										else if(txnItemsArr.length>5)
										{
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : ");
											translistRows1.add(trbn);
											detailRows1.add(sb.toString());
										}
									}
								}
								getCrdDbtInfoDialog(translistRows1,detailRows1);
								break;
								
							case 10:
								if(res!=null && res.contains("change successfully")){
								 	String p=message.trim(); //To strip any white space from message.
		                            // the new PIN is the last four characters of the message
		                            String rev=new StringBuffer(p).reverse().toString().trim();
		                            String fir=rev.substring(0,4).trim();
		                            String sec=new StringBuffer(fir).reverse().toString().trim();
		                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
		            				editor.putString("pin",sec);
		            				editor.commit();
		            				AppUtils.RECHARGE_REQUEST_PIN = sec;
		            				
									getInfoDialog(res);
								}else{
									getInfoDialog(res);
								}
								break;
								
							default:
								getInfoDialog(res);								
							}

						}else{
							if(selectedMenuIndex == 7 || selectedMenuIndex == 4){
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								List<String> rechidRows = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									String[] trnxArr = res.split("<br>");
									translistRows.clear();
									
									for (int i = 0; i < (trnxArr.length - 1); i++) {
										trnxArr[i] = trnxArr[i].replaceAll("<br>","");
										trnxArr[i] = trnxArr[i].replaceAll(",","");
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										
										if (txnItemsArr.length > 8) {
											TranslistBean trbn = new TranslistBean();
											String st = txnItemsArr[0].substring(txnItemsArr[0]
													.indexOf(":") + 1,txnItemsArr[0].length()).toString().toUpperCase().trim();
											trbn.setRr1(st + " - "+txnItemsArr[5].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[8].trim());
											sb.append("Status : "+st);
											sb.append("\nTxn ID : "+ txnItemsArr[1].trim());
											sb.append("\nMobile : "+ txnItemsArr[2].trim());
											sb.append("\nOperator : "+ txnItemsArr[3].trim().toUpperCase());
											sb.append("\nOpening Bal : "+ txnItemsArr[4].trim());//OpeningBal
											sb.append("\nAmount : "+ txnItemsArr[5].trim());//Amount
											sb.append("\nClosing Bal : "+ txnItemsArr[6].trim());//ClosingBal
											sb.append("\nCommission : "+ txnItemsArr[7].trim());
											sb.append("\nDate-Time:"+ txnItemsArr[8].trim());
											rechidRows.add(txnItemsArr[1]);
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
								getTransactionInfoDialog(translistRows,rechidRows,detailRows);
							} else if(selectedMenuIndex == 11 || selectedMenuIndex == 10){
								List<TranslistBean> translistRows = new ArrayList<TranslistBean>();
								List<String> detailRows = new ArrayList<String>();
								
								if(res!=null && res.indexOf("<br>")>=0)
								{
									translistRows.clear();
									String[] trnxArr = res.split("<br>");
									for(int i=0;i<(trnxArr.length-1);i++)
									{
										StringBuilder sb = new StringBuilder();
										sb.append("( "+(i+1)+" )\n");
										String[] txnItemsArr = trnxArr[i].split("\\*");
										if(txnItemsArr.length==7){
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : "+txnItemsArr[6].trim());
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
										else if(txnItemsArr.length>5)
										{
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()+ " - "+txnItemsArr[1].trim()+ " - "+txnItemsArr[2].trim());
											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "+txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "+txnItemsArr[1].trim());
											sb.append("\nTxn Type : "+txnItemsArr[2].trim());
											sb.append("\nUserName : "+txnItemsArr[3].trim());
											sb.append("\nPaymentType : "+txnItemsArr[4].trim());
											sb.append("\nDate-Time:"+txnItemsArr[5].trim());
											sb.append("\nRemark : ");
											translistRows.add(trbn);
											detailRows.add(sb.toString());
										}
									}
								}
								getCrdDbtInfoDialog(translistRows,detailRows);
							} else if (selectedMenuIndex == 13) {
								if(res!=null && res.contains("change successfully")){
								 	String p=message.trim(); //To strip any white space from message.
		                            // the new PIN is the last four characters of the message
		                            String rev=new StringBuffer(p).reverse().toString().trim();
		                            String fir=rev.substring(0,4).trim();
		                            String sec=new StringBuffer(fir).reverse().toString().trim();
		                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit();
		            				editor.putString("pin",sec);
		            				editor.commit();
		            				AppUtils.RECHARGE_REQUEST_PIN = sec;
		            				
									getInfoDialog(res);
								}else{
									getInfoDialog(res);
								}
							} else {
								getInfoDialog(res);
							}
						}
						
						
						break;
					}
				}
			};

			public void run() {
				String URL = new String("https://recharge-wallet.example/ReCharge/APIs.aspx?");
				String parameter = new String( "Mob=<mobile_number>&message=<message>&source=ANDROID");

				try {

					parameter = parameter.replaceAll("<message>",URLEncoder.encode(message));
					parameter = parameter.replaceAll("<mobile_number>",mobileNumber);
					res = CustomHttpClient.executeHttpGet(URL + parameter);
					// the query holds the PIN, so only the base address is printed
					System.out.println("url=" + URL);

				} catch (Exception e) {
					res = "";
					e.printStackTrace();
				}

				Message response = Message.obtain();
				response.what = 2;

				// Sending the response details using Bundle object
				String text = "done";
				Bundle b = new Bundle();
				b.putString("text", text);
				response.setData(b);

				// Sending the message using Handler response object
				handler.sendMessage(response);
			}

		};
		t.start();
	}

    private void getInfoDialog(String Msg) {

        final Dialog dialog2 = new Dialog(BaseActivity.this);
        dialog2.getWindow();
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.customdialog);
        dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        TextView header = (TextView) dialog2.findViewById(R.id.textViewtitle1);
        header.setText("Info");
        TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
        textmsg.setText(Msg);
        textmsg.setMovementMethod(new ScrollingMovementMethod());
        dialog2.setCancelable(false);
        Button b111 = (Button) dialog2.findViewById(R.id.BTN_OK1);
        b111.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        Button b112 = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
        b112.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        dialog2.show();

    }

    private void getCrdDbtInfoDialog(List<TranslistBean> translst, final List<String> detaillist) {

        final Dialog dialog2 = new Dialog(context11);
        dialog2.getWindow();

        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog2.setContentView(R.layout.crdrlistdialog);

        dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        TextView header = (TextView) dialog2.findViewById(R.id.textViewtitle111);
        header.setText("Recharge Info");

        ListView listmsg = (ListView) dialog2.findViewById(R.id.lvtransaction111);
        TansAdapter adapter = new TansAdapter(BaseActivity.this, translst);
        listmsg.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                String transdetials = detaillist.get(arg2);
                final Dialog dialog1 = new Dialog(BaseActivity.this);
                dialog1.getWindow();
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialog);
                dialog1.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                TextView header = (TextView) dialog1
                        .findViewById(R.id.textViewtitle1);
                header.setText("Detail Info");

                TextView textmsg = (TextView) dialog1.findViewById(R.id.textViewmsg1);
                textmsg.setText("" + transdetials);
                Button btnOk = (Button) dialog1.findViewById(R.id.BTN_OK1);
                btnOk.setText("OK");
                btnOk.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                Button btnCancel = (Button) dialog1.findViewById(R.id.BTN_CANCEL1);
                btnCancel.setText("Cancel");
                btnCancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();

            }
        });

        dialog2.setCancelable(false);
        Button b111 = (Button) dialog2.findViewById(R.id.BTN_OK111);
        b111.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        Button b112 = (Button) dialog2.findViewById(R.id.BTN_CANCEL111);
        b112.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        dialog2.show();

    }

    private void getCrdDbtInfoDialogFos(List<TranslistBean> translst, final List<String> detaillist) {

        final Dialog dialog2 = new Dialog(context11);
        dialog2.getWindow();

        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog2.setContentView(R.layout.crdrlistdialogfos);
        dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        TextView header = (TextView) dialog2.findViewById(R.id.textViewtitle111);
        header.setText("Recharge Info");

        ListView listmsg = (ListView) dialog2.findViewById(R.id.lvtransaction111);
        TansAdapter adapter = new TansAdapter(BaseActivity.this, translst);
        listmsg.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                String transdetials = detaillist.get(arg2);
                final Dialog dialog1 = new Dialog(BaseActivity.this);
                dialog1.getWindow();
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialog);
                dialog1.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                TextView header = (TextView) dialog1
                        .findViewById(R.id.textViewtitle1);
                header.setText("Detail Info");

                TextView textmsg = (TextView) dialog1.findViewById(R.id.textViewmsg1);
                textmsg.setText("" + transdetials);
                Button btnOk = (Button) dialog1.findViewById(R.id.BTN_OK1);
                btnOk.setText("OK");
                btnOk.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                Button btnCancel = (Button) dialog1.findViewById(R.id.BTN_CANCEL1);
                btnCancel.setText("Cancel");
                btnCancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();

            }
        });

        dialog2.setCancelable(false);
        Button b111 = (Button) dialog2.findViewById(R.id.BTN_OK111);
        b111.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        Button b112 = (Button) dialog2.findViewById(R.id.BTN_CANCEL111);
        b112.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        dialog2.show();

    }

    private void getTransactionInfoDialog(List<TranslistBean> translst, final List<String> rchgid, final List<String> detaillist) {

        final Dialog dialog2 = new Dialog(context11);
        dialog2.getWindow();
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.complistdialog);
        dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        TextView header = (TextView) dialog2.findViewById(R.id.textViewtitle123);
        header.setText("Recharge Info");

        ListView listmsg = (ListView) dialog2.findViewById(R.id.lvtransaction123);
        TansAdapter adapter = new TansAdapter(context11, translst);
        listmsg.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context11);
        final String uttt11 = sharedPreferences.getString("ut_type", "Unknown");

        listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                final String rechidValue = rchgid.get(arg2);
                String transdetials = detaillist.get(arg2);
                final Dialog dialog1 = new Dialog(BaseActivity.this);
                dialog1.getWindow();
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialog);
                dialog1.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                TextView header = (TextView) dialog1
                        .findViewById(R.id.textViewtitle1);
                header.setText("Detail Info");

                TextView textmsg = (TextView) dialog1.findViewById(R.id.textViewmsg1);
                textmsg.setText("" + transdetials);
                Button btnOk = (Button) dialog1.findViewById(R.id.BTN_OK1);
                if (uttt11.toLowerCase().equalsIgnoreCase("admin")) {
                    btnOk.setText("OK");
                } else {
                    btnOk.setText("Complaint");
                }

                btnOk.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        dialog2.dismiss();
                        // Non-admin users can file a complaint for the selected recharge
                        if (!uttt11.toLowerCase().equalsIgnoreCase("admin")) {
                            getComplaintDialog22(rechidValue);
                        }
                    }
                });
                Button btnCancel = (Button) dialog1.findViewById(R.id.BTN_CANCEL1);
                btnCancel.setText("Cancel");
                btnCancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();

            }
        });

        dialog2.setCancelable(false);
        Button b111 = (Button) dialog2.findViewById(R.id.BTN_OK123);
        b111.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        Button b112 = (Button) dialog2.findViewById(R.id.BTN_CANCEL123);
        b112.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        dialog2.show();

    }

    private void getComplaintDialog22(String recgid) {

        myDialog = getMyDialog22();

        TableRow row1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);

        editText1 = getEditText1();
        editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                16)});
        editText1.setText(recgid);
        editText1.setHint("Recharge Id");
        row1.addView(editText1);

        editText2 = getEditText2();
        editText2.setLines(3);
        editText2.setHint("Remarks");
        TableRow row2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
        row2.addView(editText2);
        myDialog.show();

    }

    private Dialog getMyDialog22() {
        final Dialog myDialog = new Dialog(BaseActivity.this);
        myDialog.getWindow();
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.mydialog);
        myDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context11);
        String uttt11 = sharedPreferences.getString("ut_type", "Unknown");

        if (uttt11.toLowerCase().equalsIgnoreCase("dealer") || uttt11.toLowerCase().equalsIgnoreCase("user")) {
            selectedMenuIndex = 8;
        } else {

            selectedMenuIndex = 9;
        }

        TextView txtHeader = (TextView) myDialog
                .findViewById(R.id.textViewtitle);
        txtHeader.setText(menuItems[selectedMenuIndex]);

        myDialog.setCancelable(false);

        Button b111 = (Button) myDialog.findViewById(R.id.BTN_OK);
        b111.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                createConfirmDialog(getCommandString());
                BaseActivity.this.myDialog.dismiss();

            }

        });

        Button b112 = (Button) myDialog.findViewById(R.id.BTN_CANCEL);
        b112.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseActivity.this.myDialog.dismiss();
            }
        });

        return myDialog;
    }

    private void initialization() {

        btnMenuLine = (Button) findViewById(R.id.btnMenuLine);
        btnAboutMenu = (Button) findViewById(R.id.btnAboutMenu);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        linearContentLayout = (LinearLayout) findViewById(R.id.linearContentLayout);
        listview = (ListView) findViewById(R.id.listMenuItems);
        linlaybackgroundimg = (LinearLayout) findViewById(R.id.linlaybackgroundimg);
    }

    private void displayMessage(int pos) {

        Toast.makeText(getBaseContext(), arrayMenu.get(pos).menuTitle,
                Toast.LENGTH_LONG).show();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }

    private void navigateScreen(Class obj, String from) {
        finish();
        Intent newActivity = new Intent(BaseActivity.this, obj);
        if (from != null) {
            newActivity.putExtra("from", from);
        }
        startActivity(newActivity);
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)//back
        {
            finish();
            Intent levelIntent = new Intent(BaseActivity.this,HomeScreenActivity.class);
            startActivity(levelIntent);
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_right);
            ret = true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            moveTaskToBack(true);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /*############################# jio detail #####################*/
    private void getJiodetailotpbb(final String mob) {
        String lookupUrl = "http://api.example/MPLAN/Services/API.asmx/JIO_OTP?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>";


        final String parameter22 = lookupUrl.replaceAll("<mobi>", mob);

        final ProgressDialog progressDialog = new ProgressDialog(
                BaseActivity.this);

        progressDialog.setTitle("Sending OTP!!!");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        final Thread thread2 = new Thread() {
            String resp = "";
            Message grpresp = Message.obtain();

            public void run() {
                try {

                    grpresp.what = 2;

                    resp = CustomHttpClient.executeHttpGet(parameter22);
                    System.out.println("oper==" + resp);

                    Bundle b = new Bundle();
                    b.putString("text", "");
                    grpresp.setData(b);
                } catch (Exception e) {
                    Bundle b = new Bundle();
                    b.putString("text", "");
                    grpresp.setData(b);
                    e.printStackTrace();
                    resp = "";

                }
                grpmessageHandler2.sendMessage(grpresp);
            }

            private Handler grpmessageHandler2 = new Handler() {

                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);
                    switch (grpmsg2.what) {

                        case 2:
                            progressDialog.dismiss();
                            if (!resp.equalsIgnoreCase("")) {

                                try {
                                    resp = "[" + resp + "]";
                                    JSONArray ja = new JSONArray(resp);
                                    String desc = "";
                                    String status = "";
                                    String records = "";
                                    for (int mk = 0; mk < ja.length(); mk++) {

                                        JSONObject jo = ja.getJSONObject(mk);
                                        status = jo.getString("status").trim();
                                        records = jo.getString("records").trim();
                                        JSONArray jarr = new JSONArray(records);
                                        for (int mmk = 0; mmk < jarr.length(); mmk++) {
                                            JSONObject jo1 = jarr.getJSONObject(mmk);
                                            desc = jo1.getString("desc").trim();
                                            Toast.makeText(BaseActivity.this,
                                                    "" + desc, Toast.LENGTH_LONG)
                                                    .show();
                                            if (status.equalsIgnoreCase("1")) {
                                                showOTPdialogbb(mob);
                                            }
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(BaseActivity.this,
                                            "Customer Info Not Available",
                                            Toast.LENGTH_LONG).show();

                                }

                            } else {
                                Toast.makeText(BaseActivity.this,
                                        "Customer Info Not Available",
                                        Toast.LENGTH_LONG).show();

                            }
                            break;

                        default:
                            break;

                    }
                }
            };

        };
        thread2.start();

    }
    /*############################## OTP DIALOG #########################*/
    private void showOTPdialogbb(final String mob) {

        try {
            viewDialog112bb.dismiss();
        } catch (Exception e1) {

        }
        viewDialog112bb = new Dialog(BaseActivity.this);
        viewDialog112bb.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialog112bb.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogView112 = ((LayoutInflater) BaseActivity.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.otp, null);
        viewDialog112bb.setContentView(dialogView112);
        viewDialog112bb.setCancelable(false);
        viewDialog112bb.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        viewDialog112bb.show();

        final EditText edtotp = (EditText) dialogView112
                .findViewById(R.id.edtotp);

        Button btnotpsend = (Button) dialogView112.findViewById(R.id.btnotpsend);
        Button btnotpcancel = (Button) dialogView112.findViewById(R.id.btnotpcancel);
        Button btnotpsendresend = (Button) dialogView112
                .findViewById(R.id.btnotpsendresend);
        btnotpsendresend.setVisibility(View.GONE);

        btnotpsend.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String strotp = edtotp.getText().toString().trim();

                if (strotp.length() <= 0) {
                    Toast.makeText(BaseActivity.this, "Incorrect OTP.",
                            Toast.LENGTH_LONG).show();
                } else {
                    String parameter = "http://api.example/MPLAN/Services/API.asmx/JIO_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jiocheck%7Cotp=<otp>";


                    parameter = parameter.replaceAll("<mobi>", mob).replaceAll("<otp>", strotp);

                    System.out.println(parameter);

                    try {
                        doRequestOTPbb(parameter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewDialog112bb.dismiss();
                }
            }
        });

        btnotpcancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                viewDialog112bb.dismiss();
            }
        });
    }

/*
 * Looks up subscriber details for a phone number and shows them in dialogs. Each lookup shows a
 * progress dialog and starts a new Thread that makes a blocking HTTP GET through CustomHttpClient.
 * The thread then sends a message with what set to 2 to a Handler built on the calling thread, so
 * JSON parsing and all dialog work happen back on that thread. The BSNL prepaid and validity
 * lookups first ask for a circle in a spinner dialog and send the request only when submit is
 * pressed. Every failure path ends in the same "Customer Info Not Available" toast.
 */
// Shows customer information dialogs and runs the background requests behind
// them for Jio, BSNL and Vodafone lookups.
//
// Members used here but declared elsewhere in the class:
//   private final String[] circlebsnlnamebb
//   private final String[] circlebsnlcodebb
//   private void getInfoDialog(String message)
	/**
	 * Fetches the ready-made request URL in message and shows one Jio customer dialog per record
	 * in the reply. The caller must be on a thread with a Looper, normally the UI thread, because
	 * the progress dialog is shown at once and the handler below binds to that thread.
	 */
	private void doRequestOTPbb(final String message) throws Exception {

		final ProgressDialog progressDialog = ProgressDialog.show(
				BaseActivity.this, "Sending Request!!!", "Please Wait...");

		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// The anonymous Thread holds its own result field and handler, so two lookups running at
		// once never share a response.
		Thread t = new Thread() {
			// Written by run() before the message is sent and read in handleMessage only
			// afterwards; an empty string also marks a failed request.
			String res = "";

			@Override
			public void run() {

				try {
					// Any exception, including a network failure, leaves res empty, so the handler
					// takes the toast branch instead of parsing.
					res = CustomHttpClient.executeHttpGet(message);
				} catch (Exception e1) {
					res = "";
					e1.printStackTrace();
				}

				System.out.println("res==" + res);
				// The handler never reads the bundle text; only what == 2 selects the parsing
				// branch.
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext;
				grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}

			// This is a field initializer, so the Handler is created while the Thread object is
			// constructed on the calling thread, not inside run(). handleMessage therefore runs on
			// the caller's Looper, where dialogs may be touched.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						// Dismissed first so the progress dialog goes away whether parsing then
						// succeeds or fails.
						progressDialog.dismiss();
						if (!res.equalsIgnoreCase("")) {
							try {
								// the response is a single object; wrap it so it parses as an array
								res = "[" + res + "]";
								// After wrapping, a reply such as {"tel":..,"records":..} becomes
								// a one-element array, so the outer loop runs once.
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									String tel = jo.getString("tel").trim();
									String operator = jo.getString(
											"operator").trim();
									String records = jo.getString(
											"records").trim();
									// Unlike the BSNL and Vodafone paths, records is not wrapped
									// here, so a bare object instead of an array throws and ends
									// in the toast.
									JSONArray jarr = new JSONArray(records);
									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr
												.getJSONObject(i5);

										// A missing key in any record throws JSONException and
										// jumps to the catch below; dialogs already shown for
										// earlier records stay open.
										String CustomerName = jorr.getString(
														"CustomerName")
												.trim();
										String PlanName = jorr.getString(
												"PlanName").trim();
										String Balance = jorr.getString(
												"Balance").trim();
										String RemainingData = jorr
												.getString("RemainingData")
												.trim();
										String PlanVal = jorr.getString(
												"PlanVal").trim();

										// A separate full-screen dialog is created for each
										// record, so a reply with two records leaves two stacked
										// dialogs, the later one on top.
										final Dialog dialog = new Dialog(
												BaseActivity.this);
										Window window = dialog.getWindow();
										// requestWindowFeature has to come before setContentView;
										// Android throws if a window feature is requested after
										// content is added.
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.dthcustinfodialog);
										dialog.getWindow().setLayout(
												LayoutParams.MATCH_PARENT,
												LayoutParams.MATCH_PARENT);
										dialog.setCancelable(true);
										TextView textcustinfottl = (TextView) dialog
												.findViewById(R.id.textcustinfottl);
										TextView textdthoperator = (TextView) dialog
												.findViewById(R.id.textdthoperator);
										TextView textdthcustname = (TextView) dialog
												.findViewById(R.id.textdthcustname);
										TextView textdthstatus = (TextView) dialog
												.findViewById(R.id.textdthstatus);
										TextView textdthmonthrech = (TextView) dialog
												.findViewById(R.id.textdthmonthrech);
										TextView textdthbalance = (TextView) dialog
												.findViewById(R.id.textdthbalance);
										TextView textdthplan = (TextView) dialog
												.findViewById(R.id.textdthplan);
										TextView textdthnextrech = (TextView) dialog
												.findViewById(R.id.textdthnextrech);
										Button textdthcustclose = (Button) dialog
												.findViewById(R.id.textdthcustclose);

										textcustinfottl
												.setText("JIO Cust Info");
										textdthoperator.setText(tel + " - "
												+ "RelianceJio");
										textdthcustname.setText("Name : "
												+ CustomerName);
										textdthstatus.setText("Plan : "
												+ PlanName);
										textdthmonthrech.setText("Balance : "
												+ Balance + " "
												+ RemainingData);
										textdthbalance
												.setText("Validity : "
														+ PlanVal);
										// The layout has two more rows than this reply fills, so
										// they are hidden rather than left blank.
										textdthplan.setVisibility(View.GONE);
										textdthnextrech
												.setVisibility(View.GONE);

										textdthcustclose
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(
															View v) {
														dialog.dismiss();
													}
												});
										dialog.show();
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;
					}
				}
			};
		};
		t.start();

	}

	/**
	 * Asks for a BSNL circle, then fetches prepaid offer details for mob in that circle. Nothing
	 * is sent until submit is pressed; cancel only closes the dialog.
	 */
	private void getBSNLprepaidbb(final String mob) {

		final Dialog dialog = new Dialog(BaseActivity.this);
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.simpleplandialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView txttitleinfo = (TextView) dialog.findViewById(R.id.txttitleinfo);
		TextView textoperator = (TextView) dialog.findViewById(R.id.textoperator);
		textoperator.setText("BSNL-" + mob);
		txttitleinfo.setText("BSNL Cust Info");
		// Not cancelable, so the back key cannot close it; only the two buttons below dismiss it.
		dialog.setCancelable(false);
		final Spinner spinplancircle = (Spinner) dialog.findViewById(R.id.spinplancircle);
		CustomAdapter adapter = new CustomAdapter(BaseActivity.this,
				R.layout.spinner, circlebsnlnamebb, circlebsnlimgbb);
		spinplancircle.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Preselects position 10. The position left selected indexes circlebsnlcodebb, so the name
		// and code arrays must stay in the same order.
		spinplancircle.setSelection(10);

		Button btn_frgtsubmit = (Button) dialog.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog.findViewById(R.id.btn_frgtcancel);

		btn_frgtsubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// If the position falls outside circlebsnlcodebb, the exception is caught
					// below before dismiss runs, so the circle dialog stays open, a toast appears
					// and no request is made.
					int poss = spinplancircle.getSelectedItemPosition();
					String cirr = circlebsnlcodebb[poss];
					dialog.dismiss();
					String parameter22 = new String(
							"https://mplan-api.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");

					// URLEncoder.encode turns spaces into '+' and escapes '$' and '\', so the
					// replacement string given to replaceAll holds no group-reference characters;
					// for example "98 76" goes in as "98+76".
					parameter22 = parameter22.replaceAll("<mobi>",
							URLEncoder.encode(mob));
					parameter22 = parameter22.replaceAll("<cir>",
							URLEncoder.encode(cirr));
					final String parameter22bsnl = parameter22;
					// A new progress dialog is made on each submit; the circle dialog is already
					// dismissed, so only this one shows while the request runs.
					final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
					progressDialog
							.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread t = new Thread() {
						String resp = "";
						// Obtained when the Thread object is built on the clicking thread; run()
						// only fills in what and the data before sending it.
						Message grpresp = Message.obtain();

						@Override
						public void run() {
							try {
								// what is set before the request, so the message still carries 2
								// when executeHttpGet throws and the handler can show the toast.
								grpresp.what = 2;
								resp = CustomHttpClient
										.executeHttpGet(parameter22bsnl);
								System.out.println("oper==" + resp);
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);

							} catch (Exception e1) {
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);
								e1.printStackTrace();

								resp = "";
							}

							grpmessageHandler2.sendMessage(grpresp);
						}

						// Created during construction on the clicking thread, so handleMessage
						// runs there, on the UI thread.
						private Handler grpmessageHandler2 = new Handler() {

							@Override
							public void handleMessage(Message grpmsg2) {
								super.handleMessage(grpmsg2);
								switch (grpmsg2.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											// A single top-level object becomes a one-element
											// array for the loop below.
											resp = "[" + resp + "]";

											JSONArray ja = new JSONArray(
													resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja
														.getJSONObject(i);
												String tel = jo.getString(
														"tel").trim();
												String operator = jo
														.getString(
																"operator")
														.trim();

												String records = jo.getString(
														"records").trim();
												// Records may come as one object or as an array. A
												// bare object {"desc":"x"} is wrapped to
												// [{"desc":"x"}] so one loop handles both cases;
												// text that already contains a bracket is parsed
												// unchanged.
												if (!records.contains("[")) {
													records = "["
															+ records
															+ "]";
												}
												JSONArray jarr = new JSONArray(
														records);
												for (int i5 = 0; i5 < jarr
														.length(); i5++) {
													JSONObject jorr = jarr
															.getJSONObject(i5);

													String desc = jorr
															.getString("desc")
															.trim();

													// One info dialog per record, each starting with the
													// label and the number so stacked dialogs can be
													// told apart.
													final String fnljio = "BSNL\n"+mob+"\nDescription :\n"+desc;

													getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(
													BaseActivity.this,
													"Customer Info Not Available",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(
												BaseActivity.this,
												"Customer Info Not Available",
												Toast.LENGTH_LONG).show();
									}

									break;
								}
							}
						};
					};
					t.start();

				} catch (Exception e) {
					Toast.makeText(BaseActivity.this,
							"Customer Info Not Available",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		btn_frgtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	/**
	 * Same flow as getBSNLprepaidbb, but it calls the validity endpoint and uses "BSNL Validity"
	 * as the dialog title and message label.
	 */
	private void getBSNLvaliditybb(final String mob) {

		final Dialog dialog = new Dialog(BaseActivity.this);
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.simpleplandialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView txttitleinfo = (TextView) dialog.findViewById(R.id.txttitleinfo);
		TextView textoperator = (TextView) dialog.findViewById(R.id.textoperator);
		textoperator.setText("BSNL-" + mob);
		txttitleinfo.setText("BSNL Validity");
		dialog.setCancelable(false);
		final Spinner spinplancircle = (Spinner) dialog.findViewById(R.id.spinplancircle);
		CustomAdapter adapter = new CustomAdapter(BaseActivity.this,
				R.layout.spinner, circlebsnlnamebb, circlebsnlimgbb);
		spinplancircle.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Same index rule as the prepaid lookup: the position left selected picks the entry from
		// circlebsnlcodebb.
		spinplancircle.setSelection(10);

		Button btn_frgtsubmit = (Button) dialog.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog.findViewById(R.id.btn_frgtcancel);

		btn_frgtsubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					int poss = spinplancircle.getSelectedItemPosition();
					String cirr = circlebsnlcodebb[poss];
					dialog.dismiss();
					String parameter22 = new String(
							"https://mplan-api.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");

					// Encoding before substitution keeps replaceAll from reading '$' or '\' in the
					// number as group references.
					parameter22 = parameter22.replaceAll("<mobi>",
							URLEncoder.encode(mob));
					parameter22 = parameter22.replaceAll("<cir>",
							URLEncoder.encode(cirr));
					final String parameter22bsnl = parameter22;
					final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
					progressDialog
							.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread t = new Thread() {
						String resp = "";
						Message grpresp = Message.obtain();

						@Override
						public void run() {
							try {
								grpresp.what = 2;
								resp = CustomHttpClient
										.executeHttpGet(parameter22bsnl);
								System.out.println("oper==" + resp);
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);

							} catch (Exception e1) {
								Bundle b = new Bundle();
								b.putString("text", "");
								grpresp.setData(b);
								e1.printStackTrace();

								resp = "";
							}

							grpmessageHandler2.sendMessage(grpresp);
						}

						// Built on the clicking thread during construction, so the parsing and
						// getInfoDialog calls below run on the UI thread.
						private Handler grpmessageHandler2 = new Handler() {

							@Override
							public void handleMessage(Message grpmsg2) {
								super.handleMessage(grpmsg2);
								switch (grpmsg2.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											resp = "[" + resp + "]";

											JSONArray ja = new JSONArray(
													resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja
														.getJSONObject(i);
												String tel = jo.getString(
														"tel").trim();
												String operator = jo
														.getString(
																"operator")
														.trim();

												String records = jo.getString(
														"records").trim();
												// Accepts either a single record object or an array
												// of them, as in the prepaid lookup.
												if (!records.contains("[")) {
													records = "["
															+ records
															+ "]";
												}
												JSONArray jarr = new JSONArray(
														records);
												for (int i5 = 0; i5 < jarr
														.length(); i5++) {
													JSONObject jorr = jarr
															.getJSONObject(i5);

													String desc = jorr
															.getString("desc")
															.trim();

													// Each record with a desc value gets its own info
													// dialog; a record without desc throws and ends the
													// loop with the toast.
													final String fnljio = "BSNL Validity\n"+mob+"\nDescription :\n"+desc;

													getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(
													BaseActivity.this,
													"Customer Info Not Available",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(
												BaseActivity.this,
												"Customer Info Not Available",
												Toast.LENGTH_LONG).show();
									}

									break;
								}
							}
						};
					};
					t.start();

				} catch (Exception e) {
					Toast.makeText(BaseActivity.this,
							"Customer Info Not Available",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		btn_frgtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	/**
	 * Fetches BSNL postpaid details for mob at once, with no circle choice, because this URL takes
	 * only the number.
	 */
	private void getBSNLpostpaidbb(final String mob) {

		String parameter22;
		final String lookupUrl = "https://mplan-api.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost";

		// parameter22 is assigned only here, so the anonymous Thread below can capture it as an
		// effectively final local.
		parameter22 = lookupUrl.replaceAll("<mobi>", URLEncoder.encode(mob));
		final ProgressDialog progressDialog = new ProgressDialog(
				BaseActivity.this);
		progressDialog
				.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t = new Thread() {
			String resp = "";
			// Obtained on the calling thread while the Thread object is built; what is set in
			// run() before the request.
			Message grpresp = Message.obtain();

			@Override
			public void run() {

				try {
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(parameter22);
					System.out.println("oper==" + resp);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e1) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e1.printStackTrace();

					resp = "";
				}

				grpmessageHandler2.sendMessage(grpresp);

			}

			// Created on the calling thread as the Thread is constructed, so handleMessage runs on
			// that thread's Looper.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						progressDialog.dismiss();
						if (!resp.equalsIgnoreCase("")) {
							try {
								resp = "[" + resp + "]";
								JSONArray ja = new JSONArray(resp);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									String tel = jo.getString("tel").trim();
									String operator = jo
											.getString("operator").trim();

									String records = jo
											.getString("records").trim();
									// A bare record object is wrapped into a one-element array; a
									// reply whose records is already an array is left unchanged.
									if (!records.contains("[")) {
										records = "["
												+ records + "]";
									}
									JSONArray jarr = new JSONArray(
											records);
									for (int i5 = 0; i5 < jarr
											.length(); i5++) {
										JSONObject jorr = jarr
												.getJSONObject(i5);

										// The desc value is shown under the "Desc" label; a record
										// without it throws and the toast follows.
										String CustomerName = jorr
												.getString("desc")
												.trim();

										final String fnljio = "BSNL Postpaid\n"+mob+"\nDesc :\n"+CustomerName;

										getInfoDialog(fnljio);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;
					}
				}
			};
		};
		t.start();
	}

	/**
	 * Fetches Vodafone validity for mob with no circle choice and shows the balance type, expiry
	 * date and balance of each record in its own info dialog.
	 */
	private void getVodafonevaliditybb(final String mob) {

		String parameter22;
		final String lookupUrl = "https://mplan-api.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Vodafone";

		// The number is URL-encoded before substitution, so '$' and '\' never reach replaceAll's
		// replacement string.
		parameter22 = lookupUrl.replaceAll("<mobi>", URLEncoder.encode(mob));
		final ProgressDialog progressDialog = new ProgressDialog(
				BaseActivity.this);
		progressDialog
				.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t = new Thread() {
			String resp = "";
			Message grpresp = Message.obtain();

			@Override
			public void run() {

				try {
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(parameter22);
					System.out.println("oper==" + resp);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e1) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e1.printStackTrace();

					resp = "";
				}

				grpmessageHandler2.sendMessage(grpresp);

			}

			// Constructed with the Thread on the calling thread, so the parsing below and
			// getInfoDialog run there.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						progressDialog.dismiss();
						if (!resp.equalsIgnoreCase("")) {
							try {
								resp = "[" + resp + "]";
								JSONArray ja = new JSONArray(resp);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									String tel = jo.getString("tel").trim();
									String operator = jo
											.getString("operator").trim();

									String records = jo
											.getString("records").trim();
									// Same normalisation as the BSNL paths: one record object
									// becomes a one-element array.
									if (!records.contains("[")) {
										records = "["
												+ records + "]";
									}
									JSONArray jarr = new JSONArray(
											records);
									for (int i5 = 0; i5 < jarr
											.length(); i5++) {
										JSONObject jorr = jarr
												.getJSONObject(i5);

										// All three keys are required. A record that lacks any of
										// them throws, ends the loop and shows the toast, while
										// dialogs for earlier records stay open.
										String Balancetype = jorr
												.getString("Balancetype")
												.trim();
										String ExpiryDate = jorr
												.getString("ExpiryDate")
												.trim();
										String Balance = jorr
												.getString("Balance")
												.trim();

										final String fnljio = "Vodafone Validity\n"+mob+"\nBalancetype : "+Balancetype+"\nExpiryDate : "+ExpiryDate+"\nBalance : "+Balance;

										getInfoDialog(fnljio);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;
					}
				}
			};
		};
		// Starts the request; the method returns at once and the result arrives later through the
		// handler.
		t.start();
	}

    private void getJioNamebb(String mob) {
        String lookupUrl = "http://plans.example/MPLAN/Services/API.asmx/JIO_NAME_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jioname";
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Sending Request!!!");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Thread checkUpdate = new Thread() {
            String resp = "";
            Message grpresp = Message.obtain();

            public void run() {
                try {
                    grpresp.what = 2;
                    String parameter22 = lookupUrl.replace("<mobi>", URLEncoder.encode(mob, "UTF-8"));
                    resp = CustomHttpClient.executeHttpGet(parameter22);
                    System.out.println("oper==" + resp);
                    Bundle b = new Bundle();
                    b.putString("text", "");
                    grpresp.setData(b);
                } catch (Exception e) {
                    Bundle b = new Bundle();
                    b.putString("text", "");
                    grpresp.setData(b);
                    e.printStackTrace();
                    resp = "";
                }
                grpmessageHandler2.sendMessage(grpresp);
            }

            private Handler grpmessageHandler2 = new Handler() {
                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);
                    switch (grpmsg2.what) {
                        case 2:
                            progressDialog.dismiss();
                            if (!resp.equalsIgnoreCase("")) {
                                try {

                                    resp = "[" + resp + "]";
                                    JSONArray ja = new JSONArray(resp);
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject jo = ja.getJSONObject(i);
                                        jo.getString("tel").trim();
                                        jo.getString("operator").trim();
                                        String records1 = jo.getString("records").trim();
                                        JSONArray jarr = new JSONArray(records1);

                                        for (int i5 = 0; i5 < jarr.length(); i5++) {
                                            JSONObject jo5 = jarr.getJSONObject(i5);
                                            String CustomerName = jo5.getString("CustomerName").trim();
                                            String fnljio = "RelianceJio\n" + mob + "\nCustomer Name :\n"+CustomerName;
                                            getInfoDialog(fnljio);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(BaseActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                Toast.makeText(BaseActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                }
            };
        };
        checkUpdate.start();
    }

    public class AdapterBase extends BaseAdapter
    {
        private Activity activity;
        private List<ContactBean> listcont;
        private List<ContactBean> listcont2;
        private LayoutInflater inflater=null;
        private Filter fRecords;

        public AdapterBase(Activity demoActivity,List<ContactBean>list22,List<ContactBean>list23) {
            activity = demoActivity;
            listcont = list22;
            listcont2 = list22;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class DataHolder{
            TextView textcontname;
            TextView textcontph;
            CheckBox checkBoxcont;

        }

        @Override
        public int getCount() {
            return listcont.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View vi=convertView;
            final DataHolder holder;
            if(convertView==null){
                vi = inflater.inflate(R.layout.contactrow, null);
                holder = new DataHolder();
                holder.textcontname= (TextView)vi.findViewById(R.id.textcontname);
                holder.textcontph= (TextView)vi.findViewById(R.id.textcontph);
                holder.checkBoxcont = (CheckBox)vi.findViewById(R.id.checkBoxcont);
                vi.setTag(holder);
            }else{
                holder=(DataHolder)vi.getTag();
            }
            final ContactBean data12=listcont.get(position);
            holder.textcontname.setText(""+data12.getName());
            holder.textcontph.setText(""+data12.getPhoneNo());
            holder.checkBoxcont.setOnCheckedChangeListener(null);
            holder.checkBoxcont.setChecked(data12.isCheck());
            holder.checkBoxcont
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            data12.setCheck(isChecked);
                            System.out.println("pos="+position+"--"+data12.getName());
                        }
                    });
            return vi;
        }

        public Filter getFilter()
        {
            if(fRecords==null)
                fRecords=new RecordFilter();
            return fRecords;
        }
        private class RecordFilter extends Filter
        {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                System.out.println("filter text===="+constraint);
                //If there's nothing to filter on, return the original data for your list
                if(constraint == null || constraint.length() == 0)
                {
                    System.out.println("---------No need for filter--------");
                    results.values =listcont2;
                    results.count = listcont2.size();
                }
                else
                {
                    ArrayList<ContactBean> fRecords=new ArrayList<ContactBean>();
                    for(ContactBean s:listcont2)
                    {
                        if(s.getName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values =fRecords;
                    results.count =fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    System.out.println("if results.count == 0");
                    listcont =(List<ContactBean>)results.values;
                    notifyDataSetChanged();
                }else {
                    System.out.println("else results.count == 0");
                    listcont =(List<ContactBean>)results.values;
                    notifyDataSetChanged();
                }
            }

        }
    }

    public class ChildAdapterbb extends BaseAdapter {
        private Filter fRecords;
        private List<ChildBean> items;
        private List<ChildBean> items22;
        private Activity activity;
        private LayoutInflater inflater;
        private int usertyp = 0;
        private Dialog viewDialog112344 = null;

        public ChildAdapterbb(Activity a, List<ChildBean> detaillist, List<ChildBean> detaillist22, Dialog viewDialog1123, int usertyp22) {
            activity = a;
            items = detaillist;
            usertyp = usertyp22;
            items22 = detaillist22;
            viewDialog112344 = viewDialog1123;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                //If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.equals("-")) {
                    results.values = items22;
                    results.count = items22.size();
                } else {
                    ArrayList<ChildBean> fRecords = new ArrayList<ChildBean>();
                    for (ChildBean s : items22) {
                        if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                }
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.childtreelistrow, null);
            }

            final TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
            final Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
            final Button btnchild = (Button) vi.findViewById(R.id.btnchild);
            final ChildBean vmp = items.get(position);
            btntransfer.setText("SELECT");
            String nmm = vmp.getUserName() + " (" + vmp.getFirstName() + " " + vmp.getLastName() + ")";
            spinnerTarget1.setText((nmm + "\n" + vmp.getMobileNo() + "\n" + vmp.getBalance() + ""));
            if (usertyp > 2) {
                btnchild.setVisibility(View.VISIBLE);
            } else {
                btnchild.setVisibility(View.GONE);
            }
            btntransfer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String mmm = vmp.getMobileNo();
                    viewDialog112344.dismiss();
                    try {
                        getPaymentDialog1(mmm);
                    } catch (Exception e) {

                    }
                }

            });
            btnchild.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    usertyp--;
                    String mmm = vmp.getMobileNo();
                    String idd = vmp.getUserId();
                    String unm = vmp.getUserName();
                    viewDialog112344.dismiss();
                    try {
                        doRequestChildTreebb(usertyp, idd, mmm, unm);
                    } catch (Exception e) {

                    }
                }

            });
            return vi;
        }
    }

    public class ChildAdaptertreepaybb extends BaseAdapter {
        private Filter fRecords;
        private List<ChildBean> items;
        private List<ChildBean> items22;
        private Activity activity;
        private LayoutInflater inflater;
        private int usertyp = 0;
        private Dialog viewDialog112344 = null;

        public ChildAdaptertreepaybb(Activity a, List<ChildBean> detaillist, List<ChildBean> detaillist22, Dialog viewDialog1123, int usertyp22) {
            activity = a;
            items = detaillist;
            usertyp = usertyp22;
            items22 = detaillist22;
            viewDialog112344 = viewDialog1123;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                //If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.equals("-")) {
                    results.values = items22;
                    results.count = items22.size();
                } else {
                    ArrayList<ChildBean> fRecords = new ArrayList<ChildBean>();
                    for (ChildBean s : items22) {
                        if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                }
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.childtreelistrow, null);
            }

            final TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
            final Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
            final Button btnchild = (Button) vi.findViewById(R.id.btnchild);
            final ChildBean vmp = items.get(position);
            btntransfer.setText("SELECT");
            String nmm = vmp.getUserName() + " (" + vmp.getFirstName() + " " + vmp.getLastName() + ")";
            spinnerTarget1.setText((nmm + "\n" + vmp.getMobileNo() + "\n" + vmp.getBalance() + ""));
            if (usertyp > 2) {
                btnchild.setVisibility(View.VISIBLE);
            } else {
                btnchild.setVisibility(View.GONE);
            }
            btntransfer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String mmm = vmp.getMobileNo();
                    try {
                        editText1.setText("" + mmm);
                    } catch (Exception e) {

                    }
                    viewDialog112344.dismiss();
                }

            });
            btnchild.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    usertyp--;
                    String mmm = vmp.getMobileNo();
                    String idd = vmp.getUserId();
                    String unm = vmp.getUserName();
                    viewDialog112344.dismiss();
                    try {
                        doRequestChildTreeppbb(usertyp, idd, mmm, unm);
                    } catch (Exception e) {

                    }
                }

            });
            return vi;
        }
    }

    public class TansAdapter extends BaseAdapter {
        private Context context;
        private List<TranslistBean> translst11;
        private LayoutInflater inflater;
        private ViewHolder holder;

        public TansAdapter(Context ctx, List<TranslistBean> translst) {

            context = ctx;
            translst11 = translst;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return translst11.size();//returns total of items in the list
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView row00;
            public TextView row11;

        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.translist, parent, false);
                holder = new ViewHolder();
                holder.row00 = (TextView) convertView.findViewById(R.id.txtrow1);
                holder.row11 = (TextView) convertView.findViewById(R.id.txtrow2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TranslistBean tsb = translst11.get(position);
            holder.row00.setText("" + tsb.getRr1());
            holder.row11.setText("" + tsb.getRr2());
            return convertView;
        }
    }

    public class TansAdapter2lowbase extends BaseAdapter {
        private Filter fRecords;
        private Context context;
        private List<ChildNameBean> translst11;
        private List<ChildNameBean> translst22;
        private LayoutInflater inflater;

        public TansAdapter2lowbase(Context ctx2, List<ChildNameBean> translst, List<ChildNameBean> chldlist) {

            context = ctx2;
            translst11 = translst;
            translst22 = chldlist;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return translst11.size();//returns total of items in the list
        }

        public Object getItem(int position) {
            return translst11.get(position);//returns list item at the specified position
        }

        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView row11;
            public TextView row22;
            public TextView row33;
            public LinearLayout LinearLayout01;


        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.childrow, parent, false);
                holder = new ViewHolder();
                holder.LinearLayout01 = (LinearLayout) vi.findViewById(R.id.LinearLayout01);
                holder.row11 = (TextView) vi.findViewById(R.id.textname);
                holder.row22 = (TextView) vi.findViewById(R.id.textphone);
                holder.row33 = (TextView) vi.findViewById(R.id.textbal);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            final ChildNameBean rm = translst11.get(position);
            holder.row11.setText("" + rm.getName1());
            holder.row22.setText("" + rm.getPhoneNo1());
            holder.row33.setText("" + rm.getChbal());
            return vi;
        }

        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                System.out.println("filter text====" + constraint);
                //If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.length() == 0) {
                    System.out.println("---------No need for filter--------");
                    results.values = translst22;
                    results.count = translst22.size();
                } else {
                    ArrayList<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
                    for (ChildNameBean s : translst22) {
                        if (s.getName1().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    System.out.println("if results.count == 0");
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

/*
 * Four list adapters nested in the activity fill picker dialogs with contacts, plans and offers.
 * Each one inflates a row layout, keeps the row's child views in a ViewHolder stored as the row's
 * tag, and binds one model item per position. A tap on a row dismisses the dialog and writes a
 * value into an EditText. The contact adapter writes into editText1, a field of the enclosing
 * activity, which is why these are inner classes. The other three write into an EditText their
 * caller passes in. The contact adapter can also be
 * filtered: its Filter builds a subset of the full list on a worker thread, then swaps the
 * displayed list on the UI thread.
 */
/**
 * Nested list adapters of BaseActivity, with their view holders and filtering,
 * for the contact, plan and offer pickers.
 */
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
	 * the chosen price into the given EditText.
	 */
	public class TansAdapterPlanDTHbb extends BaseAdapter {
		/**
		 * The plans to show, fixed for the adapter's life. No filter replaces this list.
		 */
		private List<ModelPlanSubDTH> detaillist2;
		private Dialog tofrom;
		private EditText amountField;
		private Context context;
		private LayoutInflater inflater;

		public TansAdapterPlanDTHbb(Context bb,
				List<ModelPlanSubDTH> detaillist, Dialog fromto, EditText amountField) {
			this.context = bb;
			this.tofrom = fromto;
			this.amountField = amountField;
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
					amountField.setText("" + rss);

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

					amountField.setText("" + rss);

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

					amountField.setText("" + rss);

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

					amountField.setText("" + rss);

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
		 * The destination field comes from the caller.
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
