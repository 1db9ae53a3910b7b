/*
 * Turns the mutable DialogParams into a platform AlertDialog: callers set params' fields, then
 * call create(), which reads them at that moment. Each call yields a new dialog, so later changes
 * to params affect only later dialogs.
 */
package base;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Dialog builder: params holds what the dialog shows, create() makes it.
 */
public final class DialogBuilder {

    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context).setMessage(params.message).setCancelable(params.cancelable)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener).create();
    }
}
