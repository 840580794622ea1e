/*
 * Helpers for the tests. next checks that an activity started the expected screen and builds that
 * screen from the very intent that was started. db opens the app's database on the test
 * application.
 */
package com.cytetra.memorize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the screen an activity started, and the app's database. */
class Screens {
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if any other screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static DBAdapter db() {
        return new DBAdapter(RuntimeEnvironment.getApplication()).open();
    }
}
