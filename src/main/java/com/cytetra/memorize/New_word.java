/*
 * Saves a word in the learned language together with its translation in the user's language. Both
 * fields are labelled with Home's static language names. Blank fields are refused with a toast,
 * and after a save both fields are cleared for the next word. Leaving the screen, by button or by
 * back, starts Home again.
 */
package com.cytetra.memorize;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Adds a word in the language I learn with its translation in mine.
 */
public class New_word extends AppCompatActivity {
    EditText word, trans;
    TextView txv_lng1, txv_lng2;
    DBAdapter db2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_word);
        db2 = new DBAdapter(this);
        word = findViewById(R.id.word_in_my_learn);
        trans = findViewById(R.id.word_in_my_lng);
        txv_lng1 = findViewById(R.id.txv_lng1);
        txv_lng2 = findViewById(R.id.txv_lng2);
        txv_lng1.setText(getResources().getString(R.string.the_word_in) + " (" + Home.learn_lng + ")");
        txv_lng2.setText(getResources().getString(R.string.the_word_in) + " (" + Home.my_lng + ")");
    }

    public void save_word(View v) {
        // Only empty strings are refused; a field holding just spaces counts as filled.
        if (!word.getText().toString().equals("") && !trans.getText().toString().equals("")) {
            db2.open();
            // The languages in the order Export_data's import passes them.
            db2.insertWord(word.getText().toString(), trans.getText().toString(), Home.my_lng, Home.learn_lng);
            db2.close();
            Toast.makeText(this, getResources().getString(R.string.word_added), Toast.LENGTH_LONG).show();
            // Clearing both fields after the toast readies the form for the next entry.
            word.setText("");
            trans.setText("");
        } else {
            Toast.makeText(this, getResources().getString(R.string.values_blank), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts Home anew so that it counts the new word.
     */
    public void back_to_home(View v) {
        Intent back_to_home = new Intent(this, Home.class);
        startActivity(back_to_home);
    }

    /**
     * Back takes the same path as the home button rather than only closing the screen.
     */
    public void onBackPressed() {
        back_to_home(null);
    }
}
