/*
 * Shows the result screen after a test: the title and image come from the static test_type_result,
 * and the question totals come from the other static fields. It then decides from two stored
 * preferences whether to ask the user for a store review, and finally loads a banner ad. The
 * review check in onCreate reads PREFS_REV_VAL and PREFS_REV_DAY, and the buttons of the dialog
 * built by mypopup write both back using curent_day. Back, the back button and the close link all
 * leave by starting Home.
 */
package com.cytetra.memorize;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class End_test extends AppCompatActivity {
    /**
     * Read in onCreate, where only "memory" and "dictation" change the header; any other value,
     * including the empty default, leaves the layout's own image and title.
     */
    public static String test_type_result="";
    TextView test_type,nb_qts,nb_perfect,nb_medium,nb_difficult;
    /**
     * Totals shown on this screen; this class only reads them, so they hold whatever values were
     * last assigned to them.
     */
    public static int nb_qts_in_test,nb_qts_in_perfect,nb_qts_in_medum,nb_qts_in_dificult;
    ImageView img_test;
    private AdView mAdView;
    SharedPreferences sharedPreferences;
    private static final String PREFS = "PREFS";
    /**
     * Holds the day-of-year, as a decimal string, on which a dialog button was last pressed;
     * PREFS_REV_VAL holds "ok" or "later" from the two buttons, and both are always written
     * together.
     */
    private static final String PREFS_REV_DAY = "PREFS_REV_DAY";
    private static final String PREFS_REV_VAL = "PREFS_REV_VAL";
    int curent_day;
    /**
     * Created along with the activity object, so the day-of-year read below is the day this screen
     * was created.
     */
    Calendar cal = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_test);
        getSupportActionBar().hide();
        test_type =  findViewById(R.id.test_type);
        nb_qts =  findViewById(R.id.nb_qts);
        nb_perfect =  findViewById(R.id.nb_perfect);
        nb_medium =  findViewById(R.id.nb_medium);
        nb_difficult =  findViewById(R.id.nb_difficult);
        img_test= findViewById(R.id.img_test);
        if(test_type_result.equals("memory")){
            img_test.setImageResource(R.drawable.memorize);
            test_type.setText(getResources().getString(R.string.end_memory_test));
        }
        else if(test_type_result.equals("dictation")){
            img_test.setImageResource(R.drawable.writing);
            test_type.setText(getResources().getString(R.string.end_dictation_test));
        }
        nb_qts.setText(getResources().getString(R.string.you_completed)+" "+nb_qts_in_test+" "+ getResources().getString(R.string.qts));
        nb_perfect.setText(nb_qts_in_perfect+"");
        nb_medium.setText(nb_qts_in_medum+"");
        nb_difficult.setText(nb_qts_in_dificult+"");
        sharedPreferences = getBaseContext().getSharedPreferences(PREFS, MODE_PRIVATE);
        // Ask for a review unless it was answered today or within the last week
        // curent_day is set before the check, so the popup buttons always store today.
        curent_day=cal.get(Calendar.DAY_OF_YEAR);
        if ((sharedPreferences.contains(PREFS_REV_VAL)) && (sharedPreferences.contains(PREFS_REV_DAY))) {
            String PREFS_REV_VAL_String =
                    sharedPreferences.getString(PREFS_REV_VAL, null);
            String PREFS_REV_DAY_String =
                    sharedPreferences.getString(PREFS_REV_DAY, null);
            // A "later" stored on an earlier day brings the dialog back at once; otherwise it
            // returns only when the stored day is more than six days away in either direction.
            // Example: "ok" on day 100 stays quiet on day 105 (d3 = 5) and reappears on day 108
            // (d3 = 8); "later" on day 100 reappears on day 101; "later" pressed today takes this
            // branch with d3 = 0 and stays quiet.
            if(PREFS_REV_DAY_String.equals(""+curent_day) || (!PREFS_REV_VAL_String.equals("later"))){
                int d1 = Integer.parseInt(PREFS_REV_DAY_String);
                int d2 = curent_day;
                int d3=d2-d1;
                // Checking d1 - d2 as well covers the turn of the year: answered on day 360 and
                // opened on day 3 gives d1 - d2 = 357, which shows the dialog.
                if(((d1-d2)>6) || (d3>6)){
                    mypopup(getResources().getString(R.string.rev),getResources().getString(R.string.msg_rev));

                }
            }else{
                mypopup(getResources().getString(R.string.rev),getResources().getString(R.string.msg_rev));
            }

        }
        else {
            // A missing key means neither dialog button has ever been pressed, since both buttons
            // write both keys.
            mypopup(getResources().getString(R.string.rev),getResources().getString(R.string.msg_rev));
        }

        load_bnr();
    }




    public void end_test_back(View v){
        Intent i = new Intent(this, Home.class);
        startActivity(i);

    }
    /**
     * The default back handling is not run; a new Home activity is started instead.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, Home.class);
        startActivity(i);
    }public void rev(View v) {
        method_rev();

    }
    public void method_rev(){
        try {
            // The intent is limited to the Play Store app package, so a device without that app
            // raises ActivityNotFoundException, which only shows a toast.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.link));
            browserIntent.setPackage("com.android.vending");
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request." + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }    public void share(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String extra_message = getResources().getString(R.string.app_help);
        String title = getResources().getString(R.string.app_name)+"\n";
        // The shared text is the app name on its own line, then the help string, then the store
        // link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, title+extra_message+" \n "+params.link+" ");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    /**
     * Closing the dialog without pressing a button writes nothing, so the stored answer and day
     * stay as they were.
     */
    public void mypopup(String title , String msg){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Saving "ok" with today's day keeps the dialog away for the next six
                        // days; the store page is opened right after.
                        sharedPreferences.edit().putString(PREFS_REV_VAL, "ok")
                                .putString(PREFS_REV_DAY, curent_day+"").apply();
                        method_rev();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        sharedPreferences.edit().putString(PREFS_REV_VAL, "later")
                                .putString(PREFS_REV_DAY, curent_day+"").apply();
                    }
                });
        // create alert dialog

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
    public void method_more_apps2(String langee) {
        try {
            // The language code is appended unchanged to params.more_app, so "en", "fr" or "ar"
            // from the three handlers below ends the address.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.more_app +langee));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request." + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    public void more_apps_en2(View v) {
        method_more_apps2("en");
    }

    public void more_apps_fr2(View v) {
        method_more_apps2("fr");
    }

    public void more_apps_ar2(View v) {
        method_more_apps2("ar");
    }
    private void load_bnr(){
        // Initializes the ads SDK with params.id, builds a standard banner for the unit params.bnr
        // and requests an ad with one registered test device. The view is added to the adView
        // container whether or not the request was sent.
        MobileAds.initialize(this, params.id);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(params.bnr);
        //to test
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        if(mAdView.getAdSize()!=null || mAdView.getAdUnitId()!=null){
            mAdView.loadAd(adRequest);
        }
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(mAdView);
    }

}
