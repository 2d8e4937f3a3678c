/*
 * Screen for reviewing payment requests raised by child accounts within a date range and acting on
 * them. onCreate fills both dates with today and loads the list at once; Submit reloads it. Every
 * call goes through doRequest, which runs a blocking HTTP GET on a worker thread and passes the
 * reply to a Handler on the UI thread. A list reply fills ChildPayadapter; an action reply is
 * shown to the user and followed by a fresh loadList. Tapping the action row of a pending request
 * opens getProcessDialog, whose buttons call processRequest with a status code and amounts.
 */
package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChildPayReqListActivity extends Activity {

    private ListView ListViewCrDr;
    /**
     * These fields hold yyyy-MM-dd text, which loadList puts into the URL as typed.
     */
    private EditText edtStartDT, edtEndDT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_childpayreqlist);
        ListViewCrDr = (ListView) findViewById(R.id.ListViewCrDr);
        edtStartDT = (EditText) findViewById(R.id.edtStartDT);
        edtEndDT = (EditText) findViewById(R.id.edtEndDT);
        ((TextView) findViewById(R.id.txtHeader)).setText("Child Payment Request List");
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The credentials go into static AppUtils fields shared with other screens. Both loadList
        // and processRequest read them from there, so they must be set before the first request.
        AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");

        // Uses the same yyyy-MM-dd pattern that onDateSet produces, so a default date and a picked
        // date reach the server in the same form.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        edtStartDT.setText(date);
        edtEndDT.setText(date);
        edtStartDT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Id 1 means the start field and id 2 the end field in onCreateDialog; showDialog
                // builds a dialog once per id and reuses it afterwards.
                showDialog(1);
            }
        });
        edtEndDT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(2);
            }
        });
        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadList();
            }
        });
        loadList();
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        Calendar cal = Calendar.getInstance();
        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, so the zero is added while it is below 9: March arrives
                // as 2 and gives 03, October arrives as 9 and gives 10. Days get a zero below 10.
                String dt = year + "-" + (monthOfYear < 9 ? "0" : "") + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                (id == 1 ? edtStartDT : edtEndDT).setText(dt);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Dates go in trimmed but not URL-encoded; CustomHttpClient.executeHttpGet percent-encodes
     * unsafe characters before sending. The true argument marks this as a list request.
     */
    private void loadList() {
        doRequest(AppUtils.PAYREQLIST_PARAMETERS.replace("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
                .replace("<pin>", AppUtils.RECHARGE_REQUEST_PIN)
                .replace("<dt1>", edtStartDT.getText().toString().trim())
                .replace("<dt2>", edtEndDT.getText().toString().trim()), true);
    }

    /**
     * The status codes match the labels ChildPayadapter shows: 1 rejected, 3 collected with
     * transfer, 4 collected, 5 collected with partial transfer. Request id, amounts and creator
     * are encoded with the one-argument URLEncoder.encode, which uses the platform default
     * charset; mobile, PIN and status go in as they are. The false argument makes doRequest show
     * the reply and then reload the list.
     */
    private void processRequest(PaymentRequestListModel req, String status, String approveAmt, String transferAmt) {
        doRequest(AppUtils.PAYPARTIALTFR_URL_PARAMETERS.replace("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO)
                .replace("<pin>", AppUtils.RECHARGE_REQUEST_PIN)
                .replace("<pid>", URLEncoder.encode(req.getId()))
                .replace("<st>", status)
                .replace("<ramt>", URLEncoder.encode(req.getAmount()))
                .replace("<appamt>", URLEncoder.encode(approveAmt))
                .replace("<btamt>", URLEncoder.encode(transferAmt))
                .replace("<cby>", URLEncoder.encode(req.getCreatedBy())), false);
    }

    /**
     * Makes one HTTP call per invocation. The ProgressDialog covers the screen until the Handler
     * dismisses it, whether the call failed or not.
     */
    private void doRequest(final String fnlurl, final boolean isList) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Sending Request!!!", "Please Wait...");

        new Thread() {

            // run writes these on the worker thread and handleMessage reads them; the message sent
            // after the call is what hands them over to the UI thread.
            String res = "";
            boolean failed = false;

            // Field initializers run while the Thread object is being built, which happens on the
            // UI thread. This no-argument Handler is therefore tied to the main looper, so
            // handleMessage may touch views.
            private Handler grpmessageHandler2 = new Handler() {

                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);
                    progressDialog.dismiss();
                    // A network failure skips all parsing and leaves the current list as it is.
                    if (failed) {
                        getInfoDialog22("Error in sending request.");
                        return;
                    }
                    if (!isList) {
                        try {
                            // A JSON reply is reduced to its Message text; a plain-text reply
                            // keeps its whole body.
                            res = new JSONObject(res).getString("Message");
                        } catch (Exception e) {
                            // not JSON: show the reply as it is
                        }
                        getInfoDialog22(res);
                        // Reloads so the processed request shows its new status.
                        loadList();
                        return;
                    }
                    List<PaymentRequestListModel> detaillist = new ArrayList<PaymentRequestListModel>();
                    try {
                        JSONObject jo = new JSONObject(res);
                        // Any Status other than True (in any case) shows the server's Message in a
                        // toast. It then falls through with an empty list, so the info dialog
                        // below also appears.
                        if (!jo.getString("Status").trim().equalsIgnoreCase("True")) {
                            Toast.makeText(ChildPayReqListActivity.this, "" + jo.getString("Message").trim(), Toast.LENGTH_LONG).show();
                        } else {
                            // Data is read as a string and then parsed, which works whether the
                            // server sends an array or a string that holds one.
                            JSONArray ja1 = new JSONArray(jo.getString("Data").trim());
                            for (int i = 0; i < ja1.length(); i++) {
                                JSONObject jsonObject1 = ja1.getJSONObject(i);
                                PaymentRequestListModel creditListModel = new PaymentRequestListModel();
                                // Rows are numbered from 1, so the first row gets "1".
                                creditListModel.setI(String.valueOf(i + 1));
                                creditListModel.setId(jsonObject1.optString("Id"));
                                creditListModel.setRequestedusername(jsonObject1.optString("Requestedusername"));
                                creditListModel.setParentBankDetails(jsonObject1.optString("parentBankDetails"));
                                creditListModel.setChildBankName(jsonObject1.optString("ChildBankName"));
                                creditListModel.setChildAccountNo(jsonObject1.optString("ChildAccountNo"));
                                creditListModel.setTransferId(jsonObject1.optString("TransferId"));
                                creditListModel.setPaymentType(jsonObject1.optString("PaymentType"));
                                creditListModel.setAmount(jsonObject1.optString("Amount"));
                                creditListModel.setRemark(jsonObject1.optString("Remark"));
                                creditListModel.setCreatedDate(jsonObject1.optString("CreatedDate"));
                                creditListModel.setPaymetStatus(jsonObject1.optString("PaymetStatus"));
                                // optString gives an empty string for a missing key, so these
                                // trims, and the later trim of the status in the adapter, never
                                // see null.
                                creditListModel.setApproveAmount(jsonObject1.optString("ApproveAmount").trim());
                                creditListModel.setOutstanding(jsonObject1.optString("Outstanding").trim());
                                creditListModel.setCreatedBy(jsonObject1.optString("CreatedBY").trim());
                                detaillist.add(creditListModel);
                            }
                        }
                    } catch (Exception e) {
                        // Any parse error, even in a single row, discards the rows already built,
                        // so no partial list is shown.
                        detaillist.clear();
                    }
                    if (detaillist.size() <= 0) {
                        getInfoDialog22("Payment Request List not available.");
                    }
                    // The adapter is set even when the list is empty, so old rows do not stay on
                    // screen.
                    ListViewCrDr.setAdapter(new ChildPayadapter(detaillist));
                }
            };

            @Override
            public void run() {
                try {
                    // A blocking call; an exception marks the request as failed and leaves res
                    // empty.
                    res = CustomHttpClient.executeHttpGet(fnlurl);
                    System.out.println(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
                grpmessageHandler2.sendEmptyMessage(2);
            }

        }.start();
    }

    /**
     * Modal message box: Back and outside taps do not close it; only its OK or Cancel button does,
     * and both simply dismiss it.
     */
    private void getInfoDialog22(String message) {
        final Dialog dialog2 = new Dialog(this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.customdialog);
        dialog2.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        ((TextView) dialog2.findViewById(R.id.textViewtitle1)).setText("Info");
        TextView textmsg = (TextView) dialog2.findViewById(R.id.textViewmsg1);
        textmsg.setText(message);
        textmsg.setMovementMethod(new ScrollingMovementMethod());
        dialog2.setCancelable(false);
        View.OnClickListener dismiss = new View.OnClickListener() {
            public void onClick(View v) {
                dialog2.dismiss();
            }
        };
        ((Button) dialog2.findViewById(R.id.BTN_OK1)).setOnClickListener(dismiss);
        ((Button) dialog2.findViewById(R.id.BTN_CANCEL1)).setOnClickListener(dismiss);
        dialog2.show();
    }

    /**
     * Dialog for one pending request. Both amount fields start at the requested amount, so a full
     * collection needs no typing.
     */
    private void getProcessDialog(final PaymentRequestListModel req) {
        final Dialog dialog3 = new Dialog(this);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog3.setContentView(R.layout.childpayreqaction);
        dialog3.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        ((TextView) dialog3.findViewById(R.id.txtreqdetail)).setText(req.getRequestedusername() + "\nAmount : " + req.getAmount());
        final EditText edtapproveamt = (EditText) dialog3.findViewById(R.id.edtapproveamt);
        final EditText edttransferamt = (EditText) dialog3.findViewById(R.id.edttransferamt);
        edtapproveamt.setText(req.getAmount());
        edttransferamt.setText(req.getAmount());
        View.OnClickListener action = new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog closes first for every button. The cancel button matches no branch
                // below, so it only closes the dialog.
                dialog3.dismiss();
                String appamt = edtapproveamt.getText().toString().trim();
                int id = v.getId();
                if (id == R.id.btncollect) {
                    // Collect only: the approved amount is sent and nothing is transferred.
                    processRequest(req, "4", appamt, "0");
                } else if (id == R.id.btncollecttfr) {
                    // Collect and transfer the same approved amount; the transfer field is
                    // ignored.
                    processRequest(req, "3", appamt, appamt);
                } else if (id == R.id.btncollectpartial) {
                    // Partial: the transfer amount comes from its own field, for example approve
                    // 1000 and transfer 400.
                    processRequest(req, "5", appamt, edttransferamt.getText().toString().trim());
                } else if (id == R.id.btnreject) {
                    // Reject sends zero for both amounts, whatever the fields hold.
                    processRequest(req, "1", "0", "0");
                }
            }
        };
        ((Button) dialog3.findViewById(R.id.btncollect)).setOnClickListener(action);
        ((Button) dialog3.findViewById(R.id.btncollecttfr)).setOnClickListener(action);
        ((Button) dialog3.findViewById(R.id.btncollectpartial)).setOnClickListener(action);
        ((Button) dialog3.findViewById(R.id.btnreject)).setOnClickListener(action);
        ((Button) dialog3.findViewById(R.id.btncancelreq)).setOnClickListener(action);
        dialog3.show();
    }

    /**
     * Back replaces this screen with a home screen chosen by the server_pref setting. A value of 2
     * opens HomeScreenActivityDMR; any other value, including the default 1, opens
     * HomeScreenActivity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            int servpref = PreferenceManager.getDefaultSharedPreferences(this).getInt("server_pref", 1);
            startActivity(new Intent(this, servpref == 2 ? HomeScreenActivityDMR.class : HomeScreenActivity.class));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Home finishes this screen before sending the task to the background.
            finish();
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter over the rows of one list reply; a new instance is created for each reply.
     */
    public class ChildPayadapter extends BaseAdapter {

        private List<PaymentRequestListModel> data;

        public ChildPayadapter(List<PaymentRequestListModel> d) {
            data = d;
        }

        public int getCount() {
            return data.size();
        }

        /**
         * Returns the position itself rather than the row's model.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            // A row is inflated only when no recycled view is passed in. Every field below is
            // reset, so a reused row shows nothing from its previous request.
            if (convertView == null)
                vi = getLayoutInflater().inflate(R.layout.mypayreqlistrows, null);

            TextView txtOpeningBal = (TextView) vi.findViewById(R.id.txtOpeningBal);
            TableRow tablerowaccrej = (TableRow) vi.findViewById(R.id.tablerowaccrej);
            final PaymentRequestListModel vmpMessage = data.get(position);

            // CreatedDate arrives as "/Date(millis)/"
            String str = vmpMessage.getCreatedDate();
            // Takes the digits between the last ( and the last ), for example
            // /Date(1500000000000)/ gives 1500000000000, which is formatted in the device's time
            // zone. A value without both parentheses, such as the empty string for a missing key,
            // makes substring or parseLong throw.
            long millisecond = Long.parseLong(str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")")));
            ((TextView) vi.findViewById(R.id.txtCreatedDate)).setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(millisecond))
                    + "\n" + vmpMessage.getRequestedusername());

            String stt = vmpMessage.getPaymetStatus().trim();
            // The action row is hidden first, so a recycled row that belonged to a pending request
            // loses it; only statuses other than 1, 3, 4 and 5 show it again.
            tablerowaccrej.setVisibility(View.GONE);
            if (stt.equalsIgnoreCase("1")) {
                txtOpeningBal.setText("Payment Rejected");
            } else if (stt.equalsIgnoreCase("3")) {
                txtOpeningBal.setText("Payment Collected With Transfer");
            } else if (stt.equalsIgnoreCase("4")) {
                txtOpeningBal.setText("Payment Collected");
            } else if (stt.equalsIgnoreCase("5")) {
                txtOpeningBal.setText("Payment Collected With Partial Transfer");
            } else {
                txtOpeningBal.setText("Payment Requested");
                tablerowaccrej.setVisibility(View.VISIBLE);
            }
            // The listener is set on every bind so a recycled row acts on its current request; it
            // can only be tapped while the row is visible.
            tablerowaccrej.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    getProcessDialog(vmpMessage);
                }
            });

            ((TextView) vi.findViewById(R.id.txtoutst)).setText("" + vmpMessage.getOutstanding());
            ((TextView) vi.findViewById(R.id.txtCompayIn)).setText("" + vmpMessage.getPaymentType());
            ((TextView) vi.findViewById(R.id.txtCompayOut)).setText("" + vmpMessage.getAmount());
            ((TextView) vi.findViewById(R.id.txtBookingIn)).setText("" + vmpMessage.getApproveAmount());
            ((TextView) vi.findViewById(R.id.txtSurchargeIn)).setText("" + vmpMessage.getTransferId());
            ((TextView) vi.findViewById(R.id.txtSurchargeOut)).setText("" + vmpMessage.getParentBankDetails());
            ((TextView) vi.findViewById(R.id.txtPaymentIn)).setText("" + vmpMessage.getChildBankName());
            ((TextView) vi.findViewById(R.id.txtPaymentOut)).setText("" + vmpMessage.getChildAccountNo());
            ((TextView) vi.findViewById(R.id.txtRevertIn)).setText("" + vmpMessage.getRemark());
            return vi;
        }
    }
}
