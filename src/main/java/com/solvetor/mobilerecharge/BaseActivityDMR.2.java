package com.solvetor.mobilerecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * Base activity for other activities. This contains menu track
 */

public class BaseActivityDMR extends Activity {

    protected LinearLayout linearContentLayout;
    /**
     * Slide menu object.
     */
    private MenuDrawer menuDrawer;

    protected Button btnAboutMenu;

    /**
     * Shared preference object.
     */
    private SharedPreferences sharedPrefs;

    private LinearLayout linlayinvite, linlaybackgroundimg;
    private Context context11;
    protected Button btnMenuLine;
    ListView listview;

    private AdapterBase adapter123;


    /**
     * Contact list.
     */
    private List<ContactBean> list11 = new ArrayList<ContactBean>();


    /**
     * Retailer Menu Names
     */


    private final String[] retailerGPRSmenuNamebb = new String[]{"Home",
            "Money Transfer", "Utility Bills", "Leo Offers", "DTH Booking",
            "Postpaid", "Last10 Transaction", "Complaint",
            "Complaint Status", "Outstanding", "Logout", "Exit"};


    /**
     * Other Menu Names
     */
    private final String[] otherGPRSmenuNamebb = new String[]{"Home",
            "Money Transfer", "Leo Offers", "Dealer List",
            "Payment Transfer", "Payment Revert", "Credit List", "Debit List", "Payment Request", "Last10 Transaction",
            "Recharge Status", "Complaint", "Complaint Status",
            "Outstanding", "Logout", "Exit"};


    /**
     * FOS Menu Names
     */
    private final String[] defaultFOSGPRSbb = new String[]{"Home",
            "Money Transfer", "Payment Transfer", "Payment Revert","FOS Statements",
            "Logout", "Exit"};

    /**
     * FOS Menu Images
     */
    private final Integer[] mThumbIdsFOSbb = {R.drawable.home,
            R.drawable.dmt, R.drawable.paymenttransfer, R.drawable.paymentrevart, R.drawable.ic_fos_stmnt,
            R.drawable.ic_logot, R.drawable.ic_grid_exit};


    private String[] menuItems = new String[]{};
    private Integer[] mThumbIdsfinal = new Integer[]{};
    /**
     * Current position of menu.
     */
    private int selectedMenuIndexbase = -1;

    private String prefUserName = "";

    private String prefMob = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        context11 = this;

