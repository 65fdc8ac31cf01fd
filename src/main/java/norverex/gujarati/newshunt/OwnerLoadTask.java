package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs ContentFragment.fetchData on a background thread and showData on the UI thread, behind a
 * progress dialog.
 */
class OwnerLoadTask extends AsyncTask<Void, Void, Void> {
	
	final ContentFragment owner;
	private ProgressDialog progressDialog;
	
	OwnerLoadTask(ContentFragment f) {
		this.owner = f;
	}

  	protected Void loadData(Void... n) {
  		owner.fetchData();
  		return null;
	}

 	protected void onLoadFinished(Void result) {
 		// onPostExecute delegates here, so the superclass call is made from this method.
 		super.onPostExecute(result);
 		progressDialog.dismiss();
 		owner.showData();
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
 		// The fragment's host is the dialog's Context. It is shown before fetchData starts.
 		progressDialog = new ProgressDialog(owner.b());
 		progressDialog.setMessage("Loading...");
 		progressDialog.setIndeterminate(false);
 		progressDialog.show();
 	}
}
