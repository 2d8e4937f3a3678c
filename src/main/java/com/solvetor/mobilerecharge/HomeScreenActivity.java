/*
 * Holds the static tables and screen state behind the home screen. For each user role (default,
 * admin, user, FOS) it keeps three arrays that line up by index: menu labels, icon drawables and
 * command codes. Further tables list operators, circles and DTH providers, again as arrays that
 * line up by index. Dialog, widget and text fields hold the screen's state between calls. Two date
 * listeners turn a picked date into text: one writes yyyy-MM-dd into edtDTHbookDOB, the other
 * writes MM-dd-yyyy into edtStartDT.
 */
package com.solvetor.mobilerecharge;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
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
import java.util.Locale;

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
    private String[] menuItemsHome = new String[]{};

    private String[] menuItemsoperatorHome = new String[]{};
    ArrayAdapter<String> adaptercontH;
    static Context conthome;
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
    private final String[] dthProviders = { "AirtelDTH", "DishTV" , "RelianceBigTv", "SunDirect" , "TataSky" ,  "VideoconD2H"  };

    /**
     * Index 2, matching RelianceBigTv, is blank here and in dthProvidersPlans, yet each array
     * keeps six entries so the other providers keep their positions.
     */
    private final String[] dthProvidersInfo = { "Airteldth", "Dishtv" , "", "Sundirect" , "TataSky" , "Videocon" };

    private final String[] dthProvidersPlans = { "Airtel dth", "Dish TV" , "", "Sun Direct" , "Tata Sky" , "Videocon" };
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
    private TextView textViewProvider, textViewnews, textusername, textuserbalance, textusertype;
    private Dialog dialog, myDialog, dialogBookForm, viewDialog112, viewDialogrHome;
    public Dialog viewDialogPlan, viewDialogMasterDist;
    public ListView list_plan;

    /**
     * Starts at -1, which is not a valid index into any menu array.
     */
    private int selectedMenuIndex1 = -1;
    private List<ContactBean> list = new ArrayList<ContactBean>();
    private List<String> nameList = new ArrayList<String>();
    private List<String> planList = new ArrayList<String>();
    private Spinner commonSpinnercircle;


    private Button btnrefreshbal, btnCancel, btnAdd;
    private DthBookPlanListAdapter adapterPlanList;

    String fetchednumber = "";
    String cnumber = "";

    private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();
    private ArrayList<SchemeBean> listscheme = new ArrayList<SchemeBean>();
    private ArrayList<PostpaidBean> listpostpaid = new ArrayList<PostpaidBean>();

    String amt="";

    private String selectedoperatornameHome = "";


    protected String selectedoperatorshortcdhh;

    private String selectedoperatorshortcd = "";

    private LinkedList<ModelClassBankDetails> banklist = new LinkedList<>();

    private LinkedList<PlanListBean> planListDTH = new LinkedList<PlanListBean>();


    private CheckBox chkbxPayTransfer, chkbxPayRevert, chkbxRechargeRight, chkbxWebAccess, chbGprsApp, chbGprsWeb,
            chbSms, chkbxSmsSend, chkbxGtalk;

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

}
