/*
 * Shows news for one of eight cities, picked from a drop-down list in the action bar, plus a
 * banner ad in the AdLayout container. Each pick starts a CityNewsLoadTask that carries a category
 * number. On its worker thread the task stores that number in the category field and calls
 * fetchNews, which rebuilds newsItems from the returned JSON; the task then calls setupAdapter on
 * the UI thread. A tap sends the whole list and the tapped position to NewsDetail. n() releases
 * the ad view and cancels the latest load.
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
import android.widget.ArrayAdapter;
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

public class CityNewsFragment extends Fragment implements ActionBar.OnNavigationListener,AdapterView.OnItemClickListener {
	private ConnectionDetector connectionDetector;
	private JSONArray newsArray;
	private ListView listView;
	private ArrayList newsItems;
	private NewsAdapter newsAdapter;
	/** The banner ad view. */
	private AdView adView;
	/** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
	CityNewsLoadTask loadTask;
	/**
	 * Position i in this array leads to category i + 1 in onNavigationItemSelected, so reordering
	 * the names changes which category each label loads.
	 */
	private String[] cities = { "Ahmedabad", "Vadodara", "Surat", "Rajkot",
			"Katch", "Kheda_Anand", "North Gujarat", "Bhavnagar" };
	/**
	 * fetchNews reads this on the worker thread. Each CityNewsLoadTask sets it to its own category
	 * there, just before it fetches.
	 */
	String category="1"; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle mSavedInstanceState) {
		View rootView = inflater.inflate(R.layout.news_list, container, false);
		super.onCreate(mSavedInstanceState);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		// The eight city names become the action bar's drop-down, and selecting one calls
		// onNavigationItemSelected with its index. The action bar title is turned off.
		ArrayAdapter<String> array_adapter = new ArrayAdapter<String>(
				getActivity(),
				android.R.layout.simple_dropdown_item_1line, cities);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setListNavigationCallbacks(array_adapter, this);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setDisplayShowTitleEnabled(false);

		connectionDetector = new ConnectionDetector(getActivity());
		// This first load asks for category 1, the same category the drop-down's first entry,
		// Ahmedabad, loads.
		if (connectionDetector.isConnected()) {
			new CityNewsLoadTask(this,1).execute();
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

		adView.setAdListener(new CityNewsAdListener(this, adLayout,slide_in));
		// Set after the first load starts, yet setupAdapter still finds it, because the task's
		// result is delivered through the UI thread's queue only after onCreateView returns.
		listView = (ListView) rootView.findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	final void setupAdapter() {
		newsAdapter = new NewsAdapter(getActivity(), newsItems);
		listView.setAdapter(newsAdapter);
	}

	final void fetchNews() {
		// Emptied first, so a city whose fetch fails or returns an empty array shows no news
		// rather than the previous city's.
		newsItems = new ArrayList();
		try {
			// category is read here, on the worker thread, right after the running task has
			// written it, and is passed as the fetch's second argument.
			newsArray = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6\\bmrXg^plX]^mZbelXeZm^lm\u001fln[\\Zmb]6", category);
			if (newsArray.length() > 0) {
				// getString throws on a missing key, so the catch below drops just that element.
				// For example, 5 elements with one lacking modified_date give 4 rows.
				for (int index = 0; index < newsArray.length(); index++) {
					try {

						String id, title, img_url, content, modified_date;

						id = newsArray.getJSONObject(index).getString("id");
						title = newsArray.getJSONObject(index).getString("title");
						// The image value is the ShiftedStrings.getShiftedValue() string with the
						// element's image field appended.
						img_url = ShiftedStrings.getShiftedValue() + newsArray.getJSONObject(index).getString("image");
						content = newsArray.getJSONObject(index).getString("content");
						modified_date = newsArray.getJSONObject(index).getString("modified_date");

						HashMap<String, String> map = new HashMap<String, String>();

						map.put("id", id);
						map.put("title", title);
						map.put("image", img_url);
						map.put("content", content);
						map.put("modified_date", modified_date);

						/* add the items in the list */
						newsItems.add(map);
					} catch (Exception e) {
						Log.e("_TAG","Exception:- Error in get string!"+ e.toString());
					}
				}
			} else {
				// runs on the loader's worker thread, toasts need the UI thread
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getActivity(), "Oops! An error occured.",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

		} catch (Exception e) {
			// A failed fetch, or a failure reading the array's length, is only logged, with no
			// toast.
			Log.e("_TAG",
					"Exception:- Error in Http connection!" + e.toString());

		}
	}

	@Override
	public boolean onNavigationItemSelected(int position, long itemId) {
		// Position maps to category by adding one: picking Surat, position 2, starts a task for
		// category 3. Each pick starts a new task with its own progress dialog, and the last task
		// to start becomes loadTask.
		switch (position) {
		case 0:
			new CityNewsLoadTask(this,1).execute();
			break;
		case 1:
			new CityNewsLoadTask(this,2).execute();			
			break;
		case 2:
			new CityNewsLoadTask(this,3).execute();
			break;
		case 3:
			new CityNewsLoadTask(this,4).execute();
			break;
		case 4:
			new CityNewsLoadTask(this,5).execute();
			break;
		case 5:
			new CityNewsLoadTask(this,6).execute();
			break;
		case 6:
			new CityNewsLoadTask(this,7).execute();
			break;
		case 7:
			new CityNewsLoadTask(this,8).execute();
			break;
		}

		
		// Returning false reports the selection to the action bar as not handled.
		return false;
	}

	@Override
	public void i() {
		super.i();
	}

	@Override
	public void n() {
	    // adView is only set in onCreateView, hence the null check.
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

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), NewsDetail.class);
		intent.putExtra("POSITION", position);
		// For example, tapping the first row sends POSITION 0 with the list from the city loaded
		// last.
		intent.putExtra("LIST", newsItems);
		startActivity(intent);	
	}

}
