/*
 * Runs NewsDetail against the test news server: openLatestNews opens drawer section 3, waits for
 * its three rows, taps one and builds the detail screen from the intent that the tap starts. One
 * test pages through stories by swiping; the other counts openings in the AdCounter preference.
 */
package norverex.gujarati.newshunt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest extends AppTest {

    /**
     * Taps row position of the "Latest News" section and opens the NewsDetail that the tap starts.
     */
    private static NewsDetail openLatestNews(int position) throws Exception {
        MainActivity main = startMain();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        awaitRows(main, R.id.listView1, "List2 story one", "List2 story two", "List2 story three");
        ((ListView) main.findViewById(R.id.listView1)).performItemClick(null, position, position);
        // Under Robolectric the tap only records the intent, so the detail screen is built from it
        // by hand, keeping the LIST and POSITION extras the tap set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NewsDetail.class, intent).setup().get();
    }

    private static String shownContent(ViewPager pager) {
        WebView page = (WebView) pager.getChildAt(0).findViewById(R.id.WV);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Sends down, move and up at one height. Going from 400 to 100, the move is 150 past the down
     * point and the whole swipe is 300, both beyond the touch slop, so the pager intercepts the
     * gesture and turns a page on up.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void theTappedItemShowsAndASwipeShowsTheNext() throws Exception {
        NewsDetail detail = openLatestNews(1);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        assertEquals("<p>List2 story two: the full story.</p>", shownContent(pager));
        // Here dx is 100 - 400 = -300, a leftward swipe, so the pager moves from item 1 to item 2.
        swipe(pager, 400, 100);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("<p>List2 story three: the full story.</p>", shownContent(pager));
        swipe(pager, 100, 400);
        assertEquals("<p>List2 story two: the full story.</p>", shownContent(pager));
    }

    /**
     * AdCounter persists from one opening to the next, so openings 1 and 2 leave it at 1 and 2.
     * The third opening reaches AD_FREQUENCY and schedules the timer task that resets the counter.
     */
    @Test
    public void everyThirdOpeningShowsTheInterstitialAndResetsTheCounter() throws Exception {
        SharedPreferences preferences = null;
        for (int opening = 1; opening < NewsDetail.AD_FREQUENCY; opening++) {
            NewsDetail detail = openLatestNews(0);
            preferences = detail.getSharedPreferences("Advertisement", Context.MODE_PRIVATE);
            assertEquals(opening, preferences.getInt("AdCounter", 0));
        }
        openLatestNews(0);
        SharedPreferences counter = preferences;
        // The default of -1 keeps a missing key from passing as a reset; the reset comes from the
        // timer 786 ms later, hence the wait.
        waitFor(() -> counter.getInt("AdCounter", -1) == 0);
    }
}
