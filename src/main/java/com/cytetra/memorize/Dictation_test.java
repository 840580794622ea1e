/*
 * Runs a dictation over the words the database picks for the dictation's question count. Each
 * question shows a translation, and the typed answer is compared to the word ignoring case and
 * outer spaces. Each grade and time is written back as soon as it is given. onCreate loads every
 * question into qts before the first show_question, and check_word advances position. After the
 * last question the totals go into End_test's static fields before End_test starts.
 */
package com.cytetra.memorize;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The dictation: the translation is shown and the user types the word; the app grades it, 1 for
 * right and 3 for wrong.
 */
public class Dictation_test extends AppCompatActivity {
    DBAdapter db2;
    TextView txt_trans;
    EditText edt_word;
    /** Each question: id, word, trans. */
    ArrayList<String[]> qts = new ArrayList<>();
    int position, nb_right, nb_wrong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_test);
        txt_trans = findViewById(R.id.txt_trans);
        edt_word = findViewById(R.id.edt_word);
        db2 = new DBAdapter(this);
        db2.open();
        Cursor nbrs = db2.getNbrs();
        nbrs.moveToFirst();
        // Column 2 of the getNbrs row is the dictation count, the slot Nbr_qts_in_test fills when
        // the dictation is chosen.
        Cursor cr = db2.getWordsTestDictation(nbrs.getString(2));
        while (cr.moveToNext()) {
            qts.add(new String[]{cr.getString(0), cr.getString(1), cr.getString(2)});
        }
        db2.close();
        show_question();
    }

    public void show_question() {
        // With no words qts is empty, so the first call ends the test at once with zero questions.
        if (position == qts.size()) {
            End_test.test_type_result = "dictation";
            End_test.nb_qts_in_test = qts.size();
            End_test.nb_qts_in_perfect = nb_right;
            // The dictation grades only right or wrong, so the medium count is always zero.
            End_test.nb_qts_in_medum = 0;
            End_test.nb_qts_in_dificult = nb_wrong;
            Intent end = new Intent(this, End_test.class);
            startActivity(end);
            // Finishing removes the spent test, so back from End_test does not return to it.
            finish();
            return;
        }
        txt_trans.setText(qts.get(position)[2]);
        edt_word.setText("");
    }

    public void check_word(View v) {
        String[] q = qts.get(position);
        // Example: " Chat " against "chat" trims to "Chat", which equalsIgnoreCase accepts.
        boolean right = edt_word.getText().toString().trim().equalsIgnoreCase(q[1].trim());
        if (right) {
            nb_right++;
            Toast.makeText(this, getResources().getString(R.string.right), Toast.LENGTH_LONG).show();
        } else {
            nb_wrong++;
            Toast.makeText(this, getResources().getString(R.string.wrong) + " " + q[1], Toast.LENGTH_LONG).show();
        }
        // Locale.US keeps the timestamp digits ASCII whatever the device locale.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        db2.open();
        // The id came from the cursor as text, hence the parse; "1" is stored for right and "3"
        // for wrong.
        db2.update_dictation_feed(Long.parseLong(q[0]), right ? "1" : "3", now);
        db2.close();
        // position must move before show_question, or the same question would be shown again.
        position++;
        show_question();
    }
}
