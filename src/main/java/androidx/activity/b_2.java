package androidx.activity;

import android.app.Activity;

import listeners.ErrorRetryListener;

/**
 * The splash screen's delayed task: opens MainActivity and finishes the splash.
 */
public final class b_2 extends ErrorRetryListener {

    public b_2(int action, Activity activity) {
        super(action, activity);
    }
}
