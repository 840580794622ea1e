/*
 * Boots the app from its launcher intent and keeps building whatever activity each one starts,
 * until one stays open. It then prints that screen's name and every visible text, depth first.
 */
package com.cytetra.memorize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for the phone. Starts the manifest's launcher activity, follows
 * the restarts it makes of itself, and prints the text its screen shows. Run with
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cytetra.memorize");
        Activity activity = null;
        // Stops at an activity that is not finishing, or at a finishing one that started nothing;
        // the first pass always runs because activity starts null.
        while (intent != null && (activity == null || activity.isFinishing())) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Building from the started intent keeps its extras for the new screen.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // isShown leaves out views hidden themselves or by any parent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in layout order, so texts print top to bottom through the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
