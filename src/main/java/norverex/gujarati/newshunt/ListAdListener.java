/*
 * Ad callback for the magazine list: on load it plays the supplied animation on the banner's
 * container and makes it visible; on failure it hides the container.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class ListAdListener extends AdListener {
    final MagazineListFragment owner;
    private final LinearLayout layout;
    private final Animation animation;

    ListAdListener(MagazineListFragment magazineListFragment, LinearLayout linearLayout, Animation anim) {
        this.owner = magazineListFragment;
        this.layout = linearLayout;
        this.animation = anim;
    }

    // Ad loaded: slide the ad container in and show it
    @Override
    public void onAdLoaded() {
        this.layout.startAnimation(this.animation);
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // GONE, so the list takes back the space the empty banner would hold; the error code is
        // not inspected.
        this.layout.setVisibility(View.GONE);
    }
}
