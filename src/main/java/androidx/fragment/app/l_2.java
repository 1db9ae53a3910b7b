package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Context;

import base.DialogParams;

/**
 * Dialog builder: b holds the params, a() makes the dialog from them.
 */
public final class l_2 {

    public final Context context;
    public final DialogParams b = new DialogParams();

    public l_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context).setMessage(b.message).setCancelable(b.cancelable)
                .setPositiveButton(b.positiveButtonText, b.positiveButtonListener)
                .setNegativeButton(b.negativeButtonText, b.negativeButtonListener).create();
    }
}
