/*
 * Shows a list of news items fetched as a JSON array, with a banner ad placed in the AdLayout
 * container. When ConnectionDetector reports a connection, onCreateView starts a NewsLoadTask2.
 * The task calls fetchNews on a worker thread to rebuild newsItems, then calls setupAdapter on the
 * UI thread to show it. Tapping a row opens NewsDetail with the full list and the row's position.
 * n() destroys the ad view and cancels the load recorded in loadTask.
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

public class NewsListFragment2 extends Fragment implements AdapterView.OnItemClickListener {
	private ConnectionDetector connectionDetector;
	private JSONArray newsArray;
	private ListView listView;
	/**
	 * Each entry is a HashMap<String, String> with keys id, title, image, content and
	 * modified_date. Entries follow array order, minus any element that failed to parse.
	 */
	private ArrayList newsItems;
	private NewsAdapter newsAdapter;
	/** The banner ad view. */
	private AdView adView;
	/** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
	NewsLoadTask2 loadTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle mSavedInstanceState) {
		View rootView = inflater.inflate(R.layout.news_list, container, false);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		connectionDetector = new ConnectionDetector(getActivity());
		// No connection means no task and no adapter, only the toast; the banner below is
		// requested either way.
		if (connectionDetector.isConnected()) {
			new NewsLoadTask2(this).execute();
		} else {
			Toast.makeText(getActivity(),
					"You are not connected to internet!!",
					Toast.LENGTH_LONG).show();
		}

		final LinearLayout adLayout = (LinearLayout) rootView.findViewById(R.id.AdLayout);

		// Create an ad.
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
		adLayout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);
		
		final Animation slide_in = AnimationUtils.loadAnimation(this.getActivity(), R.anim.push_left_in);

		adView.setAdListener(new NewsAdListener2(this, adLayout, slide_in));
		// Ready before setupAdapter runs even though it is set after the task starts, because
		// onPostExecute is queued on the UI thread behind this method.
		listView = (ListView) rootView.findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	final void setupAdapter() {
		newsAdapter = new NewsAdapter(getActivity(), newsItems);
		listView.setAdapter(newsAdapter);
	}

	final void fetchNews() {
		try {
			// No category is passed as the second argument here.
			newsArray = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6^gm^kmZbgf^gmXeZm^lm", null);
			if (newsArray.length() > 0) {
				// Built fresh for each load that returns items; an empty array leaves the previous
				// list in place and only raises the toast.
				newsItems = new ArrayList();
				for (int index = 0; index < newsArray.length(); index++) {
					try {

						String id, title, img_url, content, modified_date;

						// A missing key makes getString throw and drops only this element. For
						// example, 4 elements with one lacking title give 3 maps.
						id = newsArray.getJSONObject(index).getString("id");
						title = newsArray.getJSONObject(index).getString(
								"title");
						// image holds the ShiftedStrings.getShiftedValue() string followed by the
						// element's image field.
						img_url = ShiftedStrings.getShiftedValue()
								+ newsArray.getJSONObject(index).getString(
										"image");
						content = newsArray.getJSONObject(index).getString(
								"content");
						modified_date = newsArray.getJSONObject(index)
								.getString("modified_date");

						HashMap<String, String> map = new HashMap<String, String>();

						map.put("id", id);
						map.put("title", title);
						map.put("image", img_url);
						map.put("content", content);
						map.put("modified_date", modified_date);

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
			// Failures of the fetch are only logged, with no toast, and newsItems is left
			// unchanged.
			Log.e("_TAG", "Exception:- Error in Http connection!" + e.toString());

		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		// Row position and list travel together: tapping the second row sends POSITION 1 with all
		// maps, so NewsDetail can pick the matching one.
		Intent intent = new Intent(getActivity(), NewsDetail.class);
		intent.putExtra("POSITION", position);
		intent.putExtra("LIST", newsItems);
		startActivity(intent);
	}

	@Override
	public void i() {
		super.i();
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
