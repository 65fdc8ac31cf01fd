/*
 * Shows a list of news objects from a JSON feed, with a banner ad in AdLayout. onCreateView starts
 * an OwnerLoadTask when a connection is reported. loadItems is written for a background thread,
 * since it posts its toast with runOnUiThread. bindAdapter must follow it on the main thread
 * because it sets the list's adapter. Taps open NewsDetail, and n() destroys the ad and cancels
 * the task stored in loadTask.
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

import apps.exammaster.gujaratisamachar.core.ConnectionDetector;
import apps.exammaster.gujaratisamachar.core.JsonHttpClient;
import apps.exammaster.gujaratisamachar.core.NewsAdapter;
import apps.exammaster.gujaratisamachar.core.ShiftedStrings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class NewsListFragment3 extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private JSONArray jsonItems;
    private NewsAdapter adapter;
    private ConnectionDetector connectionChecker;
    AdView bannerAd;
    /** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
    OwnerLoadTask loadTask;
    /**
     * Holds one string HashMap per parsed object under the keys id, title, image, content and
     * modified_date; rows, taps and NewsDetail all index into it.
     */
    private ArrayList items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.news_list, container, false);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        connectionChecker = new ConnectionDetector(getActivity());
        // Starting the load before listView is assigned only works if binding runs after this
        // method returns. Without a connection no task starts, so the list stays empty.
        if (connectionChecker.isConnected())
            new OwnerLoadTask(this).execute();
        else
            Toast.makeText(getActivity(), "You are not connected to internet!!", Toast.LENGTH_LONG).show();

        LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.AdLayout);
        bannerAd = new AdView(getActivity());
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(getResources().getString(R.string.Banner_Ad));
        adLayout.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        Animation slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
        bannerAd.setAdListener(new FragmentAdListener(this, adLayout, slideAnimation));

        listView = (ListView) view.findViewById(R.id.listView1);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void n() {

        if (bannerAd != null)
            bannerAd.destroy();
        // A load still running is cancelled and its dialog closed, so neither outlives this screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.progressDialog.dismiss();
        }
        super.n();
    }

    /**
     * Loads and Parses all the items from internet
     *
     */
    final void loadItems() {

        try {
            // The second argument is null here, while LoadPhotoNewsTask passes a story id. A
            // thrown error, from the request or from reading the array, is logged by the outer
            // catch, and items keeps its previous value.
            jsonItems = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6[nlbg^llXeZm^lm", null);
            if (jsonItems.length() > 0) {
                // items is replaced only when the array has entries, so an empty reply keeps an
                // earlier list.
                items = new ArrayList();
                for (int i = 0; i < jsonItems.length(); i++) {
                    // One bad object is skipped without stopping the loop. With 5 objects where
                    // the third lacks image, items holds 4 maps, and tapping row 2 opens array
                    // index 3.
                    try {
                        String id = jsonItems.getJSONObject(i).getString("id");
                        String title = jsonItems.getJSONObject(i).getString("title");
                        String image = ShiftedStrings.getShiftedValue() + jsonItems.getJSONObject(i).getString("image");
                        String content = jsonItems.getJSONObject(i).getString("content");
                        String modified_date = jsonItems.getJSONObject(i).getString("modified_date");
                        HashMap map = new HashMap();
                        map.put("id", id);
                        map.put("title", title);
                        map.put("image", image);
                        map.put("content", content);
                        map.put("modified_date", modified_date);
                        items.add(map);
                    } catch (Exception e) {
                        Log.e("_TAG", "Exception:- Error in get string!" + e.toString());
                    }
                }
            } else {
                // Toasts belong on the main thread, so the message is posted to it from here.
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Oops! An error occured.", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            Log.e("_TAG", "Exception:- Error in Http connection!" + e.toString());
        }
    }

    /**
     * Binds the retrieved items to the list
     *
     */
    final void bindAdapter() {

        // Each call swaps in a new NewsAdapter over the current items instead of notifying the old
        // one.
        adapter = new NewsAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }

    /**
     * Handles the click event on any items of the list
     * Opens NewsDetail at the clicked position
     *
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long row_id) {

        // Because the adapter wraps items, position is also the index into items; the whole list
        // is sent as a Serializable extra, which an ArrayList of HashMap allows.
        Intent intent;
        intent = new Intent(getActivity(), NewsDetail.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("LIST", items);
        startActivity(intent);
    }
}
