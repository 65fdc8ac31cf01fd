/*
 * Ad-event callback for the NewsListFragment banner. The container slides in with the supplied
 * animation when an ad loads and is collapsed to GONE when loading fails.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class NewsAdListener extends AdListener {
	
	final NewsListFragment fragment;
	private final LinearLayout layout;
	private final Animation animation;
	
	NewsAdListener(NewsListFragment nlf, LinearLayout ll, Animation anim) {
		this.fragment = nlf;
		this.layout = ll;
		this.animation = anim;
	}
	
    // ad received: slide the banner in
    @Override 
    public void onAdLoaded() {
    	layout.startAnimation(animation);
    	layout.setVisibility(View.VISIBLE);
    }
    
	@Override
	public void onAdFailedToLoad(int errorCode) {
		layout.setVisibility(View.GONE);
	}
}
