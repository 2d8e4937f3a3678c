/*
 * Shows the signed-in user's payment requests. onCreate reads the stored username and pin, builds
 * a PaymentRequestList query from them and hands it to doRequest. doRequest runs the HTTP GET on a
 * worker thread, which leaves the reply in its own fields and posts message 2 to a Handler running
 * on the UI thread. That handler parses the reply into PaymentRequestListModel rows, shows an info
 * dialog when no rows result, binds a Creditadapter to the list and closes the progress dialog.
 * The back key returns to one of two home screens, chosen by a stored server preference.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPayReqListActivity extends Activity {

    /**
     * Receives a new Creditadapter each time a response is handled, including an empty one, which
     * clears the rows.
     */
    private ListView ListViewCrDr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_creditlist);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        ListViewCrDr = (ListView) findViewById(R.id.ListViewCrDr);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MyPayReqListActivity.this);
        // Both values default to an empty string when the preference is absent. They are written
        // into shared static fields of AppUtils, so other code reading those fields sees the same
        // credentials.
        AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");

        // The mobile number and pin are concatenated into the query string exactly as stored.
        String paymentrequest_list_url = "https://api.example/ReCharge/AndroidApi.asmx/PaymentRequestList?MobileNo=" +
                AppUtils.RECHARGE_REQUEST_MOBILENO + "&PinNo=" + AppUtils.RECHARGE_REQUEST_PIN;

        // This catch only sees failures that happen while showing the dialog or starting the
        // thread. Errors from the request itself reach the handler through reqError instead.
        try {
            doRequest(paymentrequest_list_url);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error in sending request.", Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Returns at once after starting the worker thread. The progress dialog stays up until the
     * handler dismisses it at the end of case 2.
     */
    private void doRequest(final String fnlurl) throws Exception {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Sending Request!!!", "Please Wait...");

        new Thread() {

            // These fields are shared by run and the handler. run writes them before sending the
            // message, and the handler reads them only after the message arrives.
            String res = "";
            Exception reqError = null;

            // The anonymous Thread is constructed on the UI thread inside doRequest, so this
            // Handler binds to the main looper and handleMessage runs where views may be touched.
            private Handler grpmessageHandler2 = new Handler() {

                @Override
                public void handleMessage(Message grpmsg2) {

                    super.handleMessage(grpmsg2);
                    switch (grpmsg2.what) {

                        // Only message code 2 is handled, which is the code run always sends once.
                        case 2:
                            String result = "";
                            String msg = "";
                            String data = "";
                            // If the request failed, res is still empty, parsing is skipped, and
                            // this message is the one the dialog shows.
                            String errorMsg = reqError != null ? "Error in sending request." : null;
                            List<PaymentRequestListModel> detaillist = new ArrayList<PaymentRequestListModel>();
                            try {
                                if (res != null && !res.equals("")) {
                                    // The reply is a single JSON object, so it is wrapped in
                                    // brackets to parse it as a one-element array. If several
                                    // objects are present, the loop keeps the Status, Message and
                                    // Data of the last one.
                                    res = "[" + res + "]";
                                    JSONArray ja = new JSONArray(res);
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject jo = ja.getJSONObject(i);
                                        result = jo.getString("Status").trim();
                                        msg = jo.getString("Message").trim();
                                        data = jo.getString("Data").trim();
                                    }
                                    // Any Status other than "True", ignoring case, shows the
                                    // server's Message as a toast and leaves the list empty.
                                    if (!result.equalsIgnoreCase("True")) {
                                        detaillist.clear();
                                        Toast.makeText(MyPayReqListActivity.this, "" + msg, Toast.LENGTH_LONG).show();

                                    } else {

                                        detaillist.clear();
                                        // Data holds JSON array text inside a string field, so it
                                        // is parsed a second time to get the rows.
                                        JSONArray ja1 = new JSONArray(data);
                                        for (int i = 0; i < ja1.length(); i++) {
                                            JSONObject jsonObject1 = ja1.getJSONObject(i);

                                            PaymentRequestListModel creditListModel = new PaymentRequestListModel();
                                            // optString returns an empty string for a missing key,
                                            // so absent fields are stored as empty text rather
                                            // than null.
                                            String parentBankDetails = jsonObject1.optString("parentBankDetails");
                                            String ChildBankName = jsonObject1.optString("ChildBankName");
                                            String ChildAccountNo = jsonObject1.optString("ChildAccountNo");
                                            String TransferId = jsonObject1.optString("TransferId");
                                            String PaymentType = jsonObject1.optString("PaymentType");
                                            String Amount = jsonObject1.optString("Amount");
                                            String Remark = jsonObject1.optString("Remark");
                                            String CreatedDate = jsonObject1.optString("CreatedDate");
                                            String PaymetStatus = jsonObject1.optString("PaymetStatus");

                                            // ApproveAmount and Outstanding fall back to "0" if
                                            // reading fails, and CreatedBY falls back to an empty
                                            // string.
                                            try {
                                                creditListModel.setApproveAmount(jsonObject1.optString("ApproveAmount").trim());
                                            } catch (Exception er) {
                                                creditListModel.setApproveAmount("0");
                                            }
                                            try {
                                                creditListModel.setOutstanding(jsonObject1.optString("Outstanding").trim());
                                            } catch (Exception er) {
                                                creditListModel.setOutstanding("0");
                                            }
                                            try {
                                                creditListModel.setCreatedBy(jsonObject1.optString("CreatedBY").trim());
                                            } catch (Exception er) {
                                                creditListModel.setCreatedBy("");
                                            }

                                            // This is a 1-based row number, so the first element
                                            // gets "1" and the tenth gets "10".
                                            creditListModel.setI(String.valueOf(i + 1));
                                            creditListModel.setParentBankDetails(parentBankDetails);
                                            creditListModel.setChildBankName(ChildBankName);
                                            creditListModel.setChildAccountNo(ChildAccountNo);
                                            creditListModel.setRemark(Remark);
                                            creditListModel.setTransferId(TransferId);
                                            creditListModel.setPaymentType(PaymentType);
                                            creditListModel.setAmount(Amount);
                                            creditListModel.setCreatedDate(CreatedDate);
                                            creditListModel.setPaymetStatus(PaymetStatus);
                                            detaillist.add(creditListModel);
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                detaillist.clear();
                                // A parse failure anywhere discards any rows already added and
                                // replaces the message shown in the dialog.
                                errorMsg = "Error in reading response.";
                            }
                            // When no rows were produced, the dialog shows the error message if
                            // there is one. Otherwise it reports that no payment requests are
                            // available.
                            if (detaillist.size() <= 0) {
                                getInfoDialog22(errorMsg != null ? errorMsg : "Payment Request List not available.");
                            }
                            Creditadapter cradapter = new Creditadapter(MyPayReqListActivity.this,
                                    detaillist);
                            ListViewCrDr.setAdapter(cradapter);
                            cradapter.notifyDataSetChanged();
                            // The progress dialog is dismissed last, on every path through this
                            // case, because the exception is caught above.
                            progressDialog.dismiss();
                            break;

                    }
                }
            };

            @Override
            public void run() {
                try {
                    // This blocking GET runs on the worker thread. On failure, res keeps its empty
                    // initial value and the exception is kept in reqError.
                    res = CustomHttpClient.executeHttpGet(fnlurl);
                    System.out.println(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    reqError = e;
                }
                // The "done" text placed in the bundle is not read by the handler; only the what
                // code 2 matters.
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


    /**
     * Builds a titleless, full-width info dialog from the customdialog layout, with the given
     * message in a scrollable text view.
     */
    private void getInfoDialog22(String message) {
        final Dialog dialog2 = new Dialog(this);
        dialog2.getWindow();
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.customdialog);
        dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        TextView textheader = (TextView) dialog2
                .findViewById(R.id.textViewtitle1);
        textheader.setText("Info");
        TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
        textmsg.setText(message);
        textmsg.setMovementMethod(new ScrollingMovementMethod());
        // Because the dialog is not cancelable, the back key and outside touches do not close it.
        // Only OK or Cancel close it, and both simply dismiss it.
        dialog2.setCancelable(false);
        Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
        buttonOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();

            }
        });
        Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }


    /**
     * Returns true for the back key and for KEYCODE_HOME, consuming the event, and returns the
     * superclass result for every other key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing preference counts as 1, so only a stored value of 2 goes to
            // HomeScreenActivityDMR.
            int servpref = sharedPref.getInt("server_pref", 1);

            if (servpref == 2) {
                finish();
                Intent inte = new Intent(this, HomeScreenActivityDMR.class);
                startActivity(inte);
            } else {
                finish();
                Intent inte = new Intent(this, HomeScreenActivity.class);
                startActivity(inte);
            }

        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // The activity is finished and its task is moved to the background.
            finish();
            moveTaskToBack(true);

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Binds PaymentRequestListModel rows to the mypayreqlistrows layout. It holds the caller's
     * list directly, and getCount is that list's size.
     */
    public class Creditadapter extends BaseAdapter {

        private Context conttt;
        private List<PaymentRequestListModel> data;
        private LayoutInflater inflater = null;

        public Creditadapter(Context contfrggcminbox, List<PaymentRequestListModel> d) {

            data = d;
            conttt = contfrggcminbox;
            inflater = (LayoutInflater) conttt
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View vi = convertView;
            // A recycled row view is reused as is, and every text is reset below so no values from
            // an earlier row remain.
            if (convertView == null)
                vi = inflater.inflate(R.layout.mypayreqlistrows, null);

            TextView txtCreatedDate = (TextView) vi.findViewById(R.id.txtCreatedDate);
            TextView txtOpeningBal = (TextView) vi.findViewById(R.id.txtOpeningBal);
            TextView txtCompayIn = (TextView) vi.findViewById(R.id.txtCompayIn);
            TextView txtCompayOut = (TextView) vi.findViewById(R.id.txtCompayOut);
            TextView txtBookingIn = (TextView) vi.findViewById(R.id.txtBookingIn);
            TextView txtSurchargeIn = (TextView) vi.findViewById(R.id.txtSurchargeIn);
            TextView txtoutst = (TextView) vi.findViewById(R.id.txtoutst);
            TextView txtSurchargeOut = (TextView) vi.findViewById(R.id.txtSurchargeOut);
            TextView txtPaymentIn = (TextView) vi.findViewById(R.id.txtPaymentIn);
            TextView txtPaymentOut = (TextView) vi.findViewById(R.id.txtPaymentOut);
            TextView txtRevertIn = (TextView) vi.findViewById(R.id.txtRevertIn);
            TableRow tablerowaccrej = (TableRow) vi.findViewById(R.id.tablerowaccrej);

            PaymentRequestListModel vmpMessage = data.get(position);
            // The accept/reject row is hidden for every item, whatever the status.
            tablerowaccrej.setVisibility(View.GONE);

            // CreatedDate arrives as "/Date(millis...)/"
            String str = vmpMessage.getCreatedDate();
            // The digits between the last "(" and the last ")" are taken as epoch milliseconds.
            // For example, "/Date(1500000000000)/" yields "1500000000000", which is parsed as a
            // long and formatted in the device's default time zone.
            String datetime = str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")"));

            long millisecond = Long.parseLong(datetime);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String finaldt = df.format(new Date(millisecond)).toString();

            txtCreatedDate.setText("" + finaldt);

            // Status "1" shows rejected, "3" collected with transfer, "4" collected and "5"
            // collected with partial transfer. Any other value, including "2" or an empty string,
            // shows "Payment Requested".
            String stt = vmpMessage.getPaymetStatus().trim();

            if (stt.equalsIgnoreCase("1")) {
                txtOpeningBal.setText("Payment Rejected");
            } else if (stt.equalsIgnoreCase("3")) {
                txtOpeningBal.setText("Payment Collected With Transfer");
            } else if (stt.equalsIgnoreCase("4")) {
                txtOpeningBal.setText("Payment Collected");
            } else if (stt.equalsIgnoreCase("5")) {
                txtOpeningBal.setText("Payment Collected With Partial Transfer");
                tablerowaccrej.setVisibility(View.GONE);
            } else {
                txtOpeningBal.setText("Payment Requested");
            }

            // The view ids do not match their contents. For example, txtCompayIn shows the payment
            // type, txtCompayOut the amount and txtBookingIn the approved amount.
            txtoutst.setText("" + vmpMessage.getOutstanding());
            txtCompayIn.setText("" + vmpMessage.getPaymentType());
            txtCompayOut.setText("" + vmpMessage.getAmount());
            txtBookingIn.setText("" + vmpMessage.getApproveAmount());
            txtSurchargeIn.setText("" + vmpMessage.getTransferId());
            txtSurchargeOut.setText("" + vmpMessage.getParentBankDetails());
            txtPaymentIn.setText("" + vmpMessage.getChildBankName());
            txtPaymentOut.setText("" + vmpMessage.getChildAccountNo());
            txtRevertIn.setText("" + vmpMessage.getRemark());

            return vi;

        }

    }


}
