/*
 * Hosts a slide-out menu for any activity that extends it, and turns each menu choice into a
 * screen change, a dialog, or a text command sent to the recharge server. onCreate reads the saved
 * user type and picks one of three menu tables. The tapped position is kept in
 * selectedMenuIndexbase, which getMyDialog uses for the form title, getCommandString for the
 * command format, and doRequest for the balance flag and the reply parser. Form fields are created
 * in code and kept in shared EditText fields that getCommandString reads and reset clears. Bill,
 * plan, bank and child lookups run on worker threads and hand their results back to the UI thread.
 */
package com.solvetor.mobilerecharge;

import android.annotation.SuppressLint;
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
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
import java.util.TimeZone;

import net.simonvt.menudrawer.MenuDrawer;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

// Base activity with the slide menu, its menu and provider data tables,
// and a date picker listener for the DTH booking date of birth field.
public class BaseActivityDMR extends Activity {
	TextView txtHeader;
	protected LinearLayout linearContentLayout;
	/**
	 * Bound in initialization. btnMenuLine toggles the drawer. btnAboutMenu opens the popup that
	 * holds the share, about, logout and exit entries.
	 */
	protected Button btnMenuLine, btnAboutMenu;
    /**
     * Slide menu object.
     */
	private MenuDrawer menuDrawer;
	/**
	 * Drawer menu list taken from R.id.listMenuItems. Its adapter and item click handler are set
	 * at the end of onCreate.
	 */
	ListView listview;
	ArrayList<SlideMenuModel> arrayMenu;
	/**
	 * Adapter of the phone-contact picker built in FetchFromContactBase1. The picker's search box
	 * drives its filter.
	 */
	ArrayAdapter<String> adaptercont11;
	/**
	 * Holds the postpaid grid, the DTH operator grid or the DTH plan list. Each new dialog of
	 * these replaces the reference to the last one.
	 */
	private Dialog viewDialogrHomebb;
	private ListView listViewcontact;
	private EditText inputSearch;

    /**
     * Contact list.
     */
	private List<ContactBean> list11 = new ArrayList<ContactBean>();
	/**
	 * Picker rows, each the name, a newline and the number. The click handler takes the text after
	 * the newline as the number.
	 */
	private List<String> nameList11 = new ArrayList<String>();
	/**
	 * cnumber11 keeps the picked row text from the newline on. fetchednumber11 is the digits-only
	 * copy written into editText11, then emptied again.
	 */
	String fetchednumber11 = "", cnumber11 = "";
	SlideMenuModel slideMenu;

    /**
     * Shared preference object.
     */
	private SharedPreferences sharedPrefs;
	/**
	 * Set to this activity in onCreate. Inner classes use it where they need a Context, for toasts
	 * and for the list dialogs.
	 */
	private Context context11;
	Intent intent;
    /**
     * Current position of menu.
     */
	private int selectedMenuIndexbase = -1;
	private ImageView imgViewchild;
	/**
	 * Unlike the other values read in getCommandString, the amount or remarks text is kept in a
	 * field. It keeps its last value when editText22 has not been built.
	 */
	private String value2 = "";
	/**
	 * Child accounts from the last child-list request. The reply handlers clear and refill it, and
	 * both child adapters show it.
	 */
	private List<ChildNameBean> chldlist11 = new ArrayList<ChildNameBean>();

	/**
	 * Drawer icons for retailer, dealer and user types, index-matched to retailerGPRSmenuNamebb.
	 * There are twelve in each array, and the click switch in onCreate uses the same positions.
	 */
	private final Integer[] retailerGPRSmenuImagesbb = { R.drawable.home,
			R.drawable.dmt, R.drawable.utility, R.drawable.xp_offer,
			R.drawable.dthbook, R.drawable.postpaid,
			R.drawable.lasttentransaction, R.drawable.reportdispute,
			R.drawable.compstatus, R.drawable.outstanding,
			R.drawable.ic_logot, R.drawable.ic_grid_exit };

    /**
     * Retailer Menu Names
     */
	private final String[] retailerGPRSmenuNamebb = { "Home", "Money Transfer",
			"Utility Bills", "Leo Offers", "DTH Booking", "Postpaid",
			"Last10 Transaction", "Complaint", "Complaint Status", "Outstanding",
			"Logout", "Exit" };

	/**
	 * Drawer icons for every other user type, index-matched to the sixteen entries of
	 * otherGPRSmenuNamebb.
	 */
	private final Integer[] otherGPRSmenuImagesbb = { R.drawable.home,
			R.drawable.dmt, R.drawable.xp_offer, R.drawable.createuser,
			R.drawable.paymenttransfer, R.drawable.paymentrevart,
			R.drawable.crdlist, R.drawable.dblist, R.drawable.payreq,
			R.drawable.lasttentransaction, R.drawable.searchmobileno,
			R.drawable.reportdispute, R.drawable.compstatus,
			R.drawable.outstanding, R.drawable.ic_logot, R.drawable.ic_grid_exit };

    /**
     * Other Menu Names
     */
	private final String[] otherGPRSmenuNamebb = { "Home", "Money Transfer",
			"Leo Offers", "Dealer List", "Payment Transfer", "Payment Revert",
			"Credit List", "Debit List", "Payment Request", "Last10 Transaction",
			"Recharge Status", "Complaint", "Complaint Status", "Outstanding",
			"Logout", "Exit" };

	/**
	 * Command words for the other-user menu, indexed by selectedMenuIndexbase: 4 TFR, 5 RET, 6
	 * crlist, 7 dblist, 9 Last5, 10 srcmob. getCommandString reads only these six indexes. For
	 * example, position 6 yields "crlist" followed by a space and the PIN.
	 */
	private final String[] otherGPRSmenuCommandbb = { "", "", "", "", "TFR",
			"RET", "crlist", "dblist", "", "Last5", "srcmob" };

    /**
     * FOS Menu Names
     */
	private final String[] defaultFOSGPRSbb = { "Home", "Money Transfer",
			"Payment Transfer", "Payment Revert", "FOS Statements", "Logout",
			"Exit" };

    /**
     * FOS Menu Images
     */
	private final Integer[] mThumbIdsFOSbb = { R.drawable.home, R.drawable.dmt,
			R.drawable.paymenttransfer, R.drawable.paymentrevart,
			R.drawable.ic_fos_stmnt, R.drawable.ic_logot, R.drawable.ic_grid_exit };

	/**
	 * FOS command words, indexed like the FOS menu. getCommandString reads only index 2 (TFR) and
	 * index 3 (RET).
	 */
	private final String[] gprscommandsFOSGPRSbb = { "", "", "TFR", "RET" };

	/**
	 * menuItems holds the drawer names picked in onCreate and gives getMyDialog its titles.
	 * menuItemsoperator holds the names of the provider grid now on screen, and the grid click
	 * handlers read it back by position.
	 */
	private String[] menuItems = {}, menuItemsoperator;
	/**
	 * Icon arrays paired with menuItems and menuItemsoperator, index for index.
	 */
	private Integer[] mThumbIdsfinal = {}, mThumbIdsfinaloperator;
	/**
	 * Bank list of the payment request form. Each recipient selection swaps in a new list, which a
	 * worker thread then fills.
	 */
	private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();
	/**
	 * Operator chosen in the last provider grid. Both fields hold the display string, and that
	 * string is also what the server receives as the operator code.
	 */
	private String selectedoperatorshortcd,
			selectedoperatorname = "";

	/**
	 * Date of birth field of the booking form now open. It is reassigned each time a plan is
	 * tapped, and pDateSetListener writes the picked date into it.
	 */
	protected EditText edtDTHbookDOBbb;
	/**
	 * Date parts for the date picker. The plan click seeds them with today, and onCreateDialog
	 * passes them to the picker as its start date.
	 */
	protected int pYear, pMonth, pDay;
	/**
	 * myDialogbase is the form now open. The OK and Cancel handlers of getMyDialog and of the
	 * payment dialog dismiss whatever it refers to at the moment of the tap.
	 */
	private Dialog myDialogbase, dialogBookFormbb, viewDialogr;
	/**
	 * adapter123 lists the e-mail contacts in the share picker.
	 */
	private AdapterBase adapter123, adapter12345;
	private CheckBox checkBoxall;
	/**
	 * City spinner made by getSpinnerCircle. Bill fetch and getCommandString read its selection
	 * for the one operator whose form asks for a city.
	 */
	private Spinner commonSpinnercircled;
	/**
	 * Fields the form builders create. getEditText1 to getEditText4 store each new view here as
	 * editText11 to editText44. getCommandString reads these, plus editText5 and editText6, as
	 * value1 to value6. Each field stays set between forms until a builder replaces it.
	 */
	private EditText editText22, editText33, editText44, editText1, editText2,
			editText11;
	//////////////DTH  BOOKING PLAN List
	private ListView list_planbb;
	private DthBookPlanListAdapter adapterPlanListbb;
	/**
	 * When built through the getters, these are the same views as editText33, editText44,
	 * editText5 and editText6. The bill-fetch handlers read them directly by these names.
	 */
	private EditText editText3, editText4, editText5, editText6;
	/**
	 * Provider label of the dialog last built by getMyDialog or getMyDialogHomepayDMR. Several
	 * builders hide it right after creating the dialog.
	 */
	private TextView textViewProvider;

	/**
	 * Postpaid operators, index-matched to the images below. getCommandString also reads this
	 * array by the tapped grid position to build the PP command. The names reach the server as
	 * operator codes, so their spelling matters.
	 */
	private final String[] postpaidProviderArraybbdmr = { "Vodafone", "Idea",
			"Airtel", "Docomo", "BSNL", "RelianceJio" };

	/**
	 * Postpaid operator icons, in the same order as the names.
	 */
	private final Integer[] postpaidProviderArrayImagesbbdmr = {
			R.drawable.vodafon_rgh, R.drawable.idea_logo, R.drawable.airtel_rgh,
			R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh, R.drawable.rel_jio };

	/**
	 * DTH operators in service-id order: the grid click maps the first entry to service id 1 and
	 * the last to 8. Each SD and HD pair shares one icon.
	 */
	private final String[] dthBookProvidersdmr = { "AirtelDTH SD",
			"AirtelDTH HD", "DishTV SD", "DishTV HD", "TataSky SD",
			"TataSky HD", "VideoconD2H SD", "VideoconD2H HD" };

	private final Integer[] dthBookProvidersImagesdmr = {
			R.drawable.airtel_dth, R.drawable.airtel_dth, R.drawable.dishtv_dth,
			R.drawable.dishtv_dth, R.drawable.tatasky_dth,
			R.drawable.tatasky_dth, R.drawable.videocon_dth,
			R.drawable.videocon_dth };

	/**
	 * Electricity operators per state, each with an icon array of the same length. The strings go
	 * to the server as ServiceName and into BP commands. The first entry here is the operator
	 * whose forms ask for a city.
	 */
	private final String[] eleProvidersgujaratbb = { "TorrentPower",
			"UttarGujaratVijCompanyLimited",
			"DakshinGujaratVijCompanyLimited",
			"MadhyaGujaratVijCompanyLimited",
			"PaschimGujaratVijCompanyLimited",
			"DamanandDiuElectricityDepartment" };

	private final Integer[] eleProvidersgujaratImagebb = { R.drawable.torrent,
			R.drawable.uttargujvij, R.drawable.dakshingujvij,
			R.drawable.madhyagujvij, R.drawable.paschimgujvij, R.drawable.ddl };

	/**
	 * Rajasthan operators: seven names matched to seven icons.
	 */
	private final String[] eleProvidersrajasthanbb = {
			"JaipurandAjmerViyutVitranNigam",
			"JodhpurVidyutVitranNigamLtd",
			"BharatpurElectricityServicesLtd",
			"BikanerElectricitySupplyLimited", "KotaElectricityDistributionLtd",
			"RajasthanVidyutVitranNigamLimited", "TPAjmerDistributionLtd" };

	private final Integer[] eleProvidersrajasthanImagebb = {
			R.drawable.avvnl, R.drawable.jovvnl, R.drawable.cesce,
			R.drawable.cesce, R.drawable.kedl, R.drawable.rajele,
			R.drawable.tpadl };

	/**
	 * Maharashtra operators. In the bill form, the first asks for a cycle and a billing unit, and
	 * the third asks for a cycle only.
	 */
	private final String[] eleProvidersmaharashtrabb = {
			"MSEDCLimited",
			"BrihanMumbaiElectricSupplyandTransportUndertaking",
			"AdaniElectricityMumbaiLimited", "TataPower–Mumbai" };

	private final Integer[] eleProvidersmaharashtraImagebb = {
			R.drawable.msedc, R.drawable.bestele, R.drawable.adani,
			R.drawable.tatapower };

	/**
	 * Remaining electricity operators: 36 names matched to 36 icons. The sixteenth asks for a sub
	 * division code. The ninth and the last put the customer mobile into the first option of the
	 * BP command.
	 */
	private final String[] eleProvidersothersbb = {
			"RAssamPowerDistributionCompanyLtd",
			"AssamPowerDistributionCompanyLtd",
			"BSESRajdhaniPowerLimitedDelhi", "BSESYamunaPowerLimitedDelhi",
			"BangaloreElectricitySupplyCompany", "CalcuttaElectricitySupplyLtd",
			"ChhattisgarhStateElectricityBoard",
			"ChamundeshwariElectricitySupplyCorpLtd",
			"DakshinHaryanaBijliVitranNigam",
			"DNHPowerDistributionCompanyLimited",
			"EasternPowerDistributionCompanyofAndhraPradeshLimited",
			"GulbargaElectricitySupplyCompanyLimited",
			"HubliElectricitySupplyCompanyLtd",
			"IndiaPowerCorporationLimited",
			"JamshedpurUtilitiesandServicesCompanyLimited",
			"JharkhandBijliVitranNigamLimited",
			"MadhyaPradeshPoorvKshetraVidyutVitaranCompanyLimited-Jabalpur",
			"MeghalayaPowerDistributionCorporationLtd",
			"MadhyaPradeshMadhyaKshetraVidyutVitaranCompany",
			"MadhyaPradeshPaschimKshetraVidyutVitaran",
			"northdelhipowerlimited", "NoidaPowerCompanyLimited",
			"NorthBiharPowerDistributionCompanyLtd", "ODISHADiscoms",
			"PunjabStatePowerCorporationLtd",
			"SouthernPowerDistributionCompanyofTelanganaLimited",
			"SouthernpowerDistributionCompanyLtdofAndhraPradesh",
			"SouthBiharPowerDistributionCompanyLtd", "SNDLNagpur",
			"TripuraStateElectricityCorporationLtd",
			"TamilNaduElectricityBoard", "UttarHaryanaBijliVitranNigam",
			"UttarakhandPowerCorporationLimited",
			"UttarPradeshPowerCorpLtd-URBAN",
			"UttarPradeshPowerCorpLtd-RURAL", "WestBengalStateElectricity" };

	/**
	 * Icons for the 36 operators above, in the same order. Several operators share one image.
	 */
	private final Integer[] eleProvidersothersImagebb = { R.drawable.apdcl,
			R.drawable.apdcl, R.drawable.bsesrajdhani, R.drawable.bsesyamuna,
			R.drawable.bescom, R.drawable.cesce, R.drawable.chattis,
			R.drawable.cesce, R.drawable.dhpvn, R.drawable.dnhpdcl,
			R.drawable.apepdcl, R.drawable.gescom, R.drawable.hescom,
			R.drawable.indiapower, R.drawable.jamshedpur, R.drawable.jbvnl,
			R.drawable.madhyaele, R.drawable.megapower, R.drawable.madhyaele,
			R.drawable.madhyaele, R.drawable.ndpl, R.drawable.noida,
			R.drawable.northbihar, R.drawable.odisha, R.drawable.pspcl,
			R.drawable.southernpower, R.drawable.southernpower,
			R.drawable.southbihar, R.drawable.sndl, R.drawable.tsecl,
			R.drawable.tneb, R.drawable.uhbvn, R.drawable.upcl,
			R.drawable.uppcl, R.drawable.uppcl, R.drawable.wbdcsel };

	/**
	 * Gas operators: ten names matched to ten icons. The first one's form asks for a bill group.
	 */
	private final String[] gasProvidershhbb = { "MahanagarGas",
			"IndraprastGas", "GujaratGascompanyLimited", "ADANIGAS",
			"HaryanaCitygas", "SitiEnergy", "TripuraNaturalGasCompanyLtd",
			"SabarmatiGasLimited", "UniqueCentralPipedGasesPvtLtd",
			"VadodaraGasLimited" };

	private final Integer[] gasProvidersImageshhbb = { R.drawable.mgas,
			R.drawable.igl, R.drawable.ggas, R.drawable.adani, R.drawable.hcg,
			R.drawable.sitigas, R.drawable.tngcl, R.drawable.sabarmatigas,
			R.drawable.ucpgl, R.drawable.vadogas };

	/**
	 * Water operators: eight entries in retail and online pairs, each pair sharing an icon.
	 */
	private final String[] waterProvidershhbb = { "UITBhiwadi-Retail",
			"UITBhiwadi-Online", "UttarakhandJalSansthan-Retail",
			"UttarakhandJalSansthan-Online", "DelhiJalBoard-Retail",
			"DelhiJalBoard-Online", "MunicipalCorporationofGurugram-Retail",
			"MunicipalCorporationofGurugram-Online" };

	private final Integer[] waterProvidersImageshhbb = { R.drawable.uitbhiwandi,
			R.drawable.uitbhiwandi, R.drawable.uttjal, R.drawable.uttjal,
			R.drawable.djb, R.drawable.djb, R.drawable.mcg, R.drawable.mcg };

	/**
	 * Broadband operators in retail and online pairs.
	 */
	private final String[] broadProvidershhbb = { "ConnectBroadband-Retail",
			"ConnectBroadband-Online", "HathwayBroadband-Retail",
			"HathwayBroadband-Online" };

	private final Integer[] broadProvidersImageshhbb = { R.drawable.connect,
			R.drawable.connect, R.drawable.hathway, R.drawable.hathway };

	/**
	 * Cities offered in the city spinner. The chosen name goes to bill fetch as Option1 and into
	 * the BP command as its first option.
	 */
	private final String[] cityarray = { "Agra", "Ahmedabad", "Bhiwandi",
			"Surat" };

	/**
	 * Spinner icons for the cities, in the same order.
	 */
	private final Integer[] cityarrayImages = { R.drawable.aaa,
			R.drawable.aaa, R.drawable.bbb, R.drawable.sss };

	/**
	 * Login name and PIN, read from default preferences in onCreate. Only the name is printed
	 * there.
	 */
	private String prefUserName = "", prefMob = "";
	/**
	 * Phone-book icon last built by getImgView.
	 */
	private ImageView imgView;
	/**
	 * linlaybackgroundimg is the anchor for the about popup. linlayinvite is only looked up.
	 */
	private LinearLayout linlaybackgroundimg, linlayinvite;
	/**
	 * DTH plans for the chosen operator. The plan worker thread fills it, the adapter lists it,
	 * and the booking form reads it by the tapped row index.
	 */
	private LinkedList<PlanListBean> planListDTHbb = new LinkedList<PlanListBean>();

	// Writes the picked date as yyyy-MM-dd into the DTH booking date of birth field
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			// The picked values are stored first because updateDisplay, and the code below it,
			// build the text from these fields.
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			System.out.println("--------datepicker call--------");
			updateDisplay();

			String mth = "", dth = "";

			// monthOfYear is zero-based, so one is added before padding. Month index 2 and day 7
			// come out as "-03-07".
			if ((pMonth + 1) < 10)
				mth = "0";
			if (pDay < 10)
				dth = "0";

			String selectedDate = new StringBuilder().append(pYear)
					.append("-").append(mth).append((pMonth + 1)).append("-")
					.append(dth).append(pDay).toString();

			edtDTHbookDOBbb.setText(selectedDate);

			System.out.println("Start Date Picker==" + selectedDate);
		}

		// Formats pYear, pMonth and pDay as yyyy-MM-dd, padding single digits with a zero, and
		// writes the result into the date of birth field.
		private void updateDisplay() {
			String mth = "", dth = "";

			if ((pMonth + 1) < 10)
				mth = "0";
			if (pDay < 10)
				dth = "0";

			String selectedDate = new StringBuilder().append(pYear)
					.append("-").append(mth).append((pMonth + 1)).append("-")
					.append(dth).append(pDay).toString();

			edtDTHbookDOBbb.setText(selectedDate);

			System.out.println("Start Date Picker==Update===" + selectedDate);
		}
	};

