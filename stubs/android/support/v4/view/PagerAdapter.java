// Stand-in for the support library's PagerAdapter (android.support.v4.view.PagerAdapter): the
// members that the app's adapters implement and the ViewPager stand-in calls.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
