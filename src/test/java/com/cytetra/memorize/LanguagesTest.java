/*
 * Tests the language settings and the CSV export and import. Saving a pair restarts Home in the
 * chosen language with a single stored pair. Exporting, deleting the database and importing brings
 * the words back. The last two tests check the toast for an import without data.csv and the status
 * text for an export without its folder.
 */
package com.cytetra.memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    @Test
    public void saved_pair_switches_home_to_my_language() {
        Mylngs mylngs = Robolectric.setupActivity(Mylngs.class);
        // Positions 1 and 2 of R.array.langs, which the assertions below expect to be Français and
        // العربية.
        mylngs.spn_my_lng.setSelection(1);
        mylngs.spn_learn_lng.setSelection(2);
        mylngs.save_lngs(null);
        // Saving twice checks that the pair is replaced, so one row remains.
        mylngs.save_lngs(null);
        Home home = Screens.next(mylngs, Home.class);
        assertEquals("Français", Home.my_lng);
        assertEquals("العربية", Home.learn_lng);
        // Home's locale switch makes "fr" the configuration locale, so French strings load.
        assertEquals("fr", home.getResources().getConfiguration().locale.toString());
        assertEquals("Oui", home.getString(R.string.yes));
        assertEquals(1, Screens.db().getAllLngs().getCount());
    }

    @Test
    public void export_then_import_brings_the_words_back() {
        Screens.db().insertWord("chat", "cat", "English", "Français");
        Screens.db().insertWord("chien", "dog", "English", "Français");
        Export_data export = Robolectric.setupActivity(Export_data.class);
        export.export_data(null);
        // With the database file gone, the exported CSV is the only source left for the words.
        RuntimeEnvironment.getApplication().deleteDatabase("MyDB");
        export.import_data(null);
        assertEquals("100% Import completed", export.txt_import_status.getText().toString());
        // With the "all" filter and "az" order, chat comes before chien.
        Cursor words = Screens.db().getAllWordsList("all", "az");
        assertEquals(2, words.getCount());
        words.moveToFirst();
        assertEquals("chat", words.getString(1));
        assertEquals("cat", words.getString(2));
        words.moveToNext();
        assertEquals("chien", words.getString(1));
        assertEquals("dog", words.getString(2));
    }

    @Test
    public void import_without_data_csv_shows_the_toast() {
        Export_data export = Robolectric.setupActivity(Export_data.class);
        // Removing the file sends import down its missing-file path, and no words may be added.
        new File(export.path + "/data.csv").delete();
        export.import_data(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("make sur file(data.csv)"));
        assertEquals(0, Screens.db().getAllWords().getCount());
    }

    @Test
    public void export_without_its_folder_says_it_failed() {
        Export_data export = Robolectric.setupActivity(Export_data.class);
        // With the folder removed the export has nowhere to write and reports failure.
        new File(export.path).delete();
        export.export_data(null);
        assertEquals("Export failed", export.txt_export_status.getText().toString());
    }
}
