/*
 * Lets the user change or delete one stored word, the one whose id is in ListWords.id_word_to_edit
 * when this screen opens. onCreate reads that row once to fill both fields. The save and delete
 * buttons then each reopen the database, write or remove the row, close it again and start
 * ListWords. Saving goes through DBAdapter.updateWord, which also resets the word's feedback
 * scores and test dates, so an edited word restarts its learning progress.
 */
package com.cytetra.memorize;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The Class Edit_word.
 */
public class Edit_word extends AppCompatActivity {

	/** The word. */
	EditText word;
	
	/** The trans. */
	EditText trans;
	
	/** The txv_lng2. */
	TextView txv_lng1, txv_lng2;
	
	/** The db2. */
	DBAdapter db2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_word);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().hide();
		word = findViewById(R.id.word_in_my_learn);
		trans = findViewById(R.id.word_in_my_lng);
		txv_lng1 = findViewById(R.id.txv_lng1);
		txv_lng1.setText(getResources().getString(R.string.the_word_in) + " ("+ Home.learn_lng + ")" );

		//lire la ligne du mot...
		db2 = new DBAdapter(this);
		db2.open();
		// The id comes from a static field of ListWords, so it must be set before this activity
		// starts; if no row matches, both fields stay blank.
		Cursor cursor = db2.get_one_word(String.valueOf(ListWords.id_word_to_edit));
		if (cursor.moveToNext()) {
			// Columns 1 and 2 are word and trans because get_one_word puts id, word and trans
			// first in its projection.
			word.setText(cursor.getString(1));
			trans.setText(cursor.getString(2));	
		}
		cursor.close();
		// The adapter is closed right after loading, so each click handler must call open again
		// before its own query.
		db2.close();

		FloatingActionButton fab_save = findViewById(R.id.save);
		FloatingActionButton fab_delete = findViewById(R.id.delete);

        fab_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; text made only of spaces still passes this check.
                if (!word.getText().toString().equals("") && !trans.getText().toString().equals("") ) {

                    db2.open();
                    db2.updateWord(ListWords.id_word_to_edit, word.getText().toString(), trans.getText().toString());
                    db2.close();

                    Toast.makeText(Edit_word.this, getResources().getString(R.string.data_updated), Toast.LENGTH_LONG).show();

                    // A new ListWords is started instead of finishing this activity, so the list
                    // is rebuilt from the database and shows the change.
                    Intent page2 = new Intent(Edit_word.this, ListWords.class);
                    startActivity(page2); // Start de la nouvelle page
                }
                else {
                    Toast.makeText(Edit_word.this, getResources().getString(R.string.values_blank), Toast.LENGTH_LONG).show();

                }

            }
        });

        fab_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                String suretodelet = getResources().getString(R.string.delete);
                String suretoagain = getResources().getString(R.string.back);
                String message = getResources().getString(R.string.sure_to_delete);


                AlertDialog.Builder builder = new AlertDialog.Builder( Edit_word.this );
                // The row is deleted only from the positive button; the negative button's handler
                // is empty and just lets the dialog close.
                builder.setMessage(message )
                        .setPositiveButton( suretodelet, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                db2.open();
                                db2.delete_word(ListWords.id_word_to_edit);
                                db2.close();

                                String item_deleted = getResources().getString(R.string.item_deleted);
                                Toast.makeText(Edit_word.this, item_deleted, Toast.LENGTH_LONG).show();

                                Intent page2 = new Intent(Edit_word.this, ListWords.class);
                                startActivity(page2); // Start de la nouvelle page

                            }
                        } )
                        .setNegativeButton( suretoagain, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        } );
                // Create the AlertDialog object and show it
                builder.create().show();


            }
        });
	}
	
	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation only finishes this activity and returns to the screen below, unlike save
		// and delete, which start a fresh list.
		finish();		
		return true;
	}

	/**
	 * Edit_word_back.
	 *
	 * @param view the view
	 */
	public void edit_word_back(View view) {
		Intent myintent = new Intent(this,
				ListWords.class);
		startActivity(myintent);
	}
	
	/**
	 * Save.
	 *
	 * @param view the view
	 */
	public void save(View view) {
		// Runs the same check, update and navigation as the floating save button and takes a View
		// so it can serve as a click handler; a change to one should be made in the other.
		if (!word.getText().toString().equals("") && !trans.getText().toString().equals("") ) {

			db2.open();
			db2.updateWord(ListWords.id_word_to_edit, word.getText().toString(), trans.getText().toString());
			db2.close();

			Toast.makeText(this, getResources().getString(R.string.data_updated), Toast.LENGTH_LONG).show();

			Intent page2 = new Intent(this, ListWords.class);
			startActivity(page2); // Start de la nouvelle page
		}
		else {
			Toast.makeText(this, getResources().getString(R.string.values_blank), Toast.LENGTH_LONG).show();

		}
	}


}
