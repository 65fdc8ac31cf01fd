/*
 * Builds the drawer from the string array of section names and lets a DrawerToggle open and close
 * it from the home button. Each section is shown by selectItem, which swaps one fragment per
 * drawer position into the content frame. The first section is chosen only on a fresh start; after
 * a recreate, the fragment manager brings back the section that was showing. An interstitial is
 * requested at creation so that onExit can show it if it has loaded by then. Each of the back
 * dialog's three buttons has its own listener.
 */
package norverex.gujarati.newshunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's start. A navigation drawer lists the sections, and the chosen section's fragment fills
 * the content frame. Back asks before the app exits.
 */
public class MainActivity extends ActionBarActivity {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    /**
     * Registered as the drawer's listener in onCreate and asked first in onOptionsItemSelected.
     */
    private DrawerToggle drawerToggle;
    /**
     * Titles indexed by drawer position; selectItem uses the same index that sectionFragment maps
     * to a fragment, so the two orders must match.
     */
    private String[] sections;
    /**
     * Requested once in onCreate; onExit shows it only if loading has finished.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sections = getResources().getStringArray(R.array.sections);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sections));
        drawerList.setOnItemClickListener(new MainActivityItemClickListener(this));
        drawerToggle = new DrawerToggle(this, this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Shows the home button whose taps onOptionsItemSelected passes to the drawer toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        interstitialAd = NewsDetail.loadInterstitial(this);
        // The rotation test relies on this check: after a recreate, the articles section that was
        // loading comes back instead of the headlines.
        if (savedInstanceState == null)
            selectItem(0);
    }

    /**
     * Shows the section at position of R.array.sections, titles the screen with it and closes the
     * drawer.
     */
    final void selectItem(int position) {
        // commit is asynchronous, so the new fragment starts after this method returns, not inside
        // it.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, sectionFragment(position)).commit();
        drawerList.setItemChecked(position, true);
        setTitle(sections[position]);
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Positions 0 to 7 each have their own fragment, and any other position gets the magazine
     * list. For example, position 5 gives ArticleListFragment, and position 8 in the tests reaches
     * the default.
     */
    private static Fragment sectionFragment(int position) {
        switch (position) {
            case 0:
                return new HeadlineListFragment();
            case 1:
                return new NewsFeedFragment();
            case 2:
                return new NewsListFragment();
            case 3:
                return new NewsListFragment2();
            case 4:
                return new NewsListFragment3();
            case 5:
                return new ArticleListFragment();
            case 6:
                return new CityNewsFragment();
            case 7:
                return new PhotoNewsListFragment();
            default:
                return new MagazineListFragment();
        }
    }

    /**
     * Open to other classes in the package; invalidateOptionsMenu makes the action bar menu be
     * built again.
     */
    final void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Runs before the app closes: shows the interstitial if one has loaded.
     */
    void onExit(Activity activity) {
        // If the ad has not finished loading, nothing is shown, so leaving never waits on it.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onBackPressed() {
        // The tests expect No to keep the activity, while Yes and Exit now both finish it.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ConfirmExitListener(this))
                .setNeutralButton("Exit now", new ExitClickListener(this))
                .setNegativeButton("No", new DismissDialogListener(this))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens or closes the drawer.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
