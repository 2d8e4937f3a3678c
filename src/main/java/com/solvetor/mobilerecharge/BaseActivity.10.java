package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

public class BaseActivity extends Activity implements OnClickListener {

    private String value2 = "";

    private final Integer[] circlenameplanImageb = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0};

    private final String[] mobileProviderArray = {"Vodafone", "Idea", "Airtel", "Docomo", "BSNL", "RelianceJio"};

    private final String[] mobileProviderArrayRofferb = {"Vodafone", "Idea", "Airtel", "Tata Docomo", "BSNL", ""};
    private final String[] mobileProviderArraySimpleb = {"Vodafone", "Idea", "Airtel", "Tata Docomo", "Bsnl", "Jio"};
    private final Integer[] mobileProviderArrayImages = {R.drawable.vodafon_rgh,
            R.drawable.idea_logo, R.drawable.airtel_rgh,
            R.drawable.tatadocomo_rgh, R.drawable.bsnl_rgh,
            R.drawable.rel_jio};

    private String selectedoperatornameHome = "";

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
                                        + selectedoperatornameHome, Toast.LENGTH_LONG)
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

}
