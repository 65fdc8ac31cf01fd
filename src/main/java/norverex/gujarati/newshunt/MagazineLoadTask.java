/*
 * Fetches one page of magazines for a SingleMagazine screen off the UI thread. onPreExecute shows
 * a progress dialog and registers the task on the activity. doInBackground requests a JSON object,
 * keeps its MAGAZINES array in jsonData and turns each entry into an id/title/image map in items.
 * onPostExecute dismisses the dialog, binds the adapter and re-enables the previous and next
 * buttons. The SingleMagazine fields are shared state: they are written on the background thread
 * and read on the UI thread.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import apps.exammaster.gujaratisamachar.core.JsonHttpClient;
import apps.exammaster.gujaratisamachar.core.ShiftedStrings;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class MagazineLoadTask extends AsyncTask<Void, Void, Void> {
	
	final SingleMagazine magazine;
	ProgressDialog progressDialog;
	
	public MagazineLoadTask(SingleMagazine sm, String magazineId, String categoryId, int offset) {
		this.magazine = sm;
	}

  	protected Void fetchMagazines(Void... voids) {
  		JSONObject j = null;
  		try {
			// The magazine's magazineId, categoryId and current offset, as text, are passed
			// with the request.
			j = JsonHttpClient.fetchJsonObject("ammi3((ppp'`ncZkZmlZfZ\\aZk'\\hf(`l&l^kob\\^(l^kob\\^l'iai8f^mah]6fZ`Zsbg^X]^mZbel\u001fb]6",
					magazine.magazineId, magazine.categoryId, String.valueOf(magazine.offset));
			// getJSONArray throws if the key is absent, which sends control to the outer catch
			// with items unchanged.
			magazine.jsonData = j.getJSONArray("MAGAZINES");
			// An empty "MAGAZINES" array leaves items untouched and only shows a toast.
			if (magazine.jsonData.length() > 0) {
				// A fresh list replaces the previous page's items rather than appending to them.
				magazine.items = new ArrayList<HashMap<String, String>>();
				for (int i = 0 ; i < magazine.jsonData.length() ; i++ ) {
					String id = null;
					String title = null;
					String image = null;
					// An entry missing id, title or image throws inside this inner try, so only
					// that entry is logged and skipped while the rest of the page still loads.
					try {
						id = magazine.jsonData.getJSONObject(i).getString("id");
						title = magazine.jsonData.getJSONObject(i).getString("title");
						image = ShiftedStrings.getShiftedValue() + magazine.jsonData.getJSONObject(i).getString("image");
						Log.d("TAG", "Id: " + id + " Title: " + title);
						HashMap<String, String> keyValue = new HashMap<String, String>();
						keyValue.put("id", id);
						keyValue.put("title", title);
						keyValue.put("image", image);
						magazine.items.add(keyValue);
					} catch (Exception e) {
						Log.e("_TAG", "Exception:- Error in get string!" +e.toString());
					}
				}
			} else {
				// A Toast must be shown on the UI thread, so this background method posts it
				// through runOnUiThread.
				magazine.runOnUiThread(() -> Toast.makeText(magazine, "Oops! An error occured.", Toast.LENGTH_SHORT).show());
			}
			
		} catch (Exception e) {
			// A fetch or parse failure is only logged. onPostExecute still runs and shows whatever
			// items holds.
			Log.e("_TAG", "Exception:- Error in Http connection!" +e.toString());
		}
  		return null;
	}

 	protected void onLoadFinished(Void result) {
 		super.onPostExecute(result);
 		progressDialog.dismiss();
 		magazine.bindAdapter();
 		// The paging buttons are turned back on after the new page has been bound.
 		magazine.prevButton.setEnabled(true);
		magazine.nextButton.setEnabled(true);
 	}

 	@Override
 	protected Void doInBackground(Void... voids) {
 		return fetchMagazines(voids);
 	}

 	@Override
 	protected void onPostExecute(Void result) {
 		onLoadFinished(result);
 	}

 	@Override
 	protected void onPreExecute() {
 		super.onPreExecute();
 		progressDialog = new ProgressDialog(magazine);
 		magazine.loadTask = this;
 		progressDialog.setMessage("Loading...");
 		progressDialog.setIndeterminate(false);
 		progressDialog.show();
 	}
}
