package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * a() starts the slide-in before showing the layout. a(int) collapses it with GONE so no blank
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
	public void a() {
	    adLayout.startAnimation(slideInAnimation);
	    adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(int errorCode) {
		adLayout.setVisibility(View.GONE);
	}
}
