package norverex.gujarati.newshunt;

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
            // Mode 0 is MODE_PRIVATE. commit() writes synchronously and its result is ignored.
            news.getSharedPreferences("Advertisement", 0).edit().putInt("AdCounter", 0).commit();
        }
    }
}
