// Stand-in for the support library's Fragment (android.support.v4.app.Fragment) under the shortened
// names the app calls; hands on to android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    // onCreateView under its shortened name.
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity b() {
        return getActivity();
    }

    public final Resources c() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    // onCreate under its shortened name.
    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
