/*
 * Opens the maker's app listing in one of three languages. Each button passes a language code,
 * which is appended to params.more_app and opened with ACTION_VIEW. If no app can open it, a toast
 * is shown instead.
 */
package com.cytetra.memorize;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * The maker's other apps, one store link a language.
 */
public class More extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }

    public void method_more_apps(String langee) {
        try {
            // E.g. "fr" makes the link end in hl=fr.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.more_app + langee));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request." + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void more_apps_en(View v) {
        method_more_apps("en");
    }

    public void more_apps_fr(View v) {
        method_more_apps("fr");
    }

    public void more_apps_ar(View v) {
        method_more_apps("ar");
    }
}
