/*
 * Dialog button handler that only closes the dialog, leaving the activity running, unlike the exit
 * listeners.
 */
package norverex.gujarati.newshunt;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
