/*
 * Holds the static tables and screen state behind the home screen. For each user role (default,
 * admin, user, FOS) it keeps three arrays that line up by index: menu labels, icon drawables and
 * command codes. Further tables list operators, circles and DTH providers, again as arrays that
 * line up by index. Dialog, widget and text fields hold the screen's state between calls. Two date
 * listeners turn a picked date into text: one writes yyyy-MM-dd into edtDTHbookDOB, the other
 * writes MM-dd-yyyy into edtStartDT.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseActivity, so any lifecycle and helper behaviour comes from there; only field setup
 * and the two date listeners are defined here.
 */
public class HomeScreenActivity extends BaseActivity {

    /**
     * Static, so one instance is shared by every HomeScreenActivity object and outlives any single
     * screen.
     */
    static EditText edtotp;
    /**
     * Static and built once, so every instance shares this one formatter; the Locale.US argument
     * keeps digits and separators the same whatever the device locale.
     */
    private static final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Static and starts empty, so any value written to it is seen by every instance until it is
     * written again.
     */
    static String gcmMobileNo = "";
    private LazyAdapterBankDetails adapterBank;

    /**
     * Lines up with defaultMenuItemsGPRS: both hold 24 entries, and icon i belongs to label i.
     * createuser appears twice, at index 1 (Dealer List) and index 6 (Create Downline User).
     */
    private final Integer[] mThumbIds2 = { R.drawable.xp_offer, R.drawable.createuser , R.drawable.paymenttransfer ,
            R.drawable.paymentrevart, R.drawable.searchmobileno , R.drawable.balanceinquiry , R.drawable.createuser ,
            R.drawable.lasttentransaction ,R.drawable.reportdispute , R.drawable.compstatus, R.drawable.crdlist, R.drawable.dblist,
            R.drawable.rechargeinquiry, R.drawable.changepin, R.drawable.childlist ,R.drawable.outstanding ,R.drawable.payreq,
            R.drawable.ic_user_req, R.drawable.payment , R.drawable.report , R.drawable.banklogo, R.drawable.ic_abtus_sms , R.drawable.ic_logot,
            R.drawable.ic_grid_exit};

    /**
     * The label order must match mThumbIds2 and gprscommands exactly; inserting or removing an
     * entry here without doing the same in both arrays shifts every later icon and command onto
     * the wrong label.
     */
    private final String[] defaultMenuItemsGPRS = { "Leo Offers" , "Dealer List" , "Payment Transfer" , "Payment Revert" , "Recharge Enquiry" ,
            "Balance Enquiry" , "Create Downline User","Last10 Transaction" , "Complaint" ,"Complaint Status" , "Credit List" , "Debit List",
            "Gen. Info",  "Change Pin" , "Downline Low Balance" ,"Outstanding", "Payment Request", "My Payment Request List", "Child Payment Request List", "Reports", "Bank Details", "About Us", "Logout" , "Exit"};


    /**
     * Covers only the first 14 labels, from Leo Offers to Change Pin, so a lookup at index 14 or
     * above would go past its end. Index 2 gives TFR for Payment Transfer and index 13 gives
     * chgpin for Change Pin; Leo Offers, Dealer List and Gen. Info hold an empty string.
     */
    private final String[] gprscommands = { "" , "" , "TFR" , "RET" , "srcmob" , "Bal" , "RegAc" ,"Last5" , "com" ,"comstatus" , "crlist" , "dblist",
            "" , "chgpin" };


    /**** Default Menu Items Admin ****/
    private final Integer[] mThumbIds2admin = { R.drawable.xp_offer, R.drawable.createuser , R.drawable.paymenttransfer ,
            R.drawable.paymentrevart, R.drawable.searchmobileno , R.drawable.balanceinquiry , R.drawable.createuser ,
            R.drawable.lasttentransaction , R.drawable.crdlist, R.drawable.dblist, R.drawable.changepin ,R.drawable.childlist,
            R.drawable.outstanding, R.drawable.payment  , R.drawable.report , R.drawable.banklogo, R.drawable.ic_abtus_sms , R.drawable.ic_logot,
            R.drawable.ic_grid_exit};


    /**
     * 19 labels that line up with the 19 icons in mThumbIds2admin. The list is the default list
     * without the complaint, Gen. Info, payment request and own request entries.
     */
    private final String[] defaultMenuItemsGPRSadmin = { "Leo Offers" , "Dealer List" , "Payment Transfer" , "Payment Revert" , "Recharge Enquiry" ,
            "Balance Enquiry" , "Create Downline User","Last10 Transaction" , "Credit List" , "Debit List", "Change Pin",
            "Downline Low Balance" , "Outstanding", "Child Payment Request List"  , "Reports", "Bank Details", "About Us", "Logout" , "Exit"};
    /**
     * Has 11 entries, so it covers admin labels 0 through 10, ending at Change Pin; later labels
     * have no command entry.
     */
    private final String[] gprscommandsadmin = { "" , "" , "TFR" , "RET" , "srcmob" , "Bal" , "RegAc" ,"Last5" , "crlist" , "dblist" , "chgpin" };
    /**** Default Menu Items Admin ****/


    /**** Default Menu Items User ****/
    private final Integer[] mThumbIds2usr = { R.drawable.recharge , R.drawable.dth, R.drawable.specialrecharge , R.drawable.xp_offer,
            R.drawable.lasttentransaction, R.drawable.searchmobileno , R.drawable.balanceinquiry , R.drawable.reportdispute ,
            R.drawable.compstatus , R.drawable.crdlist , R.drawable.dblist , R.drawable.rechargeinquiry , R.drawable.changepin,
            R.drawable.outstanding , R.drawable.payreq , R.drawable.report , R.drawable.banklogo, R.drawable.ic_abtus_sms , R.drawable.ic_logot,
            R.drawable.ic_grid_exit};

    /**
     * 20 labels that line up one-to-one with mThumbIds2usr. Recharge, DTH and Special Recharge
     * lead this list and do not appear in the admin or default lists.
     */
    private final String[] defaultMenuItemsGPRSusr = { "Recharge" , "DTH" , "Special Recharge",  "Leo Offers" , "Last10 Transaction" , "Recharge Enquiry" ,
            "Balance Enquiry" , "Complaint" ,"Complaint Status",   "Credit List", "Debit List" , "Gen. Info",  "Change Pin",
            "Outstanding", "Payment Request" , "Reports", "Bank Details" , "About Us", "Logout" , "Exit"};
    /**
     * 13 entries that match user labels 0 through 12: Rr for Recharge, DTH for DTH, STV for
     * Special Recharge, ending with chgpin at index 12 for Change Pin.
     */
    private final String[] gprscommandsusr = { "Rr" , "DTH" , "STV" , "" , "Last5" , "srcmob" , "Bal" , "com" , "comstatus" ,"crlist" , "dblist"
            , "" , "chgpin" };
    /**** Default Menu Items User ****/

    /**** Default Menu Items FOS ****/
    private final String[] defaultFOSGPRS = {"Balance Enquiry","Payment Transfer","Payment Revert","Debit List","Change Pin","Create Downline User","FOS Statements","Logout"};
    /**
     * Eight icons that line up with the eight defaultFOSGPRS labels, so FOS Statements at index 6
     * gets ic_fos_stmnt.
     */
    private final Integer[] mThumbIdsFOS = { R.drawable.balanceinquiry , R.drawable.paymenttransfer,  R.drawable.paymentrevart , R.drawable.dblist,
            R.drawable.changepin,R.drawable.createuser,R.drawable.ic_fos_stmnt, R.drawable.ic_logot};
    /**
     * Six codes for the first six FOS labels; FOS Statements (index 6) and Logout (index 7) have
     * no command entry.
     */
    private final String[] gprscommandsFOSGPRS = {"Bal","TFR","RET","dblist","chgpin","RegAc"};
    /**** Default Menu Items FOS ****/

    private Integer[] mThumbIdsfinal = new Integer[]{};
    /**
     * Starts as a zero-length array, not null, so reading its length before a role's menu is
     * chosen gives 0.
     */
	/**
	 * Dialog titles, read at selectedMenuIndex1; any index used must be inside this array, or the
	 * title lookup throws.
	 */
    /**
     * With the array empty and the index at -1, getMyDialogHomePin would throw at the title
     * lookup, so both must be set to a valid pair before the dialog is built.
     */
    private String[] menuItemsHome = new String[]{};

    private String[] menuItemsoperatorHome = new String[]{};
    ArrayAdapter<String> adaptercontH;
	/**
	 * This screen, set in onCreate; getTransactionInfoDialog builds its outer dialog on it.
	 */
    Context conthome;
    private Integer[] mThumbIdsfinaloperator = new Integer[]{};
    private Integer[] mThumbIdsfinaloperatorhh = new Integer[]{};


    /**
     * Holds 23 circle names that line up with the 23 entries of circlenameplanImage.
     */
    private final String[] circlenameplan = { "Andhra Pradesh Telangana", "Assam" , "Bihar Jharkhand" , "Chennai" , "Delhi NCR",
            "Gujarat" , "Haryana" , "Himachal Pradesh" , "Jammu Kashmir" , "Karnataka" , "Kerala" , "Kolkata" , "Madhya Pradesh Chhattisgarh" ,
            "Maharashtra Goa" , "Mumbai" , "North East" , "Orissa" , "Punjab" , "Rajasthan" , "Tamil Nadu" ,
            "UP East", "UP West" ,"West Bengal"};

    /**
     * All zero, one per circle name, so the circle list shows the same value for every row while
     * its length still matches circlenameplan.
     */
    private final Integer[] circlenameplanImage = { 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0};

    /**
     * Six operators; index i here, in the two arrays below and in mobileProviderArrayImages refers
     * to the same operator, so index 5 is RelianceJio, Jio and rel_jio.
     */
    private final String[] mobileProviderArray = { "Vodafone","Idea","Airtel","Docomo","BSNL","RelianceJio"};
    /**
     * The sixth slot is blank but kept, so Vodafone through BSNL stay at the same indexes as in
     * mobileProviderArray.
     */
    private final String[] mobileProviderArrayRoffer = { "Vodafone","Idea","Airtel","Tata Docomo","BSNL",""};
    private final String[] mobileProviderArraySimple = { "Vodafone","Idea","Airtel","Tata Docomo","Bsnl","Jio"};

    /**
     * The order must follow mobileProviderArray: Vodafone, Idea, Airtel, Docomo, BSNL, Jio.
     */
    private final Integer[] mobileProviderArrayImages = { R.drawable.vodafon_rgh, R.drawable.idea_logo, R.drawable.airtel_rgh,
            R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh,R.drawable.rel_jio };

    /**
     * The special-recharge providers appear in the same order in stvProviderArrayRoffer,
     * stvProviderArraySimple and stvProvidersImages, so index 0 is always BSNL and index 1 is
     * Docomo.
     */
    private final String[] stvProviders = { "BSNL", "Docomo" };
    private final String[] stvProviderArrayRoffer = { "BSNL", "Tata Docomo"};
    private final String[] stvProviderArraySimple = { "Bsnl", "Tata Docomo"};

    private final Integer[] stvProvidersImages = { R.drawable.bsnl_rgh ,R.drawable.tatadocomo_rgh};

    /**
     * Six DTH providers that line up with dthProvidersInfo, dthProvidersPlans and
     * dthProvidersImages.
     */
	/**
	 * Operator codes shown in the spinner and sent in the recharge message; the order must match
	 * the other three arrays and the image array, because one spinner position indexes all of
	 * them.
	 */
    private final String[] dthProviders = { "AirtelDTH", "DishTV" , "RelianceBigTv", "SunDirect" , "TataSky" ,  "VideoconD2H"  };

    /**
     * Index 2, matching RelianceBigTv, is blank here and in dthProvidersPlans, yet each array
     * keeps six entries so the other providers keep their positions.
     */
	/**
	 * Operator names sent as the operator parameter of customer-info requests; an empty entry
	 * hides the Cust Info button and the auto-lookup checkbox for that operator.
	 */
    private final String[] dthProvidersInfo = { "Airteldth", "Dishtv" , "", "Sundirect" , "TataSky" , "Videocon" };

	/**
	 * Operator names sent as the operator parameter of plan requests; an empty entry hides the DTH
	 * Plan button for that operator.
	 */
    private final String[] dthProvidersPlans = { "Airtel dth", "Dish TV" , "", "Sun Direct" , "Tata Sky" , "Videocon" };
	/**
	 * Spinner icons, passed with dthProviders to CustomAdapter, so entry i must picture
	 * dthProviders[i].
	 */
    private final Integer[] dthProvidersImages = { R.drawable.airtel_dth ,R.drawable.dishtv_dth, R.drawable.bigtv_dth,
            R.drawable.sun_dth, R.drawable.tatasky_dth,R.drawable.videocon_dth} ;


    /**
     * 38 circle names that line up with the 38 codes in circlebsnlcode, so index 18, Kolkata, maps
     * to KOL.
     */
    private final String[] circlebsnlname = { "Andaman and Nicobar","Andhra Pradesh","Arunachal Pradesh","Assam","Bihar","Chhattisgarh","Chandigarh",
            "Chennai","Daman and Diu","Dadra and Nagar Haveli","Gujarat","Goa","Haryana","HimachalPradesh","Jammu and Kashmir",
            "Jharkhand","Karnataka","Kerala","Kolkata","Lakshadweep","Madhya Pradesh","Maharashtra","Manipur","Meghalaya","Mizoram",
            "Nagaland","Odisha","Punjab","Puducherry","Rajasthan","Sikkim","Tamilnadu","Telangana","Tripura","UP East","UP West","Uttarakhand","West Bengal"};
    /**
     * Codes are mostly two letters; KOL is the only three-letter one. The order must match
     * circlebsnlname, for example index 35, UP West, maps to UW.
     */
    private final String[] circlebsnlcode = { "AN","AP","AR","AS","BH","CG","CD","CH","DD","DN","GJ","GA","HR","HP","JK","JH",
            "KA","KE","KOL","LD","MP","MH","MN","ML","MZ","NL","OR","PB","PY","RJ","SK","TN","TS","TR","UE","UW","UL","WB"};
    /**
     * 38 zeros, one per entry of circlebsnlname and circlebsnlcode.
     */
    private final Integer[] circlebsnlimg = { 0, 0 , 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0 ,
            0, 0 , 0, 0 , 0, 0, 0, 0 , 0, 0, 0, 0 , 0, 0, 0 };

    /**
     * Eight booking choices in SD/HD pairs. dthBookProvidersImages repeats each provider's logo
     * twice, so entries 2k and 2k+1 show the same icon.
     */
    private final String[] dthBookProviders = { "AirtelDTH SD", "AirtelDTH HD" , "DishTV SD", "DishTV HD" , "TataSky SD" ,
            "TataSky HD"  , "VideoconD2H SD", "VideoconD2H HD"};
    private final Integer[] dthBookProvidersImages = { R.drawable.airtel_dth ,R.drawable.airtel_dth, R.drawable.dishtv_dth,
            R.drawable.dishtv_dth, R.drawable.tatasky_dth, R.drawable.tatasky_dth,R.drawable.videocon_dth, R.drawable.videocon_dth} ;


    private GridView gv;
    private ImageView imgView, imgViewch, imgViewchfos, imgViewstv;
    private LinearLayout linlaybottombalance;
	/**
	 * Refers to the provider TextView of the payment dialog built most recently by
	 * getMyDialogHomepay.
	 */
    /**
     * Replaced each time getMyDialogHomePin runs, so it always points at the label in the newest
     * dialog.
     */
	/**
	 * textuserbalance shows the "Bal: " text built by DownloadBal, and textViewnews shows the
	 * repeated HTML from DownloadNews.
	 */
    private TextView textViewProvider, textViewnews, textusername, textuserbalance, textusertype;
    // Dialog and menu state.
    private Dialog dialog, myDialog, dialogBookForm, viewDialog112, viewDialogrHome;
    public Dialog viewDialogPlan, viewDialogMasterDist;
    public ListView list_plan;

    /**
     * Starts at -1, which is not a valid index into any menu array.
     */
	/**
	 * Starts at -1, and only the payment dialog's buttons change it: 2 for Transfer, 3 for Revert.
	 */
	/**
	 * Starts at -1 and must be set to a real index before getMyDialogHome or getMyDialog22 read
	 * the title. The OK handler also compares it with 10, 12 and 13 to decide whether to check
	 * PINs.
	 */
    private int selectedMenuIndex1 = -1;
	/**
	 * Filled with one ContactBean per phone row in cursor order, while nameList is sorted
	 * afterwards, so a position in one list does not match the same position in the other.
	 */
    private List<ContactBean> list = new ArrayList<ContactBean>();
    private List<String> nameList = new ArrayList<String>();
    private List<String> planList = new ArrayList<String>();
    // UI references.
    private Spinner commonSpinnercircle;


    private Button btnrefreshbal, btnCancel, btnAdd;
    private DthBookPlanListAdapter adapterPlanList;

	/**
	 * cnumber keeps the last picked contact line; fetchednumber is scratch space that is cleared
	 * after each pick.
	 */
    String fetchednumber = "";
    String cnumber = "";

    private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();
    private ArrayList<SchemeBean> listscheme = new ArrayList<SchemeBean>();
    private ArrayList<PostpaidBean> listpostpaid = new ArrayList<PostpaidBean>();

    String amt="";

	/**
	 * Copied into textViewProvider when getMyDialogHomepay builds its dialog, so reassigning it
	 * later does not change a dialog that is already built.
	 */
    private String selectedoperatornameHome = "";


    protected String selectedoperatorshortcdhh;

    private String selectedoperatorshortcd = "";

    private LinkedList<ModelClassBankDetails> banklist = new LinkedList<>();

    private LinkedList<PlanListBean> planListDTH = new LinkedList<PlanListBean>();


    private CheckBox chkbxPayTransfer, chkbxPayRevert, chkbxRechargeRight, chkbxWebAccess, chbGprsApp, chbGprsWeb,
            chbSms, chkbxSmsSend, chkbxGtalk;

    /**
     * Each of these is reassigned by its matching getEditTextN factory, so it refers only to the
     * most recently created field.
     */
		/**
		 * editText1 receives the phone number picked in the child-account list.
		 */
    private EditText edtUsername, edtMobileno, edtFirstname, edtLastname, edtEmailID,
            editText1,editText2,editText3,editText4,editText5,editText6, edtStartDT, edtmasteraddress;
    EditText edtDTHbookDOB;

