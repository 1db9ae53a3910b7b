/*
 * Sets a Notification.Builder's remote input history to null and returns that same builder, so
 * calls chain; needs API 24.
 */
package base;

import android.app.Notification;

/**
 * API 24 builder step, giving the value that a blank notification has.
 */
public final class NotificationApi24 {

    public static Notification.Builder apply(Notification.Builder builder) {
        return builder.setRemoteInputHistory((CharSequence[]) null);
    }
}
