/*
 * Taps rows through performItemClick, which runs onListItemClick, and reads the shadow's next
 * started intent to see what the tap opened. An interstitial shows up as one log line under the
 * StartAppAd tag, which the stub's showAd writes.
 */
package com.brirevo.howtodraw.sonic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The null view is fine here, as onListItemClick never reads its view.
     */
    private Intent tap(Main_Activity main, int position) {
        ListView list = main.getListView();
        list.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsDrawingsAndTapOpensOneWithInterstitialWhenOnline() {
        Main_Activity main = Robolectric.setupActivity(Main_Activity.class);
        assertEquals(15, main.getListView().getCount());
        // Row 2 is the third title, so the tap looks up id 3 and CAT3 is expected.
        assertEquals("Eggman", main.getListView().getItemAtPosition(2));

        Intent started = tap(main, 2);
        assertEquals(ViewPager_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("CAT3", started.getStringExtra("Folder"));
        assertEquals(0, started.getIntExtra("position", -1));
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void offlineTapOpensTheDrawingWithoutInterstitial() {
        Main_Activity main = Robolectric.setupActivity(Main_Activity.class);
        // With no active network, App.isOnline is expected to be false, so no interstitial is
        // shown.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        assertEquals("CAT15", tap(main, 14).getStringExtra("Folder"));
        assertEquals(0, ShadowLog.getLogsForTag("StartAppAd").size());
    }
}
