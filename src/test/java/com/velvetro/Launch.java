/*
 * Starts from the package's launcher intent, lets the splash's two-second delay pass, then builds
 * whatever activity it asked for. It prints the screen name, the loaded page, the welcome
 * notification's title and text and the first bottom bar label. Nothing is asserted; the output
 * goes to standard out.
 */
package com.velvetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher would and prints the screen that follows the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent, so the launcher entry decides which activity is built;
        // asSubclass throws if it is not an Activity.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velvetro"));
        // Exactly the splash delay, so the task that starts MainActivity runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The cast fails if the splash started anything but MainActivity.
        MainActivity main = (MainActivity) start(shadowOf(splash).getNextStartedActivity());
        // Without a notification under id 1 this gives null, and the print below throws.
        Notification welcome = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(1);
        System.out.println("Screen: " + main.getLocalClassName() + "\nPage: " + shadowOf(main.webView).getLastLoadedUrl()
                + "\nNotification: " + welcome.extras.get(Notification.EXTRA_TITLE) + " / "
                + welcome.extras.get(Notification.EXTRA_TEXT)
                + "\nBottom bar: " + ((TextView) main.bottomNavigation.getChildAt(0)).getText());
    }
}
