/*
 * Loads the feed for a NewsFeedFragment off the UI thread. onPreExecute shows a progress dialog
 * and registers the task on the fragment. doInBackground runs fetchNews, and onPostExecute closes
 * the dialog and rebuilds the list adapter.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class FeedLoadTask extends AsyncTask<Void, Void, Void> {
	
	final NewsFeedFragment feedFragment;
	ProgressDialog progressDialog;
	
	FeedLoadTask(NewsFeedFragment nfn) {
		this.feedFragment = nfn;
	}

  	protected Void loadNews(Void... voids) {
  		feedFragment.fetchNews();
  		return null;
	}

 	protected void onLoadFinished(Void result) {
 		super.onPostExecute(result);
 		progressDialog.dismiss();
 		feedFragment.updateAdapter();
 	}

 	@Override
 	protected Void doInBackground(Void... voids) {
 		return loadNews(voids);
 	}

 	@Override
 	protected void onPostExecute(Void result) {
 		onLoadFinished(result);
 	}

 	@Override
 	protected void onPreExecute() {
 		super.onPreExecute();
 		progressDialog = new ProgressDialog(feedFragment.getActivity());
 		// Storing the task on the fragment lets the fragment's n() cancel it and dismiss this
 		// dialog.
 		feedFragment.loadTask = this;
 		progressDialog.setMessage("Loading...");
 		progressDialog.setIndeterminate(false);
 		progressDialog.show();
 	}
}
