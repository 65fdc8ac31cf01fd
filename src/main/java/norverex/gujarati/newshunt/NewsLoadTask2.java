/*
 * Runs one load for NewsListFragment2 as an AsyncTask. onPreExecute shows a "Loading..." dialog
 * and records the task as the fragment's loadTask. doInBackground runs fetchNews off the UI
 * thread, and onPostExecute dismisses the dialog and calls setupAdapter. After cancellation, as
 * done in the fragment's n(), onPostExecute never runs.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class NewsLoadTask2 extends AsyncTask<Void, Void, Void> {
	ProgressDialog progressDialog;
	final NewsListFragment2 fragment;
	
	NewsLoadTask2(NewsListFragment2 fragment) {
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
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(fragment.getActivity());
		fragment.loadTask = this;
		progressDialog.setMessage("Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadNews(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLoadFinished(result);
	}
}
