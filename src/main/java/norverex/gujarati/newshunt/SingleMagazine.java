package norverex.gujarati.newshunt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import apps.exammaster.gujaratisamachar.core.ConnectionDetector;
import apps.exammaster.gujaratisamachar.core.NewsAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Paged list of one magazine's items. Each page is fetched from the current offset, and tapping an
 * item opens MagazineContent.
 */
public class SingleMagazine extends ActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    String magazineId;
    private ListView listView;
    Button prevButton;
    Button nextButton;
    ArrayList items;
    private NewsAdapter magazineAdapter;
    JSONArray jsonData;
    /**
     * Start index of the shown page. It only moves in steps of 11, so it stays a multiple of 11,
     * and 0 means the first page.
     */
    int offset = 0;
    String categoryId;
    String magazineTitle;
    private ConnectionDetector connectionChecker;
    private AdView bannerAd;
    /** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
    MagazineLoadTask loadTask;
    InterstitialAd interstitialAd;
    /**
     * Created once, so every call to showInterstitial posts the same runnable.
     */
    private Runnable uiRunnable = new MagazineRunnable(this);

    /**
     * Fetch intent extras from previous activity.
     */
    private void readIntentExtras() {

        // Precondition: the launching intent carries extras with "id", "title" and "cateid". A
        // missing key leaves that field null.
        Bundle extras = getIntent().getExtras();
        magazineId = extras.getString("id");
        magazineTitle = extras.getString("title");
        categoryId = extras.getString("cateid");
        Log.d("_TAG", "Got intent data: " + magazineId + " " + magazineTitle + " " + categoryId);
    }

    /**
     * Binds the retrieved items to the list
     */
    final void bindAdapter() {
        // A new adapter is built on every call, so each loaded page replaces the list rather than
        // adding to it.
        magazineAdapter = new NewsAdapter(this, items);
        listView.setAdapter(magazineAdapter);
    }

    /**
     * Sets up the banner ad to be displayed on the bottom.
     */
    private void setupBannerAd() {
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdLayout);
        // The container starts hidden. MagazineAdListener is handed the container and the slide
        // animation.
        adLayout.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(getResources().getString(R.string.Banner_Ad));
        adLayout.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        Animation slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up);
        bannerAd.setAdListener(new MagazineAdListener(this, adLayout, slideAnimation));
    }

    /**
     * Sets up the interstitial ad. This ad will be displayed on magazineDetails view close.
     */
    private void setupInterstitialAd() {
        // Loaded in onCreate, so the request starts long before the exit path calls
        // scheduleInterstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial ad after a short delay.
     */
    public void scheduleInterstitial() {
        // A fresh Timer per call. The task runs on the timer's own thread 786 ms later, after both
        // callers have already called finish(), then cancels the timer.
        Timer timer = new Timer();
        TimerTask task = new MagazineTimerTask(this, timer);
        timer.schedule(task, NewsDetail.INTERSTITIAL_DELAY);
    }

    /**
     * Posts to the UI thread, because a timer-thread caller may not touch views.
     */
    protected void showInterstitial() {
        runOnUiThread(uiRunnable);
    }

    @Override
    public void onBackPressed() {
        // Scheduled before finish(), so the delayed task still fires while the activity closes.
        scheduleInterstitial();
        finish();
    }

    /**
     * Handles the click events for next and previous buttons.
     *
     * @param view The view being clicked.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_left:
                // On the first page there is nothing earlier to load, so only a hint is shown.
                if (offset == 0)
                    Toast.makeText(SingleMagazine.this, "You have reached at first page!", Toast.LENGTH_SHORT).show();
                else {
                    // Steps back one page of 11, for example offset 22 becomes 11.
                    offset = offset - 11;
                    new MagazineLoadTask(this, magazineId, categoryId, offset).execute();
                }
                prevButton.setEnabled(false);
                break;
            case R.id.btn_right:
                // Advances one page of 11, for example offset 11 becomes 22.
                offset = offset + 11;
                new MagazineLoadTask(this, magazineId, categoryId, offset).execute();
                nextButton.setEnabled(false);
                break;
        }
    }

    /**
     * Initialize activity state.
     *
     * @param savedInstanceState The old saved instance state from previous activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.magazine_10list);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.lv10);
        listView.setOnItemClickListener(this);
        prevButton = (Button) findViewById(R.id.btn_left);
        nextButton = (Button) findViewById(R.id.btn_right);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Extras must be read before setTitle and the first load, which both use them.
        readIntentExtras();
        setupBannerAd();
        setupInterstitialAd();
        setTitle(magazineTitle);
        connectionChecker = new ConnectionDetector(this);
        // Without a connection nothing is loaded and the list stays empty until the activity is
        // recreated.
        if (connectionChecker.isConnected())
            new MagazineLoadTask(this, magazineId, categoryId, offset).execute();
        else
            Toast.makeText(SingleMagazine.this, "You are not connected to internet!!", Toast.LENGTH_LONG).show();
    }

    /**
     * Called when the activity is being destroyed.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();
        // A load still running is cancelled and its dialog closed, so neither outlives this screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called when one of the magazine items is clicked.
     *
     * @param adapterView The view adapter being clicked.
     * @param view        The view being clicked.
     * @param position    The position of the view.
     * @param row_id      The row id of the clicked element.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long row_id) {

        // Assumes items holds HashMaps with a string "id", and that position indexes items
        // directly.
        String id = (String) ((HashMap) items.get(position)).get("id");
        Intent intent = new Intent(this, MagazineContent.class);
        // The content screen reads the key "_id", not "id".
        intent.putExtra("_id", id);
        startActivity(intent);
    }

    /**
     * Handles the backpress on the magazineDetails activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // The Up button behaves like back: it schedules the interstitial, then closes.
            case android.R.id.home:
                scheduleInterstitial();
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sets the title of the magazineDetails at the top.
     *
     * @param title The title of the magazineDetails.
     */
    @Override
    @SuppressLint("InflateParams")
    public void setTitle(CharSequence title) {

        // Replaces the plain title with a view inflated from custom_tv. The null root is used
        // because the view has no parent when it is inflated.
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.custom_tv, null);
        TextView tv = (TextView) v.findViewById(R.id.title);
        tv.setText(title);
        getSupportActionBar().setCustomView(v);
    }
}
