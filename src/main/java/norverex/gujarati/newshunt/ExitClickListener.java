/*
 * Dialog button handler that runs the activity's onExit and finishes it, without first dismissing
 * the dialog as ConfirmExitListener does.
 */
package norverex.gujarati.newshunt;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onExit(this.activity);
        this.activity.finish();
    }
}
