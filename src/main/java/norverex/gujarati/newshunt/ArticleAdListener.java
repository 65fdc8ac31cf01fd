package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded slides the layout in as it shows. onAdFailedToLoad collapses it with GONE so no blank
 * banner space remains.
 */
class ArticleAdListener extends AdListener {
	final ArticleListFragment fragment;
	private final LinearLayout adLayout;
	private final Animation slideInAnimation;

	ArticleAdListener(ArticleListFragment fragment, LinearLayout adLayout, Animation slideInAnimation) {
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
