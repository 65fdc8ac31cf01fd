package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import apps.exammaster.gujaratisamachar.core.ConnectionDetector;

import com.google.android.gms.ads.AdView;

/**
 * One magazine article (extra "_id"), its HTML shown in a WebView by ContentLoadTask.
 */
public class MagazineContent extends ActionBarActivity {

    String contentId;
    WebView webView;
    ProgressDialog progressDialog;
    private AdView bannerAd;
    /** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
    ContentLoadTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magazine_content);
        contentId = getIntent().getStringExtra("_id");
        webView = (WebView) findViewById(R.id.webView);
        if (new ConnectionDetector(this).isConnected())
            new ContentLoadTask(this).execute(new Void[0]);
        else
            Toast.makeText(this, "You are not connected to internet!!", Toast.LENGTH_LONG).show();
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdLayout);
        bannerAd = NewsDetail.loadBanner(this, adLayout);
        bannerAd.setAdListener(new ContentAdListener(this, adLayout, AnimationUtils.loadAnimation(this, R.anim.push_up)));
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        // A load still running is cancelled and its dialog closed, so neither outlives this screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
