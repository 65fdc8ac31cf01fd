/*
 * Lists news objects fetched as a JSON array, with a banner ad in its own layout. onCreateView
 * starts a LoadNewsTask when a connection is reported. The task runs loadItems on a background
 * thread to rebuild items, then bindAdapter on the main thread to show them. A tap opens
 * NewsDetail with the whole list and the tapped position. n() stops a load still running through
 * loadTask, which the task sets on itself.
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

public class HeadlineListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private JSONArray jsonItems;
    private NewsAdapter adapter;
    private ConnectionDetector connectionChecker;
    private AdView bannerAd;
    /** The latest load, set as it starts; cancelled, with its dialog, at destroy. */
    LoadNewsTask loadTask;
    /**
     * One HashMap of strings per parsed object, keyed id, title, image, content and modified_date;
     * the adapter and NewsDetail both read this list.
     */
    private ArrayList items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.news_list, container, false);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        connectionChecker = new ConnectionDetector(getActivity());
        // The task starts before listView is found below, which works because onPostExecute, where
        // bindAdapter runs, is posted to the main thread and cannot run until this method returns.
        // Offline, only the toast shows and the list gets no adapter.
        if (connectionChecker.isConnected())
            new LoadNewsTask(this).execute();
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
        bannerAd.setAdListener(new ListAdListener2(this, adLayout, slideAnimation));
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
     * Called from LoadNewsTask.doInBackground. A failed request or parse is logged, and an empty
     * array shows a toast; both leave items as it was.
     */
    final void loadItems() {

        try {
            jsonItems = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6gZmbhgZeXeZm^lm", null);
            if (jsonItems.length() > 0) {
                items = new ArrayList();
                for (int i = 0; i < jsonItems.length(); i++) {
                    // Each object fails alone: of 3 objects where the second lacks content, items
                    // gets 2 maps, so list rows no longer line up with array indexes.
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
                // This method runs off the main thread, so the toast is posted to it.
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Oops! An error occured.", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            Log.e("_TAG", "Exception:- Error in Http connection!" + e.toString());
        }
    }

    /**
     * Runs from LoadNewsTask.onPostExecute on the main thread, after loadItems; each call builds a
     * new adapter rather than refreshing the old one.
     */
    final void bindAdapter() {

        adapter = new NewsAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long row_id) {
        // The row position indexes items directly, because the adapter is built on that list;
        // ArrayList and HashMap are Serializable, so the list goes in as one extra.
        Intent intent;
        intent = new Intent(getActivity(), NewsDetail.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("LIST", items);
        startActivity(intent);
    }
}
