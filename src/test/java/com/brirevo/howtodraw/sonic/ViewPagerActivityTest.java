/*
 * Opens ViewPager_Activity on folder CAT1 at page 0. It checks the banner, the step label, the
 * wrapping buttons, saving a page as a PNG, and touch handling. The touch helpers build raw
 * MotionEvents and pass them to the pager's dispatchTouchEvent, so both the pager's intercept
 * decision and TouchImage_Activity's own handling run. time is shared by every send, so the events
 * of all gestures in a test carry rising times.
 */
package com.brirevo.howtodraw.sonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

    private long time;

    private static ViewPager_Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPager_Activity.class)
                .putExtra("Folder", "CAT1").putExtra("position", 0);
        return Robolectric.buildActivity(ViewPager_Activity.class, intent).setup().visible().get();
    }

    @Test
    public void showsFolderPagesAndButtonsWrap() {
        ViewPager_Activity activity = open();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.bannerads)).getChildCount());
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        // CAT1 has three pages and the label reads index/last index, so page 0 shows 0/2.
        assertEquals("0/2", activity.txtstep.getText().toString());

        activity.btnback.performClick();
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertEquals("2/2", activity.txtstep.getText().toString());
        activity.btnnext.performClick();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        activity.btnnext.performClick();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("1/2", activity.txtstep.getText().toString());
    }

    @Test
    public void saveWritesThePageAsPngInTheAppFolderOrSaysItCannot() throws Exception {
        ViewPager_Activity activity = open();
        activity.findViewById(R.id.save_image).performClick();
        File file = new File(ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.app_name), file.getParentFile().getName());
        assertTrue(file.length() > 0);
        assertTrue(BitmapFactory.decodeFile(file.getPath()) != null);

        // A file in the folder's place: nothing can be written, and the Toast says so.
        File folder = file.getParentFile();
        // The file is deleted first because a folder must be empty to be deleted; all three steps
        // must succeed.
        assertTrue(file.delete() && folder.delete() && folder.createNewFile());
        activity.findViewById(R.id.save_image).performClick();
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinchZoomsFromFittedSizeAndDragPansUpToTheEdgeThenPagerTakesOver() {
        ViewPager_Activity activity = open();
        // visible() has laid the pager out, so this page has its size and onSizeChanged has fitted
        // the picture.
        TouchImage_Activity page = (TouchImage_Activity) activity.mViewPager.getChildAt(0);
        float cx = page.getWidth() / 2f, cy = page.getHeight() / 2f;
        RectF fitted = page.shown();

        // Fingers 180 apart spread to 320 about the centre, so the picture grows and its left edge
        // passes 0.
        pinch(activity, cx, cy, 180, 320);
        RectF zoomed = page.shown();
        assertTrue(zoomed.width() > fitted.width() && zoomed.left < 0);

        // The zoomed page can still scroll right, so the pager leaves these 5 px to it and keeps
        // scroll 0.
        drag(activity, cx, cx + 5, cy);
        assertEquals(zoomed.left + 5, page.shown().left, 0.5);
        assertEquals(0, activity.mViewPager.getScrollX());
        // 300 px exceeds the overhang left of the view, so keepInside stops the left edge at 0.
        drag(activity, cx, cx + 300, cy);
        assertEquals(0, page.shown().left, 0.5);

        // The narrowing pinch is held at zoom 1, so the width comes back to the fitted one.
        pinch(activity, cx, cy, 300, 180);
        assertEquals(fitted.width(), page.shown().width(), 0.5);

        // Unzoomed, the same drag is the pager's.
        drag(activity, cx, cx - 60, cy);
        assertTrue(activity.mViewPager.getScrollX() > 0);
    }

    /**
     * One finger: down at from, then five even moves (from 100 to 150 gives 110, 120, … 150), then
     * up at to, all on row y.
     */
    private void drag(ViewPager_Activity activity, float from, float to, float y) {
        send(activity, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 5; i++) {
            send(activity, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y);
        }
        send(activity, MotionEvent.ACTION_UP, to, y);
    }

    private void pinch(ViewPager_Activity activity, float cx, float cy, float from, float to) {
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP name
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(activity, MotionEvent.ACTION_DOWN, cx - from / 2, cy);
        send(activity, MotionEvent.ACTION_POINTER_DOWN | second, cx - from / 2, cy, cx + from / 2, cy);
        for (int i = 1; i <= 10; i++) {
            // From 180 to 320, step 5 gives a span of 250, with the fingers at cx-125 and cx+125.
            float span = from + (to - from) * i / 10;
            send(activity, MotionEvent.ACTION_MOVE, cx - span / 2, cy, cx + span / 2, cy);
        }
        send(activity, MotionEvent.ACTION_POINTER_UP | second, cx - to / 2, cy, cx + to / 2, cy);
        send(activity, MotionEvent.ACTION_UP, cx - to / 2, cy);
    }

    /**
     * xy holds one x,y pair per pointer, with ids 0 to n-1; downTime stays 0 for every event.
     */
    private void send(ViewPager_Activity activity, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 20;
        activity.mViewPager.dispatchTouchEvent(
                MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
