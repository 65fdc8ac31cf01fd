/*
 * Loads photo items for a PhotoNewsListFragment. onPreExecute, on the UI thread, shows a progress
 * dialog and stores the task in the fragment's loadTask. doInBackground calls fetchNews on a
 * worker thread. onPostExecute, back on the UI thread, dismisses the dialog and calls
 * setupAdapter. If the task is cancelled, onPostExecute is skipped and nothing is bound.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public class PhotoNewsLoadTask extends AsyncTask<Void, Void, Void> {
	ProgressDialog progressDialog;
	final PhotoNewsListFragment fragment;
	
	public PhotoNewsLoadTask(PhotoNewsListFragment fragment) {
		this.fragment = fragment;
	}

	protected Void loadNews(Void... params) {
		fragment.fetchNews();
		return null;
	}

	protected void onLoadFinished(Void result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		fragment.setupAdapter();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadNews(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLoadFinished(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(fragment.getActivity());
		fragment.loadTask = this;
		progressDialog.setMessage("Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.show();

	}
}
