package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * The task keeps its category and sets it on the fragment when it runs, so a second task
 * constructed before the first fetches does not change what the first one loads.
 */
class CityNewsLoadTask extends AsyncTask<Void, Void, Void> {
	ProgressDialog progressDialog;
	final CityNewsFragment fragment;
	private final String category;
	
	public CityNewsLoadTask(CityNewsFragment fragment,int category) {
		this.fragment = fragment;
		this.category = String.valueOf(category);
		
	}

	protected Void loadNews(Void... params) {
		fragment.category = category;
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
