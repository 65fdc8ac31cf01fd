/*
 * Background loader for one magazine article. onPreExecute shows a progress dialog and registers
 * itself on the owning MagazineContent, and doInBackground fetches a JSON array for the owner's
 * contentId. onPostExecute hands the first element's "content" HTML to the owner's WebView. The
 * dialog stays open until ContentWebViewClient dismisses it when the page finishes loading.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import apps.exammaster.gujaratisamachar.core.JsonHttpClient;

import org.json.JSONArray;

public class ContentLoadTask extends AsyncTask {

    private JsonHttpClient apiClient;
    private JSONArray magazines;
    private String content;
    final MagazineContent owner;

    public ContentLoadTask(MagazineContent magazineContent) {
        this.owner = magazineContent;
    }

    /**
     * Method to download json data from url
     */
    protected String loadContent(Void... params) {
        apiClient = new JsonHttpClient();
        try {
            magazines = JsonHttpClient.fetchJsonArray("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf([^mZXm^lm(`l&l^kob\\^(Zkmb\\e^l'iai8f^mah]6Zkmb\\e^X]^mZbel\u001fZkmb\\e^Xb]6",
                    this.owner.contentId);
            if (magazines.length() == 0) {
                Toast.makeText(this.owner, "No data received!", Toast.LENGTH_LONG).show();
            } else {
                // Only the first element is read; any further elements are ignored.
                content = this.magazines.getJSONObject(0).getString("content");
                Log.d("Received string: ", " " + content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when the array is empty or the fetch throws, and showContent treats null as
        // no data.
        return content;
    }

    /**
     * Updating parsed JSON data into webview
     */
    protected void showContent(String html) {
        super.onPostExecute(html);
        if (html != null && html.length() != 0) {
            // The client is attached just before loading, so its onPageFinished callback fires for
            // this HTML.
            this.owner.webView.setWebViewClient(new ContentWebViewClient(this));
            // With a null base URL and null history URL, the HTML string itself is rendered rather
            // than a fetched page.
            this.owner.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            return;
        }
        Toast.makeText(this.owner, "No data received!", Toast.LENGTH_LONG).show();
    }

    @Override
    protected Object doInBackground(Object... objArr) {
        return loadContent((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showContent((String) obj);
    }

    @Override
    protected void onPreExecute() {
        // Stored on the owner, not in this task, because ContentWebViewClient reaches it through
        // owner.progressDialog.
        this.owner.progressDialog = new ProgressDialog(this.owner);
        this.owner.loadTask = this;
        this.owner.progressDialog.setMessage("Loading...");
        this.owner.progressDialog.setIndeterminate(false);
        this.owner.progressDialog.show();
        super.onPreExecute();
    }
}