    private Spinner spinCountry, spinCity, spinState;
    String selectedState="";
    private String value2 = "";
    String userName2 = "";
    String mobNo = "";
    String bankname="";
    String acname="";
    String acno="";
    String branch="";
    String ifsc="";
    private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31" };
    private String[] arrMonth = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };


    /**
     * The calendars and formatters below run during object construction, so startDT and endDT both
     * hold the creation day as zero-padded yyyy-MM-dd.
     */
    Calendar c = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String startDT = df.format(c.getTime());

    Calendar c01 = Calendar.getInstance();
    SimpleDateFormat df01 = new SimpleDateFormat("yyyy-MM-dd");
    String endDT = df01.format(c01.getTime());

    private List<ChildNameBean> chldlist = new ArrayList<ChildNameBean>();
    private List<ChildNameBean> chldlistlowbal = new ArrayList<ChildNameBean>();

    // Declaring date variables
    private int  mDay, mMonth, mYear;

    /**
     * pYear, pMonth and pDay hold the last date chosen in pDateSetListener; pMonth is zero-based,
     * as DatePicker reports it.
     */
    private int pYear, pMonth, pDay, pYear1, pMonth1, pDay1;

    // Writes the picked date of birth as yyyy-MM-dd
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Stores the picked values first, because updateDisplay reads pYear, pMonth and
                // pDay rather than its own arguments.
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;

                    System.out.println("--------datepicker call--------");
                    // updateDisplay already writes the formatted date into edtDTHbookDOB; the
                    // steps below build the same string again and overwrite it with an identical
                    // value.
                    updateDisplay();

                    String Start_Date = pYear + "-"; // Start Year

                    // The month arrives zero-based, so 1 is added before padding: monthOfYear 8
                    // becomes 9, is below 10, and becomes 09.
                    if (pMonth + 1 < 10)
                        Start_Date = Start_Date + "0"; //Start Month
                    else
                        Start_Date = Start_Date + "";


                    Start_Date = Start_Date + (pMonth + 1); //Start Month
                    Start_Date = Start_Date + "-";
                    // The day is already one-based and is padded with no offset: dayOfMonth 5
                    // becomes 05, giving a result that ends in -09-05 for the example above.
                    if (pDay < 10)
                        Start_Date = Start_Date + "0";  // Start day
                    else
                        Start_Date = Start_Date + "";


                    Start_Date = Start_Date + pDay; // Start day


                    // The final text has the form yyyy-MM-dd, matching the pattern used by df and
                    // df01.
                    edtDTHbookDOB.setText(Start_Date);
                    System.out.println("Start Date Picker=="+Start_Date);

                }

                //updates the date we display in the TextView
                private void updateDisplay() {
                    // Uses the same padding rules as onDateSet, so both write an identical string
                    // into edtDTHbookDOB.
                    String sDate = pYear + "-"; // Start Year

                    if (pMonth + 1 < 10)
                        sDate = sDate + "0"; //Start Month
                    else
                        sDate = sDate + "";


                    sDate = sDate + (pMonth + 1); //Start Month
                    sDate = sDate + "-";
                    if (pDay < 10)
                        sDate = sDate + "0";  // Start day
                    else
                        sDate = sDate + "";


                    sDate = sDate + pDay; // Start day

                    edtDTHbookDOB.setText(sDate);
                    System.out.println("Start Date Picker==Update==="+sDate);
                }
            };

    /**
     * Writes MM-dd-yyyy using the arrMonth and arrDay tables instead of arithmetic padding.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
            mYear=selectedYear;
            mMonth=selectedMonth;
            mDay=selectedDay;
            // When edtStartDT has not been assigned, nothing is written, but mYear, mMonth and
            // mDay still keep the picked date. For selectedMonth 8 and selectedDay 5, arrMonth[8]
            // gives 09 and arrDay[4] gives 05; the day needs the minus 1 because arrDay starts at
            // 01, while the month is already zero-based.
            if(edtStartDT!=null)
                edtStartDT.setText(new StringBuilder().append(arrMonth[mMonth]).append("-").append(arrDay[mDay - 1]).append("-").append(mYear));
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View.inflate(this, R.layout.homegrid, linearContentLayout);
		txtHeader.setText("Leo Recharge");
		conthome = this;

		if (Build.VERSION.SDK_INT > 9) {
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		
		gv = (GridView) findViewById(R.id.gridView1);
		
		textusertype = (TextView)findViewById(R.id.textusertype);
		textusername = (TextView)findViewById(R.id.textusername);
		textuserbalance = (TextView)findViewById(R.id.textuserbalance1);
		
		linlaybottombalance = (LinearLayout)findViewById(R.id.linlaybottombalance);
		
		textViewnews = (TextView)findViewById(R.id.textViewnews);
		
		
		btnrefreshbal = (Button)findViewById(R.id.btnrefreshbal);
		
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
		userName2 = sharedPrefs.getString("un_name",  "");
		
		
		String newss = sharedPrefs.getString("newmsg", "");
		
		textViewnews.setSelected(true);
		textViewnews.setSingleLine(true);
		textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textViewnews.setMarqueeRepeatLimit(-1);
		textViewnews.setHorizontallyScrolling(true);
		textViewnews.setFocusableInTouchMode(true);
		textViewnews.setText(newss+"                             "+newss+"                             "+newss+"                             "+newss);
		
	updatenews();
		
		btnrefreshbal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				balanceMethod();
			
			}
			
		});
	
		
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
		        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 
				 selectedMenuIndex1 = position;
				 
				 String aasdd = menuItemsHome[position];

				 if (aasdd.equalsIgnoreCase("Bank Details")) {
					 bankMethod();
				 } else if (aasdd.equalsIgnoreCase("Payment Request")) {
					 
					 payReqMethod();
					 
				 }  else if (aasdd.equalsIgnoreCase("My Payment Request List")) {
					 finish();

						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, MyPayReqListActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				 } else if (aasdd.equalsIgnoreCase("Child Payment Request List")) {
					 finish();

						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, ChildPayReqListActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				 }  else if (aasdd.equalsIgnoreCase("Leo Offers")) {
					 
					 offersHome();
					 
				 } else if (aasdd.equalsIgnoreCase("Reports")) {
					 
					 Reports();
					 
				 } else if (aasdd.equalsIgnoreCase("Dealer List")) {
					 showChildList();
				 } else if (aasdd.equalsIgnoreCase("Downline Low Balance")) {
					 
					 lowbalChildhome();
					 
				 } else if (aasdd.equalsIgnoreCase("About Us")) {
					 AboutUs();
					 
				 } else if (aasdd.equalsIgnoreCase("Outstanding")) {
					 SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);

					   String uttt = sharedPrefsdd.getString("ut_type", "Unknown");
					   
					   if (uttt.toLowerCase().equalsIgnoreCase("admin")) {
						   finish();
							Intent homeScreenIntent = new Intent(HomeScreenActivity.this, OutstandingDownlineActivity.class);
							startActivity(homeScreenIntent);
							overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
					   } else {
						
						finish();
						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, OutstandingActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
					   }
				 }  else if (aasdd.equalsIgnoreCase("Logout")) {
					 finish();

						Intent homeScreenIntent = new Intent(HomeScreenActivity.this, LoginActivity.class);
						startActivity(homeScreenIntent);
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				 } else if (aasdd.equalsIgnoreCase("Exit")) {
					 
					 exitMethod();
					 
				 } else {
				
					 getDialog();
				 }
				 
			 	}
			 });
		
	}

	
	protected void lowbalChildhome() {
		String URL33 = "https://api.example/ReCharge/APIAndroid.aspx";
      	String parameter33 = "?Mob=<mobile_number>&pin=<message>&Cmd=GETCHILD&source=ANDROID";
      	parameter33 = parameter33.replaceAll("<message>", AppUtils.RECHARGE_REQUEST_PIN);
            parameter33 = parameter33.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
         	   
        System.out.println(URL33);
           
       		 chldlistlowbal.clear();
     	    
       	try {
       		doRequestChildlowbal(URL33+parameter33);
       	} catch (Exception e) {
       		e.printStackTrace();
       	} 
       	
	}
	private void doRequestChildlowbal(final String message) throws Exception 
    {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		
		Thread grptrd = new Thread() {  
			String res = "";
            @Override  
            public void run() {  
                try {  
                    res = CustomHttpClient.executeHttpGet(message);
                    System.out.println("res=="+res);
                } catch (Exception e) {  
                    res = "";
                    e.printStackTrace();  
                }  
                Message grpresp = Message.obtain();  
                grpresp.what = 2;  
                String grptext = "done";  
                  
                Bundle b = new Bundle();  
                b.putString("text", grptext);  
                grpresp.setData(b);  
                grpmessageHandler2.sendMessage(grpresp);  
            }  
              
            private Handler grpmessageHandler2 = new Handler() {  
  
                @Override  
                public void handleMessage(Message grpmsg2) {  
                    super.handleMessage(grpmsg2);  
                    switch (grpmsg2.what) {  
                        case 2:  
                        
                        	chldlistlowbal.clear();
                        	 try {
            						
            						if(res!=null && !res.equals("") && res.contains("#")) {
            							
            							 chldlistlowbal.clear();
            							
            							String charr[] = res.split("#");
            							System.out.println("charr.length=="+charr.length);
            							for(int i=0; i<charr.length-1; i++) {
            								
            								String charr22[] = charr[i].split(",");
            								
            								if(charr22.length==3) {
            						
            								String nm = charr22[0].trim();
            								String ph = charr22[1].trim();
            								String bl = charr22[2].trim();
            								
            								System.out.println(nm+"="+ph+"="+bl);
            							
            								if(bl.length()>0) {
            								
            								try {
            									 if(Double.parseDouble(bl)<=500) {
            										 ChildNameBean chb = new ChildNameBean();
            										 chb.setName1(nm);
            										 chb.setPhoneNo1(ph);
            										 chb.setChbal(bl);
            										 chldlistlowbal.add(chb);
            									 }
            								} catch(Exception ss233) {
            									ss233.printStackTrace();
            								}
            								}
            								} 
            							}
            						}
            					} catch(Exception ee2) {
            						ee2.printStackTrace();
            					} 
                        
                        progressDialog.dismiss();
                        
                        if(chldlistlowbal.size()>0) {
							
                        	  Collections.sort(chldlistlowbal, new Comparator<ChildNameBean>() {
          						@Override
          						public int compare(ChildNameBean s1, ChildNameBean s2) {
          						return s1.getName1().compareToIgnoreCase(s2.getName1());
          						}
          						});
              
                        final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
        				dialog2.getWindow();
        				dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        				dialog2.setContentView(R.layout.contactsearchrecharge);
        		
        				dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT,
        						LayoutParams.FILL_PARENT);
        				
        				 ListView listView = (ListView) dialog2.findViewById(R.id.ListView01);
        				 EditText  EditText01 = (EditText)dialog2.findViewById(R.id.EditText01);
        				
        				 final TansAdapter2lowbl adapter22lb = new TansAdapter2lowbl(HomeScreenActivity.this, chldlistlowbal, chldlistlowbal);
        				 
        				 listView.setAdapter(adapter22lb);
        				 adapter22lb.notifyDataSetChanged();
        			
        				
        				EditText01.addTextChangedListener(new TextWatcher() {
        					
        				    @Override
        				    public void onTextChanged(CharSequence s, int start, int before,
        				            int count) {
        				        adapter22lb.getFilter().filter(s);
        				    }

        				    @Override
        				    public void beforeTextChanged(CharSequence s, int start, int count,
        				            int after) {
        				    }

        				    @Override
        				    public void afterTextChanged(Editable s) {
        				    }
        				});
      				        				 
        							dialog2.show();
                        
                        } else {
                        	getInfoDialog("Child not available.");
                        }
                        
                        break;  
                        default:  
                        	
                        	break;
                    }  
                }  
            };  
        };  
        grptrd.start(); 
    	
	}
	
	
	private void showChildListPay() {
try {
			
			SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(this);
			AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefsdd.getString("username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefsdd.getString("pin", "");
			
			  String utyp11 = sharedPrefsdd.getString("ut_type",  "");
			  String unm11 = sharedPrefsdd.getString("un_name",  "");
         		
			  String parameter2 = "https://api.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>";
				parameter2 = parameter2.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<uid>", "").replaceAll("<umob>", "");
            
                String urlchild = parameter2;
                // the user type decides which actions the child tree offers
                if (utyp11.toLowerCase().equalsIgnoreCase("admin")) {
                	doRequestChildtreepay(urlchild, 4, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else if (utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")) {
  				doRequestChildtreepay(urlchild, 3, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else if (utyp11.toLowerCase().equalsIgnoreCase("distributor")) {
  				doRequestChildtreepay(urlchild, 2, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else  if (utyp11.toLowerCase().equalsIgnoreCase("dealer")) {
  				doRequestChildtreepay(urlchild, 1, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  } else {
  				doRequestChildtreepay(urlchild, 0, AppUtils.RECHARGE_REQUEST_MOBILENO, unm11);
  			  }
			
		} catch(Exception ee11) {
			
		}
	
}

	private void doRequestChildtreepay(final String url, final int usertyp, final String rECHARGE_REQUEST_MOBILENO, final String unm11) throws Exception 
	    {
			final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this, R.style.MyTheme);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			
			Thread grptrd = new Thread() {  
				String res = "";
	            @Override  
	            public void run() {  
	                try {  
	                    System.out.println("usertyp=="+usertyp);
	                    res = CustomHttpClient.executeHttpGet(url);
	                } catch (Exception e) {  
	                    res = "";
	                    e.printStackTrace();  
	                }  
	                Message grpresp = Message.obtain();  
	                grpresp.what = 2;  
	                String grptext = "done";  
	                  
	                Bundle b = new Bundle();  
	                b.putString("text", grptext);  
	                grpresp.setData(b);  
	                grpmessageHandler2.sendMessage(grpresp);  
	            }  
	              
	            private Handler grpmessageHandler2 = new Handler() {  
	  
	                @Override  
	                public void handleMessage(Message grpmsg2) {  
	                    super.handleMessage(grpmsg2);  
	                    switch (grpmsg2.what) {  
	                        case 2: 
	                        	
	    progressDialog.dismiss();
	 
    String result1 = "";
    String data1 = "";
        	
    List<ChildBean> detaillist = new ArrayList<ChildBean>();
	if(res!=null && !res.equals("")) {
    try {
		
        res = "["+res+"]";

       JSONArray ja = new JSONArray(res);
 
       for (int i = 0; i < ja.length(); i++) {
        JSONObject jo = ja.getJSONObject(i);
                       
        result1 = jo.getString("Status").trim();
                       
        data1 = jo.getString("Data").trim();

                       }
                       
                if(result1.equalsIgnoreCase("True")) {
                	
                	detaillist.clear();
        	
       JSONArray ja1 = new JSONArray(data1);
    
       for (int i1 = 0; i1 < ja1.length(); i1++) {
        JSONObject jo1 = ja1.getJSONObject(i1);
                       
                 ChildBean mcc = new ChildBean();
       
                 mcc.setUserId(jo1.getString("UserId").trim());
                 mcc.setUserName(jo1.getString("UserName").trim());
                 mcc.setFirstName(jo1.getString("FirstName").trim());
                
                 mcc.setLastName(jo1.getString("LastName").trim());
                  mcc.setMobileNo(jo1.getString("MobileNo").trim());
                
                     try{
                     	mcc.setBalance(jo1.getString("Balance").trim());
                 } catch(Exception child_bal) {
                 	mcc.setBalance("0");
                 }
                 
                 detaillist.add(mcc);
                                     }
        	
                } else {
                	detaillist.clear();
                }
                
    } catch(Exception ss23) {
    	detaillist.clear();
    }
    } else {
    	detaillist.clear();
    }
                if(detaillist.size()>0) {
                	
                	   Collections.sort(detaillist, new Comparator<ChildBean>() {
										@Override
										public int compare(ChildBean s1, ChildBean s2) {
										return s1.getUserName().compareToIgnoreCase(s2.getUserName());
										}
										});
        						
        						final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);						
        						viewDialog1123.getWindow().setFlags(
        								WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        								WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        						viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
        						LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this
        								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        						View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
        						viewDialog1123.setContentView(dialogView1123);
        						viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT,
        								LayoutParams.FILL_PARENT);
        						viewDialog1123.show();
				
			TextView texttitle110 = (TextView)dialogView1123.findViewById(R.id.texttitle110);
			
			final EditText  EditText01 = (EditText)dialogView1123.findViewById(R.id.EditText01);
			
			Button rechbtnhghtariff = (Button)dialogView1123.findViewById(R.id.rechbtnhghtariff);
			
			final ListView listView33 = (ListView)dialogView1123.findViewById(R.id.ListView01);
			
			 EditText01.setText("");
			 texttitle110.setText(rECHARGE_REQUEST_MOBILENO+" - "+unm11);
							
							final ChildAdaptertreepay adapterChild =
									new ChildAdaptertreepay(HomeScreenActivity.this, detaillist, detaillist, viewDialog1123, usertyp);
									listView33.setAdapter(adapterChild);
									adapterChild.notifyDataSetChanged();
				
									rechbtnhghtariff.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											String fil = EditText01.getText().toString().trim();
											if(fil.length()<=0) {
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
	        };  
	        grptrd.start(); 
	    	
		}

	 // Loads the child tree of the given user and shows it in a filterable dialog.
	 private void doRequestChildTreepp(final int usertyp, final String idd,final String mmm,final String unm)throws Exception {
			final ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyTheme);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			new Thread() {
				public void run() {
					try {
						String parameter = new String("https://wallet.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
						parameter = parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter = parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter = parameter.replaceAll("<uid>", idd);
						res = CustomHttpClient.executeHttpGet(parameter.replaceAll("<umob>", mmm));
					} catch (Exception e) {
						res = "";
						e.printStackTrace();
					}
					Message grpresp = Message.obtain();
					grpresp.what = 2;
					String grptext = "done";
					Bundle b = new Bundle();
					b.putString("text", grptext);
					grpresp.setData(b);
					grpmessageHandler2.sendMessage(grpresp);
				}
				String res = "";
				private Handler grpmessageHandler2 = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 2:
							progressDialog.dismiss();
							String result1 = "";
							String data1 = "";
						List<ChildBean> detaillist =new ArrayList<ChildBean>(); 
							if (res != null && !res.equals("")) {
								try {
									res = "[" + res + "]";
									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);	
										result1 = jo.getString("Status").trim();
										data1 = jo.getString("Data").trim();
									}
								if (result1.equalsIgnoreCase("True")) {
									detaillist.clear();
									JSONArray ja1 = new JSONArray(data1);
									for (int i = 0; i < ja1.length(); i++) {
										JSONObject jo = ja1.getJSONObject(i);
										ChildBean mcc = new ChildBean();
										mcc.setUserId(jo.getString("UserId").trim());
										mcc.setUserName(jo.getString("UserName").trim());
										mcc.setFirstName(jo.getString("FirstName").trim()); 
										mcc.setLastName(jo.getString("LastName").trim());
										mcc.setMobileNo(jo.getString("MobileNo").trim()); 
										try {
											mcc.setBalance(jo.getString("Balance").trim()); 
										} catch (Exception e) {
											mcc.setBalance("0"); 
										}
										detaillist.add(mcc);
									}
								} else {detaillist.clear(); }
								} catch (Exception e) {detaillist.clear(); }
							} else {detaillist.clear(); }
							if (detaillist.size() > 0) {
							Collections.sort(detaillist, new Comparator<ChildBean>() {
									 public int compare(ChildBean lhs,ChildBean rhs) {
								          return lhs.getUserName().compareToIgnoreCase(rhs.getUserName()) ; }});
							
							final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
							viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
							viewDialog1123.setContentView(dialogView1123); 	
							viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
							viewDialog1123.show();
							TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
							final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01); 
							Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
							 final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);
							 EditText01.setText("");
						 			texttitle110.setText(mmm+" - "+unm);
						 			final ChildAdaptertreepay adapterChild=new ChildAdaptertreepay(HomeScreenActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
						 			listView33.setAdapter(adapterChild);
						 			adapterChild.notifyDataSetChanged();
						 			rechbtnhghtariff .setOnClickListener(new View.OnClickListener() {
						 				 @Override
						 				 public void onClick(View v) {
						 					String fil=EditText01.getText().toString().trim(); 
								 			if(fil.length()<=0){
								 				adapterChild.getFilter().filter("-");
								 			}else{
								 				adapterChild.getFilter().filter(fil); }
						 				 }});
							} else {
								getInfoDialog( "Child not available."); }
							break;
						default:
							break;
						} } }; }.start(); }
	

	private void showChildListPayfos() {
		String parameter33 = new String("https://wallet.example/Recharge/AndroidApi.asmx/GetChildDetail?MobileNo=<mobileno>&PinNo=<pinnumber>");
		parameter33 = parameter33.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN); 
		parameter33 = parameter33.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		System.out.println(parameter33);
		chldlist.clear(); 
		
		try {
			doRequestChildPayfos(parameter33); 
		} catch (Exception e) {e.printStackTrace(); }}

	// Fetches the child details from the given URL and shows them in a searchable dialog.
	private void doRequestChildPayfos(final String message)
			throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			String res = "";

			public void run() {
				try {
					res = CustomHttpClient.executeHttpGet(message);
					System.out.println("res=="+res); 
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}

			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						chldlist.clear();
						try {
							if (res != null && !res.equals("")) { 
								 JSONObject jo = new JSONObject(res);
								 String dtt=jo.getString("Data");
								 JSONArray ja=new JSONArray(dtt);
								 
								System.out.println("charr.length=="+ja.length()); 
								 for (int i = 0; i < ja.length(); i++) {
									 JSONObject joo = ja.getJSONObject(i);
										String UserName99 = joo.getString("UserName");  
										String MobileNo99 = joo.getString("MobileNo");
										String Balance99 = joo.getString("Balance");
										ChildNameBean chb = new ChildNameBean();
										chb.setName1(UserName99);
										chb.setPhoneNo1(MobileNo99);
										chb.setChbal(Balance99); 
										chldlist.add(chb); 
								  }}} catch (Exception ex) {ex.printStackTrace(); }
								progressDialog.dismiss();
								
							if(chldlist.size()>0){	
							
							Collections.sort(chldlist, new Comparator<ChildNameBean>() {
								 public int compare(ChildNameBean lhs,ChildNameBean rhs) {
							          return lhs.getName1().compareToIgnoreCase(rhs.getName1()) ; }});
							
									Dialog dialog = new Dialog(
											HomeScreenActivity.this);

									dialog.getWindow();
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.setContentView(R.layout.contactsearchrecharge); 		
									dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT); 
									ListView ListView01 = (ListView) dialog.findViewById(R.id.ListView01);
									EditText EditText01 = (EditText) dialog.findViewById(R.id.EditText01);
									final TansAdapter2Pay  adapter22=new TansAdapter2Pay(HomeScreenActivity.this, chldlist,chldlist,dialog);
									ListView01.setAdapter(adapter22);
									adapter22.notifyDataSetChanged();
									EditText01.addTextChangedListener(new TextWatcher() { 
								            public void onTextChanged(CharSequence s, int start, int before, int count) {
								            	adapter22.getFilter().filter(s);
								            }

								            public void beforeTextChanged(CharSequence s, int start, int count, int after) {} 
								            public void afterTextChanged(Editable s) { }});
									dialog.show(); 
									break;
								
								} else {
									getInfoDialog("Child not available."); }
								break;
					default:
						break;
					}
				}
			};
		}.start();
	}
	
	// Requests the logged-in user's child tree; the user type decides the level passed on.
	private void showChildList() {
		try {
			SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(this);
			AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefsdd.getString("username", ""); 
			AppUtils.RECHARGE_REQUEST_PIN=sharedPrefsdd.getString("pin", "");
			 String utyp11 = sharedPrefsdd.getString("ut_type", "");
			String unm11 = sharedPrefsdd.getString("un_name", ""); 
			String parameter2 = new String("https://wallet.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");
			parameter2 = parameter2.replaceAll("<pin>",AppUtils.RECHARGE_REQUEST_PIN); 
			parameter2 = parameter2.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
			.replaceAll("<uid>","")
			.replaceAll("<umob>", "");	
			String urlchild=parameter2;
			if(utyp11.toLowerCase().equalsIgnoreCase("admin")){
				doRequestChild(urlchild,4,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11);
			} else if(utyp11.toLowerCase().equalsIgnoreCase("masterdistributor")){
				doRequestChild(urlchild,3,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); 
			} else if(utyp11.toLowerCase().equalsIgnoreCase("distributor")){
				doRequestChild(urlchild,2,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); 
			} else if(utyp11.toLowerCase().equalsIgnoreCase("dealer")){
				doRequestChild(urlchild,1,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); 
			} else {
				doRequestChild(urlchild,0,AppUtils.RECHARGE_REQUEST_MOBILENO,unm11); } } catch (Exception ex) { } }

	private void doRequestChild(final String url,final int usertyp,final String rECHARGE_REQUEST_MOBILENO,final String unm11)throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			public void run() {
				try {
					System.out.println("usertyp=="+usertyp);
					res = CustomHttpClient.executeHttpGet(url); 
				} catch (Exception e) {
										res = "";
					e.printStackTrace();
				}
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}
			String res = "";
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						progressDialog.dismiss();
						String result1 = "";
						String data1 = "";
					List<ChildBean> detaillist =new ArrayList<ChildBean>(); 
						if (res != null && !res.equals("")) {
							try {
								res = "[" + res + "]";
								JSONArray ja = new JSONArray(res);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);	
									result1 = jo.getString("Status").trim();
									data1 = jo.getString("Data").trim();
								}
							if (result1.equalsIgnoreCase("True")) {
								detaillist.clear();
								JSONArray ja1 = new JSONArray(data1);
								for (int i = 0; i < ja1.length(); i++) {
									JSONObject jo = ja1.getJSONObject(i);
									ChildBean mcc = new ChildBean();
									mcc.setUserId(jo.getString("UserId").trim());
									mcc.setUserName(jo.getString("UserName").trim());
									mcc.setFirstName(jo.getString("FirstName").trim()); 
									mcc.setLastName(jo.getString("LastName").trim());
									mcc.setMobileNo(jo.getString("MobileNo").trim()); 
									 try {
											mcc.setBalance(jo.getString("Balance").trim()); 
										} catch (Exception e) {
											mcc.setBalance("0"); 
										}

									detaillist.add(mcc);
								}
							} else {detaillist.clear(); }
							} catch (Exception e) {detaillist.clear(); }
						} else {detaillist.clear(); }
						if (detaillist.size() > 0) {
						Collections.sort(detaillist, new Comparator<ChildBean>() {
								 public int compare(ChildBean lhs,ChildBean rhs) {
							          return lhs.getUserName().compareToIgnoreCase(rhs.getUserName()) ; }});
						
						final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
						viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
						LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						final View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
						viewDialog1123.setContentView(dialogView1123); 	
						viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
						viewDialog1123.show();
						TextView texttitle110 = (TextView) dialogView1123.findViewById(R.id.texttitle110);
						final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01); 
						Button rechbtnhghtariff = (Button) dialogView1123.findViewById(R.id.rechbtnhghtariff);
						 final ListView listView33 = (ListView) dialogView1123.findViewById(R.id.ListView01);
						 EditText01.setText("");
					 			texttitle110.setText(rECHARGE_REQUEST_MOBILENO+" - "+unm11);
					 			final ChildAdapter adapterChild=new ChildAdapter(HomeScreenActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
					 			listView33.setAdapter(adapterChild);
					 			adapterChild.notifyDataSetChanged();
					 			rechbtnhghtariff .setOnClickListener(new View.OnClickListener() {
					 				 @Override
					 				 public void onClick(View v) {
					 					String fil=EditText01.getText().toString().trim(); 
							 			if(fil.length()<=0){
							 				adapterChild.getFilter().filter("-");
							 			}else{
							 				adapterChild.getFilter().filter(fil); }
					 				 }});
						} else {
							getInfoDialog( "Child not available."); }
						break;
					default:
						break;
					}}};
			}.start();
	}

	 private void doRequestChildTree(final int usertyp,final String idd,final String mmm,final String unm) throws Exception
	 {

     	 
			final ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyTheme);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();

			new Thread(){
				String res="";

				public void run()
				{
					try
					{
						System.out.println("usertyp=="+usertyp);
						String parameter=new String("https://wallet.recharge-host.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>");

						parameter=parameter.replaceAll("<pin>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter=parameter.replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
						parameter=parameter.replaceAll("<uid>",idd);
						parameter=parameter.replaceAll("<umob>",mmm);
						res = CustomHttpClient.executeHttpGet(parameter);
					}
					catch(Exception e)
					{
						res="";
						e.printStackTrace();
					}

					Message grpresp = Message.obtain();
					grpresp.what = 2;
					String grptext = "done";
					Bundle b = new Bundle();
					b.putString("text", grptext);
					grpresp.setData(b);
					grpmessageHandler2.sendMessage(grpresp);
				}
				//declare the message handler
				private Handler grpmessageHandler2 = new Handler() {
					@Override
					public void handleMessage(Message grpmsg) {

						super.handleMessage(grpmsg);
						switch (grpmsg.what)
						{
						case 2:
							progressDialog.dismiss();
							String result1 = "";
							String data1 = "";
							List<ChildBean> detaillist = new ArrayList<ChildBean>();
							if(res!=null&&!res.equals(""))
							{
								try
								{


									res = "["+res+"]";
									JSONArray ja = new JSONArray(res);
									for (int i = 0; i < ja.length(); i++)
									{
										JSONObject jo = ja.getJSONObject(i);
										result1 = jo.getString("Status").trim();
										data1 = jo.getString("Data").trim();
									}

									if(result1.equalsIgnoreCase("True"))
									{
										detaillist.clear();
										JSONArray ja1 = new JSONArray(data1);

										for (int i = 0; i < ja1.length(); i++)
										{
											JSONObject jo1 = ja1.getJSONObject(i);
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
									public int compare( ChildBean a, ChildBean b )
									{
										return (a.getUserName().compareToIgnoreCase(b.getUserName())) ;
									}
								});

								final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
								viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);    
								LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								View dialogView1123 = lin1.inflate(R.layout.contactsearchh, null);
								viewDialog1123.setContentView(dialogView1123);
								viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								viewDialog1123.show();
								final TextView texttitle110=(TextView)dialogView1123.findViewById(R.id.texttitle110);
								final EditText EditText01=(EditText)dialogView1123.findViewById(R.id.EditText01);
								final Button rechbtnhghtariff=(Button)dialogView1123.findViewById(R.id.rechbtnhghtariff);

								final ListView listView33=(ListView)dialogView1123.findViewById(R.id.ListView01);

								EditText01.setText("");

								texttitle110.setText(mmm+" - "+unm);
								final ChildAdapter adapterChild=new ChildAdapter(HomeScreenActivity.this, detaillist,detaillist,viewDialog1123,usertyp);
								listView33.setAdapter(adapterChild);

								adapterChild.notifyDataSetChanged();

								rechbtnhghtariff.setOnClickListener(new OnClickListener(){

									@Override
									public void onClick(View v) 
									{
										String fil=EditText01.getText().toString().trim();
										// "-" shows the whole list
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
			}.start();
		} 
	 
		protected void offersHome() {
		
			finish();
			Intent inte=new Intent(HomeScreenActivity.this,OffersActivity.class);
			startActivity(inte);
		}

	@Override
	protected void Reports() {
		final Dialog dialogReports = new Dialog(HomeScreenActivity.this);
		dialogReports.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogReports.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater myLayout112 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView112 = myLayout112.inflate(R.layout.activity_reports,
				null);
		dialogReports.setContentView(dialogView112);
		dialogReports.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		RelativeLayout relDailyStatement = (RelativeLayout) dialogReports
				.findViewById(R.id.relDailyStatement);
		RelativeLayout relStatementReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relStatementReport);
		RelativeLayout relRechargeReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relRechargeReport);
		RelativeLayout relCreditReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relCreditReport);
		RelativeLayout relDebitReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relDebitReport);
		RelativeLayout relRrfundReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relRrfundReport);
		RelativeLayout relCommisionReport = (RelativeLayout) dialogReports
				.findViewById(R.id.relCommisionReport);
		
		RelativeLayout relCommisionReportrecharge = (RelativeLayout) dialogReports
				.findViewById(R.id.relCommisionReportrecharge);
		
		RelativeLayout relCommisionReportotf = (RelativeLayout) dialogReports
				.findViewById(R.id.relCommisionReportotf);	
		relCommisionReportotf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						OTFReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});	 
			relCommisionReportrecharge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					final Dialog dialog = new Dialog(HomeScreenActivity.this);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.fragment_commreport);
					dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					dialog.setCancelable(true); 	
					final ListView ListViewcrdr = (ListView) dialog
							.findViewById(R.id.ListViewCrDr);
					edtStartDT=(EditText)dialog.findViewById(R.id.edtStartDT);
					Button btnSubmit=(Button)dialog.findViewById(R.id.btnSubmit);
					final	TextView textttlrechamt=(TextView)dialog.findViewById(R.id.textttlrechamt);
					final	TextView textttlcommamt=(TextView)dialog.findViewById(R.id.textttlcommamt);
					textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
					textttlcommamt.setText("Total Commission Amount : Rs.0.00");


					final Calendar c = Calendar.getInstance(); 
					mYear = c.get(Calendar.YEAR);  
					mMonth = c.get(Calendar.MONTH);  
					mDay = c.get(Calendar.DAY_OF_MONTH); 
					edtStartDT.setText(arrMonth[mMonth]+ "-" + arrDay[mDay-1]	+ "-" + mYear);


				edtStartDT.setOnClickListener(new View.OnClickListener() {  
						 @Override
						 public void onClick(View v) {  
						  DatePickerDialog dialog = new DatePickerDialog(HomeScreenActivity.this, datePickerListener, mYear, mMonth, mDay); dialog.show();  
						  } 
				});
					btnSubmit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							textttlrechamt.setText("Total Recharge Amount : Rs.0.00");
							textttlcommamt.setText("Total Commission Amount : Rs.0.00");
							 
							String dtt =edtStartDT.getText().toString().trim();
						if(dtt.length()!=10){
							Toast.makeText(HomeScreenActivity.this, "Invalid Date.", Toast.LENGTH_LONG).show();
						}
							else{
						 String  parameter = new String("https://wallet.recharge.example/ReCharge/AndroidApi.asmx/DateWiseCommission?MobileNo=<mobile_number>&PinNo=<pinnumber>&Date=<dt1>");
							    parameter = parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
								parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);   
								parameter = parameter.replaceAll("<dt1>", Uri.encode(dtt));   
								final String fnlurl=parameter;
								final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait..."); 
								new Thread() { 
									String  res="";

									@Override
									public void run() { 	
									try{  
										res = CustomHttpClient.executeHttpGet(fnlurl);
										System.out.println(res);
									}catch(Exception e){
										e.printStackTrace();
									} 
									Message  grpresp = Message.obtain();	 
									grpresp.what=0x2; 
									String grptext="done";				    
									Bundle b = new Bundle();
			        				b.putString("text", grptext);
			        				grpresp.setData(b);	
			        				grpmessageHandler2.sendMessage(grpresp);	
									}

									private Handler grpmessageHandler2 = new Handler()  
				        			{ 
				        				@Override 
				        				public void handleMessage(Message grpmsg) 
				        				{  
				        					super.handleMessage(grpmsg);  
				        					switch(grpmsg.what){
				        					case 0x2: 
				        					{
				        		            String result1="";
				        					String msg1="";
				        				    String data1="";
				        					double totalrech=0.00;
				        					double totalcomm=0.00;
				        						List<String> detaillist = new ArrayList<String>(); 
				        						if(!android.text.TextUtils.isEmpty(res)) {	 
				        						try{ 
				        						res=	"[" + res + "]";
				        						    JSONArray ja = new JSONArray(res);
				        						    for (int i = 0; i < ja.length(); i++) {
				        			    				JSONObject jo = ja.getJSONObject(i);
				        			    				result1=jo.getString("Status").trim();
				        			    				msg1=jo.getString("Message").trim();
				        			    				data1=jo.getString("Data").trim();
				        			    			}
				        						   
				        							   if (result1.equalsIgnoreCase("True")) {
				        								   detaillist.clear();
				        								   JSONArray ja1 = new JSONArray(data1);
					        			    				for (int i1 = 0; i1 < ja1.length(); i1++) { 
					        			    					JSONObject jo1 = ja1.getJSONObject(i1); 
					        			    					StringBuilder sb=new StringBuilder();
					        			    					String ServiceName=jo1.getString("ServiceName").trim();
					        			    					String RechargeAmount=jo1.getString("RechargeAmount").trim();
					        			    					String Commission=jo1.getString("Commission").trim();
					        			    					try {
					        			    						 
					        			    						if(RechargeAmount.length()>0){
					        			    							double temp1 =Double.parseDouble(RechargeAmount);
					        			    							totalrech=totalrech+temp1;
					        			    						}
							        			    				if(Commission.length()>0){
							        			    					double temp2 =Double.parseDouble(Commission);
							        			    					totalcomm=totalcomm+temp2;
						        			    					}
					        			    						
					        			    					 
					        			    					} catch (Exception e) {
					        			    					
					        			    					}
					        			    					
					        			    					sb.append("ServiceName : "+ ServiceName.trim())	; 
					        			    					
					        			    					sb.append("\nRechargeAmount : Rs."+ RechargeAmount.trim())	; 
					        			    					sb.append("\nCommission : Rs."+ Commission.trim())	; 
					        			    					 
					        			    			    				detaillist.add(sb.toString());	 
					        			    			}	  
				        								     
				        							    } 
				        							   else{
				        								   detaillist.clear();
				        								   Toast.makeText(HomeScreenActivity.this, new StringBuilder().append(msg1).toString(), Toast.LENGTH_LONG).show(); }	
				        						    
				        						  	  
				        						}catch(Exception e){
				        							detaillist.clear(); 
				        						}
				        				    } 
				        					if(detaillist.size()<=0)
					        			    {  
					        			    	getInfoDialog("Commission Report not available.");
					        			    }   
				        					textttlrechamt.setText(new StringBuilder().append("Total Recharge Amount : Rs.").append(totalrech).toString());
				        					textttlcommamt.setText(new StringBuilder().append("Total Commission Amount : Rs.").append(totalcomm).toString());
	                				        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				            				HomeScreenActivity.this, R.layout.crdrrow,  
				        				    detaillist); 
				                			ListViewcrdr.setAdapter(adapter);
				                			adapter.notifyDataSetChanged();
				                			progressDialog.dismiss();
				        					
				        					 	
				    				
				        			}
				        				}	}
				        				};
								}.start();
							}
						}
					});				
				dialog.show();
				}
			});

		relCommisionReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final Dialog dialog = new Dialog(HomeScreenActivity.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.fragment_commreportsimple);
				dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				dialog.setCancelable(true); 	
				final ListView ListViewcrdr = (ListView) dialog
						.findViewById(R.id.ListViewCrDr);
				String  parameter = new String("https://wallet.recharge.example/ReCharge/AndroidApi.asmx/CommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>");
				    parameter = parameter.replaceAll("<pinnumber>",AppUtils.RECHARGE_REQUEST_PIN);
					parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);   
					final String fnlurl=parameter;
					final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait..."); 
					new Thread() { 
						String  res="";

						@Override
						public void run() { 	
						try{  
							res = CustomHttpClient.executeHttpGet(fnlurl);
							System.out.println(res);
						}catch(Exception e){
							e.printStackTrace();
						} 
						Message  grpresp = Message.obtain();	 
						grpresp.what=0x2; 
						String grptext="done";				    
						Bundle b = new Bundle();
        				b.putString("text", grptext);
        				grpresp.setData(b);	
        				grpmessageHandler2.sendMessage(grpresp);	
						}

						private Handler grpmessageHandler2 = new Handler()  
	        			{ 
	        				@Override 
	        				public void handleMessage(Message grpmsg) 
	        				{  
	        					super.handleMessage(grpmsg);  
	        					switch(grpmsg.what){
	        					case 0x2: 
	        					{
	        		            String result1="";
	        					String msg1="";
	        				    String data1="";
	        						List<String> detaillist = new ArrayList<String>(); 
	        						if(!android.text.TextUtils.isEmpty(res)) {	 
	        						try{ 
	        						res=	"[" + res + "]";
	        						    JSONArray ja = new JSONArray(res);
	        						    for (int i = 0; i < ja.length(); i++) {
	        			    				JSONObject jo = ja.getJSONObject(i);
	        			    				result1=jo.getString("Status").trim();
	        			    				msg1=jo.getString("Message").trim();
	        			    				data1=jo.getString("Data").trim();
	        			    			}
	        						   
	        							   if (result1.equalsIgnoreCase("True")) {
	        								   detaillist.clear();
	        								   JSONArray ja1 = new JSONArray(data1);
		        			    				for (int i1 = 0; i1 < ja1.length(); i1++) { 
		        			    					JSONObject jo1 = ja1.getJSONObject(i1); 
		        			    					StringBuilder sb=new StringBuilder();
		        			    					String ServiceName=jo1.getString("ServiceName").trim();
		        			    					String Commission=jo1.getString("Commission").trim();
		        			    					
		        			    					
		        			    					sb.append(ServiceName.trim()+ " ("+Commission.trim() + " %)")	; 
		        			    			    				detaillist.add(""+sb.toString());	 
		        			    			}	  
	        								     
	        							    } 
	        							   else{
	        								   detaillist.clear();
	        								   Toast.makeText(HomeScreenActivity.this, new StringBuilder().append(msg1).toString(), Toast.LENGTH_LONG).show(); }	
	        						    
	        						  	  
	        						}catch(Exception e){
	        							detaillist.clear(); 
	        						}
	        				    } 
	        					if(detaillist.size()<=0)
		        			    {  
		        			    	getInfoDialog("Commission Report not available.");
		        			    }    
	                				        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				            				HomeScreenActivity.this, R.layout.crdrrow,  
				        				    detaillist); 
				                			ListViewcrdr.setAdapter(adapter);
				                			adapter.notifyDataSetChanged();
				                			progressDialog.dismiss();
				        					
				        					 	
				    				
				        			}
				        				}	}
				        				};
								}.start();


								
											 
								

			dialog.show();
			}
		});
		
		relCreditReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						CreditReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});
		relDebitReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						DebitReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				 

			}
		});
		relRrfundReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						RefundReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
 
			}
		});

		relDailyStatement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		relDailyStatement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						DailyStatementReportsActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		relStatementReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						StatementReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		relRechargeReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent DailyStmt = new Intent(HomeScreenActivity.this,
						RechargeReportActivity.class);
				startActivity(DailyStmt);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});

		dialogReports.show();

	}
	
	@Override
	protected void exitMethod() { 
		final Dialog viewDialog222 = new Dialog(HomeScreenActivity.this);
		viewDialog222.getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater myLayout222 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView222 = myLayout222.inflate(R.layout.exit, null);
		viewDialog222.setContentView(dialogView222);
		viewDialog222.getWindow().setLayout(LayoutParams.FILL_PARENT,
		LayoutParams.FILL_PARENT);
		viewDialog222.show();
		Button BTN_OKE=(Button)viewDialog222.findViewById(R.id.BTN_OKE);
		Button BTN_CANCELE=(Button)viewDialog222.findViewById(R.id.BTN_CANCELE);
		BTN_OKE.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		viewDialog222.dismiss();	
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
	
	protected void AboutUs() { 
		final Dialog viewDialog222 = new Dialog(HomeScreenActivity.this);
		viewDialog222.getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater myLayout222 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView222 = myLayout222.inflate(R.layout.aboutuspopup, null);
		viewDialog222.setContentView(dialogView222);
		viewDialog222.getWindow().setLayout(LayoutParams.FILL_PARENT,
		LayoutParams.FILL_PARENT);
		viewDialog222.show();
	}

	  @Override
	  protected void postPaidBookMethod()
	  {
		  	final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		  	viewDialog112.getWindow().setFlags(
		  			WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		  			WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		  	
		  	viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View dialogView112 = lin1.inflate(R.layout.postpaid_req_form, null);
			viewDialog112.setContentView(dialogView112);
			viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			viewDialog112.show();
			
			final EditText edtpostname=(EditText) dialogView112.findViewById(R.id.edtpostname);
			final EditText edtpostmob=(EditText) dialogView112.findViewById(R.id.edtpostmob);
			final EditText edtpostaltmob=(EditText) dialogView112.findViewById(R.id.edtpostaltmob);
			final Spinner spinppprovider=(Spinner) dialogView112.findViewById(R.id.spinppprovider);
			final EditText edtpostamount=(EditText) dialogView112.findViewById(R.id.edtpostamount);
			final EditText edtpostaddress=(EditText) dialogView112.findViewById(R.id.edtpostaddress);
			final EditText edtpincode=(EditText) dialogView112.findViewById(R.id.edtpincode);
			
			final Button BTN_DTHreq=(Button)dialogView112.findViewById(R.id.BTN_DTHreq);
			final Button BTN_DTH_CANCEL=(Button)dialogView112.findViewById(R.id.BTN_DTH_CANCEL);
			
			listpostpaid.clear();
			try {
				String URL = new String("https://rechargeapi.example/ReCharge/APIAndroid.aspx");
				String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");

				parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
				parameter = parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				parameter = parameter.replaceAll("<comm>", "PSM");
				System.out.println("url=="+URL);
				String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
				System.out.println("dth=="+dthnm);
				String[] arr = dthnm.split("#");
				for (int i = 0; i < arr.length - 1; i++) {
					String idd = arr[i].substring(0, arr[i].indexOf(",")).trim();
					String nmm = arr[i].substring(arr[i].indexOf(",") + 1, arr[i].length()).trim();
					PostpaidBean pb = new PostpaidBean();
					pb.setPid(idd);
					pb.setPname(nmm);
					listpostpaid.add(pb);
				}
		} catch (Exception e1) {
			e1.printStackTrace();
			listpostpaid.clear();
		}
		
		PostpaidAdapter adapterPP = new PostpaidAdapter(HomeScreenActivity.this, android.R.layout.simple_spinner_item, listpostpaid);
		spinppprovider.setAdapter(adapterPP);
		adapterPP.notifyDataSetChanged();
		
		BTN_DTH_CANCEL.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				viewDialog112.dismiss();
			}
		});
		
		BTN_DTHreq.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = edtpostname.getText().toString().trim();
				String mob=edtpostmob.getText().toString().trim();
				String altmo=edtpostaltmob.getText().toString().trim();
				String amount = edtpostamount.getText().toString().trim();
				String add = edtpostaddress.getText().toString().trim();
				String pincode = edtpincode.getText().toString().trim();
				if(name.length()<=1)
				{
					Toast.makeText(conthome, "Invalid Name.", Toast.LENGTH_LONG).show();
				}
				else if(mob.length()!=10)
				{
					Toast.makeText(conthome, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
				}
				else if(altmo.length()!=10)
				{
					Toast.makeText(conthome, "Invalid Alternate Mobile No.", Toast.LENGTH_LONG).show();
				}
				else if(amount.length()<=1)
				{
					Toast.makeText(conthome, "Invalid Amount.", Toast.LENGTH_LONG).show();
				}
				else if(add.length()<=3)
				{
					Toast.makeText(conthome, "Invalid Address.", Toast.LENGTH_LONG).show();
				}
				else if(pincode.length()<6)
				{
					Toast.makeText(conthome, "Invalid Pincode.", Toast.LENGTH_LONG).show();
				}
				else if(listpostpaid.size()<=0)
				{
					Toast.makeText(conthome, "DTH Providers not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
				}
				else
				{
					int posspin = spinppprovider.getSelectedItemPosition();
					final String postpaidcode = listpostpaid.get(posspin).getPid();
					final ProgressDialog progressDialog=ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait...");
					Thread grpthred2 =new Thread() 
					{
						private Handler grpmessageHandler2 = new Handler() 
						{
							@Override
							public void handleMessage(Message grpmsg2) 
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
							   viewDialog112.dismiss();
						    }
					    };

					    @Override
					    public void run()
					    {
						    Message grpresp = Message.obtain();
							grpresp.what = 2;
							String grptext;
							try 
							{
							   ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
							   nameValuePairs.add(new BasicNameValuePair("Mob", AppUtils.RECHARGE_REQUEST_MOBILENO));
							   nameValuePairs.add(new BasicNameValuePair("CustMobileno",mob));
							   nameValuePairs.add(new BasicNameValuePair("AltMobileno",altmo));
							   nameValuePairs.add(new BasicNameValuePair("Name",name));
							   nameValuePairs.add(new BasicNameValuePair("Address",add));
							   nameValuePairs.add(new BasicNameValuePair("Amount",amount));
							   nameValuePairs.add(new BasicNameValuePair("pin",AppUtils.RECHARGE_REQUEST_PIN));
							   nameValuePairs.add(new BasicNameValuePair("Cmd","PPBook"));
							   nameValuePairs.add(new BasicNameValuePair("ServiceId",postpaidcode));
							   nameValuePairs.add(new BasicNameValuePair("source","ANDROID"));
							   nameValuePairs.add(new BasicNameValuePair("pincode", pincode));

							   grptext =CustomHttpClient.executeHttpPost("https://rechargeapi.example/ReCharge/APIAndroid.aspx",nameValuePairs);
							   
							   Bundle b = new Bundle();
							   b.putString("text", grptext);
							   grpresp.setData(b);
							 } 
							 catch (Exception ex) 
							 {
							   grptext = "Error";
							   Bundle b = new Bundle();
							   b.putString("text", grptext);
							   grpresp.setData(b);
							   ex.printStackTrace();
							 }
							 grpmessageHandler2.sendMessage(grpresp);
						  }
					   };
					   grpthred2.start();	   
				}
					
			}
		});
	}

private void updatenews()
{
	String message="news "+AppUtils.RECHARGE_REQUEST_PIN;
	String response;
	String URL = new String("https://rechargeapi.example/ReCharge/APIs.aspx?");
	String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
	parameter = parameter.replaceAll("<message>", URLEncoder.encode(message));
	parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
	
	try
	{
		response = CustomHttpClient.executeHttpGet(URL + parameter);
	}
	catch(Exception e)
	{
		e.printStackTrace();
		response="";
	}
	String res = response.toString();
	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(conthome);
	Editor editor = sharedPrefs.edit();
	editor.putString("newmsg", res);
	editor.commit();
	
	System.out.println("res="+res);
	textViewnews.setText(res+"                    "+res+"                    "+res+"                    "+res);
}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog;
		switch (id) {
			// start date picker
			case 1:
				System.out.println("=========case dialog start date-------");
				dialog = new DatePickerDialog(this, pDateSetListener, pYear, pMonth, pDay);
				break;
			default:
				dialog = null;
				break;
		}
		return dialog;
	}
	
	@Override
	protected void payReqMethod()
	{
		final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView112 = lin1.inflate(R.layout.payreqform, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialog112.show();

		final Spinner spinreqto=(Spinner)dialogView112.findViewById(R.id.spinreqto);
		final Spinner spinbanknam=(Spinner)dialogView112.findViewById(R.id.spinbanknam);
		
		final EditText edtprbank=(EditText)dialogView112.findViewById(R.id.edtprbank);
		final EditText edtpraccno=(EditText)dialogView112.findViewById(R.id.edtpraccno);
		final EditText edtprutrref=(EditText)dialogView112.findViewById(R.id.edtprutrref);
		final Spinner spinprpaytype=(Spinner)dialogView112.findViewById(R.id.spinprpaytype);
		final EditText edtpramnt=(EditText)dialogView112.findViewById(R.id.edtpramnt);
		final EditText edtprremark=(EditText)dialogView112.findViewById(R.id.edtprremark);
		final TextView textutrref=(TextView) dialogView112.findViewById(R.id.textutrref);
		
		final Button BTN_OK111=(Button)dialogView112.findViewById(R.id.BTN_OK111);
		final Button BTN_CANCEL111=(Button)dialogView112.findViewById(R.id.BTN_CANCEL111);
		
		spinreqto.setSelection(0);
		spinreqto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				if(arg2 == 0)
				{
					listdp = new ArrayList<DthPayBean>();
					final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait...");
					// the banks are fetched on a worker thread and listed on the UI thread; the spinner keeps the old list until then
					new Thread() {
						@Override
						public void run() {
					try {
						String URL = new String("https://rechargeapi.example/ReCharge/APIAndroid.aspx");
						String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
						parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter = parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<comm>", "BNMADMIN");
						System.out.println("url=="+URL);
						String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
						System.out.println("dth=="+dthnm);
						String[] arr = dthnm.split("#");
						for (int i = 0; i < arr.length - 1; i++) {
							String idd = arr[i].substring(0, arr[i].indexOf(","))
									.trim();
							String nmm = arr[i].substring(
									arr[i].indexOf(",") + 1, arr[i].length()).trim();
							DthPayBean dpb = new DthPayBean();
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
					DthPayAdapter adapter = new DthPayAdapter(
							HomeScreenActivity.this, R.layout.spinner, listdp);
					spinbanknam.setAdapter(adapter);
					adapter.notifyDataSetChanged();
						}
					});
						}
					}.start();
				}
				else
				{
					listdp = new ArrayList<DthPayBean>();
					final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait...");
					// the banks are fetched on a worker thread and listed on the UI thread; the spinner keeps the old list until then
					new Thread() {
						@Override
						public void run() {
					try {
						String URL = new String("https://rechargeapi.example/ReCharge/APIAndroid.aspx");
						String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID");
						parameter = parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
						parameter = parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO).replaceAll("<comm>", "BNM");
						System.out.println("url=="+URL);
						String dthnm = CustomHttpClient.executeHttpGet(URL + parameter);
						System.out.println("dth=="+dthnm);
						String[] arr = dthnm.split("#");
						for (int i = 0; i < arr.length - 1; i++) {
							String idd = arr[i].substring(0, arr[i].indexOf(","))
									.trim();
							String nmm = arr[i].substring(
									arr[i].indexOf(",") + 1, arr[i].length()).trim();
							DthPayBean dpb = new DthPayBean();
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
					DthPayAdapter adapter = new DthPayAdapter(
							HomeScreenActivity.this, R.layout.spinner, listdp);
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
			@Override
			public void onClick(View arg0) {
				viewDialog112.dismiss();
			}
		});
				
		spinbanknam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				
				if(listdp.size() > 0)
				{
					int poss = spinprpaytype.getSelectedItemPosition();
					if(poss == 0 || poss== 5)
					{
						String pbnm = listdp.get(arg2).getDpname().trim();
						if(pbnm.contains("-"))
						{
							String bnk = pbnm.substring(0, pbnm.lastIndexOf("-")).trim();
							String acc = pbnm.substring(pbnm.lastIndexOf("-")+1, pbnm.length()).trim();
							edtprbank.setText(""+bnk);
							edtpraccno.setText(""+acc);
						}
						else
						{
							edtprbank.setText("");
							edtpraccno.setText("");
						}
						
						textutrref.setText("Branch Name");
						edtprutrref.setInputType(InputType.TYPE_CLASS_TEXT);
					}
					else
					{
						edtprbank.setText("");
						edtpraccno.setText("");
						textutrref.setText("UTR/REF");
						edtprutrref.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		spinprpaytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				if(arg2 == 0 || arg2== 5)
				{
					if(listdp.size() > 0)
					{
						int poss = spinbanknam.getSelectedItemPosition();
						String pbnm = listdp.get(poss).getDpname().trim();
						if(pbnm.contains("-"))
						{
							String bnk = pbnm.substring(0, pbnm.lastIndexOf("-")).trim();
							String acc = pbnm.substring(pbnm.lastIndexOf("-")+1, pbnm.length()).trim();
							edtprbank.setText(""+bnk);
							edtpraccno.setText(""+acc);
						}
						else
						{
							edtprbank.setText("");
							edtpraccno.setText("");
						}
					}
					
					textutrref.setText("Branch Name");
					edtprutrref.setInputType(InputType.TYPE_CLASS_TEXT);
				}
				else
				{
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
				final String bnk = edtprbank.getText().toString().trim();
				final String acno = edtpraccno.getText().toString().trim();
				final String ref = edtprutrref.getText().toString().trim();
				String amnt = edtpramnt.getText().toString().trim();
				String rem = edtprremark.getText().toString().trim();
				final String ptyp = spinprpaytype.getSelectedItem().toString().trim();
				if(amnt.length() <= 0)
				{
					Toast.makeText(conthome, "Please enter valid Amount.", Toast.LENGTH_LONG).show();
				}
				else if(Double.parseDouble(amnt) <= 0)
				{
					Toast.makeText(conthome, "Amount should not be less then 0.", Toast.LENGTH_LONG).show();
				}
				else if(bnk.length() <= 1)
				{
					Toast.makeText(conthome, "Please enter valid Bank Name.", Toast.LENGTH_LONG).show();
				}
				else if(ref.length() <= 1)
				{
					Toast.makeText(conthome, "Please enter valid UTF/REF No.", Toast.LENGTH_LONG).show();
				}
				else if(acno.length() <= 1)
				{
					Toast.makeText(conthome, "Please enter valid Account No.", Toast.LENGTH_LONG).show();
				}
				else
				{
					if(rem.length() <= 0)
					{
						rem = "NA";
					}
					
					if(listdp.size() <= 0)
					{
						Toast.makeText(conthome, "Bank Name not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
					}
					else
					{
						int poss = spinbanknam.getSelectedItemPosition();
						final String pbnm = listdp.get(poss).getDpname().trim();
						final String remak = rem;
						final ProgressDialog progressDialog=ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!", "Please Wait...");
						Thread grpthred2 =new Thread() 
						{
							private Handler grpmessageHandler2 = new Handler() 
							{
								@Override
								public void handleMessage(Message grpmsg2) 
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
								   viewDialog112.dismiss();
							    }
						    };

						    @Override
						    public void run()
						    {
							    Message grpresp = Message.obtain();
								grpresp.what = 2;
								String grptext;
								try 
								{
								   ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
								   nameValuePairs.add(new BasicNameValuePair("Mob", AppUtils.RECHARGE_REQUEST_MOBILENO));
								   nameValuePairs.add(new BasicNameValuePair("pin",AppUtils.RECHARGE_REQUEST_PIN));
								   int paytopos = spinreqto.getSelectedItemPosition();
								   if(paytopos == 0)
									   nameValuePairs.add(new BasicNameValuePair("Cmd","PayReqAdmin"));
								   else
									   nameValuePairs.add(new BasicNameValuePair("Cmd","PayReq"));
								   nameValuePairs.add(new BasicNameValuePair("Amount",amnt));
								   nameValuePairs.add(new BasicNameValuePair("PBank",pbnm));
								   nameValuePairs.add(new BasicNameValuePair("CBank",bnk));
								   nameValuePairs.add(new BasicNameValuePair("CAC",acno));
								   nameValuePairs.add(new BasicNameValuePair("TID",ref));
								   nameValuePairs.add(new BasicNameValuePair("PType",ptyp));
								   nameValuePairs.add(new BasicNameValuePair("Remark",remak));
								   nameValuePairs.add(new BasicNameValuePair("source","ANDROID"));

								   grptext =CustomHttpClient.executeHttpPost("https://rechargeapi.example/ReCharge/APIAndroid.aspx",nameValuePairs);
								   
								   Bundle b = new Bundle();
								   b.putString("text", grptext);
								   grpresp.setData(b);
								 } 
								 catch (Exception ex) 
								 {
								   grptext = "Error";
								   Bundle b = new Bundle();
								   b.putString("text", grptext);
								   grpresp.setData(b);
								   ex.printStackTrace();
								 }
								 grpmessageHandler2.sendMessage(grpresp);
							  }
						   };
						   grpthred2.start();
					}
				}
			}
		});
		
	}

/*
 * Home screen: sets up the home menu for each user type, runs the balance and news
 * downloads, and opens the dialog or screen for the menu item chosen.
 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String uttt=sharedPrefs.getString("ut_type", "Unknown");
		String unnn=sharedPrefs.getString("un_name", "Unknown");

		textViewnews.setVisibility(View.VISIBLE);



		if(uttt.equalsIgnoreCase("FOS")){
			menuItemsHome=defaultFOSGPRS;
			mThumbIdsfinal=mThumbIdsFOS;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
		}else if(uttt.toLowerCase().equalsIgnoreCase("user") || uttt.toLowerCase().equalsIgnoreCase("dealer")){
			menuItemsHome=defaultMenuItemsGPRSusr;
			mThumbIdsfinal=mThumbIds2usr;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
		}else if(uttt.toLowerCase().equalsIgnoreCase("admin")){
			menuItemsHome=defaultMenuItemsGPRSadmin;
			mThumbIdsfinal=mThumbIds2admin;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
        }else{
			menuItemsHome=defaultMenuItemsGPRS;
			mThumbIdsfinal=mThumbIds2;
			menuItemsHome=AppUtils.arrayToString(menuItemsHome).split(",");
		}
		linlaybottombalance.setVisibility(View.VISIBLE);

		textusertype.setText(""+uttt);
		textusername.setText(""+unnn);

		balanceMethod();

		textViewnews.setSelected(true);
		textViewnews.setSingleLine(true);
		textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textViewnews.setHorizontallyScrolling(true);
		textViewnews.setFocusableInTouchMode(true);
		textViewnews.setMarqueeRepeatLimit(-1);
		String message1="news "+AppUtils.RECHARGE_REQUEST_PIN;
		String URL44=new String("https://recharge-api.example/ReCharge/APIs.aspx?");
		String parameter44 = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
		parameter44 = parameter44.replaceAll("<message>", URLEncoder.encode(message1));
		parameter44 = parameter44.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		String fnlurl=URL44+parameter44;
		DownloadNews tasknews = new DownloadNews();
		tasknews.execute(new String[]{fnlurl});

		System.out.println("server no="+AppUtils.RECHARGE_REQUEST_MOBILENO);
		MenuArrayAdapter maa = new MenuArrayAdapter(getApplicationContext(), menuItemsHome, mThumbIdsfinal, "");
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();
	}
	
	private void balanceMethod(){

				String balll="Bal "+AppUtils.RECHARGE_REQUEST_PIN;
				String URL=new String("https://recharge-api.example/ReCharge/APIs.aspx?");
				String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
				parameter = parameter.replaceAll("<message>", URLEncoder.encode(balll));
				parameter = parameter.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
				
				DownloadBal tasknews = new DownloadBal();
				tasknews.execute(new String[]{URL+parameter});
	}
	
	
	@Override
	protected void bankMethod() {
		Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater builderreclist112 = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout112 = builderreclist112.inflate(R.layout.bankpopup,
				null);
		viewDialog112.setContentView(layout112);
		viewDialog112.getWindow().setLayout(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		viewDialog112.show();
	}
	
	
	
	@Override
	public void onBackPressed() {
		finish();
		Intent homeScreenIntent = new Intent(this,
				LoginActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left,
				R.anim.backslide_out_left);
	}

	
	private void getDialog(){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
          String uttt=sharedPrefs.getString("ut_type", "Unknown");

        if(uttt.equalsIgnoreCase("FOS")){
            System.out.println("fos command==");
            switch (selectedMenuIndex1) {
                case 0:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    createConfirmDialog(getCommandString()); //Balance Enquiry
                    break;
                case 1:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    getPaymentDialog("");
                    break;

                case 2:
                    //Revert
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    getPaymentDialog("");
                    break;
                case 3:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    createConfirmDialog(getCommandString());//Debit List
                    break;
                case 4:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    changePinDialog();
                    break;

                case 5:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    masterDistributorForm();
                    break;
                case 6:
                    System.out.println("fos pos=> "+selectedMenuIndex1);
                    finish();
                    Intent homeScreenIntent = new Intent(this,
                            FOSstatementsActivity.class);
                    startActivity(homeScreenIntent);
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_out_left);
                    break;
            }
        }else if(uttt.toLowerCase().equalsIgnoreCase("dealer") || uttt.toLowerCase().equalsIgnoreCase("user")){

            switch (selectedMenuIndex1) {
                case 0:
                    methodOperatorSelectHome("Recharge",1);
                    break;
                case 1:
                    methodOperatorSelectHome("DTH",2);
                    break;
                case 2:
                    methodOperatorSelectHome("SpecialRecharge",3);
                    break;

                case 4:
                    createConfirmDialog(getCommandString());
                    break;

                case 5:
                    getSearchMobileDialog();
                    break;

                case 6:
                    createConfirmDialog(getCommandString());
                    break;

                case 7:
                    getComplaintDialog();
                    break;

                case 8:
                    getComplaintStatusDialog();
                    break;

                case 9:
                    createConfirmDialog(getCommandString());
                    break;
                case 10:
                    createConfirmDialog(getCommandString());
                    break;

                case 11:
                    getBalanceCode();
                    break;

                case 12:
                    changePinDialog();
                    break;
            }

		}else if(uttt.toLowerCase().equalsIgnoreCase("admin")){

			switch (selectedMenuIndex1) {
				case 2:
					getPaymentDialog("");
					break;
				case 3:
					getPaymentDialog("");
					break;
				case 4:
					getSearchMobileDialog();
					break;
				case 5:
					createConfirmDialog(getCommandString());
					break;

				case 6:
					masterDistributorForm();
					break;

				case 7:
					createConfirmDialog(getCommandString());
					break;
				case 8:
					createConfirmDialog(getCommandString());
					break;
				case 9:
					createConfirmDialog(getCommandString());
					break;

				case 10:
					changePinDialog();
					break;
			}
        }else{

			switch (selectedMenuIndex1) {
				case 2:
					getPaymentDialog("");
					break;
				case 3:
					getPaymentDialog("");
					break;
				case 4:
					getSearchMobileDialog();
					break;
				case 5:
					createConfirmDialog(getCommandString());
					break;

				case 6:
					masterDistributorForm();
					break;

				case 7:
					createConfirmDialog(getCommandString());
					break;
				case 8:
					getComplaintDialog();
					break;

				case 9:
					getComplaintStatusDialog();
					break;

				case 10:
					createConfirmDialog(getCommandString());
					break;
				case 11:
					createConfirmDialog(getCommandString());
					break;
				case 12:
					getBalanceCode();
					break;

				case 13:
					changePinDialog();
					break;
			}
		}


	}


	protected void methodOperatorSelectHomeUThh(String menuname, int selectedMenuIndex2, String custinfo) {
	}

	private void getUTDialogHomehh( final String selectedoperatorshortcd2, int position, final String custinfo) {
		myDialog = getMyDialogHome() ;
		myDialog.setCancelable(true);
		
		editText1 = getEditText1() ;
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] {new LengthFilter(12)});
 		imgView = getImgView() ;
 		
 		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
 		if( custinfo.equalsIgnoreCase("pp") ){
 			editText1.setHint("Mobile No");
 		}else{
 			editText1.setHint("Account No");
 		}
 		tableRow1.addView(editText1);
 		tableRow1.addView(imgView);
 		
 		imgView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
 		
 		TableRow tableRow3 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
 		tableRow3.removeAllViews();
 		if( selectedoperatorshortcd2.equalsIgnoreCase("MahanagarGas")  ){
 			tableRow3.removeAllViews();
 			editText3 = getEditText3() ;
 			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
 			editText3.setHint("Bill Group");
 			tableRow3.addView(editText3);
 		}
 		
 		
 		
 		TableRow tableRow33 = (TableRow) myDialog.findViewById(R.id.tableRow22my);
 		editText5 = getEditText5() ;
 		editText5.setInputType(InputType.TYPE_CLASS_TEXT);
 		editText5.setHint("Cust Name");
 		tableRow33.addView(editText5);
 		
 		TableRow tableRow24 = (TableRow) myDialog.findViewById(R.id.tableRow3my);
 		editText6 = getEditText6() ;
 		editText6.setInputType(InputType.TYPE_CLASS_NUMBER);
 		editText6.setFilters(new InputFilter[] {new LengthFilter(10)});
 		editText6.setHint("Cust Mobile No");
 		
 		tableRow24.addView(editText6);
 		
 		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow5my);
 		editText2 = getEditText2() ;
 		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
 		editText2.setFilters(new InputFilter[] {new LengthFilter(8)});
 		editText2.setHint("Amount");
 		tableRow2.addView(editText2);
 		
 		Button btnbsnlinfo = (Button) myDialog.findViewById(R.id.btnbsnlinfo);
 		Button btnbsnlinfovalidity = (Button) myDialog.findViewById(R.id.btnbsnlinfovalidity);
 		if ( selectedoperatorshortcd2.equalsIgnoreCase("BSNL") ) {
 			btnbsnlinfo.setVisibility(View.VISIBLE);
 			btnbsnlinfovalidity.setVisibility(View.GONE);
 		}else{
 			btnbsnlinfo.setVisibility(View.GONE);
 			btnbsnlinfovalidity.setVisibility(View.GONE);
 		}
 		
 		
 		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String mob = editText1.getText().toString().trim();
				if ( mob.length() != 10 ) {
					Toast.makeText(HomeScreenActivity.this, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else{
					getBSNLpostpaid(mob);
				}
			}
		});
 		
 		Button textcustinfoutility = (Button) myDialog.findViewById(R.id.BTN_dthroffer);
 		textcustinfoutility.setText("Bill Fetch Info");
 		textcustinfoutility.setVisibility(View.VISIBLE);
 		
		textcustinfoutility.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String accno = editText1.getText().toString().trim();
				
				if ( accno.length() <= 0) {
					Toast.makeText(HomeScreenActivity.this, "Invalid Number.", Toast.LENGTH_LONG).show();
				}else{
					
					
					String billfetchurl ;
					String accnoParam = URLEncoder.encode(accno);
					String operatorParam = URLEncoder.encode(selectedoperatorshortcd2);
					if( custinfo.equalsIgnoreCase("gas") ){
						
						
						if ( selectedoperatorshortcd2.equalsIgnoreCase("MahanagarGas")) {
							String billgrp = editText3.getText().toString().trim();
							if ( billgrp.length() <= 0) {
								Toast.makeText(HomeScreenActivity.this, "Invalid Bill Group.", Toast.LENGTH_LONG).show();
								return ;
							}else{
								billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
								billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
								billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
								billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
								billfetchurl = billfetchurl.replaceAll("<op1>", URLEncoder.encode(billgrp)) ;
								billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
							}
							
							
						}else{
							billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
							billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
							billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
							billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
							billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
							billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						}
						
					}else if( custinfo.equalsIgnoreCase("wat") ){
						
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
						billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
						billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
						billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
						billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
						billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						
					}else if( custinfo.equalsIgnoreCase("bro") ){
						
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
						billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
						billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
						billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
						billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
						billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						
					}else if( custinfo.equalsIgnoreCase("pp") ){
						
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>" ;
						billfetchurl = billfetchurl.replaceAll("<srtyp>", "BP") ;
						billfetchurl = billfetchurl.replaceAll("<opnm>", operatorParam) ;
						billfetchurl = billfetchurl.replaceAll("<accno>", accnoParam) ;
						billfetchurl = billfetchurl.replaceAll("<op1>", "") ;
						billfetchurl = billfetchurl.replaceAll("<op2>", "") ;
						
						
					}else{
						Toast.makeText(HomeScreenActivity.this, "Customer Info not available for "+selectedoperatorshortcd2, Toast.LENGTH_LONG).show();
						return ;
					}
					
					final String billfetchurlfinal = billfetchurl ;
					System.out.println("billfetchurlfinal=="+billfetchurlfinal);
					
					final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
					progressDialog.setIcon(R.drawable.smallicon);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					
					
					
					Thread th = new Thread() {
			        	   
			        	   
				private  String resp = "" ;
	  			   private Message grpresp = Message.obtain();
			  			   
	  			   private Handler grpmessageHandler2 = new Handler() {
	  				    
						@Override
						public void handleMessage(Message grpmsg) {
	  				        super.handleMessage(grpmsg);
	  				        switch (grpmsg.what) {
	  				        
					        case 2:
					        	
					        	progressDialog.dismiss();
					        	if (!resp.equalsIgnoreCase("")) {
					        		try {
					        			resp = "["+resp+"]";
					        			
					        			JSONArray ja = new JSONArray(resp);
					        			for(int i=0; i<ja.length(); i++){
					        				JSONObject jo = ja.getJSONObject(i);
					        				// The bill fields come as <..> groups; turn them into a comma separated list
					        				String tel1=jo.getString("Message").trim().replace("<", "").replace(">", ",").trim();
											String fnlmsg=tel1.substring(0, tel1.length()-1).trim();
											String billamount="";
											String billno="";
											String billdate="";
											String billduedate="";
											String outstandingamount="";
											String partialbill="";
											String custname="";
											try{
												String []arr=fnlmsg.split(",");
												billamount=billamount+arr[0].trim();
												if( billamount.contains(".") ){
													billamount = billamount.substring(0, billamount.lastIndexOf(".")).trim() ;
												}
												billno=billno+arr[1].trim();
												billdate=billdate+arr[2].trim();
												billduedate=billduedate+arr[3].trim();
												outstandingamount=outstandingamount+arr[4].trim();
												partialbill=partialbill+arr[5].trim();
												custname=custname+arr[6].trim();
											}catch(Exception e){
												
											}
											
											
											final Dialog dialog = new Dialog(HomeScreenActivity.this);
								    		
								    		dialog.getWindow();
								    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

								    		dialog.setContentView(R.layout.dthcustinfodialog);
								    		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
								    		dialog.setCancelable(true);
								    	    
								    	    TextView textcustinfottl = (TextView) dialog.findViewById(R.id.textcustinfottl);
								    	    TextView textdthoperator = (TextView) dialog.findViewById(R.id.textdthoperator);
								    	    TextView textdthcustname = (TextView) dialog.findViewById(R.id.textdthcustname);
								    	    TextView textdthstatus = (TextView) dialog.findViewById(R.id.textdthstatus);
								    	    TextView textdthmonthrech = (TextView) dialog.findViewById(R.id.textdthmonthrech);
								    	    TextView textdthbalance = (TextView) dialog.findViewById(R.id.textdthbalance);
								    	    TextView textdthplan = (TextView) dialog.findViewById(R.id.textdthplan);
								    	    TextView textdthnextrech = (TextView) dialog.findViewById(R.id.textdthnextrech);
								    	    Button textdthcustclose = (Button) dialog.findViewById(R.id.textdthcustclose);
								    		
								    		
								    		
								    		textcustinfottl.setText("Customer Info");
								    	    textdthoperator.setText(selectedoperatorshortcd2);
								    	    textdthcustname.setText("Cust Name : "+custname);
								    	    textdthstatus.setText("Bill No : "+billno+ "\nPatial Pay : "+partialbill);
								    	    textdthmonthrech.setText("Bill Amount : "+billamount);
								    	    textdthbalance.setText("Bill Date : "+billdate);
								    	    textdthplan.setText("Due Date : "+billduedate);
								    	    textdthnextrech.setText("Outstanding Amount : "+outstandingamount);
								    	    
								    	    editText2.setText(""+billamount);
											
								    	    textdthcustclose.setOnClickListener(new View.OnClickListener() {
								    		
									    		@Override
									    		public void onClick(View v) {
									    			dialog.dismiss();
									    			
									    		}
								    	    	
								    	    });
								    	    
								    	    dialog.show();
											
			        				}
	
	
					        		} catch (Exception e) {
					        			e.printStackTrace();
									     
					        			Toast.makeText(HomeScreenActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
					        		}
					        	}else{          		
					        		Toast.makeText(HomeScreenActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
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
												grpresp.what = 2;
								    			resp = CustomHttpClient.executeHttpGet(billfetchurlfinal);
								    			System.out.println("oper=="+resp);
								     			
												Bundle b = new Bundle();
								        	    b.putString("text", "");
								        	    grpresp.setData(b);
								        	    
									} 
									catch (Exception e) {
										
										Bundle b = new Bundle();
						        	    b.putString("text", "");
						        	    grpresp.setData(b);
									    e.printStackTrace();
									    resp="";
									    
									}
									
									// send message to handler to update the UI
									grpmessageHandler2.sendMessage(grpresp);
						     }
						      
						};
						
						th.start(); 	  		
					
					
					
					
				}
				
			}
		});
		
		
		
 		myDialog.show();
 	
		
	}
	
	private void getBalanceCode(){
    	  
    	    dialog=new Dialog(this);
	    	dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater12 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView112 	   = inflater12.inflate(R.layout.balancecode, null);
			dialog.setContentView(dialogView112);
			dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		    dialog.show();
    	  
    	
    }
	
	
	private void masterDistributorForm(){
		myDialog = getMyDialogHome() ;		
		editText1 = getEditText1() ;
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
 		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
 		editText1.setHint("User Name");
 		tableRow1.addView(editText1);
		
		editText2 = getEditText2() ;
 		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
 		editText2.setFilters(new InputFilter[] {new LengthFilter(10)});
 		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
 		editText2.setHint("Mobile No");
 		tableRow2.addView(editText2);
 		
 		myDialog.show();
		
	}

	protected void methodOperatorSelectHome(String menuname,int selectedMenuIndex2) {		
		switch (selectedMenuIndex2) {
		case 1:
			getMobileDialogHome();
			break;
		case 2:
			getDTHDialogHome();
			break;
		case 3:
			getSTVDialogHome();
			break;
		default:
			break;
		}
	}

	private String getCommandString() {
		String command ="";
		String value1 ="";

		if(editText1 != null) {
			value1 = editText1.getText().toString();
		}
		if(editText2!=null){
			value2 = editText2.getText().toString();
		}
		if(editText3!=null){
			editText3.getText().toString();
		}
		if(editText4!=null){
			editText4.getText().toString();
		}
		if(editText5!=null){
			editText5.getText().toString();
		}
		if(editText6!=null){
			editText6.getText().toString();
		}
		
		Log.d("command", ":spinnerSelection>" + selectedoperatornameHome);
		
		System.out.println("Selected Menu index:: = "+selectedMenuIndex1);
		String uttt11 = PreferenceManager.getDefaultSharedPreferences(
				 HomeScreenActivity.this).
				 getString("ut_type",
				 "Unknown");
		if(uttt11.equalsIgnoreCase("FOS")){
	    	
	    	
	    	
	    	if( selectedMenuIndex1 ==0 || selectedMenuIndex1 == 3 ){
	    		command = gprscommandsFOSGPRS[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
	    	}else if( selectedMenuIndex1 ==1 || selectedMenuIndex1 == 2 || selectedMenuIndex1 == 5   ){
	    		command = gprscommandsFOSGPRS[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
	    	}else if( selectedMenuIndex1 ==4  ){
	    		command = gprscommandsFOSGPRS[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;
	    	}
	    		
	  	  
	      	
		}else if(uttt11.toLowerCase().equalsIgnoreCase("dealer")||uttt11.toLowerCase().equalsIgnoreCase("user")){
    		
    	    if( selectedMenuIndex1 ==4 || selectedMenuIndex1 ==6 || selectedMenuIndex1 == 9 || selectedMenuIndex1 == 10 ){
    	    	command = gprscommandsusr[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 ==5 || selectedMenuIndex1 == 8 ){
    			command = gprscommandsusr[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 ==12 ){
    			
    			command = gprscommandsusr[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;
    		}else if( selectedMenuIndex1 == 7 ){
    			command = gprscommandsusr[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN+" "+URLEncoder.encode(value2);
    		}
		}else if(uttt11.toLowerCase().equalsIgnoreCase("admin")){
    		if( selectedMenuIndex1 ==5 || selectedMenuIndex1 ==7 || selectedMenuIndex1 ==8 || selectedMenuIndex1 ==9 ){
    			command = gprscommandsadmin[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 == 4 ){
    			command = gprscommandsadmin[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN;
			}else if( selectedMenuIndex1 == 2 || selectedMenuIndex1 == 3 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommandsadmin[selectedMenuIndex1]+" "+value1+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 6 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommandsadmin[selectedMenuIndex1]+" "+value1.replace(" ", "_")+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 10 ){
				
				
				command = gprscommandsadmin[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;
				
			}
		}else{
			if( selectedMenuIndex1 ==5 || selectedMenuIndex1 ==7 || selectedMenuIndex1 == 11 || selectedMenuIndex1 == 10 ){
    	    	command = gprscommands[selectedMenuIndex1]+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 ==4 || selectedMenuIndex1 == 9 ){
    			command = gprscommands[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN;
    		}else if( selectedMenuIndex1 == 2 || selectedMenuIndex1 == 3 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommands[selectedMenuIndex1]+" "+value1+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 6 ){
				
				System.out.println("GPRS menu selection--- If state;");
				
				command = gprscommands[selectedMenuIndex1]+" "+value1.replace(" ", "_")+" "+value2+" "+AppUtils.RECHARGE_REQUEST_PIN;
				
			}else if( selectedMenuIndex1 == 13 ){

				command = gprscommands[selectedMenuIndex1]+" "+URLEncoder.encode(value1)+" "+value2;

			}else if( selectedMenuIndex1 == 8 ){

				command = gprscommands[selectedMenuIndex1]+" "+value1+" "+AppUtils.RECHARGE_REQUEST_PIN+" "+URLEncoder.encode(value2);

			}
		}
		
		
		
		reset();
		return command;
	}

/*
 * Builds the dialogs for confirming and viewing recharge details and the mobile
 * recharge screen, and looks up the operator for a mobile number in a background thread.
 */
	private void reset()
	{
		if (editText1 != null)
		{
			editText1.setText("");
		}
		if (editText2 != null)
		{
			editText2.setText("");
		}
	}

	private void createConfirmDialog(final String message)
	{
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Confirm Details");
		String msg = "";
		String maskedPw = "";
		// Mask the PIN before the command is shown
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++)
		{
			maskedPw += "*";
		}
		msg = message.replace(" "+AppUtils.RECHARGE_REQUEST_PIN, " "+maskedPw);			
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);
		dialog.setCancelable(true);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				try
				{
					buttonOK.setVisibility(View.INVISIBLE);					
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, message);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Error in sending request.", Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void getInfoDialog(final String message)
	{
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Info");

		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	private void getInfoDialogFOS(final String message)
	{
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Recharge Info");

		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		System.out.println("received---message===>"+message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	private void getMobileDialogHome()
	{
		final Dialog dialog = new Dialog(HomeScreenActivity.this);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_mobilerecharge);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.setCancelable(false);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText("Mobile Recharge");
		final Spinner commonSpinner22 = (Spinner) dialog.findViewById(R.id.commonSpinner);
		final EditText rechedtmobile = (EditText) dialog.findViewById(R.id.rechedtmobile);
		Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);		
		final EditText rechedtamount = (EditText) dialog.findViewById(R.id.rechedtamount);		
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);

		final TableRow tableRowplanoffer = (TableRow) dialog.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
		Button textViewplanrrh = (Button) dialog.findViewById(R.id.textViewplanrrh);
		textViewplanrrh.setVisibility(View.VISIBLE);
		textViewplanh.setVisibility(View.VISIBLE);

		final TableRow tableRowjio = (TableRow) dialog.findViewById(R.id.tableRowjio);
		Button btnjioname = (Button) dialog.findViewById(R.id.btnjioname);
		Button btnjiootp= (Button) dialog.findViewById(R.id.btnjiootp);
		final TableRow tableRowbsnl = (TableRow) dialog.findViewById(R.id.tableRowbsnl);
		Button btnbsnlinfo= (Button) dialog.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity= (Button) dialog.findViewById(R.id.btnbsnlinfovalidity);

		rechedtmobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		rechedtamount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		rechedtmobile.setHint("Mobile Number");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");
		
		CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner, mobileProviderArray, mobileProviderArrayImages);		
		commonSpinner22.setAdapter(adapter);

		rechedtmobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable paramAnonymousEditable) {
			}
			@Override
			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
			}
			@Override
			public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
				String para= ""+paramAnonymousCharSequence;
				// Look up the operator once a full mobile number is entered
				if(para.length()==10){
					String url= new String("http://plans.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>").replaceAll("<mobi>", para);
					getopratorbb(url, mobileProviderArray, commonSpinner22);
				}
			}
		});

		rechbtnphbook.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View arg0)
			{
				FetchFromContact(rechedtmobile);
			}
		});

		buttonOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String value1 = rechedtmobile.getText().toString().trim();
				String value2 = rechedtamount.getText().toString().trim();
				if (value1.length() != 10)
				{
					rechedtmobile.setError("Please Enter Correct Mobile No");
				}
				else if (value2.length() <= 0)
				{
					rechedtamount.setError("Please Enter Amount");
				}
				else
				{
					int spinindex=commonSpinner22.getSelectedItemPosition();
					String opsh= mobileProviderArray[spinindex];
					String command = "Rr " + opsh + " " + value1 + " " + value2 + " " + AppUtils.RECHARGE_REQUEST_PIN ;
					createConfirmDialog(command);
					dialog.dismiss();	
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dialog.dismiss();
			}
		});
		commonSpinner22.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{			
				String oppoffer=mobileProviderArray[arg2];
				if(oppoffer.equalsIgnoreCase("RelianceJio")){
					tableRowjio.setVisibility(View.VISIBLE);
				}else{
					tableRowjio.setVisibility(View.GONE);
				}
				if(oppoffer.equalsIgnoreCase("BSNL")){
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("BSNL Validity");
				}else if(oppoffer.equalsIgnoreCase("Vodafone")){
					tableRowbsnl.setVisibility(View.VISIBLE);
					btnbsnlinfo.setVisibility(View.GONE);	
					btnbsnlinfovalidity.setVisibility(View.VISIBLE);
					btnbsnlinfovalidity.setText("Vodafone Validity");
				}else{
					tableRowbsnl.setVisibility(View.GONE);
					btnbsnlinfo.setVisibility(View.GONE);	
					btnbsnlinfovalidity.setVisibility(View.GONE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		btnbsnlinfovalidity.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else{
					int spinindex=commonSpinner22.getSelectedItemPosition();
					String opsh= mobileProviderArray[spinindex];
					if(opsh.equalsIgnoreCase("BSNL")){
						getBSNLvalidity(mob);
					}else if(opsh.equalsIgnoreCase("Vodafone")){
						getVodafonevalidity(mob);
					}
				}						
			}
		});

		btnbsnlinfo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}else{
					getBSNLprepaid(mob);
				}			
			}
		});
		btnjioname.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}
				else
				{
					getJioName(mob);
				}			
			}
		});
		btnjiootp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mob= rechedtmobile.getText().toString().trim();
				if(mob.length()!=10)
				{
					Toast.makeText(conthome,"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				}
				else
				{
					getJiodetailotp(mob);
				}
			}
		});
		textViewplanh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{

				int spinindex=commonSpinner22.getSelectedItemPosition();
				String opsh= mobileProviderArray[spinindex];
				String opshplan= mobileProviderArraySimple[spinindex];
				if(opshplan.equalsIgnoreCase("")){
					final Dialog viewDialog1123 = new Dialog(conthome);
					viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater li = (LayoutInflater)conthome.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					int layout = R.layout.ireffplanlist;
					View dialogView1123 = li.inflate(layout, null);
					viewDialog1123.setContentView(dialogView1123);
					viewDialog1123.setCancelable(false);				
					viewDialog1123.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					viewDialog1123.show();

					LinearLayout layout2 = (LinearLayout)dialogView1123.findViewById(R.id.linlaybackweb);

					WebView webplan = (WebView)dialogView1123.findViewById(R.id.webplan);
					WebSettings webSetting = webplan.getSettings();
					webSetting.setJavaScriptEnabled(true);
					webplan.loadUrl("http://www.ireff.in");
					webplan.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(final WebView webView, final String url)
						{
							webView.loadUrl(url);
							return false;
						}
					});
					viewDialog1123.setOnKeyListener(new Dialog.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) {
							if(keyCode==KeyEvent.KEYCODE_BACK)
							{
								viewDialog1123.dismiss();
							}
							return true;
						}
					});		

				}else{
					final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
					dialog2.getWindow();
					dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog2.setContentView(R.layout.simpleplandialog);
					dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
					textoperator.setText(opsh);
					dialog2.setCancelable(false);
					final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);

					CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner, circlenameplan, circlenameplanImage);		
					spinplancircle.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					spinplancircle.setSelection(5);
					Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
					Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);
					try {
						spinplancircle.setSelection(5);
					} catch (Exception e) {

					}
					btn_frgtsubmit.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(final View v)
						{								
							int poss=spinplancircle.getSelectedItemPosition();
							String cirr= circlenameplan[poss];
							dialog2.dismiss();
							String url= new String("http://plans.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>");
							url=url.replaceAll("<optr>",URLEncoder.encode(opshplan));
							url=url.replaceAll("<cirl>",URLEncoder.encode(cirr));
							getSimplePlan(url, rechedtamount);
						}
					});
					btn_frgtcancel.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(final View v)
						{
							dialog2.dismiss();
						}
					});
					dialog2.show();
				}

			}
		});
		textViewplanrrh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				String mobb= rechedtmobile.getText().toString().trim();
				int spinindex=commonSpinner22.getSelectedItemPosition();
				String s= mobileProviderArray[spinindex];
				String opshroff= mobileProviderArrayRoffer[spinindex];
				if(mobb.length()==10){
					if(!opshroff.equalsIgnoreCase("")){
						String url= new String("http://plans.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
						url=url.replaceAll("<optr>",URLEncoder.encode(opshroff)).replaceAll("<mobi>",mobb);
						getRofferh(url, rechedtamount);
					}else{
						Toast.makeText(HomeScreenActivity.this, "R-Offer Not Available For "+s, Toast.LENGTH_LONG).show();
					}					
				}else{
					Toast.makeText(HomeScreenActivity.this, "Invalid Mobile No", Toast.LENGTH_LONG).show();
				}	
			}
		});

		dialog.show();
	}

	protected void getopratorbb(final String url, final String[] providers, final Spinner opetorspinner) {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Finding Operator!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread1 = new Thread() {
			Message grpresp = Message.obtain();
			String resp = "";
			public void run()
			{
				try
				{
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(url);	
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				}
				catch (Exception e)
				{
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					resp ="";
				}
				grpmessageHandler2.sendMessage(grpresp);
			}

			// Created on the calling (UI) thread, so results are handled there
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(final Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						progressDialog.dismiss();
						if(!resp.equalsIgnoreCase("")){
							try {
								JSONObject jo1=new JSONObject(resp);
								String plansDetails="["+jo1.getString("records")+"]";
								System.out.println("plansDetails=="+plansDetails);
								JSONArray japp= new JSONArray(plansDetails);
								for (int ii = 0; ii < japp.length(); ii++)
								{
									String Operator=japp.getJSONObject(ii).getString("Operator");
									for (int i = 0; i < providers.length; i++) {
										String spinOp= providers[i].trim();
										if (Operator.contains(spinOp)||spinOp.contains(Operator)) {
											opetorspinner.setSelection(i);
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(HomeScreenActivity.this, "Operator Not Available", Toast.LENGTH_LONG).show();
							}
						}else{
							Toast.makeText(HomeScreenActivity.this, "Operator Not Available", Toast.LENGTH_LONG).show();
						}
						break;
					}
				}
			};
		};
		thread1.start();
	}

/*
 * Fetches recharge plans over HTTP on a worker thread and shows them in a full-screen dialog,
 * grouped by category. getSimplePlan shows a progress dialog, then starts a Thread. While that
 * Thread is being constructed, it creates a Handler on the calling thread. The thread stores the
 * response text in a field and posts one message with what 2 to that Handler. The Handler parses
 * the JSON into ModelPlanMain entries, one per category found, each holding ModelPlanSub rows. It
 * then dismisses the progress dialog and, if any category parsed, builds the dialog, where
 * clicking a category label swaps the list to that category's rows.
 */
/**
 * Activity on BaseActivity whose plan lookup keeps nothing in activity fields; the parsed plan
 * list lives only in the handler and the dialog's click listeners.
 */
	/**
	 * Must be called on a thread that has a Looper, because the Handler is built while the
	 * anonymous Thread is constructed and binds to the caller's Looper; the toasts and dialogs
	 * made later run there too. parameter22 goes unchanged to CustomHttpClient.executeHttpGet, and
	 * edtamonut is only handed on to each TansAdapterPlan.
	 */
	private void getSimplePlan(String parameter22, final EditText edtamonut) {
		// Shown before the thread starts and dismissed only inside the handler's case 2, so it
		// stays up through both the request and the parse, on success and failure alike.
		final ProgressDialog progressDialog = new ProgressDialog(this);		

		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// The anonymous subclass keeps its state in fields: resp is written by run on the worker
		// thread and read by the handler, and grpresp is the one message posted at the end of run.
		new Thread() {

			// Assigned in the instance initializer below, which runs during construction on the
			// thread calling getSimplePlan, not inside run.
			private Handler grpmessageHandler;

			public void run() {
				try {
					// Set before the request so the message still carries what 2 if executeHttpGet
					// throws; the handler acts only on case 2, so a failed request still reaches
					// the empty-response branch and closes the progress dialog.
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(parameter22);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);

				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					// Any failure leaves resp empty, which the handler treats the same as a
					// request that returned no plans.
					resp ="";}
				// Sent on both the success and failure paths, so the handler runs exactly once per
				// started request.
				grpmessageHandler.sendMessage(grpresp);
			}

			String resp = "";

			// Obtained from the message pool when the thread object is built; sendMessage fills in
			// its target handler.
			Message grpresp = Message.obtain();

			{
				// Handler() with no Looper argument binds to the constructing thread's Looper, so
				// handleMessage runs on that thread and may touch views; on a thread without a
				// Looper this throws before start is ever called.
				grpmessageHandler = new Handler() {

					public void handleMessage(Message grpmsg) {
						super.handleMessage(grpmsg);
						// Only what 2 is handled; any other value would leave the progress dialog
						// showing.
						switch (grpmsg.what) {
						case 2:
							// Collects one ModelPlanMain per category that parsed, in the fixed
							// order FULLTT, TOPUP, 3G/4G, RATE CUTTER, 2G, SMS, Romaing, COMBO,
							// FRC for each record; the click listeners below capture this same
							// list.
							List<ModelPlanMain> mainplanlist = new ArrayList<ModelPlanMain>();
							// An empty response skips parsing entirely and goes straight to the
							// Plan Not Available toast.
							if (!resp.equalsIgnoreCase("")) {
								try {
									
									JSONObject jo1 = new JSONObject(resp);
									// The records value is read as text and wrapped in brackets so
									// it parses as an array of records. For records
									// {"FULLTT":[...]} this gives [{...}] with one element. If
									// records were itself an array, the result is an array of
									// arrays, getJSONObject below throws, and the outer catch
									// reports Plan Not Available.
									String plansDetails = "["+jo1.getString("records")+"]";
									System.out.println("plansDetails=="+plansDetails);
									
									JSONArray japp = new JSONArray(plansDetails);

									// Every record is scanned for all nine category keys, so two
									// records with the same key add two entries of the same
									// category; the click handlers then show only the first.
									for (int ii = 0; ii < japp.length(); ii++) {

										JSONObject jo = japp.getJSONObject(ii);
										String FULLTT;
										JSONArray ja2;
										ModelPlanMain mpm;
										JSONObject jo2;
										String rs, desc, last_update, validity;
										// Each category has its own try, so a problem drops just
										// that category. jo.getString throws when the key is
										// absent, and a row lacking rs, desc, validity or
										// last_update aborts the loop before mpm is added,
										// discarding the rows already read.
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											// ::::::::FULLTT::::::::
											FULLTT = jo.getString("FULLTT");
											System.out.println(ii+"==FULLTT==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("FULLTT");
											// The category value is parsed again as an array of
											// row objects; an empty array still adds the category,
											// with no rows, which later shows as an empty list.
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												// All four fields are required and trimmed, and kept
												// as text with no numeric conversion, so an rs of "
												// 199 " is stored as "199".
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											// Added only after every row has parsed, so a category
											// is either complete or absent, never partial.
											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										// This and the following blocks repeat the FULLTT steps
										// for one key each; the category string set on mpm must
										// match the key read, because the click handlers look
										// entries up by that string.
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("TOPUP");
											System.out.println(ii+"==TOPUP==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("TOPUP");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("3G/4G");
											System.out.println(ii+"==3g4g==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("3G/4G");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("RATE CUTTER");
											System.out.println(ii+"==ratecutter==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("RATE CUTTER");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("2G");
											System.out.println(ii+"==2g==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("2G");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("SMS");
											System.out.println(ii+"==sms==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("SMS");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											// The key is read with the spelling Romaing, and the
											// same spelling is stored as the category that
											// textViewromaing later searches for.
											FULLTT = jo.getString("Romaing");
											System.out.println(ii+"==romaing==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("Romaing");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("COMBO");
											System.out.println(ii+"==combo==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("COMBO");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											List<ModelPlanSub> subplanlist = new ArrayList<ModelPlanSub>();
											FULLTT = jo.getString("FRC");
											System.out.println(ii+"==frc==" +FULLTT);
											mpm = new ModelPlanMain();
											mpm.setCategory("FRC");
											ja2 = new JSONArray(FULLTT);
											for (int i = 0; i < ja2.length(); i++) {
												jo2 = ja2.getJSONObject(i);
												rs = jo2.getString("rs").trim();
												desc = jo2.getString("desc")
														.trim();
												validity = jo2.getString(
														"validity").trim();
												last_update = jo2.getString(
														"last_update").trim();
												ModelPlanSub mps = new ModelPlanSub();
												mps.setRs(rs);
												mps.setDesc(desc);
												mps.setValidity(validity);
												mps.setLast_update(last_update);
												subplanlist.add(mps);
											}

											mpm.setPlandetails(subplanlist);
											mainplanlist.add(mpm);
										} catch (Exception e) {
											e.printStackTrace();
										}
										
									}

								} catch (Exception e) {
									// A failure outside the per-category blocks, such as bad outer
									// JSON or a non-object record, discards every category already
									// collected, so nothing partial is shown.
									mainplanlist.clear();
									e.printStackTrace();
									Toast.makeText(HomeScreenActivity.this,
											"Plan Not Available",
											Toast.LENGTH_LONG).show();

								}
							} else {
								mainplanlist.clear();
								// Same message as the parse-failure path, so the user cannot tell
								// a failed request from a malformed reply.
								Toast.makeText(HomeScreenActivity.this,
										"Plan Not Available",
										Toast.LENGTH_LONG).show();
							}

							// Dismissed before the size check so it closes in every outcome,
							// including a reply that parsed but held no known category, which
							// shows neither a toast nor a dialog.
							progressDialog.dismiss();
							if (mainplanlist.size() > 0) {
								System.out.println("dialog open=========");
								final Dialog dialog = new Dialog(
										HomeScreenActivity.this);
								dialog.getWindow();
								// requestWindowFeature has to run before setContentView; Android
								// throws if window features are requested after content is set.
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.planlist_main);
								// Makes the dialog window fill the parent in both directions.
								dialog.getWindow().setLayout(
										LayoutParams.FILL_PARENT,
										LayoutParams.FILL_PARENT);
								// Back dismisses the dialog; the parsed list is then dropped along
								// with its listeners.
								dialog.setCancelable(true);
								// The category title and the list view are shared by every label
								// listener below; each one rewrites the title and replaces the
								// adapter.
								final TextView textViewcategory = (TextView) dialog
										.findViewById(R.id.textViewcategory);
								final TextView textViewfulltt = (TextView) dialog
										.findViewById(R.id.textViewfulltt);
								final TextView textViewtopup = (TextView) dialog
										.findViewById(R.id.textViewtopup);
								final TextView textView3g4g = (TextView) dialog
										.findViewById(R.id.textView3g4g);
								final TextView textViewratecutter = (TextView) dialog
										.findViewById(R.id.textViewratecutter);
								final TextView textView2g = (TextView) dialog
										.findViewById(R.id.textView2g);
								final TextView textViewsms = (TextView) dialog
										.findViewById(R.id.textViewsms);
								final TextView textViewromaing = (TextView) dialog
										.findViewById(R.id.textViewromaing);
								final TextView textViewcombo = (TextView) dialog
										.findViewById(R.id.textViewcombo);
								final TextView textViewfrc = (TextView) dialog
										.findViewById(R.id.textViewfrc);
								final ListView lazyList = (ListView) dialog
										.findViewById(R.id.lazyList1);
								try{
								// Opens on FULLTT if that category parsed; otherwise the list
								// starts with no adapter and the title keeps whatever the layout
								// gave it until a label is clicked.
								for (int i = 0; i < mainplanlist.size(); i++) {
									if (mainplanlist.get(i).getCategory()
											.equalsIgnoreCase("FULLTT")) {
										List<ModelPlanSub> plansub = mainplanlist
												.get(i).getPlandetails();
										textViewcategory.setText("FULLTT");
										// A new adapter is built on each switch and receives the
										// row list, the dialog and the amount field passed to
										// getSimplePlan, so whatever it does with a chosen row
										// acts on that field and dialog.
										TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
												HomeScreenActivity.this,
												plansub, dialog, edtamonut);
										lazyList.setAdapter(adapteroffhtt);
										adapteroffhtt.notifyDataSetChanged();
										// The break keeps only the first matching entry when a
										// category appears more than once.
										break;
									}
								}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
								// Each label's listener repeats the same search with its own
								// category string; if that category did not parse, the loop finds
								// nothing and the click leaves the current list as it was.
								textViewfulltt
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"FULLTT")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("FULLTT");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// TOPUP lookup; it must use the same string the parsing block
								// stored for that key.
								textViewtopup
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"TOPUP")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("TOPUP");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// The slash in 3G/4G is part of the category string and must match
								// the parsed key exactly.
								textView3g4g
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"3G/4G")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("3G/4G");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// Matching ignores case but not spacing, so RATE CUTTER needs its
								// single space as in the parsing block.
								textViewratecutter
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"RATE CUTTER")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("RATE CUTTER");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// 2G lookup, same search and adapter swap as the other labels.
								textView2g
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"2G")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("2G");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// SMS lookup; clicking it before any SMS rows parsed changes
								// nothing on screen.
								textViewsms
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"SMS")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("SMS");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// Uses the Romaing spelling, which must stay identical to the key
								// and category in the parsing block.
								textViewromaing
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"Romaing")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("Romaing");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// COMBO lookup, same search and adapter swap as the other labels.
								textViewcombo
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"COMBO")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("COMBO");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
								// FRC is the last category parsed and the last label wired before
								// the dialog is shown.
								textViewfrc
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												try{
												for (int i = 0; i < mainplanlist
														.size(); i++) {
													if (mainplanlist.get(i)
															.getCategory()
															.equalsIgnoreCase(
																	"FRC")) {
														List<ModelPlanSub> plansub = mainplanlist
																.get(i)
																.getPlandetails();
														textViewcategory
																.setText("FRC");
														TansAdapterPlan adapteroffhtt = new TansAdapterPlan(
																HomeScreenActivity.this,
																plansub, dialog, edtamonut);
														lazyList
																.setAdapter(adapteroffhtt);
														adapteroffhtt
																.notifyDataSetChanged();
														break;
													}
												}
												}
												catch (Exception e) {
													e.printStackTrace();
												}
											}
										});

								// Shown only after every listener is attached and the opening
								// category is loaded.
								dialog.show();
							}
							else{
								// No toast on this path; the user sees only the progress dialog
								// close.
								System.out.println("list empty=======");
							}
						}
					}
				};

			}

		}.start();
	}

    protected void getRofferh(final String requestUrl2,
                              final EditText edtamonut) {

        final ProgressDialog progressDialog = new ProgressDialog(
                HomeScreenActivity.this);
        progressDialog.setIcon(R.drawable.smallicon);
        progressDialog.setTitle("Sending Request!!!");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();


        Thread splashTread = new Thread() {

            String resp = "";
            Message grpresp = Message.obtain();
            private Handler grpmessageHandler2 = new Handler() {
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);

                    switch (grpmsg2.what) {
                        case 2:
                            String mobile1 = "";
                            String operator1 = "";
                            List<ModelClassRoffer> offerlistarr = new ArrayList<ModelClassRoffer>();
                            offerlistarr.clear();
                            if (!resp.equalsIgnoreCase("")) {
                                try {
                                    resp = "[" + resp + "]";
                                    JSONArray ja = new JSONArray(resp);
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject jo = ja.getJSONObject(i);
                                        mobile1 = jo.getString("tel")
                                                .trim();
                                        operator1 = jo
                                                .getString("operator").trim();
                                        String records1 = jo.getString("records").trim();
                                        JSONArray jarr = new JSONArray(records1);
                                        for (int i5 = 0; i5 < jarr.length(); i5++) {
                                            JSONObject jorr = jarr.getJSONObject(i5);
                                            String rs1 = jorr.getString("rs").trim();
                                            String desc1 = jorr.getString("desc").trim();
                                            ModelClassRoffer mcr = new ModelClassRoffer();
                                            mcr.setRs(rs1);
                                            mcr.setDesc(desc1);
                                            offerlistarr.add(mcr);
                                        }
                                    }
                                } catch (Exception e) {
                                    offerlistarr.clear();
                                    e.printStackTrace();
                                    Toast.makeText(HomeScreenActivity.this,
                                            "Plan Not Available", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                offerlistarr.clear();
                                Toast.makeText(HomeScreenActivity.this,
                                        "Plan Not Available", Toast.LENGTH_LONG).show();
                            }
                            progressDialog.dismiss();
                            if (offerlistarr.size() > 0) {
                                Dialog dialog2 = new Dialog(HomeScreenActivity.this);
                                dialog2.getWindow();
                                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog2.setContentView(R.layout.rofferdialog);
                                dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                                TextView txtHeaderoff = (TextView) dialog2.findViewById(R.id.txtHeaderoff);
                                txtHeaderoff.setText(mobile1 + " - " + operator1);
                                dialog2.setCancelable(true);
                                ListView ListViewoff = (ListView) dialog2.findViewById(R.id.ListViewoff);
                                TansAdapteroffh adapteroffh = new TansAdapteroffh(HomeScreenActivity.this, offerlistarr, dialog2, edtamonut);
                                ListViewoff.setAdapter(adapteroffh);
                                adapteroffh.notifyDataSetChanged();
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

                    grpresp.what = 2;
                    resp = CustomHttpClient.executeHttpGet(requestUrl2);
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

        };
        splashTread.start();
    }

    private void getSTVDialogHome() {
        Dialog dialog = new Dialog(HomeScreenActivity.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mobilerecharge);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
        text.setText("Special Recharge");
        final Spinner commonSpinner44 = (Spinner) dialog.findViewById(R.id.commonSpinner);
        final EditText rechedtmobile = (EditText) dialog.findViewById(R.id.rechedtmobile);
        Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);
        final EditText rechedtamount = (EditText) dialog.findViewById(R.id.rechedtamount);
        Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
        Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
        final TableRow tableRowplanoffer = (TableRow) dialog.findViewById(R.id.tableRowplanoffer);
        tableRowplanoffer.setVisibility(View.VISIBLE);
        final Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
        final Button textViewplanrrh = (Button) dialog.findViewById(R.id.textViewplanrrh);
        textViewplanrrh.setVisibility(View.VISIBLE);
        textViewplanh.setVisibility(View.VISIBLE);

        final TableRow tableRowjio = (TableRow) dialog.findViewById(R.id.tableRowjio);
        Button btnjioname = (Button) dialog.findViewById(R.id.btnjioname);
        Button btnjiootp = (Button) dialog.findViewById(R.id.btnjiootp);
        final TableRow tableRowbsnl = (TableRow) dialog.findViewById(R.id.tableRowbsnl);
        final Button btnbsnlinfo = (Button) dialog.findViewById(R.id.btnbsnlinfo);
        final Button btnbsnlinfovalidity = (Button) dialog.findViewById(R.id.btnbsnlinfovalidity);
        rechedtmobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        rechedtamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        rechedtmobile.setHint("Mobile Number");
        rechedtamount.setHint("Amount");
        rechedtmobile.setText("");

        final CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner, stvProviders, stvProvidersImages);
        commonSpinner44.setAdapter(adapter);
        rechedtmobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String para = "" + s;
                if (para.length() == 10) {
                    String requestUrl = new String(
                            "http://api.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>")
                            .replaceAll("<mobi>", para);
                    getopratorbb(requestUrl, stvProviders, commonSpinner44);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rechbtnphbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FetchFromContact(rechedtmobile);

            }
        });

        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = rechedtmobile.getText().toString().trim();
                String value2 = rechedtamount.getText().toString().trim();

                if (value1.length() != 10) {
                    rechedtmobile.setError("Please Enter Correct Mobile No");
                } else if (value2.length() <= 0) {
                    rechedtamount.setError("Please Enter Amount");
                } else {

                    int spinindex = commonSpinner44.getSelectedItemPosition();
                    String opsh = stvProviders[spinindex];

                    String command = "STV " + opsh + " " + value1 + " " + value2
                            + " " + AppUtils.RECHARGE_REQUEST_PIN;
                    createConfirmDialog(command);
                    dialog.dismiss();

                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        commonSpinner44
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View selectedView, int position, long id) {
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
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        btnbsnlinfovalidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(conthome, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
                } else {
                    int spinindex = commonSpinner44.getSelectedItemPosition();
                    String opsh = stvProviders[spinindex];
                    if (opsh.equalsIgnoreCase("BSNL")) {
                        getBSNLvalidity(mob);
                    } else if (opsh.equalsIgnoreCase("Vodafone")) {
                        getVodafonevalidity(mob);
                    }
                }
            }
        });
        btnbsnlinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(conthome, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
                } else {
                    getBSNLprepaid(mob);

                }
            }
        });
        btnjioname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(conthome, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
                } else {
                    getJioName(mob);
                }
            }
        });
        btnjiootp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = rechedtmobile.getText().toString().trim();
                if (mob.length() != 10) {
                    Toast.makeText(conthome, "Invalid Mobile Number.", Toast.LENGTH_LONG).show();
                } else {
                    getJiodetailotp(mob);
                }
            }
        });


        textViewplanh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int spinindex = commonSpinner44.getSelectedItemPosition();
                String opsh = stvProviders[spinindex];
                String opshplan = stvProviderArraySimple[spinindex];

                if (opshplan.equalsIgnoreCase("")) {
                    final Dialog viewDialog1123 = new Dialog(conthome);
                    viewDialog1123.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    LayoutInflater li = (LayoutInflater) conthome
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView1123 = li.inflate(R.layout.ireffplanlist,
                            null);

                    viewDialog1123.setContentView(dialogView1123);
                    viewDialog1123.setCancelable(false);
                    viewDialog1123.getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    viewDialog1123.show();
                    LinearLayout layout = (LinearLayout) dialogView1123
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
                    viewDialog1123
                            .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(
                                        DialogInterface dialogInterface,
                                        int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        viewDialog1123.dismiss();
                                    }
                                    return true;
                                }
                            });

                } else {

                    final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
                    dialog2.getWindow();
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.simpleplandialog);
                    dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
                    textoperator.setText(opsh);
                    dialog2.setCancelable(false);
                    final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);
                    CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner, circlenameplan, circlenameplanImage);
                    spinplancircle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    spinplancircle.setSelection(5);
                    Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
                    Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);

                    try {
                        spinplancircle.setSelection(5);
                    } catch (Exception e) {
                    }

                    btn_frgtsubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int poss = spinplancircle.getSelectedItemPosition();
                            String cirr = circlenameplan[poss];
                            dialog2.dismiss();

                            String requestUrl = new String(
                                    "http://api.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>");
                            requestUrl = requestUrl.replaceAll("<optr>",
                                    URLEncoder.encode(opshplan));
                            requestUrl = requestUrl.replaceAll("<cirl>",
                                    URLEncoder.encode(cirr));
                            getSimplePlan(requestUrl, rechedtamount);
                        }
                    });

                    btn_frgtcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog2.dismiss();

                        }
                    });
                    dialog2.show();
                }


            }


        });

        textViewplanrrh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobb = rechedtmobile.getText().toString().trim();
                int spinindex = commonSpinner44.getSelectedItemPosition();
                String opsh = stvProviders[spinindex];
                String opshroff = stvProviderArrayRoffer[spinindex];

                if (!(mobb.length() == 10)) {
                    Toast.makeText(HomeScreenActivity.this, "Invalid Mobile No", Toast.LENGTH_LONG).show();
                } else {
                    if (!opshroff.equalsIgnoreCase("")) {
                        String requestUrl = new String(
                                "http://api.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
                        requestUrl = requestUrl.replaceAll("<optr>",
                                URLEncoder.encode(opshroff)).replaceAll(
                                "<mobi>", mobb);
                        getRofferh(requestUrl, rechedtamount);
                    } else {
                        Toast.makeText(HomeScreenActivity.this,
                                "R-Offer Not Available For "
                                        + opsh, Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
        dialog.show();
    }

/*
 * Builds and shows a full-screen DTH recharge dialog in which the user picks an operator, enters a
 * customer id and an amount, and confirms. Four parallel arrays, all indexed by the spinner
 * position, supply each operator's display code, its customer-info lookup name and its plan lookup
 * name. Spinner selection shows or hides the info and plan buttons and the auto-lookup checkbox.
 * Typing an id of an operator's exact length can trigger an info request, and OK builds a text
 * message handed to createConfirmDialog. The auto-lookup choice persists in default
 * SharedPreferences under "autodthinfo".
 */
	/**
	 * Sets up the dialog's widgets and listeners, then shows it; each call creates a new Dialog,
	 * and every listener captures that dialog's own views.
	 */
	private void getDTHDialogHome() {
		Dialog dialog = new Dialog(this);
		dialog.getWindow();
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_mobilerecharge);


		// Both constants have the same value, so the dialog fills the window in both directions.
		dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Not cancelable, so back or outside taps do not close it; only OK with valid input or
		// Cancel dismisses it.
		dialog.setCancelable(false);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText("DTH Recharge");
		
		final Spinner commonSpinner55 = (Spinner) dialog.findViewById(R.id.commonSpinner); 
		final EditText rechedtmobile = (EditText) dialog.findViewById(R.id.rechedtmobile);
		final TextView rechedtmobilehint = (TextView) dialog.findViewById(R.id.rechedtmobilehint);
		final Button rechbtnphbook = (Button) dialog.findViewById(R.id.rechbtnphbook);
		
		final EditText rechedtamount = (EditText) dialog.findViewById(R.id.rechedtamount);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);

		Button btnsearchdth = (Button) dialog.findViewById(R.id.btnsearchdth);
		btnsearchdth.setVisibility(View.VISIBLE);
		final CheckBox checkBoxautoroffer = (CheckBox) dialog.findViewById(R.id.checkBoxautoroffer);
		final TableRow tableRowplanoffer = (TableRow) dialog.findViewById(R.id.tableRowplanoffer);
		tableRowplanoffer.setVisibility(View.VISIBLE);
		final Button textViewplanh = (Button) dialog.findViewById(R.id.textViewplanh);
		final Button textViewplanrrh = (Button) dialog.findViewById(R.id.textViewplanrrh);
		
		textViewplanh.setText("DTH Plan");
		textViewplanrrh.setText("Cust Info");
		
		// Caps the customer id at 16 characters and the amount at 8, which also bounds the lengths
		// checked by the listeners below.
		rechedtmobile.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16) });
		
		rechedtamount.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8) });

		rechedtmobilehint.setHint("Customer Id");
		checkBoxautoroffer.setText("Auto Check Customer Info");
		rechedtmobile.setHint("Customer Id");
		rechedtamount.setHint("Amount");
		rechedtmobile.setText("");



		CustomAdapter adapter = new CustomAdapter(HomeScreenActivity.this, R.layout.spinner,dthProviders, dthProvidersImages);
		commonSpinner55.setAdapter(adapter);
		
		btnsearchdth.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String value1 = rechedtmobile.getText().toString().trim();
				// The %7C sequences stay as written; only the URL-encoded id replaces <mobi>
				// before the URL and the spinner go to getopratorbb.
				String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_Check?Url=apikey=<Partner>%7Ctel=<mobi>");		
				parameter22 = parameter22.replaceAll("<mobi>",URLEncoder.encode(value1));
				getopratorbb(parameter22,dthProviders,commonSpinner55);
				
			}
		});
		
		rechbtnphbook.setOnClickListener(new View.OnClickListener(){
			@Override
    		public void onClick(View arg0) {
				FetchFromContact(rechedtmobile);
			}
		});// onClick button select single contact
		
		buttonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String value1 = rechedtmobile.getText().toString().trim();
				String value2 = rechedtamount.getText().toString().trim();
				
				
				
				
				// Ids of four characters or fewer are rejected, so "1234" shows an error and
				// "12345" passes; the amount only has to be non-empty.
				if(value1.length()<=4)
				{
					rechedtmobile.setError("Please Enter Correct Customer Id");
				}
				else if(value2.length()<=0)
				{
					rechedtamount.setError("Please Enter Amount");
				}
				else
				{

					int spinindex= commonSpinner55.getSelectedItemPosition();
					String opsh = dthProviders[spinindex];
					
					// Fields are space-separated in a fixed order; e.g. TataSky, id 1234567890 and
					// amount 300 give "DTH TataSky 1234567890 300 " followed by
					// AppUtils.RECHARGE_REQUEST_PIN.
					String message = "DTH " + opsh + " " + value1 + " " + value2 + " " + AppUtils.RECHARGE_REQUEST_PIN;
					createConfirmDialog(message);
					// The recharge dialog closes only after the confirm dialog has been created
					// from the message.
					dialog.dismiss();
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		commonSpinner55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String oppinfo = dthProvidersInfo[arg2];
				String opproff = dthProvidersPlans[arg2];
				String oppdth = dthProviders[arg2];
				
				// VideoconD2H has a non-empty info name yet still hides the checkbox, so it gets
				// manual lookup through Cust Info but never automatic lookup.
				if(oppinfo.equalsIgnoreCase("")||oppdth.equalsIgnoreCase("VideoconD2H"))
				{
					checkBoxautoroffer.setVisibility(View.GONE);
					
				}
				else
				{
					SharedPreferences sharedPrefsdd = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
					// Defaults to true, so auto lookup is on until the user unchecks the box for
					// the first time.
					boolean atoroff = sharedPrefsdd.getBoolean("autodthinfo", true);
					checkBoxautoroffer.setVisibility(View.VISIBLE);	
					checkBoxautoroffer.setChecked(atoroff);
				}
				
				
				// Button visibility follows the two lookup arrays, so RelianceBigTv, whose entries
				// are both empty, shows neither button.
				if(opproff.equalsIgnoreCase(""))
				{
					textViewplanh.setVisibility(View.GONE);
				}
				else
				{
					textViewplanh.setVisibility(View.VISIBLE);
				}
				
				if(oppinfo.equalsIgnoreCase(""))
				{
					textViewplanrrh.setVisibility(View.GONE);
				}
				else
				{
					textViewplanrrh.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
		checkBoxautoroffer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean setch = checkBoxautoroffer.isChecked();
				SharedPreferences sharedPrefsdd1 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				SharedPreferences.Editor editor = sharedPrefsdd1.edit();
				editor.putBoolean("autodthinfo", setch);
				// commit writes synchronously, so the text watcher sees the new setting on the
				// very next keystroke.
				editor.commit();
			}
		});
		
		// Fetches customer info automatically once the id reaches the operator's length
		rechedtmobile.addTextChangedListener(new TextWatcher(){



			@Override
			public void afterTextChanged(Editable paramAnonymousEditable) {
			}

			@Override
			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
			}

			@Override
			public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
				// Runs on every edit with the whole current text, not just the typed characters.
				String para = paramAnonymousCharSequence + "";

				if(para.length()>9)
				{
					int spinindex= commonSpinner55.getSelectedItemPosition();
					String oppinfo = dthProvidersInfo[spinindex];
					
					String oppdth = dthProviders[spinindex];
					if(!oppinfo.equalsIgnoreCase("")||!oppdth.equalsIgnoreCase("VideoconD2H"))
					{
						// Each operator triggers on an exact length, 10 for AirtelDTH and TataSky
						// and 11 for DishTV and SunDirect, so a request goes out every time the
						// text becomes that length, including when deleting back down to it; other
						// operators never send one from here.
						if(oppdth.equalsIgnoreCase("AirtelDTH"))
						{
							if(para.length()==10)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									// Encoding before replaceAll keeps characters such as $ and
									// backslash out of the replacement string, which replaceAll
									// would otherwise read as group references or escapes.
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
							
						}
						else if(oppdth.equalsIgnoreCase("DishTV"))
						{
							if(para.length()==11)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
						}
						else if(oppdth.equalsIgnoreCase("TataSky"))
						{
							if(para.length()==10)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
						}
						else if(oppdth.equalsIgnoreCase("SunDirect"))
						{
							if(para.length()==11)
							{
								boolean atoroff = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getBoolean("autodthinfo", true);
								
								if(atoroff)
								{
									String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
									parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(para));
									getDTHinfo(parameter22);
								}
							}
						}
					}
				}//if(para.length()>9)
			}
				
				
			});
		
		// Manual info lookup: checks the id length for the selected operator and shows a Toast and
		// returns early on a mismatch, otherwise sends the same request the text watcher builds.
		textViewplanrrh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String mob = rechedtmobile.getText().toString().trim();
				int spinindex= commonSpinner55.getSelectedItemPosition();
				String oppinfo = dthProvidersInfo[spinindex];
				String oppdth = dthProviders[spinindex];
				if(oppinfo.equalsIgnoreCase(""))
				{

					
					
					Toast.makeText(HomeScreenActivity.this, "Customer Info Not Available For "+oppdth, Toast.LENGTH_LONG).show();
				}
				else
				{	
					if(oppdth.equalsIgnoreCase("AirtelDTH"))
					{
						if(mob.length()!=10)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 10 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
						
					}
					else if(oppdth.equalsIgnoreCase("RelianceBigTv"))
					{
						if(mob.length()!=12)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 12 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
						
					}
					else if(oppdth.equalsIgnoreCase("DishTV"))
					{
						if(mob.length()!=11)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 11 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else if(oppdth.equalsIgnoreCase("TataSky"))
					{
						if(mob.length()!=10)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 10 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else if(oppdth.equalsIgnoreCase("VideoconD2H"))
					{
						// VideoconD2H accepts 6 to 9 characters, so length 5 or 10 is rejected and
						// 9 goes through.
						if(mob.length()<=5||mob.length()>=10)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 6 to 9 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else if(oppdth.equalsIgnoreCase("SunDirect"))
					{
						if(mob.length()!=11)
						{
							Toast.makeText(HomeScreenActivity.this, "Please enter 11 digit Number.", Toast.LENGTH_LONG).show();
							return;
						}
					}
					// Operators with no length rule above reach this request without any length
					// check.
					String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=<Partner>%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");		
					parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(oppinfo)).replaceAll("<mobi>",URLEncoder.encode(mob));
					getDTHinfo(parameter22);
					
				}
			}
		});
		
		// Plan lookup sends only the operator, using the plan-name array rather than the info-name
		// array.
		textViewplanh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int spinindex= commonSpinner55.getSelectedItemPosition();
				String opproff = dthProvidersPlans[spinindex];
				String oppdth = dthProviders[spinindex];
				if(opproff.equalsIgnoreCase(""))
				{
					Toast.makeText(HomeScreenActivity.this, "Plan Not Available For "+oppdth, Toast.LENGTH_LONG).show();
				}
				else
				{
					String parameter22 = new String("http://plans.example/MPLAN/Services/API.asmx/DTH?Url=apikey=<Partner>%7Coperator=<optr>");		
					// URLEncoder turns spaces into plus signs, so "Tata Sky" goes out as Tata+Sky.
					parameter22 = parameter22.replaceAll("<optr>", URLEncoder.encode(opproff));
					getDTHplan(parameter22, rechedtamount);
				}
			}
		});
		
		// Showing comes last so every listener and initial state is in place before the user can
		// interact.
		dialog.show();
	}