        // Below API 9 StrictMode does not exist, so the policy is only installed where the class
        // can load. permitAll lets this activity and its subclasses do disk and network work on
        // the main thread without a StrictMode penalty.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Initialize the menu drawer object.
        menuDrawer = MenuDrawer.attach(this);
        // MenuDrawer.attach must run before any findViewById call. activity_base is inflated into
        // the drawer's content area, and the base layout views are only found after that.
        menuDrawer.setContentView(R.layout.activity_base);
        menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);
        menuDrawer.setMenuView(R.layout.fragment_menu);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored user name and "pin" value are read once, at creation. Changes saved later are
        // not picked up until the activity is created again.
        prefUserName = sharedPrefs.getString("username", "");
        prefMob = sharedPrefs.getString("pin", "");
        System.out.println("login------" + prefUserName);

        // Set view of activity to slide menu's content view.
        linearContentLayout = (LinearLayout) findViewById(R.id.linearContentLayout);
        linlayinvite = (LinearLayout) findViewById(R.id.linlayinvite);

        // Initialize slide menu components.
        initialization();

        // Action perform when menu icon is click and display slide menu.
        btnMenuLine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Toggle menu drawer.
                menuDrawer.toggleMenu();
            }
        });

        btnAboutMenu.setOnClickListener(new View.OnClickListener() {
            private PopupWindow pwindo;

            @Override
            public void onClick(View v) {
                // locateView returns null if linlaybackgroundimg is null or its screen location
                // cannot be read. showAtLocation would then fail when it reads location.right.
                Rect location = locateView(linlaybackgroundimg);
                // Inflate the about menu layout
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.aboutmenu, (ViewGroup) findViewById(R.id.popup_elementgcm));
                // Creating the PopupWindow
                pwindo = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                // A non-null background is set so that outside touches and Back can dismiss the
                // popup. The popup is placed at the bottom-right corner of the anchor view.
                pwindo.setBackgroundDrawable(new BitmapDrawable());
                pwindo.setOutsideTouchable(true);
                pwindo.showAtLocation(layout, Gravity.TOP | Gravity.LEFT, location.right, location.bottom);

                Button btnppShare = (Button) layout.findViewById(R.id.btnppShare);
                Button btnppAboutUs = (Button) layout.findViewById(R.id.btnppAboutUs);
                Button btnppLogout = (Button) layout.findViewById(R.id.btnppLogout);
                Button btnppExit = (Button) layout.findViewById(R.id.btnppExit);

                btnppShare.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();

                        final Dialog viewDialog333 = new Dialog(BaseActivityDMR.this);
                        viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView333 = inflater.inflate(R.layout.share_it, null);
                        viewDialog333.setContentView(dialogView333);
                        viewDialog333.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        viewDialog333.show();

                        ImageView app_share_whatsapp = (ImageView) dialogView333.findViewById(R.id.share_whatsapp_image);

                        ImageView app_share_email = (ImageView) dialogView333.findViewById(R.id.share_email_image);

                        ImageView app_share_facebook = (ImageView) dialogView333.findViewById(R.id.share_facebook_image);

                        ImageView app_share_twitter = (ImageView) dialogView333.findViewById(R.id.share_twitter_image);

                        ImageView app_share_google_plus = (ImageView) dialogView333.findViewById(R.id.share_google_plus_image);

                        app_share_whatsapp.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String inviteresp = "";

                                try {
                                    inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                System.out.println("androidAppMessages===" + inviteresp);
                                // The invite text is a fixed constant, so this check always passes
                                // and the "Server Connection Error" branch never runs.
                                if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                    viewDialog333.dismiss();
                                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                                    waIntent.setType("text/plain");
                                    String text = inviteresp;
                                    // setPackage limits the send to WhatsApp. The chooser then
                                    // only lists WhatsApp targets, or none if it is not installed.
                                    waIntent.setPackage("com.whatsapp");
                                    waIntent.putExtra(Intent.EXTRA_TEXT, text);
                                    startActivity(Intent.createChooser(waIntent, "Send Message"));
                                } else {
                                    Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        app_share_email.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewDialog333.dismiss();
                                final Dialog viewDialog555 = new Dialog(BaseActivityDMR.this);
                                viewDialog555.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                viewDialog555.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View dialogView555 = inflater.inflate(R.layout.emailpopup, null);
                                viewDialog555.setContentView(dialogView555);
                                viewDialog555.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                                viewDialog555.show();
                                final ListView ListView01shareemail = (ListView) dialogView555.findViewById(R.id.ListView01shareemail);
                                Button BTN_OKINshareemail = (Button) dialogView555.findViewById(R.id.BTN_OKINshareemail);


                                // This rebuilds list11 from the contacts provider, clearing any
                                // check marks from an earlier opening of the dialog.
                                getNameEmailDetails();

                                //Remove duplicates here
                                Map<String, ContactBean> map = new LinkedHashMap<>();
                                for (ContactBean ays : list11) {
                                    map.put(ays.getPhoneNo(), ays);
                                }
                                list11.clear();
                                list11.addAll(map.values());


                                // The adapter gets the same list object twice. Check state set
                                // through the adapter is read back from list11 when OK is pressed.
                                adapter123 = new AdapterBase(BaseActivityDMR.this, list11, list11);
                                ListView01shareemail.setAdapter(adapter123);
                                ListView01shareemail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                ListView01shareemail.setTextFilterEnabled(true);
                                adapter123.notifyDataSetChanged();

                                BTN_OKINshareemail.setOnClickListener(new View.OnClickListener() {
                                    private List<String> listcontemail = new ArrayList<String>();

                                    @Override
                                    public void onClick(View v) {

                                        // The collected addresses are cleared on every press.
                                        // Otherwise a second press would send to addresses
                                        // selected the first time as well.
                                        listcontemail.clear();
                                        for (int i = 0; i < list11.size(); i++) {
                                            if (list11.get(i).isCheck() == true) {

                                                // Every space is removed from the address. Only
                                                // entries that still contain "@" are treated as
                                                // email recipients.
                                                String secondnumber = list11.get(i).getPhoneNo().trim().replace(" ", "").trim();
                                                if (secondnumber.contains("@")) {
                                                    listcontemail.add(secondnumber);
                                                }


                                            }
                                        }

                                        if (listcontemail.size() > 0) {
                                            String inviteresp = "";

                                            try {
                                                inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                                viewDialog555.dismiss();

                                                final String downurlsms = inviteresp;
                                                System.out.println("contact num = " + listcontemail);
                                                AlertDialog.Builder alertDialo = new AlertDialog.Builder(BaseActivityDMR.this);
                                                alertDialo.setTitle("Share To Download App");
                                                alertDialo.setMessage(
                                                        "Are you sure want to Share via Email?")
                                                        .setPositiveButton(
                                                                "Send EMAIL",
                                                                new DialogInterface.OnClickListener() {

                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which) {
                                                                        System.out.println("===============send sms====================");
                                                                        // The list is turned into a comma-joined string and
                                                                        // split back into an array. For example, [a@x, b@y]
                                                                        // becomes "a@x, b@y" and then {"a@x", " b@y"}. Every
                                                                        // entry after the first keeps a leading space.
                                                                        String numb = listcontemail.toString();
                                                                        numb = numb.replace("[", "").replace("]", "").trim();
                                                                        System.out.println("numbers====" + numb);
                                                                        String arr[] = numb.split(",");

                                                                        dialog.dismiss();
                                                                        Intent i = new Intent(Intent.ACTION_SEND);
                                                                        // The message/rfc822 type limits the chooser to apps
                                                                        // that handle email. If no app matches, the
                                                                        // ActivityNotFoundException is caught and shown as a
                                                                        // toast.
                                                                        i.setType("message/rfc822");
                                                                        i.putExtra(Intent.EXTRA_EMAIL, arr);
                                                                        i.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                                                                        i.putExtra(Intent.EXTRA_TEXT, downurlsms);
                                                                        try {
                                                                            startActivity(Intent.createChooser(i, "Send Email..."));
                                                                        } catch (ActivityNotFoundException ex) {
                                                                            Toast.makeText(context11, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                })
                                                        .setNegativeButton("Cancel",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                AlertDialog alertDial = alertDialo.create();
                                                alertDial.show();
                                            } else {
                                                Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(context11, "You dont have select any Email ID to Share.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });


                            }

                            public ArrayList<String> getNameEmailDetails() {
                                list11.clear();
                                ArrayList<String> emlRecs = new ArrayList<String>();
                                HashSet<String> emlRecsHS = new HashSet<String>();
                                ContentResolver cr = context11.getContentResolver();
                                String[] PROJECTION = new String[]{ContactsContract.RawContacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_ID, ContactsContract.CommonDataKinds.Email.DATA,ContactsContract.CommonDataKinds.Email.CONTACT_ID,};
                                // Contacts whose display name has no "@" are sorted first, then by
                                // display name, then by address without regard to case. The result
                                // is a list that puts real names ahead of names that are
                                // addresses.
                                String order = "CASE WHEN " + ContactsContract.Contacts.DISPLAY_NAME + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " + ContactsContract.Contacts.DISPLAY_NAME + ", " + ContactsContract.CommonDataKinds.Email.DATA + " COLLATE NOCASE";
                                // Rows with an empty email address are left out by the query
                                // itself.
                                String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
                                Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, order);
                                if (cur.moveToFirst()) {
                                    do {
                                        // names comes in hand sometimes
                                        String name = cur.getString(1);
                                        String emlAddr = cur.getString(3);

                                        // keep unique only
                                        if (emlRecsHS.add(emlAddr.toLowerCase())) {
                                            // A missing name, or a name that is just the address,
                                            // is shown as "--" so the address is not repeated in
                                            // the row.
                                            if (name.equalsIgnoreCase(emlAddr) || name.equalsIgnoreCase("")) {
                                                ContactBean localContactBean = new ContactBean();
                                                localContactBean.setName("--");
                                                localContactBean.setPhoneNo(emlAddr);
                                                localContactBean.setCheck(false);
                                                list11.add(localContactBean);
                                            } else {
                                                ContactBean localContactBean = new ContactBean();
                                                localContactBean.setName(name);
                                                localContactBean.setPhoneNo(emlAddr);
                                                localContactBean.setCheck(false);
                                                list11.add(localContactBean);
                                            }
                                        }
                                    } while (cur.moveToNext());
                                }
                                cur.close();
                                // emlRecs is never filled, so the returned list is always empty.
                                // The results are only available through list11.
                                return emlRecs;
                            }
                        });
                        app_share_facebook.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                boolean installed = appInstalledOrNot("com.facebook.katana");
                                if (installed) {
                                    String inviteresp = "";

                                    try {
                                        inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                        final String downurlsms = inviteresp;
                                        // The text goes on the clipboard before the share is
                                        // started, because the message below asks the user to
                                        // paste it into Facebook.
                                        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        manager.setText(downurlsms);
                                        Toast.makeText(context11, "Text is copied and now you can paste it in Facebook.", Toast.LENGTH_SHORT).show();
                                        viewDialog333.dismiss();
                                        AlertDialog.Builder alertDialo = new AlertDialog.Builder(BaseActivityDMR.this);
                                        alertDialo.setTitle("Share To Faceebook");
                                        alertDialo.setMessage(
                                                "Sharing Text is copied allready so after open Facebook just Paste this Text in Message Box and Post it.")
                                                .setPositiveButton("Share",
                                                        new DialogInterface.OnClickListener() {

                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                dialog.dismiss();
                                                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                                shareIntent.setType("text/plain");

                                                                shareIntent.putExtra(Intent.EXTRA_TEXT, downurlsms);

                                                                final PackageManager pm = v.getContext().getPackageManager();
                                                                List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
                                                                for (final ResolveInfo app : activityList) {
                                                                    // The first resolved activity whose class name
                                                                    // contains "facebook" gets the explicit intent. If
                                                                    // none matches, nothing is started and no message is
                                                                    // shown.
                                                                    if ((app.activityInfo.name).contains("facebook")) {
                                                                        final ActivityInfo activity = app.activityInfo;
                                                                        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                                                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                                        // NEW_TASK is set because the launch goes through
                                                                        // v.getContext() rather than through this activity
                                                                        // directly.
                                                                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                                                        shareIntent.setComponent(name);
                                                                        v.getContext().startActivity(shareIntent);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        })
                                                .setNegativeButton("Cancel",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                        AlertDialog alertDial = alertDialo.create();
                                        alertDial.show();
                                    } else {
                                        Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context11, "Facebook Not Installed.", Toast.LENGTH_LONG).show();
                                }
                            }

                            private boolean appInstalledOrNot(String uri) {
                                PackageManager packageManager = getPackageManager();
                                boolean app_installed = false;
                                try {
                                    // getPackageInfo throws NameNotFoundException for a package
                                    // that is not installed. That exception is the "not installed"
                                    // answer.
                                    packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                                    app_installed = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    app_installed = false;
                                }

                                return app_installed;
                            }

                        });
                        app_share_twitter.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v1) {
                                boolean installed = appInstalledOrNot("com.twitter.android");
                                if (installed) {
                                    String inviteresp = "";

                                    try {
                                        inviteresp = "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!inviteresp.equalsIgnoreCase("") && !inviteresp.equalsIgnoreCase("null")) {
                                        final String downurlsms = inviteresp;
                                        System.out.println("mesg====" + downurlsms);
                                        viewDialog333.dismiss();

                                        try {
                                            List<Intent> targetedShareIntents = new ArrayList<Intent>();
                                            Intent share = new Intent(Intent.ACTION_SEND);
                                            share.setType("text/plain");
                                            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
                                            if (!resInfo.isEmpty()) {
                                                for (ResolveInfo info : resInfo) {
                                                    Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
                                                    targetedShare.setType("text/plain"); // put here your mime type
                                                    // Only send targets whose package or activity name
                                                    // contains the Twitter package are kept. Matching is
                                                    // done in lower case.
                                                    if (info.activityInfo.packageName.toLowerCase().contains("com.twitter.android") || info.activityInfo.name.toLowerCase().contains("com.twitter.android")) {
                                                        targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                                                        targetedShare.putExtra(Intent.EXTRA_TEXT, downurlsms);
                                                        targetedShare.setPackage(info.activityInfo.packageName);
                                                        targetedShareIntents.add(targetedShare);
                                                    }
                                                }
                                                // remove(0) throws when no target matched, even
                                                // though the app is installed. The catch below turns
                                                // that into the "Error to share" toast.
                                                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                                // The first matched intent becomes the chooser's
                                                // base intent. Any other matched intents are added
                                                // as extra initial choices.
                                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                                                startActivity(chooserIntent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            System.out.println("twitter error");
                                            Toast.makeText(context11, "Error to share message in Twitter.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(context11, "Server Connection Error.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context11, "Twitter Not Installed.", Toast.LENGTH_LONG).show();
                                }


                            }

                            private boolean appInstalledOrNot(String uri) {
                                PackageManager packageManager = getPackageManager();
                                boolean app_installed = false;
                                try {
                                    packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                                    app_installed = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    app_installed = false;
                                }
                                System.out.println("app_installed===" + app_installed);
                                return app_installed;
                            }

                        });

                        app_share_google_plus.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                boolean googlePlusInstalled = isGooglePlusInstalled();
                                if (googlePlusInstalled) {
                                    System.out.println("Google plus installed");
                                    try {
                                        List<Intent> targetedShareIntents = new ArrayList<Intent>();
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("text/plain");
                                        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
                                        if (!resInfo.isEmpty()) {
                                            for (ResolveInfo info : resInfo) {
                                                Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
                                                targetedShare.setType("text/plain"); // put here your mime type
                                                if (info.activityInfo.packageName.toLowerCase().contains("com.google.android.apps.plus") || info.activityInfo.name.toLowerCase().contains("com.google.android.apps.plus")) {
                                                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                                                    targetedShare.putExtra(Intent.EXTRA_TEXT, "Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge");
                                                    targetedShare.setPackage(info.activityInfo.packageName);
                                                    targetedShareIntents.add(targetedShare);
                                                }
                                            }
                                            // If no send target matched, remove(0) throws and the
                                            // catch returns early. The share dialog then stays
                                            // open, unlike after a successful share.
                                            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                                            startActivity(chooserIntent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        System.out.println("google plus error");
                                        Toast.makeText(context11, "Error to share message in Google Plus.", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // The share dialog is dismissed only after a share was
                                    // started, or after an empty resolve list.
                                    viewDialog333.dismiss();
                                } else {
                                    System.out.println("Google plus not installed");
                                    Toast.makeText(context11, "Google Plus Not Installed.", Toast.LENGTH_LONG).show();

                                }

                            }

                            private boolean isGooglePlusInstalled() {
                                boolean appInstalled = false;
                                try {
                                    // getApplicationInfo throws NameNotFoundException when the
                                    // package is absent, so reaching the next line means it is
                                    // installed.
                                    getPackageManager().getApplicationInfo("com.google.android.apps.plus", 0);
                                    appInstalled = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    appInstalled = false;
                                }
                                return appInstalled;
                            }
                        });
                    }
                });

                btnppAboutUs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();
                        final Dialog viewDialog222 = new Dialog(BaseActivityDMR.this);
                        viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView222 = inflater.inflate(R.layout.aboutuspopup, null);
                        viewDialog222.setContentView(dialogView222);
                        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        viewDialog222.show();
                    }
                });

                btnppLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout starts the login screen without dismissing the popup first.
                        navigateScreen(LoginActivity.class, null);
                    }
                });

                btnppExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();
                        final Dialog viewDialog222 = new Dialog(BaseActivityDMR.this);
                        viewDialog222.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        viewDialog222.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView222 = inflater.inflate(R.layout.exit, null);
                        viewDialog222.setContentView(dialogView222);
                        viewDialog222.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        viewDialog222.show();
                        Button BTN_OKE = (Button) viewDialog222.findViewById(R.id.BTN_OKE);
                        Button BTN_CANCELE = (Button) viewDialog222.findViewById(R.id.BTN_CANCELE);

                        BTN_OKE.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewDialog222.dismiss();
                                // finish is called before moveTaskToBack, so this activity is gone
                                // and the task is sent to the background instead of being ended.
                                finish();
                                moveTaskToBack(true);
                            }
                        });
                        BTN_CANCELE.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewDialog222.dismiss();
                            }
                        });
                    }
                });
            }

            // This returns the view's bounds in screen coordinates. For example, a 100×40 view at
            // (10, 50) gives the rect (10, 50, 110, 90). It returns null for a null view.
            private Rect locateView(View v) {
                Rect location = null;
                int[] loc_int = new int[2];
                if (null == v)
                    return location;
                try {
                    v.getLocationOnScreen(loc_int);
                } catch (NullPointerException npe) {
                    return location;
                }
                location = new Rect();
                location.left = loc_int[0];
                location.top = loc_int[1];
                location.right = location.left + v.getWidth();
                location.bottom = location.top + v.getHeight();

                return location;
            }

        });


        String uttt = PreferenceManager.getDefaultSharedPreferences(context11)
                .getString("ut_type", "Unknown");

        // Any ut_type that is not FOS, retailer, dealer or user falls into the "other" menu. The
        // default "Unknown" does too, so a missing preference still produces a full menu.
        if (!uttt.equalsIgnoreCase("FOS")) {
            // equalsIgnoreCase already ignores case, so the toLowerCase call adds nothing. The
            // match is exact apart from case, for example "Retailer" matches but " retailer" does
            // not.
            if (uttt.toLowerCase().equalsIgnoreCase("retailer") ||
                    uttt.toLowerCase().equalsIgnoreCase("dealer") ||
                    uttt.toLowerCase().equalsIgnoreCase("user")) {
                System.out.println("Enter GPRS retailer");
                menuItems = retailerGPRSmenuNamebb;
                mThumbIdsfinal = retailerGPRSmenuImagesbb;
                // The chosen names array is joined and split again on commas, so no menu name may
                // contain a comma. A comma would add an extra entry and shift every position used
                // by the click handler below.
                menuItems = AppUtils.arrayToString(menuItems).split(",");
            } else {
                System.out.println("Enter GPRS other");
                menuItems = otherGPRSmenuNamebb;
                mThumbIdsfinal = otherGPRSmenuImagesbb;
                menuItems = AppUtils.arrayToString(menuItems).split(",");
            }

        } else {
            System.out.println("Enter FOS");
            menuItems = defaultFOSGPRSbb;
            mThumbIdsfinal = mThumbIdsFOSbb;
            menuItems = AppUtils.arrayToString(menuItems).split(",");
        }

        // The adapter pairs names and thumbnails by index. Each names array and the images array
        // used with it must have the same length and order. For example, the FOS names and
        // mThumbIdsFOSbb both hold 7 entries.
        SliderMenuAdapter adapter = new SliderMenuAdapter(this, menuItems, mThumbIdsfinal);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Item click event of the listview item.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Opens the screen or dialog of the clicked menu entry for the current user type.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // The tapped position is recorded before dispatch, so anything that reads
                // selectedMenuIndexbase sees the entry that was just chosen.
                selectedMenuIndexbase = position;
                // The branch here repeats the one used to build the menu, so the switch positions
                // match the names array in use. Retailer, dealer and user share the 12-entry
                // retailer layout, FOS has 7 entries, and every other type has 16.
                if (!uttt.equalsIgnoreCase("FOS")) {
                    if (uttt.toLowerCase().equalsIgnoreCase("retailer") ||
                            uttt.toLowerCase().equalsIgnoreCase("dealer") ||
                            uttt.toLowerCase().equalsIgnoreCase("user")) {
                        System.out.println("Enter GPRS retailer");
                        // Each case number is the item's index in retailerGPRSmenuNamebb, from 0
                        // Home to 11 Exit. Reordering or inserting a name requires renumbering
                        // these cases.
                        switch (position) {
                            // 0-Home
                            case 0:
                                menuDrawer.closeMenu();
                                navigateScreen(HomeScreenActivityDMR.class, null);
                                break;
                            // 1 - Money Transfer
                            case 1:
                                menuDrawer.closeMenu();
                                // The current screen is finished before the next one starts, so
                                // Back from the new screen does not return here.
                                finish();
                                Intent inte5 = new Intent(BaseActivityDMR.this, FragmentDMTValidatecby.class);
                                startActivity(inte5);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 2 - Utility Bills
                            case 2:
                                menuDrawer.closeMenu();
                                utilityMethodBasedmr();
                                break;
                            // 3 - Leo Offers
                            case 3:
                                menuDrawer.closeMenu();
                                finish();
                                Intent inte = new Intent(BaseActivityDMR.this, OffersActivity.class);
                                startActivity(inte);
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_left);
                                break;
                            // 4 - DTH Booking
                            case 4:
                                menuDrawer.closeMenu();
                                methodOperatorSelectDthBookDMRbb("DTH Booking", 5);
                                break;
                            // 5 - Postpaid
                            case 5:
                                menuDrawer.closeMenu();
                                methodOperatorSelectHomeDMRbb();
                                break;
                            // 6 - Last10 Transaction
                            case 6:
                                menuDrawer.closeMenu();
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 7 - Complaint
                            case 7:
                                menuDrawer.closeMenu();
                                getComplaintDialog(7);
                                break;
                            // 8 - Complaint Status
                            case 8:
                                menuDrawer.closeMenu();
                                getComplaintStatusDialog(8);
                                break;
                            // 9 - Outstanding
                            case 9:
                                menuDrawer.closeMenu();
                                finish();
                                Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                        OutstandingActivity.class);
                                startActivity(homeScreenIntent);
                                overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
                                break;
                            // 10 - Logout
                            case 10:
                                menuDrawer.closeMenu();
                                finish();
                                Intent logout = new Intent(BaseActivityDMR.this, LoginActivity.class);
                                startActivity(logout);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 11 - Exit
                            case 11:
                                menuDrawer.closeMenu();
                                // The activity is finished and then the whole task is sent to the
                                // background. The process is not ended.
                                finish();
                                moveTaskToBack(true);
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_left);
                                break;
                            default:
                                break;
                        }
                    } else {
                        System.out.println("Enter GPRS other");
                        // The cases follow the index order of otherGPRSmenuNamebb, from 0 Home to
                        // 15 Exit. Positions 4 and 5, Payment Transfer and Payment Revert, open
                        // the same dialog. Positions 6, 7 and 9 all use getCommandString(0).
                        switch (position) {
                            // 0-Home
                            case 0:
                                menuDrawer.closeMenu();
                                navigateScreen(HomeScreenActivityDMR.class, null);

                                break;
                            // 1 - Money Transfer
                            case 1:
                                menuDrawer.closeMenu();
                                finish();
                                Intent inte5 = new Intent(BaseActivityDMR.this, FragmentDMTValidatecby.class);
                                startActivity(inte5);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 2 - Leo Offers
                            case 2:
                                menuDrawer.closeMenu();
                                finish();
                                Intent inte = new Intent(BaseActivityDMR.this, OffersActivity.class);
                                startActivity(inte);
                                break;
                            // 3 - Dealer List
                            case 3:
                                menuDrawer.closeMenu();
                                showChildListDMR1();
                                break;
                            // 4 - Payment Transfer
                            case 4:
                                menuDrawer.closeMenu();
                                getPaymentDialogbase();
                                break;
                            // 5 - Payment Revert
                            case 5:
                                menuDrawer.closeMenu();
                                getPaymentDialogbase();
                                break;
                            // 6 - Credit List
                            case 6:
                                menuDrawer.closeMenu();
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 7 - Debit List
                            case 7:
                                menuDrawer.closeMenu();
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 8 - Payment Request
                            case 8:
                                menuDrawer.closeMenu();
                                payReqMethod();
                                break;
                            // 9 - Last10 Transaction
                            case 9:
                                menuDrawer.closeMenu();
                                createConfirmDialog(getCommandString(0));
                                break;
                            // 10 - Recharge Status
                            case 10:
                                menuDrawer.closeMenu();
                                getSearchMobileDialog();
                                break;
                            // 11 - Complaint
                            case 11:
                                menuDrawer.closeMenu();
                                getComplaintDialog(11);
                                break;
                            // 12 - Complaint Status
                            case 12:
                                menuDrawer.closeMenu();
                                getComplaintStatusDialog(12);
                                break;

                            // 13 - Outstanding
                            case 13:
                                menuDrawer.closeMenu();
                                // ut_type is read again from preferences at click time, so an
                                // admin gets the downline outstanding screen. Admin can only reach
                                // this case through the "other" menu.
                                String uttt2 = PreferenceManager.getDefaultSharedPreferences(BaseActivityDMR.this)
                                        .getString("ut_type", "Unknown");
                                if (uttt2.toLowerCase().equalsIgnoreCase("admin")) {
                                    finish();
                                    Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                            OutstandingDownlineActivity.class);
                                    startActivity(homeScreenIntent);
                                    overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);

                                } else {
                                    finish();
                                    Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                            OutstandingActivity.class);
                                    startActivity(homeScreenIntent);
                                    overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
                                }
                                break;
                            // 14 - Logout
                            case 14:
                                menuDrawer.closeMenu();
                                finish();
                                Intent logout = new Intent(BaseActivityDMR.this, LoginActivity.class);
                                startActivity(logout);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            // 15 - Exit
                            case 15:
                                menuDrawer.closeMenu();
                                finish();
                                moveTaskToBack(true);
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_left);
                                break;
                            default:
                                break;
                        }
                    }

                } else {
                    // The cases follow the index order of defaultFOSGPRSbb, from 0 Home to 6 Exit.
                    switch (position) {
                        // 0-Home
                        case 0:
                            menuDrawer.closeMenu();
                            navigateScreen(HomeScreenActivityDMR.class, null);
                            break;
                        // 1 - Money Transfer
                        case 1:
                            menuDrawer.closeMenu();
                            finish();
                            Intent inte5 = new Intent(BaseActivityDMR.this, FragmentDMTValidatecby.class);
                            startActivity(inte5);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        // 2 - Payment Transfer
                        case 2:
                            menuDrawer.closeMenu();
                            getPaymentDialogbase();
                            break;
                        // 3 - Payment Revert
                        case 3:
                            menuDrawer.closeMenu();
                            getPaymentDialogbase();
                            break;
                        // 4 - FOS Statements
                        case 4:
                            menuDrawer.closeMenu();
                            finish();
                            Intent homeScreenIntent = new Intent(BaseActivityDMR.this,
                                    FOSstatementsActivityDMR.class);
                            startActivity(homeScreenIntent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        // 5 - Logout
                        case 5:
                            menuDrawer.closeMenu();
                            finish();
                            Intent login = new Intent(BaseActivityDMR.this, LoginActivity.class);
                            startActivity(login);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        // 6 - Exit
                        case 6:
                            menuDrawer.closeMenu();
                            finish();
                            moveTaskToBack(true);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


}
