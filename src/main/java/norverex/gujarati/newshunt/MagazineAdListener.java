/*
 * Ad-event callback for a SingleMagazine banner. The given container slides in with the animation
 * when an ad loads and is set to GONE when loading fails, which frees its layout space.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class MagazineAdListener extends AdListener {
	
	final SingleMagazine magazine;
	private final LinearLayout layout;
	private final Animation animation;
	
	MagazineAdListener(SingleMagazine sm, LinearLayout ll, Animation anim) {
		this.magazine = sm;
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
