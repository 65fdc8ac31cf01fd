package norverex.gujarati.newshunt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Pages through a news list (extra "LIST") from the tapped item (extra "POSITION"), each page the
 * item's HTML content.
 */
public class NewsDetail extends ActionBarActivity {

    /**
     * Openings counted in AdCounter before an opening shows the interstitial.
     */
    static final int AD_FREQUENCY = 3;
    static final long INTERSTITIAL_DELAY = 786L;

    ArrayList pages;
    InterstitialAd interstitialAd;
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pages = (ArrayList) getIntent().getSerializableExtra("LIST");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new NewsPagerAdapter(this));
        pager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdLayout);
        bannerAd = loadBanner(this, adLayout);
        bannerAd.setAdListener(new NewsDetailAdListener(this, adLayout, AnimationUtils.loadAnimation(this, R.anim.push_up)));
        interstitialAd = loadInterstitial(this);
        countOpening(this, new NewsDetailTimerTask(this));
    }

    /**
     * Adds a banner to adLayout and loads it; the caller sets its listener.
     */
    static AdView loadBanner(Activity activity, LinearLayout adLayout) {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdUnitId(activity.getResources().getString(R.string.Banner_Ad));
        adLayout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        return banner;
    }

    static InterstitialAd loadInterstitial(Activity activity) {
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getResources().getString(R.string.Interstitial_Ad));
        interstitial.loadAd(new AdRequest.Builder().build());
        return interstitial;
    }

    /**
     * Adds one to AdCounter in the preferences "Advertisement"; once it reaches AD_FREQUENCY, a
     * timer runs showTask, which shows the interstitial and resets the counter.
     */
    static void countOpening(Activity activity, TimerTask showTask) {
        SharedPreferences preferences = activity.getSharedPreferences("Advertisement", Context.MODE_PRIVATE);
        int counter = preferences.getInt("AdCounter", 0) + 1;
        preferences.edit().putInt("AdCounter", counter).commit();
        if (counter >= AD_FREQUENCY)
            new Timer().schedule(showTask, INTERSTITIAL_DELAY);
    }

    /**
     * Called from the timer's thread.
     */
    void showInterstitial() {
        runOnUiThread(new NewsDetailAdRunnable(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }
}