/*
 * Fetches plan lists and customer details over HTTP and shows them in full-screen dialogs. It also
 * builds a payment dialog whose two buttons record a transfer or revert choice. getDTHplan and
 * getDTHinfo follow one pattern: show a progress dialog, run CustomHttpClient.executeHttpGet on a
 * new thread, then post a Message with what = 2 to a Handler that parses the response and builds
 * the UI. The response string is a field of the anonymous Thread, written in run() and read in
 * handleMessage once the message arrives. getMyDialogHomepay stores the chosen action in
 * selectedMenuIndex1 before it calls createConfirmDialog.
 */
	/**
	 * Requests a plan list from url, parses it into "Plan" and "Add-On Pack" categories, and opens
	 * a dialog listing the "Plan" entries with controls to switch categories; on an empty or
	 * unparsable response it shows a "Plan Not Available" toast. A picked price goes into amountField.
	 */
	protected void getDTHplan(final String url, final EditText amountField) {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		// Instance fields of this anonymous Thread are initialised in its constructor on the
		// calling thread, so the Handler below attaches to that thread's Looper and handleMessage
		// runs there, not on t2; the caller therefore needs a Looper.
		Thread t2 = new Thread() {
			String resp = "";
			Message grpresp = Message.obtain();

			@Override
			public void run() {
				try {
					// what is set before the request so that the catch path also posts a message
					// that reaches case 2.
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(url);
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
				} catch (Exception e) {
					Bundle b = new Bundle();
					b.putString("text", "");
					grpresp.setData(b);
					e.printStackTrace();
					// An empty resp is the failure marker that handleMessage checks before
					// parsing.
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

						List<ModelPlanMainDTH> mainplanlist = new ArrayList<ModelPlanMainDTH>();
						try {
							if (!resp.equalsIgnoreCase("")) {

								JSONObject jo1 = new JSONObject(resp);

								// The text of "records" is wrapped in brackets so it parses as an
								// array; an object such as {"Plan":[...],"Add-On Pack":[...]}
								// becomes a one-element array handled by the loop.
								String plansDetails = "["+ jo1.getString("records") + "]";
								System.out.println("plansDetails=="+ plansDetails);
								JSONArray japp = new JSONArray(plansDetails);
								for (int ii = 0; ii < japp.length(); ii++) {
									JSONObject jo = japp.getJSONObject(ii);

									// Each category has its own try, so a failure while parsing
									// "Plan" still lets "Add-On Pack" be read from the same
									// record.
									try {
										List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
										String FULLTT = jo.getString("Plan");
										System.out.println(ii+ "==Plan=="+ FULLTT);
										ModelPlanMainDTH mpm = new ModelPlanMainDTH();
										mpm.setCategory("Plan");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											ModelPlanSubDTH mps = new ModelPlanSubDTH();
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();
											// Each "rs" value is itself JSON text, keyed by
											// duration, that must be parsed again.
											JSONObject ja2rs = new JSONObject(rs);
											try {
												// getString throws when a duration key is missing,
												// and the catch blanks both label and price; for rs
												// {"1 MONTHS":"250","1 YEAR":"2600"} only month1 and
												// month12 are filled.
												String mnt1rs = ja2rs.getString("1 MONTHS").trim();
												mps.setMonth1("1 MONTHS");
												mps.setMnt1rs(mnt1rs);
											} catch (Exception e) {
												mps.setMonth1("");
												mps.setMnt1rs("");
											}
											
											try {
												String mnt3rs = ja2rs.getString("3 MONTHS").trim();
												mps.setMonth3("3 MONTHS");
												mps.setMnt3rs(mnt3rs);
											} catch (Exception e) {
												mps.setMonth3("");
												mps.setMnt3rs("");
											}
											
											try {
												String mnt6rs = ja2rs.getString("6 MONTHS").trim();
												mps.setMonth6("6 MONTHS");
												mps.setMnt6rs(mnt6rs);
											} catch (Exception e) {
												mps.setMonth6("");
												mps.setMnt6rs("");
											}
											
											try {
												String mnt12rs = ja2rs.getString("1 YEAR").trim();
												mps.setMonth12("1 YEAR");
												mps.setMnt12rs(mnt12rs);
											} catch (Exception e) {
												mps.setMonth12("");
												mps.setMnt12rs("");
											}
											
											// Unlike the duration keys, these three are required:
											// if one is missing the exception leaves the inner
											// loop, and mpm is never added, so the whole category
											// is dropped for this record.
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
									} catch (Exception e) {
										e.printStackTrace();
									}
									// Same parsing as the block above, keyed and labelled "Add-On
									// Pack".
									try {
										List<ModelPlanSubDTH> subplanlist = new ArrayList<ModelPlanSubDTH>();
										String FULLTT = jo.getString("Add-On Pack");
										System.out.println(ii+ "==Add-On Pack=="+ FULLTT);
										ModelPlanMainDTH mpm = new ModelPlanMainDTH();
										mpm.setCategory("Add-On Pack");

										JSONArray ja2 = new JSONArray(FULLTT);

										for (int i = 0; i < ja2.length(); i++) {
											ModelPlanSubDTH mps = new ModelPlanSubDTH();
											JSONObject jo2 = ja2.getJSONObject(i);

											String rs = jo2.getString("rs").trim();
											JSONObject ja2rs = new JSONObject(rs);
											try {
												String mnt1rs = ja2rs.getString("1 MONTHS").trim();
												mps.setMonth1("1 MONTHS");
												mps.setMnt1rs(mnt1rs);
											} catch (Exception e) {
												mps.setMonth1("");
												mps.setMnt1rs("");
											}
											
											try {
												String mnt3rs = ja2rs.getString("3 MONTHS").trim();
												mps.setMonth3("3 MONTHS");
												mps.setMnt3rs(mnt3rs);
											} catch (Exception e) {
												mps.setMonth3("");
												mps.setMnt3rs("");
											}
											
											try {
												String mnt6rs = ja2rs.getString("6 MONTHS").trim();
												mps.setMonth6("6 MONTHS");
												mps.setMnt6rs(mnt6rs);
											} catch (Exception e) {
												mps.setMonth6("");
												mps.setMnt6rs("");
											}
											
											try {
												String mnt12rs = ja2rs.getString("1 YEAR").trim();
												mps.setMonth12("1 YEAR");
												mps.setMnt12rs(mnt12rs);
											} catch (Exception e) {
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
									} catch (Exception e) {
										e.printStackTrace();
									}

								}

							} else {
								// This branch is reached when the request failed or returned
								// nothing, because run() leaves resp empty in both cases.
								mainplanlist.clear();
								Toast.makeText(HomeScreenActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();
							}

						} catch (Exception e) {
							// Clearing here discards categories parsed before the failure, so no
							// dialog opens on partial data.
							mainplanlist.clear();
							e.printStackTrace();
							Toast.makeText(HomeScreenActivity.this,"Plan Not Available", Toast.LENGTH_LONG).show();
						}

						// The progress dialog is dismissed only after parsing ends, whether it
						// succeeded or not.
						progressDialog.dismiss();

						// The categories stay in the local mainplanlist, which the click listeners
						// below capture and reuse after this method returns.
						if (mainplanlist.size() > 0) {
							System.out.println("dialog open=========");
							final Dialog dialog = new Dialog(HomeScreenActivity.this);
							Window window = dialog.getWindow();
							// Request window without Titlebar.
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.planlist_maindth);
							// Set LayoutParams
							dialog.getWindow().setLayout(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT);
							dialog.setCancelable(true);
							final TextView textViewcategory = (TextView) dialog.findViewById(R.id.textViewcategory);
							final TextView textViewplan = (TextView) dialog.findViewById(R.id.textViewplan);
							final TextView textViewaddon = (TextView) dialog.findViewById(R.id.textViewaddon);
							
							final ListView lazyList1 = (ListView) dialog.findViewById(R.id.lazyList1);

							try {
								// Only the first "Plan" category is shown, because of the break;
								// if the response had no "Plan" category, the list starts with no
								// adapter until "Add-On Pack" is tapped.
								for (int i = 0; i < mainplanlist.size(); i++) {
									if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")) {
										List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();
										textViewcategory.setText("Plan");
										final TansAdapterPlanDTH adapteroffhtt = new TansAdapterPlanDTH(HomeScreenActivity.this, plansub, dialog, amountField);
										lazyList1.setAdapter(adapteroffhtt);
										adapteroffhtt.notifyDataSetChanged();
										break;
									}

								}

							} catch (Exception e) {
								e.printStackTrace();
							}
							
							// Rebuilds the adapter from the first "Plan" category, restoring the
							// view shown when the dialog opened.
							textViewplan.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Plan")) {
												List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();
												textViewcategory.setText("Plan");
												final TansAdapterPlanDTH adapteroffhtt = new TansAdapterPlanDTH(HomeScreenActivity.this, plansub, dialog, amountField);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}

										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
							});
							
							// Switches the list to the first "Add-On Pack" category; if none was
							// parsed, the click leaves the list and heading as they were.
							textViewaddon.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									try {
										for (int i = 0; i < mainplanlist.size(); i++) {
											if (mainplanlist.get(i).getCategory().equalsIgnoreCase("Add-On Pack")) {
												List<ModelPlanSubDTH> plansub = mainplanlist.get(i).getPlandetails();
												textViewcategory.setText("Add-On Pack");
												final TansAdapterPlanDTH adapteroffhtt = new TansAdapterPlanDTH(HomeScreenActivity.this, plansub, dialog, amountField);
												lazyList1.setAdapter(adapteroffhtt);
												adapteroffhtt.notifyDataSetChanged();
												break;
											}

										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
							});
							
							// Each TansAdapterPlanDTH receives this dialog, so the adapter has
							// access to the dialog it is shown in.
							dialog.show();

						} else {
							System.out.println("list empty=======");
						}
						break;
					}
				}
			};
		};

		t2.start();
	
	}
	
	
	
	/**
	 * Requests customer details from url and shows one full-screen dialog per record, with
	 * operator, name, status, monthly recharge, balance, plan and next recharge date; on an empty
	 * response or a parsing error it shows a "Customer Info Not Available" toast.
	 */
	protected void getDTHinfo(final String url) {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);
		progressDialog.setIcon(R.drawable.smallicon);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		Thread t2 = new Thread() {
			String resp = "";
			Message grpresp = Message.obtain();

			@Override
			public void run() {
				try {
					grpresp.what = 2;
					resp = CustomHttpClient.executeHttpGet(url);
					
					// Prints the raw response, or nothing if the request threw, because resp stays
					// at its previous value until the call returns.
					System.out.println("oper=="+resp);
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
						// Here the progress dialog is dismissed before parsing, unlike in
						// getDTHplan.
						progressDialog.dismiss();
						if (!resp.equalsIgnoreCase("")) {
							
							try {
								// Wrapping the body in brackets turns a single response object
								// into a one-element array; "records" inside it is parsed again as
								// a nested array.
								resp = "["+resp+"]";
								JSONArray ja = new JSONArray(resp);
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = ja.getJSONObject(i);
									String tel1 = jo.getString("tel").trim();
									String operator1 = jo.getString("operator").trim();
									String records1 = jo.getString("records").trim();
									JSONArray jarr = new JSONArray(records1);
									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String MonthlyRecharge1 = jorr.getString("MonthlyRecharge").trim();
										String Balance1 = jorr.getString("Balance").trim();
										String customerName1 = jorr.getString("customerName").trim();
										String status1 = jorr.getString("status").trim();
										String NextRechargeDate1 = jorr.getString("NextRechargeDate").trim();
										String planname1 = jorr.getString("planname").trim();
										
										// A new dialog is created and shown for every entry in
										// records, so two entries stack two dialogs, each closed
										// by its own button.
										final Dialog dialog = new Dialog(HomeScreenActivity.this);
										Window window = dialog.getWindow();
										// Request window without Titlebar.
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.dthcustinfodialog);
										// Set LayoutParams
										dialog.getWindow().setLayout(
												LayoutParams.MATCH_PARENT,
												LayoutParams.MATCH_PARENT);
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
											public void onClick(View v) {
												dialog.dismiss();
											}
										});
										dialog.show();
										
									}
								}
							} catch (Exception e) {
								// Dialogs already shown for earlier entries stay open when a later
								// entry fails, and the toast appears on top of them.
								e.printStackTrace();
								Toast.makeText(HomeScreenActivity.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
							
						} else {
							Toast.makeText(HomeScreenActivity.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}
						break;
					}
				}
			};
		};

		t2.start();

	}

	/**
	 * Builds a payment dialog, without showing it, that shows the current operator name and offers
	 * Transfer and Revert buttons; the caller shows the returned dialog.
	 */
	private Dialog getMyDialogHomepay() {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		//Request window without Titlebar.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		((TextView) dialog.findViewById(R.id.textViewtitle)).setText("Payment");
		//Set LayoutParams
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		// Also stored in the field so other code can reach the provider label of this dialog.
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatornameHome);
		
		dialog.setCancelable(true);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setText("Transfer");
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 2 = transfer
				selectedMenuIndex1 = 2;
				createConfirmDialog(getCommandString());
				// Dismisses the dialog held in the myDialog field, after createConfirmDialog has
				// been called.
				myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setText("Revert");
		buttonCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 3 = revert
				selectedMenuIndex1 = 3;
				createConfirmDialog(getCommandString());
				myDialog.dismiss();
			}
		});

		// The returned dialog is cancelable, so back press or an outside tap closes it without
		// changing selectedMenuIndex1.
		return dialog;
	}

