package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * The category is set on the fragment when the task is constructed, not when it runs. Constructing
 * a second task before the first fetches changes what the first one loads.
 */
class CityNewsLoadTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;
	final CityNewsFragment fragment;
	
	public CityNewsLoadTask(CityNewsFragment fragment,int category) {
		this.fragment = fragment;
		this.fragment.category = String.valueOf(category);
		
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
		progressDialog = new ProgressDialog(fragment.b());
		progressDialog.setMessage("Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.show();

	}
}
