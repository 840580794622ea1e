/*
 * Offers the counts 5, 10, 20 and 50. A tap stores that count for the test type in
 * Type_test.test_type and leaves the other type's count as it was, then starts that test.
 */
package com.cytetra.memorize;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the question counts; the chosen one is kept for the test Type_test chose, which starts.
 */
public class Nbr_qts_in_test extends AppCompatActivity {
    int[] nbrs = {5, 10, 20, 50};
    DBAdapter db2;
    ListView list_nbrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nbr_qts_in_test);
        db2 = new DBAdapter(this);
        list_nbrs = findViewById(R.id.list_nbrs);
        list_nbrs.setAdapter(new ListAdapert(this, nbrs));
        list_nbrs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes nbrs directly.
                start_test(nbrs[position]);
            }
        });
    }

    public void start_test(int nbr) {
        boolean memory = Type_test.test_type.equals("memory");
        db2.open();
        Cursor cr = db2.getNbrs();
        cr.moveToFirst();
        // Column 1 is the memory count and column 2 the dictation count. E.g. a tap on 20 for the
        // dictation, with the memory count at 5, stores (5, 20).
        db2.updateNbrs(memory ? nbr : cr.getInt(1), memory ? cr.getInt(2) : nbr);
        db2.close();
        // Any type other than "memory" starts the dictation. This screen is not finished, so back
        // returns here.
        Intent test = new Intent(this, memory ? Memory_test.class : Dictation_test.class);
        startActivity(test);
    }
}
