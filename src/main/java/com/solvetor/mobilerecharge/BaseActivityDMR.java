package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

// Base activity with the slide menu, its menu and provider data tables,
// and a date picker listener for the DTH booking date of birth field.
public class BaseActivityDMR extends Activity {
	TextView txtHeader;
	protected LinearLayout linearContentLayout;
	protected Button btnMenuLine, btnAboutMenu;
	private MenuDrawer menuDrawer;
	ListView listview;
	ArrayList<SlideMenuModel> arrayMenu;
	ArrayAdapter<String> adaptercont11;
	private Dialog viewDialogrHomebb;
	private ListView listViewcontact;
	private EditText inputSearch;

	private List<ContactBean> list11 = new ArrayList<ContactBean>();
	private List<String> nameList11 = new ArrayList<String>();
	String fetchednumber11 = "", cnumber11 = "";
	SlideMenuModel slideMenu;

	private SharedPreferences sharedPrefs;
	private Context context11;
	Intent intent;
	/**
	 * A value of -1 stands for no menu entry selected yet. Valid selections are 0 or greater.
	 */
	private int selectedMenuIndexbase = -1;
	private ImageView imgViewchild;
	private String value2 = "";
	private List<ChildNameBean> chldlist11 = new ArrayList<ChildNameBean>();

	/**
	 * Each icon pairs by index with the name at the same position in retailerGPRSmenuNamebb. Both
	 * arrays hold 12 entries, and a change to one must be mirrored in the other to keep labels and
	 * icons aligned.
	 */
	private final Integer[] retailerGPRSmenuImagesbb = { R.drawable.home,
			R.drawable.dmt, R.drawable.utility, R.drawable.xp_offer,
			R.drawable.dthbook, R.drawable.postpaid,
			R.drawable.lasttentransaction, R.drawable.reportdispute,
			R.drawable.compstatus, R.drawable.outstanding,
			R.drawable.ic_logot, R.drawable.ic_grid_exit };

	private final String[] retailerGPRSmenuNamebb = { "Home", "Money Transfer",
			"Utility Bills", "Leo Offers", "DTH Booking", "Postpaid",
			"Last10 Transaction", "Complaint", "Complaint Status", "Outstanding",
			"Logout", "Exit" };

	/**
	 * Pairs by index with otherGPRSmenuNamebb, both 16 entries. Keep the order identical in the
	 * two arrays.
	 */
	private final Integer[] otherGPRSmenuImagesbb = { R.drawable.home,
			R.drawable.dmt, R.drawable.xp_offer, R.drawable.createuser,
			R.drawable.paymenttransfer, R.drawable.paymentrevart,
			R.drawable.crdlist, R.drawable.dblist, R.drawable.payreq,
			R.drawable.lasttentransaction, R.drawable.searchmobileno,
			R.drawable.reportdispute, R.drawable.compstatus,
			R.drawable.outstanding, R.drawable.ic_logot, R.drawable.ic_grid_exit };

	private final String[] otherGPRSmenuNamebb = { "Home", "Money Transfer",
			"Leo Offers", "Dealer List", "Payment Transfer", "Payment Revert",
			"Credit List", "Debit List", "Payment Request", "Last10 Transaction",
			"Recharge Status", "Complaint", "Complaint Status", "Outstanding",
			"Logout", "Exit" };

	/**
	 * Commands are matched by index to otherGPRSmenuNamebb but hold only 11 entries. For example,
	 * index 4 "Payment Transfer" maps to "TFR" and index 10 "Recharge Status" maps to "srcmob". An
	 * empty string marks a row with no command, and rows from 11 onward have no entry at all, so
	 * any lookup must stay below length 11.
	 */
	private final String[] otherGPRSmenuCommandbb = { "", "", "", "", "TFR",
			"RET", "crlist", "dblist", "", "Last5", "srcmob" };

	/**
	 * Pairs by index with mThumbIdsFOSbb, both 7 entries.
	 */
	private final String[] defaultFOSGPRSbb = { "Home", "Money Transfer",
			"Payment Transfer", "Payment Revert", "FOS Statements", "Logout",
			"Exit" };

	private final Integer[] mThumbIdsFOSbb = { R.drawable.home, R.drawable.dmt,
			R.drawable.paymenttransfer, R.drawable.paymentrevart,
			R.drawable.ic_fos_stmnt, R.drawable.ic_logot, R.drawable.ic_grid_exit };

	/**
	 * Only the first four FOS rows have a command slot: "Payment Transfer" at index 2 maps to
	 * "TFR" and "Payment Revert" at index 3 maps to "RET". Any index of 4 or more is outside this
	 * array.
	 */
	private final String[] gprscommandsFOSGPRSbb = { "", "", "TFR", "RET" };

