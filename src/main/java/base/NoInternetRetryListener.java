/*
 * Passes both arguments to ErrorRetryListener, whose run() reopens MainActivity and finishes the
 * activity, whatever action holds.
 */
package base;

import android.app.Activity;

import listeners.ErrorRetryListener;

/**
 * The no-internet screen's try-again listener: the same action as ErrorRetryListener.
 */
public class NoInternetRetryListener extends ErrorRetryListener {

    public NoInternetRetryListener(int action, Activity activity) {
        super(action, activity);
    }
}
