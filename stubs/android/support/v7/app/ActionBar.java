// Stand-in for the support library's ActionBar (android.support.v7.app.ActionBar) under the
// shortened names the app calls; hands on to android.app.ActionBar.
package android.support.v7.app;

import android.view.View;
import android.widget.SpinnerAdapter;

public class ActionBar {

    public interface OnNavigationListener {
        boolean a(int position, long itemId);
    }

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void a(int mode) {
        bar.setNavigationMode(mode);
    }

    public void a(SpinnerAdapter adapter, OnNavigationListener listener) {
        bar.setListNavigationCallbacks(adapter, listener::a);
    }

    public void b(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void c(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    public void a(View view) {
        bar.setCustomView(view);
    }
}
