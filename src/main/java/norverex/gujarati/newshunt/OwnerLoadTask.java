package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs NewsListFragment3.loadItems on a background thread and bindAdapter on the UI thread, behind a
 * progress dialog.
 */
class OwnerLoadTask extends AsyncTask<Void, Void, Void> {
	
	final NewsListFragment3 owner;
	ProgressDialog progressDialog;
	
	OwnerLoadTask(NewsListFragment3 f) {
		this.owner = f;
	}

  	protected Void loadData(Void... n) {
  		owner.loadItems();
  		return null;
	}

 	protected void onLoadFinished(Void result) {
 		// onPostExecute delegates here, so the superclass call is made from this method.
 		super.onPostExecute(result);
 		progressDialog.dismiss();
 		owner.bindAdapter();
 	}

 	@Override
 	protected Void doInBackground(Void... voids) {
 		return loadData(voids);
 	}

 	@Override
 	protected void onPostExecute(Void result) {
 		onLoadFinished(result);
 	}

 	@Override
 	protected void onPreExecute() {
 		super.onPreExecute();
 		// The fragment's host is the dialog's Context. It is shown before loadItems starts.
 		progressDialog = new ProgressDialog(owner.getActivity());
 		owner.loadTask = this;
 		progressDialog.setMessage("Loading...");
 		progressDialog.setIndeterminate(false);
 		progressDialog.show();
 	}
}
