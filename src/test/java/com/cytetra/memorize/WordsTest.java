/*
 * Exercises adding, listing, editing and deleting words through the real activities under
 * Robolectric, with Screens.db() used to seed and inspect storage. The two helpers drive the UI
 * the way a user would: add fills the form and saves, and rows sets both spinners, reloads the
 * list and flattens it into one string. The edit test must idle the main looper after confirming
 * the dialog, so the delete runs before the database is queried again.
 */
package com.cytetra.memorize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {
    /**
     * Passing null as the view works only because save_word reads the fields and not the clicked
     * view.
     */
    void add(New_word new_word, String word, String trans) {
        new_word.word.setText(word);
        new_word.trans.setText(trans);
        new_word.save_word(null);
    }

    /**
     * load_list is called directly after setting the spinners, so the adapter reflects both new
     * selections before it is read. Each item's text is followed by "|", so an empty list yields
     * "" and two items yield "a|b|".
     */
    String rows(ListWords list, int filter, int order) {
        list.spn_filter.setSelection(filter);
        list.spn_order.setSelection(order);
        list.load_list();
        ListAdapter adapter = list.list_words.getAdapter();
        String rows = "";
        for (int i = 0; i < adapter.getCount(); i++) {
            rows += adapter.getItem(i) + "|";
        }
        return rows;
    }

    @Test
    public void added_words_are_listed_in_the_asked_order_and_filter() {
        New_word new_word = Robolectric.setupActivity(New_word.class);
        add(new_word, "zèbre", "zebra");
        add(new_word, "arbre", "tree");
        // A successful save clears the word field for the next entry.
        assertEquals("", new_word.word.getText().toString());
        // Only word 1 (zèbre, inserted first) gets feed data, which is what lets filters 1 and 3
        // separate the two words below.
        Screens.db().updatefeed(1, "1", "1", "2", "", "", "");
        ListWords list = Robolectric.setupActivity(ListWords.class);
        assertEquals("arbre : tree|zèbre : zebra|", rows(list, 0, 0));
        assertEquals("zèbre : zebra|arbre : tree|", rows(list, 0, 1));
        assertEquals("arbre : tree|", rows(list, 1, 0));
        assertEquals("zèbre : zebra|", rows(list, 3, 0));
        assertEquals("", rows(list, 2, 0));
    }

    @Test
    public void an_empty_field_saves_nothing() {
        New_word new_word = Robolectric.setupActivity(New_word.class);
        add(new_word, "arbre", "");
        // A blank translation must produce the values_blank toast and insert no row.
        assertEquals(new_word.getString(R.string.values_blank), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.db().getAllWords().getCount());
    }

    @Test
    public void tapping_a_word_edits_and_deletes_that_word() {
        Screens.db().insertWord("arbre", "tree", "English", "Français");
        Screens.db().insertWord("chat", "cat", "English", "Français");
        ListWords list = Robolectric.setupActivity(ListWords.class);
        // Position 1 is the second row, which is chat in the default order.
        list.list_words.performItemClick(null, 1, 0);
        Edit_word edit = Screens.next(list, Edit_word.class);
        assertEquals("chat", edit.word.getText().toString());
        edit.trans.setText("kitten");
        edit.findViewById(R.id.save).performClick();
        // In this cursor, column 1 holds the word and column 2 holds the translation, as the
        // assertions read them.
        Cursor words = Screens.db().getAllWordsList("all", "nb");
        words.moveToFirst();
        assertEquals("tree", words.getString(2));
        words.moveToNext();
        assertEquals("kitten", words.getString(2));

        edit.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-looper work lets the dialog's delete finish before the database
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();
        words = Screens.db().getAllWordsList("all", "nb");
        assertEquals(1, words.getCount());
        words.moveToFirst();
        assertEquals("arbre", words.getString(1));
    }
}
