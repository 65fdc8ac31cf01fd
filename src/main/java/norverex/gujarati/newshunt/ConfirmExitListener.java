/*
 * Dialog button handler that closes its dialog, runs the activity's onExit with the activity
 * itself, then finishes that activity.
 */
package norverex.gujarati.newshunt;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmExitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.onExit(this.activity);
        this.activity.finish();
    }
}