/*
 * Builds the input dialogs that a home screen opens for mobile recharge, complaints, complaint
 * status, mobile search and PIN change, and reads the entered values back when OK is pressed. Each
 * builder first gets a base dialog and stores it in myDialog. It then creates editText1 and
 * editText2, sets their digit limits and hints, and adds them to the dialog's two table rows. The
 * shared fields myDialog, editText1, editText2 and selectedMenuIndex1 therefore always describe
 * the dialog opened most recently, and the OK handlers read them at click time. A contacts picker
 * can fill a mobile field, and a recharge info list can open a complaint dialog with the recharge
 * id already filled in.
 */
	/**
	 * Same recharge form as getPaymentDialog, but built on getMyDialogHomepay instead of
	 * getMyDialogHome.
	 */
	private void getPaymentDialog1(String mob) {
		myDialog = getMyDialogHomepay();	
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the mobile number to 10 characters, the same length the contact picker trims
        // numbers to.
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		editText1.setText(mob);
		imgView = getImgView();
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the amount to 8 digits.
        editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
		imgViewch = getImgViewChild();
		imgViewchfos = getImgViewChildfos();
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		tableRow2.addView(imgViewch);
		tableRow2.addView(imgViewchfos);
		imgViewchfos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPayfos();
			}
		});		
		imgViewch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPay();
			}
		});				
		myDialog.show();
	}

	/**
	 * Builds the recharge form with a 10-digit mobile field, a contacts button, an 8-digit amount
	 * field and two buttons that open child lists. mob pre-fills the mobile field.
	 */
	private void getPaymentDialog(String mob) {
		myDialog = getMyDialogHome();	
		// Hides the provider label that getMyDialogHome has just assigned and filled, so it must
		// come after the call on the line above.
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		editText1.setText(mob);
		imgView = getImgView();
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
		imgViewch = getImgViewChild();
		imgViewchfos = getImgViewChildfos();
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		tableRow2.addView(imgViewch);
		tableRow2.addView(imgViewchfos);	
		imgViewchfos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPayfos();
			}
		});		
		imgViewch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChildListPay();
			}
		});		
		myDialog.show();
	}

	/**
	 * Complaint form with a 16-digit recharge id and a three-line remarks field whose input type
	 * is left as it is.
	 */
	private void getComplaintDialog() {
		myDialog = getMyDialogHome();		
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		editText1.setHint("Recharge Id");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setLines(3);
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Remarks");
		tableRow2.addView(editText2);
		myDialog.show();
	}

	/**
	 * Only editText1 is added here, so editText2 still holds the field from whichever dialog set
	 * it before.
	 */
	private void getComplaintStatusDialog() {
		myDialog = getMyDialogHome();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();	
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		editText1.setHint("Complaint Id");
		tableRow1.addView(editText1);
		myDialog.show();
	}

	/**
	 * Mobile search allows 16 digits, unlike the 10 allowed in the recharge forms.
	 */
	private void getSearchMobileDialog() {
		myDialog = getMyDialogHome();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		imgView = getImgView();
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FetchFromContact(editText1);
			}
		});
		myDialog.show();
	}

	/**
	 * Old and new PIN fields are each limited to 4 digits. The OK handler in getMyDialogHome
	 * checks them only when selectedMenuIndex1 matches the PIN index for the user type.
	 */
	private void changePinDialog() {
		myDialog = getMyDialogHomePin();
		textViewProvider.setVisibility(View.GONE);
		myDialog.setCancelable(true);
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		editText1.setHint("Old Pin");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		editText2.setHint("New Pin");
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(editText2);
		myDialog.show();
	}

	/**
	 * Opens a full-screen contact list that can be searched, and writes the chosen number into
	 * rechedtmobile. Picking happens later in the click listener, so the returned cnumber is the
	 * value from an earlier pick, or "" if there was none.
	 */
	public String FetchFromContact(final EditText rechedtmobile) {
		final Dialog viewDialog1123 = new Dialog(this);
		viewDialog1123.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater layoutInflater1123 = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView1123 = layoutInflater1123.inflate(
				R.layout.contactsearchrecharge, null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		viewDialog1123.show();
		final ListView listView = (ListView) dialogView1123
				.findViewById(R.id.ListView01);
		// Both lists are cleared on every call, so contacts are read again each time instead of
		// being added to the previous entries.
		list.clear();
		nameList.clear();
		ContentResolver cResolver = getContentResolver();
		Cursor cursor = cResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null, null, null, null);

		// Reads one row per phone number, so a contact with several numbers appears once for each
		// number.
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String phone = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			ContactBean contact = new ContactBean();
			contact.setName(name);
			contact.setPhoneNo(phone);
			list.add(contact);
			// Each row is stored as "name\nphone", which the click handler later splits at the
			// newline.
			nameList.add(name + "\n" + phone);
		}
		cursor.close();
		// Sort and Show results on ListView
		if (nameList != null && nameList.size() != 0) {
			// Sorting the combined string orders rows by display name first, then by number.
			Collections.sort(nameList);
		}
		adaptercontH = new ArrayAdapter<String>(this,
				R.layout.contactrww, nameList);
		listView.setAdapter(adaptercontH);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cnumber = ((TextView) view).getText().toString();
				// Keeps the text from the newline onward, so only the phone part is left. For
				// example, "Ann\n+91 12345-67890" becomes "\n+91 12345-67890".
				cnumber = cnumber.substring(cnumber.indexOf("\n"));
				fetchednumber = cnumber;
				fetchednumber = fetchednumber.trim();
				// After trim and digit removal the example becomes "911234567890", which is 12
				// digits long.
				fetchednumber = SplRemoverInt(fetchednumber);
				viewDialog1123.dismiss();
				// Keeps only the last 10 digits, so "911234567890" becomes "1234567890" and the
				// country prefix is dropped. Shorter numbers are kept as they are.
				if (fetchednumber.length() > 10) {
					fetchednumber = fetchednumber.substring(fetchednumber
							.length() - 10);
				}
				System.out.println("Fetch number---- " + fetchednumber);
		rechedtmobile.setText(fetchednumber, BufferType.EDITABLE);
				// Clears the scratch value so the next pick starts empty. cnumber still holds the
				// raw line.
				fetchednumber = "";
			}
		});
		EditText inputSearch = (EditText) dialogView1123
				.findViewById(R.id.EditText01);
		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// Filters the adapter's "name\nphone" rows by the typed text each time the search
				// box changes.
				adaptercontH.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		return cnumber;
	}

	@Override
	public String SplRemoverInt(String z) {
		return z.replaceAll("[^\\d]", "");
	}
	
	/**
	 * Base dialog for a complaint that is opened from a recharge record. Its buttons dismiss the
	 * field myDialog, so the caller must store the returned dialog in myDialog before the user can
	 * click.
	 */
	private Dialog getMyDialog22() {
		final Dialog mydialog = new Dialog(this);				
		Window window = mydialog.getWindow();
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.mydialog);
		mydialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
		        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		String uttt= PreferenceManager.getDefaultSharedPreferences(this).getString("ut_type",
				"Unknown");
		// Dealer and user accounts get title index 7, and every other value, including the default
		// "Unknown", gets index 8.
		if (uttt.toLowerCase().equalsIgnoreCase("dealer")||uttt.toLowerCase().equalsIgnoreCase("user"))
			selectedMenuIndex1 = 7;
		else
			selectedMenuIndex1 = 8;
		TextView text = (TextView) mydialog.findViewById(R.id.textViewtitle);
		text.setText(menuItemsHome[selectedMenuIndex1]);
		mydialog.setCancelable(false);
		Button buttonOK = (Button) mydialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				// Passes the command built from the current fields to the confirmation dialog
				// before the form is closed.
				createConfirmDialog(getCommandString());				
				myDialog.dismiss();
			}
		});
		Button buttonCancel = (Button) mydialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		return mydialog;
	}
	
	/**
	 * Shows recharge records in a list. translst feeds the adapter, while rchgid and detaillist
	 * are read by the same row position, so all three must stay in the same order and length.
	 */
	private void getTransactionInfoDialog(List<TranslistBean> translst,final List<String> rchgid,final List<String> detaillist) {
		
		final Dialog mydialog2 = new Dialog(conthome);				
		Window window = mydialog2.getWindow();
		mydialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog2.setContentView(R.layout.complistdialog);
		mydialog2.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
		        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		TextView text = (TextView) mydialog2.findViewById(R.id.textViewtitle123);
		text.setText("Recharge Info");
		ListView listmsg = (ListView) mydialog2.findViewById(R.id.lvtransaction123);
		TansAdapter adapter = new TansAdapter(this, translst);
				listmsg.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Reads the user type once when the dialog is built, so a change to the preference
				// while the list is open is not seen.
				final String uttt= PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ut_type",
						"Unknown");
		listmsg.setOnItemClickListener(new OnItemClickListener() {	
			@Override
			public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
				// Uses the clicked position to read the recharge id and detail text from the
				// parallel lists.
				final String rechidValue =rchgid.get(position);
				final String transdetials =detaillist.get(position);
				
				final Dialog mydialog = new Dialog(HomeScreenActivity.this);				
				Window window = mydialog.getWindow();
				mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mydialog.setContentView(R.layout.customdialog);
				mydialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
				TextView text = (TextView) mydialog.findViewById(R.id.textViewtitle1);
				text.setText("Detail Info");
				TextView textmsg = (TextView) mydialog.findViewById(R.id.textViewmsg1);
				textmsg.setText(""+transdetials);
				Button buttonOK = (Button) mydialog.findViewById(R.id.BTN_OK1);				
				// Admins get a plain OK button. Every other user type gets a Complaint button that
				// leads on to the complaint form.
				if (uttt.toLowerCase().equalsIgnoreCase("admin")) 
					buttonOK.setText("OK");
				else
					buttonOK.setText("Complaint");
				
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both the detail dialog and the list dialog are closed before the
						// complaint form opens on top.
						mydialog.dismiss();	
						mydialog2.dismiss();						
						if (!uttt.toLowerCase().equalsIgnoreCase("admin"))
						getComplaintDialog22(rechidValue);
					}
				});
				Button buttonCancel = (Button) mydialog.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mydialog.dismiss();
					}
				});
				mydialog.show();
			}
		});
		mydialog2.setCancelable(false);
		Button buttonOK = (Button) mydialog2.findViewById(R.id.BTN_OK123);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog2.dismiss();
			}
		});
		Button buttonCancel = (Button) mydialog2.findViewById(R.id.BTN_CANCEL123);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog2.dismiss();
			}
		});
		mydialog2.show();
	}
	
	/**
	 * Fills editText1 with recgid so the complaint goes against the chosen recharge. The field is
	 * still editable and limited to 16 digits, so longer ids are cut short by the filter.
	 */
	private void getComplaintDialog22(String recgid) {
		myDialog = getMyDialog22();
		final TableRow tableRow1 =(TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		editText1.setText(recgid);
		editText1.setHint("Recharge Id");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setLines(3);
		editText2.setHint("Remarks");
		final TableRow tableRow2 =(TableRow) myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(editText2);
		myDialog.show();
	}
	
	/**
	 * Base dialog for most home actions. Its title comes from menuItemsHome[selectedMenuIndex1],
	 * and it sets textViewProvider, which the callers then hide. Cancel and OK act on the field
	 * myDialog, so callers must assign the returned dialog to it.
	 */
	private Dialog getMyDialogHome() {
		final Dialog mydialog = new Dialog(this);				
		Window window = mydialog.getWindow();
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.mydialog);
		mydialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
		        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		TextView text = (TextView) mydialog.findViewById(R.id.textViewtitle);
		text.setText(menuItemsHome[selectedMenuIndex1]);
		System.out.println("selectedMenuIndex1=="+selectedMenuIndex1);
		textViewProvider = (TextView) mydialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatornameHome);
		mydialog.setCancelable(false);
		Button buttonOK = (Button) mydialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				String uttt11= PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ut_type",
						"Unknown");
				// The PIN menu index depends on the user type: 12 for dealer or user, 10 for
				// admin, and 13 for any other type. The same old and new PIN checks run for each
				// of them.
				if(uttt11.toLowerCase().equalsIgnoreCase("dealer")||uttt11.toLowerCase().equalsIgnoreCase("user")){
					if(selectedMenuIndex1==12){
					String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						// The old PIN is compared with AppUtils.RECHARGE_REQUEST_PIN without
						// regard to case. The early return leaves the dialog open so the user can
						// correct the entry.
						if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
							Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						} else if (pinnew.length() <= 0) {
							Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}else if(uttt11.toLowerCase().equalsIgnoreCase("admin")) {
					if(selectedMenuIndex1==10){
					String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
							Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						} else if (pinnew.length() <= 0) {
							Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
							return;
						}
					}
				}else if(selectedMenuIndex1==13){
					String pinn = editText1.getText().toString().trim();
						String pinnew = editText2.getText().toString().trim();
						if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
							Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
							return;
						} else if (pinnew.length() <= 0) {
							Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
							return;
						}
				}
				// Reached when no PIN check applies or both checks pass. It builds the command,
				// opens the confirmation dialog, then closes the form.
				createConfirmDialog(getCommandString());				
				myDialog.dismiss();
			}
		});
		Button buttonCancel = (Button) mydialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		return mydialog;
	}