/**
 * Base activity for other activities. This contains menu track
 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Stored so the anonymous handlers below and the list dialogs can use the activity as a
        // Context.
        context11 = this;

        // Above API 9, lifts the thread policy so StrictMode does not reject blocking work on the
        // main thread. One example is the HTTP call doRequest makes straight from a button click.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Initialize the menu drawer object.
        menuDrawer = MenuDrawer.attach(this);
        // The drawer takes the page layout as its content view, so this call takes the place of
        // setContentView. Views from activity_base and fragment_menu can be found only after these
        // calls.
        menuDrawer.setContentView(R.layout.activity_base);
        // Bezel mode lets a swipe from the screen edge open the drawer, in addition to the menu
        // button.
        menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);
        menuDrawer.setMenuView(R.layout.fragment_menu);

        // Stored login values. An empty string is used when a key is absent.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefUserName = sharedPrefs.getString("username", "");
        prefMob = sharedPrefs.getString("pin", "");
        System.out.println("login------" + prefUserName);

        // Set view of activity to slide menu's content view.
        linearContentLayout = (LinearLayout) findViewById(R.id.linearContentLayout);
        linlayinvite = (LinearLayout) findViewById(R.id.linlayinvite);

        // Initialize slide menu components.
        initialization();

        // Action perform when menu icon is click and display slide menu.
        btnMenuLine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Toggle menu drawer.
                menuDrawer.toggleMenu();
            }
        });

        // About button: opens a popup at the background image with share, about us, logout and
        // exit entries.
        btnAboutMenu.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener so the nested button handlers can dismiss the popup before
            // opening their own dialogs.
            private PopupWindow pwindo;

            @Override
            public void onClick(View v) {
                // Screen rectangle of the background image view. The popup is placed at its
                // bottom-right corner.
                Rect location = locateView(linlaybackgroundimg);
                // Inflate the about menu layout
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.aboutmenu, (ViewGroup) findViewById(R.id.popup_elementgcm));
                // Creating the PopupWindow
                pwindo = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                // Setting a background drawable, even an empty one, together with
                // setOutsideTouchable, lets a touch outside the popup close it.
                pwindo.setBackgroundDrawable(new BitmapDrawable());
                pwindo.setOutsideTouchable(true);
                pwindo.showAtLocation(layout, Gravity.TOP | Gravity.LEFT, location.right, location.bottom);

                Button btnppShare = (Button) layout.findViewById(R.id.btnppShare);
                Button btnppAboutUs = (Button) layout.findViewById(R.id.btnppAboutUs);
                Button btnppLogout = (Button) layout.findViewById(R.id.btnppLogout);
                Button btnppExit = (Button) layout.findViewById(R.id.btnppExit);

                // Share entry: closes the popup and opens a full-screen dialog with one icon per
                // sharing route.
                btnppShare.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();

                        final Dialog viewDialog333 = new Dialog(BaseActivityDMR.this);
                        viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView333 = inflater.inflate(R.layout.share_it, null);
                        viewDialog333.setContentView(dialogView333);
                        viewDialog333.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        viewDialog333.show();

                        ImageView app_share_whatsapp = (ImageView) dialogView333.findViewById(R.id.share_whatsapp_image);

                        ImageView app_share_email = (ImageView) dialogView333.findViewById(R.id.share_email_image);

                        ImageView app_share_facebook = (ImageView) dialogView333.findViewById(R.id.share_facebook_image);

                        ImageView app_share_twitter = (ImageView) dialogView333.findViewById(R.id.share_twitter_image);

                        ImageView app_share_google_plus = (ImageView) dialogView333.findViewById(R.id.share_google_plus_image);

                        app_share_whatsapp.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Invite text that each share route below sends.
                                String inviteresp = "";

                                try {
                                    inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                System.out.println("androidAppMessages===" + inviteresp);
                                if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                    viewDialog333.dismiss();
                                    // Plain-text share limited by setPackage to the chat app's
                                    // package, started through a chooser.
                                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                                    waIntent.setType("text/plain");
                                    String text = inviteresp;
                                    waIntent.setPackage("com.whatsapp");
                                    waIntent.putExtra(Intent.EXTRA_TEXT, text);
                                    startActivity(Intent.createChooser(waIntent, "Send Message"));
                                } else {
                                    Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        // E-mail route: lists the device's e-mail contacts with check boxes, then
                        // sends the invite to the checked addresses.
                        app_share_email.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewDialog333.dismiss();
                                final Dialog viewDialog555 = new Dialog(BaseActivityDMR.this);
                                viewDialog555.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                viewDialog555.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View dialogView555 = inflater.inflate(R.layout.emailpopup, null);
                                viewDialog555.setContentView(dialogView555);
                                viewDialog555.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                                viewDialog555.show();
                                final ListView ListView01shareemail = (ListView) dialogView555.findViewById(R.id.ListView01shareemail);
                                Button BTN_OKINshareemail = (Button) dialogView555.findViewById(R.id.BTN_OKINshareemail);


                                // Fills list11 with one bean per distinct address, keeping the
                                // address in the phone field. The returned list is not read here.
                                getNameEmailDetails();

                                //Remove duplicates here
                                Map<String, ContactBean> map = new LinkedHashMap<>();
                                for (ContactBean ays : list11) {
                                    map.put(ays.getPhoneNo(), ays);
                                }
                                list11.clear();
                                list11.addAll(map.values());


                                // Both list arguments are list11. The adapter shows it and filters
                                // from it, and the check boxes write straight into its beans.
                                adapter123 = new AdapterBase(BaseActivityDMR.this, list11, list11);
                                ListView01shareemail.setAdapter(adapter123);
                                ListView01shareemail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                ListView01shareemail.setTextFilterEnabled(true);
                                adapter123.notifyDataSetChanged();

                                BTN_OKINshareemail.setOnClickListener(new View.OnClickListener() {
                                    private List<String> listcontemail = new ArrayList<String>();

                                    @Override
                                    public void onClick(View v) {

                                        // Cleared first because this list lives on the listener
                                        // and would otherwise keep addresses from an earlier tap.
                                        listcontemail.clear();
                                        for (int i = 0; i < list11.size(); i++) {
                                            if (list11.get(i).isCheck() == true) {

                                                // Spaces are removed and only values containing '@'
                                                // are kept, so a checked row without an address adds
                                                // nothing.
                                                String secondnumber = list11.get(i).getPhoneNo().trim().replace(" ", "").trim();
                                                if (secondnumber.contains("@")) {
                                                    listcontemail.add(secondnumber);
                                                }


                                            }
                                        }

                                        // Continues only when at least one address was gathered.
                                        if (listcontemail.size() > 0) {
                                            String inviteresp = "";

                                            try {
                                                inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                                viewDialog555.dismiss();

                                                final String downurlsms = inviteresp;
                                                System.out.println("contact num = " + listcontemail);
                                                AlertDialog.Builder alertDialo = new AlertDialog.Builder(BaseActivityDMR.this);
                                                alertDialo.setTitle("Share To Download App");
                                                alertDialo.setMessage(
                                                        "Are you sure want to Share via Email?")
                                                        .setPositiveButton(
                                                                "Send EMAIL",
                                                                new DialogInterface.OnClickListener() {

                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which) {
                                                                        System.out.println("===============send sms====================");
                                                                        // Builds the recipient array from the list's text
                                                                        // form. [a@x, b@y] becomes "a@x, b@y", which splits
                                                                        // into "a@x" and " b@y".
                                                                        String numb = listcontemail.toString();
                                                                        numb = numb.replace("[", "").replace("]", "").trim();
                                                                        System.out.println("numbers====" + numb);
                                                                        String arr[] = numb.split(",");

                                                                        dialog.dismiss();
                                                                        Intent i = new Intent(Intent.ACTION_SEND);
                                                                        // message/rfc822 asks for apps that handle mail.
                                                                        // When no app can take it, ActivityNotFoundException
                                                                        // is caught below and shown as a toast.
                                                                        i.setType("message/rfc822");
                                                                        i.putExtra(Intent.EXTRA_EMAIL, arr);
                                                                        i.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                                                                        i.putExtra(Intent.EXTRA_TEXT, downurlsms);
                                                                        try {
                                                                            startActivity(Intent.createChooser(i, "Send Email..."));
                                                                        } catch (ActivityNotFoundException ex) {
                                                                            Toast.makeText(context11, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                })
                                                        .setNegativeButton("Cancel",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                AlertDialog alertDial = alertDialo.create();
                                                alertDial.show();
                                            } else {
                                                Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(context11, "You dont have select any Email ID to Share.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });


                            }

                            // Queries the e-mail rows of all contacts, skipping empty addresses.
                            // Rows whose name lacks '@' come first, then the rest, sorted by name
                            // and address without regard to case. Each address is taken once,
                            // compared in lower case, so A@x and a@x yield one bean. A name that
                            // is blank or equal to its address is shown as "--".
                            public ArrayList<String> getNameEmailDetails() {
                                list11.clear();
                                ArrayList<String> emlRecs = new ArrayList<String>();
                                HashSet<String> emlRecsHS = new HashSet<String>();
                                ContentResolver cr = context11.getContentResolver();
                                String[] PROJECTION = new String[]{ContactsContract.RawContacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_ID, ContactsContract.CommonDataKinds.Email.DATA,ContactsContract.CommonDataKinds.Email.CONTACT_ID,};
                                String order = "CASE WHEN " + ContactsContract.Contacts.DISPLAY_NAME + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " + ContactsContract.Contacts.DISPLAY_NAME + ", " + ContactsContract.CommonDataKinds.Email.DATA + " COLLATE NOCASE";
                                String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
                                Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, order);
                                if (cur.moveToFirst()) {
                                    do {
                                        // names comes in hand sometimes
                                        String name = cur.getString(1);
                                        // Column 3 is the address and column 1 above is the
                                        // display name, matching the order of PROJECTION.
                                        String emlAddr = cur.getString(3);

                                        // keep unique only
                                        if (emlRecsHS.add(emlAddr.toLowerCase())) {
                                            if (name.equalsIgnoreCase(emlAddr) || name.equalsIgnoreCase("")) {
                                                ContactBean localContactBean = new ContactBean();
                                                localContactBean.setName("--");
                                                localContactBean.setPhoneNo(emlAddr);
                                                localContactBean.setCheck(false);
                                                list11.add(localContactBean);
                                            } else {
                                                ContactBean localContactBean = new ContactBean();
                                                localContactBean.setName(name);
                                                localContactBean.setPhoneNo(emlAddr);
                                                localContactBean.setCheck(false);
                                                list11.add(localContactBean);
                                            }
                                        }
                                    } while (cur.moveToNext());
                                }
                                // Closed once the rows are read, so the query's resources are
                                // released.
                                cur.close();
                                return emlRecs;
                            }
                        });
                        // Social app route: if the app is installed, copies the invite to the
                        // clipboard and explains the paste step. On Share, it launches the app's
                        // share screen directly.
                        app_share_facebook.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                boolean installed = appInstalledOrNot("com.facebook.katana");
                                if (installed) {
                                    String inviteresp = "";

                                    try {
                                        inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                        final String downurlsms = inviteresp;
                                        // The invite is copied because the dialog tells the user
                                        // to paste it into the app's message box.
                                        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        manager.setText(downurlsms);
                                        Toast.makeText(context11, "Text is copied and now you can paste it in Facebook.", Toast.LENGTH_SHORT).show();
                                        viewDialog333.dismiss();
                                        AlertDialog.Builder alertDialo = new AlertDialog.Builder(BaseActivityDMR.this);
                                        alertDialo.setTitle("Share To Faceebook");
                                        alertDialo.setMessage(
                                                "Sharing Text is copied allready so after open Facebook just Paste this Text in Message Box and Post it.")
                                                .setPositiveButton("Share",
                                                        new DialogInterface.OnClickListener() {

                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                dialog.dismiss();
                                                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                                shareIntent.setType("text/plain");

                                                                shareIntent.putExtra(Intent.EXTRA_TEXT, downurlsms);

                                                                // Finds the plain-text share targets and starts the
                                                                // first one whose activity class name contains the
                                                                // string tested below, through an explicit
                                                                // component. When none matches, nothing is launched.
                                                                final PackageManager pm = v.getContext().getPackageManager();
                                                                List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
                                                                for (final ResolveInfo app : activityList) {
                                                                    if ((app.activityInfo.name).contains("facebook")) {
                                                                        final ActivityInfo activity = app.activityInfo;
                                                                        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                                                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                                                        shareIntent.setComponent(name);
                                                                        v.getContext().startActivity(shareIntent);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        })
                                                .setNegativeButton("Cancel",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                        AlertDialog alertDial = alertDialo.create();
                                        alertDial.show();
                                    } else {
                                        Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context11, "Facebook Not Installed.", Toast.LENGTH_LONG).show();
                                }
                            }

                            // getPackageInfo throws NameNotFoundException for a package that isn't
                            // installed, and that is read as false.
                            private boolean appInstalledOrNot(String uri) {
                                PackageManager packageManager = getPackageManager();
                                boolean app_installed = false;
                                try {
                                    packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                                    app_installed = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    app_installed = false;
                                }

                                return app_installed;
                            }

                        });
                        // Second social app route: offers the invite only to share targets from
                        // that app's package, through a chooser.
                        app_share_twitter.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v1) {
                                boolean installed = appInstalledOrNot("com.twitter.android");
                                if (installed) {
                                    String inviteresp = "";

                                    try {
                                        inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                        final String downurlsms = inviteresp;
                                        System.out.println("mesg====" + downurlsms);
                                        viewDialog333.dismiss();

                                        try {
                                            // Builds one intent per matching share target. The
                                            // first becomes the chooser's main intent and the rest
                                            // go in as extra initial choices. With no match,
                                            // remove(0) throws, and the catch below shows the
                                            // error toast.
                                            List<Intent> targetedShareIntents = new ArrayList<Intent>();
                                            Intent share = new Intent(Intent.ACTION_SEND);
                                            share.setType("text/plain");
                                            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
                                            if (!resInfo.isEmpty()) {
                                                for (ResolveInfo info : resInfo) {
                                                    Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
                                                    targetedShare.setType("text/plain"); // put here your mime type
                                                    if (info.activityInfo.packageName.toLowerCase().contains("com.twitter.android") || info.activityInfo.name.toLowerCase().contains("com.twitter.android")) {
                                                        targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                                                        targetedShare.putExtra(Intent.EXTRA_TEXT, downurlsms);
                                                        targetedShare.setPackage(info.activityInfo.packageName);
                                                        targetedShareIntents.add(targetedShare);
                                                    }
                                                }
                                                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                                                startActivity(chooserIntent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            System.out.println("twitter error");
                                            Toast.makeText(context11, "Error to share message in Twitter.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context11, "Twitter Not Installed.", Toast.LENGTH_LONG).show();
                                }


                            }

                            private boolean appInstalledOrNot(String uri) {
                                PackageManager packageManager = getPackageManager();
                                boolean app_installed = false;
                                try {
                                    packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                                    app_installed = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    app_installed = false;
                                }
                                System.out.println("app_installed===" + app_installed);
                                return app_installed;
                            }

                        });

                        // Third route, using the same pattern as the one above, for the package
                        // tested in isGooglePlusInstalled.
                        app_share_google_plus.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                boolean googlePlusInstalled = isGooglePlusInstalled();
                                if (googlePlusInstalled) {
                                    System.out.println("Google plus installed");
                                    try {
                                        List<Intent> targetedShareIntents = new ArrayList<Intent>();
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("text/plain");
                                        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
                                        if (!resInfo.isEmpty()) {
                                            for (ResolveInfo info : resInfo) {
                                                Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
                                                targetedShare.setType("text/plain"); // put here your mime type
                                                if (info.activityInfo.packageName.toLowerCase().contains("com.google.android.apps.plus") || info.activityInfo.name.toLowerCase().contains("com.google.android.apps.plus")) {
                                                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                                                    targetedShare.putExtra(Intent.EXTRA_TEXT, "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge");
                                                    targetedShare.setPackage(info.activityInfo.packageName);
                                                    targetedShareIntents.add(targetedShare);
                                                }
                                            }
                                            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                                            startActivity(chooserIntent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        System.out.println("google plus error");
                                        Toast.makeText(context11, "Error to share message in Google Plus.", Toast.LENGTH_LONG).show();
                                        // Returns before the dismiss below, so the share dialog
                                        // stays open after an error.
                                        return;
                                    }

                                    viewDialog333.dismiss();
                                } else {
                                    System.out.println("Google plus not installed");
                                    Toast.makeText(context11, "Google Plus Not Installed.", Toast.LENGTH_LONG).show();

                                }

                            }

                            // getApplicationInfo throws NameNotFoundException when the package is
                            // missing.
                            private boolean isGooglePlusInstalled() {
                                boolean appInstalled = false;
                                try {
                                    getPackageManager().getApplicationInfo("com.google.android.apps.plus", 0);
                                    appInstalled = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    appInstalled = false;
                                }
                                return appInstalled;
                            }
                        });
                    }
                });

                // Shows the about-us layout full screen. No buttons in it are wired here.
                btnppAboutUs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();
                        final Dialog viewDialog222 = new Dialog(BaseActivityDMR.this);
                        viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView222 = inflater.inflate(R.layout.aboutuspopup, null);
                        viewDialog222.setContentView(dialogView222);
                        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        viewDialog222.show();
                    }
                });

                // navigateScreen finishes this activity and opens the login screen.
                btnppLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateScreen(LoginActivity.class, null);
                    }
                });

                // Exit first asks for confirmation in a full-screen dialog.
                btnppExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();
                        final Dialog viewDialog222 = new Dialog(BaseActivityDMR.this);
                        viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView222 = inflater.inflate(R.layout.exit, null);
                        viewDialog222.setContentView(dialogView222);
                        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        viewDialog222.show();
                        Button BTN_OKE = (Button) viewDialog222.findViewById(R.id.BTN_OKE);
                        Button BTN_CANCELE = (Button) viewDialog222.findViewById(R.id.BTN_CANCELE);

                        BTN_OKE.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewDialog222.dismiss();
                                // finish closes this screen, then moveTaskToBack sends the rest of
                                // the task behind other apps.
                                finish();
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

            // Returns the screen rectangle of a view, or null when the view is null or reports no
            // location. A view at (40, 100) of size 200 by 50 gives right 240 and bottom 150.
            private Rect locateView(View v) {
                Rect location = null;
                int[] loc_int = new int[2];
                if (null == v)
                    return location;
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

                return location;
            }

        });


        // User type saved in default preferences. It is "Unknown" when absent, which falls into
        // the other-user menu.
        String uttt = PreferenceManager.getDefaultSharedPreferences(context11)
                .getString("ut_type", "Unknown");

        // Three menus: FOS; then retailer, dealer or user; then every other type, admin included.
        // Each comparison ignores case.
        if (!uttt.equalsIgnoreCase("FOS")) {
            if (uttt.toLowerCase().equalsIgnoreCase("retailer") ||
                    uttt.toLowerCase().equalsIgnoreCase("dealer") ||
                    uttt.toLowerCase().equalsIgnoreCase("user")) {
                System.out.println("Enter GPRS retailer");
                menuItems = retailerGPRSmenuNamebb;
                mThumbIdsfinal = retailerGPRSmenuImagesbb;
                menuItems = AppUtils.arrayToString(menuItems).split(",");
            } else {
                System.out.println("Enter GPRS other");
                menuItems = otherGPRSmenuNamebb;
                mThumbIdsfinal = otherGPRSmenuImagesbb;
                menuItems = AppUtils.arrayToString(menuItems).split(",");
            }

        } else {
            System.out.println("Enter FOS");
            menuItems = defaultFOSGPRSbb;
            mThumbIdsfinal = mThumbIdsFOSbb;
            menuItems = AppUtils.arrayToString(menuItems).split(",");
        }

        // The adapter pairs menuItems with mThumbIdsfinal, so both must come from the same branch
        // above.
        SliderMenuAdapter adapter = new SliderMenuAdapter(this, menuItems, mThumbIdsfinal);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Item click event of the listview item.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Opens the screen or dialog of the clicked menu entry for the current user type.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Saved before branching, because getMyDialog, getCommandString and doRequest read
                // it later to title the form, build the command and parse the reply.
                selectedMenuIndexbase = position;
                // Same user-type test as when the menu was built, so each position maps to the
                // entry the user saw.
                if (!uttt.equalsIgnoreCase("FOS")) {
                    if (uttt.toLowerCase().equalsIgnoreCase("retailer") ||
                            uttt.toLowerCase().equalsIgnoreCase("dealer") ||
                            uttt.toLowerCase().equalsIgnoreCase("user")) {
                        System.out.println("Enter GPRS retailer");
                        switch (position) {
                            // 0-Home
                            case 0:
                                menuDrawer.closeMenu();
                                navigateScreen(HomeScreenActivityDMR.class, null);
                                break;
                            // 1 - Money Transfer
                            case 1:
                                menuDrawer.closeMenu();
                                finish();
                                // The money transfer screen replaces this one. finish runs first
                                // so this screen does not stay in the back stack.
                                Intent inte5 = new Intent(BaseActivityDMR.this, FragmentDMTValidatecby.class);
                                startActivity(inte5);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 2 - Utility Bills
                            case 2:
                                menuDrawer.closeMenu();
                                // Opens the utility category grid. Its handlers replace
                                // selectedMenuIndexbase with a 200-range code.
                                utilityMethodBasedmr();
                                break;
                            // 3 - Leo Offers
                            case 3:
                                menuDrawer.closeMenu();
                                finish();
                                Intent inte = new Intent(BaseActivityDMR.this, OffersActivity.class);
                                startActivity(inte);
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_left);
                                break;
                            // 4 - DTH Booking
                            case 4:
                                menuDrawer.closeMenu();
                                // Opens the DTH operator grid under the given title.
                                methodOperatorSelectDthBookDMRbb("DTH Booking", 5);
                                break;
                            // 5 - Postpaid
                            case 5:
                                menuDrawer.closeMenu();
                                // Postpaid grid. selectedMenuIndexbase stays 5, so
                                // getCommandString builds a PP command from the form.
                                methodOperatorSelectHomeDMRbb();
                                break;
                            // 6 - Last10 Transaction
                            case 6:
                                menuDrawer.closeMenu();
                                // At index 6, getCommandString returns "Last5" and the PIN, and
                                // doRequest lists the parsed transactions.
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 7 - Complaint
                            case 7:
                                menuDrawer.closeMenu();
                                // The form's OK button calls getCommandString(7). At index 7 that
                                // builds "com", the recharge id, the PIN and the URL-encoded
                                // remarks.
                                getComplaintDialog(7);
                                break;
                            // 8 - Complaint Status
                            case 8:
                                menuDrawer.closeMenu();
                                // Index 8 gives "comstatus", the complaint id and the PIN.
                                getComplaintStatusDialog(8);
                                break;
                            // 9 - Outstanding
                            case 9:
                                menuDrawer.closeMenu();
                                finish();
                                Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                        OutstandingActivity.class);
                                startActivity(homeScreenIntent);
                                overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
                                break;
                            // 10 - Logout
                            case 10:
                                menuDrawer.closeMenu();
                                finish();
                                Intent logout = new Intent(BaseActivityDMR.this, LoginActivity.class);
                                startActivity(logout);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 11 - Exit
                            case 11:
                                menuDrawer.closeMenu();
                                finish();
                                moveTaskToBack(true);
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_left);
                                break;
                            default:
                                break;
                        }
                    } else {
                        System.out.println("Enter GPRS other");
                        switch (position) {
                            // 0-Home
                            case 0:
                                menuDrawer.closeMenu();
                                navigateScreen(HomeScreenActivityDMR.class, null);

                                break;
                            // 1 - Money Transfer
                            case 1:
                                menuDrawer.closeMenu();
                                finish();
                                Intent inte5 = new Intent(BaseActivityDMR.this, FragmentDMTValidatecby.class);
                                startActivity(inte5);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 2 - Leo Offers
                            case 2:
                                menuDrawer.closeMenu();
                                finish();
                                Intent inte = new Intent(BaseActivityDMR.this, OffersActivity.class);
                                startActivity(inte);
                                break;
                            // 3 - Dealer List
                            case 3:
                                menuDrawer.closeMenu();
                                // Fetches the child accounts. Tapping one opens the transfer and
                                // revert dialog for its mobile.
                                showChildListDMR1();
                                break;
                            // 4 - Payment Transfer
                            case 4:
                                menuDrawer.closeMenu();
                                // Transfer and revert share one form. getCommandString tells them
                                // apart by index: 4 gives TFR and 5 gives RET, each followed by
                                // mobile, amount and PIN.
                                getPaymentDialogbase();
                                break;
                            // 5 - Payment Revert
                            case 5:
                                menuDrawer.closeMenu();
                                getPaymentDialogbase();
                                break;
                            // 6 - Credit List
                            case 6:
                                menuDrawer.closeMenu();
                                // Index 6 sends "crlist" and index 7 sends "dblist", each with the
                                // PIN. doRequest shows the reply as a credit or debit list.
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 7 - Debit List
                            case 7:
                                menuDrawer.closeMenu();
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 8 - Payment Request
                            case 8:
                                menuDrawer.closeMenu();
                                // Payment request has its own form and its own POST. It does not
                                // go through the command path.
                                payReqMethod();
                                break;
                            // 9 - Last10 Transaction
                            case 9:
                                menuDrawer.closeMenu();
                                // Index 9 sends Last5, and doRequest parses the reply like a
                                // recharge search.
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 10 - Recharge Status
                            case 10:
                                menuDrawer.closeMenu();
                                // The search form's OK builds "srcmob", the mobile and the PIN
                                // under index 10.
                                getSearchMobileDialog();
                                break;
                            // 11 - Complaint
                            case 11:
                                menuDrawer.closeMenu();
                                getComplaintDialog(11);
                                break;
                            // 12 - Complaint Status
                            case 12:
                                menuDrawer.closeMenu();
                                getComplaintStatusDialog(12);
                                break;

                            // 13 - Outstanding
                            case 13:
                                menuDrawer.closeMenu();
                                // Reads the user type again. Admins see the downline outstanding
                                // screen, other users their own.
                                String uttt2 = PreferenceManager.getDefaultSharedPreferences(BaseActivityDMR.this)
                                        .getString("ut_type", "Unknown");
                                if (uttt2.toLowerCase().equalsIgnoreCase("admin")) {
                                    finish();
                                    Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                            OutstandingDownlineActivity.class);
                                    startActivity(homeScreenIntent);
                                    overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);

                                } else {
                                    finish();
                                    Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                            OutstandingActivity.class);
                                    startActivity(homeScreenIntent);
                                    overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
                                }
                                break;
                            // 14 - Logout
                            case 14:
                                menuDrawer.closeMenu();
                                finish();
                                Intent logout = new Intent(BaseActivityDMR.this, LoginActivity.class);
                                startActivity(logout);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 15 - Exit
                            case 15:
                                menuDrawer.closeMenu();
                                finish();
                                moveTaskToBack(true);
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_left);
                                break;
                            default:
                                break;
                        }
                    }

                } else {
                    switch (position) {
                        // 0-Home
                        case 0:
                            menuDrawer.closeMenu();
                            navigateScreen(HomeScreenActivityDMR.class, null);
                            break;
                        // 1 - Money Transfer
                        case 1:
                            menuDrawer.closeMenu();
                            finish();
                            Intent inte5 = new Intent(BaseActivityDMR.this, FragmentDMTValidatecby.class);
                            startActivity(inte5);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        // 2 - Payment Transfer
                        case 2:
                            // For FOS users, getCommandString maps index 2 to TFR and index 3 to
                            // RET, using gprscommandsFOSGPRSbb.
                            menuDrawer.closeMenu();
                            getPaymentDialogbase();
                            break;
                        // 3 - Payment Revert
                        case 3:
                            menuDrawer.closeMenu();
                            getPaymentDialogbase();
                            break;
                        // 4 - FOS Statements
                        case 4:
                            menuDrawer.closeMenu();
                            finish();
                            Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                    FOSstatementsActivityDMR.class);
                            startActivity(homeScreenIntent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        // 5 - Logout
                        case 5:
                            menuDrawer.closeMenu();
                            finish();
                            Intent login = new Intent(BaseActivityDMR.this, LoginActivity.class);
                            startActivity(login);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        // 6 - Exit
                        case 6:
                            menuDrawer.closeMenu();
                            finish();
                            moveTaskToBack(true);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the utility category grid. Each choice stores a category code in
     * selectedMenuIndexbase: 200 electricity, 201 gas, 203 water, 204 broadband, 205 postpaid
     * bills. It also passes a short code that picks the bill-fetch format.
     */
    protected void utilityMethodBasedmr() {
        viewDialogr = new Dialog(BaseActivityDMR.this);
        viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflaterr = (LayoutInflater) BaseActivityDMR.this.getSystemService(BaseActivityDMR.this.LAYOUT_INFLATER_SERVICE);
        View dialogViewr = inflaterr.inflate(R.layout.home_grid, null);
        viewDialogr.setContentView(dialogViewr);
        viewDialogr.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        viewDialogr.show();
        TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
        GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);
        txtmenu.setText("Utility Bill");
        // Names and images are index-matched, and the switch below uses the same positions.
        String[] reportmenu = {"Electricity", "GAS", "Water", "BroadBand", "Postpaid Bills"};
        Integer[] reportmenuimages = new Integer[]{R.drawable.lightbulb, R.drawable.gastank, R.drawable.water, R.drawable.broadband, R.drawable.postpaid};
        reportmenu = AppUtils.arrayToString(reportmenu).split(",");
        MenuArrayAdapter maarech = new MenuArrayAdapter(BaseActivityDMR.this, reportmenu, reportmenuimages, "");
        gridmenuop.setAdapter(maarech);
        maarech.notifyDataSetChanged();
        gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:
                        // Set before the next grid opens, so getMyDialog titles the form
                        // "Electricity" and getCommandString builds a BP command.
                        selectedMenuIndexbase = 200;
                        viewDialogr.dismiss();
                        // Electricity first asks for a state. The other categories go straight to
                        // their operator grid.
                        utilityMethodeleStatebb("Electricity", 200, "ele");
                        break;
                    case 1:
                        selectedMenuIndexbase = 201;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTbase("GAS", 201, "gas");
                        break;
                    case 2:
                        selectedMenuIndexbase = 203;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTbase("Water", 203, "wat");
                        break;
                    case 3:
                        selectedMenuIndexbase = 204;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTbase("BroadBand", 204, "bro");
                        break;
                    case 4:
                        selectedMenuIndexbase = 205;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTbase("Postpaid Bills", 205, "pp");
                        break;
                }
            }
        });
    }

    /**
     * State grid for electricity. Positions 0 to 3 open operator tables 1 to 4.
     */
    private void utilityMethodeleStatebb(String ele, int sele, String billfetc) {
        viewDialogr = new Dialog(BaseActivityDMR.this);
        viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflaterr = (LayoutInflater) BaseActivityDMR.this.getSystemService(BaseActivityDMR.this.LAYOUT_INFLATER_SERVICE);
        View dialogViewr = inflaterr.inflate(R.layout.home_grid, null);
        viewDialogr.setContentView(dialogViewr);
        viewDialogr.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        viewDialogr.show();
        TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
        GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);
        txtmenu.setText("Electricity");
        String[] reportmenu = {"Gujarat", "Rajasthan", "Maharashtra", "Others"};
        Integer[] reportmenuimages = new Integer[]{R.drawable.gujarat, R.drawable.rajasthan, R.drawable.maharastra, R.drawable.india};
        reportmenu = AppUtils.arrayToString(reportmenu).split(",");

        MenuArrayAdapter maarech = new MenuArrayAdapter(BaseActivityDMR.this, reportmenu, reportmenuimages, "");
        gridmenuop.setAdapter(maarech);
        maarech.notifyDataSetChanged();
        gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                switch (position) {
                    case 0:
                        // Kept at 200 for every state, so the form and the command are treated as
                        // electricity.
                        int selectedMenuIndex2 = 200;
                        selectedMenuIndexbase = selectedMenuIndex2;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTelestatebb("Gujarat", 1);
                        break;
                    case 1:
                        int selectedMenuIndex3 = 200;
                        selectedMenuIndexbase = selectedMenuIndex3;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTelestatebb("Rajasthan", 2);
                        break;
                    case 2:
                        int selectedMenuIndex4 = 200;
                        selectedMenuIndexbase = selectedMenuIndex4;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTelestatebb("Maharashtra", 3);
                        break;
                    case 3:
                        int selectedMenuIndex5 = 200;
                        selectedMenuIndexbase = selectedMenuIndex5;
                        viewDialogr.dismiss();
                        methodOperatorSelectHomeUTelestatebb("Others", 4);
                        break;
                }
            }
        });
    }

    /**
     * Operator grid for one state. The switch loads that state's names and icons into the shared
     * operator arrays, and the click handler reads them back by position.
     */
    protected void methodOperatorSelectHomeUTelestatebb(String menuname, int selectedMenuIndex2) {
        viewDialogr = new Dialog(BaseActivityDMR.this);
        viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflaterr = (LayoutInflater) BaseActivityDMR.this.getSystemService(BaseActivityDMR.this.LAYOUT_INFLATER_SERVICE);
        View dialogViewr = inflaterr.inflate(R.layout.home_grid, null);
        viewDialogr.setContentView(dialogViewr);
        viewDialogr.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        viewDialogr.show();
        TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
        GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);
        txtmenu.setText("" + menuname);
        // Only 1 to 4 are passed here. Any other value would keep the arrays the last grid loaded.
        switch (selectedMenuIndex2) {
            case 1:
                menuItemsoperator = eleProvidersgujaratbb;
                mThumbIdsfinaloperator = eleProvidersgujaratImagebb;
                menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
                break;
            case 2:
                menuItemsoperator = eleProvidersrajasthanbb;
                mThumbIdsfinaloperator = eleProvidersrajasthanImagebb;
                menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
                break;
            case 3:
                menuItemsoperator = eleProvidersmaharashtrabb;
                mThumbIdsfinaloperator = eleProvidersmaharashtraImagebb;
                menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
                break;
            case 4:
                menuItemsoperator = eleProvidersothersbb;
                mThumbIdsfinaloperator = eleProvidersothersImagebb;
                menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
                break;
        }
        MenuArrayAdapter maarech = new MenuArrayAdapter(BaseActivityDMR.this, menuItemsoperator, mThumbIdsfinaloperator, "");
        gridmenuop.setAdapter(maarech);
        maarech.notifyDataSetChanged();
        gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Name and code are the same string. The grid position is passed on and becomes
                // getMyDialog's position.
                selectedoperatorname = menuItemsoperator[position];
                selectedoperatorshortcd = menuItemsoperator[position];
                System.out.println("Select Operator Position is: " + selectedoperatorshortcd);
                getUTDialogHomeonlyelebb(selectedoperatorshortcd, position);
            }
        });
    }

	/**
	 * URL-encodes a query value as UTF-8: a space becomes "+" and an en dash becomes "%E2%80%93".
	 * Java requires UTF-8 support, so the exception is rethrown unchecked only to meet the
	 * checked-exception rule. Encoding also keeps '$' and '\' out of the replaceAll replacement
	 * text, where they have special meaning.
	 */
	private static String encodeQueryParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Builds the electricity bill form inside getMyDialog. It holds the account or service number
	 * with a contact picker, operator-specific option rows, customer name and mobile, the amount,
	 * and a Bill Fetch Info button that queries the bill and fills in the amount.
	 */
	private void getUTDialogHomeonlyelebb(final String selectedoperatorshortcd2, int position) {


		myDialogbase = getMyDialog(position);
		myDialogbase.setCancelable(true);
		// getEditText1 also stores this view in editText11, which getCommandString reads as
		// value1.
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Numeric keyboard, up to 12 characters.
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
		imgView = getImgView();
		TableRow tableRow1= (TableRow) myDialogbase.findViewById(R.id.tableRow1my);
		if(selectedoperatorshortcd2.equalsIgnoreCase("TorrentPower")){
			editText1.setHint("Service No");
		}else{
			editText1.setHint("Account No");
		}
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker writes into editText11, which is the same view as editText1.
				FetchFromContactBase1();
			}
		});


		// The option rows are emptied first, then filled only for operators that need extra input.
		TableRow tableRow3= (TableRow) myDialogbase.findViewById(R.id.tableRow2my);
		tableRow3.removeAllViews();

		TableRow tableRow22= (TableRow) myDialogbase.findViewById(R.id.tableRow22my);
		tableRow22.removeAllViews();
		if(selectedoperatorshortcd2.equalsIgnoreCase("TorrentPower")){
			tableRow3.removeAllViews();
			tableRow22.removeAllViews();
			// City option for the first Gujarat operator. commonSpinnercircled now points at this
			// spinner.
			tableRow3.addView(getSpinnerCircle(cityarray,cityarrayImages));
		} else if(selectedoperatorshortcd2.equalsIgnoreCase("MSEDCLimited")|| selectedoperatorshortcd2.equalsIgnoreCase("RelianceEnergyMumbai")){
			tableRow3.removeAllViews();
			// getEditText3 stores this view as editText33 (value3), and getEditText4 below stores
			// its view as editText44 (value4).
			editText3 = getEditText3();
			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
			editText3.setHint("Cycle");
			tableRow3.addView(editText3);

			tableRow22.removeAllViews();
			editText4 = getEditText4();
			editText4.setInputType(InputType.TYPE_CLASS_TEXT);
			editText4.setHint("Billing Unit");
			tableRow22.addView(editText4);
		} else if(selectedoperatorshortcd2.equalsIgnoreCase("AdaniElectricityMumbaiLimited")){
			tableRow3.removeAllViews();
			tableRow22.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
			editText3.setHint("Cycle");
			tableRow3.addView(editText3);
		}else if(selectedoperatorshortcd2.equalsIgnoreCase("JharkhandBijliVitranNigamLimited")){
			tableRow3.removeAllViews();
			tableRow22.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
			editText3.setHint("Sub Division Code");
			tableRow3.addView(editText3);
		}

		// Customer name and mobile rows. They become value5 and value6 in the BP command.
		TableRow tableRow33= (TableRow) myDialogbase.findViewById(R.id.tableRow3my);
		editText5 = getEditText5();
		editText5.setInputType(InputType.TYPE_CLASS_TEXT);
		editText5.setHint("Cust Name");
		tableRow33.addView(editText5);

		TableRow tableRow24= (TableRow) myDialogbase.findViewById(R.id.tableRow5my);
		editText6 = getEditText6();
		editText6.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText6.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		editText6.setHint("Cust Mobile No");
		tableRow24.addView(editText6);

		// Amount field, up to 8 digits. getEditText2 also stores it in editText22, which is read
		// as value2.
		TableRow tableRow2= (TableRow) myDialogbase.findViewById(R.id.tableRow6my);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		editText2.setHint("Amount");
		tableRow2.addView(editText2);
		// The dialog's spare button is relabelled and shown as the bill fetch trigger.
		final Button textcustinfoutility= (Button)myDialogbase.findViewById(R.id.BTN_dthroffer);
		textcustinfoutility.setText("Bill Fetch Info");
		textcustinfoutility.setVisibility(View.VISIBLE);
		textcustinfoutility.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The account number must be non-empty before any request is made.
				String mob3 = editText1.getText().toString().trim();
				if(mob3.length()<=0){
					Toast.makeText(BaseActivityDMR.this, "Invalid Number." , Toast.LENGTH_LONG).show();
				}else {
					String billFetchUrl;
					// Picks and checks the option values per operator. Each branch either fills
					// billFetchUrl or returns with a toast.
					if(selectedoperatorshortcd2.equalsIgnoreCase("TorrentPower")){
						String selectedCirclenm = commonSpinnercircled.getSelectedItem().toString();
						if(selectedCirclenm.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid City Name." , Toast.LENGTH_LONG).show();
							return;
						}else{
							// Bill fetch query: ServiceType BP, the operator as ServiceName, the
							// account, and up to two options, each encoded. For the city operator
							// with account 12345, the query gets AccountNumber=12345 and the
							// chosen city as Option1.
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(selectedCirclenm)).replaceAll("<op2>", "");

						}
					}else if(selectedoperatorshortcd2.equalsIgnoreCase("MSEDCLimited")){
						String cyc = editText3.getText().toString().trim();
						String bunt = editText4.getText().toString().trim();
						if(cyc.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Cycle." , Toast.LENGTH_LONG).show();
							return;
						}else if(bunt.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Bill Unit." , Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(cyc)).replaceAll("<op2>", encodeQueryParam(bunt));
						}
					}else if(selectedoperatorshortcd2.equalsIgnoreCase("AdaniElectricityMumbaiLimited")){
						String cycl = editText3.getText().toString().trim();
						if(cycl.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Cycle." , Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(cycl)).replaceAll("<op2>", "");
						}
					}else if(selectedoperatorshortcd2.equalsIgnoreCase("JharkhandBijliVitranNigamLimited")){
						String subdc = editText3.getText().toString().trim();
						if(subdc.length()<=0){
							Toast.makeText(BaseActivityDMR.this, "Invalid Sub Division Number.", Toast.LENGTH_LONG).show();
							return;
						}else{
							billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", encodeQueryParam(subdc)).replaceAll("<op2>", "");
						}
					}else{
						billFetchUrl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>".replaceAll("<srtyp>", "BP").replaceAll("<opnm>", encodeQueryParam(selectedoperatorshortcd2)).replaceAll("<accno>", encodeQueryParam(mob3)).replaceAll("<op1>", "").replaceAll("<op2>", "");
					}
					final String billfetchurlfinal =billFetchUrl;
					final ProgressDialog progressDialog = new ProgressDialog(BaseActivityDMR.this);
					progressDialog.setIcon(R.drawable.smallicon);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();
					// The request runs on a worker thread. The Handler field is created while this
					// Thread object is built on the UI thread, so it binds to the main looper and
					// its handleMessage may touch views.
					Thread thread = new Thread() {
						String resp = "";
						Message grpresp = Message.obtain();
						@Override
						public void run() {

							try {
								// what is set to 2 before the call, so the handler runs its case
								// even when the call throws. In that case resp is empty and the
								// handler shows the not-available toast.
								grpresp.what = 2;
								resp = CustomHttpClient.executeHttpGet(billfetchurlfinal);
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

							@SuppressWarnings("deprecation")
							@Override
							public void handleMessage(Message grpmsg2) {
								super.handleMessage(grpmsg2);

								switch (grpmsg2.what) {
									case 2:
										progressDialog.dismiss();
										if (!resp.equalsIgnoreCase("")) {
											try {

												// Wrapping the reply in brackets lets a single JSON
												// object parse as an array of one.
												resp = "[" + resp + "]";
												JSONArray ja = new JSONArray(resp);
												for (int i = 0; i < ja.length(); i++) {

													JSONObject jo = ja.getJSONObject(i);
													// Turns the bracketed fields into a comma list.
													// "<500.50><B1><d1><d2><0><Y><N>" loses each '<',
													// gets ',' for each '>', and has its trailing comma
													// cut, leaving "500.50,B1,d1,d2,0,Y,N".
													String tel1 = jo.getString("Message").trim().replace("<", "").replace(">", ",").trim();
													String fnlmsg = tel1.substring(0, tel1.length() - 1).trim();
													String billamount = "";
													String billno = "";
													String billdate = "";
													String billduedate = "";
													String outstandingamount = "";
													String partialbill = "";
													String custname = "";
													// Fields are read in order. With fewer than seven,
													// the first missing index throws into the empty
													// catch, so the fields read so far are shown and the
													// rest stay blank.
													try {
														String[] arr = fnlmsg.split(",");
														billamount = "" + arr[0].trim();//billamount
														// Drops everything from the last dot, so "500.50"
														// becomes "500".
														if (billamount.contains(".")) {
															billamount = billamount.substring(0, billamount.lastIndexOf(".")).trim();
														}
														billno = "" + arr[1].trim();//billno
														billdate = "" + arr[2].trim();//billdate
														billduedate = "" + arr[3].trim();//billduedate
														outstandingamount = "" + arr[4].trim();//outstandingamount
														partialbill = "" + arr[5].trim();//partialbill
														custname = "" + arr[6].trim();//custname

													} catch (Exception e) {

													}
													// Reuses the DTH customer info layout, with its
													// labels rewritten for the bill fields.
													final Dialog dialog = new Dialog(BaseActivityDMR.this);
													dialog.getWindow();
													dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
													dialog.setContentView(R.layout.dthcustinfodialog);
													dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
													dialog.setCancelable(true);
													final TextView textcustinfottl = (TextView) dialog.findViewById(R.id.textcustinfottl);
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
													textdthcustname.setText("Cust Name : " + custname);
													textdthstatus.setText("Bill No : " + billno + "\nPatial Pay : " + partialbill);
													textdthmonthrech.setText("Bill Amount : " + billamount);
													textdthbalance.setText("Bill Date : " + billdate);
													textdthplan.setText("Due Date : " + billduedate);
													textdthnextrech.setText("Outstanding Amount : " + outstandingamount);
													// Copies the fetched amount into the form, so OK
													// sends it as value2.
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

												Toast.makeText(BaseActivityDMR.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
											}

										} else {
											Toast.makeText(BaseActivityDMR.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
										}
										break;

									default:
										break;
								}
							}
						};
					};
					thread.start();}

			}
		});

		myDialogbase.show();



	}


	/**
	 * Operator grid for gas, water, broadband or postpaid bills. the_string is the category code
	 * ("gas", "wat", "bro" or "pp") and is passed on to pick the bill-fetch format.
	 */
	protected void methodOperatorSelectHomeUTbase(String menuname, int selectedMenuIndex2,final String the_string) {

		viewDialogr = new Dialog(BaseActivityDMR.this);
		viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogViewr = inflater.inflate(R.layout.home_grid, null);
		viewDialogr.setContentView(dialogViewr);
		viewDialogr.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		viewDialogr.show();
		TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);
		txtmenu.setText("" + menuname);


		// Only 201, 203, 204 and 205 load a table. Any other code keeps the arrays the last grid
		// loaded.
		switch (selectedMenuIndex2) {

			case 201:
				menuItemsoperator = gasProvidershhbb;
				mThumbIdsfinaloperator = gasProvidersImageshhbb;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;
			case 203:
				menuItemsoperator = waterProvidershhbb;
				mThumbIdsfinaloperator = waterProvidersImageshhbb;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;

			case 204:
				menuItemsoperator = broadProvidershhbb;
				mThumbIdsfinaloperator = broadProvidersImageshhbb;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;

			case 205:
				menuItemsoperator = postpaidProviderArraybbdmr;
				mThumbIdsfinaloperator = postpaidProviderArrayImagesbbdmr;
				menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");
				break;


			default:
				break;
		}

		MenuArrayAdapter maarech = new MenuArrayAdapter(this, menuItemsoperator, mThumbIdsfinaloperator, "");
		gridmenuop.setAdapter(maarech);
		maarech.notifyDataSetChanged();
		gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedoperatorname = menuItemsoperator[position];
				selectedoperatorshortcd = menuItemsoperator[position];
				System.out.println("Select Operator Position is: "+ selectedoperatorshortcd);
				getUTDialogHomebase(selectedoperatorshortcd, position,the_string);


			}
		});
	}

	/**
	 * Builds the form for non-electricity bills. The number field is labelled Mobile No for
	 * postpaid and Account No otherwise. It adds a bill group row for the first gas operator,
	 * customer name and mobile, the amount, a bill fetch button, and an info button for the
	 * operator matched by name below.
	 */
	private void getUTDialogHomebase(final String selectedoperatorshortcd2,
			final int position, final String custinfo) {

		myDialogbase = getMyDialog(position);
		myDialogbase.setCancelable(true);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				12) });

		imgView = getImgView();

		// Rows differ from the electricity form: the option goes in tableRow2my, the name in
		// tableRow22my, the customer mobile in tableRow3my and the amount in tableRow5my.
		TableRow tableRow1 = (TableRow) myDialogbase.findViewById(R.id.tableRow1my);

		if (custinfo.equalsIgnoreCase("pp")) {
			editText1.setHint("Mobile No");
		} else {
			editText1.setHint("Account No");
		}
		tableRow1.addView(editText1);

		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				FetchFromContactBase1();
			}
		});

		TableRow tableRow3 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow2my);
		tableRow3.removeAllViews();

		if (selectedoperatorshortcd2.equalsIgnoreCase("MahanagarGas")) {
			tableRow3.removeAllViews();
			editText3 = getEditText3();
			editText3.setInputType(InputType.TYPE_CLASS_TEXT);
			editText3.setHint("Bill Group");
			tableRow3.addView(editText3);
		}

		TableRow tableRow33 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow22my);

		editText5 = getEditText5();
		editText5.setInputType(InputType.TYPE_CLASS_TEXT);
		editText5.setHint("Cust Name");
		tableRow33.addView(editText5);

		TableRow tableRow24 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow3my);

		editText6 = getEditText6();
		editText6.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText6.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				10) });
		editText6.setHint("Cust Mobile No");
		tableRow24.addView(editText6);

		TableRow tableRow2 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow5my);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		editText2.setHint("Amount");
		tableRow2.addView(editText2);

		Button textcustinfoutility = (Button) myDialogbase
				.findViewById(R.id.BTN_dthroffer);
		textcustinfoutility.setText("Bill Fetch Info");
		textcustinfoutility.setVisibility(View.VISIBLE);

		Button btnbsnlinfo = (Button) myDialogbase.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity = (Button) myDialogbase.findViewById(R.id.btnbsnlinfovalidity);

		// The info button shows only for that one operator. The validity button stays hidden in
		// both cases.
		if (selectedoperatorshortcd2.equalsIgnoreCase("BSNL")) {
			btnbsnlinfo.setVisibility(View.VISIBLE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		} else {
			btnbsnlinfo.setVisibility(View.GONE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		}

		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String mob = editText1.getText().toString().trim();

				// The info lookup needs exactly ten characters.
				if (mob.length() != 10) {
					Toast.makeText(BaseActivityDMR.this,
							"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getBSNLpostpaidbb(mob);
				}
			}
		});

		textcustinfoutility.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				String accno = editText1.getText().toString().trim();
				final String billfetchurlfinal;

				if (accno.length() <= 0) {
					Toast.makeText(BaseActivityDMR.this, "Invalid Number.",
							Toast.LENGTH_LONG).show();
				} else {
					String billfetchurl;
					// The category code picks the query. All four build the same shape, and only
					// the first gas operator fills Option1, with its bill group.
					if (custinfo.equalsIgnoreCase("gas")) {
						if (selectedoperatorshortcd2
								.equalsIgnoreCase("MahanagarGas")) {
							String billgrp = editText3.getText().toString()
									.trim();
							if (billgrp.length() <= 0) {
								Toast.makeText(BaseActivityDMR.this,
										"Invalid Bill Group.", Toast.LENGTH_LONG)
										.show();
								return;
							}
							billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
									.replaceAll("<srtyp>", "BP")
									.replaceAll("<opnm>",
											selectedoperatorshortcd2)
									.replaceAll("<accno>", accno)
									.replaceAll("<op1>", billgrp)
									.replaceAll("<op2>", "");
						} else {
							billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
									.replaceAll("<srtyp>", "BP")
									.replaceAll("<opnm>",
											selectedoperatorshortcd2)
									.replaceAll("<accno>", accno)
									.replaceAll("<op1>", "")
									.replaceAll("<op2>", "");
						}
					} else if (custinfo.equalsIgnoreCase("wat")) {
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
								.replaceAll("<srtyp>", "BP")
								.replaceAll("<opnm>", selectedoperatorshortcd2)
								.replaceAll("<accno>", accno)
								.replaceAll("<op1>", "").replaceAll("<op2>", "");
					} else if (custinfo.equalsIgnoreCase("bro")) {
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
								.replaceAll("<srtyp>", "BP")
								.replaceAll("<opnm>", selectedoperatorshortcd2)
								.replaceAll("<accno>", accno)
								.replaceAll("<op1>", "").replaceAll("<op2>", "");
					} else if (custinfo.equalsIgnoreCase("pp")) {
						billfetchurl = "http://wallet.billpay.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>"
								.replaceAll("<srtyp>", "BP")
								.replaceAll("<opnm>", selectedoperatorshortcd2)
								.replaceAll("<accno>", accno)
								.replaceAll("<op1>", "").replaceAll("<op2>", "");
					} else {
						// A code outside the four ends here with a toast and makes no request.
						Toast.makeText(
								BaseActivityDMR.this,
								"Customer Info not available for "
										+ selectedoperatorshortcd2,
								Toast.LENGTH_LONG).show();
						return;
					}

					billfetchurlfinal = billfetchurl;

					final ProgressDialog progressDialog = new ProgressDialog(
							BaseActivityDMR.this);
					progressDialog.setIcon(R.drawable.smallicon);
					progressDialog.setTitle("Sending Request!!!");
					progressDialog.setMessage("Please Wait...");
					progressDialog.show();

					// Same worker and Handler pattern as the electricity fetch. The Handler binds
					// to the UI thread that builds this Thread, and the reply is parsed there.
					new Thread() {
						String resp = "";

						Message grpresp = Message.obtain();

						public void run() {
							try {
								grpresp.what = 2;

								resp = CustomHttpClient
										.executeHttpGet(billfetchurlfinal);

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
												JSONObject jo = ja
														.getJSONObject(i);

												// "Message" holds the bill fields in angle brackets;
												// they are turned into a comma separated list
												String tel1 = jo
														.getString("Message")
														.trim().replace("<", "")
														.replace(">", ",")
														.trim();
												// Cuts the trailing comma left by the final '>'.
												String fnlmsg = tel1.substring(
														0, tel1.length() - 1)
														.trim();

												String billamount = "";
												String billno = "";
												String billdate = "";
												String billduedate = "";
												String outstandingamount = "";
												String partialbill = "";
												String custname = "";

												// A reply with fewer than seven fields stops at the
												// first missing index and keeps the fields read
												// before it.
												try {
													String[] arr = fnlmsg
															.split(",");

													billamount = "" + arr[0].trim();
													if (billamount.contains(".")) {
														billamount = billamount.substring(0, billamount.lastIndexOf(".")).trim();
													}
													billno = "" + arr[1].trim();
													billdate = "" + arr[2].trim();
													billduedate = "" + arr[3].trim();
													outstandingamount = "" + arr[4].trim();
													partialbill = "" + arr[5].trim();
													custname = "" + arr[6].trim();
												} catch (Exception e) {
												}

												final Dialog dialog = new Dialog(
														BaseActivityDMR.this);
												dialog.getWindow();
												dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
												dialog.setContentView(R.layout.dthcustinfodialog);
												dialog.getWindow().setLayout(
														ViewGroup.LayoutParams.MATCH_PARENT,
														ViewGroup.LayoutParams.MATCH_PARENT);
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
														.setText("Customer Info");
												textdthoperator.setText(selectedoperatorshortcd2);
												textdthcustname.setText("Cust Name : "+ custname);
												textdthstatus.setText("Bill No : "+ billno+ "\nPatial Pay : "+ partialbill);
												textdthmonthrech.setText("Bill Amount : "+ billamount);
												textdthbalance.setText("Bill Date : "+ billdate);
												textdthplan.setText("Due Date : "+ billduedate);
												textdthnextrech.setText("Outstanding Amount : "+ outstandingamount);

												// The fetched amount becomes the form's amount,
												// which is read later as value2.
												editText2.setText(""+ billamount);

												textdthcustclose
														.setOnClickListener(new OnClickListener() {
															public void onClick(View v) {
																dialog.dismiss();
															}
														});
												dialog.show();
											}
										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(
													BaseActivityDMR.this,
													"Customer Info Not Available",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(BaseActivityDMR.this,
												"Customer Info Not Available",
												Toast.LENGTH_LONG).show();
									}
									break;

								default:
									break;
								}
							}
						};
					}.start();
				}
			}
		});

		myDialogbase.show();
	}

	/**
	 * Postpaid operator grid opened from the drawer. A tap records the operator and opens the
	 * postpaid form with the grid position.
	 */
	protected void methodOperatorSelectHomeDMRbb() {
		viewDialogrHomebb = new Dialog(this);
		viewDialogrHomebb.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogrHomebb.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogViewr = inflater.inflate(R.layout.home_grid, null);
		viewDialogrHomebb.setContentView(dialogViewr);

		viewDialogrHomebb.getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		viewDialogrHomebb.show();

		TextView txtmenu = (TextView) dialogViewr
				.findViewById(R.id.texttitleoperator);
		GridView gridmenuop = (GridView) dialogViewr
				.findViewById(R.id.gridoperator);

		txtmenu.setText("Postpaid");
		menuItemsoperator = postpaidProviderArraybbdmr;
		mThumbIdsfinaloperator = postpaidProviderArrayImagesbbdmr;

		menuItemsoperator = AppUtils.arrayToString(menuItemsoperator).split(",");

		MenuArrayAdapter maarech = new MenuArrayAdapter(this,
				menuItemsoperator, mThumbIdsfinaloperator, "");

		gridmenuop.setAdapter(maarech);
		maarech.notifyDataSetChanged();

		gridmenuop
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						selectedoperatorname = menuItemsoperator[position];
						System.out.println("Select Operator is: "
								+ selectedoperatorname);
						selectedoperatorshortcd = postpaidProviderArraybbdmr[position];
						// The position travels on to getCommandString, which reads
						// postpaidProviderArraybbdmr at that index for the PP command.
						getPPDialogHomeDMRbb(selectedoperatorname, position);
					}
				});
	}

	/**
	 * Complaint status form: one field for the complaint id, up to 16 digits. OK passes ii to
	 * getCommandString as the position.
	 */
	private void getComplaintStatusDialog(int ii) {
		myDialogbase = getMyDialog(ii);

		// The provider label is hidden because no operator applies to this form.
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);

		TableRow tableRow1 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow1my);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		editText1.setHint("Complaint Id");
		tableRow1.addView(editText1);

		myDialogbase.show();
	}

	/**
	 * Complaint form: the recharge id plus a three-line remarks field. getCommandString sends the
	 * remarks URL-encoded, so "not received" goes as "not+received".
	 */
	private void getComplaintDialog(int ii) {
		myDialogbase = getMyDialog(ii);

		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);

		TableRow tableRow1 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow1my);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				16) });
		editText1.setHint("Recharge Id");
		tableRow1.addView(editText1);

		editText2 = getEditText2();
		editText2.setLines(3);

		TableRow tableRow2 = (TableRow) myDialogbase
				.findViewById(R.id.tableRow2my);
		editText2.setHint("Remarks");
		tableRow2.addView(editText2);

		myDialogbase.show();
	}

	/**
	 * Postpaid form: a 10-digit mobile with a contact picker, and the amount. OK builds "PP", the
	 * operator at this position, the mobile, the amount and the PIN.
	 */
	private void getPPDialogHomeDMRbb(final String selectedoperatornameHome,
			final int position) {

		myDialogbase = getMyDialog(position);
		myDialogbase.setCancelable(true);

		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				10) });

		imgView = getImgView();

		TableRow tableRow1 = (TableRow) myDialogbase.findViewById(R.id.tableRow1my);

		editText1.setHint("Mobile No");
		// Fixed height of 100 pixels for the number field.
		editText1.setHeight(100);
		tableRow1.addView(editText1);

		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContactBase1();
			}
		});

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		TableRow tableRow3 = (TableRow) myDialogbase.findViewById(R.id.tableRow3my);

		editText2.setHint("Amount");
		tableRow3.addView(editText2);
		
		Button btnbsnlinfo = (Button) myDialogbase.findViewById(R.id.btnbsnlinfo);
		Button btnbsnlinfovalidity = (Button) myDialogbase.findViewById(R.id.btnbsnlinfovalidity);
		
		if (selectedoperatornameHome.equalsIgnoreCase("BSNL")) {
			btnbsnlinfo.setVisibility(View.VISIBLE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		} else {
			btnbsnlinfo.setVisibility(View.GONE);
			btnbsnlinfovalidity.setVisibility(View.GONE);
		}
		
		btnbsnlinfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String mob = editText1.getText().toString().trim();
				
				if (mob.length() != 10) {
					Toast.makeText(BaseActivityDMR.this,
							"Invalid Mobile Number.", Toast.LENGTH_LONG).show();
				} else {
					getBSNLpostpaidbb(mob);
				}
			}
		});
		
		myDialogbase.show();
	}

	/**
	 * Looks up postpaid details for a 10-digit number on a worker thread. Each returned record's
	 * description is shown in its own info dialog.
	 */
	private void getBSNLpostpaidbb(final String mob) {
		final String parameter22 = "http://plans.billpay.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost"
				.replaceAll("<mobi>", mob);
		
		final ProgressDialog progressDialog = new ProgressDialog(BaseActivityDMR.this);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		new Thread() {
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

			// Created with this Thread object on the UI thread, so the reply is handled there.
			private Handler grpmessageHandler2 = new Handler() {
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

									// tel and operator are only read. getString throws when either
									// is missing, which sends the reply to the catch and its
									// toast.
									jo.getString("tel").trim();
									jo.getString("operator").trim();
									String records = jo.getString("records")
											.trim();

									// records may be one object or an array. A value without '['
									// is wrapped, so both forms parse as an array.
									if (!records.contains("[")) {
										records = "[" + records + "]";
									}

									JSONArray jarr = new JSONArray(records);

									for (int i5 = 0; i5 < jarr.length(); i5++) {
										String CustomerName = jarr.getJSONObject(i5).getString("desc").trim();
										
										String fnljio = ""
												+ "BSNL Postpaid" + "\n"
												+ mob + "\n"
												+ "Desc :" + "\n"
												+ CustomerName;

										// One dialog per record, so three records open three
										// stacked dialogs.
										getInfoDialog(fnljio);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(BaseActivityDMR.this,
										"Customer Info Not Available",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(BaseActivityDMR.this,
									"Customer Info Not Available",
									Toast.LENGTH_LONG).show();
						}

						break;

					default:
						break;
					}
				}
			};
		}.start();
	}

	/**
	 * Managed-dialog factory for showDialog. Id 1 is the date picker for the DTH date of birth,
	 * and any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	       switch (id) {

	        // date of birth picker for the DTH booking form
	        case 1:
	    		System.out.println("=========case dialog start date-------");
	            // The picker starts at pYear, pMonth and pDay. showDialog keeps the dialog it
	            // first created for an id, so later calls show that same picker instance.
	            return new DatePickerDialog(this, pDateSetListener, pYear, pMonth, pDay);
	       default:
	       break;
	       }
	       return null;
	   }
	 
	/**
	 * DTH operator grid. A tap maps the operator name to service id 1 to 8, opens its plan list,
	 * and saves the name in the "mypref" preferences file for the booking form.
	 */
	protected void methodOperatorSelectDthBookDMRbb(final String menuname1, int selectedMenuIndex22) {

		// custom dialog
		
		viewDialogrHomebb = new Dialog(this);
		viewDialogrHomebb.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogrHomebb.requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		LayoutInflater vinflaterb = (LayoutInflater) 
		getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View dialogViewr = vinflaterb.inflate(R.layout.home_grid, null);

		viewDialogrHomebb.setContentView(dialogViewr);
		viewDialogrHomebb.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewDialogrHomebb.show();

		TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);

		txtmenu.setText(""+menuname1);

		
			menuItemsoperator= dthBookProvidersdmr;
			mThumbIdsfinaloperator =  dthBookProvidersImagesdmr;
			  
			menuItemsoperator=  AppUtils.arrayToString(menuItemsoperator).split(",");		

		 MenuArrayAdapter maarech = new MenuArrayAdapter(
					this,menuItemsoperator, mThumbIdsfinaloperator,"");
			
			gridmenuop.setAdapter(maarech);

			maarech.notifyDataSetChanged();

			gridmenuop.setOnItemClickListener(new OnItemClickListener() {
			 
				 @Override
				 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
                  selectedoperatorname = menuItemsoperator[position]; // set operator dth name
                  System.out.println("Select Operator is: "+selectedoperatorname);
					 selectedoperatorshortcd = dthBookProvidersdmr[position]; // set operator dth code
					 String temp ="";
					 // The name-to-id mapping follows dthBookProvidersdmr order. A name outside
					 // that list would leave the id empty.
					 if(selectedoperatorname.equalsIgnoreCase("AirtelDTH SD")) {
						 temp = "1";
					 }else if(selectedoperatorname.equalsIgnoreCase("AirtelDTH HD")) {
						 temp = "2";
					 }else if(selectedoperatorname.equalsIgnoreCase("DishTV SD")) {
						 temp = "3";
					 }else if(selectedoperatorname.equalsIgnoreCase("DishTV HD")) {
						 temp = "4";
					 }else if(selectedoperatorname.equalsIgnoreCase("TataSky SD")) {
						 temp = "5";
					 }else if(selectedoperatorname.equalsIgnoreCase("TataSky HD")) {
						 temp = "6";
					 }else if(selectedoperatorname.equalsIgnoreCase("VideoconD2H SD")) {
						 temp = "7";
					 }
					 else if(selectedoperatorname.equalsIgnoreCase("VideoconD2H HD")) {
						 temp = "8";
					 }
					 // Opens the plan dialog at once. The plans arrive later from its worker
					 // thread.
					 getListDthBookPlansDMRbb(temp);
					 
					 SharedPreferences shareprefs = getApplication().getSharedPreferences("mypref",
		                        MODE_PRIVATE);            
		                
		                SharedPreferences.Editor e = shareprefs.edit();
		                // clear removes every key in "mypref" before the operator is written.
		                // commit writes synchronously, so the value is in place before any plan
		                // can be tapped.
		                e.clear();
		                e.putString("operator", selectedoperatorname);
		                e.commit();
				 }
				 
				});
	} 

	/**
	 * Shows the plan list for a DTH service id. A worker thread fetches "name,amount,offer"
	 * records separated by '#', fills planListDTHbb, and hands back to the UI thread to set the
	 * adapter. Tapping a plan opens the booking form prefilled with the operator and that plan.
	 */
	protected void getListDthBookPlansDMRbb(String temp) {

		viewDialogrHomebb = new Dialog(this);
		viewDialogrHomebb.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogrHomebb.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View dialogViewr = lin1.inflate(R.layout.dthbook_planlist, null);

		viewDialogrHomebb.setContentView(dialogViewr);
		viewDialogrHomebb.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewDialogrHomebb.show();

		// Looked up before the thread starts, so the click listener below can be set right away.
		list_planbb = (ListView) viewDialogrHomebb.findViewById(R.id.list_plan);
		
		TextView txtHeaderDTH = (TextView) viewDialogrHomebb
				.findViewById(R.id.txtHeaderDTH);
		System.out.println("selection is: "+temp);
		txtHeaderDTH.setText(selectedoperatorname+" "+"Plan list");
		
		
		final ProgressDialog progressDialog = ProgressDialog.show(BaseActivityDMR.this, "Sending Request!!!", "Please Wait...");
		// the plans are fetched on a worker thread and listed on the UI thread
		new Thread() {
			@Override
			public void run() {
		try {
			planListDTHbb.clear();
			
			String URL 		= 	"https://api.rechargeportal.example/ReCharge/APIAndroid.aspx";
				 String parameter = new String("?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&ServiceId=<serviceid>&source=ANDROID");
			    
					// The query is built by token replacement: Cmd DSN with the service id, plus
					// the stored login mobile and PIN.
					parameter 		=	parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
					parameter 		=	parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO);
					parameter 		=	parameter.replaceAll("<comm>", "DSN");
					parameter 		=	parameter.replaceAll("<serviceid>", temp);
     		
			    System.out.println("url=="+URL);
			     
			     String schmenm = CustomHttpClient.executeHttpGet(URL+parameter);
			    
			     System.out.println("dth=="+schmenm);

			     // The last piece of the split is not read, and String.split drops trailing empty
			     // pieces first. "A,199,X#B,299,Y#Z" yields plan A (amount "199", offer "X") and
			     // plan B, and leaves Z unread. An offer containing a comma keeps only the part
			     // before that comma.
			     String[] arr = schmenm.split("#");
					 for (int i=0; i < arr.length-1; i++) {

						 String name =  arr[i].substring(0,arr[i].indexOf(",")).trim();
						 String amt =  arr[i].substring(arr[i].indexOf(",")+1,arr[i].length()).trim();
												 
						 String SchemeAmt[]=  amt.replaceAll("", "").split(",");
						 System.out.println("Amount: "+SchemeAmt[0]+", OfferName:"+SchemeAmt[1]);
							String AmountScheme=SchemeAmt[0];
							String OfferNameScheme=SchemeAmt[1];
							
							PlanListBean plb = new PlanListBean();
							
							plb.setSname(name);
							plb.setSamount(AmountScheme);
							plb.setSoffer(OfferNameScheme);
							planListDTHbb.add(plb);
							 
				 }

			 		}
						catch(Exception e1){
				// Any parse error drops every plan read so far, leaving an empty list for the
				// adapter.
				e1.printStackTrace();
				planListDTHbb.clear();
				
			} 
		
		
		// The adapter is set on the UI thread, after the list is complete.
		runOnUiThread(new Runnable() {
			public void run() {
		progressDialog.dismiss();
		adapterPlanListbb = new DthBookPlanListAdapter(BaseActivityDMR.this, planListDTHbb);
		list_planbb.setAdapter(adapterPlanListbb);
		adapterPlanListbb.notifyDataSetChanged();
			}
		});
			}
		}.start();
	
		list_planbb.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {

				dialogBookFormbb = new Dialog(BaseActivityDMR.this);
				dialogBookFormbb.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialogBookFormbb.requestWindowFeature(Window.FEATURE_NO_TITLE);

				LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View dialogView112 = lin1.inflate(R.layout.dth_request, null);

				dialogBookFormbb.setContentView(dialogView112);
				dialogBookFormbb.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				dialogBookFormbb.show();
				
				
				final EditText edtDTHbookProvider = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookProvider);
				
				final EditText edtDTHbookSchemeName = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookSchemeName);
				final EditText edtDTHbookAmt = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookAmt);
				final EditText edtDTHbookOfferName = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookOfferName);
				
				final EditText edtDTHbookName = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookName);
				final EditText edtDTHbookMobile = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookMobile);
				final EditText edtDTHbookAltMobile = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookAltMobile);
				final EditText edtDTHbookAddress = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookAddress);
				final EditText edtDTHbookPincode = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookPincode);
				
				edtDTHbookDOBbb = (EditText) dialogBookFormbb.findViewById(R.id.edtDTHbookDOB);
				Button BTN_DTHBOOK_REQUEST = (Button) dialogBookFormbb.findViewById(R.id.BTN_DTHBOOK_REQUEST);
				Button BTN_DTHBOOK_CANCEL = (Button) dialogBookFormbb.findViewById(R.id.BTN_DTHBOOK_CANCEL);
				
				// The tapped index reads planListDTHbb directly, matching the adapter built from
				// that list.
				String scheme_offer_name = planListDTHbb.get(position).getSname();  // name is here
				String scheme_price  = planListDTHbb.get(position).getSamount(); // amount is here
				String scheme_offer_desc  = planListDTHbb.get(position).getSoffer(); // offerdesc is here
				
				
				System.out.println("offer name is ==> "+scheme_offer_name);
				System.out.println("offer price is ==> "+scheme_price);
				System.out.println("offer desc. is ==> "+scheme_offer_desc);
				
				
				SharedPreferences shareprefs = getApplication().getSharedPreferences("mypref",
	                        MODE_PRIVATE);            
				
				// Operator name saved earlier by the grid click.
				String getOperator = shareprefs.getString("operator", "");
				System.out.println("Operator. is ==> "+getOperator);
		
				edtDTHbookProvider.setText(""+getOperator);
				edtDTHbookSchemeName.setText(""+scheme_offer_name);
				edtDTHbookAmt.setText(""+scheme_price);
				edtDTHbookOfferName.setText(""+scheme_offer_desc);
				
				// show date for dob
				
				 final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
		        // The picker's start date is today in a fixed +5:30 offset. The field's initial
		        // text below uses the device time zone instead.
		        pYear = cal.get(Calendar.YEAR);
		        pMonth = cal.get(Calendar.MONTH);
		        pDay = cal.get(Calendar.DATE);
		        
		        edtDTHbookDOBbb.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(View arg0) {
		                // showDialog(1) reaches onCreateDialog, and the picked date lands in this
		                // field through pDateSetListener.
		                showDialog(1);
		            }
		        });

		        //getting current date
		        
		        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		    	// The field starts with today's date as yyyy-MM-dd.
		    	String date = df.format(Calendar.getInstance().getTime());
		         System.out.println("start DTTTTT"+date);
		         edtDTHbookDOBbb.setText(""+date);
				
				
				BTN_DTHBOOK_REQUEST.setOnClickListener(new OnClickListener() {

					
					@Override
					public void onClick(View v) {
						String namedth = edtDTHbookName.getText().toString().trim();
		
						String mobdth = edtDTHbookMobile.getText().toString().trim();
						String mobaltdth = edtDTHbookAltMobile.getText().toString().trim();
						
						String amount = edtDTHbookAmt.getText().toString().trim();
						String offer = edtDTHbookOfferName.getText().toString().trim();
						String adddth = edtDTHbookAddress.getText().toString().trim();
						String pincode = edtDTHbookPincode.getText().toString().trim();
						String dthScheme = edtDTHbookSchemeName.getText().toString().trim();

						// Checks in order: name longer than one character, mobile and alternate
						// mobile of exactly ten characters, address longer than three, pincode of
						// at least six. The first failure shows its toast and nothing is sent.
						if(namedth.length()<=1){
							Toast.makeText(BaseActivityDMR.this, "Invalid Name.", Toast.LENGTH_LONG).show();	
						}
						
						else if(mobdth.length()!=10){
							Toast.makeText(BaseActivityDMR.this, "Invalid Mobile No.", Toast.LENGTH_LONG).show();		
						}
						else if(mobaltdth.length()!=10){
							Toast.makeText(BaseActivityDMR.this, "Invalid Alternate Mobile No.", Toast.LENGTH_LONG).show();		
						}
						
						
						else if(adddth.length()<=3){
							Toast.makeText(BaseActivityDMR.this, "Invalid Address.", Toast.LENGTH_LONG).show();		
						}
						else if(pincode.length()<6){
							Toast.makeText(BaseActivityDMR.this, "Invalid Pincode.", Toast.LENGTH_LONG).show();		
						}
						else{
							
							/*New Service ID: 
1 - Airtel SD
2 - Airtel HD
3 - Dish SD
4 - Dish HD
5 - Tata Sky SD
6 - Tata Sky HD
7 - Video SD
8 - Video HD*/
							
							final ProgressDialog progressDialog =	ProgressDialog.show(BaseActivityDMR.this,
									"Sending Request!!!", "Please Wait...");
							// spawn off a worker thread to send the booking request
							Thread thread = new Thread() {
								// define a handler that will receive messages
								// from the
								// thread and update the progress
								@SuppressLint("HandlerLeak")
								private Handler grpmessageHandler2 = new Handler() {
									// Runs on the UI thread, since the Handler is built with the
									// Thread there. It shows the server's reply, then closes the
									// progress dialog and the booking form.
									@Override
									public void handleMessage(Message grpmsg2) {
										super.handleMessage(grpmsg2);

										switch (grpmsg2.what) {
										case 2:
											String res = grpmsg2.getData().getString(
													"text").trim();

											getInfoDialog(res);
											
											break;

										}
										progressDialog.dismiss();
										dialogBookFormbb.dismiss();
									}
								};

								// define the code block to run in this thread
								public void run() {
									// Posts the booking: login mobile and PIN, customer details,
									// plan fields, Cmd DTHBook, the service id, source, pincode
									// and balance DMR.
									Message grpresp = Message.obtain();
									grpresp.what = 2;
									String grptext;
									try {

										ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
												1);
										nameValuePairs.add(new BasicNameValuePair(
												"Mob", 
												AppUtils.RECHARGE_REQUEST_MOBILENO));
										
										
										nameValuePairs.add(new BasicNameValuePair(
												"pin", 
												AppUtils.RECHARGE_REQUEST_PIN));
										
										nameValuePairs.add(new BasicNameValuePair(
												"ReqMobileno", 
												mobdth));	
										
										nameValuePairs.add(new BasicNameValuePair(
												"AltMobileno", 
												mobaltdth));
										
										nameValuePairs.add(new BasicNameValuePair(
												"Name", 
												namedth));
										
										nameValuePairs.add(new BasicNameValuePair(
												"Address", 
												adddth));
										
										nameValuePairs.add(new BasicNameValuePair(
												"offerddetails", 
												offer));	
										
										nameValuePairs.add(new BasicNameValuePair(
												"Amount", 
												amount));
										nameValuePairs.add(new BasicNameValuePair(
												"SchemeName", 
												dthScheme));
										
										nameValuePairs.add(new BasicNameValuePair(
												"Cmd", 
												"DTHBook"));
										nameValuePairs.add(new BasicNameValuePair(
												"ServiceId", 
												temp));
										nameValuePairs.add(new BasicNameValuePair(
												"source", 
												"ANDROID"));
										
										nameValuePairs.add(new BasicNameValuePair(
												"pincode", 
												pincode));
										nameValuePairs.add(new BasicNameValuePair(
												"balance", 
												"DMR"));
										
										
										
										String url = "https://api.rechargeportal.example/ReCharge/APIAndroid.aspx";

										grptext = CustomHttpClient
												.executeHttpPost(
														url,nameValuePairs);
										
										System.out.println("url----"+grptext);
										Bundle b = new Bundle();
										b.putString("text", grptext);
										grpresp.setData(b);
									} 
									catch (Exception ex) {
										// On any failure the text is "Error", which the handler
										// shows in the info dialog.
										grptext = "Error";
										// copy message to bundle
										Bundle b = new Bundle();
										b.putString("text", grptext);
										grpresp.setData(b);

										ex.printStackTrace();

									}
									grpmessageHandler2.sendMessage(grpresp);

								}
							};
							thread.start();

						}
					
					}
				});
				BTN_DTHBOOK_CANCEL.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogBookFormbb.dismiss();
					}
				});
				
				
				
			}
			
		});
		
	}
	
	/**
	 * Requests the logged-in user's child accounts with the stored mobile and PIN and the DMR
	 * balance. The result opens a searchable list whose rows lead to the payment dialog.
	 */
	private void showChildListDMR1() {

	
		String parameter33 = new String("https://api.rechargeportal.example/Recharge/AndroidApi.asmx/GetChildDetailDMR?MobileNo=<mobile_number>&PinNo=<message>&Balance=DMR");
		    
			parameter33 		=	parameter33.replaceAll("<message>", AppUtils.RECHARGE_REQUEST_PIN);
			parameter33 		=	parameter33.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		    
				// Emptied now. The handler clears and refills it when the reply arrives.
				chldlist11.clear();
				 
				try {
					
				 	doRequestChildDMR1(parameter33);
				} catch (Exception e) {
			 		e.printStackTrace();
				}
			
		}

