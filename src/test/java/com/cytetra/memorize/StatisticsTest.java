/*
 * Checks the statistics screen and the More screen by seeding the database through Screens.db()
 * and starting each activity under Robolectric. The statistics tests read the text views after
 * setup, so the counts and elapsed times must be computed during activity creation. The More test
 * walks the buttons in layout order and matches each one to a language code.
 */
package com.cytetra.memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Test
    public void counts_and_time_since_each_test_show() {
        DBAdapter db = Screens.db();
        db.insertWord("chat", "cat", "English", "Français");
        db.insertWord("chien", "dog", "English", "Français");
        db.insertWord("oiseau", "bird", "English", "Français");
        // Formatting with Locale.US keeps ASCII digits. Using the current moment makes every
        // elapsed time come out as 0 days 0 hours.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        db.updatefeed(1, "1", "1", "2", now, now, now);
        // Marking two of the three words in the dictation feed is what the assertion below expects
        // as 2 mastered and 1 to learn.
        db.update_dictation_feed(1, "1", now);
        db.update_dictation_feed(2, "1", now);
        statistics stats = Robolectric.setupActivity(statistics.class);
        assertEquals("Words: 3", stats.txt_words.getText().toString());
        assertEquals("Memory test: 1 mastered, 2 to learn, last test: 0 days 0 hours", stats.txt_memory.getText().toString());
        assertEquals("Dictation: 2 mastered, 1 to learn, last test: 0 days 0 hours", stats.txt_dictation.getText().toString());
        // Only the year prefix is compared, so the rest of the install line's format doesn't
        // matter.
        assertTrue(stats.txt_install.getText().toString().startsWith("Installed on " + now.substring(0, 4)));
        assertTrue(DateDiff.date_format("2024-01-01 12:30:00").contains(" 12:30:00 "));
    }

    @Test
    public void no_test_yet_shows_none_yet() {
        // No feed is updated, so neither test has a date to report.
        Screens.db().insertWord("chat", "cat", "English", "Français");
        statistics stats = Robolectric.setupActivity(statistics.class);
        assertTrue(stats.txt_memory.getText().toString().endsWith("last test: none yet"));
        assertTrue(stats.txt_dictation.getText().toString().endsWith("last test: none yet"));
    }

    @Test
    public void each_more_button_opens_its_language() {
        More more = Robolectric.setupActivity(More.class);
        // The content frame's first child is the inflated layout root. Its children are the
        // buttons, in the same order as the codes array.
        ViewGroup buttons = (ViewGroup) more.findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        String[] codes = {"en", "fr", "ar"};
        for (int i = 0; i < 3; i++) {
            buttons.getChildAt(i).performClick();
            // Each click must start an activity whose data string is params.more_app followed by
            // that language code.
            assertEquals(params.more_app + codes[i], shadowOf(more).getNextStartedActivity().getDataString());
        }
    }
}