/*
 * Builds the parts of a home-screen menu form: a PIN dialog whose OK button checks an old PIN
 * against AppUtils.RECHARGE_REQUEST_PIN before confirming, plus single-line text fields, icons and
 * a circle spinner made on demand. Each factory method creates a fresh view and stores it in its
 * field, so the dialog's click handler reads whichever fields were built last. The dialog's title
 * and provider label come from menuItemsHome, selectedMenuIndex1 and selectedoperatornameHome,
 * which must be set before it is built. A static helper removes one string from an array.
 */
    /**
     * The buttons dismiss the dialog held in the field myDialog, not the local one built here, so
     * the returned dialog only closes from its buttons once the caller has stored it in that
     * field.
     */
    private Dialog getMyDialogHomePin() {
        Dialog myDialog = new Dialog(this);
        myDialog.getWindow();
        // Android requires window features to be requested before setContentView, otherwise the
        // framework throws.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.mydialog);
        // Stretches the dialog to the full screen width while its height follows the content.
        myDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = (TextView) myDialog.findViewById(R.id.textViewtitle);
        txtTitle.setText(this.menuItemsHome[this.selectedMenuIndex1]);

        this.textViewProvider = (TextView) myDialog.findViewById(R.id.textViewProvider);
        this.textViewProvider.setText(this.selectedoperatornameHome);

        // Back presses and outside touches do not close it; only OK (after passing the checks) or
        // Cancel do.
        myDialog.setCancelable(false);
        Button btnOK = (Button) myDialog.findViewById(R.id.BTN_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "ut_type" preference yields "Unknown", which is neither dealer, user
                // nor admin and so takes the second branch below.
                String uttt11 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ut_type", "Unknown");
                // The role picks which menu index triggers the PIN check: dealer or user check at
                // index 12, FOS at 4, any other non-admin role at 13, admin at 10. Every other index goes
                // straight to the confirm step.
                if (uttt11.toLowerCase().equalsIgnoreCase("dealer") || uttt11.toLowerCase().equalsIgnoreCase("user")) {
                    if (HomeScreenActivity.this.selectedMenuIndex1 == 12) {
                        String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
                        String pinnew = HomeScreenActivity.this.editText2.getText().toString().trim();
                        // The match ignores case; on a mismatch a long toast shows and the dialog
                        // stays open so the user can retry.
                        if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
                            Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
                            return;
                        } else if (pinnew.length() <= 0) {
                            Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } else if (!uttt11.toLowerCase().equalsIgnoreCase("admin")) {
                    if (HomeScreenActivity.this.selectedMenuIndex1 == 13 || (uttt11.equalsIgnoreCase("FOS") && HomeScreenActivity.this.selectedMenuIndex1 == 4)) {
                        String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
                        String pinnew = HomeScreenActivity.this.editText2.getText().toString().trim();
                        if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
                            Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
                            return;
                        } else if (pinnew.length() <= 0) {
                            Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } else if (HomeScreenActivity.this.selectedMenuIndex1 == 10) {
                    String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
                    String pinnew = HomeScreenActivity.this.editText2.getText().toString().trim();
                    if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
                        Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", Toast.LENGTH_LONG).show();
                        return;
                    } else if (pinnew.length() <= 0) {
                        Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The confirm dialog is built from getCommandString() before this dialog is
                // dismissed, so the edit fields are still readable when the command string is
                // assembled.
                HomeScreenActivity.this.createConfirmDialog(HomeScreenActivity.this.getCommandString());
                HomeScreenActivity.this.myDialog.dismiss();
            }
        });
        ((Button) myDialog.findViewById(R.id.BTN_CANCEL)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeScreenActivity.this.myDialog.dismiss();
            }
        });
        return myDialog;
    }

    /**
     * Unit 2 is SP for the text size and unit 1 is DP for the spacing. The existing left and right
     * padding are kept while top and bottom become 5dp; on a density of 2.0, for example, 5dp
     * converts to 10px.
     */
    private EditText getEditText1() {
        this.editText1 = new EditText(this);
        this.editText1.setMaxLines(1);
        this.editText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        int marginTop = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int marginBottom = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int paddingBottom = this.editText1.getPaddingRight();
        int paddingTop = this.editText1.getPaddingLeft();
        this.editText1.setPadding(paddingTop, marginTop, paddingBottom, marginBottom);
        return this.editText1;
    }

    /**
     * Same construction as getEditText1, but stores the result in editText2, which the OK handler
     * reads as the new PIN.
     */
    private EditText getEditText2() {
        this.editText2 = new EditText(this);
        this.editText2.setMaxLines(1);
        this.editText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        int marginTop = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int marginBottom = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int paddingBottom = this.editText2.getPaddingRight();
        int paddingTop = this.editText2.getPaddingLeft();
        this.editText2.setPadding(paddingTop, marginTop, paddingBottom, marginBottom);
        return this.editText2;
    }

    /**
     * Identical setup for editText3; calling it again discards the previous field reference.
     */
    private EditText getEditText3() {
        this.editText3 = new EditText(this);
        this.editText3.setMaxLines(1);
        this.editText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        int marginTop = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int marginBottom = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int paddingBottom = this.editText3.getPaddingRight();
        int paddingTop = this.editText3.getPaddingLeft();
        this.editText3.setPadding(paddingTop, marginTop, paddingBottom, marginBottom);
        return this.editText3;
    }

    private EditText getEditText4() {
        this.editText4 = new EditText(this);
        this.editText4.setMaxLines(1);
        this.editText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        int marginTop = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int marginBottom = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int paddingBottom = this.editText4.getPaddingRight();
        int paddingTop = this.editText4.getPaddingLeft();
        this.editText4.setPadding(paddingTop, marginTop, paddingBottom, marginBottom);
        return this.editText4;
    }

    private EditText getEditText5() {
        this.editText5 = new EditText(this);
        this.editText5.setMaxLines(1);
        this.editText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        int marginTop = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int marginBottom = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int paddingBottom = this.editText5.getPaddingRight();
        int paddingTop = this.editText5.getPaddingLeft();
        this.editText5.setPadding(paddingTop, marginTop, paddingBottom, marginBottom);
        return this.editText5;
    }

    private EditText getEditText6() {
        this.editText6 = new EditText(this);
        this.editText6.setMaxLines(1);
        this.editText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        int marginTop = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int marginBottom = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int paddingBottom = this.editText6.getPaddingRight();
        int paddingTop = this.editText6.getPaddingLeft();
        this.editText6.setPadding(paddingTop, marginTop, paddingBottom, marginBottom);
        return this.editText6;
    }

    /**
     * A new image view is made on every call, so each caller gets its own instance, and the field
     * tracks only the most recent one.
     */
    private ImageView getImgView() {
        this.imgView = new ImageView(this);
        this.imgView.setImageResource(R.drawable.phbook);
        return this.imgView;
    }

    private ImageView getImgViewChild() {
        this.imgViewch = new ImageView(this);
        this.imgViewch.setImageResource(R.drawable.childlist);
        return this.imgViewch;
    }

    private ImageView getImgViewChildfos() {
        this.imgViewchfos = new ImageView(this);
        this.imgViewchfos.setImageResource(R.drawable.childlistfos);
        return this.imgViewchfos;
    }

    /**
     * The circle names and images are handed to CustomAdapter with the spinner row layout; the two
     * arrays are passed as given, paired by position.
     */
    private Spinner getSpinnerCircle(String[] CircleList, Integer[] arrayimages) {
        this.commonSpinnercircle = new Spinner(this);
        this.commonSpinnercircle.setPrompt("Select Circle");
        CustomAdapter circleadapter = new CustomAdapter(this, R.layout.spinner, CircleList, arrayimages);
        this.commonSpinnercircle.setAdapter(circleadapter);
        return this.commonSpinnercircle;
    }

    /**
     * Returns a new array without every entry equal to deleteMe, keeping the original order; for
     * example {"a","b","a"} with "a" gives {"b"}, and an empty input gives an empty array.
     */
    public static String[] removeElements(String[] input, String deleteMe) {
        List<String> result = new LinkedList<>();
        for (String item : input) {
            // Calling equals on deleteMe means a null deleteMe throws, while null entries in input
            // are kept because equals(null) is false.
            if (!deleteMe.equals(item)) {
                result.add(item);
            }
        }
        return result.toArray(new String[0]);
    }

	/**
	 * Sends the request to the recharge service and shows the reply in a
	 * dialog chosen by user type and selected menu item.
	 */
	private void doRequest(final String mobileNumber, final String message)
			throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(
				HomeScreenActivity.this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			String res = "";

			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2: {
						progressDialog.dismiss();
						Log.i("doRequest", "Message Format :: " + message);
						Log.i("doRequest", "mobile number :: " + mobileNumber);

						System.out.println("Received----,"
								+ "msg-----" + message);
						SharedPreferences sharedPrefs = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);

						Log.i("doRequest", "Mode :: GPRS");

						String uttt11 = sharedPrefs.getString("ut_type",
								"Unknown");
						if (uttt11.equalsIgnoreCase("FOS")) {

							if (selectedMenuIndex1 == 3) {
								// report
								System.out.println("FOsss........");

								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : "
													+ txnItemsArr[6].trim());
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										} else if (txnItemsArr.length > 5) {
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : ");
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										}
									}
								}

								getCrdDbtInfoDialogFos(translist22, detaillist22);
								System.out.println("If---- FOS:  "
										+ translist22 + "\t" + detaillist22);
	
							} else if (selectedMenuIndex1 == 4) {
								// change pin
								System.out.println("fos--> change pin");
								System.err.println("fos-->res:: " + res);
								if (res != null
										&& res.contains("change successfully")) {

									// the new pin is the last four characters of the request
									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {

									getInfoDialog(res);

								}
							}

							else {
								System.out.println("else-----> fos dialog"
										+ res);
								getInfoDialog(res);

							}

						} else if (uttt11.toLowerCase().equalsIgnoreCase(
								"dealer")

								|| uttt11.toLowerCase().equalsIgnoreCase(
										"user")) {

							// REPORT
							if (selectedMenuIndex1 == 4
									|| selectedMenuIndex1 == 5 /* report */) {
								List<TranslistBean> translst = new ArrayList<TranslistBean>();
								List<String> detaillist = new ArrayList<String>();
								List<String> rchgid = new ArrayList<String>();

								if (res != null && res.indexOf("<br>") >= 0) {
									String resArr[] = res.split("<br>");
									translst.clear();
									for (int j = 0; j < resArr.length - 1; j++) {
										resArr[j] = resArr[j].replaceAll(
												"<br>", "");
										resArr[j] = resArr[j].replaceAll(",",
												"");
										StringBuilder sb = new StringBuilder();

										sb.append("( " + (j + 1) + " )\n");
										String[] reportSt = resArr[j]
												.split("\\*");
										if (reportSt.length > 8) {
											TranslistBean trbn = new TranslistBean();
											String st = reportSt[0]
													.substring(
															reportSt[0].indexOf(":")+1,
															reportSt[0].length())
													.toString().toUpperCase()
													.trim();
											trbn.setRr1(st
													+ " - "
													+ reportSt[5].trim()
													+ " - "
													+ reportSt[2].trim());

											trbn.setRr2(reportSt[8].trim());

											sb.append("Status : " + st);
											sb.append("\nTxn ID : "
													+ reportSt[1].trim());
											sb.append("\nMobile : "
													+ reportSt[2].trim());
											sb.append("\nOperator : "
													+ reportSt[3].trim()
															.toUpperCase());
											sb.append("\nOpening Bal : "
													+ reportSt[4].trim());
											sb.append("\nAmount : "
													+ reportSt[5].trim());
											sb.append("\nClosing Bal : "
													+ reportSt[6].trim());
											sb.append("\nCommission : "
													+ reportSt[7].trim());
											sb.append("\nDate-Time:"
													+ reportSt[8].trim());
											rchgid.add(reportSt[1]);
											translst.add(trbn);
											detaillist.add(sb.toString());

										}
									}
								}
								getTransactionInfoDialog(translst, rchgid,
										detaillist);

								// CR AND DR CALCULATION
							} else if (selectedMenuIndex1 == 9
									|| selectedMenuIndex1 == 10) {
								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "
													+ txnItemsArr[1].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : "
													+ txnItemsArr[6].trim());
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										} else if (txnItemsArr.length > 5) {
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "
													+ txnItemsArr[1].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : ");
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										}
									}
								}

								getCrdDbtInfoDialog(translist22, detaillist22);

							} else if (selectedMenuIndex1 == 12) {
								// change pin
								if (res != null
										&& res.contains("change successfully")) {

									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {
									getInfoDialog(res);

								}
							} else {
								System.out.println("If-----> fos dialog" + res);
								getInfoDialog(res);

							}

						} else if (uttt11.toLowerCase().equalsIgnoreCase(
								"admin")) {

							// REPORT
							if (selectedMenuIndex1 == 7
									|| selectedMenuIndex1 == 4
									/* report */) {
								List<TranslistBean> translst = new ArrayList<TranslistBean>();
								List<String> detaillist = new ArrayList<String>();
								List<String> rchgid = new ArrayList<String>();

								if (res != null && res.indexOf("<br>") >= 0) {
									String resArr[] = res.split("<br>");
									translst.clear();
									for (int j = 0; j < resArr.length - 1; j++) {
										resArr[j] = resArr[j].replaceAll(
												"<br>", "");
										resArr[j] = resArr[j].replaceAll(",",
												"");
										StringBuilder sb = new StringBuilder();

										sb.append("( " + (j + 1) + " )\n");
										String[] reportSt = resArr[j]
												.split("\\*");
										if (reportSt.length > 8) {
											TranslistBean trbn = new TranslistBean();
											String st = reportSt[0]
													.substring(
															reportSt[0].indexOf(":")+1,
															reportSt[0].length())
													.toString().toUpperCase()
													.trim();
											trbn.setRr1(st
													+ " - "
													+ reportSt[5].trim()
													+ " - "
													+ reportSt[2].trim());

											trbn.setRr2(reportSt[8].trim());

											sb.append("Status : " + st);
											sb.append("\nTxn ID : "
													+ reportSt[1].trim());
											sb.append("\nMobile : "
													+ reportSt[2].trim());
											sb.append("\nOperator : "
													+ reportSt[3].trim()
															.toUpperCase());
											sb.append("\nOpening Bal : "
													+ reportSt[4].trim());
											sb.append("\nAmount : "
													+ reportSt[5].trim());
											sb.append("\nClosing Bal : "
													+ reportSt[6].trim());
											sb.append("\nCommission : "
													+ reportSt[7].trim());
											sb.append("\nDate-Time:"
													+ reportSt[8].trim());
											rchgid.add(reportSt[1]);
											translst.add(trbn);
											detaillist.add(sb.toString());

										}
									}
								}
								getTransactionInfoDialog(translst, rchgid,
										detaillist);

								// CR AND DR CALCULATION
							} else if (selectedMenuIndex1 == 8
									|| selectedMenuIndex1 == 9) {
								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "
													+ txnItemsArr[1].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : "
													+ txnItemsArr[6].trim());
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										} else if (txnItemsArr.length > 5) {
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "
													+ txnItemsArr[1].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : ");
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										}
									}
								}

								getCrdDbtInfoDialog(translist22, detaillist22);

							} else if (selectedMenuIndex1 == 10) {
								// change pin
								if (res != null
										&& res.contains("change successfully")) {

									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {
									getInfoDialog(res);
								}
							}

							else {
								System.out.println("If-----> fos dialog" + res);
								getInfoDialog(res);
							}
						
						} else {

							// REPORT
							if (selectedMenuIndex1 == 7
									|| selectedMenuIndex1 == 4
									/* report */) {
								List<TranslistBean> translst = new ArrayList<TranslistBean>();
								List<String> detaillist = new ArrayList<String>();
								List<String> rchgid = new ArrayList<String>();

								if (res != null && res.indexOf("<br>") >= 0) {
									String resArr[] = res.split("<br>");
									translst.clear();
									for (int j = 0; j < resArr.length - 1; j++) {
										resArr[j] = resArr[j].replaceAll(
												"<br>", "");
										resArr[j] = resArr[j].replaceAll(",",
												"");
										StringBuilder sb = new StringBuilder();

										sb.append("( " + (j + 1) + " )\n");
										String[] reportSt = resArr[j]
												.split("\\*");
										if (reportSt.length > 8) {
											TranslistBean trbn = new TranslistBean();
											String st = reportSt[0]
													.substring(
															reportSt[0].indexOf(":")+1,
															reportSt[0].length())
													.toString().toUpperCase()
													.trim();
											trbn.setRr1(st
													+ " - "
													+ reportSt[5].trim()
													+ " - "
													+ reportSt[2].trim());

											trbn.setRr2(reportSt[8].trim());

											sb.append("Status : " + st);
											sb.append("\nTxn ID : "
													+ reportSt[1].trim());
											sb.append("\nMobile : "
													+ reportSt[2].trim());
											sb.append("\nOperator : "
													+ reportSt[3].trim()
															.toUpperCase());
											sb.append("\nOpening Bal : "
													+ reportSt[4].trim());
											sb.append("\nAmount : "
													+ reportSt[5].trim());
											sb.append("\nClosing Bal : "
													+ reportSt[6].trim());
											sb.append("\nCommission : "
													+ reportSt[7].trim());
											sb.append("\nDate-Time:"
													+ reportSt[8].trim());
											rchgid.add(reportSt[1]);
											translst.add(trbn);
											detaillist.add(sb.toString());

										}
									}
								}
								getTransactionInfoDialog(translst, rchgid,
										detaillist);

								// CR AND DR CALCULATION
							} else if (selectedMenuIndex1 == 11
									|| selectedMenuIndex1 == 10) {
								List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
								List<String> detaillist22 = new ArrayList<String>();
								if (res != null && res.indexOf("<br>") >= 0) {
									translist22.clear();
									String[] trnxArr = res.split("<br>");
									for (int i = 0; i < trnxArr.length - 1; i++) {
										StringBuilder sb = new StringBuilder();
										sb.append("( " + (i + 1) + " )\n");
										String[] txnItemsArr = trnxArr[i]
												.split("\\*");
										if (txnItemsArr.length == 7) {

											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "
													+ txnItemsArr[1].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : "
													+ txnItemsArr[6].trim());
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										} else if (txnItemsArr.length > 5) {
											TranslistBean trbn = new TranslistBean();
											trbn.setRr1(txnItemsArr[0].trim()
													+ " - "
													+ txnItemsArr[1].trim()
													+ " - "
													+ txnItemsArr[2].trim());

											trbn.setRr2(txnItemsArr[5].trim());
											sb.append("Amount : "
													+ txnItemsArr[0].trim());
											sb.append("\nCurrent Amt : "
													+ txnItemsArr[1].trim());
											sb.append("\nTxn Type : "
													+ txnItemsArr[2].trim());
											sb.append("\nUserName : "
													+ txnItemsArr[3].trim());
											sb.append("\nPaymentType : "
													+ txnItemsArr[4].trim());
											sb.append("\nDate-Time:"
													+ txnItemsArr[5].trim());

											sb.append("\nRemark : ");
											translist22.add(trbn);
											detaillist22.add(sb.toString());

										}
									}
								}

								getCrdDbtInfoDialog(translist22, detaillist22);

							} else if (selectedMenuIndex1 == 13) {
								// change pin
								if (res != null
										&& res.contains("change successfully")) {

									String p = message.trim();
									String rev = new StringBuffer(p).reverse()
											.toString().trim();
									String fir = rev.substring(0, 4).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									SharedPreferences.Editor edt = PreferenceManager
											.getDefaultSharedPreferences(
													HomeScreenActivity.this)
											.edit();
									edt.putString("pin", sec);
									edt.commit();
									AppUtils.RECHARGE_REQUEST_PIN = sec;

									getInfoDialog(res);
								} else {
									getInfoDialog(res);
								}
							} else {
								System.out.println("If-----> fos dialog" + res);
								getInfoDialog(res);

							}
						}

						balanceMethod();
					}
						break;
					}
				}
			};

			@Override
			public void run() {
				try {

					System.out.println("Do req------- IF");
					String URL = new String("https://api.example/ReCharge/APIs.aspx?");
					String parameter = new String(
							"Mob=<mobile_number>&message=<message>&source=ANDROID");
					parameter = parameter.replaceAll("<message>",
							URLEncoder.encode(message));
					parameter = parameter.replaceAll("<mobile_number>",
							mobileNumber);
					res = CustomHttpClient.executeHttpGet(URL + parameter);
					System.out.println("url=" + URL + parameter);
				} catch (Exception e) {
					res = "";
					e.printStackTrace();
				}

				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);

			}
		}.start();
	}

	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private void getCrdDbtInfoDialog(List<TranslistBean> translst,
			final List<String> detaillist) {

		final Dialog dialog = new Dialog(conthome);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.crdrlistdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		final TextView textmode = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		textmode.setText("Recharge Info");

		final ListView listmsg = (ListView) dialog
				.findViewById(R.id.lvtransaction111);

		TansAdapter adapter = new TansAdapter(HomeScreenActivity.this,
				translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				String transdetials = detaillist.get(arg2);

				final Dialog dialog = new Dialog(HomeScreenActivity.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialog);
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				final TextView textmode = (TextView) dialog
						.findViewById(R.id.textViewtitle1);
				textmode.setText("Detail Info");

				final TextView textmsg = (TextView) dialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				final Button buttonOK = (Button) dialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				final Button buttonCancel = (Button) dialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel
						.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {

								dialog.dismiss();
							}
						});

				dialog.show();
			}

		});

		dialog.setCancelable(false);

		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		final Button buttonCancel = (Button) dialog
				.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	private void getCrdDbtInfoDialogFos(List<TranslistBean> translst,
			final List<String> detaillist) {

		final Dialog dialog = new Dialog(conthome);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.crdrlistdialogfos);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		final TextView textmode = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		textmode.setText("Recharge Info");

		final ListView listmsg = (ListView) dialog
				.findViewById(R.id.lvtransaction111);

		TansAdapter adapter = new TansAdapter(HomeScreenActivity.this,
				translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				String transdetials = detaillist.get(arg2);

				final Dialog dialog = new Dialog(HomeScreenActivity.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialog);
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				final TextView textmode = (TextView) dialog
						.findViewById(R.id.textViewtitle1);
				textmode.setText("Detail Info");

				final TextView textmsg = (TextView) dialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				final Button buttonOK = (Button) dialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				final Button buttonCancel = (Button) dialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel
						.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {

								dialog.dismiss();
							}
						});

				dialog.show();
			}

		});

		dialog.setCancelable(false);

		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		final Button buttonCancel = (Button) dialog
				.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent inte = new Intent(this, LoginActivity.class);
			startActivity(inte);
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

	private void getJiodetailotp(String mob) {

		final String parameter22 = "http://api.rechargeplans.example/MPLAN/Services/API.asmx/JIO_OTP?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>"
				.replace("<mobi>", encodeQueryValue(mob));

		final ProgressDialog progressDialog = new ProgressDialog(conthome);
		progressDialog.setTitle("Sending OTP!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {
			String resp = "";
			private Message grpresp = Message.obtain();

			@Override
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

								// the service answers with a single object; wrap it to parse as an array
								resp = "[" + resp + "]";

								JSONArray ja = new JSONArray(resp);

								for (int i = 0; i < ja.length(); i++) {

									JSONObject jo = ja.getJSONObject(i);

									String tel1 = jo.getString("status").trim();
									String records1 = jo.getString("records")
											.trim();

									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String desc = jorr.getString("desc")
												.trim();

										Toast.makeText(conthome, "" + desc,
												Toast.LENGTH_LONG).show();

										if(tel1.equalsIgnoreCase("1"))
										showOTPdialog(mob);

									}
									

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};
		};
		thread.start();

	}

	private void showOTPdialog(final String mob) {
		try {
			viewDialog112.dismiss();
		} catch (Exception e) {
			// no previous dialog to dismiss
		}
		viewDialog112 = new Dialog(conthome);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater inflater = (LayoutInflater) conthome
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = inflater.inflate(R.layout.otp, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.setCancelable(false);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		viewDialog112.show();

		edtotp = (EditText) dialogView112.findViewById(R.id.edtotp);
		final Button btnent = (Button) dialogView112
				.findViewById(R.id.btnotpsend);
		final Button btncan = (Button) dialogView112
				.findViewById(R.id.btnotpcancel);
		final Button btnresend = (Button) dialogView112
				.findViewById(R.id.btnotpsendresend);
		btnresend.setVisibility(View.GONE);

		btnent.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String strotp = edtotp.getText().toString().trim();

				if (strotp.length() <= 0) {
					Toast.makeText(conthome, "Incorrect OTP.",
							Toast.LENGTH_LONG).show();
				} else {

					String parameter = new String("http://api.rechargeplans.example/MPLAN/Services/API.asmx/JIO_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jiocheck%7Cotp=<otp>");
					parameter = parameter.replace("<mobi>", encodeQueryValue(mob)).replace(
							"<otp>", encodeQueryValue(strotp));

					try {
						doRequestOTP(parameter);
					} catch (Exception e) {
						e.printStackTrace();
					}

					viewDialog112.dismiss();

				}

			}
		});

		btncan.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				viewDialog112.dismiss();

			}
		});

	}

	private void doRequestOTP(String message) throws Exception {

		final String parameter22 = message;
		final ProgressDialog progressDialog = ProgressDialog.show(conthome,
				"Sending Request!!!", "Please Wait...");

		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {

			String res = "";

			@Override
			public void run() {
				try {

					res = CustomHttpClient.executeHttpGet(parameter22);
					System.out.println("oper==" + res);

				} catch (Exception e) {
					res = "";
					e.printStackTrace();
				}
				Message grpresp = Message.obtain();

				grpresp.what = 2;
				String grptext = "done";
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);

			}

			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);

					switch (grpmsg2.what) {

					case 2:

						progressDialog.dismiss();

						if (!res.equalsIgnoreCase("")) {
							try {

								res = "[" + res + "]";

								JSONArray ja = new JSONArray(res);

								for (int i = 0; i < ja.length(); i++) {

									JSONObject jo = ja.getJSONObject(i);

									String tel = jo.getString("tel").trim();
									String tel1 = jo.getString("operator")
											.trim();
									String records1 = jo.getString("records")
											.trim();

									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String CustomerName = jorr.getString(
												"CustomerName").trim();
										String PlanName = jorr
												.getString("PlanName").trim();
										String Balance = jorr.getString(
												"Balance").trim();
										String RemainingData = jorr.getString(
												"RemainingData").trim();
										String PlanVal = jorr.getString(
												"PlanVal").trim();

										final Dialog dialog = new Dialog(
												conthome);
										dialog.getWindow();
										dialog.requestWindowFeature(
												Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.dthcustinfodialog);
										dialog.getWindow().setLayout(
												LayoutParams.MATCH_PARENT,
												LayoutParams.MATCH_PARENT);
										dialog.setCancelable(true);

										final TextView textcustinfottl = (TextView) dialog
												.findViewById(R.id.textcustinfottl);
										final TextView textdthoperator = (TextView) dialog
												.findViewById(R.id.textdthoperator);
										final TextView textdthcustname = (TextView) dialog
												.findViewById(R.id.textdthcustname);
										final TextView textdthstatus = (TextView) dialog
												.findViewById(R.id.textdthstatus);
										final TextView textdthmonthrech = (TextView) dialog
												.findViewById(R.id.textdthmonthrech);
										final TextView textdthbalance = (TextView) dialog
												.findViewById(R.id.textdthbalance);
										final TextView textdthplan = (TextView) dialog
												.findViewById(R.id.textdthplan);
										final TextView textdthnextrech = (TextView) dialog
												.findViewById(R.id.textdthnextrech);
										final Button textdthcustclose = (Button) dialog
												.findViewById(R.id.textdthcustclose);

										textcustinfottl.setText("JIO Cust Info");
										textdthoperator.setText(""
												+ tel + " - " + "RelianceJio");
										textdthcustname.setText("Name : "
												+ CustomerName);
										textdthstatus.setText("Plan : "
												+ PlanName);
										textdthmonthrech.setText("Balance : "
												+ Balance + " " + RemainingData
												+ "");
										textdthbalance.setText("Validity : "
												+ PlanVal + "");

										textdthplan.setVisibility(View.GONE);
										textdthnextrech.setVisibility(View.GONE);

										textdthcustclose
												.setOnClickListener(new android.view.View.OnClickListener() {

													@Override
													public void onClick(View v) {

														dialog.dismiss();
													}
												});

										dialog.show();

									}

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};

		};
		thread.start();

	}

	private void getBSNLpostpaid(String mob) {

		final String parameter22 = "http://api.rechargeplans.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost"
				.replace("<mobi>", encodeQueryValue(mob));

		final ProgressDialog progressDialog = new ProgressDialog(conthome);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {
			String resp = "";
			private Message grpresp = Message.obtain();

			@Override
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

								for (int i = 0; i < ja.length(); i++) {

									JSONObject jo = ja.getJSONObject(i);

									String tel = jo.getString("tel").trim();
									String tel1 = jo.getString("operator")
											.trim();
									String records1 = jo.getString("records")
											.trim();

									// records may come as a single object instead of an array
									if (records1.contains("[")) {

									} else {
										records1 = "[" + records1 + "]";
									}
									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String CustomerName = jorr.getString(
												"desc").trim();

										String fnljio = "BSNL Postpaid"
												+ "\n" + mob + "\n"
												+ "Desc :" + "\n" + CustomerName;

										getInfoDialog(fnljio);

									}

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};
		};
		thread.start();

	}

	private void getVodafonevalidity(String mob) {

		final String parameter22 = "http://api.rechargeplans.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Vodafone"
				.replace("<mobi>", encodeQueryValue(mob));

		final ProgressDialog progressDialog = new ProgressDialog(conthome);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		Thread thread = new Thread() {
			String resp = "";
			private Message grpresp = Message.obtain();

			@Override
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

								for (int i = 0; i < ja.length(); i++) {

									JSONObject jo = ja.getJSONObject(i);

									String tel = jo.getString("tel").trim();
									String tel1 = jo.getString("operator")
											.trim();
									String records1 = jo.getString("records")
											.trim();

									if (records1.contains("[")) {

									} else {
										records1 = "[" + records1 + "]";
									}
									JSONArray jarr = new JSONArray(records1);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										JSONObject jorr = jarr.getJSONObject(i5);
										String Balancetype = jorr.getString(
												"Balancetype").trim();
										String ExpiryDate = jorr.getString(
												"ExpiryDate").trim();
										String Balance = jorr.getString(
												"Balance").trim();

										String fnljio = "Vodafone Validity"
												+ "\n" + mob + "\n"
												+ "Balancetype : "
												+ Balancetype + "\n"
												+ "ExpiryDate : " + ExpiryDate
												+ "\n" + "Balance : " + Balance;

										getInfoDialog(fnljio);

									}

								}

							} catch (Exception e1) {
								e1.printStackTrace();
								Toast.makeText(conthome,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(conthome,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();

						}

						break;
					}
				}
			};
		};
		thread.start();

	}

	/*************************BSNL VALIDITY***********************************/
	private void getBSNLvalidity(final String mob) {
		final Dialog dialog2= new Dialog(conthome);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.simpleplandialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		final TextView txttitleinfo = (TextView) dialog2.findViewById(R.id.txttitleinfo);
		TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
		textoperator.setText("BSNL-" + mob);
		txttitleinfo.setText("BSNL Validity");
		dialog2.setCancelable(false);
		final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);
	    CustomAdapter adapter = new CustomAdapter(conthome,R.layout.spinner, circlebsnlname,circlebsnlimg);
	    spinplancircle.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	    spinplancircle.setSelection(10);
		Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
		Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);
		btn_frgtsubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					int poss=spinplancircle.getSelectedItemPosition();
					String cirr=circlebsnlcode[poss];
					dialog2.dismiss();
					String parameter22 = new String(
							"http://api.example/MPLAN/Services/API.asmx/Validity_Check?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");
					parameter22 = parameter22.replaceAll("<mobi>", URLEncoder.encode(mob));
					parameter22 = parameter22.replaceAll("<cir>", URLEncoder.encode(cirr));
					final String parameter22bsnl = parameter22;
					final ProgressDialog progressDialog = new ProgressDialog(conthome);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					Thread thread = new Thread() {

						String resp = "";
						public Message grpresp = Message.obtain();
						private Handler grpmessageHandler = new Handler() {

							@Override
							public void handleMessage(Message grpmsg) {
								super.handleMessage(grpmsg);
								switch (grpmsg.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											resp="["+resp+"]";
											JSONArray ja = new JSONArray(resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja.getJSONObject(i);
												String tel = jo.getString("tel").trim();
												String operator = jo.getString("operator").trim();
												String records = jo.getString("records").trim();
												if(!records.contains("[")){
													records="["+records+"]";
												}
												JSONArray jarr = new JSONArray(records);
												for (int i5 = 0; i5 < jarr.length(); i5++) {
													JSONObject jar = jarr.getJSONObject(i5);
													String desc = jar.getString("desc").trim();
													String fnljio="BSNL Validity\n" + mob + "\nDescription :\n" + desc;
									    			getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
									}
									break;
								}
							}
						};

						public void run() {
							try {
								grpresp.what = 2;
								// the API key is masked before logging
								System.out.println("oper==" + parameter22bsnl.replaceAll("apikey=[^%]*", "apikey=***"));
								resp = CustomHttpClient.executeHttpGet(parameter22bsnl);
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
							grpmessageHandler.sendMessage(grpresp);
						}

					};
					thread.start();
				} catch (Exception e1) {
					Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
				}

			}
		});
		btn_frgtcancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}

