// Stand-in for the support library's Fragment (android.support.v4.app.Fragment): the framework's
// android.app.Fragment, with onResume and onDestroy handed on to i() and n(), the shortened names
// that the app's fragments override.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    @Override
    public void onResume() {
        i();
    }

    // onResume under its shortened name.
    public void i() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        n();
    }

    // onDestroy under its shortened name.
    public void n() {
        super.onDestroy();
    }
}
