package norverex.gujarati.newshunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Runs each test against the news server from stubs/, started in-process on a free port.
 */
abstract class AppTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(0, new File("stubs/newsserver/data"));
        System.setProperty("newshunt.server", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper until condition holds; loads finish on worker threads.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out");
            Thread.sleep(20);
        }
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The text of each row that list's adapter shows, or none while it has no adapter.
     */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.row_title)).getText().toString());
        return texts;
    }

    /**
     * Waits until the list listId in activity shows rows with exactly these texts.
     */
    static void awaitRows(android.app.Activity activity, int listId, String... expected) throws InterruptedException {
        List<String> wanted = Arrays.asList(expected);
        try {
            waitFor(() -> rows((ListView) activity.findViewById(listId)).equals(wanted));
        } catch (AssertionError e) {
            assertEquals(wanted, rows((ListView) activity.findViewById(listId)));
        }
    }
}