/*************************BSNL CUSTOMER INFO***********************************/
		private void getBSNLprepaid(final String mob) {
			final Dialog dialog2= new Dialog(conthome);
			dialog2.getWindow();
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.simpleplandialog);
			dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			final TextView txttitleinfo = (TextView) dialog2.findViewById(R.id.txttitleinfo);
			TextView textoperator = (TextView) dialog2.findViewById(R.id.textoperator);
			textoperator.setText("BSNL-" + mob);
			txttitleinfo.setText("BSNL Cust Info");
			dialog2.setCancelable(false);
			final Spinner spinplancircle = (Spinner) dialog2.findViewById(R.id.spinplancircle);
		    CustomAdapter adapter = new CustomAdapter(conthome,R.layout.spinner, circlebsnlname,circlebsnlimg);
		    spinplancircle.setAdapter(adapter);
		    adapter.notifyDataSetChanged();
		    spinplancircle.setSelection(10);
			Button btn_frgtsubmit = (Button) dialog2.findViewById(R.id.btn_frgtsubmit);
			Button btn_frgtcancel = (Button) dialog2.findViewById(R.id.btn_frgtcancel);
			btn_frgtsubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						int poss=spinplancircle.getSelectedItemPosition();
						String cirr=circlebsnlcode[poss];
						dialog2.dismiss();
						String parameter22 = new String(
								"http://api.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>");
						parameter22 = parameter22.replaceAll("<mobi>", URLEncoder.encode(mob));
						parameter22 = parameter22.replaceAll("<cir>", URLEncoder.encode(cirr));
						final String parameter22bsnl = parameter22;
						final ProgressDialog progressDialog = new ProgressDialog(conthome);
						progressDialog.setTitle("Sending Request!!!");
						progressDialog.setMessage("Please Wait...");
						progressDialog.show();
						Thread thread = new Thread() {

							String resp = "";
							public Message grpresp = Message.obtain();
							private Handler grpmessageHandler = new Handler() {

								@Override
								public void handleMessage(Message grpmsg) {
									super.handleMessage(grpmsg);
									switch (grpmsg.what) {
									case 2:
										progressDialog.dismiss();
										if (!resp.equalsIgnoreCase("")) {
											try {
												resp="["+resp+"]";
												JSONArray ja = new JSONArray(resp);
												for (int i = 0; i < ja.length(); i++) {
													JSONObject jo = ja.getJSONObject(i);
													String tel = jo.getString("tel").trim();
													String operator = jo.getString("operator").trim();
													String records = jo.getString("records").trim();
													if(!records.contains("[")){
														records="["+records+"]";
													}
													JSONArray jarr = new JSONArray(records);
													for (int i5 = 0; i5 < jarr.length(); i5++) {
														JSONObject jar = jarr.getJSONObject(i5);
														String desc = jar.getString("desc").trim();
														String fnljio="BSNL\n" + mob + "\nDescription :\n" + desc;
										    			getInfoDialog(fnljio);
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
												Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
											}
										} else {
											Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
										break;
									}
								}
							};

							public void run() {
								try {
									grpresp.what = 2;
									// the API key is masked before logging
									System.out.println("oper==" + parameter22bsnl.replaceAll("apikey=[^%]*", "apikey=***"));
									resp = CustomHttpClient.executeHttpGet(parameter22bsnl);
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
								grpmessageHandler.sendMessage(grpresp);
							}

						};
						thread.start();
					} catch (Exception e1) {
						Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
					}

				}
			});
			btn_frgtcancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog2.dismiss();
				}
			});
			dialog2.show();
		}