/**
 * Builds the dialogs, spinners and background request threads for the DMR recharge screen.
 */
	  private void doRequestChildDMR1(final String message) throws Exception{
    	
    	// A worker thread waits, fetches the URL and posts the text. The Handler, created with the
    	// Thread on the UI thread, parses the text into chldlist11 and shows either the list or a
    	// not-available dialog.
    	final ProgressDialog progressDialog = new ProgressDialog(this);
		  
			progressDialog.setMessage("Please Wait...");
			
			progressDialog.show();
			
         new Thread(){
  			  private Handler grpmessageHandler2 = new Handler(){
                  @Override
                  public void handleMessage(Message grpmsg2) {

              super.handleMessage(grpmsg2);
                        switch (grpmsg2.what) {
                        case 2:
                        	
                        	chldlist11.clear();
                        	
                        	try
                        	{
                        		
                        		String result1="";
                        		String data1="";
                        		
                        		String res=grpmsg2.getData().getString("text");

                                System.out.println("res=="+res);
                                
                                if(res!=null && !res.equals(""))
                        		{
                        			
                        			res="["+res+"]";
                        			
                        			JSONArray ja = new JSONArray(res);
                        			
                        			// Each object overwrites result1 and data1, so the last
                        			// object's Status and Data decide.
                        			for (int i = 0; i < ja.length(); i++) {
                        			    JSONObject jo = ja.getJSONObject(i);
                        			    result1= jo.getString("Status").trim();
                        			    data1= jo.getString("Data").trim();
                        			}
                        			
                        			// Status "True", in any case, means Data holds a JSON array of
                        			// children in string form.
                        			if(result1.equalsIgnoreCase("True"))
                        			{
                        				chldlist11.clear();
                        				
                        				JSONArray ja1 = new JSONArray(data1);
                        				
                        				for (int i = 0; i < ja1.length(); i++) {
                        				    JSONObject jo = ja1.getJSONObject(i);
                        				    
                        				 ChildNameBean chb=new ChildNameBean();
                        				    
                        				    chb.setName1(jo.getString("UserName").trim());
                        				    chb.setPhoneNo1(jo.getString("MobileNo").trim());
                        				    try
                      				    	{

                        				    	// A child without DMRBalance shows a balance of 0.
                        				    	chb.setChbal(jo.getString("DMRBalance").trim());
                      				    	}catch(Exception ex){
                      				    		
                      							chb.setChbal("0");

                      				    	}
                        				 
                        				 chldlist11.add(chb);
                        					
                        				}
                        				
                        			}
                        			
                        		}
                        	}catch(Exception ex)
                        	{
                        		ex.printStackTrace();
                        	}
                            
                            	
                        	progressDialog.dismiss();
                          
                        	if(chldlist11.size()>0)
                        	{
			                          
			                          // Sorted by name, ignoring case, before display.
			                          Collections.sort(chldlist11, new Comparator<ChildNameBean>() {
                        		        
                        		        @Override
                        		        public int compare(ChildNameBean lhs, ChildNameBean rhs) {
                        		            return lhs.getName1().compareToIgnoreCase(rhs.getName1());
                        		        }
                        		}); 
                        			
			                          
			                          Dialog dialog2=null;
		 		   			  		  dialog2 = new Dialog(BaseActivityDMR.this);

			 		   		    	  dialog2.getWindow();
			 		   		    	  dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 		   		      dialog2.setContentView(R.layout.contactsearchrecharge);
				 		   		      dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
				 		   		      
				 		   		    ListView ListView01= (ListView) dialog2.findViewById(R.id.ListView01);
				 		   		    
				 		   		    EditText EditText01 = (EditText) dialog2.findViewById(R.id.EditText01);
				 		   		    
				 		   		    // Both list arguments are chldlist11. The adapter filters from
				 		   		    // the second and replaces the first with each filter result.
				 		   		    TansAdapter2DMR1 adapter22 = new TansAdapter2DMR1(BaseActivityDMR.this, chldlist11, chldlist11,dialog2);

				 		   		   ListView01.setAdapter(adapter22);
				 				     adapter22.notifyDataSetChanged();
	                              
	                              EditText01.addTextChangedListener(new TextWatcher() {

	              					@Override
	              					public void onTextChanged(CharSequence s, int start,
	              							int before, int count) {
	              						
	              						 adapter22.getFilter().filter(s);
	              					}

	              					@Override
	              					public void beforeTextChanged(CharSequence s, int start,
	              							int count, int after) {
	              					}

	              					@Override
	              					public void afterTextChanged(Editable s) {
	              						
	              					}
	              				});
				 		   		      
				 		   		    dialog2.show();
                            
                        	}
                        	else
                        	{
                        		
                        		getInfoDialog("Child not available.");
                        		
                        	}
                          
                          break;
                        default:
                          break;
                        }
                  }
			  };

			  @Override
			  public void run() {

			      // wait a short moment, fetch the child list here, then the handler shows it
			      int count = 0;
					// Waits about 300 ms: three sleeps of 100 take count from 0 to 300. An
					// interrupt ends the wait early, and the request still goes out.
					while (count < (60 * 5)) {
			          try {
			              sleep(100);

			              count += 100;
			          } catch (InterruptedException e) {
			              e.printStackTrace();
			              break;
			          }
			      }
			      Message grpresp = Message.obtain();
			      grpresp.what = 2;
			      String grptext;
			      try {
			          // A failed request yields empty text, which the handler treats as no
			          // children.
			          grptext = CustomHttpClient.executeHttpGet(message);
			      } catch (Exception e) {
			          e.printStackTrace();
			          grptext = "";
			      }
			      Bundle b = new Bundle();
			      b.putString("text", grptext);
			      grpresp.setData(b);
			      grpmessageHandler2.sendMessage(grpresp);

			  }
			  }.start();
    	
    }
	
	
	/**
	 * Makes a new city spinner and keeps it in commonSpinnercircled, so bill fetch and
	 * getCommandString read the one on screen.
	 */
	private Spinner getSpinnerCircle(final String[] values,Integer[] arrayimages)
	{

	      commonSpinnercircled = new Spinner(this);
	      commonSpinnercircled.setPrompt("Select Circle");
		  
			CustomAdapter adapter=new CustomAdapter(this, R.layout.spinner, values, arrayimages);	
			commonSpinnercircled.setAdapter(adapter);
			

			return commonSpinnercircled;
	}	
	
   
	/**
	 * Shows the about-us layout full screen.
	 */
	protected void AboutusMethod() {
		
		Dialog viewDialog222;
		viewDialog222 = new Dialog(this);
		            
		viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		                                       WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    
		viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
		            
		LayoutInflater myLayout222 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    
		View dialogView222 = myLayout222.inflate(R.layout.aboutuspopup, null);
		    
		viewDialog222.setContentView(dialogView222);
		    
		viewDialog222.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
		
		viewDialog222.show();
		
	}
	
	
	/**
	 * Shows the bank details layout full screen, cancelable by back.
	 */
	protected void bankMethod() {
		
		Dialog viewDialog112;
		viewDialog112 = new Dialog(this);
		    
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		    
		                                       WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    
		    
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		LayoutInflater myLayout112 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    
		View dialogView112 = myLayout112.inflate(R.layout.bankdetails, null);
		    
		viewDialog112.setContentView(dialogView112);
		    
		viewDialog112.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
		
		viewDialog112.show();
		
		viewDialog112.setCancelable(true);
		
		
	}
	
	/**
	 * Payment request form. The first spinner picks the recipient, which decides both the bank
	 * list loaded and the command sent. OK checks the inputs and posts the request on a worker
	 * thread.
	 */
	protected void payReqMethod() {
		
		Dialog viewDialog112;
		viewDialog112 = new Dialog(this);
		    
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
		    
		                                       WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    
		    
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		LayoutInflater myLayout112 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    
		View dialogView112 = myLayout112.inflate(R.layout.payreqform, null);
		    
		viewDialog112.setContentView(dialogView112);
		    
		viewDialog112.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
		
		viewDialog112.show();
		
		Spinner spinreqto = (Spinner)dialogView112.findViewById(R.id.spinreqto);
		
		Spinner spinbanknam = (Spinner)dialogView112.findViewById(R.id.spinbanknam);
		
		final EditText edtprbank = (EditText)dialogView112.findViewById(R.id.edtprbank);
		
		final EditText edtpraccno = (EditText)dialogView112.findViewById(R.id.edtpraccno);
		
		final EditText edtprutrref = (EditText)dialogView112.findViewById(R.id.edtprutrref);
		
		Spinner spinprpaytype = (Spinner)dialogView112.findViewById(R.id.spinprpaytype);
		
		final EditText edtpramnt = (EditText)dialogView112.findViewById(R.id.edtpramnt);
		
		final EditText edtprremark = (EditText)dialogView112.findViewById(R.id.edtprremark);
		
		Button BTN_OK111 = (Button)dialogView112.findViewById(R.id.BTN_OK111);
		
		Button BTN_CANCEL111 = (Button)dialogView112.findViewById(R.id.BTN_CANCEL111);
		
		// A Spinner reports its initial selection once it is laid out, so the bank list for
		// position 0 is requested when the form appears.
		spinreqto.setSelection(0);
		
		spinreqto.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// Position 0 loads the list with Cmd BNMADMIN, any other position with BNM. Both
				// use the same parsing.
				if(arg2==0)
				{
					

					// A new list replaces listdp before the thread fills it, so OK finds an empty
					// list until the load ends.
					listdp = new ArrayList<DthPayBean>();
					
					final ProgressDialog progressDialog = ProgressDialog.show(BaseActivityDMR.this, "Sending Request!!!", "Please Wait...");
					// the banks are fetched on a worker thread and listed on the UI thread; the spinner keeps the old list until then
					new Thread() {
						@Override
						public void run() {
		  		  try
		  		  {

		  			 String URL="https://wallet.rechargeapi.example/ReCharge/APIAndroid.aspx";
		  			    String parameter="?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID";

		  			  parameter=parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		  			  
		  			parameter=parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO)
									.replaceAll("<comm>","BNMADMIN");
		  			    
		                System.out.println("url=="+URL);
		                String dthnm=CustomHttpClient.executeHttpGet(URL+parameter);
		                System.out.println("dth=="+ dthnm);
		    		  
		    		  // With String.split dropping trailing empty pieces and the loop skipping the
		    		  // last piece, "1,Bank A#2,Bank B#x" gives ids 1 and 2 with names "Bank A"
		    		  // and "Bank B".
		    		  String[] arr=dthnm.split("#");
		    		  
					for(int i=0;i<arr.length-1;i++)
					{
	
					String idd=arr[i].substring(0, arr[i].indexOf(",")).trim();
					
					String nmm=arr[i].substring(arr[i].indexOf(",")+1, arr[i].length()).trim();
					
					DthPayBean dpb=new DthPayBean();
					
					dpb.setDpid(idd);
					
					dpb.setDpname(nmm);
					
					listdp.add(dpb);
	
					}
		        
		    	  }catch(Exception ex)
		    	  {
		    		  ex.printStackTrace();
		    		  
		    		  // On failure the list is emptied, and OK then reports that bank names are
		    		  // unavailable.
		    		  listdp.clear();
		  				
		    	  }
		          

		    	  runOnUiThread(new Runnable() {
		    		  public void run() {
		    	  progressDialog.dismiss();
		    	  // The adapter is set on the UI thread once the list is complete.
		    	  DthPayAdapter adapter=new DthPayAdapter(BaseActivityDMR.this, R.layout.spinner, listdp);				
			    	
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
					
					final ProgressDialog progressDialog = ProgressDialog.show(BaseActivityDMR.this, "Sending Request!!!", "Please Wait...");
					// the banks are fetched on a worker thread and listed on the UI thread; the spinner keeps the old list until then
					new Thread() {
						@Override
						public void run() {
		  		  try
		  		  {

		  			 String URL="https://wallet.rechargeapi.example/ReCharge/APIAndroid.aspx";
		  			    String parameter="?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID";
		  			  
		  			  // Same request and parsing as above, with Cmd BNM.
		  			  parameter=parameter.replaceAll("<pinnumber>", AppUtils.RECHARGE_REQUEST_PIN);
		  			  
		  			parameter=parameter.replaceAll("<mobileno>", AppUtils.RECHARGE_REQUEST_MOBILENO)
									.replaceAll("<comm>","BNM");
		  			    
		                System.out.println("url=="+URL);
		                String dthnm=CustomHttpClient.executeHttpGet(URL+parameter);
		                System.out.println("dth=="+ dthnm);
		    		  
		    		  String[] arr=dthnm.split("#");
		    		  
					for(int i=0;i<arr.length-1;i++)
					{
	
					String idd=arr[i].substring(0, arr[i].indexOf(",")).trim();
					
					String nmm=arr[i].substring(arr[i].indexOf(",")+1, arr[i].length()).trim();
					
					DthPayBean dpb=new DthPayBean();
					
					dpb.setDpid(idd);
					
					dpb.setDpname(nmm);
					
					listdp.add(dpb);
	
					}
		        
		    	  }catch(Exception ex)
		    	  {
		    		  ex.printStackTrace();
		    		  
		    		  listdp.clear();
		  				
		    	  }
		          

		    	  runOnUiThread(new Runnable() {
		    		  public void run() {
		    	  progressDialog.dismiss();
		    	  DthPayAdapter adapter=new DthPayAdapter(BaseActivityDMR.this, R.layout.spinner, listdp);				
			    	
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
			public void onClick(View v) {
				
				viewDialog112.dismiss();
				
			}
		});
		
		
		BTN_OK111.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String bnk=edtprbank.getText().toString().trim();
				
				String acno=edtpraccno.getText().toString().trim();
				
				String ref=edtprutrref.getText().toString().trim();
				
				String amnt=edtpramnt.getText().toString().trim();
				
				String rem=edtprremark.getText().toString().trim();
				
				String ptyp=spinprpaytype.getSelectedItem().toString().trim();
				
				// Checks in order: amount present and above zero, then bank name, reference and
				// account number, each longer than one character. An empty remark is sent as "NA".
				if(amnt.length()<=0)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid Amount.", Toast.LENGTH_LONG).show();
					
				}
				else
					if(Double.parseDouble(amnt)<=0)
					{
						
						Toast.makeText(BaseActivityDMR.this, "Amount should not be less then 0.", Toast.LENGTH_LONG).show();
						
					}
					else
				if(bnk.length()<=1)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid Bank Name.", Toast.LENGTH_LONG).show();
					
				}
				else
				if(ref.length()<=1)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid UTF/REF No.", Toast.LENGTH_LONG).show();
					
				}
				else
				if(acno.length()<=1)
				{
					
					Toast.makeText(BaseActivityDMR.this, "Please enter valid Account No.", Toast.LENGTH_LONG).show();
					
				}
				else
				{
					
					
					if(rem.length()<=0)
					{
						
						rem="NA";
						
					}
					
					
					// The selected bank position indexes listdp, so the list must hold entries.
					if(listdp.size()<=0)
					{
						
						Toast.makeText(BaseActivityDMR.this, "Bank Name not available. Please check Internet connection or contact to your admin.", Toast.LENGTH_LONG).show();
						
					}
					else
					{

					int poss=spinbanknam.getSelectedItemPosition();
					
					String pbnm=listdp.get(poss).getDpname().trim();
					
					final String remak=rem;

					final ProgressDialog progressDialog = ProgressDialog.show(BaseActivityDMR.this, "Sending Request!!!",
							"Please Wait...");
					
					new Thread() {

					// Built with the Thread on the UI thread. It shows the reply, then closes the
					// progress dialog and the form.
					private Handler grpmessageHandler2 = new Handler() {

					            @Override

					            public void handleMessage(Message grpmsg2) {

					            super.handleMessage(grpmsg2);

					                switch (grpmsg2.what) {

					                case 2:

					                    String res = grpmsg2.getData().getString("text")
										.trim();

					                    
					                    getInfoDialog(res);
					                    	
					                break;
					                default:
					                break;
					                }

					                progressDialog.dismiss();
					                viewDialog112.dismiss();
					                
					            }



					        };



					        @Override

					        public void run() {

					        Message grpresp = Message.obtain();

					        grpresp.what = 2;

					         String grptext;

					         try {
					        	
					        	  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);

					                nameValuePairs.add(new BasicNameValuePair("Mob",AppUtils.RECHARGE_REQUEST_MOBILENO));

					                nameValuePairs.add(new BasicNameValuePair("pin",AppUtils.RECHARGE_REQUEST_PIN));

					                // Recipient position 0 sends Cmd PayReqAdmin and any other
					                // position sends PayReq, matching the bank list loaded for
					                // that choice.
					                int paytopos=spinreqto.getSelectedItemPosition();
					                
					                if(paytopos==0)
					                {
					                
					                	nameValuePairs.add(new BasicNameValuePair("Cmd","PayReqAdmin"));
					                	
					                }
					                else
					                {
					                	
					                	nameValuePairs.add(new BasicNameValuePair("Cmd","PayReq"));
					                	
					                }
					                nameValuePairs.add(new BasicNameValuePair("Amount",amnt));
					                
					                // PBank is the selected bank's name from the list. CBank, CAC
					                // and TID come from the typed fields.
					                nameValuePairs.add(new BasicNameValuePair("PBank",pbnm));
					                
					                nameValuePairs.add(new BasicNameValuePair("CBank",bnk));
					                
					                nameValuePairs.add(new BasicNameValuePair("CAC",acno));
					                
					                nameValuePairs.add(new BasicNameValuePair("TID",ref));
					                
					                nameValuePairs.add(new BasicNameValuePair("PType",ptyp));
					                
					                nameValuePairs.add(new BasicNameValuePair("Remark",remak));
					                nameValuePairs.add(new BasicNameValuePair("source","ANDROID"));
					                nameValuePairs.add(new BasicNameValuePair("balance", "DMR"));
					                
					                grptext = CustomHttpClient

									.executeHttpPost(
											"https://wallet.rechargeapi.example/ReCharge/APIAndroid.aspx",
											nameValuePairs);
					        
					         Bundle b = new Bundle();
					         b.putString("text", grptext);
					         grpresp.setData(b);

					         } catch (Exception ex) {
					        	 
					        	 // A failure sends "Error" to the handler, which shows it.
					        	 grptext = "Error";
					        	 
							        Bundle b = new Bundle();

							         b.putString("text", grptext);
							         grpresp.setData(b);

					        	 ex.printStackTrace();

					         }

					        grpmessageHandler2.sendMessage(grpresp);

					        }

					        }.start();
				
					}
					
				}
				
			}
		});
		
		
	}
	

	/**
	 * Recharge search form: a 10-digit mobile with a contact picker. OK builds "srcmob", the
	 * mobile and the PIN under index 10.
	 */
	private void getSearchMobileDialog()
	{
		
		
		// Position 0 is passed. getCommandString reads the position only for the PP command.
		myDialogbase=getMyDialog(0);
		
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);
		
		TableRow tableRow1=(TableRow)myDialogbase.findViewById(R.id.tableRow1my);

		
		editText11=getEditText1();
		
		editText11.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText11.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		imgView=getImgView();
		
		editText11.setHint("Mobile No");
		
		tableRow1.addView(editText11);
		tableRow1.addView(imgView);
		

		imgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase1();

			}
		});
		
		
		myDialogbase.show();
		
	}	
	
	/**
	 * Transfer and revert form from the drawer: mobile with a child-list icon, amount with a
	 * phone-book icon. The drawer index (4 or 5 for other users, 2 or 3 for FOS) picks TFR or RET.
	 */
	private void getPaymentDialogbase()
	{
		
		
		myDialogbase=getMyDialog(0);
		
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);
		
		
		TableRow tableRow1=(TableRow)myDialogbase.findViewById(R.id.tableRow1my);
		TableRow tableRow2=(TableRow)myDialogbase.findViewById(R.id.tableRow2my);
		// Rows are cleared before the fields are added.
		tableRow1.removeAllViews();
		tableRow2.removeAllViews();
		imgViewchild=getImgViewchild();
		editText11=getEditText1();
		editText11.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText11.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		
		editText11.setHint("Mobile No");
		
		tableRow1.addView(editText11);
		tableRow1.addView(imgViewchild);
		

		imgViewchild.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The child list writes the tapped child's last ten digits into editText11.
				showChildList1(editText11);

			}
		});

		editText22=getEditText2();
		
		editText22.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText22.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		imgView=getImgView();
		editText22.setHint("Amount");
		
		tableRow2.addView(editText22);
		tableRow2.addView(imgView);
		

		imgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The contact picker also writes into editText11, the mobile field, even though
				// its icon sits in the amount row.
				FetchFromContactBase1();

			}
		});
		
		
		myDialogbase.show();
		
	}
	
	/**
	 * Variant of getMyDialog for a child picked from the dealer list. Transfer sets the index to 4
	 * and Revert to 5 before the command is built, so one form serves both.
	 */
	private Dialog getMyDialogHomepayDMR(){
		Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		final TextView textViewtitle=(TextView)dialog.findViewById(R.id.textViewtitle);
		textViewtitle.setText("Payment");
		textViewProvider=(TextView)dialog.findViewById(R.id.textViewProvider);
		textViewProvider.setText(selectedoperatorname);
		
		dialog.setCancelable(true);
		Button buttonOK=(Button)dialog.findViewById(R.id.BTN_OK);
		
		buttonOK.setText("Transfer");
		buttonOK.setOnClickListener(new OnClickListener() {

    	 @Override
    	 public void onClick(View v) {
    		 
    		selectedMenuIndexbase=4;

    			String command_string=getCommandString(0);
    		 
    		 createConfirmDialog(command_string);
    		 
			 // Dismisses myDialogbase, which getPaymentDialogDMR set to this dialog.
			 myDialogbase.dismiss();
			
		 }
		});
		Button buttonCancel=(Button)dialog.findViewById(R.id.BTN_CANCEL);
		
		buttonCancel.setText("Revert");
		
		buttonCancel.setOnClickListener(new OnClickListener() {

    	 @Override
    	 public void onClick(View v) {
   		 
    		 selectedMenuIndexbase=5;

    			String command_string=getCommandString(0);
    		 
    		 createConfirmDialog(command_string);
    		 
    		 myDialogbase.dismiss();
    		 
		 }
		});

		
		return dialog;
	}
	
	/**
	 * Opens the transfer and revert dialog with the picked child's mobile already filled in.
	 */
	private void getPaymentDialogDMR(String mob)
	{
		
		
		myDialogbase=getMyDialogHomepayDMR();
		
		textViewProvider.setVisibility(View.GONE);

		myDialogbase.setCancelable(true);
		
		
		TableRow tableRow1=(TableRow)myDialogbase.findViewById(R.id.tableRow1my);
		TableRow tableRow2=(TableRow)myDialogbase.findViewById(R.id.tableRow2my);
		tableRow1.removeAllViews();
		tableRow2.removeAllViews();
		imgViewchild=getImgViewchild();
		editText11=getEditText1();
		editText11.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText11.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		
		editText11.setHint("Mobile No");
		
		editText11.setText(mob);
		
		tableRow1.addView(editText11);
		tableRow1.addView(imgViewchild);
		

		imgViewchild.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				showChildList1(editText11);

			}
		});

		editText22=getEditText2();
		
		editText22.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		editText22.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		imgView=getImgView();
		editText22.setHint("Amount");
		
		tableRow2.addView(editText22);
		tableRow2.addView(imgView);
		

		imgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				FetchFromContactBase1();

			}
		});
		
		
		myDialogbase.show();
		
	}

	/**
	 * Child list for a target field. It makes the same child-detail request as showChildListDMR1,
	 * but a tap writes the mobile into tredtmobile instead of opening a payment dialog.
	 */
	private void showChildList1(EditText tredtmobile) {
		String parameter33 = "https://recharge-api.example/Recharge/AndroidApi.asmx/GetChildDetailDMR?MobileNo=<mobile_number>&PinNo=<message>&Balance=DMR";
		parameter33 = parameter33.replaceAll("<message>", AppUtils.RECHARGE_REQUEST_PIN);
		parameter33 = parameter33.replaceAll("<mobile_number>", AppUtils.RECHARGE_REQUEST_MOBILENO);
		chldlist11.clear();
		try {
			doRequestChild(parameter33, tredtmobile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Waits about 300 ms on a worker thread and fetches the list. It then parses and shows it on
	 * the UI thread through the Handler built with the Thread.
	 */
	private void doRequestChild(final String message, EditText tredtmobile)
			throws Exception {

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");

		progressDialog.show();

		// waits briefly and fetches the child list; the handler shows it
		new Thread() {
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg) {

					super.handleMessage(grpmsg);
					switch (grpmsg.what) {
					case 2:

						chldlist11.clear();
						try {
							String result = "", data = "";
							String res = grpmsg.getData().getString("text");
							System.out.println("res==" + res);
							if ((res != null) && (!res.equals(""))) {

								res = ("[" + res + "]");

								JSONArray ja1 = new JSONArray(res);

								for (int i = 0; i < ja1.length(); i++) {
									JSONObject jo1 = ja1.getJSONObject(i);
									result = jo1.getString("Status").trim();
									data = jo1.getString("Data").trim();

								}
								if (result.equalsIgnoreCase("True")) {

									chldlist11.clear();
									JSONArray ja = new JSONArray(data);
									for (int i = 0; i < ja.length(); i++) {
										JSONObject jo = ja.getJSONObject(i);
										ChildNameBean chb = new ChildNameBean();

										chb.setName1(jo.getString("UserName")
												.trim());
										chb.setPhoneNo1(jo.getString("MobileNo")
												.trim());
										try {
											chb.setChbal(jo.getString("DMRBalance")
													.trim());
										} catch (Exception e) {
											chb.setChbal("0");
										}

										chldlist11.add(chb);

									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						progressDialog.dismiss();
						if (chldlist11.size() > 0) {
							final Dialog viewDialog111 = new Dialog(BaseActivityDMR.this);

							viewDialog111.getWindow();
							viewDialog111.requestWindowFeature(Window.FEATURE_NO_TITLE);
							viewDialog111.setContentView(R.layout.contactsearchrecharge);
							viewDialog111.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							final ListView ListView01 = (ListView) viewDialog111.findViewById(R.id.ListView01);
							final EditText EditText01 = (EditText) viewDialog111.findViewById(R.id.EditText01);
							// The adapter writes a tapped child's mobile into tredtmobile and
							// closes this dialog.
							final TansAdapter21 adapter22 = new TansAdapter21(BaseActivityDMR.this, chldlist11, chldlist11, tredtmobile, viewDialog111);
							ListView01.setAdapter(adapter22);
							adapter22.notifyDataSetChanged();
							EditText01.addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
									adapter22.getFilter().filter(arg0);
								}

								@Override
								public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

								}

								@Override
								public void afterTextChanged(Editable arg0) {

								}
							});
							viewDialog111.show();

						} else
							getInfoDialog("Child not available.");
						break;
					default:
						break;
					}
				}
			};

			@Override
			public void run() {
				int timeElapsed = 0;
				// Three sleeps of 100 ms, 300 ms in all, before the request.
				while (timeElapsed < 300) {

					try {
						sleep(100);

						timeElapsed += 100;
					} catch (InterruptedException ie) {
						ie.printStackTrace();

						break;
					}
				}
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				String text;
				try {
					text = CustomHttpClient.executeHttpGet(message);
				} catch (Exception e) {
					e.printStackTrace();
					text = "";
				}

				Bundle b = new Bundle();
				b.putString("text", text);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}

	/**
	 * Phone-contact picker. It reads every phone row and lists "name, newline, number" sorted; a
	 * tap writes the last ten digits of the number into editText11. It returns cnumber11 as it
	 * stands when the dialog opens, before any tap.
	 */
	public String FetchFromContactBase1() {
		final Dialog viewDialog1123 = new Dialog(this);viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater infalater11 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView1123 = infalater11.inflate(R.layout.contactsearchrecharge,null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        viewDialog1123.show();

		final EditText EditText01 = (EditText) dialogView1123.findViewById(R.id.EditText01);
		final ListView listView1 = (ListView) dialogView1123.findViewById(R.id.ListView01);

		list11.clear();
		nameList11.clear();
		// A null projection and null selection give all columns of every phone row.
		final Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				null, null, null, null);

		while (cursor.moveToNext()) {
			final String name = cursor.getString(cursor
					.getColumnIndex(Phone.DISPLAY_NAME));
			final String phone = cursor.getString(cursor
					.getColumnIndex(Phone.NUMBER));

			// list11 is filled alongside, but the dialog lists nameList11.
			ContactBean contactBean = new ContactBean();
			contactBean.setName(name);
			contactBean.setPhoneNo(phone);
			list11.add(contactBean);

			nameList11.add(name + '\n' + phone);

		}

		cursor.close();

		if ((nameList11 != null) && (nameList11.size() != 0)) {
			// Natural string order, so upper-case names sort before lower-case ones.
			Collections.sort(nameList11);
		}
		adaptercont11 = new ArrayAdapter<String>(BaseActivityDMR.this,R.layout.contactrww,nameList11);
		listView1.setAdapter(adaptercont11);
		listView1.setTextFilterEnabled(true);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Takes the text from the newline on, keeps only digits, and cuts to the last ten.
                // "A\n+91 12345 67890" gives "911234567890", then "1234567890".
                cnumber11 = ((TextView) view).getText().toString();
                cnumber11 = cnumber11.substring(cnumber11.indexOf("\n"));
                fetchednumber11 = cnumber11;
                fetchednumber11 = fetchednumber11.trim();
                fetchednumber11 = SplRemoverInt(fetchednumber11);
                viewDialog1123.dismiss();
                if (fetchednumber11.length() > 10) {
                    fetchednumber11 = fetchednumber11.substring(fetchednumber11.length() - 10);
                }
                System.out.println("Fetch number---- " + fetchednumber11);
                editText11.setText(fetchednumber11, TextView.BufferType.EDITABLE);

                fetchednumber11 = "";
            }
        });

		EditText01.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// filter the contact list by the typed text
				adaptercont11.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
										  int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		return cnumber11;
	}

	/**
	 * Removes every non-digit, so "+91-98" becomes "9198".
	 */
	public String SplRemoverInt(String input) {
		return input.replaceAll("[^\\d]", "");
	}

	/* building EditText views */
	private EditText getEditText1() {
		// Each call makes a new view and stores it in editText11, so getCommandString reads the
		// newest one.
		editText11 = new EditText(this);
		editText11.setMaxLines(1);
		editText11.setTypeface(editText11.getTypeface(), Typeface.BOLD);
		editText11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		return editText11;
	}

	private EditText getEditText2() {
		// Stored in editText22, which getCommandString reads as value2.
		editText22 = new EditText(this);
		editText22.setMaxLines(1);
		editText22.setTypeface(editText22.getTypeface(), Typeface.BOLD);
		editText22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		return editText22;
	}

	private EditText getEditText3() {
		// Stored in editText33, which is read as value3.
		editText33 = new EditText(this);
		editText33.setMaxLines(1);
		editText33.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText33;
	}
	private EditText getEditText5() {
		// Stored in editText5, which is read as value5, the customer name.
		editText5 = new EditText(this);
		editText5.setMaxLines(1);
		editText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText5;
	}
	private EditText getEditText6() {
		// Stored in editText6, which is read as value6, the customer mobile.
		editText6 = new EditText(this);
		editText6.setMaxLines(1);
		editText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText6;
	}

	private EditText getEditText4() {
		// Stored in editText44, which is read as value4.
		editText44 = new EditText(this);
		editText44.setMaxLines(1);
		editText44.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText44;
	}

	/* building image view */
	private ImageView getImgView() {
		// A new phone-book icon for each form, also kept in imgView.
		this.imgView = new ImageView(this);
		this.imgView.setImageResource(R.drawable.phbook);
		return imgView;
	}

	private ImageView getImgViewchild() {
		// A new child-list icon, kept in imgViewchild.
		this.imgViewchild = new ImageView(this);
		this.imgViewchild.setImageResource(R.drawable.childlist);
		return imgViewchild;
	}

	/**
	 * Shared form shell: titled from selectedMenuIndexbase, showing the operator. Its OK builds
	 * the command with position and opens the confirm dialog. Callers add their fields to its
	 * table rows. Every caller stores the result in myDialogbase, which the buttons dismiss.
	 */
	private Dialog getMyDialog(final int position) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		// The 200-range codes have fixed titles. Any other index takes the drawer name, so a
		// drawer position must be a valid index into menuItems.
		if (selectedMenuIndexbase == 200) {
			text.setText("Electricity");
		} else if (selectedMenuIndexbase == 201) {
			text.setText("GAS");
		} else if (selectedMenuIndexbase == 203) {
			text.setText("Water");
		} else if (selectedMenuIndexbase == 204) {
			text.setText("BroadBand");
		}else if (selectedMenuIndexbase == 205) {
			text.setText("Postpaid Bills");
		}  else {
			text.setText(menuItems[selectedMenuIndexbase]);
		}
		/* provider row */
		textViewProvider = (TextView) dialog.findViewById(R.id.textViewProvider);

		textViewProvider.setText(selectedoperatorname);

		// Not cancelable here. The callers make it cancelable again after building it.
		dialog.setCancelable(false);

			Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
			buttonOK.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

						// Builds the command before dismissing. getCommandString also empties the
						// mobile and amount fields.
						createConfirmDialog(getCommandString(position));


					myDialogbase.dismiss();
				}
			});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				myDialogbase.dismiss();
			}
		});

		return dialog;

	}

	/**
	 * Builds the text command for the current selectedMenuIndexbase and user type from the form
	 * fields, then empties the mobile and amount fields. position is read only for the postpaid
	 * operator. An index without a case returns an empty command.
	 */
	String getCommandString(int position) {
		String command = "";
		String value1 = "";

		String value3 = "";
		String value4 = "";
		String value5 = "";
		String value6 = "";

		// A field not yet built is null and reads as empty. value2 keeps its last value when
		// editText22 is null.
		if (editText11 != null) {
			value1 = editText11.getText().toString();
		}
		if (editText22 != null) {
			value2 = editText22.getText().toString();
		}
		if (editText33 != null) {
			value3 = editText33.getText().toString();
		}
		if (editText44 != null) {
			value4 = editText44.getText().toString();
		}
		if (editText5 != null) {
			value5 = editText5.getText().toString();
		}
		if (editText6 != null) {
			value6 = editText6.getText().toString();
		}

		System.out.println("before=" + selectedMenuIndexbase);
		Log.d("command", ":spinnerSelection>" + selectedoperatorname
				+ " : value1 >" + value1 + " :value2>" + value2);

		Log.i("getCommandString()", "Selected Menu :: " + selectedMenuIndexbase);
		String uttt = PreferenceManager
				.getDefaultSharedPreferences(BaseActivityDMR.this).getString("ut_type",
						"Unknown");
		// FOS users have only transfer and revert: "TFR" or "RET", then mobile, amount and PIN.
		if (uttt.equalsIgnoreCase("FOS")) {

			if (selectedMenuIndexbase == 2 || selectedMenuIndexbase == 3) {
				command = gprscommandsFOSGPRSbb[selectedMenuIndexbase] + " "
							+ value1 + " "
							+ value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
			}
		} else if (uttt.toLowerCase().equalsIgnoreCase("retailer")
				|| uttt.toLowerCase().equalsIgnoreCase("dealer")
				|| uttt.toLowerCase().equalsIgnoreCase("user")) {
			System.out.println("Enter GPRS retailer");
			System.out.println("after=" + selectedMenuIndexbase);
			// Retailer, dealer and user indexes follow retailerGPRSmenuNamebb: 6 Last10, 5
			// postpaid, 8 complaint status, 7 complaint, then the 200-range bills.
			if (selectedMenuIndexbase == 6) {
				command = "Last5 " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 5) {
				// Operator by grid position: position 0 gives "PP " plus the first postpaid name,
				// then mobile, amount and PIN.
				String opp = postpaidProviderArraybbdmr[position];
				command = "PP " + opp + " " + value1 + " " + value2
						+ " " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 8) {
				command = "comstatus " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 7) {
				command = "com " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN
						+ " " + URLEncoder.encode(value2);
			} else if (selectedMenuIndexbase == 200) {
				System.out.println("GPRS menu selection--- electricity");
				if (selectedoperatorshortcd.equalsIgnoreCase("TorrentPower")) {
					String selectedCirclenm = commonSpinnercircled.getSelectedItem().toString();
					// BP format: the operator, then the account and four options joined by '-',
					// then the amount and the PIN. Here the city comes first and "NA" second.
					// Spaces in the customer name become '_'. Name "A B", mobile 1112223334 and
					// amount 500 end as "-A_B-1112223334 500" before the PIN.
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + selectedCirclenm + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("MSEDCLimited")) {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + value4 +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("AdaniElectricityMumbaiLimited")) {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("JharkhandBijliVitranNigamLimited")) {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else if (selectedoperatorshortcd.equalsIgnoreCase("DakshinHaryanaBijliVitranNigam")
						|| selectedoperatorshortcd.equalsIgnoreCase("WestBengalStateElectricity")) {
					// For these two operators the customer mobile fills the first option as well
					// as the last.
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value6 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else {
					// Any other electricity operator sends "NA" for both options.
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + "NA" + "-" + "NA" + "-" +
							value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
				}
			} else if (selectedMenuIndexbase == 201) {
				System.out.println("GPRS menu selection--- gas");
				// The first gas operator sends its bill group as the first option.
				if (selectedoperatorshortcd.equalsIgnoreCase("MahanagarGas")) {

					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + value3 + "-" + "NA" +
							"-" + value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;

				} else {
					command = "BP " +
							selectedoperatorshortcd + " " + value1
							+ "-" + "NA" + "-" + "NA" + "-" +
							value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
							+ AppUtils.RECHARGE_REQUEST_PIN;
				}

			} else if (selectedMenuIndexbase == 203) {

				// Water, broadband and postpaid bills all use the default BP shape with "NA"
				// options.
				command = "BP " +
						selectedoperatorshortcd + " " + value1
						+ "-" + "NA" + "-" + "NA" + "-" +
						value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 204) {

				command = "BP " +
						selectedoperatorshortcd + " " + value1
						+ "-" + "NA" + "-" + "NA" + "-" +
						value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 205) {

				command = "BP " +
						selectedoperatorshortcd + " " + value1
						+ "-" + "NA" + "-" + "NA" + "-" +
						value5.replace(" ", "_") + "-" + value6 + " " + value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			}
		} else {
			System.out.println("Enter GPRS other");
			System.out.println("after=" + selectedMenuIndexbase);
			// Other users: list commands 6, 7 and 9 carry only the PIN, 10 adds the mobile, and 4
			// and 5 add mobile and amount.
			if (selectedMenuIndexbase == 6 || selectedMenuIndexbase == 7 || selectedMenuIndexbase == 9) {
				command = otherGPRSmenuCommandbb[selectedMenuIndexbase] + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 10) {
				command = otherGPRSmenuCommandbb[selectedMenuIndexbase] + " "
						+ value1 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 4 || selectedMenuIndexbase == 5) {
				command = otherGPRSmenuCommandbb[selectedMenuIndexbase] + " "
						+ value1 + " "
						+ value2 + " "
						+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 12) {
				command = "comstatus " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndexbase == 11) {
				command = "com " + value1 + " " + AppUtils.RECHARGE_REQUEST_PIN
						+ " " + URLEncoder.encode(value2);
			}
		}

		// Runs on every build, so the form's mobile and amount are empty even if the confirm
		// dialog is then cancelled.
		reset();
		return command;
	}

	private void reset() {
		if (editText11 != null) {
			editText11.setText("");
		}
		if (editText22 != null) {
			editText22.setText("");
		}
	}

	/**
	 * Shows the command with the PIN masked, and sends the unmasked command when OK is pressed.
	 */
	private void createConfirmDialog(final String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView texttitle = (TextView) dialog
				.findViewById(R.id.textViewtitle1);
		texttitle.setText("Confirm Details");
		// hide the PIN in the message shown to the user
		String maskedPw = "";
		// One '*' per PIN character, so a four-character PIN becomes "****".
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {
			maskedPw += "*";
		}
		// Only the PIN preceded by a space is masked, which is where each command from
		// getCommandString puts it.
		String msg = message.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " " + maskedPw);
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(msg);

		dialog.setCancelable(true);

		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Hidden before the request, which runs on this thread. The dialog closes
					// afterwards, whether the request succeeded or threw.
					buttonOK.setVisibility(View.INVISIBLE);
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, message);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error in sending request.", Toast.LENGTH_LONG)
							.show();
				}
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Sends a command as a GET with the login mobile and the URL-encoded message. It shows
	 * transaction lists for the list indexes, a credit or debit list for other users' 6 and 7, the
	 * FOS dialog for FOS users, and a plain info dialog otherwise. It runs on the calling thread,
	 * which the relaxed policy from onCreate permits.
	 */
	private void doRequest(String mobileNumber, String message)
			throws Exception {
		Log.i("doRequest", "mobile number :: " + mobileNumber);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String uttt = sharedPrefs.getString("ut_type", "Unknown");
		System.out.println("uttt==" + uttt);
		String res = null;
		Log.i("doRequest", "Mode :: GPRS");
		final String URL = new String("https://recharge-api.example/ReCharge/APIs.aspx?");
		String parameter = new String("Mob=<mobile_number>&message=<message>&source=ANDROID");
		// Encoded so the spaces of the command survive in the query: "TFR 1112223334 500" goes as
		// "TFR+1112223334+500".
		parameter = parameter.replaceAll("<message>",
				URLEncoder.encode(message));
		parameter = parameter.replaceAll("<mobile_number>", mobileNumber);
		PreferenceManager.getDefaultSharedPreferences(this);

		// balance menus for retailer, dealer and user go without the DMR balance flag
		if(selectedMenuIndexbase==200 || selectedMenuIndexbase==201 || selectedMenuIndexbase==203 || selectedMenuIndexbase==204 || selectedMenuIndexbase == 205 || selectedMenuIndexbase==5 ){
			
			if (uttt.toLowerCase().equalsIgnoreCase("retailer")
					|| uttt.toLowerCase().equalsIgnoreCase("dealer")
					|| uttt.toLowerCase().equalsIgnoreCase("user")) {
				res = CustomHttpClient.executeHttpGet(URL + parameter);
			}else{
				res = CustomHttpClient.executeHttpGet(URL + parameter+"&balance=DMR");
			}
			
		}else{
			res = CustomHttpClient.executeHttpGet(URL + parameter+"&balance=DMR");
		}
		
		
		

		if (!uttt.equalsIgnoreCase("FOS")) {

			if (uttt.toLowerCase().equalsIgnoreCase("retailer")
					|| uttt.toLowerCase().equalsIgnoreCase("dealer")
					|| uttt.toLowerCase().equalsIgnoreCase("user")) {
				System.out.println("Enter GPRS retailer");
				System.out.println("res=" + res);
				// Index 6 replies are "<br>"-separated records of '*'-separated fields. Trailing
				// empty pieces are dropped and the last piece is not read. Commas are removed, and
				// a record needs at least nine fields. "Status:ok*T1*1112223334*X*100*50*50*1*t"
				// gives the row "OK - 50 - 1112223334" with "t" under it.
				if (selectedMenuIndexbase == 6) {
					List<TranslistBean> translist = new ArrayList<TranslistBean>();
					final List<String> detaillist = new ArrayList<String>();
					List<String> rechidlist = new ArrayList<String>();
					if (res != null) {
						if (res.indexOf("<br>") >= 0) {
							String[] trnxArr = res.split("<br>");
							translist.clear();
							for (int i = 0; i < trnxArr.length - 1; i++) {
								trnxArr[i] = trnxArr[i].replaceAll("<br>", "");
								// Removes commas inside values, so "1,000" shows as "1000".
								trnxArr[i] = trnxArr[i].replaceAll(",", "");
								StringBuilder sb = new StringBuilder();
								sb.append("( " + (i + 1) + " )" + "\n");
								String[] txnItemsArr = trnxArr[i].split("\\*");
								if (txnItemsArr.length > 8) {
									TranslistBean trbn = new TranslistBean();

									String st = txnItemsArr[0]
											.substring(txnItemsArr[0]
													.indexOf(":") + 1,
													txnItemsArr[0].length())
											.toString().toUpperCase().trim();
									trbn.setRr1(st + " - "
											+ txnItemsArr[5].trim() + " - "
											+ txnItemsArr[2].trim());
									trbn.setRr2(txnItemsArr[8].trim());

									sb.append("Status : " + st);
									sb.append("\nTxn ID : "
											+ txnItemsArr[1].trim());
									sb.append("\nMobile : "
											+ txnItemsArr[2].trim());
									sb.append("\nOperator : "
											+ txnItemsArr[3].trim()
													.toUpperCase());
									sb.append("\nOpening Bal : "
											+ txnItemsArr[4].trim());
									sb.append("\nAmount : "
											+ txnItemsArr[5].trim());
									sb.append("\nClosing Bal : "
											+ txnItemsArr[6].trim());
									sb.append("\nCommission : "
											+ txnItemsArr[7].trim());
									sb.append("\nDate-Time:"
											+ txnItemsArr[8].trim());
									// Ids, rows and details are appended together, so one index
									// finds all three for a tapped row.
									rechidlist.add(txnItemsArr[1]);
									translist.add(trbn);
									detaillist.add(sb.toString());
								}
							}
						}
					}
					getTransactionInfoDialog(translist, rechidlist, detaillist);
				} else {
					getInfoDialog(res);
				}

			} else {
				System.out.println("Enter GPRS other");
				System.out.println("res=" + res);
				// Other users' recharge lists (9 Last10, 10 search) use the same record format and
				// parsing.
				if (selectedMenuIndexbase == 9
						|| selectedMenuIndexbase == 10) {
					List<TranslistBean> translist = new ArrayList<TranslistBean>();
					List<String> detaillist = new ArrayList<String>();
					List<String> rechidlist = new ArrayList<String>();
					if (res != null) {
						if (res.indexOf("<br>") >= 0) {
							String[] trnxArr = res.split("<br>");
							translist.clear();
							for (int i = 0; i < trnxArr.length - 1; i++) {
								trnxArr[i] = trnxArr[i].replaceAll("<br>", "");
								trnxArr[i] = trnxArr[i].replaceAll(",", "");
								StringBuilder sb = new StringBuilder();
								sb.append("( " + (i + 1) + " )" + "\n");
								String[] txnItemsArr = trnxArr[i].split("\\*");
								if (txnItemsArr.length > 8) {
									TranslistBean trbn = new TranslistBean();

									String st = txnItemsArr[0]
											.substring(txnItemsArr[0]
													.indexOf(":") + 1,
													txnItemsArr[0].length())
											.toString().toUpperCase().trim();
									trbn.setRr1(st + " - "
											+ txnItemsArr[5].trim() + " - "
											+ txnItemsArr[2].trim());
									trbn.setRr2(txnItemsArr[8].trim());

									sb.append("Status : " + st);
									sb.append("\nTxn ID : "
											+ txnItemsArr[1].trim());
									sb.append("\nMobile : "
											+ txnItemsArr[2].trim());
									sb.append("\nOperator : "
											+ txnItemsArr[3].trim()
													.toUpperCase());
									sb.append("\nOpening Bal : "
											+ txnItemsArr[4].trim());
									sb.append("\nAmount : "
											+ txnItemsArr[5].trim());
									sb.append("\nClosing Bal : "
											+ txnItemsArr[6].trim());
									sb.append("\nCommission : "
											+ txnItemsArr[7].trim());
									sb.append("\nDate-Time:"
											+ txnItemsArr[8].trim());
									rechidlist.add(txnItemsArr[1]);
									translist.add(trbn);
									detaillist.add(sb.toString());
								}
							}
						}
					}
					getTransactionInfoDialog(translist, rechidlist, detaillist);
				} else if (selectedMenuIndexbase == 6
						|| selectedMenuIndexbase == 7) {
					// Credit and debit records. Seven fields fill every label, remark included.
					// Six fields, or eight or more, leave the remark empty. Five or fewer are
					// skipped. The row shows amount, current amount and type, with the date under
					// it.
					List<TranslistBean> translist22 = new ArrayList<TranslistBean>();
					List<String> detaillist22 = new ArrayList<String>();
					if (res != null) {
						if (res.indexOf("<br>") >= 0) {
							String[] trnxArr = res.split("<br>");
							translist22.clear();
							for (int i = 0; i < trnxArr.length - 1; i++) {
								StringBuilder sb = new StringBuilder();
								sb.append("( " + (i + 1) + " )" + "\n");
								String[] txnItemsArr = trnxArr[i].split("\\*");
								if (txnItemsArr.length == 7) {
									TranslistBean trbn = new TranslistBean();
									trbn.setRr1(txnItemsArr[0].trim() + " - "
											+ txnItemsArr[1].trim() + " - "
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
									trbn.setRr1(txnItemsArr[0].trim() + " - "
											+ txnItemsArr[1].trim() + " - "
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
					}
					getCrdDbtInfoDialog(translist22, detaillist22);

				} else {
					getInfoDialog(res);
				}
			}
		} else {
			// FOS replies are shown as plain text.
			System.out.println("FOsss........" + res);
			System.out.println("else-----> fos dialog" + res);
			getInfoDialogFOS(res);
		}

	}

	/**
	 * Plain reply dialog: scrollable text, not cancelable by back, and either button closes it.
	 */
	private void getInfoDialog(String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView texttitle = (TextView) dialog
				.findViewById(R.id.textViewtitle1);
		texttitle.setText(" Info");
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Same dialog as getInfoDialog, used for FOS replies.
	 */
	private void getInfoDialogFOS(String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView texttitle = (TextView) dialog
				.findViewById(R.id.textViewtitle1);
		texttitle.setText(" Info");
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * List dialog for credit and debit records. A tap opens that record's full text from
	 * detaillist at the same index.
	 */
	private void getCrdDbtInfoDialog(List<TranslistBean> translst,
			final List<String> detaillist) {
		final Dialog dialog = new Dialog(context11);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.crdrlistdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView titletext = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		titletext.setText(" Info");
		ListView listmsg = (ListView) dialog.findViewById(R.id.lvtransaction111);

		final TansAdapter adapter = new TansAdapter(this, translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String transdetials = detaillist.get(position);
				final Dialog detailDialog = new Dialog(BaseActivityDMR.this);
				detailDialog.getWindow();
				detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				detailDialog.setContentView(R.layout.customdialog);
				detailDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				TextView texttitle = (TextView) detailDialog
						.findViewById(R.id.textViewtitle1);
				texttitle.setText("Detail Info");
				TextView textmsg = (TextView) detailDialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				Button buttonOK = (Button) detailDialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						detailDialog.dismiss();
					}
				});

				Button buttonCancel = (Button) detailDialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						detailDialog.dismiss();
					}
				});

				detailDialog.show();
			}
		});

		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Same list dialog as above, using the FOS layout.
	 */
	private void getCrdDbtInfoDialogFos(List<TranslistBean> translst,
			final List<String> detaillist) {
		final Dialog dialog = new Dialog(context11);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.crdrlistdialogfos);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		TextView titletext = (TextView) dialog
				.findViewById(R.id.textViewtitle111);
		titletext.setText(" Info");
		ListView listmsg = (ListView) dialog.findViewById(R.id.lvtransaction111);

		final TansAdapter adapter = new TansAdapter(this, translst);
		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String transdetials = detaillist.get(position);
				final Dialog detailDialog = new Dialog(BaseActivityDMR.this);
				detailDialog.getWindow();
				detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				detailDialog.setContentView(R.layout.customdialog);
				detailDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				TextView texttitle = (TextView) detailDialog
						.findViewById(R.id.textViewtitle1);
				texttitle.setText("Detail Info");
				TextView textmsg = (TextView) detailDialog
						.findViewById(R.id.textViewmsg1);
				textmsg.setText("" + transdetials);

				Button buttonOK = (Button) detailDialog
						.findViewById(R.id.BTN_OK1);
				buttonOK.setText("OK");
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						detailDialog.dismiss();
					}
				});

				Button buttonCancel = (Button) detailDialog
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Cancel");
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						detailDialog.dismiss();
					}
				});

				detailDialog.show();
			}
		});

		dialog.setCancelable(false);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK111);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL111);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

   /**
    * List dialog for recharge records. A tap shows that record's details; the detail's OK closes
    * both dialogs, while Cancel returns to the list.
    */
   private void getTransactionInfoDialog(List<TranslistBean> translst, final List<String> rchgid, final List<String> detaillist){
		final Dialog dialog2 = new Dialog(context11);
			dialog2.getWindow();
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);			
			dialog2.setContentView(R.layout.complistdialog);
			// Full width, height fitted to content.
			dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);		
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
					String s = rchgid.get(arg2);
					String transdetials = detaillist.get(arg2);
				
				    final Dialog dialog1 = new Dialog(BaseActivityDMR.this);
					dialog1.getWindow();
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);			
					dialog1.setContentView(R.layout.customdialog);
					dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);		
					TextView title1 = (TextView) dialog1.findViewById(R.id.textViewtitle1);
					title1.setText("Detail Info");	
					
					TextView textmsg = (TextView) dialog1.findViewById(R.id.textViewmsg1);
					textmsg.setText(""+transdetials);
					
					Button buttonOK = (Button) dialog1.findViewById(R.id.BTN_OK1);
					buttonOK.setText("OK");
					buttonOK.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog1.dismiss();		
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
 
	/**
	 * Binds the header, buttons, drawer list and popup anchor. It works only after the drawer has
	 * set the layouts.
	 */
	private void initialization() {
        btnMenuLine = (Button) findViewById(R.id.btnMenuLine);
        btnAboutMenu = (Button) findViewById(R.id.btnAboutMenu);
        txtHeader  = (TextView) findViewById(R.id.txtHeader); 
        linearContentLayout = (LinearLayout) findViewById(R.id.linearContentLayout);
        listview = (ListView) findViewById(R.id.listMenuItems);
        linlaybackgroundimg = (LinearLayout) findViewById(R.id.linlaybackgroundimg);
	}   

	/**
	 * Toasts the title of the arrayMenu entry at pos.
	 */
	private void displayMessage(int pos) {
		Toast.makeText(getBaseContext(), arrayMenu.get(pos).menuTitle, Toast.LENGTH_LONG).show();
	}


	/**
	 * Finishes this screen before starting the target, and passes flag as the "from" extra when it
	 * isn't null. The slide animations replace the default transition.
	 */
	private void navigateScreen(Class objClass, String flag) {
		finish();
		Intent iObject = new Intent(BaseActivityDMR.this, objClass);
		if(flag != null){
			iObject.putExtra("from", flag);
		}
		startActivity(iObject);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
  

	//Back Button
	@Override
	public boolean onKeyDown(int KeyCode,KeyEvent event){
		// Back finishes this screen and opens the home screen. It returns true so the default back
		// handling does not run as well; other keys go to the superclass.
		boolean result = true;
		if(KeyCode == KeyEvent.KEYCODE_BACK){
			  finish();
			  Intent inte = new Intent(BaseActivityDMR.this, HomeScreenActivityDMR.class);
			  startActivity(inte);				  
			  overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		    }else if(KeyCode == KeyEvent.KEYCODE_HOME){
		    	finish();//home
		    	moveTaskToBack( true );
		    }else{
			  result = super.onKeyDown(KeyCode, event);
		    }
	      return result;		 
		}

  /**
   * Adapter for the e-mail share picker. It shows name and address with a check box per row,
   * stores the box state on the bean, and filters by name.
   */
  public class AdapterBase extends BaseAdapter{
		private LayoutInflater inflater = null;
		private Activity activity;
		private List<ContactBean> listcont;
		private List<ContactBean> listcont2;
		
		/**
		 * listcont is what the list shows, and listcont2 is the full list the filter searches.
		 * Both start as list5.
		 */
		public AdapterBase(Activity demoActivity, List<ContactBean> list5,List<ContactBean> listcont22) {
			activity = demoActivity;
			this.listcont = list5;
			this.listcont2 = list5;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public int getCount() {			
			return listcont.size();
		}

		@Override
		public Object getItem(int flag) {
			return flag;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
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
			  // The old listener is removed before setChecked, so a reused row view doesn't write
			  // this bean's state into the bean it showed before.
			  holder.checkBoxcont.setOnCheckedChangeListener(null);
			  holder.checkBoxcont.setChecked(data12.isCheck());
			  holder.checkBoxcont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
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
		 if(fRecords==null){
		     fRecords = new RecordFilter();
		 }
		    return fRecords;
		 }
		 private class RecordFilter extends Filter{
			 /**
			  * Case-insensitive substring match on the name. A null or empty query returns the
			  * full list.
			  */
			 protected FilterResults performFiltering(CharSequence constraint){
		         FilterResults results = new FilterResults();
		         System.out.println("filter text===="+constraint);
		     if(constraint!=null && constraint.length()!=0){
		          List<ContactBean> fRecords = new ArrayList<ContactBean>();
		          for(ContactBean s : listcont2){
		              if(s.getName().toUpperCase().contains(constraint.toString().toUpperCase())){
		                  fRecords.add(s);
		              }
		          }
		          results.values=fRecords;
		          results.count=fRecords.size();
		      }else{
		      System.out.println("---------No need for filter--------");
		      List<ContactBean> fRecords =listcont2;
		      results.values=fRecords;
		      results.count=fRecords.size(); 
		   }
		     return results;
		}
		 @SuppressWarnings("unchecked")
		 protected void publishResults(CharSequence constraint, FilterResults results){
		     // Both branches replace the shown list with the result and refresh, so an empty
		     // result shows no rows.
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
  /**
   * Two-line rows for the transaction lists: rr1 on top and rr2 below.
   */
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
		
		 
		 /**
		  * Recycles row views through the holder kept in the view's tag.
		  */
		 public View getView(int position, View convertView, ViewGroup parent) {
		  if(convertView==null){
			  convertView = inflater.inflate(R.layout.translist, parent, false); 
	            holder = new ViewHolder();
	            holder.row00 = (TextView) convertView.findViewById(R.id.txtrow1);
				holder.row11 = (TextView) convertView.findViewById(R.id.txtrow2);
			    convertView.setTag(holder);
			  	
		  }else{
			  holder=(ViewHolder)convertView.getTag();
		   }
			  final TranslistBean tsb = (TranslistBean) translst11.get(position);		  
			  holder.row00.setText(""+tsb.getRr1());
			  holder.row11.setText(""+tsb.getRr2());
			  return convertView;
			  	 		  
		}
		
  }
	/**
	 * Child list that fills a target field. A tapped row writes the child's mobile, cut to its
	 * last ten characters, into edtmobch and closes dlgch.
	 */
	public class TansAdapter21 extends BaseAdapter {

		private List<ChildNameBean> translst11;
		 private List<ChildNameBean> items22;
		 private LayoutInflater inflater;
		 private Context context;
		 private EditText edtmobch;
		 private Dialog dlgch;
		 /**
		  * translst is shown and chldlist11 is kept as the full list for filtering. The caller
		  * passes the same list for both.
		  */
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
				  final ChildNameBean rm =(ChildNameBean) translst11.get(position);	
				  
				  holder.row11.setText(""+rm.getName1());
				  holder.row22.setText(""+rm.getPhoneNo1());
				  holder.row33.setText(""+rm.getChbal());

				  holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View v) 
					 {
					  String mobileno = rm.getPhoneNo1();
                      String fnlmob="";
    	              
                      // "911234567890" becomes "1234567890". A value of ten characters or fewer
                      // passes unchanged.
                      if(mobileno.length()>10){
            			 fnlmob=mobileno.substring(mobileno.length()-10);
            		  }else{
            			 fnlmob=mobileno;
            		  }
    	              
    	              dlgch.dismiss();
    	              edtmobch.setText(""+fnlmob);
    				 
				   }
				});
				  return vi;					  	 		  
			}
  
   private Filter fRecords;
   /**
    * Case-insensitive name match over items22. An empty query gives the full list.
    */
   private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            System.out.println("filter text====" + constraint);
            if (constraint != null && constraint.length() != 0) {
                List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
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
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }
}
	
	/**
	 * Child list from the dealer menu. A tapped row opens the transfer and revert dialog with the
	 * child's trimmed mobile, cut to its last ten characters.
	 */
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
			// Unlike the other adapters here, returns the bean itself.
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

				  holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View v) 
					 {
					  String mobn = rm.getPhoneNo1().trim();
                      String fnlmob="";
    	              
                      if(mobn.length()>10){
            			 fnlmob=mobn.substring(mobn.length()-10);
            		  }else{
            			 fnlmob=mobn;
            		  }
    	              
    	              // Closes the list before opening the payment dialog.
    	              childDialog.dismiss();
    	              getPaymentDialogDMR(fnlmob);
				   }
				});
				  return vi;					  	 		  
			}
 //*******************************************Child Filter********************************
   private Filter fRecords;
   /**
    * Filters translst22, the full list, by name, ignoring case.
    */
   private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            System.out.println("filter text====" + constraint);
            if (constraint != null && constraint.length() != 0) {
                List<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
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

    /**
     * Created on first use, then reused.
     */
    public Filter getFilter() {
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }
}
}
