/*
 * Serves as both a click listener and a Runnable, so one object can handle a button or be posted
 * as a delayed task. Either path reaches run(), which starts MainActivity before it finishes the
 * holding activity.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvetro.MainActivity;

/**
 * Opens MainActivity, which checks the network again, and finishes the screen (action 0 error, 2 no internet, 4 splash).
 */
public class ErrorRetryListener implements View.OnClickListener, Runnable {

    public final int action;
    public final Activity activity;

    public ErrorRetryListener(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Both methods are final, so NoInternetRetryListener and SplashTask cannot change what a retry
     * does.
     */
    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public final void onClick(View view) {
        run();
    }
}