/*************************Jio NAME***********************************/
				private void getJioName(final String mob) {
					String parameter22 = new String(
							"http://api.example/MPLAN/Services/API.asmx/JIO_NAME_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jioname");
					parameter22 = parameter22.replaceAll("<mobi>", URLEncoder.encode(mob));
					final String parameter22bsnl = parameter22;
					final ProgressDialog progressDialog = new ProgressDialog(conthome);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();

					Thread thread = new Thread() {

						String resp = "";
						public Message grpresp = Message.obtain();
						private Handler grpmessageHandler = new Handler() {

							@Override
							public void handleMessage(Message grpmsg) {
								super.handleMessage(grpmsg);
								switch (grpmsg.what) {
								case 2:
									progressDialog.dismiss();
									if (!resp.equalsIgnoreCase("")) {
										try {
											resp="["+resp+"]";
											JSONArray ja = new JSONArray(resp);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject jo = ja.getJSONObject(i);
												String tel = jo.getString("tel").trim();
												String operator = jo.getString("operator").trim();
												String records = jo.getString("records").trim();
												JSONArray jarr = new JSONArray(records);
												for (int i5 = 0; i5 < jarr.length(); i5++) {
													JSONObject jar = jarr.getJSONObject(i5);
													String CustomerName = jar.getString("CustomerName").trim();
													String fnljio="RelianceJio\n" + mob + "\nCustomer Name :\n" + CustomerName;
									    			getInfoDialog(fnljio);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(conthome, "Customer Info Not Available", Toast.LENGTH_LONG).show();
									}
									break;
								}
							}
						};

						public void run() {
							try {
								grpresp.what = 2;
								// the API key is masked before logging
								System.out.println("oper==" + parameter22bsnl.replaceAll("apikey=[^%]*", "apikey=***"));
								resp = CustomHttpClient.executeHttpGet(parameter22bsnl);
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
							grpmessageHandler.sendMessage(grpresp);
						}

					};
					thread.start();
				}
	
		    /**** TREE LIST FOR CHILD ACCOUNTS *****/
			public class ChildAdapter extends BaseAdapter {
				private Activity activity;
				private List<ChildBean> items,items22;
				private LayoutInflater inflater;
				private int usertyp;
				private Filter fRecords;
				private Dialog viewDialog112344;

				public ChildAdapter(Activity a, List<ChildBean> d, List<ChildBean> dd,Dialog viewDialog1123,int us2) {
					this.activity = a;
					this.items = d;
					this.usertyp = us2;
					this.items22 = dd;
					this.viewDialog112344=viewDialog1123;
					inflater = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
				
				public View getView(int position, View convertView,
						final ViewGroup parent) {
					View vi = convertView;
					if (convertView == null) {
						vi = inflater.inflate(R.layout.childtreelistrow, null);
					}
					TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
					Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
					Button btnchild = (Button) vi.findViewById(R.id.btnchild);
					final ChildBean vmp = (ChildBean) items.get(position);
					btntransfer.setText("SELECT");
					String nmm=vmp.getUserName()+ " ("+vmp.getFirstName()+" "+vmp.getLastName()+")";
			    	spinnerTarget1.setText(nmm	+ "\n"+vmp.getMobileNo()+ "\n"+vmp.getBalance());
					System.out.println("usertyp=="+usertyp);
					if (usertyp>2) {
						btnchild.setVisibility(View.VISIBLE);
					} else {
						btnchild.setVisibility(View.GONE);
					}
					btntransfer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 String mmm = vmp.getMobileNo();
							 viewDialog112344.dismiss();
							 try{
								 getPaymentDialog1(mmm);
							 } catch(Exception e){}
						}
					});
					btnchild.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							usertyp=usertyp-1;
							String mmm = vmp.getMobileNo();
							String idd = vmp.getUserId();
							String unm = vmp.getUserName();
							viewDialog112344.dismiss();
							try{
								System.out.println("usertyp=="+usertyp);
								doRequestChildTree(usertyp, idd, mmm, unm);
							} catch(Exception e){}
						}
					});
					return vi;
				}

				private class RecordFilter extends Filter {

					protected FilterResults performFiltering(CharSequence constraint) {
						FilterResults results = new FilterResults();
						if (constraint != null && !constraint.equals("-")) {
							List<ChildBean> fRecords = new ArrayList<ChildBean>();
							for (ChildBean s : items22) {
								if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase())) {
									fRecords.add(s);
								}
							}
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						} else {
							List<ChildBean> fRecords = items22;
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						}
					}

					@Override
					protected void publishResults(CharSequence constraint,FilterResults results) {
						if(results.count==0) {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						} else {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						}

					}  
		        }   
			}
			
			/*******Child adapter for Tree pay *********/
			public class ChildAdaptertreepay extends BaseAdapter {
				private Activity activity;
				private List<ChildBean> items,items22;
				private LayoutInflater inflater;
				private int usertyp;
				private Filter fRecords;
				private Dialog viewDialog112344;

				public ChildAdaptertreepay(Activity a, List<ChildBean> d, List<ChildBean> dd,Dialog viewDialog1123,int us2) {
					this.activity = a;
					this.items = d;
					this.usertyp = us2;
					this.items22 = dd;
					this.viewDialog112344=viewDialog1123;
					inflater = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
				
				public View getView(int position, View convertView,
						final ViewGroup parent) {
					View vi = convertView;
					if (convertView == null) {
						vi = inflater.inflate(R.layout.childtreelistrow, null);
					}
					TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
					Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
					Button btnchild = (Button) vi.findViewById(R.id.btnchild);
					final ChildBean vmp = (ChildBean) items.get(position);
					btntransfer.setText("SELECT");
					String nmm=vmp.getUserName()+ " ("+vmp.getFirstName()+" "+vmp.getLastName()+")";
			    	spinnerTarget1.setText(nmm	+ "\n"+vmp.getMobileNo()+ "\n"+vmp.getBalance());
					System.out.println("usertyp=="+usertyp);
					if (usertyp>2) {
						btnchild.setVisibility(View.VISIBLE);
					} else {
						btnchild.setVisibility(View.GONE);
					}
					btntransfer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 String mmm = vmp.getMobileNo();
							 
							 try {
								 editText1.setText(""+mmm);
							 } catch (Exception e) { }
							 
							 viewDialog112344.dismiss();
						}
					});
					btnchild.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							usertyp=usertyp-1;
							String mmm = vmp.getMobileNo();
							String idd = vmp.getUserId();
							String unm = vmp.getUserName();
							viewDialog112344.dismiss();
							try{
								System.out.println("usertyp=="+usertyp);
								doRequestChildTreepp(usertyp, idd, mmm, unm);
							} catch(Exception e){}
						}
					});
					return vi;
				}

				private class RecordFilter extends Filter {

					protected FilterResults performFiltering(CharSequence constraint) {
						FilterResults results = new FilterResults();
						if (constraint != null && !constraint.equals("-")) {
							List<ChildBean> fRecords = new ArrayList<ChildBean>();
							for (ChildBean s : items22) {
								if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase())
										|| s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase())) {
									fRecords.add(s);
								}
							}
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						} else {
							List<ChildBean> fRecords = items22;
							results.values = fRecords;
							results.count = fRecords.size();
							return results;
						}
					}

					@Override
					protected void publishResults(CharSequence constraint,FilterResults results) {
						if(results.count==0) {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						} else {
							items = (List<ChildBean>) results.values;
							notifyDataSetChanged();
						}

					}  
		        }   
			}

