/*
 * Shows the banner's container only when an ad arrives. onAdLoaded runs the slide animation on
 * adLayout and makes it visible, and onAdFailedToLoad sets it to GONE, whatever the error code.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class PhotoNewsAdListener2 extends AdListener {

    final PhotoNews news;
    private final LinearLayout adLayout;
    private final Animation slideAnimation;

    PhotoNewsAdListener2(PhotoNews photoNews, LinearLayout adLayout, Animation slideAnimation) {
        news = photoNews;
        this.adLayout = adLayout;
        this.slideAnimation = slideAnimation;
    }

    @Override
    public void onAdLoaded() {

        adLayout.startAnimation(slideAnimation);
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adLayout.setVisibility(View.GONE);
    }
}
