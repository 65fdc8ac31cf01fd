/*
 * Keeps a pager page's WebView navigation inside that view and ties its progress bar to each load:
 * onPageStarted shows the bar and onPageFinished hides it.
 */
package norverex.gujarati.newshunt;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class PagerWebViewClient extends WebViewClient {

    final NewsPagerAdapter adapter;
    private final ProgressBar progressBar;

    PagerWebViewClient(NewsPagerAdapter adapter, ProgressBar progressBar) {

        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        // A link loaded through shouldOverrideUrlLoading starts a new load, so the bar shows again
        // until that load finishes.
        progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A tapped link loads inside the same page view, once: true keeps the WebView from
        // loading it again.
        view.loadUrl(url);
        return true;
    }
}
