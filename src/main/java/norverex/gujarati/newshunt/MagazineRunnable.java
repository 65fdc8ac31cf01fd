/*
 * When run, shows the magazine's interstitial ad, but only if that ad has finished loading.
 */
package norverex.gujarati.newshunt;

class MagazineRunnable implements Runnable {
	
	final SingleMagazine magazine;

	MagazineRunnable(SingleMagazine sm) {
		this.magazine = sm;
	}

	@Override
	public void run() {
		if (magazine.interstitialAd.isLoaded())
	        magazine.interstitialAd.show();
	}	
}