	private String[] menuItems = {}, menuItemsoperator;
	private Integer[] mThumbIdsfinal = {}, mThumbIdsfinaloperator;
	private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();
	private String selectedoperatorshortcd,
			selectedoperatorname = "";

	protected EditText edtDTHbookDOBbb;
	protected int pYear, pMonth, pDay;
	private Dialog myDialogbase, dialogBookFormbb, viewDialogr;
	private AdapterBase adapter123, adapter12345;
	private CheckBox checkBoxall;
	private Spinner commonSpinnercircled;
	private EditText editText22, editText33, editText44, editText1, editText2,
			editText11;
	private ListView list_planbb;
	private DthBookPlanListAdapter adapterPlanListbb;
	private EditText editText3, editText4, editText5, editText6;
	private TextView textViewProvider;

	/**
	 * The provider names and the image array below pair by index, 6 entries each.
	 */
	private final String[] postpaidProviderArraybbdmr = { "Vodafone", "Idea",
			"Airtel", "Docomo", "BSNL", "RelianceJio" };

	private final Integer[] postpaidProviderArrayImagesbbdmr = {
			R.drawable.vodafon_rgh, R.drawable.idea_logo, R.drawable.airtel_rgh,
			R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh, R.drawable.rel_jio };

	/**
	 * SD and HD variants of one operator share a logo, so the image array repeats each drawable
	 * twice while staying at 8 entries to match this list.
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
	 * Each regional electricity list pairs by index with its Image array. The sizes are Gujarat 6,
	 * Rajasthan 7, Maharashtra 4 and others 36. Some drawables repeat across different names, so
	 * an image is not a unique key for a provider.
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

	private final String[] eleProvidersmaharashtrabb = {
			"MSEDCLimited",
			"BrihanMumbaiElectricSupplyandTransportUndertaking",
			"AdaniElectricityMumbaiLimited", "TataPower–Mumbai" };

	private final Integer[] eleProvidersmaharashtraImagebb = {
			R.drawable.msedc, R.drawable.bestele, R.drawable.adani,
			R.drawable.tatapower };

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
	 * Gas names pair by index with gasProvidersImageshhbb, 10 entries each.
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
	 * Retail and Online entries for the same board are adjacent and share one logo. Names and
	 * images both hold 8 entries.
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
	 * Broadband names follow the same Retail/Online pairing as water, with 4 entries matched to 4
	 * images.
	 */
	private final String[] broadProvidershhbb = { "ConnectBroadband-Retail",
			"ConnectBroadband-Online", "HathwayBroadband-Retail",
			"HathwayBroadband-Online" };

	private final Integer[] broadProvidersImageshhbb = { R.drawable.connect,
			R.drawable.connect, R.drawable.hathway, R.drawable.hathway };

	/**
	 * Cities pair by index with cityarrayImages, 4 entries each.
	 */
	private final String[] cityarray = { "Agra", "Ahmedabad", "Bhiwandi",
			"Surat" };

	private final Integer[] cityarrayImages = { R.drawable.aaa,
			R.drawable.aaa, R.drawable.bbb, R.drawable.sss };

	private String prefUserName = "", prefMob = "";
	private ImageView imgView;
	private LinearLayout linlaybackgroundimg, linlayinvite;
	private LinkedList<PlanListBean> planListDTHbb = new LinkedList<PlanListBean>();

	// Writes the picked date as yyyy-MM-dd into the DTH booking date of birth field
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			// The picked values are stored in the fields before updateDisplay runs, because
			// updateDisplay reads pYear, pMonth and pDay rather than the listener arguments.
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			System.out.println("--------datepicker call--------");
			// updateDisplay writes the same yyyy-MM-dd text as the lines below, so the field ends
			// up with that text whichever of the two writes runs last.
			updateDisplay();

			String mth = "", dth = "";

			// The check uses pMonth + 1, not pMonth, so that September (8 + 1 = 9) is padded to
			// "09" while October (9 + 1 = 10) is not.
			if ((pMonth + 1) < 10)
				mth = "0";
			if (pDay < 10)
				dth = "0";

			// DatePicker reports months from 0, so one is added before printing, and single-digit
			// months and days get a leading zero. Example: year 1990, monthOfYear 2, dayOfMonth 7
			// gives "1990-03-07".
			String selectedDate = new StringBuilder().append(pYear)
					.append("-").append(mth).append((pMonth + 1)).append("-")
					.append(dth).append(pDay).toString();

			// edtDTHbookDOBbb must already be bound to a view when a date is picked, as the
			// listener dereferences it without a check.
			edtDTHbookDOBbb.setText(selectedDate);

			System.out.println("Start Date Picker==" + selectedDate);
		}

		// Builds the date from the stored fields using the same zero-padding rule as onDateSet, so
		// both produce identical text for the same pick.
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

}
