package com.cytetra.memorize;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Chooses the memory test or the dictation, then the number of questions.
 */
public class Type_test extends AppCompatActivity {
    /** "memory" or "dictation", read by Nbr_qts_in_test. */
    public static String test_type = "memory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_test);
    }

    public void memory_test(View v) {
        open_nbr_qts("memory");
    }

    public void dictation_test(View v) {
        open_nbr_qts("dictation");
    }

    public void open_nbr_qts(String type) {
        test_type = type;
        Intent nbr_qts = new Intent(this, Nbr_qts_in_test.class);
        startActivity(nbr_qts);
    }
}
