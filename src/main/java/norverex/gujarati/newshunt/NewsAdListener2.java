package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded starts the slide-in before making the layout visible. onAdFailedToLoad
 * collapses the layout with GONE so it takes no space.
 */
class NewsAdListener2 extends AdListener {
	final NewsListFragment2 fragment;
	private final LinearLayout adLayout;
	private final Animation slideInAnimation;

	NewsAdListener2(NewsListFragment2 fragment, LinearLayout adLayout, Animation slideInAnimation) {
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
