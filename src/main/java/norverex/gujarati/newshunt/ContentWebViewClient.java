/*
 * WebView client for the article page that closes the loading dialog once a page finishes and
 * keeps tapped links inside the same WebView.
 */
package norverex.gujarati.newshunt;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContentWebViewClient extends WebViewClient {
    final ContentLoadTask owner;

    ContentWebViewClient(ContentLoadTask contentLoadTask) {
        this.owner = contentLoadTask;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Reaches the dialog through the task's owner; ContentLoadTask.onPreExecute creates that
        // dialog before this client is attached.
        this.owner.owner.progressDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Tapped links are loaded into this same WebView, once: true keeps it from loading them
        // again.
        webView.loadUrl(url);
        return true;
    }
}
