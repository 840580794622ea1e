package com.cytetra.memorize;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;

/**
 * Settings: my language and the language I learn, each from R.array.langs. Saving replaces the
 * pair and starts Home anew, which loads it and switches the locale.
 */
public class Mylngs extends AppCompatActivity {
    DBAdapter db2;
    Spinner spn_my_lng, spn_learn_lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylngs);
        db2 = new DBAdapter(this);
        spn_my_lng = findViewById(R.id.spn_my_lng);
        spn_learn_lng = findViewById(R.id.spn_learn_lng);
    }

    public void save_lngs(View v) {
        db2.open();
        db2.delete_lngs();
        db2.insertLngs(spn_my_lng.getSelectedItem().toString(), spn_learn_lng.getSelectedItem().toString());
        db2.close();
        Intent home = new Intent(this, Home.class);
        startActivity(home);
        finish();
    }

    public void open_export_data(View v) {
        Intent export = new Intent(this, Export_data.class);
        startActivity(export);
    }
}
