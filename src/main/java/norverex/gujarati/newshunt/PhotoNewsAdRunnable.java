package norverex.gujarati.newshunt;

import android.content.Context;

/**
 * Shows the interstitial ad if it is ready and resets the ad counter.
 */
class PhotoNewsAdRunnable implements Runnable {

    final PhotoNews news;

    PhotoNewsAdRunnable(PhotoNews photoNews) {
        news = photoNews;
    }

    @Override
    public void run() {
        if (news.interstitialAd.isLoaded()) {
            news.interstitialAd.show();
            // commit() writes synchronously and its result is ignored.
            news.getSharedPreferences("Advertisement", Context.MODE_PRIVATE).edit().putInt("AdCounter", 0).commit();
        }
    }
}
