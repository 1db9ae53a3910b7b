/*
 * Plain mutable holder that DialogBuilder.create() reads; cancelable starts true, and every other
 * field stays null until a caller sets it.
 */
package base;

import android.content.DialogInterface;

/**
 * What the exit dialog shows, filled in by MainActivity.onBackPressed.
 */
public final class DialogParams {

    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
