/*
 * When its Timer fires, on that timer's own thread, it only calls detail.showInterstitial.
 */
package norverex.gujarati.newshunt;

import java.util.TimerTask;

class NewsDetailTimerTask extends TimerTask {

    final NewsDetail detail;

    NewsDetailTimerTask(NewsDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        detail.showInterstitial();
    }
}