/*
 * Fetches the user's balance and a news line over HTTP in the background, and backs the home
 * screen's lists with adapters for bank details, transactions, child accounts, mobile plans, DTH
 * plans and offers. The two AsyncTasks run the GET off the UI thread and then write the cleaned
 * text into the activity's balance and news views in onPostExecute. The child-account adapters can
 * filter their rows by name through an android.widget.Filter. The plan, offer and child-account
 * adapters also close their dialog on a tap and copy the tapped amount or number into an input
 * field. The tasks and the child-account adapters write straight into this activity's view fields,
 * so those fields must hold live views before a task finishes or a row is tapped.
 */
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
	 * cell closes the dialog and copies that price into the amount field handed in.
	 */
	public  class TansAdapterPlanDTH extends BaseAdapter {
	    private Context context;
	    private List<ModelPlanSubDTH> detaillist2;
	    private Dialog tofrom;
	    private EditText amountField;
		private LayoutInflater inflater = null;

	    public TansAdapterPlanDTH(Context homeScreenActivity, List<ModelPlanSubDTH> detaillist,Dialog fromto, EditText amountField) {
	        // Cache the LayoutInflate to avoid asking for a new one each time.
	    	context=homeScreenActivity;
	    	tofrom=fromto;
	    	this.amountField=amountField;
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
					amountField.setText(""+rss);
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
					amountField.setText(""+rss);
				}
			});
	        
	        
	        
	        holder.text6month.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					String rss=mlt.getMnt6rs().trim();
					amountField.setText(""+rss);
				}
			});
	        
	        
	        
	        holder.text12month.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
						tofrom.dismiss();
						}catch(Exception e){}
					
					String rss=mlt.getMnt12rs().trim();
					amountField.setText(""+rss);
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
