/*
 * Positive-button listener for the exit dialog: onClick ignores the dialog and the button id and
 * hands the activity to the static MainActivity.superBackPressed.
 */
package listeners;

import android.content.DialogInterface;

import com.velvetro.MainActivity;

/**
 * The exit dialog's "Ya": runs the default back handling, which finishes the activity.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.superBackPressed(activity);
    }
}
