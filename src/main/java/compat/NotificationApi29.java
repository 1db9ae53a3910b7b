/*
 * API 29 Notification.Builder steps that return the builder for chaining: one sets whether the
 * system may add contextual actions, the other drops bubble metadata.
 */
package compat;

import android.app.Notification;

public final class NotificationApi29 {

    public static Notification.Builder setContextualActionsAllowed(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static Notification.Builder clearBubbleMetadata(Notification.Builder builder) {
        return builder.setBubbleMetadata(null);
    }
}
