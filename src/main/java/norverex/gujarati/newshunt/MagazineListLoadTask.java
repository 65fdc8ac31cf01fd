/*
 * AsyncTask that drives the MagazineListFragment load. onPreExecute shows a progress dialog and
 * registers the task on the fragment, doInBackground runs loadMagazines off the UI thread, and
 * onPostExecute closes the dialog and binds the list through setupList.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class MagazineListLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Read by the fragment's n() to close the dialog when the task is cancelled there.
     */
    ProgressDialog progressDialog;
    final MagazineListFragment owner;

    MagazineListLoadTask(MagazineListFragment magazineListFragment) {
        this.owner = magazineListFragment;
    }

    /**
     * Method to download json data from url
     */
    protected Void loadInBackground(Void... params) {
        owner.loadMagazines();
        return null;
    }

    /**
     * Updating parsed JSON data into ListView
     */
    protected void finishLoading(Void result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // Called only after doInBackground returns, so magazineList holds whatever loadMagazines
        // built.
        owner.setupList();
    }


    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishLoading(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(owner.getActivity());
        // The dialog is created before the task is registered, so the fragment's n() never finds a
        // registered task with a null dialog.
        owner.loadTask = this;
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

}
