package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BaseActivity extends Activity implements OnClickListener {
    private Context context11;
    private ArrayList<PostpaidBean> listpostpaid = new ArrayList<PostpaidBean>();
    private ArrayList<DthPayBean> listdp = new ArrayList<DthPayBean>();

    protected void postPaidBookMethod() {
        final Dialog viewDialog112 = new Dialog(this);
        viewDialog112.getWindow().setFlags(
                LayoutParams.FLAG_DIM_BEHIND,
                LayoutParams.FLAG_DIM_BEHIND);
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
                    "http://wallet.example/ReCharge/APIAndroid.aspx");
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
                                            "http://wallet.example/ReCharge/APIAndroid.aspx",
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
                LayoutParams.FLAG_DIM_BEHIND,
                LayoutParams.FLAG_DIM_BEHIND);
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
                LayoutParams.FLAG_DIM_BEHIND,
                LayoutParams.FLAG_DIM_BEHIND);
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
                LayoutParams.FLAG_DIM_BEHIND,
                LayoutParams.FLAG_DIM_BEHIND);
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
                    listdp.clear();
                    try {
                        String
                                URL = new String(
                                "http://wallet.example/ReCharge/APIAndroid.aspx");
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
                    DthPayAdapter adapter = new DthPayAdapter(BaseActivity.this,
                            R.layout.spinner, listdp);
                    spinbanknam.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    listdp.clear();
                    try {
                        String
                                URL = new String(
                                "http://wallet.example/ReCharge/APIAndroid.aspx");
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
                    DthPayAdapter adapter = new DthPayAdapter(BaseActivity.this,
                            R.layout.spinner, listdp);
                    spinbanknam.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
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
                                            "http://wallet.example/ReCharge/APIAndroid.aspx",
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

}
