/*
 * On its Timer's thread, running it just calls news.showInterstitial.
 */
package norverex.gujarati.newshunt;

import java.util.TimerTask;

class PhotoNewsTimerTask extends TimerTask {

    final PhotoNews news;

    PhotoNewsTimerTask(PhotoNews photoNews) {
        news = photoNews;
    }

    @Override
    public void run() {
        news.showInterstitial();
    }
}
