/*
 * Fragment that lists news articles from a JSON feed. If the device is connected, onCreateView
 * starts a FeedLoadTask. It also adds a smart banner, whose FeedAdListener reveals or hides the
 * container, and wires up item clicks. The task calls fetchNews on a background thread to fill
 * newsList with one map per article, then calls updateAdapter on the UI thread to display it. A
 * click opens NewsDetail with the whole list and the tapped position, and n() destroys the banner
 * and cancels any running load.
 */
package norverex.gujarati.newshunt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import apps.exammaster.gujaratisamachar.core.ConnectionDetector;
import apps.exammaster.gujaratisamachar.core.JsonHttpClient;
import apps.exammaster.gujaratisamachar.core.NewsAdapter;
import apps.exammaster.gujaratisamachar.core.ShiftedStrings;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class NewsFeedFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	private JSONArray newsArray;
	private ListView listView;
	private ConnectionDetector connectionDetector;
	/**
	 * Raw ArrayList of string maps. fetchNews writes it on the load thread, and updateAdapter and
	 * onItemClick read it on the UI thread.
	 */
	private ArrayList newsList;
	private NewsAdapter newsAdapter;
	AdView adView;
	/** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
	FeedLoadTask loadTask;
	
	public NewsFeedFragment() {}

    /**
     * FeedLoadTask calls this on the UI thread after fetchNews; each call builds a new adapter
     * over newsList instead of refreshing the old one.
     */
    final void updateAdapter() {
    	newsAdapter = new NewsAdapter(getActivity(), newsList);
    	listView.setAdapter(newsAdapter);
    }
    
    /**
     * Runs on FeedLoadTask's background thread, so any UI work here must go through runOnUiThread.
     * A non-empty array replaces newsList. An empty array or a failed request leaves newsList with
     * its earlier value.
     */
    final void fetchNews() {
		try {
			newsArray = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6mhilmhkb^l", null);
			if (newsArray.length() > 0) {
				newsList = new ArrayList<HashMap<String, String>>();

				for (int i = 0 ; i < newsArray.length() ; i++ ) {
					String id = null;
					String title = null;
					String image = null;
					String content = null;
					String modified = null;
					// Each entry needs all five keys; a missing key skips just that entry and logs
					// it.
					try {
						id = newsArray.getJSONObject(i).getString("id");
						title = newsArray.getJSONObject(i).getString("title");
						image = ShiftedStrings.getShiftedValue() + newsArray.getJSONObject(i).getString("image");
						content = newsArray.getJSONObject(i).getString("content");
						modified = newsArray.getJSONObject(i).getString("modified_date");
						HashMap<String, String> keyValue = new HashMap<String, String>();
						keyValue.put("id", id);
						keyValue.put("title", title);
						keyValue.put("image", image);
						keyValue.put("content", content);
						keyValue.put("modified_date", modified);
						newsList.add(keyValue);
					} catch (Exception e) {
						Log.e("_TAG", "Exception:- Error in get string!" +e.toString());
					}
				}
			} else {
				getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Oops! An error occured.", Toast.LENGTH_SHORT).show());
			}

		} catch (Exception e) {
			Log.e("_TAG", "Exception:- Error in Http connection!" +e.toString());
		}
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.news_list, container, false);
		
		super.onCreate(savedInstanceState);
		
		((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		
		connectionDetector = new ConnectionDetector(
				getActivity());

		// When offline, no task starts and only a toast appears; the banner below is still
		// requested.
		if (connectionDetector.isConnected()) {
			new FeedLoadTask(this).execute();
		} else {
			Toast.makeText(getActivity(), "Please Connect with Internet !!",
					Toast.LENGTH_LONG).show();
		}
		
		// Create an ad.
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.AdLayout);
	
        adView = new AdView(getActivity());
        // SMART_BANNER sizes the ad to the width of the screen.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
        layout.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);

        // Once the ad request resolves, this listener either animates the container into view or
        // collapses it.
        adView.setAdListener(new FeedAdListener(this, layout, animation));

		listView = (ListView) rootView.findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);

		return rootView;
	}

	@Override
	public void i() {
		super.i();
	}

	@Override
	public void n() {
		// Releases the banner's resources before the superclass teardown; the null check covers a
		// fragment whose view was never created.
		if (adView != null) adView.destroy();
		// A load still running is cancelled and its dialog closed, so neither outlives this screen.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask.progressDialog.dismiss();
		}
		super.n();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// The whole list travels in the intent, so NewsDetail gets every row plus the index of the
		// tapped one.
		Intent intent = new Intent(getActivity(), NewsDetail.class);
    	intent.putExtra("POSITION", position);
    	intent.putExtra("LIST", newsList);
    	startActivity(intent);
	}
}
