/*
 * Shows a list of photo items fetched as a JSON array, with a banner ad in the AdLayout container.
 * onCreateView wires the list view first, then starts a PhotoNewsLoadTask when ConnectionDetector
 * reports a connection. The task runs fetchNews on a worker thread to build newsItems, four
 * strings per item. setupAdapter then binds the list on the UI thread through a NewsAdapter given
 * the "PM" argument. A tap opens PhotoNews with only the tapped item's id, and n() destroys the ad
 * view and cancels the load in loadTask.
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import apps.exammaster.gujaratisamachar.core.ConnectionDetector;
import apps.exammaster.gujaratisamachar.core.JsonHttpClient;
import apps.exammaster.gujaratisamachar.core.NewsAdapter;
import apps.exammaster.gujaratisamachar.core.ShiftedStrings;

public class PhotoNewsListFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private ListView listView;
	private ConnectionDetector connectionDetector;
	private JSONArray newsArray;
	private NewsAdapter newsAdapter;
	/**
	 * Raw list of HashMap<String, String> with keys id, title, image and url; onItemClick casts
	 * each entry back to that type.
	 */
	private ArrayList newsItems;
	private AdView adView;
	/** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
	PhotoNewsLoadTask loadTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle mSavedInstanceState) {
		View rootView = inflater.inflate(R.layout.news_list, container, false);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		listView = (ListView) rootView.findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);
		connectionDetector = new ConnectionDetector(getActivity());
		// Offline, the toast replaces the load and the list stays without an adapter; the ad is
		// still requested.
		if (connectionDetector.isConnected()) {
			new PhotoNewsLoadTask(this).execute();
		} else {
			Toast.makeText(getActivity(),
					"You are not connected to internet!!",
					Toast.LENGTH_LONG).show();
		}
		final LinearLayout adLayout = (LinearLayout) rootView.findViewById(R.id.AdLayout);
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
		
		adLayout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		final Animation slide_in = AnimationUtils.loadAnimation(this.getActivity(), R.anim.push_left_in);
		adView.setAdListener(new PhotoNewsAdListener(this, adLayout,slide_in));
		return rootView;
	}

	final void setupAdapter() {
		// Unlike the text lists, NewsAdapter is built here with an extra "PM" argument ahead of
		// the context.
		newsAdapter = new NewsAdapter("PM", getActivity(), newsItems);
		listView.setAdapter(newsAdapter);
	}

	final void fetchNews() {
		try {
			newsArray = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6leb]^lahpXahf^", null);
			if (newsArray.length() > 0) {
				// A new list is made for each non-empty result; an empty array only toasts and
				// leaves the old list.
				newsItems = new ArrayList();
				for (int index = 0; index < newsArray.length(); index++) {
					try {

						String id, title, img_url, video_url;

						// A missing id, title, image or url key makes getString throw and skips
						// the element. For example, 6 elements with one lacking url give 5 rows.
						id = newsArray.getJSONObject(index).getString("id");
						title = newsArray.getJSONObject(index).getString("title");
						// The image value is the ShiftedStrings.getShiftedValue() string with the
						// element's image field appended; url is stored as read.
						img_url = ShiftedStrings.getShiftedValue() + newsArray.getJSONObject(index).getString("image");
						video_url = newsArray.getJSONObject(index).getString("url");

						HashMap<String, String> map = new HashMap<String, String>();

						map.put("id", id);
						map.put("title", title);
						map.put("image", img_url);
						map.put("url", video_url);

						/* add the items in the list */
						newsItems.add(map);

					} catch (Exception e) {
						Log.e("_TAG", "Exception:- Error in get string!"
								+ e.toString());
					}
				}
			} else {
				// runs on the loader's worker thread, toasts need the UI thread
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getActivity(), "Oops! An error occured.", Toast.LENGTH_SHORT).show();
					}
				});
			}

		} catch (Exception e) {
			// Only logged: no toast is shown and newsItems is unchanged.
			Log.e("_TAG","Exception:- Error in Http connection!" + e.toString());

		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		// position is used directly as an index into newsItems. For example, tapping row 0 sends
		// the id of the first element that parsed.
		String object_id = (String) ((HashMap<String, String>) newsItems.get(position)).get("id");
		Intent intent = new Intent(getActivity(), PhotoNews.class);
		intent.putExtra("id", object_id);
		startActivity(intent);
	}

	@Override
	public void n() {
	    if (adView != null) {
	    	adView.destroy();
	    }
		// A load still running is cancelled and its dialog closed, so neither outlives this screen.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask.progressDialog.dismiss();
		}
		super.n();
	}

}
