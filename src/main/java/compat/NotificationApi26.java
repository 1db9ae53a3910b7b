/*
 * Static helpers that each make one API 26 Notification.Builder call and return the builder, so a
 * caller can start with newBuilder and chain the rest. All of them need API 26 or later.
 */
package compat;

import android.app.Notification;
import android.content.Context;

/**
 * API 26 builder steps, each giving the value that a blank notification has.
 */
public final class NotificationApi26 {

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder applyBadgeIcon(Notification.Builder builder) {
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static Notification.Builder applySettingsText(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static Notification.Builder applyShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static Notification.Builder applyTimeout(Notification.Builder builder) {
        // A timeout of 0 sets no timeout, so the notification is never cancelled by elapsed time.
        return builder.setTimeoutAfter(0);
    }

    public static Notification.Builder applyGroupAlertBehavior(Notification.Builder builder) {
        // GROUP_ALERT_ALL lets every notification in a group alert, both the summary and its
        // children.
        return builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }
}
