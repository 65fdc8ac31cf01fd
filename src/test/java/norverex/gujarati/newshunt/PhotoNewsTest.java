/*
 * Opens photo stories from drawer section 7 against the test news server and checks what PhotoNews
 * shows. It covers a story's text with one pager page per photo, a toast when a photo's file is
 * missing, and an error toast with an empty title when the story id is unknown.
 */
package norverex.gujarati.newshunt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoNewsTest extends AppTest {

    private static PhotoNews openStory(int position) throws Exception {
        MainActivity main = startMain();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 7, 7);
        awaitRows(main, R.id.listView1, "Photo story one", "Photo story two");
        ((ListView) main.findViewById(R.id.listView1)).performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PhotoNews story = Robolectric.buildActivity(PhotoNews.class, intent).setup().get();
        // The pager's adapter is null until LoadPhotoNewsTask has parsed the story, so its
        // presence marks the end of the load.
        waitFor(() -> story.imagePager.getAdapter() != null);
        return story;
    }

    @Test
    public void aTappedStoryShowsItsTextAndOnePagePerPhoto() throws Exception {
        PhotoNews story = openStory(0);
        assertEquals("Photo story one", ((TextView) story.findViewById(R.id.photo_title)).getText().toString());
        assertEquals("2024-05-08 08:00", ((TextView) story.findViewById(R.id.photo_date)).getText().toString());
        assertEquals("Photo story one, photo 1.", ((TextView) story.findViewById(R.id.photo_content)).getText().toString().trim());
        // Story one has three photos, hence three pages.
        assertEquals(3, ((ViewPager) story.findViewById(R.id.photo_pager)).getAdapter().getCount());
    }

    @Test
    public void aPhotoTheServerLacksToastsWhyItFailed() throws Exception {
        PhotoNews story = openStory(1);
        ViewPager pager = (ViewPager) story.findViewById(R.id.photo_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Turning to page 1 builds that page, and its image load fails because the server lacks
        // the file; the loader's failure reason is then toasted.
        pager.setCurrentItem(1);
        waitFor(() -> "Input/Output error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStoryTheServerNoLongerHasToastsAndShowsNoText() throws Exception {
        // Built straight from an intent with id 899, for which the server has no story, without
        // going through the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoNews.class).putExtra("id", "899");
        PhotoNews story = Robolectric.buildActivity(PhotoNews.class, intent).setup().get();
        // The progress dialog closing marks the end of the failed load.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Oops! An error occured.", ShadowToast.getTextOfLatestToast());
        assertEquals("", story.titleView.getText().toString());
    }
}
