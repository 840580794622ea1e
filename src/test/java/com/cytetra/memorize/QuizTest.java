/*
 * Drives both tests through their screens and checks End_test's counts and the stored feedback.
 * The memory test is run once with three words graded one of each, and once to check which word
 * and side it asks first. The dictation is run with one right and one wrong answer. The last test
 * steps End_test's review prompt through its answers by shifting the stored day of the last
 * answer.
 */
package com.cytetra.memorize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Opened on the same application database the activities use.
     */
    DBAdapter db = Screens.db();

    String result(End_test end) {
        // Joins End_test's four counts as "total/perfect/medium/difficult" for one comparison.
        return end.nb_qts.getText() + "/" + end.nb_perfect.getText() + "/" + end.nb_medium.getText() + "/"
                + end.nb_difficult.getText();
    }

    @Test
    public void memory_test_stores_the_grades_and_shows_the_result() {
        for (String word : new String[]{"un", "deux", "trois"}) {
            db.insertWord(word, word + "!", "English", "Français");
        }
        Type_test type = Robolectric.setupActivity(Type_test.class);
        type.memory_test(null);
        Nbr_qts_in_test nbr = Screens.next(type, Nbr_qts_in_test.class);
        // A separate adapter over {0, 20} checks ListAdapert: two entries give a count of 1, and
        // row 0 shows 20.
        ListAdapert counts = new ListAdapert(nbr, new int[]{0, 20});
        assertEquals("1 20", counts.getCount() + " " + ((TextView) counts.getView(0, null, null).findViewById(R.id.textView)).getText());
        // A tap on row 0 calls start_test with nbrs[0], which is 5.
        nbr.list_nbrs.performItemClick(null, 0, 0);
        Memory_test memory = Screens.next(nbr, Memory_test.class);
        Cursor nbrs = db.getNbrs();
        nbrs.moveToFirst();
        // The memory count becomes 5 while the dictation count stays at 10.
        assertEquals("5/10", nbrs.getInt(1) + "/" + nbrs.getInt(2));
        String[] asked = new String[3];
        // Grades 1, 2 and 3 go out in asking order, and asked records which word got which.
        for (int grade = 1; grade <= 3; grade++) {
            asked[grade - 1] = memory.txt_question.getText().toString();
            memory.show_answer(null);
            // The word side is asked, so the answer is the translation, the word plus "!".
            assertEquals(asked[grade - 1] + "!", memory.txt_answer.getText().toString());
            memory.grade(grade);
        }
        End_test end = Screens.next(memory, End_test.class);
        // Three questions, one of each grade.
        assertEquals(end.getString(R.string.you_completed) + " 3 " + end.getString(R.string.qts) + "/1/1/1", result(end));
        Cursor words = db.getAllWords2();
        while (words.moveToNext()) {
            // indexOf plus one turns a word back into its grade; e.g. the second word asked got 2.
            int grade = Arrays.asList(asked).indexOf(words.getString(1)) + 1;
            // Column 5 holds the word side's grade, column 6 the unasked translation side (still
            // 3), and column 10 their sum, e.g. "2/3/5" for grade 2.
            assertEquals(grade + "/3/" + (grade + 3), words.getInt(5) + "/" + words.getInt(6) + "/" + words.getInt(10));
            // Column 9 holds a timestamp written during the test, so DateDiff finds zero days
            // since.
            assertEquals("0", DateDiff.calculat(words.getString(9))[0]);
        }
    }

    @Test
    public void memory_test_asks_difficult_before_perfect_on_the_worse_side() {
        db.insertWord("bien", "well", "English", "Français");
        db.insertWord("mal", "badly", "English", "Français");
        // Word 1 gets 1 on both sides (sum 2); word 2 gets 2 on the word and 3 on the translation
        // (sum 5), making it the difficult one asked first.
        db.updatefeed(1, "1", "1", "2", "", "", "");
        db.updatefeed(2, "2", "3", "5", "", "", "");
        Memory_test memory = Robolectric.setupActivity(Memory_test.class);
        // For mal 2 < 3, so its translation side is asked.
        assertEquals("badly", memory.txt_question.getText().toString());
        memory.perfect(null);
        // bien ties at 1 and 1, so its word side is shown.
        assertEquals("bien", memory.txt_question.getText().toString());
        Cursor mal = db.get_one_word("2");
        mal.moveToFirst();
        // Perfect on mal's translation keeps its word side at 2 and makes the sum 2 + 1 = 3.
        assertEquals("2/1/3", mal.getInt(5) + "/" + mal.getInt(6) + "/" + mal.getInt(10));
    }

    @Test
    public void dictation_stores_1_for_right_and_3_for_wrong() {
        db.insertWord("chat", "cat", "English", "Français");
        db.insertWord("chien", "dog", "English", "Français");
        Dictation_test dictation = Robolectric.setupActivity(Dictation_test.class);
        for (int i = 0; i < 2; i++) {
            // The same answer twice is right for chat and wrong for chien.
            dictation.edt_word.setText(" Chat ");
            dictation.check_word(null);
        }
        // A wrong answer's toast appends the expected word.
        assertEquals(dictation.getString(R.string.wrong) + " chien", ShadowToast.getTextOfLatestToast());
        End_test end = Screens.next(dictation, End_test.class);
        assertEquals(end.getString(R.string.you_completed) + " 2 " + end.getString(R.string.qts) + "/1/0/1", result(end));
        Cursor right = db.get_count_perfect_w(), wrong = db.get_count_dm_w();
        right.moveToFirst();
        wrong.moveToFirst();
        // Column 1 of each cursor is the word, one in each list.
        assertEquals("chat/chien", right.getString(1) + "/" + wrong.getString(1));
        assertEquals("1/1", right.getCount() + "/" + wrong.getCount());
    }

    /** Shows End_test, answers its review prompt if it asks, and returns whether it asked. */
    boolean prompts(int answer) {
        // Comparing the count of shown dialogs before and after tells whether this End_test opened
        // a new one.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.setupActivity(End_test.class);
        if (ShadowDialog.getShownDialogs().size() == shown) {
            return false;
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        // Idling runs the click's queued work, which stores the answer and its day.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Moves the day the prompt was answered back, as if days had passed. */
    void days_pass(int days) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // The day is stored as text; subtracting from it makes the last answer look older.
        int day = Integer.parseInt(prefs.getString("PREFS_REV_DAY", null));
        prefs.edit().putString("PREFS_REV_DAY", "" + (day - days)).apply();
    }

    @Test
    public void review_prompt_is_spaced_by_the_answer() {
        // A no answer prompts again one day later. A yes answer gives no prompt after six days but
        // does prompt after seven.
        assertEquals(true, prompts(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(false, prompts(DialogInterface.BUTTON_NEGATIVE));
        days_pass(1);
        assertEquals(true, prompts(DialogInterface.BUTTON_POSITIVE));
        days_pass(6);
        assertEquals(false, prompts(DialogInterface.BUTTON_POSITIVE));
        days_pass(1);
        assertEquals(true, prompts(DialogInterface.BUTTON_POSITIVE));
    }
}
