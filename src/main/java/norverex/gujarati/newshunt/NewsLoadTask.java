/*
 * Background loader for NewsListFragment. onPreExecute shows a progress dialog on the host
 * activity and registers itself as the fragment's loadTask. doInBackground calls fetchNews, and
 * onPostExecute dismisses the dialog and calls updateAdapter.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class NewsLoadTask extends AsyncTask<Void, Void, Void> {
	
	ProgressDialog progressDialog;
	final NewsListFragment fragment;
	
	NewsLoadTask(NewsListFragment nlf) {
		this.fragment = nlf;
	}

  	protected Void loadNews(Void... voids) {
  		fragment.fetchNews();
  		return null;
	}

 	protected void onLoadFinished(Void result) {
 		super.onPostExecute(result);
 		progressDialog.dismiss();
 		fragment.updateAdapter();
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
 		progressDialog = new ProgressDialog(fragment.getActivity());
 		// Kept on the fragment so that its n() can cancel this task and close the dialog.
 		fragment.loadTask = this;
 		progressDialog.setMessage("Loading...");
 		progressDialog.setIndeterminate(false);
 		progressDialog.show();
 	}
}
