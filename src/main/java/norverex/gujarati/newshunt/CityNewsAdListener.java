package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded slides the ad layout in and makes it visible. onAdFailedToLoad removes it from the
 * layout with GONE.
 */
class CityNewsAdListener extends AdListener {
	final CityNewsFragment fragment;
	private final LinearLayout adLayout;
	private final Animation slideInAnimation;

	CityNewsAdListener(CityNewsFragment fragment, LinearLayout adLayout, Animation slideInAnimation) {
		this.fragment = fragment;
		this.adLayout = adLayout;
		this.slideInAnimation = slideInAnimation;
	}
	
	@Override
	public void onAdLoaded() {
	    adLayout.startAnimation(slideInAnimation);
	    adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		adLayout.setVisibility(View.GONE);
	}
}
