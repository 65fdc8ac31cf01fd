package norverex.gujarati.newshunt;

import java.util.Timer;
import java.util.TimerTask;

class MagazineTimerTask extends TimerTask {
	
	final SingleMagazine magazine;
	private final Timer timer;
	
	MagazineTimerTask(SingleMagazine sm, Timer timer) {
		this.magazine = sm;
		this.timer = timer;
	}
	
	@Override
  	public void run() {
  		// TimerTask.run executes on the Timer's own thread, not the UI thread.
  		magazine.showInterstitial();
  		// The only task of its timer: cancelling ends the timer's thread once this run returns.
  		timer.cancel();
  	}

}
