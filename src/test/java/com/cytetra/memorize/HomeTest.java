/*
 * Robolectric tests of Home. The quiz and list entries are dimmed and disabled on an empty
 * database and enabled once a word exists. Sharing sends the app's text with the store link,
 * review shows a toast when no activity takes the intent, and back asks for confirmation. Each
 * test gets Home through home(), which follows Home's restart of itself.
 */
package com.cytetra.memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Home as the user sees it, after the restart its locale switch makes. */
    Home home() {
        Home first = Robolectric.setupActivity(Home.class);
        // A finishing first Home has started a new Home; Screens.next checks that and builds it
        // from the started intent.
        return first.isFinishing() ? Screens.next(first, Home.class) : first;
    }

    @Test
    public void empty_database_dims_and_disables_quiz_and_list() {
        Home home = home();
        // 0.3 alpha, within a small tolerance, is the dimmed state; adding a word stays enabled
        // even then.
        assertEquals(0.3f, home.lnr_quiz.getAlpha(), 0.001);
        assertFalse(home.lnr_quiz.isEnabled());
        assertFalse(home.lnr_list.isEnabled());
        assertTrue(home.lnr_add.isEnabled());
    }

    @Test
    public void a_word_enables_quiz_and_list() {
        // The word goes in before Home is built, so Home finds it on creation.
        Screens.db().insertWord("chat", "cat", "English", "Français");
        Home home = home();
        assertEquals(1f, home.lnr_quiz.getAlpha(), 0.001);
        assertTrue(home.lnr_quiz.isEnabled());
        assertTrue(home.lnr_list.isEnabled());
    }

    @Test
    public void share_sends_the_app_text() {
        Home home = home();
        home.open_share(null);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text must begin with the name, a newline and the help, and hold the store link
        // somewhere.
        assertTrue(text.startsWith(home.getString(R.string.app_name) + "\n" + home.getString(R.string.app_help)));
        assertTrue(text.contains(params.link));
    }

    @Test
    public void review_without_a_store_shows_the_toast() {
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for unresolved
        // intents, which sends Home to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Home home = home();
        home.open_review(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request."));
    }

    @Test
    public void back_asks_and_yes_closes() {
        Home home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        // The negative button must leave Home open; idling the main looper runs the click's queued
        // work before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        // A second back shows a fresh dialog, and its positive button finishes Home.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
