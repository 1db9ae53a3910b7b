/*
 * Inherits the final run() from ErrorRetryListener, so a Handler can post it directly.
 */
package listeners;

import android.app.Activity;

/**
 * The splash screen's delayed task: opens MainActivity and finishes the splash.
 */
public final class SplashTask extends ErrorRetryListener {

    public SplashTask(int action, Activity activity) {
        super(action, activity);
    }
}
