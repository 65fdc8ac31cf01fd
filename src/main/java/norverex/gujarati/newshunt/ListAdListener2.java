/*
 * Reacts to the banner ad's load result on its layout. On success it starts the slide animation on
 * adLayout and makes it visible; on failure it sets adLayout to GONE so the empty area takes no
 * space.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class ListAdListener2 extends AdListener {

    final HeadlineListFragment parent;
    private final LinearLayout adLayout;
    private final Animation slideAnimation;

    ListAdListener2(HeadlineListFragment parent, LinearLayout adLayout, Animation slideAnimation) {
        this.parent = parent;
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
