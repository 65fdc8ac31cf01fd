/*
 * Checks MainActivity against the stub server. It covers the headlines at start, each drawer
 * section's feed and the detail intent that a row tap sends, the home button and the drawer, the
 * city dropdown, rotating mid-load, and offline and failed requests. It also presses each of the
 * exit dialog's three buttons. Loads finish on worker threads and reach the list only when the
 * main looper runs, so each test waits with awaitRows or waitFor instead of checking at once.
 */
package norverex.gujarati.newshunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTheFirstSectionWithoutTheEntryMissingAField() throws Exception {
        MainActivity activity = startMain();
        // The stub feed holds an entry missing a field, and only these two rows may show, so that
        // entry must be dropped, not shown blank.
        awaitRows(activity, R.id.listView1, "Headline one", "Headline three");
        assertEquals("Headlines", activity.getTitle().toString());
    }

    @Test
    public void eachSectionShowsItsOwnFeedAndATapOpensItsItem() throws Exception {
        MainActivity activity = startMain();
        // Expected rows for drawer positions 0 to 6 in order; the loop's index picks both this
        // array and the matching title in R.array.sections.
        String[][] sections = {
                {"Headline one", "Headline three"},
                {"Feed story one", "Feed story two"},
                {"List story one", "List story two"},
                {"List2 story one", "List2 story two", "List2 story three"},
                {"List3 story one", "List3 story two"},
                {"Article list one", "Article list two", "Article list three"},
                {"City 1 story one", "City 1 story two"}};
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        for (int position = 0; position < sections.length; position++) {
            drawer.performItemClick(null, position, position);
            awaitRows(activity, R.id.listView1, sections[position]);
            // The city section loads its first city twice: the tap waits until no load is running.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(activity.getResources().getStringArray(R.array.sections)[position], activity.getTitle().toString());
            ListView list = (ListView) activity.findViewById(R.id.listView1);
            // Tapping row 1 must open NewsDetail with that position and the whole loaded list as
            // extras.
            list.performItemClick(null, 1, 1);
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());
            assertEquals(1, detail.getIntExtra("POSITION", -1));
            // The list extra holds exactly as many items as rows were shown, so the detail pager
            // pages through the same entries.
            assertEquals(sections[position].length, ((List) detail.getSerializableExtra("LIST")).size());
        }
        drawer.performItemClick(null, 0, 0);
        awaitRows(activity, R.id.listView1, sections[0]);
        // The city section switches the action bar to a dropdown; going back to the headlines must
        // restore standard navigation.
        assertEquals(android.app.ActionBar.NAVIGATION_MODE_STANDARD, activity.getActionBar().getNavigationMode());
    }

    @Test
    public void theHomeButtonOpensAndClosesTheDrawer() throws Exception {
        MainActivity activity = startMain();
        View drawer = activity.findViewById(R.id.left_drawer);
        // The drawer starts closed.
        assertFalse(drawer.isShown());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawer.isShown());
        // While the drawer is open the title is the app name; choosing position 2 closes it and
        // titles the screen with that section.
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        ((ListView) drawer).performItemClick(null, 2, 2);
        assertFalse(drawer.isShown());
        assertEquals("News", activity.getTitle().toString());
        // Two presses in a row open the drawer and then close it again.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(drawer.isShown());
    }

    @Test
    public void aCityInTheDropdownShowsItsNewsAndACityWithoutNewsToasts() throws Exception {
        MainActivity activity = startMain();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 6, 6);
        awaitRows(activity, R.id.listView1, "City 1 story one", "City 1 story two");
        // Robolectric's spinner reports a selection twice, so each choice loads twice.
        activity.getActionBar().setSelectedNavigationItem(1);
        // Both loads of the city at index 1 fail, so two error toasts appear and the list ends
        // with no rows.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Oops! An error occured.", ShadowToast.getTextOfLatestToast());
        // With no texts this waits for zero rows, which also holds when the list has no adapter.
        awaitRows(activity, R.id.listView1);
        activity.getActionBar().setSelectedNavigationItem(2);
        // A city that has news replaces the empty list.
        awaitRows(activity, R.id.listView1, "City 3 story one", "City 3 story two");
    }

    @Test
    public void rotatingWhileASectionLoadsClosesItsDialogAndLoadsItAgain() throws Exception {
        // The controller is kept so that this same activity can be recreated in the middle of a
        // load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitRows(controller.get(), R.id.listView1, "Headline one", "Headline three");
        String server = System.getProperty("newshunt.server");
        try (ServerSocket silent = new ServerSocket(0)) {
            // A server that takes the request and never answers keeps the section loading.
            System.setProperty("newshunt.server", "http://localhost:" + silent.getLocalPort());
            ((ListView) controller.get().findViewById(R.id.left_drawer)).performItemClick(null, 5, 5);
            // Runs the fragment transaction now, so the section's load and its dialog start before
            // the dialog is captured.
            controller.get().getFragmentManager().executePendingTransactions();
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            // accept gives up after ten seconds, so the test fails instead of hanging if no
            // request arrives.
            silent.setSoTimeout(10000);
            // Once the request is accepted the section is surely loading; the property is restored
            // so the recreated activity reaches the stub server again.
            try (Socket request = silent.accept()) {
                System.setProperty("newshunt.server", server);
                controller.recreate();
                // Recreating must close the dialog of the interrupted load.
                assertFalse(loading.isShowing());
            }
        }
        // The recreated activity loads position 5, the article list, again instead of starting
        // over at the headlines.
        awaitRows(controller.get(), R.id.listView1, "Article list one", "Article list two", "Article list three");
    }

    @Test
    public void offlineToastsAndLoadsNothing() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes ConnectionDetector report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = startMain();
        assertEquals("You are not connected to internet!!", ShadowToast.getTextOfLatestToast());
        // Leaves time for any load to finish, so a null adapter after idling shows that none was
        // started.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ListView) activity.findViewById(R.id.listView1)).getAdapter());
    }

    @Test
    public void aFailedRequestLeavesTheListEmpty() throws Exception {
        // Nothing is expected to listen on port 1, so the request fails.
        System.setProperty("newshunt.server", "http://localhost:1");
        MainActivity activity = startMain();
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        // A failed load still sets an adapter, over a null list, and that adapter counts zero
        // rows.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void backAsksAndEachButtonDoesWhatItsListenerDoes() throws Exception {
        MainActivity activity = startMain();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and keeps the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first one is already finishing.
        MainActivity other = startMain();
        other.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }
}
