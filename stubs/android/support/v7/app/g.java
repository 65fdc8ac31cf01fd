// Stand-in for the support library's activity base (android.support.v7.app.ActionBarActivity) under
// its shortened name g; g() gives the ActionBar stand-in over the framework action bar.
package android.support.v7.app;

import android.app.Activity;

public class g extends Activity {

    public ActionBar g() {
        return new ActionBar(getActionBar());
    }
}
