/*
 * Loads the article list for an ArticleListFragment in the background. onPreExecute, on the UI
 * thread, shows a progress dialog and registers the task as the fragment's loadTask.
 * doInBackground calls fetchNews on a worker thread. onPostExecute, back on the UI thread, closes
 * the dialog and binds the result through setupAdapter. A cancelled task skips onPostExecute, so
 * nothing is bound.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ArticleLoadTask extends AsyncTask<Void, Void, Void> {
	ProgressDialog progressDialog;
	final ArticleListFragment fragment;
	
	ArticleLoadTask(ArticleListFragment fragment) {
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
