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
        txt_words = (TextView) findViewById(R.id.txt_words);
        txt_memory = (TextView) findViewById(R.id.txt_memory);
        txt_dictation = (TextView) findViewById(R.id.txt_dictation);
        txt_install = (TextView) findViewById(R.id.txt_install);
        db2 = new DBAdapter(this);
        db2.open();
        txt_words.setText(getResources().getString(R.string.words) + ": " + db2.getAllWords().getCount());
        txt_memory.setText(getResources().getString(R.string.memory_test) + ": "
                + counts(db2.get_count_perfect(), db2.get_count_dm()) + since(db2.getLastDateMemory()));
        txt_dictation.setText(getResources().getString(R.string.dictation) + ": "
                + counts(db2.get_count_perfect_w(), db2.get_count_dm_w()) + since(db2.getLastDateDictation()));
        Cursor info = db2.getInfo();
        if (info.moveToFirst()) {
            txt_install.setText(getResources().getString(R.string.installed) + " " + info.getString(0));
        }
        db2.close();
    }

    String counts(Cursor perfect, Cursor dm) {
        return perfect.getCount() + " " + getResources().getString(R.string.mastered) + ", "
                + dm.getCount() + " " + getResources().getString(R.string.to_learn) + ", "
                + getResources().getString(R.string.last_test) + ": ";
    }

    /** The days and hours since the newest date in the cursor's first column. */
    String since(Cursor dates) {
        if (!dates.moveToFirst() || dates.getString(0) == null || dates.getString(0).equals("")) {
            return getResources().getString(R.string.none_yet);
        }
        String[] diff = DateDiff.calculat(dates.getString(0));
        return diff[0] + " " + getResources().getString(R.string.days) + " " + diff[1] + " "
                + getResources().getString(R.string.hours);
    }
}
