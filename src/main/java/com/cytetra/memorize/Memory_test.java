package com.cytetra.memorize;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The memory test: difficult words first, then medium, perfect and the rest, up to the count kept
 * by Nbr_qts_in_test. Each question shows the side with the worse feedback (the word on a tie);
 * the user reveals the other side and grades it perfect (1), medium (2) or difficult (3).
 */
public class Memory_test extends AppCompatActivity {
    DBAdapter db2;
    TextView txt_question, txt_answer;
    /** Each question: id, word, trans, word_feedback, trans_feedback, word_date_test, trans_date_test. */
    ArrayList<String[]> qts = new ArrayList<>();
    int nbr, position;
    /** How many answers got each grade, at the grade's index. */
    int[] nb_grade = new int[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_test);
        txt_question = findViewById(R.id.txt_question);
        txt_answer = findViewById(R.id.txt_answer);
        db2 = new DBAdapter(this);
        db2.open();
        Cursor cr = db2.getNbrs();
        cr.moveToFirst();
        nbr = cr.getInt(1);
        String ids_dif = take(db2.test_qts_dif("" + nbr));
        String ids_moy = take(db2.test_qts_moy("" + (nbr - qts.size()), ids_dif));
        String ids_per = take(db2.test_qts_per("" + (nbr - qts.size()), ids_dif, ids_moy));
        take(db2.getWordsTest("" + (nbr - qts.size()), ids_dif, ids_moy, ids_per));
        db2.close();
        show_question();
    }

    /** Adds the cursor's words to the questions and returns their ids as "1,2,3,". */
    String take(Cursor cr) {
        String ids = "";
        while (cr.moveToNext()) {
            qts.add(new String[]{cr.getString(0), cr.getString(1), cr.getString(2), cr.getString(5),
                    cr.getString(6), cr.getString(7), cr.getString(8)});
            ids = ids + cr.getString(0) + ",";
        }
        return ids;
    }

    boolean word_side(String[] q) {
        return Integer.parseInt(q[3]) >= Integer.parseInt(q[4]);
    }

    public void show_question() {
        if (position == qts.size()) {
            End_test.test_type_result = "memory";
            End_test.nb_qts_in_test = qts.size();
            End_test.nb_qts_in_perfect = nb_grade[1];
            End_test.nb_qts_in_medum = nb_grade[2];
            End_test.nb_qts_in_dificult = nb_grade[3];
            Intent end = new Intent(this, End_test.class);
            startActivity(end);
            finish();
            return;
        }
        String[] q = qts.get(position);
        txt_question.setText(word_side(q) ? q[1] : q[2]);
        txt_answer.setText("");
    }

    public void show_answer(View v) {
        String[] q = qts.get(position);
        txt_answer.setText(word_side(q) ? q[2] : q[1]);
    }

    public void perfect(View v) {
        grade(1);
    }

    public void medium(View v) {
        grade(2);
    }

    public void difficult(View v) {
        grade(3);
    }

    /** Stores the grade on the side that was asked, with the dates, and goes to the next question. */
    public void grade(int feed) {
        nb_grade[feed]++;
        String[] q = qts.get(position);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        boolean word = word_side(q);
        int word_feed = word ? feed : Integer.parseInt(q[3]);
        int trans_feed = word ? Integer.parseInt(q[4]) : feed;
        db2.open();
        db2.updatefeed(Long.parseLong(q[0]), "" + word_feed, "" + trans_feed, "" + (word_feed + trans_feed),
                word ? now : q[5], word ? q[6] : now, now);
        db2.close();
        position++;
        show_question();
    }
}
