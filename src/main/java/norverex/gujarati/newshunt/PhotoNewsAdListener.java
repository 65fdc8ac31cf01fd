package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded runs the slide-in, then shows the ad layout. onAdFailedToLoad hides it with GONE so no
 * empty space is left.
 */
class PhotoNewsAdListener extends AdListener {
	final PhotoNewsListFragment fragment;
	private final LinearLayout adLayout;
	private final Animation slideInAnimation;

	PhotoNewsAdListener(PhotoNewsListFragment fragment, LinearLayout adLayout, Animation slideInAnimation) {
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
