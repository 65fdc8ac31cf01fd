package norverex.gujarati.newshunt;

import java.util.TimerTask;

class MagazineRefreshTask extends TimerTask {
	
	final SingleMagazine magazine;
	
	MagazineRefreshTask(SingleMagazine sm) {
		this.magazine = sm;
	}
	
	@Override
  	public void run() {
  		// TimerTask.run executes on the Timer's own thread, not the UI thread.
  		magazine.showInterstitial();
  	}

}
