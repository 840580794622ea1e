/*
 * Shows the words matching the chosen filter in the chosen order, and rebuilds the list whenever
 * either spinner changes. load_list fills ids in step with the displayed rows, so a tapped
 * position maps straight to a word id. That id goes into the static id_word_to_edit before
 * Edit_word starts.
 */
package com.cytetra.memorize;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Lists the words, filtered and ordered; tapping one opens Edit_word on it.
 */
public class ListWords extends AppCompatActivity {
    /** The word Edit_word edits. */
    public static int id_word_to_edit;
    /** The codes of DBAdapter.getAllWordsList, in the order of R.array.filters and R.array.orders. */
    String[] filters = {"all", "dif", "moy", "per"}, orders = {"az", "nb", "date"};
    DBAdapter db2;
    Spinner spn_filter, spn_order;
    ListView list_words;
    /**
     * Entry i is the word id of row i; cleared and refilled together with the rows on every load.
     */
    ArrayList<Integer> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_words);
        db2 = new DBAdapter(this);
        spn_filter = findViewById(R.id.spn_filter);
        spn_order = findViewById(R.id.spn_order);
        list_words = findViewById(R.id.list_words);
        // Shared by both spinners, so any new selection reloads with the current pair of
        // positions.
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                load_list();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spn_filter.setOnItemSelectedListener(reload);
        spn_order.setOnItemSelectedListener(reload);
        list_words.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Correct only because load_list adds to ids and rows in the same pass, keeping
                // their indexes aligned.
                id_word_to_edit = ids.get(position);
                Intent edit = new Intent(ListWords.this, Edit_word.class);
                startActivity(edit);
            }
        });
        // Fills the list at once instead of waiting for a spinner callback.
        load_list();
    }

    public void load_list() {
        ArrayList<String> rows = new ArrayList<>();
        ids.clear();
        db2.open();
        // Spinner positions index the code arrays; e.g. filter position 1 and order position 2
        // query with "dif" and "date".
        Cursor cr = db2.getAllWordsList(filters[spn_filter.getSelectedItemPosition()],
                orders[spn_order.getSelectedItemPosition()]);
        while (cr.moveToNext()) {
            ids.add(cr.getInt(0));
            // Each row reads "word : trans", e.g. "chat : cat".
            rows.add(cr.getString(1) + " : " + cr.getString(2));
        }
        db2.close();
        // A new adapter each time replaces the previous rows entirely.
        list_words.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
