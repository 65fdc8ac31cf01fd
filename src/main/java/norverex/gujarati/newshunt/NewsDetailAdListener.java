/*
 * Ties a banner ad's outcome to its container. Once an ad loads, adLayout plays the slide
 * animation and turns visible; if loading fails, adLayout goes GONE and stops taking space in the
 * screen's layout.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class NewsDetailAdListener extends AdListener {

    final NewsDetail detail;
    private final LinearLayout adLayout;
    private final Animation slideAnimation;

    NewsDetailAdListener(NewsDetail detail, LinearLayout adLayout, Animation slideAnimation) {
        this.detail = detail;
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
