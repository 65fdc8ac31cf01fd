package norverex.gujarati.newshunt;

/**
 * Shows the interstitial ad if it is ready and resets the ad counter.
 */
class NewsDetailAdRunnable implements Runnable {

    final NewsDetail detail;

    NewsDetailAdRunnable(NewsDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        if (detail.interstitialAd.isLoaded()) {
            detail.interstitialAd.show();
            // Mode 0 is MODE_PRIVATE. commit() writes synchronously, and its result is ignored.
            detail.getSharedPreferences("Advertisement", 0).edit().putInt("AdCounter", 0).commit();
        }
    }
}
