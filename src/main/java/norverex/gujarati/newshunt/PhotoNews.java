package norverex.gujarati.newshunt;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import apps.exammaster.gujaratisamachar.core.ConnectionDetector;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * One photo story (extra "id"): its title, date, HTML content and a pager of its photos, filled by
 * LoadPhotoNewsTask.
 */
public class PhotoNews extends ActionBarActivity {

    String newsId;
    JSONArray jsonData;
    TextView titleView;
    TextView modifiedDateView;
    TextView contentView;
    ViewPager imagePager;
    /**
     * One map per photo, the picture's URL under "image".
     */
    ArrayList<HashMap<String, String>> photoList;
    InterstitialAd interstitialAd;
    private AdView bannerAd;
    /** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
    LoadPhotoNewsTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_news);
        newsId = getIntent().getStringExtra("id");
        titleView = (TextView) findViewById(R.id.photo_title);
        modifiedDateView = (TextView) findViewById(R.id.photo_date);
        contentView = (TextView) findViewById(R.id.photo_content);
        imagePager = (ViewPager) findViewById(R.id.photo_pager);
        if (new ConnectionDetector(this).isConnected())
            new LoadPhotoNewsTask(this).execute();
        else
            Toast.makeText(this, "You are not connected to internet!!", Toast.LENGTH_LONG).show();
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdLayout);
        bannerAd = NewsDetail.loadBanner(this, adLayout);
        bannerAd.setAdListener(new PhotoNewsAdListener2(this, adLayout, AnimationUtils.loadAnimation(this, R.anim.push_up)));
        interstitialAd = NewsDetail.loadInterstitial(this);
        NewsDetail.countOpening(this, new PhotoNewsTimerTask(this));
    }

    /**
     * Called from the timer's thread.
     */
    void showInterstitial() {
        runOnUiThread(new PhotoNewsAdRunnable(this));
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        // A load still running is cancelled and its dialog closed, so neither outlives this screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
