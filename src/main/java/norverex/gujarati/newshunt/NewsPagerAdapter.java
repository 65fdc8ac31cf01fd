package norverex.gujarati.newshunt;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.HashMap;

/**
 * This adapter binds data to the pager.
 */
class NewsPagerAdapter extends PagerAdapter {

    /**
     * Created once from detail's context and reused for every page.
     */
    private LayoutInflater inflater;
    final NewsDetail detail;

    /**
     * Creates a new pager adapter.
     * @param detail The newsDetails view to which this adapter will provide data.
     */
    public NewsPagerAdapter(NewsDetail detail) {
        this.detail = detail;
        inflater = LayoutInflater.from(detail);
    }

    /**
     * Returns the number of items in the pager.
     */
    @Override
    public int getCount() {
        // Page count follows detail.pages. If that list changes, the pager has to be told through
        // notifyDataSetChanged.
        return detail.pages.size();
    }

    /**
     * Creates the page showing the item's HTML content in a web view.
     * @param container The view container this pager view item belongs to.
     * @param position The position of the current item.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.pager_item, container, false);
        assert view != null;
        WebView webView = (WebView) view.findViewById(R.id.WV);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        webView.setWebViewClient(new PagerWebViewClient(this, progressBar));
        webView.getSettings().setJavaScriptEnabled(true);
        // Starts pages at 100 percent scale.
        webView.setInitialScale(100);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Every entry in detail.pages must be a HashMap holding an HTML string under "content".
        String content = (String) ((HashMap) detail.pages.get(position)).get("content");
        // The HTML is loaded as UTF-8 with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // The returned object must be the added view, because isViewFromObject compares the two
        // for equality.
        container.addView(view);
        return view;
    }

    /**
     * Removes a page view from the container.
     * @param container The container in which this pager belongs.
     * @param position The position where the element from the container is to be destroyed.
     * @param object The object which is to be removed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
