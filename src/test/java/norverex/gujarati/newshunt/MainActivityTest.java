package norverex.gujarati.newshunt;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTheFirstSectionsItems() throws Exception {
        MainActivity activity = startMain();
        assertEquals(Arrays.asList("Headline one", "Headline three"), loadedRows(activity, R.id.listView1));
        assertEquals("Headlines", activity.getTitle().toString());
    }
}
