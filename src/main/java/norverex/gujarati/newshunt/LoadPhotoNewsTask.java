/*
 * Fetches one photo story off the main thread and shows it on a PhotoNews screen. The first object
 * of the returned array gives the title, content and modified date, kept in this task's fields.
 * Each object gives one image, collected into news.photoList. onPreExecute shows the dialog and
 * registers the task in news.loadTask, and showResults then fills the text views and the image
 * pager on the main thread.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import apps.exammaster.gujaratisamachar.core.JsonHttpClient;
import apps.exammaster.gujaratisamachar.core.ShiftedStrings;

import java.util.ArrayList;
import java.util.HashMap;

class LoadPhotoNewsTask extends AsyncTask<Void, Void, Void> {

    private String title;
    private String content;
    private String modifiedDate;
    ProgressDialog progressDialog;
    final PhotoNews news;

    LoadPhotoNewsTask(PhotoNews news) {
        this.news = news;
    }

    protected Void loadInBackground(Void... params) {

        try {
            // The story id in news.newsId is the second argument here, where the list fragments
            // pass null.
            news.jsonData = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6leb]^lahpX]^mZbel\u001fb]6", news.newsId);
            if (news.jsonData.length() > 0) {
                // These reads come before photoList is replaced, so a missing key here throws to
                // the outer catch and skips the photo loop entirely.
                title = news.jsonData.getJSONObject(0).getString("title");
                content = news.jsonData.getJSONObject(0).getString("content");
                modifiedDate = news.jsonData.getJSONObject(0).getString("modified_date");
                news.photoList = new ArrayList();
                // Each object adds one map with only an image key. One whose read fails is logged
                // and skipped, so 4 objects with one bad image give 3 entries.
                for (int i = 0; i < news.jsonData.length(); i++) {
                    try {
                        String image = ShiftedStrings.getShiftedValue() + news.jsonData.getJSONObject(i).getString("image");
                        HashMap map = new HashMap();
                        map.put("image", image);
                        news.photoList.add(map);
                    } catch (Exception e) {
                        Log.e("_TAG", "Exception:- Error in get string!" + e.toString());
                    }
                }
            } else {
                // On an empty array the text fields stay null, and photoList keeps its earlier
                // value.
                news.runOnUiThread(() -> Toast.makeText(news, "Oops! An error occured.", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            Log.e("_TAG", "Exception:- Error in Http connection!" + e.toString());
        }
        return null;
    }

    protected void showResults(Void result) {

        super.onPostExecute(result);
        progressDialog.dismiss();
        // A failed request or an empty array leaves nothing to show: the fields stay null.
        if (content == null)
            return;
        news.titleView.setText(title);
        news.modifiedDateView.setText(modifiedDate);
        // Html.fromHtml turns the HTML in content into styled text for the TextView.
        Spanned contentSpanned = Html.fromHtml(content);
        news.contentView.setText(contentSpanned);
        // Built last, after photoList has been filled by the background step.
        news.imagePager.setAdapter(new PhotoPagerAdapter(news));
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResults(result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        // The PhotoNews activity itself is the dialog's context.
        progressDialog = new ProgressDialog(news);
        news.loadTask = this;
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }
}
