package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Activity base that walks the user through nested full-screen grid dialogs: utility category,
 * then electricity state, then provider. All levels share the single viewDialogr field, so only
 * the most recently shown dialog can be dismissed through it.
 */
public class BaseActivityDMR extends Activity {

    private String[] menuItemsoperator;
    private Integer[] mThumbIdsfinaloperator;
    private Dialog viewDialogr;
    private String selectedoperatorname = "";
    private String selectedoperatorshortcd;

    /**
     * Each provider name array is paired by index with its image array; MenuArrayAdapter receives
     * both, so the two must be kept in the same order when either is edited.
     */
    private final String[] eleProvidersgujaratbb = {"TorrentPower", "UttarGujaratVijCompanyLimited", "DakshinGujaratVijCompanyLimited", "MadhyaGujaratVijCompanyLimited", "PaschimGujaratVijCompanyLimited", "DamanandDiuElectricityDepartment"};
    private final Integer[] eleProvidersgujaratImagebb = {R.drawable.torrent, R.drawable.uttargujvij, R.drawable.dakshingujvij, R.drawable.madhyagujvij, R.drawable.paschimgujvij, R.drawable.ddl};
    /**
     * Two entries here reuse R.drawable.cesce, so two different providers show the same image.
     */
    private final Integer[] eleProvidersrajasthanImagebb = {R.drawable.avvnl, R.drawable.jovvnl, R.drawable.cesce, R.drawable.cesce, R.drawable.kedl, R.drawable.rajele, R.drawable.tpadl};
    private final String[] eleProvidersmaharashtrabb = {"MSEDCLimited", "BrihanMumbaiElectricSupplyandTransportUndertaking", "AdaniElectricityMumbaiLimited", "TataPower\u2013Mumbai"};
    private final Integer[] eleProvidersmaharashtraImagebb = {R.drawable.msedc, R.drawable.bestele, R.drawable.adani, R.drawable.tatapower};
    private int selectedMenuIndexbase = -1;

    /**
     * First level: shows the utility categories. Electricity goes on to a state picker, while the
     * other categories go straight to the operator picker.
     */
    protected void utilityMethodBasedmr() {
        viewDialogr = new Dialog(BaseActivityDMR.this);
        // The dim flag and the no-title feature must both be set before setContentView, because a
        // window feature cannot be requested once content is set.
        viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflaterr = (LayoutInflater) BaseActivityDMR.this.getSystemService(BaseActivityDMR.this.LAYOUT_INFLATER_SERVICE);
        View dialogViewr = inflaterr.inflate(R.layout.home_grid, null);
        viewDialogr.setContentView(dialogViewr);
        // Sizing is applied after setContentView so the dialog fills the screen instead of
        // wrapping the grid.
        viewDialogr.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        viewDialogr.show();
        TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.texttitleoperator);
        GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridoperator);
        txtmenu.setText("Utility Bill");
        String[] reportmenu = {"Electricity", "GAS", "Water", "BroadBand", "Postpaid Bills"};
        Integer[] reportmenuimages = new Integer[]{R.drawable.lightbulb, R.drawable.gastank, R.drawable.water, R.drawable.broadband, R.drawable.postpaid};
        // The labels are joined and split on commas before display, so a label must not contain a
        // comma or it would split into extra grid cells.
        reportmenu = AppUtils.arrayToString(reportmenu).split(",");
        MenuArrayAdapter maarech = new MenuArrayAdapter(BaseActivityDMR.this, reportmenu, reportmenuimages, "");
        gridmenuop.setAdapter(maarech);
        maarech.notifyDataSetChanged();
        gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // selectedMenuIndexbase records the chosen category: 200 electricity, 201 gas, 203
                // water, 204 broadband, 205 postpaid. There is no 202. The current dialog is
                // dismissed before the next level replaces viewDialogr, because after that the
                // field no longer points to it.
                switch (position) {
                    case 0:
                        selectedMenuIndexbase = 200;
                        viewDialogr.dismiss();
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
     * Second level for electricity: picks a state and passes its 1-based code (Gujarat 1,
     * Rajasthan 2, Maharashtra 3, Others 4) to the provider grid. The ele, sele and billfetc
     * parameters are not read here.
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

                // Every state choice sets selectedMenuIndexbase to 200, the electricity code, so
                // the state is carried only by the second argument of the next call.
                switch (position) {
                    case 0:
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
     * Third level: fills menuItemsoperator and mThumbIdsfinaloperator from the provider tables for
     * the state code, then shows them in a grid. A code outside 1 to 4 leaves both fields holding
     * whatever the previous call stored, or null on the first call.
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
        switch (selectedMenuIndex2) {
            case 1:
                menuItemsoperator = eleProvidersgujaratbb;
                mThumbIdsfinaloperator = eleProvidersgujaratImagebb;
                // The name list goes through AppUtils.arrayToString and a split on commas, so a
                // provider name containing a comma would become two grid cells and shift every
                // later name against its image.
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
                // The tapped provider name is stored as both the display name and the short code,
                // so the short code is the full provider name, not an abbreviation.
                selectedoperatorname = menuItemsoperator[position];
                selectedoperatorshortcd = menuItemsoperator[position];
                System.out.println("Select Operator Position is: " + selectedoperatorshortcd);
                // Only the provider grid stays open when this is called; viewDialogr is not
                // dismissed before moving on, unlike the category and state levels.
                getUTDialogHomeonlyelebb(selectedoperatorshortcd, position);
            }
        });
    }
}
