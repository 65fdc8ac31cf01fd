// Stand-in for the support library's ViewPager (android.support.v4.view.ViewPager): a FrameLayout
// that holds one page of a PagerAdapter at a time and turns pages on a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentObject;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only one page is ever instantiated in this stub; the library's ViewPager also keeps the
     * pages beside the current one.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (currentObject != null) {
            this.adapter.destroyItem(this, currentItem, currentObject);
            currentObject = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter.getCount() > 0) {
            currentObject = adapter.instantiateItem(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, while the library's ViewPager clamps it to the
        // first or last page.
        if (item < 0 || item >= adapter.getCount() || item == currentItem && currentObject != null) {
            return;
        }
        if (currentObject != null) {
            adapter.destroyItem(this, currentItem, currentObject);
        }
        currentItem = item;
        currentObject = adapter.instantiateItem(this, item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (adapter != null && dx < -touchSlop) {
                    setCurrentItem(currentItem + 1);
                } else if (adapter != null && dx > touchSlop) {
                    setCurrentItem(currentItem - 1);
                }
                break;
        }
        return true;
    }
}
