/*
 * Drives the magazine section against the stub server. The drawer's last entry lists three
 * magazines, each with its own drawable icon, and a tap opens SingleMagazine with its first eleven
 * articles. One test checks the custom title, the banner, opening an article in MagazineContent's
 * WebView, and back finishing the screen. The other turns pages with the left and right buttons:
 * it checks the first-page toast, a one-row second page, and that a failed third page leaves the
 * rows already shown.
 */
package norverex.gujarati.newshunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MagazineTest extends AppTest {

    /**
     * Eleven rows make a full page; article 12 alone fills page two.
     */
    private static final String[] FIRST_PAGE = {
            "Magazine one article 1", "Magazine one article 2", "Magazine one article 3", "Magazine one article 4",
            "Magazine one article 5", "Magazine one article 6", "Magazine one article 7", "Magazine one article 8",
            "Magazine one article 9", "Magazine one article 10", "Magazine one article 11"};

    private static SingleMagazine openFirstMagazine() throws Exception {
        // Drawer position 8 is past the numbered cases, so sectionFragment's default shows the
        // magazine list.
        MainActivity main = startMain();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 8, 8);
        awaitRows(main, R.id.listView1, "Magazine one", "Magazine two", "Magazine three");
        ListView list = (ListView) main.findViewById(R.id.listView1);
        int[] icons = {R.drawable.magazine_icon_1, R.drawable.magazine_icon_2, R.drawable.magazine_icon_3};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = (ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.row_image);
            // Each icon must come from its resource id, which NewsAdapter parses from the row's
            // "url" string.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        list.performItemClick(null, 0, 0);
        // The tap only records an intent, so the test builds SingleMagazine from that intent
        // itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SingleMagazine magazine = Robolectric.buildActivity(SingleMagazine.class, intent).setup().get();
        awaitRows(magazine, R.id.lv10, FIRST_PAGE);
        return magazine;
    }

    @Test
    public void aMagazineOpensTitledWithItsNameAndATapShowsTheArticle() throws Exception {
        SingleMagazine magazine = openFirstMagazine();
        assertEquals("Magazine one", ((TextView) magazine.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
        // The banner's container starts hidden, and its listener shows it once the ad has loaded.
        assertTrue(magazine.findViewById(R.id.AdLayout).isShown());
        ((ListView) magazine.findViewById(R.id.lv10)).performItemClick(null, 2, 2);
        Intent intent = shadowOf(magazine).getNextStartedActivity();
        MagazineContent content = Robolectric.buildActivity(MagazineContent.class, intent).setup().get();
        // The content loads off the main thread, so this waits until the WebView has received
        // data.
        waitFor(() -> shadowOf(content.webView).getLastLoadDataWithBaseURL() != null);
        // The body names article 1003, which shows that the tap at position 2 opened the third
        // row's article.
        assertEquals("<h1>Magazine one article 3</h1><p>Body of article 1003.</p>",
                shadowOf(content.webView).getLastLoadDataWithBaseURL().data);
        magazine.onBackPressed();
        // On this screen back finishes at once, without MainActivity's exit dialog.
        assertTrue(magazine.isFinishing());
    }

    @Test
    public void nextAndPreviousTurnPagesOfElevenWithinTheMagazine() throws Exception {
        SingleMagazine magazine = openFirstMagazine();
        magazine.findViewById(R.id.btn_left).performClick();
        // Left on the first page only toasts and loads nothing.
        assertEquals("You have reached at first page!", ShadowToast.getTextOfLatestToast());
        magazine.findViewById(R.id.btn_right).performClick();
        awaitRows(magazine, R.id.lv10, "Magazine one article 12");
        magazine.findViewById(R.id.btn_right).performClick();
        // The server fails page three: the test waits for the error toast, then checks that page
        // two's row is still listed.
        waitFor(() -> "Oops! An error occured.".equals(ShadowToast.getTextOfLatestToast()));
        awaitRows(magazine, R.id.lv10, "Magazine one article 12");
        magazine.findViewById(R.id.btn_left).performClick();
        magazine.findViewById(R.id.btn_left).performClick();
        awaitRows(magazine, R.id.lv10, FIRST_PAGE);
    }
}
