package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity implements View.OnClickListener{
    private List<ContactBean> list = new ArrayList<ContactBean>();
    private EditText editText1;
    private List<ChildNameBean> chldlist = new ArrayList<ChildNameBean>();

    private void getJioNamebb(String mob) {
        String jiourloperator = "http://plans.example/MPLAN/Services/API.asmx/JIO_NAME_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jioname";
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Sending Request!!!");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Thread checkUpdate = new Thread() {
            String resp = "";
            Message grpresp = Message.obtain();

            public void run() {
                try {
                    grpresp.what = 2;
                    String parameter22 = jiourloperator.replace("<mobi>", URLEncoder.encode(mob, "UTF-8"));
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
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject jo = ja.getJSONObject(i);
                                        jo.getString("tel").trim();
                                        jo.getString("operator").trim();
                                        String records1 = jo.getString("records").trim();
                                        JSONArray jarr = new JSONArray(records1);

                                        for (int i5 = 0; i5 < jarr.length(); i5++) {
                                            JSONObject jo5 = jarr.getJSONObject(i5);
                                            String CustomerName = jo5.getString("CustomerName").trim();
                                            String fnljio = "RelianceJio\n" + mob + "\nCustomer Name :\n"+CustomerName;
                                            getInfoDialog(fnljio);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(BaseActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                Toast.makeText(BaseActivity.this, "Customer Info Not Available", Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                }
            };
        };
        checkUpdate.start();
    }

    public class AdapterBase extends BaseAdapter
    {
        private Activity activity;
        private List<ContactBean> listcont;
        private List<ContactBean> listcont2;
        private LayoutInflater inflater=null;
        private Filter fRecords;

        public AdapterBase(Activity demoActivity,List<ContactBean>list22,List<ContactBean>list23) {
            activity = demoActivity;
            listcont = list22;
            listcont2 = list22;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class DataHolder{
            TextView textcontname;
            TextView textcontph;
            CheckBox checkBoxcont;

        }

        @Override
        public int getCount() {
            return listcont.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View vi=convertView;
            final DataHolder holder;
            if(convertView==null){
                vi = inflater.inflate(R.layout.contactrow, null);
                holder = new DataHolder();
                holder.textcontname= (TextView)vi.findViewById(R.id.textcontname);
                holder.textcontph= (TextView)vi.findViewById(R.id.textcontph);
                holder.checkBoxcont = (CheckBox)vi.findViewById(R.id.checkBoxcont);
                vi.setTag(holder);
            }else{
                holder=(DataHolder)vi.getTag();
            }
            final ContactBean data12=listcont.get(position);
            holder.textcontname.setText(""+data12.getName());
            holder.textcontph.setText(""+data12.getPhoneNo());
            holder.checkBoxcont.setOnCheckedChangeListener(null);
            holder.checkBoxcont.setChecked(data12.isCheck());
            holder.checkBoxcont
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            data12.setCheck(isChecked);
                            System.out.println("pos="+position+"--"+data12.getName());
                        }
                    });
            return vi;
        }

        public Filter getFilter()
        {
            if(fRecords==null)
                fRecords=new RecordFilter();
            return fRecords;
        }
        private class RecordFilter extends Filter
        {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                System.out.println("filter text===="+constraint);
                //If there's nothing to filter on, return the original data for your list
                if(constraint == null || constraint.length() == 0)
                {
                    System.out.println("---------No need for filter--------");
                    results.values =listcont2;
                    results.count = listcont2.size();
                }
                else
                {
                    ArrayList<ContactBean> fRecords=new ArrayList<ContactBean>();
                    for(ContactBean s:listcont2)
                    {
                        if(s.getName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values =fRecords;
                    results.count =fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    System.out.println("if results.count == 0");
                    listcont =(List<ContactBean>)results.values;
                    notifyDataSetChanged();
                }else {
                    System.out.println("else results.count == 0");
                    listcont =(List<ContactBean>)results.values;
                    notifyDataSetChanged();
                }
            }

        }
    }

    public class ChildAdapterbb extends BaseAdapter {
        private Filter fRecords;
        private List<ChildBean> items;
        private List<ChildBean> items22;
        private Activity activity;
        private LayoutInflater inflater;
        private int usertyp = 0;
        private Dialog viewDialog112344 = null;

        public ChildAdapterbb(Activity a, List<ChildBean> detaillist, List<ChildBean> detaillist22, Dialog viewDialog1123, int usertyp22) {
            activity = a;
            items = detaillist;
            usertyp = usertyp22;
            items22 = detaillist22;
            viewDialog112344 = viewDialog1123;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                //If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.equals("-")) {
                    results.values = items22;
                    results.count = items22.size();
                } else {
                    ArrayList<ChildBean> fRecords = new ArrayList<ChildBean>();
                    for (ChildBean s : items22) {
                        if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                }
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.childtreelistrow, null);
            }

            final TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
            final Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
            final Button btnchild = (Button) vi.findViewById(R.id.btnchild);
            final ChildBean vmp = items.get(position);
            btntransfer.setText("SELECT");
            String nmm = vmp.getUserName() + " (" + vmp.getFirstName() + " " + vmp.getLastName() + ")";
            spinnerTarget1.setText((nmm + "\n" + vmp.getMobileNo() + "\n" + vmp.getBalance() + ""));
            if (usertyp > 2) {
                btnchild.setVisibility(View.VISIBLE);
            } else {
                btnchild.setVisibility(View.GONE);
            }
            btntransfer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String mmm = vmp.getMobileNo();
                    viewDialog112344.dismiss();
                    try {
                        getPaymentDialog1(mmm);
                    } catch (Exception e) {

                    }
                }

            });
            btnchild.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    usertyp--;
                    String mmm = vmp.getMobileNo();
                    String idd = vmp.getUserId();
                    String unm = vmp.getUserName();
                    viewDialog112344.dismiss();
                    try {
                        doRequestChildTreebb(usertyp, idd, mmm, unm);
                    } catch (Exception e) {

                    }
                }

            });
            return vi;
        }
    }

    public class ChildAdaptertreepaybb extends BaseAdapter {
        private Filter fRecords;
        private List<ChildBean> items;
        private List<ChildBean> items22;
        private Activity activity;
        private LayoutInflater inflater;
        private int usertyp = 0;
        private Dialog viewDialog112344 = null;

        public ChildAdaptertreepaybb(Activity a, List<ChildBean> detaillist, List<ChildBean> detaillist22, Dialog viewDialog1123, int usertyp22) {
            activity = a;
            items = detaillist;
            usertyp = usertyp22;
            items22 = detaillist22;
            viewDialog112344 = viewDialog1123;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                //If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.equals("-")) {
                    results.values = items22;
                    results.count = items22.size();
                } else {
                    ArrayList<ChildBean> fRecords = new ArrayList<ChildBean>();
                    for (ChildBean s : items22) {
                        if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getLastName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                        else if (s.getMobileNo().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    items = (List<ChildBean>) results.values;
                    notifyDataSetChanged();
                }
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.childtreelistrow, null);
            }

            final TextView spinnerTarget1 = (TextView) vi.findViewById(R.id.spinnerTarget1);
            final Button btntransfer = (Button) vi.findViewById(R.id.btntransfer);
            final Button btnchild = (Button) vi.findViewById(R.id.btnchild);
            final ChildBean vmp = items.get(position);
            btntransfer.setText("SELECT");
            String nmm = vmp.getUserName() + " (" + vmp.getFirstName() + " " + vmp.getLastName() + ")";
            spinnerTarget1.setText((nmm + "\n" + vmp.getMobileNo() + "\n" + vmp.getBalance() + ""));
            if (usertyp > 2) {
                btnchild.setVisibility(View.VISIBLE);
            } else {
                btnchild.setVisibility(View.GONE);
            }
            btntransfer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String mmm = vmp.getMobileNo();
                    try {
                        editText1.setText("" + mmm);
                    } catch (Exception e) {

                    }
                    viewDialog112344.dismiss();
                }

            });
            btnchild.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    usertyp--;
                    String mmm = vmp.getMobileNo();
                    String idd = vmp.getUserId();
                    String unm = vmp.getUserName();
                    viewDialog112344.dismiss();
                    try {
                        doRequestChildTreeppbb(usertyp, idd, mmm, unm);
                    } catch (Exception e) {

                    }
                }

            });
            return vi;
        }
    }

    public class TansAdapter extends BaseAdapter {
        private Context context;
        private List<TranslistBean> translst11;
        private LayoutInflater inflater;
        private ViewHolder holder;

        public TansAdapter(Context ctx, List<TranslistBean> translst) {

            context = ctx;
            translst11 = translst;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return translst11.size();//returns total of items in the list
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView row00;
            public TextView row11;

        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.translist, parent, false);
                holder = new ViewHolder();
                holder.row00 = (TextView) convertView.findViewById(R.id.txtrow1);
                holder.row11 = (TextView) convertView.findViewById(R.id.txtrow2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TranslistBean tsb = translst11.get(position);
            holder.row00.setText("" + tsb.getRr1());
            holder.row11.setText("" + tsb.getRr2());
            return convertView;
        }
    }

    public class TansAdapter2lowbase extends BaseAdapter {
        private Filter fRecords;
        private Context context;
        private List<ChildNameBean> translst11;
        private List<ChildNameBean> translst22;
        private LayoutInflater inflater;

        public TansAdapter2lowbase(Context ctx2, List<ChildNameBean> translst, List<ChildNameBean> chldlist) {

            context = ctx2;
            translst11 = translst;
            translst22 = chldlist;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return translst11.size();//returns total of items in the list
        }

        public Object getItem(int position) {
            return translst11.get(position);//returns list item at the specified position
        }

        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView row11;
            public TextView row22;
            public TextView row33;
            public LinearLayout LinearLayout01;


        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.childrow, parent, false);
                holder = new ViewHolder();
                holder.LinearLayout01 = (LinearLayout) vi.findViewById(R.id.LinearLayout01);
                holder.row11 = (TextView) vi.findViewById(R.id.textname);
                holder.row22 = (TextView) vi.findViewById(R.id.textphone);
                holder.row33 = (TextView) vi.findViewById(R.id.textbal);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            final ChildNameBean rm = translst11.get(position);
            holder.row11.setText("" + rm.getName1());
            holder.row22.setText("" + rm.getPhoneNo1());
            holder.row33.setText("" + rm.getChbal());
            return vi;
        }

        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                System.out.println("filter text====" + constraint);
                //If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.length() == 0) {
                    System.out.println("---------No need for filter--------");
                    results.values = translst22;
                    results.count = translst22.size();
                } else {
                    ArrayList<ChildNameBean> fRecords = new ArrayList<ChildNameBean>();
                    for (ChildNameBean s : translst22) {
                        if (s.getName1().toUpperCase().contains(constraint.toString().toUpperCase()))
                            fRecords.add(s);
                    }
                    results.values = fRecords;
                    results.count = fRecords.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results.count == 0) {
                    System.out.println("if results.count == 0");
                    translst11 = (List<ChildNameBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    System.out.println("else results.count == 0");
                    translst11 = (List<ChildNameBean>) results.values;
                    notifyDataSetChanged();
                }
            }

        }
    }
}
