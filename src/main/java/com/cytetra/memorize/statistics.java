package com.cytetra.memorize;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The number of words, the words mastered and still to learn in each test, the time since each
 * test was last taken and the install date.
 */
public class statistics extends AppCompatActivity {
    DBAdapter db2;
    TextView txt_words, txt_memory, txt_dictation, txt_install;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        txt_words = findViewById(R.id.txt_words);
        txt_memory = findViewById(R.id.txt_memory);
        txt_dictation = findViewById(R.id.txt_dictation);
        txt_install = findViewById(R.id.txt_install);
        db2 = new DBAdapter(this);
        db2.open();
        txt_words.setText(getResources().getString(R.string.words) + ": " + db2.getAllWords().getCount());
        txt_memory.setText(test_line(R.string.memory_test, db2.get_count_perfect(), db2.get_count_dm(),
                db2.getLastDateMemory()));
        txt_dictation.setText(test_line(R.string.dictation, db2.get_count_perfect_w(), db2.get_count_dm_w(),
                db2.getLastDateDictation()));
        Cursor info = db2.getInfo();
        if (info.moveToFirst()) {
            txt_install.setText(getResources().getString(R.string.installed) + " " + info.getString(0));
        }
        db2.close();
    }

    /**
     * A test's line: its words mastered and still to learn, and the days and hours since the newest
     * date in the dates cursor, or none yet.
     */
    String test_line(int test, Cursor perfect, Cursor dm, Cursor dates) {
        String since = getResources().getString(R.string.none_yet);
        if (dates.moveToFirst() && dates.getString(0) != null && !dates.getString(0).equals("")) {
            String[] diff = DateDiff.calculat(dates.getString(0));
            since = diff[0] + " " + getResources().getString(R.string.days) + " " + diff[1] + " "
                    + getResources().getString(R.string.hours);
        }
        return getResources().getString(test) + ": " + perfect.getCount() + " " + getResources().getString(R.string.mastered)
                + ", " + dm.getCount() + " " + getResources().getString(R.string.to_learn) + ", "
                + getResources().getString(R.string.last_test) + ": " + since;
    }
}
