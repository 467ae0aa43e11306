/*
 * Builds Main_Activity and prints each row. For the row equal to the drawing property, it clicks
 * that row with ShadowLog echoed to standard output, takes the started intent and builds
 * ViewPager_Activity from it to print the step label and page count. It asserts nothing, so it
 * passes whatever it prints.
 */
package com.brirevo.howtodraw.sonic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start on Robolectric, kept out of the test run (see README): prints the launcher's
 * titles; with -Ddrawing=<title> taps that row and opens the drawing it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Main_Activity main = Robolectric.setupActivity(Main_Activity.class);
        ListView list = main.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(list.getItemAtPosition(i));
        }
        // Without -Ddrawing this is null, no row equals it, and only the titles print.
        String drawing = System.getProperty("drawing");
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(drawing)) {
                // Shows which interstitial stand-in the tap reached.
                ShadowLog.stream = System.out;
                list.performItemClick(null, i, i);
                // Stops echoing, so only the tap's log lines are shown.
                ShadowLog.stream = null;
                Intent started = shadowOf(main).getNextStartedActivity();
                ViewPager_Activity steps =
                        Robolectric.buildActivity(ViewPager_Activity.class, started).setup().visible().get();
                System.out.println(drawing + ": step " + steps.txtstep.getText() + ", "
                        + steps.mViewPager.getAdapter().getCount() + " pages");
            }
        }
    }
}
