// Stand-in for the support library's activity base (android.support.v7.app.ActionBarActivity);
// getSupportActionBar() gives the ActionBar stand-in over the framework action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
