/*
 * Fragment showing the magazine list. onCreateView checks connectivity and, when online, starts
 * MagazineListLoadTask, which calls loadMagazines on a background thread to fetch a JSON array and
 * build one map per magazine, then setupList on the UI thread to bind the maps to the ListView
 * through NewsAdapter. A banner ad is requested independently of the load. Tapping a row opens
 * SingleMagazine with that row's name, id and category, and n() cancels a running load and
 * releases the ad.
 */
package norverex.gujarati.newshunt;

import android.content.Intent;
import android.content.res.TypedArray;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class MagazineListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ConnectionDetector connectivity;
    /**
     * Icon resources indexed in parallel with the fetched JSON elements: element i gets icon i.
     */
    private TypedArray icons;
    private JSONArray magazines;
    private ListView listView;
    private AdView adView;
    /** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
    MagazineListLoadTask loadTask;
    /**
     * Raw list of HashMaps keyed id, name, url and category; loadMagazines fills it, and both
     * NewsAdapter and onItemClick read it by position.
     */
    private ArrayList magazineList;
    private NewsAdapter adapter;

    /**
     * Runs on the UI thread after loadMagazines; if the fetch failed or returned nothing,
     * magazineList is still null when passed to the adapter.
     */
    final void setupList() {
        adapter = new NewsAdapter("Hello", getActivity(), magazineList);
        listView.setAdapter(adapter);
    }

    /**
     * Called from MagazineListLoadTask on a background thread; builds one map per JSON element with
     * id, name, url and category.
     */
    final void loadMagazines() {
        try {
            magazines = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6fZ`Zsbg^l",
                    null);
            // Empty array: no list is built and a toast is posted through runOnUiThread, since
            // this method runs on a background thread.
            if (magazines.length() > 0) {
                this.magazineList = new ArrayList();
                for (int i = 0; i < magazines.length(); i++) {
                    try {
                        String magazineId = magazines.getJSONObject(i).getString("id");
                        String name = magazines.getJSONObject(i).getString("name");
                        // The "url" entry holds the string form of the icon resource id at
                        // position i, with -1 when that slot has no resource.
                        String resourceId = "" + icons.getResourceId(i, -1);
                        String category = magazines.getJSONObject(i).getString("category");
                        HashMap hashMap = new HashMap();
                        hashMap.put("id", magazineId);
                        hashMap.put("name", name);
                        hashMap.put("url", resourceId);
                        hashMap.put("category", category);
                        this.magazineList.add(hashMap);
                    } catch (Exception e) {
                        Log.e("_TAG", "Exception:- Error in get string!" + e.toString());
                    }
                }
                return;
            }
            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Oops! An error occured.", Toast.LENGTH_SHORT).show());
        } catch (Exception e) {
            // Network or parse failures are only logged, and magazineList keeps whatever value it
            // had.
            android.util.Log.e("_TAG", "Exception:- Error in Http connection!" + e.toString());
        } finally {
            // Recycled after every fetch, whatever it found; icons must not be read after this.
            this.icons.recycle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.news_list, viewGroup, false);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        // Obtained fresh for each view creation and recycled once on either branch: directly when
        // offline, or in the finally block of loadMagazines.
        icons = getResources().obtainTypedArray(R.array.magazine_icons);
        connectivity = new ConnectionDetector(getActivity());
        if (connectivity.isConnected()) {
            new MagazineListLoadTask(this).execute(new Void[0]);
        } else {
            icons.recycle();
            Toast.makeText(getActivity(), "You are not connected to internet!!", Toast.LENGTH_LONG).show();
        }
        // The banner is set up whether or not the device is online, so it appears even when the
        // list cannot load.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.AdLayout);
        this.adView = new AdView(getActivity());
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
        linearLayout.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
        this.adView.setAdListener(new ListAdListener(this, linearLayout, animation));
        listView = (ListView) view.findViewById(R.id.listView1);
        // The fragment handles row taps itself; rows map to magazineList by position.
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void n() {
        // adView is only set in onCreateView, so the null check covers n() running before any ad
        // was created.
        if (this.adView != null) {
            this.adView.destroy();
        }
        // A load still running is cancelled and its dialog closed, so neither outlives this screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            // Uses the task's own progressDialog, which onPreExecute creates before publishing the
            // task on this fragment.
            loadTask.progressDialog.dismiss();
        }
        super.n();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long id) {
        // Position i indexes magazineList directly, matching the adapter built from the same list.
        String title = (String) ((HashMap) magazineList.get(i)).get("name");
        String magazineId = (String) ((HashMap) magazineList.get(i)).get("id");
        String categoryId = (String) ((HashMap) magazineList.get(i)).get("category");
        Intent intent = new Intent(getActivity(), SingleMagazine.class);
        intent.putExtra("title", title);
        intent.putExtra("id", magazineId);
        intent.putExtra("cateid", categoryId);
        startActivity(intent);
    }
}
