package com.solvetor.mobilerecharge;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends BaseActivity {

    static Context conthome;
    private final Integer[] circlenameplanImage = {0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final String[] stvProviders = {"BSNL", "Docomo"};
    private final String[] stvProviderArrayRoffer = {"BSNL", "Tata Docomo"};
    private final String[] stvProviderArraySimple = {"Bsnl", "Tata Docomo"};
    private final Integer[] stvProvidersImages = {R.drawable.bsnl_rgh,
            R.drawable.tatadocomo_rgh};
    private String selectedoperatornameHome = "";
    private String value2 = "";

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
                                            "Plan Not Available", 1).show();
                                }
                            } else {
                                offerlistarr.clear();
                                Toast.makeText(HomeScreenActivity.this,
                                        "Plan Not Available", 1).show();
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
                    String requestUrl = "";
                    requestUrl = new String(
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
                    Toast.makeText(conthome, "Invalid Mobile Number.", 1).show();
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
                    Toast.makeText(conthome, "Invalid Mobile Number.", 1).show();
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
                    Toast.makeText(conthome, "Invalid Mobile Number.", 1).show();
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
                    Toast.makeText(conthome, "Invalid Mobile Number.", 1).show();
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

                            String requestUrl = "";
                            requestUrl = new String(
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
                    Toast.makeText(HomeScreenActivity.this, "Invalid Mobile No", 1).show();
                } else {
                    if (!opshroff.equalsIgnoreCase("")) {
                        String requestUrl = "";
                        requestUrl = new String(
                                "http://api.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>");
                        requestUrl = requestUrl.replaceAll("<optr>",
                                URLEncoder.encode(opshroff)).replaceAll(
                                "<mobi>", mobb);
                        getRofferh(requestUrl, rechedtamount);
                    } else {
                        Toast.makeText(HomeScreenActivity.this,
                                "R-Offer Not Available For "
                                        + selectedoperatornameHome, 1).show();
                    }
                }
            }

        });
        dialog.show();
    }


}
