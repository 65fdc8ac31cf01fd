/*
 * Runs a fragment's load off the main thread behind a progress dialog. onPreExecute shows the
 * dialog and records the task in fragment.loadTask, doInBackground calls loadItems, and
 * onPostExecute closes the dialog and calls bindAdapter. The data moves through the fragment's
 * fields, not the Void result.
 */
package norverex.gujarati.newshunt;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class LoadNewsTask extends AsyncTask<Void, Void, Void> {

    ProgressDialog progressDialog;
    final HeadlineListFragment fragment;

    LoadNewsTask(HeadlineListFragment fragment) {
        this.fragment = fragment;
    }

    protected Void loadInBackground(Void... params) {

        fragment.loadItems();
        return null;
    }

    protected void showResults(Void result) {

        super.onPostExecute(result);
        progressDialog.dismiss();
        fragment.bindAdapter();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    /**
     * Skipped once the task is cancelled, so a cancelled load never binds.
     */
    @Override
    protected void onPostExecute(Void result) {
        showResults(result);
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
