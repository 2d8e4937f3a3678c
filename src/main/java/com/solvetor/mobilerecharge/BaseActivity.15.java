package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements OnClickListener {

    protected LinearLayout linearContentLayout;
    protected Button btnMenuLine, btnAboutMenu;
    ArrayList<SlideMenuModel> arrayMenu;
    TextView txtHeader;
    ListView listview;
    private Dialog viewDialog112bb,myDialog;
    private String[] menuItems = new String[]{};
    private LinearLayout linlaybackgroundimg;
    private int selectedMenuIndex = -1;
    private Context context11;
    private EditText editText1, editText2;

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
        String jiourloperator = "http://api.example/MPLAN/Services/API.asmx/JIO_OTP?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>";


        final String parameter22 = jiourloperator.replaceAll("<mobi>", mob);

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




}
