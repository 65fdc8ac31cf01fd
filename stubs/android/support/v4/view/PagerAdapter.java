// Stand-in for the support library's PagerAdapter (android.support.v4.view.PagerAdapter) under the
// shortened names the app calls: a() is the page count, a(ViewGroup, int, Object) destroys a page.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int a();

    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    // instantiateItem under its shortened name.
    public Object a(ViewGroup container, int position) {
        throw new UnsupportedOperationException();
    }

    public abstract void a(ViewGroup container, int position, Object object);

    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    // isViewFromObject under its shortened name.
    public boolean a(View view, Object object) {
        throw new UnsupportedOperationException();
    }
}
