/*
 * Builds the parts of a home-screen menu form: a PIN dialog whose OK button checks an old PIN
 * against AppUtils.RECHARGE_REQUEST_PIN before confirming, plus single-line text fields, icons and
 * a circle spinner made on demand. Each factory method creates a fresh view and stores it in its
 * field, so the dialog's click handler reads whichever fields were built last. The dialog's title
 * and provider label come from menuItemsHome, selectedMenuIndex1 and selectedoperatornameHome,
 * which must be set before it is built. A static helper removes one string from an array.
 */
package com.solvetor.mobilerecharge;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.LinkedList;
import java.util.List;

public class HomeScreenActivity extends BaseActivity {
    // UI references.
    private Spinner commonSpinnercircle;
    /**
     * Replaced each time getMyDialogHomePin runs, so it always points at the label in the newest
     * dialog.
     */
    private TextView textViewProvider;

    /**
     * Each of these is reassigned by its matching getEditTextN factory, so it refers only to the
     * most recently created field.
     */
    private EditText editText1;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private EditText editText5;
    private EditText editText6;

    private ImageView imgView;
    private ImageView imgViewch;
    private ImageView imgViewchfos;

    // Dialog and menu state.
    private Dialog myDialog;
    /**
     * With the array empty and the index at -1, getMyDialogHomePin would throw at the title
     * lookup, so both must be set to a valid pair before the dialog is built.
     */
    private String[] menuItemsHome = new String[]{};
    private int selectedMenuIndex1 = -1;
    private String selectedoperatornameHome = "";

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
                // index 12, any other non-admin role at 13, admin at 10. Every other index goes
                // straight to the confirm step.
                if (uttt11.toLowerCase().equalsIgnoreCase("dealer") || uttt11.toLowerCase().equalsIgnoreCase("user")) {
                    if (HomeScreenActivity.this.selectedMenuIndex1 == 12) {
                        String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
                        String pinnew = HomeScreenActivity.this.editText2.getText().toString().trim();
                        // The match ignores case; on a mismatch a long toast shows and the dialog
                        // stays open so the user can retry.
                        if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
                            Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", 1).show();
                            return;
                        } else if (pinnew.length() <= 0) {
                            Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", 1).show();
                            return;
                        }
                    }
                } else if (!uttt11.toLowerCase().equalsIgnoreCase("admin")) {
                    if (HomeScreenActivity.this.selectedMenuIndex1 == 13) {
                        String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
                        String pinnew = HomeScreenActivity.this.editText2.getText().toString().trim();
                        if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
                            Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", 1).show();
                            return;
                        } else if (pinnew.length() <= 0) {
                            Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", 1).show();
                            return;
                        }
                    }
                } else if (HomeScreenActivity.this.selectedMenuIndex1 == 10) {
                    String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
                    String pinnew = HomeScreenActivity.this.editText2.getText().toString().trim();
                    if (!AppUtils.RECHARGE_REQUEST_PIN.equalsIgnoreCase(pinn)) {
                        Toast.makeText(HomeScreenActivity.this, "Old Pin wrong.", 1).show();
                        return;
                    } else if (pinnew.length() <= 0) {
                        Toast.makeText(HomeScreenActivity.this, "Invalid New Pin.", 1).show();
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
        this.editText1.setTextSize(2, 18.0f);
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
        this.editText2.setTextSize(2, 18.0f);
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
        this.editText3.setTextSize(2, 18.0f);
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
        this.editText4.setTextSize(2, 18.0f);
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
        this.editText5.setTextSize(2, 18.0f);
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
        this.editText6.setTextSize(2, 18.0f);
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
}
