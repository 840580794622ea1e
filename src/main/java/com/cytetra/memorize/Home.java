/*
 * Acts as the main menu. On creation it loads the language pair and the word count from the
 * database, switches the app locale to match my_lng, and asks the consent SDK whether ad consent
 * must be requested. The language pair is kept in static fields that Export_data also reads. The
 * word count decides whether the list and quiz tiles start disabled. The other public methods are
 * click handlers that start other activities or open the share, review and exit dialogs.
 */
package com.cytetra.memorize;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class Home extends AppCompatActivity {
    DBAdapter db2;
    int count_words_in_db;
    /**
     * Set by load_data from the first language row; Export_data reads both when importing.
     */
    public static String learn_lng,my_lng;
    LinearLayout lnr_add,lnr_quiz,lnr_stats,lnr_list;ImageView img_add;
    public static int id_word_to_edit;
    ConsentForm form;
    private static final String TAG = "TAGGGGGGGGG";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        db2=new DBAdapter(Home.this);
        lnr_add=findViewById(R.id.lnr_add);
        lnr_quiz=findViewById(R.id.lnr_quiz);
        lnr_stats=findViewById(R.id.lnr_stats);
        lnr_list=findViewById(R.id.lnr_list);
        img_add=findViewById(R.id.img_add);
        // load_data must run before check_local, which maps my_lng to a locale code.
        load_data();
        check_local();
        gdpr_method();
    }



    public void load_data(){
        // Only the first row of the language table is read, with columns 1 and 2 going to my_lng
        // and learn_lng. Prefixing "" turns a null column into the text "null". With no row, both
        // fields keep their previous values, which are null on first start.
        db2.open();Cursor cr = db2.getAllLngs();
        if(cr.moveToFirst())
        {
             my_lng=""+cr.getString(1);
             learn_lng=""+cr.getString(2);
        }Cursor cr2 = db2.getAllWords();
        if(cr2.moveToFirst())
        {
            // When the table is empty this is skipped, and the field keeps its default of 0 for a
            // fresh activity.
            count_words_in_db=cr2.getCount();
        }
        // With no words, the add icon is animated and the list and quiz tiles are dimmed and
        // disabled.
        if(cr2.getCount()==0){
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.first_animation);
            img_add.startAnimation(animation);
            lnr_list.setAlpha(0.3f);lnr_quiz.setAlpha(0.3f);
            lnr_quiz.setEnabled(false);lnr_list.setEnabled(false);
        }
        cr.close();cr2.close();
        db2.close();
    }

    public void open_test(View v){
        Intent open_test = new Intent(this, Type_test.class);
        startActivity(open_test);
    }
    public void open_statistics(View v){
       Intent open_stats= new Intent(this, statistics.class);
        startActivity(open_stats);
    }
    public void open_add_new_word(View v){
Intent open_add_word= new Intent(this, New_word.class);
        startActivity(open_add_word);
    }
    public void open_settings(View v){

        Intent open_settings=new Intent(this, Mylngs.class);
        startActivity(open_settings);
    }
    public void open_list_items(View v){
Intent open_list = new Intent(this, ListWords.class);
        startActivity(open_list);
    }
    /**
     * Shares plain text made of the app name on its own line, the help string and the store link.
     */
    public void open_share(View v){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String extra_message = getResources().getString(R.string.app_help);
        String title = getResources().getString(R.string.app_name)+"\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, title+extra_message+" \n "+params.link+" ");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * The intent is limited to the Play Store app package; without that app,
     * ActivityNotFoundException only shows a toast.
     */
    public void open_review(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.link));
            browserIntent.setPackage("com.android.vending");
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request." + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    public void check_local(){
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Log.i("qsdsqdqs",String.valueOf(conf.locale));
        // Locale.toString gives forms such as "en_US", so a device locale carrying a country
        // differs from a code without one and leads to setLocale. After setLocale the configured
        // locale is new Locale(code), so on the restarted Home the two strings normally match and
        // no further restart happens.
        String langBefre = String.valueOf(conf.locale);
        String[] langs = getResources().getStringArray(R.array.langs);
        String[] langs_code = getResources().getStringArray(R.array.langs_code);
        // Used when my_lng matches no entry of langs, including when it is null or "null"; if
        // several entries match, the last one wins.
        String lang_to_change="eng";
        for (int i=0 ; i<langs.length ; i++){
            if(langs[i].equals(my_lng)){
                lang_to_change=langs_code[i];
            }
        }
        if(langBefre.equals(lang_to_change)){
            Log.i("qsdsqdqs111111",String.valueOf(conf.locale));

        }else {
            Log.i("qsdsqdqs222222",String.valueOf(conf.locale));
            setLocale(lang_to_change);
        }


    }
    /**
     * Changes the resources' configuration in place, then starts a fresh Home and finishes this
     * one so the screen is rebuilt in the new language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, Home.class);
        startActivity(refresh);
        finish();
    }
    /**
     * Asks the consent SDK for the status of the listed publisher id, and the result arrives later
     * in the listener. PERSONALIZED and NON_PERSONALIZED are written back as they are. UNKNOWN
     * builds a consent form only when the request location is in the EEA or unknown, and otherwise
     * records PERSONALIZED.
     */
    public void gdpr_method(){
        String publisherId = "pub-0000000000000000";
        ConsentInformation consentInformation = ConsentInformation.getInstance(Home.this);
        String[] publisherIds = {publisherId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                Log.d(TAG, "onConsentInfoUpdated");
                // User's consent status successfully updated.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(Home.this).setConsentStatus(ConsentStatus.PERSONALIZED);

                        break;

                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(Home.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        // A form offering both personalized and non-personalized ads is built and
                        // loaded, and showform runs once loading succeeds. The choice made in the
                        // form is not stored here, since onConsentFormClosed only logs.
                        if (ConsentInformation.getInstance(Home.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy.example/policy");

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                            // form is assigned before load() is called, so showform, which runs
                            // from the load callback, finds it set.
                            form = new ConsentForm.Builder(Home.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(TAG, "onConsentFormLoaded");
                                            showform(); // Consent form loaded successfully.
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(TAG, "onConsentFormOpened");
                                            // Consent form was displayed.
                                        }

                                        @Override
                                        public void onConsentFormClosed(
                                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Log.d(TAG, "onConsentFormClosed");
                                            // Consent form was closed.

                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            Log.d(TAG, "onConsentFormError");
                                            Log.d(TAG, errorDescription);

                                            // Consent form error.
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();

                            form.load();

                        } else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(Home.this).setConsentStatus(ConsentStatus.PERSONALIZED);

                        }
                        break;}
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG, errorDescription);
                // User's consent status failed to update.

            }
        });

    }

    private void showform() {
        if (form != null) { Log.d(TAG, "show ok");
            form.show();
        }
    }
    /**
     * Back does not leave directly; it opens a confirmation dialog whose yes button finishes Home
     * and whose no button only closes the dialog.
     */
    public void onBackPressed() {
        mypopup();

    }
    public void mypopup(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.application_shutdown));
        dialogBuilder.setMessage(getResources().getString(R.string.sure_close_app))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });



        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

    }public void more(View v){
        Intent open_more = new Intent(this, More.class);
        startActivity(open_more);
    }
}
